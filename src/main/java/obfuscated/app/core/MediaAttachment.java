package obfuscated.app.core;

/** A file handed to the Facebook app with a share, by its content URL. */
public final class MediaAttachment {
    public final String attachmentUrl;

    public MediaAttachment(String attachmentUrl) {
        this.attachmentUrl = attachmentUrl;
    }
}
