/*
 * Stand-in for a Google Analytics for Firebase measurement internal (the measurement service is not
 * rebuilt; its served classes have other forms): turns conditional
 * user properties into bundles.
 */
package obfuscated.app.core;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public final class ResultParser {
    private ResultParser() {
    }

    public static ArrayList toArrayList(List properties) {
        ArrayList list = new ArrayList();
        if (properties != null) {
            for (Object property : properties) {
                Bundle bundle = new Bundle();
                bundle.putString("value", String.valueOf(property));
                list.add(bundle);
            }
        }
        return list;
    }
}
