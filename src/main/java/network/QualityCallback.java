package network;

import com.garritia.common.net.NetworkQuality;

/**
 * Told by NetworkManager when the network quality changes.
 */
public interface QualityCallback {
    void onQualityChanged(NetworkQuality quality);
}
