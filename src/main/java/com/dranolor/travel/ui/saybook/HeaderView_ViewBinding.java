/*
 * Connects HeaderView's fields to views found by id and routes taps on the two arrow buttons to
 * preMonth and nextMonth; unbind undoes all of it.
 */
package com.dranolor.travel.ui.saybook;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.widgtes.FattyEmbedGridView;

public class HeaderView_ViewBinding implements Unbinder {
  private HeaderView target;

  /**
   * Kept so unbind can remove the listener from the back button; view2131625217 does the same for
   * the forward button.
   */
  private View view2131625215;

  private View view2131625217;

  @UiThread
  public HeaderView_ViewBinding(HeaderView target) {
    // The HeaderView itself is the root searched for the ids.
    this(target, target);
  }

  @UiThread
  public HeaderView_ViewBinding(final HeaderView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, naming the field and method in its message.
    view = Utils.findRequiredView(source, R.id.prevImageButton, "field 'prevImageButton' and method 'preMonth'");
    target.prevImageButton = Utils.castView(view, R.id.prevImageButton, "field 'prevImageButton'", Button.class);
    view2131625215 = view;
    // DebouncingOnClickListener drops repeat clicks arriving in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.preMonth();
      }
    });
    view = Utils.findRequiredView(source, R.id.nextImageButton, "field 'nextImageButton' and method 'nextMonth'");
    target.nextImageButton = Utils.castView(view, R.id.nextImageButton, "field 'nextImageButton'", Button.class);
    view2131625217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.nextMonth();
      }
    });
    target.calTitleTextView = Utils.findRequiredViewAsType(source, R.id.calTitleTextView, "field 'calTitleTextView'", TextView.class);
    target.myCalendarView = Utils.findRequiredViewAsType(source, R.id.myCalendarView, "field 'myCalendarView'", FattyEmbedGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HeaderView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind hit the exception above.
    this.target = null;

    target.prevImageButton = null;
    target.nextImageButton = null;
    target.calTitleTextView = null;
    target.myCalendarView = null;

    // Detaching listeners stops taps from calling into a view whose fields are now null.
    view2131625215.setOnClickListener(null);
    view2131625215 = null;
    view2131625217.setOnClickListener(null);
    view2131625217 = null;
  }
}
