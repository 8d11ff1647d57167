/*
 * Holds the logged-in user's purchased items as a list of Bought records. Building the single
 * instance, when a user is logged in with a non-empty token, asks the REST service for order info
 * with type -1 on an IO thread and appends the returned data on the main thread. Because that call
 * is asynchronous, getDatas may return an empty list until the reply arrives; errors leave the
 * list unchanged.
 */
package com.dranolor.travel.ui.buy.shopingCar;

import android.text.TextUtils;

import com.base.util.RxSchedulers;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.Bought;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.util.UserManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.functions.Action1;

public class PurchaseManager {

    private static volatile PurchaseManager instance;
    public static final int PURCHASE_AUDIO = 0;
    public static final int PURCHASE_EBOOK = 1;
    public static final int PURCHASE_SUBSCRIBE = 2;
    public static final int PURCHASE_BOOK = 3;
    public static final int PURCHASE_DELETE = 4;

    public @interface Type {}

    @Type
    public int type = PURCHASE_AUDIO;

    /**
     * Volatile because setDatas swaps the whole list; the reply callback reads this field when it
     * runs, so it appends to whichever list is current then.
     */
    private volatile List<Bought> datas;

    private PurchaseManager() {
        datas = Collections.synchronizedList(new ArrayList<Bought>());
        if(UserManager.isLogin() && !TextUtils.isEmpty(UserManager.getToken())){
            RestApi.getV1Service().getApiService().getOrderInfoByTypeAndUserId(UserManager.getToken(), -1)
                    .compose(RxSchedulers.<ResponseWrap<List<Bought>>>io_main())
                    .subscribe(new Action1<ResponseWrap<List<Bought>>>() {
                        @Override
                        public void call(ResponseWrap<List<Bought>> listResponseWrap) {
                            // Only a response marked ok adds its data; the list is appended to,
                            // not replaced.
                            if(listResponseWrap.isOk()){
                                datas.addAll(listResponseWrap.data);
                            }
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    });
        }
    }

    public static PurchaseManager getInstance() {
        if (instance == null) {
            // Locks the same class object as BuyManager.getInstance, so the two constructions
            // never run at the same time.
            synchronized (BuyManager.class) {
                if (instance == null) {
                    PurchaseManager temp = new PurchaseManager();
                    instance = temp;
                }
            }
        }
        return instance;
    }

    public void add(Bought obj){
       datas.add(obj);
    }

    public List<Bought> getDatas() {
        return datas;
    }

    /**
     * The given list replaces the synchronized wrapper and is used as passed, without wrapping.
     */
    public void setDatas(List<Bought> datas) {
        this.datas = datas;
    }
}
