/*
 * Declares an empty final class with no fields or methods.
 */
package tws.iflytek.headset;

public final class EmptyMarkerTwo {
}
