/*
 * Describes an HTTP request: its URL, method, header list, optional body and map of tags. All of
 * these are fixed at construction. toString prints the method and URL first, then adds headers and
 * tags only when there are any.
 */
package obfuscated.app.core;

import java.util.Iterator;
import java.util.Map;

import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * Immutable request description, except for the mutable cacheControl field.
 */
public final class Request {
    /**
     * Not set by the constructor, so it stays null until something assigns it.
     */
    public CacheControl cacheControl;
    public final RequestBody body;
    public final HeaderList headers;
    public final String method;
    public final Map tags;
    public final HttpUrl url;

    public Request(HttpUrl url, String method, HeaderList headers, RequestBody body, Map tags) {
        // Only method is checked for null here; the other arguments are stored as passed.
        KotlinIntrinsics.checkParameterNotNull(method, "method");
        this.url = url;
        this.method = method;
        this.headers = headers;
        this.body = body;
        this.tags = tags;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("Request{method=");
        stringBuilder.append(this.method);
        stringBuilder.append(", url=");
        stringBuilder.append(this.url);
        HeaderList headerList = this.headers;
        // namesAndValues holds each name followed by its value, so half its length is the header
        // count; for example, two headers give a length of 4.
        if (headerList.namesAndValues.length / 2 != 0) {
            stringBuilder.append(", headers=[");
            Iterator it = headerList.iterator();
            int i = 0;
            while (it.hasNext()) {
                Object next = it.next();
                int nextIndex = i + 1;
                // index overflow guard
                if (i < 0) {
                    ContextHolder2.throwIndexOverflow();
                    throw null;
                }
                KeyValuePair pair = (KeyValuePair) next;
                String name = (String) pair.first;
                String value = (String) pair.second;
                // A separator goes before every pair except the first, giving output such as
                // headers=[A:1, B:2].
                if (i > 0) {
                    stringBuilder.append(", ");
                }
                stringBuilder.append(name);
                stringBuilder.append(':');
                stringBuilder.append(value);
                i = nextIndex;
            }
            stringBuilder.append(']');
        }
        Map tagMap = this.tags;
        // tags must not be null, because isEmpty is called on it.
        if (!tagMap.isEmpty()) {
            stringBuilder.append(", tags=");
            stringBuilder.append(tagMap);
        }
        stringBuilder.append('}');
        String result = stringBuilder.toString();
        KotlinIntrinsics.checkNotNullValue(result, "StringBuilder().apply(builderAction).toString()");
        return result;
    }
}
