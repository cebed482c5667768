/*
 * Callback handed a media metadata retriever together with one untyped argument to work with.
 */
package obfuscated.app.core;

import android.media.MediaMetadataRetriever;

public interface MetadataRetrieverCallback {
    void apply(final MediaMetadataRetriever retriever, final Object arg);
}
