package com.dranolor.travel;

import android.content.Context;

import java.io.File;

/**
 * The app's folders, under its external files dir (its files dir when there is no external storage);
 * each path ends with a separator. Set, and the folders made, by init() when the app starts.
 */
public class Dedao_Config {

    /**
     * Null until init() has run.
     */
    public static String AUDIO_PAHT;
    public static String PIC_FILEPATH;
    public static String APK_PATH;
    public static String CACHE_OTHERS;

    public static void init(Context context) {
        File external = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is unavailable; the internal files
        // dir then takes its place.
        File root = external != null ? external : context.getFilesDir();
        AUDIO_PAHT = dir(root, "audio");
        PIC_FILEPATH = dir(root, "picture");
        APK_PATH = dir(root, "apk");
        CACHE_OTHERS = dir(root, "cache/others");
    }

    private static String dir(File root, String name) {
        File dir = new File(root, name);
        // The result is ignored: mkdirs() is false both when the folder already exists and when it
        // fails, so a path comes back either way.
        dir.mkdirs();
        // The trailing separator lets callers append a file name directly, e.g. AUDIO_PAHT +
        // "a.mp3".
        return dir.getAbsolutePath() + File.separator;
    }
}
