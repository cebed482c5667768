/*
 * Stand-in for an MPAndroidChart internal (the library is not served here): the default axis label
 * format, with grouping and a fixed number of decimals.
 */
package obfuscated.app.core;

import java.text.DecimalFormat;

public final class DecimalLabelFormatter extends FloatFormatter {
    public final int digits;
    public final DecimalFormat format;

    public DecimalLabelFormatter(int digits) {
        this.digits = digits;
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < digits; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        this.format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String format(float value) {
        return format.format(value);
    }
}
