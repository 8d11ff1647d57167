/*
 * Looks up the six speed views and the cancel view of SpeedDlg by resource id into its fields, and
 * nulls them again on unbind.
 */
package com.dranolor.travel.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class SpeedDlg_ViewBinding implements Unbinder {
    private SpeedDlg target;

    @UiThread
    public SpeedDlg_ViewBinding(SpeedDlg target) {
        // Searches the decor view, so setContentView must have run before this constructor is
        // used.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SpeedDlg_ViewBinding(SpeedDlg target, View source) {
        this.target = target;

        // Each lookup fails at once when the id is absent from the layout or the view is not a
        // TextView, and the message names the field.
        target.speed75 = Utils.findRequiredViewAsType(source, R.id.speed_75, "field 'speed75'", TextView.class);
        target.speed100 = Utils.findRequiredViewAsType(source, R.id.speed_100, "field 'speed100'", TextView.class);
        target.speed125 = Utils.findRequiredViewAsType(source, R.id.speed_125, "field 'speed125'", TextView.class);
        target.speed150 = Utils.findRequiredViewAsType(source, R.id.speed_150, "field 'speed150'", TextView.class);
        target.speed200 = Utils.findRequiredViewAsType(source, R.id.speed_200, "field 'speed200'", TextView.class);
        target.speed300 = Utils.findRequiredViewAsType(source, R.id.speed_300, "field 'speed300'", TextView.class);
        target.cancelView = Utils.findRequiredViewAsType(source, R.id.cancel_view, "field 'cancelView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read into a local and cleared before the fields are, so a second call sees
        // null and throws instead of touching the dialog again.
        SpeedDlg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field drops the dialog's references to its views once unbinding is done.
        target.speed75 = null;
        target.speed100 = null;
        target.speed125 = null;
        target.speed150 = null;
        target.speed200 = null;
        target.speed300 = null;
        target.cancelView = null;
    }
}
