package obfuscated.app.core;

import androidx.recyclerview.widget.RecyclerView;

/** A RecyclerView item decoration with a spacing in pixels (FixedSpanDecoration sets it). */
public abstract class SpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;
}
