/*
 * Declares a final class with no members, which nothing can extend.
 */
package com.garritia.dsbridge;

public final class BridgeHelper {
}
