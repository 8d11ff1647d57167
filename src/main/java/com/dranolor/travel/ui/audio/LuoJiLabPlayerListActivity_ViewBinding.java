/*
 * Binds the list activity's views and click handlers. The constructor finds each required view
 * under a source root, stores closeButton, downloadButton and rv on the target, and attaches
 * debounced click listeners that forward to back, download, fin and lookCache. It keeps its own
 * references to the four clickable views so that unbind can later detach their listeners. unbind
 * clears the target first, so a binding can be released only once.
 */
package com.dranolor.travel.ui.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class LuoJiLabPlayerListActivity_ViewBinding implements Unbinder {

    private LuoJiLabPlayerListActivity target;
    private View closeButtonView;
    private View downloadButtonView;
    private View topLayoutView;
    private View lookCacheView;

    @UiThread
    public LuoJiLabPlayerListActivity_ViewBinding(LuoJiLabPlayerListActivity target) {
        // The one-argument form searches the activity's whole window, because it uses the decor
        // view as the root for every id lookup.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LuoJiLabPlayerListActivity_ViewBinding(final LuoJiLabPlayerListActivity target, View source) {
        this.target = target;
        // findRequiredView throws when the id is absent, and the description string names the
        // field and method in that error.
        View view = Utils.findRequiredView(source, R.id.closeButton, "field 'closeButton' and method 'back'");
        target.closeButton = Utils.castView(view, R.id.closeButton, "field 'closeButton'", Button.class);
        this.closeButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
        view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadButton' and method 'download'");
        target.downloadButton = Utils.castView(view, R.id.downloadButton, "field 'downloadButton'", TextView.class);
        this.downloadButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.download();
            }
        });
        // rv only gets a field and no listener, so no separate view reference is kept for it.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        // topLayout and lookCache have no field on the target; only their clicks are forwarded.
        view = Utils.findRequiredView(source, R.id.topLayout, "method 'fin'");
        this.topLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.fin();
            }
        });
        view = Utils.findRequiredView(source, R.id.lookCache, "method 'lookCache'");
        this.lookCacheView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.lookCache();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LuoJiLabPlayerListActivity target = this.target;
        // target is read and nulled before anything else, so a second unbind call throws here
        // instead of clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.closeButton = null;
        target.downloadButton = null;
        target.rv = null;

        // Removing each listener drops the anonymous listener's hold on the activity before the
        // view reference itself is released.
        this.closeButtonView.setOnClickListener(null);
        this.closeButtonView = null;
        this.downloadButtonView.setOnClickListener(null);
        this.downloadButtonView = null;
        this.topLayoutView.setOnClickListener(null);
        this.topLayoutView = null;
        this.lookCacheView.setOnClickListener(null);
        this.lookCacheView = null;
    }

}
