package com.dranolor.travel.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.provider.MediaStore;

import com.dranolor.travel.Dedao_Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saving pictures to the phone's gallery.
 */
public class ImageUtils {

    /**
     * Told how a save ended: the message's obj is "finish", "exist" or "error".
     */
    public interface DownloadFinish {
        void finish(Message msg);
    }

    /**
     * A BitmapDrawable's own bitmap is returned; recycling it breaks the drawable.
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        // Drawables without an intrinsic size report -1; the max gives them a 1×1 bitmap.
        int width = Math.max(1, drawable.getIntrinsicWidth());
        int height = Math.max(1, drawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }

    /**
     * Writes the bitmap as a JPEG to the app's picture folder and adds it to the gallery. A
     * position of 0 or more names a fixed picture ("invite_" + position), which is saved only once
     * ("exist" after that); -1 saves a new picture each time.
     */
    public static void saveImageToGallery(Context context, Bitmap bitmap, int position, DownloadFinish downloadFinish) {
        // A fixed name per position makes repeat saves find the same file; "share_" names differ
        // per call.
        String name = position >= 0 ? "invite_" + position + ".jpg" : "share_" + System.currentTimeMillis() + ".jpg";
        File file = new File(Dedao_Config.PIC_FILEPATH, name);
        Message msg = Message.obtain();
        // Only fixed names are checked; "share_" files are always written.
        if (position >= 0 && file.exists()) {
            msg.obj = "exist";
            downloadFinish.finish(msg);
            return;
        }
        FileOutputStream out = null;
        try {
            // Fails with an IOException, reported as "error", when the picture folder does not
            // exist.
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            // MediaStore gets its own copy made from the bitmap, not the file written above. It
            // can throw FileNotFoundException, which is caught below.
            MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap, name, null);
            msg.obj = "finish";
        } catch (IOException e) {
            e.printStackTrace();
            msg.obj = "error";
        } finally {
            IOUtils.closeStream(out);
        }
        // Called exactly once per save, on the caller's thread, also after an error.
        downloadFinish.finish(msg);
    }
}
