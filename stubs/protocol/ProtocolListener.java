/*
 * Stand-in for the BES OTA SDK (Bestechnic's earphone update library, not served by any registry):
 * the listener an OTA connection reports its link state and protocol messages to.
 */
package protocol;

public interface ProtocolListener {

    void onTotaConnectState(boolean isTotaConnect);

    void onErrorMessage(int code);

    void onSuccessMessage(int code);

    void onStateChangedMessage(int stateMessageCode, String message);
}
