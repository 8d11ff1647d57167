/*
 * Shows the user's balance and lets them top it up through the exchange-code screen. initView
 * draws the locally cached balance at once and keeps it as the starting value; each onResume then
 * asks the server for the user, stores it locally and redraws. When the screen was opened with
 * startFromSubscribeDetail, a server balance above the starting value posts true on the RxBus
 * under SubscribeDetailsActivity.TAG and closes the screen.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.TextView;

import com.base.RxBus;
import com.base.annotation.SupportSwipeBack;
import com.base.util.RxSchedulers;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.User;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.orhanobut.logger.Logger;

import rx.Subscription;

/**
 * The account balance and its top-up, which is done with an exchange code. The balance is read
 * again from the server each time the screen shows. Opened from a column's detail, a grown
 * balance sends the user back there, where the purchase goes on.
 */
@SupportSwipeBack
public class Me_JieCaoListActivity extends TopBaseActivity {

    private static final String FROM_SUBSCRIBE_DETAIL = "from_subscribe_detail";

    private TextView moneyTextView;
    private boolean mFromSubscribeDetail;
    /**
     * Balance when the screen was built, taken from the cached user; it is only compared against
     * later server values and never updated.
     */
    private float mStartMoney;

    public static void start(Context context) {
        Intent starter = new Intent(context, Me_JieCaoListActivity.class);
        context.startActivity(starter);
    }

    /**
     * Sets the extra that makes a grown balance post back and finish.
     */
    public static void startFromSubscribeDetail(Context context) {
        Intent starter = new Intent(context, Me_JieCaoListActivity.class);
        starter.putExtra(FROM_SUBSCRIBE_DETAIL, true);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_me_jiecao;
    }

    @Override
    public Pair initPresenterModel() {
        // The screen calls the API itself and uses no presenter or model.
        return null;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        mFromSubscribeDetail = getIntent().getBooleanExtra(FROM_SUBSCRIBE_DETAIL, false);
        moneyTextView = (TextView) findViewById(R.id.moneyTextView);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        // Coming back from the exchange screen triggers onResume, which reloads the balance.
        findViewById(R.id.rechargeButton).setOnClickListener(v -> Me_PasscodeActivity.start(mContext));
        mStartMoney = UserManager.getInstance().getUserInfo().getMoney_android();
        showMoney(mStartMoney);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadMoney();
    }

    private void showMoney(float money) {
        // Two decimals: 12.5 becomes "12.50今币".
        moneyTextView.setText(String.format("%.2f今币", money));
    }

    private void loadMoney() {
        // The user id must be a decimal string, or parseInt throws before any request is sent.
        String encryption = SunWuKongEncryptionUtil.Encryption(72, Integer.parseInt(UserManager.getInstance().getUserInfo().getUser_id()));
        // Only the encrypted id is sent; the eight other arguments are null. A failed call is only
        // logged, so the shown balance stays as it was.
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .getAndUpdateUserInfoById(encryption, null, null, null, null, null, null, null, null)
                .compose(RxSchedulers.io_main())
                .subscribe(userInfo -> {
                    if (userInfo.isOk() && userInfo.getData() != null && userInfo.getData().getUser() != null) {
                        User user = userInfo.getData().getUser();
                        UserManager.setUserInfo(user, false);
                        showMoney(user.getMoney_android());
                        // Strictly greater: with a start of 10.00, a server value of 10.00 keeps
                        // the screen open and 60.00 closes it.
                        if (mFromSubscribeDetail && user.getMoney_android() > mStartMoney) {
                            RxBus.$().post(SubscribeDetailsActivity.TAG, true);
                            finish();
                        }
                    }
                }, throwable -> Logger.e(throwable, "getAndUpdateUserInfoById"));
        mCompositeSubscription.add(subscription);
    }
}
