/*
 * Displays one quote from a VerseBean as a single list row and lets the user like or unlike it,
 * open its linked e-book, or share it. startLoveJJActivity stores the bean under KEY, and initView
 * reads it back into the bean field before it builds the row, so the field is set before any row
 * is drawn. The like button checks the network, then login, then sends a like or unlike request
 * chosen by bean.like_id. A successful reply flips like_id and updates the count and icon in
 * place. The share action copies the bean's current values, so it sees any like state changed
 * earlier on this screen.
 */
package com.dranolor.travel.ui.search;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.Jinju;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.VerseBean;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.detail.DetailPayBookActivity;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.share.ShareVerseActivity;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.UserManager;

import rx.functions.Action1;

@SupportSwipeBack
public class LoveJJActivity extends TopBaseActivity {

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    public static final String KEY = "LoveJJActivity_key";


    /**
     * The anonymous Intent subclass uses an instance initializer to add the bean under KEY;
     * initView reads it back with getSerializableExtra and casts it to VerseBean.
     */
    public static void startLoveJJActivity(Context context, final VerseBean bean) {
        context.startActivity(new Intent(context, LoveJJActivity.class) {
            {
                putExtra(KEY, bean);
            }
        });
    }

    /**
     * Read by the row and by all its click handlers; the like callbacks write like_id on it, and
     * later taps and the share action read that value.
     */
    VerseBean bean;

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_love_jj_layout;
    }

    /**
     * No presenter or model pair is supplied for this screen.
     */
    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void initView() {
        // The extra is required, because getView reads bean.name and other fields with no null
        // check.
        bean = (VerseBean) getIntent().getSerializableExtra(KEY);
        titleBar.badgeView.setVisibility(View.GONE);
        titleBar.buyContain.setVisibility(View.GONE);
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.playerImageView.setVisibility(View.GONE);
        titleBar.titleTextView.setText("金句");
        // Pull-to-refresh is switched off because the single row comes from the intent, not from a
        // reload.
        refreshLayout.setEnabled(false);
        listView.setAdapter(new BaseAdapter() {
            @Override
            public int getCount() {
                // Always exactly one row, built from bean.
                return 1;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, final ViewGroup parent) {
                // A new row is inflated on each call instead of reusing convertView.
                View view = View.inflate(parent.getContext(), R.layout.z_luojilab_player_v3_love_jj_item_layout, null);
                TextView jjTextView = (TextView) view.findViewById(R.id.jjTextView);
                jjTextView.setText(bean.name);
                TextView jjFromTextView = (TextView) view.findViewById(R.id.jjFromTextView);
                jjFromTextView.setText(bean.resource_name);
                final TextView loveNumTextView = (TextView) view.findViewById(R.id.loveNumTextView);
                loveNumTextView.setText(String.valueOf(bean.like_count));
                final ImageView loveImageView = (ImageView) view.findViewById(R.id.loveImageView);
                loveImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The network is checked before login, so an offline user sees only the
                        // network toast and never the login dialog.
                        if (!NetWorkUtil.isNetConnected(parent.getContext())) {
                            LoveJJActivity.this.toast("当前网络不可用");
                            return;
                        }

                        if (!UserManager.isLogin()) {
                            LoveJJActivity.this.toast("请先登录");
                            // The cast requires the list's context to be a TopBaseActivity, since
                            // the dialog is built on it.
                            LoginDialog mLoginDialog = new LoginDialog((TopBaseActivity) parent.getContext(), R.style.loginDialog);
                            mLoginDialog.show();
                            return;
                        }

                        // A like_id of 0 means not liked and sends a like; any other value sends
                        // an unlike.
                        if (bean.like_id == 0) {
                            RestApi.getNewInstance().getApiService().likeResourceNew(7, UserManager.getToken(), bean.id)
                                    .compose(RxSchedulers.<ResponseWrap<Object>>io_main())
                                    .subscribe(new Action1<ResponseWrap<Object>>() {
                                        @Override
                                        public void call(ResponseWrap<Object> stringResponseWrap) {
                                            // Only the display is bumped, and bean.like_count
                                            // stays as loaded. With like_count 5 the label shows 6
                                            // after a like and returns to 5 after an unlike.
                                            if (stringResponseWrap.getOk()) {
                                                bean.like_id = 2;
                                                loveNumTextView.setText(String.valueOf(bean.like_count + 1));
                                                loveImageView.setBackgroundResource(R.drawable.tab_like_selected_btn);
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        // A failed request leaves the bean and the row unchanged
                                        // and shows no message.
                                        @Override
                                        public void call(Throwable throwable) {
                                        }
                                    });
                        } else {
                            RestApi.getInstance().getApiService().unlikeResource(7, UserManager.getToken(), bean.id)
                                    .compose(RxSchedulers.<ResponseWrap<String>>io_main())
                                    .subscribe(new Action1<ResponseWrap<String>>() {
                                        @Override
                                        public void call(ResponseWrap<String> stringResponseWrap) {
                                            if (stringResponseWrap.isOk()) {
                                                // Resetting like_id to 0 routes the next tap back to
                                                // the like request.
                                                bean.like_id = 0;
                                                loveNumTextView.setText(String.valueOf(bean.like_count));
                                                loveImageView.setBackgroundResource(R.drawable.v3_home_liked_default_icon);
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                        }
                                    });
                        }
                    }
                });
                // bookDetailButton跳转到书籍详情
                View bookDetailButton = view.findViewById(R.id.bookDetailButton2);
                // An ebook_id of 0 means there is no linked book, so the button gets the inactive
                // background and no click listener.
                if (bean.ebook_id != 0) {
                    bookDetailButton.setBackgroundResource(R.drawable.v3_home_book_detail_icon);
                    bookDetailButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DetailPayBookActivity.start(parent.getContext(), String.valueOf(bean.ebook_id));
                        }
                    });
                } else {
                    bookDetailButton.setBackgroundResource(R.drawable.v3_home_icon_book_unclick);
                }

                // shareButton 跳转到分享
                View shareButton = view.findViewById(R.id.shareButton);
                shareButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Jinju gets bean.like_count as loaded, not the bumped value shown
                        // after a like, together with the current like_id.
                        Jinju jinju = new Jinju();
                        jinju.setEbook_sentence(bean.name);
                        jinju.setLike_count(bean.like_count);
                        jinju.setEbook_id(bean.ebook_id);
                        jinju.setResource_name(bean.resource_name);
                        jinju.setLike_id(bean.like_id);
                        ShareVerseActivity.startShareVerseActivity(parent.getContext(), jinju);
                    }
                });
                return view;
            }
        });
    }

}
