/*
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served by the registries here):
 * the kinds of code a scan view looks for.
 */
package cn.bingoogolapple.qrcode.core;

public enum BarcodeType {
    ALL, ONE_DIMENSION, TWO_DIMENSION, ONLY_QR_CODE, CUSTOM
}
