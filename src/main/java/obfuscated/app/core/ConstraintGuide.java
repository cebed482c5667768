/*
 * Models a guide line with a single anchor, which the linear solver places at a fixed offset from
 * the parent's start or end edge, at a percent of the parent's end, or at a final value set in
 * advance. orientation chooses the axis: 1 uses the left anchor and x, and other values use the
 * top anchor and y. setOrientation keeps both anchor lists pointing at the current anchor.
 * addToSolver writes the constraints, updateFromSolver reads the solved position back, and
 * setFinalPosition stores a value that the next addToSolver pins directly instead of building
 * offset constraints.
 */
package obfuscated.app.core;

/**
 * A utility guideline to allow users to place guidelines in their constraint system.
 */
public final class ConstraintGuide extends ConstraintParams {
    /**
     * Set by setFinalPosition and cleared by addToSolver once it has pinned the final value;
     * isResolved and isStable both report it.
     */
    public boolean needsResolve;
    /**
     * For percent and both offsets, -1 means unset. addToSolver checks beginOffset first, then
     * endOffset, then percent, so only the first one that is set takes effect.
     */
    public float percent = -1.0f;
    public int beginOffset = -1;
    public int endOffset = -1;
    public ConstraintAnchor anchor = topAnchor;
    public int orientation;

    /**
     * The only entry of anchors and every slot of listAnchors point at the one guide anchor, so
     * code that walks either list sees only that anchor.
     */
    public ConstraintGuide() {
        orientation = 0;

        anchors.clear();
        anchors.add(anchor);
        final int size = listAnchors.length;
        for (int i = 0; i < size; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final boolean isResolved() {
        return needsResolve;
    }

    @Override
    public final boolean isStable() {
        return needsResolve;
    }

    @Override
    public final void updateFromSolver(LinearSystem linearSystem, boolean optimize) {
        if (parent == null) {
            return;
        }
        // The solved value becomes the coordinate on the guide's own axis, and the guide spans the
        // whole parent on the other axis with zero thickness. For example, a vertical guide solved
        // at 120 in a parent 300 tall gets x=120, y=0, width 0 and height 300.
        ConstraintAnchor anchor1 = anchor;
        int targetSolverVariableValue = LinearSystem.getObjectVariableValue(anchor1);
        if (orientation == 1) {
            x = targetSolverVariableValue;
            y = 0;
            setHeight(parent.getHeight());
            setWidth(0);
            return;
        }
        x = 0;
        y = targetSolverVariableValue;
        setWidth(parent.getWidth());
        setHeight(0);
    }

    public final void setFinalPosition(int position) {
        anchor.setFinalValue(position);
        needsResolve = true;
    }

    public final void setOrientation(int orientationValue) {
        // An unchanged orientation returns early and leaves both anchor lists as they are.
        if (this.orientation == orientationValue) {
            return;
        }

        this.orientation = orientationValue;
        anchors.clear();
        if (this.orientation == 1) {
            // Only orientation 1 selects the left anchor; every other value falls back to top.
            anchor = leftAnchor;
        } else {
            anchor = topAnchor;
        }
        anchors.add(anchor);

        final int size = listAnchors.length;
        for (int i = 0; i < size; i++) {
            listAnchors[i] = anchor;
        }
    }

    @Override
    public final void addToSolver(LinearSystem linearSystem, boolean optimize) {
        ConstraintContainer constraintContainer = (ConstraintContainer) parent;
        if (constraintContainer == null) {
            return;
        }
        // Left and right are the defaults and are replaced by top and bottom only when orientation
        // is 0, so any other value constrains against the horizontal edges.
        ConstraintAnchor startAnchor = constraintContainer.getAnchor(ConstraintAnchorType.LEFT);
        ConstraintAnchor endAnchor = constraintContainer.getAnchor(ConstraintAnchorType.RIGHT);

        // 2 marks a parent dimension that wraps its content
        boolean parentWrapsContent = parent != null && parent.dimensionBehaviors[0] == 2;
        if (orientation == 0) {
            startAnchor = constraintContainer.getAnchor(ConstraintAnchorType.TOP);
            endAnchor = constraintContainer.getAnchor(ConstraintAnchorType.BOTTOM);
            parentWrapsContent = parent != null && parent.dimensionBehaviors[1] == 2;
        }
        // When the anchor already holds a final value, the guide variable is pinned to it and no
        // offset or percent equality is added. If the parent wraps its content, the parent's end
        // (and, for endOffset, also its start) must still enclose the guide. If the anchor has no
        // final value, control falls through to the offset path and needsResolve stays true.
        if (needsResolve) {
            ConstraintAnchor anchor1 = this.anchor;
            if (anchor1.hasFinalValue) {
                SolverVariable guideVar = linearSystem.createObjectVariable(anchor1);
                linearSystem.fixValue(guideVar, this.anchor.getFinalValue());
                if (beginOffset != -1) {
                    if (parentWrapsContent) {
                        linearSystem.addGreaterThan(linearSystem.createObjectVariable(endAnchor), guideVar, 0, 5);
                    }
                } else if (endOffset != -1 && parentWrapsContent) {
                    SolverVariable targetVar = linearSystem.createObjectVariable(endAnchor);
                    linearSystem.addGreaterThan(guideVar, linearSystem.createObjectVariable(startAnchor), 0, 5);
                    linearSystem.addGreaterThan(targetVar, guideVar, 0, 5);
                }
                // Clearing the flag makes later passes use offsets or percent again until
                // setFinalPosition is called once more.
                needsResolve = false;
                return;
            }
        }
        if (beginOffset != -1) {
            SolverVariable guideVar = linearSystem.createObjectVariable(this.anchor);
            // The guide equals the start edge plus beginOffset: a start at 0 with beginOffset 16
            // puts the guide at 16.
            linearSystem.addEquality(guideVar, linearSystem.createObjectVariable(startAnchor), beginOffset, 8);
            if (parentWrapsContent) {
                linearSystem.addGreaterThan(linearSystem.createObjectVariable(endAnchor), guideVar, 0, 5);
            }
        } else if (endOffset != -1) {
            SolverVariable guideVar = linearSystem.createObjectVariable(this.anchor);
            SolverVariable targetVar = linearSystem.createObjectVariable(endAnchor);
            // The negated offset places the guide before the end edge: an end at 400 with
            // endOffset 24 gives 376.
            linearSystem.addEquality(guideVar, targetVar, -endOffset, 8);
            if (parentWrapsContent) {
                linearSystem.addGreaterThan(guideVar, linearSystem.createObjectVariable(startAnchor), 0, 5);
                linearSystem.addGreaterThan(targetVar, guideVar, 0, 5);
            }
        } else if (percent != -1.0f) {
            SolverVariable guideVar = linearSystem.createObjectVariable(this.anchor);
            SolverVariable targetVar = linearSystem.createObjectVariable(endAnchor);
            float percent = this.percent;
            ArrayRow row = linearSystem.createRow();
            // The row pairs the guide with -1 and the parent's end with percent, which ties the
            // guide to percent × end; 0.25 of an end at 400 gives 100. The start edge plays no
            // part here.
            row.variables.add(guideVar, -1.0f);
            row.variables.add(targetVar, percent);
            linearSystem.addConstraint(row);
        }
    }

    @Override
    public final boolean isResolvable() {
        // Always true, whatever the state of the guide.
        return true;
    }

    @Override
    public final ConstraintAnchor getAnchor(ConstraintAnchorType type) {
        // Both sides of the guide's own axis return the single anchor; the other axis and all
        // other types get null.
        switch (type) {
            case LEFT:
            case RIGHT:
                if (orientation == 1) {
                    return anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if (orientation == 0) {
                    return anchor;
                }
                return null;
            default:
                return null;
        }
    }
}
