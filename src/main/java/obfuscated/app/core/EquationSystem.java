package obfuscated.app.core;

/**
 * The equations of the constraint solver copy (as ConstraintLayout's LinearSystem): a variable per
 * anchor, and equalities that fix a variable's value.
 */
public final class EquationSystem {

    /** The position of one anchor; value holds what an equality fixed. */
    public static final class Variable {
        public final WidgetAnchor anchor;
        public int value;
        public boolean fixed;

        public Variable(WidgetAnchor anchor) {
            this.anchor = anchor;
        }
    }

    public Variable createVariable(WidgetAnchor anchor) {
        return anchor.variable != null ? anchor.variable : new Variable(anchor);
    }

    public void addEquality(Variable variable, int value) {
        variable.value = value;
        variable.fixed = true;
    }
}
