package obfuscated.app.core;

/** The widget that holds the others (as ConstraintWidgetContainer). */
public class ConstraintContainer extends ConstraintParams {
}
