/*
 * Shows a swipeable pager of share images for one of two modes chosen by an int extra, opens a
 * mode-specific agreement page, and shares the image on the current page. initView reads the mode,
 * sets the title, starts an asynchronous request for the image list and attaches an adapter over
 * mImageUrls. The response is parsed into SpreadImageBean items. getImage then turns each item
 * into an image URL carrying the current user's id, the item id and the encoded nickname, and
 * refreshes the adapter. shareClick reads mImageUrls at the pager's current position, so it does
 * nothing until URLs exist.
 */
package com.dranolor.travel.ui.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.util.Pair;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.magicwindow.ShareHelper;

import com.base.annotation.SupportSwipeBack;
import com.base.util.RunnableUtils;
import com.dranolor.travel.R;
import com.dranolor.travel.api.ApiHost;
import com.dranolor.travel.api.ApiUtil;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.data.pojo.SpreadImageBean;
import com.dranolor.travel.ui.adapter.MeInviteVPAdapter;
import com.dranolor.travel.ui.base.TopPlayBaseActivity;
import com.dranolor.travel.ui.dialog.CShareDialog;
import com.dranolor.travel.ui.me.customer.CustomerTransformer;
import com.dranolor.travel.ui.web.WebViewActivity;
import com.dranolor.travel.util.ActionBarController;
import com.dranolor.travel.util.CLog;
import com.dranolor.travel.util.UserManager;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

@SupportSwipeBack
public class Me_InvitateActivity extends TopPlayBaseActivity {

    /**
     * Mode values passed to start(). Every branch tests only for TYPE_LISTENER, so any other
     * value, not just TYPE_JOIN, takes the other path.
     */
    public final static int TYPE_LISTENER = 0;
    public final static int TYPE_JOIN = 1;
    private final static String TYPE = "type";

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shareLayout)
    LinearLayout shareLayout;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.zhinanLayout)
    ScrollView zhinanLayout;

    private ShareHelper mShare;

    private MeInviteVPAdapter meInviteVPAdapter;
    private ShareMsg shareInfo;

    /**
     * The same list instance is handed to the adapter, rebuilt in getImage and indexed by pager
     * position in shareClick.
     */
    private ArrayList<String> mImageUrls = new ArrayList<>();
    private int type;

    /**
     * Launches the activity with the mode stored under the TYPE extra key, which initView reads
     * back.
     */
    public static void start(Context mContext, int type) {
        Intent i = new Intent(mContext, Me_InvitateActivity.class);
        i.putExtra(TYPE, type);
        mContext.startActivity(i);
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_spread;
    }

    @Override
    public void initView() {
        ActionBarController.doSomeInActionBar(this, R.color.luojilab_title_color);

        // A missing extra falls back to TYPE_LISTENER.
        type = getIntent().getIntExtra(TYPE, TYPE_LISTENER);
        if (type == TYPE_LISTENER) {
            title.setText("体验");
        } else {
            title.setText("入会");
        }
        // The request runs asynchronously, and its results reach the pager only through getImage.
        getData();
        meInviteVPAdapter = new MeInviteVPAdapter(this, mImageUrls);
        viewPager.setAdapter(meInviteVPAdapter);
        viewPager.setPageTransformer(true, new CustomerTransformer());
    }

    /**
     * Picks one of two image-list endpoints by type and fetches it. A non-empty response is parsed
     * with Gson into SpreadImageBean, and its list is passed to getImage; an empty response body
     * is ignored.
     */
    private void getData() {
        String imageListUrl;

        if (type == TYPE_LISTENER) {
            imageListUrl = "http://share.example/barcode/bqlisttry";

        } else {
            imageListUrl = "http://share.example/barcode/bqlist";
        }
        ApiUtil.getSpreadImageResources(imageListUrl, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                CLog.d("czj", "--->response:" + response);
                if (!response.isEmpty()) {
                    RunnableUtils.runWithTryCatch(() -> {
                        SpreadImageBean spreadImageBean = new Gson().fromJson(response, SpreadImageBean.class);
                        List<SpreadImageBean.ListBean> list = spreadImageBean.getList();
                        getImage(list);
                    });

                }
            }
        });
    }

    /**
     * 传id获取分享的url图片
     */
    final void getImage(List<SpreadImageBean.ListBean> mList) {
        String baseImageUrl;
        if (type == TYPE_LISTENER) {
            baseImageUrl = "http://share.example/barcode/getPicWithBarCodeAppTry?id=";

        } else {
            baseImageUrl = "http://share.example/barcode/getPicWithBarCodeApp?id=";
        }
        // A null or empty list leaves the current URLs in place. Otherwise the list is cleared
        // first, so a repeated response does not append duplicates.
        if (mList != null && mList.size() > 0) {
            mImageUrls.clear();
            for (SpreadImageBean.ListBean lb : mList) {
                String user_id = UserManager.getInstance().getUserInfo().getUcid();
                String nick = UserManager.getInstance().getUserInfo().getNick_name();
                try {
                    // URLEncoder applies form encoding, so a nickname "a b" becomes "a+b". The
                    // catch keeps the raw nickname.
                    nick = URLEncoder.encode(nick, "UTF-8");
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                // For user id 42, item id 7 and nickname "a b", this appends
                // 42&tempid=7&nick_name=a+b to the base URL returned by ApiHost.toLocal.
                String imageUrl = ApiHost.toLocal(baseImageUrl) + user_id + "&tempid=" + lb.getId() + "&nick_name=" + nick;
                mImageUrls.add(imageUrl);
            }
            // setData followed by notifyDataSetChanged makes the pager refresh its pages from the
            // rebuilt list.
            meInviteVPAdapter.setData(mImageUrls);
            meInviteVPAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @OnClick(R.id.des)
    public void des() {
        String webUrl;
        // The agreement page depends on the mode and is opened with an empty title through
        // startWebActivityWithOutShare.
        if (type == TYPE_LISTENER) {
            webUrl = "http://help.example/app/agreement_yq.html";
        } else {
            webUrl = "http://help.example/app/agreement_gx.html";
        }
        WebViewActivity.startWebActivityWithOutShare(mActivity, "", webUrl);
    }

    @OnClick(R.id.backButton)
    public void back() {
        finish();
    }

    @OnClick(R.id.shareLayout)
    public void shareClick() {
        ShareMsg shareMsg = new ShareMsg();
        shareMsg.desc = "描述";
        shareMsg.title = "凤凰乐道读书会";
        // The pager position indexes mImageUrls directly. Before any response arrives, position 0
        // meets size 0, so the guard below returns without showing a dialog.
        int currentItem = viewPager.getCurrentItem();
        // images may not be loaded yet
        if (currentItem >= mImageUrls.size()) {
            return;
        }
        String currImageUrl = mImageUrls.get(currentItem);
        shareMsg.img_url = currImageUrl;
        shareMsg.type = 1;
        // The dialog receives the current page's image URL as the share image, with a fixed title
        // and description.
        CShareDialog csd = new CShareDialog(this);
        csd.setShareInfo(shareMsg);
        csd.show();
    }


}
