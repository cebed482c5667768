package obfuscated.app.core;

import okhttp3.Request;

/** Makes the HTTP request of a service method from its arguments (as Retrofit's RequestFactory). */
public interface RequestTemplate {
    Request create(Object[] args);
}
