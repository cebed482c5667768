/*
 * Starts the mountain's blog list with only the mountain's name, waits for the backend's two
 * posts, and checks the toolbar title and the first row's title. Tapping the second row must start
 * CommonWebViewActivity, with the post's url and the mountain's name as its title inside the
 * "bundle" extra.
 */
package com.dradelix.tracking.content;

import static com.dradelix.tracking.content.ContentDetailNaverMapTest.await;
import static com.dradelix.tracking.content.ContentDetailNaverMapTest.intent;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.CommonWebViewActivity;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The blog posts of a mountain, as the route map's blog button opens them. */
@RunWith(RobolectricTestRunner.class)
public class MountainBlogActivityTest {
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    @Test
    public void postsListedNewestFirstAndATapOpensThePost() throws InterruptedException {
        MountainBlogActivity blogs = Robolectric.buildActivity(MountainBlogActivity.class, intent("mntn_name", "북한산")).setup().get();
        RecyclerView list = blogs.findViewById(R.id.listView);
        // The rows come from the backend's reply, so the check waits until both are laid out
        // before reading child views.
        await(() -> list.getChildCount() == 2);
        assertEquals("북한산", ((TextView) blogs.findViewById(R.id.toolbar_title)).getText().toString());
        TextView title = list.getChildAt(0).findViewById(R.id.blogTitleView);
        // The newest post comes first, so row 0 holds this title.
        assertEquals("북한산 둘레길 걷기", title.getText().toString());

        // The second, older row is the post whose url is checked below.
        list.getChildAt(1).performClick();
        Intent next = shadowOf(blogs).getNextStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://blog.example/1", next.getBundleExtra("bundle").getString("url"));
        assertEquals("북한산", next.getBundleExtra("bundle").getString("title"));
    }
}
