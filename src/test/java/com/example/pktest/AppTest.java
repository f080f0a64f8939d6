package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.LinearLayout;
import com.example.pktest.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.robolectric.shadows.ShadowDialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.example.pklibrary.bean.UserInfoBean;
import com.example.pklibrary.http.HttpUtil;
import com.example.pklibrary.utils.JsonUtil;
import com.example.pklibrary.utils.LoginUtils;
import com.example.pklibrary.utils.SharePreferencesUtil;
import com.example.standin.StandInServer;
import java.io.IOException;
import okhttp3.Response;
import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the app's tests: the server's stand-in runs for each test class, started before the app's
 * first request (PkApplication.onCreate already sends some), and forgets what it was sent after each
 * test. The app reaches it through the JVM's proxy and trust-store settings, with its hosts unchanged
 * (robolectric.properties turns Conscrypt off, so the JDK's TLS serves both sides).
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StandInServer server;

    @BeforeClass
    public static void startServer() {
        StandInServer.prepareTrust();
        server = StandInServer.start();
        androidRetrofit();
    }

    /**
     * On Android, Retrofit hands the answers of Call.enqueue (fkBase's HttpClient) to the main
     * thread; it picks that platform once, by the VM's name "Dalvik", which Robolectric's JVM does
     * not bear. The host's part: Retrofit's platform is made while the name says Dalvik.
     */
    private static void androidRetrofit() {
        String vm = System.getProperty("java.vm.name");
        System.setProperty("java.vm.name", "Dalvik");
        try {
            Class.forName("retrofit2.Platform", true, AppTest.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        } finally {
            System.setProperty("java.vm.name", vm);
        }
    }

    @AfterClass
    public static void stopServer() {
        server.shutdown();
    }

    @After
    public void forget() {
        server.reset();
        resetAppState();
    }

    /**
     * Robolectric starts a new application for each test in the same class loader, so the
     * process-wide state the app keeps in statics (the login flags, the cached preferences file, the
     * cookie jar, EventBus's subscribers) is reset after each test, as a new process has it.
     */
    private static void resetAppState() {
        set("com.example.pklibrary.utils.SharePreferencesUtil", "preferences", null);
        set("com.example.pklibrary.http.HttpUtil", "cookieJar", null);
        set("org.greenrobot.eventbus.EventBus", "defaultInstance", null);
        set("com.example.pklibrary.PkApplication", "isLogin", false);
        set("com.example.pklibrary.PkApplication", "isPermissionsExpired", false);
        set("com.example.pklibrary.PkApplication", "currentTemplate", null);
        set("com.example.pklibrary.PkApplication", "currentTemplateId", null);
        set("com.example.pklibrary.PkApplication", "validDate", null);
        set("com.example.pklibrary.PkApplication", "examDate", null);
        set("com.example.pklibrary.PkApplication", "mQuestionMode", "1");
    }

    private static void set(String className, String field, Object value) {
        try {
            Field f = Class.forName(className).getDeclaredField(field);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(className + "." + field, e);
        }
    }

    /**
     * Logs a user of this phone in as LoginActivity does on success: the SMS code the stand-in sent
     * (read as the user reads it), the log-in, the user stored by SharePreferencesUtil, and the
     * memberships fetched by LoginUtils.checkPermission (a test sets them on the stand-in's user
     * first).
     */
    public static UserInfoBean logIn(String phone) {
        try {
            post("api/sys/pk/anon/v2/phone/code", "{\"mobile\":\"" + phone + "\"}");
            String json = post("api/sys/pk/anon/phone/code/login",
                    "{\"mobile\":\"" + phone + "\",\"code\":\"" + server.world().smsCode(phone) + "\"}");
            UserInfoBean user = JsonUtil.INSTANCE.getMoshi().adapter(UserInfoBean.class)
                    .fromJson(new JSONObject(json).getJSONObject("data").toString());
            Context ctx = RuntimeEnvironment.getApplication();
            SharePreferencesUtil.INSTANCE.setUserInfoBean(ctx, user);
            LoginUtils.INSTANCE.checkPermission(ctx);
            waitUntil(() -> !server.requests("api/doufa/role/get").isEmpty());
            idle();
            return user;
        } catch (Exception e) {
            throw new IllegalStateException("log-in at the stand-in", e);
        }
    }

    /** A form post as the app's HttpUtil.Builder sends it; the reply's body. */
    public static String post(String path, String data) throws IOException {
        try (Response r = new HttpUtil.Builder().url(path).params("data", data).build().execute()) {
            return r.body().string();
        }
    }

    /** The activity the app started last, checked to be of this class, started here as the host would. */
    public static <T extends Activity> T follow(Class<T> cls) {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", i);
        assertEquals(cls.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(cls, i).setup().get();
    }

    /** The app's start as the host makes it: SplashActivity, then the MainActivity it started. */
    public static MainActivity startMain() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // at once, or after the count-down of an ad an earlier start cached
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return follow(MainActivity.class);
    }

    /** Runs what the main thread has queued, including the answers the network threads posted. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Lets the network and the main thread run until the condition holds, for at most 20 s. A
     * condition that throws (a view not there yet) counts as not holding yet.
     */
    public static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20_000;
        Throwable last = null;
        while (System.currentTimeMillis() < end) {
            idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException | AssertionError e) {
                last = e;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        throw new AssertionError("condition not met within 20 s", last);
    }

    /** The texts of the visible text views under a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence t = ((TextView) view).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) view;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
    /** The newest dialog showing that holds this view. */
    public static Dialog shownDialog(int viewId) {
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--)
            if (l.get(i).isShowing() && l.get(i).findViewById(viewId) != null) return l.get(i);
        return null;
    }

    /** Clicks the row of a list dialog (DialogUtil) that shows this text. */
    public static void pick(String text) {
        Dialog d = shownDialog(com.example.pklibrary.R.id.dialogLayout);
        assertNotNull("a list dialog", d);
        LinearLayout rows = d.findViewById(com.example.pklibrary.R.id.dialogLayout);
        for (int i = 0; i < rows.getChildCount(); i++) {
            View v = rows.getChildAt(i);
            if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
                v.performClick();
                idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The intent WeChat sends back to WXEntryActivity after the user agreed (SendAuth). */
    public static Intent weChatAnswer(String code, String state) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = code;
        resp.state = state;
        Bundle b = new Bundle();
        resp.toBundle(b);
        String content = "weixin://sendresp?appid=wx_test";
        int sdk = 0x28000000;
        Intent i = new Intent(RuntimeEnvironment.getApplication(), WXEntryActivity.class);
        i.putExtras(b);
        i.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        i.putExtra("_mmessage_content", content);
        i.putExtra("_mmessage_sdkVersion", sdk);
        i.putExtra("_mmessage_appPackage", "com.tencent.mm");
        i.putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdk, "com.tencent.mm"));
        i.putExtra("_wxapi_command_type", 1);
        return i;
    }
    /** What the screen shows: the window laid out at a phone's size, then its texts. */
    public static List<String> shown(android.app.Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 2400);
        return texts(d);
    }

    /** The view of a list's row, scrolled into view: a list shows the rows the screen leaves room for. */
    public static View rowInView(androidx.recyclerview.widget.RecyclerView rv, int i) {
        rv.scrollToPosition(i);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(i) != null);
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /** The first WebView in a view tree. */
    public static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
