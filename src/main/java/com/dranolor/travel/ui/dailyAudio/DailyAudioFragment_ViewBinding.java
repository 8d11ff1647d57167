/*
 * Connects DailyAudioFragment to its inflated layout: the constructor finds each required view by
 * id in the source view, assigns it to the fragment's field, and attaches click listeners that
 * call the fragment's click methods. unbind reverses this by clearing the fields and listeners,
 * and may run only once per binding; afterwards the fragment's view fields are null.
 */
package com.dranolor.travel.ui.dailyAudio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class DailyAudioFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DailyAudioFragment target;

  /**
   * Each of these keeps a clickable view so unbind can remove its listener later.
   */
  private View view2131624653;

  private View view2131624494;

  private View view2131624495;

  private View view2131624496;

  private View view2131624493;

  @UiThread
  public DailyAudioFragment_ViewBinding(final DailyAudioFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.audioTitle = Utils.findRequiredViewAsType(source, R.id.audio_title, "field 'audioTitle'", TextView.class);
    target.backIcon = Utils.findRequiredViewAsType(source, R.id.back_icon, "field 'backIcon'", LinearLayout.class);
    target.tvOnPlay = Utils.findRequiredViewAsType(source, R.id.tv_on_play, "field 'tvOnPlay'", TextView.class);
    target.gotoIcon = Utils.findRequiredViewAsType(source, R.id.goto_icon, "field 'gotoIcon'", ImageView.class);
    // This view is both a field and a click target, so it is found once, cast to LinearLayout for
    // the field, and kept for its listener.
    view = Utils.findRequiredView(source, R.id.recover_daily_audio, "field 'recoverDailyAudio' and method 'recover_daily_audio'");
    target.recoverDailyAudio = Utils.castView(view, R.id.recover_daily_audio, "field 'recoverDailyAudio'", LinearLayout.class);
    view2131624653 = view;
    // DebouncingOnClickListener filters rapid repeated clicks before calling the fragment's
    // method.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.recover_daily_audio();
      }
    });
    view = Utils.findRequiredView(source, R.id.min15, "method 'min15'");
    view2131624494 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.min15();
      }
    });
    view = Utils.findRequiredView(source, R.id.min30, "method 'min30'");
    view2131624495 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.min30();
      }
    });
    view = Utils.findRequiredView(source, R.id.min60, "method 'min60'");
    view2131624496 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.min60();
      }
    });
    view = Utils.findRequiredView(source, R.id.min120, "method 'min120'");
    view2131624493 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.min120();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyAudioFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these is why DailyAudioFragment null-checks its views inside its asynchronous query
    // callback.
    target.title = null;
    target.audioTitle = null;
    target.backIcon = null;
    target.tvOnPlay = null;
    target.gotoIcon = null;
    target.recoverDailyAudio = null;

    // Removing the listeners drops the views' references to the fragment, so the views no longer
    // keep it reachable.
    view2131624653.setOnClickListener(null);
    view2131624653 = null;
    view2131624494.setOnClickListener(null);
    view2131624494 = null;
    view2131624495.setOnClickListener(null);
    view2131624495 = null;
    view2131624496.setOnClickListener(null);
    view2131624496 = null;
    view2131624493.setOnClickListener(null);
    view2131624493 = null;
  }
}
