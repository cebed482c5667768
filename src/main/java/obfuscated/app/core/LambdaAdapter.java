/*
 * One-argument Kotlin function whose branch is chosen by kind. It can render a collection element,
 * combine a captured string with a line, split captured text at a Delimiter, map a Throwable
 * through a captured factory, or cancel a captured Cancellable.
 */
package obfuscated.app.core;

import kotlin.Result;
import kotlin.Unit;
import kotlin.collections.AbstractCollection;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * One-argument function whose behaviour is selected by {@code kind}.
 */
public final class LambdaAdapter extends Lambda implements Function1 {
    public final int kind;
    public final Object captured;

    public LambdaAdapter(Object captured, int kind) {
        super(1);
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public Object invoke(Object p) {
        int kind = this.kind;
        Object captured = this.captured;
        switch (kind) {

            case 0:
                // An element that is the captured collection itself prints as (this Collection),
                // so rendering a self-containing collection does not recurse endlessly.
                return p == (AbstractCollection) captured ? "(this Collection)" : String.valueOf(p);

            case 1:
                String line = (String) p;
                return StringConcat.concat(new StringBuilder(), (String) captured, line);

            case 2:
                Delimiter delim = (Delimiter) p;
                return CharSequenceOps.splitToSequence((CharSequence) captured, delim);

            case 3:
                Function1 factory = (Function1) captured;
                Throwable left = (Throwable) p;

                Object retVal;
                try {
                    // For a left message of boom, the mapped throwable is kept when its message is
                    // boom or equals left.toString(), such as java.lang.IllegalStateException:
                    // boom. Otherwise the result is null.
                    Throwable mapped = (Throwable) factory.invoke(left);
                    retVal = mapped;
                    // Keep the mapped throwable only if its message matches the original.
                    if (!Checks.areEqual(left.getMessage(), mapped.getMessage()) && !Checks.areEqual(mapped.getMessage(), left.toString())) {
                        retVal = null;
                    }
                } catch (Throwable value) {
                    // Anything thrown by the factory or by the message comparison is wrapped as a
                    // failure, and the return below turns that into null.
                    retVal = Preconditions.createFailure(value);
                }

                // A result that is a Result.Failure comes back as null.
                return (Throwable) (!(retVal instanceof Result.Failure) ? retVal : null);

            // Every kind other than 0 to 3 cancels the captured object and returns Unit.
            default:
                Cancellable dispatcher = (Cancellable) (captured);
                dispatcher.cancel();
                return Unit.INSTANCE;
        }
    }
}
