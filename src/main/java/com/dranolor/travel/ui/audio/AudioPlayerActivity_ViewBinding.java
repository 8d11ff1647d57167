/*
 * Binds the audio player activity's layout views to the activity's fields and routes clicks on
 * thirteen of them to the activity's handler methods. The two-argument constructor finds each
 * required view by id under a root view, casts it to its field's type and assigns it. For each
 * clickable view it keeps the view in a private field and installs a debouncing listener that
 * calls the matching method on the captured activity. Construct on the UI thread once the layout
 * is set, then call unbind exactly once. unbind nulls the activity's fields, removes every
 * installed listener, and throws if called again.
 */
package com.dranolor.travel.ui.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSeekBar;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.tedcoder.wkvideoplayer.view.SuperVideoPlayer;
import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.RotateLoading;

public class AudioPlayerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AudioPlayerActivity target;

  /**
   * Each view field keeps a view that received a click listener (this one the back button), so
   * unbind can detach that listener later; all stay non-null from the constructor until unbind.
   */
  private View view2131624047;

  private View view2131624264;

  private View view2131624417;

  private View view2131625214;

  private View view2131624657;

  private View view2131624812;

  private View view2131624479;

  private View view2131624465;

  private View view2131625159;

  private View view2131625204;

  private View view2131625203;

  private View view2131625211;

  private View view2131625209;

  /**
   * Searches the whole window from its decor view, so the activity's content view must already be
   * set or every required lookup below fails.
   */
  @UiThread
  public AudioPlayerActivity_ViewBinding(AudioPlayerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id or a view of the wrong class stops binding with an
   * exception whose message carries the quoted field and method description.
   */
  @UiThread
  public AudioPlayerActivity_ViewBinding(final AudioPlayerActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and cast in two steps so the same view can be kept for listener
    // cleanup; plain fields use the single findRequiredViewAsType call.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
    view2131624047 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap on back calls back() once
    // rather than twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Calls through the final constructor parameter, not this.target, so the handler does not
        // see unbind's nulling; only removing the listener stops it.
        target.back();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.currentAudioTitleTextView = Utils.findRequiredViewAsType(source, R.id.currentAudioTitleTextView, "field 'currentAudioTitleTextView'", TextView.class);
    target.audioImageView = Utils.findRequiredViewAsType(source, R.id.audioImageView, "field 'audioImageView'", ImageView.class);
    target.audioLinear = Utils.findRequiredViewAsType(source, R.id.audioLinear, "field 'audioLinear'", LinearLayout.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'progressTextView'", TextView.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", AppCompatSeekBar.class);
    target.playRotateLoading = Utils.findRequiredViewAsType(source, R.id.playRotateLoading, "field 'playRotateLoading'", RotateLoading.class);
    target.downloadImageView = Utils.findRequiredViewAsType(source, R.id.downloadImageView, "field 'downloadImageView'", ImageView.class);
    target.downloadTextView = Utils.findRequiredViewAsType(source, R.id.downloadTextView, "field 'downloadTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.downloadLayout, "field 'downloadLayout' and method 'download'");
    target.downloadLayout = Utils.castView(view, R.id.downloadLayout, "field 'downloadLayout'", LinearLayout.class);
    view2131624264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
    view = Utils.findRequiredView(source, R.id.leftButton, "field 'leftButton' and method 'onPlayLastAction'");
    target.leftButton = Utils.castView(view, R.id.leftButton, "field 'leftButton'", ImageView.class);
    view2131624417 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Handlers declared with a View parameter receive the clicked view, here the left button
        // itself.
        target.onPlayLastAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.playAudio, "field 'playAudio' and method 'onPlayToggleAction'");
    target.playAudio = Utils.castView(view, R.id.playAudio, "field 'playAudio'", ImageView.class);
    view2131625214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayToggleAction(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rightButton, "field 'rightButton' and method 'onPlayNextAction'");
    target.rightButton = Utils.castView(view, R.id.rightButton, "field 'rightButton'", ImageView.class);
    view2131624657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onPlayNextAction(p0);
      }
    });
    // The tap on this image view invokes textText(), with no view argument.
    view = Utils.findRequiredView(source, R.id.textImageView, "field 'textImageView' and method 'textText'");
    target.textImageView = Utils.castView(view, R.id.textImageView, "field 'textImageView'", ImageView.class);
    view2131624812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.textText();
      }
    });
    // The id progress_bar is bound to a RelativeLayout, not a progress widget; the cast fails if
    // the layout declares another class there.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", RelativeLayout.class);
    target.progressBarLayout = Utils.findRequiredViewAsType(source, R.id.progressBarLayout, "field 'progressBarLayout'", FrameLayout.class);
    // menuLayout is cast to ImageView despite its name, and a click opens playList().
    view = Utils.findRequiredView(source, R.id.menuLayout, "field 'menuLayout' and method 'playList'");
    target.menuLayout = Utils.castView(view, R.id.menuLayout, "field 'menuLayout'", ImageView.class);
    view2131624479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playList();
      }
    });
    target.loveImageView = Utils.findRequiredViewAsType(source, R.id.loveImageView, "field 'loveImageView'", ImageView.class);
    target.animloveImageView = Utils.findRequiredViewAsType(source, R.id.animloveImageView, "field 'animloveImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.loveLayout, "field 'loveLayout' and method 'love'");
    target.loveLayout = Utils.castView(view, R.id.loveLayout, "field 'loveLayout'", LinearLayout.class);
    view2131624465 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.love();
      }
    });
    // Field name and id differ (shareBtn versus share_btn); the description string uses the field
    // name so errors point at the Java field.
    view = Utils.findRequiredView(source, R.id.share_btn, "field 'shareBtn' and method 'share'");
    target.shareBtn = Utils.castView(view, R.id.share_btn, "field 'shareBtn'", Button.class);
    view2131625159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.share();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", LinearLayout.class);
    target.countDownTimer = Utils.findRequiredViewAsType(source, R.id.count_down_timer, "field 'countDownTimer'", TextView.class);
    target.rootView = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'rootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.videoPlayButton, "field 'videoPlayBtn' and method 'videoPlay'");
    target.videoPlayBtn = Utils.castView(view, R.id.videoPlayButton, "field 'videoPlayBtn'", ImageView.class);
    view2131625204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.videoPlay();
      }
    });
    // The video player view must be present in this layout even for audio playback, because the
    // lookup is required.
    target.videoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player_item, "field 'videoPlayer'", SuperVideoPlayer.class);
    view = Utils.findRequiredView(source, R.id.frame_video, "field 'frameVideo' and method 'showAndHideBar'");
    target.frameVideo = Utils.castView(view, R.id.frame_video, "field 'frameVideo'", FrameLayout.class);
    view2131625203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showAndHideBar();
      }
    });
    target.videoPlayerBar = Utils.findRequiredViewAsType(source, R.id.videoplayer_bar, "field 'videoPlayerBar'", RelativeLayout.class);
    target.expandBtn = Utils.findRequiredViewAsType(source, R.id.videoplayer_expand_btn, "field 'expandBtn'", ImageView.class);
    target.timer = Utils.findRequiredViewAsType(source, R.id.timer, "field 'timer'", ImageView.class);
    target.loveTextView = Utils.findRequiredViewAsType(source, R.id.love_text_view, "field 'loveTextView'", TextView.class);
    target.speedText = Utils.findRequiredViewAsType(source, R.id.speed_text, "field 'speedText'", TextView.class);
    target.speedImage = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speedImage'", ImageView.class);
    // Field and handler share the name speedLayout; the field holds the view and the method
    // handles its click.
    view = Utils.findRequiredView(source, R.id.speed_layout, "field 'speedLayout' and method 'speedLayout'");
    target.speedLayout = Utils.castView(view, R.id.speed_layout, "field 'speedLayout'", LinearLayout.class);
    view2131625211 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.speedLayout();
      }
    });
    // Method-only binding: no activity field receives this view, so unbind has no field to null
    // for it but still clears its listener through view2131625209.
    view = Utils.findRequiredView(source, R.id.countdown_btn, "method 'countdown'");
    view2131625209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.countdown();
      }
    });
  }

  /**
   * Detaches all bindings; later access to the activity's bound fields reads null.
   */
  @Override
  @CallSuper
  public void unbind() {
    AudioPlayerActivity target = this.target;
    // Clearing this.target before the rest makes a repeated or re-entrant unbind throw rather than
    // run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's references to its views so the views are no longer held through these
    // fields after unbind.
    target.backButton = null;
    target.title = null;
    target.currentAudioTitleTextView = null;
    target.audioImageView = null;
    target.audioLinear = null;
    target.progressTextView = null;
    target.totalTextView = null;
    target.seekBar = null;
    target.playRotateLoading = null;
    target.downloadImageView = null;
    target.downloadTextView = null;
    target.downloadLayout = null;
    target.leftButton = null;
    target.playAudio = null;
    target.rightButton = null;
    target.textImageView = null;
    target.progressBar = null;
    target.progressBarLayout = null;
    target.menuLayout = null;
    target.loveImageView = null;
    target.animloveImageView = null;
    target.loveLayout = null;
    target.shareBtn = null;
    target.bottomLayout = null;
    target.countDownTimer = null;
    target.rootView = null;
    target.videoPlayBtn = null;
    target.videoPlayer = null;
    target.frameVideo = null;
    target.videoPlayerBar = null;
    target.expandBtn = null;
    target.timer = null;
    target.loveTextView = null;
    target.speedText = null;
    target.speedImage = null;
    target.speedLayout = null;

    // The anonymous listeners hold the activity, so removing them drops each view's reference back
    // to it; each kept view field is then nulled as well.
    view2131624047.setOnClickListener(null);
    view2131624047 = null;
    view2131624264.setOnClickListener(null);
    view2131624264 = null;
    view2131624417.setOnClickListener(null);
    view2131624417 = null;
    view2131625214.setOnClickListener(null);
    view2131625214 = null;
    view2131624657.setOnClickListener(null);
    view2131624657 = null;
    view2131624812.setOnClickListener(null);
    view2131624812 = null;
    view2131624479.setOnClickListener(null);
    view2131624479 = null;
    view2131624465.setOnClickListener(null);
    view2131624465 = null;
    view2131625159.setOnClickListener(null);
    view2131625159 = null;
    view2131625204.setOnClickListener(null);
    view2131625204 = null;
    view2131625203.setOnClickListener(null);
    view2131625203 = null;
    view2131625211.setOnClickListener(null);
    view2131625211 = null;
    view2131625209.setOnClickListener(null);
    view2131625209 = null;
  }
}
