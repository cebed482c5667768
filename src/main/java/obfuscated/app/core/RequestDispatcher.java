package obfuscated.app.core;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/** Works through queued requests one after another on its thread (TaskRunner kind 14). */
public abstract class RequestDispatcher {
    public final Queue queue = new Queue();

    public abstract void processRequest(QueuedRequest request);

    /** The waiting requests; remove waits for one. */
    public static final class Queue {
        public final BlockingQueue<QueuedRequest> requests = new LinkedBlockingQueue<>();

        public QueuedRequest remove() throws InterruptedException {
            return requests.take();
        }
    }
}
