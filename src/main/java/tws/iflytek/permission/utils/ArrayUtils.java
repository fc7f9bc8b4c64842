/*
 * Null-or-empty checks for collections, arrays and character sequences; each isEmpty overload
 * treats null the same as a size of zero.
 */
package tws.iflytek.permission.utils;

import java.util.Collection;

public class ArrayUtils {

    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }

    public static boolean isEmpty(Object[] array) {
        return array == null || array.length == 0;
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
