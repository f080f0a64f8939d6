/*
 * Exercises the app's sign-in and account screens end to end under Robolectric, with each screen
 * talking to the test server that `server` exposes. The privacy dialog turns on WeChat and push.
 * Then come log-in by SMS code, by password and by WeChat, binding or changing a phone, resetting
 * a password and cancelling the account. Each test drives real activities through clicks and typed
 * text and waits on the main looper. It then checks three things: what the screen shows or toasts,
 * the requests the server recorded, and the user data kept in shared preferences and on the
 * server. `freshSdks` must run first because the SDK statics outlive a single test in the same
 * JVM.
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
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.BindPhoneActivity;
import com.example.pklibrary.activity.CancelAccountActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.ResetPasswordActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.bean.UserInfoBean;
import com.example.pklibrary.utils.SharePreferencesUtil;
import com.example.pklibrary.wxapi.WXPay;
import com.example.pktest.wxapi.WXEntryActivity;
import com.example.standin.Received;
import com.example.standin.World;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The privacy dialog, log-in by SMS code, by password and by WeChat, binding and changing
 * the phone, resetting the password, cancelling the account.
 */
public class LoginJobsTest extends AppTest {
    /**
     * The account used by most tests; its last four digits, 5678, make up the display name checked
     * on the Mine tab.
     */
    private static final String PHONE = "13800005678";
    /**
     * A second number with no account; changing the phone moves the user's id onto it.
     */
    private static final String NEW_PHONE = "13900001234";

    /** WeChat's registration and the push service live in statics a new process has unset. */
    @Before
    public void freshSdks() throws Exception {
        // Clearing the singleton makes `WXPay.getInstance()` return null again, so the privacy
        // test can see registration happen and the WeChat tests see an unregistered state unless
        // they call `WXPay.init` themselves.
        setStatic(WXPay.class, "mWXPay", null);
        // Resetting the private flag lets the privacy test observe the push service being started
        // by the agreement click.
        setStatic(JPushInterface.class, "started", false);
        JCollectionAuth.setAuth(null, true);
    }

    /**
     * Writes a static field by reflection, private ones included; `value` may be null, and a
     * misspelt name throws `NoSuchFieldException`, which fails the calling test.
     */
    private static void setStatic(Class<?> c, String name, Object value) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        f.set(null, value);
    }

    /**
     * Reads a static field by reflection; a primitive boolean comes back boxed, which is why the
     * privacy test compares it with `Boolean.TRUE`.
     */
    private static Object getStatic(Class<?> c, String name) throws Exception {
        Field f = c.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(null);
    }

    /**
     * Sets the text of an `EditText` directly; no key events are sent, so only listeners that
     * react to text changes see it.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Clicks a view and then drains the main looper, so toasts and activity starts posted by the
     * click are visible when the next assertion runs.
     */
    private static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * Advances the paused main looper's clock by `ms` and runs what falls due; the SMS countdown
     * is checked one tick at a time with this.
     */
    private static void idleFor(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Pops the next activity start recorded on `from`, asserts that it targets `type`, and builds
     * `type` from that same intent so its extras reach the new screen. The builder's setup runs
     * create, start and resume. The start queue is consumed, so a second call for one start fails
     * with "nothing started".
     */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from, next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * A bare login screen with no extras, as a fresh user would reach it.
     */
    private static LoginActivity loginScreen() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /** The SMS code button of a screen: the code the stand-in sent to the phone (read as the user reads it). */
    private static String requestCode(Activity a, int button, String phone) {
        // The toast count is taken before the click, so the wait below needs a toast newer than
        // any earlier one and cannot pass on a stale message.
        int toasts = ShadowToast.shownToastCount();
        click(a, button);
        // the code is sent, and the screen has the stand-in's answer (it says so)
        waitUntil(() -> server.world().smsCode(phone) != null && ShadowToast.shownToastCount() > toasts);
        // The code is read back from the server's world, the place where the sent SMS is kept.
        return server.world().smsCode(phone);
    }

    /**
     * Returns the first showing dialog that contains an agree button, or null if there is none;
     * dialogs dismissed earlier stay in the shadow's list, which is why `isShowing` is checked.
     */
    private static Dialog agreementDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d.isShowing() && d.findViewById(R.id.tv_agree) != null) return d;
        return null;
    }

    // the privacy dialog ------------------------------------------------------------------------
    @Test
    public void agreeingToThePrivacyPolicyStartsWeChatAndPushAndALoggedInUserCountsAsAgreed() throws Exception {
        // Building the main screen with no agreement stored shows the privacy dialog, so
        // `agreementDialog()` is non-null here.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertFalse("no collection before agreeing", JCollectionAuth.isAuth());
        assertNull(WXPay.getInstance());
        agreementDialog().findViewById(R.id.tv_agree).performClick();
        idle();
        assertNotNull("WeChat registered", WXPay.getInstance());
        assertTrue(JCollectionAuth.isAuth());
        assertEquals(Boolean.TRUE, getStatic(JPushInterface.class, "started"));

        // Second half: the stored agreement is cleared for a logged-in user. A new main screen
        // must skip the dialog and write the agreement back as given, so the preference reads true
        // afterwards.
        logIn(PHONE);
        SharePreferencesUtil.INSTANCE.putPreferences("home_agreement", false, main);
        Robolectric.buildActivity(MainActivity.class).setup();
        assertNull("no dialog for a logged-in user", agreementDialog());
        assertEquals(Boolean.TRUE, SharePreferencesUtil.INSTANCE.getPreferences("home_agreement", false, main));
    }

    // log-in by SMS code ------------------------------------------------------------------------
    @Test
    public void logInWithAnSmsCodeFromTheMineTab() {
        // The controller is kept so the main screen can be paused while login is open and resumed
        // later, as happens when one activity starts on top of another.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        main.get().findViewById(R.id.am_menu_4).performClick();
        // The Mine tab starts login with a short delay, so 100 ms of looper time pass before the
        // start is looked for.
        idleFor(100);
        main.pause();
        LoginActivity login = next(main.get(), LoginActivity.class);
        type(login, R.id.login_tel, PHONE);
        String code = requestCode(login, R.id.login_get_sms_code, PHONE);
        // The code request is a signed form: `data` is the payload, `T` the time value and `S` the
        // signature checked below.
        Received sent = server.last("api/sys/pk/anon/v2/phone/code");
        assertEquals(PHONE, sent.str("mobile"));
        assertEquals("LOGIN", sent.str("type"));
        // The signed string joins the URL-encoded path, the URL-encoded `data`, `T`, the key and
        // the app type with `&`. Its MD5 in upper-case hex must equal `S`.
        String signed = "URL=%2Fapi%2Fsys%2Fpk%2Fanon%2Fv2%2Fphone%2Fcode&data="
                + URLEncoder.encode(sent.form.get("data"), StandardCharsets.UTF_8)
                + "&T=" + sent.form.get("T") + "&key=YOUR_SIGN_KEY&appType=ANDROID";
        assertEquals(World.md5(signed).toUpperCase(), sent.form.get("S"));
        assertEquals("验证码已发送", toast());
        // The button counts down once a second: one second in it reads "60 秒", one more and it
        // reads "59 秒". It stays unclickable until the count ends.
        idleFor(1000);
        assertEquals("60 秒", text(login, R.id.login_get_sms_code));
        idleFor(1000);
        assertEquals("59 秒", text(login, R.id.login_get_sms_code));
        assertFalse(login.findViewById(R.id.login_get_sms_code).isClickable());

        // The agreement box is ticked before log-in; without it the button only toasts, as the
        // next test shows.
        click(login, R.id.user_agreement_check_box);
        type(login, R.id.login_password, code);
        click(login, R.id.login_bt);
        waitUntil(login::isFinishing);
        // The log-in request carries the code the server itself sent, which proves the typed text
        // went to the right endpoint.
        assertEquals(code, server.last("api/sys/pk/anon/phone/code/login").str("code"));
        assertTrue(PkApplication.Companion.isLogin());
        UserInfoBean stored = SharePreferencesUtil.INSTANCE.getUserInfoBean(login);
        assertEquals(PHONE, stored.getMobile());
        // The stored id must match the server's user, so the whole returned bean was saved rather
        // than only the phone.
        assertEquals(server.world().user(PHONE).id, stored.getId());
        // the LoginEvent: HomeActivity asks whether this year's survey is due
        waitUntil(() -> !server.requests("api/doufa/pkUserYear/showSurvey").isEmpty());

        // Resuming the paused main screen makes it reload with the new session: the home shows
        // study days, and the Mine tab shows the user's name and the log-out entry.
        main.resume();
        View screen = main.get().getWindow().getDecorView();
        waitUntil(() -> texts(screen).contains("1天"));     // the home page: the user's study days
        main.get().findViewById(R.id.am_menu_4).performClick();
        waitUntil(() -> texts(screen).contains("用户5678"));
        assertTrue(texts(screen).containsAll(java.util.List.of("退出登录", "雷达图")));
    }

    @Test
    public void logInChecksThePhoneTheCodeThePasswordAndTheAgreementBox() {
        // Every check here fails before any log-in succeeds, so the user stays logged out
        // throughout.
        LoginActivity login = loginScreen();
        // One number is ten digits long and the other starts with 2; both are refused locally with
        // the format toast, and no code request is sent.
        for (String bad : new String[]{"1380000567", "23800005678"}) {
            type(login, R.id.login_tel, bad);
            click(login, R.id.login_get_sms_code);
            assertEquals(string(R.string.login_phone_format), toast());
        }
        assertTrue(server.requests("api/sys/pk/anon/v2/phone/code").isEmpty());

        // A well-formed phone and a four-digit code still fail while the agreement box is
        // unticked; a three-digit code fails on format once the box is ticked.
        type(login, R.id.login_tel, PHONE);
        type(login, R.id.login_password, "1234");
        click(login, R.id.login_bt);
        assertEquals("请先阅读并同意用户协议与隐私政策。", toast());
        click(login, R.id.user_agreement_check_box);
        type(login, R.id.login_password, "123");
        click(login, R.id.login_bt);
        assertEquals(string(R.string.login_sms_code_format), toast());
        assertTrue(server.requests("api/sys/pk/anon/phone/code/login").isEmpty());
        // A well-formed code that was never sent reaches the server, which rejects it; the toast
        // comes from the server's reply, hence the wait.
        type(login, R.id.login_password, "0000");      // no code was sent
        click(login, R.id.login_bt);
        waitUntil(() -> "验证码错误或已失效".equals(toast()));
        assertFalse(PkApplication.Companion.isLogin());

        // Switching to password mode changes the title and shows the reset link; a five-character
        // password is then refused locally.
        click(login, R.id.login_type_accounts);
        assertEquals("账号密码登录", text(login, R.id.al_tips));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_reset).getVisibility());
        type(login, R.id.login_password, "12345");
        click(login, R.id.login_bt);
        assertEquals(string(R.string.login_password_format), toast());
        // A password is set on the server so the eight-character wrong one reaches it and fails
        // there, leaving the screen open.
        server.world().setPassword(PHONE, "secret88");
        type(login, R.id.login_password, "secret89");
        click(login, R.id.login_bt);
        waitUntil(() -> "账号或密码错误".equals(toast()));
        assertFalse(login.isFinishing());
    }

    // log-in by password ------------------------------------------------------------------------
    @Test
    public void logInWithAPassword() {
        server.world().setPassword(PHONE, "secret88");
        LoginActivity login = loginScreen();
        click(login, R.id.login_type_accounts);
        type(login, R.id.login_tel, PHONE);
        type(login, R.id.login_password, "secret88");
        click(login, R.id.user_agreement_check_box);
        click(login, R.id.login_bt);
        waitUntil(login::isFinishing);
        // The password is sent as the MD5 hex of the typed text, never the text itself.
        assertEquals(World.md5("secret88"), server.last("api/sys/pk/anon/login/authc").str("password"));
        assertTrue(PkApplication.Companion.isLogin());
        assertEquals(PHONE, SharePreferencesUtil.INSTANCE.getUserInfoBean(login).getMobile());
    }

    // log-in by WeChat --------------------------------------------------------------------------
    @Test
    public void logInWithWeChat() {
        LoginActivity login = loginScreen();
        click(login, R.id.user_agreement_check_box);
        click(login, R.id.login_wx);
        // Without the WeChat app the button only toasts. The test then does WeChat's part: it
        // authorises an openid on the server and hands the code to the entry activity.
        assertEquals("您还未安装微信客户端", toast());     // no WeChat app here: a run does WeChat's part
        String code = server.world().wxAuthorize("oWx-ming", "小明");
        // Binding the openid to a phone makes this an existing account, so log-in completes
        // without the bind-phone screen.
        server.world().wxBind("oWx-ming", PHONE);

        // The answer intent carries the auth code and the state value the entry activity expects
        // for a log-in.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(code, "wechat_sdk_login")).setup().get();
        waitUntil(entry::isFinishing);
        // The code is first exchanged at WeChat's token endpoint. The openid obtained there is
        // then sent to the app server's third-party log-in.
        Received exchange = server.last("api.weixin.qq.com/sns/oauth2/access_token");
        assertEquals(code, exchange.str("code"));
        assertEquals("oWx-ming", server.last("api/sys/pk/anon/third/login/new2").str("openId"));
        assertEquals("登陆成功", toast());
        assertTrue(PkApplication.Companion.isLogin());
        UserInfoBean stored = SharePreferencesUtil.INSTANCE.getUserInfoBean(entry);
        assertEquals(PHONE, stored.getMobile());
        // The WeChat nickname is saved with the user alongside the bound phone.
        assertEquals("小明", stored.getWechatNc());
    }

    // binding and changing the phone ------------------------------------------------------------
    @Test
    public void aNewWeChatAccountBindsItsPhone() {
        // Registration is done by hand because `freshSdks` cleared it and no login screen clicked
        // WeChat in this test.
        WXPay.init(RuntimeEnvironment.getApplication(), "wx_test");     // LoginActivity's WeChat button registered
        String code = server.world().wxAuthorize("oWx-hong", "小红");
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(code, "wechat_sdk_login")).setup().get();
        // An openid with no bound phone does not log in; the entry activity starts the bind screen
        // instead, and the test waits for that start.
        waitUntil(() -> shadowOf(entry).peekNextStartedActivity() != null);
        assertFalse(PkApplication.Companion.isLogin());
        BindPhoneActivity bind = next(entry, BindPhoneActivity.class);
        assertTrue(texts(bind.getWindow().getDecorView()).contains("绑定手机"));

        type(bind, R.id.bind_tel, PHONE);
        String sms = requestCode(bind, R.id.bind_get_sms_code, PHONE);
        // Binding asks for a code of type BIND on the anonymous path, since nobody is logged in
        // yet.
        assertEquals("BIND", server.last("api/sys/pk/anon/v2/phone/code").str("type"));
        type(bind, R.id.bind_verification_code, sms);
        click(bind, R.id.bind_bt);
        waitUntil(bind::isFinishing);
        // The bind screen finishes with result 1031, and only then is the user logged in and the
        // phone linked to the openid on the server.
        assertEquals(1031, shadowOf(bind).getResultCode());
        assertTrue(PkApplication.Companion.isLogin());
        assertEquals(PHONE, server.world().wxPhone("oWx-hong"));
        UserInfoBean stored = SharePreferencesUtil.INSTANCE.getUserInfoBean(bind);
        assertEquals(PHONE, stored.getMobile());
        assertEquals("oWx-hong", stored.getWechatId());
    }

    @Test
    public void changeThePhoneFromTheProfile() {
        // The user's id is kept so the test can later check that the account moved to the new
        // number instead of a new one being created.
        String id = logIn(PHONE).getId();
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        click(user, R.id.mine_edit_phone);
        BindPhoneActivity bind = next(user, BindPhoneActivity.class);
        assertEquals("修改号码", text(bind, R.id.bind_bt));

        // Ten digits: the bind button refuses it locally with the format toast.
        type(bind, R.id.bind_tel, "1390000123");
        click(bind, R.id.bind_bt);
        assertEquals(string(R.string.login_phone_format), toast());
        // The current phone already has an account, so the server refuses the code; the button
        // goes back to its "again" text with no countdown.
        type(bind, R.id.bind_tel, PHONE);                 // a phone with an account: refused
        click(bind, R.id.bind_get_sms_code);
        waitUntil(() -> string(R.string.login_sms_code_text_again).equals(text(bind, R.id.bind_get_sms_code)));

        type(bind, R.id.bind_tel, NEW_PHONE);
        String sms = requestCode(bind, R.id.bind_get_sms_code, NEW_PHONE);
        // A logged-in change uses the authenticated `get` path and type NEWBIND, unlike the
        // anonymous BIND of a new WeChat account.
        assertEquals("NEWBIND", server.last("api/sys/pk/get/v2/phone/code").str("type"));
        // A two-digit code is refused locally before any request is made.
        type(bind, R.id.bind_verification_code, "12");
        click(bind, R.id.bind_bt);
        assertEquals(string(R.string.login_sms_code_format), toast());
        type(bind, R.id.bind_verification_code, sms);
        click(bind, R.id.bind_bt);
        waitUntil(bind::isFinishing);
        assertEquals("修改手机号成功", toast());
        assertEquals(NEW_PHONE, SharePreferencesUtil.INSTANCE.getUserInfoBean(bind).getMobile());
        // The same user id now sits under the new number, and the old number has no user left on
        // the server.
        assertEquals(id, server.world().user(NEW_PHONE).id);
        assertNull(server.world().user(PHONE));
    }

    // resetting the password --------------------------------------------------------------------
    @Test
    public void resetThePasswordFromTheLoginScreen() {
        // The user exists but has no password yet; reset stores the MD5 of the new one on the
        // server.
        server.world().addUser(PHONE);
        LoginActivity login = loginScreen();
        click(login, R.id.login_type_accounts);
        click(login, R.id.login_reset);
        ResetPasswordActivity reset = next(login, ResetPasswordActivity.class);
        type(reset, R.id.reset_tel, PHONE);
        String sms = requestCode(reset, R.id.reset_get_sms_code, PHONE);
        // The reset screen requests its code with type RESET.
        assertEquals("RESET", server.last("api/sys/pk/anon/v2/phone/code").str("type"));
        type(reset, R.id.reset_password, "newpass1");
        type(reset, R.id.reset_verification_code, sms);
        click(reset, R.id.reset_bt);
        waitUntil(reset::isFinishing);
        assertEquals("设置成功", toast());
        assertEquals(World.md5("newpass1"), server.world().user(PHONE).passwordMd5);
    }

    @Test
    public void resetTakesTheLoggedInPhoneAndChecksPasswordAndCode() {
        logIn(PHONE);
        // With a session the reset screen fills in the logged-in phone itself; `idle()` lets that
        // happen before the field is read.
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class).setup().get();
        idle();
        assertEquals(PHONE, text(reset, R.id.reset_tel));
        // Checks run in order: a five-character password fails first even though the code is well
        // formed; a six-character password with a three-digit code then fails on the code.
        type(reset, R.id.reset_password, "12345");
        type(reset, R.id.reset_verification_code, "1234");
        click(reset, R.id.reset_bt);
        assertEquals(string(R.string.login_password_format), toast());
        type(reset, R.id.reset_password, "123456");
        type(reset, R.id.reset_verification_code, "123");
        click(reset, R.id.reset_bt);
        assertEquals(string(R.string.login_sms_code_format), toast());
        // A code that was never sent reaches the server and fails, and the password stays unset.
        type(reset, R.id.reset_verification_code, "9999");    // no code was sent
        click(reset, R.id.reset_bt);
        waitUntil(() -> "设置失败，请稍候再试".equals(toast()));
        assertNull(server.world().user(PHONE).passwordMd5);
    }

    // cancelling the account --------------------------------------------------------------------
    @Test
    public void cancelTheAccount() {
        logIn(PHONE);
        UserActivity user = Robolectric.buildActivity(UserActivity.class).setup().get();
        // The cancel entry on the profile opens the cancel screen.
        click(user, R.id.fm_cancel);
        CancelAccountActivity cancel = next(user, CancelAccountActivity.class);
        // Without the confirmation box ticked the cancel button only toasts, and no dialog
        // appears.
        click(cancel, R.id.mine_btn_cancel);
        assertEquals("请阅读并同意上述信息", toast());
        assertNull(ShadowDialog.getLatestDialog());

        click(cancel, R.id.mine_cb_checkBox);
        click(cancel, R.id.mine_btn_cancel);
        // With the box ticked a confirmation sheet appears; its confirm text is found by walking
        // the views, because no id is used for it here.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(texts(sheet.getWindow().getDecorView()).contains("确定"));
        clickText(sheet.getWindow().getDecorView(), "确定");
        waitUntil(cancel::isFinishing);
        // Confirming finishes the screen with result 1234. It clears the local session and stored
        // user, and the server drops both the user and its log-in.
        assertEquals(1234, shadowOf(cancel).getResultCode());
        assertFalse(PkApplication.Companion.isLogin());
        assertNull(SharePreferencesUtil.INSTANCE.getUserInfoBean(cancel));
        assertNull(server.world().user(PHONE));
        assertNull(server.world().loggedIn());
    }

    /**
     * Depth first: a matching `TextView` is clicked and not searched further. Otherwise every
     * child is searched, so every matching `TextView` in the tree gets clicked.
     */
    private static void clickText(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            v.performClick();
            idle();
            return;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) clickText(g.getChildAt(i), text);
        }
    }
}
