/*
 * Exercises the objective-test flows through Robolectric: test volumes from home, chapter and law
 * tests, reports and history, the coupon quiz and the message centre. Screens are chained by
 * taking the intent the previous screen queued (next) and building the target activity with it, so
 * each step runs with the extras the app produced. Question pages are reached by their ViewPager2
 * fragment tags and options by laying list items out on demand. What the app submitted is checked
 * from the test server's last request for an endpoint, and what it keeps between runs from its
 * shared preferences.
 */
package com.example.pktest;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.CouponTestActivity;
import com.example.pklibrary.activity.CouponTestRulerActivity;
import com.example.pklibrary.activity.JsWebViewActivity;
import com.example.pklibrary.activity.MessageActivity;
import com.example.pklibrary.activity.ObjTestHistoryActivity;
import com.example.pklibrary.activity.ObjTestReportActivity;
import com.example.pklibrary.activity.TestActivity;
import com.example.pklibrary.utils.LoginUtils;
import com.example.pklibrary.utils.SharePreferencesUtil;
import androidx.fragment.app.Fragment;
import com.example.pklibrary.activity.ObjectiveTestActivity;
import com.example.standin.Received;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Objective test volumes, chapter and law tests with reports and history; the coupon quiz; the message centre. */
public class ObjectiveTestJobsTest extends AppTest {

    /**
     * Returns the first showing dialog whose window contains the text anywhere; dismissed dialogs
     * are skipped by isShowing, and no match fails the test.
     */
    static Dialog dialogWith(String text) {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && texts(d.getWindow().getDecorView()).contains(text)) return d;
        throw new AssertionError("no dialog showing " + text);
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call sees the one started
     * after it; nothing started fails the test.
     */
    static Intent next(android.app.Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertNotNull("an activity started", i);
        return i;
    }

    /** The page of the question at pos (ViewPager2's fragments are tagged "f" + item id). */
    static View page(FragmentActivity a, int pos) {
        // Throws NullPointerException when the page's fragment has not been created yet.
        return a.getSupportFragmentManager().findFragmentByTag("f" + pos).getView();
    }

    /** Taps option i (0 = A) of the question at pos. */
    static void choose(FragmentActivity a, int pos, int i) {
        RecyclerView rv = page(a, pos).findViewById(R.id.question_options);
        item(rv, i).findViewById(R.id.ll_root).performClick();
        // Idling runs the work the click posted, so the choice is applied before the next step.
        idle();
    }

    /** The view of item pos of a list, laid out (scrolled to) if it is not yet. */
    static View item(RecyclerView rv, int pos) {
        // A holder exists only for laid-out rows; scrolling to pos and idling the main looper for
        // 50 ms lays it out, after which the lookup is retried once.
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(pos);
        if (h == null) {
            rv.scrollToPosition(pos);
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
            h = rv.findViewHolderForAdapterPosition(pos);
        }
        assertNotNull("item " + pos, h);
        return h.itemView;
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Volume I from home: the questions of its laws, two answered (one right), submitted, the report. */
    @Test
    public void volumeOneFromHomeAnswersSubmitsAndShowsTheReport() {
        server.world().addUser("13800000001").permissions = "1";
        logIn("13800000001");
        MainActivity main = startMain();
        waitUntil(() -> main.findViewById(R.id.tv_test_volume_one) != null);
        main.findViewById(R.id.tv_test_volume_one).performClick();
        idle();
        dialogWith("确认前往卷一进行测试吗？").findViewById(R.id.tv_ok).performClick();
        idle();
        // The intent the home confirm queued is replayed here, so the volume extra comes from the
        // app.
        ObjectiveTestActivity t = Robolectric.buildActivity(ObjectiveTestActivity.class, next(main)).setup().get();
        waitUntil(() -> t.getQuestionList() != null);
        idle();
        // "/3" means three questions across the volume's laws.
        assertEquals("/3", text(t, R.id.tv_question_size));
        assertTrue(texts(page(t, 0)).contains("已满14周岁不满16周岁的人，对下列哪一行为应当负刑事责任？"));
        choose(t, 0, 2);                                   // C: right
        t.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("2", text(t, R.id.tv_question_position));
        choose(t, 1, 0);                                   // A: wrong (C is right)
        t.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("提交答案", text(t, R.id.tv_next));
        t.findViewById(R.id.tv_next).performClick();      // the third left open
        idle();
        dialogWith("您有题目尚未作答，确认提交吗？").findViewById(R.id.tv_ok).performClick();
        waitUntil(() -> shadowOf(t).peekNextStartedActivity() != null);
        // The submit carries exerciseId 1 and userAnswers as JSON; answered ones carry an "a"
        // field, and the unanswered Q3001 is still sent, with "t" as its first field.
        Received sent = server.last("api/doufa/kgt/submit");
        assertEquals("1", sent.str("exerciseId"));
        String answers = sent.str("userAnswers");
        assertTrue(answers, answers.contains("{\"id\":\"Q2001\",\"a\":\"C\"") && answers.contains("{\"id\":\"Q2002\",\"a\":\"A\"")
                && answers.contains("{\"id\":\"Q3001\",\"t\""));
        ObjTestReportActivity r = Robolectric.buildActivity(ObjTestReportActivity.class, next(t)).setup().get();
        idle();
        assertEquals("卷一测试", text(r, R.id.report_point_name));
        // Total 1 comes from the single right answer; each of the three round fields reads 1.
        assertEquals("1", text(r, R.id.report_score_total));
        assertEquals("1", text(r, R.id.report_round_1_text));
        assertEquals("1", text(r, R.id.report_round_2_text));
        assertEquals("1", text(r, R.id.report_round_3_text));
        // The test screen finishes once the report is started.
        assertTrue(t.isFinishing());
        // the wrong ones' analysis: the question answered wrong, with both answers
        r.findViewById(R.id.report_analyze_error).performClick();
        ObjectiveTestActivity a = Robolectric.buildActivity(ObjectiveTestActivity.class, next(r)).setup().get();
        waitUntil(() -> a.getQuestionList() != null);
        idle();
        // The error analysis holds only the wrong question, showing the user's A beside the right
        // C, and its only page is also the last.
        assertEquals("/1", text(a, R.id.tv_question_size));
        View p = page(a, 0);
        assertEquals("A", ((TextView) p.findViewById(R.id.question_user_answer_text)).getText().toString());
        assertEquals("C", ((TextView) p.findViewById(R.id.question_real_answer_text)).getText().toString());
        assertEquals("最后一题", text(a, R.id.tv_next));
        // the history of the volumes lists it
        ObjTestHistoryActivity h = Robolectric.buildActivity(ObjTestHistoryActivity.class).setup().get();
        waitUntil(() -> ((RecyclerView) h.findViewById(R.id.recyclerview)).getAdapter().getItemCount() == 1);
        idle();
        assertTrue(texts(h.findViewById(R.id.recyclerview)).contains("卷一测试"));
    }

    /** The objective test's gate and unfinished volumes: no membership opens the shop dialog; an unfinished volume is kept and offered again. */
    @Test
    public void volumesNeedAMembershipAndAnUnfinishedOneIsKeptAndResumed() {
        server.world().addUser("13800000002");
        logIn("13800000002");
        MainActivity main = startMain();
        waitUntil(() -> main.findViewById(R.id.tv_test_volume_two) != null);
        main.findViewById(R.id.tv_test_volume_two).performClick();
        idle();
        // dialogWith fails when the purchase dialog is absent, so this line is the check; no
        // activity is started.
        dialogWith("前往购买");
        assertNull(shadowOf(main).getNextStartedActivity());

        server.world().user("13800000002").permissions = "2";       // the membership bought
        // checkPermission re-reads the permissions and stores them under userPermissions, which
        // the wait polls.
        LoginUtils.INSTANCE.checkPermission(main);
        waitUntil(() -> "2".equals(SharePreferencesUtil.INSTANCE.getPreferences("userPermissions", "", main)));
        // Started directly with volume 2 rather than through the home button.
        Intent start = new Intent(main, ObjectiveTestActivity.class).putExtra("volume", "2");
        ObjectiveTestActivity t = Robolectric.buildActivity(ObjectiveTestActivity.class, start).setup().get();
        waitUntil(() -> t.getQuestionList() != null);
        idle();
        assertEquals("/3", text(t, R.id.tv_question_size));   // volume II: the three civil-law questions
        choose(t, 0, 1);
        t.findViewById(R.id.tv_next).performClick();
        idle();
        t.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        idle();
        dialogWith("确认要退出练习？退出后未完成的练习会保存在练习历史中").findViewById(R.id.tv_cancel).performClick();   // 确认返回
        idle();
        assertTrue(t.isFinishing());
        // The unfinished volume's question ids are kept under question_ids_2, the volume number
        // appended to the key.
        assertFalse(SharePreferencesUtil.INSTANCE.getPreferences("question_ids_2", "", main).isEmpty());

        main.findViewById(R.id.tv_test_volume_two).performClick();
        idle();
        dialogWith("您选择的卷二还有未提交的题目，是否继续？").findViewById(R.id.tv_cancel).performClick();   // 继续练习
        idle();
        ObjectiveTestActivity again = Robolectric.buildActivity(ObjectiveTestActivity.class, next(main)).setup().get();
        waitUntil(() -> again.getQuestionList() != null);
        idle();
        // The resumed test opens on the second question, with the first's B answer kept.
        assertEquals("2", text(again, R.id.tv_question_position));
        assertEquals("B", again.getQuestionList().get(0).getUserAnswer());

        main.findViewById(R.id.tv_test_volume_two).performClick();
        idle();
        dialogWith("您选择的卷二还有未提交的题目，是否继续？").findViewById(R.id.tv_ok).performClick();       // 重新出题
        idle();
        // Starting afresh sends no question_ids extra and clears the kept ids.
        assertFalse(next(main).hasExtra("question_ids"));
        assertEquals("", SharePreferencesUtil.INSTANCE.getPreferences("question_ids_2", "", main));
    }

    /**
     * Shared setup: a volume-I member opens TestActivity for civil law MF and waits until its
     * chapter list has rows.
     */
    private TestActivity lawTests(String phone) {
        server.world().addUser(phone).permissions = "1";
        logIn(phone);
        Intent i = new Intent(RuntimeEnvironment.getApplication(), TestActivity.class)
                .putExtra("lawId", "MF").putExtra("lawName", "民法");
        TestActivity ta = Robolectric.buildActivity(TestActivity.class, i).setup().get();
        RecyclerView chapters = ta.findViewById(R.id.recycle);
        waitUntil(() -> chapters.getAdapter().getItemCount() > 0);
        idle();
        return ta;
    }

    /** Chapter tests: a law's chapters, one chapter's test answered and submitted, its report, and the law's history opening it again. */
    @Test
    public void chapterTestIsSubmittedAndItsReportReopensFromTheHistory() {
        TestActivity ta = lawTests("13800000003");
        RecyclerView chapters = ta.findViewById(R.id.recycle);
        assertEquals(2, chapters.getAdapter().getItemCount());
        assertTrue(texts(chapters).contains("第一章 民法基本原则"));
        item(chapters, 0).findViewById(R.id.tv_test_item).performClick();
        Intent ci = next(ta);
        // The chapter's test intent carries its chapterId, MF01 for the first chapter.
        assertEquals("MF01", ci.getStringExtra("chapterId"));
        ObjectiveTestActivity t = Robolectric.buildActivity(ObjectiveTestActivity.class, ci).setup().get();
        waitUntil(() -> t.getQuestionList() != null);
        idle();
        assertEquals("/2", text(t, R.id.tv_question_size));
        choose(t, 0, 1);                                    // B, right
        t.findViewById(R.id.tv_next).performClick();
        idle();
        choose(t, 1, 1);                                    // B, right
        t.findViewById(R.id.tv_next).performClick();       // all answered: no question asked
        waitUntil(() -> shadowOf(t).peekNextStartedActivity() != null);
        Received sent = server.last("api/doufa/kgt/submit/test");
        // Chapter tests submit to a separate endpoint with type ZJCS and the chapter's id.
        assertEquals("ZJCS", sent.str("type"));
        assertEquals("MF01", sent.str("chapterId"));
        ObjTestReportActivity r = Robolectric.buildActivity(ObjTestReportActivity.class, next(t)).setup().get();
        idle();
        assertEquals("民法 第一章 民法基本原则测试", text(r, R.id.report_point_name));
        // Both answers right gives total 2, and the second round field reads 0.
        assertEquals("2", text(r, R.id.report_score_total));
        assertEquals("0", text(r, R.id.report_round_2_text));

        ta.findViewById(R.id.iv_test_history).performClick();
        ObjTestHistoryActivity h = Robolectric.buildActivity(ObjTestHistoryActivity.class, next(ta)).setup().get();
        RecyclerView list = h.findViewById(R.id.recyclerview);
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
        idle();
        item(list, 0).findViewById(R.id.irl_details).performClick();
        ObjTestReportActivity again = Robolectric.buildActivity(ObjTestReportActivity.class, next(h)).setup().get();
        // The report reopened from history loads its data later, so the wait is on its total.
        waitUntil(() -> "2".equals(text(again, R.id.report_score_total)));
        assertEquals("民法 第一章 民法基本原则测试", text(again, R.id.report_point_name));
        // all-wrong analysis: "没有错题呢~"
        again.findViewById(R.id.report_analyze_error).performClick();
        assertEquals("没有错题呢~", ShadowToast.getTextOfLatestToast());
    }

    /** Law tests: the years chosen narrow the chapters and the law's questions. */
    @Test
    public void chosenYearsNarrowTheLawTest() {
        String userId = server.world().addUser("13800000004").id;
        // The year filter 2021 is stored under user_screen_test_<userId>_MF before the activity
        // opens, so it applies from the start: one chapter remains and the law test asks for 2021
        // questions only.
        SharePreferencesUtil.INSTANCE.putPreferences("user_screen_test_" + userId + "_MF", "2021", RuntimeEnvironment.getApplication());
        TestActivity ta = lawTests("13800000004");
        assertEquals(1, ((RecyclerView) ta.findViewById(R.id.recycle)).getAdapter().getItemCount());
        ta.findViewById(R.id.tv_test).performClick();
        ObjectiveTestActivity t = Robolectric.buildActivity(ObjectiveTestActivity.class, next(ta)).setup().get();
        waitUntil(() -> t.getQuestionList() != null);
        idle();
        assertEquals("2021", server.last("api/doufa/kgt/anon/law/test/ids").str("years"));
        assertEquals("/1", text(t, R.id.tv_question_size));
        assertEquals("2021", text(t, R.id.tv_question_year));
    }

    /** The DialogFragment of the app's own Dialog class that is shown, if any. */
    static com.example.pklibrary.utils.dialog.Dialog shownDialog(FragmentActivity a) {
        // Returns the first added fragment of the app's Dialog class, or null when none is shown.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof com.example.pklibrary.utils.dialog.Dialog && f.isAdded()) return (com.example.pklibrary.utils.dialog.Dialog) f;
        return null;
    }

    /** The coupon quiz from home: its rules, an unanswered question refused, five answered (four right), the coupon won. */
    @Test
    public void couponQuizFromHomeWinsTheCouponOfTheRightAnswers() {
        server.world().addUser("13800000005");
        logIn("13800000005");
        MainActivity main = startMain();
        // The coupon entry on home is waited for until visible before it is tapped.
        waitUntil(() -> main.findViewById(R.id.rl_coupon).getVisibility() == View.VISIBLE);
        main.findViewById(R.id.rl_coupon).performClick();
        CouponTestRulerActivity rules = Robolectric.buildActivity(CouponTestRulerActivity.class, next(main)).setup().get();
        // The rules text is waited for, then checked for its numbered second rule on its own line.
        waitUntil(() -> text(rules, R.id.tv_ruler).startsWith("1. 活动期间"));
        assertTrue(text(rules, R.id.tv_ruler).contains("\n2. 共5道题"));
        rules.findViewById(R.id.tv_test).performClick();
        // Starting the quiz finishes the rules screen.
        assertTrue(rules.isFinishing());
        CouponTestActivity q = Robolectric.buildActivity(CouponTestActivity.class, next(rules)).setup().get();
        waitUntil(() -> q.getQuestionList() != null);
        idle();
        assertEquals("/5", text(q, R.id.tv_question_size));
        // Next with nothing chosen only toasts; the position does not move.
        q.findViewById(R.id.tv_next).performClick();
        assertEquals("题目尚未作答", ShadowToast.getTextOfLatestToast());
        int[] picks = {1, 2, 1, 1, 0};     // B C B B right, A wrong (Q2002 is C)
        for (int i = 0; i < picks.length; i++) {
            choose(q, i, picks[i]);
            q.findViewById(R.id.tv_next).performClick();
            idle();
            // After each of the first four answers a right/wrong notice is shown and its icon
            // moves on, e.g. after i = 0 the position reads 2; the fifth answer submits instead.
            if (i < picks.length - 1) {
                com.example.pklibrary.utils.dialog.Dialog d = shownDialog(q);
                assertNotNull("the right/wrong notice", d);
                d.getView().findViewById(R.id.img_icon).performClick();
                idle();
                assertEquals(String.valueOf(i + 2), text(q, R.id.tv_question_position));
            }
        }
        waitUntil(() -> q.findViewById(R.id.fl_card).getVisibility() == View.VISIBLE);
        idle();
        // The submitted answers include the wrong A and the id Q2002, and four right of five wins
        // the coupon shown.
        String answers = server.last("api/doufa/coupon/anon/submit").str("answers");
        assertTrue(answers, answers.contains("\"a\":\"A\"") && answers.contains("\"id\":\"Q2002\""));
        assertEquals("8.5折优惠券", text(q, R.id.tv_coupon));
        assertTrue(text(q, R.id.tv_time).startsWith("有效期至："));
    }

    /**
     * Depth-first search for the first TextView whose text equals text exactly; null when none
     * matches.
     */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return root;
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) return v;
            }
        }
        return null;
    }

    /**
     * Returns the first fragment of the given type, failing the test if there is none.
     */
    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** The message centre from home's bell: system messages, a detail opened and read, a random test opened, all read and home's dot gone. */
    @Test
    public void messageCentreReadsMessagesOpensARandomTestAndClearsTheDot() {
        server.world().addUser("13800000006");
        logIn("13800000006");
        // The controller is kept so pause and resume can be driven on MainActivity at the end.
        org.robolectric.android.controller.ActivityController<MainActivity> mc = startMainController();
        MainActivity main = mc.get();
        waitUntil(() -> main.findViewById(R.id.fm_sys_read).getVisibility() == View.VISIBLE);
        idle();
        assertTrue(main.findViewById(R.id.fm_sys_msg).getWidth() > 0 && main.findViewById(R.id.fm_sys_read).getHeight() > 0);   // the bell and its dot show
        main.findViewById(R.id.fm_sys_msg).performClick();
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class, next(main)).setup().get();
        waitUntil(() -> ((androidx.viewpager.widget.ViewPager) m.findViewById(R.id.viewpager)).getAdapter() != null);
        idle();
        // The message centre has three tabs.
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) m.findViewById(R.id.viewpager)).getAdapter().getCount());
        RecyclerView sys = fragment(m, com.example.pklibrary.activity.SystemMessageFragment.class).getView().findViewById(R.id.ac_rv);
        waitUntil(() -> sys.getAdapter().getItemCount() == 2);
        idle();
        assertTrue(texts(sys).contains("卷一卷二测试上线"));
        // The detail of the second system message opens JsWebViewActivity with id S2 in its URL,
        // and the server is expected to record S2 as read.
        item(sys, 1).findViewById(R.id.tv_detail).performClick();
        waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        Intent web = next(m);
        assertEquals(JsWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("http://app.example/site/pk/message.html?id=S2"));
        waitUntil(() -> server.world().user("13800000006").readMessages.contains("S2"));

        ((androidx.viewpager.widget.ViewPager) m.findViewById(R.id.viewpager)).setCurrentItem(2);   // the tab 随机小测
        idle();
        RecyclerView tests = fragment(m, com.example.pklibrary.fragment.RandomTestFragment.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> tests.getAdapter().getItemCount() == 2);
        idle();
        // Opening a random test sends isRandomTest and the question ids joined by commas.
        item(tests, 1).performClick();
        Intent ti = next(m);
        assertTrue(ti.getBooleanExtra("isRandomTest", false));
        assertEquals("Q2001,Q2002", ti.getStringExtra("test_ids"));
        ObjectiveTestActivity t = Robolectric.buildActivity(ObjectiveTestActivity.class, ti).setup().get();
        waitUntil(() -> t.getQuestionList() != null);
        idle();
        // In a random test the next button first reveals the answer rather than moving on.
        assertEquals("显示答案", text(t, R.id.tv_next));
        t.findViewById(R.id.tv_next).performClick();
        idle();
        assertEquals("C", ((TextView) page(t, 0).findViewById(R.id.question_real_answer_text)).getText().toString());

        // The mark-all-read action is found by its text, then a toast confirms it.
        withText(m.getWindow().getDecorView(), "全部已读").performClick();
        waitUntil(() -> "全部消息已标记为已读".equals(ShadowToast.getTextOfLatestToast()));
        // The dot is expected to hide only after main passes through pause and resume.
        mc.pause().resume();
        waitUntil(() -> main.findViewById(R.id.fm_sys_read).getVisibility() == View.GONE);
    }

    private org.robolectric.android.controller.ActivityController<MainActivity> startMainController() {
        // Launching through SplashActivity gives MainActivity the intent the splash screen starts,
        // taken from the application's started-activity queue.
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(MainActivity.class, next).setup();
    }

    /** The objective test's answer card: it lists the questions, a number jumps to its question, and its submit asks about the unanswered ones. */
    @Test
    public void answerCardJumpsAndSubmitsAfterAsking() {
        server.world().addUser("13800000007").permissions = "1";
        logIn("13800000007");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ObjectiveTestActivity.class).putExtra("volume", "1");
        ObjectiveTestActivity t = Robolectric.buildActivity(ObjectiveTestActivity.class, start).setup().get();
        waitUntil(() -> t.getQuestionList() != null);
        idle();
        choose(t, 0, 2);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));   // past the double-tap guard
        t.findViewById(R.id.iv_menu).performClick();
        idle();
        // The answer card is shown in place over the test, not as a new screen.
        View card = t.findViewById(R.id.fl_card);
        assertEquals(View.VISIBLE, card.getVisibility());
        RecyclerView singles = card.findViewById(R.id.aqc_rv_1);
        // Three entries in the single-choice section of the card.
        assertEquals(3, singles.getAdapter().getItemCount());
        // Tapping number 3 hides the card and jumps to the third question.
        item(singles, 2).findViewById(R.id.card_num).performClick();
        idle();
        assertEquals(View.GONE, card.getVisibility());
        assertEquals("3", text(t, R.id.tv_question_position));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        t.findViewById(R.id.iv_menu).performClick();
        idle();
        // Submitting from the card asks first because questions are unanswered; cancelling sends
        // nothing.
        card.findViewById(R.id.aqc_submit).performClick();
        idle();
        dialogWith("您有题目尚未作答，确认提交吗？").findViewById(R.id.tv_cancel).performClick();
        idle();
        assertTrue(server.requests("api/doufa/kgt/submit").isEmpty());
    }

    /** The coupon quiz's rules: answers are kept when the quiz is left and resumed at the first open question; no right answer wins no coupon. */
    @Test
    public void couponQuizResumesAndNoRightAnswerWinsNothing() {
        server.world().addUser("13800000008");
        logIn("13800000008");
        CouponTestActivity q = Robolectric.buildActivity(CouponTestActivity.class).setup().get();
        waitUntil(() -> q.getQuestionList() != null);
        idle();
        choose(q, 0, 0);                                   // Q1001: A, wrong
        q.findViewById(R.id.tv_next).performClick();
        idle();
        // The right/wrong notice appears after the first answer.
        assertNotNull(shownDialog(q));
        // The quiz is left with one answer kept; a new instance resumes at the first open
        // question, position 2, with A kept on the first.
        q.finish();
        CouponTestActivity again = Robolectric.buildActivity(CouponTestActivity.class).setup().get();
        waitUntil(() -> again.getQuestionList() != null);
        idle();
        assertEquals("2", text(again, R.id.tv_question_position));
        assertEquals("A", again.getQuestionList().get(0).getUserAnswer());
        int[] wrong = {0, 0, 0, 0};                        // Q2001 Q3001 Q1002 Q2002: A, all wrong
        for (int i = 1; i < 5; i++) {
            choose(again, i, wrong[i - 1]);
            again.findViewById(R.id.tv_next).performClick();
            idle();
            // The fifth answer submits, so no notice is dismissed after it.
            if (i < 4) {
                shownDialog(again).getView().findViewById(R.id.img_icon).performClick();
                idle();
            }
        }
        waitUntil(() -> !server.requests("api/doufa/coupon/anon/submit").isEmpty());
        waitUntil(() -> again.findViewById(R.id.fl_card).getVisibility() == View.VISIBLE);
        // With no right answer the card's title says no coupon was won.
        assertEquals("很遗憾，您未获得相应的折扣优惠劵",
                ((TextView) again.findViewById(R.id.fl_card).findViewById(R.id.tv_title)).getText().toString());
        // After submitting, the kept exercise preference is empty.
        assertEquals("", SharePreferencesUtil.INSTANCE.getPreferences(CouponTestActivity.COUPON_EXERCISE, "", again));
    }

    /** The message centre's feedback tab: a reply opens its details and is read at the server. */
    @Test
    public void feedbackReplyOpensItsDetailsAndIsRead() {
        server.world().addUser("13800000009");
        logIn("13800000009");
        MessageActivity m = Robolectric.buildActivity(MessageActivity.class).setup().get();
        waitUntil(() -> ((androidx.viewpager.widget.ViewPager) m.findViewById(R.id.viewpager)).getAdapter() != null);
        ((androidx.viewpager.widget.ViewPager) m.findViewById(R.id.viewpager)).setCurrentItem(1);
        idle();
        RecyclerView replies = fragment(m, com.example.pklibrary.fragment.FeedBackMessage.class).getView().findViewById(R.id.recyclerView);
        waitUntil(() -> replies.getAdapter().getItemCount() == 1);
        idle();
        assertTrue(texts(replies).contains("您的反馈已回复"));
        item(replies, 0).performClick();
        waitUntil(() -> shadowOf(m).peekNextStartedActivity() != null);
        // Opening the reply starts a page whose extras carry its id F1 in the URL, and the server
        // is expected to record F1 as read.
        assertTrue(next(m).getExtras().toString().contains("http://app.example/site/pk/feedback.html?id=F1"));
        waitUntil(() -> server.world().user("13800000009").readMessages.contains("F1"));
        // At least one message-list request asked for type 2.
        assertTrue(server.requests("api/sys/systemmessage/anon/list").stream().anyMatch(r -> "2".equals(r.str("type"))));
    }
}
