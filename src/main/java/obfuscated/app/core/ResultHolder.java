/*
 * Holds one ResultSource, fixed at construction.
 */
package obfuscated.app.core;

public final class ResultHolder {
   public final ResultSource source;

   public ResultHolder(ResultSource source) {
      this.source = source;
   }
}
