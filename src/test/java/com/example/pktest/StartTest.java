/*
 * Robolectric tests cover the app's start: the home page filled from the server, the cached splash
 * ad and its countdown, a mini-program ad's detail, keeping or refusing the privacy agreement,
 * leaving with two back presses, and the tabs that need a log-in. Pages start through the base
 * class's startMain and its server. The tests read results from toasts, shared preferences and the
 * application's queue of start intents.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.utils.SharePreferencesUtil;
import java.time.Duration;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The start: SplashActivity, MainActivity's home page, the privacy dialog, back and the tabs. */
public class StartTest extends AppTest {

    @Test
    public void startShowsTheHomePageFromTheServer() {
        // Waits for a news title and three rows in the law list, then checks that a version check
        // was requested.
        MainActivity main = startMain();
        // the news of the home page, and a row for each of the stand-in's three laws
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("民法典中的诚实信用原则怎么考"));
        waitUntil(() -> ((RecyclerView) main.findViewById(R.id.akl_rv)).getAdapter().getItemCount() == 3);
        assertFalse(server.requests("api/sys/appinfo/anon/check/version/update").isEmpty());
    }

    /** The agreement dialog among the shown ones (a loading dialog may come after it). */
    private static Dialog agreementDialog() {
        // Returns the first showing dialog that holds an agree button, or null.
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.tv_agree) != null) return d;
        return null;
    }

    @Test
    public void aSecondStartShowsTheCachedAdAndCountsDown() {
        startMain();   // the first start asks for the splash ad and caches it
        // The second SplashActivity reads the splash_info cached by the first start.
        waitUntil(() -> !SharePreferencesUtil.INSTANCE.getPreferences("splash_info", "", RuntimeEnvironment.getApplication()).isEmpty());
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView skip = c.get().findViewById(R.id.tv_skip);
        assertEquals(View.VISIBLE, skip.getVisibility());
        // The countdown starts at 3, and nothing is started until it runs out; MainActivity then
        // follows.
        assertEquals("3 关闭", skip.getText().toString());
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.tv_detail).getVisibility());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        waitUntil(() -> skip.getText().toString().startsWith("2"));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** A distributor's mini-program ad: its detail goes to WeChat (not installed here). */
    @Test
    public void theDetailOfAMiniProgramAdGoesToWeChat() {
        // A distributor user whose hand-written splash_info has type XCXTZ and an applet id in
        // detailsLink, so the detail click needs WeChat.
        server.world().addUser("13800000061").isFxUser = "1";
        logIn("13800000061");
        SharePreferencesUtil.INSTANCE.putPreferences("splash_info", "{\"imgUrl\":\"http://media.example/img/splash_2026.png\","
                + "\"type\":\"XCXTZ\",\"param1\":\"7\",\"detailsLink\":\"{\\\"appletId\\\":\\\"gh_pkstudy01\\\","
                + "\\\"appletLink\\\":\\\"pages/index/index\\\",\\\"videoList\\\":[]}\"}", RuntimeEnvironment.getApplication());
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        c.get().findViewById(R.id.tv_detail).performClick();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void privacyAgreeIsKeptAndDeclineCloses() {
        // Agreeing stores true under home_agreement, and a later start shows no dialog.
        MainActivity main = startMain();
        agreementDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        assertEquals(Boolean.TRUE, SharePreferencesUtil.INSTANCE.getPreferences("home_agreement", false, main));
        assertNull(agreementDialog());
        startMain();
        assertNull("no second agreement dialog", agreementDialog());

        // Resetting the key to false brings the dialog back; declining it finishes the page.
        SharePreferencesUtil.INSTANCE.putPreferences("home_agreement", false, main);
        MainActivity second = startMain();
        agreementDialog().findViewById(R.id.tv_disagree).performClick();
        idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = startMain();
        // The first press only shows a toast, and a second press right after it finishes the page.
        pressBack(main);
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        pressBack(main);
        idle();
        assertTrue(main.isFinishing());
    }

    private static void pressBack(MainActivity main) {
        // Sends both key down and key up, as a real press does.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void tabsNeedLogin() {
        // While logged out, each of the four tabs shows the log-in toast and starts LoginActivity.
        // getNextStartedActivity consumes the intent, so each tab's check sees only its own
        // intent.
        MainActivity main = startMain();
        int[] tabs = {R.id.am_menu_2, R.id.am_menu_5, R.id.am_menu_3, R.id.am_menu_4};
        for (int tab : tabs) {
            main.findViewById(tab).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
            Intent next = shadowOf(main).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        }
    }
}
