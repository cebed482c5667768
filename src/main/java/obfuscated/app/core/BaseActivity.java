package obfuscated.app.core;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.dradelix.tracking.R;
import com.dradelix.tracking.member.LoginActivity;

/**
 * The app's common activity base: messages sent to handler reach handleMessage on the main thread,
 * the loading overlay (loadingLayout, set by each screen) is shown and hidden, messages and dialogs
 * are shown, and other screens are opened with their extras under "bundle".
 */
public class BaseActivity extends AppCompatActivity {
    public final String logTag = getClass().getSimpleName();
    public View loadingLayout;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    /** Screens override this to act on the messages posted to handler. */
    public void handleMessage(Message msg) {
    }

    public void showLoading() {
        if (loadingLayout != null) loadingLayout.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingLayout != null) loadingLayout.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /** A message with one button; the action runs when it is pressed. */
    public void showMessageWithAction(String message, ResultListener action) {
        new AlertDialog.Builder(this).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.comm_confirm, (dialog, which) -> action.runTask()).show();
    }

    /** Opens cls with bundle as the Intent extra "bundle", sliding in from the right. */
    public void openActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    /** Opens cls with no "bundle" (the sign-up screen takes one as an SNS member's data). */
    public void openActivity(Context context, Class<?> cls) {
        openActivity(context, cls, null);
    }

    /** Opens the login screen, for the buttons that need a member. */
    public void requestLogin() {
        openActivity(this, LoginActivity.class);
    }
}
