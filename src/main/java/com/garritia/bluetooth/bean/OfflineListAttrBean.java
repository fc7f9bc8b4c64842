/*
 * Groups NumberBean subclasses for the fields of an offline recording list; each one decodes
 * exactly like NumberBean, and only the sample bean adds an interpretation.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class OfflineListAttrBean {

    public static class OfflineIndexBean extends NumberBean {
    }

    public static class OfflineLengthBean extends NumberBean {
    }

    public static class OfflineOffsetBean extends NumberBean {
    }

    public static class OfflineErrorBean extends NumberBean {}

    @Keep
    public static class OfflineSampleBean extends NumberBean {

        public Type getSample() {
            // Only num 1 gives SIMPLE_8K; any other value, including 0, gives SIMPLE_16K.
            if (this.num == 1) {
                return Type.SIMPLE_8K;
            }
            return Type.SIMPLE_16K;
        }

        @Keep
        public enum Type {
            SIMPLE_8K,
            SIMPLE_16K
        }

    }
}
