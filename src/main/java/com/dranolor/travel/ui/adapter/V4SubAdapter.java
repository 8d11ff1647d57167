/*
 * Shows at most two subscription columns in a RecyclerView, each with cover image, name, price,
 * summary, last update time and latest title. A tap on the play strip or on the whole card asks
 * the server for the column's order and price. A purchased or free column then either starts audio
 * loading or opens the article list, and any other column opens the purchase detail screen. Every
 * request is registered in the host MainActivity's mCompositeSubscription, so the Context passed
 * in must be a MainActivity. Items come in through setData and live in the shared objects list.
 */
package com.dranolor.travel.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.base.util.ImageUtil;
import com.base.util.ListUtils;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.PlayList;
import com.dranolor.travel.data.entry.Song;
import com.dranolor.travel.data.pojo.AudioDetail;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.detail.SubscribeArticlesActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.TimeHelper;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import rx.Subscription;

/**
 * The adapter has a single view type, and every holder is a PreviewViewHolder.
 */
public class V4SubAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String TAG = "V4SubAdapter";
    private DecimalFormat df = new DecimalFormat("0");
    /**
     * Backing list that setData appends to and getObjects exposes. Only its first two entries are
     * ever bound.
     */
    private ArrayList<NewSpecialColumnBean> objects = new ArrayList<NewSpecialColumnBean>();
    private NewSpecialColumnBean obj;
    private Context mContext;

    /**
     * These two values select the branch taken in getOrderInfo_V2 once a column is known to be
     * purchased or free.
     */
    public static int TYPE_TO_PLAYAUDIO = 1;
    public static int TYPE_TO_DETAIL = 2;

    public V4SubAdapter(Context paramContext) {
        mContext = paramContext;
    }

    @Override
    public int getItemCount() {
        // Caps the visible rows at two. With 5 items it returns 2, with 1 item it returns 1, and
        // with an empty list it returns 0.
        return objects.size() <= 2 ? objects.size() : 2;
    }

    @Override
    public long getItemId(int paramInt) {
        // The adapter position doubles as the stable id.
        return paramInt;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final NewSpecialColumnBean obj = objects.get(position);
        final PreviewViewHolder holder = (PreviewViewHolder) viewHolder;
        ImageUtil.loadImg(holder.avatar, obj.getImage_url());
        holder.tvColoumName.setText(obj.getName());
        // Names longer than five characters get a smaller text size so they fit. Shorter names
        // keep whatever size the holder already has.
        if (obj.getName().length() > 5) {
            holder.tvColoumName.setTextSize(14);
        }
        // A price of 0 shows the free label. Otherwise price, currency word and unit are joined,
        // so 199 with unit "年" gives "199今币/年".
        holder.tvPrice.setText(obj.getAndroid_price() == 0 ? "限时免费" : String.format("%d%s/%s", obj.getAndroid_price(), "今币", obj.getPrice_unit()));
        holder.tvSummary.setText(obj.getContent());
        // An update_time of 0 means nothing has been published yet. Any other value is turned into
        // an elapsed-time string by TimeHelper.subTime.
        if (obj.getUpdate_time() == 0) {
            holder.update_time.setText("暂无内容更新");
        } else {
            holder.update_time.setText(String.format("%s前更新", TimeHelper.subTime(obj.getUpdate_time())));
        }
        holder.update_articles.setText(obj.getLast_title());
        // 播放音频
        holder.playAudio_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Playback is only requested when the column has a latest title, so a column with
                // an empty last_title ignores taps on the play strip.
                if (!"".equals(holder.update_articles.getText().toString())) {
                    getOrderInfo_V2(obj, TYPE_TO_PLAYAUDIO, holder, position);
                }
            }
        });
        // 点击详情
        holder.itemView.setOnClickListener(item -> {
            // A tap on the card passes -1 as the position because the detail branch never uses it.
            getOrderInfo_V2(obj, TYPE_TO_DETAIL, holder, -1);
        });
    }

    /**
     * Version-one lookup: a logged-in user's id is sent, and an empty string is sent otherwise.
     * The error callback does nothing, so a failed request leaves the screen unchanged.
     */
    public void gotoDetail(NewSpecialColumnBean obj, int position, PreviewViewHolder holder) {
        Subscription subscription = RestApi.getV1Service().getApiService().getSubscribeDetailById(String.valueOf(obj.getId()),
                UserManager.isLogin() ? UserManager.getInstance().getUserInfo().getUser_id() : "")
                .compose(RxSchedulers.newThread_main())
                .subscribe(response -> {
                    if (response.isOk() && response.data != null) {
                        SubscibeDetail subscibeDetail = response.getData();
                        // 已购买或免费时直接播放，否则进入详情页
                        if (!TextUtils.isEmpty(subscibeDetail.order_id) || (subscibeDetail.getPrice() != null && subscibeDetail.getPrice() == 0)) {
                            loadAudioData_V2(obj, position, holder);
                        } else {
                            SubscribeDetailsActivity.start(mContext, obj);
                        }
                    }
                }, throwable -> {
                });
        ((MainActivity) mContext).mCompositeSubscription.add(subscription);
    }

    /**
     * Routes to the article list when the column is purchased or free, and to the purchase detail
     * screen otherwise. Unlike gotoDetail, it checks only that data is non-null, not isOk.
     */
    public void getAudioOrder(NewSpecialColumnBean obj) {
        Subscription subscription = RestApi.getV1Service().getApiService()
                .getSubscribeDetailById(String.valueOf(obj.getId()), UserManager.isLogin() ? UserManager.getInstance().getUserInfo().getUser_id() : "")
                .compose(RxSchedulers.newThread_main()).subscribe(response -> {
                    if (response.data != null) {
                        if (TextUtils.isEmpty((response.data).order_id) &&
                                (((response.data).getPrice() == null || (response.data).getPrice() != 0))) {
                            SubscribeDetailsActivity.start(mContext, obj);
                        } else {
                            // Builds a fresh bean from the server's copy of the column, so the
                            // article screen sees the server's name, content, image, author info
                            // and subscriber count rather than the list item's. StringUtils.safe
                            // guards the name.
                            NewSpecialColumnBean subs = new NewSpecialColumnBean();
                            subs.setId(response.getData().getId());
                            subs.setName(StringUtils.safe(response.getData().getName()));
                            subs.setContent(response.getData().getContent());
                            subs.setImage_url(response.getData().getImage_url());
                            subs.setPerson_info(response.getData().getPerson_info());
                            subs.setSubscribe_count(response.getData().getSubscribe_count());
                            SubscribeArticlesActivity.start(mContext, subs);
                        }
                    }
                }, throwable -> {
                });
        ((MainActivity) mContext).mCompositeSubscription.add(subscription);
    }

    /**
     * Version-two lookup: the column id is passed through SunWuKongEncryptionUtil.Encryption with
     * 72, then sent with the user token. Purchased or free columns follow the type argument, and
     * all others open the purchase detail screen.
     */
    public void getOrderInfo_V2(NewSpecialColumnBean obj, int type, PreviewViewHolder holder, int position) {
        String detail_Id = SunWuKongEncryptionUtil.Encryption(72, obj.getId());
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .getSubscribeDetailById_V2(detail_Id, UserManager.getToken())
                .compose(RxSchedulers.io_main()).subscribe(value -> {
                    if (value.isOk() && value.getData() != null) {
                        SubscibeDetail detail = value.getData().getSpecialDetail();
                        // A type other than the two constants does nothing in this branch, while
                        // unpurchased columns open the detail screen regardless of type.
                        if ((!TextUtils.isEmpty(detail.order_id) && detail.order_id != null) || (detail.getPrice() != null && detail.getPrice() == 0)) {
                            if (type == TYPE_TO_PLAYAUDIO) {
                                loadAudioData_V2(obj, position, holder);
                            } else if (type == TYPE_TO_DETAIL) {
                                NewSpecialColumnBean subs = new NewSpecialColumnBean();
                                subs.setId(detail.getId());
                                subs.setName(StringUtils.safe(detail.getName()));
                                subs.setContent(detail.getContent());
                                subs.setImage_url(detail.getImage_url());
                                subs.setPerson_info(detail.getPerson_info());
                                subs.setSubscribe_count(detail.getSubscribe_count());
                                SubscribeArticlesActivity.start(mContext, subs);
                            }
                        } else {
                            SubscribeDetailsActivity.start(mContext, obj);
                        }
                    }
                }, throwable -> {

                });
        ((MainActivity) mContext).mCompositeSubscription.add(subscription);
    }

    /**
     * 通过专栏播放，专栏对应的id
     */
    private void loadData(NewSpecialColumnBean subscribe, int currentPlayIndex, PreviewViewHolder holder) {
        // Requests page 1 of the column's audio list from the version-one service. An empty or
        // null list starts nothing, and a failure is only logged.
        Subscription subscription =  RestApi.getV1Service().getApiService().getItemAudioListById(
                String.valueOf(subscribe.getId()),
                1).compose(RxSchedulers.io_main())
                .subscribe(audios -> {
                    List<AudioDetail> mAudioDetailItemList = audios.data;
                    if (!ListUtils.isEmpty(mAudioDetailItemList)) {
                        List<Song> songs = DailyAudio.transformAudioDetailListToSongList(mAudioDetailItemList);
                        startPlayAudio(songs, currentPlayIndex, holder);
                    }
                }, throwable -> {
                    //加载失败的处理
                    Logger.e(throwable, "getItemListById");
                }, () -> {
                });
        ((MainActivity) mContext).mCompositeSubscription.add(subscription);
    }

    private void loadAudioData_V2(NewSpecialColumnBean subscribe, int currentPlayIndex, PreviewViewHolder holder) {
        // The id goes through the same encryption call as in getOrderInfo_V2 before the
        // version-two request. That request asks for page 1 with 10 items and an empty final
        // argument.
        String detail_Id = SunWuKongEncryptionUtil.Encryption(72, subscribe.getId());
        Subscription mAudioSubsceiption = RestApi.getNewInstance().getApiService().getItemAudioListById_V2(detail_Id, 1, 10, "")
                .compose(RxSchedulers.io_main())
                .subscribe(value -> {
                    if (value.isOk()) {
                        // getData() is read without a null check once isOk is true. The audio list
                        // is converted to Song objects only when it is non-empty.
                        List<AudioDetail> mAudioDetailItemList = value.getData().getAudioSpecialColumnTxts();
                        if (!ListUtils.isEmpty(mAudioDetailItemList)) {
                            List<Song> songs = DailyAudio.transformAudioDetailListToSongList(mAudioDetailItemList);
                            startPlayAudio(songs, currentPlayIndex, holder);
                        }
                    }
                }, throwable -> {
                    CLog.d("czj", "throwable ->" + throwable.getMessage());
                }, () -> {
                });
        ((MainActivity) mContext).mCompositeSubscription.add(mAudioSubsceiption);
    }

    /**
     * Puts the songs into a new PlayList starting at index 0, then logs the shared Player's paused
     * and playing flags.
     */
    private void startPlayAudio(List<Song> songs, int currentPlayIndex, PreviewViewHolder holder) {
        //播放数据
        PlayList mPlayList = new PlayList();
        mPlayList.addSong(songs, 0);
        Player mAlbumPlayer = Player.getInstance();
        Log.d("czj", "-------播放状态:" + "暂停:" + mAlbumPlayer.isPause() + ",正在播放:" + mAlbumPlayer.isPlaying());
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The layout is inflated against the parent without attaching it, as RecyclerView
        // requires. The view type argument i plays no part.
        View mPageView = LayoutInflater.from(mContext).inflate(R.layout.dedao_y2016_dajun_home_newsub_item_layout, viewGroup, false);
        return new PreviewViewHolder(mPageView);
    }

    // 专栏对应的holder
    class PreviewViewHolder extends RecyclerView.ViewHolder {
        public TextView tvColoumName, tvSummary;
        public TextView update_time, update_articles;
        public TextView tvPrice;
        public ImageView ivPlayState;
        public ImageView avatar;
        public boolean m_isSubscribe;
        public LinearLayout playAudio_title;
        public int columnId;

        public PreviewViewHolder(View paramView) {
            super(paramView);
            tvColoumName = (TextView) paramView.findViewById(R.id.column_name);
            // Fake bold is set on the paint once per holder, so every column name is drawn bold.
            tvColoumName.getPaint().setFakeBoldText(true);
            tvSummary = (TextView) paramView.findViewById(R.id.summary);
            avatar = (ImageView) paramView.findViewById(R.id.avatar);
            tvPrice = ((TextView) paramView.findViewById(R.id.price));
            update_time = ((TextView) paramView.findViewById(R.id.update_time));
            update_articles = ((TextView) paramView.findViewById(R.id.update_articles));
            playAudio_title = (LinearLayout) paramView.findViewById(R.id.playAudio_layout);
            ivPlayState = (ImageView) paramView.findViewById(R.id.iv_playState);
        }
    }

    public void setData(List<NewSpecialColumnBean> list) {
        // Appends rather than replaces, so a second call keeps earlier items in front. Because
        // getItemCount stops at two, the newly added items stay hidden if two were already
        // present.
        objects.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Only redraws; it is needed after the list returned by getObjects has been changed directly.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public ArrayList<NewSpecialColumnBean> getObjects() {
        // Returns the adapter's own list instance, so changes made through it affect the adapter
        // directly.
        return this.objects;
    }
}
