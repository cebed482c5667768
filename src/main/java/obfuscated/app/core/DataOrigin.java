/*
 * Five origin labels: local, remote, two disk caches and memory.
 */
package obfuscated.app.core;

public enum DataOrigin {
    LOCAL,
    REMOTE,
    DATA_DISK_CACHE,
    RESOURCE_DISK_CACHE,
    MEMORY_CACHE
}
