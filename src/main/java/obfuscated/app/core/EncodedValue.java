/*
 * Annotation kept at run time that pairs a value string with the name of its encoding, "binary" by
 * default.
 */
package obfuscated.app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface EncodedValue {
  String encoding() default "binary";

  String value() default "";
}
