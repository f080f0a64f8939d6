/*
 * Checks where an opened push notification leads and what a counted tap uploads. Each notification
 * test first fixes the reported task list with topTask. Then open hands a NotificationMessage with
 * the given extras JSON to a new JPushReceiver and returns the activity start it asked for. With
 * this app on top, type 1 opens MessageActivity with the message id, and type 3 opens a random
 * ObjectiveTestActivity over the listed test ids. With another package on top, the whole extras
 * string goes to the launcher alias.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import cn.jpush.android.api.NotificationMessage;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.MessageActivity;
import com.example.pklibrary.activity.ObjectiveTestActivity;
import com.example.pklibrary.service.JPushHelper;
import com.example.pklibrary.service.JPushReceiver;
import java.util.Collections;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** A push notification opened, and the usage statistics the taps send. */
public class PushAndStatisticsTest extends AppTest {

    /** The task list the system would report, with this app's screen on top or another app's. */
    private static void topTask(String packageName) {
        // Replaces the shadow ActivityManager's task list with one task whose top activity is in
        // the given package. The expected target of open differs with it, so set it before open.
        Context ctx = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(packageName, packageName + ".Top");
        shadowOf((ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(task));
    }

    private static Intent open(String extras) {
        Application app = RuntimeEnvironment.getApplication();
        NotificationMessage m = new NotificationMessage();
        m.notificationExtras = extras;
        // Builds a new receiver service on each call and calls its open handler directly, with the
        // application as context.
        Robolectric.buildService(JPushReceiver.class).create().get().onNotifyMessageOpened(app, m);
        // getNextStartedActivity also removes the intent from the shadow's queue, so the second
        // open in a test sees only its own start.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openedNotificationGoesToItsMessageOrTest() {
        topTask(RuntimeEnvironment.getApplication().getPackageName());
        Intent msg = open("{\"messageId\":\"m-17\",\"type\":\"1\"}");
        assertEquals(MessageActivity.class.getName(), msg.getComponent().getClassName());
        assertEquals("m-17", msg.getStringExtra("msgId"));

        Intent test = open("{\"messageId\":\"m-18\",\"type\":\"3\",\"details\":\"q1,q2\"}");
        assertEquals(ObjectiveTestActivity.class.getName(), test.getComponent().getClassName());
        assertTrue(test.getBooleanExtra("isRandomTest", false));
        assertEquals("q1,q2", test.getStringExtra("test_ids"));
    }

    @Test
    public void openedNotificationStartsTheAppThroughItsLauncherWhenItIsNotRunning() {
        topTask("com.other.app");
        String extras = "{\"messageId\":\"m-19\",\"type\":\"1\"}";
        Intent start = open(extras);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), start.getComponent().getPackageName());
        assertEquals("com.example.pktest.launchDEFAULT", start.getComponent().getClassName());
        assertEquals(extras, start.getStringExtra(JPushHelper.PUSH_EXTRA));
        // the alias the manifest declares leads to the splash screen
        assertEquals(SplashActivity.class.getName(), RuntimeEnvironment.getApplication().getPackageManager()
                .resolveActivity(start, 0).activityInfo.targetActivity);
    }

    @Test
    public void aCountedTapIsUploadedWithItsEvent() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tap comes only after the action-code request has reached the server and idle() has
        // run the queued work.
        waitUntil(() -> !server.requests("api/sys/userAction/code/get").isEmpty());
        idle();
        main.findViewById(R.id.am_menu_2).performClick();
        waitUntil(() -> !server.world().actions.isEmpty());
        // The first recorded action must hold both home and home_navigation_pk; the whole string
        // serves as the failure message.
        String sent = server.world().actions.get(0);
        assertTrue(sent, sent.contains("home") && sent.contains("home_navigation_pk"));
    }
}
