/*
 * Drives the AI homework screens end to end against the test server inherited from AppTest. A list
 * activity is built from an intent carrying class_id and title extras, and each later screen is
 * built by start() from the intent the screen before it launched, so every screen sees the same
 * intent the app made. Fragments are found by walking fragment managers recursively. A question
 * run always follows the same steps: wait for two rows, open row 0, dismiss the intro dialog, wait
 * for two sub-question pages, type answers, then submit and confirm. Failing requests come from
 * adding paths to server.world().aiAppDown.
 */
package com.example.pktest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pktest.ai.ui.ZxAIListActivity;
import com.example.pktest.ai.ui.ZxAIQuestionActivity;
import com.example.pktest.ai.ui.ZxAIQuestionChildFragment;
import com.example.pktest.ai.ui.ZxAIQuestionFragment;
import com.example.pktest.ai.ui.ZxAIReportActivity;
import com.example.pktest.ai.ui.ZxAIReportChildFragment;
import com.example.pktest.ai.ui.ZxAIReportFragment;
import com.example.pktest.ai.ui.ZxAIReportListActivity;
import com.google.gson.JsonArray;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The ai sub-app of AI-graded subjective homework (started by the host, as nothing in the app starts it). */
public class AiAppJobsTest extends AppTest {
    /**
     * The exact text every failure test waits for in the window's text views.
     */
    private static final String ERROR = "服务器开小差了，请稍候再试";

    /**
     * setup() runs create, start and resume, so the list's first request has already been sent
     * when this returns.
     */
    private static ActivityController<ZxAIListActivity> list(String classId) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), ZxAIListActivity.class)
                .putExtra("class_id", classId).putExtra("title", "AI作业");
        return Robolectric.buildActivity(ZxAIListActivity.class, i).setup();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call for the same launch
     * finds nothing and fails the not-null assertion.
     */
    private static <T extends Activity> T start(Class<T> c, Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        assertNotNull("an activity started", i);
        assertEquals(c.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The fragments of a kind under an activity, children included. */
    private static <T extends Fragment> List<T> fragments(FragmentActivity a, Class<T> c) {
        // Starts from the activity's top-level fragments; collect then descends into child
        // managers.
        List<T> out = new ArrayList<>();
        collect(a.getSupportFragmentManager().getFragments(), c, out);
        return out;
    }

    /**
     * Only fragments with a view count, so a page counts once it is created and not just added.
     * Recursion skips fragments that are not added, because asking an unattached fragment for its
     * child fragment manager throws.
     */
    private static <T extends Fragment> void collect(List<Fragment> fs, Class<T> c, List<T> out) {
        for (Fragment f : fs) {
            if (c.isInstance(f) && f.getView() != null) out.add(c.cast(f));
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), c, out);
        }
    }

    /** The page (child fragment view) of a sub-question, found by its text. */
    private static <T extends Fragment> View page(FragmentActivity a, Class<T> c, String text) {
        // Returns the first page whose texts contain the string. Because texts() only reads
        // visible views, a page whose matching view is hidden is not found.
        for (T f : fragments(a, c)) if (texts(f.getView()).contains(text)) return f.getView();
        // An AssertionError rather than an empty result, so a waitUntil that calls this treats a
        // missing page as not yet.
        throw new AssertionError("no page shows " + text);
    }

    /** The list of a screen once it holds n rows (while loading, a loading view stands in its place). */
    private static RecyclerView rows(Activity a, int id, int n) {
        // Before the adapter is set, getAdapter() returns null and the call throws; waitUntil
        // counts that as not holding yet and tries again.
        waitUntil(() -> ((RecyclerView) a.findViewById(id)).getAdapter().getItemCount() == n);
        // One more idle after the count matches so queued layout and bind work runs before rows
        // are read.
        idle();
        return a.findViewById(id);
    }

    /**
     * Shares the dialog lookup with the objective-test suite so both suites match dialogs the same
     * way.
     */
    private static Dialog dialogWith(String text) {
        return ObjectiveTestJobsTest.dialogWith(text);
    }

    /**
     * The cast fails with ClassCastException if the id is not a TextView.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Waits for both rows first, because row 0 does not exist while the loading view stands in the
     * list's place.
     */
    private static ZxAIQuestionActivity openFirst(ZxAIListActivity l) {
        RecyclerView rv = rows(l, R.id.rv, 2);
        ObjectiveTestJobsTest.item(rv, 0).findViewById(R.id.tv_continue_sub).performClick();
        ZxAIQuestionActivity q = start(ZxAIQuestionActivity.class, l);
        // The intro dialog has to be dismissed before the sub-question pages are expected; the
        // wait below only starts after the click.
        dialogWith("本卷共1道案例题，请在输入框内作答，提交后由AI批改。").findViewById(R.id.tv_ok).performClick();
        // Two pages are expected because the homework used here has two sub-questions.
        waitUntil(() -> fragments(q, ZxAIQuestionChildFragment.class).size() == 2);
        return q;
    }

    /**
     * Sets the text directly, without key events, so only what reads the EditText's content sees
     * the answer.
     */
    private static void answer(ZxAIQuestionActivity q, String question, String answer) {
        ((EditText) page(q, ZxAIQuestionChildFragment.class, question).findViewById(R.id.edittext)).setText(answer);
    }

    /** The class's homework listed, one answered and submitted, graded from the answer, its report and the volume's reports. */
    @Test
    public void homeworkIsListedAnsweredGradedFromTheAnswerAndReported() {
        ActivityController<ZxAIListActivity> lc = list("C1");
        ZxAIListActivity l = lc.get();
        RecyclerView rv = rows(l, R.id.rv, 2);
        // The classId sent to getAiHomework is the class_id extra the list was started with.
        assertEquals("C1", server.last("api/center/online/myAiHomeworkVolumn/getAiHomework").str("classId"));
        View first = ObjectiveTestJobsTest.item(rv, 0), second = ObjectiveTestJobsTest.item(rv, 1);
        assertTrue(texts(first).toString(), texts(first).containsAll(List.of("民法案例分析（一）", "2099.06.30")));
        // Row 0's deadline is in the future, so its overdue marker is hidden, while row 1 shows
        // it.
        assertEquals(View.GONE, first.findViewById(R.id.ll_overdue).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.ll_overdue).getVisibility());   // past its deadline
        // The report entry stays hidden until the homework has been answered.
        assertEquals(View.GONE, first.findViewById(R.id.tv_report).getVisibility());

        ZxAIQuestionActivity q = openFirst(l);
        assertEquals("AV1", server.last("api/doufa/aiChapterSys/question").str("itemId"));
        answer(q, "丙能否取得电脑的所有权？为什么？", "丙能取得所有权，构成善意取得。");
        answer(q, "甲可以向谁主张何种权利？", "甲可以要求乙赔偿损失。");
        // The submit button lives on the stem fragment, not on the sub-question pages.
        View stem = fragments(q, ZxAIQuestionFragment.class).get(0).getView();
        stem.findViewById(R.id.tvSubmit).performClick();
        // Runs the main-thread queue so the confirmation dialog is showing before it is looked up.
        idle();
        dialogWith("提交之后不可修改,是否确认提交?").findViewById(R.id.tv_ok).performClick();
        // Peeks rather than takes, so the report intent is still there for start() below; a
        // started activity means the submit reply has arrived.
        waitUntil(() -> shadowOf(q).peekNextStartedActivity() != null);
        // Element 0 of questionList carries the answer typed on the first sub-question page, so
        // submitted answers keep the pages' order.
        JsonArray sent = server.last("api/doufa/aiChapterSys/submintAI").data.getAsJsonObject().getAsJsonArray("questionList");
        assertEquals("丙能取得所有权，构成善意取得。", sent.get(0).getAsJsonObject().get("answer").getAsString());
        // After a successful submit the question screen closes itself and leaves only the report.
        assertTrue(q.isFinishing());

        // the report: 2 of 3 points of 10, both points of 6
        ZxAIReportActivity r = start(ZxAIReportActivity.class, q);
        waitUntil(() -> fragments(r, ZxAIReportChildFragment.class).size() == 2);
        idle();
        View head = fragments(r, ZxAIReportFragment.class).get(0).getView();
        // The header total equals the sum of the page scores: 7 on the first page plus 6 on the
        // second gives 13.
        assertEquals("13", text(head, R.id.tv_score_user));
        assertEquals("/16", text(head, R.id.tv_score));
        View p1 = page(r, ZxAIReportChildFragment.class, "丙能否取得电脑的所有权？为什么？");
        assertEquals("7", text(p1, R.id.tv_correct_score));
        assertTrue(text(p1, R.id.tv_your_answer).contains("丙能取得所有权，构成善意取得。"));
        assertTrue(text(p1, R.id.tv_standard_answer).contains("善意、支付了合理价款且电脑已交付"));
        assertEquals("6", text(page(r, ZxAIReportChildFragment.class, "甲可以向谁主张何种权利？"), R.id.tv_correct_score));

        // back on the list: answered, its reports
        lc.pause().resume();
        // Pausing and resuming the list makes it refetch; the report button on row 0 then appears
        // once the answered state comes back.
        waitUntil(() -> ObjectiveTestJobsTest.item(l.findViewById(R.id.rv), 0).findViewById(R.id.tv_report).getVisibility() == View.VISIBLE);
        idle();
        ObjectiveTestJobsTest.item(l.findViewById(R.id.rv), 0).findViewById(R.id.tv_report).performClick();
        ZxAIReportListActivity rl = start(ZxAIReportListActivity.class, l);
        RecyclerView reports = rows(rl, R.id.mRecyclerView, 1);
        // The report list asks for records by the volume id, the same AV1 the question request
        // used.
        assertEquals("AV1", server.last("api/center/subjectiveRecords/records").str("volumnId"));
        View row = ObjectiveTestJobsTest.item(reports, 0);
        assertTrue(texts(row).contains("民法案例分析（一）"));
        row.findViewById(R.id.ll_content).performClick();
        Intent again = shadowOf(rl).getNextStartedActivity();
        // The row passes its record id as the UUID extra, and that id is what the report screen
        // then sent to reportAi.
        assertEquals(server.last("api/doufa/aiChapterSys/reportAi").str("id"), again.getStringExtra(ZxAIReportActivity.UUID));
    }

    /** Opens the first homework of class C1, answers both sub-questions and submits; the report screen. */
    private static ZxAIReportActivity submitted(String a1, String a2) {
        // Repeats the main test's path without its assertions, so other tests can start on a
        // graded report.
        ZxAIQuestionActivity q = openFirst(list("C1").get());
        answer(q, "丙能否取得电脑的所有权？为什么？", a1);
        answer(q, "甲可以向谁主张何种权利？", a2);
        fragments(q, ZxAIQuestionFragment.class).get(0).getView().findViewById(R.id.tvSubmit).performClick();
        idle();
        dialogWith("提交之后不可修改,是否确认提交?").findViewById(R.id.tv_ok).performClick();
        // As in the main test, peek leaves the intent for start() to take.
        waitUntil(() -> shadowOf(q).peekNextStartedActivity() != null);
        ZxAIReportActivity r = start(ZxAIReportActivity.class, q);
        waitUntil(() -> fragments(r, ZxAIReportChildFragment.class).size() == 2);
        idle();
        return r;
    }

    /** Every request that fails (here: the stand-in refuses it) shows getString(2131820593); the list's error view retries. */
    @Test
    public void aFailedRequestShowsTheFriendlyErrorAndTheListRetries() {
        // Ties the ERROR constant to the app's own resource, so the waits below match what the app
        // shows.
        assertEquals(ERROR, RuntimeEnvironment.getApplication().getString(2131820593));
        // Only the list request fails here; the later steps mark other paths.
        server.world().aiAppDown.add("api/center/online/myAiHomeworkVolumn/getAiHomework");
        ZxAIListActivity l = list("C1").get();
        View decor = l.getWindow().getDecorView();
        waitUntil(() -> texts(decor).contains(ERROR));
        // Clears the failure before the retry tap, or the retry would fail again.
        server.world().aiAppDown.clear();
        ((View) decor.findViewById(R.id.message_info).getParent()).performClick();
        // After the retry the list fills with both rows and the error text is gone.
        RecyclerView rv = rows(l, R.id.rv, 2);
        assertFalse(texts(decor).contains(ERROR));

        // the question of a homework
        server.world().aiAppDown.add("api/doufa/aiChapterSys/question");
        // Row 1 is opened here, and its question request is the one marked to fail.
        ObjectiveTestJobsTest.item(rv, 1).findViewById(R.id.tv_continue_sub).performClick();
        ZxAIQuestionActivity q = start(ZxAIQuestionActivity.class, l);
        waitUntil(() -> texts(q.getWindow().getDecorView()).contains(ERROR));
        // With the question request failing, no sub-question pages are created.
        assertTrue(fragments(q, ZxAIQuestionChildFragment.class).isEmpty());

        // the report of a submitted answer
        server.world().aiAppDown.clear();
        // Only the report request fails, so submitting still goes through and the question screen
        // still hands over to the report screen.
        server.world().aiAppDown.add("api/doufa/aiChapterSys/reportAi");
        ZxAIQuestionActivity q2 = openFirst(list("C1").get());
        // Only the second sub-question is answered, and submitting still proceeds with the other
        // left blank.
        answer(q2, "甲可以向谁主张何种权利？", "向乙主张赔偿");
        fragments(q2, ZxAIQuestionFragment.class).get(0).getView().findViewById(R.id.tvSubmit).performClick();
        idle();
        dialogWith("提交之后不可修改,是否确认提交?").findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> shadowOf(q2).peekNextStartedActivity() != null);
        ZxAIReportActivity r = start(ZxAIReportActivity.class, q2);
        waitUntil(() -> texts(r.getWindow().getDecorView()).contains(ERROR));
        // The report screen shows the error and builds no per-sub-question pages.
        assertTrue(fragments(r, ZxAIReportChildFragment.class).isEmpty());
    }

    /** Leaving with an answer typed asks first ("继续做题" stays, "确认返回" keeps the answer and leaves; the list then
     *  offers "继续答题" and the paper comes back with it); the submit dialog's "再想想" sends nothing. */
    @Test
    public void leavingWithAnAnswerAsksAndSubmittingIsConfirmed() {
        // Saved progress is read back under a logged-in user, so the test logs one in before
        // answering.
        logIn("13800000055");
        // with nothing typed it closes at once
        ZxAIQuestionActivity empty = openFirst(list("C1").get());
        // With no answer typed, Back finishes at once and no dialog is shown.
        empty.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        assertTrue(empty.isFinishing());
        ZxAIQuestionActivity q = openFirst(list("C1").get());
        answer(q, "甲可以向谁主张何种权利？", "向乙主张赔偿");
        fragments(q, ZxAIQuestionFragment.class).get(0).getView().findViewById(R.id.tvSubmit).performClick();
        idle();
        // The cancel button closes the dialog without any submit request.
        dialogWith("提交之后不可修改,是否确认提交?").findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(server.requests("api/doufa/aiChapterSys/submintAI").isEmpty());
        q.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        // In the leave dialog, tv_ok is the button that stays on the paper.
        dialogWith("确定要退出练习吗？").findViewById(R.id.tv_ok).performClick();   // 继续做题
        idle();
        assertFalse(q.isFinishing());
        q.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, new android.view.KeyEvent(0, android.view.KeyEvent.KEYCODE_BACK));
        idle();
        Dialog ask = dialogWith("确定要退出练习吗？");
        // tv_cancel is the leave button, labelled 确认返回.
        assertEquals("确认返回", ((TextView) ask.findViewById(R.id.tv_cancel)).getText().toString());
        ask.findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(q.isFinishing());
        // A new list activity reads the saved progress, so row 0 now offers tv_continue.
        ZxAIListActivity again = list("C1").get();
        View row = ObjectiveTestJobsTest.item(rows(again, R.id.rv, 2), 0);
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_continue).getVisibility());
        row.findViewById(R.id.tv_continue).performClick();
        ZxAIQuestionActivity back = start(ZxAIQuestionActivity.class, again);
        dialogWith("本卷共1道案例题，请在输入框内作答，提交后由AI批改。").findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> fragments(back, ZxAIQuestionChildFragment.class).size() == 2);
        // The reopened paper restores the typed text into the matching page's input box.
        assertEquals("向乙主张赔偿", ((EditText) page(back, ZxAIQuestionChildFragment.class, "甲可以向谁主张何种权利？")
                .findViewById(R.id.edittext)).getText().toString());
    }

    /** The standard answer is read aloud where Chinese speech is supported; "不支持语音朗读" where it is not. */
    @Test
    public void theStandardAnswerIsReadAloudWhereSpeechIsSupported() {
        // Both answers are wrong, so each sub-question scores zero.
        ZxAIReportActivity r = submitted("不知道", "不知道");
        android.speech.tts.TextToSpeech tts = org.robolectric.shadows.ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The init callback is called by hand; no Chinese language is registered yet, so the app
        // shows the not-supported toast.
        shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);   // no Chinese voice
        idle();
        assertEquals("不支持语音朗读", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        org.robolectric.shadows.ShadowToast.reset();
        // Once Chinese is available, a second init succeeds and shows no toast.
        org.robolectric.shadows.ShadowTextToSpeech.addLanguageAvailability(java.util.Locale.CHINESE);
        shadowOf(tts).getOnInitListener().onInit(android.speech.tts.TextToSpeech.SUCCESS);
        idle();
        assertNull(org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        View p2 = page(r, ZxAIReportChildFragment.class, "甲可以向谁主张何种权利？");
        assertEquals("0", text(p2, R.id.tv_correct_score));
        p2.findViewById(R.id.tv_play_voice).performClick();
        idle();
        // Tapping play speaks the sub-question's standard answer, not the user's answer.
        assertEquals("甲可以请求乙承担违约责任或侵权损害赔偿责任。", shadowOf(tts).getLastSpokenText());
    }
}
