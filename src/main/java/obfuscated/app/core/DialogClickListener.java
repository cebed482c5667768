package obfuscated.app.core;

import com.dradelix.tracking.content.FamouseMountainDetailActivity;

/**
 * The OK button of the famous mountain detail's message dialogs: kind 0 (an upload or deletion
 * refused) only closes it, kind 1 (the photos could not be reduced) also drops the chosen photos.
 */
public final class DialogClickListener implements ResultListener {
    public final FamouseMountainDetailActivity activity;
    public final int kind;

    public DialogClickListener(FamouseMountainDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
        if (kind == 1) {
            activity.pickedPhotos.clear();
            activity.uploadPhotos.clear();
        }
    }
}
