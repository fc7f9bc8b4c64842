package com.garritia.bluetooth.core.model.gaia;

/** A GAIA packet that cannot be built or parsed. */
public class GaiaException extends Exception {
    public GaiaException(String message) {
        super(message);
    }
}
