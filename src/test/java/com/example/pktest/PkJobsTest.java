/*
 * Robolectric tests that drive the PK feature end to end against the scripted server kept by
 * AppTest. openHall builds MainActivity, switches it to the PK tab and finds its
 * JsWebViewFragment, and bridge fetches the JavaScript object that fragment registered as
 * "android", so tests can call it the way the page does. Each bridge call that opens a screen is
 * checked through nextStarted, which removes the intent from Robolectric's queue of started
 * activities. The battle tests build FightingActivity from the intent the hall produced, then use
 * run and runUntil to advance the paused main looper in 200 ms steps, sleeping briefly in real
 * time so the websocket's own threads can deliver. Across the tests, state is shared through
 * server.world(), the login made by logIn, and the toast and dialog shadows that the assertions
 * read.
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
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.CollectQuestionActivity;
import com.example.pklibrary.activity.CollectQuestionListActivity;
import com.example.pklibrary.activity.ErrorQuestionActivity;
import com.example.pklibrary.activity.ErrorQuestionListActivity;
import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.activity.ImageActivity;
import com.example.pklibrary.activity.JsWebViewActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.PkResultActivity;
import com.example.pklibrary.activity.ProductActivity;
import com.example.pklibrary.activity.QuestionActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.fragment.JsWebViewFragment;
import com.example.standin.Received;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The PK hall's bridge, a PK battle over the websocket, PK records, wrong book and collection. */
public class PkJobsTest extends AppTest {
    /**
     * The account each logged-in test adds to the server world and logs in with; the world's PK
     * records and users are keyed by it.
     */
    private static final String PHONE = "13800000001";
    /**
     * The URL the PK tab must load; the image test expects a relative path to resolve against this
     * host and directory, with a doubled slash after the host.
     */
    private static final String HALL = "http://pk.quizapp.example/site/hd/resources/app/pk/pk_index.html";

    // ------------------------------------------------------------------------------ helpers
    private static Intent nextStarted() {
        // Runs the main looper first, so a startActivity posted by a click or a bridge call has
        // happened before the queue is read.
        idle();
        // getNextStartedActivity removes what it returns, so each started intent is seen once, and
        // null means nothing more was started, which the assertNull checks rely on.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Compares by the class name of the intent's component; the null check comes first so a
     * missing start fails with the expected class's name instead of a NullPointerException.
     */
    private static void assertStarted(Class<?> cls, Intent i) {
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    /** MainActivity on its PK tab (logged in): the hall's fragment. */
    private static JsWebViewFragment openHall() {
        // setup() takes the activity through create, start and resume, so its fragment manager
        // already holds the tab fragments.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second menu item switches to the PK tab; idle() lets the fragment transaction commit
        // and the web view load before the search below.
        main.findViewById(R.id.am_menu_2).performClick();
        idle();
        // Skips fragments without a view, so the first JsWebViewFragment that has been created is
        // returned.
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof JsWebViewFragment && f.getView() != null) return (JsWebViewFragment) f;
        // Reached only when no created JsWebViewFragment is attached, which fails the calling
        // test.
        throw new AssertionError("no PK hall fragment");
    }

    /** The bridge "android" the fragment gave its web view, as the page sees it. */
    private static JsWebViewFragment.JavaScriptInterface bridge(JsWebViewFragment hall) {
        // Looks up the web view inside the fragment's own view, so the fragment must already be
        // created.
        WebView web = hall.getView().findViewById(R.id.webView);
        // The shadow returns the object added with addJavascriptInterface under "android"; the
        // cast fails if something of another type was registered there.
        return (JsWebViewFragment.JavaScriptInterface) shadowOf(web).getJavascriptInterface("android");
    }

    /** Lets the fake clock run (timers, animations) while the socket's threads deliver. */
    private static void run(long ms) {
        // Advances in whole 200 ms steps, rounding up: run(300) runs the loop for t = 0 and t =
        // 200, advancing 400 ms of simulated time.
        for (long t = 0; t < ms; t += 200) {
            // idleFor moves the paused main looper's clock forward and runs every task that falls
            // due, such as count-down ticks and delayed closes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            try {
                // Simulated time does not move the socket's background threads; the short real
                // sleep gives them time to post their messages to the main looper.
                Thread.sleep(3);
            } catch (InterruptedException e) {
                // Turns the checked interruption into an unchecked one so the callers need no
                // throws clause.
                throw new RuntimeException(e);
            }
        }
    }

    private static void runUntil(java.util.function.BooleanSupplier c) {
        // The 15 s limit is wall-clock time, not the simulated clock, so a condition that never
        // becomes true fails instead of looping forever.
        long end = System.currentTimeMillis() + 15_000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met");
            // Every failed check also moves simulated time 200 ms, so a battle's count-down keeps
            // running while a test waits on it.
            run(200);
        }
    }

    private static String text(Activity a, int id) {
        // Assumes the id names a TextView; any other view type throws ClassCastException here.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int i) {
        // Measures 480 px wide and at most 4000 px high so the RecyclerView binds its rows;
        // without a layout pass, findViewHolderForAdapterPosition returns null for rows that were
        // never bound.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        // A position outside the laid-out height has no holder and throws a NullPointerException
        // here.
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the option with this letter of the question on the battle screen. */
    private static void answer(FightingActivity a, String letter) {
        // The options of the current question are rows of this RecyclerView, each holding a
        // TextView whose text starts with the letter, for example "B.".
        RecyclerView options = a.findViewById(R.id.fighting_question_group);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            TextView o = row(options, i).findViewById(R.id.option);
            // Matching on the letter followed by a dot keeps "A" from matching any other option
            // whose text merely starts with A.
            if (o.getText().toString().startsWith(letter + ".")) {
                o.performClick();
                return;
            }
        }
        // Reached only when no row carries that letter, which fails the test.
        throw new AssertionError("no option " + letter);
    }

    // ------------------------------------------------------------------------------ the PK hall's bridge
    @Test
    public void pkHallBridgeOpensWhatThePageAsksFor() {
        // The hall's bridge acts on the login, so the user logs in before the PK tab is opened.
        logIn(PHONE);
        JsWebViewFragment hall = openHall();
        WebView web = hall.getView().findViewById(R.id.webView);
        // Confirms that the PK tab loads the hall page itself and not some other page.
        assertEquals(HALL, shadowOf(web).getLastLoadedUrl());
        JsWebViewFragment.JavaScriptInterface android = bridge(hall);
        assertNotNull(android);

        // Code "7" opens the PK records screen, with its title passed as an extra.
        android.postMessage("7");
        Intent i = nextStarted();
        assertStarted(PkResultActivity.class, i);
        assertEquals("PK记录", i.getStringExtra("title"));

        // each further call from a fresh bridge of the same page (the bridge debounces 1 s)
        hall.new JavaScriptInterface().postMessage("1", "MF");
        // Code "1" with a law id starts the battle screen and passes the law on as the "lawId"
        // extra.
        i = nextStarted();
        assertStarted(FightingActivity.class, i);
        assertEquals("MF", i.getStringExtra("lawId"));
        // Codes "2" and "4" open web screens whose URLs end with the page names checked here.
        hall.new JavaScriptInterface().postMessage("2");
        i = nextStarted();
        assertStarted(JsWebViewActivity.class, i);
        assertTrue(i.getStringExtra("url").endsWith("pk_total.html"));
        // Code "3" opens the user screen.
        hall.new JavaScriptInterface().postMessage("3");
        assertStarted(UserActivity.class, nextStarted());
        hall.new JavaScriptInterface().postMessage("4");
        assertTrue(nextStarted().getStringExtra("url").endsWith("pk_newsList.html"));
        // Codes "5" and "6" open the collection and the wrong book, each given its title as an
        // extra.
        hall.new JavaScriptInterface().postMessage("5");
        i = nextStarted();
        assertStarted(CollectQuestionActivity.class, i);
        assertEquals("收藏本", i.getStringExtra("title"));
        hall.new JavaScriptInterface().postMessage("6");
        i = nextStarted();
        assertStarted(ErrorQuestionActivity.class, i);
        assertEquals("错题本", i.getStringExtra("title"));

        // startWebView hands the given absolute URL unchanged to a JsWebViewActivity.
        android.startWebView("http://www.quizapp.example/site/pk/notice.html");
        i = nextStarted();
        assertStarted(JsWebViewActivity.class, i);
        assertEquals("http://www.quizapp.example/site/pk/notice.html", i.getStringExtra("url"));
        // A relative image path is joined to the hall's host and directory and opened in
        // ImageActivity.
        android.getDetailAction("/img/rule.png");
        i = nextStarted();
        assertStarted(ImageActivity.class, i);
        assertEquals("http://pk.quizapp.example//site/hd/resources/app/pk/img/rule.png", i.getStringExtra("imgUrl"));
        // A non-empty product id opens ProductActivity; an empty one only shows a toast.
        android.JumpToTianmao("2");
        assertStarted(ProductActivity.class, nextStarted());
        android.JumpToTianmao("");
        assertEquals("当前商品暂无售卖", ShadowToast.getTextOfLatestToast());
        // Confirms that the empty-id call started nothing after its toast.
        assertNull(nextStarted());
    }

    @Test
    public void pkHallAsksForLoginAndAMembershipAndDebounces() {
        // logged out: the same bridge on the hall page opened in a web screen asks for login
        Intent web = new Intent(RuntimeEnvironment.getApplication(), JsWebViewActivity.class).putExtra("url", HALL);
        // A JsWebViewActivity showing the hall page with nobody logged in, so the same bridge runs
        // outside the main screen.
        JsWebViewActivity page = Robolectric.buildActivity(JsWebViewActivity.class, web).setup().get();
        JsWebViewFragment f = null;
        // Keeps the last JsWebViewFragment found; if none is attached, f stays null and the bridge
        // call below fails.
        for (Fragment x : page.getSupportFragmentManager().getFragments())
            if (x instanceof JsWebViewFragment) f = (JsWebViewFragment) x;
        // Starting a battle while logged out shows the login toast and starts LoginActivity
        // instead of FightingActivity.
        bridge(f).postMessage("1", "MF");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertStarted(LoginActivity.class, nextStarted());
        // close() on the bridge finishes the activity that hosts the fragment.
        f.new JavaScriptInterface().close();
        assertTrue(page.isFinishing());

        logIn(PHONE);
        JsWebViewFragment hall = openHall();
        JsWebViewFragment.JavaScriptInterface android = bridge(hall);
        android.postMessage("1", "XF");                  // a law other than MF needs a membership
        // A membership is required for XF, so nothing starts and a dialog is shown instead.
        assertNull(nextStarted());
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        android.postMessage("1", "MF");                  // within 1 s of the last call: dropped
        assertNull(nextStarted());
        // A fresh bridge escapes the debounce; an empty law id yields the page-error toast and no
        // start.
        hall.new JavaScriptInterface().postMessage("1", "");
        assertEquals("页面错误，请稍候再来", ShadowToast.getTextOfLatestToast());

        // a link the page follows stays in it on the hall's host; on another host it opens in the
        // browser, out of the bridge's reach
        WebView hallView = hall.getView().findViewById(R.id.webView);
        // The client is taken from the shadow and called directly with requests built by link, as
        // the web view would call it.
        android.webkit.WebViewClient client = shadowOf(hallView).getWebViewClient();
        String rule = "http://pk.quizapp.example/site/hd/resources/app/pk/pk_rule.html";
        // Both calls return true, so the web view never loads the link itself; a link on the
        // hall's host is loaded into the same web view instead.
        assertTrue(client.shouldOverrideUrlLoading(hallView, link(rule)));
        assertEquals(rule, shadowOf(hallView).getLastLoadedUrl());
        // A link to another host leaves the last loaded URL unchanged and starts an ACTION_VIEW
        // intent carrying that URL.
        assertTrue(client.shouldOverrideUrlLoading(hallView, link("http://ads.example/win.html")));
        assertEquals(rule, shadowOf(hallView).getLastLoadedUrl());
        Intent out = nextStarted();
        assertEquals(Intent.ACTION_VIEW, out.getAction());
        assertEquals("http://ads.example/win.html", out.getDataString());
    }

    /** A link the page follows, as the web view hands it to its client. */
    private static android.webkit.WebResourceRequest link(String url) {
        // A top-frame GET request made by a user gesture, not a redirect, with no headers; only
        // the URL differs between the calls.
        return new android.webkit.WebResourceRequest() {
            public android.net.Uri getUrl() { return android.net.Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public java.util.Map<String, String> getRequestHeaders() { return java.util.Map.of(); }
        };
    }

    // ------------------------------------------------------------------------------ a PK battle over the websocket
    /** The battle screen the hall starts for this law (logged in). */
    private static ActivityController<FightingActivity> battleFromHall(String lawId) {
        // The caller must be logged in; this opens the hall, asks it for a battle on this law, and
        // reads the intent it starts.
        JsWebViewFragment hall = openHall();
        bridge(hall).postMessage("1", lawId);
        Intent i = nextStarted();
        assertStarted(FightingActivity.class, i);
        // Builds the battle screen from exactly the intent the hall started, so it receives the
        // extras the hall set; the controller is returned so callers can drive it further.
        return Robolectric.buildActivity(FightingActivity.class, i).setup();
    }

    /** Waits for question n (1-based) on the battle screen and for its count-down to show. */
    private static int waitQuestion(FightingActivity a, int n) {
        // The content reads like "[单选题]\n1:…", so "\n" + n + ":" marks question n; the timer must
        // show a value and this side's right-or-wrong mark must be hidden, so the previous
        // question's result is not still on screen.
        runUntil(() -> text(a, R.id.fighting_question_content).contains("\n" + n + ":")
                && !text(a, R.id.fighting_time).isEmpty() && a.findViewById(R.id.isRight_user).getVisibility() != View.VISIBLE);
        // Returns the seconds left on the timer, which the caller uses to compute the expected
        // score.
        return Integer.parseInt(text(a, R.id.fighting_time));
    }

    @Test
    public void pkBattleAgainstAWaitingPlayer() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        // another player waits on 民法 (MF) and answers B, A, A: right, wrong, right (3 s each)
        server.world().pk.addWaiting("13900000002", "MF", "B", "A", "A");
        FightingActivity a = battleFromHall("MF").get();
        // The question area appears only after a match is made over the socket.
        runUntil(() -> a.findViewById(R.id.fighting_question_root).isShown());
        // The app requests a user token before it opens the socket.
        Received token = server.last("api/doufa/pkStatistics/userToken");
        assertNotNull(token);
        // findFirst().get() throws if no socket request arrived; the pattern requires the law id
        // and an "Android+" suffix in the path.
        String ws = server.requests().stream().filter(r -> r.path.startsWith("api/socket/")).findFirst().get().path;
        assertTrue(ws, ws.matches("api/socket/anon/websocket/pk\\w+/MF/Android\\+.+"));
        // Both players' display names come from the match.
        assertEquals("用户0001", text(a, R.id.userName));
        assertEquals("用户0002", text(a, R.id.otherName));

        int t1 = waitQuestion(a, 1);
        assertTrue(text(a, R.id.fighting_question_content).startsWith("[单选题]\n1:甲将已出卖给乙的房屋"));
        answer(a, "B");                                  // right: 50 / 10 * secondsLeft + 50
        // Integer arithmetic: with 7 s left, 50 / 10 * 7 + 50 = 85, the same score the other
        // player earns by answering in 3 s, which the next wait checks.
        int mine = 50 / 10 * t1 + 50;
        // Waits until the other player's first right answer appears, so both scores for question 1
        // are final.
        runUntil(() -> text(a, R.id.fighting_score_other).equals("85"));
        assertEquals(String.valueOf(mine), text(a, R.id.fighting_score_user));
        // Question 2's timer value is not needed, since a wrong answer scores nothing.
        waitQuestion(a, 2);
        answer(a, "A");                                  // wrong: no score
        int t3 = waitQuestion(a, 3);
        answer(a, "A");
        // The third right answer adds 5 * t3 + 50 to this side's running total.
        mine += 50 / 10 * t3 + 50;
        runUntil(() -> a.findViewById(R.id.fighting_result_root).isShown());
        assertEquals(String.valueOf(mine), text(a, R.id.fighting_score_user));
        // The other player's total is 85 + 0 + 85 = 170.
        assertEquals("170", text(a, R.id.fighting_score_other));
        // The result text shown here is the win message.
        assertEquals("你真棒，本次pk中您战胜对手，继续保持呦！", text(a, R.id.fighting_result_text));

        // the end message: the winner is this side, with its three answers; the heartbeat ran
        List<String> sent = server.world().pk.socketMessages();
        // "HeartBit" is the keep-alive message the app sent during the battle.
        assertTrue(sent.contains("HeartBit"));
        JsonObject end = null;
        // Each message with pkState 3 overwrites end, so end holds the last end message sent.
        for (String m : sent) if (m.contains("\"pkState\":\"3\"")) end = JsonParser.parseString(m).getAsJsonObject();
        assertNotNull(end);
        // The winner equals this side's own username, which marks a win.
        assertEquals(end.get("username").getAsString(), end.get("winner").getAsString());
        // One entry per question, three in all, including the wrong answer.
        assertEquals(3, end.getAsJsonArray("userMsg").size());
        // Only question 2's wrong answer was stored in the server's wrong list.
        assertEquals(1, server.world().pk.wrongs.size());

        // share: WeChat is not on this phone
        a.findViewById(R.id.fighting_share).performClick();
        // Tapping share shows a dialog asking to confirm sharing to WeChat.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("您确定分享到微信吗?"));
        // Taps the touchable TextView labelled with the confirm text inside the dialog.
        for (View v : d.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        idle();
        // No WeChat client is installed under Robolectric, so a toast reports that instead of
        // sharing.
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // the app closes the socket 2 s after the end (4001); the result stays until the user leaves
        waitUntil(() -> server.world().pk.closeCodes.contains(4001));
        // Runs what the close posted; the result screen must stay open after the socket closes.
        idle();
        assertFalse(a.isFinishing());
        // Continue is what finishes the battle screen.
        a.findViewById(R.id.fighting_continue).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void pkBattleChecksAndTheRobot() {
        // no socket yet (or no more): a message is dropped
        new com.example.pklibrary.http.WebSocketUtil("ws://pk.quizapp.example/api/socket/").sendMessage("HeartBit");
        // no lawId: the screen closes
        FightingActivity bad = Robolectric.buildActivity(FightingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FightingActivity.class)).setup().get();
        // Without a lawId extra the screen shows "System error" and finishes straight away.
        assertTrue(ShadowToast.showedToast("System error"));
        assertTrue(bad.isFinishing());
        // logged out: no user token, no match
        FightingActivity noToken = Robolectric.buildActivity(FightingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FightingActivity.class).putExtra("lawId", "MF")).setup().get();
        // With a lawId but no login the token request fails; this waits for the screen to finish,
        // which happens asynchronously.
        waitUntil(noToken::isFinishing);
        assertTrue(ShadowToast.showedToast("匹配失败"));

        // a member may fight on 刑法 (XF); nobody waits there, so a robot comes (always right here)
        server.world().addUser(PHONE).permissions = "1";
        logIn(PHONE);
        // A robot precision of "100" makes every robot answer right in this test.
        server.world().pk.robotPrecision = "100";
        FightingActivity a = battleFromHall("XF").get();
        waitQuestion(a, 1);
        // The opponent's name shows that a robot, not a waiting player, was matched.
        assertEquals("法考小P", text(a, R.id.otherName));
        // Back during a battle only shows a toast and does not finish the screen.
        a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("PK尚未结束", ShadowToast.getTextOfLatestToast());
        assertFalse(a.isFinishing());
        answer(a, "A");                                  // wrong (C is right)
        waitQuestion(a, 2);
        answer(a, "B");                                  // wrong
        runUntil(() -> a.findViewById(R.id.fighting_result_root).isShown());
        // Both answers were wrong, so this side ends with 0.
        assertEquals("0", text(a, R.id.fighting_score_user));
        // the robot answers 4 to 10 s in (PkRobotUtil), later than this side: by its own time 50 to 80 a question
        int robot = Integer.parseInt(text(a, R.id.fighting_score_other));
        // Answering 4 s in leaves 6 s: 5 * 6 + 50 = 80; answering 10 s in leaves 0: 50; two right
        // answers therefore total 100 to 160.
        assertTrue(String.valueOf(robot), robot >= 100 && robot <= 160);
        // A lower score shows the loss message.
        assertEquals("很遗憾，本次pk中您略色对手，继续加油哦！", text(a, R.id.fighting_result_text));
        JsonObject end = null;
        for (String m : server.world().pk.socketMessages())
            if (m.contains("\"pkState\":\"3\"")) end = JsonParser.parseString(m).getAsJsonObject();
        // A loss to the robot is sent with winner "-1" rather than a username.
        assertEquals("-1", end.get("winner").getAsString());   // a loss to the robot
        // Both wrong answers reached the server's wrong list.
        assertEquals(2, server.world().pk.wrongs.size());
        // the app closes the socket 2 s after the end (4001), here and not in a later test
        waitUntil(() -> server.world().pk.closeCodes.contains(4001));
    }

    /** Equal scores above 0 are a tie. */
    @Test
    public void pkBattleOfEqualScoresIsATie() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        // the other player answers B, A, A in 3 s each (85, 0, 85); this side the same with 7 s left
        server.world().pk.addWaiting("13900000002", "MF", "B", "A", "A");
        FightingActivity a = battleFromHall("MF").get();
        String[] mine = {"B", "A", "A"};
        for (int n = 1; n <= 3; n++) {
            waitQuestion(a, n);
            // Waits until the timer shows 7 so each right answer scores 5 * 7 + 50 = 85, matching
            // the other player, for 85 + 0 + 85 = 170 on both sides.
            runUntil(() -> text(a, R.id.fighting_time).equals("7"));
            answer(a, mine[n - 1]);
        }
        runUntil(() -> a.findViewById(R.id.fighting_result_root).isShown());
        assertEquals("170", text(a, R.id.fighting_score_user));
        assertEquals("170", text(a, R.id.fighting_score_other));
        // Equal scores above 0 show the tie message.
        assertEquals("恭喜您，本次pk中和对手平分秋色，继续加油哦！", text(a, R.id.fighting_result_text));
        // Waits for the 4001 close so the socket ends within this test.
        waitUntil(() -> server.world().pk.closeCodes.contains(4001));
    }

    // ------------------------------------------------------------------------------ PK records
    private static final String WON_MF = "{\"pkState\":\"3\",\"username\":\"1001\",\"winner\":\"1001\",\"userMsg\":["
            + "{\"questionId\":\"Q1001\",\"answer\":\"B\",\"isRight\":true,\"score\":95},"
            + "{\"questionId\":\"Q1002\",\"answer\":\"A\",\"isRight\":false,\"score\":0},"
            + "{\"questionId\":\"Q1003\",\"answer\":\"A\",\"isRight\":true,\"score\":90}]}";
    /**
     * A second end message in the same shape: the winner differs from the username, so it is a
     * loss, and its one wrong answer, Q2001 answered A, becomes the XF wrong-book entry used
     * later.
     */
    private static final String LOST_XF = "{\"pkState\":\"3\",\"username\":\"1001\",\"winner\":\"1002\",\"userMsg\":["
            + "{\"questionId\":\"Q2001\",\"answer\":\"A\",\"isRight\":false,\"score\":0},"
            + "{\"questionId\":\"Q2002\",\"answer\":\"C\",\"isRight\":true,\"score\":60}]}";

    @Test
    public void pkRecordsAndTheQuestionsOfABattle() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        // played records a finished battle with its end message and returns the record; its id is
        // what the question screen receives as groupId.
        String won = server.world().pk.played(PHONE, "MF", "用户0002", WON_MF).id;
        // A null end message stores a battle that was left before it ended.
        server.world().pk.played(PHONE, "XF", "法考小P", null);     // left before its end
        PkResultActivity list = Robolectric.buildActivity(PkResultActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PkResultActivity.class).putExtra("title", "PK记录")).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler);
        // The list loads asynchronously; it holds both battles.
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        // The first request asks for page 1.
        assertEquals("1", server.last("api/doufa/pkSocketGroup/get/list").str("pageNum"));
        List<String> unfinished = texts(row(rv, 0)), done = texts(row(rv, 1));
        assertTrue(unfinished.toString(), unfinished.contains("刑法PK · 对手 法考小P") && unfinished.contains("未完成"));
        // The won battle shows this side's 95 + 0 + 90 = 185 against 0.
        assertTrue(done.toString(), done.contains("民法PK · 对手 用户0002") && done.contains("胜利 185 : 0"));

        row(rv, 0).performClick();
        // An unfinished battle has no details, so tapping it toasts and starts nothing.
        assertEquals("此对局无法查看对战详情", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
        row(rv, 1).performClick();
        Intent i = nextStarted();
        assertStarted(QuestionActivity.class, i);
        // The finished battle opens its questions by the record's id.
        assertEquals(won, i.getStringExtra("groupId"));

        QuestionActivity q = Robolectric.buildActivity(QuestionActivity.class, i).setup().get();
        RecyclerView qs = q.findViewById(R.id.recycler);
        // The adapter is null until data arrives; three rows come from the three answers in
        // WON_MF.
        waitUntil(() -> qs.getAdapter() != null && qs.getAdapter().getItemCount() == 3);
        // Row 1 is Q1002, answered A while B was right.
        List<String> second = texts(row(qs, 1));
        assertTrue(second.toString(), second.contains("下列合同中，因违背公序良俗而无效的是：")
                && second.contains("你的答案：A") && second.contains("正确答案：B"));
        // The delete button is hidden when questions are viewed from a battle record.
        assertEquals(View.GONE, row(qs, 1).findViewById(R.id.question_delete).getVisibility());

        row(qs, 1).findViewById(R.id.question_collect).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // The add request names the question, its law and the type "1".
        Received add = server.last("api/sys/khlx/collection/qt/add");
        assertEquals("Q1002", add.str("qtId"));
        assertEquals("MF", add.str("lawId"));
        assertEquals("1", add.str("qtType"));
        // A second tap on the same button cancels the collection and empties the server's
        // collected set.
        row(qs, 1).findViewById(R.id.question_collect).performClick();
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Q1002", server.last("api/sys/khlx/collection/qt/cancel").str("qtId"));
        assertTrue(server.world().pk.collected.isEmpty());
    }

    // ------------------------------------------------------------------------------ the PK wrong book and collection
    private static <T extends Activity> T start(Class<T> cls, Intent i) {
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    @Test
    public void pkWrongBookAndCollection() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        // Two battles, each with one wrong answer: Q1002 on MF and Q2001 on XF.
        server.world().pk.played(PHONE, "MF", "用户0002", WON_MF);
        server.world().pk.played(PHONE, "XF", "用户0003", LOST_XF);
        ErrorQuestionActivity book = start(ErrorQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ErrorQuestionActivity.class).putExtra("title", "错题本"));
        RecyclerView types = book.findViewById(R.id.recycler);
        // The wrong book groups its entries by law, one row per law, each counting one question.
        waitUntil(() -> types.getAdapter().getItemCount() == 2);
        assertTrue(texts(row(types, 0)).containsAll(List.of("民法PK", "共1题")));
        assertTrue(texts(row(types, 1)).containsAll(List.of("刑法PK", "共1题")));
        row(types, 1).performClick();
        Intent i = nextStarted();
        assertStarted(ErrorQuestionListActivity.class, i);
        // The XF row opens its list with pkType set to XF.
        assertEquals("XF", i.getStringExtra("pkType"));

        ErrorQuestionListActivity list = start(ErrorQuestionListActivity.class, i);
        RecyclerView wrongs = list.findViewById(R.id.recycler);
        waitUntil(() -> wrongs.getAdapter().getItemCount() == 1);
        // The only XF wrong question begins with this text.
        assertTrue(texts(row(wrongs, 0)).get(0).startsWith("已满14周岁不满16周岁的人"));
        row(wrongs, 0).performClick();
        i = nextStarted();
        assertStarted(QuestionActivity.class, i);
        QuestionActivity q = start(QuestionActivity.class, i);
        RecyclerView qs = q.findViewById(R.id.recycler);
        waitUntil(() -> qs.getAdapter().getItemCount() == 1);
        // Q2001 shows the answer A given in LOST_XF and the right answer C.
        assertTrue(texts(row(qs, 0)).containsAll(List.of("你的答案：A", "正确答案：C")));
        // The question is fetched with the pkType from the list.
        assertEquals("XF", server.last("api/doufa/wrongQuestionBook/get/getQuestion").str("pkType"));

        // collected from the wrong book, then deleted from it
        row(qs, 0).findViewById(R.id.question_collect).performClick();
        waitUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        View delete = row(qs, 0).findViewById(R.id.question_delete);
        // Unlike the battle-record view, the delete button is shown when a question is opened from
        // the wrong book.
        assertEquals(View.VISIBLE, delete.getVisibility());
        delete.performClick();
        // Deleting finishes the question screen with RESULT_OK, and the server's wrong list drops
        // from 2 to 1.
        waitUntil(q::isFinishing);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(q).getResultCode());
        assertEquals(1, server.world().pk.wrongs.size());

        // the collection: 刑法 with one 单选题, its list, the question, uncollected
        CollectQuestionActivity col = start(CollectQuestionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CollectQuestionActivity.class).putExtra("title", "收藏本"));
        RecyclerView laws = col.findViewById(R.id.recycler);
        // Only Q2001 was collected, so the collection holds one law, XF.
        waitUntil(() -> laws.getAdapter().getItemCount() == 1);
        View law = row(laws, 0);
        assertTrue(texts(law).containsAll(List.of("刑法", "共1题")));
        // Tapping the law's name expands its type list inside the row instead of starting a
        // screen.
        law.findViewById(R.id.item_name).performClick();
        RecyclerView kinds = law.findViewById(R.id.type_list);
        assertEquals(View.VISIBLE, kinds.getVisibility());
        View kind = row(kinds, 0);
        assertTrue(texts(kind).containsAll(List.of("单选题", "共1题")));
        // Tapping a type opens the list of collected questions of that type.
        kind.findViewById(R.id.item_name).performClick();
        i = nextStarted();
        assertStarted(CollectQuestionListActivity.class, i);
        CollectQuestionListActivity cl = start(CollectQuestionListActivity.class, i);
        RecyclerView cqs = cl.findViewById(R.id.recycler);
        waitUntil(() -> cqs.getAdapter().getItemCount() == 1);
        row(cqs, 0).performClick();
        // The list row opens the question screen; its intent is consumed here and built directly.
        QuestionActivity cq = start(QuestionActivity.class, nextStarted());
        RecyclerView one = cq.findViewById(R.id.recycler);
        waitUntil(() -> one.getAdapter().getItemCount() == 1);
        // A collected question is fetched by its own id, not by a battle or a type.
        assertEquals("Q2001", server.last("api/doufa/wrongQuestionBook/get/getQuestionTwo").str("questionId"));
        row(one, 0).findViewById(R.id.question_collect).performClick();
        waitUntil(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        // Cancelling sends the question's law, XF, and empties the collected set.
        assertEquals("XF", server.last("api/sys/khlx/collection/qt/cancel").str("lawId"));
        assertTrue(server.world().pk.collected.isEmpty());
    }

    @Test
    public void emptyBooksAndAListWithoutItsType() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        // With no title and an empty server world, the wrong book shows its empty toast.
        start(ErrorQuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(), ErrorQuestionActivity.class));
        waitUntil(() -> "暂无内容".equals(ShadowToast.getTextOfLatestToast()));
        start(CollectQuestionActivity.class, new Intent(RuntimeEnvironment.getApplication(), CollectQuestionActivity.class));
        waitUntil(() -> "暂无收藏".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong-question list without a pkType shows an error toast instead of loading.
        start(ErrorQuestionListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ErrorQuestionListActivity.class));
        waitUntil(() -> "页面错误，请退出重进".equals(ShadowToast.getTextOfLatestToast()));
        // The missing type stops the list before its data request is sent.
        assertNull(server.last("api/doufa/wrongQuestionBook/get/getTg"));
    }
}
