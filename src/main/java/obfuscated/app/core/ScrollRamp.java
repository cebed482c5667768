package obfuscated.app.core;

/**
 * The speed ramp of a list's auto-scroll (as AndroidX's AutoScrollHelper.ClampedScroller): it rises
 * to 0.5 over rampUpDuration from startTime, then, once stopped at stopTime (from stopValue), to 1
 * over rampDownDuration; deltaTime is when the last step was taken.
 */
public final class ScrollRamp {
    public int rampUpDuration;
    public int rampDownDuration;
    public float targetVelocity;
    public long startTime = Long.MIN_VALUE;
    public long stopTime = -1;
    public long deltaTime;
    public float stopValue;

    public float valueAt(long currentTime) {
        if (currentTime < startTime) {
            return 0f;
        }
        if (stopTime < 0 || currentTime < stopTime) {
            return 0.5f * clamp((currentTime - startTime) / (float) rampUpDuration);
        }
        return (1 - stopValue) + stopValue * clamp((currentTime - stopTime) / (float) rampDownDuration);
    }

    private static float clamp(float value) {
        return value > 1f ? 1f : value < 0f ? 0f : value;
    }
}
