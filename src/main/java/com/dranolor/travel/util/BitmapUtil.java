package com.dranolor.travel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Bitmap helpers for the share thumbnails. decodeUrl does network work: call it off the main thread.
 */
public class BitmapUtil {

    /**
     * Downloads and decodes the image at the URL; null when it can't be read or decoded.
     */
    public static Bitmap decodeUrl(String url) {
        InputStream in = null;
        try {
            in = new URL(url).openStream();
            // decodeStream returns null, without throwing, when the data is not an image.
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            // Runs on every path, including a failed decode.
            IOUtils.closeStream(in);
        }
    }

    /**
     * The factor to divide both sides of an image by so that it fits in the desired size, keeping
     * its proportions; 1 when it already fits (no enlarging). E.g. (600, 800, 1200, 1200) gives 2.
     */
    public static double getScale(int desiredWidth, int desiredHeight, int width, int height) {
        // A desired size of 0 divides a double by zero and gives Infinity, not an exception.
        double scale = Math.max((double) width / desiredWidth, (double) height / desiredHeight);
        return Math.max(scale, 1.0);
    }

    /**
     * The bitmap as JPEG bytes, the quality lowered in steps until the bytes are at most maxSize
     * (or the lowest quality is reached). The bitmap is recycled afterwards when needRecycle.
     */
    public static byte[] bmpToByteArray(Bitmap bmp, int maxSize, boolean needRecycle) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality goes 100, 90, … down to 10. At 10 it stops even when the bytes are still over
        // maxSize.
        while (out.size() > maxSize && quality > 10) {
            quality -= 10;
            // Only the last attempt's bytes may be kept.
            out.reset();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        if (needRecycle) {
            // Recycled only after the last compress; the caller must not use the bitmap
            // afterwards.
            bmp.recycle();
        }
        return out.toByteArray();
    }
}
