// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.audio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.TitleBar;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds DetailAudioActivity's title bar and audio list. No listeners are set, so unbind only
 * clears the two fields.
 */
public class DetailAudioActivity_ViewBinding implements Unbinder {
  private DetailAudioActivity target;

  @UiThread
  public DetailAudioActivity_ViewBinding(DetailAudioActivity target) {
    // The decor view is searched as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailAudioActivity_ViewBinding(DetailAudioActivity target, View source) {
    this.target = target;

    // The title_bar id must belong to a TitleBar, or the typed lookup fails.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.audioDetailListView = Utils.findRequiredViewAsType(source, R.id.audioDetailListView, "field 'audioDetailListView'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailAudioActivity target = this.target;
    // A repeat unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.audioDetailListView = null;
  }
}
