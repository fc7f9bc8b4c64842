/*
 * Stand-in for BGAQRCode-Android (cn.bingoogolapple.qrcode, not served by the registries here):
 * the scan view that decodes with ZXing; see QRCodeView for what it can do on this host.
 */
package cn.bingoogolapple.qrcode.zxing;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.QRCodeView;

public class ZXingView extends QRCodeView {

    public ZXingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
