package obfuscated.app.core;

import java.util.HashSet;

/* Every created instance is kept in a shared set. */
public abstract class InstanceRegistry {

    /**
     * Instances are only added and never removed, so every one stays reachable.
     */
    public static final HashSet<InstanceRegistry> instances = new HashSet<>();

    public InstanceRegistry() {
        instances.add(this);
    }
}
