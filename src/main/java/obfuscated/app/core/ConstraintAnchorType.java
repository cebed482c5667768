package obfuscated.app.core;

/** The sides of a constraint widget that anchors sit on. */
public enum ConstraintAnchorType {
    LEFT, TOP, RIGHT, BOTTOM
}
