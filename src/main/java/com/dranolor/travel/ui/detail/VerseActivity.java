/*
 * Shows a stack of book quotes as three cards, pages them in from the REST API and lets the user
 * like, share or open the source of the quote on the front card. Fetched items queue in data;
 * fillData moves the head into currenJinJu and onto the front card, and the second card previews
 * the next one. When the front card's animation ends, the same view is moved back to the rear pose
 * and animated forward with the next item. The next page is requested once fewer than five items
 * were queued and the server reports more. Like and unlike update currenJinJu and the counter only
 * after the server accepts the change.
 */
package com.dranolor.travel.ui.detail;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.util.Pair;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.annotation.SupportSwipeBack;
import com.base.util.ListUtils;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.Jinju;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.dialog.LoginDialog;
import com.dranolor.travel.ui.share.ShareVerseActivity;
import com.dranolor.travel.ui.view.VerseItem;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

@SupportSwipeBack
public class VerseActivity extends TopBaseActivity {

    @BindView(R.id.first)
    VerseItem first;
    @BindView(R.id.second)
    VerseItem second;
    @BindView(R.id.third)
    VerseItem third;
    @BindView(R.id.backButton)
    Button mBackButton;
    @BindView(R.id.titleTextView)
    TextView mTitleTextView;
    @BindView(R.id.jjBgButton)
    Button mJjBgButton;
    @BindView(R.id.hot_jj_go_book)
    LinearLayout mHotJjGoBook;
    @BindView(R.id.hot_jj_share)
    ImageView mHotJjShare;
    @BindView(R.id.hot_jj_share_wrapper)
    LinearLayout mHotJjShareWrapper;
    @BindView(R.id.hot_jj_collect)
    ImageView mHotJjCollect;
    @BindView(R.id.hot_jj_like_count)
    TextView mHotJjLikeCount;
    @BindView(R.id.jj_stack_wrapper)
    RelativeLayout mJjStackWrapper;
    @BindView(R.id.jjLayout)
    RelativeLayout mJjLayout;
    @BindView(R.id.errorImageView)
    ImageView mErrorImageView;
    @BindView(R.id.progressBar)
    ProgressBar mProgressBar;
    @BindView(R.id.errorTextView)
    TextView mErrorTextView;
    @BindView(R.id.clickLayout)
    RelativeLayout mClickLayout;
    @BindView(R.id.errorLayout)
    LinearLayout mErrorLayout;
    /**
     * Each card behind the front one is shrunk by this factor and shifted right by iamgeW * 4 * (1
     * - scale); with 0.95 that is a fifth of the card width, e.g. 100 px for a 500 px card.
     */
    private float scale = 0.95f;
    /**
     * Measured width of the first card, read once in initView; every offset below is computed from
     * it.
     */
    private int iamgeW;
    private ErrorViewManager errorViewManager;
    /**
     * Last page requested. It is incremented before the prefetch request, so a retry from the
     * error view asks for the page that failed.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private int currentIndex = 0;
    /**
     * Set once the queue runs dry when a card animation ends; from then on the error view's retry
     * does nothing.
     */
    private boolean isEmpty;
    /**
     * Items fetched but not yet shown. fillData needs at least one and removes the head each time
     * it runs.
     */
    private List<Jinju> data = new ArrayList<>();
    /**
     * True when the latest response had next == 1. Each response overwrites it.
     */
    private boolean mHasNext;
    /**
     * Item on the front card. It is null until the first page arrives, and share, viewSource and
     * dianzan all act on it.
     */
    private Jinju currenJinJu;

    @OnClick(R.id.backButton)
    public void back() {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_hot_jj_layout;
    }

    @Override
    public void initView() {
        // Retry from the error view loads the page that failed again, but only while the queue has
        // not been exhausted by swiping.
        errorViewManager = new ErrorViewManager(mActivity, mJjLayout, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                if (!isEmpty) {
                    loadData(currentPage);
                    errorViewManager.showLoadingView();
                }
            }
        });
        // The loading view stays up until the first response or failure replaces it.
        errorViewManager.showLoadingView();


        // measure(0, 0) passes UNSPECIFIED specs, so the width is the card's own desired width
        // even before layout has run.
        first.measure(0, 0);
        iamgeW = first.getMeasuredWidth();
        // All three cards start in the rear pose. firstLoad later animates the front card forward
        // from here.
        first.setTranslationX(iamgeW * 4 * (1 - scale));
        second.setTranslationX(iamgeW * 4 * (1 - scale));
        third.setTranslationX(iamgeW * 4 * (1 - scale));
        first.setScaleX(scale);
        first.setScaleY(scale);
        second.setScaleX(scale);
        second.setScaleY(scale);
        third.setScaleX(scale);
        third.setScaleY(scale);
        // Runs each time the front card's own animation finishes, and reuses that view for the
        // next item.
        first.setAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Snap the card back to the rear pose first, so the animation below brings it
                // forward from behind the others.
                first.setTranslationX(iamgeW * 4 * (1 - scale));
                first.setTranslationY(0);
                first.setScaleX(scale);
                first.setScaleY(scale);
                final ObjectAnimator anim = ObjectAnimator.ofFloat(first, "translationY", first.getTranslationY(), 0);
                ObjectAnimator anim2 = ObjectAnimator.ofFloat(first, "translationX", first.getTranslationX(), 0);
                ObjectAnimator anim3 = ObjectAnimator.ofFloat(first, "scaleX", first.getScaleX(), 1);
                ObjectAnimator anim4 = ObjectAnimator.ofFloat(first, "scaleY", first.getScaleY(), 1);

                AnimatorSet animatorSet = new AnimatorSet();//组合动画
                animatorSet.setDuration(500);

                animatorSet.play(anim).with(anim2).with(anim3).with(anim4);

                animatorSet.setInterpolator(new OvershootInterpolator());
                animatorSet.start();

                // The size is read before fillData removes the head. For example, with 4 queued,
                // one is shown, 3 remain, and the next page is requested.
                int size = data.size();
                if (size > 0) {
                    fillData();
                } else {
                    // No item is left to show. isEmpty stays set and the error view's retry stops
                    // reloading.
                    isEmpty = true;
                    errorViewManager.showOtherErrorView("哇！您今天看了好多金句 ");
                }
                if (size < 5 && mHasNext) {
                    loadData(++currentPage);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // The first page is requested only after the cards and listener are set up, because the
        // response may fill and animate them.
        currentPage = 1;
        loadData(currentPage);

    }

    /**
     * The front card gets the head of the queue. The second card gets the following item when
     * there is one, and the third card is never filled here. Callers must make sure data is not
     * empty, or get(0) throws.
     */
    private void fillData() {
        first.fillData(data.get(0));
        int size = data.size();
        if (size > 1) {
            second.fillData(data.get(1));
        }
        currenJinJu = data.remove(0);
        mHotJjLikeCount.setText(String.valueOf(currenJinJu.getLike_count()));
        // A non-zero like_id marks the item as already liked and selects the filled icon.
        if (currenJinJu.getLike_id() != 0) {
            mHotJjCollect.setImageResource(R.drawable.verse_like_icon);
        } else {
            mHotJjCollect.setImageResource(R.drawable.verse_like_icon_default);

        }
    }

    /**
     * Requests one page of pageSize (20) items. When offline, nothing is sent and the network
     * error view is shown instead.
     */
    private void loadData(int page) {
        if (NetWorkUtil.isNetConnected(this)) {
            Subscription subscribe = RestApi.getV1Service().getApiService().getBookSentenceList(page, pageSize)
                    .compose(RxSchedulers.io_main())
                    .subscribe(listResponseWrap -> {
                        // The server sets next to 1 when another page exists; any other value
                        // stops further prefetching.
                        mHasNext = listResponseWrap.getNext() == 1;
                        if (!ListUtils.isEmpty(listResponseWrap.data)) {
                            // The cards are filled only when nothing was waiting in the queue, so a
                            // prefetch while cards are showing leaves the front card as it is.
                            boolean waiting = !data.isEmpty();
                            data.addAll(listResponseWrap.data);
                            errorViewManager.dismissErrorView();
                            if (!waiting) {
                                fillData();
                                firstLoad();
                            }
                        } else if (data.isEmpty()) {
                            // An empty page shows the error view only when no card is waiting.
                            errorViewManager.showDataErrorView();

                        }
                    },
                            throwable -> {
                                // A failed request shows the data error view even when cards are
                                // still queued.
                                Logger.e(throwable, "loadData error");
                                errorViewManager.showDataErrorView();
                            });
            // The subscription is added to the composite held by the base activity, not kept in a
            // field here.
            mCompositeSubscription.add(subscribe);
        } else {
            // Offline: currentPage is unchanged, so a retry from the error view requests the same
            // page.
            errorViewManager.showNetWorkErrorView();

        }

    }

    /**
     * Brings the front card from the rear pose to full size, and pushes the third card one step
     * deeper, to scale squared. For example, with scale 0.95 the third card ends at 0.9025 scale,
     * shifted iamgeW * 0.39, which is 195 px for a 500 px card.
     */
    private void firstLoad() {
        // The binding's unbind sets first to null, so this guards a response that arrives after
        // that.
        if (first != null) {
            final ObjectAnimator anim = ObjectAnimator.ofFloat(first, "translationY", first.getTranslationY(), 0);
            ObjectAnimator anim2 = ObjectAnimator.ofFloat(first, "translationX", first.getTranslationX(), 0);
            ObjectAnimator anim3 = ObjectAnimator.ofFloat(first, "scaleX", first.getScaleX(), 1);
            ObjectAnimator anim4 = ObjectAnimator.ofFloat(first, "scaleY", first.getScaleY(), 1);

            AnimatorSet animatorSet1 = new AnimatorSet();//组合动画
            animatorSet1.setDuration(500);

            animatorSet1.play(anim).with(anim2).with(anim3).with(anim4);

            animatorSet1.setInterpolator(new OvershootInterpolator());
            animatorSet1.start();

            ObjectAnimator anim5 = ObjectAnimator.ofFloat(third, "translationX", third.getTranslationX(), iamgeW * 4 * (1 - (float) Math.pow(scale, 2)));
            // The scale goes to the same scale^2, so running this again leaves the card as it is.
            ObjectAnimator anim6 = ObjectAnimator.ofFloat(third, "scaleX", third.getScaleX(), (float) Math.pow(scale, 2));
            ObjectAnimator anim7 = ObjectAnimator.ofFloat(third, "scaleY", third.getScaleY(), (float) Math.pow(scale, 2));

            AnimatorSet animatorSet2 = new AnimatorSet();//组合动画
            animatorSet2.setDuration(500);

            animatorSet2.play(anim5).with(anim6).with(anim7);

            animatorSet2.setInterpolator(new OvershootInterpolator());
            animatorSet2.start();
        }
    }

    /**
     * This screen has no presenter/model pair.
     */
    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @OnClick(R.id.view_source)
    public void viewSource() {
        // Nothing happens until an item is on the front card. The ebook id is passed as a string.
        if (data != null && currenJinJu != null) {
            DetailPayBookActivity.start(VerseActivity.this, String.valueOf(currenJinJu.getEbook_id()));
        }
    }

    @OnClick(R.id.hot_jj_share)
    public void share() {
        // Only the resource name, ebook id and sentence are copied into a fresh Jinju, which is
        // sent under the "jinju" extra.
        if (currenJinJu != null) {
            Jinju jinju = new Jinju();
            jinju.setResource_name(currenJinJu.getResource_name());
            jinju.setEbook_id(currenJinJu.getEbook_id());
            jinju.setEbook_sentence(currenJinJu.getEbook_sentence());
            startActivity(new Intent(this, ShareVerseActivity.class) {{
                putExtra("jinju", jinju);
            }});
        }
    }

    @OnClick(R.id.hot_jj_collect)
    public void dianzan() {
        // Connectivity is checked before login, and each early return shows a toast without
        // touching the current item.
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
            return;
        }
        if (!UserManager.isLogin()) {
            toast("请先登录");
            // After the dialog is shown the tap is dropped; a successful login does not resend it.
            LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
            mLoginDialog.show();
            return;
        }
        UserManager.getInstance();
        // Taps before the first page loads (no current item yet) are ignored.
        if (UserManager.isLogin() && currenJinJu != null) {
            // Toggles based on like_id. A non-zero value sends unlike, 0 sends like. 7 is the
            // resource type sent with both calls.
            if (currenJinJu.getLike_id() != 0) {
                Subscription subscription = RestApi.getV1Service().getApiService().unlikeResource(7, UserManager.getToken(), currenJinJu.getSen_id()).
                        compose(RxSchedulers.newThread_main()).
                        subscribe(new Action1<ResponseWrap<String>>() {
                            @Override
                            public void call(ResponseWrap<String> stringResponseWrap) {
                                if (stringResponseWrap.isOk()) {
                                    // On success like_id becomes 0, so the next tap sends a like
                                    // request.
                                    mHotJjLikeCount.setText(String.valueOf(currenJinJu.getLike_count()));
                                    mHotJjCollect.setImageResource(R.drawable.verse_like_icon_default);
                                    currenJinJu.setLike_id(0);
                                } else {
                                    toast(stringResponseWrap.getDes());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On failure the icon, count and like_id stay unchanged.
                                toast("稍后再试");
                            }
                        });
                mCompositeSubscription.add(subscription);
            } else {
                Subscription subscription = RestApi.getV1Service().getApiService().likeResourceNew(7, UserManager.getToken(), currenJinJu.getSen_id()).
                        compose(RxSchedulers.newThread_main()).
                        subscribe(new Action1<ResponseWrap<Object>>() {
                            @Override
                            public void call(ResponseWrap<Object> stringResponseWrap) {
                                if (stringResponseWrap.getOk()) {
                                    // The counter and the stored count both rise by one, e.g. 12
                                    // becomes 13. like_id becomes 1, so the next tap sends unlike.
                                    mHotJjLikeCount.setText(String.valueOf(currenJinJu.getLike_count() + 1));
                                    currenJinJu.setLike_id(1);
                                    currenJinJu.setLike_count(currenJinJu.getLike_count() + 1);
                                    mHotJjCollect.setImageResource(R.drawable.verse_like_icon);
                                } else {
                                    toast(stringResponseWrap.getDes());
                                }
                            }
                        }, new Action1<Throwable>() {
                            @Override
                            public void call(Throwable throwable) {
                                // On failure the icon, count and like_id stay unchanged.
                                toast("稍后再试");
                            }
                        });
                mCompositeSubscription.add(subscription);
            }
        } else {
            LoginDialog mLoginDialog = new LoginDialog(this, R.style.loginDialog);
            mLoginDialog.show();
        }
    }
}
