/*
 * Runs the change-password screen for a signed-in user. Three text watchers call canClickLogin
 * after every edit, so the done button is enabled only while all three trimmed fields are
 * non-blank. A click on done checks the values again in full, shows a progress dialog and sends
 * the request through RestApi with the token from UserManager. Both result callbacks dismiss the
 * dialog, and on success the activity finishes. Each request's Subscription is added to
 * mCompositeSubscription.
 */
package com.dranolor.travel.ui.account;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.listener.SimpleTextWatcher;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import rx.Subscription;

/**
 * <p>Description: 密码修改 </p>:
 */
@SupportSwipeBack
public class ChangePwdActivity extends TopBaseActivity implements View.OnClickListener {

    @BindView(R.id.backButton)
    ImageView backButton;
    @BindView(R.id.titleTextView)
    TextView titleTextView;
    @BindView(R.id.bottomLine)
    View bottomLine;
    @BindView(R.id.oldPwdEditText)
    EditText oldPwdEditText;
    @BindView(R.id.newPwdEditText)
    EditText newPwdEditText;
    @BindView(R.id.reNewPwdEditText)
    EditText reNewPwdEditText;
    @BindView(R.id.doneButton)
    Button doneButton;

    /**
     * Convenience launcher; the caller's context starts the activity with no extras, because the
     * screen reads the token from UserManager rather than from the intent.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, ChangePwdActivity.class);
        context.startActivity(starter);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.you1ke_user_changepwd_layout;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_title_color);

        titleTextView.setText("修改密码");

        // The three watchers are identical, so an edit in any field re-evaluates the button from
        // the current contents of all three fields.
        oldPwdEditText.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                canClickLogin();
            }
        });

        newPwdEditText.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                canClickLogin();
            }
        });

        reNewPwdEditText.addTextChangedListener(new SimpleTextWatcher(){
            @Override
            public void afterTextChanged(Editable editable) {
                canClickLogin();
            }
        });
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    /**
     * 对登录按钮的状态进行检测
     */
    private void canClickLogin(){
        // Values are trimmed, so a field holding only spaces counts as empty; for example "   "
        // becomes "" and keeps the button disabled.
        String oldPwd=oldPwdEditText.getText().toString().trim();
        String newPwd=newPwdEditText.getText().toString().trim();
        String reNewPwd=reNewPwdEditText.getText().toString().trim();


        // This gate only checks that the fields are non-blank; length and match rules are checked
        // only when done is clicked.
        if (TextUtils.isEmpty(oldPwd) || TextUtils.isEmpty(newPwd) || TextUtils.isEmpty(reNewPwd)) {
            disabledLogin();
        } else {
            enableLogin();
        }
    }

    /**
     * 让登录按钮不可用
     */
    private void disabledLogin() {

        doneButton.setEnabled(false);
    }


    /**
     * 让登录按钮可用
     */
    private void enableLogin(){
        doneButton.setEnabled(true);
    }

    @Override
    @OnClick({R.id.backButton,R.id.doneButton})
    public void onClick(View v) {
        // Clicks arrive through the @OnClick binding for the back and done buttons, and this
        // switch chooses the action by view id.
        switch (v.getId()){
            case R.id.backButton:
                finish();
                break;
            case R.id.doneButton:
                // The fields are read and trimmed again here, so the trimmed strings are what get
                // validated and sent.
                String oldPwd=oldPwdEditText.getText().toString().trim();
                String newPwd=newPwdEditText.getText().toString().trim();
                String reNewPwd=reNewPwdEditText.getText().toString().trim();
                if (TextUtils.isEmpty(oldPwd)){
                    toast("旧密码不能为空");
                    return;
                }else if (TextUtils.isEmpty(newPwd)){
                    toast("新密码不能为空");
                    return;
                }else if (newPwd.length()<6 || newPwd.length()>24){
                    toast("新密码长度不在6到24个字符之间");
                    return;
                }else if (!TextUtils.equals(newPwd,reNewPwd)){
                    toast("两次输入新密码不一致");
                    return;
                }
                // The dialog is shown before the request starts and is dismissed only inside the
                // subscription callbacks; an exception while building the request is only printed.
                try {
                    showPDialog();
                    resetPsd(oldPwd,newPwd);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void resetPsd(String old,String new_psd) {

        // Every reset goes through the V2 endpoint.
        goChangePsw_V2(old, new_psd);

    }

    /**
     * Variant on the v1 service that composes with RxSchedulers.newThread_main() and shows the
     * server's getDes() text when the response is not ok.
     */
    private void goChangePsw(String old,String new_psd) {
        Subscription subscribe = RestApi.getV1Service().getApiService()
                .changeUserPsw(UserManager.getToken(), old, new_psd)
                .compose(RxSchedulers.newThread_main())
                .subscribe(response -> {
                    if (response.isOk()) {
                        toast("修改成功");
                        finish();
                    } else {
                        toast(response.getDes());
                    }
                    dismissPDialog();
                }, throwable -> {
                    dismissPDialog();
                    toast("修改失败,请稍后再试");
                    Logger.e(throwable, "");
                });

        mCompositeSubscription.add(subscribe);
    }

    private void goChangePsw_V2(String old, String new_psd) {

        // Builds the request on a new RestApi instance, composes it with RxSchedulers.io_main(),
        // and handles both outcomes in the subscribe lambdas.
        Subscription subscribe = RestApi.getNewInstance().getApiService()
                .changeUserPsw_V2(UserManager.getToken(), old, new_psd)
                .compose(RxSchedulers.io_main())
                .subscribe(info -> {
                    // Success requires both isOk() and non-null data; otherwise the server's
                    // message is shown, or a fixed retry text when that message is empty.
                    if (info.isOk() && info.getData() !=null ){
                        toast("修改成功");
                        finish();
                    }else {
                        String toast = info.getMsg();
                        if (toast.isEmpty()){
                            toast = "修改失败，请稍后再试";
                        }
                        toast(toast);
                    }
                    // The dialog is dismissed after the toast and after finish() on success, so it
                    // is cleared on every non-error path.
                    dismissPDialog();
                }, throwable -> {
                    dismissPDialog();
                    toast("修改失败,请稍后再试");
                    Logger.e(throwable, "czj");
                });
        // The subscription is tracked with the activity's other subscriptions in
        // mCompositeSubscription.
        mCompositeSubscription.add(subscribe);
    }
}
