/*
 * Connects DailyBookView to its layout. The constructor finds six display views by id, casts the
 * bookCardLayout view, and attaches click listeners that forward to clickCard and saybook. unbind
 * nulls the fields and detaches both listeners. The binding keeps the two clickable views itself,
 * because the saybook view has no field on the target through which it could be reached later.
 */
package com.dranolor.travel.ui.home;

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

/**
 * Class for managing view references and state for views of {@link DailyBookView}.
 */
public class DailyBookView_ViewBinding implements Unbinder {
  private DailyBookView target;

  /**
   * Held so unbind can remove the listener. The saybook view is stored only here.
   */
  private View bookCardLayoutView;
  private View saybookView;

  @UiThread
  public DailyBookView_ViewBinding(DailyBookView target) {
    this(target, target);
  }

  @UiThread
  public DailyBookView_ViewBinding(final DailyBookView target, View source) {
    this.target = target;

    target.dailyBookTitle = Utils.findRequiredViewAsType(source, R.id.dailyBookTitleText, "field 'dailyBookTitle'", TextView.class);
    target.bookImage = Utils.findRequiredViewAsType(source, R.id.mediaImageView, "field 'bookImage'", ImageView.class);
    target.bookNameText = Utils.findRequiredViewAsType(source, R.id.bookNameText, "field 'bookNameText'", TextView.class);
    target.bookDescText = Utils.findRequiredViewAsType(source, R.id.descriptionText, "field 'bookDescText'", TextView.class);
    target.authorNameText = Utils.findRequiredViewAsType(source, R.id.authorNameText, "field 'authorNameText'", TextView.class);
    target.readNumText = Utils.findRequiredViewAsType(source, R.id.readNumText, "field 'readNumText'", TextView.class);
    // One lookup serves both the field and the clickCard listener. castView then checks that the
    // view is a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.bookCardLayout, "field 'bookCardLayout' and method 'clickCard'");
    target.bookCardLayout = Utils.castView(view, R.id.bookCardLayout, "field 'bookCardLayout'", LinearLayout.class);
    bookCardLayoutView = view;
    // ButterKnife's DebouncingOnClickListener ignores clicks that arrive while a previous one is
    // still being handled, which guards against rapid double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickCard();
      }
    });
    // Only a listener is bound for saybook, so the error text names just the method. A missing
    // view still throws.
    view = Utils.findRequiredView(source, R.id.saybook, "method 'saybook'");
    saybookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saybook();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DailyBookView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dailyBookTitle = null;
    target.bookImage = null;
    target.bookNameText = null;
    target.bookDescText = null;
    target.authorNameText = null;
    target.readNumText = null;
    target.bookCardLayout = null;

    // Removing the listeners drops their references to target, whose fields were already nulled
    // above.
    bookCardLayoutView.setOnClickListener(null);
    bookCardLayoutView = null;
    saybookView.setOnClickListener(null);
    saybookView = null;
  }
}
