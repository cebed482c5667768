/*
 * Wraps a TrackedItem. toString prints it as Removed[...], showing "null" for a null item.
 */
package obfuscated.app.core;

public final class RemovalRecord {
   public final TrackedItem item;

   public RemovalRecord(TrackedItem item) {
      this.item = item;
   }

   @Override
   public String toString() {
      String itemText = String.valueOf(this.item);
      return "Removed[" + itemText + "]";
   }
}
