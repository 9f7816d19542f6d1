package com.dallaren.game.utils;

import com.dallaren.game.application.BaseApplication;

import java.io.File;
import java.io.FileWriter;

/** Writes a debug log file in the app's files folder. */
public class Log2FileUtil {
    public static void writeLog(String fileName, String text, boolean append) {
        try (FileWriter w = new FileWriter(new File(BaseApplication.getInstance().getFilesDir(), fileName), append)) {
            w.write(text + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
