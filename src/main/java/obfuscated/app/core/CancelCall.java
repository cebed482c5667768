package obfuscated.app.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Call;

/** Cancels an HTTP call when the coroutine waiting for it is cancelled. */
public final class CancelCall implements Function1<Throwable, Unit> {
    public final Call call;
    public final int kind;

    public CancelCall(Call call, int kind) {
        this.call = call;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Throwable cause) {
        call.cancel();
        return Unit.INSTANCE;
    }
}
