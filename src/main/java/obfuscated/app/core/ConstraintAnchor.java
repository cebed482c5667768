package obfuscated.app.core;

/** One side of a constraint widget, with its solver variable and an optional fixed position. */
public final class ConstraintAnchor {
    public final ConstraintAnchorType type;
    public SolverVariable variable;
    public boolean hasFinalValue;
    public int finalValue;

    public ConstraintAnchor(ConstraintAnchorType type) {
        this.type = type;
    }

    public void setFinalValue(int value) {
        this.finalValue = value;
        this.hasFinalValue = true;
    }

    public int getFinalValue() {
        return hasFinalValue ? finalValue : 0;
    }
}
