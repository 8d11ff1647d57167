/*
 * Shows a list of daily books under an inflated header, plus a one-week strip that takes the
 * header's place once the header scrolls away. Four paths request everydayBookList: onStart, the
 * error view's retry, a tap on a week-strip day (selectDate) and reaching the list bottom
 * (loadMore). Each stores its reply in the shared data field, and updateView passes that reply to
 * the header and the MusicAdapter. The scroll listener estimates the scroll offset, swaps header
 * and week strip, rebuilds the strip from the first visible book's add_time, and calls loadMore
 * when the offset crosses a bottom threshold. Request times are milliseconds at 23:59 of a day,
 * while minDay, maxDay and add_time are seconds and get multiplied by 1000.
 */
package com.dranolor.travel.ui.saybook;

import android.support.annotation.Nullable;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.base.util.UiUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.DailyBean;
import com.dranolor.travel.data.pojo.DailyBook;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.manager.ErrorViewManager;
import com.dranolor.travel.player.IPlayback;
import com.dranolor.travel.player.PlaybackService;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.buy.shopingCar.BuyManager;
import com.dranolor.travel.ui.view.TitleBar;
import com.dranolor.travel.widgtes.FattyEmbedGridView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

@SupportSwipeBack
public class SayCalendarActivity extends TopBaseActivity {
    /**
     * Calendar fields of minDay and maxDay, filled once while startYear is still 0. Months are
     * zero-based, as Calendar.MONTH returns them.
     */
    int startYear, startMonth, startDay;
    int endYear, endMonth, endDay;

    WeekAdapter adapter;
    /**
     * The day the week strip is built around, and count, the number of days in that day's month.
     */
    int year, month, day, count;
    @BindView(R.id.myWeekCalendarView)
    FattyEmbedGridView week;
    /**
     * The seven cells of the week strip. After the first build the list is cleared and refilled in
     * place, and the grid is only notified of the change.
     */
    private List<DailyBook> dailyWeeek;
    /**
     * Holds the newest reply from any request path. Each success overwrites it, so loadMore's
     * getNext and the scroll listener's minDay and maxDay read the reply that arrived last.
     */
    ResponseWrap<DailyBean> data;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.globalLayout)
    RelativeLayout globalLayout;


    @Override
    protected int getLayoutId() {
        return R.layout.dedao_say_cal_layout;
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    /**
     * Pixel sizes for the bottom threshold in onScroll. listItemH stays 0 until a row has been
     * measured.
     */
    private int actionBarH;
    private int statuBarH;
    private int listItemH;
    private int screenH;

    /**
     * Runs before any data exists, so the scroll listener and the week-strip taps depend on data
     * and the week fields being set later.
     */
    @Override
    public void initView() {
        headerView = (HeaderView) LayoutInflater.from(this).inflate(
                R.layout.dedao_say_cal_header_layout, null);
        listview.addHeaderView(headerView);
        // measure(0, 0) passes UNSPECIFIED specs, so the title bar reports its wanted height
        // before layout has run.
        titleBar.measure(0, 0);
        actionBarH = titleBar.getMeasuredHeight();
        statuBarH = UiUtils.getStatusHeight(this);
        screenH = getWindowManager().getDefaultDisplay().getHeight();
        week.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Calendar calendar = Calendar.getInstance();
                // A cell's date is a day of the month. Year and month come from the last
                // updateWeekAdatper build. Cells past the month's end carry a date of 0.
                calendar.set(year, month, dailyWeeek.get(position).date, 12, 12);
                selectDate(year, month, dailyWeeek.get(position).date, false);
            }
        });
        listview.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstVisiblePosition = 0;
            private int lastScrollY = 0;

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
                if (view.getAdapter() != null) {
                    if (view.getFirstVisiblePosition() >= 0) {
                        // While the header is the first row, getItem returns the header's data,
                        // which addHeaderView(View) leaves null. So the strip is only rebuilt once
                        // a book row is at the top.
                        EveryBook book = (EveryBook) view.getAdapter().getItem(view.getFirstVisiblePosition());
                        if (book != null)
                            updateWeekAdatper(data.data.minDay, data.data.maxDay, book.add_time);
                    }
                    if (firstVisiblePosition != view.getFirstVisiblePosition()) {
                        firstVisiblePosition = view.getFirstVisiblePosition();
                    }
                    View c = view.getChildAt(view.getLastVisiblePosition());
                    // The row height is captured once, from the first non-null child found, and
                    // reused for every later threshold.
                    if (c != null && listItemH == 0)
                        listItemH = c.getHeight();
                    int h = getScrollY(view);
                    // An offset of at least the header's height means the header has scrolled out.
                    // The header is hidden and the week strip takes its place.
                    if (h >= headerView.getHeight()) {
                        headerView.setVisibility(View.GONE);
                        weekLayout.setVisibility(View.VISIBLE);
                    } else {
                        headerView.setVisibility(View.VISIBLE);
                    }
                    // At offset 0 the strip hides again. Between 0 and the header height, the
                    // strip keeps whatever visibility it had.
                    if (h == 0) {
                        weekLayout.setVisibility(View.GONE);
                    }
                    int height = headerView.getHeight();
                    // Fires when the offset moves past the content height minus the
                    // visible height, that is, rows times listItemH plus the header, minus the
                    // screen height without the status and title bars. With 10 rows of 200, a 400
                    // header, a 1920 screen, a 60 status bar and a 120 title bar, that is 1800 +
                    // 400 - 1920 + 180 = 460.
                    int bottomY = ((((view.getAdapter().getCount() - 1) * listItemH)) + height
                            - screenH) + statuBarH + actionBarH;
                    // Fires only on the step that crosses from below bottomY to at or above it.
                    // Staying past the threshold does not reload on every scroll event.
                    if (h >= bottomY && lastScrollY < bottomY) {
                        toast("刷新");
                        int i = h / 2;
                        loadMore();
                    }
                    // Updated on every event, so the crossing test compares against the previous
                    // offset.
                    lastScrollY = h;
                }
            }

            // Assumes every row above has the height of the first visible child. For example,
            // position 3, height 200 and top -50 give 50 + 600 = 650.
            private int getScrollY(AbsListView mListView) {
                View c = mListView.getChildAt(0); // this is the first visible
                // row
                if (c == null) {
                    return 0;
                }
                int firstVisiblePosition = mListView.getFirstVisiblePosition();
                int top = c.getTop();
                return -top + firstVisiblePosition * c.getHeight();

            }
        });
        titleBar.shareButton.setVisibility(View.GONE);
        titleBar.titleTextView.setText("听书日历");
        // The dialog shown here is dismissed by the onStart request that follows.
        showPDialog();
        // Retry repeats the onStart request from today and resets the header with selectDay 0.
        errorViewManager = new ErrorViewManager(this, globalLayout, new ErrorViewManager.ErrorViewClickListener() {
            @Override
            public void errorViewClick() {
                showPDialog();
                // Gives 23:59:00 local time today. The milliseconds keep their value from the
                // current moment.
                Date d = new Date();
                d.setHours(23);
                d.setMinutes(59);
                d.setSeconds(0);
                rx.Subscription subscription =
                        RestApi.getV1Service().getApiService().everydayBookList(d.getTime(), 1)
                                .compose(RxSchedulers.io_main())
                                .subscribe((ResponseWrap<DailyBean> homeBeanResponseWrap) -> {
                                    dismissPDialog();
                                    errorViewManager.dismissErrorView();
                                    data = homeBeanResponseWrap;
                                    if (homeBeanResponseWrap.isSuccess()) {
                                        updateView(true, data.data.minDay, data.data.maxDay, 0);
                                    } else {
                                        errorViewManager.showDataErrorView();

                                    }
                                }, throwable -> {
                                    dismissPDialog();
                                    errorViewManager.showNetWorkErrorView();
                                    Logger.e(throwable, "SayCalendarActivity");

                                });
                mCompositeSubscription.add(subscription);
            }
        });
    }

    /**
     * Runs on every start, so returning to the activity reloads from today and replaces the list.
     */
    @Override
    protected void onStart() {
        super.onStart();
        Date d = new Date();
        d.setHours(23);
        d.setMinutes(59);
        d.setSeconds(0);

        rx.Subscription subscription = RestApi.getV1Service().getApiService().everydayBookList(d.getTime(), 1).compose(RxSchedulers.io_main())
                .subscribe((ResponseWrap<DailyBean> homeBeanResponseWrap) -> {
                    dismissPDialog();
                    errorViewManager.dismissErrorView();
                    data = homeBeanResponseWrap;
                    if (homeBeanResponseWrap.isSuccess())
                    {
                        updateView(true, data.data.minDay, data.data.maxDay, 0);
                    }
                    else
                    {
                        errorViewManager.showDataErrorView();
                    }
                }, throwable -> {
                    dismissPDialog();
                    Logger.e(throwable, "SayCalendarActivity");
                    errorViewManager.showNetWorkErrorView();
                });
        mCompositeSubscription.add(subscription);
    }

    @BindView(R.id.listview)
    ListView listview;


    private HeaderView headerView;


    /**
     * isHead decides whether the header's day range is refreshed. The list adapter is created on
     * the first call, and later calls replace its contents through setDatas.
     */
    final void updateView(boolean isHead, long minDay, long maxDay, long selectDay) {
        if (isHead) {
            headerView.setData(minDay, maxDay, selectDay);
        }

        if (musicAdapter == null) {
            listview.setAdapter(musicAdapter = new MusicAdapter(data.data.list));
        } else {
            musicAdapter.setDatas(data.data.list);
        }
    }

    /**
     * A getNext of 0 ends paging with a toast. Otherwise the next request starts from the last
     * loaded book's day, and its rows are appended with addDatas instead of replacing the list.
     */
    private void loadMore() {
        if (data.getNext() != 0) {
            List<EveryBook> every = musicAdapter.getDatas();
            showPDialog();
            Date d = new Date();
            // add_time is in seconds, hence the * 1000L. Indexing size() - 1 requires the adapter
            // to already hold at least one book.
            d.setTime(every.get(every.size() - 1).add_time * 1000L);
            d.setHours(23);
            d.setMinutes(59);
            d.setSeconds(0);
            RestApi.getV1Service().getApiService().everydayBookList(d.getTime(), 1).compose(RxSchedulers.io_main())
                    .subscribe((ResponseWrap<DailyBean> homeBeanResponseWrap) -> {
                        errorViewManager.dismissErrorView();
                        dismissPDialog();
                        data = homeBeanResponseWrap;
                        if (homeBeanResponseWrap.isSuccess()) {
                            musicAdapter.addDatas(data.data.list);
                        } else {
                            errorViewManager.showDataErrorView();

                        }
                    }, throwable -> {
                        dismissPDialog();
                        Logger.e(throwable, "SayCalendarActivity");
                        errorViewManager.showNetWorkErrorView();
                    });
        } else {
            toast("没有更多了");
        }
    }

    /**
     * Week taps pass isAll false, so the header keeps its range and only the list is replaced. The
     * success test here is isOk rather than isSuccess.
     */
    public void selectDate(int year, int month, int day, final boolean isAll) {
        showPDialog();
        Calendar c = Calendar.getInstance();
        // month is zero-based, as stored from Calendar.MONTH. Seconds and milliseconds are kept
        // from the current moment, and that same instant is passed on as selectDay.
        c.set(year, month, day, 23, 59);
        rx.Subscription subscription = RestApi.getV1Service().getApiService()
                .everydayBookList(c.getTimeInMillis(), 1).compose(RxSchedulers.io_main())
                .subscribe((ResponseWrap<DailyBean> homeBeanResponseWrap) -> {
                    dismissPDialog();
                    errorViewManager.dismissErrorView();
                    data = homeBeanResponseWrap;
                    if (homeBeanResponseWrap.isOk()) {
                        updateView(isAll, data.data.minDay, data.data.maxDay, c.getTimeInMillis());
                    } else {
                        errorViewManager.showDataErrorView();

                    }
                }, throwable -> {
                    dismissPDialog();
                    errorViewManager.showNetWorkErrorView();
                    Logger.e(throwable, "SayCalendarActivity");
                });
        mCompositeSubscription.add(subscription);
    }

    private MusicAdapter musicAdapter;
    ErrorViewManager errorViewManager;


    /**
     * Does nothing unless the week strip is visible. The week shown is a fixed block of seven day
     * numbers starting at 7 * ((day - 1) / 7) + 1, not aligned to weekdays. Day 17 gives index 2
     * and cells 15 to 21. In a 30-day month, day 30 gives cells 29 and 30, then five blank cells
     * built as (false, 0, false).
     */
    private void updateWeekAdatper(long minDay, long maxDay, long selectTime) {
        if (weekLayout.getVisibility() == View.VISIBLE) {
            // startYear 0 marks "not yet computed". The range comes from the first reply that
            // reaches here, and later replies with other bounds do not change it.
            if (startYear == 0) {
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(minDay * 1000);
                startYear = c.get(Calendar.YEAR);
                startMonth = c.get(Calendar.MONTH);
                startDay = c.get(Calendar.DATE);
                c.setTimeInMillis(maxDay * 1000);
                endYear = c.get(Calendar.YEAR);
                endMonth = c.get(Calendar.MONTH);
                endDay = c.get(Calendar.DATE);
            }
            Calendar c = Calendar.getInstance();
            c.setTimeInMillis(selectTime * 1000);
            year = c.get(Calendar.YEAR);
            month = c.get(Calendar.MONTH);
            day = c.get(Calendar.DATE);
            // count bounds the cells. Any number above it becomes a blank with date 0.
            count = c.getActualMaximum(Calendar.DAY_OF_MONTH);
            if (weekLayout.getVisibility() == View.VISIBLE) {
                titleBar.titleTextView.setText(String.format("%d月", month + 1));
            } else {
                titleBar.titleTextView.setText("晨光书友会");
            }
            // The list is reused, not replaced, so the adapter built below keeps receiving the
            // refilled cells.
            if (dailyWeeek == null) {
                dailyWeeek = new ArrayList<>();
            } else {
                dailyWeeek.clear();
            }
            // Only the first and last months of the range check bounds. Any other month lists
            // every day from 1 to count.
            if ((year == startYear && month == startMonth)
                    || (year == endYear && month == endMonth)) {
                // Range inside one month. A day can get a first argument of true only if it lies
                // between startDay and endDay. Out-of-range days that still exist in the month are
                // built the same way as unselected in-range days.
                if (startYear == endYear && startMonth == endMonth) {
                    int index = (day - 1) / 7;
                    for (int i = 0; i < 7; i++) {
                        final int in = index * 7 + i + 1;
                        if (in <= endDay && in >= startDay) {
                            //有
                            if (in == day) {
                                dailyWeeek.add(new DailyBook(true, in, true));
                            } else {
                                dailyWeeek.add(new DailyBook(false, in, true));
                            }
                        } else if (in > count) {
                            //无
                            dailyWeeek.add(new DailyBook(false, 0, false));
                        } else {
                            //无
                            dailyWeeek.add(new DailyBook(false, in, true));
                        }
                    }
                } else if (year == startYear && month == startMonth) {
                    // First month of the range: days from startDay to the month's end can be
                    // selected.
                    int index = (day - 1) / 7;
                    for (int i = 0; i < 7; i++) {
                        final int in = index * 7 + i + 1;
                        if (in <= count && in >= startDay) {
                            //有
                            if (in == day) {
                                dailyWeeek.add(new DailyBook(true, in, true));
                            } else {
                                dailyWeeek.add(new DailyBook(false, in, true));
                            }
                        } else if (in > count) {
                            //无
                            dailyWeeek.add(new DailyBook(false, 0, false));
                        } else {
                            //无
                            dailyWeeek.add(new DailyBook(false, in, true));
                        }
                    }

                } else {
                    // Last month of the range: there is no lower bound, only in <= endDay.
                    int index = (day - 1) / 7;
                    for (int i = 0; i < 7; i++) {
                        final int in = index * 7 + i + 1;
                        if (in <= endDay) {
                            //有
                            if (in == day) {
                                dailyWeeek.add(new DailyBook(true, in, true));
                            } else {
                                dailyWeeek.add(new DailyBook(false, in, true));
                            }
                        } else if (in > count) {
                            //无
                            dailyWeeek.add(new DailyBook(false, 0, false));
                        } else {
                            //无
                            dailyWeeek.add(new DailyBook(false, in, true));
                        }
                    }
                }
            } else {
                // A month wholly inside the range: every existing day can be selected, and only
                // numbers past count become blanks.
                int index = (day - 1) / 7;
                for (int i = 0; i < 7; i++) {
                    final int in = index * 7 + i + 1;
                    if (in <= count) {
                        //有
                        if (in == day) {
                            dailyWeeek.add(new DailyBook(true, in, true));
                        } else {
                            dailyWeeek.add(new DailyBook(false, in, true));
                        }
                    } else {
                        //无
                        dailyWeeek.add(new DailyBook(false, 0, false));
                    }
                }

            }

            // The grid adapter is built once on the first pass. Later passes only notify it,
            // because dailyWeeek was refilled in place.
            if (adapter == null) {
                week.setAdapter(
                        adapter = new WeekAdapter(dailyWeeek,
                                20));
            } else {
                adapter.notifyDataSetChanged();
            }
        }

    }

    @BindView(R.id.weekLayout)
    View weekLayout;

    /**
     * The badge shows BuyManager's count and is hidden when the count is 0. It runs from onResume,
     * so the count can change elsewhere and show on return.
     */
    public void updateTitle() {

        if (BuyManager.getInstance().getCount() != 0) {
            titleBar.badgeView.setVisibility(View.VISIBLE);
            titleBar.badgeView.setText(String.valueOf(BuyManager.getInstance().getCount()));
        } else
            titleBar.badgeView.setVisibility(View.GONE);
    }

    private PlaybackService mPlaybackService;

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the same callback is not registered twice
        // across pause and resume.
        if (mPlaybackService != null) mPlaybackService.unregisterCallback(mCallback);
    }

    @Override
    public void onResume() {
        super.onResume();
        updateTitle();
        // The service arrives through a callback. The gif is synced on each resume because play
        // changes during the pause were not delivered.
        App.getInstance().getPlaybackService(service -> {
            mPlaybackService = (PlaybackService) service;
            mPlaybackService.registerCallback(mCallback);
            if (mPlaybackService.isPlaying())
                titleBar.startGif(1);
            else
                titleBar.stopGif(1);

        });
    }

    /**
     * Only play-state changes matter here: they start or stop the title bar gif. The other
     * callbacks are left empty.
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
        public void onPrepare(boolean isPlaying) {
        }

        @Override
        public void onPlayStatusChanged(boolean isPlaying) {
            // Returns early when titleBar is null, since the callback can fire while no title bar
            // is bound.
            if (titleBar == null)
                return;
            if (isPlaying)
                titleBar.startGif(1);
            else
                titleBar.stopGif(1);
        }
    };
}
