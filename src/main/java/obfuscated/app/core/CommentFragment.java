package obfuscated.app.core;

/**
 * A trail's comment list as a fragment: the reply to a comment action (ResponseCallback2 kind 2)
 * reaches handleMessage as message 20 with the changed comment, or -1 with the error's text.
 */
public class CommentFragment extends BaseFragment {
}
