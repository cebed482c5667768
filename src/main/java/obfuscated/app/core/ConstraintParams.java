/*
 * Holds a widget's geometry as the solver sees it. addToSolver gives each anchor a variable in the
 * LinearSystem, and updateFromSolver later reads x and y back from the left and top anchors, so
 * the calls go in that order. Width and height are set directly, not by the solver, and the three
 * resolution checks here always return false.
 */
package obfuscated.app.core;

import java.util.ArrayList;

/**
 * A widget of the constraint system (as ConstraintWidget): its four anchors, its position and
 * size, its parent and how each dimension behaves (0 fixed, 2 wrap content).
 */
public class ConstraintParams {
    public final ConstraintAnchor leftAnchor = new ConstraintAnchor(ConstraintAnchorType.LEFT);
    public final ConstraintAnchor topAnchor = new ConstraintAnchor(ConstraintAnchorType.TOP);
    public final ConstraintAnchor rightAnchor = new ConstraintAnchor(ConstraintAnchorType.RIGHT);
    public final ConstraintAnchor bottomAnchor = new ConstraintAnchor(ConstraintAnchorType.BOTTOM);
    /**
     * Filled in the constructor in the order left, top, right, bottom; addToSolver walks it in
     * that order.
     */
    public final ArrayList<ConstraintAnchor> anchors = new ArrayList<>();
    /**
     * Unlike the list, this array puts the horizontal pair first and the vertical pair second:
     * left, right, top, bottom.
     */
    public final ConstraintAnchor[] listAnchors = {leftAnchor, rightAnchor, topAnchor, bottomAnchor};
    /**
     * Both dimensions start at 0, fixed.
     */
    public final int[] dimensionBehaviors = {0, 0};
    public ConstraintParams parent;
    public int x;
    public int y;
    public int width;
    public int height;

    public ConstraintParams() {
        anchors.add(leftAnchor);
        anchors.add(topAnchor);
        anchors.add(rightAnchor);
        anchors.add(bottomAnchor);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isResolved() {
        return false;
    }

    public boolean isStable() {
        return false;
    }

    public boolean isResolvable() {
        return false;
    }

    /** Takes the position from the left and top anchors' values. */
    public void updateFromSolver(LinearSystem system, boolean optimize) {
        // Only the position comes from the solver; the right and bottom anchors' values are not
        // read back here.
        x = LinearSystem.getObjectVariableValue(leftAnchor);
        y = LinearSystem.getObjectVariableValue(topAnchor);
    }

    public void addToSolver(LinearSystem system, boolean optimize) {
        for (ConstraintAnchor anchor : anchors) {
            system.createObjectVariable(anchor);
        }
    }

    /**
     * Any type other than LEFT, TOP or RIGHT yields the bottom anchor; a null type makes the
     * switch throw NullPointerException.
     */
    public ConstraintAnchor getAnchor(ConstraintAnchorType type) {
        switch (type) {
            case LEFT:
                return leftAnchor;
            case TOP:
                return topAnchor;
            case RIGHT:
                return rightAnchor;
            default:
                return bottomAnchor;
        }
    }
}
