/*
 * Groups three reflected methods named getter, setter and remover, fixed at construction; none is
 * checked for null.
 */
package obfuscated.app.core;

import java.lang.reflect.Method;

public final class MethodSet {
    public final Method getter;
    public final Method setter;
    public final Method remover;

    public MethodSet(Method getter, Method setter, Method remover) {
        this.getter = getter;
        this.setter = setter;
        this.remover = remover;
    }
}
