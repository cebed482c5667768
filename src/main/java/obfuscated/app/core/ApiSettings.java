package obfuscated.app.core;

import android.os.Looper;

/** The settings of a Play services API client: its exception mapper and the looper its results arrive on. */
public final class ApiSettings {
    public final ExceptionMapper mapper;
    public final Looper looper;

    public ApiSettings(ExceptionMapper mapper, Looper looper) {
        this.mapper = mapper;
        this.looper = looper;
    }
}
