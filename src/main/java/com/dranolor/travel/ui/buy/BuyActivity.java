/*
 * Runs a balance purchase of one resource. start packs price, id, type and description into intent
 * extras. initView shows them and keeps the id and type for the request. On the buy button, buy
 * sends id, type and the user token to the server, disabling the button and showing a progress
 * dialog until a result arrives. Success posts refresh events through RxBus and closes the screen.
 * Failure shows the server's description or a generic message.
 */
package com.dranolor.travel.ui.buy;

import android.app.Activity;
import android.content.Intent;
import android.util.Pair;
import android.widget.Button;
import android.widget.TextView;

import com.base.RxBus;
import com.base.annotation.SupportSwipeBack;
import com.base.util.NetWorkUtil;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.ResponseWrap;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.me.Me_JieCaoListActivity;
import com.dranolor.travel.ui.me.MyFragment;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;

import rx.Subscription;

/**
 * Confirms a purchase paid with the account balance: shows the price and what is bought, and
 * buys on the button. The server checks the balance; when it is short, the top-up screen opens.
 */
@SupportSwipeBack
public class BuyActivity extends TopBaseActivity {

    /**
     * Keys for the intent extras. start writes them and initView reads them, so both must use the
     * same names.
     */
    private static final String PRICE = "price";
    private static final String ID = "id";
    private static final String TYPE = "type";
    private static final String DES = "des";

    private Button buyButton;
    private int mId;
    private int mType;

    /**
     * price and type are sent as ints and read back with a default of 0, so a missing extra shows
     * 0 and sends id 0.
     */
    public static void start(Activity activity, int price, int id, int type, String des) {
        Intent starter = new Intent(activity, BuyActivity.class);
        starter.putExtra(PRICE, price);
        starter.putExtra(ID, id);
        starter.putExtra(TYPE, type);
        starter.putExtra(DES, des);
        activity.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_buy;
    }

    @Override
    public Pair initPresenterModel() {
        // This screen has no presenter or model pair, so it returns null.
        return null;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        Intent intent = getIntent();
        // Read once here. A later buy always uses these values, even if the intent changes.
        mId = intent.getIntExtra(ID, 0);
        mType = intent.getIntExtra(TYPE, 0);
        ((TextView) findViewById(R.id.priceTextView)).setText(intent.getIntExtra(PRICE, 0) + "今币");
        ((TextView) findViewById(R.id.desTextView)).setText(intent.getStringExtra(DES));
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        buyButton = (Button) findViewById(R.id.buyButton);
        buyButton.setOnClickListener(v -> buy());
    }

    private void buy() {
        // Stops before any request when there is no connection, leaving the button enabled.
        if (!NetWorkUtil.isNetConnected(this)) {
            toast("当前网络不可用");
            return;
        }
        // Disabling the button stops a second purchase while the first is running. Both result
        // handlers enable it again.
        buyButton.setEnabled(false);
        showPDialog();
        // The request is built from mId, mType and the current token from UserManager.
        Subscription subscription = RestApi.getV1Service().getApiService()
                .buyResource(mId, mType, UserManager.getToken())
                .compose(RxSchedulers.<ResponseWrap<String>>newThread_main())
                .subscribe(response -> {
                    dismissPDialog();
                    buyButton.setEnabled(true);
                    // Only an ok response counts as bought. Anything else takes the branch that
                    // shows the server's description.
                    if (response.isOk()) {
                        toast("购买成功");
                        // The detail screen reloads the column; the "me" page reloads the balance.
                        RxBus.$().post(SubscribeDetailsActivity.sData, true);
                        RxBus.$().post(MyFragment.TAG, true);
                        finish();
                    } else {
                        toast(response.getDes());
                        // The description is checked for null before the substring test. Only text
                        // that contains this exact phrase opens the top-up list.
                        if (response.getDes() != null && response.getDes().contains("余额不足")) {
                            Me_JieCaoListActivity.start(mContext);
                        }
                    }
                }, throwable -> {
                    // A thrown error clears the dialog and the button the same way a response
                    // does, so the screen never stays locked.
                    dismissPDialog();
                    buyButton.setEnabled(true);
                    toast("购买失败,未知错误");
                });
        // The subscription is kept together with the activity's other subscriptions in
        // mCompositeSubscription.
        mCompositeSubscription.add(subscription);
    }
}
