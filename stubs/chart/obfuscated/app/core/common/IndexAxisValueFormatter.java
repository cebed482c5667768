/*
 * Stand-in for MPAndroidChart's index label formatter (the library is not served here): the label of
 * an x value is the label at that index, "" past the ends.
 */
package obfuscated.app.core.common;

import java.util.List;

import obfuscated.app.core.FloatFormatter;

public class IndexAxisValueFormatter extends FloatFormatter {
    public final List<String> labels;

    public IndexAxisValueFormatter(List<String> labels) {
        this.labels = labels;
    }

    @Override
    public String format(float value) {
        int index = Math.round(value);
        return index >= 0 && index < labels.size() ? labels.get(index) : "";
    }
}
