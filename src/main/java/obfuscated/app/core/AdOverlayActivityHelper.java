/*
 * Overlay activity helper that checks the overlay type on creation. Type 4 ends the activity with
 * result code 4; any other type runs the base helper's normal creation.
 */
package obfuscated.app.core;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public final class AdOverlayActivityHelper extends AbstractOverlayHelper {

    public final int overlayType;

    public AdOverlayActivityHelper(@NonNull Activity activity, int overlayType) {
        super(activity);
        this.overlayType = overlayType;
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Type 4 is the rejected case. resultCode is assigned before finish() is called, and
        // super.onCreate is skipped entirely for it.
        switch (this.overlayType) {
            case 4:
                AdsLog.log("AdOverlayParcel is null or does not contain valid overlay type.");
                this.resultCode = 4;
                this.activity.finish();
                break;
            default:
                super.onCreate(savedInstanceState);
        }
    }
}
