/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): the measurement's
 * network part: its root and the worker that uploads report to.
 */
package obfuscated.app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

public class AppService implements MeasurementComponent {
    public final AppContext appContext;

    public AppService(AppContext appContext) {
        this.appContext = appContext;
    }

    public WorkerScheduler zzl() {
        return appContext.scheduler;
    }

    /** The body of the connection's response. */
    public static byte[] readResponse(HttpURLConnection connection) throws IOException {
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
