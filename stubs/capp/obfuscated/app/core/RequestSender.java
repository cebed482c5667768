/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): posts the SDK's form requests with
 * OkHttp and tells the listener the reply's body, or why the request failed.
 */
package obfuscated.app.core;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class RequestSender {
    private static final OkHttpClient client = new OkHttpClient();

    private RequestSender() {
    }

    public static void post(Map<String, String> params, String url, Map<String, String> headers, final TaskListener listener) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request.Builder request = new Request.Builder().url(url).post(form.build());
        for (Map.Entry<String, String> header : headers.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        client.newCall(request.build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                listener.onResultFailed(String.valueOf(e.getMessage()));
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (Response reply = response) {
                    if (reply.isSuccessful()) {
                        listener.onResultReceived(reply.body().string());
                    } else {
                        listener.onResultFailed("HTTP " + reply.code());
                    }
                }
            }
        });
    }
}
