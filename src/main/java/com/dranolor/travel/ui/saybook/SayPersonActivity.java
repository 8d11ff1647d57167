/*
 * Shows one reader's profile page: a list header with avatar, name, introduction and item count,
 * and below it the reader's items fetched through RestApi.getAuthorList. initView reads the
 * EveryBook extra that getstartSayPersonDetailIntent puts in the intent, wires the views and calls
 * update; pull-to-refresh calls update again, which replaces the adapter contents. Scrolling the
 * list changes the title bar's alpha and icons through headerBarAlpha. onResume gets the
 * PlaybackService, registers mCallback and refreshes the cart badge; onPause unregisters
 * mCallback, so the player icon animates only while this screen is in front.
 */
package com.dranolor.travel.ui.saybook;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.base.annotation.SupportSwipeBack;
import com.base.util.ImageUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.widgtes.RefreshLayout;
import com.lzy.widget.BadgeView;
import com.lzy.widget.CircleImageView;

import java.util.List;

import rx.Subscription;
import rx.functions.Action1;

@SupportSwipeBack
public class SayPersonActivity extends TopBaseActivity {
    /**
     * Returns null when context is null or reader_id is negative, so callers must check the result
     * before starting it. A null EveryBook with a non-null context throws when reader_id is read.
     * The EveryBook travels as the serializable extra "personId", which initView reads back.
     */
    public static Intent getstartSayPersonDetailIntent(Context context, EveryBook personId) {
        Intent intent = null;
        if (context != null &&  personId.reader_id >=0 && personId.reader_id >=0) {
            intent = new Intent();
            intent.setClass(context, SayPersonActivity.class);
            intent.putExtra("personId", personId);
            // Android requires NEW_TASK to start an activity from a context that is not an
            // Activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    private RelativeLayout alphaControl;
    private ListView listView;
    private SayBookPersonAdapter sayBookAdapter;
    private RefreshLayout swipeRefreshLayout;
    private ErrorViewManager errorViewManager;
    /**
     * Page number passed to getListByAuthor, both on first load and from LoadMoreListener; in this
     * class it is set only to 1.
     */
    private int currentPage = 1;
    private Button buyedButton;
    private ImageView backBtn;
    private String sayName;
    private View headerView;
    private BadgeView badgeView;
    private TextView titleTextView;
    private ImageView playerImageView;
    private EveryBook personId ;
    private TextView totalNumTextView;
    private TextView infoTextView;
    private TextView nameTextView;
    @SuppressLint("HandlerLeak")
    private CircleImageView headerImageView ;
    private PlaybackService mPlaybackService;
    private AnimationDrawable animationDrawable ;
    /**
     * Only onPlayStatusChanged acts: it keeps the title bar's player icon animating while
     * something plays. The callback is registered in onResume and removed in onPause.
     */
    IPlayback.Callback mCallback = new IPlayback.Callback() {
        @Override
        public void onSwitchLast(@Nullable Song entity) {
        }

        @Override
        public void onSwitchNext(@Nullable Song entity) {

        }

        @Override
        public void onComplete(@Nullable Song entity) {

        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            if (isPlaying) {
                startGif();
            } else {
                stopGif();
            }
        }

        @Override
        public void onPrepare(boolean prepare) {

        }
    };


    /**
     * At alpha above 0.5 the bar uses dark icons and shows sayName; at 0.5 or below it uses white
     * icons and an empty title. For example, 0.3 gives white icons and a blank title. initView
     * calls this with 1.0, so the bar starts opaque.
     */
    private void headerBarAlpha(float alphaP) {
        alphaControl.setAlpha(alphaP);
        alphaControl.setVisibility(View.VISIBLE);
        if (alphaP > 0.5) {
            buyedButton.setBackgroundResource(R.drawable.title_buyedcenter_icon);
            backBtn.setBackgroundResource(R.drawable.title_back_icon);
            titleTextView.setText(sayName);
        } else {
            buyedButton.setBackgroundResource(R.drawable.title_buyedcenter_white_icon);
            backBtn.setBackgroundResource(R.drawable.title_back_white_icon);
            titleTextView.setText("");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.dedao_say_person_layout;
    }

    /**
     * Clears the progress dialog and both the refresh and load-more spinners in one call.
     */
    void dismissD() {
        dismissPDialog();
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setLoading(false);
    }


    /**
     * Inflated with no parent and stored in fields that initView fills from the EveryBook, so this
     * must run before those fields are used.
     */
    View getHeaderView() {
        View headerView = LayoutInflater.from(this).inflate(R.layout.dedao_say_person_header_layout, null);
        headerImageView = (CircleImageView) headerView.findViewById(R.id.headerImageView);
        nameTextView = (TextView) headerView.findViewById(R.id.nameTextView);
        infoTextView = (TextView) headerView.findViewById(R.id.infoTextView);
        totalNumTextView = (TextView) headerView.findViewById(R.id.totalNumTextView);
        return headerView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Each resume registers mCallback again, so each pause removes it. The null check covers a
        // pause that comes before the service has been delivered.
        if (mPlaybackService != null) mPlaybackService.unregisterCallback(mCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The badge is recomputed on every resume because the cart count may change while other
        // screens are in front.
        updateTitle();
        // The service arrives through a callback, so mPlaybackService is set only once it is
        // delivered. The animation is then matched to the current state, because status changes
        // are missed while the callback is unregistered.
        App.getInstance().getPlaybackService(playbackService -> {
            mPlaybackService = playbackService;
            mPlaybackService.registerCallback(mCallback);
            if (mPlaybackService.isPlaying()) {
                startGif();
            } else {
                stopGif();
            }
        });
    }
    @Override
    public void initView() {
        // If either id is negative the screen closes at once, and the return skips all view setup.
        personId = (EveryBook) getIntent().getSerializableExtra("personId");
        if(!(personId.reader_id >=0 && personId.resource_id >=0)){
            finish();
            return;
        }
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        backBtn = (ImageView) findViewById(R.id.backButton);
        backBtn.setOnClickListener(v -> finish());
        buyedButton = (Button) findViewById(R.id.buyedButton);
        badgeView = (BadgeView) findViewById(R.id.badgeView);
        playerImageView = (ImageView) findViewById(R.id.playerImageView);
        badgeView.hide();
        alphaControl=(RelativeLayout)findViewById(R.id.alpha_control_view);
        buyedButton.setOnClickListener(v -> {
            finish();
        });
        listView = (ListView) findViewById(R.id.listView);
        headerView = getHeaderView();
        // The header is added before setAdapter, which ListView required before API 19.
        listView.addHeaderView(headerView);
        sayBookAdapter = new SayBookPersonAdapter(this);
        listView.setAdapter(sayBookAdapter);
        swipeRefreshLayout = (RefreshLayout) findViewById(R.id.swipeRefreshLayout);
        swipeRefreshLayout.setColorScheme(R.color.you1ke_font_orange);
        swipeRefreshLayout.setListViewId(R.id.listView);
        // This cast assumes the layout gives playerImageView an AnimationDrawable.
        animationDrawable = (AnimationDrawable) playerImageView.getDrawable();
        listView.setOnItemClickListener((parent, view, position, id) -> {
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {
                View c = view.getChildAt(0);
                if (c == null) {
                    return;
                }
                // Estimates how far the list has scrolled, in pixels: the first child's hidden top
                // plus the rows above it times this child's height, which assumes equal row
                // heights. For example, first visible position 2 with row height 300 and top -50
                // gives 50 + 600 = 650.
                int offset = -c.getTop() + view.getFirstVisiblePosition() * c.getHeight();
                float alpha = offset / mScreenWidth * 1.0f;
                headerBarAlpha(alpha);
            }
        });


        swipeRefreshLayout.setOnRefreshListener(() -> {
            update();
        });
        // update later sets the load listener to null after every response, so this is active only
        // until the first reply arrives.
        swipeRefreshLayout.setOnLoadListener(new LoadMoreListener());
        // The error view sits over the refresh layout; clicking it does nothing.
        errorViewManager = new ErrorViewManager(this, swipeRefreshLayout, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {

            }
        });
        currentPage = 1;
        errorViewManager.dismissErrorView();
        getListByAuthor(personId.reader_id, currentPage);
        getAuthorDetail(personId.reader_id);
        headerBarAlpha(1.0f);

        // The header is filled from the extra at once, and the introduction is left unchanged when
        // it is empty.
        ImageUtil.loadImg(headerImageView, personId.reader_header_url);
        nameTextView.setText(personId.reader_name);
        if (!TextUtils.isEmpty(personId.reader_introduce)) {
            infoTextView.setText(personId.reader_introduce);
        }

        update();
    }

    private void update() {
        // Fetches the whole list for reader_id on a new thread and handles the result on the main
        // thread. The subscription is added to mCompositeSubscription.
        Subscription subscription = RestApi.getV1Service().getApiService().getAuthorList(personId.reader_id).compose(RxSchedulers.newThread_main()).subscribe(new Action1<ResponseWrap<List<EveryBook>>>() {
            @Override
            public void call(ResponseWrap<List<EveryBook>> listResponseWrap) {
                swipeRefreshLayout.setRefreshing(false);
                if (listResponseWrap.isSuccess()) {
                    // The label counts the returned list, so 12 items show "一共12个文章". Only a
                    // successful reply replaces the list; otherwise the old rows stay.
                    totalNumTextView.setText(String.format("一共%d个文章", listResponseWrap.getData().size()));
                    sayBookAdapter.clear();
                    sayBookAdapter.setMediaEntities(listResponseWrap.getData());
                }
                if (listResponseWrap.getNext() == 0) {
                }
                // Runs after any reply, successful or not, removing load-more and clearing its
                // spinner.
                swipeRefreshLayout.setOnLoadListener(null);
                swipeRefreshLayout.setLoading(false);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                // On an error only the spinners stop; the list and the label keep what they
                // showed.
                swipeRefreshLayout.setRefreshing(false);
                swipeRefreshLayout.setLoading(false);
            }
        });
        mCompositeSubscription.add(subscription);
    }

    @Override
    public Pair initPresenterModel() {
        // This screen supplies no presenter or model pair.
        return null;
    }

    /**
     * Requests currentPage from getListByAuthor when RefreshLayout reports a scroll to the bottom.
     */
    class LoadMoreListener implements RefreshLayout.OnLoadListener {
        @Override
        public void onLoad() {
            getListByAuthor(personId.reader_id, currentPage);
        }
    }

    public void getListByAuthor(int authorId, int currentPage) {
    }

    public void getAuthorDetail(int authorId) {
    }

    private void stopGif() {
        if (animationDrawable != null) {
            animationDrawable.stop();
        }
    }

    private void startGif() {
        if (animationDrawable != null) {
            animationDrawable.start();
        }
    }

    public void updateTitle() {
        // Shows the cart count on the badge and removes the badge from the layout when the count
        // is zero.
        if (BuyManager.getInstance().getCount() != 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));

        } else {
            badgeView.setVisibility(View.GONE);

        }
    }

}
