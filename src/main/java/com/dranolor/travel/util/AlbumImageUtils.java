package com.dranolor.travel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

/**
 * The blurred album art behind the player.
 */
public class AlbumImageUtils {

    private static final int BLUR_RADIUS = 8;

    /**
     * Shrinks the bitmap by inSampleSize on each side, blurs it (three box-blur passes, close to a
     * Gaussian) and returns it as a drawable.
     */
    public static Drawable createBlurredImageFromBitmap(Bitmap bitmap, Context context, int inSampleSize) {
        // Integer division: an inSampleSize of 0 throws. The max keeps each side at least 1 when
        // the image is smaller than inSampleSize.
        int width = Math.max(1, bitmap.getWidth() / inSampleSize);
        int height = Math.max(1, bitmap.getHeight() / inSampleSize);
        // Blurring the shrunk copy is cheaper, and the blur is wider: radius 8 at inSampleSize 4
        // spans about 32 px of the original.
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Each pass goes pixels to buffer along rows, then back along columns, so after the loop
        // the result is in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, buffer, width, height, BLUR_RADIUS, true);
            boxBlur(buffer, pixels, width, height, BLUR_RADIUS, false);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return new BitmapDrawable(context.getResources(), blurred);
    }

    /**
     * One box-blur pass along rows (horizontal) or columns, from src into dst; the window is
     * clamped at the edges.
     */
    private static void boxBlur(int[] src, int[] dst, int width, int height, int radius, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                // The window is clamped at the edges: at i = 0 with radius 8 only 9 pixels are
                // averaged, and count divides by that.
                int from = Math.max(0, i - radius);
                int to = Math.min(length - 1, i + radius);
                for (int k = from; k <= to; k++) {
                    int p = horizontal ? src[line * width + k] : src[k * width + line];
                    // >>> keeps alpha from sign-extending; the other channels are masked to
                    // 0..255.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    count++;
                }
                int index = horizontal ? line * width + i : i * width + line;
                // Each average is at most 255, so the channels do not overlap when packed.
                dst[index] = ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
    }
}
