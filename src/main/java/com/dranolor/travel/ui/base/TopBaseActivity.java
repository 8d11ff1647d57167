/*
 * Base activity that wraps the BaseActivity lifecycle with a shared loading dialog, registration
 * in ActivitysManager, push start-up and analytics session calls. The dialog and its
 * non-cancelable flag are shared by the show, dismiss and cancel methods and by onStop. onStop
 * closes the dialog unless it was opened with showPDialogWithoutCancleable.
 */
package com.dranolor.travel.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.base.BaseActivity;
import com.base.BaseModel;
import com.base.BasePresenter;
import com.base.util.ActivitysManager;
import com.dranolor.travel.widgtes.PDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;

public abstract class TopBaseActivity<T extends BasePresenter, E extends BaseModel> extends BaseActivity<T, E> {

    private PDialog pDialog;
    private boolean showPDialogWithoutCancleable = false;

    @Override
    public void onCreate(Bundle savedBundle) {
        // 输入法调整屏幕
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        super.onCreate(savedBundle);

        // 加载面板
        pDialog = new PDialog(this);

        // Paired with the remove call in onDestroy, so destroyed activities are dropped from the
        // manager.
        ActivitysManager.get().add(this);

        // 添加友盟推送
        PushAgent.getInstance(mActivity).onAppStart();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelPDialog();
        ActivitysManager.get().remove(this);
    }

    @Override
    public void initStart(Intent mLink) {
        mLink.getStringExtra("push_id");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause in onPause, so each visible span is reported.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    public void cancelPDialog() {
        if (pDialog != null) {
            pDialog.cancel();
            showPDialogWithoutCancleable = false;
        }
    }

    public void dismissPDialog() {
        if (pDialog != null && pDialog.isShowing()) {
            pDialog.dismiss();
            // Cancel follows dismiss here, and the flag is cleared so a later onStop closes the
            // dialog again.
            pDialog.cancel();
            showPDialogWithoutCancleable = false;
        }
    }

    @Override
    protected void onStop() {
        // A dialog opened as non-cancelable survives the stop; any other is cancelled.
        if (!showPDialogWithoutCancleable)
            cancelPDialog();
        super.onStop();
    }

    public void showPDialog() {
        if (pDialog != null) {
            showPDialogWithoutCancleable = false;
            pDialog.show();
        }
    }

    public void showPDialogWithoutCancleable() {
        if (pDialog != null) {
            showPDialogWithoutCancleable = true;
            pDialog.setCancelable(false);
            pDialog.show();
        }
    }

}
