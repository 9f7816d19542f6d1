// Stand-in for the cyjh utility library: whole-string regular expression match.
package com.cyjh.util;

import java.util.regex.Pattern;

public class RegexUtil {

    public static boolean match(String regex, String input) {
        return input != null && Pattern.compile(regex).matcher(input).matches();
    }
}
