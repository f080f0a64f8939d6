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
import android.widget.TextView;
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

    private MainActivity startMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the splash goes on", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, next).setup().get();
    }

    @Test
    public void startShowsTheHomePageFromTheServer() {
        MainActivity main = startMain();
        waitUntil(() -> texts(main.getWindow().getDecorView()).stream().anyMatch(t -> t.contains("民法")));
        assertFalse(server.requests("api/sys/appinfo/anon/check/version/update").isEmpty());
    }

    @Test
    public void cachedSplashAdCountsDownThenGoesHome() {
        SharePreferencesUtil.INSTANCE.putPreferences("splash_info",
                "{\"imgUrl\":\"http://media.example/splash.png\",\"type\":\"NBTZ\",\"detailsLink\":\"12\",\"param1\":\"\"}",
                RuntimeEnvironment.getApplication());
        ActivityController<SplashActivity> c = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView skip = c.get().findViewById(R.id.tv_skip);
        assertEquals("3 关闭", skip.getText().toString());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        waitUntil(() -> skip.getText().toString().startsWith("2"));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void privacyAgreeIsKeptAndDeclineCloses() {
        MainActivity main = startMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_agree).performClick();
        idle();
        assertEquals(Boolean.TRUE, SharePreferencesUtil.INSTANCE.getPreferences("home_agreement", false, main));
        Dialog shown = ShadowDialog.getLatestDialog();
        startMain();
        assertTrue("no second agreement dialog", ShadowDialog.getLatestDialog() == shown);

        SharePreferencesUtil.INSTANCE.putPreferences("home_agreement", false, main);
        MainActivity second = startMain();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_disagree).performClick();
        idle();
        assertTrue(second.isFinishing());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainActivity main = startMain();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再次点击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void tabsNeedLogin() {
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
