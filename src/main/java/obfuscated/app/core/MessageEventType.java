package obfuscated.app.core;

/** Codes of the possible events on a message. */
public enum MessageEventType implements CodedEnum {

  UNKNOWN_EVENT(0),

  MESSAGE_DELIVERED(1),

  MESSAGE_OPEN(2);

  /**
   * getCode returns this stored number, not ordinal(), though both match here.
   */
  public final int code;

  MessageEventType(final int code) {
    this.code = code;
  }

  @Override
  public final int getCode() {
    return code;
  }
}
