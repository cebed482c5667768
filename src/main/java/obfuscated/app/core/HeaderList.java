package obfuscated.app.core;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The headers of a Request copy (as OkHttp's Headers): names and values alternate in namesAndValues. */
public final class HeaderList implements Iterable<KeyValuePair> {
    public final String[] namesAndValues;

    public HeaderList(String[] namesAndValues) {
        this.namesAndValues = namesAndValues;
    }

    /** The (name, value) pairs in order. */
    @Override
    public Iterator<KeyValuePair> iterator() {
        List<KeyValuePair> pairs = new ArrayList<>();
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            pairs.add(new KeyValuePair(namesAndValues[i], namesAndValues[i + 1]));
        }
        return pairs.iterator();
    }
}
