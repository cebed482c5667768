package obfuscated.app.core;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoader.LoadData;
import com.bumptech.glide.signature.ObjectKey;

import java.io.File;

/**
 * Only type 0 loads anything; it keys data by the File itself. Any other type handles nothing and
 * returns null.
 */
public final class FileLoaderFactory implements ModelLoader {
    public final int type;

    public FileLoaderFactory(int i) {
        this.type = i;
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options loadOptions) {
        switch (this.type) {
            case 0:
                File file = (File) obj;
                return new LoadData(new ObjectKey(file), new FileFetcher(file, 0));
            default:
                return null;
        }
    }

    @Override
    public final boolean handles(Object obj) {
        switch (this.type) {
            case 0:
                // The cast throws ClassCastException for a non-File argument instead of returning
                // false.
                File file = (File) obj;
                return true;
            default:
                return false;
        }
    }
}
