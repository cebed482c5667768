package obfuscated.app.core;

/**
 * Pairs a non-null Request with its request code. Equality is identity, since equals is not
 * overridden.
 */
public final class RequestKey {
    public final Request request;
    public final int requestCode;

    public RequestKey(Request request, int requestCode) {
        Preconditions.checkNotNull(request);
        this.request = request;
        this.requestCode = requestCode;
    }
}
