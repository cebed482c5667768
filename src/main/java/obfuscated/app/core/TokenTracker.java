package obfuscated.app.core;

/**
 * Follows the signed-in Facebook access token (as the Facebook SDK's AccessTokenTracker): on each
 * change broadcast (DispatchReceiver kind 4) its refresher brings what shows the token up to date.
 */
public class TokenTracker {
    public static int flag;
    public final Refresher refresher;

    public TokenTracker(Refresher refresher) {
        this.refresher = refresher;
    }

    /** What brings the token's display up to date. */
    public interface Refresher {
        void refresh();
    }
}
