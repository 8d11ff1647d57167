/*
 * Centre-crops each image to the requested size and draws it through a bitmap shader as one
 * rounded rectangle. The corner radius is fixed in pixels when the object is built.
 */
package com.base.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

/**
 * Glide 3 transformation: crops the image to the target size and rounds its corners.
 */
public class GlideRoundTransform extends BitmapTransformation {

    private final float mRadius;

    /** Corners of 4 dp. */
    public GlideRoundTransform(Context context) {
        this(context, 4);
    }

    public GlideRoundTransform(Context context, int radiusDp) {
        super(context);
        // Converts dp to pixels: 4 dp at density 3 gives a radius of 12 px.
        mRadius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // centerCrop fills a bitmap from the pool when one is free, and may return toTransform
        // itself when it already has the size.
        Bitmap source = TransformationUtils.centerCrop(pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888),
                toTransform, outWidth, outHeight);
        Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), mRadius, mRadius, paint);
        // Only an intermediate crop is given back to the pool, or recycled when the pool refuses
        // it; toTransform is not released here.
        if (source != toTransform && !pool.put(source)) {
            source.recycle();
        }
        return result;
    }

    @Override
    public String getId() {
        // The radius is part of the cache id, so images rounded with other radii are cached apart.
        return getClass().getName() + mRadius;
    }
}
