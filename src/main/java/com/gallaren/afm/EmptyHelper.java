/*
 * A final class that declares no fields, constructors or methods.
 */
package com.gallaren.afm;

public final class EmptyHelper {
}
