// Stand-in for the virtual-app engine's file helper: deletes a directory tree.
package com.lody.virtual.helper.utils;

import java.io.File;

public class FileUtils {

    public static void deleteDir(String path) {
        deleteDir(new File(path));
    }

    private static void deleteDir(File f) {
        File[] children = f.listFiles();
        if (children != null) {
            for (File c : children) deleteDir(c);
        }
        f.delete();
    }
}
