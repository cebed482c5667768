package obfuscated.app.core;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

/**
 * Orders Scope objects by their scope URI's natural order. Both arguments must be Scope, or a
 * ClassCastException is thrown.
 */
public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override
    public final int compare(Object first, Object second) {
        Scope scope = (Scope) first;
        Scope scope2 = (Scope) second;
        return scope.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
