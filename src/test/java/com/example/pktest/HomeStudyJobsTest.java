/*
 * Robolectric tests that drive the app's home screen, update dialog, survey, study screen,
 * legal-provision page, memorising flow and mentoring entry against the server held by AppTest,
 * asserting on view texts, started intents, open dialogs and the requests the server recorded. A
 * test usually seeds a World.User and logs in through student(), starts MainActivity and waits for
 * the lesson, then taps views and follows each started intent by building the target activity from
 * it, since Robolectric does not start it on its own. Views that may be rebuilt are looked up
 * again inside waitUntil instead of being held. A change made to World after a screen is up only
 * shows after a fresh startMain or a pause and resume. Reflection reads private lists of the
 * countdown and banner views.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.ArticleDetailsActivity;
import com.example.pklibrary.activity.InformationActivity;
import com.example.pklibrary.activity.InformationResultActivity;
import com.example.pklibrary.activity.JsWebViewActivity;
import com.example.pklibrary.activity.LegalProvisionActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.ProductActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.bean.LoginEvent;
import com.example.pklibrary.fragment.JsWebViewFragment;
import com.example.standin.World;
import java.lang.reflect.Method;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home dashboard, update check, survey, study, provisions, memorising, mentoring. */
public class HomeStudyJobsTest extends AppTest {
    /**
     * The same number is used later to look this user up again in World, so every test that logs
     * in shares it.
     */
    private static final String PHONE = "13800001111";

    /** A user with the 2026 template who finished the first point, logged in; membership as given. */
    private static World.User student(String permissions) {
        // The template, permissions and finished point are all set before logIn, so the session
        // starts with them in place.
        World.User u = server.world().addUser(PHONE);
        u.templateId = "T2026";
        u.permissions = permissions;
        // With the first point finished, the current point becomes the next one, "公序良俗原则", which
        // homeWithLesson waits for and which the home screen counts as 1/11.
        u.finished.add("MF0101");
        logIn(PHONE);
        return u;
    }

    /**
     * Needs a logged-in user from student(); when nobody is logged in, the section name never
     * shows this lesson, and the tip asks the user to log in instead.
     */
    private static MainActivity homeWithLesson() {
        MainActivity main = startMain();
        waitUntil(() -> text(main, R.id.fh_section_name).contains("公序良俗原则"));
        return main;
    }

    /**
     * Gives "" for a missing view, so waitUntil conditions can poll before the layout exists
     * without a NullPointerException.
     */
    private static String text(Activity a, int id) {
        TextView t = a.findViewById(id);
        return t == null ? "" : t.getText().toString();
    }

    /**
     * isShown is true only if the view and all its ancestors are visible, so a child of a hidden
     * parent counts as not shown; an absent view also gives false.
     */
    private static boolean shown(Activity a, int id) {
        View v = a.findViewById(id);
        return v != null && v.isShown();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each intent is seen once; the
     * application's queue is checked second because a start may go through the application
     * context.
     */
    private static Intent started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return i;
    }

    private static Intent startedOf(Activity a, Class<?> cls) {
        // Drains the queues until an intent for cls turns up, and drops every intent before it.
        // For example, with [Login, Study] queued and StudyActivity asked for, Login is discarded
        // and Study is returned. When nothing matches, the result is null and both queues are left
        // empty.
        for (Intent i; (i = started(a)) != null; )
            if (i.getComponent() != null && i.getComponent().getClassName().equals(cls.getName())) return i;
        return null;
    }

    private static Dialog dialogWith(int id) {
        // Works on a copy of the shown dialogs and walks from newest to oldest. It returns the
        // most recent dialog that is still showing and holds the id, so an earlier dismissed
        // dialog with the same layout is skipped.
        List<Dialog> ds = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int k = ds.size() - 1; k >= 0; k--)
            if (ds.get(k).isShowing() && ds.get(k).findViewById(id) != null) return ds.get(k);
        return null;
    }

    /**
     * getChildCount counts only the child views laid out now, not the adapter's items, so an item
     * scrolled out of view is missing from the names.
     */
    static List<String> gridNames(RecyclerView rv) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) out.addAll(texts(rv.getChildAt(i)));
        return out;
    }

    /** The home page's grid once it lists `name`, looked up afresh: each home answer puts up a new page. */
    static RecyclerView gridWith(Activity main, String name) {
        waitUntil(() -> gridNames(main.findViewById(R.id.recycler_data)).contains(name));
        return main.findViewById(R.id.recycler_data);
    }

    static void clickGrid(RecyclerView rv, String name) {
        // The first laid-out child whose texts contain name is clicked, and the looper is idled so
        // the click's work runs before the caller checks its result.
        for (int i = 0; i < rv.getChildCount(); i++)
            if (texts(rv.getChildAt(i)).contains(name)) {
                rv.getChildAt(i).performClick();
                idle();
                return;
            }
        // Reached only when no laid-out child holds name; the message lists what the grid does
        // show.
        throw new AssertionError(name + " not in " + gridNames(rv));
    }

    // ---------------------------------------------------------------- the home dashboard
    @Test
    public void homeLoggedInShowsCountdownsProgressTipsGridAndUnreadDot() throws Exception {
        // "1" grants the member rights that studyNextPointIsAMembersRightWhenNotFree lacks with
        // "".
        student("1");
        MainActivity main = homeWithLesson();
        assertEquals("初级:公序良俗原则", text(main, R.id.fh_section_name));
        // One finished point out of the eleven points of template T2026; the T2025 template has
        // eight points (see homeTipOfLastYearsTemplateSwitchesKeepingTheRecords).
        assertEquals("1/11", text(main, R.id.fh_count_section_num));
        assertEquals("1天", text(main, R.id.fh_count_day_num));
        waitUntil(() -> text(main, R.id.fh_home_tips).startsWith("当前模板已完成1/11个知识点"));
        assertTrue(shown(main, R.id.fm_sys_read));   // unread messages of the stand-in
        RecyclerView grid = gridWith(main, "配套讲义");
        List<String> names = gridNames(grid);
        assertTrue(names.toString(), names.containsAll(List.of("配套讲义", "选择题", "盲点记忆", "相关法条", "学习群")));
        assertFalse("no video for this point", names.contains("名师课堂"));
        // the countdowns: objective then subjective, the days the stand-in counted
        Object cd = main.findViewById(R.id.fm_countdown);
        // getDeclaredField sees only fields declared on the view's own runtime class, not its
        // superclasses, so this breaks if infoList is renamed or moved up the hierarchy.
        java.lang.reflect.Field f = cd.getClass().getDeclaredField("infoList");
        f.setAccessible(true);
        List<?> info = (List<?>) f.get(cd);
        assertEquals(2, info.size());
        // Computed the same way the screen is expected to count. On the day itself nextDay gives
        // today and the count is 0; a day later it rolls to next year.
        String days = String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(LocalDate.now(), nextDay("09-12")));
        assertEquals("客观倒计时", call(info.get(0), "getTip"));
        assertEquals(days, call(info.get(0), "getNum"));
        assertEquals("主观倒计时", call(info.get(1), "getTip"));
        // the subjects list with the user's progress
        RecyclerView laws = main.findViewById(R.id.akl_rv);
        // Compares the adapter's item count, not its laid-out children, so rows that are off
        // screen still count.
        assertEquals(3, laws.getAdapter().getItemCount());
    }

    /**
     * md must be "MM-dd" with two digits each, or LocalDate.parse throws; a day already past this
     * year is moved a year on, while today stays as it is.
     */
    private static LocalDate nextDay(String md) {
        LocalDate d = LocalDate.parse(LocalDate.now().getYear() + "-" + md);
        return d.isBefore(LocalDate.now()) ? d.plusYears(1) : d;
    }

    /**
     * getMethod finds only public methods, inherited ones included, and takes no arguments;
     * failures of lookup or invoke propagate, hence throws Exception.
     */
    private static Object call(Object o, String m) throws Exception {
        Method x = o.getClass().getMethod(m);
        return x.invoke(o);
    }

    @Test
    public void homeLoggedOutAsksToLogInAndTheTipOpensLogin() {
        // No student() here, so nobody is logged in.
        MainActivity main = startMain();
        waitUntil(() -> text(main, R.id.fh_home_tips).equals("请登录后开始学习"));
        assertFalse(shown(main, R.id.fm_sys_read));
        main.findViewById(R.id.fh_home_tips).performClick();
        idle();
        assertNotNull(startedOf(main, LoginActivity.class));
    }

    @Test
    public void homeTipsOfAnExpiredCourseLeadToRenewalAndNoTemplateToTemplates() {
        World.User u = student("1");
        // A course valid until yesterday counts as expired.
        u.validDate = LocalDate.now().minusDays(1).toString();
        MainActivity main = homeWithLesson();
        waitUntil(() -> text(main, R.id.fh_home_tips).equals("您购买的课程已过期，为了不影响您的学习，请尽快续费~"));
        waitUntil(() -> !server.requests("api/doufa/userTemplate/expireClick").isEmpty());
        main.findViewById(R.id.fh_home_tips).performClick();
        idle();
        // d2b_confirm is shared by several confirm dialogs in these tests (renewal, template
        // switch, shop), so the content text is asserted to tell them apart.
        Dialog d = dialogWith(R.id.d2b_confirm);
        assertEquals("确定续费您购买的课程吗?", ((TextView) d.findViewById(R.id.d2b_content)).getText().toString());
        d.findViewById(R.id.d2b_confirm).performClick();
        idle();
        Intent shop = startedOf(main, ProductActivity.class);
        assertNotNull(shop);
        assertTrue(shop.getExtras().toString().contains("1"));   // the member product of carousel roleType 1

        // a course ending within the week: -2 with its date
        String soon = LocalDate.now().plusDays(3).toString();
        // A fresh MainActivity is started so the home data is fetched again with the new date,
        // three days away, which falls within the week.
        server.world().user(PHONE).validDate = soon;
        MainActivity again = startMain();
        waitUntil(() -> text(again, R.id.fh_home_tips).equals("您购买的课程截止到" + soon + "过期，为了不影响您的学习，请尽快续费~"));

        // no template chosen: the tip leads to the template list
        server.world().user(PHONE).validDate = "";
        // With no template at all, the tip changes and its tap leads to the template list instead
        // of the shop.
        server.world().user(PHONE).templateId = null;
        MainActivity third = startMain();
        waitUntil(() -> text(third, R.id.fh_home_tips).equals("请选择模板，选择模板后才能生成对应的知识点练习~"));
        third.findViewById(R.id.fh_home_tips).performClick();
        idle();
        assertNotNull(startedOf(third, TemplateListActivity.class));
    }

    /** Last year's template: the tip's dialog moves to this year's, and 保留记录 keeps the finished points. */
    @Test
    public void homeTipOfLastYearsTemplateSwitchesKeepingTheRecords() {
        World.User u = student("1");
        u.templateId = "T2025";
        MainActivity main = startMain();
        // Also waits for the grid data, so the snapshot taken next is the old page's list; that
        // list's identity is compared again at the end of the test.
        waitUntil(() -> text(main, R.id.fh_count_section_num).equals("1/8") && !gridData(main).isEmpty());
        List<?> grid = gridData(main);
        // the tip leads to the dialog once the answer of newTempV2 is in
        waitUntil(() -> {
            main.findViewById(R.id.fh_home_tips).performClick();
            idle();
            return dialogWith(R.id.d2b_confirm) != null;
        });
        Dialog d = dialogWith(R.id.d2b_confirm);
        assertEquals("已上线本年度最新知识点，为了不影响您的学习，请切换到最新知识点", ((TextView) d.findViewById(R.id.d2b_content)).getText().toString());
        d.findViewById(R.id.d2b_confirm).performClick();
        idle();
        pick("保留记录");
        waitUntil(() -> text(main, R.id.fh_count_section_num).equals("1/11"));
        assertEquals("T2026", u.templateId);
        // Type "2" is what the keep-records choice sends to deleteAllTemplate; the finished point
        // is then checked to have survived the switch.
        assertEquals("2", server.last("api/doufa/userTemplate/deleteAllTemplate").str("type"));
        assertTrue(u.finished.contains("MF0101"));
        // the reload's last answers are taken in here, its user info (then the third device id is sent) and its
        // grid, in the new home page: taken in by the next test, they would carry this test's stored login into it
        waitUntil(() -> server.requests("api/sys/pk/login/sendDownlineMessage").size() == 3 && gridData(main) != grid && !gridData(main).isEmpty());
    }

    /**
     * The cast assumes the grid's adapter is a BaseQuickAdapter; getData gives its list, and the
     * list's identity changes when a new page's adapter comes in.
     */
    private static List<?> gridData(MainActivity main) {
        return ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((RecyclerView) main.findViewById(R.id.recycler_data)).getAdapter()).getData();
    }

    @Test
    public void homeNewsAndCarouselOpenTheirPages() {
        // Nobody is logged in here, yet the news and the carousel still load.
        MainActivity main = startMain();
        // looked up each time: the home page is built anew for each answer of the server
        waitUntil(() -> ((RecyclerView) main.findViewById(R.id.fh_news_rv)).getChildCount() == 2);
        RecyclerView news = main.findViewById(R.id.fh_news_rv);
        // The second news item opens ArticleDetailsActivity with id N2 among its extras.
        news.getChildAt(1).performClick();
        Intent article = startedOf(main, ArticleDetailsActivity.class);
        assertNotNull(article);
        assertTrue(article.getExtras().toString().contains("N2"));

        // the carousel: a product page (NBTZ), an outside page (WBTZ), a mini-program (XCXTZ)
        List<View> pages = bannerPages(main);
        assertEquals(6, pages.size());   // four items and the two copies of the loop
        // Each tap is idled before its intent is looked for, because the start is posted rather
        // than made at once.
        pages.get(1).performClick();
        idle();
        assertTrue(startedOf(main, JsWebViewActivity.class).getExtras().toString().contains("pk_detail.html?id=1"));
        pages.get(3).performClick();
        idle();
        assertTrue(startedOf(main, JsWebViewActivity.class).getExtras().toString().contains("pk_xuzhi.html"));
        // the server's "请先登录" to a request of the logged-out start may come in at any time, so the
        // toasts are looked at from the tap on, not just the latest
        ShadowToast.reset();
        pages.get(4).performClick();
        idle();
        // Robolectric has no WeChat installed, so the mini-program item falls back to the
        // not-installed toast.
        assertTrue(ShadowToast.showedToast("您还未安装微信客户端"));
    }

    @SuppressWarnings("unchecked")
    private static List<View> bannerPages(MainActivity main) {
        View banner = main.findViewById(R.id.fh_banner);
        waitUntil(() -> {
            try {
                java.lang.reflect.Field f = banner.getClass().getDeclaredField("pageViews");
                f.setAccessible(true);
                return ((List<View>) f.get(banner)).size() > 0;
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        });
        try {
            java.lang.reflect.Field f = banner.getClass().getDeclaredField("pageViews");
            f.setAccessible(true);
            return (List<View>) f.get(banner);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- the update check
    @Test
    public void updateCheckShowsTheDialogOnlyForANewerVersion() {
        MainActivity main = startMain();
        waitUntil(() -> !server.requests("api/sys/appinfo/anon/check/version/update").isEmpty());
        idle();
        // With the World's default latest version the app counts as up to date, so no update
        // dialog appears.
        assertNull("up to date: no dialog", dialogWith(R.id.to_download_tv));

        // Version sort 2 makes the server report a newer version, and the optional dialog appears
        // on the next start.
        server.world().latestVersionSort = 2;
        MainActivity second = startMain();
        waitUntil(() -> dialogWith(R.id.to_download_tv) != null);
        Dialog d = dialogWith(R.id.to_download_tv);
        assertTrue(texts(d.getWindow().getDecorView()).containsAll(List.of("发现新版本", "立即升级")));
        assertEquals(View.VISIBLE, d.findViewById(R.id.put).getVisibility());   // optional (code 3): can be closed
        assertEquals("1. 新增主观题章节学习\n2. 修复已知问题", ((TextView) d.findViewById(R.id.toast)).getText().toString());
        // The write permission is granted before the tap, so the download button's permission
        // check passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        d.findViewById(R.id.to_download_tv).performClick();
        // idleFor advances the main looper's clock by 300 ms, so messages posted with a delay up
        // to that long run as well.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        Intent market = started(second);
        assertNotNull(market);
        // The optional path opens the store page for the package and closes its dialog.
        assertEquals("market://details?id=com.example.pktest", String.valueOf(market.getData()));
        assertFalse(d.isShowing());

        // Forced update; the wait skips d, which is already dismissed, and takes the new dialog.
        server.world().forcedUpdate = true;
        startMain();
        waitUntil(() -> {
            Dialog x = dialogWith(R.id.to_download_tv);
            return x != null && x != d;
        });
        Dialog forced = dialogWith(R.id.to_download_tv);
        assertEquals(View.GONE, forced.findViewById(R.id.put).getVisibility());   // forced (code 2): no close
        forced.findViewById(R.id.to_download_tv).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        // A forced dialog stays open after the tap and shows its downloading text on the button.
        assertTrue(forced.isShowing());
        assertEquals("正在下载...", ((TextView) forced.findViewById(R.id.to_download_tv)).getText().toString());
    }

    // ---------------------------------------------------------------- the survey
    @Test
    public void surveyOpensOnLoginAndSendsTheChosenYear() {
        server.world().surveyOpen = true;
        MainActivity main = startMain();
        logIn(PHONE);
        // The login event is posted by hand on the default EventBus, the signal the home page
        // reacts to by opening the survey.
        EventBus.getDefault().post(new LoginEvent(true));
        // peekNextStartedActivity does not remove the intent, so startedOf can still find it
        // afterwards.
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent survey = startedOf(main, JsWebViewActivity.class);
        assertTrue(survey.getExtras().toString().contains("site/pk/survey.html"));
        JsWebViewActivity page = Robolectric.buildActivity(JsWebViewActivity.class, survey).setup().get();
        // Calls the page's JavaScript interface directly, as the survey page's script would, with
        // the chosen year.
        bridge(page).setYear("2027");
        waitUntil(() -> !server.requests("api/doufa/pkUserYear/survey").isEmpty());
        assertEquals("2027", server.world().user(PHONE).surveyAnswer);
    }

    /**
     * Creates a new JavaScriptInterface bound to the first JsWebViewFragment in the activity; it
     * fails the test if there is none.
     */
    private static JsWebViewFragment.JavaScriptInterface bridge(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof JsWebViewFragment) return ((JsWebViewFragment) f).new JavaScriptInterface();
        throw new AssertionError("no JsWebViewFragment");
    }

    // ---------------------------------------------------------------- study a point
    private static StudyActivity study(MainActivity main) {
        // Study opens the current point, MF0102, so the screen is built from the home page's
        // intent and waited on until that point's name shows.
        main.findViewById(R.id.fh_section_study).performClick();
        Intent i = startedOf(main, StudyActivity.class);
        assertNotNull(i);
        StudyActivity s = Robolectric.buildActivity(StudyActivity.class, i).setup().get();
        waitUntil(() -> text(s, R.id.as_section_name).equals("公序良俗原则"));
        return s;
    }

    @Test
    public void studyShowsTheGridLocksAndTheYearFilter() {
        student("1");
        StudyActivity s = study(homeWithLesson());
        RecyclerView grid = s.findViewById(R.id.recycler_item);
        waitUntil(() -> grid.getChildCount() > 0);
        assertTrue(gridNames(grid).toString(), gridNames(grid).containsAll(List.of("配套讲义", "盲点记忆", "选择题", "相关法条")));
        // the point is open, not done: its test opens, the next point waits
        assertTrue(shown(s, R.id.as_test_tv));
        s.findViewById(R.id.as_next).performClick();
        // The current point is not finished yet, so the next one stays closed.
        assertEquals("请先完成本节", ShadowToast.getTextOfLatestToast());
        // the year filter of its past exams
        assertEquals(List.of("2019", "共有1题"), filterFirstYear(s));
        // The chosen year is stored under a key made of the user id, the law id MF and the point
        // id MF0102.
        String uid = com.example.pklibrary.utils.SharePreferencesUtil.INSTANCE.getUserId(s);
        assertEquals("2019", com.example.pklibrary.utils.SharePreferencesUtil.INSTANCE
                .getPreferences("user_screen_zhishi_" + uid + "_MF_MF0102", "", s));
        // the past-exam years: the note and the chart
        waitUntil(() -> text(s, R.id.as_section_tips).equals("说明：2019年出现1次"));
        s.findViewById(R.id.as_section_chart).performClick();
        Intent chart = startedOf(s, com.example.pklibrary.activity.ChartActivity.class);
        assertNotNull(chart);
        Activity c = Robolectric.buildActivity(com.example.pklibrary.activity.ChartActivity.class, chart).setup().get();
        assertEquals("知识点（公序良俗原则）历年出现次数表", text(c, R.id.ac_title));
    }

    /** Opens the year filter of the point's past exams, picks its first year and confirms; gives that row. */
    private static List<String> filterFirstYear(StudyActivity s) {
        // Waits for the year request, then taps repeatedly until a DialogFragment is in the
        // fragment manager. A one-element array holds the find because a lambda can capture only
        // effectively final locals. The first row's texts are read before that row is tapped and
        // confirmed.
        waitUntil(() -> !server.requests("api/doufa/userTemplate/knowYear/v2").isEmpty());
        idle();
        assertTrue(shown(s, R.id.rightImg));
        // the button opens the dialog once the filter's answer is in
        androidx.fragment.app.DialogFragment[] shownYears = {null};
        waitUntil(() -> {
            s.findViewById(R.id.rightImg).performClick();
            idle();
            for (Fragment f : s.getSupportFragmentManager().getFragments())
                if (f instanceof androidx.fragment.app.DialogFragment) shownYears[0] = (androidx.fragment.app.DialogFragment) f;
            return shownYears[0] != null;
        });
        androidx.fragment.app.DialogFragment years = shownYears[0];
        RecyclerView yl = years.getDialog().findViewById(R.id.recycler);
        List<String> row = texts(yl.getChildAt(0));
        yl.getChildAt(0).performClick();
        idle();
        years.getDialog().findViewById(R.id.dialog_confirm).performClick();
        idle();
        return row;
    }

    @Test
    public void studyYearFilterBringsOnlyTheQuestionsOfTheYearsChosen() {
        student("1");
        // Opens MF0101 directly, whose past exams the filter lists with 2020 first.
        StudyActivity s = studyPoint("MF", "MF0101");   // 2020: 2 questions, 2018: 1
        assertEquals(List.of("2020", "共有2题"), filterFirstYear(s));
        s.findViewById(R.id.as_practice_parent).performClick();
        Intent i = startedOf(s, com.example.pklibrary.activity.ObjectQuestionActivity.class);
        Activity q = Robolectric.buildActivity(com.example.pklibrary.activity.ObjectQuestionActivity.class, i).setup().get();
        waitUntil(() -> text(q, R.id.question_size).equals("/2"));
        // The practice list request carries the chosen year as ztYear, and the question screen
        // shows only that year's two questions.
        assertEquals("2020", server.last("api/doufa/unlock/qt/list").str("ztYear"));
    }

    /**
     * Builds the study intent from the activity's own bundle helper, bypassing the home page;
     * level "2" and list type "1" are fixed for every call. The wait accepts any name, since the
     * point differs from call to call.
     */
    private static StudyActivity studyPoint(String lawId, String zhishiId) {
        com.example.pklibrary.bean.HomeBean.CurrentLearn l = new com.example.pklibrary.bean.HomeBean.CurrentLearn();
        l.setLawId(lawId);
        l.setZhishiId(zhishiId);
        l.setLevelId("2");
        l.setListType("1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), StudyActivity.class)
                .putExtras(StudyActivity.Companion.getBundle(l));
        StudyActivity s = Robolectric.buildActivity(StudyActivity.class, i).setup().get();
        waitUntil(() -> !text(s, R.id.as_section_name).isEmpty());
        return s;
    }

    @Test
    public void studyLockStatesOfLockedAndFinishedPoints() {
        student("1");
        // MF0202 comes after the unfinished MF0201, so its grid is hidden, the study icon shows,
        // and both test and practice taps give the not-unlocked toast.
        StudyActivity locked = studyPoint("MF", "MF0202");   // MF0201 not finished: locked
        assertEquals("无效的民事法律行为", text(locked, R.id.as_section_name));
        assertTrue(shown(locked, R.id.as_study_iv));
        assertFalse(shown(locked, R.id.recycler_item));
        locked.findViewById(R.id.as_test_parent).performClick();
        assertEquals("尚未解锁", ShadowToast.getTextOfLatestToast());
        locked.findViewById(R.id.as_practice_parent).performClick();
        assertEquals("尚未解锁", ShadowToast.getTextOfLatestToast());

        StudyActivity done = studyPoint("MF", "MF0101");
        assertEquals("诚实信用原则", text(done, R.id.as_section_name));
        done.findViewById(R.id.as_test_parent).performClick();
        assertEquals("已完成", ShadowToast.getTextOfLatestToast());
        // MF0101 is finished and MF0102 is free, so next moves on without a membership.
        done.findViewById(R.id.as_next).performClick();   // done, next (MF0102) free: goes on
        waitUntil(() -> text(done, R.id.as_section_name).equals("公序良俗原则"));
    }

    @Test
    public void studyReportListShowsTheTestRecordsOfThePoint() {
        World.User u = student("1");
        for (String d : new String[]{"2026-12-01 09:30:00", "2026-12-02 20:15:00"}) {
            java.util.Map<String, String> r = new java.util.LinkedHashMap<>();
            // Characters 8–9 of each timestamp are the day of the month, giving the ids R01 and
            // R02.
            r.put("id", "R" + d.substring(8, 10));
            r.put("type", "1");
            r.put("zhshiId", "MF0102");
            r.put("createDate", d);
            u.qtRecords.add(r);
        }
        StudyActivity s = study(homeWithLesson());
        s.findViewById(R.id.as_section_report).performClick();
        Intent i = startedOf(s, com.example.pklibrary.activity.ReportListActivity.class);
        Activity list = Robolectric.buildActivity(com.example.pklibrary.activity.ReportListActivity.class, i).setup().get();
        waitUntil(() -> texts(list.getWindow().getDecorView()).contains("2026-12-02 20:15"));
        List<String> t = texts(list.getWindow().getDecorView());
        // The list shows times to the minute, with the newer record first.
        assertTrue(t.toString(), t.indexOf("2026-12-02 20:15") < t.indexOf("2026-12-01 09:30"));
        assertTrue(t.contains("测试报告"));
    }

    @Test
    public void studyNextPointIsAMembersRightWhenNotFree() {
        // Empty permissions mean no membership.
        World.User u = student("");
        org.robolectric.android.controller.ActivityController<StudyActivity> sc =
                Robolectric.buildActivity(StudyActivity.class, studyIntent(homeWithLesson())).setup();
        StudyActivity s = sc.get();   // 公序良俗原则 (MF0102); next: 意思表示, not free
        waitUntil(() -> text(s, R.id.as_section_name).equals("公序良俗原则"));
        // The World change alone is not seen by the open screen; the first tap still refuses, and
        // only the pause and resume reload the point as finished.
        u.finished.add("MF0102");                    // the user finishes it; the screen reloads
        s.findViewById(R.id.as_next).performClick();
        assertEquals("请先完成本节", ShadowToast.getTextOfLatestToast());
        sc.pause().resume();
        waitUntil(() -> shown(s, R.id.as_test_iv));   // the reloaded point shows as done
        s.findViewById(R.id.as_next).performClick();
        idle();
        assertNotNull("shop dialog without a membership", dialogWith(R.id.d2b_confirm));
        // The shop dialog opens instead of moving on, and the point stays the same.
        assertEquals("公序良俗原则", text(s, R.id.as_section_name));

        u.permissions = "1";
        // Re-reads the role after the permissions change; the test waits for the second role
        // request and the stored permissions before tapping next.
        com.example.pklibrary.utils.LoginUtils.INSTANCE.checkPermission(s);
        waitUntil(() -> server.requests("api/doufa/role/get").size() >= 2);
        waitUntil(() -> !com.example.pklibrary.utils.SharePreferencesUtil.INSTANCE.getUserPermissions(s, "").isEmpty());
        s.findViewById(R.id.as_next).performClick();
        waitUntil(() -> text(s, R.id.as_section_name).equals("意思表示"));
    }

    /**
     * Gives just the intent, unlike study(), so the caller can keep the controller for pause and
     * resume.
     */
    private static Intent studyIntent(MainActivity main) {
        main.findViewById(R.id.fh_section_study).performClick();
        return startedOf(main, StudyActivity.class);
    }

    // ---------------------------------------------------------------- legal provisions
    @Test
    public void legalProvisionShowsTheLawsTextOrNoData() {
        student("1");
        StudyActivity s = study(homeWithLesson());
        RecyclerView grid = s.findViewById(R.id.recycler_item);
        waitUntil(() -> grid.getChildCount() > 0);
        clickGrid(grid, "相关法条");
        Intent i = startedOf(s, LegalProvisionActivity.class);
        LegalProvisionActivity page = Robolectric.buildActivity(LegalProvisionActivity.class, i).setup().get();
        waitUntil(() -> text(page, R.id.tv_content).contains("第八条 民事主体从事民事活动，不得违反法律，不得违背公序良俗。"));
        // The clause request names the law of the point, MF.
        assertEquals("MF", server.last("api/doufa/ailawclause/lawclause").str("id"));

        // XZF is given no clauses, so the page shows its no-data view.
        Intent none = new Intent(RuntimeEnvironment.getApplication(), LegalProvisionActivity.class).putExtra("lawId", "XZF");
        LegalProvisionActivity empty = Robolectric.buildActivity(LegalProvisionActivity.class, none).setup().get();
        waitUntil(() -> texts(empty.getWindow().getDecorView()).contains("暂无数据"));
    }

    // ---------------------------------------------------------------- memorise
    @Test
    public void memoriseMarksEachItemAndReportsTheResult() {
        World.User u = student("1");
        // With no finished points, the current point is MF0101, whose two memory items are walked
        // through here.
        u.finished.clear();   // the first point, which has two memory items
        MainActivity main = startMain();
        waitUntil(() -> text(main, R.id.fh_section_name).contains("诚实信用原则"));
        RecyclerView grid = gridWith(main, "盲点记忆");
        clickGrid(grid, "盲点记忆");
        Intent i = startedOf(main, InformationActivity.class);
        InformationActivity mem = Robolectric.buildActivity(InformationActivity.class, i).setup().get();
        waitUntil(() -> text(mem, R.id.ai_number).equals("1/2"));
        waitUntil(() -> texts(mem.getWindow().getDecorView()).toString().contains("秉持诚实，恪守承诺"));
        // One item is marked mastered and the other not, giving 1/2, so completion is sent with
        // passed "0" and the point stays unfinished.
        mem.findViewById(R.id.ai_master).performClick();
        idle();
        waitUntil(() -> text(mem, R.id.ai_number).equals("2/2"));
        mem.findViewById(R.id.ai_un_master).performClick();
        idle();
        Intent r = startedOf(mem, InformationResultActivity.class);
        InformationResultActivity res = Robolectric.buildActivity(InformationResultActivity.class, r).setup().get();
        assertEquals("学习掌握数:1/2", text(res, R.id.air_progress));
        assertEquals("您还未掌握本知识点~", text(res, R.id.air_title));
        // not mastered: the point is not recorded as passed
        waitUntil(() -> server.last("api/doufa/unlock/complete/v2") != null);
        assertEquals("0", server.last("api/doufa/unlock/complete/v2").str("passed"));
        assertFalse(u.finished.contains("MF0101"));
        res.findViewById(R.id.air_again).performClick();
        // Studying again opens StudyKindActivity, and the server records MF0101 as the last point
        // studied.
        assertNotNull(startedOf(res, StudyKindActivity.class));
        assertEquals("MF0101", server.world().user(PHONE).lastStudied);
    }

    // ---------------------------------------------------------------- mentoring
    @Test
    public void mentoringOpensItsWebPageOrTheMiniProgram() {
        student("1");
        MainActivity main = homeWithLesson();
        RecyclerView grid = gridWith(main, "学习群");
        clickGrid(grid, "学习群");
        waitUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent web = startedOf(main, JsWebViewActivity.class);
        assertTrue(web.getExtras().toString().contains("pk_group.html"));

        // The same grid is tapped again without restarting, so the route is taken per tap from the
        // current setting.
        server.world().mentoring = "applet";
        clickGrid(grid, "学习群");
        waitUntil(() -> "您还未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
    }
}
