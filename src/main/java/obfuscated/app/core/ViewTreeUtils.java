package obfuscated.app.core;

import android.view.View;

import com.facebook.appevents.codeless.internal.ViewHierarchy;
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy;

import java.util.ArrayList;

/** The Facebook SDK's view-tree walks as its suggested-events copy calls them, on the served SDK. */
public final class ViewTreeUtils {
    private ViewTreeUtils() {
    }

    /** The clickable views under root. */
    public static ArrayList getChildViews(View root) {
        return new ArrayList<>(SuggestedEventViewHierarchy.getAllClickableViews(root));
    }

    /** The texts of view's children that have one. */
    public static ArrayList<String> getTexts(View view) {
        ArrayList<String> texts = new ArrayList<>();
        for (View child : ViewHierarchy.getChildrenOfView(view)) {
            String text = ViewHierarchy.getTextOfView(child);
            if (!text.isEmpty()) {
                texts.add(text);
            }
        }
        return texts;
    }
}
