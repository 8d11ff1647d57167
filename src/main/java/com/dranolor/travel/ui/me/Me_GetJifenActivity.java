/*
 * Shows the user's points balance and their points records grouped by month in an expandable list,
 * and offers sign-in, filtering, invitations and a points market. initView wires the filter sheet,
 * the scroll-driven title fade and the docking month header, then requests the balance
 * (getJiFenByToken) and the records (loadData). Records from the server reach initData, which
 * sorts them, buckets them by month, totals earned and spent points per bucket and hands the keys
 * and grouped lists to the adapter. Bucketing compares against curMonth and startYear, which
 * onResume sets; both stay zero until it runs. Each network call is added to
 * mCompositeSubscription and updates views on the main thread.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.BottomSheetBehavior;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.JiFenListKey;
import com.dranolor.travel.data.pojo.JiFenRecord;
import com.dranolor.travel.data.pojo.RecordList;
import com.dranolor.travel.data.pojo.RecordMarket;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SignResult;
import com.dranolor.travel.data.pojo.UJjCoin;
import com.dranolor.travel.ui.adapter.JifenRecordAdapter;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.view.MeComTitleBar;
import com.dranolor.travel.ui.view.MyExpandableListView;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DateUtils;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.MyScrollView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;

import rx.Subscription;
import rx.functions.Action1;

@SupportSwipeBack
public class Me_GetJifenActivity extends TopBaseActivity {

    @BindView(R.id.mctb_title_bar)
    MeComTitleBar titleBar;
    /**
     * Record state codes as returned by JiFenRecord.getState(); the filter sheet passes them to
     * selectFromUser, and initData counts state 5 as spent points.
     */
    private static final int EXCHANHE_GOODS = 5;
    private static final int INVITE_TRY = 2;
    private static final int INVITE_JOIN = 3;

    public static String RECORD_NUM = "record_num";
    private JifenRecordAdapter adapter;
    @BindView(R.id.me_jifen_scroll)
    MyScrollView scrollView;
    @BindView(R.id.me_jifen_jf_num)
    TextView tv_record_num;
    @BindView(R.id.me_jifen_qiandao_btn)
    TextView btnSign;
    @BindView(R.id.me_jifen_qiandao_layout)
    LinearLayout signLayout;
    @BindView(R.id.me_jifen_big_title)
    TextView tvBigTitle;
    @BindView(R.id.me_jifen_tv_des)
    TextView tvDes;
    private int recordNum;
    @BindView(R.id.jf_listview)
    MyExpandableListView listView;
    /**
     * Static month keys and per-month record lists; initData builds its own local maps and does
     * not touch these.
     */
    public static ArrayList<JiFenListKey> jfListKeys = new ArrayList<>();
    public static HashMap<JiFenListKey, ArrayList<JiFenRecord>> jfListValues = new HashMap<>();
    private int curMonth;
    private long startYear;
    /**
     * Copy of the first non-empty record list loaded, kept so the filter can always search the
     * full list rather than a previous filter result.
     */
    private ArrayList<JiFenRecord> mData = new ArrayList<>();

    /**
     * Puts the balance into the intent under RECORD_NUM before starting the activity.
     */
    public static void start(Context mContext, int record_num) {
        Intent starter = new Intent(mContext, Me_GetJifenActivity.class);
        starter.putExtra(RECORD_NUM, record_num);
        mContext.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_get_jifen;
    }



    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        titleBar.setTitleVisiable(false);
        titleBar.setTitleTxt("我的积分");
        titleBar.setRightBtnText("筛选");
        // The right title button opens a bottom sheet whose three options filter the list by
        // record state and then close the sheet.
        titleBar.setRightBtnClickListener(v -> {

            BottomSheetDialog bsd = new BottomSheetDialog(titleBar.getContext());
            View view = LayoutInflater.from(v.getContext()).inflate(R.layout.choose_style, null);
            view.findViewById(R.id.invite_try).setOnClickListener(v1 -> {
                selectFromUser(INVITE_TRY);
                bsd.dismiss();
            });
            view.findViewById(R.id.invite_come).setOnClickListener(v1 -> {
                selectFromUser(INVITE_JOIN);
                bsd.dismiss();
            });
            view.findViewById(R.id.exchange_thing).setOnClickListener(v1 -> {
                selectFromUser(EXCHANHE_GOODS);
                bsd.dismiss();
            });
            view.findViewById(R.id.tv_select_cancel).setOnClickListener(view1 -> bsd.dismiss());
            bsd.setContentView(view);
            bsd.show();
        });
        tvBigTitle.setFocusable(true);
        tvBigTitle.setFocusableInTouchMode(true);
        tvBigTitle.requestFocus();
        tvDes.setSelected(true);
        getJiFenByToken();
        tvDes.setVisibility(View.GONE);
        if (recordNum == 0) {
            tvDes.setText("");
        }
        // Fades between the large title and the title bar text as the page scrolls. The threshold
        // is a third of the screen width, truncated to a whole number; for a width of 1080 it is
        // 360, so scrolling to t = 100 gives a ratio of about 0.28 and shows the small title. Past
        // the threshold no call is made, so the last state stays.
        scrollView.setScrollViewListener((scrollView, l, t, oldl, oldt) -> {

            float i = (int) (App.sWidth / 3.f);
            int i1 = t - oldt;
            Logger.t(TAG_LOG).d("test  " + i1);
            if (t > 0 && (t < i)) {
                if (t <= i) {
                    headerBarAlpha(t / i);
                }
            } else if (t == 0) {
                headerBarAlpha(0.f);
            }
        });
        listView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Returning false leaves the click unhandled, so ExpandableListView still expands and
        // collapses the group normally.
        listView.setOnGroupClickListener((parent, v, groupPosition, id) -> false);
        listView.setAdapter(adapter = new JifenRecordAdapter(this, listView));
        View headerView = getLayoutInflater().inflate(R.layout.me_jf_record_title, listView, false);
        listView.setDockingHeader(headerView);
        // Fills the docking header for the group at the top: the month label, and the earned and
        // spent totals, hiding the one that is zero along with the separator. payMoney is already
        // negative, so it is shown without adding a sign.
        listView.setHeaderUpDateListener((headerView14, groupPosition, expanded) -> {
            TextView tvMonth = (TextView) headerView14.findViewById(R.id.jf_list_group_month);
            TextView tvGetJf = (TextView) headerView14.findViewById(R.id.jf_list_group_getJf);
            TextView tvPayJf = (TextView) headerView14.findViewById(R.id.jf_list_group_payJf);
            TextView tvSplit = (TextView) headerView14.findViewById(R.id.jf_list_group_split);
            JiFenListKey jflk = (JiFenListKey) adapter.getGroup(groupPosition);
            if (jflk != null) {
                tvMonth.setText(jflk.month);
                tvSplit.setVisibility(View.VISIBLE);
                tvGetJf.setVisibility(View.VISIBLE);
                tvPayJf.setVisibility(View.VISIBLE);
                if (jflk.payMoney != 0 && jflk.getMoney != 0) {
                    tvGetJf.setText("+" + String.valueOf(jflk.getMoney));
                    tvPayJf.setText(String.valueOf(jflk.payMoney));
                }
                if (jflk.payMoney != 0 && jflk.getMoney == 0) {
                    tvPayJf.setText(String.valueOf(jflk.payMoney));
                    tvGetJf.setVisibility(View.GONE);
                    tvSplit.setVisibility(View.GONE);
                }
                if (jflk.payMoney == 0 && jflk.getMoney != 0) {
                    tvGetJf.setText("+" + String.valueOf(jflk.getMoney));
                    tvPayJf.setVisibility(View.GONE);
                    tvSplit.setVisibility(View.GONE);
                }
            }
        });
        loadData();
    }

    /**
     * Asks the server for the current balance and writes it into the balance view only when the
     * response is ok and carries data; errors are only logged.
     */
    private void getJiFenByToken() {
        Subscription subscribe = RestApi.getNewInstance().getApiService()
                .getUserJjCoin(UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(jjCoin -> {
                    if (jjCoin.isOk() && (jjCoin.getData() != null)) {
                        UJjCoin uJjCoin = jjCoin.getData();
                        tv_record_num.setText(String.valueOf(uJjCoin.getJjcoin()));
                    }
                }, throwable -> {
                    CLog.e("czj", "   _____error:" + throwable.getMessage());
                });
        mCompositeSubscription.add(subscribe);
    }

    @Override
    public void onResume() {
        super.onResume();
        long curTime = System.currentTimeMillis();
        curMonth = Integer.valueOf(DateUtils.getFromat("MM", curTime / 1000));
        startYear = DateUtils.getYearStartMillis() / 1000;
    }

    @OnClick(R.id.me_jifen_qiandao_btn)
    public void goSign() {
        gotoSign_V2();
    }

    /**
     * Older sign-in call: on success it hides the sign-in row, shows recordNum plus the points
     * from the returned record, and reloads the records.
     */
    private void gotoSign() {
        Subscription goSign = RestApi.getInstance().getApiService()
                .gotoSign(UserManager.getToken(), String.valueOf(R.id.state))
                .compose(RxSchedulers.io_main())
                .subscribe(signResponseWrap -> {
                    if (signResponseWrap.isOk()) {
                        SignResult.JjcoinRecordBean jjcoinRecord = signResponseWrap.getData().getJjcoinRecord();
                        if (jjcoinRecord != null) {
                            toast("签到成功，积分+2");
                            signLayout.setVisibility(View.GONE);
                            tv_record_num.setText(String.valueOf(recordNum + jjcoinRecord.getGetjjcoin()));
                            loadData();
                        }
                    }
                }, throwable -> {
                    Logger.e(throwable, "gotoSign");
                });
        mCompositeSubscription.add(goSign);
    }

    private void gotoSign_V2() {
        Subscription gotoSign_v2 = RestApi.getNewInstance().getApiService()
                .gotoSign_V2(UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(signResult -> {
                    // On success the sign-in row is hidden and both balance and records are
                    // fetched again; on failure the server's message is shown, or a default text
                    // when it is empty.
                    if (signResult.isOk() && (signResult.getData() != null)) {
                        toast("签到成功，积分+2");
                        signLayout.setVisibility(View.GONE);
                        // Unlike gotoSign, this reloads the balance from the server instead of
                        // adding the sign-in record's value to recordNum.
                        getJiFenByToken();
                        loadData();
                    } else {
                        String msg = signResult.getMsg();
                        if (TextUtils.isEmpty(msg)) {
                            msg = "签到失败啦";
                        }
                        toast(msg);
                    }
                }, throwable -> {
                    Logger.e(throwable, "gotoSign_V2");
                });
        mCompositeSubscription.add(gotoSign_v2);
    }

    /**
     * 从用户端筛选
     */
    private void selectFromUser(int selectType) {
        // Keeps only records whose state equals selectType. When nothing matches, initData is not
        // called and the list keeps what it showed before.
        if (mData != null) {
            ArrayList<JiFenRecord> selectList = new ArrayList<>();
            for (JiFenRecord jiFenRecord : mData) {
                if (jiFenRecord.getState() == selectType) {
                    selectList.add(jiFenRecord);
                }
            }
            if (selectList.size() != 0) {
                initData(selectList);
            }
        }
    }

    /**
     * Ratios above 0.2 show the small title and fade the large one out; anything else reverses it.
     * Each call starts a new one-second alpha animation.
     */
    private void headerBarAlpha(float paramFloat) {
        if (paramFloat > 0.2f) {
            titleBar.setTitleVisiable(true);
            tvBigTitle.animate().alpha(0).setDuration(1000).start();
        } else {
            titleBar.setTitleVisiable(false);
            tvBigTitle.animate().alpha(1).setDuration(1000).start();
        }
    }

    private void loadData() {
        getJFRecord_V2();
    }

    private void getJFRecord() {
        // Older record request using the new-thread scheduler; errors are ignored.
        Subscription subscription = RestApi.getInstance().getApiService()
                .getJFRecord(UserManager.getToken())
                .compose(RxSchedulers.newThread_main()).subscribe(new Action1<ResponseWrap<RecordList>>() {
                    @Override
                    public void call(ResponseWrap<RecordList> recordListResponseWrap) {
                        if (recordListResponseWrap.isOk()) {
                            initData(recordListResponseWrap.data.retJjcoinRecords);
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void getJFRecord_V2() {
        Subscription subscribe = RestApi.getNewInstance().getApiService()
                .getJFRecord_V2(UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(jFRecord -> {
                    // A failed response or missing data is passed on as null, which initData
                    // treats as "no records" and only shows the sign-in row. Network errors are
                    // swallowed and change nothing.
                    if (jFRecord.isOk() && jFRecord.getData()!=null) {
                        initData(jFRecord.getData().getJjcoinRecords());
                    } else {
                        initData(null);
                    }
                }, throwable -> {

                });
        mCompositeSubscription.add(subscribe);
    }

    private void initData(ArrayList<JiFenRecord> data) {
        // Null leaves the list as it was and only shows the sign-in row.
        if (data == null) {
            signLayout.setVisibility(View.VISIBLE);
        } else {
            // mData is filled only while it is empty, so filtered lists passed in later never
            // replace the full list.
            if (mData != null && mData.size() == 0) {
                mData.addAll(data);
            }
            // Sorts by JiFenRecord's own ordering, then reverses it. This sorts the list that was
            // passed in, so the filter's list is sorted too.
            Collections.sort(data);
            Collections.reverse(data);
            ArrayList<JiFenListKey> _recordKeys = new ArrayList<>();
            ArrayList<Integer> monInt = new ArrayList<>();
            HashMap<JiFenListKey, ArrayList<JiFenRecord>> _recordValues = new HashMap<>();
            // First pass collects distinct month keys in order of first appearance. A record dated
            // in the current month and after the start of this year gets key 0; any other record
            // gets its year and month as a yyyyMM number, so the same month of an earlier year
            // stays separate from this month.
            for (JiFenRecord jfr : data) {
                long cTime = jfr.getCtime();
                String monthFormat = DateUtils.getFromat("MM", cTime);
                int intMonth = Integer.parseInt(monthFormat);
                int mi;
                // 0 marks the current month of this year
                if ((intMonth == curMonth) && (cTime > startYear)) {
                    mi = 0;
                } else {
                    mi = Integer.parseInt(DateUtils.getFromat("yyyyMM", cTime));
                }
                if (!monInt.contains(mi)) {
                    monInt.add(mi);
                }
                CLog.d("czj", "recordMonth:" + intMonth + "今年起始时间:" + startYear);
            }
            // The sign-in row is visible unless some record falls in the current month's bucket,
            // which hides it again below.
            signLayout.setVisibility(View.VISIBLE);
            for (Integer months : monInt) {
                if (months == 0) {
                    signLayout.setVisibility(View.GONE);
                }
                // One key object per month bucket; its label and totals are filled in while its
                // records are collected.
                JiFenListKey jflk = new JiFenListKey();
                // Matching here uses the same bucket key as above: 0 for the current month of this
                // year, otherwise the record's year and month.
                for (JiFenRecord jfr : data
                        ) {
                    long dataTime = jfr.getCtime();
                    int dataMon = Integer.valueOf(DateUtils.getFromat("MM", dataTime));
                    int dataKey = ((dataMon == curMonth) && (dataTime > startYear)) ? 0 : Integer.parseInt(DateUtils.getFromat("yyyyMM", dataTime));
                    if (months == dataKey) {
                        if (months == 0) {
                            jflk.month = ("本月");
                        } else {
                            jflk.month = (DateUtils.getFromat("yyyy-MM", jfr.getCtime()));
                        }
                        // states 1-4 earn points, state 5 spends them
                        switch (jfr.getState()) {
                            case 1:
                            case 2:
                            case 3:
                            case 4:
                                jflk.getMoney += jfr.getGetjjcoin();
                                break;
                            case 5:
                                jflk.payMoney -= jfr.getGetjjcoin();
                                break;
                        }
                        // Creates the month's list the first time one of its records is found,
                        // then appends to it.
                        ArrayList<JiFenRecord> jifenR = _recordValues.get(jflk);
                        if (jifenR == null) {
                            jifenR = new ArrayList<>();
                            _recordValues.put(jflk, jifenR);
                        }
                        jifenR.add(jfr);
                    }
                }
                if (!_recordKeys.contains(jflk)) {
                    _recordKeys.add(jflk);
                }
            }
            // The adapter receives keys in the order collected and the map of records per key;
            // expanding every group afterwards shows all records without tapping the months.
            adapter.setData(_recordKeys, _recordValues);
            for (int j = 0; j < adapter.getGroupCount(); j++)
                listView.expandGroup(j);
        }

    }

    @OnClick(R.id.me_jifen_help)
    public void help() {
        // Opens the points help page in a web view without the share option.
        WebViewActivity.startWebActivityWithOutShare(Me_GetJifenActivity.this, "积分使用帮助", "http://help.example/app/agreement_zqgz.html");
    }

    @OnClick(R.id.me_jifen_invite_other)
    public void showDialog() {
        BottomSheetDialog dialog = new BottomSheetDialog(Me_GetJifenActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.show_dialog, null);
        view.findViewById(R.id.get_record_dlg_btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.get_record_dlg_invite_try).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both invite options first require login; the mode passed to Me_InvitateActivity
                // is 0 for the trial invite and 1 for the join invite.
                UserManager.getInstance().isLogin(mActivity, () -> Me_InvitateActivity.start(mActivity, 0));
            }
        });
        view.findViewById(R.id.get_record_dlg_invite_join).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserManager.getInstance().isLogin(mActivity, () -> Me_InvitateActivity.start(mActivity, 1));
            }
        });
        dialog.setContentView(view);
        ((BottomSheetBehavior) BottomSheetBehavior.from((View) view.getParent())).setState(BottomSheetBehavior.STATE_EXPANDED);
        dialog.show();

    }

    @OnClick(R.id.me_jifen_buy)
    public void payJifen() {
        // Sends the token, user id and the balance text currently displayed to the market request.
        Subscription subscription = RestApi.getInstance().getApiService()
                .goRecordMarket(UserManager.getToken(), UserManager.getInstance().getUserInfo().getUser_id(), tv_record_num.getText().toString())
                .compose(RxSchedulers.newThread_main()).subscribe(new Action1<ResponseWrap<RecordMarket>>() {
                    @Override
                    public void call(ResponseWrap<RecordMarket> recordListResponseWrap) {
                        // On success the market URL opens in a simple web view only when it is
                        // non-empty; otherwise the server's description is shown in a bottom sheet
                        // with an OK button. Errors are ignored.
                        if (recordListResponseWrap.isOk()) {
                            if (!TextUtils.isEmpty(recordListResponseWrap.data.jjcoinMarketURL) && recordListResponseWrap.data.jjcoinMarketURL != null)
                                WebViewActivity.startSimpleViewActiivty(Me_GetJifenActivity.this, "积分商城", recordListResponseWrap.data.jjcoinMarketURL);
                        } else {
                            BottomSheetDialog dialog = new BottomSheetDialog(Me_GetJifenActivity.this);
                            View view = LayoutInflater.from(Me_GetJifenActivity.this).inflate(R.layout.show_toast, null);
                            view.findViewById(R.id.ok).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                            ((TextView) view.findViewById(R.id.tv_show_des)).setText(recordListResponseWrap.getDes());
                            dialog.setContentView(view);
                            dialog.show();
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

}
