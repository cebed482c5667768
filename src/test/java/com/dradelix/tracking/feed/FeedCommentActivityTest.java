/*
 * Checks a trail's comment screen against the shared backend. The trail is uploaded for a fresh
 * owner, and then a different member signs in to write on it. A Refreshes subscriber on the
 * default bus catches the feed-refresh requests while the screen refuses an empty comment with the
 * server's text, adds one, and deletes it again. waitFor pumps the main looper between steps,
 * since each action waits on a server reply.
 */
package com.dradelix.tracking.feed;

import static com.dradelix.tracking.feed.FeedScreens.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;

import org.greenrobot.eventbus.EventBus;
import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;



/** A trail's comments (FeedCommentActivity), opened from the trail detail with the trail's uid. */
@RunWith(RobolectricTestRunner.class)
public class FeedCommentActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void commentIsWrittenListedAndDeletedAndAnEmptyOneRefused() throws Exception {
        Bundle bundle = new Bundle();
        // A member of its own owns the trail, so this test changes no seeded trail.
        FeedScreens.signup("feedwalker@example.com");
        bundle.putString("uid", FeedScreens.newTrail("feedwalker@example.com", "댓글 길"));
        // The commenter differs from the owner; the row below shows this member's nickname.
        FeedScreens.login("hiker@example.com");
        FeedScreens.Refreshes refreshes = new FeedScreens.Refreshes();
        // Registered before the screen starts, so no refresh request is missed.
        EventBus.getDefault().register(refreshes);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeedCommentActivity.class).putExtra("bundle", bundle);
        FeedCommentActivity activity = Robolectric.buildActivity(FeedCommentActivity.class, intent).setup().get();
        // The loading layout hides once the comment list has come back, here empty.
        waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
        assertEquals(0, activity.comments.size());

        // The server refuses an empty comment; the screen shows its text.
        activity.findViewById(R.id.commentSaveBt).performClick();
        // The refusal text comes from the server's reply and is shown as a toast.
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("댓글을 입력해 주세요.", ShadowToast.getTextOfLatestToast());

        activity.commentInput.setText("같이 걸어요");
        activity.findViewById(R.id.commentSaveBt).performClick();
        // A saved comment both appears in the list and clears the input.
        waitFor(() -> activity.comments.size() == 1 && activity.commentInput.length() == 0);
        assertEquals(activity.getString(R.string.comm_saveDone), ShadowToast.getTextOfLatestToast());
        View row = activity.commentListView.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("같이 걸어요", ((TextView) row.findViewById(R.id.commentTextView)).getText().toString());
        assertEquals("산들바람", ((TextView) row.findViewById(R.id.commentNickView)).getText().toString());

        // One's own comment has its delete button; each change asks the feeds to refresh.
        row.findViewById(R.id.commentDeleteBt).performClick();
        // Waits for the third request before unregistering, so the delete's request is counted
        // too.
        waitFor(() -> refreshes.posted.size() == 3);
        EventBus.getDefault().unregister(refreshes);
        waitFor(() -> activity.loadingLayout.getVisibility() == View.GONE);
        // The list reloads after the delete, back to no comments.
        assertEquals(0, activity.comments.size());
    }
}
