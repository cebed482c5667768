package obfuscated.app.core;

import java.io.Serializable;

/** Base of the mutable value holders that lambdas capture (LongHolder). */
public class ValueHolder implements Serializable {
}
