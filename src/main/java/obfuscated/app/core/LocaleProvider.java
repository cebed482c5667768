/*
 * Describes an indexed, sized source of Locale values that also carries a label and a data object.
 */
package obfuscated.app.core;

import java.util.Locale;

public interface LocaleProvider {
    String getLabel();
    Object getData();
    Locale get(int index);
    boolean isEmpty();
    int size();
}
