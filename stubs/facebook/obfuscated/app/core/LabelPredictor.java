/*
 * Stand-in for the Facebook SDK's on-device prediction models (their model files come from
 * Facebook's servers, which are not rebuilt): no model is ever loaded, so there is no prediction.
 */
package obfuscated.app.core;

public final class LabelPredictor {
    private LabelPredictor() {
    }

    /** The predicted label of each text, or null when no model of the task is loaded. */
    public static String[] predict(int task, float[][] features, String[] texts) {
        return null;
    }
}
