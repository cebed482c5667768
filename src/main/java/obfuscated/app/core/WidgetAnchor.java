package obfuscated.app.core;

/** One side of a widget in the constraint solver copy (as ConstraintAnchor): its margin and solver variable. */
public final class WidgetAnchor {
    public int margin;
    public EquationSystem.Variable variable;
}
