/*
 * Home-screen section that shows a titled horizontal list of ProfessionalBookBean items and, when
 * the whole section is clicked, opens a screen chosen by the type field and the login state. After
 * inflation, the bound views and an RVAdapter are set up. setData then supplies the title and
 * items and starts an asynchronous fetch of a subscription detail. That fetch fills
 * mSubscribeDetail and subs, which toArticleList_V2 later reads to pick between the article list
 * and the details screen, so a click that arrives before the response finds them still null.
 */
package com.dranolor.travel.ui.home;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.util.RxSchedulers;
import com.base.util.StringUtils;
import com.base.util.ToastUtil;
import com.dranolor.travel.R;
import com.dranolor.travel.api.RestApi;
import com.dranolor.travel.data.pojo.NewSpecialColumnBean;
import com.dranolor.travel.data.pojo.ProfessionalBookBean;
import com.dranolor.travel.data.pojo.SubscibeDetail;
import com.dranolor.travel.ui.detail.SubscribeArticlesActivity;
import com.dranolor.travel.ui.detail.SubscribeDetailsActivity;
import com.dranolor.travel.ui.main.MainActivity;
import com.dranolor.travel.ui.view.LayoutManager;
import com.dranolor.travel.util.SunWuKongEncryptionUtil;
import com.dranolor.travel.util.UserManager;
import com.dranolor.travel.widgtes.SpaceItemDecoration;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;

import rx.Subscription;

public class DailyNewView extends LinearLayout{
    /**
     * Built from the fetched detail in getOrderInfo_V2, and null until that request succeeds with
     * data.
     */
    private NewSpecialColumnBean subs;
    private SubscibeDetail mSubscribeDetail;
    @BindView(R.id.left_image)
    ImageView leftImage;
    @BindView(R.id.second_title)
    TextView secondTitle;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * Starts empty so initView can give the adapter a list before setData replaces it.
     */
    ArrayList<ProfessionalBookBean> list_data = new ArrayList<>();
    private RVAdapter rvAdapter;
    /**
     * Package-private and read by seeMore and the adapter. It keeps its default 0 unless set from
     * outside this class, and 0 makes seeMore take its default branch.
     */
    int type;

    public DailyNewView(Context context) {
        super(context);
    }

    public DailyNewView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DailyNewView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binding must come first, because initView uses rv, which stays null until ButterKnife
        // fills it.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rv.setLayoutManager(llm);
        rv.addOnScrollListener(new LayoutManager());
        // type is read here, so a later change reaches the adapter only through setData.
        rvAdapter = new RVAdapter(list_data, type, getContext());
        rv.setAdapter(rvAdapter);
        rv.addItemDecoration(new SpaceItemDecoration(10));
    }

    /**
     * Bound to the root view. In cases 1 and 2, a user who is not logged in goes to the details
     * screen for a bean whose only set field is id 85. When logged in, case 1 checks purchase
     * state and case 2 opens SetsListActivity with code 2. Case 3 opens SetsListActivity with code
     * 1 whatever the login state.
     */
    @OnClick
    public void seeMore(){
        switch (type){
            case 1:
                if(!UserManager.isLogin()){
                    NewSpecialColumnBean subscribe = new NewSpecialColumnBean();
                    subscribe.setId(85);
                    SubscribeDetailsActivity.start(getContext(), subscribe);
                }else{
                    toArticleList_V2();
                }
                break;
            case 2:
                if(!UserManager.isLogin()){
                    NewSpecialColumnBean subscribe = new NewSpecialColumnBean();
                    subscribe.setId(85);
                    SubscribeDetailsActivity.start(getContext(), subscribe);
                }else{
                    SetsListActivity.goDiscover(getContext(),"乐道书单",2);
                }
                break;
            case 3:
                SetsListActivity.goDiscover(getContext(),"精选系列",1);
                break;
            default:

                break;
        }
    }

    private void toArticleList() {
        if ((mSubscribeDetail.order_id != null && !mSubscribeDetail.order_id.isEmpty()) || (mSubscribeDetail.getPrice() != null && mSubscribeDetail.getPrice() == 0)) {
            SubscribeArticlesActivity.start(getContext(), subs);
        } else {
            SubscribeDetailsActivity.start(getContext(), subs);
        }
    }

    /**
     * Opens the article list when the detail has a non-empty order_id or a price of exactly 0, and
     * the details screen otherwise. For example, an empty order_id with price 0 goes to the
     * article list. With no detail yet, it opens the details screen with subs as it stands, which
     * may still be null.
     */
    private void toArticleList_V2() {
        if (mSubscribeDetail != null){
            if ((mSubscribeDetail.order_id != null && !mSubscribeDetail.order_id.isEmpty()) || (mSubscribeDetail.getPrice() != null && mSubscribeDetail.getPrice() == 0)) {
                SubscribeArticlesActivity.start(getContext(), subs);
            } else {
                SubscribeDetailsActivity.start(getContext(), subs);
            }
        }else {
            SubscribeDetailsActivity.start(getContext(), subs);
        }
    }

    /**
     * The request id comes from SunWuKongEncryptionUtil.Encryption. Only an ok response with
     * non-null data replaces mSubscribeDetail and subs; a failure is logged and leaves both
     * unchanged. The view's context must be a MainActivity, or the cast that adds the subscription
     * to its mCompositeSubscription throws ClassCastException.
     */
    private void getOrderInfo_V2() {
        String encryption_id = SunWuKongEncryptionUtil.Encryption(72, 85);
        Subscription subscription = RestApi.getNewInstance().getApiService()
                .getSubscribeDetailById_V2(encryption_id, UserManager.getToken())
                .compose(RxSchedulers.io_main())
                .subscribe(specailDetail -> {
                    if (specailDetail.isOk()) {
                        if (specailDetail.getData() != null){
                            mSubscribeDetail = specailDetail.getData().getSpecialDetail();
                            subs = new NewSpecialColumnBean();
                            subs.setId(mSubscribeDetail.getId());
                            subs.setName(StringUtils.safe(mSubscribeDetail.getName()));
                            subs.setContent(mSubscribeDetail.getContent());
                            subs.setImage_url(mSubscribeDetail.getImage_url());
                            subs.setPerson_info(mSubscribeDetail.getPerson_info());
                            subs.setSubscribe_count(mSubscribeDetail.getSubscribe_count());
                        }
                    }
                }, throwable -> {
                    Logger.e(throwable, "getSubscribeDetail_V2");
                }, () -> {

                });

        ((MainActivity)getContext()).mCompositeSubscription.add(subscription);
    }

    /**
     * Must run after inflation, since it uses secondTitle and rvAdapter from onFinishInflate. Each
     * call starts a new detail request and replaces the item click listener, which only shows a
     * toast.
     */
    public void setData(Activity mActivity, String subtitle, ArrayList<ProfessionalBookBean> data) {
        list_data = data;
        getOrderInfo_V2();
        secondTitle.setText(StringUtils.safe(subtitle));
        rvAdapter.setData(list_data, type);
        rvAdapter.setItemClickListener(new RVAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                ToastUtil.toast(rv.getContext(),"DailyView-onClick");
            }
        });
    }
}
