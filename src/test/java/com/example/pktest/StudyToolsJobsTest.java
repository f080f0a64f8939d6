/*
 * Drives two profile screens through Robolectric, as a logged-in user or as nobody, and checks
 * what the user sees and what reached the server's world state. The feedback tests reach
 * FeedBackActivity either from the Mine tab or from a caller's intent, submit text and read back
 * the stored record. The activation test submits codes in JhActivity and then opens its history
 * screen. Each test builds its own activities, so the steps are linked by the started intents
 * taken from the shadow application, by toasts and by the server's state.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.FeedBackActivity;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The profile's study tools (here: feedback; activation codes). */
public class StudyToolsJobsTest extends AppTest {
    /**
     * The number used for login; the stored feedback's mobile field must equal it.
     */
    private static final String PHONE = "13800001818";

    // feedback -------------------------------------------------------------------------------------
    @Test
    public void feedbackIsCheckedSentWithItsTypeAndRecorded() {
        logIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // am_menu_4 switches MainActivity to the tab that holds the contact row, and the row is
        // looked up only after idle(), once that tab is shown.
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_contact_us).performClick();
        idle();
        // Robolectric does not launch a started activity itself, so the intent is taken from the
        // shadow application and checked before FeedBackActivity is built from it with its extras.
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedBackActivity.class.getName(), i.getComponent().getClassName());
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class, i).setup().get();

        // With empty text the submit only raises the toast asking for content; nothing is stored
        // and the screen stays open.
        fb.findViewById(R.id.rightTv).performClick();
        assertEquals("您还没有填写内容", ShadowToast.getTextOfLatestToast());
        // afb_rb_3 picks the type that arrives as code "failure"; the text set next has two spaces
        // on each side.
        fb.findViewById(R.id.afb_rb_3).performClick();
        ((EditText) fb.findViewById(R.id.afb_et)).setText("  做题页面偶尔卡住，切换题目后才恢复  ");
        fb.findViewById(R.id.rightTv).performClick();
        waitUntil(fb::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.world().feedback.get(0);
        // The stored content is the trimmed text, with both pairs of spaces gone.
        assertEquals("做题页面偶尔卡住，切换题目后才恢复", sent.get("content").getAsString());
        assertEquals("failure", sent.get("code").getAsString());
        assertEquals(PHONE, sent.get("mobile").getAsString());
    }

    /** A caller fixes the type: the selector is hidden and the code goes with the text. */
    @Test
    public void theCallersTypeIsSentAndTheSelectorHidden() {
        // The "code" extra carries the caller's type, and no one is logged in for this test.
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("code", "video");
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class, i).setup().get();
        assertEquals(android.view.View.GONE, fb.findViewById(R.id.afb_ll_top).getVisibility());
        ((EditText) fb.findViewById(R.id.afb_et)).setText("视频没有声音");
        fb.findViewById(R.id.rightTv).performClick();
        waitUntil(fb::isFinishing);
        assertEquals("video", server.last("api/sys/feedback/anon/add").str("code"));
        // Without a login the stored userId is an empty string.
        assertTrue(server.world().feedback.get(0).get("userId").getAsString().isEmpty());
    }

    // activation codes -----------------------------------------------------------------------------
    @Test
    public void activationCodesAreAlwaysRefusedAndListedAsFailedTries() {
        logIn(PHONE);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_jh).performClick();
        idle();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        com.example.pklibrary.activity.JhActivity jh =
                Robolectric.buildActivity(com.example.pklibrary.activity.JhActivity.class, i).setup().get();
        // An empty code is refused with a toast before any request is made.
        jh.findViewById(R.id.ma_code_activation).performClick();
        assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
        for (String code : new String[]{"PK2026-AAAA", "PK2026-BBBB"}) {
            ((EditText) jh.findViewById(R.id.ma_code_edit)).setText(code);
            jh.findViewById(R.id.ma_code_activation).performClick();
            // The request count is cumulative over the loop: 1 after "PK2026-AAAA" and 2 after
            // "PK2026-BBBB", so each wait also proves one request per tap.
            waitUntil(() -> server.requests("api/doufa/jhm/jhmLog/jh").size() == (code.endsWith("A") ? 1 : 2));
            waitUntil(() -> "激活失败，请检查激活码是否正确。".equals(ShadowToast.getTextOfLatestToast()));
            // Resetting the toasts makes the next iteration's wait match its own refusal and not
            // the previous one, which would still be the latest toast.
            ShadowToast.reset();
        }
        // Neither refused code grants anything, so the user's permissions string stays empty.
        assertEquals("", server.world().user(PHONE).permissions);

        jh.findViewById(R.id.rightTv).performClick();
        idle();
        com.example.pklibrary.activity.JhjlActivity history = Robolectric.buildActivity(
                com.example.pklibrary.activity.JhjlActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The later try is waited for first; once it shows, the list has loaded, so the earlier
        // try is checked without waiting.
        waitUntil(() -> texts(history.getWindow().getDecorView()).contains("激活失败（PK2026-BBBB）"));
        assertTrue(texts(history.getWindow().getDecorView()).contains("激活失败（PK2026-AAAA）"));
    }
}
