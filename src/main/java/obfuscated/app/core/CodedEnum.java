package obfuscated.app.core;

/** An enum whose constants carry a stored number code (MessageEventType). */
public interface CodedEnum {
    int getCode();
}
