package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.AnswerReportActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.bean.HomeBean;
import com.example.standin.Received;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 11: practise/test a knowledge point, the directory with laws and PDFs, subjective chapters, enhance memory. */
public class PracticeJobsTest extends AppTest {
    static final String PHONE = "13800000011";

    static HomeBean.CurrentLearn point() {
        HomeBean.CurrentLearn cl = new HomeBean.CurrentLearn();
        cl.setLawId("MF");
        cl.setLawName("民法");
        cl.setLevelId("1");
        cl.setZhishiId("MF0101");
        cl.setZhishiName("诚实信用原则");
        cl.setNextZhishiId("MF0102");
        cl.setNextZhishiFree("1");
        return cl;
    }

    static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    static Intent next(Class<?> expected) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static Dialog shown(int id) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** Taps option `xh` of the question on the current page of the pager. */
    static void answer(ObjectQuestionActivity a, String xh) {
        ViewPager2 vp = a.findViewById(R.id.aoq_vp);
        RecyclerView pages = (RecyclerView) vp.getChildAt(0);
        waitUntil(() -> pages.findViewHolderForAdapterPosition(vp.getCurrentItem()) != null);
        View page = pages.findViewHolderForAdapterPosition(vp.getCurrentItem()).itemView;
        RecyclerView options = page.findViewById(R.id.question_options);
        waitUntil(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            if (xh.equals(((TextView) row.findViewById(R.id.item_question_xh)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + xh);
    }

    @Test
    public void testAPointSubmitsAndShowsTheReport() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ObjectQuestionActivity.class)
                .putExtras(ObjectQuestionActivity.Companion.getBundleForTest(point(), "1"));
        ObjectQuestionActivity a = start(ObjectQuestionActivity.class, in);
        TextView size = a.findViewById(R.id.question_size);
        waitUntil(() -> "/3".equals(size.getText().toString()));
        TextView nextBtn = a.findViewById(R.id.aoq_next);
        answer(a, "B");                       // Q1001: right
        nextBtn.performClick();
        idle();
        answer(a, "B");                       // P1101: wrong (A)
        nextBtn.performClick();
        idle();
        assertEquals("提交", nextBtn.getText().toString());
        nextBtn.performClick();               // P1102 left unanswered
        idle();
        Dialog d = shown(R.id.d2b_confirm);
        assertTrue(texts(d.getWindow().getDecorView()).contains("您还有题目未做完\n确定要提交吗？"));
        d.findViewById(R.id.d2b_confirm).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Received sent = server.last("api/doufa/fkmjQtRecord/add");
        assertEquals("MF0101", sent.str("zhshiId"));
        System.out.println(sent);

        AnswerReportActivity r = start(AnswerReportActivity.class, next(AnswerReportActivity.class));
        TextView right = r.findViewById(R.id.report_round_1_text);
        waitUntil(() -> "1".equals(right.getText().toString()));
        System.out.println(texts(r.getWindow().getDecorView()));
    }
}
