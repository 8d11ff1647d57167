/*
 * Builds a WeChat share request from a ShareMsg and sends it as soon as the object is constructed.
 * The constructor creates and registers the SDK API, then picks one share method by ShareMsg.type.
 * Each method wraps the content in the matching SDK media object, attaches image bytes made by
 * buildThumbData, sets the scene from the platform and calls sendReq. Every method except the text
 * share does this work inside a task handed to RunnableUtils.runWithExecutor, because it decodes
 * images from img_url.
 */
package com.dranolor.travel.ui.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.base.util.RunnableUtils;
import com.base.util.ToastUtil;
import com.dranolor.travel.util.BitmapUtil;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class ShareToWx {
    /**
     * Created in registerToWx before any share method runs; every send goes through it.
     */
    private IWXAPI mWeixinAPI;
    private Context mCtx;
    private SharePlatform platform;
    private ShareMsg shareMsg;

    public ShareToWx(Context ctx, ShareMsg info, SharePlatform platform) {
        mCtx = ctx;
        shareMsg = info;
        this.platform = platform;
        registerToWx();
        // A type outside 1 to 6 matches no case, so no request is sent.
        switch (shareMsg.type) {
            case ShareMsg.TEXT:
                shareText();
                break;
            case ShareMsg.IMAGE:
                shareImage();
                break;
            case ShareMsg.WEBPAGE:
                shareWebPage();
                break;
            case ShareMsg.AUDIO:
                shareAudio();
                break;
            case ShareMsg.VIDEO:
                shareVideo();
                break;
            case ShareMsg.MINIPROGRAM:
                shareMiniProgram();
                break;
        }
    }

    private void registerToWx() {
        // The API object is created before the install check, so mWeixinAPI is non-null whichever
        // branch follows.
        mWeixinAPI = WXAPIFactory.createWXAPI(mCtx, "YOUR_WX_APP_ID", false);
        // When WeChat is not installed, only the toast is shown and registration is skipped; the
        // constructor still goes on to the share method.
        if (!mWeixinAPI.isWXAppInstalled()) {
            ToastUtil.toast(mCtx, "请先安装微信");
            return;
        }
        mWeixinAPI.registerApp("YOUR_WX_APP_ID");
    }

    /**
     * 发送文字消息
     */
    private void shareText() {
        // Text shares use desc as both the text body and the message description; title and
        // img_url are not read.
        String text = shareMsg.desc;
        WXTextObject textObj = new WXTextObject();
        textObj.text = text;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = text;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        // Only WX_FRIEND and WX_MONMENT set a scene here; for any other platform req.scene keeps
        // the value SendMessageToWX.Req starts with.
        if (platform == SharePlatform.WX_FRIEND) {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        if (platform == SharePlatform.WX_MONMENT) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        }
        mWeixinAPI.sendReq(req);
    }

    /**
     * 发送图片消息
     */
    private void shareImage() {
        // Image decoding and the send both run inside the task passed to runWithExecutor, so the
        // request goes out on whatever thread that helper uses.
        RunnableUtils.runWithExecutor(() -> {
            String img_url = shareMsg.img_url;
            WXImageObject imageObject = new WXImageObject();
            // The full image goes through the one-argument overload, bounded to 600x800 with a 32
            // KB size target, while the thumbnail below uses 150x150 and 30 KB; each call decodes
            // img_url again.
            imageObject.imageData = buildThumbData(img_url);
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = imageObject;
            //设置缩略图
            msg.thumbData = buildThumbData(img_url, THUMB_MAX_SIZE, THUMB_RESOLUTION_SIZE, THUMB_RESOLUTION_SIZE, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("image");
            req.message = msg;
            if (platform == SharePlatform.WX_FRIEND) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            if (platform == SharePlatform.WX_MONMENT) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            mWeixinAPI.sendReq(req);
        });
    }

    /**
     * Side of the bounding box, in pixels, for the thumbnails of image, audio, video and
     * mini-program shares.
     */
    private static final int THUMB_RESOLUTION_SIZE = 150;

    /**
     * 发送网页消息
     */
    private void shareWebPage() {
        RunnableUtils.runWithExecutor(() -> {
            WXWebpageObject wxWebpageObject = new WXWebpageObject();
            wxWebpageObject.webpageUrl = shareMsg.url;
            WXMediaMessage msg = new WXMediaMessage(wxWebpageObject);
            msg.title = shareMsg.title;
            msg.description = shareMsg.desc;
            // Web page shares take their thumbnail from the one-argument overload, so it is
            // bounded to 600x800 with the 32 KB target rather than the 150-pixel thumbnail sizes.
            msg.thumbData = buildThumbData(shareMsg.img_url);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("webPage");
            req.message = msg;
            if (platform == SharePlatform.WX_FRIEND) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            if (platform == SharePlatform.WX_MONMENT) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            mWeixinAPI.sendReq(req);
        });
    }

    /**
     * 发送音乐消息
     */
    private void shareAudio() {
        RunnableUtils.runWithExecutor(() -> {
            WXMusicObject wxMusicObject = new WXMusicObject();
            // The music object gets url as its musicUrl; path is not used.
            wxMusicObject.musicUrl = shareMsg.url;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = wxMusicObject;
            msg.title = shareMsg.title;
            msg.description = shareMsg.desc;
            msg.thumbData = buildThumbData(shareMsg.img_url, THUMB_MAX_SIZE, THUMB_RESOLUTION_SIZE, THUMB_RESOLUTION_SIZE, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("music");
            req.message = msg;
            if (platform == SharePlatform.WX_FRIEND) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            if (platform == SharePlatform.WX_MONMENT) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            mWeixinAPI.sendReq(req);
        });
    }

    /**
     * 发送视频消息
     */
    private void shareVideo() {
        RunnableUtils.runWithExecutor(() -> {
            WXVideoObject wxVideoObject = new WXVideoObject();
            wxVideoObject.videoUrl = shareMsg.url;
            WXMediaMessage msg = new WXMediaMessage();
            msg.mediaObject = wxVideoObject;
            msg.title = shareMsg.title;
            msg.description = shareMsg.desc;
            msg.thumbData = buildThumbData(shareMsg.img_url, THUMB_MAX_SIZE, THUMB_RESOLUTION_SIZE, THUMB_RESOLUTION_SIZE, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // buildTransaction only puts this string in front of the current time, so the prefix
            // changes the transaction id and not the media object.
            req.transaction = buildTransaction("music");
            req.message = msg;
            if (platform == SharePlatform.WX_FRIEND) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            if (platform == SharePlatform.WX_MONMENT) {
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
            }
            mWeixinAPI.sendReq(req);
        });
    }

    /**
     * 发送小程序消息
     */
    private void shareMiniProgram() {
        RunnableUtils.runWithExecutor(() -> {
            WXMiniProgramObject object = new WXMiniProgramObject();
            object.webpageUrl = shareMsg.url;// 兼容低版本的网页链接
            object.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;//正式版:0，测试版:1，体验版:2
            object.userName = "YOUR_MINI_PROGRAM_ID";     // 小程序原始id
            object.path = shareMsg.path;            //小程序页面路径；对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"
            WXMediaMessage msg = new WXMediaMessage(object);
            msg.title = shareMsg.title;                    // 小程序消息title
            msg.description = shareMsg.desc;// 小程序消息desc
            msg.thumbData = buildThumbData(shareMsg.img_url, THUMB_MAX_SIZE, THUMB_RESOLUTION_SIZE, THUMB_RESOLUTION_SIZE, false);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = buildTransaction("miniprogram");
            req.message = msg;
            // Mini-program cards go to a chat session for both WX_FRIEND and WX_MINI_PROGRAM;
            // ShareUtil sets type MINIPROGRAM for WX_MINI_PROGRAM, so that platform always reaches
            // this method.
            if (platform == SharePlatform.WX_FRIEND||platform==SharePlatform.WX_MINI_PROGRAM) {
                req.scene = SendMessageToWX.Req.WXSceneSession;
            }
            mWeixinAPI.sendReq(req);
        });

    }

    protected String buildTransaction(final String type) {
        // Appends the current time in milliseconds to the type: "text" at time 1234 gives
        // "text1234", and a null type gives just "1234". Two calls with the same type in the same
        // millisecond return the same string.
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private final static int IMAGE_WIDTH = 600;
    private final static int IMAGE_HEIGHT = 800;
    /**
     * 32 * 1024 = 32768 bytes, the size target passed along with the 600x800 bounds.
     */
    private final static int IMAGE_MAX = 32 * 1024;

    public byte[] buildThumbData(String resourceUrl) {
        return buildThumbData(resourceUrl, IMAGE_MAX, IMAGE_WIDTH, IMAGE_HEIGHT, false);
    }

    /**
     * 1 << 15 equals 32768, the same value as IMAGE_MAX.
     */
    private final static int BITMAP_SAVE_THRESHOLD = (1 << 15);
    /**
     * 30 * 1024 = 30720 bytes, the size target used with the 150-pixel thumbnails.
     */
    private final static int THUMB_MAX_SIZE = 30 * 1024;

    /**
     * 生成缩略图数据
     *
     * @param resourceUrl 资源路径
     * @param desiredSize 缩略图最终存储的大小
     * @return 缩略图数据，失败时为空数组
     */
    public byte[] buildThumbData(String resourceUrl, int desiredSize, int desiredWidth, int desiredHeight, boolean isFixSize) {

        // A null or empty URL returns an empty array without decoding, so callers get an empty
        // thumbData or imageData rather than null.
        if (TextUtils.isEmpty(resourceUrl)) {
            return new byte[0];
        }

        //是否回收原图。。。默认回收
        boolean isRecycleSrcBitmap = true;

        Bitmap bmpOri = BitmapUtil.decodeUrl(resourceUrl);

        // A failed decode or an already recycled bitmap also yields an empty array.
        if (bmpOri == null || bmpOri.isRecycled()) {
            return new byte[0];
        }

        //isFixSize == true ，直接生成指定宽高的缩略图
        if (!isFixSize) {
            //按最大宽高等比缩放
            int targetWidth, targetHeight;

            int widthOri = bmpOri.getWidth();
            int heightOri = bmpOri.getHeight();
            // With isFixSize false, the desired width and height act as a bounding box: each
            // source side is divided by the scale BitmapUtil.getScale returns and then truncated.
            // For example, a scale of 2.0 turns a 1200x1600 source into 600x800.
            double scale = BitmapUtil.getScale(desiredWidth, desiredHeight, widthOri, heightOri);

            targetWidth = (int) (widthOri / scale);
            targetHeight = (int) (heightOri / scale);

            desiredWidth = targetWidth;
            desiredHeight = targetHeight;
        }

        //使用Bitmap生成缩略图
        Bitmap bmpThumb = Bitmap.createScaledBitmap(bmpOri, desiredWidth, desiredHeight, true);

        // createScaledBitmap can return the source bitmap itself when no resize is needed, so the
        // original is recycled only when it is a different object; recycling it in that case would
        // also invalidate bmpThumb.
        if (isRecycleSrcBitmap && bmpThumb != bmpOri) {
            bmpOri.recycle();
        }

        // The thumbnail is compressed toward desiredSize bytes; a null result becomes an empty
        // array, so this method never returns null.
        byte[] result = BitmapUtil.bmpToByteArray(bmpThumb, desiredSize, true);
        if (result == null) {
            result = new byte[0];
        }
        return result;
    }
}
