/*
 * Adapts models for a wrapped Glide ModelLoader according to kind. For kind 0, a String is turned
 * into a Uri and delegated only if the inner loader handles that Uri; any other kind wraps a URL
 * in a GlideUrl and delegates directly.
 */
package obfuscated.app.core;

import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;

import java.io.File;
import java.net.URL;

public final class ModelLoaderWrapper implements ModelLoader {
    public final int kind;
    public final ModelLoader loader;

    public ModelLoaderWrapper(ModelLoader loader, int kind) {
        this.kind = kind;
        this.loader = loader;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch(kind) {
            case 0:
                String image = (String) model;
                Uri imageUri = null;

                if (!TextUtils.isEmpty(image)) {
                    // A leading slash is taken as a file path; otherwise the string is parsed, and
                    // one without a scheme, such as "img/a.png", is also treated as a file. Null
                    // or empty strings give null load data.
                    if (image.charAt(0) == '/') {
                        imageUri = Uri.fromFile(new File(image));
                    } else {
                        imageUri = Uri.parse(image);
                        if (imageUri.getScheme() == null) {
                            imageUri = Uri.fromFile(new File(image));
                        }
                    }
                }

                if (imageUri != null && this.loader.handles(imageUri)) {
                    return this.loader.buildLoadData(imageUri, width, height, options);
                } else {
                    return null;
                }
            default:
                URL url = (URL) model;
                return this.loader.buildLoadData(new GlideUrl(url), width, height, options);
        }
    }

    @Override
    public final boolean handles(Object model) {
        // handles accepts every model of the expected type, so rejection happens in buildLoadData
        // instead.
        switch(kind) {
            case 0:
                String image = (String) model;
                return true;
            default:
                URL url = (URL) model;
                return true;
        }
    }
}
