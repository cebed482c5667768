package obfuscated.app.core;

import androidx.fragment.app.Fragment;

/** A misuse of a fragment, reported with the fragment and a message (as fragment strict mode's Violation). */
public abstract class FragmentViolation extends RuntimeException {
    public final Fragment fragment;

    public FragmentViolation(Fragment fragment, String message) {
        super(message);
        this.fragment = fragment;
    }
}
