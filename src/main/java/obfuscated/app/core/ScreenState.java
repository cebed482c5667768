package obfuscated.app.core;

/** Whether the user has unlocked the screen since it last went off (DispatchReceiver kind 9). */
public class ScreenState {
    public volatile boolean screenUnlocked = true;
}
