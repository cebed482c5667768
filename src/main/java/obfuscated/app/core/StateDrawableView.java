package obfuscated.app.core;

import android.content.Context;
import android.view.View;

/** A view whose drawable state update is posted once (TaskRunner kind 3): pendingUpdate is that post. */
public class StateDrawableView extends View {
    public Runnable pendingUpdate;

    public StateDrawableView(Context context) {
        super(context);
    }

    @Override
    public void drawableStateChanged() {
        super.drawableStateChanged();
    }
}
