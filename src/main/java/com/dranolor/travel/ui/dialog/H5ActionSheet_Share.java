/*
 * Full-screen share sheet for web-page content, built entirely in the constructor. Two buttons
 * hand the same `ShareMsg` to `ShareUtil` with the `WX_FRIEND` or `WX_MONMENT` platform, closing
 * the dialog first. `setShareImgBitmap` shows a preview image, writes it as a JPEG in the app
 * cache and stores that file's URI on the message. The image should therefore be set before the
 * user taps a share button.
 */
package com.dranolor.travel.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.dranolor.travel.ui.share.ShareMsg;
import com.dranolor.travel.ui.share.SharePlatform;
import com.dranolor.travel.ui.share.ShareUtil;
import com.dranolor.travel.util.IOUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class H5ActionSheet_Share extends Dialog {
    private static String TAG = "ArticleWebActivity";

    private Context mContext;
    private FragmentActivity mActivity;

    private ShareMsg shareMsg;
    private Bitmap shareBitmap;
    private ImageView rciv_shareImg;

    /**
     * The context must be a `FragmentActivity`, because it is cast and used for display size;
     * views exist as soon as this returns.
     */
    public H5ActionSheet_Share(Context context) {
        super(context, R.style.ActionSheet);
        mContext = context;
        mActivity = (FragmentActivity) context;
        init();
    }

    public void init() {
        LinearLayout layout = (LinearLayout) View.inflate(mContext, R.layout.h_five_actionsheet_share_dialog, null);
        // Keeps the layout at least as wide as `App.sWidth`.
        layout.setMinimumWidth((int) App.sWidth);

        Window dialogWindow = getWindow();
        View decoreView = dialogWindow.getDecorView();
        // Removes the decor view's default padding so the layout can reach the window edges.
        decoreView.setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Window size is taken from the activity's display, so the dialog covers the whole screen.
        lp.width = mActivity.getWindowManager().getDefaultDisplay().getWidth();
        lp.height = mActivity.getWindowManager().getDefaultDisplay().getHeight();

        // 设置window属性
        lp.gravity = Gravity.NO_GRAVITY;
        // Applies the edited attributes to the window before the content is set.
        onWindowAttributesChanged(lp);
        this.setContentView(layout);

        //取消
        this.findViewById(R.id.iv_close).setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        //微信好友
        ImageView iv_wxFriend = (ImageView) layout.findViewById(R.id.T_1);
        //朋友圈
        ImageView iv_wxMonmet = (ImageView) layout.findViewById(R.id.T_2);
        rciv_shareImg = (ImageView) layout.findViewById(R.id.rciv_shareImg);

        shareMsg = new ShareMsg();
        // Every share from this dialog uses type 1 on the same message object; only `img_url`
        // changes later.
        shareMsg.type = 1;

        iv_wxFriend.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before sharing, so the sheet is gone by the time another app may open.
                dismiss();
                ShareUtil.getInstance()
                        .setPlatform(SharePlatform.WX_FRIEND)
                        .setShareInfo(shareMsg)
                        .share(mContext);
            }
        });

        iv_wxMonmet.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                ShareUtil.getInstance()
                        .setPlatform(SharePlatform.WX_MONMENT)
                        .setShareInfo(shareMsg)
                        .share(mContext);
            }
        });
    }

    /**
     * A null bitmap is ignored and keeps the current image. The image is written to a file in the
     * cache folder, which the shared message names as its image.
     */
    public void setShareImgBitmap(Bitmap bitmap) {
        if (bitmap == null)
            return;
        shareBitmap = bitmap;
        rciv_shareImg.setImageBitmap(shareBitmap);
        // The file name is fixed, so each call overwrites the previous image in the cache folder.
        File file = new File(mContext.getCacheDir(), "h5_share.jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // JPEG at quality 100. The return value of `compress` is not checked.
            shareBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            // `img_url` is set only when no exception occurs. After an `IOException` the message
            // keeps its earlier URL, or none.
            shareMsg.img_url = file.toURI().toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes the stream on both paths, including when opening the file failed and `out` is
            // still null.
            IOUtils.closeStream(out);
        }
    }

    /**
     * ActionSheet new interface  for User click
     */
    public interface OnActionSheetPaySelectedListener {
        void onSelected(int whichButton);
    }

}
