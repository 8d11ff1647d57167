/*
 * Looks up each view of a MusicAdapter.ViewHolder in a row's view tree and stores it into the
 * holder's fields, then clears those fields again on unbind. The constructor fills eleven fields
 * from the source view. Butter Knife's Utils throws if any required id is absent or has the wrong
 * type. unbind() may run once per binding: it drops the target reference first and throws on any
 * later call.
 */
package com.dranolor.travel.ui.saybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.lzy.widget.CircleImageView;

public class MusicAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It is set to null by unbind, which is how a repeat unbind is detected.
     */
    private MusicAdapter.ViewHolder target;

    @UiThread
    public MusicAdapter$ViewHolder_ViewBinding(MusicAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType finds the id under source and casts the view to the given class.
        // The quoted field name goes into the error message when the view is missing or of another
        // type.
        target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
        target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", CircleImageView.class);
        target.titleNameTextView = Utils.findRequiredViewAsType(source, R.id.titleNameTextView, "field 'titleNameTextView'", TextView.class);
        target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.mediaLayout, "field 'mediaLayout'", LinearLayout.class);
        target.goodTitleTextView = Utils.findRequiredViewAsType(source, R.id.goodTitleTextView, "field 'goodTitleTextView'", TextView.class);
        target.desTextView = Utils.findRequiredViewAsType(source, R.id.desTextView, "field 'desTextView'", TextView.class);
        target.saveTimeTextView = Utils.findRequiredViewAsType(source, R.id.saveTimeTextView, "field 'saveTimeTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.addBuyCenterButton = Utils.findRequiredViewAsType(source, R.id.addBuyCenterButton, "field 'addBuyCenterButton'", Button.class);
        target.buyButton = Utils.findRequiredViewAsType(source, R.id.buyButton, "field 'buyButton'", Button.class);
        // topLayout is kept as a plain View, so no cast class is passed.
        target.topLayout = Utils.findRequiredView(source, R.id.topLayout, "field 'topLayout'");
    }

    @Override
    @CallSuper
    public void unbind() {
        // The holder is copied into a local before the field is cleared, so the nulling below
        // still reaches it.
        MusicAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTimeTextView = null;
        target.headerImageView = null;
        target.titleNameTextView = null;
        target.mediaLayout = null;
        target.goodTitleTextView = null;
        target.desTextView = null;
        target.saveTimeTextView = null;
        target.priceTextView = null;
        target.addBuyCenterButton = null;
        target.buyButton = null;
        target.topLayout = null;
    }
}
