package com.example.pktest;

import static com.example.pktest.ObjectiveTestJobsTest.choose;
import static com.example.pktest.ObjectiveTestJobsTest.dialogWith;
import static com.example.pktest.ObjectiveTestJobsTest.text;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.AiAnsweringActivity;
import com.example.pklibrary.activity.CompanionActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.ObjectiveTestActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.activity.WebViewAIActivity;
import com.example.pklibrary.fragment.JsWebViewFragment;
import com.example.pklibrary.fragment.MainFragment;
import com.example.pklibrary.utils.CommonSp;
import com.example.standin.Received;
import com.example.standin.World;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** The AI study companion, its avatar, and the "知道" search's checks. */
public class CompanionJobsTest extends AppTest {

    /** Process-wide state a new process starts without: the task field, and CommonSp's file, which
     *  utilcode's SPUtils keeps (cached with the preferences of the test before). */
    @Before
    public void newProcess() {
        CompanionActivity.Companion.setTaskId("");
        com.blankj.utilcode.util.SPUtils.getInstance("pk_commonSp").clear(true);
    }

    /** Lets the fake clock run, so the avatar's bubble has typed its whole text. */
    private static void typed() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static JsWebViewFragment.JavaScriptInterface bridge(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof JsWebViewFragment && f.getView() != null)
                return (JsWebViewFragment.JavaScriptInterface) shadowOf((android.webkit.WebView) f.getView().findViewById(R.id.webView)).getJavascriptInterface("android");
        throw new AssertionError("no web page");
    }

    /** The avatar opens the chat with its token; the question it pushes is answered and submitted. */
    @Test
    public void avatarOpensTheChatAndItsPushedQuestionIsAnswered() {
        World.User u = server.world().addUser("13800000012");
        u.lastStudied = "MF0101";     // the user opened this point's material (smawhitelist/insertZhishiId)
        logIn("13800000012");
        MainActivity main = startMain();
        View avatar = main.findViewById(R.id.drag_content);
        waitUntil(() -> avatar.getVisibility() == View.VISIBLE && !MainFragment.Companion.getFkToken().isEmpty());
        typed();
        String stem = "甲将已出卖给乙的房屋又高价卖给丙并办理过户，甲的行为主要违反了民法的哪一基本原则？";
        assertEquals("学完「诚实信用原则」，小牛考考你：" + stem + " [点我作答]", text(main, R.id.tv_ai_notice));

        // the chat: the notice first (cancel keeps it for next time), then the page with the token
        avatar.performClick();
        idle();
        dialogWith(main.getString(R.string.ai_notice)).findViewById(R.id.dialog_cancel).performClick();
        idle();
        assertNull(shadowOf(main).peekNextStartedActivity());
        avatar.performClick();
        idle();
        dialogWith(main.getString(R.string.ai_notice)).findViewById(R.id.dialog_confirm).performClick();
        idle();
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(WebViewAIActivity.class.getName(), chat.getComponent().getClassName());
        String token = MainFragment.Companion.getFkToken();
        assertTrue(token.startsWith("fk-"));
        assertEquals("https://chat.pkapp.example/site/pk/chat.html?type=ANDROID&info=" + token
                + "&avatar=http://media.example/img/avatar.png&path=http://media.example/img/avatar_bg.png", chat.getStringExtra("url"));
        WebViewAIActivity page = Robolectric.buildActivity(WebViewAIActivity.class, chat).setup().get();
        idle();
        bridge(page).close();                 // the chat page's close button
        assertTrue(page.isFinishing());
        avatar.performClick();                // confirmed once: no notice any more
        idle();
        assertEquals(WebViewAIActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());

        // the pushed question: tapping the bubble opens it; answered wrong (A), it goes back and is submitted
        main.findViewById(R.id.tv_ai_notice).performClick();
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ObjectiveTestActivity.class.getName(), asked.intent.getComponent().getClassName());
        assertEquals("Q1001", asked.intent.getStringExtra("test_ids"));
        ObjectiveTestActivity t = Robolectric.buildActivity(ObjectiveTestActivity.class, asked.intent).setup().get();
        waitUntil(() -> t.getQuestionList() != null);
        idle();
        assertTrue(texts(ObjectiveTestJobsTest.page(t, 0)).contains(stem));
        choose(t, 0, 0);
        t.findViewById(R.id.tv_next).performClick();
        idle();
        assertTrue(t.isFinishing());
        shadowOf(main).receiveResult(asked.intent, shadowOf(t).getResultCode(), shadowOf(t).getResultIntent());
        waitUntil(() -> !server.requests("api/doufa/smawhitelist/submit").isEmpty());
        Received sent = server.last("api/doufa/smawhitelist/submit");
        assertEquals("CQ1001", sent.str("contentId"));
        assertEquals("B", sent.str("answer"));
        assertEquals("A", sent.str("userAns"));
        waitUntil(() -> main.findViewById(R.id.tv_ai_notice).getVisibility() == View.VISIBLE);
        typed();
        assertEquals("答错了，你选的是A，正确答案是[B]", text(main, R.id.tv_ai_notice));
    }

    /** The companion's gate: no avatar when the server says isShow "0", nor when the user's switch is off. */
    @Test
    public void noAvatarWhenTheServerOrTheSwitchSaysNo() {
        server.world().addUser("13800000013").avatarShow = "0";
        logIn("13800000013");
        MainFragment.Companion.setXnrEnable(true);
        MainActivity main = startMain();
        waitUntil(() -> !MainFragment.Companion.getXnrEnable());
        idle();
        assertEquals(View.GONE, main.findViewById(R.id.drag_content).getVisibility());
        assertTrue(server.requests("api/sys/pk/get/hdfk/login/token").isEmpty());
        // shown by the server, switched off by the user
        server.world().user("13800000013").avatarShow = "1";
        CommonSp.INSTANCE.setAvatarShow(false);
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitUntil(() -> !MainFragment.Companion.getFkToken().isEmpty());
        idle();
        assertTrue(MainFragment.Companion.getXnrEnable());
        assertEquals(View.GONE, again.findViewById(R.id.drag_content).getVisibility());
    }

    /** Settings → the companion: a description, its image generated, chosen as the avatar. */
    @Test
    public void companionImageIsGeneratedAndChosen() {
        server.world().addUser("13800000047");
        logIn("13800000047");
        MainActivity main = startMain();
        waitUntil(() -> main.findViewById(R.id.drag_content).getVisibility() == View.VISIBLE);
        UserActivity settings = Robolectric.buildActivity(UserActivity.class).setup().get();
        idle();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_avatar).getVisibility());
        settings.findViewById(R.id.cons_avatar_select).performClick();
        Intent toCompanion = shadowOf(settings).getNextStartedActivity();
        CompanionActivity c = Robolectric.buildActivity(CompanionActivity.class, toCompanion).setup().get();
        idle();
        assertTrue(texts(c.getWindow().getDecorView()).containsAll(java.util.List.of("伴读描述", "立即生成", "当前形象", "恢复默认")));
        ((EditText) c.findViewById(R.id.edit)).setText("戴眼镜的小牛");
        c.findViewById(R.id.tv_operate).performClick();
        waitUntil(() -> "伴读形象生成中，请稍后再来查看~".equals(toast()));
        assertEquals("戴眼镜的小牛", server.last("api/doufa/smawhitelist/createImage").str("prompt"));
        assertEquals("正在生成", text(c, R.id.tv_operate));
        // asked again: the image
        c.findViewById(R.id.tv_operate).performClick();
        waitUntil(() -> "立即生成".equals(text(c, R.id.tv_operate)));
        assertEquals("T1", server.last("api/doufa/smawhitelist/getImage").str("taskId"));
        // chosen: saved as the companion's image, which the avatar then has
        String token = "api/sys/pk/get/hdfk/login/token";
        int tokens = server.requests(token).size();
        c.findViewById(R.id.tv_new).performClick();
        waitUntil(() -> "保存成功".equals(toast()));
        String image = server.last("api/doufa/smawhitelist/saveImageId").str("imageId");
        assertTrue(image, image.matches("http://media\\.example/companion/\\d+/[0-9a-f]{12}-T1\\.png"));
        assertEquals(image, CommonSp.INSTANCE.getAvatarBg());
        // AvatarEvent(0): the home page asks for the avatar again (and, with its answer, for the token)
        waitUntil(() -> server.requests(token).size() > tokens);
        idle();
        main.findViewById(R.id.drag_content).performClick();
        idle();
        dialogWith(main.getString(R.string.ai_notice)).findViewById(R.id.dialog_confirm).performClick();
        idle();
        assertTrue(shadowOf(main).getNextStartedActivity().getStringExtra("url").endsWith("&path=" + image));
    }

    /** The companion avatar's rules: an empty description, a task still running, back to the default image. */
    @Test
    public void companionChecksAndDefault() {
        server.world().addUser("13800000048");
        logIn("13800000048");
        CompanionActivity c = Robolectric.buildActivity(CompanionActivity.class).setup().get();
        c.findViewById(R.id.tv_operate).performClick();
        idle();
        assertEquals("请输入伴读描述~", toast());
        assertTrue(server.requests("api/doufa/smawhitelist/createImage").isEmpty());
        ((EditText) c.findViewById(R.id.edit)).setText("穿法袍的猫");
        c.findViewById(R.id.tv_operate).performClick();
        waitUntil(() -> "伴读形象生成中，请稍后再来查看~".equals(toast()));
        assertEquals("正在生成", text(c, R.id.tv_operate));
        // tapped again while it runs: no second task, the running one is asked for
        c.findViewById(R.id.tv_operate).performClick();
        assertEquals("当前有正在进行的生成任务，请稍后再试~", toast());
        waitUntil(() -> "立即生成".equals(text(c, R.id.tv_operate)));
        assertEquals(1, server.requests("api/doufa/smawhitelist/createImage").size());
        assertEquals(2, server.requests("api/doufa/smawhitelist/getImage").size());
        c.findViewById(R.id.tv_reset).performClick();
        waitUntil(() -> "恢复默认成功".equals(toast()));
        assertTrue(c.isFinishing());
        assertEquals(1, server.requests("api/doufa/smawhitelist/setDefault").size());
    }

    /** The search's own checks: logged out it asks to log in; an empty query is refused. */
    @Test
    public void knowSearchAsksToLogInAndRefusesAnEmptyQuery() {
        Activity out = Robolectric.buildActivity(AiAnsweringActivity.class, new Intent(RuntimeEnvironment.getApplication(), AiAnsweringActivity.class)
                .putExtras(AiAnsweringActivity.Companion.getBundle(""))).setup().get();
        EditText search = out.findViewById(R.id.faa_tv_search);
        search.setText("诚实信用原则");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertEquals("请先登录后再进行操作", toast());
        assertEquals(LoginActivity.class.getName(), shadowOf(out).getNextStartedActivity().getComponent().getClassName());

        server.world().addUser("13800000025").permissions = "1";
        logIn("13800000025");
        Activity in = Robolectric.buildActivity(AiAnsweringActivity.class, new Intent(RuntimeEnvironment.getApplication(), AiAnsweringActivity.class)
                .putExtras(AiAnsweringActivity.Companion.getBundle(""))).setup().get();
        idle();
        int sent = server.requests("zhi.quizhub.example/api/repository/v2/anon/doufa/query").size();
        EditText empty = in.findViewById(R.id.faa_tv_search);
        empty.setText("");
        // a late "请先登录" to the logged-out screen's requests may still come in, so the toasts are
        // looked at from the search on, not just the latest
        ShadowToast.reset();
        empty.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idle();
        assertTrue(ShadowToast.showedToast("请输入内容"));
        assertEquals(sent, server.requests("zhi.quizhub.example/api/repository/v2/anon/doufa/query").size());
    }
}
