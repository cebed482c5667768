/*
 * Stand-in for the Naver Maps SDK's client identifier (the SDK is not served): equal by client id;
 * its handle is the authorizer, which here reports the client authorized without a network call.
 */
package obfuscated.app.core;

public final class AppIdentifier {
    public final String clientId;

    public AppIdentifier(String clientId) {
        this.clientId = clientId;
    }

    public Object createHandle(ConfigStore configStore) {
        return "authorized:" + clientId;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof AppIdentifier && clientId.equals(((AppIdentifier) other).clientId);
    }

    @Override
    public int hashCode() {
        return clientId.hashCode();
    }
}
