/*
 * TLS platform that negotiates ALPN through the standard SSLSocket and SSLParameters calls. A
 * static check sets ALPN_SUPPORTED once, when the class loads. It parses
 * java.specification.version as an int and requires at least 9, and when the property is absent or
 * not a plain integer it instead probes SSLSocket for getApplicationProtocol. configureProtocols
 * writes the protocol names into the socket's parameters, and selectProtocol reads back the
 * negotiated one.
 */
package obfuscated.app.core;

import java.util.List;

import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import okhttp3.internal.platform.Platform;

public final class AlpnProvider extends TlsPlatform {
    public static final boolean ALPN_SUPPORTED;

    static {
        boolean supported = true;
        String property = System.getProperty("java.specification.version");
        // The version is read as a signed decimal int; it stays null when malformed or out of range
        Integer version = null;
        if (property != null) {
            RuntimeUtils.checkRadix(10);
            int length = property.length();
            if (length != 0) {
                char first = property.charAt(0);
                int start = 0;
                boolean negative = false;
                boolean valid = true;
                int limit = -Integer.MAX_VALUE;
                // A first character below '0' is treated as a sign: '-' moves the lower bound to
                // Integer.MIN_VALUE and '+' is skipped. Any other such character, or a sign with
                // no digits after it, makes the value invalid.
                if (Checks.compare(first, 48) < 0) {
                    start = 1;
                    if (length == 1) {
                        valid = false;
                    } else if (first == '-') {
                        negative = true;
                        limit = Integer.MIN_VALUE;
                    } else if (first != '+') {
                        valid = false;
                    }
                }
                if (valid) {
                    // Digits are accumulated as a negative number so that Integer.MIN_VALUE fits
                    int limitBeforeMultiply = -59652323;
                    int result = 0;
                    int index = start;
                    while (index < length) {
                        int digit = Character.digit((int) property.charAt(index), 10);
                        // A non-digit, such as the '.' in "1.8", stops the loop early and leaves
                        // version null.
                        if (digit < 0) {
                            break;
                        }
                        if (result < limitBeforeMultiply) {
                            if (limitBeforeMultiply != -59652323) {
                                break;
                            }
                            limitBeforeMultiply = limit / 10;
                            if (result < limitBeforeMultiply) {
                                break;
                            }
                        }
                        int multiplied = result * 10;
                        // The loop stops when adding the next digit would pass the lower bound, so
                        // an overflowing number also leaves version null.
                        if (multiplied < limit + digit) {
                            break;
                        }
                        result = multiplied - digit;
                        index++;
                    }
                    // Only a fully consumed string yields a version, taken from the negated
                    // accumulator; e.g. "11" builds -11 and yields 11.
                    if (index >= length) {
                        version = negative ? result : -result;
                    }
                }
            }
        }
        if (version != null) {
            if (version.intValue() < 9) {
                supported = false;
            }
        } else {
            // When no version could be read, support depends on whether SSLSocket declares
            // getApplicationProtocol.
            try {
                SSLSocket.class.getMethod("getApplicationProtocol");
            } catch (NoSuchMethodException e) {
                supported = false;
            }
        }
        ALPN_SUPPORTED = supported;
    }

    @Override
    public final void configureProtocols(SSLSocket socket, String hostname, List protocols) {
        Checks.checkNotNull(protocols, "protocols");
        SSLParameters parameters = socket.getSSLParameters();
        parameters.setApplicationProtocols((String[]) Platform.Companion.alpnProtocolNames(protocols).toArray(new String[0]));
        socket.setSSLParameters(parameters);
    }

    @Override
    public final String selectProtocol(SSLSocket socket) {
        try {
            String applicationProtocol = socket.getApplicationProtocol();
            // A null or empty protocol means none was negotiated, and both are reported as null.
            if (applicationProtocol == null || Checks.areEqual(applicationProtocol, "")) {
                applicationProtocol = null;
            }
            return applicationProtocol;
        } catch (UnsupportedOperationException e) {
            // A socket whose implementation throws UnsupportedOperationException for this call is
            // also treated as having no protocol.
            return null;
        }
    }
}
