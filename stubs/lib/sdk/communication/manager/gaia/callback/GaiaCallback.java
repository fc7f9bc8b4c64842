/*
 * Stand-in for the earphone vendor's communication SDK (lib.sdk.communication, not served by any
 * registry): the type of the GAIA handlers registered per command mask. The GAIA packets come from
 * the earphones, a device that is not rebuilt, so it declares no callback.
 */
package lib.sdk.communication.manager.gaia.callback;

public interface GaiaCallback {
}
