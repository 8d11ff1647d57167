/*
 * Binds RankActivity's annotated view fields and click handlers to views in a source hierarchy,
 * and clears them again on unbind. The constructors look up each view by id through Utils, which
 * fails when a view is missing or of the wrong type. They also attach debounced listeners that
 * forward clicks on backButton and buyedButton to back() and buyed(). The two clicked views are
 * kept so that unbind can detach their listeners, and unbind can succeed only once.
 */
package com.dranolor.travel.ui.rank;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.widgtes.PaiXuSpinner;
import com.dranolor.travel.widgtes.RefreshLayout;

public class RankActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
     */
    private RankActivity target;

    /**
     * Kept only so unbind can remove the back button's listener.
     */
    private View view2131624047;
    /**
     * Kept only so unbind can remove the buyed button's listener.
     */
    private View view2131624132;

    @UiThread
    public RankActivity_ViewBinding(RankActivity target) {
        // Searches from the window's decor view, so the activity's content must already be set
        // when this binding is created.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RankActivity_ViewBinding(final RankActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup passes a description naming the field, which is used in the failure message
        // when the id is absent or the type does not match.
        target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
        target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
        target.paixuSpinner = Utils.findRequiredViewAsType(source, R.id.paixu_spinner, "field 'paixuSpinner'", PaiXuSpinner.class);
        target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", RefreshLayout.class);
        target.totalPriceTextView = Utils.findRequiredViewAsType(source, R.id.totalPriceTextView, "field 'totalPriceTextView'", TextView.class);
        target.oneKeyGoBuyButton = Utils.findRequiredViewAsType(source, R.id.oneKeyGoBuyButton, "field 'oneKeyGoBuyButton'", Button.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
        target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", LinearLayout.class);
        target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
        target.clickLayout = Utils.findRequiredViewAsType(source, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
        // The "method" description names the handler the view is required for.
        view = Utils.findRequiredView(source, R.id.backButton, "method 'back'");
        view2131624047 = view;
        // DebouncingOnClickListener filters out rapid repeat clicks before calling back().
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.buyedButton, "method 'buyed'");
        view2131624132 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buyed();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RankActivity target = this.target;
        // A second call throws IllegalStateException, because the first call cleared target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Fields are nulled so the activity no longer holds references to its views.
        target.titleBar = null;
        target.bottomLine = null;
        target.paixuSpinner = null;
        target.listView = null;
        target.swipeRefreshLayout = null;
        target.totalPriceTextView = null;
        target.oneKeyGoBuyButton = null;
        target.bottomLayout = null;
        target.globalLayout = null;
        target.errorImageView = null;
        target.progressBar = null;
        target.errorTextView = null;
        target.clickLayout = null;
        target.errorLayout = null;

        // Listeners are detached before the stored view references are dropped.
        view2131624047.setOnClickListener(null);
        view2131624047 = null;
        view2131624132.setOnClickListener(null);
        view2131624132 = null;
    }
}
