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

/** Jobs 27–30: the PK hall's bridge, a PK battle over the websocket, PK records, wrong book and collection. */
public class PkJobsTest extends AppTest {
    private static final String PHONE = "13800000001";
    private static final String HALL = "http://pk.quizapp.example/site/hd/resources/app/pk/pk_index.html";

    // ------------------------------------------------------------------------------ helpers
    private static Intent nextStarted() {
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> cls, Intent i) {
        assertNotNull("nothing started, expected " + cls.getSimpleName(), i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
    }

    /** MainActivity on its PK tab (logged in): the hall's fragment. */
    private static JsWebViewFragment openHall() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_menu_2).performClick();
        idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof JsWebViewFragment && f.getView() != null) return (JsWebViewFragment) f;
        throw new AssertionError("no PK hall fragment");
    }

    /** The bridge "android" the fragment gave its web view, as the page sees it. */
    private static JsWebViewFragment.JavaScriptInterface bridge(JsWebViewFragment hall) {
        WebView web = hall.getView().findViewById(R.id.webView);
        return (JsWebViewFragment.JavaScriptInterface) shadowOf(web).getJavascriptInterface("android");
    }

    /** Lets the fake clock run (timers, animations) while the socket's threads deliver. */
    private static void run(long ms) {
        for (long t = 0; t < ms; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(3);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static void runUntil(java.util.function.BooleanSupplier c) {
        long end = System.currentTimeMillis() + 15_000;
        while (!c.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not met");
            run(50);
        }
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView rv, int i) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 480, rv.getMeasuredHeight());
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** Taps the option with this letter of the question on the battle screen. */
    private static void answer(FightingActivity a, String letter) {
        RecyclerView options = a.findViewById(R.id.fighting_question_group);
        for (int i = 0; i < options.getAdapter().getItemCount(); i++) {
            TextView o = row(options, i).findViewById(R.id.option);
            if (o.getText().toString().startsWith(letter + ".")) {
                o.performClick();
                return;
            }
        }
        throw new AssertionError("no option " + letter);
    }

    // ------------------------------------------------------------------------------ job 27
    @Test
    public void pkHallBridgeOpensWhatThePageAsksFor() {
        logIn(PHONE);
        JsWebViewFragment hall = openHall();
        WebView web = hall.getView().findViewById(R.id.webView);
        assertEquals(HALL, shadowOf(web).getLastLoadedUrl());
        JsWebViewFragment.JavaScriptInterface android = bridge(hall);
        assertNotNull(android);

        android.postMessage("7");
        Intent i = nextStarted();
        assertStarted(PkResultActivity.class, i);
        assertEquals("PK记录", i.getStringExtra("title"));

        // each further call from a fresh bridge of the same page (the bridge debounces 1 s)
        hall.new JavaScriptInterface().postMessage("1", "MF");
        i = nextStarted();
        assertStarted(FightingActivity.class, i);
        assertEquals("MF", i.getStringExtra("lawId"));
        hall.new JavaScriptInterface().postMessage("2");
        i = nextStarted();
        assertStarted(JsWebViewActivity.class, i);
        assertTrue(i.getStringExtra("url").endsWith("pk_total.html"));
        hall.new JavaScriptInterface().postMessage("3");
        assertStarted(UserActivity.class, nextStarted());
        hall.new JavaScriptInterface().postMessage("4");
        assertTrue(nextStarted().getStringExtra("url").endsWith("pk_newsList.html"));
        hall.new JavaScriptInterface().postMessage("5");
        i = nextStarted();
        assertStarted(CollectQuestionActivity.class, i);
        assertEquals("收藏本", i.getStringExtra("title"));
        hall.new JavaScriptInterface().postMessage("6");
        i = nextStarted();
        assertStarted(ErrorQuestionActivity.class, i);
        assertEquals("错题本", i.getStringExtra("title"));

        android.startWebView("http://www.quizapp.example/site/pk/notice.html");
        i = nextStarted();
        assertStarted(JsWebViewActivity.class, i);
        assertEquals("http://www.quizapp.example/site/pk/notice.html", i.getStringExtra("url"));
        android.getDetailAction("/img/rule.png");
        i = nextStarted();
        assertStarted(ImageActivity.class, i);
        assertEquals("http://pk.quizapp.example//site/hd/resources/app/pk/img/rule.png", i.getStringExtra("imgUrl"));
        android.JumpToTianmao("2");
        assertStarted(ProductActivity.class, nextStarted());
        android.JumpToTianmao("");
        assertEquals("当前商品暂无售卖", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted());
    }

    @Test
    public void pkHallAsksForLoginAndAMembershipAndDebounces() {
        // logged out: the same bridge on the hall page opened in a web screen asks for login
        Intent web = new Intent(RuntimeEnvironment.getApplication(), JsWebViewActivity.class).putExtra("url", HALL);
        JsWebViewActivity page = Robolectric.buildActivity(JsWebViewActivity.class, web).setup().get();
        JsWebViewFragment f = null;
        for (Fragment x : page.getSupportFragmentManager().getFragments())
            if (x instanceof JsWebViewFragment) f = (JsWebViewFragment) x;
        bridge(f).postMessage("1", "MF");
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertStarted(LoginActivity.class, nextStarted());
        f.new JavaScriptInterface().close();
        assertTrue(page.isFinishing());

        logIn(PHONE);
        JsWebViewFragment hall = openHall();
        JsWebViewFragment.JavaScriptInterface android = bridge(hall);
        android.postMessage("1", "XF");                  // a law other than MF needs a membership
        assertNull(nextStarted());
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        android.postMessage("1", "MF");                  // within 1 s of the last call: dropped
        assertNull(nextStarted());
        hall.new JavaScriptInterface().postMessage("1", "");
        assertEquals("页面错误，请稍候再来", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------------------ job 28
    /** The battle screen the hall starts for this law (logged in). */
    private static ActivityController<FightingActivity> battleFromHall(String lawId) {
        JsWebViewFragment hall = openHall();
        bridge(hall).postMessage("1", lawId);
        Intent i = nextStarted();
        assertStarted(FightingActivity.class, i);
        return Robolectric.buildActivity(FightingActivity.class, i).setup();
    }

    /** Waits for question n (1-based) on the battle screen and for its count-down to show. */
    private static int waitQuestion(FightingActivity a, int n) {
        runUntil(() -> text(a, R.id.fighting_question_content).contains("\n" + n + ":")
                && !text(a, R.id.fighting_time).isEmpty() && a.findViewById(R.id.isRight_user).getVisibility() != View.VISIBLE);
        return Integer.parseInt(text(a, R.id.fighting_time));
    }

    @Test
    public void pkBattleAgainstAWaitingPlayer() {
        server.world().addUser(PHONE);
        logIn(PHONE);
        // another player waits on 民法 (MF) and answers B, A, A: right, wrong, right (3 s each)
        server.world().pk.addWaiting("13900000002", "MF", "B", "A", "A");
        FightingActivity a = battleFromHall("MF").get();
        runUntil(() -> a.findViewById(R.id.fighting_question_root).isShown());
        Received token = server.last("api/doufa/pkStatistics/userToken");
        assertNotNull(token);
        String ws = server.requests().stream().filter(r -> r.path.startsWith("api/socket/")).findFirst().get().path;
        assertTrue(ws, ws.matches("api/socket/anon/websocket/pk\\w+/MF/Android\\+.+"));
        assertEquals("用户0001", text(a, R.id.userName));
        assertEquals("用户0002", text(a, R.id.otherName));

        int t1 = waitQuestion(a, 1);
        assertTrue(text(a, R.id.fighting_question_content).startsWith("[单选题]\n1:甲将已出卖给乙的房屋"));
        answer(a, "B");                                  // right: 50 / 10 * secondsLeft + 50
        int mine = 50 / 10 * t1 + 50;
        runUntil(() -> text(a, R.id.fighting_score_other).equals("85"));
        assertEquals(String.valueOf(mine), text(a, R.id.fighting_score_user));
        waitQuestion(a, 2);
        answer(a, "A");                                  // wrong: no score
        int t3 = waitQuestion(a, 3);
        answer(a, "A");
        mine += 50 / 10 * t3 + 50;
        runUntil(() -> a.findViewById(R.id.fighting_result_root).isShown());
        assertEquals(String.valueOf(mine), text(a, R.id.fighting_score_user));
        assertEquals("170", text(a, R.id.fighting_score_other));
        assertEquals("你真棒，本次pk中您战胜对手，继续保持呦！", text(a, R.id.fighting_result_text));

        // the end message: the winner is this side, with its three answers; the heartbeat ran
        List<String> sent = server.world().pk.socketMessages();
        assertTrue(sent.contains("HeartBit"));
        JsonObject end = null;
        for (String m : sent) if (m.contains("\"pkState\":\"3\"")) end = JsonParser.parseString(m).getAsJsonObject();
        assertNotNull(end);
        assertEquals(end.get("username").getAsString(), end.get("winner").getAsString());
        assertEquals(3, end.getAsJsonArray("userMsg").size());
        assertEquals(1, server.world().pk.wrongs.size());

        // share: WeChat is not on this phone
        a.findViewById(R.id.fighting_share).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(texts(d.getWindow().getDecorView()).contains("您确定分享到微信吗?"));
        for (View v : d.getWindow().getDecorView().getTouchables())
            if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) v.performClick();
        idle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // the app closes the socket 2 s after the end (4001); the result stays until the user leaves
        waitUntil(() -> server.world().pk.closeCodes.contains(4001));
        idle();
        assertFalse(a.isFinishing());
        a.findViewById(R.id.fighting_continue).performClick();
        assertTrue(a.isFinishing());
    }
}
