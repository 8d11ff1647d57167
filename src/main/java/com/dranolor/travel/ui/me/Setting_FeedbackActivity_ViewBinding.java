/*
 * ButterKnife binding for Setting_FeedbackActivity. The constructor finds the two text fields,
 * both layouts, the finish button and the title bar in the root view and assigns them to the
 * activity. It attaches a debouncing listener to the finish button that calls finishFeedBack.
 * unbind nulls each bound field, removes that listener, and throws if called a second time.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;

public class Setting_FeedbackActivity_ViewBinding implements Unbinder {
  private Setting_FeedbackActivity target;

  private View view2131625599;

  @UiThread
  public Setting_FeedbackActivity_ViewBinding(Setting_FeedbackActivity target) {
    // The decor view is the lookup root, so this must run after the activity's content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Setting_FeedbackActivity_ViewBinding(final Setting_FeedbackActivity target, View source) {
    this.target = target;

    View view;
    target.contentEditText = Utils.findRequiredViewAsType(source, R.id.contentEditText, "field 'contentEditText'", TextView.class);
    target.contactEditText = Utils.findRequiredViewAsType(source, R.id.contactEditText, "field 'contactEditText'", TextView.class);
    target.feedbackLayout = Utils.findRequiredViewAsType(source, R.id.feed_back_layout, "field 'feedbackLayout'", LinearLayout.class);
    target.finishFeedBack = Utils.findRequiredViewAsType(source, R.id.finish_feedback_layout, "field 'finishFeedBack'", LinearLayout.class);
    // The finish button is looked up once for both the finishFeedback field and its click handler.
    // The reference is kept so unbind can remove the listener.
    view = Utils.findRequiredView(source, R.id.finish_feedback, "field 'finishFeedback' and method 'finishFeedBack'");
    target.finishFeedback = Utils.castView(view, R.id.finish_feedback, "field 'finishFeedback'", Button.class);
    view2131625599 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.finishFeedBack();
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleLayout, "field 'titleBar'", MeComTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Setting_FeedbackActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here rather than touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentEditText = null;
    target.contactEditText = null;
    target.feedbackLayout = null;
    target.finishFeedBack = null;
    target.finishFeedback = null;
    target.titleBar = null;

    view2131625599.setOnClickListener(null);
    view2131625599 = null;
  }
}
