/*
 * Maps a kind to an error code and message: 1 gives "429" with a quota message, 2 gives "401" for
 * an unauthorized client, and anything else gives "800" with the missing-client message.
 */
package obfuscated.app.core;

public final class ClientError extends ServiceException {
    public ClientError(int kind, int ignored) {
        // The second argument is not used; kinds other than 1 and 2 become 0.
        this( kind == 1 ? 1 : (kind == 2 ? 2 : 0));
    }

    public ClientError(int kind) {
        super(kind == 1 ? "429" : (kind == 2 ? "401" : "800"), kind == 1 ? "Quota exceeded" : (kind == 2 ? "Unauthorized client" : "Client is unspecified. You should set the metadata in your application manifest, or call setClient() first."));
    }
}
