// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds AudioDownloadManagerActivity's title bar, pager, left and right buttons and player area.
 * Three buttons get debounced listeners: the back button calls onClick with no argument, while
 * left and right call onClick(View).
 */
public class AudioDownloadManagerActivity_ViewBinding implements Unbinder {
  private AudioDownloadManagerActivity target;

  private View view2131230926;

  private View view2131231089;

  private View view2131231092;

  @UiThread
  public AudioDownloadManagerActivity_ViewBinding(AudioDownloadManagerActivity target) {
    // Uses the window's decor view as the root, which works only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AudioDownloadManagerActivity_ViewBinding(final AudioDownloadManagerActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    // backButton is cast to Button here, so the layout must use a Button for this id, not an
    // ImageView.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
    view2131230926 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the no-argument overload, so the back button does not go through the same
        // handler as the left and right buttons.
        target.onClick();
      }
    });
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onClick'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", Button.class);
    view2131231089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The left and right buttons share onClick(View), which must tell them apart from the view
        // that was clicked.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onClick'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", Button.class);
    view2131231092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // bottomLine stays a plain View with no cast check.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.titleLayout = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleLayout'", RelativeLayout.class);
    target.playerImageView = Utils.findRequiredViewAsType(source, R.id.playerImageView, "field 'playerImageView'", ImageView.class);
    target.playerLayout = Utils.findRequiredViewAsType(source, R.id.playerLayout, "field 'playerLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioDownloadManagerActivity target = this.target;
    // After a first unbind, target is null, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.viewPager = null;
    target.leftButton = null;
    target.rightButton = null;
    target.bottomLine = null;
    target.titleLayout = null;
    target.playerImageView = null;
    target.playerLayout = null;

    // Each stored button loses its listener here. Without this, a later click would call into an
    // activity whose fields are already null.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231089.setOnClickListener(null);
    view2131231089 = null;
    view2131231092.setOnClickListener(null);
    view2131231092 = null;
  }
}
