/*
 * Identifies OPPO-family and vivo phones from Build.MANUFACTURER and Build.BRAND.
 */
package tws.iflytek.permission;

import android.os.Build;

/** The phone maker, for the vendor permission pages. */
public class Rom {
    public static boolean isOppo() {
        return is("oppo") || is("realme") || is("oneplus");
    }

    public static boolean isVivo() {
        return is("vivo");
    }

    private static boolean is(String maker) {
        // Either field may match, compared ignoring case.
        return maker.equalsIgnoreCase(Build.MANUFACTURER) || maker.equalsIgnoreCase(Build.BRAND);
    }
}
