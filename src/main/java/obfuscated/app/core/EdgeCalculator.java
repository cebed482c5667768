/*
 * Serves several unrelated callbacks through one object, dispatching on a type fixed at
 * construction and casting the shared target differently per use. The three edge methods read a
 * RecyclerView.LayoutManager target and measure along the horizontal axis for type 0 and the
 * vertical axis for every other type. onResult with type 1 opens the result's text in a browser
 * from a MainOneActivity target. With any other type it updates favorite routes on an
 * ActivityNaverFragment target, either removing one by index or following one given as a
 * coordinate map. zza ignores its arguments and calls zzaa on the AdViewHost target's webView when
 * one exists.
 */
package obfuscated.app.core;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.internal.ads.zzcej;
import com.google.android.gms.internal.ads.zzcfz;
import com.dradelix.tracking.R;
import com.dradelix.tracking.main.MainOneActivity;
import com.dradelix.tracking.tab.ActivityNaverFragment;

import java.util.ArrayList;
import java.util.Map;

public final class EdgeCalculator implements BoundsCallback, zzcfz, ResultCallback {
    /**
     * If the target's class doesn't match the cast used by the called method and type, the call
     * fails with ClassCastException.
     */
    public final int type;
    public final Object target;

    public EdgeCalculator(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    /**
     * Outer edge is the view edge plus its decoration inset and margin. For example right
     * 100, inset 4 and margin 8 give 112.
     */
    public int getEndEdge(View view) {
        switch (this.type) {
            case 0:
                return ((RecyclerView.LayoutManager) this.target).getDecoratedRight(view) + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
            // Any type other than 0 uses the bottom edge and bottom margin, so decorated bottom
            // 300 with margin 10 gives 310.
            default:
                return ((RecyclerView.LayoutManager) this.target).getDecoratedBottom(view) + ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).bottomMargin;
        }
    }

    /**
     * Subtracting the margin moves outward from the decorated edge, so decorated left 20 with
     * margin 8 gives 12. The child's layout params must be MarginLayoutParams or the cast throws.
     */
    public int getStartEdge(View view) {
        switch (this.type) {
            case 0:
                return ((RecyclerView.LayoutManager) this.target).getDecoratedLeft(view) - ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
            default:
                return ((RecyclerView.LayoutManager) this.target).getDecoratedTop(view) - ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin;
        }
    }

    /**
     * Returns the coordinate where the padded content area ends, not a distance. Width 1080 with
     * right padding 16 gives 1064.
     */
    public int getRemainingSpace() {
        switch (this.type) {
            case 0:
                return ((RecyclerView.LayoutManager) this.target).getWidth() - ((RecyclerView.LayoutManager) this.target).getPaddingRight();
            default:
                return ((RecyclerView.LayoutManager) this.target).getHeight() - ((RecyclerView.LayoutManager) this.target).getPaddingBottom();
        }
    }

    @Override
    public void onResult(Object result) {
        switch (this.type) {
            case 1:
                // result.toString() is inside the try, so a null result is printed and swallowed
                // just like any error from opening the link.
                try {
                    CommonUtils.openInBrowser((MainOneActivity) this.target, result.toString());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            default:
                if (result instanceof Integer) {
                    Integer index = (Integer) result;
                    ActivityNaverFragment fragment = (ActivityNaverFragment) this.target;
                    // Only indexes up to size - 1 are removed. With three routes, 0 to 2 are
                    // accepted and 3 leaves the list unchanged.
                    if (fragment.favoriteRoutes.size() - 1 >= index.intValue()) {
                        fragment.favoriteRoutes.remove(index.intValue());
                        // The stored FavoriteRoute string is cleared, then rebuilt by re-adding
                        // every remaining route from the last index down to 0, so storage follows
                        // the in-memory list after the removal.
                        if (!TextUtils.isEmpty(TrackingUtils.getPreferences().getString("FavoriteRoute", ""))) {
                            BundleUtils.putString("FavoriteRoute", "");
                        }
                        for (int size = fragment.favoriteRoutes.size() - 1; size >= 0; size--) {
                            TrackingUtils.addFavoriteRoute((Map) fragment.favoriteRoutes.get(size));
                        }
                        fragment.favoriteAdapter.refresh();
                    }
                    // This check runs whether or not a route was removed, so an already empty list
                    // also gets the default favorites icon.
                    if (fragment.favoriteRoutes.size() == 0) {
                        fragment.favoriteButton.setImageResource(R.drawable.btn_favorites);
                    }
                } else {
                    Map map = (Map) result;
                    // The map needs latitude and longitude entries whose text parses as a double.
                    // A missing key or a bad number throws out of onResult.
                    double latitude = Double.parseDouble(map.get("latitude").toString());
                    double longitude = Double.parseDouble(map.get("longitude").toString());
                    // The distance runs from the current position, which TrackingUtils holds as
                    // strings, to the chosen destination.
                    float distance = CommonUtils.distanceMeters(Double.parseDouble(TrackingUtils.getLatitude()), Double.parseDouble(TrackingUtils.getLongitude()), latitude, longitude);
                    Bundle bundle = BundleUtils.of("follw_route_click", "Y");
                    bundle.putSerializable("follw_route", new ArrayList());
                    bundle.putDouble("follw_latitude", latitude);
                    bundle.putDouble("follw_longitude", longitude);
                    bundle.putFloat("distance_from_destination", distance);
                    ActivityNaverFragment fragment = (ActivityNaverFragment) this.target;
                    fragment.followArgs = bundle;
                    // While naverMap is still null, following is not started here and only
                    // followArgs is set. The dialog is dismissed either way.
                    if (fragment.naverMap != null) {
                        fragment.startFollowRoute();
                    }
                    fragment.favoriteDialog.dismiss();
                }
                return;
        }
    }

    @Override
    public void zza(boolean z, int i, String str, String str2) {
        // All four arguments are ignored, and a null webView makes this a no-op.
        zzcej webView = ((AdViewHost) this.target).webView;
        if (webView != null) {
            webView.zzaa();
        }
    }
}
