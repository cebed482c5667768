/*
 * Holds a list of items together with a client provider, a Glide array pool and a content
 * resolver, all set once by the constructor and exposed as public final fields.
 */
package obfuscated.app.core;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

public final class CacheSource {

    static {
        // Runs once, when the class is initialized; the created TaskFactory is not stored in any
        // field here.
        new TaskFactory(15, null);
    }

    public final ClientProvider clientProvider;
    public final ArrayPool helper;
    public final ContentResolver resolver;
    public final List items;

    public CacheSource(List items, ClientProvider clientProvider, ArrayPool helper, ContentResolver resolver) {
        this.clientProvider = clientProvider;
        this.helper = helper;
        this.resolver = resolver;
        this.items = items;
    }
}
