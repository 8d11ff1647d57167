/*
 * Shows a card with one saved sentence and its source, passed in as a Jinju, and lets the user
 * save that card to the gallery or close the screen. The static starter checks the Jinju and puts
 * it in the Intent under the key "jinju". initView reads it back under the same key, binds and
 * styles the card views, and sends every button tap to onClick. onClick picks the action by view
 * id. Saving renders shareJJLayout into a bitmap through saveViewBitmap and duplicateBitmap, then
 * passes it to ImageUtils, which reports back through a Message callback.
 */
package com.dranolor.travel.ui.share;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.magicwindow.ShareHelper;

import com.dranolor.travel.R;
import com.dranolor.travel.data.pojo.Jinju;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.base.TopBaseActivity;
import com.dranolor.travel.util.ImageUtils;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;

/**
 * 分享格言
 */
public class ShareVerseActivity extends TopBaseActivity implements View.OnClickListener {

    private LinearLayout savePhotoLayout, shareWeixinFriendsLayout, shareWeixinCircleLayout, shareJJLayout;
    private Button cancelButton;//取消分享
    private TextView jjTextView, jjFromTextView, dedaoTextView;
    private View shadowView;
    private ImageView topImageView;
    private RelativeLayout siderLayout;
    /**
     * Four decorative views beside the card's text; initView tints the lines and gives the circles
     * a drawable, and nothing else touches them.
     */
    private View lineLeftView, circleLeftView, lineRightView, circleRightView;

    //分享的格言
    private Jinju jinju;

    private ShareHelper mShare;
    private ShareMsg shareInfo;
    private HashMap<String, Object> fenxi;
    public static final String url = "http://www.verse-share.example/redirect?spm=ajj";


    /**
     * Starts the screen only when jinju is non-null and has a non-empty sentence, so initView can
     * count on text being present; otherwise the call silently does nothing.
     */
    public static void startShareVerseActivity(Context context, Jinju jinju) {
        if (jinju != null && !TextUtils.isEmpty(jinju.getEbook_sentence())) {
            Intent intent = new Intent(context, ShareVerseActivity.class);
            intent.putExtra("jinju", jinju);
            context.startActivity(intent);
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.z_luojilab_player_v3_share_jj;
    }

    @Override
    public void initView() {
        // The key must match the one in startShareVerseActivity; on a missing extra the screen
        // closes and returns before any setText could dereference null.
        jinju = (Jinju) getIntent().getSerializableExtra("jinju");
        if (jinju == null) {
            this.finish();
            return;
        }
        savePhotoLayout = (LinearLayout) findViewById(R.id.savePhotoLayout);
        shareWeixinFriendsLayout = (LinearLayout) findViewById(R.id.shareWeixinFriendsLayout);
        shareWeixinCircleLayout = (LinearLayout) findViewById(R.id.shareWeixinCircleLayout);

        cancelButton = (Button) findViewById(R.id.cancelButton);
        shareJJLayout = (LinearLayout) findViewById(R.id.shareJJLayout);

        shadowView = findViewById(R.id.shadowView);
        jjTextView = (TextView) findViewById(R.id.jjTextView);
        jjFromTextView = (TextView) findViewById(R.id.jjFromTextView);
        dedaoTextView = (TextView) findViewById(R.id.dedaoTextView);

        topImageView = (ImageView) findViewById(R.id.topImageView);
        siderLayout = (RelativeLayout) findViewById(R.id.siderLayout);

        lineLeftView = findViewById(R.id.lineLeftView);
        circleLeftView = findViewById(R.id.circleLeftView);
        lineRightView = findViewById(R.id.lineRightView);
        circleRightView = findViewById(R.id.circleRightView);

        // All five listeners go to onClick, which switches on the view id.
        shareWeixinFriendsLayout.setOnClickListener(this);
        shareWeixinCircleLayout.setOnClickListener(this);
        savePhotoLayout.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
        shareJJLayout.setOnClickListener(this);

        //初始化view
        jjTextView.setText(jinju.getEbook_sentence());
        jjFromTextView.setText(jinju.getResource_name());
        // Alpha byte 00 makes the shadow fully transparent.
        shadowView.setBackgroundColor(Color.parseColor("#00000000"));

        jjTextView.setTextColor(Color.parseColor("#392201"));
        jjFromTextView.setTextColor(Color.parseColor("#b4a99a"));
        dedaoTextView.setTextColor(Color.parseColor("#b4a99a"));

        siderLayout.setBackgroundResource(R.drawable.v2016_jj_sider_white);
        topImageView.setBackgroundResource(R.drawable.v2016_share_jj_tog_1_icon);
        circleLeftView.setBackgroundResource(R.drawable.v2016_share_fang_1_icon);
        circleRightView.setBackgroundResource(R.drawable.v2016_share_fang_1_icon);

        lineLeftView.setBackgroundColor(Color.parseColor("#cbbead"));
        lineRightView.setBackgroundColor(Color.parseColor("#cbbead"));


    }

    @Override
    public Pair initPresenterModel() {
        return null;
    }

    private Bitmap compressImage(Bitmap image) throws Exception {
        if (image == null)
            return null;

        if (image.isRecycled())
            return null;


        int options = 100;
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 80, baos);  //质量压缩方法，把压缩后的数据存放到baos中

        while (baos.toByteArray().length / 1024 > 150) {  //循环判断如果压缩后图片是否大于150kb,大于继续压缩
            //重置baos即让下一次的写入覆盖之前的内容
            baos.reset();


            image.compress(Bitmap.CompressFormat.JPEG, options, baos);


            options -= 10;
            //压缩options%，把压缩后的数据存放到baos中

        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());//把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);//把ByteArrayInputStream数据生成图片
        baos.close();
        isBm.close();
        return bitmap;

    }

    @Override
    public void finish() {
        // Every close path, including the early exit in initView, goes through here, so each one
        // plays the slide-bottom-out exit animation; 0 means no enter animation for the screen
        // underneath.
        super.finish();
        overridePendingTransition(0, R.anim.silde_bottom_out);
    }

    @Override
    public void onClick(View v) {
        //初始化分享数据
        if (mShare == null) {
            shareInfo = new ShareMsg();
            shareInfo.desc = "描述";
            shareInfo.title = "标题";
            shareInfo.type = 1;
            shareInfo.img_url = "http://img-cdn.example/series/20187/GTfhAabb2M.png";// 分享给朋友被封面
        }
        switch (v.getId()) {
            case R.id.shareWeixinFriendsLayout:


                break;
            case R.id.shareWeixinCircleLayout:


                break;

            // The card is captured at tap time, so the image holds the text currently shown; the
            // callback's msg.obj is compared to "finish" and "error", and any other value shows no
            // toast.
            case R.id.savePhotoLayout:
                toast("正在存入图库");
                showPDialog();
                ImageUtils.saveImageToGallery(this, saveViewBitmap(shareJJLayout), -1, new ImageUtils.DownloadFinish() {
                    @Override
                    public void finish(Message msg) {
                        if (msg.obj.equals("finish")) {
                            toast("成功保存图片");
                        }
                        if (msg.obj.equals("error")) {
                            toast("保存图片失败");
                        }
                    }
                });

                dismissPDialog();
                break;
            // Cancel falls through to the card case, so tapping either the button or the card
            // itself closes the screen.
            case R.id.cancelButton:
            case R.id.shareJJLayout:
                ShareVerseActivity.this.finish();
                break;
        }
    }

    /**
     * 保存view为图片
     */
    public static Bitmap saveViewBitmap(View view) {
        // Turns on and builds the view's drawing cache; the cached bitmap belongs to the view, so
        // it is copied before being recycled and the copy is what gets returned. If the view has
        // no size, the cache can be null, and null is passed on from duplicateBitmap.
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = view.getDrawingCache(true);
        Bitmap drawingCache = duplicateBitmap(bitmap);

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        view.setDrawingCacheEnabled(false);

        return drawingCache;

    }


    /**
     * Makes a same-size ARGB_8888 copy by drawing the full source rect onto an equal destination
     * rect, so pixels map 1:1 with no scaling; for example, a 720x1280 source gives a 720x1280
     * copy of 720*1280*4 = 3,686,400 bytes. A null source returns null.
     */
    public static Bitmap duplicateBitmap(Bitmap bmpSrc) {
        if (null == bmpSrc) {
            return null;
        }

        int bmpSrcWidth = bmpSrc.getWidth();
        int bmpSrcHeight = bmpSrc.getHeight();

        Bitmap bmpDest = Bitmap.createBitmap(bmpSrcWidth, bmpSrcHeight, Bitmap.Config.ARGB_8888);
        if (null != bmpDest) {
            Canvas canvas = new Canvas(bmpDest);
            final Rect rect = new Rect(0, 0, bmpSrcWidth, bmpSrcHeight);

            canvas.drawBitmap(bmpSrc, rect, rect, null);
        }

        return bmpDest;
    }
}
