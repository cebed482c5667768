package obfuscated.app.core;

public final class ResidentKeyException extends Exception {
    public ResidentKeyException(String str) {
        // Puts the requirement string into the message; a null argument appears as "null".
        super(String.format("Resident key requirement %s not supported", new Object[]{str}));
    }
}
