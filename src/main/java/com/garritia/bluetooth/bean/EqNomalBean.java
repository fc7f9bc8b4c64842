/*
 * Declares nothing of its own, so everything comes from NumberBean unchanged.
 */
package com.garritia.bluetooth.bean;

import androidx.annotation.Keep;

@Keep
public class EqNomalBean extends NumberBean {


}
