package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MultipartReader;
import okio.Okio;

/**
 * Stand-in for the app's own server (https://api.example/ in ApiClient), which can't be had here:
 * a small replacement on the JDK's HTTP server that answers every endpoint of the app's service
 * interfaces (ApiService, ContentService, BikeService, IntroPopupApi, CommentApi) from an
 * in-memory store seeded from backend/seed.json, keeps uploads on disk and serves them and the seed
 * files under files/. Requests are form or multipart POSTs; replies are JSON objects with
 * "code" "0" on success.
 * Run alone: java backend.BackendServer [--port 18080] [--data DIR] (README).
 */
public final class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

    private final HttpServer server;
    private final Store store;
    private final Map<String, Endpoint> routes = new HashMap<>();

    /** One endpoint: computes the reply object from the request. */
    interface Endpoint {
        Map<String, Object> handle(Request request) throws IOException;
    }

    /** A file part of a multipart request. */
    static final class Upload {
        final String name;
        final String filename;
        final byte[] bytes;

        Upload(String name, String filename, byte[] bytes) {
            this.name = name;
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    /** The text parameters (query, form or multipart text parts) and file parts of a request. */
    static final class Request {
        final Map<String, String> params = new HashMap<>();
        final List<Upload> uploads = new ArrayList<>();

        /** The parameter, or "" when it is missing. */
        String p(String key) {
            String value = params.get(key);
            return value == null ? "" : value.trim();
        }

        List<Upload> files(String name) {
            List<Upload> list = new ArrayList<>();
            for (Upload upload : uploads) {
                if (upload.name.equals(name)) list.add(upload);
            }
            return list;
        }
    }

    private BackendServer(int port, Path dataDir) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        store = new Store(dataDir, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        MemberApi.register(routes, store);
        TrailApi.register(routes, store);
        ContentApi.register(routes, store);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
    }

    /** Starts a server on the loopback port (0: any free one), keeping uploads under dataDir. */
    public static BackendServer start(int port, Path dataDir) throws IOException {
        return new BackendServer(port, dataDir);
    }

    /** The base URL that the app's requests are relative to, e.g. http://127.0.0.1:18080/. */
    public String url() {
        return store.baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = 18080;
        Path data = Paths.get("target", "backend-data");
        for (int i = 0; i + 1 < args.length; i += 2) {
            if (args[i].equals("--port")) port = Integer.parseInt(args[i + 1]);
            if (args[i].equals("--data")) data = Paths.get(args[i + 1]);
        }
        System.out.println("Backend at " + start(port, data).url() + " (uploads in " + data.toAbsolutePath() + ")");
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                sendFile(exchange, path.substring(6));
                return;
            }
            Endpoint endpoint = routes.get(path);
            if (endpoint == null) {
                send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = read(exchange);
            Map<String, Object> reply;
            synchronized (store) {
                reply = endpoint.handle(request);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static Request read(HttpExchange exchange) throws IOException {
        Request request = new Request();
        parseForm(exchange.getRequestURI().getRawQuery(), request.params);
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        InputStream in = exchange.getRequestBody();
        if (type.startsWith("multipart/form-data")) {
            String boundary = type.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
            MultipartReader reader = new MultipartReader(Okio.buffer(Okio.source(in)), boundary);
            for (MultipartReader.Part part; (part = reader.nextPart()) != null; ) {
                String disposition = String.valueOf(part.headers().get("Content-Disposition"));
                Matcher name = NAME.matcher(disposition);
                Matcher filename = FILENAME.matcher(disposition);
                if (!name.find()) continue;
                if (filename.find()) {
                    request.uploads.add(new Upload(name.group(1), filename.group(1), part.body().readByteArray()));
                } else {
                    request.params.put(name.group(1), part.body().readUtf8());
                }
            }
        } else {
            parseForm(new String(in.readAllBytes(), StandardCharsets.UTF_8), request.params);
        }
        return request;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** GET files/seed/NAME (shipped with the seed) or files/upload/NAME (stored uploads). */
    private void sendFile(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        byte[] bytes = null;
        if (parts.length == 2 && parts[1].matches("[\\w.-]+")) {
            bytes = parts[0].equals("seed") ? Store.seedFile(parts[1]) : parts[0].equals("upload") ? store.readUpload(parts[1]) : null;
        }
        if (bytes == null) {
            send(exchange, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = parts[1].toLowerCase();
        String type = name.endsWith(".gpx") ? "application/gpx+xml" : name.endsWith(".json") ? "application/json"
                : name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        send(exchange, 200, type, bytes);
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
