/*
 * Opens the file when Glide calls loadData and passes either the stream or the
 * FileNotFoundException to the callback. The stream is kept in data so that cleanup can close it
 * after Glide is done.
 */
package obfuscated.app.core;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Glide's data fetcher of a local file: kind 0 opens it as an InputStream. */
public final class FileFetcher implements DataFetcher<InputStream> {
    public final File file;
    public final int kind;
    /**
     * Set only when opening succeeds. It stays null when the file is missing, and cleanup checks
     * for that.
     */
    public InputStream data;

    public FileFetcher(File file, int kind) {
        this.file = file;
        this.kind = kind;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        try {
            data = new FileInputStream(file);
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        if (data != null) {
            try {
                // A failed close is swallowed, so cleanup never throws.
                data.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * The stream opens synchronously inside loadData, so there is no pending work to stop.
     */
    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
