/*
 * Fragment counterpart of the activity base: it creates a loading dialog when the view is built
 * and reports page start and end to analytics under the concrete subclass's simple name. It also
 * gives subclasses swipe-back and translucent-status switches that default to true. The
 * non-cancelable flag decides in onStop whether the dialog is kept.
 */
package com.dranolor.travel.ui.base;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.base.BaseFragment;
import com.base.BaseModel;
import com.base.BasePresenter;
import com.dranolor.travel.widgtes.PDialog;
import com.umeng.analytics.MobclickAgent;

public abstract class TopBaseFragment<T extends BasePresenter, E extends BaseModel> extends BaseFragment<T, E> {

    private PDialog pDialog;
    private boolean showPDialogWithoutCancleable = false;

    @Override
    public View onCreateView(Context context, View view, ViewGroup container, Bundle savedInstanceState) {
        // Built from the context passed to this onCreateView, so the dialog methods do nothing
        // until the view has been created.
        pDialog = new PDialog(context);
        return super.onCreateView(context, view, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSimpleName makes each subclass appear as its own page; for example, a subclass named
        // HomeFragment is reported as HomeFragment.
        MobclickAgent.onPageStart(this.getClass().getSimpleName());
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(this.getClass().getSimpleName());
    }

    public boolean supportSwipeBack() {
        return true;
    }

    public boolean supportTranslucentStatus() {
        return true;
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
            pDialog.cancel();
            showPDialogWithoutCancleable = false;
        }
    }

    @Override
    public void onStop() {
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
