/*
 * Lets the user write a comment on one article, post it to the server, and then show it under the
 * input next to their nickname and avatar. startArticleReply puts the title and item id into the
 * intent. initView reads them back, hides the own-message block and turns pull-to-refresh off.
 * submit checks the text and the network, then disables the button while the request runs and
 * turns it back on in both the success and the error callback. An accepted comment goes to
 * showMyMessage, which fills the block from the logged-in user and shows it.
 */
package com.dranolor.travel.ui.subscribe;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.bumptech.glide.Glide;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.RefreshLayout;

import rx.Subscription;

/**
 * Writes a comment on an article. A comment the server took is shown under the input as the
 * user's own.
 */
@SupportSwipeBack
public class ArticleCommentReply extends TopBaseActivity {

    /**
     * Intent extra keys that startArticleReply writes and initView reads, so the two must stay
     * equal.
     */
    private static final String ART_NAME = "art_name";
    private static final String ITEM_ID = "item_id";

    Button closeButton;
    EditText comment;
    TextView shengyu;
    Button submitButton;
    ListView commentList;
    RefreshLayout refreshLayout;
    TextView articelTitle;
    TextView articleComment;
    TextView nickname;
    ImageView ivHeader;
    LinearLayout myMessage;
    RelativeLayout myMessageLayout;

    /**
     * Article id read from the intent in initView and sent with each comment; it is 0 when the
     * extra is missing.
     */
    private int mItemId;

    /**
     * Opens the comment screen of article itemId, titled artName. The last argument is taken in the
     * callers' form; nothing here reads it.
     */
    public static void startArticleReply(Activity activity, String artName, int itemId, int unused) {
        Intent starter = new Intent(activity, ArticleCommentReply.class);
        starter.putExtra(ART_NAME, artName);
        starter.putExtra(ITEM_ID, itemId);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_comment_reply;
    }

    @Override
    public Pair initPresenterModel() {
        // No presenter or model pair is supplied for this screen.
        return null;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        // Falls back to 0 when the screen is opened without an item id.
        mItemId = getIntent().getIntExtra(ITEM_ID, 0);
        articelTitle.setText(getIntent().getStringExtra(ART_NAME));
        // Stays hidden until the server accepts a comment, at which point showMyMessage makes it
        // visible.
        myMessageLayout.setVisibility(View.GONE);
        // There is no comment list to load, so pulling to refresh is off.
        refreshLayout.setEnabled(false);
    }

    public void close() {
        finish();
    }

    public void submit() {
        // Trimmed, so input made only of spaces counts as empty and is refused just below.
        final String content = comment.getText().toString().trim();
        if (TextUtils.isEmpty(content)) {
            toast("请输入留言内容");
            return;
        }
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
            return;
        }
        // Disabled so that a second tap cannot post the same text again while the request is
        // running. Both callbacks below turn it back on.
        submitButton.setEnabled(false);
        Subscription subscription = RestApi.getInstance().getApiService()
                .commentItem(mItemId, UserManager.getToken(), content)
                .compose(RxSchedulers.<ResponseWrap<String>>io_main())
                .subscribe(response -> {
                    submitButton.setEnabled(true);
                    if (response.isOk()) {
                        toast("留言成功");
                        // The input is cleared first. The final local content still holds the
                        // posted text, so it is what gets displayed.
                        comment.setText("");
                        showMyMessage(content);
                    } else {
                        // On a refusal the server's own description is shown, and the typed text
                        // is left in the input.
                        toast(response.getDes());
                    }
                }, throwable -> {
                    submitButton.setEnabled(true);
                    toast("留言失败");
                });
        // Kept in the base class's mCompositeSubscription together with the screen's other
        // subscriptions.
        mCompositeSubscription.add(subscription);
    }

    private void showMyMessage(String content) {
        // When there is no user info, the nickname and avatar keep whatever the layout shows, but
        // the comment text is still displayed.
        User user = UserManager.getInstance().getUserInfo();
        if (user != null) {
            nickname.setText(user.getNick_name());
            // The avatar is only loaded for a non-empty URL; centerCrop fills the ImageView.
            if (!TextUtils.isEmpty(user.getHeader_url())) {
                Glide.with(this).load(user.getHeader_url()).centerCrop().into(ivHeader);
            }
        }
        articleComment.setText(content);
        myMessageLayout.setVisibility(View.VISIBLE);
    }
}
