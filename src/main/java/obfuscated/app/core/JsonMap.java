package obfuscated.app.core;

import android.os.Bundle;

/** The parameters of an analytics event, kept in a Bundle (KeySetIterator walks its keys). */
public final class JsonMap {
    public final Bundle map;

    public JsonMap(Bundle map) {
        this.map = map;
    }
}
