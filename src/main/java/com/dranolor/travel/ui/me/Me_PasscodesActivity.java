/*
 * Shows the current user's redemption codes, up to two of them, and lets the user copy each one to
 * the clipboard. initView wires the two copy buttons, requests the codes with the user token, and
 * creates the error view manager. onPasscodeLoaded fills each row and turns its button into a
 * disabled "used" label when that code's state is non-zero. An empty list, an unsuccessful
 * response, or a request error hides the code layout and shows the error layout with a prompt
 * message.
 */
package com.dranolor.travel.ui.me;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.ExchangeBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;

/**
 * 我的 兑换码
 */
@SupportSwipeBack
public class Me_PasscodesActivity extends TopBaseActivity implements View.OnClickListener {
    private static final String TAG = "Me_PasscodesActivity";

    @BindView(R.id.titleLayout)
    MeComTitleBar titleBar;
    @BindView(R.id.passcode_1)
    TextView passCode1;
    @BindView(R.id.passcode_2)
    TextView passCode2;
    @BindView(R.id.click_1)
    Button click1;
    @BindView(R.id.click_2)
    Button click2;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.passcodeLayout)
    LinearLayout passcodeLayout;
    ErrorViewManager errorViewManager;

    private String passCode = "";

    public static void start(Context context) {
        Intent starter = new Intent(context, Me_PasscodesActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.me_passcode_layout;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        titleBar.setTitleTxt("我的兑换码");
        click1.setOnClickListener(this);
        click2.setOnClickListener(this);
        // The request is sent before errorViewManager is assigned on the next line, and the load
        // callbacks use that field. They must therefore not run before initView returns.
        getPasscodeFromNet();
        errorViewManager = new ErrorViewManager(this, passcodeLayout, () -> {
        });
    }

    private void getPasscodeFromNet() {
        showPDialog();
        RestApi.getNewInstance2().getApiService().getUserExchange(
                UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(homeWrap -> onPasscodeLoaded((ResponseWrap) homeWrap),
                        throwable -> onPasscodeLoadFailed((Throwable) throwable));
    }

    final void onPasscodeLoaded(final ResponseWrap homeData) {
        dismissPDialog();
        // Both getOk and isSuccess must be true; otherwise the same error view as a network
        // failure is shown.
        if (homeData.getOk() && homeData.isSuccess()) {
            passcodeLayout.setVisibility(View.VISIBLE);
            errorLayout.setVisibility(View.GONE);
            // The response data is cast to ClassifyBean, so this handler expects getUserExchange
            // to return that type.
            ArrayList<ExchangeBean> appCodes = ((ClassifyBean) homeData.getData()).getAPPCodes();
            // Only the first two codes are displayed, and any further codes are ignored. With
            // exactly one code, row 2 keeps whatever the layout defines.
            if (appCodes.size() > 0) {
                passCode1.setText(appCodes.get(0).getExchangeCode());
                // State 0 means the code is still usable and can be copied. Any other value
                // disables the button.
                if (appCodes.get(0).getState() != 0) {
                    click1.setText("已使用");
                    click1.setEnabled(false);
                } else {
                    click1.setText("复制");
                    click1.setEnabled(true);
                }
            }
            if (appCodes.size() > 1) {
                passCode2.setText(appCodes.get(1).getExchangeCode());
                if (appCodes.get(1).getState() != 0) {
                    click2.setText("已使用");
                    click2.setEnabled(false);
                } else {
                    click2.setText("复制");
                    click2.setEnabled(true);
                }
            }
            // An empty list is checked last, after the code layout was made visible above, so this
            // overrides that and shows the error layout.
            if (appCodes.size() == 0) {
                passcodeLayout.setVisibility(View.GONE);
                errorLayout.setVisibility(View.VISIBLE);
                errorViewManager.showOtherErrorView("开通会员即可获得兑换码!");
            }
        } else {
            passcodeLayout.setVisibility(View.GONE);
            errorLayout.setVisibility(View.VISIBLE);
            errorViewManager.showOtherErrorView("小乐老师提醒您\n开通会员即可获得兑换码!");
        }
    }

    /**
     * Errors take the same path as an unsuccessful response: the progress dialog is dismissed and
     * the error prompt is shown.
     */
    final void onPasscodeLoadFailed(final Throwable throwable) {
        dismissPDialog();
        passcodeLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
        errorViewManager.showOtherErrorView("小乐老师提醒您\n开通会员即可获得兑换码!");
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager cmb;
        ClipData clipData;
        // Copies the text currently shown in the tapped row, not the value from the response. A
        // row never filled by onPasscodeLoaded copies the layout's text.
        cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
        switch (v.getId()) {
            case R.id.click_1:
                clipData = ClipData.newPlainText(null, passCode1.getText().toString());
                cmb.setPrimaryClip(clipData);
                break;
            case R.id.click_2:
                clipData = ClipData.newPlainText(null, passCode2.getText().toString());
                cmb.setPrimaryClip(clipData);
                break;
            default:
                break;

        }
        // The toast is shown after the switch for every click, including the default branch. Only
        // click1 and click2 are registered with this listener, though.
        toast("成功复制兑换码到粘贴板");
    }

}
