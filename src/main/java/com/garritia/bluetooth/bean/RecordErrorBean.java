/*
 * Gives recording error values their own type, with all decoding inherited from NumberBean.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class RecordErrorBean extends NumberBean {
}
