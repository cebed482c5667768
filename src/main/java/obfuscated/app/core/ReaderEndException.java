package obfuscated.app.core;

import java.io.IOException;

/** Thrown when an image header ends before the bytes asked for. */
public final class ReaderEndException extends IOException {

    public ReaderEndException() {
        super("Unexpectedly reached end of a file");
    }
}
