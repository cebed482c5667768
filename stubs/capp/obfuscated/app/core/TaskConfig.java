/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): the settings of its background
 * task, kept as given.
 */
package obfuscated.app.core;

public final class TaskConfig {
    public final int flags;

    public TaskConfig(int flags) {
        this.flags = flags;
    }
}
