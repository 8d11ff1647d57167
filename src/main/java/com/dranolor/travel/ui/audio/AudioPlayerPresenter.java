/*
 * Connects the audio player view to an event stream and the REST API. onStart subscribes to the
 * "PlaySongEvent" channel and forwards matching payloads to the view. getLikeCountAndStatus
 * requests the like count and status for an item and always answers the view, with 0 and 0 on
 * failure. Subscriptions are registered with mRxManager.
 */
package com.dranolor.travel.ui.audio;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewLikeBean;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.event.PlaySongEvent;

import rx.Subscription;
import rx.functions.Action1;

class AudioPlayerPresenter extends AudioPlayerContract.Presenter {

  @Override public void onStart() {
    mRxManager.on("PlaySongEvent", new Action1<Object>() {
      @Override public void call(Object o) {
        // Payloads of any other type on this channel are silently ignored.
        if (o instanceof PlaySongEvent) {
          mView.onPlaySongEvent(((PlaySongEvent) o));
        }
      }
    });
  }

  /**
   * The request passes a fixed 0 as the first argument, with type_id second.
   */
  public void getLikeCountAndStatus(int type_id) {
    Subscription getHomeData = RestApi.getNewInstance()
        .getApiService()
        .getLikeCountAndStatus(0, type_id)
        .compose(RxSchedulers.<ResponseWrap<NewLikeBean>>io_main())
        .subscribe(new Action1<ResponseWrap<NewLikeBean>>() {
          @Override public void call(ResponseWrap<NewLikeBean> data) {
            // Both getOk() and isSuccess() must be true; otherwise the view is reset to a count of
            // 0 and not liked.
            if (data.getOk() && data.isSuccess()) {
              mView.getDianzanRealTimeData(data.data.getLikeCount(),
                  data.data.getIslike());
            } else {
              mView.getDianzanRealTimeData(0, 0);
            }
          }
        }, new Action1<Throwable>() {
          @Override public void call(Throwable throwable) {
            // Network or parsing errors take the same 0, 0 path as an unsuccessful response, so
            // the view never stays without an answer.
            mView.getDianzanRealTimeData(0, 0);
          }
        });
    mRxManager.add(getHomeData);
  }

  @Override public void onDestroy() {
    super.onDestroy();
    mView = null;
  }
}
