/*
 * Call events that CallStateManager can report to listeners.
 */
package tws.iflytek.base.call;

public enum PhoneState {
    INCOMING,
    INCOMING_OFFHOOK,
    INCOMING_END,
    MISS_INCOMING_END,
    OUTGOING,
    OUTGOING_OFFHOOK,
    OUTGOING_END,
    UNKNOWN
}
