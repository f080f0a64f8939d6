/*
 * Drives app screens under Robolectric against a fake server whose world each test seeds, checking
 * what a screen shows, which requests reach the server and which activity it starts next. Small
 * helpers build and fully set up an activity from an intent, take the next started intent from the
 * application shadow, read a TextView's text with "" for an absent view, and find a child fragment
 * by class. Tests cover switching the main page between its objective and subjective homes, the
 * handout quiz from list through question kinds to reports, a socket tool talking to itself on a
 * free local port, and the system message list with read marking. Started intents are taken off a
 * queue one at a time, so the order of clicks decides which intent each next() returns.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.AnswerReportActivity;
import com.example.pklibrary.activity.InformationActivity;
import com.example.pklibrary.activity.InformationResultActivity;
import com.example.pklibrary.activity.JsWebViewActivity;
import com.example.pklibrary.activity.KnowledgeLawActivity;
import com.example.pklibrary.activity.MediaVideoActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.SelectQuestionActivity;
import com.example.pklibrary.activity.SystemMessageActivity;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.HomeSubjectiveFragment;
import com.example.pklibrary.fragment.MainFragment;
import com.example.pklibrary.fragment.QuizListFragment;
import com.example.pklibrary.viewmodel.SelectQuestionViewModel;
import com.example.standin.World;
import java.net.ServerSocket;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The screens nothing else starts (subjective home, quiz by handout, LAN socket, system messages). */
public class OtherScreensJobsTest extends AppTest {
    /**
     * Used both to seed the server's user and to log in, so the two refer to the same account;
     * tests later reach that user again through server.world().user(PHONE).
     */
    private static final String PHONE = "13800005353";

    /**
     * setup() carries the activity through create, start and resume and makes it visible, so its
     * views can be found as soon as this returns.
     */
    private static Activity start(Class<? extends Activity> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /**
     * Explicit intent from the application context; callers add any extras themselves.
     */
    private static Intent intent(Class<?> c) {
        return new Intent(RuntimeEnvironment.getApplication(), c);
    }

    /**
     * getNextStartedActivity removes the intent it returns and gives null when nothing was
     * started, so two calls in a row never return the same intent.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Returning "" for an absent view lets waitUntil conditions be checked before the view is
     * inflated, instead of failing on null.
     */
    private static String text(View root, int id) {
        TextView t = root.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /**
     * Searches only the direct children of the parent's child fragment manager and returns the
     * first instance of c, or null while no such fragment has been added.
     */
    private static <T extends Fragment> T child(Fragment parent, Class<T> c) {
        for (Fragment f : parent.getChildFragmentManager().getFragments()) if (c.isInstance(f)) return c.cast(f);
        return null;
    }

    // ---------------------------------------------------------------- the subjective home
    @Test
    public void subjectiveButtonShowsTheSubjectiveHome() {
        // The user's template, one finished section and subjective permission "3" are set before
        // logging in, so the home pages load this state.
        World.User u = server.world().addUser(PHONE);
        u.templateId = "T2026";
        u.finished.add("MF0101");
        u.subjectivePermissions = "3";
        logIn(PHONE);
        MainActivity main = startMain();
        // The objective home's section name appearing marks its first load as done before the page
        // is switched.
        waitUntil(() -> text(main.getWindow().getDecorView(), R.id.fh_section_name).contains("公序良俗原则"));
        MainFragment home = null;
        // Takes the last MainFragment among the activity's fragments; the value is copied into
        // mainFragment because the lambdas below need an effectively final variable.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment) home = (MainFragment) f;
        MainFragment mainFragment = home;

        main.findViewById(R.id.tv_subjective_show).performClick();
        // Waits until the subjective fragment has been added and its view created, since its page
        // is read right after.
        waitUntil(() -> child(mainFragment, HomeSubjectiveFragment.class).getView() != null);
        HomeSubjectiveFragment subjective = child(mainFragment, HomeSubjectiveFragment.class);
        View page = subjective.getView();
        // the current subjective chapter (none answered yet: the first), whose 继续学习 opens its essay items
        waitUntil(() -> text(page, R.id.fh_section_name).equals("要掌握:合同的订立与效力"));
        assertEquals("法考秘籍学习班", text(page, R.id.fh_middle_title));
        // The homepage study request that loaded this page carried zkg "1".
        assertEquals("1", server.last("api/doufa/aiclass/homepage/anon/study").str("zkg"));
        page.findViewById(R.id.fh_section_study).performClick();
        // The chapter's study button opens SubjectiveStudyActivity, which must list the chapter
        // name and its two essay items.
        Activity chapter = follow(com.example.pklibrary.activity.SubjectiveStudyActivity.class);
        waitUntil(() -> shown(chapter).containsAll(List.of("合同的订立与效力", "2019.案例分析题", "2021.论述题")));
        RecyclerView news = page.findViewById(R.id.fh_news_rv);
        // The news list binds two rows; the second row's title is checked.
        waitUntil(() -> news.getChildCount() == 2);
        assertEquals("民法典中的诚实信用原则怎么考", text(news.getChildAt(1), R.id.ihr_title));
        // the subjective permission the page asked for is kept
        waitUntil(() -> "3".equals(com.example.pklibrary.utils.SharePreferencesUtil.INSTANCE
                .getUserSubjectivePermissions(RuntimeEnvironment.getApplication())));
        // The subjective page is shown while the objective HomeFragment inside the same
        // MainFragment is hidden.
        assertTrue(subjective.isVisible());
        assertFalse(child(mainFragment, HomeFragment.class).isVisible());

        // back to the objective home
        main.findViewById(R.id.tv_default_show).performClick();
        // idle() lets the fragment transaction started by the click run before visibility is
        // checked.
        idle();
        assertTrue(child(mainFragment, HomeFragment.class).isVisible());
        assertTrue(subjective.isHidden());
    }

    @Test
    public void subjectiveHomeLoggedOutTipLeadsToLogin() {
        // No logIn here, so the main page starts logged out.
        MainActivity main = startMain();
        MainFragment mainFragment = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof MainFragment) mainFragment = (MainFragment) f;
        // Same effectively final copy as in the test above, for use inside the lambdas.
        MainFragment home = mainFragment;
        // Waits for the objective home to exist so the toggle click acts on a built MainFragment.
        waitUntil(() -> child(home, HomeFragment.class) != null);
        main.findViewById(R.id.tv_subjective_show).performClick();
        waitUntil(() -> text(child(home, HomeSubjectiveFragment.class).getView(), R.id.fh_home_tips).equals("请登录后开始学习"));
        View page = child(home, HomeSubjectiveFragment.class).getView();
        assertTrue(server.requests("api/doufa/role/get/v2").isEmpty());   // no permission asked without login
        page.findViewById(R.id.fh_home_tips).performClick();
        // The login intent is read from the shadow of main, the activity that started it.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(com.example.pklibrary.activity.LoginActivity.class.getName(), login.getComponent().getClassName());
        // After the tip is tapped it is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.fh_home_tips).getVisibility());
    }

    // ---------------------------------------------------------------- a quiz by handout
    private static SelectQuestionActivity quizOf(String handoutId) {
        // The extras come from the companion's getBundle for the given handout id; start() runs
        // the full setup.
        SelectQuestionActivity a = (SelectQuestionActivity) start(SelectQuestionActivity.class,
                intent(SelectQuestionActivity.class).putExtras(SelectQuestionActivity.Companion.getBundle(handoutId)));
        return a;
    }

    private static void waitForQuestions(SelectQuestionActivity a) {
        // Questions count as loaded once the model's LiveData holds a value; idle() then lets the
        // views react to it.
        waitUntil(() -> a.getModel().getQuestionData().getValue() != null);
        idle();
    }

    @Test
    public void handoutQuizOpensItsQuestionsByKind() {
        logIn(PHONE);
        // MediaVideoActivity is only a host here; the quiz list fragment is added on top of its
        // content.
        MediaVideoActivity media = (MediaVideoActivity) start(MediaVideoActivity.class, intent(MediaVideoActivity.class)
                .putExtras(MediaVideoActivity.Companion.getBundle("C-MF-2025-1", "MF", "2025", "民法基础精讲")));
        QuizListFragment quiz = new QuizListFragment();
        // commitNow attaches the fragment synchronously, so getView() below is not null.
        media.getSupportFragmentManager().beginTransaction().add(android.R.id.content, quiz).commitNow();
        RecyclerView rv = quiz.getView().findViewById(R.id.fml_rv);
        // Four handouts are listed; the first and last names are checked.
        waitUntil(() -> rv.getChildCount() == 4);
        assertEquals("民法基本原则讲义", text(rv.getChildAt(0), R.id.iq_name));
        assertEquals("诉讼时效讲义", text(rv.getChildAt(3), R.id.iq_name));
        rv.getChildAt(0).findViewById(R.id.iq_btn).performClick();
        Intent toSelect = next();
        assertEquals(SelectQuestionActivity.class.getName(), toSelect.getComponent().getClassName());
        // The first handout's button passes its id H101 under ID_HANDOUT.
        assertEquals("H101", toSelect.getStringExtra(SelectQuestionActivity.ID_HANDOUT));

        SelectQuestionActivity select = (SelectQuestionActivity) start(SelectQuestionActivity.class, toSelect);
        waitForQuestions(select);
        // The question request carried the handout id as jyId.
        assertEquals("H101", server.last("api/doufa/pkStatistics/userToken").str("jyId"));
        assertEquals(4, select.getModel().getQuestionData().getValue().size());
        select.findViewById(R.id.asq_xz).performClick();
        Intent choice = next();
        assertEquals(ObjectQuestionActivity.class.getName(), choice.getComponent().getClassName());
        String json = choice.getStringExtra("json");
        // The choice button hands the choice questions Q1001 and P1102 as JSON and leaves out the
        // true/false item HJ101.
        assertTrue(json, json.contains("Q1001") && json.contains("P1102") && !json.contains("HJ101"));
        Activity questions = start(ObjectQuestionActivity.class, choice);
        waitUntil(() -> String.join("", shown(questions)).contains("甲将已出卖给乙的房屋"));

        select.findViewById(R.id.asq_pd).performClick();
        String tf = next().getStringExtra("json");
        // The true/false button's JSON holds HJ101 and none of the choice questions.
        assertTrue(tf, tf.contains("HJ101") && !tf.contains("Q1001"));
        select.findViewById(R.id.asq_tk).performClick();
        Intent fill = next();
        assertEquals(InformationActivity.class.getName(), fill.getComponent().getClassName());
        // The fill-in button opens InformationActivity with HK101 in its JSON.
        assertTrue(fill.getStringExtra("json").contains("HK101"));
        // the fill-in item handed in: marking it, the last, reports with no knowledge point to study again
        Activity items = start(InformationActivity.class, fill);
        // A counter of "1/1" shows a single fill-in item.
        waitUntil(() -> "1/1".equals(text(items.getWindow().getDecorView(), R.id.ai_number)));
        items.findViewById(R.id.ai_master).performClick();
        idle();
        Intent result = next();
        assertEquals(InformationResultActivity.class.getName(), result.getComponent().getClassName());
        View report0 = start(InformationResultActivity.class, result).getWindow().getDecorView();
        assertEquals(List.of("学习掌握数:1/1", "太棒了恭喜您学习完成"), List.of(text(report0, R.id.air_progress), text(report0, R.id.air_title)));
        // With nothing left to study again, the again button is hidden.
        assertEquals(View.GONE, report0.findViewById(R.id.air_again).getVisibility());

        // the choice questions handed in: their report counts Q1001 right and P1102 left, and shows the card
        PracticeJobsTest.answer((ObjectQuestionActivity) questions, "B");
        TextView nextBtn = questions.findViewById(R.id.aoq_next);
        nextBtn.performClick();
        idle();
        nextBtn.performClick();
        idle();
        shownDialog(R.id.d2b_confirm).findViewById(R.id.d2b_confirm).performClick();
        View report = follow(AnswerReportActivity.class).getWindow().getDecorView();
        // Expected values for two questions with only the first answered: 1, 0 and 1 in the three
        // round texts and a total of 50.
        assertEquals(List.of("1", "0", "1", "50"), List.of(text(report, R.id.report_round_1_text),
                text(report, R.id.report_round_2_text), text(report, R.id.report_round_3_text), text(report, R.id.report_score_total)));
        // Each question-kind label is followed by the number of the question of that kind.
        assertEquals(List.of("单选题", "1", "多选题", "2"), texts(report.findViewById(R.id.report_question_parent)));
        // its buttons need no knowledge point: the analysis of the two, and 法目录
        report.findViewById(R.id.report_analyze_all).performClick();
        // Analyze-all reopens ObjectQuestionActivity with the same questions, so the first
        // question's text appears again.
        Activity analysis = start(ObjectQuestionActivity.class, next());
        waitUntil(() -> String.join("", shown(analysis)).contains("甲将已出卖给乙的房屋"));
        report.findViewById(R.id.report_next).performClick();
        // The report's next button opens KnowledgeLawActivity.
        assertEquals(KnowledgeLawActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void handoutQuizWithoutAKindToastsAndWithoutQuestionsShowsEmpty() {
        logIn(PHONE);
        // H102 holds only a choice question, so the fill-in and true/false buttons have nothing to
        // open.
        SelectQuestionActivity only = quizOf("H102");   // one choice question only
        waitForQuestions(only);
        only.findViewById(R.id.asq_tk).performClick();
        assertEquals("暂无填空", ShadowToast.getTextOfLatestToast());
        only.findViewById(R.id.asq_pd).performClick();
        assertEquals("暂无判断", ShadowToast.getTextOfLatestToast());
        // Both missing kinds only toast; no activity was started.
        assertNull(next());

        SelectQuestionActivity none = quizOf("H104");   // a handout without a quiz
        // A handout without a quiz shows the empty state after its request returns.
        waitUntil(() -> shown(none).contains("暂无习题"));

        // Counts question requests before opening with an empty id, to prove that opening sends
        // none.
        int asked = server.requests("api/doufa/pkStatistics/userToken").size();
        SelectQuestionActivity noId = quizOf("");
        // The empty state is shown at once, without waiting, because no request is made for an
        // empty id.
        assertTrue(shown(noId).contains("暂无习题"));
        assertEquals(asked, server.requests("api/doufa/pkStatistics/userToken").size());
    }

    // ---------------------------------------------------------------- the LAN socket tool
    @Test
    public void socketToolSendsToItsOwnServer() throws Exception {
        int port;
        // Binding port 0 picks a free port; closing the probe frees it for the activity's own
        // server to bind.
        try (ServerSocket probe = new ServerSocket(0)) {
            port = probe.getLocalPort();
        }
        SocketActivity a = Robolectric.buildActivity(SocketActivity.class).setup().get();
        EditText host = a.findViewById(com.example.pktest.R.id.other_host);
        // The host is filled in only when the layout leaves it empty.
        if (host.getText().toString().isEmpty()) host.setText("127.0.0.1");
        TextView message = a.findViewById(com.example.pktest.R.id.message);

        ((EditText) a.findViewById(com.example.pktest.R.id.mine_port)).setText(String.valueOf(port));
        // Starts the activity's own server on that port; waiting for its waiting message makes
        // sure it listens before the client connects.
        a.findViewById(com.example.pktest.R.id.startOwn).performClick();
        waitUntil(() -> message.getText().toString().contains("等待设备的连接"));
        ((EditText) a.findViewById(com.example.pktest.R.id.other_port)).setText(String.valueOf(port));
        a.findViewById(com.example.pktest.R.id.linkOther).performClick();
        // The received-data line appears only after the message has gone out and come back through
        // the server.
        waitUntil(() -> message.getText().toString().contains("收到的数据为：\nhellow,i'm zhazhahui"));
        String all = message.getText().toString();
        // The log also holds the connect target, the success line and the sent text.
        assertTrue(all, all.contains("连接对方主机:" + host.getText() + ":" + port));
        assertTrue(all, all.contains("连接success"));
        assertTrue(all, all.contains("send to Server:hellow,i'm zhazhahui"));
    }

    // ---------------------------------------------------------------- the system messages
    private static RecyclerView messages(Activity a) {
        // Waits until both seeded messages are bound before the caller reads the rows.
        RecyclerView rv = a.findViewById(R.id.ac_rv);
        waitUntil(() -> rv.getChildCount() == 2);
        return rv;
    }

    @Test
    public void systemMessagesListedAndOneOpenedIsRead() {
        logIn(PHONE);
        Activity a = start(SystemMessageActivity.class, intent(SystemMessageActivity.class));
        RecyclerView rv = messages(a);
        // The list request carried type "1".
        assertEquals("1", server.last("api/sys/systemmessage/anon/list").str("type"));
        assertEquals("欢迎使用法考AI学习班", text(rv.getChildAt(0), R.id.item_title));
        assertEquals("卷一卷二测试上线", text(rv.getChildAt(1), R.id.item_title));
        assertEquals("客观题整卷测试", text(rv.getChildAt(1), R.id.item_info));
        assertTrue(shown(a).contains("我的消息"));
        // The first message has no details, so its detail button is hidden.
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.tv_detail).getVisibility());   // no details
        // The second message starts with its unread marker shown.
        assertEquals(View.VISIBLE, rv.getChildAt(1).findViewById(R.id.item_read).getVisibility());

        rv.getChildAt(1).findViewById(R.id.tv_detail).performClick();
        // peekNextStartedActivity waits without taking the intent off the queue; next() then takes
        // it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent web = next();
        assertEquals(JsWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://app.example/site/pk/message.html?id=S2", web.getStringExtra(JsWebViewActivity.URL));
        // The server marks S2 read; idle() lets the list refresh before the markers are checked.
        waitUntil(() -> server.world().user(PHONE).readMessages.contains("S2"));
        idle();
        // Only the opened message loses its unread marker; the first one still shows it.
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.item_read).getVisibility());
        assertEquals(View.VISIBLE, rv.getChildAt(0).findViewById(R.id.item_read).getVisibility());
    }

    @Test
    public void systemMessagesReadAllAndOpenedByIdOnStart() {
        logIn(PHONE);
        Activity a = start(SystemMessageActivity.class, intent(SystemMessageActivity.class));
        RecyclerView rv = messages(a);
        // The right title button marks every message read; the toast confirms it before the
        // markers are checked.
        a.findViewById(R.id.rightTv).performClick();
        waitUntil(() -> "全部消息已标记为已读".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, rv.getChildAt(0).findViewById(R.id.item_read).getVisibility());
        assertEquals(View.GONE, rv.getChildAt(1).findViewById(R.id.item_read).getVisibility());
        // The server recorded both S1 and S2 as read.
        assertTrue(server.world().user(PHONE).readMessages.containsAll(List.of("S1", "S2")));

        // started for one message (as a notification would): its details open at once
        start(SystemMessageActivity.class, intent(SystemMessageActivity.class)
                .putExtras(SystemMessageActivity.Companion.getBundleOpenMsg("S2")));
        // Started with getBundleOpenMsg("S2"), the screen fetches that message and opens its
        // details without a tap.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals("http://app.example/site/pk/message.html?id=S2", next().getStringExtra(JsWebViewActivity.URL));
        // The message was fetched by its id through the get request.
        assertEquals("S2", server.last("api/sys/systemmessage/anon/get").str("messageId"));
    }
}
