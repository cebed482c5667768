package obfuscated.app.core;

import java.util.ArrayList;

/**
 * The constraint system that widgets add their constraints to (ConstraintGuide). It records the
 * rows and fixed values; nothing here solves them (the app lays out with ConstraintLayout itself,
 * whose served solver has other member forms), so a variable's value is the one fixed for it.
 */
public final class LinearSystem {
    public final ArrayList<ArrayRow> rows = new ArrayList<>();

    /** The value of the anchor's variable, rounded. */
    public static int getObjectVariableValue(Object anchor) {
        SolverVariable variable = ((ConstraintAnchor) anchor).variable;
        return variable == null ? 0 : (int) (variable.computedValue + 0.5f);
    }

    /** The anchor's variable, made on first use. */
    public SolverVariable createObjectVariable(Object anchor) {
        if (anchor == null) {
            return null;
        }
        ConstraintAnchor constraintAnchor = (ConstraintAnchor) anchor;
        if (constraintAnchor.variable == null) {
            constraintAnchor.variable = new SolverVariable();
        }
        return constraintAnchor.variable;
    }

    public void fixValue(SolverVariable variable, int value) {
        variable.computedValue = value;
    }

    public ArrayRow createRow() {
        return new ArrayRow();
    }

    public void addConstraint(ArrayRow row) {
        rows.add(row);
    }

    /** a ≥ b + margin. */
    public void addGreaterThan(SolverVariable a, SolverVariable b, int margin, int strength) {
        addRow(a, b, margin, true);
    }

    /** a = b + margin. */
    public void addEquality(SolverVariable a, SolverVariable b, int margin, int strength) {
        addRow(a, b, margin, false);
    }

    /** Records a − b − margin = 0 (or ≥ 0). */
    public void addRow(SolverVariable a, SolverVariable b, int margin, boolean inequality) {
        ArrayRow row = createRow();
        row.variables.add(a, 1f);
        row.variables.add(b, -1f);
        row.constant = -margin;
        row.inequality = inequality;
        addConstraint(row);
    }
}
