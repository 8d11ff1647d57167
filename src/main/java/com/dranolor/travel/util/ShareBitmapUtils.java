/*
 * Builds one share picture 720 px wide with white behind it. Each text block is first measured as
 * a StaticLayout, so the full height can be added up before the bitmap is created. The cover, the
 * stars, the result text, the introduction and the QR code are then drawn from top to bottom at a
 * running y offset. getViewBitmap blocks its caller while the cover loads. Text sizes follow the
 * display's scaledDensity, while width, padding and QR size are fixed pixel counts.
 */
package com.dranolor.travel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import com.dranolor.travel.ui.web.ArticleWebActivity;

/**
 * The picture shared from an article's exercise: the article's image, the stars earned (of 5), the
 * result text, the article's introduction and the QR code last saved at
 * {@link ArticleWebActivity#shareQrCode}.
 */
public class ShareBitmapUtils {

    /**
     * Output width in pixels. The cover is scaled to it, and text wraps at WIDTH - 2 * PADDING,
     * which is 640.
     */
    private static final int WIDTH = 720;
    private static final int PADDING = 40;
    /**
     * Side of the square the QR code is scaled into, PADDING in from the right edge.
     */
    private static final int QR_SIZE = 180;
    private static final int STAR_COUNT = 5;

    private final Context mContext;
    /**
     * Number of filled stars. Any value of 5 or more fills all five, and 0 or less fills none.
     */
    private final int mStars;
    private final String mDes;
    private final String mImageUrl;
    private final String mIntroduce;

    public ShareBitmapUtils(Context context, int stars, String des, String imageUrl, String introduce) {
        mContext = context;
        mStars = stars;
        mDes = des;
        mImageUrl = imageUrl;
        mIntroduce = introduce;
    }

    public Bitmap getViewBitmap() {
        Bitmap cover = loadCover();
        // Null when no path is stored. decodeFile also yields null for a file it cannot read, and
        // then the QR block and its padding are left out of the height.
        Bitmap qrCode = ArticleWebActivity.shareQrCode == null ? null : BitmapFactory.decodeFile(ArticleWebActivity.shareQrCode);
        float density = mContext.getResources().getDisplayMetrics().scaledDensity;
        int textWidth = WIDTH - 2 * PADDING;

        StringBuilder stars = new StringBuilder();
        for (int i = 0; i < STAR_COUNT; i++) {
            // For example, mStars 3 gives "★★★☆☆".
            stars.append(i < mStars ? '★' : '☆');
        }
        StaticLayout starsLayout = layout(stars.toString(), 24 * density, Color.parseColor("#ffb400"), textWidth);
        StaticLayout desLayout = layout(mDes, 18 * density, Color.parseColor("#333333"), textWidth);
        StaticLayout introduceLayout = layout(mIntroduce, 15 * density, Color.parseColor("#666666"), textWidth);

        // Keeps the cover's aspect ratio at full width. A 400x300 image gives 300 * 720 / 400 =
        // 540, multiplied before dividing in int arithmetic.
        int coverHeight = cover == null ? 0 : cover.getHeight() * WIDTH / cover.getWidth();
        // This sum must match the offsets that the drawing steps below advance through. If one
        // changes without the other, the bottom is clipped or left blank.
        int height = coverHeight + PADDING + starsLayout.getHeight() + PADDING / 2 + desLayout.getHeight()
                + PADDING / 2 + introduceLayout.getHeight() + PADDING + (qrCode == null ? 0 : QR_SIZE + PADDING);

        Bitmap bitmap = Bitmap.createBitmap(WIDTH, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        if (cover != null) {
            // A null source rect takes the whole cover and stretches it into the destination.
            canvas.drawBitmap(cover, null, new Rect(0, 0, WIDTH, coverHeight), paint);
        }
        int y = coverHeight + PADDING;
        y = draw(canvas, starsLayout, y) + PADDING / 2;
        y = draw(canvas, desLayout, y) + PADDING / 2;
        y = draw(canvas, introduceLayout, y) + PADDING;
        if (qrCode != null) {
            // The QR code sits at the right, its top at the y reached after the introduction and
            // its padding.
            canvas.drawBitmap(qrCode, null, new Rect(WIDTH - PADDING - QR_SIZE, y, WIDTH - PADDING, y + QR_SIZE), paint);
        }
        return bitmap;
    }

    /**
     * Downloads the article's image on a worker thread (network is not allowed on the main thread,
     * where this is called) and waits for it, at most 5 seconds; null without it.
     */
    private Bitmap loadCover() {
        if (TextUtils.isEmpty(mImageUrl)) {
            return null;
        }
        final Bitmap[] result = new Bitmap[1];
        // The worker writes into a one-element array because a lambda cannot assign a local
        // variable.
        Thread thread = new Thread(() -> result[0] = BitmapUtil.decodeUrl(mImageUrl));
        thread.start();
        try {
            // If the timeout passes, the worker keeps running, and result[0] is read as it stands,
            // usually still null.
            thread.join(5000);
        } catch (InterruptedException e) {
            // Restores the interrupt flag so code further up can still see it.
            Thread.currentThread().interrupt();
        }
        return result[0];
    }

    private static StaticLayout layout(String text, float textSize, int color, int width) {
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        paint.setColor(color);
        // Null text becomes an empty layout. Lines are spaced at 1.2 times the font height.
        return new StaticLayout(text == null ? "" : text, paint, width, Layout.Alignment.ALIGN_NORMAL, 1.2f, 0, false);
    }

    private static int draw(Canvas canvas, StaticLayout layout, int y) {
        // save and restore undo the translate, so each block starts from the canvas origin. The
        // returned value is the block's bottom edge.
        canvas.save();
        canvas.translate(PADDING, y);
        layout.draw(canvas);
        canvas.restore();
        return y + layout.getHeight();
    }
}
