/*
 * Checks the app's session, remote log-out and stored answers. After logIn, requests carry a
 * SESSION cookie until HttpUtil.clean; after that they carry no Cookie header. A custom push of
 * type 2 naming another loginDeviceId than the stored deviceId has several effects. It sends the
 * logout request, clears the login flag and stored user info, and starts HomeActivity. A push
 * naming this device leaves all of that as it was. SubUserAnswerDao stores an answer under four
 * keys and returns it for the same keys.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.CustomMessage;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.http.HttpUtil;
import com.example.pklibrary.service.JPushReceiver;
import com.example.pklibrary.utils.SharePreferencesUtil;
import com.example.pktest.ai.db.DBSubUserAnswerEntity;
import com.example.pktest.ai.db.SubUserAnswerDao;
import java.io.IOException;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The session the app's cookie jar keeps, the push service's remote log-out, and the ai sub-app's answers store. */
public class SessionPushAndDbTest extends AppTest {
    /**
     * The same number both logs in and goes into the userInfo preference that loggedInDevice
     * writes.
     */
    private static final String PHONE = "13800000001";

    @Test
    public void sessionCookieGoesOnClean() throws IOException {
        logIn(PHONE);
        post("api/sys/pk/get/user", "{}");
        assertTrue(server.last("api/sys/pk/get/user").header("Cookie").contains("SESSION="));

        // The next post is expected to go out with no Cookie header at all, not an empty one.
        HttpUtil.INSTANCE.clean(RuntimeEnvironment.getApplication());
        post("api/sys/pk/get/user", "{}");
        assertNull(server.last("api/sys/pk/get/user").header("Cookie"));
    }

    /**
     * Sets the device id, a user info record and the login flag, which the push tests read back or
     * compare afterwards. Returns a new receiver.
     */
    private JPushReceiver loggedInDevice(String deviceId) {
        Context ctx = RuntimeEnvironment.getApplication();
        SharePreferencesUtil.INSTANCE.putPreferences("deviceId", deviceId, ctx);
        SharePreferencesUtil.INSTANCE.putPreferences("userInfo", "{\"mobile\":\"" + PHONE + "\",\"id\":\"1\"}", ctx);
        PkApplication.Companion.setLogin(true);
        return Robolectric.buildService(JPushReceiver.class).create().get();
    }

    private static CustomMessage message(String loginDeviceId) {
        CustomMessage m = new CustomMessage();
        // Type 2 with empty content; only loginDeviceId changes between the two push tests.
        m.extra = "{\"type\":\"2\",\"loginDeviceId\":\"" + loginDeviceId + "\",\"content\":\"\"}";
        return m;
    }

    @Test
    public void pushOfALoginElsewhereLogsOut() {
        Context ctx = RuntimeEnvironment.getApplication();
        loggedInDevice("device-A").onMessage(ctx, message("device-B"));
        // The start may come after onMessage returns. So peek waits without taking the intent, and
        // getNextStartedActivity then takes it.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(server.requests("api/sys/pk/anon/logout").isEmpty());
        assertFalse(PkApplication.Companion.isLogin());
        assertNull(SharePreferencesUtil.INSTANCE.getUserInfoBean(ctx));
    }

    @Test
    public void pushOfThisDeviceChangesNothing() {
        Context ctx = RuntimeEnvironment.getApplication();
        loggedInDevice("device-A").onMessage(ctx, message("device-A"));
        // With nothing expected to happen there is no condition to wait on. So work is idled for
        // half a second of wall time to give any late reaction a chance to show.
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(server.requests("api/sys/pk/anon/logout").isEmpty());
        assertTrue(PkApplication.Companion.isLogin());
        assertNotNull(SharePreferencesUtil.INSTANCE.getUserInfoBean(ctx));
    }

    @Test
    public void subjectiveAnswerIsStoredAndFoundByItsKeys() {
        SubUserAnswerDao.update("2", "big-7", "small-3", "1", "我的答案：合同无效");
        DBSubUserAnswerEntity found = SubUserAnswerDao.getSubUserAnswerEntity("2", "big-7", "small-3", "1");
        assertNotNull(found);
        assertEquals("我的答案：合同无效", found.getUserAnswer());
        // Only the third key differs from the stored row, and the lookup finds nothing.
        assertNull(SubUserAnswerDao.getSubUserAnswerEntity("2", "big-7", "small-4", "1"));
        // Saving under the same four keys again replaces the answer the lookup returns.
        SubUserAnswerDao.update("2", "big-7", "small-3", "1", "改过的答案");
        assertEquals("改过的答案", SubUserAnswerDao.getSubUserAnswerEntity("2", "big-7", "small-3", "1").getUserAnswer());
    }
}
