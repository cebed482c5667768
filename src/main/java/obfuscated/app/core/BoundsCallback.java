package obfuscated.app.core;

import android.view.View;

/**
 * The edges that a bounds check of a list compares (as AndroidX RecyclerView's ViewBoundsCheck
 * callback): a child's outer start and end, and the room the list leaves for its children.
 */
public interface BoundsCallback {
    int getStartEdge(View view);

    int getEndEdge(View view);

    int getRemainingSpace();
}
