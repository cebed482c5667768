package obfuscated.app.core;

/** The widget that holds the others in the constraint solver copy (as ConstraintWidgetContainer). */
public class LayoutContainer extends LayoutWidget {
}
