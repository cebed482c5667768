package obfuscated.app.core;

/** A finished image load that tells its owner (TaskRunner kind 13). */
public final class ImageLoadTask {
    public final Owner owner;

    public ImageLoadTask(Owner owner) {
        this.owner = owner;
    }

    /** What started the load. */
    public interface Owner {
        void onTaskFinished(ImageLoadTask task);
    }
}
