/*
 * Wires the views of one media list row into the fields of the adapter's ViewHolder, and later
 * drops those references. The constructor resolves each field from the row view by resource id,
 * and unbind() nulls the same fields, so both places must list the same set of fields whenever one
 * is added or removed.
 */
package com.dranolor.travel.ui.detail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class GoodsListActivity$DiscoverMediaAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only until unbind(); null means the bindings were already cleared.
     */
    private GoodsListActivity.DiscoverMediaAdapter.ViewHolder target;

    /**
     * Each lookup fails with an exception if the row layout lacks that id or the view has another
     * type, and the quoted text names the field in that error. audioIcon is declared as a plain
     * View, so it is looked up without a type check.
     */
    @UiThread
    public GoodsListActivity$DiscoverMediaAdapter$ViewHolder_ViewBinding(GoodsListActivity.DiscoverMediaAdapter.ViewHolder target, View source) {
        this.target = target;
        target.playButton = Utils.findRequiredViewAsType(source, R.id.playButton, "field 'playButton'", ImageView.class);
        target.mediaImageView = Utils.findRequiredViewAsType(source, R.id.mediaImageView, "field 'mediaImageView'", ImageView.class);
        target.audioStypeView = Utils.findRequiredViewAsType(source, R.id.audioStypeView, "field 'audioStypeView'", TextView.class);
        target.audioTopLayout = Utils.findRequiredViewAsType(source, R.id.audioTopLayout, "field 'audioTopLayout'", RelativeLayout.class);
        target.durationTextView = Utils.findRequiredViewAsType(source, R.id.durationTextView, "field 'durationTextView'", TextView.class);
        target.nameTextView = Utils.findRequiredViewAsType(source, R.id.nameTextView, "field 'nameTextView'", TextView.class);
        target.desTextView = Utils.findRequiredViewAsType(source, R.id.desTextView, "field 'desTextView'", TextView.class);
        target.saveTimeTextView = Utils.findRequiredViewAsType(source, R.id.saveTimeTextView, "field 'saveTimeTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.addBuyCenterButton = Utils.findRequiredViewAsType(source, R.id.addBuyCenterButton, "field 'addBuyCenterButton'", Button.class);
        target.audioIcon = Utils.findRequiredView(source, R.id.audio_icon, "field 'audioIcon'");
    }

    /**
     * The held target is cleared before its fields, so a second call finds null and throws. Every
     * bound field is then nulled, so the holder no longer references the row views.
     */
    @Override
    @CallSuper
    public void unbind() {
        GoodsListActivity.DiscoverMediaAdapter.ViewHolder target = this.target;
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.playButton = null;
            target.mediaImageView = null;
            target.audioStypeView = null;
            target.audioTopLayout = null;
            target.durationTextView = null;
            target.nameTextView = null;
            target.desTextView = null;
            target.saveTimeTextView = null;
            target.priceTextView = null;
            target.addBuyCenterButton = null;
            target.audioIcon = null;
        }
    }
}
