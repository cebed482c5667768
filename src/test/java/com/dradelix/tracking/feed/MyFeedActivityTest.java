/*
 * Drives MyFeedActivity under Robolectric against the BackendRule server. open builds the activity
 * with an isMyFeed flag and hands back its list fragment; each test then uses FeedScreens.waitFor
 * until the fragment's feedItems reach the expected size before it reads any view. feedItems backs
 * the list, with the weather header at index 0 and trails from index 1, so n trails give n + 1
 * items. Members and trails are created through FeedScreens before login and open, so the list the
 * fragment requests already holds them.
 */
package com.dradelix.tracking.feed;

import static com.dradelix.tracking.feed.FeedScreens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.model.MemberModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import obfuscated.app.core.ItemViewHolder;
import obfuscated.app.core.FeedListFragment;
import obfuscated.app.core.WeatherViewHolder;

/** The feed list (MyFeedActivity with its list fragment), opened from the main screen or the profile with isMyFeed. */
@RunWith(RobolectricTestRunner.class)
public class MyFeedActivityTest {
    /**
     * A class rule, so one BackendRule instance serves every test here; the tests use different
     * member ids, which keeps their trails apart.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    /**
     * Puts isMyFeed into a Bundle sent as the "bundle" extra, lets setup() run the activity
     * through create, start and resume, and then takes the fragment from R.id.Fragment_container;
     * the cast throws if another fragment type sits there.
     */
    static FeedListFragment open(boolean isMyFeed) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("isMyFeed", isMyFeed);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyFeedActivity.class).putExtra("bundle", bundle);
        MyFeedActivity activity = Robolectric.buildActivity(MyFeedActivity.class, intent).setup().get();
        return (FeedListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.Fragment_container);
    }

    @Test
    public void everyonesFeedShowsTheWeatherHeaderAndCardsThatOpenTheirTrail() throws Exception {
        FeedScreens.login("");
        FeedListFragment feed = open(false);
        // The feed arrives asynchronously, so views are read only after feedItems has been filled.
        waitFor(() -> !feed.feedItems.isEmpty());
        RecyclerView list = feed.getView().findViewById(R.id.listView);
        // The card at position 1 has a view holder only after a layout pass has bound it.
        waitFor(() -> list.findViewHolderForAdapterPosition(1) != null);
        WeatherViewHolder header = (WeatherViewHolder) list.findViewHolderForAdapterPosition(0);
        ItemViewHolder card = (ItemViewHolder) list.findViewHolderForAdapterPosition(1);
        // Signed out, every member's trails; the header has the weather where the first was walked.
        MemberModel.TrailObj first = (MemberModel.TrailObj) feed.feedItems.get(1);
        // The header shows the address and temperature of the first trail (feedItems index 1), not
        // of anything stored at index 0.
        assertEquals(first.getCurrent_address(), header.addressView.getText().toString());
        assertEquals(first.getTemperature(), header.weatherView.getText().toString());
        assertEquals(first.getTrail_name(), card.trailNameView.getText().toString());
        assertEquals(first.getNick_name(), card.nickNameView.getText().toString());

        // The detail screen gets the uid as a String; "" + turns the number into a String so the
        // two values compare.
        card.secondaryClickView.performClick();
        Intent detail = shadowOf(feed.getActivity()).getNextStartedActivity();
        assertEquals(FeedDetailNaverActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("" + first.getUid(), detail.getBundleExtra("bundle").getString("uid"));
    }

    @Test
    public void myFeedListsTheMembersTrailsTenAPageAndTheNextAtTheEnd() throws Exception {
        FeedScreens.signup("feeder@example.com");
        // Eleven trails is one more than a page of ten, so the second page holds exactly one
        // trail.
        for (int i = 1; i <= 11; i++) {
            FeedScreens.newTrail("feeder@example.com", "기록 " + i);
        }
        FeedScreens.login("feeder@example.com");
        FeedListFragment feed = open(true);
        // The header and the ten newest; the end of the list asks for the rest.
        waitFor(() -> feed.feedItems.size() == 11);
        // The newest trail comes first: "기록 11" was created last and sits right under the header.
        assertEquals("기록 11", ((MemberModel.TrailObj) feed.feedItems.get(1)).getTrail_name());
        ((RecyclerView) feed.getView().findViewById(R.id.listView)).scrollToPosition(10);
        // Reaching position 10, the last item, asks for the next page: 12 = header + 10 + 1.
        waitFor(() -> feed.feedItems.size() == 12);
        // The single trail on page two is the oldest one, at index 11.
        assertEquals("기록 1", ((MemberModel.TrailObj) feed.feedItems.get(11)).getTrail_name());
    }

    @Test
    public void theMinutesTickReloadsTheShownList() throws Exception {
        FeedScreens.signup("ticker@example.com");
        FeedScreens.newTrail("ticker@example.com", "첫 기록");
        FeedScreens.login("ticker@example.com");
        FeedListFragment feed = open(true);
        // 2 = the header plus the one trail created so far.
        waitFor(() -> feed.feedItems.size() == 2);
        // This trail is added after the list is shown, so only a reload can bring it in.
        FeedScreens.newTrail("ticker@example.com", "둘째 기록");
        // The tick is broadcast through the application; the fragment reloads on it, and the new
        // trail lands at index 1 because the newest comes first.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        waitFor(() -> feed.feedItems.size() == 3);
        assertEquals("둘째 기록", ((MemberModel.TrailObj) feed.feedItems.get(1)).getTrail_name());
    }
}
