/*
 * Builds a blurred background image for PlayerActivity on an AsyncTask worker thread, from a
 * remote image URL or a local content Uri, with a bundled image as fallback. Remote images are
 * fetched through Fresco and blurred in the subscriber callback, while local ones are decoded at
 * reduced size from a file descriptor. In both cases the blurred Drawable reaches the activity
 * through setActivityDrawable on the UI thread. The id of the song playing at construction is kept
 * so onPostExecute can tell whether the track changed in the meantime.
 */
package com.dranolor.travel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.ParcelFileDescriptor;
import android.support.annotation.Nullable;

import com.dranolor.travel.R;
import com.dranolor.travel.player.Player;
import com.dranolor.travel.ui.audio.PlayerActivity;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import java.io.FileNotFoundException;

public class BlurredAlbumArtUtil extends AsyncTask<Void, Void, Drawable> {
    private Context mContext;
    /**
     * Captured when the task is constructed, not when it runs.
     */
    int albumId = Player.getInstance().getPlayingSong().getId();

    private String imageUrl;

    /**
     * Result shared between doInBackground and the Fresco callbacks; for a remote image it may
     * still be null when doInBackground returns, because the fetch finishes later.
     */
    Drawable drawable = null;

    Bitmap mBitmap;

    /**
     * The context must be a PlayerActivity, since setActivityDrawable casts it.
     */
    public BlurredAlbumArtUtil(Context mContext, String image) {
        this.mContext = mContext;
        this.imageUrl = image;
    }

    @Override
    protected Drawable doInBackground(Void... params) {
        mBitmap = null;
        BitmapFactory.Options mNewOpts = null;
        //缩放比
        if (mNewOpts == null) {
            mNewOpts = new BitmapFactory.Options();
            // BitmapFactory rounds a sample size of 6 down to 4, so a 1200x1200 cover decodes at
            // 300x300, and RGB_565 uses 2 bytes per pixel; these options are applied only in the
            // local branch.
            mNewOpts.inSampleSize = 6;
            mNewOpts.inPreferredConfig = Bitmap.Config.RGB_565;
        }
        if (!Player.getInstance().isPlayLocal()) {
            // With no URL the bundled image is decoded at full size, blurred with radius 3 and
            // delivered at once.
            if (imageUrl == null) {
                mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.login_bg_night);
                drawable = AlbumImageUtils.createBlurredImageFromBitmap(mBitmap, mContext, 3);
                setActivityDrawable(drawable);
                return drawable;
            }
            ImageRequest imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(imageUrl))
                    .setProgressiveRenderingEnabled(true)
                    .build();
            ImagePipeline imagePipeline = Fresco.getImagePipeline();
            DataSource<CloseableReference<CloseableImage>>
                    dataSource = imagePipeline.fetchDecodedImage(imageRequest, mContext);
            // CallerThreadExecutor runs these callbacks on whichever thread delivers the result,
            // which is why the drawable is posted through setActivityDrawable instead of relying
            // on the return value.
            dataSource.subscribe(new BaseBitmapDataSubscriber() {
                                     @Override
                                     public void onNewResultImpl(@Nullable Bitmap bitmap) {
                                         if (bitmap != null) {
                                             mBitmap = bitmap;
                                             // 高斯模糊
                                             if (mBitmap != null) {
                                                 drawable = AlbumImageUtils.createBlurredImageFromBitmap(mBitmap, mContext, 3);
                                             }
                                             CLog.d("onNewResultImpl ...");
                                             setActivityDrawable(drawable);
                                         }
                                     }

                                     @Override
                                     public void onFailureImpl(DataSource dataSource) {
                                         // On a failed fetch the bundled image is blurred instead,
                                         // so the activity still gets a background.
                                         mBitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.login_bg_night);
                                         if (mBitmap != null) {
                                             drawable = AlbumImageUtils.createBlurredImageFromBitmap(mBitmap, mContext, 3);
                                         }
                                         setActivityDrawable(drawable);
                                     }
                                 },
                    CallerThreadExecutor.getInstance());
        } else {
            try {
                mBitmap = null;
                Uri art = imageUrl == null ? null : Uri.parse(imageUrl);
                Bitmap bitmap;
                if (art != null) {
                    ParcelFileDescriptor fd = null;
                    try {
                        // A missing file is logged and leaves fd null, which falls through to the
                        // bundled image.
                        fd = mContext.getContentResolver().openFileDescriptor(art, "r");
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    if (fd != null) {
                        bitmap = BitmapFactory.decodeFileDescriptor(fd.getFileDescriptor(), null, mNewOpts);
                        try {
                            // The descriptor is closed once decoding has finished with it.
                            fd.close();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.login_bg_night, mNewOpts);
                    }
                } else {
                    bitmap = BitmapFactory.decodeResource(mContext.getResources(), R.mipmap.login_bg_night, mNewOpts);
                }
                if (bitmap != null) {
                    drawable = AlbumImageUtils.createBlurredImageFromBitmap(bitmap, mContext, 3);
                }
                setActivityDrawable(drawable);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        return drawable;
    }

    @Override
    protected void onPostExecute(Drawable drawable) {
        // A song id that differs from the one captured at construction marks the task cancelled;
        // the drawable argument goes unused, since delivery already happened through
        // setActivityDrawable.
        if (albumId != Player.getInstance().getPlayingSong().getId()) {
            cancel(true);
        }
    }

    /**
     * Posts to the UI thread because its callers run on the AsyncTask or Fresco threads; throws
     * ClassCastException if the context is not a PlayerActivity.
     */
    private void setActivityDrawable(Drawable drawable) {
        ((PlayerActivity) mContext).runOnUiThread(() -> ((PlayerActivity) mContext).setDrawable(drawable));
    }
}
