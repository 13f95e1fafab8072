/*
 * Drives the member, document and album screens under Robolectric against AppServer. The member
 * page for id 5001 must list three pictures and, on a tap of its document title, start an activity
 * whose entity url points at the server's PDF. That activity must show one page and store the file
 * under the MD5 of the url, so a second open shows it without waiting. The album test checks
 * paging, closing and the error state of a picture that fails to load.
 */
package com.common.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.common.download.AndroidDownloader;
import com.common.media.entity.BMediaEntity;
import com.common.pic.PicScanAlbumActivity;
import com.fendetor.AppServer;
import com.fendetor.publish.PublishMemberActivity;
import com.fendetor.rock.R;
import com.util.IntentUtils;
import com.zenvotia.common.utils.StringUtils;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** A member's documents are downloaded and shown, its pictures paged in the album. */
@RunWith(RobolectricTestRunner.class)
public class MediaDetailActivityTest {
    private String server;

    @Before
    public void setUp() throws Exception {
        server = AppServer.start().url();
        // ButterKnife turns clicks back on through the main looper, which a test ending on a click never ran
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void memberPageOpensItsDocumentAndItsPictures() {
        Intent open = new Intent().putExtra(IntentUtils.PARA_KEY_ID, "5001");
        Activity member = Robolectric.buildActivity(PublishMemberActivity.class, open).setup().get();
        GridView pictures = member.findViewById(R.id.pub_mem_gridview);
        // The grid is polled until its three picture cells exist.
        idleUntil(() -> pictures.getChildCount() == 3);
        member.findViewById(R.id.pub_mem_thirdpaper_title).performClick();
        // Robolectric records rather than starts the activity; the intent is taken from the shadow
        // and replayed below.
        Intent pdf = shadowOf(member).getNextStartedActivity();
        String url = ((BMediaEntity) pdf.getSerializableExtra("key_data")).url;
        assertEquals(server + "/doc/diagnosis-5001.pdf", url);

        MediaDetailActivity detail = Robolectric.buildActivity(MediaDetailActivity.class, pdf).setup().get();
        TextView pages = detail.findViewById(R.id.mutual_header_txt_right);
        // The page counter reading 1/1 is taken as the sign that the one-page PDF is displayed.
        idleUntil(() -> "1/1".equals(pages.getText().toString()));
        assertEquals("诊断证明", ((TextView) detail.findViewById(R.id.mutual_title)).getText().toString());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.pdfview).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.pdf_emptyview).getVisibility());
        // saved under the MD5 of its address, a second visit opens it at once without downloading
        assertTrue(new File(AndroidDownloader.getInstance().getFilePath("pdf", StringUtils.md5Encode(url), "pdf")).exists());
        MediaDetailActivity again = Robolectric.buildActivity(MediaDetailActivity.class, pdf).setup().get();
        // A single idle with no polling: a file already on disk must be shown without any further
        // wait.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1/1", ((TextView) again.findViewById(R.id.mutual_header_txt_right)).getText().toString());

        // Second cell; the album intent must carry only that picture's address, photo2, not the
        // whole list.
        pictures.getChildAt(1).performClick();
        Intent album = shadowOf(member).getNextStartedActivity();
        assertEquals(PicScanAlbumActivity.class.getName(), album.getComponent().getClassName());
        assertEquals(Arrays.asList(server + "/img/photo2.png"), album.getStringArrayListExtra("key_data"));
    }

    @Test
    public void albumPagesBetweenThePicturesGiven() {
        ArrayList<String> pictures = new ArrayList<>();
        for (int i = 1; i <= 3; i++) {
            pictures.add(server + "/img/photo" + i + ".png");
        }
        // Starts at index 1 of three, so paging to 2 is one step right.
        Intent open = new Intent().putStringArrayListExtra(IntentUtils.PARA_KEY_DATA, pictures).putExtra(IntentUtils.PARA_KEY_POS, 1);
        PicScanAlbumActivity album = Robolectric.buildActivity(PicScanAlbumActivity.class, open).setup().get();
        ViewPager pager = album.findViewById(R.id.pic_scane_albume_viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        pager.setCurrentItem(2);
        // allShown sees only the pages the pager has created as children, and requires each of
        // them to have a drawable.
        idleUntil(() -> allShown(pager));
        assertEquals(2, pager.getCurrentItem());
        album.findViewById(R.id.pic_scane_img_close).performClick();
        // Idled before checking isFinishing, so any work posted by the tap runs first.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(album.isFinishing());

        // a picture that can't be had leaves its loading state for the error state
        open = new Intent().putStringArrayListExtra(IntentUtils.PARA_KEY_DATA, new ArrayList<>(Arrays.asList(server + "/img/missing.png")));
        View page = Robolectric.buildActivity(PicScanAlbumActivity.class, open).setup().get().findViewById(R.id.ablum_emptyview);
        // Polled until the error image shows; the loading spinner must be gone by then.
        idleUntil(() -> page.findViewById(R.id.neterror_img).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, page.findViewById(R.id.ll_progress).getVisibility());
    }

    private static boolean allShown(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (((ImageView) pager.getChildAt(i).findViewById(R.id.pic_scane_imgview)).getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    private static void idleUntil(BooleanSupplier done) {
        // Up to 300 rounds of 10 ms real sleep and 50 ms of looper time; the final assert fails
        // the test if the condition never held.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertTrue(done.getAsBoolean());
    }
}
