/*
 * Callback that receives a feed item together with its position when the item is selected.
 */
package obfuscated.app.core;

public interface ItemSelectListener {
    void onSelected(FeedItem item, int position);
}
