/*
 * Shows the detail page for one paid audio or video resource, named by an id passed as an intent
 * extra, and lets the user buy it, add it to the cart, or play it once it is owned. Each onResume
 * rebuilds the error view and calls requestData, which sends two requests at once, one for the
 * detail and one for related resources. fillData then stores audioData and resourceInfoBean and
 * chooses which buttons to show. buyBook and addShopCart read those two fields and return early
 * while audioData is still null. openAudio fetches the detail again and hands a one-item playlist
 * to AudioPlayerActivity, while a player callback keeps the base class's play GIF in step.
 */
package com.dranolor.travel.ui.detail;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.RxBus;
import com.base.annotation.SupportSwipeBack;
import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.adapter.RelationAdapter;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.buy.shopingCar.PurchaseManager;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.me.Me_JieCaoListActivity;
import com.dranolor.travel.ui.me.MyFragment;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.TimeHelper;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.FattyEmbedListView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

@SupportSwipeBack
public class DetailPayAudioActivity extends TopPlayBaseActivity {

    /**
     * Intent extra keys shared by every start overload and read back in initView.
     */
    private static final String AUDIO_ID = "audio_id";
    private static final String AUDIO_TYPE = "audio_type";
    private static final String TAG = "DetailPayAudioActivity";

    @BindView(R.id.offLineButton)
    Button offLineButton;
    @BindView(R.id.errorImageView)
    ImageView errorImageView;
    @BindView(R.id.errorTextView)
    TextView errorTextView;
    @BindView(R.id.errorLayout)
    LinearLayout errorLayout;
    @BindView(R.id.globalLayout)
    RelativeLayout globalLayout;
    @BindView(R.id.clickLayout)
    RelativeLayout clickLayout;
    @BindView(R.id.openButton)
    Button openButton;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.book_cover)
    ImageView bookCover;
    @BindView(R.id.audioSizeTextView)
    TextView audioSizeTextView;
    @BindView(R.id.audio_introduce)
    TextView audioIntroduce;
    @BindView(R.id.audioSummaryTextView)
    TextView audioSummaryTextView;

    @BindView(R.id.audioDesTextView)
    TextView audioDesTextView;
    @BindView(R.id.bookRelatedLayout)
    LinearLayout bookRelatedLayout;
    @BindView(R.id.relatedListListView)
    FattyEmbedListView relatedListListView;
    @BindView(R.id.btnsLayout)
    LinearLayout btnsLayout;
    @BindView(R.id.bottomLayout)
    RelativeLayout bottomLayout;
    @BindView(R.id.globalScrollView)
    ScrollView globalScrollView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.addButton)
    Button addButton;
    @BindView(R.id.buyButton)
    Button buyButton;
    /**
     * Filled only by fillData; until the first detail response arrives it is null, which makes
     * buyBook and addShopCart return without doing anything.
     */
    private TopAudioDetail.AudioDetailBean audioData;
    /**
     * Filled at the same moment as audioData; its price decides the button layout and whether
     * buying or adding to the cart is allowed.
     */
    private ResourceInfoBean resourceInfoBean;
    private String mAudio_id;
    private String mAudio_type;
    private ErrorViewManager mErrorViewManager;

    private RelationAdapter relationAdapter;

    public static void start(Context context, String audio_id) {
        Intent starter = new Intent(context, DetailPayAudioActivity.class);
        starter.putExtra(AUDIO_ID, audio_id);
        context.startActivity(starter);
    }

    public static void start(Context context, String audio_id, String type) {
        Intent starter = new Intent(context, DetailPayAudioActivity.class);
        starter.putExtra(AUDIO_ID, audio_id);
        starter.putExtra(AUDIO_TYPE, type);
        context.startActivity(starter);
    }

    /**
     * Converts the numeric resource_id and resource_type of the item to strings, because initView
     * reads both extras with getStringExtra.
     */
    public static void start(Context mContext, EveryBook item) {

        Intent starter = new Intent(mContext, DetailPayAudioActivity.class);
        starter.putExtra(AUDIO_ID, String.valueOf(item.resource_id));
        starter.putExtra(AUDIO_TYPE, String.valueOf(item.resource_type));
        mContext.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_detail_others_audio_layout;
    }

    @OnClick(R.id.openButton)
    public void openAudio() {
        // Uses mErrorViewManager, which onResume creates, so this handler relies on onResume
        // having run first.
        if (NetWorkUtil.isNetConnected(this)) {
            showPDialog();
            // Fetches the detail again rather than reusing audioData, and builds the playlist from
            // this fresh response.
            Subscription sub = RestApi.getNewInstance().getApiService()
                    .getNewAudioDetailById(String.valueOf(mAudio_id))
                    .compose(RxSchedulers.io_main())
                    .subscribe(new Action1<ResponseWrap<TopAudioDetail>>() {
                        @Override
                        public void call(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                            DetailPayAudioActivity.this.dismissPDialog();
                            mErrorViewManager.dismissErrorView();
                            // A response that is not ok only dismisses the dialog and the error
                            // view, and shows nothing else.
                            if (audioDetailResponseWrap.getOk()) {
                                ArrayList<DailyAudio> dailyAudios = new ArrayList<DailyAudio>();
                                DailyAudio dailyAudio = DailyAudio.convertDataByAudioDetail(audioDetailResponseWrap.data);
                                dailyAudios.add(dailyAudio);
                                // The list already holds the converted item, but the player is
                                // started only when that item exists and has a non-empty file URL;
                                // otherwise a toast is shown.
                                if (dailyAudio == null || TextUtils.isEmpty(dailyAudio.getAudio_file_url())) {
                                    DetailPayAudioActivity.this.toast("该音频资源出错, 请看看别的吧");
                                } else {
                                    // Clears the free-audio flag before the player opens, so the
                                    // player treats this as paid content.
                                    App.isPlayFreeAudio = false;
                                    // Starts playback at index 0 of the one-item list.
                                    AudioPlayerActivity.start(mContext, 0, true, false, dailyAudios,"9999","单条音频");

                                }
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                            // A network error only hides the progress dialog and gives no message.
                            DetailPayAudioActivity.this.dismissPDialog();
                        }
                    });
            mCompositeSubscription.add(sub);
        } else {
            mErrorViewManager.showNetWorkErrorView();
        }


    }


    @Override
    public void initView() {
        //初始化我们的ActionBar
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_layout_bg_color);
        mAudio_id = getIntent().getStringExtra(AUDIO_ID);
        mAudio_type = getIntent().getStringExtra(AUDIO_TYPE);

        // With no id there is nothing to load, so the data error view is shown at once; its retry
        // callback calls requestData.
        if (TextUtils.isEmpty(mAudio_id)) {
            mErrorViewManager = new ErrorViewManager(mActivity, globalLayout, () -> requestData());
            mErrorViewManager.showDataErrorView();
        }

        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Registered here and removed in onDestroy, so the callback lives exactly as long as the
        // activity.
        Player.getInstance().registerCallback(mCallback);
    }

    @OnClick(R.id.back)
    public void back() {
        finish();
    }

    /**
     * 音频播放回调
     */
    IPlayback.Callback mCallback = new IPlayback.Callback() {
        @Override
        public void onSwitchLast(@Nullable Song last) {

        }

        @Override
        public void onSwitchNext(@Nullable Song next) {

        }

        @Override
        public void onComplete(@Nullable Song next) {

        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            // Each change of play state restarts the GIF in mode 1 and refreshes it, keeping the
            // play indicator in step with the player.
            startGifBlackOrWhite(1);
            updatePlayGif();
        }

        @Override
        public void onPrepare(boolean isPlaying) {

        }
    };


    final void requestData() {
        // Both requests run inside the first block passed to NetWorkUtil.netWorkWrap; the second
        // block shows the network error view.
        NetWorkUtil.netWorkWrap(mActivity, () -> {
            showPDialog();
            // Loads the detail on a new thread and delivers it on the main thread; fillData does
            // all the view work here.
            Subscription subscription = RestApi.getNewInstance().getApiService()
                    .getNewAudioDetailById(mAudio_id)
                    .compose(RxSchedulers.newThread_main())
                    .subscribe(audioDetailResponseWrap -> {
                                dismissPDialog();
                                fillData(audioDetailResponseWrap.data);
                                ResourceInfoBean resourceInfo = audioDetailResponseWrap.data.getResourceInfo();
                                TopAudioDetail.AudioDetailBean audioDetail = audioDetailResponseWrap.data.getAudioDetail();
                                //获取音频详情标题内容
                                String audioTitle = "";
                                // A null or empty summary falls back to the item_title string
                                // resource; any other value is used as it is.
                                if (audioDetail.getAudio_detail_summary() == null) {
                                    audioTitle = getString(R.string.item_title);
                                } else if (audioDetail.getAudio_detail_summary().equals("")) {
                                    audioTitle = getString(R.string.item_title);
                                } else {
                                    audioTitle = audioDetail.getAudio_detail_summary();
                                }

                                if (UserManager.isLogin())
                                    UserManager.getInstance().getUserInfo().getUser_id();

                            },
                            throwable -> {
                                dismissPDialog();
                                Logger.e(throwable, TAG);
                            });
            mCompositeSubscription.add(subscription);
            // Runs at the same time as the detail request. Each callback dismisses the progress
            // dialog, so the first response to arrive hides it.
            Subscription abouts = RestApi.getNewInstance().getApiService()
                    .getAboutsDetailById(mAudio_id)
                    .compose(RxSchedulers.newThread_main())
                    .subscribe(audioDetailResponseWrap -> {
                                dismissPDialog();
                                fillAboutsData(audioDetailResponseWrap.data.getResourceInfoList());
                            },
                            throwable -> {
                                dismissPDialog();
                                Logger.e(throwable, TAG);
                            });
            mCompositeSubscription.add(abouts);
        }, () -> mErrorViewManager.showNetWorkErrorView());
    }


    /**
     * Resource type code sent with the purchase; written in buyBook just before the request.
     */
    private int type;

    @OnClick(R.id.buyButton)
    public void buyBook() {
        // Checks run in a fixed order: network, then login, then loaded data, then a non-zero
        // price. Only when all pass is the buy request sent.
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
            return;
        }
        if (!UserManager.isLogin()) {
            toast("请先登录");

            // A user who is not logged in gets a login dialog, and nothing is bought in this call.
            LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
            mLoginDialog.show();
            return;
        }
        if (audioData == null)
            return;
        if (audioData != null) {
            // Free resources, with price 0, are never sent to buyResource.
            if (audioData != null && resourceInfoBean.getPrice() == 0)
                return;
            NetWorkUtil.netWorkWrap(mActivity, () -> {
                showPDialog();
                // Maps the resource type to the purchase type: "4" gives 4 and any other number,
                // such as "2", gives 0. A value that is not a number throws NumberFormatException
                // from parseInt.
                type = Integer.parseInt(resourceInfoBean.getResource_type()) != 4 ? 0 : 4;
                Subscription subscription = RestApi.getV1Service().getApiService()
                        .buyResource(Integer.parseInt(mAudio_id), type, UserManager.getToken())
                        .compose(RxSchedulers.newThread_main())
                        .subscribe(audioDetailResponseWrap -> {
                            dismissPDialog();
                            if (audioDetailResponseWrap.isOk()) {
                                // On success the buy buttons are swapped for the open button, the
                                // same layout fillData uses for owned items, without reloading the
                                // page.
                                btnsLayout.setVisibility(View.GONE);
                                offLineButton.setVisibility(View.GONE);
                                openButton.setVisibility(View.VISIBLE);
                                // Records the purchase in PurchaseManager, always with type 0,
                                // using the image, name and id from audioData.
                                PurchaseManager.getInstance().add(new Bought() {
                                    {
                                        setImage_url(audioData.getDetail_image_url());
                                        setName(audioData.getAudio_name());
                                        setResource_id(audioData.getAudio_id());
                                        setType(0);
                                    }
                                });

                                // Posts to the MyFragment tag on RxBus so that screen can react to
                                // the purchase.
                                RxBus.$().post(MyFragment.TAG, "buy success");
                                toast("购买成功");
                                updateTitle();
                            } else {
                                toast(audioDetailResponseWrap.getDes());

                                // When the server's description contains that particular phrase,
                                // Me_JieCaoListActivity is opened after the toast.
                                if (audioDetailResponseWrap.getDes().contains("余额不足")) {
                                    Me_JieCaoListActivity.start(mContext);
                                }
                            }
                        }, throwable -> {
                            dismissPDialog();
                            toast("购买失败,未知错误");
                        });
                mCompositeSubscription.add(subscription);
            }, () -> {

            });
        }
    }

    private void fillData(TopAudioDetail data) {
        // A null detail shows a toast and closes the activity.
        if (data == null) {
            ToastUtil.toast(App.getAppContext(), "没有这个资源呢,请看看别的吧");
            finish();
        } else {
            audioData = data.getAudioDetail();
            resourceInfoBean = data.getResourceInfo();
            globalScrollView.setFocusable(true);
            relatedListListView.setFocusable(false);
            Glide.with(mActivity)
                    .load(audioData.getDetail_image_url())
                    .into(bookCover);

            audioSummaryTextView.setText(StringUtils.safe(audioData.getAudio_detail_summary()));
            // The file URL decides the labels: a URL containing ".mp3" gets the audio headings and
            // duration text, anything else the video ones.
            if (audioData.getAudio_file_url().contains(".mp3")) {
                audioIntroduce.setText("音频简介");
                // The enclosure value is a count of seconds stored as a string; it is parsed and
                // formatted by TimeHelper.secondsToString only when it is present.
                if (audioData.getResource_enclosure() != null)
                    audioSizeTextView.setText(App.getStr(R.string.audio_duration, TimeHelper.secondsToString(Integer.parseInt(audioData.getResource_enclosure()))));
            } else {
                audioIntroduce.setText("视频简介");
                if (audioData.getResource_enclosure() != null)
                    audioSizeTextView.setText(App.getStr(R.string.video_duration, TimeHelper.secondsToString(Integer.parseInt(audioData.getResource_enclosure()))));
            }
            audioDesTextView.setText(StringUtils.safe(data.getResourceInfo().getResource_content()));
            //布局为未开通或者半开通 就为购买按钮并显示价格
            if (data.getResourceInfo().getPrice() == 0)
                buyButton.setText("0今币");
            else
                buyButton.setText(data.getResourceInfo().getPrice() + "今币");
            // The buy layout is shown only when there is no order_id and the price is not zero.
            // With order_id 0 and price 5 the buy buttons show. With order_id 0 and price 0, or
            // any non-zero order_id, the open button shows. audioData was set just above, so its
            // null branch plays no part here.
            if (data.getResourceInfo().getOrder_id() == 0 && (audioData == null || data.getResourceInfo().getPrice() != 0)) {


                btnsLayout.setVisibility(View.VISIBLE);
                offLineButton.setVisibility(View.GONE);
                openButton.setVisibility(View.GONE);

            } else {
                btnsLayout.setVisibility(View.GONE);
                offLineButton.setVisibility(View.GONE);
                openButton.setVisibility(View.VISIBLE);
            }

        }
    }

    private void fillAboutsData(List<ResourceInfoBean> list) {
        // An empty list leaves whatever the adapter showed before.
        if (!ListUtils.isEmpty(list)) {
            // The adapter is created once, in mode 1, and attached to the list; later calls only
            // pass new data through setData.
            if (relationAdapter == null) {
                relationAdapter = new RelationAdapter(this, list, 1);
                relatedListListView.setAdapter(relationAdapter);
            }
            relationAdapter.setData(list);
        }
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    public void updateTitle() {
        // The badge shows the cart count from BuyManager and is hidden when the count is zero.
        if (BuyManager.getInstance().getCount() != 0) {
            titleBar.badgeView.setVisibility(View.VISIBLE);

            titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
        } else
            titleBar.badgeView.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        Player.getInstance().unregisterCallback(mCallback);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh ErrorViewManager is built on every resume, with requestData as its retry, before
        // any request can use it.
        mErrorViewManager = new ErrorViewManager(mActivity, globalLayout, () -> requestData());
        updateTitle();
        // Loads the data again each time the screen returns, so a purchase or cart change made
        // elsewhere shows up.
        requestData();
    }


    @OnClick(R.id.addButton)
    public void addShopCart() {
        if (audioData != null) {
            // Free resources cannot be added to the cart.
            if (audioData != null && resourceInfoBean.getPrice() == 0) {
                return;
            }
            // Copies the resource fields into a new EveryBook with resource_type 0. BuyManager.add
            // returns false when the item is already in the cart, which picks the second toast.
            boolean add = BuyManager.getInstance().add(new EveryBook() {
                {
                    resource_id = Integer.valueOf(mAudio_id);
                    resource_type = 0;
                    resource_name = resourceInfoBean.getResource_name();
                    price = resourceInfoBean.getPrice();
                    resource_content = resourceInfoBean.getResource_content();
                    add_time = resourceInfoBean.getAdd_time();
                    sold_count = resourceInfoBean.getSold_count();
                    worthy_count = resourceInfoBean.getWorthy_count();
                    like_count = audioData.getLike_count();
                    image_url = resourceInfoBean.getImage_url();
                    // A missing enclosure is written back into audioData as "0", so parseInt gets
                    // a number and the cart entry has a duration of 0.
                    if (audioData.getResource_enclosure() == null)
                        audioData.setResource_enclosure("0");
                    resource_enclosure = Integer.parseInt(audioData.getResource_enclosure());
                }
            });
            if (add)
                toast("添加成功");
            else
                toast("添加失败，资源已存在购物车");
            // Updates the badge count after each attempt to add, whether it succeeded or not.
            updateTitle();
        }
    }
}
