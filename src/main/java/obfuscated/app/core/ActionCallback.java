package obfuscated.app.core;

import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.dradelix.tracking.member.SignupActivity;

import java.util.HashMap;

/**
 * A callback whose kind picks the action on target. Kind 0 (the sign-up screen, the one-argument
 * constructor): the "joined" dialog's button finishes the screen, and the install referrer's
 * answer hides the loading view that onCreate shows and fills the recommend and channel codes from
 * the referrer's query. Kind 28 (the profile's "changed" dialog): the button only closes the dialog.
 */
public final class ActionCallback implements ResultListener, InstallReferrerStateListener {
    public final Object target;
    public final int kind;

    public ActionCallback(Object target) {
        this(target, 0);
    }

    public ActionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void runTask() {
        if (kind == 0) {
            ((SignupActivity) target).finish();
        }
    }

    /**
     * The client may answer at once, from startConnection (no Play Store), before onCreate shows the
     * loading view: hiding it is posted, so that it follows.
     */
    @Override
    public final void onInstallReferrerSetupFinished(int responseCode) {
        SignupActivity activity = (SignupActivity) target;
        activity.handler.post(activity::hideLoading);
        if (responseCode != InstallReferrerClient.InstallReferrerResponse.OK) {
            return;
        }
        try {
            HashMap query = activity.parseQueryString(activity.agreementHelper.getInstallReferrer().getInstallReferrer());
            if (query.get("recommend") != null) {
                activity.recommendCode = (String) query.get("recommend");
            }
            if (query.get("channel") != null) {
                activity.channelCode = (String) query.get("channel");
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onInstallReferrerServiceDisconnected() {
        SignupActivity activity = (SignupActivity) target;
        activity.handler.post(activity::hideLoading);
    }
}
