/*
 * Stand-in for the BES OTA SDK (Bestechnic's earphone update library, not served by any registry):
 * the image of an update: the local file, and the second (right earbud) file the app passes in the
 * what's-new slot.
 */
package com.garritia.third.bes.sdk.ota;

public class RemoteOTAConfig {

    private String localPath;
    private String whatsNewContent;

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public String getWhatsNewContent() {
        return whatsNewContent;
    }

    public void setWhatsNewContent(String whatsNewContent) {
        this.whatsNewContent = whatsNewContent;
    }
}
