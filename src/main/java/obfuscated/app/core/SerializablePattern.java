/*
 * Wraps a compiled java.util.regex.Pattern. Serialization writes a PatternData in its place
 * instead of this object.
 */
package obfuscated.app.core;

import java.io.Serializable;
import java.util.regex.Pattern;

public final class SerializablePattern implements Serializable {
   public final Pattern nativePattern;

   public SerializablePattern(String pattern) {
      // Pattern.compile throws PatternSyntaxException on invalid syntax.
      this.nativePattern = Pattern.compile(pattern);
   }

   public SerializablePattern(Pattern nativePattern) {
      this.nativePattern = nativePattern;
   }

   // Serializes as pattern text plus flags
   private final Object writeReplace() {
      Pattern pattern = this.nativePattern;
      String text = pattern.pattern();
      int flags = pattern.flags();
      // Flags go with the text so options such as case-insensitive matching are not lost.
      return new PatternData(text, flags);
   }

   @Override
   public String toString() {
      // Pattern.toString returns the source regex text.
      return this.nativePattern.toString();
   }
}
