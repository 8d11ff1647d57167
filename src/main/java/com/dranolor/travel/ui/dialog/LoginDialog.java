/*
 * Login choice dialog offering WeChat, phone login and registration. Views are bound in
 * `onCreate`, and one click handler routes each choice and then dismisses. WeChat login lazily
 * creates and registers an `IWXAPI`, then sends an auth request when the WeChat app is installed.
 * Phone login and registration open their fragments through `ContainerActivity.gotoFragment`.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.base.util.ToastUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.account.login.LoginFragment;
import com.dranolor.travel.ui.account.register.RegisterStep1Fragment;
import com.dranolor.travel.ui.base.ContainerActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginDialog extends Dialog implements View.OnClickListener {
    @BindView(R.id.closeButton)
    Button closeButton;
    @BindView(R.id.wechatLoginLayout)
    LinearLayout wechatLoginLayout;
    @BindView(R.id.phoneLoginLayout)
    LinearLayout phoneLoginLayout;
    @BindView(R.id.registerButton)
    LinearLayout registerButton;

    private Context mContext;
    private IWXAPI mWeixinAPI;

    /**
     * The caller chooses the theme; views are only bound once `onCreate` runs, when the dialog is
     * first shown.
     */
    public LoginDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dedao_login_dialog_layout);

        // Binding must follow `setContentView`, or the required views cannot be found.
        ButterKnife.bind(this);
        closeButton.setOnClickListener(this);
        wechatLoginLayout.setOnClickListener(this);
        phoneLoginLayout.setOnClickListener(this);
        registerButton.setOnClickListener(this);
    }

    @Override
    public void dismiss() {
        super.dismiss();
    }

    private void loginWechat() {
        // The API object is created and registered once and then reused for later taps on the same
        // dialog.
        if(mWeixinAPI == null){
            mWeixinAPI = WXAPIFactory.createWXAPI(mContext,"YOUR_WECHAT_APP_ID", false);
            mWeixinAPI.registerApp("YOUR_WECHAT_APP_ID");
        }
        // When WeChat is missing, only a toast is shown and no request is sent.
        if(!mWeixinAPI.isWXAppInstalled()){
           ToastUtil.toast(mContext,"请安装微信");
        }else{
            ToastUtil.toast(mContext,"正在打开微信，请稍后");
            // The request asks for the `snsapi_userinfo` scope with a fixed state string. Its
            // result is delivered outside this dialog.
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "com_luojilab_player";
            mWeixinAPI.sendReq(req);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.closeButton:
                dismiss();
                break;
            case R.id.wechatLoginLayout:
                // The dialog is dismissed right after the request is sent, whether or not WeChat
                // was installed.
                loginWechat();
                dismiss();
                break;
            case R.id.phoneLoginLayout:
                // Passes `false` to `LoginFragment.newInstance`, then closes the dialog so the
                // fragment's screen is shown on its own.
                ContainerActivity.gotoFragment(mContext, LoginFragment.newInstance(false));
                dismiss();
                break;
            case R.id.registerButton:
                ContainerActivity.gotoFragment(mContext, RegisterStep1Fragment.newInstance());
                dismiss();
                break;
        }
    }
}
