/*
 * Empty final class with no fields, methods or explicit constructor.
 */
package tws.iflytek.free.talkie;

public final class ConstructorMarker {
}
