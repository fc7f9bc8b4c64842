package tws.iflytek.headset.detail;

import java.util.List;

import util.ImmutableLists;

public final class ObjectListUtils {

    public static List wrap(Object obj) {
        return ImmutableLists.of(new Object[]{obj});
    }
}
