/*
 * Looks up each view of a SayBookCalendarAdapter.ViewHolder in a row's view tree, stores it into
 * the holder's fields, and clears them again on unbind. The holder's constructor calls
 * ButterKnife.bind, which leads to this constructor. It fills eleven fields and fails through
 * Utils if any required id is missing or has the wrong type. unbind() may run once; it nulls the
 * target reference first and throws on any repeat.
 */
package com.dranolor.travel.ui.saybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.lzy.widget.CircleImageView;

public class SayBookCalendarAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled. It becomes null after unbind, which lets a second unbind be detected.
     */
    private SayBookCalendarAdapter.ViewHolder target;

    @UiThread
    public SayBookCalendarAdapter$ViewHolder_ViewBinding(SayBookCalendarAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup searches under source and casts to the given class. The quoted field name
        // appears in the exception raised when the view is missing or of another type.
        target.dateTimeTextView = Utils.findRequiredViewAsType(source, R.id.dateTimeTextView, "field 'dateTimeTextView'", TextView.class);
        target.headerImageView = Utils.findRequiredViewAsType(source, R.id.headerImageView, "field 'headerImageView'", CircleImageView.class);
        target.titleNameTextView = Utils.findRequiredViewAsType(source, R.id.titleNameTextView, "field 'titleNameTextView'", TextView.class);
        // This holder also binds mediaImageView, which MusicAdapter's holder does not, and it has
        // no topLayout.
        target.mediaImageView = Utils.findRequiredViewAsType(source, R.id.mediaImageView, "field 'mediaImageView'", ImageView.class);
        target.mediaLayout = Utils.findRequiredViewAsType(source, R.id.mediaLayout, "field 'mediaLayout'", LinearLayout.class);
        target.goodTitleTextView = Utils.findRequiredViewAsType(source, R.id.goodTitleTextView, "field 'goodTitleTextView'", TextView.class);
        target.desTextView = Utils.findRequiredViewAsType(source, R.id.desTextView, "field 'desTextView'", TextView.class);
        target.saveTimeTextView = Utils.findRequiredViewAsType(source, R.id.saveTimeTextView, "field 'saveTimeTextView'", TextView.class);
        target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
        target.addBuyCenterButton = Utils.findRequiredViewAsType(source, R.id.addBuyCenterButton, "field 'addBuyCenterButton'", Button.class);
        target.buyButton = Utils.findRequiredViewAsType(source, R.id.buyButton, "field 'buyButton'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the holder reachable for the nulling below after the field is
        // cleared.
        SayBookCalendarAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dateTimeTextView = null;
        target.headerImageView = null;
        target.titleNameTextView = null;
        target.mediaImageView = null;
        target.mediaLayout = null;
        target.goodTitleTextView = null;
        target.desTextView = null;
        target.saveTimeTextView = null;
        target.priceTextView = null;
        target.addBuyCenterButton = null;
        target.buyButton = null;
    }
}
