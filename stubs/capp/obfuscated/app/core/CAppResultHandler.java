/*
 * Stand-in for the maker's cApp SDK (not served and not rebuilt): what the SDK does with the reply
 * to its start report; here the outcome is logged.
 */
package obfuscated.app.core;

import java.util.HashMap;

public final class CAppResultHandler implements ReportCallback {
    public final int kind;

    public CAppResultHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void onReportSuccess(HashMap<String, String> result) {
        DebugFlags.log("report " + kind + " done: " + result);
    }

    @Override
    public void onReportFailure(String message) {
        DebugFlags.log("report " + kind + " failed: " + message);
    }
}
