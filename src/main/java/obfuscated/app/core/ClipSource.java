/*
 * Describes a piece of clip content: its description, content object, content and thumbnail URIs,
 * and a release call.
 */
package obfuscated.app.core;

import android.content.ClipDescription;
import android.net.Uri;

public interface ClipSource {

    public abstract ClipDescription getDescription();

    public abstract Object getContent();

    public abstract Uri getThumbnailUri();

    public abstract Uri getUri();

    public abstract void release();
}
