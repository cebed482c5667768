package obfuscated.app.core;

/**
 * Adds nothing to BaseDialogFragment.
 */
public final class EmptyDialogFragment extends BaseDialogFragment {
}
