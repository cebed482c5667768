package obfuscated.app.core;

import java.util.List;

import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;

/**
 * An OkHttp platform whose TLS protocol negotiation (ALPN) subclasses supply as configureProtocols
 * and selectProtocol; by default OkHttp's own.
 */
public class TlsPlatform extends Platform {

    public void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        super.configureTlsExtensions(socket, hostname, protocols);
    }

    public String selectProtocol(SSLSocket socket) {
        return super.getSelectedProtocol(socket);
    }

    @Override
    public void configureTlsExtensions(SSLSocket socket, String hostname, List protocols) {
        configureProtocols(socket, hostname, protocols);
    }

    @Override
    public String getSelectedProtocol(SSLSocket socket) {
        return selectProtocol(socket);
    }
}
