package com.fendetor.medicalmain.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;

import com.fendetor.http.rsp.PMediacalQPaperEntity;
import com.fendetor.http.rsp.PQPaperItemEntity;
import com.fendetor.rock.R;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The question paper pages through its questions; one answer a question (nothing in the app opens it). */
@RunWith(RobolectricTestRunner.class)
public class DialogQuestionPaperTest {

    @Before
    public void setUp() {
        // ButterKnife lets one tap through per frame: a test that ended right after a tap leaves its
        // gate shut, as the main looper's queue is dropped between tests
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
    }

    @Test
    public void pagesThroughTheQuestionsWithOneAnswerEach() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DialogQuestionPaper dialog = new DialogQuestionPaper(activity, R.style.MyDialogBg);
        dialog.show();
        List<PMediacalQPaperEntity> questions = DialogQuestionPaper.getDefList();
        List<Object> answers = new ArrayList<>();
        dialog.setInfo(questions, (data, pos) -> answers.add(((PQPaperItemEntity) data).title));
        idle();
        ViewPager pager = dialog.findViewById(R.id.viewpager);
        TextView next = dialog.findViewById(R.id.medicalhome_dialog_btn);
        assertEquals("下一题  1/3", next.getText().toString());

        // the first question: the second tap moves the one answer
        RecyclerView options = pager.getChildAt(0).findViewById(R.id.recyleview);
        option(options, 0).performClick();
        idle();
        option(options, 1).performClick();
        idle();
        assertEquals("[男士, 女士]", answers.toString());
        assertFalse(questions.get(0).list.get(0).isSelected);
        assertTrue(questions.get(0).list.get(1).isSelected);

        // next, up to the last question, where it stays
        for (int i = 0; i < 3; i++) {
            dialog.findViewById(R.id.medicalhome_dialog_btn_rela).performClick();
            // ButterKnife takes one tap per frame
            idle();
        }
        assertEquals(2, pager.getCurrentItem());
        assertEquals("下一题  3/3", next.getText().toString());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static View option(RecyclerView options, int position) {
        return options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.title);
    }
}
