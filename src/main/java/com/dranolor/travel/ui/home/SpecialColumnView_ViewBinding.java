/*
 * Binds SpecialColumnView's five view fields from a source view and attaches debounced click
 * listeners that call more() and random(). unbind nulls the fields and detaches both listeners.
 */
package com.dranolor.travel.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

public class SpecialColumnView_ViewBinding implements Unbinder {
  private SpecialColumnView target;

  private View moreLayoutView;
  private View guessULikeSwitchView;

  @UiThread
  public SpecialColumnView_ViewBinding(SpecialColumnView target) {
    // The view serves as its own source, which matches the ButterKnife.bind(this) call in
    // SpecialColumnView.
    this(target, target);
  }

  @UiThread
  public SpecialColumnView_ViewBinding(final SpecialColumnView target, View source) {
    this.target = target;

    target.mediaRecycleView = Utils.findRequiredViewAsType(source, R.id.mediaRecycleView, "field 'mediaRecycleView'", RecyclerView.class);
    target.tagQiyeTextView = Utils.findRequiredViewAsType(source, R.id.tag_qiyeTextView, "field 'tagQiyeTextView'", TextView.class);
    View view;
    // The lookup and the cast are done separately because the untyped view is also needed to
    // attach the listener and to remember it for unbind.
    view = Utils.findRequiredView(source, R.id.moreLayout, "field 'moreLayout' and method 'more'");
    target.moreLayout = Utils.castView(view, R.id.moreLayout, "field 'moreLayout'", TextView.class);
    // This reference is kept so that unbind can still detach the listener after the target field
    // has been nulled.
    moreLayoutView = view;
    // ButterKnife's debouncing listener ignores a repeat click that arrives in quick succession,
    // so a double tap starts RankActivity only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.more();
      }
    });
    view = Utils.findRequiredView(source, R.id.guess_u_like_switch, "field 'guess_u_like_switch' and method 'random'");
    target.guess_u_like_switch = Utils.castView(view, R.id.guess_u_like_switch, "field 'guess_u_like_switch'", TextView.class);
    guessULikeSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.random();
      }
    });
    // This field has no click handler, so only the lookup is needed.
    target.moreTextView = Utils.findRequiredViewAsType(source, R.id.moreTextView, "field 'moreTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpecialColumnView target = this.target;
    // Unbinding works only once; a second call throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mediaRecycleView = null;
    target.tagQiyeTextView = null;
    target.moreLayout = null;
    target.guess_u_like_switch = null;
    target.moreTextView = null;

    // Removing the listeners drops their captured reference to target, so the view no longer
    // triggers more() or random() once unbound.
    moreLayoutView.setOnClickListener(null);
    moreLayoutView = null;
    guessULikeSwitchView.setOnClickListener(null);
    guessULikeSwitchView = null;
  }
}
