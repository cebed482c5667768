/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): told the outcome of a report, the
 * reply's values on success or the reason on failure.
 */
package obfuscated.app.core;

import java.util.HashMap;

public interface ReportCallback {
    void onReportSuccess(HashMap<String, String> result);

    void onReportFailure(String message);
}
