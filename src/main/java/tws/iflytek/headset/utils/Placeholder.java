/*
 * Declares an empty final class with no members or behaviour.
 */
package tws.iflytek.headset.utils;

public final class Placeholder {
}
