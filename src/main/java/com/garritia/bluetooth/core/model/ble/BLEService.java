/*
 * Abstract GAIABaseService subclass whose only addition is a public constant tag string.
 */
package com.garritia.bluetooth.core.model.ble;

import com.garritia.bluetooth.core.services.GAIABaseService;

public abstract class BLEService extends GAIABaseService {

    public final String tag = "BLEService";

}
