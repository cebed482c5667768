/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): hands the outcome of
 * a measurement upload (ServiceTask2 kind 0) to its caller.
 */
package obfuscated.app.core;

import java.io.IOException;
import java.util.Map;

public final class UploadResultTask implements Runnable {
    public final ServiceTask2 task;
    public final int code;
    public final IOException error;
    public final byte[] body;
    public final Map headers;

    public UploadResultTask(ServiceTask2 task, int code, IOException error, byte[] body, Map headers) {
        this.task = task;
        this.code = code;
        this.error = error;
        this.body = body;
        this.headers = headers;
    }

    @Override
    public void run() {
        ((UploadCallback) task.arg).onResult(task.tag, code, error, body, headers);
    }
}
