package util;

import tws.iflytek.permission.utils.StringUtils;

/**
 * Cache and download keys: the same url always gives the same key.
 */
public final class KeyGenerator {

    public static String generate(String url) {
        return StringUtils.MD5(url);
    }
}
