/*
 * Wires a MyFragment to its layout. The constructor looks up each view by id under source, stores
 * it in the matching fragment field, and attaches click handlers that call the fragment's methods.
 * A missing view or a view of the wrong type makes the constructor fail at once, and the exception
 * message names the field or method. unbind reverses all of this by nulling the fragment fields
 * and detaching every listener, and it may be called only once per binding.
 */
package com.dranolor.travel.ui.me;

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
import com.dranolor.travel.ui.view.MyFTitleBar;
import com.dranolor.travel.widgtes.MyScrollView;
import com.lzy.widget.CircleImageView;

/**
 * Holds the fragment between construction and unbind; unbind sets target to null, which is how it
 * detects a repeated call.
 */
public class MyFragment_ViewBinding implements Unbinder {
  private MyFragment target;

  /**
   * Each of these twenty fields holds a view that got a click listener in the constructor. They
   * exist only so unbind can clear those listeners, including on views the fragment has no field
   * for.
   */
  private View headerImageClickView;
  private View jiecaoNumClickView;
  private View signClickView;
  private View teamRecordClickView;
  private View unLoginClickView;
  private View passcodeClickView;
  private View buyedTravelClickView;
  private View getJifenClickView;
  private View spreadClickView;
  private View membersClickView;
  private View shitingClickView;
  private View downloadedClickView;
  private View loveClickView;
  private View playRecordClickView;
  private View passcodesClickView;
  private View buyListClickView;
  private View contactUsClickView;
  private View accountClickView;
  private View settingClickView;
  private View shareAppClickView;

  /**
   * Must run on the main thread because it reads the view hierarchy and sets listeners. Each id is
   * handled the same way: a required lookup, a cast into the fragment field if there is one, then
   * a debouncing listener. The first missing id stops binding, and the fields set before it stay
   * set.
   */
  @UiThread
  public MyFragment_ViewBinding(final MyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is not
    // of the given class; the quoted string is used only in that message.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.me_fragment_titlebar, "field 'titleBar'", MyFTitleBar.class);
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.globalScrollView, "field 'mScrollView'", MyScrollView.class);
    // A view that is both a field and a click target is looked up once. castView then checks its
    // type for the field, and the same reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.headerImageView, "field 'headerImageView' and method 'login'");
    target.headerImageView = Utils.castView(view, R.id.headerImageView, "field 'headerImageView'", CircleImageView.class);
    headerImageClickView = view;
    // DebouncingOnClickListener runs doClick only while a shared enabled flag is set. It clears
    // the flag and posts the reset to the main thread, so a second tap on this or any other
    // debounced view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is final and captured here, so the view keeps the fragment reachable through this
        // listener until unbind removes it.
        target.login();
      }
    });
    target.nickNameLayout = Utils.findRequiredViewAsType(source, R.id.nicknameLayout, "field 'nickNameLayout'", LinearLayout.class);
    target.nicknameTextView = Utils.findRequiredViewAsType(source, R.id.nicknameTextView, "field 'nicknameTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.jiecaoNumTextView, "field 'jiecaoNumTextView' and method 'accountMoney'");
    target.jiecaoNumTextView = Utils.castView(view, R.id.jiecaoNumTextView, "field 'jiecaoNumTextView'", TextView.class);
    jiecaoNumClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.accountMoney();
      }
    });
    target.jifenNumText = Utils.findRequiredViewAsType(source, R.id.me_tv_jifen_num, "field 'jifenNumText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign, "field 'signBtn' and method 'sign'");
    target.signBtn = Utils.castView(view, R.id.btn_sign, "field 'signBtn'", TextView.class);
    signClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sign();
      }
    });
    view = Utils.findRequiredView(source, R.id.teamRecordLayout, "field 'teamRecordLayout' and method 'goTeamRecord'");
    target.teamRecordLayout = Utils.castView(view, R.id.teamRecordLayout, "field 'teamRecordLayout'", RelativeLayout.class);
    teamRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goTeamRecord();
      }
    });
    target.openVipLayout = Utils.findRequiredViewAsType(source, R.id.me_open_vip_tag, "field 'openVipLayout'", TextView.class);
    view = Utils.findRequiredView(source, R.id.me_unLogin_layout, "field 'unLoginLayout' and method 'goLogin'");
    target.unLoginLayout = Utils.castView(view, R.id.me_unLogin_layout, "field 'unLoginLayout'", LinearLayout.class);
    unLoginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goLogin();
      }
    });
    target.tvUnLogin = Utils.findRequiredViewAsType(source, R.id.me_unLogin, "field 'tvUnLogin'", TextView.class);
    target.vipEndTime = Utils.findRequiredViewAsType(source, R.id.vip_end_time, "field 'vipEndTime'", TextView.class);
    // The id passcodeLayout calls passcodes(), while the separate id passcodesLayout further down
    // calls passcode(). Singular and plural are swapped between id and method, so check which id a
    // change targets.
    view = Utils.findRequiredView(source, R.id.passcodeLayout, "field 'passcodeLayout' and method 'passcodes'");
    target.passcodeLayout = Utils.castView(view, R.id.passcodeLayout, "field 'passcodeLayout'", LinearLayout.class);
    passcodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passcodes();
      }
    });
    // line and line1 are bound as plain View with no cast, so any view type at those ids is
    // accepted.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    view = Utils.findRequiredView(source, R.id.item_buyed_travel, "field 'item_buyed_travel' and method 'buyedTravel'");
    target.item_buyed_travel = Utils.castView(view, R.id.item_buyed_travel, "field 'item_buyed_travel'", LinearLayout.class);
    buyedTravelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyedTravel();
      }
    });
    // From here on, views only get a click listener. The fragment has no field for them, so only
    // the local click field keeps a reference.
    view = Utils.findRequiredView(source, R.id.me_get_jifen_layout, "method 'getJifen'");
    getJifenClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getJifen();
      }
    });
    view = Utils.findRequiredView(source, R.id.mySpreadLayout, "method 'spread'");
    spreadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spread();
      }
    });
    view = Utils.findRequiredView(source, R.id.memberLayout, "method 'members'");
    membersClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.members();
      }
    });
    view = Utils.findRequiredView(source, R.id.shitingLayout, "method 'shiting'");
    shitingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shiting();
      }
    });
    view = Utils.findRequiredView(source, R.id.downloadLayout, "method 'downloaded'");
    downloadedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloaded();
      }
    });
    view = Utils.findRequiredView(source, R.id.loveLayout, "method 'love'");
    loveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.love();
      }
    });
    // playRecordLayout here is a method called on the fragment; no field of that name is bound.
    view = Utils.findRequiredView(source, R.id.playRecordLayout, "method 'playRecordLayout'");
    playRecordClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.playRecordLayout();
      }
    });
    // Counterpart of passcodeLayout above: a different id with the singular handler.
    view = Utils.findRequiredView(source, R.id.passcodesLayout, "method 'passcode'");
    passcodesClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.passcode();
      }
    });
    view = Utils.findRequiredView(source, R.id.buyListLayout, "method 'buyList'");
    buyListClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buyList();
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_us, "method 'toContactUs'");
    contactUsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toContactUs();
      }
    });
    view = Utils.findRequiredView(source, R.id.accountLayout, "method 'account'");
    accountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.account();
      }
    });
    view = Utils.findRequiredView(source, R.id.settingLayout, "method 'setting'");
    settingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setting();
      }
    });
    view = Utils.findRequiredView(source, R.id.shareAppLayout, "method 'shareAppLayout'");
    shareAppClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareAppLayout();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the seventeen fragment fields set in the constructor are cleared; the thirteen
    // click-only views were never stored on the fragment.
    target.titleBar = null;
    target.mScrollView = null;
    target.headerImageView = null;
    target.nickNameLayout = null;
    target.nicknameTextView = null;
    target.jiecaoNumTextView = null;
    target.jifenNumText = null;
    target.signBtn = null;
    target.teamRecordLayout = null;
    target.openVipLayout = null;
    target.unLoginLayout = null;
    target.tvUnLogin = null;
    target.vipEndTime = null;
    target.passcodeLayout = null;
    target.line = null;
    target.line1 = null;
    target.item_buyed_travel = null;

    // Removing each listener drops the view's link to the anonymous listener, and through it to
    // the fragment. None of these fields can be null here, because the constructor either set all
    // twenty or threw.
    headerImageClickView.setOnClickListener(null);
    headerImageClickView = null;
    jiecaoNumClickView.setOnClickListener(null);
    jiecaoNumClickView = null;
    signClickView.setOnClickListener(null);
    signClickView = null;
    teamRecordClickView.setOnClickListener(null);
    teamRecordClickView = null;
    unLoginClickView.setOnClickListener(null);
    unLoginClickView = null;
    passcodeClickView.setOnClickListener(null);
    passcodeClickView = null;
    buyedTravelClickView.setOnClickListener(null);
    buyedTravelClickView = null;
    getJifenClickView.setOnClickListener(null);
    getJifenClickView = null;
    spreadClickView.setOnClickListener(null);
    spreadClickView = null;
    membersClickView.setOnClickListener(null);
    membersClickView = null;
    shitingClickView.setOnClickListener(null);
    shitingClickView = null;
    downloadedClickView.setOnClickListener(null);
    downloadedClickView = null;
    loveClickView.setOnClickListener(null);
    loveClickView = null;
    playRecordClickView.setOnClickListener(null);
    playRecordClickView = null;
    passcodesClickView.setOnClickListener(null);
    passcodesClickView = null;
    buyListClickView.setOnClickListener(null);
    buyListClickView = null;
    contactUsClickView.setOnClickListener(null);
    contactUsClickView = null;
    accountClickView.setOnClickListener(null);
    accountClickView = null;
    settingClickView.setOnClickListener(null);
    settingClickView = null;
    shareAppClickView.setOnClickListener(null);
    shareAppClickView = null;
  }
}
