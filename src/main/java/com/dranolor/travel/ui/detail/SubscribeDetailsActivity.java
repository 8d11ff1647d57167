/*
 * Shows the detail screen for one subscription column. The column comes from the launching intent,
 * and its id is used to load the detail, which fills the price, content, title and share text. The
 * screen then offers either try-read and buy, or a single open button. initView reads the intent,
 * builds the error view with a retry that reloads, and fades the header as the page scrolls. It
 * also listens on two RxManager keys: one reloads after a true flag, the other buys right after a
 * top-up. Buying checks login and balance before opening the purchase screen with a one-year
 * period text.
 */
package com.dranolor.travel.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.RxBus;
import com.base.RxManager;
import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.PushInfo;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SpecailColumnDetail;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.buy.BuyActivity;
import com.dranolor.travel.ui.dialog.CShareDialog;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.me.Me_JieCaoListActivity;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.subscribe.TryReadSubscribeListActivity;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.DeviceUtils;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.MyScrollView;
import com.dranolor.travel.widgtes.SubscDetailContentView;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.Calendar;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 专栏详情
 */
@SupportSwipeBack
public class SubscribeDetailsActivity extends TopPlayBaseActivity {

    /**
     * sData is both the intent extra key shared by start and initView and the RxManager event key
     * whose Boolean payload triggers a reload.
     */
    public static String sData = "DATA";
    /**
     * TAG is the RxManager event key for a finished top-up; its handler unregisters it from RxBus
     * after the first event.
     */
    public static String TAG = "SDetailsActivity";

    /**
     * Column read from the intent in initView. Its id drives the detail request, try-read, share
     * and buy. initView finishes the activity when it is null, so later methods assume it is set.
     */
    private NewSpecialColumnBean mSubscribe;
    /**
     * Price of the column from the last successful detail load, or 0 when the response has no
     * Android price. buy compares it with the balance, and gotoBuy passes it to BuyActivity. It
     * stays 0 until a load succeeds.
     */
    private int specialPrice;

    @BindView(R.id.alpha_control_view)
    RelativeLayout alphaControlView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_back_btn)
    ImageView ivBackBtn;
    @BindView(R.id.title_line_view)
    View titleLineView;
    @BindView(R.id.title_bar)
    RelativeLayout titleBar;
    @BindView(R.id.sv_subscribe)
    MyScrollView svSubscribe;
    @BindView(R.id.subsc_detail_content_view)
    SubscDetailContentView subscDetailContentView;
    @BindView(R.id.errorLayout)
    View errorLayout;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.shareImageView)
    ImageView shareImageView;
    @BindView(R.id.playerImageView)
    ImageView playerImageView;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.player_btn)
    LinearLayout playerBtn;
    @BindView(R.id.playerLayout)
    RelativeLayout playerLayout;

    /**
     * 试读
     */
    @BindView(R.id.subscribe_try_read_btn)
    TextView subscribeTryReadBtn;
    /**
     * 购买按钮
     */
    @BindView(R.id.subscribe_buy_btn)
    TextView subscribeBuyBtn;
    /**
     * 已经购买或免费的时候显示控件
     */
    @BindView(R.id.openButton)
    Button openBtn;
    /**
     * 普通情况下
     */
    @BindView(R.id.btnsLayout)
    View btnsLayout;

    /**
     * 错误提示
     */
    private ErrorViewManager errorViewManager;

    @Override
    protected int getLayoutId() {
        return R.layout.subscribe_details_view;
    }

    /**
     * 跳转专栏详情
     *
     * @param context
     * @param subscribe
     */
    public static void start(Context context, NewSpecialColumnBean subscribe) {
        // The column travels as an extra under sData, and initView casts it back with
        // getSerializableExtra.
        Intent starter = new Intent(context, SubscribeDetailsActivity.class);
        starter.putExtra(sData, subscribe);
        context.startActivity(starter);
    }

    @Override
    public void initView() {
        // Mode 2 is the same one headerBarAlpha uses at or below alpha 0.5, which matches the
        // transparent header at scroll 0.
        startGifBlackOrWhite(2);
        mSubscribe = (NewSpecialColumnBean) getIntent().getSerializableExtra(sData);
        // Without a column there is no id to load. The return also skips creating errorViewManager
        // and registering the listeners.
        if (mSubscribe == null) {
            finish();
            return;
        }
        // errorViewManager must exist before initData runs, because initData calls showLoadingView
        // on it. A tap on the error view retries through initData.
        errorViewManager = new ErrorViewManager(errorLayout, subscDetailContentView, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                initData();
            }
        });
        initData();
        headerBarAlpha(0);
        svSubscribe.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int l, int t, int oldl, int oldt) {
                // The fade spans half the screen width. With App.sWidth of 1080, halfWidth is 540,
                // so t = 270 gives alpha 0.5 and t = 405 gives 0.75. The int cast drops the half
                // of an odd width: 1081 also gives 540.
                float halfWidth = (int) (App.sWidth / 2F);
                int dy = t - oldt;
                Logger.t(TAG_LOG).d("test  " + dy);
                // Once t reaches halfWidth or more, no call is made and the header keeps the alpha
                // last set. Only t == 0 resets it to fully transparent.
                if (t > 0 && t < halfWidth) {
                    if (t <= halfWidth) {
                        headerBarAlpha(((float) t) / halfWidth);

                    }
                } else if (t == 0) {
                    headerBarAlpha(0);

                }
            }
        });

        // The payload is cast to boolean, so events on this key must carry a Boolean. True clears
        // the loaded article list in the content view and reloads the detail.
        RxManager.getInstance().on(sData, new Action1<Object>() {
            @Override
            public void call(Object isSuccess) {
                if ((boolean) isSuccess) {
                    subscDetailContentView.clearColumnArticls();
                    initData();
                }
            }
        });
        // Top-up flow: buy sends users with too low a balance to the top-up list. An event on TAG
        // brings them straight to the purchase screen at the current specialPrice, without a
        // second tap.
        RxManager.getInstance().on(TAG, new Action1() {
            @Override
            public void call(Object action) {
                CLog.d("czj", "充值成功，自动购买....");
                // 订阅结束，需要手动注销
                RxBus.$().unregister(TAG);
                // 充值成功，迅速购买
                gotoBuy();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Each load first shows the loading view. getDetail_V2 later either dismisses it or replaces
     * it with the data error view.
     */
    final void initData() {
        errorViewManager.showLoadingView();
        getDetail_V2();
    }

    /**
     * Requests the detail by the plain column id and the user id, or an empty string when logged
     * out. Unlike getDetail_V2, it does not check isOk and does not build shareMsg.
     */
    private void getDetail() {
        Subscription subscribe = RestApi.getV1Service().getApiService().getSubscribeDetailById(String.valueOf(mSubscribe.getId()), UserManager.isLogin() ? UserManager.getInstance().getUserInfo().getUser_id() : "")
                .compose(RxSchedulers.<ResponseWrap<SubscibeDetail>>newThread_main())
                .subscribe(new Action1<ResponseWrap<SubscibeDetail>>() {
                    @Override
                    public void call(final ResponseWrap<SubscibeDetail> response) {
                        if (response.data != null) {
                            errorViewManager.dismissErrorView();
                            // A null Android price is shown as 0 and sets specialPrice to 0, so
                            // buy then needs no balance.
                            if (response.getData().getAndroid_price() != null) {
                                subscribeBuyBtn.setText(App.getStr(R.string.subscribe_price, response.getData().getAndroid_price() + "今币", response.getData().getPrice_unit()));
                                specialPrice = response.getData().getAndroid_price();
                            } else {
                                subscribeBuyBtn.setText(App.getStr(R.string.subscribe_price, "0今币", response.getData().getPrice_unit()));
                                specialPrice = 0;
                            }
                            subscDetailContentView.fillData(response.getData());
                            String item_title;
                            if (response.getData().getContent() == null) {
                                item_title = getString(R.string.item_title);
                            } else if (response.getData().getContent().equals("")) {
                                item_title = getString(R.string.item_title);
                            } else {
                                item_title = response.getData().getContent();
                            }
                            title.setText(response.getData().getName());
                            if (response.getData().expiredata != null) {
                                toast(response.getData().expiredata);
                            }

                            //已经订阅的样式
                            if (!TextUtils.isEmpty(response.getData().order_id) || (response.getData().getPrice() != null && response.getData().getPrice() == 0)) {
                                openBtn.setVisibility(View.VISIBLE);
                                btnsLayout.setVisibility(View.GONE);
                                openBtn.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Builds a fresh bean from six fields of the response
                                        // rather than passing mSubscribe, so the articles screen
                                        // gets the values just returned by the server.
                                        NewSpecialColumnBean subs = new NewSpecialColumnBean();
                                        subs.setId(response.getData().getId());
                                        subs.setName(response.getData().getName());
                                        subs.setContent(response.getData().getContent());
                                        subs.setImage_url(response.getData().getImage_url());
                                        subs.setPerson_info(response.getData().getPerson_info());
                                        subs.setSubscribe_count(response.getData().getSubscribe_count());
                                        SubscribeArticlesActivity.start(SubscribeDetailsActivity.this, subs);
                                    }
                                });
                            }

                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        errorViewManager.showDataErrorView();
                    }
                });
        // Kept in mCompositeSubscription from the base activity, together with the activity's
        // other subscriptions.
        mCompositeSubscription.add(subscribe);
    }

    /**
     * Null until getDetail_V2 succeeds, and share returns early while it is null. Only the
     * callbacks started by share set its url.
     */
    private ShareMsg shareMsg;

    /**
     * Loads the column detail, fills the price, content, title and share text, and switches to the
     * "open" button when the column is already ordered or costs 0. If the response is not ok or
     * has no data, or the stream errors, the data error view is shown.
     */
    private void getDetail_V2() {
        // The column id is encoded with SunWuKongEncryptionUtil.Encryption(72, ...) before it is
        // sent, the same call the share url uses for ids. The user is identified by token rather
        // than by user id.
        String encryption_id = SunWuKongEncryptionUtil.Encryption(72, mSubscribe.getId());
        Subscription subscription = RestApi.getNewInstance().getApiService().getSubscribeDetailById_V2(encryption_id, UserManager.getToken())
                .compose(RxSchedulers.<ResponseWrap<SpecailColumnDetail>>io_main())
                .subscribe(new Action1<ResponseWrap<SpecailColumnDetail>>() {
                    @Override
                    public void call(ResponseWrap<SpecailColumnDetail> detailInfo) {
                        // A false isOk and a missing data object both end in the error view, so
                        // past this point getData is non-null.
                        if (!detailInfo.isOk() || detailInfo.data == null) {
                            errorViewManager.showDataErrorView();
                            return;
                        }

                        final SubscibeDetail response = detailInfo.getData().getSpecialDetail();
                        errorViewManager.dismissErrorView();
                        if (response.getAndroid_price() != null) {
                            subscribeBuyBtn.setText(App.getStr(R.string.subscribe_price, response.getAndroid_price() + "今币", response.getPrice_unit()));
                            specialPrice = response.getAndroid_price();
                        } else {
                            subscribeBuyBtn.setText(App.getStr(R.string.subscribe_price, "0今币", response.getPrice_unit()));
                            specialPrice = 0;
                        }
                        subscDetailContentView.fillData(response);
                        shareMsg = new ShareMsg();
                        // Both null and empty content fall back to the item_title string resource,
                        // so the share description is never blank content. StringUtils.safe is
                        // then applied before it is stored.
                        String item_title;
                        if (response.getContent() == null) {
                            item_title = getString(R.string.item_title);
                        } else if (response.getContent().equals("")) {
                            item_title = getString(R.string.item_title);
                        } else {
                            item_title = response.getContent();
                        }
                        title.setText(response.getName());
                        shareMsg.desc = StringUtils.safe(item_title);
                        shareMsg.title = response.getName();
                        shareMsg.img_url = response.getImage_url();


                        // When present, expiredata is toasted on every successful load, reloads
                        // included.
                        if (response.expiredata != null) {
                            toast(response.expiredata);
                        }
                        //已经订阅的样式
                        if (!TextUtils.isEmpty(response.order_id) || (response.getPrice() != null && response.getPrice() == 0)) {
                            openBtn.setVisibility(View.VISIBLE);
                            btnsLayout.setVisibility(View.GONE);
                            openBtn.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    NewSpecialColumnBean subs = new NewSpecialColumnBean();
                                    subs.setId(response.getId());
                                    subs.setName(response.getName());
                                    subs.setContent(response.getContent());
                                    subs.setImage_url(response.getImage_url());
                                    subs.setPerson_info(response.getPerson_info());
                                    subs.setSubscribe_count(response.getSubscribe_count());
                                    SubscribeArticlesActivity.start(SubscribeDetailsActivity.this, subs);
                                }
                            });
                        }
                    }
                }, new Action1() {
                    @Override
                    public void call(Object o) {
                        errorViewManager.showDataErrorView();
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public Pair initPresenterModel() {
        // No presenter and model pair is supplied, so this activity runs its requests itself.
        return null;
    }

    @OnClick(R.id.subscribe_try_read_btn)
    public void tryRead() {
        // Opens the try-read list for the intent's column, with no login check.
        TryReadSubscribeListActivity.start(mActivity, mSubscribe);
    }

    /**
     * Handles the item list that share requests. It takes the id of the first entry in the data
     * array, asks for a push id, and then writes shareMsg.url. An error on the list request leaves
     * the url untouched.
     */
    StringCallback callback = new StringCallback() {
        @Override
        public void onError(Call call, Exception e, int id) {

        }

        @Override
        public void onResponse(String response, int id) {
            // uid stays 0 when logged out, so both the push request and the url carry 0 for
            // anonymous users.
            int uid = 0;
            try {
                JSONObject jObj = new JSONObject(response);
                // An empty or missing data array throws JSONException here. The catch below then
                // leaves the url unset.
                jObj = jObj.getJSONArray("data").getJSONObject(0);
                final int jId = jObj.getInt("id");
                if (UserManager.isLogin()) {
                    uid = Integer.parseInt(UserManager.getInstance().getUserInfo().getUser_id());
                }
                // This is a final copy of uid, so the anonymous callback below can capture it.
                final int finalUid = uid;
                // The push id request sends the column id, the first article id, uid, the
                // columnArticleDetail type and the device IMEI.
                ApiUtil.getPushId(mSubscribe.getId() + "", jId + "", uid + "", "columnArticleDetail", DeviceUtils.getIMEI(), new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure, the url carries the encoded article id, the encoded user id
                        // and version 1.0.2, but no push_id.
                        shareMsg.url = String.format("%sAppShareMoudle/ShareIndex?ID=%s", RestApi.SHARE_BASE_URL, SunWuKongEncryptionUtil.Encryption(72, jId)) + "&user_id=" + SunWuKongEncryptionUtil.Encryption(72, finalUid) + "&version=1.0.2";

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CLog.e("ZL", response);
                        Gson gson = new Gson();
                        // Gson returns null for an empty body, which the check below catches as
                        // well.
                        PushInfo pushInfo = gson.fromJson(response, PushInfo.class);
                        // A response without a data object falls back to the same url as the error path.
                        if (pushInfo == null || pushInfo.getData() == null) {
                            onError(null, null, id);
                            return;
                        }
                        String pushid = pushInfo.getData().getPush_id();
                        // This is the same url as the error path, with push_id appended from the
                        // response.
                        shareMsg.url = String.format("%sAppShareMoudle/ShareIndex?ID=%s", RestApi.SHARE_BASE_URL, SunWuKongEncryptionUtil.Encryption(72, jId)) + "&user_id=" + SunWuKongEncryptionUtil.Encryption(72, finalUid) + "&version=1.0.2&push_id=" + pushid;

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    };

    @OnClick(R.id.shareImageView)
    public void share() {
        // Sharing does nothing until a detail load has built shareMsg.
        if (shareMsg == null) {
            return;
        }
        // The item list request starts before the dialog opens. shareMsg.url is only assigned
        // later, when the chained callbacks finish.
        ApiUtil.getItemListById(mSubscribe.getId(), null, callback);
        CShareDialog csd = new CShareDialog(this);
        csd.setShareInfo(shareMsg);
        csd.show();
    }

    @OnClick(R.id.iv_back_btn)
    public void back() {
        finish();
    }

    @OnClick(R.id.subscribe_buy_btn)
    public void buy() {
        // A logged-out user only gets the login dialog, so buy has to be tapped again after
        // logging in.
        if (!UserManager.isLogin()) {
            LoginDialog mLoginDialog = new LoginDialog(SubscribeDetailsActivity.this, R.style.loginDialog);
            mLoginDialog.show();
        } else {
            // A balance equal to the price is enough. For example, with a price of 30, a balance
            // of 30 goes on to gotoBuy, while 29 opens the top-up list, whose success event on TAG
            // later calls gotoBuy.
            if (UserManager.getInstance().getUserInfo().getMoney_android() < specialPrice) {
                toast("余额不足，请充值！");
                Me_JieCaoListActivity.startFromSubscribeDetail(mContext);
            } else {
                gotoBuy();
            }
        }
    }

    private void gotoBuy() {

        // Calendar.MONTH is zero-based, hence the month + 1 in the text below. add rolls over
        // months and years, so starting on the first of a month, the end date lands on the last
        // day of the previous month one year later.
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        int day = c.get(Calendar.DAY_OF_MONTH);
        // 订阅截止到一年后的前一天
        Calendar end = (Calendar) c.clone();
        end.add(Calendar.YEAR, 1);
        end.add(Calendar.DAY_OF_MONTH, -1);

        // The purchase screen gets the price, the column id, the fixed value 3 and the
        // confirmation text built from the start and end dates.
        BuyActivity.start(mActivity, specialPrice, mSubscribe.getId(), 3,
                "你将订阅" + String.format("%4d-%2d-%2d", year, month + 1, day) + "至" + String.format("%4d-%2d-%2d", end.get(Calendar.YEAR), end.get(Calendar.MONTH) + 1, end.get(Calendar.DAY_OF_MONTH)) + "的内容\n" + "订阅后不支持退订、转让，请再次确认");
    }


    /**
     * 控制头部的显示
     */
    private void headerBarAlpha(float positionOffset) {
        // positionOffset runs from 0 (transparent) to 1 (opaque). Above 0.5 the header switches to
        // dark icons, the title and the divider line, with gif mode 1. At or below 0.5 it shows
        // white icons and gif mode 2. updatePlayGif runs after either mode change.
        alphaControlView.setVisibility(View.VISIBLE);
        alphaControlView.setAlpha(positionOffset);
        if (positionOffset > 0.5f) {
            shareImageView.setBackgroundResource(R.drawable.title_share_icon);
            ivBackBtn.setBackgroundResource(R.drawable.title_back_icon);
            titleLineView.setVisibility(View.VISIBLE);
            title.setVisibility(View.VISIBLE);
            startGifBlackOrWhite(1);
            updatePlayGif();
        } else {
            title.setVisibility(View.GONE);
            shareImageView.setBackgroundResource(R.drawable.title_share_white_icon);
            ivBackBtn.setBackgroundResource(R.drawable.dedao_v2016_audio_back_icon);
            titleLineView.setVisibility(View.INVISIBLE);
            startGifBlackOrWhite(2);
            updatePlayGif();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // This only delegates to the base activity, so results are handled there.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
