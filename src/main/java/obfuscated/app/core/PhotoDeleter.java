package obfuscated.app.core;

/** Deletes the member's photo of a screen (TaskDispatcher3 for the famous mountain detail). */
public interface PhotoDeleter {
    void deletePhoto();
}
