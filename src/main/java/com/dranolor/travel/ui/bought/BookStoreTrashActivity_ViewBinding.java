/*
 * Connects the trash screen's back button to onViewClicked and removes that connection on unbind.
 * The one-argument constructor searches the whole window decor view. unbind may run only once,
 * because a second call throws.
 */
package com.dranolor.travel.ui.bought;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class BookStoreTrashActivity_ViewBinding implements Unbinder {
  private BookStoreTrashActivity target;

  private View view2131624047;

  @UiThread
  public BookStoreTrashActivity_ViewBinding(BookStoreTrashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookStoreTrashActivity_ViewBinding(final BookStoreTrashActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error naming onViewClicked if the layout has no backButton.
    view = Utils.findRequiredView(source, R.id.backButton, "method 'onViewClicked'");
    view2131624047 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookStoreTrashActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else is what makes a repeated unbind hit the exception
    // above.
    this.target = null;

    // Removing the listener stops later clicks from reaching the finished activity.
    view2131624047.setOnClickListener(null);
    view2131624047 = null;
  }
}
