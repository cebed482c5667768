package obfuscated.app.core;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.dradelix.tracking.common.ImageViewPager;

import java.util.ArrayList;

/**
 * The click listener of a screen's images; kind picks the job: 0 (a tapped popup image) closes the
 * popup (first) and opens its link (third) from the activity (second); 2 (a trail detail photo:
 * first the screen, second the photo URLs, third the photo's index) opens the photo viewer at that
 * photo.
 */
public final class IntroImageClickListener implements View.OnClickListener {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public IntroImageClickListener(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((Dialog) first).dismiss();
                if (!TextUtils.isEmpty((String) third)) CommonUtils.handleUriScheme((Activity) second, (String) third);
                break;
            case 2:
                BaseActivity activity = (BaseActivity) first;
                Bundle bundle = new Bundle();
                bundle.putSerializable("file_list", (ArrayList) second);
                bundle.putInt("sel_idx", ((Integer[]) third)[0]);
                activity.openActivity(activity, ImageViewPager.class, bundle);
                break;
        }
    }
}
