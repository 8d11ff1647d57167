// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.news;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Butter Knife binding for KnowNewsActivity: twenty view fields are looked up under one root, and
 * four of those views get click handlers that call the activity's methods. The four view fields
 * keep those clickable views so that unbind can detach the listeners after nulling the activity's
 * fields. The binding works once.
 */
public class KnowNewsActivity_ViewBinding implements Unbinder {
  private KnowNewsActivity target;

  /**
   * Kept for unbind: the share button, whose click runs downloadAll. The next three fields hold
   * the download button, the back button and the click layout.
   */
  private View view2131230932;

  private View view2131231167;

  private View view2131230926;

  private View view2131230972;

  @UiThread
  public KnowNewsActivity_ViewBinding(KnowNewsActivity target) {
    // Binds against the decor view, so the content view has to be set before.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The activity's fields are assigned directly, so none of them can be private.
   */
  @UiThread
  public KnowNewsActivity_ViewBinding(final KnowNewsActivity target, View source) {
    this.target = target;

    View view;
    // leftView, rightView and bottomLine are plain Views, so only their presence is checked, not
    // their type.
    target.leftView = Utils.findRequiredView(source, R.id.leftView, "field 'leftView'");
    target.leftTextView = Utils.findRequiredViewAsType(source, R.id.leftTextView, "field 'leftTextView'", TextView.class);
    target.rightView = Utils.findRequiredView(source, R.id.rightView, "field 'rightView'");
    target.rightTextView = Utils.findRequiredViewAsType(source, R.id.rightTextView, "field 'rightTextView'", TextView.class);
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottomLayout, "field 'bottomLayout'", RelativeLayout.class);
    target.totalTextView = Utils.findRequiredViewAsType(source, R.id.totalTextView, "field 'totalTextView'", TextView.class);
    // A view that is both a field and a click target is looked up once as a View, cast to its
    // field type and kept for its listener.
    view = Utils.findRequiredView(source, R.id.shareButton, "field 'shareButton' and method 'downloadAll'");
    target.shareButton = Utils.castView(view, R.id.shareButton, "field 'shareButton'", Button.class);
    view2131230932 = view;
    // This button's click runs downloadAll, and downloadButton's click runs assortment; the bound
    // method, not the view's name, decides what a tap does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadAll();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadButton, "field 'downloadButton' and method 'assortment'");
    target.downloadButton = Utils.castView(view, R.id.downloadButton, "field 'downloadButton'", Button.class);
    view2131231167 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.assortment();
      }
    });
    target.globalLayout = Utils.findRequiredViewAsType(source, R.id.globalLayout, "field 'globalLayout'", LinearLayout.class);
    target.leftLayout = Utils.findRequiredViewAsType(source, R.id.leftLayout, "field 'leftLayout'", LinearLayout.class);
    target.rightLayout = Utils.findRequiredViewAsType(source, R.id.rightLayout, "field 'rightLayout'", LinearLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'back'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
    view2131230926 = view;
    // Each handler is debounced: while one debounced click is pending, further taps are dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    target.errorImageView = Utils.findRequiredViewAsType(source, R.id.errorImageView, "field 'errorImageView'", ImageView.class);
    target.errorTextView = Utils.findRequiredViewAsType(source, R.id.errorTextView, "field 'errorTextView'", TextView.class);
    target.audioListView = Utils.findRequiredViewAsType(source, R.id.audioListView, "field 'audioListView'", ListView.class);
    // Tapping clickLayout runs download on the activity.
    view = Utils.findRequiredView(source, R.id.clickLayout, "field 'clickLayout' and method 'download'");
    target.clickLayout = Utils.castView(view, R.id.clickLayout, "field 'clickLayout'", RelativeLayout.class);
    view2131230972 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.download();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is cleared first. All twenty fields
   * are nulled before the listeners are removed, and at the end the four views have no listener
   * and this binding keeps no reference to them.
   */
  @Override
  @CallSuper
  public void unbind() {
    KnowNewsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftView = null;
    target.leftTextView = null;
    target.rightView = null;
    target.rightTextView = null;
    target.bottomLine = null;
    target.bottomLayout = null;
    target.totalTextView = null;
    target.shareButton = null;
    target.downloadButton = null;
    target.globalLayout = null;
    target.leftLayout = null;
    target.rightLayout = null;
    target.progressBar = null;
    target.titleTextView = null;
    target.errorLayout = null;
    target.backButton = null;
    target.errorImageView = null;
    target.errorTextView = null;
    target.audioListView = null;
    target.clickLayout = null;

    view2131230932.setOnClickListener(null);
    view2131230932 = null;
    view2131231167.setOnClickListener(null);
    view2131231167 = null;
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131230972.setOnClickListener(null);
    view2131230972 = null;
  }
}
