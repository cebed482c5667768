package obfuscated.app.core;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.dradelix.tracking.R;

/**
 * The app's common fragment base, the fragment twin of BaseActivity: activity is the host, messages
 * sent to handler reach handleMessage, the loading overlay (loadingView) is shown and hidden, and
 * other screens are opened with their extras under "bundle".
 */
public class BaseFragment extends Fragment {
    public final String logTag = getClass().getSimpleName();
    public Activity activity;
    public View loadingView;
    public final Handler handler = new Handler(Looper.getMainLooper(), msg -> {
        handleMessage(msg);
        return true;
    });

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = (Activity) context;
    }

    /** Fragments override this to act on the messages posted to handler. */
    public void handleMessage(Message msg) {
    }

    public void showLoading() {
        if (loadingView != null) loadingView.setVisibility(View.VISIBLE);
    }

    public void hideLoading() {
        if (loadingView != null) loadingView.setVisibility(View.GONE);
    }

    public void showMessage(String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    /** A message with one button; the action runs when it is pressed. */
    public void showMessageDialog(String message, ResultListener action) {
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.comm_confirm, (dialog, which) -> action.runTask()).show();
    }

    /** Opens cls with bundle as the Intent extra "bundle", sliding in from the right. */
    public void openActivity(Bundle bundle, Class<?> cls) {
        Intent intent = new Intent(activity, cls);
        intent.putExtra("bundle", bundle);
        startActivity(intent);
        activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity);
    }

    public void openActivity(Class<?> cls) {
        openActivity(new Bundle(), cls);
    }
}
