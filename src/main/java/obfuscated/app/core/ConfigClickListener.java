/*
 * Each instance handles one settings row, fixed at construction, and onClick switches on that
 * kind. The web rows go through openPage, which opens the common web view screen with a title and
 * an address. The logout, withdrawal and password rows first pass through a confirm or input
 * dialog, so nothing reaches the server until the user agrees. The update row opens the app's own
 * store listing.
 */
package obfuscated.app.core;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;
import com.dradelix.tracking.config.ConfigActivity;
import com.dradelix.tracking.member.LoginActivity;

/**
 * The rows of the settings screen, by kind: 0 back, 1 customer centre, 2 location terms, 3 login or
 * logout, 4 withdrawal, 5 password change, 6 notices, 7 terms, 8 privacy, 9 the store's update page.
 */
public final class ConfigClickListener implements View.OnClickListener {
    public final ConfigActivity activity;
    public final int kind;

    public ConfigClickListener(ConfigActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The local shadows the field but is the same object; the lambdas below capture it.
        ConfigActivity activity = this.activity;
        // A kind outside 0 to 9 matches no case, so the click does nothing.
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                openPage(R.string.config_customerCenterText, "https://service.example/m/customer.do");
                break;
            case 2:
                openPage(R.string.config_locationText, "https://service.example/m/location.do");
                break;
            case 3:
                // Logged in: confirm, then ApiCallback 1 signs out. Logged out: the login screen.
                if ("Y".equalsIgnoreCase(TrackingUtils.getLogin())) {
                    // The callback is handed to the confirm dialog as its action, so it runs only
                    // when the user agrees.
                    new DialogTextProcessor(activity).openDialogConfirm(activity.getString(R.string.config_logoutConfirm),
                            new ApiCallback(activity, 1));
                } else {
                    activity.openActivity(activity, LoginActivity.class);
                }
                break;
            case 4:
                // Confirmed: the server deletes the member; ApiCallback 3 answers with message 6.
                new DialogTextProcessor(activity).openDialogConfirm(activity.getString(R.string.config_withdrawalConfirm),
                        () -> ApiClient.client.create(ApiService.class).withdraw(ApiClient.defaultParams())
                                .enqueue(new ApiCallback(activity, 3)));
                break;
            case 5:
                changePassword();
                break;
            case 6:
                openPage(R.string.config_notificationText, "https://service.example/m/notification.do");
                break;
            case 7:
                openPage(R.string.config_termText, "https://service.example/m/terms.do");
                break;
            case 8:
                openPage(R.string.config_privacyText, "https://service.example/m/privacy.do");
                break;
            case 9:
                // The store app, or the store's web page where there is none.
                try {
                    // The package name is the app's own, so both the store app and the web
                    // fallback show this app's listing.
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("market://details?id=" + activity.getPackageName())));
                } catch (ActivityNotFoundException e) {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                }
                break;
        }
    }

    /**
     * The title is looked up from the resource on each click, so it follows the current locale;
     * the screen receives it and the address under the keys "title" and "url".
     */
    private void openPage(int title, String url) {
        Bundle bundle = new Bundle();
        bundle.putString("title", activity.getString(title));
        bundle.putString("url", url);
        activity.openActivity(activity, CommonWebViewActivity.class, bundle);
    }

    /** Asks for the new password twice: at least 4 characters, both the same, then the server. */
    private void changePassword() {
        // A fresh dialog is built on each click and is not kept.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_change_password);
        EditText passwordEdit = dialog.findViewById(R.id.changePwEdit);
        EditText confirmEdit = dialog.findViewById(R.id.changePwConfirmEdit);
        // Cancelling only closes the dialog and sends nothing.
        dialog.findViewById(R.id.dialogCancelBt).setOnClickListener(v -> dialog.dismiss());
        dialog.findViewById(R.id.dialogOkBt).setOnClickListener(v -> {
            // Trimming means spaces at either end neither count toward the length nor cause a
            // mismatch; for example "  abc " becomes "abc", which has 3 characters and is refused
            // as too short.
            String password = BundleUtils.getTrimmedText(passwordEdit);
            if (password.length() < 4) {
                activity.showMessage(activity.getString(R.string.config_passwordShort));
            } else if (!password.equals(BundleUtils.getTrimmedText(confirmEdit))) {
                // The confirmation is trimmed the same way and compared exactly, so letter case
                // matters.
                activity.showMessage(activity.getString(R.string.config_passwordMismatch));
            } else {
                // On either error the dialog stays open for correction; it closes only once both
                // checks pass.
                dialog.dismiss();
                ConfigActivity.updatePassword(activity, password);
            }
        });
        dialog.show();
    }
}
