// Generated code from Butter Knife. Do not modify!
package com.dranolor.travel.ui.account;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.dranolor.travel.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds ChangePwdActivity's back button, title, divider, three password fields and done button.
 * The back and done buttons both report to the same onClick(View), so that method must tell them
 * apart by the view it receives.
 */
public class ChangePwdActivity_ViewBinding implements Unbinder {
  private ChangePwdActivity target;

  /**
   * Holds the back button so that unbind can detach its click listener even after
   * target.backButton has been cleared.
   */
  private View view2131230926;

  /**
   * Holds the done button for the same reason, so unbind can detach its listener.
   */
  private View view2131231517;

  @UiThread
  public ChangePwdActivity_ViewBinding(ChangePwdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePwdActivity_ViewBinding(final ChangePwdActivity target, View source) {
    this.target = target;

    View view;
    // The lookup and the cast are separate steps here because the same view is needed both for the
    // field and for the click listener.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", ImageView.class);
    view2131230926 = view;
    // A debouncing listener drops taps that repeat before the previous one has been handled, so a
    // double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.titleTextView = Utils.findRequiredViewAsType(source, R.id.titleTextView, "field 'titleTextView'", TextView.class);
    // bottomLine is kept as a plain View, so no cast check is made for it.
    target.bottomLine = Utils.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
    target.oldPwdEditText = Utils.findRequiredViewAsType(source, R.id.oldPwdEditText, "field 'oldPwdEditText'", EditText.class);
    target.newPwdEditText = Utils.findRequiredViewAsType(source, R.id.newPwdEditText, "field 'newPwdEditText'", EditText.class);
    target.reNewPwdEditText = Utils.findRequiredViewAsType(source, R.id.reNewPwdEditText, "field 'reNewPwdEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.doneButton, "field 'doneButton' and method 'onClick'");
    target.doneButton = Utils.castView(view, R.id.doneButton, "field 'doneButton'", Button.class);
    view2131231517 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePwdActivity target = this.target;
    // Calling unbind a second time throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backButton = null;
    target.titleTextView = null;
    target.bottomLine = null;
    target.oldPwdEditText = null;
    target.newPwdEditText = null;
    target.reNewPwdEditText = null;
    target.doneButton = null;

    // Listeners are detached only after the fields have been cleared, and this works because the
    // views are still held in these fields.
    view2131230926.setOnClickListener(null);
    view2131230926 = null;
    view2131231517.setOnClickListener(null);
    view2131231517 = null;
  }
}
