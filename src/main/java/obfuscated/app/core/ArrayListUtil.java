package obfuscated.app.core;

import java.util.ArrayList;

/** Batch work on the lists of DispatchRunnable. */
public final class ArrayListUtil {

    /** Takes up to max items off the front of the list and releases those that hold resources. */
    public static void processBatch(ArrayList items, int max) {
        for (int i = 0; i < max && !items.isEmpty(); i++) {
            Object item = items.remove(0);
            if (item instanceof Closeable2) {
                ((Closeable2) item).release();
            }
        }
    }
}
