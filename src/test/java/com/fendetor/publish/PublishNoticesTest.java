/*
 * Tests the notices tab, a member's notice page with its feedback dialog and share records, and
 * the paged notice history, with AppServer started before each test and no login step. Waiting
 * uses local waitFor and idle helpers, as in MsgActivityTest: short real sleeps with the main
 * looper moved on 50 ms per round. Screens started by taps are read from Robolectric's
 * started-activity queue and built from those intents. toast here reads only the toast_text view
 * and returns null when no toast has been shown.
 */
package com.fendetor.publish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fendetor.AppServer;
import com.fendetor.publish.adapter.PubHistroyAdapter;
import com.fendetor.rock.MainActivity;
import com.fendetor.rock.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The notices tab, a member's record with feedback and share records, the history pages. */
@RunWith(RobolectricTestRunner.class)
public class PublishNoticesTest {

    @Before
    public void setUp() throws Exception {
        AppServer.start();
    }

    @Test
    public void noticesTabLeadsToMemberFeedbackAndShareRecords() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.main_tab_publish).performClick();
        TextView title = main.findViewById(R.id.pub_latest_title);
        // The title is filled once the latest notice has loaded.
        waitFor(() -> title.getText().length() > 0);
        assertEquals("2024年第6期互助公示", title.getText().toString());

        ((ViewGroup) main.findViewById(R.id.pub_latest_users)).getChildAt(0).performClick();
        PublishMemberActivity member = Robolectric.buildActivity(PublishMemberActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        TextView nick = member.findViewById(R.id.pub_member_nick);
        waitFor(() -> nick.getText().length() > 0);
        assertEquals("陈*华", nick.getText().toString());

        member.findViewById(R.id.pub_mem_question).performClick();
        idle(1);
        // The question link opens the feedback dialog.
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.pub_mem_btn).performClick();
        idle(1);
        // An empty submit gives the hint toast and leaves the dialog open.
        assertEquals(member.getString(R.string.pub_feedback_hint), toast());
        assertTrue(feedback.isShowing());
        String text = "公示材料里的调查过程写得很清楚，希望以后每一期都能附上更多的病历资料，谢谢。";
        ((EditText) feedback.findViewById(R.id.pub_mem_edittxt)).setText(text);
        // Idles so posted work from the edit and the first tap runs before the second tap.
        idle(1);
        feedback.findViewById(R.id.pub_mem_btn).performClick();
        waitFor(() -> member.getString(R.string.pub_feedback_succ).equals(toast()));
        // The server's feedback list must hold the submitted text.
        assertTrue(StubServer.state().feedbacks.toString().contains(text));

        member.findViewById(R.id.pub_member_mutual_record).performClick();
        PublishRecordActivity records = Robolectric.buildActivity(PublishRecordActivity.class,
                shadowOf(member).getNextStartedActivity()).setup().get();
        RecyclerView list = records.findViewById(R.id.recyleview);
        waitFor(() -> list.getAdapter() != null);
        // one record for each notice since the member's cover began, the start date, the service row
        assertEquals(8 + 2, list.getAdapter().getItemCount());
    }

    @Test
    public void historyPagesAppendAndRefreshReplaces() throws Exception {
        PublishHisActivity his = Robolectric.buildActivity(PublishHisActivity.class).setup().get();
        RecyclerView list = his.findViewById(R.id.recyleview);
        waitFor(() -> list.getAdapter() != null);
        PubHistroyAdapter adapter = (PubHistroyAdapter) list.getAdapter();
        // The first page holds 5 notices.
        assertEquals(5, adapter.getItemCount());

        list.scrollBy(0, 10000);
        // Scrolling past the end loads the next page, taking the list from 5 to 8.
        waitFor(() -> adapter.getItemCount() == 8);
        // the year 2024 goes on across the pages, 2023 starts a new group
        assertFalse(adapter.mList.get(5).vIsFirst);
        assertTrue(adapter.mList.get(6).vIsFirst);

        ((SmartRefreshLayout) his.findViewById(R.id.smart_refresh)).autoRefresh();
        waitFor(() -> adapter.getItemCount() == 5);
        // A refresh replaces the list with the first page and sets the page counter back to 1.
        assertEquals(1, adapter.getPage());
    }

    private static String toast() {
        // Throws if the latest toast's view has no toast_text.
        return ShadowToast.getLatestToast() == null ? null
                : ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toast_text)).getText().toString();
    }

    /**
     * The same 300-round budget as the other classes, ending in an assert.
     */
    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle(1);
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Each round sleeps 10 ms of real time, then moves the main looper's clock on 50 ms; an
     * interrupt is rethrown unchecked.
     */
    private static void idle(int times) {
        for (int i = 0; i < times; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
