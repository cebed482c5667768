package obfuscated.app.core;

import java.io.IOException;

/** A value of a property-list document that a StyledWriter writes. */
public abstract class ValueNode {
    public abstract void writeTo(StyledWriter writer) throws IOException;
}
