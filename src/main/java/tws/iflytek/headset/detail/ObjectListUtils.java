/*
 * Wraps one object in an immutable single-element Guava list; a null object makes copyOf throw.
 */
package tws.iflytek.headset.detail;

import java.util.List;

import com.google.common.collect.ImmutableList;

public final class ObjectListUtils {

    public static List wrap(Object obj) {
        return ImmutableList.copyOf(new Object[]{obj});
    }
}
