/*
 * Routes a push identifier to the matching screen. getPushInfo either opens a web page embedded in
 * the identifier or, for a logged-in user, asks the server what the push points to and passes the
 * JSON reply to startJump2Activity, which parses it and switches on its type string. Most types
 * open a screen at once from the reply's fields. Article pushes first fetch the subscription
 * detail to choose between the article and its subscription page. Network calls register their
 * subscriptions with the shared RxManager.
 */
package com.dranolor.travel.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.base.RxBus;
import com.base.RxManager;
import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.TopAudioDetail.AudioDetailBean;
import com.dranolor.travel.data.pojo.ColumnInfoBean;
import com.dranolor.travel.data.pojo.DailyAudio;
import com.dranolor.travel.data.pojo.NewLedaoBookListBean;
import com.dranolor.travel.data.pojo.NewSeriesInfoListBean;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.PushInfo;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SeriesInfo;
import com.dranolor.travel.data.pojo.SpecialColumnTxtItemInfoBean;
import com.dranolor.travel.data.pojo.SpecialCoumnInfoBean;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.ui.audio.AudioPlayerActivity;
import com.dranolor.travel.ui.detail.DetailPayAudioActivity;
import com.dranolor.travel.ui.detail.GoodsListActivity;
import com.dranolor.travel.ui.detail.LDBookListActivity;
import com.dranolor.travel.ui.detail.SubscribeArticlesActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.web.ArticleWebActivity;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.google.gson.Gson;
import com.orhanobut.logger.Logger;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;

import okhttp3.Call;

import rx.Subscription;
import rx.functions.Action1;

/**
 * 跳转时产生的工具类
 */

public class JumpUtils {
    /**
     * Does nothing for a null id, and nothing when the id carries no web marker and no user is
     * logged in.
     */
    public static void getPushInfo(String pushId, final Activity con){
        if (null != pushId){
            CLog.e("zl", "push_id:"+pushId);
            if (pushId.contains("urlurlurl")){
                String url = pushId.substring(pushId.lastIndexOf("url")+3);
                WebViewActivity.startWebActivityWithOutShare(con,"我要参加","http://"+url);
            } else {
                if (UserManager.isLogin()){
                    // The lookup sends the push id, the device IMEI and the logged-in user's id.
                    // The reply string is routed by startJump2Activity, while a failure is only
                    // logged.
                    ApiUtil.getAskType(pushId, DeviceUtils.getIMEI(), UserManager.getInstance().getUserInfo().getUser_id(),
                            new StringCallback() {
                                @Override
                                public void onError(Call call, Exception e, int id) {
                                    CLog.e("zl", "on error");
                                }
                                @Override
                                public void onResponse(String response, int id) {
                                    startJump2Activity(response, con);
                                }
                            });
                }


            }

        }
    }

    /**
     * Parses the reply with Gson and does nothing unless isOk() holds. All sub-objects are read up
     * front, but each case uses only the ones its type needs. Unlisted type strings open nothing,
     * and neither do seriesList, seriesDetailList, resourceDetail or liveStreaming.
     */
    public static void startJump2Activity(String response, Activity con){
        Gson gson = new Gson();
        PushInfo pushInfo = gson.fromJson(response, PushInfo.class);
        if (pushInfo.isOk()){

            PushInfo.DataBean.PushinfoBean pushinfo = pushInfo.getData().getPushinfo();
            SpecialColumnTxtItemInfoBean sctiib = pushinfo.getSpecialColumnTxtItemInfo();
            AudioDetailBean audioDetail = pushinfo.getAudioDetail();
            ColumnInfoBean columnInfo = pushinfo.getColumnInfo();
            SpecialCoumnInfoBean specialCoumnInfo = pushinfo.getSpecialCoumnInfo();
            SeriesInfo seriesInfo = pushinfo.getSeriesInfo();
            switch (pushInfo.getData().getType()){
                case "AVPlayer":
                    // Audio pushes need column info. With an order id the audio plays directly;
                    // otherwise the column's subscription detail page opens, built from its id and
                    // second image.
                    if (pushInfo.getData().getPushinfo().getColumnInfo() != null){
                        if (pushInfo.getData().getPushinfo().getOrder_id() != null){
                            gotoAudioDetailActivity(audioDetail, columnInfo, con);
                        }else {
                            if (pushInfo.getData().getPushinfo().getColumnInfo() != null){
                                NewSpecialColumnBean sub = new NewSpecialColumnBean();
                                sub.setId(columnInfo.getColumnId());
                                sub.setImage_url(columnInfo.getItem_image_url_two());
                                SubscribeDetailsActivity.start(con, sub);
                            }
                        }
                    }
                    break;
                case "seriesAudioPlayer":
                    // Series with no order id and a nonzero price open the paid detail page by
                    // resource id and type; anything else plays. For example, no order id and
                    // price 5 opens the paid page, while no order id and price 0 plays the audio.
                    if (pushinfo.getOrder_id() == null && seriesInfo.getPrice() != 0){
                        DetailPayAudioActivity.start(con, String.valueOf(seriesInfo.getResource_id()), seriesInfo.getResource_type());
                    }else {
                        gotoSeriesAudio(audioDetail, seriesInfo, con);
                    }
                    break;
                case "columnList":
                    // Copies the push's column id, image, name and content into a bean to open
                    // that column's article list.
                    NewSpecialColumnBean sub = new NewSpecialColumnBean();
                    sub.setId(specialCoumnInfo.getId());
                    sub.setImage_url(specialCoumnInfo.getImage_url());
                    sub.setName(specialCoumnInfo.getName());
                    sub.setContent(specialCoumnInfo.getContent());
                    SubscribeArticlesActivity.start(con, sub);
                    break;
            case "seriesList":
                    break;
                case "seriesDetailList":

                    break;
                case "columnArticleDetail":
                    // Article pushes need a purchase check first, which getInfo_V2 does
                    // asynchronously.
                    getInfo_V2(sctiib, con);
                    break;
                case "resourceDetail":

                    break;
                case "liveStreaming":

                    break;
                case "series_list":
                    // The push's own id serves as the series id for the goods list.
                    NewSeriesInfoListBean se = new NewSeriesInfoListBean();
                    se.setSeries_id(pushInfo.getData().getPushinfo().getId());
                    GoodsListActivity.start(con, se);
                    break;
                case "bookDetailList":
                    // The book list bean is filled from the flat book-list fields of the push info
                    // plus its id.
                    NewLedaoBookListBean ldbl = new NewLedaoBookListBean();
                    ldbl.setBooklist_image_url(pushinfo.getBooklist_image_url());
                    ldbl.setBooklist_introduce(pushinfo.getBooklist_introduce());
                    ldbl.setBooklist_title(pushinfo.getBooklist_title());
                    ldbl.setBooklist_title_vice(pushinfo.getBooklist_title_vice());
                    ldbl.setId(pushinfo.getId());
                    LDBookListActivity.start(con, ldbl);
                    break;
            }
        }
    }

    /**
     * Fetches the article's subscription detail using an encrypted form of the item's type id and
     * the user token. It opens the article when bought or free, and the subscription detail page
     * otherwise; errors are only logged.
     */
    private static void getInfo_V2(SpecialColumnTxtItemInfoBean sctiib, Activity con) {
        String encryption_id = SunWuKongEncryptionUtil.Encryption(72, sctiib.getType_id());
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .getSubscribeDetailById_V2(encryption_id, UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(detailInfo -> {
                    if (detailInfo.isOk() && detailInfo.getData() != null) {
                        SubscibeDetail specialDetail = detailInfo.getData().getSpecialDetail();
                        // Opens the article when order_id is non-empty or the price is exactly 0.
                        // An empty order_id with price 0 opens it, while an empty order_id with
                        // price 9 or a null price opens the detail page.
                        if ((!TextUtils.isEmpty(specialDetail.order_id) && specialDetail.order_id != null)
                                || (specialDetail.getPrice() != null && specialDetail.getPrice().intValue() == 0)) {
                            ArticleWebActivity.startInArticleAdapter(con, sctiib.getColumnInfo().getId(), sctiib.getColumnInfo().getItem_title(),
                                    sctiib.getColumnInfo().getLike_count(), sctiib.getColumnInfo().getItem_image_url(), sctiib.getType_id() + "",
                                    sctiib.getName(), StringUtils.safe(sctiib.getColumnInfo().getItem_introduce()));
                        } else {
                            NewSpecialColumnBean subsc = new NewSpecialColumnBean();
                            subsc.setId(sctiib.getType_id());
                            SubscribeDetailsActivity.start(con, subsc);
                        }

                    }
                }, throwable -> {
                    Logger.e(throwable, "JumpUtils_____getInfo_V2");
                });
        RxManager.getInstance().add(subscription);
    }




    /**
     * Wraps one column audio in a one-item playlist and starts the player at index 0. With no
     * column info, the image and column id become empty and a fixed default title is used.
     * Enclosure and file size are always fixed at "0" and 0.
     */
    private static void gotoAudioDetailActivity(AudioDetailBean audioDetail, ColumnInfoBean columnInfo, Context con) {
        ArrayList<DailyAudio> dailyAudios = new ArrayList<>();
        DailyAudio da = new DailyAudio();
        da.setAudio_file_url(audioDetail.getAudio_file_url());
        da.setLike_count(audioDetail.getLike_count());
        da.setImage_url(columnInfo == null ? "" : columnInfo.getItem_image_url_two());
        // Column audio is identified by getAudio_id, whereas series audio uses getId.
        da.setResource_id(audioDetail.getAudio_id());
        da.setResource_name(columnInfo == null ? "凤凰乐道读书会" : columnInfo.getItemTitle());
        da.setResource_enclosure("0");
        da.setFile_size(0);
        dailyAudios.add(da);
        AudioPlayerActivity.start(con, 0, true, false, dailyAudios, columnInfo == null ? "" : StringUtils.safe(columnInfo.getColumnId()), columnInfo == null ? "凤凰乐道读书会" : StringUtils.safe(columnInfo.getItemTitle()));
    }

    /**
     * Builds a one-item playlist from a series audio, taking image, name, enclosure and file size
     * from the series info. It starts the player at index 0 with the fixed column id string "85"
     * and the series name as title.
     */
    private static void gotoSeriesAudio(AudioDetailBean audioDetail, SeriesInfo seriesInfo, Context con) {
        ArrayList<DailyAudio> dailyAudios = new ArrayList<>();
        DailyAudio da = new DailyAudio();
        da.setAudio_file_url(audioDetail.getAudio_file_url());
        da.setLike_count(audioDetail.getLike_count());
        da.setImage_url(seriesInfo.getImage_url());
        da.setResource_id(audioDetail.getId());
        da.setResource_name(seriesInfo.getResource_name());
        da.setResource_enclosure(seriesInfo.getResource_enclosure());
        da.setFile_size(seriesInfo.getFile_size());
        dailyAudios.add(da);
        AudioPlayerActivity.start(con, 0, true, false, dailyAudios, "85", seriesInfo.getResource_name());
    }

    /**
     * Loads an audio by its type id and plays the converted list from its first entry. The type id
     * doubles as the column id string.
     */
    public static void gotoAudioPlayerActivity(int type_id, Context con) {
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .getNewAudioDetailById(type_id + "")
                .compose(RxSchedulers.io_main())
                .subscribe(new Action1<ResponseWrap<TopAudioDetail>>() {
                    @Override
                    public void call(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                        // The response data is posted on the "BoughtFragment" RxBus tag before the
                        // ok check, so listeners receive it even when getOk() is false.
                        RxBus.$().post("BoughtFragment", audioDetailResponseWrap.data);
                        if (audioDetailResponseWrap.getOk()) {
                            TopAudioDetail da = audioDetailResponseWrap.data;
                            ArrayList<DailyAudio> dailyAudios = DailyAudio.covertTopAudioDetail2DailyAudioList(da);
                            // The title comes from the first converted item, so the list must hold
                            // at least one entry.
                            AudioPlayerActivity.start(con, 0, true, false, dailyAudios, type_id + "", dailyAudios.get(0).getResource_name());

                        }
                    }
                }, throwable -> {
                    Logger.e(throwable, "JumpUtils_____gotoAudioPlayerActivity");
                });
        RxManager.getInstance().add(subscription);
    }





}
