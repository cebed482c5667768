/*
 * Final BaseChart subclass that passes null to the base constructor and adds nothing.
 */
package obfuscated.app.core;

public final class DefaultChart extends BaseChart {
    protected DefaultChart() {
        super(null);
    }
}
