package obfuscated.app.core;

/** A variable of the constraint system, with the value computed or fixed for it. */
public final class SolverVariable {
    public float computedValue;
}
