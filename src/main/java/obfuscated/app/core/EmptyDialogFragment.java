package obfuscated.app.core;

import androidx.fragment.app.DialogFragment;

/**
 * Adds nothing to DialogFragment.
 */
public final class EmptyDialogFragment extends DialogFragment {
}
