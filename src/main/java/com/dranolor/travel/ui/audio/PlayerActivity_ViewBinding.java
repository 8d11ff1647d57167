/*
 * Connects the player screen's layout to a PlayerActivity. The constructor looks up each required
 * view by id in a source view, writes it into the activity's fields, and attaches a debouncing
 * click listener to four buttons that calls the matching activity method. unbind is the only
 * teardown step: it nulls every field it set and detaches the four listeners. It must run exactly
 * once after construction, because a second call throws IllegalStateException.
 */
package com.dranolor.travel.ui.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.PlayerSeekBar;

public class PlayerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind nulls it and uses that null to detect a
   * repeated call.
   */
  private PlayerActivity target;

  /**
   * These four views are kept here as well as in the activity, so unbind can still reach them to
   * remove their listeners after the activity's fields are nulled.
   */
  private View playPreviewView;
  private View playCtrlView;
  private View playNextView;
  private View playListView;

  @UiThread
  public PlayerActivity_ViewBinding(PlayerActivity target) {
    // By default the lookups search the window's decor view, which covers the whole activity
    // layout, including the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PlayerActivity_ViewBinding(final PlayerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception if the id is missing or the view has the wrong
    // type. The quoted text names the field in that error, so a layout change shows up when the
    // screen is created.
    target.albumArtBg = Utils.findRequiredViewAsType(source, R.id.albumArt, "field 'albumArtBg'", ImageView.class);
    target.mToolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolBar'", Toolbar.class);
    target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", FrameLayout.class);
    target.cdRoundView = Utils.findRequiredViewAsType(source, R.id.cd_round_view, "field 'cdRoundView'", RelativeLayout.class);
    target.audioAlbum = Utils.findRequiredViewAsType(source, R.id.audio_album, "field 'audioAlbum'", ImageView.class);
    // This view is stored as a plain View with no cast, so any widget type is accepted for this
    // id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.playNeedle = Utils.findRequiredViewAsType(source, R.id.needle, "field 'playNeedle'", ImageView.class);
    target.bottomControl = Utils.findRequiredViewAsType(source, R.id.bottom_control, "field 'bottomControl'", LinearLayout.class);
    target.musicTool = Utils.findRequiredViewAsType(source, R.id.music_tool, "field 'musicTool'", LinearLayout.class);
    target.likeBtn = Utils.findRequiredViewAsType(source, R.id.playing_fav, "field 'likeBtn'", ImageView.class);
    target.downBtn = Utils.findRequiredViewAsType(source, R.id.playing_down, "field 'downBtn'", ImageView.class);
    target.moreBtn = Utils.findRequiredViewAsType(source, R.id.playing_more, "field 'moreBtn'", ImageView.class);
    target.playedDuration = Utils.findRequiredViewAsType(source, R.id.music_duration_played, "field 'playedDuration'", TextView.class);
    target.musicDuration = Utils.findRequiredViewAsType(source, R.id.music_duration, "field 'musicDuration'", TextView.class);
    target.playSeekBar = Utils.findRequiredViewAsType(source, R.id.play_seek, "field 'playSeekBar'", PlayerSeekBar.class);
    target.playingMode = Utils.findRequiredViewAsType(source, R.id.playing_mode, "field 'playingMode'", ImageView.class);
    // Each button serves both a field and a click method, so it is found once, cast for the field,
    // and then kept for unbind.
    view = Utils.findRequiredView(source, R.id.playing_pre, "field 'playPreview' and method 'playPreview'");
    target.playPreview = Utils.castView(view, R.id.playing_pre, "field 'playPreview'", ImageView.class);
    playPreviewView = view;
    // ButterKnife's debouncing listener ignores clicks that arrive while an earlier click is still
    // being handled in the same frame, so a fast double tap runs playPreview only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playPreview();
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_play, "field 'playCtrl' and method 'playCtrl'");
    target.playCtrl = Utils.castView(view, R.id.playing_play, "field 'playCtrl'", ImageView.class);
    playCtrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playCtrl();
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_next, "field 'playNext' and method 'playNext'");
    target.playNext = Utils.castView(view, R.id.playing_next, "field 'playNext'", ImageView.class);
    playNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playNext();
      }
    });
    view = Utils.findRequiredView(source, R.id.playing_playlist, "field 'playList' and method 'playList'");
    target.playList = Utils.castView(view, R.id.playing_playlist, "field 'playList'", ImageView.class);
    playListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playList();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerActivity target = this.target;
    // Fails loudly on a second unbind instead of doing nothing, since the fields have already been
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding is marked finished before any clearing starts.
    this.target = null;

    target.albumArtBg = null;
    target.mToolBar = null;
    target.headerView = null;
    target.cdRoundView = null;
    target.audioAlbum = null;
    target.viewLine = null;
    target.playNeedle = null;
    target.bottomControl = null;
    target.musicTool = null;
    target.likeBtn = null;
    target.downBtn = null;
    target.moreBtn = null;
    target.playedDuration = null;
    target.musicDuration = null;
    target.playSeekBar = null;
    target.playingMode = null;
    target.playPreview = null;
    target.playCtrl = null;
    target.playNext = null;
    target.playList = null;

    // Removing the listeners drops the anonymous classes' references to the activity, so the views
    // no longer keep the activity reachable.
    playPreviewView.setOnClickListener(null);
    playPreviewView = null;
    playCtrlView.setOnClickListener(null);
    playCtrlView = null;
    playNextView.setOnClickListener(null);
    playNextView = null;
    playListView.setOnClickListener(null);
    playListView = null;
  }
}
