/*
 * Membership screen driven by VipPresenter callbacks. initView leaves the open button disabled
 * and, for a logged-in user, requests the identity, which getUserIdentityType writes to App's
 * static fields and to the level text. getTraveling stores the trip in mRoute and enables the
 * button only for a trip not yet bought. A click pays for mRoute, and payMoney then marks it
 * bought, reads the identity again and tells MyFragment to reload.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.util.Pair;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.EmptyModel;
import com.base.RxBus;
import com.base.annotation.SupportSwipeBack;
import com.base.util.ImageUtil;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.ClassifyBean;
import com.dranolor.travel.data.pojo.PostRoadListBean;
import com.dranolor.travel.data.pojo.UserLevel;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.UserManager;

/**
 * Opening the membership: shows the user's level and the current trip (its route) with its price;
 * the button buys the trip with the account balance, the server deciding.
 */
@SupportSwipeBack
public class OpenVipCenterActivity extends TopBaseActivity<VipPresenter, EmptyModel> implements VipContract.View {

    /** The kind of purchase sent for a trip. */
    private static final int TYPE_POST_ROAD = 1;

    private TextView levelTextView;
    private ImageView routeImageView;
    private TextView routeTitleTextView;
    private TextView routeIntroduceTextView;
    private TextView priceTextView;
    private Button openButton;
    /**
     * Null until getTraveling brings a trip; the button is enabled only after a non-null one
     * arrives, so a click can read it.
     */
    private PostRoadListBean mRoute;

    public static void start(Context context) {
        Intent starter = new Intent(context, OpenVipCenterActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_vip_center;
    }

    @Override
    public Pair<VipPresenter, EmptyModel> initPresenterModel() {
        return new Pair<>(new VipPresenter(), new EmptyModel());
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.white);
        levelTextView = (TextView) findViewById(R.id.levelTextView);
        routeImageView = (ImageView) findViewById(R.id.routeImageView);
        routeTitleTextView = (TextView) findViewById(R.id.routeTitleTextView);
        routeIntroduceTextView = (TextView) findViewById(R.id.routeIntroduceTextView);
        priceTextView = (TextView) findViewById(R.id.priceTextView);
        openButton = (Button) findViewById(R.id.openButton);
        findViewById(R.id.backButton).setOnClickListener(v -> finish());
        // Stays off until a trip not yet bought arrives, and turns off again after a purchase.
        openButton.setEnabled(false);
        // The payment goes through UserManager's login check and sends type 1, the trip id and the
        // trip's price.
        openButton.setOnClickListener(v -> UserManager.getInstance().isLogin(mActivity, () ->
                mPresenter.payMoney(TYPE_POST_ROAD, mRoute.getId(), mRoute.getPrice())));
        // A guest gets no identity request, so the level text is left as laid out.
        if (UserManager.isLogin()) {
            mPresenter.getUserIdentity();
        }
    }

    @Override
    public void getTraveling(ClassifyBean bean) {
        mRoute = bean.getPostRoadList();
        // With no trip, the title says so and the button stays disabled.
        if (mRoute == null) {
            routeTitleTextView.setText("暂无行程");
            return;
        }
        routeTitleTextView.setText(mRoute.getRoute_title());
        routeIntroduceTextView.setText(mRoute.getRoute_introduce());
        priceTextView.setText(mRoute.getPrice() + "今币");
        ImageUtil.loadImg(routeImageView, mRoute.getRoute_image_url());
        // isbuy 1 means bought, and the button stays disabled; any other value enables it.
        if (bean.getIsbuy() == 1) {
            openButton.setText("已开通");
        } else {
            openButton.setText("立即开通");
            openButton.setEnabled(true);
        }
    }

    /**
     * The returned bean is not used; the new level comes from a fresh identity request.
     */
    @Override
    public void payMoney(PostRoadListBean bean) {
        toast("开通成功");
        openButton.setText("已开通");
        openButton.setEnabled(false);
        mPresenter.getUserIdentity();
        // The "me" page reloads the user, balance and level.
        RxBus.$().post(MyFragment.TAG, true);
    }

    /**
     * App's static identity fields are overwritten first, then levels 0 to 4 map to texts: level 1
     * with 7 days shows "体验剩余7天", level 2 shows the server's own string, and any other value
     * leaves the text unchanged.
     */
    @Override
    public void getUserIdentityType(UserLevel bean) {
        App.user_identity = bean.user_identity;
        App.user_identity_expiredays = bean.user_identity_expiredays;
        App.user_identity_expiredays_str = bean.user_identity_expiredays_str;
        if (bean.user_identity == 0) {
            levelTextView.setText("未开通会员");
        } else if (bean.user_identity == 1) {
            levelTextView.setText("体验剩余" + bean.user_identity_expiredays + "天");
        } else if (bean.user_identity == 2) {
            levelTextView.setText(bean.user_identity_expiredays_str);
        } else if (bean.user_identity == 3) {
            levelTextView.setText("企业会员");
        } else if (bean.user_identity == 4) {
            levelTextView.setText("终身会员");
        }
    }
}
