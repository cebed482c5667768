/*
 * Opens a famous mountain's detail with uid "1" and a name, then waits until two videos are listed
 * and the photo page counter is 2. It then checks the info tab, the video and trek links, and the
 * photo tab's upload, delete and paging. upload drives the photo flow through stubbed activity
 * results: gallery picks, then the preview's source title, then the server's success dialog.
 * confirm remembers the dialog it pressed last in a static field, so each call waits for a dialog
 * it has not answered yet.
 */
package com.dradelix.tracking.content;

import static com.dradelix.tracking.content.ContentDetailNaverMapTest.await;
import static com.dradelix.tracking.content.ContentDetailNaverMapTest.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import com.dradelix.tracking.BackendRule;
import com.dradelix.tracking.R;
import com.dradelix.tracking.common.GalleryActivity;
import com.dradelix.tracking.common.ImageViewPager;
import com.dradelix.tracking.member.LoginActivity;
import com.dradelix.tracking.model.MountainModel;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowActivity;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;

import obfuscated.app.core.BundleUtils;

/** A famous mountain's detail as the main screen opens it: info, videos, photos (paged, uploaded, deleted). */
@RunWith(RobolectricTestRunner.class)
public class FamouseMountainDetailActivityTest {
    /**
     * As a class rule it wraps all tests of this class once, not each test.
     */
    @ClassRule
    public static final BackendRule BACKEND = new BackendRule();

    private static FamouseMountainDetailActivity open() throws InterruptedException {
        FamouseMountainDetailActivity detail = Robolectric.buildActivity(FamouseMountainDetailActivity.class,
                intent("uid", "1", "mntn_name", "북한산")).setup().get();
        // Two videos plus a page counter of 2 is the ready state every test starts from.
        await(() -> detail.youtubeList.size() == 2 && detail.currentPage == 2);
        return detail;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Static, so it carries the last pressed dialog over into later tests of the class.
     */
    private static AlertDialog answered;

    /** Presses the positive button of the next dialog, after the reply that opens it has come. */
    private static String confirm() throws InterruptedException {
        // Compares by identity, so a new dialog with the same message still counts as new.
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog() != answered);
        AlertDialog dialog = answered = ShadowAlertDialog.getLatestAlertDialog();
        // String.valueOf turns a missing message into "null" rather than throwing.
        String message = String.valueOf(shadowOf(dialog).getMessage());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        return message;
    }

    /** Picks photos in the gallery, names their source in the preview and sends them, as the member. */
    private static void upload(FamouseMountainDetailActivity detail, int count) throws IOException, InterruptedException {
        // Registers jpg as image/jpeg so the written files resolve to an image type.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("jpg", "image/jpeg");
        String[] paths = new String[count];
        for (int i = 0; i < count; i++) {
            File photo = new File(detail.getCacheDir(), "peak" + i + ".jpg");
            // Each photo is a real 40 by 30 JPEG in the cache dir, named peak0.jpg, peak1.jpg and
            // so on.
            ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            paths[i] = photo.getPath();
        }
        detail.photoUploadButton.performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(GalleryActivity.class.getName(), gallery.intent.getComponent().getClassName());
        // The gallery's result hands back the paths under all_path, and the screen then starts the
        // preview with the same number of files.
        shadowOf(detail).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().putExtra("all_path", paths));
        ShadowActivity.IntentForResult preview = shadowOf(detail).getNextStartedActivityForResult();
        assertEquals(ImageViewPager.class.getName(), preview.intent.getComponent().getClassName());
        assertEquals(count, ((java.util.List) preview.intent.getBundleExtra("bundle").getSerializable("file_list")).size());
        // The preview's result supplies the source title, after which the upload goes to the
        // server.
        shadowOf(detail).receiveResult(preview.intent, Activity.RESULT_OK, new Intent().putExtra("source_title", "@hiker"));
        assertEquals("사진이 등록되었습니다.", confirm());
        // Waits until the page counter is back at 2 and the loading layer is hidden.
        await(() -> detail.currentPage == 2 && detail.loadingLayout.getVisibility() == View.GONE);
    }

    @Test
    public void infoStatisticsVideosTrekAndBannerShown() throws InterruptedException {
        // Set before open so the banner layout gets its one child.
        BundleUtils.putString("ShowBannerAd", "Y");
        FamouseMountainDetailActivity detail = open();
        assertEquals("북한산", text(detail, R.id.moutainNameView));
        assertEquals("서울특별시 강북구 우이동", text(detail, R.id.mntnAddressView));
        int male = Integer.parseInt(text(detail, R.id.maleStateRateView).replace("%", ""));
        int female = Integer.parseInt(text(detail, R.id.femaleStateRateView).replace("%", ""));
        // Each rate is shown rounded, so together they may give 99 or 101; the delta of 1 allows
        // that.
        assertEquals(100, male + female, 1);
        assertEquals(1, ((android.view.ViewGroup) detail.findViewById(R.id.admobBannerLayout)).getChildCount());

        detail.youtubeButton.performClick();
        assertEquals(View.VISIBLE, detail.youtubeLayout.getVisibility());
        assertEquals(View.GONE, detail.infoLayout.getVisibility());
        androidx.recyclerview.widget.RecyclerView videos = detail.findViewById(R.id.youtubeListView);
        // The video rows appear only after layout, hence the wait.
        await(() -> videos.getChildCount() > 0);
        videos.getChildAt(0).performClick();
        Intent browser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://video.example/watch?v=bukhan1", browser.getDataString());

        detail.trekButton.performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(FamouseMountainMapNaverActivity.class.getName(), map.getComponent().getClassName());
        assertEquals("37.6587", map.getBundleExtra("bundle").getString("latitude"));
        assertEquals("1", map.getBundleExtra("bundle").getString("famous_uid"));
    }

    @Test
    public void photoUploadedAfterLoginAndDeletedByItsOwner() throws Exception {
        FamouseMountainDetailActivity detail = open();
        // Signed out, the upload button starts LoginActivity instead of the gallery.
        detail.photoButton.performClick();
        detail.photoUploadButton.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        // The member is stored straight into the preferences, without the login screen.
        BundleUtils.putString("Login", "Y");
        BundleUtils.putString("MemberId", "hiker@example.com");
        upload(detail, 1);
        // The new photo comes first in the list, owned by the member and titled with the preview's
        // source.
        MountainModel.PhotoObj mine = (MountainModel.PhotoObj) detail.photoList.get(0);
        assertEquals("hiker@example.com", mine.getMember_id());
        assertEquals("@hiker", mine.getSource_title());
        int before = detail.totalData;
        androidx.recyclerview.widget.RecyclerView grid = detail.photoListView;
        await(() -> grid.getChildCount() > 0);
        View delete = grid.getChildAt(0).findViewById(R.id.photoDeleteBt);
        // The delete button shows on the member's own photo.
        assertEquals(View.VISIBLE, delete.getVisibility());

        delete.performClick();
        // The first confirm answers the delete question and the second the server's result.
        assertEquals(detail.getString(R.string.famouseDetail_deletePhotoConfirmText), confirm());
        assertEquals("사진이 삭제되었습니다.", confirm());
        // The total drops by one, and no listed photo keeps the deleted uid.
        await(() -> detail.totalData == before - 1);
        for (Object photo : detail.photoList) assertFalse(((MountainModel.PhotoObj) photo).getUid().equals(mine.getUid()));
    }

    @Test
    public void photosPagedAsTheGridScrollsDown() throws Exception {
        BundleUtils.putString("Login", "Y");
        BundleUtils.putString("MemberId", "hiker@example.com");
        FamouseMountainDetailActivity detail = open();
        detail.photoButton.performClick();
        upload(detail, 22);
        // After 22 uploads the first page holds 21 photos, the page size the rest of the test
        // relies on.
        assertEquals(21, detail.photoList.size());
        assertTrue(detail.totalData >= 22);

        // A large scroll reaches the grid's end and asks for page 3; the list then holds up to two
        // pages, 42 photos, or the total if smaller.
        detail.photoListView.scrollBy(0, 100000);
        await(() -> detail.currentPage == 3);
        assertEquals(Math.min(42, detail.totalData), detail.photoList.size());
        Set<Object> uids = new HashSet<>();
        for (Object photo : detail.photoList) uids.add(((MountainModel.PhotoObj) photo).getUid());
        // Counting distinct uids proves the second page added no duplicate of the first.
        assertEquals(detail.photoList.size(), uids.size());

        // A photo tap opens the viewer at that photo.
        View tapped = detail.photoListView.getChildAt(1);
        // The second visible row is tapped, so the selected index must equal its adapter position.
        tapped.performClick();
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals(ImageViewPager.class.getName(), viewer.getComponent().getClassName());
        assertEquals(detail.photoListView.getChildAdapterPosition(tapped), viewer.getBundleExtra("bundle").getInt("sel_idx"));
        // The viewer receives the whole loaded list, not just the tapped photo.
        assertEquals(detail.photoList.size(), ((java.util.List) viewer.getBundleExtra("bundle").getSerializable("file_list")).size());
    }
}
