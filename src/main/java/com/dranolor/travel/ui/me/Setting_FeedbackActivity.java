/*
 * Collects feedback text plus a contact phone number or email and posts them to addSuggestionInfo
 * with the user's token. The title bar's right button triggers submit. submit checks, in order:
 * network, non-empty content, non-empty contact, contact format, then content length, and stops at
 * the first failure with a toast. A progress dialog covers the request and is dismissed in both
 * the success and error callbacks. A successful response closes the screen.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.account.login.LoginFragment;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.functions.Action1;

/**
 * 设置，意见反馈页面
 */
@SupportSwipeBack
public class Setting_FeedbackActivity extends TopBaseActivity {

    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;


    @BindView(R.id.contentEditText)
    TextView contentEditText;

    @BindView(R.id.contactEditText)
    TextView contactEditText;

    @BindView(R.id.feed_back_layout)
    LinearLayout feedbackLayout;

    @BindView(R.id.finish_feedback_layout)
    LinearLayout finishFeedBack;

    @BindView(R.id.finish_feedback)
    Button finishFeedback;
    public static void start(Context context) {
        Intent starter = new Intent(context, Setting_FeedbackActivity.class);
        context.startActivity(starter);
    }


    @OnClick(R.id.finish_feedback)
    public void finishFeedBack() {
        finish();
    }

    public void submit() {
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
            return;
        }
        if (TextUtils.isEmpty(contentEditText.getText().toString().trim())) {
            toast("内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(contactEditText.getText().toString().trim())) {
            toast("联系方式不能为空");
            return;
        }
        // The contact passes if either the phone check or email() accepts the trimmed text.
        if (!LoginFragment.isOkPhoneNum(contactEditText.getText().toString().trim()) && !email(contactEditText.getText().toString().trim())) {
            toast("请输入正确的手机号码或正确的邮箱地址");
            return;
        }
        // Unlike the earlier checks, this one uses the untrimmed length. Content "hello" (5
        // characters) is rejected, and leading or trailing spaces count toward the 10.
        if (contentEditText.getText().length() < 10) {
            toast("不能少于10个字哦~");
            return;
        }

        showPDialog();
        // Content and contact are sent trimmed, and the token is read from UserManager at the
        // moment of the call.
        RestApi.getInstance().getApiService().addSuggestionInfo(UserManager.getToken(), contentEditText.getText().toString().trim(), contactEditText.getText().toString().trim()).compose(RxSchedulers.<ResponseWrap<String>>io_main()).subscribe(new Action1<ResponseWrap<String>>() {
            @Override
            public void call(ResponseWrap<String> stringResponseWrap) {

                dismissPDialog();
                // On a non-OK response the server's description is shown and the screen stays
                // open, so the user can edit and resubmit.
                if (stringResponseWrap.isOk()) {
                    toast("提交成功，感谢您的反馈！");
                    finish();
                } else {
                    toast(stringResponseWrap.getDes());
                }
            }
        },            new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                toast("未知错误");
                dismissPDialog();
            }
        });
    }

    public static boolean email(String email) {
        if (email.endsWith("co")) {
            return false;
        }
        Pattern p = Pattern.compile("^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$");
        Matcher m = p.matcher(email);
        return m.matches();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_tab_me_feedback_layout;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_layout_bg_color);
        titleBar.setTitleTxt("意见反馈");
        titleBar.setRightBtnText("提交");
        titleBar.setRightBtnVisiable(true);
        // The submit action lives in the title bar, and this listener is what starts submit().
        titleBar.setRightBtnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }
}
