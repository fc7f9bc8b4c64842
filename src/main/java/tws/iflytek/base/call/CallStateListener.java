/*
 * Callbacks for each classified call event, each one receiving the phone number tied to that
 * event.
 */
package tws.iflytek.base.call;

public interface CallStateListener {
    void onIncoming(String str);

    void onIncomingEnd(String str);

    void onIncomingOffhook(String str);

    void onMissIncomingEnd(String str);

    void onOutgoing(String str);

    void onOutgoingEnd(String str);

    void onOutgoingOffhook(String str);

    void onUnknown(String str);
}
