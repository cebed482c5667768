package obfuscated.app.core;

import java.util.LinkedHashMap;

/**
 * One linear constraint: the sum of coefficient × variable, plus the constant, equals zero (or is at
 * least zero when it is an inequality).
 */
public final class ArrayRow {
    public float constant;
    public boolean inequality;
    public final Variables variables = new Variables();

    /** The variables of the row with their coefficients. */
    public static final class Variables {
        public final LinkedHashMap<SolverVariable, Float> coefficients = new LinkedHashMap<>();

        public void add(SolverVariable variable, float coefficient) {
            Float old = coefficients.get(variable);
            coefficients.put(variable, old == null ? coefficient : old + coefficient);
        }
    }
}
