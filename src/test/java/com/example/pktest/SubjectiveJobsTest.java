/*
 * Follows a user from KnowledgeLawActivity, started without extras, into the subjective chapters
 * of a law, one chapter's exam items, an essay answered in ZxAIQuestionActivity, its report, the
 * year chart and the records list. Along the way it checks screen text and the requests the server
 * saw. A second test shows that without the subjective permission the law row and a paid chapter
 * show a dialog, while a free chapter still opens. The helpers share one pattern: a tap either
 * records a started intent or shows a dialog, and the helper reads that from Robolectric's shadows
 * before the next screen is built from it.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.ChartActivity;
import com.example.pklibrary.activity.KnowledgeLawActivity;
import com.example.pklibrary.activity.KnowledgeSubjectiveActivity;
import com.example.pklibrary.activity.SubjectiveStudyActivity;
import com.example.pklibrary.activity.SubjectiveStudyRecordActivity;
import com.example.pklibrary.utils.SharePreferencesUtil;
import com.example.pklibrary.viewmodel.HomeFragmentViewModel;
import com.example.pktest.ai.ui.ZxAIQuestionActivity;
import com.example.pktest.ai.ui.ZxAIReportActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarDataSet;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The subjective (essay) chapters of a law, their exam items, an essay answered and
 * submitted (the ai sub-app's question screen), the records and the chart. Nothing in the app builds
 * KnowledgeLawFragment with a non-zero type, but KnowledgeLawActivity (which StudyActivity starts at the
 * end of a law) builds it without arguments, so its type is null: its rows lead to the subjective chapters.
 */
public class SubjectiveJobsTest extends AppTest {

    /**
     * Consumes the next started intent, asserts that it targets type, and builds that activity
     * from the same intent so its extras arrive; if nothing was started the intent is null and the
     * call fails.
     */
    private static <T extends Activity> T next(Class<T> type) {
        Intent in = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // AiUtil starts the ai sub-app by action and category: the activity that declares them
        String target = in.getComponent() != null ? in.getComponent().getClassName()
                : RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(in, 0).activityInfo.name;
        assertEquals(type.getName(), target);
        return Robolectric.buildActivity(type, in).setup().get();
    }

    /** KnowledgeLawActivity as StudyActivity starts it (no extras), its law rows shown. */
    private static Activity lawList() {
        Activity a = Robolectric.buildActivity(KnowledgeLawActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeLawActivity.class)).setup().get();
        // Both law names must be on screen before a row is tapped; in these tests row 0 leads to
        // lawId "MF".
        waitUntil(() -> shown(a).contains("民法") && shown(a).contains("刑法"));
        return a;
    }

    private static void tapLaw(Activity laws, int row) {
        RecyclerView rv = laws.findViewById(R.id.akl_rv);
        // findViewByPosition returns null for a row that is not laid out, so only visible rows can
        // be tapped; the click goes to the row's ikl_law_state view, not to the row itself.
        rv.getLayoutManager().findViewByPosition(row).findViewById(R.id.ikl_law_state).performClick();
        idle();
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; the first match is clicked.
     * If that click is not handled, performClick returns false and the search moves on to later
     * views, so true means a handled click.
     */
    private static boolean click(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v.performClick();
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /**
     * Gives the latest dialog only while it is showing and text is among its window's texts; a
     * dismissed dialog, or one without the text, yields null.
     */
    private static Dialog dialogWith(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text) ? d : null;
    }

    @Test
    public void subjectiveChaptersItemsEssayRecordsAndChart() {
        // subjectivePermissions "11" lets the law row open chapters; the second test sets only
        // permissions and is refused.
        server.world().addUser("13800000117").subjectivePermissions = "11";
        logIn("13800000117");
        Activity laws = lawList();
        tapLaw(laws, 0);
        Activity chapters = next(KnowledgeSubjectiveActivity.class);
        waitUntil(() -> shown(chapters).containsAll(List.of("知识点目录", "要掌握", "0/2", "了解", "67%", "33%")));
        // Tapping row 0 sends lawId "MF" to the chapter list request.
        assertEquals("MF", server.last("api/doufa/aiChapterSys/list").str("lawId"));

        RecyclerView groups = chapters.findViewById(R.id.recycler);
        groups.getLayoutManager().findViewByPosition(1).performClick();       // position 0: the pie chart header
        waitUntil(() -> shown(chapters).containsAll(List.of("合同的订立与效力", "物权的变动")));
        // The opened group's nested list ikpo_rv is read from the same position-1 holder; its row
        // 0 opens the study screen for chapter ZMF01.
        RecyclerView rows = groups.getLayoutManager().findViewByPosition(1).findViewById(R.id.ikpo_rv);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        Intent toStudy = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The controller is kept so the screen can be paused and resumed later, which reloads the
        // done count.
        ActivityController<SubjectiveStudyActivity> studyC = Robolectric.buildActivity(SubjectiveStudyActivity.class, toStudy).setup();
        Activity study = studyC.get();
        // The frequency line ("2019 once, 2021 twice") is the same data the chart later draws as
        // bars of 1 and 2.
        waitUntil(() -> shown(study).contains("2019出现1次。2021出现2次。"));
        assertTrue(shown(study).containsAll(List.of("合同的订立与效力",
                "甲公司与乙公司订立买卖合同，约定乙于三月交货。", "2019.案例分析题", "2021.论述题", "未做过此题")));
        assertEquals("ZMF01", server.last("api/doufa/aiChapterSys/examItems").str("chapterId"));

        // the essay: the item's questions, an answer to the first, submitted after the confirm
        RecyclerView items = study.findViewById(R.id.recycle);
        items.getLayoutManager().findViewByPosition(0).performClick();
        Activity essay = next(ZxAIQuestionActivity.class);
        waitUntil(() -> shown(essay).containsAll(List.of("甲乙之间的买卖合同是否成立？为什么？", "乙迟延交货，甲可以主张哪些权利？")));
        ((EditText) essay.findViewById(R.id.edittext)).setText("合同成立，双方意思表示一致。");
        essay.findViewById(R.id.tvSubmit).performClick();
        idle();
        // tvSubmit only opens a confirm dialog, and nothing is sent until its "确认提交" text is
        // clicked; click returns false if that text is not in the dialog.
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认提交"));
        // The report activity is started only after the submission completes, so the test waits
        // for a started activity before taking it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toReport = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ZxAIReportActivity.class.getName(), toReport.getComponent().getClassName());
        // uuid names this report; the records list must reopen the same one.
        String uuid = toReport.getStringExtra("uuid");
        // The submission names item ZMF0101 and carries the typed answer inside questionList.
        assertEquals("ZMF0101", server.last("api/doufa/aiChapterSys/submintAI").str("itemId"));
        assertTrue(server.last("api/doufa/aiChapterSys/submintAI").str("questionList").contains("合同成立，双方意思表示一致。"));
        // its report, graded from the answer: 2 of the 3 points of the first question's 9, none of the second's 6
        ZxAIReportActivity report = Robolectric.buildActivity(ZxAIReportActivity.class, toReport).setup().get();
        waitUntil(() -> shown(report).contains("/15"));
        // Total 15 is 9 + 6; the user's 6 all comes from the first question.
        assertEquals("6", ((TextView) report.findViewById(R.id.tv_score_user)).getText().toString());
        assertTrue(shown(report).toString().contains("合同成立，双方意思表示一致。"));

        // A pause and resume makes the study screen reload its items, so the item now shows it was
        // done once.
        studyC.pause().resume();
        waitUntil(() -> shown(study).contains("做过1次"));
        study.findViewById(R.id.tv_statistic).performClick();
        ChartActivity chart = next(ChartActivity.class);
        BarChart bar = chart.findViewById(R.id.ac_bar_chart);
        // One data set with one entry per year: 2019 has 1 and 2021 has 2, and the x formatter
        // maps index 1 back to "2021".
        BarDataSet bars = bar.getData().getDataSetByIndex(0);
        assertEquals(2, bars.getEntryCount());
        assertEquals(1f, bars.getEntryForIndex(0).getY(), 0f);
        assertEquals(2f, bars.getEntryForIndex(1).getY(), 0f);
        assertEquals("2021", bar.getXAxis().getValueFormatter().getFormattedValue(1f, bar.getXAxis()));

        study.findViewById(R.id.tv_record).performClick();
        Activity records = next(SubjectiveStudyRecordActivity.class);
        waitUntil(() -> shown(records).containsAll(List.of("做题记录", "甲公司与乙公司订立买卖合同，约定乙于三月交货。", "查看报告")));
        RecyclerView recordRows = records.findViewById(R.id.recycle);
        // In the record row the tv_record id is the "查看报告" link, which opens the report.
        recordRows.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_record).performClick();
        ZxAIReportActivity again = next(ZxAIReportActivity.class);
        // The reopened report receives the uuid from the submission and shows the same 6 of 15.
        assertEquals(uuid, again.getIntent().getStringExtra("uuid"));
        waitUntil(() -> shown(again).contains("/15"));
        assertEquals("6", ((TextView) again.findViewById(R.id.tv_score_user)).getText().toString());
    }

    @Test
    public void withoutTheSubjectivePermissionTheLawAndAPaidChapterSaySo() {
        // Only permissions is set here, not subjectivePermissions as in the first test.
        server.world().addUser("13800000118").permissions = "1";
        logIn("13800000118");
        // The tips content is fetched and then waited for in preferences, so it is already stored
        // when the law row is tapped.
        new HomeFragmentViewModel(RuntimeEnvironment.getApplication()).getTipsContentData();   // as the home page does
        waitUntil(() -> SharePreferencesUtil.INSTANCE.getTipsContentBean(RuntimeEnvironment.getApplication()) != null);
        Activity laws = lawList();
        tapLaw(laws, 1);
        // A refused tap starts no activity; the dialog is its only effect.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(dialogWith("开通主观题课程后即可学习主观题~") != null);

        // a law row marked selected opens the chapters without the check: a free chapter opens, a paid one says so
        ShadowDialog.reset();
        // Building the chapters screen directly with a lawId extra skips the law row's check. The
        // dialog reset just before this clears the earlier dialog, so dialogWith below can only
        // see a new one.
        Activity chapters = Robolectric.buildActivity(KnowledgeSubjectiveActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), KnowledgeSubjectiveActivity.class).putExtra("lawId", "MF")).setup().get();
        waitUntil(() -> shown(chapters).contains("0/2"));
        RecyclerView groups = chapters.findViewById(R.id.recycler);
        groups.getLayoutManager().findViewByPosition(1).performClick();
        waitUntil(() -> shown(chapters).contains("物权的变动"));
        RecyclerView rows = groups.getLayoutManager().findViewByPosition(1).findViewById(R.id.ikpo_rv);
        // Chapter row 1 is paid: it starts nothing and shows the same dialog.
        rows.getLayoutManager().findViewByPosition(1).performClick();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(dialogWith("开通主观题课程后即可学习主观题~") != null);
        rows.getLayoutManager().findViewByPosition(0).performClick();
        // Chapter row 0 is free and starts the study screen with chapterId ZMF01 even without the
        // permission.
        assertEquals("ZMF01", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("chapterId"));
    }
}
