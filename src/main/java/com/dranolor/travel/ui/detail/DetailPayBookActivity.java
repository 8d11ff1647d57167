/*
 * Shows the detail page of a paid book, loaded by the id passed in its start Intent, and lets the
 * user add it to the shopping cart or buy it. Each onResume reloads the detail through RestApi,
 * and fillData stores the result in audioData. The cart and buy handlers do nothing until
 * audioData is set to an item with a non-zero price. onResume also fetches the PlaybackService,
 * registers mCallback and syncs the title bar GIF with playback, and onPause unregisters the
 * callback.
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

import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.base.util.ToastUtil;
import com.bumptech.glide.Glide;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.ResourceInfoBean;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.adapter.RelationAdapter;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.buy.shopingCar.PurchaseManager;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.FattyEmbedListView;

import rx.Subscription;

@SupportSwipeBack
public class DetailPayBookActivity extends TopBaseActivity {
  /**
   * Intent extra keys; both start methods use the same literal strings, so a key must change in
   * both places.
   */
  private static final String BOOK_ID = "audio_id";
  private static final String BOOK_TYPE = "audio_type";
  @BindView(R.id.title_bar) TitleBar titleBar;
  @BindView(R.id.num_original) TextView numOriginal;
  @BindView(R.id.num_fuck_good) TextView numFuckGood;
  @BindView(R.id.read_time) TextView readTime;
  @BindView(R.id.bookDesTextView) TextView bookDesTextView;

  @BindView(R.id.bookSizeTextView) TextView bookSizeTextView;

  @BindView(R.id.openButton) Button openButton;

  @BindView(R.id.bookJJLayout) LinearLayout bookJJLayout;

  @BindView(R.id.book_cover) ImageView bookCover;

  @BindView(R.id.buyButton) Button buyButton;

  @BindView(R.id.addButton) Button addButton;

  @BindView(R.id.bookSummaryTextView) TextView bookSummaryTextView;

  @BindView(R.id.bookJJTextView) TextView bookJJTextView;

  @BindView(R.id.bookRelatedListListView) FattyEmbedListView bookRelatedListListView;

  @BindView(R.id.bookRelatedLayout) LinearLayout bookRelatedLayout;

  @BindView(R.id.bookReportLayout) LinearLayout bookReportLayout;

  @BindView(R.id.progressBar) ProgressBar progressBar;

  @BindView(R.id.errorImageView) ImageView errorImageView;

  @BindView(R.id.errorTextView) TextView errorTextView;

  @BindView(R.id.errorLayout) LinearLayout errorLayout;

  @BindView(R.id.clickLayout) RelativeLayout clickLayout;

  @BindView(R.id.globalLayout) RelativeLayout globalLayout;

  @BindView(R.id.globalScrollView) ScrollView globalScrollView;

  @BindView(R.id.btnsLayout) LinearLayout btnsLayout;

  @BindView(R.id.bottomLayout) RelativeLayout bottomLayout;

  @BindView(R.id.offLineButton) Button offLineButton;

  private ErrorViewManager mErrorViewManager;

  private static final String TAG = "DetailPayBookActivity";

  private RelationAdapter relationAdapter;
  /**
   * Null until a detail response with data arrives; the cart and buy handlers return early while
   * it is null.
   */
  private ResourceInfoBean audioData;
  /**
   * Set asynchronously in onResume; onPause checks it for null because the service may not have
   * been delivered yet.
   */
  private PlaybackService mPlaybackService;

  /**
   * Opens the page without a type; buyBook then sends type 1.
   */
  public static void start(Context context, String audio_id) {
    Intent starter = new Intent(context, DetailPayBookActivity.class);
    starter.putExtra("audio_id", audio_id);
    context.startActivity(starter);
  }

  /**
   * The type string is read in buyBook, where "4" selects type 4 and any other numeric value
   * selects type 1.
   */
  public static void start(Context context, String audio_id, String audio_type) {
    Intent starter = new Intent(context, DetailPayBookActivity.class);
    starter.putExtra("audio_id", audio_id);
    starter.putExtra("audio_type", audio_type);
    context.startActivity(starter);
  }

  @Override protected int getLayoutId() {
    return R.layout.z_luojilab_player_detail_others_book_layout;
  }

  private String mBook_id, mBook_type;

  /**
   * Only reads the extras and builds the error view; loading is left to onResume, which runs after
   * this.
   */
  @Override public void initView() {
    mBook_id = getIntent().getStringExtra(BOOK_ID);
    mBook_type = getIntent().getStringExtra(BOOK_TYPE);
    // The retry action of the error view calls requestData again.
    mErrorViewManager = new ErrorViewManager(mActivity, globalLayout, () -> {
      requestData();
    });
    // A missing or empty id shows the data error view, but onResume still calls requestData with
    // that id.
    if (TextUtils.isEmpty(mBook_id)) {
      mErrorViewManager.showDataErrorView();
    }
    titleBar.shareButton.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
      }
    });
  }

  //请求数据
  final void requestData() {
    // The first callback runs the request; the second one shows the network error view. A failed
    // request only dismisses the progress dialog and shows no error.
    NetWorkUtil.netWorkWrap(mActivity, () -> {

      showPDialog();
      mCompositeSubscription.add(RestApi.getNewInstance().getApiService().getNewAudioDetailById(mBook_id)
          .compose(RxSchedulers.newThread_main()).subscribe(wrap -> {
            dismissPDialog();
            // A response without data passes null, which makes fillData toast and finish the page.
            fillData(wrap.data == null ? null : wrap.data.getResourceInfo());
          }, throwable -> dismissPDialog()));
    }, () -> {
      mErrorViewManager.showNetWorkErrorView();
    });
  }

  /**
   * For null data it shows a toast and closes the page; otherwise it keeps the data and fills the
   * cover image and description.
   */
  private void fillData(ResourceInfoBean data) {
    String title = "";
    if (data == null || data.getResource_content() == null) {
      title = getString(R.string.item_title);
    } else {
      if (data.getResource_content().equals("")) {
        title = getString(R.string.item_title);
      } else {
        title = data.getResource_content();
      }
    }
    String url = "";
    if (UserManager.isLogin()) {
      url = UserManager.getInstance().getUserInfo().getUser_id();
    }
    // Keeps the embedded related list from taking focus from the scroll view.
    globalScrollView.setFocusable(true);
    bookRelatedListListView.setFocusable(false);
    // A null argument reaches this check without being dereferenced above, so it shows the toast.
    if (data == null) {
      ToastUtil.toast(App.getAppContext(), "没有这个电子书呢,请看看别的吧");
      finish();
    } else {
      // Stored so the cart, buy and open handlers can read the loaded item.
      audioData = data;
      Glide.with(mActivity).load(data.getImage_url()).into(bookCover);
      bookSizeTextView.setVisibility(View.GONE);
      bookDesTextView.setText(data.getResource_content());
    }
  }

  @OnClick(R.id.openButton) public void openEboot() {
    if (audioData != null) {
    }
  }

  @Override public Pair initPresenterModel() {
    return null;
  }

  /**
   * Shows the cart count as a badge, for example a count of 3 shows "3"; a count of 0 hides the
   * badge.
   */
  public void updateTitle() {
    if (BuyManager.getInstance().getCount() != 0) {
      titleBar.badgeView.setVisibility(View.VISIBLE);
      titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
    } else {
      titleBar.badgeView.setVisibility(View.GONE);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Pairs with the registration in onResume, so callbacks are not registered again on every
   * resume.
   */
  @Override public void onPause() {
    super.onPause();
    if (mPlaybackService != null) mPlaybackService.unregisterCallback(mCallback);
  }

  @Override public void onResume() {
    super.onResume();
    // Runs on every resume, so the detail is reloaded each time the page returns to the
    // foreground.
    requestData();
    updateTitle();
    // The service arrives through a callback; the GIF state is set from isPlaying, and later
    // changes arrive through mCallback.
    App.getInstance().getPlaybackService(playbackService -> {
      mPlaybackService = playbackService;
      mPlaybackService.registerCallback(mCallback);
      if (mPlaybackService.isPlaying()) {
        titleBar.startGif(1);
      } else {
        titleBar.stopGif(1);
      }
    });
  }

  /**
   * Free items (price 0) and items not yet loaded are ignored silently.
   */
  @OnClick(R.id.addButton) public void addShopCart() {
    if (audioData == null || (audioData != null && audioData.getPrice() == 0)) {
      return;
    }
    // The item is copied into an EveryBook built with an instance initializer; mBook_id and
    // resource_enclosure must be decimal integer strings, since Integer.valueOf and parseInt throw
    // otherwise.
    boolean add = BuyManager.getInstance().add(new EveryBook() {
      {
        resource_id = Integer.valueOf(mBook_id);
        resource_type = 1;
        resource_name = audioData.getResource_name();
        resource_content = audioData.getResource_content();
        add_time = audioData.getAdd_time();
        sold_count = audioData.getSold_count();
        worthy_count = audioData.getWorthy_count();
        like_count = audioData.getLike_count();
        image_url = audioData.getImage_url();
        resource_enclosure = Integer.parseInt(audioData.getResource_enclosure());
      }
    });
    // A false result means the item was not added; the toast says it is already in the cart.
    if (add) {
      toast("添加成功");
    } else {
      toast("添加失败，资源已存在购物车");
    }
    updateTitle();
  }

  /**
   * The checks run in order: network, login, loaded paid item, then a non-empty token. Each failed
   * check stops the purchase, and a failed login or token check opens the login dialog.
   */
  @OnClick(R.id.buyButton) public void buyBook() {
    if (!NetWorkUtil.isNetConnected(this)) {
      toast("当前网络不可用");
      return;
    }
    if (!UserManager.isLogin()) {
      toast("请先登录");
      LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
      mLoginDialog.show();
      return;
    }
    if (audioData == null || (audioData != null && audioData.getPrice() == 0)) {
      return;
    }
    if (UserManager.isLogin() && !TextUtils.isEmpty(UserManager.getToken())) {
    } else {
      LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
      mLoginDialog.show();
      return;
    }
    NetWorkUtil.netWorkWrap(mActivity, () -> {
      showPDialog();
      // a missing type counts as type 1
      int type = TextUtils.isEmpty(mBook_type) || Integer.parseInt(mBook_type) != 4 ? 1 : 4;

      // Example: mBook_type "4" sends type 4, and "2" or no type sends 1.
      Subscription subscription = RestApi.getV1Service()
          .getApiService()
          .buyResource(Integer.parseInt(mBook_id), type, UserManager.getToken())
          .compose(RxSchedulers.newThread_main())
          .subscribe(audioDetailResponseWrap -> {
            dismissPDialog();

            // On success the buy buttons and offline button are hidden and the open button is
            // shown. The book is recorded in PurchaseManager with type 1, whatever type was sent.
            if (audioDetailResponseWrap.isOk()) {
              btnsLayout.setVisibility(View.GONE);
              offLineButton.setVisibility(View.GONE);
              openButton.setVisibility(View.VISIBLE);
              PurchaseManager.getInstance().add(new Bought() {
                {
                  setImage_url(audioData.getImage_url());
                  setName(audioData.getResource_name());
                  setType(1);
                }
              });

              toast("购买成功");
            } else {
              // On a failed result the server's description text is shown.
              toast(audioDetailResponseWrap.getDes());
            }
          }, throwable -> {
            dismissPDialog();
            toast("购买失败,未知错误");
          });
      mCompositeSubscription.add(subscription);
    }, () -> {

    });
  }

  /**
   * Registered with the playback service in onResume and unregistered in onPause; only play status
   * changes update the page.
   */
  IPlayback.Callback mCallback = new IPlayback.Callback() {
    @Override public void onSwitchLast(@Nullable Song last) {

    }

    @Override public void onSwitchNext(@Nullable Song next) {

    }

    @Override public void onComplete(@Nullable Song next) {

    }

    // The GIF runs while playing and stops when paused, as in onResume; titleBar is null-checked
    // because the callback can fire outside the view's lifetime.
    @Override public void onPlayStatusChanged(boolean isPlaying) {
      if (titleBar != null) {
        if (isPlaying) {
          titleBar.startGif(1);
        } else {
          titleBar.stopGif(1);
        }
      }
    }

    @Override public void onPrepare(boolean isPlayed) {

    }
  };
}
