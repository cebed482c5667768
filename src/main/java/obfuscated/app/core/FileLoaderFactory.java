/*
 * A Glide model loader whose behavior is set by type. Type 0 takes every model as a File and loads
 * it through a FileFetcher keyed by that file. Any other type handles nothing and builds no load
 * data.
 */
package obfuscated.app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

public final class FileLoaderFactory implements ModelLoader {
    public final int type;

    public FileLoaderFactory(int type) {
        this.type = type;
    }

    @Override
    public final LoadData buildLoadData(Object model, int width, int height, Options options) {
        switch (this.type) {
            case 0:
                File file = (File) model;
                // Wrapping the file in an ObjectKey makes equal File objects share a cache entry.
                // Width, height and options play no part.
                return new LoadData(new ObjectKey(file), new FileFetcher(file, 0));
            default:
                return null;
        }
    }

    @Override
    public final boolean handles(Object model) {
        switch (this.type) {
            // Type 0 claims every model. A model that is not a File throws ClassCastException at
            // the cast above the return.
            case 0:
                File file = (File) model;
                return true;
            default:
                return false;
        }
    }
}
