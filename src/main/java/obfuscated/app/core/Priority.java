/*
 * Declaration order fixes ordinal and compareTo, running from 0 for IMMEDIATE up to 3 for LOW.
 */
package obfuscated.app.core;

public enum Priority {
  IMMEDIATE,
  HIGH,
  NORMAL,
  LOW,
}
