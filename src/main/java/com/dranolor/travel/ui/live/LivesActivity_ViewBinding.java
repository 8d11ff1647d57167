/*
 * Binds eight views of a LivesActivity to its fields by resource id, and later clears them again.
 * The one-argument constructor uses the window's decor view as the root for the lookups. The
 * two-argument constructor finds each view and casts it to its field's type. A lookup throws if
 * the id is missing or the view has a different type. unbind nulls every bound field and may
 * succeed only once per binding.
 */
package com.dranolor.travel.ui.live;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class LivesActivity_ViewBinding implements Unbinder {
    private LivesActivity target;

    @UiThread
    public LivesActivity_ViewBinding(LivesActivity target) {
        // The decor view is the window's top view, so the lookups search the whole window. The
        // activity's layout must already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LivesActivity_ViewBinding(LivesActivity target, View source) {
        // The stored target marks the binding as live until unbind runs.
        this.target = target;

        target.detailPlayer = Utils.findRequiredViewAsType(source, R.id.detail_player, "field 'detailPlayer'", StandardGSYVideoPlayer.class);
        target.viewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewpager'", ViewPager.class);
        target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", RadioButton.class);
        target.dizhitiao = Utils.findRequiredViewAsType(source, R.id.dizhitiao, "field 'dizhitiao'", RadioButton.class);
        target.share = Utils.findRequiredViewAsType(source, R.id.share, "field 'share'", RadioButton.class);
        target.itemPreview = Utils.findRequiredViewAsType(source, R.id.item_preview, "field 'itemPreview'", LinearLayout.class);
        target.tab = Utils.findRequiredViewAsType(source, R.id.tab, "field 'tab'", TabLayout.class);
        target.text_introduce = Utils.findRequiredViewAsType(source, R.id.text_introduce, "field 'text_introduce'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        LivesActivity target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeat call finds null at once.
        this.target = null;

        target.detailPlayer = null;
        target.viewpager = null;
        target.dianzan = null;
        target.dizhitiao = null;
        target.share = null;
        target.itemPreview = null;
        target.tab = null;
        target.text_introduce = null;
    }
}
