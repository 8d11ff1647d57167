/*
 * Loads the home screen's data and hands each result to mView. onStart fires two independent
 * requests: the home feed and the current road list for the token held by UserManager. Each
 * request's Subscription is kept in mRxManager. The home feed always answers the view, with null
 * on any failure, while the other requests skip the view when they fail. duplicateRemove is a
 * separate in-place filter for five list kinds, backed by five id maps that it resets on every
 * call.
 */
package com.dranolor.travel.ui.home;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.entry.SetsEntity;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.EveryBook;
import com.dranolor.travel.data.pojo.HomeBeanNew;
import com.dranolor.travel.data.pojo.LedaoBookList;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.data.pojo.SpecialColumnDataNewest;
import com.dranolor.travel.data.pojo.TopAudioDetail;
import com.dranolor.travel.data.pojo.UserLevel;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import rx.Subscription;
import rx.functions.Action1;

public class HomePresenter extends HomeContract.Presenter {

    public static int TYPE_GET_DAKAINFO = 1;
    public static int TYPE_GOTO_ARTICEL = 2;
    public static int TYPE_GOTO_AUDIO = 3;
    HashMap<Integer, String> dailyNew = new HashMap<>();
    HashMap<Integer, String> ledao = new HashMap<>();
    HashMap<String, String> series = new HashMap<>();
    HashMap<Integer, String> free = new HashMap<>();
    HashMap<Integer, String> special = new HashMap<>();

    @Override
    public void onStart() {
        getHome_V2();
        getCurrentTravel();
    }

    public void getHome_V2() {
        // The view receives data only when the response is both ok and successful. A rejected
        // response and a thrown error both produce fillNewHomeData(null), so the view must treat
        // null as "no home data".
        Subscription getHomeData = RestApi.getNewInstance2().getApiService().getHome()
                .compose(RxSchedulers.io_main())
                .subscribe(homeData -> {
                    if (homeData.getOk() && homeData.isSuccess()) {
                        mView.fillNewHomeData(homeData.data);
                    } else {
                        mView.fillNewHomeData(null);
                    }

                }, throwable -> {
                    mView.fillNewHomeData(null);

                });
        // Storing the Subscription lets the in-flight request be managed together with the
        // presenter's other requests.
        mRxManager.add(getHomeData);
    }

    // Removes entries whose id was already seen; type selects the element class of the list.
    public ArrayList duplicateRemove(ArrayList list, int type) {
        // Null input is passed straight back rather than turned into an empty list.
        if (list == null) {
            return null;
        }
        // All five maps are cleared, not just the one for this type. Each call therefore only
        // removes duplicates within its own list and never against items seen in an earlier call.
        dailyNew.clear();
        ledao.clear();
        series.clear();
        free.clear();
        special.clear();
        Iterator iterator = list.iterator();
        // The first occurrence of each id is kept and later ones are removed through the iterator,
        // so list order is preserved. For example, type 2 with ids [7, 3, 7] leaves [7, 3]. A list
        // whose elements do not match the class for the given type fails with ClassCastException.
        while (iterator.hasNext()) {
            if (type == 1) {
                SpecialColumnDataNewest next = (SpecialColumnDataNewest) iterator.next();
                if (dailyNew.containsKey(next.getAudio_resource_id())) {
                    iterator.remove();
                } else {
                    dailyNew.put(next.getAudio_resource_id(), next.getDetail_url());
                }
            }
            if (type == 2) {
                LedaoBookList next = (LedaoBookList) iterator.next();
                if (ledao.containsKey(next.getId())) {
                    iterator.remove();
                } else {
                    // Only the map keys are used for the check. The stored value (introduce text,
                    // name, url) is never read here.
                    ledao.put(next.getId(), next.getBooklist_introduce());
                }
            }
            if (type == 3) {
                SetsEntity next = (SetsEntity) iterator.next();
                // Series ids are String keys, so the match is by string equality. The other four
                // kinds use Integer ids.
                if (series.containsKey(next.getSeries_id())) {
                    iterator.remove();
                } else {
                    series.put(next.getSeries_id(), next.getSeries_name());
                }
            }
            if (type == 4) {
                EveryBook next = (EveryBook) iterator.next();
                if (free.containsKey(next.resource_id)) {
                    iterator.remove();
                } else {
                    free.put(next.resource_id, next.resource_name);
                }
            }
            if (type == 5) {
                NewSpecialColumnBean next = (NewSpecialColumnBean) iterator.next();
                if (special.containsKey(next.getId())) {
                    iterator.remove();
                } else {
                    special.put(next.getId(), next.getName());
                }
            }
        }

        return list;
    }

    public void getUserLevell(String user_id) {
        // Only isSuccess is checked here. On failure the view gets nothing and the error is only
        // logged.
        Subscription getHome = RestApi.getInstance().getApiService().getUserType(UserManager.getToken(), user_id)
                .compose(RxSchedulers.io_main())
                .subscribe(homeBeanResponseWrap -> {
                    if (homeBeanResponseWrap.isSuccess()) {
                        mView.getUserLevel(homeBeanResponseWrap.data);
                        CLog.e("USER" + homeBeanResponseWrap.getData().toString());
                    }

                }, throwable -> Logger.e(throwable, "getUserLevel"));
        mRxManager.add(getHome);

    }

    public void getAudioDetailById(int id) {
        // The int id is sent as its decimal string, for example 42 becomes "42".
        Subscription sub = RestApi.getNewInstance().getApiService().getNewAudioDetailById(id + "")
                .compose(RxSchedulers.io_main())
                .subscribe(new Action1<ResponseWrap<TopAudioDetail>>() {
                               @Override
                               public void call(ResponseWrap<TopAudioDetail> audioDetailResponseWrap) {
                                   // Only getOk is checked. A response that is not ok, and any
                                   // error (handled by the empty lambda below), leaves the view
                                   // without a callback.
                                   if (audioDetailResponseWrap.getOk()) {
                                       TopAudioDetail da = audioDetailResponseWrap.data;
                                       mView.getAudioDetailById(da);
                                   }
                               }
                           }

                        , throwable -> {
                });
        mRxManager.add(sub);

    }

    public void getCurrentTravel() {
        Subscription getHomeData = RestApi.getNewInstance2().getApiService().getCurrentPostRoadList(UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(homeData -> {
                    // On any failure the view is not called and only the error message is logged,
                    // so a previously shown travel list stays as it was.
                    if (homeData.getOk() && homeData.isSuccess()) {
                        mView.getTraveling(homeData.getData());
                    }

                }, throwable -> {
                    CLog.e("bug" + throwable.getMessage());

                });
        mRxManager.add(getHomeData);
    }
}
