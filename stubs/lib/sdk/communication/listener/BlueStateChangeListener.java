/*
 * Stand-in for the earphone vendor's communication SDK (lib.sdk.communication, not served by any
 * registry): the listener type CommunicationSDK registers. The app registers none and the SDK's
 * events come from the earphones, a device that is not rebuilt, so it declares no callback.
 */
package lib.sdk.communication.listener;

public interface BlueStateChangeListener {
}
