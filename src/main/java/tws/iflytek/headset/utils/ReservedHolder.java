/*
 * Declares an empty final class with no members.
 */
package tws.iflytek.headset.utils;

public final class ReservedHolder {
}
