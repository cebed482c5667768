/*
 * Stand-in for Facebook's servers (a sign-in service is not rebuilt), which the served Facebook SDK
 * reaches twice in a login: the login dialog's web page (m.facebook.com/.../dialog/oauth), where the
 * person signs in with the account that the host has set in account (the one a person names in the
 * start command, or a test's own) and the page redirects with an access token for it, or, with none
 * set, fails to load as on a phone that can't reach Facebook; and the Graph API (graph.facebook.com),
 * whose "me" answers the fields asked for (id, name, email, gender) of the token's account, and whose
 * other requests are refused. start() puts it where the SDK looks: the login dialog's web view, and
 * the https connections to Graph hosts; other hosts are reached as before.
 */
package com.facebook.server;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.facebook.internal.WebDialog;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class FacebookServer {
    /** A person's Facebook account: gender is "male", "female" or "". */
    public static final class Account {
        public final String id;
        public final String email;
        public final String name;
        public final String gender;

        public Account(String email, String name, String gender) {
            this.id = String.valueOf(email.hashCode() & 0x7fffffff);
            this.email = email;
            this.name = name;
            this.gender = gender;
        }
    }

    /** The account that signs in on the login page, set by the host; none: the page can't be reached. */
    public static Account account;
    private static final Map<String, Account> tokens = new HashMap<>();
    private static boolean started;

    private FacebookServer() {
    }

    public static synchronized void start() throws IOException {
        if (started) {
            return;
        }
        started = true;
        WebDialog.setInitCallback(view -> new Handler(Looper.getMainLooper()).post(() -> loginPage(view)));
        // A URL made before the factory keeps the platform's https handler, for the hosts that are not Facebook's.
        URL platform = new URL("https://graph.facebook.com/");
        URLStreamHandler graph = new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                return url.getHost().startsWith("graph.") && url.getHost().endsWith("facebook.com")
                        ? new GraphConnection(url) : new URL(platform, url.toString()).openConnection();
            }
        };
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) ? graph : null);
    }

    /** The login dialog's page, once its web view has asked for it. */
    private static void loginPage(WebView view) {
        WebViewClient client = view.getWebViewClient();
        String url = view.getUrl();
        if (client == null || url == null) {
            return;
        }
        if (account == null) {
            client.onReceivedError(view, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", url);
            return;
        }
        Uri page = Uri.parse(url);
        String token = "EAA" + account.id + "x" + (tokens.size() + 1);
        tokens.put(token, account);
        String signed = "s." + Base64.encodeToString(("{\"user_id\":\"" + account.id + "\"}").getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
        String form = "access_token=" + encode(token) + "&expires_in=5183999&granted_scopes=" + encode(page.getQueryParameter("scope"))
                + "&denied_scopes=&signed_request=" + encode(signed) + "&state=" + encode(page.getQueryParameter("state"));
        client.shouldOverrideUrlLoading(view, Uri.parse(page.getQueryParameter("redirect_uri")).buildUpon().fragment(form).build().toString());
    }

    private static String encode(String value) {
        try {
            return value == null ? "" : URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A Graph API request: "me" with the fields asked for, for a token that the login page gave. */
    private static final class GraphConnection extends HttpURLConnection {
        private byte[] body;

        GraphConnection(URL url) {
            super(url);
        }

        @Override
        public void connect() {
            if (body != null) {
                return;
            }
            Uri request = Uri.parse(url.toString());
            Account who = tokens.get(request.getQueryParameter("access_token"));
            JSONObject reply = new JSONObject();
            try {
                if (who == null || !request.getPath().matches("(/v\\d+\\.\\d+)?/me")) {
                    responseCode = HTTP_BAD_REQUEST;
                    reply.put("error", new JSONObject().put("message", who == null ? "Invalid OAuth access token." : "Unsupported get request.")
                            .put("type", "OAuthException").put("code", who == null ? 190 : 100));
                } else {
                    responseCode = HTTP_OK;
                    Map<String, String> fields = new HashMap<>();
                    fields.put("id", who.id);
                    fields.put("name", who.name);
                    fields.put("email", who.email);
                    fields.put("gender", who.gender);
                    String asked = request.getQueryParameter("fields");
                    for (String field : (asked == null ? "id,name" : asked).split(",")) {
                        if (fields.containsKey(field) && !fields.get(field).isEmpty()) {
                            reply.put(field, fields.get(field));
                        }
                    }
                }
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
            body = reply.toString().getBytes(StandardCharsets.UTF_8);
            connected = true;
        }

        @Override
        public int getResponseCode() {
            connect();
            return responseCode;
        }

        @Override
        public InputStream getInputStream() throws IOException {
            connect();
            if (responseCode >= HTTP_BAD_REQUEST) {
                throw new IOException("Server returned HTTP response code: " + responseCode + " for URL: " + url);
            }
            return new ByteArrayInputStream(body);
        }

        @Override
        public InputStream getErrorStream() {
            return connected && responseCode >= HTTP_BAD_REQUEST ? new ByteArrayInputStream(body) : null;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
