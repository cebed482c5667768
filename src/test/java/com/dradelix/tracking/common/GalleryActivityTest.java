/*
 * Fills DeviceContent's static image rows before each test, installs it for the media store, and
 * opens GalleryActivity with the single or multiple pick action. The grid first shows albums
 * through thumbnailAdapter, and tapping one switches the RecyclerView to galleryAdapter with that
 * album's images. In multiple mode the title switches back to the albums. The result comes back as
 * "single_path" or as "all_path", and the tap helper lays the grid out so that the view holders
 * exist before a cell is clicked.
 */
package com.dradelix.tracking.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.DeviceContent;
import com.dradelix.tracking.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** The gallery picker over the device's media store, as the profile (single) and feed screens (multiple) start it. */
@RunWith(RobolectricTestRunner.class)
public class GalleryActivityTest {
    /**
     * Both permissions are requested together, so the refusal test has to answer two results.
     */
    private static final String[] MEDIA = {Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED, Manifest.permission.READ_MEDIA_IMAGES};

    @Before
    public void setUp() {
        // The list is static, so it is cleared before refilling to leave exactly these three rows.
        DeviceContent.images.clear();
        // The dates added are 100, 300 and 200. Newest first, that orders the rows b, c, a, in two
        // albums: Camera (b, a) and Download (c).
        DeviceContent.images.add(new Object[]{"Camera", "/sdcard/DCIM/Camera/a.jpg", 100L});
        DeviceContent.images.add(new Object[]{"Camera", "/sdcard/DCIM/Camera/b.jpg", 300L});
        DeviceContent.images.add(new Object[]{"Download", "/sdcard/Download/c.jpg", 200L});
        DeviceContent.install();
    }

    private static GalleryActivity open(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GalleryActivity.class).setAction(action);
        return Robolectric.buildActivity(GalleryActivity.class, intent).setup().get();
    }

    /** Taps the cell at position of the grid as it is shown. */
    private static void tap(GalleryActivity activity, int position) {
        RecyclerView grid = activity.recyclerView;
        // Without a measure and layout pass the grid has no bound view holders, and
        // findViewHolderForAdapterPosition would return null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 800);
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs any work the click posted to the main looper before the test checks the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void singlePickReturnsTheTappedImageOfTheAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        GalleryActivity activity = open("com.example.tracking.ACTION_PICK");
        assertEquals(View.GONE, activity.selectButton.getVisibility());
        // Two cells, one each for Camera and Download.
        assertEquals(2, activity.thumbnailAdapter.getItemCount());
        tap(activity, 0);
        assertSame(activity.galleryAdapter, activity.recyclerView.getAdapter());
        // Position 0 in Camera is b.jpg, the newer of its two images (300 against 100), so that is
        // the returned path.
        tap(activity, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("/sdcard/DCIM/Camera/b.jpg", shadowOf(activity).getResultIntent().getStringExtra("single_path"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void multiplePickReturnsTheCheckedImagesOfEveryAlbum() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(MEDIA);
        GalleryActivity activity = open("com.example.tracking.ACTION_MULTIPLE_PICK");
        assertEquals(View.VISIBLE, activity.selectButton.getVisibility());
        // Opens Camera, checks b, checks a, then unchecks b, leaving only a selected.
        tap(activity, 0);
        tap(activity, 0);
        tap(activity, 1);
        tap(activity, 0);
        assertTrue(activity.galleryAdapter.selected.contains("/sdcard/DCIM/Camera/a.jpg"));
        // Returns to the albums; the selection made in Camera is kept across the switch.
        activity.titleView.performClick();
        assertSame(activity.thumbnailAdapter, activity.recyclerView.getAdapter());
        // Opens Download and checks c. The result lists a then c, in the order they were checked.
        tap(activity, 1);
        tap(activity, 0);
        activity.selectButton.performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertArrayEquals(new String[]{"/sdcard/DCIM/Camera/a.jpg", "/sdcard/Download/c.jpg"},
                shadowOf(activity).getResultIntent().getStringArrayExtra("all_path"));
    }

    @Test
    public void pickerClosesWithoutActionOrWhenReadingImagesIsRefused() {
        // With no action, the picker finishes at once.
        assertTrue(open(null).isFinishing());

        // Without the permissions granted, opening the picker makes it request both.
        GalleryActivity activity = open("com.example.tracking.ACTION_PICK");
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(MEDIA, request.requestedPermissions);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        // A refusal shows the not-allowed toast and closes without setting any result intent.
        assertEquals(activity.getString(R.string.permission_notAllowMsg), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getResultIntent());
    }
}
