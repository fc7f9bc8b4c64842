package com.garritia.third.bes.ota;

/**
 * The OTA screen as its presenter holds it.
 */
public interface OtaView {
}
