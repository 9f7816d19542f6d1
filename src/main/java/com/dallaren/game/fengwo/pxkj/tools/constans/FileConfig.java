/*
 * Builds the on-disk layout for downloaded content: a fengwo folder on external storage, with
 * script subfolders for zips, unpacked files and UI configs, plus an apk folder. Every path ending
 * in a separator is a directory prefix, so callers append a file name directly. The two crash-log
 * values carry no storage root, so they are relative paths.
 */
package com.dallaren.game.fengwo.pxkj.tools.constans;

import android.os.Environment;

import java.io.File;

public class FileConfig
{
    public static final String VA_DIR = "fengwo";
    public static final String VA_ERROR_LOG = VA_DIR + "/VACrash";
    public static final String ERROR_LOG = VA_DIR + "/Crash";
    /**
     * Read once when the class loads, so a storage root that changes later is not picked up.
     */
    public static final String SCRIPT_DIR = Environment.getExternalStorageDirectory().getPath() + File.separator + VA_DIR;

    public static final String SCRIPT_PATH = SCRIPT_DIR + File.separatorChar + "pxkjscript" + File.separatorChar;

    public static final String SCRIPT_FILE_PATH = SCRIPT_PATH + "file" + File.separatorChar;

    public static final String SCRIPT_ZIP_PATH = SCRIPT_PATH + "zip" + File.separatorChar;
    public static final String SCRIPT_UICONFIG_PATH = SCRIPT_PATH + "uiconfig" + File.separatorChar;
    public static final String SCRIPT_UICONFIG_UNZIP = "a.uicfg";
    public static final String SCRIPT_UICONFIG_SUFFIX = ".uicfg";

    public static final String APK_DOWN_PATH = SCRIPT_DIR + File.separatorChar + "apk" + File.separatorChar;
}
