/*
 * Binds Me_GetJifenActivity's title bar, scroll view, expandable list and sign-in views into its
 * fields and connects four clickable views to goSign(), help(), showDialog() and payJifen(). Only
 * the goSign view is also stored in an activity field. The other three are looked up just to
 * attach a listener, so this binder is the only holder of them. unbind() clears the eight fields,
 * then the four listeners, and throws if it is called a second time.
 */
package com.dranolor.travel.ui.me;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.ui.view.MyExpandableListView;
import com.dranolor.travel.widgtes.MyScrollView;

public class Me_GetJifenActivity_ViewBinding implements Unbinder {
  private Me_GetJifenActivity target;

  /**
   * References to all four clickable views. Three of them are stored nowhere else, so these fields
   * are the only way unbind() can reach them.
   */
  private View btnSignView;
  private View useHelpView;
  private View getJifenView;
  private View payJifenView;

  @UiThread
  public Me_GetJifenActivity_ViewBinding(Me_GetJifenActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Me_GetJifenActivity_ViewBinding(final Me_GetJifenActivity target, View source) {
    this.target = target;

    View view;
    // Field names and ids differ here, for example titleBar from mctb_title_bar and tv_record_num
    // from me_jifen_jf_num, so the id decides which view is bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.mctb_title_bar, "field 'titleBar'", MeComTitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.me_jifen_scroll, "field 'scrollView'", MyScrollView.class);
    target.tvBigTitle = Utils.findRequiredViewAsType(source, R.id.me_jifen_big_title, "field 'tvBigTitle'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.jf_listview, "field 'listView'", MyExpandableListView.class);
    target.signLayout = Utils.findRequiredViewAsType(source, R.id.me_jifen_qiandao_layout, "field 'signLayout'", LinearLayout.class);
    target.tv_record_num = Utils.findRequiredViewAsType(source, R.id.me_jifen_jf_num, "field 'tv_record_num'", TextView.class);
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.me_jifen_tv_des, "field 'tvDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_jifen_qiandao_btn, "field 'btnSign' and method 'goSign'");
    // btnSign is typed TextView, so castView only succeeds if the view at me_jifen_qiandao_btn is
    // a TextView or a subclass of it.
    target.btnSign = Utils.castView(view, R.id.me_jifen_qiandao_btn, "field 'btnSign'", TextView.class);
    btnSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goSign();
      }
    });
    // Even though no field stores this view, the lookup still throws if me_jifen_use_help is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.me_jifen_use_help, "method 'help'");
    useHelpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.help();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_jifen_get_jifen, "method 'showDialog'");
    getJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showDialog();
      }
    });
    view = Utils.findRequiredView(source, R.id.me_jifen_pay_jifen, "method 'payJifen'");
    payJifenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payJifen();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    Me_GetJifenActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is nulled first, so a second call fails at the check above.
    this.target = null;

    target.titleBar = null;
    target.scrollView = null;
    target.tvBigTitle = null;
    target.listView = null;
    target.signLayout = null;
    target.tv_record_num = null;
    target.tvDes = null;
    target.btnSign = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // capture the activity.
    btnSignView.setOnClickListener(null);
    btnSignView = null;
    useHelpView.setOnClickListener(null);
    useHelpView = null;
    getJifenView.setOnClickListener(null);
    getJifenView = null;
    payJifenView.setOnClickListener(null);
    payJifenView = null;
  }
}
