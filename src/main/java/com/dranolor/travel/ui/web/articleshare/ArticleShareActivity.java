/*
 * Activity whose layout holds a title line, article image, share text, avatar, nickname, result
 * text, QR code and three star icons, all bound to fields by annotation. Besides supplying its
 * layout id, its setup, start and image-click hooks have empty bodies and it returns no
 * presenter/model pair. Its one working routine, getViewBitmap, inflates a layout apart from the
 * screen, fills its title text, then measures, lays out and copies it into a standalone Bitmap.
 */
package com.dranolor.travel.ui.web.articleshare;

import android.graphics.Bitmap;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolor.travel.R;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.lzy.widget.CircleImageView;

/**
 * 生成分享图片
 */
public class ArticleShareActivity extends TopBaseActivity {
    @BindView(R.id.articleShare_root)
    LinearLayout rootView;
    @BindView(R.id.tv_top_sentance)
    TextView tvTopSentance;
    /**
     * 文章标题图片
     */
    @BindView(R.id.iv_article_image)
    ImageView ivArtImage;
    /**
     * 分享截屏文案
     */
    @BindView(R.id.tv_share_info)
    TextView tvShareInfo;
    /**
     * 头像
     */
    @BindView(R.id.civ_user_header)
    CircleImageView civUserHeader;
    /**
     * 昵称
     */
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.tv_result_des)
    TextView tvResultDes;
    /**
     * 二维码图片
     */
    @BindView(R.id.iv_qr_code)
    ImageView ivQrCode;
    /**
     * 星级显示
     */
    @BindView(R.id.iv_star_1)
    ImageView ivStar1;
    @BindView(R.id.iv_star_2)
    ImageView ivStar2;
    @BindView(R.id.iv_star_3)
    ImageView ivStar3;
    private static String TAG = "ArticleShareActivity";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_share;
    }

    @Override
    public void initView() {
    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    @OnClick(R.id.iv_article_image)
    public void articleClick() {

    }


    public void start() {

    }

    public Bitmap getViewBitmap(int layoutResId) {
        // Inflated with no parent, so the view is detached and must be measured and laid out by
        // hand before it can be drawn.
        View v = getLayoutInflater().inflate(layoutResId, null);
        TextView textView = (TextView) v.findViewById(R.id.tv_top_sentance);
        textView.setText("文章标题啊啊啊啊啊啊啊啊啊。。。。。");
        v.setDrawingCacheEnabled(true);
        // A size of 0 with UNSPECIFIED lets the view take whatever size its content asks for; the
        // same spec is used for both width and height.
        int measureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(measureSpec, measureSpec);
        // Width comes from the measurement, but height is the display height, so the bitmap is as
        // tall as the screen whatever the content's measured height.
        v.layout(0, 0, v.getMeasuredWidth(), getWindowManager().getDefaultDisplay().getHeight());

        // 从绘制缓存复制出新的 bitmap
        Bitmap bitmap = Bitmap.createBitmap(v.getDrawingCache());
        // Turning the cache off releases it; the copy made above stays valid for the caller.
        v.setDrawingCacheEnabled(false);
        return bitmap;
    }
}
