/*
 * Loads an image URL into an image view through Glide. The image is shown as is, through
 * CircleTransform, or through GlideRoundTransform with the given radius in dp. Each call builds
 * the Glide request from the view's own context.
 */
package com.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Loads images from URLs into image views with Glide 3.
 */
public class ImageUtil {

    public static void loadImg(ImageView imageView, String url) {
        Glide.with(imageView.getContext()).load(url).into(imageView);
    }

    /** Loads the image cut to a circle. */
    public static void loadRoundImg(ImageView imageView, String url) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).transform(new CircleTransform(context)).into(imageView);
    }

    /** Loads the image with corners rounded by {@code radiusDp}. */
    public static void loadCircleRoundImg(ImageView imageView, String url, int radiusDp) {
        Context context = imageView.getContext();
        Glide.with(context).load(url).transform(new GlideRoundTransform(context, radiusDp)).into(imageView);
    }

    /** Centre square of the image inside a circle. */
    private static class CircleTransform extends BitmapTransformation {

        CircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // The shorter side sets the circle: a 300 by 200 target gives a 200 px square, cropped
            // from the centre.
            int size = Math.min(outWidth, outHeight);
            Bitmap source = TransformationUtils.centerCrop(pool.get(size, size, Bitmap.Config.ARGB_8888),
                    toTransform, size, size);
            // ARGB_8888 has an alpha channel, so the parts outside the circle can stay
            // transparent.
            Bitmap result = pool.get(size, size, Bitmap.Config.ARGB_8888);
            if (result == null) {
                result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            }
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
            // Radius and centre are both half the side, so the circle touches all four edges:
            // radius 100 at (100, 100) for a 200 px square.
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, paint);
            // As in GlideRoundTransform, only an intermediate crop goes back to the pool.
            if (source != toTransform && !pool.put(source)) {
                source.recycle();
            }
            return result;
        }

        @Override
        public String getId() {
            // The transform has no settings, so one id serves every circle.
            return getClass().getName();
        }
    }
}
