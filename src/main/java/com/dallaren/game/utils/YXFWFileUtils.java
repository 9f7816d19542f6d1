package com.dallaren.game.utils;

import com.dallaren.game.fengwo.pxkj.tools.constans.FileConfig;

import java.io.File;

/** The app's folders on the SD card. */
public class YXFWFileUtils {
    /** The cached welcome images, named by the MD5 of their URL. */
    public static final String FILE_DIR_IMG_WELCOME = FileConfig.SCRIPT_DIR + File.separator + "img" + File.separator + "welcome" + File.separator;
}
