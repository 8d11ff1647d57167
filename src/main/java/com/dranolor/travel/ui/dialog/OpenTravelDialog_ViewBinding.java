/*
 * Looks up the three views of OpenTravelDialog by resource id, assigns them to its fields, and
 * nulls them again on unbind.
 */
package com.dranolor.travel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.CodeEditView;
import com.dranolor.travel.ui.view.MeComTitleBar;

public class OpenTravelDialog_ViewBinding implements Unbinder {
    private OpenTravelDialog target;

    @UiThread
    public OpenTravelDialog_ViewBinding(OpenTravelDialog target) {
        // This form searches the dialog's decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenTravelDialog_ViewBinding(OpenTravelDialog target, View source) {
        this.target = target;

        // The lookup fails at once when the id is missing or the view has another type, and the
        // string names the field in that message.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.mctb_title_bar, "field 'titleBar'", MeComTitleBar.class);
        target.codeView = Utils.findRequiredViewAsType(source, R.id.trip_codeView, "field 'codeView'", CodeEditView.class);
        target.editGride = Utils.findRequiredViewAsType(source, R.id.edit_gridView, "field 'editGride'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenTravelDialog target = this.target;
        // A second unbind throws, because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleBar = null;
        target.codeView = null;
        target.editGride = null;
    }
}
