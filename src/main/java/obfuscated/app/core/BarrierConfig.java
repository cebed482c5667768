package obfuscated.app.core;

/** The widget of a barrier: its side (barrierType), margin and whether gone widgets count. */
public class BarrierConfig extends ConstraintParams {
    public boolean allowsGoneWidget = true;
    public int margin;
    public int barrierType;
}
