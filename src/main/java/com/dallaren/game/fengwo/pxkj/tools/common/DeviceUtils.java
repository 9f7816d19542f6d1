package com.dallaren.game.fengwo.pxkj.tools.common;

import android.os.Build;

import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/** The phone's model and its local network address. */
public class DeviceUtils {

    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** The first IPv4 address that is not the loopback one, or "" when there is none. */
    public static String getLocalIPAddress() throws Exception {
        for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
            for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                if (!a.isLoopbackAddress() && a.getAddress().length == 4) {
                    return a.getHostAddress();
                }
            }
        }
        return "";
    }
}
