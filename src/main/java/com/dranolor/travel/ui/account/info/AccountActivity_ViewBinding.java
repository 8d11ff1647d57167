/*
 * Binds the views of an AccountActivity's layout to the activity's fields and routes clicks on
 * seven of those views to the activity's single onClick method, then undoes all of it in unbind.
 * The constructor looks up each view in the given root, checks its type, and stores it on the
 * target. It also keeps the seven clickable views in its own fields so that unbind can detach
 * their listeners after the target's fields are nulled. Construction must happen on the UI thread
 * after the layout exists, and unbind may run only once.
 */
package com.dranolor.travel.ui.account.info;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;

/**
 * Implements Unbinder so the owner can hold this object and release every binding in a single call
 * when the activity's views are no longer needed.
 */
public class AccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the only marker that the bindings were already
   * cleared.
   */
  private AccountActivity target;

  /**
   * Keeps the clickable view after the target's matching field is nulled, so unbind can still
   * reach it to remove its click listener.
   */
  private View view2131624047;

  private View view2131624587;

  private View view2131624945;

  private View view2131624941;

  private View view2131624586;

  private View view2131624580;

  private View view2131624590;

  /**
   * Uses the window's decor view as the search root, which covers the whole content hierarchy, so
   * the activity's layout must already be set or the required lookups below will fail.
   */
  @UiThread
  public AccountActivity_ViewBinding(AccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountActivity_ViewBinding(final AccountActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source, and puts
    // the quoted description into the message so the missing field and method are named.
    view = Utils.findRequiredView(source, R.id.backButton, "field 'backButton' and method 'onClick'");
    // castView throws if the found view is not a Button, instead of leaving a wrongly typed field
    // on the target.
    target.backButton = Utils.castView(view, R.id.backButton, "field 'backButton'", Button.class);
    view2131624047 = view;
    // The debouncing listener ignores a click that arrives while another debounced click is still
    // being handled, so a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven click listeners call this same method, so the activity must tell the sources
        // apart by the view passed in.
        target.onClick(p0);
      }
    });
    // Lookup and type check in one call, used for views that need a field but no click listener.
    target.phoneLoginBandPhoneTextView = Utils.findRequiredViewAsType(source, R.id.phoneLoginBandPhoneTextView, "field 'phoneLoginBandPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.phoneLoginLayout, "field 'phoneLoginLayout' and method 'onClick'");
    target.phoneLoginLayout = Utils.castView(view, R.id.phoneLoginLayout, "field 'phoneLoginLayout'", LinearLayout.class);
    view2131624587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxNameTextView = Utils.findRequiredViewAsType(source, R.id.wxNameTextView, "field 'wxNameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wxLoginLayout, "field 'wxLoginLayout' and method 'onClick'");
    target.wxLoginLayout = Utils.castView(view, R.id.wxLoginLayout, "field 'wxLoginLayout'", LinearLayout.class);
    view2131624945 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxLoginBandPhoneImageView = Utils.findRequiredViewAsType(source, R.id.wxLoginBandPhoneImageView, "field 'wxLoginBandPhoneImageView'", ImageView.class);
    target.wxLoginBandPhoneStateTextView = Utils.findRequiredViewAsType(source, R.id.wxLoginBandPhoneStateTextView, "field 'wxLoginBandPhoneStateTextView'", TextView.class);
    // Bound as a plain View with no cast, so the layout may use any view type for this element.
    target.wxLoginBandPhoneArr = Utils.findRequiredView(source, R.id.wxLoginBandPhoneArr, "field 'wxLoginBandPhoneArr'");
    view = Utils.findRequiredView(source, R.id.wxLoginBandPhoneLayout, "field 'wxLoginBandPhoneLayout' and method 'onClick'");
    target.wxLoginBandPhoneLayout = Utils.castView(view, R.id.wxLoginBandPhoneLayout, "field 'wxLoginBandPhoneLayout'", RelativeLayout.class);
    view2131624941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.wxLoginBottomLayout = Utils.findRequiredViewAsType(source, R.id.wxLoginBottomLayout, "field 'wxLoginBottomLayout'", LinearLayout.class);
    target.phoneLoginChangePwdImageView = Utils.findRequiredViewAsType(source, R.id.phoneLoginChangePwdImageView, "field 'phoneLoginChangePwdImageView'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.phoneLoginChangePwdLayout, "field 'phoneLoginChangePwdLayout' and method 'onClick'");
    target.phoneLoginChangePwdLayout = Utils.castView(view, R.id.phoneLoginChangePwdLayout, "field 'phoneLoginChangePwdLayout'", RelativeLayout.class);
    view2131624586 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneLoginBandPhoneImageView = Utils.findRequiredViewAsType(source, R.id.phoneLoginBandPhoneImageView, "field 'phoneLoginBandPhoneImageView'", ImageView.class);
    target.phoneLoginBandPhoneArr = Utils.findRequiredView(source, R.id.phoneLoginBandPhoneArr, "field 'phoneLoginBandPhoneArr'");
    view = Utils.findRequiredView(source, R.id.phoneLoginBandPhoneLayout, "field 'phoneLoginBandPhoneLayout' and method 'onClick'");
    target.phoneLoginBandPhoneLayout = Utils.castView(view, R.id.phoneLoginBandPhoneLayout, "field 'phoneLoginBandPhoneLayout'", RelativeLayout.class);
    view2131624580 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneLoginWXImageView = Utils.findRequiredViewAsType(source, R.id.phoneLoginWXImageView, "field 'phoneLoginWXImageView'", ImageView.class);
    target.phoneLoginWXStateTextView = Utils.findRequiredViewAsType(source, R.id.phoneLoginWXStateTextView, "field 'phoneLoginWXStateTextView'", TextView.class);
    target.phoneLoginWXArr = Utils.findRequiredView(source, R.id.phoneLoginWXArr, "field 'phoneLoginWXArr'");
    view = Utils.findRequiredView(source, R.id.phoneLoginWXLayout, "field 'phoneLoginWXLayout' and method 'onClick'");
    target.phoneLoginWXLayout = Utils.castView(view, R.id.phoneLoginWXLayout, "field 'phoneLoginWXLayout'", RelativeLayout.class);
    view2131624590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneLoginBottomLayout = Utils.findRequiredViewAsType(source, R.id.phoneLoginBottomLayout, "field 'phoneLoginBottomLayout'", LinearLayout.class);
    target.yxsAccountImageView = Utils.findRequiredViewAsType(source, R.id.yxsAccountImageView, "field 'yxsAccountImageView'", ImageView.class);
    target.yxsAccountTextView = Utils.findRequiredViewAsType(source, R.id.yxsAccountTextView, "field 'yxsAccountTextView'", TextView.class);
    target.yxsAccountStateTextView = Utils.findRequiredViewAsType(source, R.id.yxsAccountStateTextView, "field 'yxsAccountStateTextView'", TextView.class);
    // Like the other plain View bindings, this accepts any view type because no cast is applied.
    target.arr = Utils.findRequiredView(source, R.id.arr, "field 'arr'");
    target.yxsAccountLayout = Utils.findRequiredViewAsType(source, R.id.yxsAccountLayout, "field 'yxsAccountLayout'", RelativeLayout.class);
    target.bandTimeTextView = Utils.findRequiredViewAsType(source, R.id.bandTimeTextView, "field 'bandTimeTextView'", TextView.class);
    // All lookups run in sequence, so a missing or mistyped view stops construction at that point
    // and leaves the fields before it already set.
    target.errorLayout = Utils.findRequiredViewAsType(source, R.id.errorLayout, "field 'errorLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first while the method keeps a reference for
    // nulling the activity's fields.
    AccountActivity target = this.target;
    // A second unbind finds target already null and throws rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step so that even if a later line throws, a repeat call still hits
    // the check above.
    this.target = null;

    // Nulling every bound field drops the activity's references to the old view hierarchy.
    target.backButton = null;
    target.phoneLoginBandPhoneTextView = null;
    target.phoneLoginLayout = null;
    target.wxNameTextView = null;
    target.wxLoginLayout = null;
    target.wxLoginBandPhoneImageView = null;
    target.wxLoginBandPhoneStateTextView = null;
    target.wxLoginBandPhoneArr = null;
    target.wxLoginBandPhoneLayout = null;
    target.wxLoginBottomLayout = null;
    target.phoneLoginChangePwdImageView = null;
    target.phoneLoginChangePwdLayout = null;
    target.phoneLoginBandPhoneImageView = null;
    target.phoneLoginBandPhoneArr = null;
    target.phoneLoginBandPhoneLayout = null;
    target.phoneLoginWXImageView = null;
    target.phoneLoginWXStateTextView = null;
    target.phoneLoginWXArr = null;
    target.phoneLoginWXLayout = null;
    target.phoneLoginBottomLayout = null;
    target.yxsAccountImageView = null;
    target.yxsAccountTextView = null;
    target.yxsAccountStateTextView = null;
    target.arr = null;
    target.yxsAccountLayout = null;
    target.bandTimeTextView = null;
    target.errorLayout = null;

    // Removing the listener drops the anonymous listener, which holds the activity, from a view
    // that may be referenced elsewhere, and then the stored view reference is cleared.
    view2131624047.setOnClickListener(null);
    view2131624047 = null;
    // The same detach-then-clear step repeats for each remaining clickable view, and all seven are
    // handled.
    view2131624587.setOnClickListener(null);
    view2131624587 = null;
    view2131624945.setOnClickListener(null);
    view2131624945 = null;
    view2131624941.setOnClickListener(null);
    view2131624941 = null;
    view2131624586.setOnClickListener(null);
    view2131624586 = null;
    view2131624580.setOnClickListener(null);
    view2131624580 = null;
    view2131624590.setOnClickListener(null);
    view2131624590 = null;
  }
}
