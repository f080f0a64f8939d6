/*
 * Robolectric tests for practising a knowledge point and for the screens around it, all run
 * against the scripted server from AppTest. questions opens ObjectQuestionActivity for a point and
 * a test type and waits until three questions are loaded; answer taps an option on the pager's
 * current page, and submit steps through the pages, confirms the submit dialog and follows the app
 * to AnswerReportActivity. The unlock tests vary the unlock count kept on the phone, the count on
 * the server and the point's finished flag, then press next on the report. find and row search a
 * view tree depth-first for the directory, law, PDF and enhance-memory screens. The server world,
 * the login, the shared-preference unlock count and Robolectric's queue of started activities and
 * shown dialogs are shared state; resetForNext clears the last two between runs inside one test.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

/** Practise/test a knowledge point, the directory with laws and PDFs, subjective chapters, enhance memory. */
public class PracticeJobsTest extends AppTest {
    /**
     * The account for these tests; the server world stores its wrong questions, finished points,
     * unlock count and enhanced points under it.
     */
    static final String PHONE = "13800000011";

    static HomeBean.CurrentLearn point() {
        // The point in study, MF0101 of law MF, whose next point MF0102 is marked free with "1";
        // the unlock tests also set its finished flag.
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
        // Unlike the peek calls elsewhere, this removes the intent, so the same start cannot be
        // read twice.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", i);
        assertEquals(expected.getName(), i.getComponent().getClassName());
        return i;
    }

    static Dialog shown(int id) {
        // Returns the first showing dialog that contains this view; callers chain findViewById on
        // the result, so a missing dialog ends in a NullPointerException.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(id) != null) return d;
        return null;
    }

    /** Taps option `xh` of the question on the current page of the pager. */
    static void answer(ObjectQuestionActivity a, String xh) {
        ViewPager2 vp = a.findViewById(R.id.aoq_vp);
        // ViewPager2 keeps its pages in an internal RecyclerView that is its first child; the
        // current page's holder exists only once bound, hence the wait.
        RecyclerView pages = (RecyclerView) vp.getChildAt(0);
        waitUntil(() -> pages.findViewHolderForAdapterPosition(vp.getCurrentItem()) != null);
        View page = pages.findViewHolderForAdapterPosition(vp.getCurrentItem()).itemView;
        RecyclerView options = page.findViewById(R.id.question_options);
        // The options are filled in asynchronously, after the page itself appears.
        waitUntil(() -> options.getChildCount() > 0);
        for (int i = 0; i < options.getChildCount(); i++) {
            View row = options.getChildAt(i);
            // Matches the option label exactly rather than by prefix.
            if (xh.equals(((TextView) row.findViewById(R.id.item_question_xh)).getText().toString())) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + xh);
    }

    static ObjectQuestionActivity questions(HomeBean.CurrentLearn cl, String type) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ObjectQuestionActivity.class)
                .putExtras(ObjectQuestionActivity.Companion.getBundleForTest(cl, type));
        ObjectQuestionActivity a = start(ObjectQuestionActivity.class, in);
        TextView size = a.findViewById(R.id.question_size);
        // "/3" in the size label means the three questions of this point have loaded.
        waitUntil(() -> "/3".equals(size.getText().toString()));
        return a;
    }

    /** Answers the pages in order (null: skip), submits, and opens the report the app starts. */
    static AnswerReportActivity submit(ObjectQuestionActivity a, String... answers) {
        TextView nextBtn = a.findViewById(R.id.aoq_next);
        // A null entry leaves that page unanswered but still presses next; the last press is the
        // submit that raises the confirm dialog.
        for (String x : answers) {
            if (x != null) answer(a, x);
            nextBtn.performClick();
            idle();
        }
        // Confirms the submit dialog.
        shown(R.id.d2b_confirm).findViewById(R.id.d2b_confirm).performClick();
        // Peeks without removing, so follow can still take the report's intent.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        AnswerReportActivity r = follow(AnswerReportActivity.class);
        // Also waits for the unlock-completion request, so callers see its effect on the server
        // world.
        waitUntil(() -> !server.requests("api/doufa/unlock/complete/v2").isEmpty());
        return r;
    }

    @Test
    public void testAPointSubmitsAndShowsTheReport() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        ObjectQuestionActivity a = questions(point(), "1");
        assertEquals("单选", ((TextView) a.findViewById(R.id.question_type)).getText().toString());
        TextView nextBtn = a.findViewById(R.id.aoq_next);
        // Q1001 is right with B; P1101 answered B is wrong, since A is right.
        answer(a, "B");                       // Q1001: right
        nextBtn.performClick();
        idle();
        // The second question shows its exam year.
        assertEquals("2020卷一", ((TextView) a.findViewById(R.id.question_year)).getText().toString());
        answer(a, "B");                       // P1101: wrong (A)
        nextBtn.performClick();
        idle();
        assertEquals("多选", ((TextView) a.findViewById(R.id.question_type)).getText().toString());
        // On the last page the next button reads "提交" and submits.
        assertEquals("提交", nextBtn.getText().toString());
        nextBtn.performClick();               // P1102 left unanswered
        idle();
        Dialog d = shown(R.id.d2b_confirm);
        // With a page unanswered, the confirm dialog warns before submitting.
        assertTrue(texts(d.getWindow().getDecorView()).contains("您还有题目未做完\n确定要提交吗？"));
        d.findViewById(R.id.d2b_confirm).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Received sent = server.last("api/doufa/fkmjQtRecord/add");
        assertEquals("MF0101", sent.str("zhshiId"));
        // Each question is sent in page order: isRight is "1" or "0", and empty for an unanswered
        // one with an empty answer; qtType is "2" for the multiple-choice question.
        assertEquals("[{\"isRight\":\"1\",\"qtId\":\"Q1001\",\"qtType\":\"1\",\"xzAnswer\":\"B\",\"ztType\":\"1\"},"
                + "{\"isRight\":\"0\",\"qtId\":\"P1101\",\"qtType\":\"1\",\"xzAnswer\":\"B\",\"ztType\":\"1\"},"
                + "{\"isRight\":\"\",\"qtId\":\"P1102\",\"qtType\":\"2\",\"xzAnswer\":\"\",\"ztType\":\"1\"}]", sent.str("qtList"));

        // the report, fetched by the record id the stand-in gave, counts the answers given
        AnswerReportActivity r = follow(AnswerReportActivity.class);
        TextView right = r.findViewById(R.id.report_round_1_text);
        // The three rounds count one right, one wrong and one unanswered.
        waitUntil(() -> "1".equals(right.getText().toString()));
        assertEquals("1", ((TextView) r.findViewById(R.id.report_round_2_text)).getText().toString());
        assertEquals("1", ((TextView) r.findViewById(R.id.report_round_3_text)).getText().toString());
        // With one right out of three, the report shows a total of 33.
        assertEquals("33", ((TextView) r.findViewById(R.id.report_score_total)).getText().toString());
        android.widget.LinearLayout card = r.findViewById(R.id.report_question_parent);
        waitUntil(() -> card.getChildAt(1).getTop() > 0);   // 多选题 laid out under 单选题, not off the right edge
        // A failed test shows the failure message.
        assertEquals("测试完成\n可惜您通关失败，请继续努力练习吧~",
                ((TextView) r.findViewById(R.id.aar_report_test_parent)).getText().toString());
        waitUntil(() -> !server.requests("api/doufa/aiUserErrorQt/add").isEmpty()
                && server.last("api/doufa/unlock/complete/v2") != null);
        // The point is reported as not passed; only the wrong answer P1101, not the unanswered
        // P1102, enters the server's wrong set, and no point is marked finished.
        assertEquals("0", server.last("api/doufa/unlock/complete/v2").str("passed"));
        assertEquals(java.util.Set.of("P1101"), server.world().user(PHONE).wrong);
        assertTrue(server.world().user(PHONE).finished.isEmpty());
    }

    @Test
    public void aMultipleChoiceAnswerReachesTheWrongBookAsGiven() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        ObjectQuestionActivity a = questions(point(), "1");
        TextView nextBtn = a.findViewById(R.id.aoq_next);
        // The first two pages are answered B and left.
        for (int page = 0; page < 2; page++) {
            answer(a, "B");
            nextBtn.performClick();
            idle();
        }
        // Tapping A here and then B inside submit selects both options of the multiple-choice
        // question.
        answer(a, "A");
        submit(a, "B");                       // P1102 (A,C) answered A and B
        waitUntil(() -> !server.requests("api/doufa/aiUserErrorQt/add").isEmpty());
        com.google.gson.JsonArray sent = server.last("api/doufa/aiUserErrorQt/add").data.getAsJsonObject().getAsJsonArray("qtList");
        // Index 2 is the third question; both selections are sent joined by a comma, in the order
        // given.
        assertEquals("A,B", sent.get(2).getAsJsonObject().get("xzAnswer").getAsString());
    }

    @Test
    public void theCountdownSubmitsByItselfAndAFailedSubmitSaysSo() {
        // type 3 counts five minutes down and submits without asking; not logged in, the stand-in refuses it
        ObjectQuestionActivity a = questions(point(), "3");
        answer(a, "B");
        // Moves simulated time 302 s, past the five-minute count-down of type 3, without any
        // confirmation dialog.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(302));
        waitUntil(() -> !server.requests("api/doufa/fkmjQtRecord/add").isEmpty());
        // The submit request is still sent, but a refusal from the server shows the failure toast.
        waitUntil(() -> "提交失败，请稍候重试。".equals(ShadowToast.getTextOfLatestToast()));
        // The answer chosen before time ran out is part of the refused submit.
        assertEquals("B", server.last("api/doufa/fkmjQtRecord/add").data.getAsJsonObject()
                .getAsJsonArray("qtList").get(0).getAsJsonObject().get("xzAnswer").getAsString());
        // The timer stops at zero.
        assertEquals("00:00", ((TextView) a.findViewById(R.id.tv_timmer)).getText().toString());
    }

    @Test
    public void theAnalysisEndsAtTheLastQuestionAndTheCardJumps() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        // All three pages are answered before the submit.
        AnswerReportActivity r = submit(questions(point(), "3"), "B", "A", "A");
        // Analyze-all reopens the questions in ObjectQuestionActivity for review.
        r.findViewById(R.id.report_analyze_all).performClick();
        ObjectQuestionActivity an = follow(ObjectQuestionActivity.class);
        TextView nextBtn = an.findViewById(R.id.aoq_next);
        waitUntil(() -> "/3".equals(((TextView) an.findViewById(R.id.question_size)).getText().toString()));
        nextBtn.performClick();
        idle();
        nextBtn.performClick();
        idle();
        // On the third page the next button says it is the last question, and pressing it again
        // only shows a toast.
        assertEquals("最后一题", nextBtn.getText().toString());
        nextBtn.performClick();
        idle();
        assertEquals("已经最后一题", ShadowToast.getTextOfLatestToast());
    }

    private AnswerReportActivity failedSelect(int countOnPhone, int countAtServer, boolean finished) {
        // The server's unlock count and the count stored on the phone are set separately, so each
        // combination can be tested.
        server.world().addUser(PHONE).unlockCount = countAtServer;
        logIn(PHONE);
        com.example.pklibrary.utils.SharePreferencesUtil.INSTANCE.putUnLockCount(RuntimeEnvironment.getApplication(), countOnPhone);
        HomeBean.CurrentLearn cl = point();
        // The finished flag is "1" or "0".
        cl.setIsfinish(finished ? "1" : "0");
        // A on the first question is wrong and the other two are skipped, so the test fails and
        // the report offers the next point.
        AnswerReportActivity r = submit(questions(cl, "3"), "A", null, null);
        // Pressing next on a failed report shows either a confirm dialog or a toast, depending on
        // the counts and the flag.
        r.findViewById(R.id.report_next).performClick();
        idle();
        return r;
    }

    @Test
    public void theNextPointOpensByAForcedUnlockWhileUnlocksAreLeft() {
        // Phone and server counts of 1 with an unfinished point show the next-point button and,
        // after the press, a confirm dialog.
        assertEquals("下一知识点", ((TextView) failedSelect(1, 1, false).findViewById(R.id.report_next)).getText().toString());
        shown(R.id.d2b_confirm).findViewById(R.id.d2b_confirm).performClick();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent study = next(com.example.pklibrary.activity.StudyActivity.class);
        // The forced unlock spends the server's one unlock, taking it from 1 to 0.
        assertEquals(0, server.world().user(PHONE).unlockCount);
        // The current point is recorded as finished.
        waitUntil(() -> server.world().user(PHONE).finished.contains("MF0101"));
        // StudyActivity receives the next point, MF0102, as its data.
        assertEquals("MF0102", ((HomeBean.CurrentLearn) study.getSerializableExtra("jsonData")).getZhishiId());
    }

    @Test
    public void theNextPointStaysShutWhenUnlocksAreUsedUp() {
        // One unlock left on the phone but none on the server refuses the unlock only after
        // confirming.
        failedSelect(1, 0, false);
        shown(R.id.d2b_confirm).findViewById(R.id.d2b_confirm).performClick();
        waitUntil(() -> "强制解锁次数已用完，无法解锁下一知识点~".equals(ShadowToast.getTextOfLatestToast()));
        server.reset();
        // Clears the server and the shadows so the next run in this test starts fresh.
        resetForNext();
        // With no unlocks left on the phone, pressing next toasts straight away, without a dialog.
        failedSelect(0, 0, false);
        assertEquals("解锁次数用完。", ShadowToast.getTextOfLatestToast());
        server.reset();
        resetForNext();
        // A point already flagged finished shows a toast instead of unlocking the next point.
        failedSelect(1, 1, true);
        assertEquals("下个知识点未完成无法进入", ShadowToast.getTextOfLatestToast());
        // None of the three runs marked a point finished.
        assertTrue(server.world().user(PHONE).finished.isEmpty());
    }

    private static void resetForNext() {
        // Clears dialogs and queued intents; otherwise shown() and next() would see those of the
        // previous run.
        ShadowDialog.reset();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    static View find(View root, int id, java.util.function.Predicate<View> ok) {
        // Depth-first and in child order; a view must carry the id, be VISIBLE itself and pass the
        // predicate, so a hidden match is skipped, and null is returned when none fits.
        if (root.getId() == id && root.getVisibility() == View.VISIBLE && ok.test(root)) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = find(g.getChildAt(i), id, ok);
                if (v != null) return v;
            }
        }
        return null;
    }

    @Test
    public void theDirectoryShowsTheLevelsChaptersAndLaws() {
        // One finished point, MF0101, is stored before the directory opens.
        server.world().addUser(PHONE).finished.add("MF0101");
        logIn(PHONE);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.example.pklibrary.activity.KnowledgePointsActivity.class)
                .putExtras(com.example.pklibrary.activity.KnowledgePointsActivity.Companion.getBundle("MF"));
        Activity a = start(com.example.pklibrary.activity.KnowledgePointsActivity.class, in);
        View root = a.getWindow().getDecorView();
        // Waits for both a point's name and the law header, which load separately.
        waitUntil(() -> texts(root).contains("公序良俗原则") && find(root, R.id.iphnl_parent, v -> true) != null);
        java.util.List<String> shown = texts(root);
        // The directory shows the law, its laws-and-regulations header, a level, the "1/2"
        // progress the test expects, and the point names.
        assertTrue(shown.containsAll(java.util.List.of("民法", "法律法规", "必须掌握", "1/2", "诚实信用原则", "要掌握")));
        assertEquals("MF", server.last("api/doufa/aiclass/anon/knowledge/list").str("lawId"));
        // the law header: two law texts open their list, where one without a membership says so
        find(root, R.id.iphnl_parent, v -> true).performClick();
        Activity laws = follow(com.example.pklibrary.activity.LawsAndRegulationsActivity.class);
        View lroot = laws.getWindow().getDecorView();
        waitUntil(() -> texts(lroot).contains("中华人民共和国民法典（合同编）"));
        assertTrue(texts(lroot).contains("中华人民共和国民法典（总则编）"));
        RecyclerView list = (RecyclerView) find(lroot, R.id.alar_rv, v -> true);
        // getChildAt counts laid-out children, not adapter positions; without a membership the
        // second text only toasts and starts nothing.
        list.getChildAt(1).performClick();
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }

    @Test
    public void aMemberOpensALawAsPdf() throws Exception {
        // permissions "1" marks a member.
        server.world().addUser(PHONE).permissions = "1";
        logIn(PHONE);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.example.pklibrary.activity.LawsAndRegulationsActivity.class)
                .putExtras(com.example.pklibrary.activity.LawsAndRegulationsActivity.Companion.getBundle("MF"));
        Activity laws = start(com.example.pklibrary.activity.LawsAndRegulationsActivity.class, in);
        View lroot = laws.getWindow().getDecorView();
        waitUntil(() -> texts(lroot).contains("中华人民共和国民法典（合同编）"));
        RecyclerView list = (RecyclerView) find(lroot, R.id.alar_rv, v -> true);
        list.getChildAt(1).performClick();
        // A member's tap starts PdfActivity with the file's URL.
        Intent pdf = next(com.example.pklibrary.activity.PdfActivity.class);
        assertEquals("http://media.example/pdf/mf_hetong.pdf", pdf.getStringExtra("url"));
        Activity text = start(com.example.pklibrary.activity.PdfActivity.class, pdf);
        // The screen downloads the PDF into its cache directory under this file name.
        java.io.File file = new java.io.File(text.getCacheDir(), "pdf.pdf");
        // Waits until the file has content and the server saw the download.
        waitUntil(() -> file.length() > 0 && !server.requests("media.example/pdf/mf_hetong.pdf").isEmpty());
        idle();
        // The downloaded bytes are the handout the server served.
        assertTrue(new String(java.nio.file.Files.readAllBytes(file.toPath())).contains("Handout mf_hetong"));
        // No download error is shown.
        assertFalse(texts(text.getWindow().getDecorView()).toString().contains("无法下载文件"));
    }

    /** The row of a list (the child of its RecyclerView) that shows this text. */
    static View row(View root, String text) {
        // The row is found by the text of its tv_name view; the assertion names the missing text.
        View t = find(root, R.id.tv_name, v -> text.equals(((TextView) v).getText().toString()));
        assertNotNull(text, t);
        while (!(t.getParent() instanceof RecyclerView)) t = (View) t.getParent();
        return t;
    }

    private static Activity enhance() {
        // Enhance memory opens for law MF given as the "lawId" extra.
        Intent in = new Intent(RuntimeEnvironment.getApplication(), com.example.pklibrary.activity.EnhanceMemoryActivity.class)
                .putExtra("lawId", "MF");
        Activity a = start(com.example.pklibrary.activity.EnhanceMemoryActivity.class, in);
        View root = a.getWindow().getDecorView();
        // The level list loads first; tapping a level shows its points, which load after.
        waitUntil(() -> find(root, R.id.tv_name, v -> "必须掌握".equals(((TextView) v).getText().toString())) != null);
        row(root, "必须掌握").performClick();     // the level opens its points
        waitUntil(() -> find(root, R.id.tv_name, v -> "公序良俗原则".equals(((TextView) v).getText().toString())) != null);
        return a;
    }

    @Test
    public void enhanceMemoryOpensAPointsSummaryAndMarksIt() {
        server.world().addUser(PHONE).permissions = "1";
        logIn(PHONE);
        Activity a = enhance();
        // A member's tap on a point opens its summary screen.
        row(a.getWindow().getDecorView(), "公序良俗原则").performClick();
        Activity d = follow(com.example.pklibrary.activity.EnhanceMemoryDetailActivity.class);
        View root = d.getWindow().getDecorView();
        waitUntil(() -> texts(root).stream().anyMatch(t -> t.contains("以断绝亲子关系为条件，违背公序良俗")));
        // The server then stores MF0102 as the law's enhanced point, and the request carries the
        // law id.
        waitUntil(() -> "MF0102".equals(server.world().user(PHONE).enhanced.get("MF")));
        assertEquals("MF", server.last("api/doufa/learn/record/expand/anon/add").str("lawId"));
    }

    @Test
    public void enhanceMemoryNeedsAMembership() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        Activity a = enhance();
        // Without a membership this point only toasts and starts nothing.
        row(a.getWindow().getDecorView(), "诚实信用原则").performClick();
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
    }
}
