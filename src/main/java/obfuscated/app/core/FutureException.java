package obfuscated.app.core;

/** The cause of a failed future, kept without a stack trace (FailureHolder.FAILURE). */
public final class FutureException extends Throwable {
    public final int kind;

    public FutureException(String message, int kind) {
        super(message);
        this.kind = kind;
    }

    @Override
    public synchronized Throwable fillInStackTrace() {
        return this;
    }
}
