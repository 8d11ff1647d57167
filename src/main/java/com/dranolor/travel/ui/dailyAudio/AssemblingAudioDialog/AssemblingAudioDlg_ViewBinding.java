/*
 * Binds the dialog's four view fields from its window and sends clicks on the `cancel` view to
 * `cancle()`. `unbind` reverses this once; a second call throws, since `target` is already
 * cleared.
 */
package com.dranolor.travel.ui.dailyAudio.AssemblingAudioDialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class AssemblingAudioDlg_ViewBinding implements Unbinder {
  private AssemblingAudioDlg target;

  /**
   * Holds the cancel view so `unbind` can remove the click listener it set.
   */
  private View view2131624140;

  @UiThread
  public AssemblingAudioDlg_ViewBinding(AssemblingAudioDlg target) {
    // With no view given, views are looked up from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AssemblingAudioDlg_ViewBinding(final AssemblingAudioDlg target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.txtRecommend = Utils.findRequiredViewAsType(source, R.id.txt_recommend, "field 'txtRecommend'", TextView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", RelativeLayout.class);
    target.assembileDlg = Utils.findRequiredViewAsType(source, R.id.assembile_dlg, "field 'assembileDlg'", LinearLayout.class);
    // The lookup throws if the layout has no `cancel` view; the message names the method it feeds.
    view = Utils.findRequiredView(source, R.id.cancel, "method 'cancle'");
    view2131624140 = view;
    // A debouncing listener drops a click that comes right after another, so `cancle()` is not run
    // twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancle();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AssemblingAudioDlg target = this.target;
    // Clearing `target` first makes any later `unbind` call fail here rather than null out fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.txtRecommend = null;
    target.progressView = null;
    target.assembileDlg = null;

    view2131624140.setOnClickListener(null);
    view2131624140 = null;
  }
}
