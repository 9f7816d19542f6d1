// Stand-in for the kaopu core library: MD5 as 32 lower-case hex digits (com.cyjh.util.MD5Util does it).
package com.kaopu.core.utils;

import com.cyjh.util.MD5Util;

public class MD5util {
    public static String MD5(String s) {
        return MD5Util.MD5(s);
    }
}
