package obfuscated.app.core;

import java.util.HashSet;

public final class ItemSetHolder {
    public final HashSet items = new HashSet();

    /**
     * Equality and hash come only from the item set, so holders with equal items match as map or
     * set keys.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ItemSetHolder.class == obj.getClass()) {
            return this.items.equals(((ItemSetHolder) obj).items);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.items.hashCode();
    }
}
