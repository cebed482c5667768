package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A screen with a list that DeferredAction scrolls to a position. */
public class ItemListScreen {
    public RecyclerView list;
}
