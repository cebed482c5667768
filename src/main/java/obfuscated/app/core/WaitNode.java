package obfuscated.app.core;

public final class WaitNode {
    public volatile WaitNode next;
    public volatile Thread thread;
    public static final WaitNode SENTINEL = new WaitNode(0);

    /**
     * Used for SENTINEL; it records no thread.
     */
    public WaitNode(int i) {
    }

    public WaitNode() {
        // Records the current thread as the waiting thread of this node.
        this.thread = Thread.currentThread();
    }
}
