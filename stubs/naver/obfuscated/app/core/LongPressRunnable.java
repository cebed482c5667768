/*
 * Stand-in for the Naver Maps SDK's trackball long press (the SDK is not served): unless cancelled
 * (b), zooms out by one level about the view's centre.
 */
package obfuscated.app.core;

import android.graphics.PointF;

import com.naver.maps.map.NaverMap;
import com.naver.maps.map.UiSettings;

public final class LongPressRunnable implements Runnable {
    private final InputBinding binding;
    public boolean b;

    public LongPressRunnable(InputBinding binding) {
        this.binding = binding;
    }

    @Override
    public void run() {
        if (b) {
            return;
        }
        NaverMap map = (NaverMap) binding.a;
        if (((UiSettings) binding.b).e) {
            CameraUpdateParams params = new CameraUpdateParams();
            params.d = -1.0;
            CameraUpdate update = new CameraUpdate(params);
            update.b = new PointF(map.h() / 2f, map.f() / 2f);
            map.l(update);
        }
        binding.c = null;
    }
}
