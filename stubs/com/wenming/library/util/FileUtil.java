// Replacement of LogReport's FileUtil (not served): deletes a folder with everything in it.
package com.wenming.library.util;

import java.io.File;

public class FileUtil {

    public static boolean deleteDir(File dir) {
        File[] children = dir.listFiles();
        if (children != null) {
            for (File child : children) {
                if (!deleteDir(child)) return false;
            }
        }
        return dir.delete();
    }
}
