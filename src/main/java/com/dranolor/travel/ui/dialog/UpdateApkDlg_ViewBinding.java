/*
 * Binds five views of an UpdateApkDlg dialog to its fields by resource id, and clears them again
 * on unbind. The one-argument constructor searches the dialog window's decor view, then hands off
 * to the two-argument constructor. unbind may run only once per binding, and the fields are null
 * afterwards.
 */
package com.dranolor.travel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class UpdateApkDlg_ViewBinding implements Unbinder {
    private UpdateApkDlg target;

    @UiThread
    public UpdateApkDlg_ViewBinding(UpdateApkDlg target) {
        // Requires the dialog's window to exist already, since its decor view is the root searched
        // for every id.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UpdateApkDlg_ViewBinding(UpdateApkDlg target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or if the view is not of the given
        // class; the quoted field name goes into that message.
        target.tv_updateTime = Utils.findRequiredViewAsType(source, R.id.updateApk_tv_updateTime, "field 'tv_updateTime'", TextView.class);
        target.tv_progress = Utils.findRequiredViewAsType(source, R.id.updateApk_tv_progress, "field 'tv_progress'", TextView.class);
        target.pb = Utils.findRequiredViewAsType(source, R.id.updateApk_pb_progress, "field 'pb'", ProgressBar.class);
        target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.updateApk_tv_cancel, "field 'tv_cancel'", TextView.class);
        target.tv_install = Utils.findRequiredViewAsType(source, R.id.updateApk_tv_install, "field 'tv_install'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        UpdateApkDlg target = this.target;
        // A second unbind fails here rather than silently succeeding, because the first call
        // nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_updateTime = null;
        target.tv_progress = null;
        target.pb = null;
        target.tv_cancel = null;
        target.tv_install = null;
    }
}
