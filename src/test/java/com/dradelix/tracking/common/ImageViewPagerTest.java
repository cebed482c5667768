/*
 * Opens ImageViewPager with the bundle the calling screens pass: "file_list" plus lists of source
 * title, source link, trail uid and mountain code and name, each read by image index. It checks
 * the page counter, the links each page opens, and the preview mode's dialog and result. The shown
 * helper searches the pager's attached pages for the one view with an id that is visible. This
 * works because a page's button shows only when its own entry has a value.
 */
package com.dradelix.tracking.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.dradelix.tracking.R;
import com.dradelix.tracking.content.ContentDetailNaverMap;
import com.dradelix.tracking.feed.FeedDetailNaverActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;

/** The photo viewer as the main and famous-mountain screens open it: pages, counter, their links, the preview. */
@RunWith(RobolectricTestRunner.class)
public class ImageViewPagerTest {

    /**
     * Idling after setup lets posted page work, such as the current item and the counter, finish
     * before the test asserts.
     */
    private static ImageViewPager open(Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageViewPager.class).putExtra("bundle", bundle);
        ImageViewPager activity = Robolectric.buildActivity(ImageViewPager.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static ArrayList<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }

    /** The view with this id on the page that shows it. */
    private static TextView shown(ImageViewPager activity, int id) {
        // Only pages the pager currently holds are children, so the search covers the current page
        // and its neighbours.
        ViewGroup pager = activity.findViewById(R.id.image_pager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            TextView view = pager.getChildAt(i).findViewById(id);
            // Returns the first visible match, so each call relies on only one attached page
            // having a value for that id.
            if (view.getVisibility() == View.VISIBLE) {
                return view;
            }
        }
        throw new AssertionError("no page shows " + id);
    }

    @Test
    public void swipeShowsThePageNumberAndPagesOpenTheirLinks() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("file_list", list("https://img.example/1.jpg", "https://img.example/2.jpg", "https://img.example/3.jpg"));
        bundle.putSerializable("source_title_list", list("@hiker", "", ""));
        bundle.putSerializable("source_link_list", list("https://www.instagram.com/hiker", "", ""));
        // Two trail entries for three files, so the third page has no trail uid entry at all.
        bundle.putSerializable("trail_uid_list", list("", "77"));
        bundle.putSerializable("mntn_code", list("", "", "M001"));
        bundle.putSerializable("mntn_name", list("", "", "북한산"));
        // A sel_idx of 1 opens on the second page, and the counter shows index plus one over the
        // file count: "2 / 3".
        bundle.putInt("sel_idx", 1);
        ImageViewPager activity = open(bundle);
        ViewPagerFixed pager = activity.findViewById(R.id.image_pager);
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2 / 3", activity.countView.getText().toString());

        // The source title exists only on page 0 and the feed button only on page 1. Both are
        // reached while page 1 is current, because page 0 stays attached as its neighbour.
        shown(activity, R.id.sourceTitleText).performClick();
        assertEquals("https://www.instagram.com/hiker", shadowOf(activity).getNextStartedActivity().getDataString());
        shown(activity, R.id.feedBt).performClick();
        Intent feed = shadowOf(activity).getNextStartedActivity();
        assertEquals(FeedDetailNaverActivity.class.getName(), feed.getComponent().getClassName());
        assertEquals("77", feed.getBundleExtra("bundle").getString("uid"));
        pager.setCurrentItem(2);
        // Moving to index 2 updates the counter to "3 / 3".
        assertEquals("3 / 3", activity.countView.getText().toString());
        TextView mountain = shown(activity, R.id.mountainBt);
        assertEquals("북한산", mountain.getText().toString());
        mountain.performClick();
        Intent route = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentDetailNaverMap.class.getName(), route.getComponent().getClassName());
        assertEquals("M001", route.getBundleExtra("bundle").getString("mntn_code"));
        // Opening the mountain route also closes the viewer.
        assertTrue(activity.isFinishing());

        Bundle single = new Bundle();
        single.putSerializable("file_list", list("/sdcard/a.jpg"));
        // With a single file the counter is hidden.
        assertEquals(View.GONE, open(single).countView.getVisibility());
    }

    @Test
    public void previewReturnsTheSourceTitleOrCancels() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("file_list", list("/sdcard/a.jpg", "/sdcard/b.jpg"));
        // Preview mode shows the save and cancel buttons.
        bundle.putBoolean("preview_yn", true);
        ImageViewPager activity = open(bundle);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btnLayout).getVisibility());
        activity.findViewById(R.id.photoSaveBtn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // With the field empty, the neutral button shows the empty-account toast.
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals(activity.getString(R.string.famouse_instagramAccountEmpty), ShadowToast.getTextOfLatestToast());
        EditText source = (EditText) shadowOf(dialog).getView();
        source.setText(" hiker ");
        // " hiker " is trimmed, and the link is built from "hiker".
        dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        assertEquals("https://www.instagram.com/hiker", shadowOf(activity).getNextStartedActivity().getDataString());
        // Save returns the trimmed name as "source_title" with RESULT_OK. The idle lets the
        // dialog's posted click handling run first.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("hiker", shadowOf(activity).getResultIntent().getStringExtra("source_title"));
        assertTrue(activity.isFinishing());

        ImageViewPager cancelled = open(bundle);
        // Cancel closes with RESULT_CANCELED.
        cancelled.findViewById(R.id.photoCancelBtn).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(cancelled).getResultCode());
        assertTrue(cancelled.isFinishing());
    }
}
