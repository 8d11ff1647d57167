/*
 * Static helpers for checking, creating, measuring, reading, copying and deleting files, and for
 * choosing the app's storage folders. Every String overload treats null or whitespace-only paths
 * as false and otherwise delegates to its File overload. Directory size comes from scanFile, a
 * breadth-first walk that hands each regular file to a ScanListener whose result() returns the
 * running total. Cache paths depend on whether external storage is mounted, and folders are
 * created on demand. The read helpers return a string instead of throwing.
 */
package com.dranolor.travel.util;

import android.content.Context;
import android.content.res.Resources;
import android.os.Environment;

import com.base.util.RunnableUtils;
import com.dranolor.travel.App;
import com.dranolor.travel.R;
import com.orhanobut.logger.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.LinkedList;

public class FileUtils {

    public static final int KB = 1024;
    /**
     * These equal KB*KB and KB*KB*KB; formetFileSize repeats the same values as literals.
     */
    public static final long MB = 1048576L;   /* MB = KB * KB; */
    public static final long GB = 1073741824L; /* GB = MB * KB; */


    /**
     * external storage mounted
     * <p/>
     *
     * @return boolean
     */
    public static boolean isAvailable() {
        // Only MEDIA_MOUNTED counts, so read-only or removed storage returns false.
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * @param filePath file path
     * @return boolean
     */
    public static boolean isFileExists(String filePath) {
        if (filePath == null)
            return false;

        // Trimming makes "   " count as empty, and " a.txt" is looked up as "a.txt".
        filePath = filePath.trim();
        if (filePath.equals(""))
            return false;

        File file = new File(filePath);
        return isFileExists(file);
    }

    /**
     * @param file
     * @return boolean
     */
    public static boolean isFileExists(File file) {
        if (file == null)
            return false;
        return file.exists();
    }

    /**
     * File is a dir
     *
     * @param file
     * @return boolean
     */
    public static boolean isDirectory(File file) {
        if (file == null)
            return false;
        return file.isDirectory();
    }

    public static boolean isDirectory(String filePath) {
        if (filePath == null)
            return false;

        filePath = filePath.trim();

        if (filePath.equals(""))
            return false;

        File file = new File(filePath);
        return isDirectory(file);
    }

    public static boolean isFile(File file) {
        if (file == null)
            return false;
        return file.isFile();
    }

    public static boolean isFile(String filePath) {
        if (filePath == null) {
            return false;
        }

        filePath = filePath.trim();

        if (filePath.equals("")) {
            return false;
        }

        File file = new File(filePath);
        return isFile(file);
    }

    /**
     * If the path exists as a regular file, the directory check fails and mkdirs also fails, so
     * the result is false.
     */
    public static boolean createOrExistsFolder(File file) {
        if (file == null)
            return false;

        // 如果存在，是目录则返回true，是文件则返回false
        if (isFileExists(file) && isDirectory(file))
            return true;

        // 如果不存在，则创建目录
        return file.mkdirs();
    }

    public static boolean createOrExistsFolder(String dirPath) {
        if (dirPath == null) {
            return false;
        }

        dirPath = dirPath.trim();

        if (dirPath.equals("")) {
            return false;
        }

        File dir = new File(dirPath);
        return createOrExistsFolder(dir);
    }

    public static boolean createOrExistsFile(File file) {
        if (file == null) {
            return false;
        }

        // An existing directory at this path falls through, and createNewFile then returns false.
        if (isFileExists(file) && isFile(file)) {
            return true;
        }

        // 如果存在的是目录则返回false
        File parent = file.getParentFile();
        // For a bare name such as "a.txt", getParentFile is null, so this returns false and
        // nothing is created.
        if (!createOrExistsFolder(parent)) {
            return false;
        }

        // 创建文件
        try {
            // Returns false if the file already exists by now; an IOException also yields false.
            return file.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static boolean createOrExistsFile(String filePath) {
        if (filePath == null) {
            return false;
        }

        filePath = filePath.trim();

        if (filePath.equals("")) {
            return false;
        }

        File file = new File(filePath);
        return createOrExistsFile(file);
    }


    /**
     * file must be non-null. For a directory, the result is the sum of all regular files beneath
     * it, not counting the directories themselves. A missing path gives 0 because File.length
     * returns 0.
     */
    public static long getFileLength(File file) {
        long length = 0;

        if (file.isDirectory()) {
            ScanListener<File> list = new ScanListener<File>() {
                private long total;

                @Override
                public void scan(File file) {// sub file
                    total += file.length();
                }

                @Override
                public Long result() {
                    return total;
                }
            };
            scanFile(file, list);
            // result() is generic, so this cast picks Long and the autoboxed total is unboxed.
            length = (Long) list.result();
        } else {
            length = file.length();
        }

        return length;
    }

    /**
     * Sizes up to 100 bytes return "0M". Otherwise the "#.00" pattern gives two decimals and drops
     * a leading zero, for example 500 gives "500.00B", 1536/1024 = 1.5 gives "1.50K", and 0.5
     * would give ".50".
     */
    public static String formetFileSize(long size) {
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeString = "";
        if (size > 100) {
            if (size < 1024) {
                fileSizeString = df.format((double) size) + "B";
            } else if (size < 1048576) {
                fileSizeString = df.format((double) size / 1024) + "K";
            } else if (size < 1073741824) {
                fileSizeString = df.format((double) size / 1048576) + "M";
            } else {
                fileSizeString = df.format((double) size / 1073741824) + "G";
            }
        } else {
            fileSizeString = "0M";
        }
        return fileSizeString;
    }

    /**
     * scan() is called once for each regular file found, and result() is then read by the caller.
     */
    public interface ScanListener<E> {
        void scan(E e);

        <T> T result();
    }

    /**
     * Walks a FIFO queue, so each level is visited before the next. A plain file passed as dir is
     * scanned itself, and directories whose listFiles returns null are skipped.
     */
    public static void scanFile(File dir, ScanListener<File> list) {
        LinkedList<File> entity = new LinkedList<File>();
        entity.add(dir);

        while (entity.size() > 0) {
            File file = (File) entity.removeFirst();
            if (file.isDirectory()) {
                File tmps[] = file.listFiles();
                if (tmps != null && tmps.length > 0) {
                    entity.addAll(Arrays.asList(tmps));
                }
            } else {
                if (list != null) {
                    list.scan(file);
                }
            }
        }
        if (list != null) {
            list.result();
        }
    }

    /**
     * Deletes only direct children and ignores the results. File.delete fails on non-empty
     * directories, so subfolders with content remain.
     */
    public static void clearFile(File dir) {
        if (dir.exists()) {
            File[] files = dir.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }

    /**
     * 从asset中读取初始文件
     *
     * @param res      asset
     * @param fileName 文件名
     * @return 字符串
     */
    public static String getContentFromAssets(Resources res, String fileName) {
        BufferedReader reader = null;
        String result = new String();
        try {
            // Lines are joined with no separator, so line breaks are lost. Any exception,
            // including a missing asset, resets the result to "".
            reader = new BufferedReader(new InputStreamReader(res.getAssets().open(fileName)));
            String line = null;
            result = new String();
            while ((line = reader.readLine()) != null) {
                result += line;
            }
        } catch (Exception e) {
            // 读取失败时返回空字符串
            result = new String();
        } finally {
            IOUtils.closeStream(reader);
        }
        return result;
    }

    /**
     * 读取文件内容
     */
    public static String getContentFromFile(File file) {
        BufferedReader reader = null;
        StringBuilder result = new StringBuilder();
        try {
            reader = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
            String line = null;
            result = new StringBuilder();
            // Also drops line breaks. The catch keeps whatever was appended before an error, so a
            // failed read can return partial text or "".
            while ((line = reader.readLine()) != null) {
                result.append(line);
            }
        } catch (Exception e) {
        } finally {
            IOUtils.closeStream(reader);
        }
        return result.toString();
    }

    /**
     * 从asset中拷贝某个文件到某个位置
     *
     * @param context        context
     * @param assetsFileName asset中文件名
     * @param toFile         目标值
     * @return 是否拷贝成功
     */
    public static boolean copyFileFromAsset(Context context, String assetsFileName, File toFile) {
        InputStream is = null;
        OutputStream os = null;
        try {
            is = context.getAssets().open(assetsFileName);
            // This overwrites toFile, whose parent folder must already exist. An IOException
            // during the copy returns false and can leave a partly written file.
            os = new FileOutputStream(toFile);

            // Copies in 1 KB chunks and writes only the len bytes each read returned.
            byte[] buf = new byte[1024];
            int len;
            while (-1 != (len = (is.read(buf)))) {
                os.write(buf, 0, len);
            }

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            IOUtils.closeStream(is, os);
        }

        return false;
    }

    public static void clearWebViewCache(Context context) {
        // A null context does nothing. The deletes run inside the Runnable handed to
        // RunnableUtils.runWithExecutor rather than directly in this method.
        if (context != null) {
            RunnableUtils.runWithExecutor(new Runnable() {
                @Override
                public void run() {
                    context.deleteDatabase("webview.db");
                    context.deleteDatabase("webviewCache.db");

                    // 清除数据缓存
                    File cacheDir = new File(context.getFilesDir().getAbsolutePath()
                            + "/webcache");
                    File appCacheDir = new

                            File(context.getCacheDir().getAbsolutePath()
                            + "/webviewCache");

                    if (appCacheDir.exists()) {
                        deleteFile(appCacheDir);
                    }
                    // 清除缓存
                    if (cacheDir.exists()) {
                        deleteFile(cacheDir);
                    }
                }
            });
        }
    }

    /**
     * Recurses through directories and deletes only regular files. The directories themselves are
     * never removed, so an empty folder tree remains.
     */
    public static void deleteFile(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else if (file.isDirectory()) {
                File files[] = file.listFiles();
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteFile(files[i]);
                    }
                }
            }
        }
    }


    public static String getSDCardICacheImgPath() {
        // The folder sits at the external storage root, is named after the app_name string and
        // ends with "/". The mkdirs result is only logged, and the path is returned even if
        // creation failed.
        String path = Environment.getExternalStorageDirectory() + "/" + App.getStr(R.string.app_name) + "/";
        File file = new File(path);
        if (!file.exists()) {
            boolean mkdirs = file.mkdirs();
            Logger.t("FileUtils").d("mkdirs %b", mkdirs);
        }
        return path;
    }


    /**
     * 获取应用包名下的数据缓存路径
     *
     * @return
     */
    public static String getCacheCommonPath() {
        String cacheFilePath;
        // When storage is mounted and the external cache dir exists, the result is "<external
        // cache>/<app_name>/html". Otherwise the internal cache gives "<cache>/<app_name>/html".
        if (isAvailable()) {
            File cacheFile = App.getAppContext().getExternalCacheDir();
            if (cacheFile == null || !cacheFile.exists()) {
                // This fallback is an absolute root-level path. If it cannot be made, "<external
                // storage>/<app_name>" is used instead, and neither fallback gets the "/html"
                // suffix.
                cacheFile = new File("/Android/data/com.dranolor.travel/cache/");
                boolean success = cacheFile.mkdirs();
                if (!success) {
                    cacheFile = new File(Environment.getExternalStorageDirectory(), App.getStr(R.string.app_name));
                }

                if (!cacheFile.exists()) {
                    cacheFile.mkdirs();
                }
                cacheFilePath = cacheFile.getPath();
            } else {
                cacheFilePath = cacheFile + "/" + App.getStr(R.string.app_name) + "/html";
            }
            File file = new File(cacheFilePath);
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                Logger.t("FileUtils").d("mkdirs %b", mkdirs);
            }
        } else {
            cacheFilePath = App.getAppContext().getCacheDir() + "/" + App.getStr(R.string.app_name) + "/html";
            File file = new File(cacheFilePath);
            if (!file.exists()) {
                boolean mkdirs = file.mkdirs();
                Logger.t("FileUtils").d("mkdirs %b", mkdirs);
            }
        }
        return cacheFilePath;
    }


}
