package obfuscated.app.core;

import android.util.Log;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * The base of a screen's reply callbacks: kind picks the request, and the results reach the
 * screen's handler as messages; a failed request is message -1 with "" (the screen's own error
 * text).
 */
public abstract class ReplyCallback implements Callback {
    public final BaseActivity screen;
    public final int kind;

    protected ReplyCallback(BaseActivity screen, int kind) {
        this.screen = screen;
        this.kind = kind;
    }

    @Override
    public void onFailure(Call call, Throwable t) {
        Log.e(screen.logTag, String.valueOf(t.getMessage()));
        send(-1, "");
    }

    public void send(int what, Object obj) {
        screen.handler.sendMessage(screen.handler.obtainMessage(what, obj));
    }
}
