package obfuscated.app.core;

import com.dradelix.tracking.content.FamouseMountainDetailActivity;

/**
 * The OK of a screen's one-button message; kind picks the screen: 0 (the famous mountain detail:
 * an upload or deletion refused) and 16 (the trail detail's failed photo reduction) only close
 * it, 1 (the famous mountain's photos could not be reduced) also drops the chosen photos.
 */
public final class DialogClickListener implements ResultListener {
    public final Object owner;
    public final int kind;

    public DialogClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
        if (kind == 1) {
            FamouseMountainDetailActivity activity = (FamouseMountainDetailActivity) owner;
            activity.pickedPhotos.clear();
            activity.uploadPhotos.clear();
        }
    }
}
