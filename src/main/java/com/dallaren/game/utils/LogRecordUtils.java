package com.dallaren.game.utils;

import com.dallaren.game.fengwo.pxkj.tools.constans.FileConfig;

import java.io.File;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Appends timestamped trace lines to log files under fengwo/log on the SD card. */
public class LogRecordUtils {

    public static void recordTempRoot(String msg) {
        write("temproot.txt", msg);
    }

    public static void writePXKJMsgToFile(String msg) {
        write("pxkj.txt", msg);
    }

    public static void writeXBYMsgToFile(String msg) {
        write("xby.txt", msg);
    }

    public static void writeXBYSendwebToFile(long orderId, int status, String msg, String where) {
        write("xby.txt", where + " order=" + orderId + " status=" + status + " " + msg);
    }

    /** err is the cloud-phone SDK's error code (may be null). */
    public static void writeXBYErrorToFile(String where, Object err, String msg) {
        write("xby_error.txt", where + " err=" + err + " " + msg);
    }

    private static synchronized void write(String name, String line) {
        File file = new File(FileConfig.SCRIPT_DIR + File.separator + "log", name);
        file.getParentFile().mkdirs();
        try (FileWriter w = new FileWriter(file, true)) {
            w.write(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()) + " " + line + "\n");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
