package app.alpn;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.Protocol;

/**
 * Platform helper for ALPN negotiation.
 */
public interface AlpnSupport {
    
    /**
     * @param socket SSLSocket socket to check.
     * @return true if the provided socket is supported.
     */
    boolean isSupported(SSLSocket socket);

    /**
     * @return true if ALPN support is available.
     */
    boolean isAlpnSupported();

    /**
     * Reads the negotiated protocol's name.
     *
     * @param socket SSLSocket socket to read from.
     * @return the selected protocol name
     */
    String getSelectedProtocol(SSLSocket socket);

    /**
     * Configures the socket for the given peer and protocols.
     *
     * @param socket SSLSocket socket to configure.
     * @param hostname peer's hostname,
     * @param protocols list of supported [Protocol]s,
     */
    void configureProtocols(SSLSocket socket, String hostname, List<? extends Protocol> protocols);
}
