/*
 * These tests drive the app's picture flows end to end under Robolectric: a forum post with two
 * pictures, the avatar from the gallery and the camera, WeChat binding and the agreement pages,
 * feedback with a picture, and reuse of the upload token. Real PNG and JPEG files are written to
 * the app's cache and handed to the activities as the picker, gallery, crop screen or camera would
 * answer. Each upload is then checked by matching the URLs the app sent against the bytes the test
 * server kept. Before each test the SDK's static zone cache is emptied, and lastPick spaces out
 * picker opens across tests.
 */
package com.example.pktest;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.TextView;
import com.example.pklibrary.activity.FeedBackActivity;
import com.example.pklibrary.activity.JsWebViewActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.bean.MineTokenBean;
import com.example.pklibrary.utils.MineSerializeUtils;
import com.example.pklibrary.utils.SharePreferencesUtil;
import com.example.pktest.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import org.robolectric.shadows.ShadowDialog;
import android.view.View;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.AddArticleActivity;
import com.example.standin.Received;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The picture parts of the forum (a forum post with pictures), the profile (the avatar, WeChat
 * bind, agreements) and of feedback (feedback with a picture): the pictures go up through the real
 * Qiniu SDK (AutoZone's zone query, then the form upload) to the stand-in.
 */
public class UploadJobsTest extends AppTest {
    /**
     * The account every test logs in with; assertUploaded also looks up this user's id to build
     * the expected upload path.
     */
    private static final String PHONE = "13800001919";
    /**
     * Every uploaded URL must start with this prefix; cutting its length off a URL gives the key
     * under which the server's uploads map holds the bytes.
     */
    private static final String DOMAIN = "http://media.example/";

    /** A new process has no zone cached: AutoZone (a static of the SDK) forgets what it asked. */
    @Before
    public void forgetZones() throws Exception {
        // Reflection reaches the private zones map of the shared AutoZone instance. Without
        // clearing it, a zone learned in an earlier test would skip the query that the forum test
        // asserts on.
        java.lang.reflect.Field f = com.qiniu.android.common.AutoZone.class.getDeclaredField("zones");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(com.qiniu.android.common.AutoZone.autoZone)).clear();
    }

    /**
     * Consumes the next activity started through the application and fails the test when there is
     * none, so callers never get null.
     */
    private static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", i);
        return i;
    }

    /** A small real PNG in the app's cache (as a gallery photo would be). */
    private static File png(String name, int rgb) throws Exception {
        // 40×30 is the same size that picked() reports for each picture.
        BufferedImage img = new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB);
        // White pixels where (x+y)%7 is 0 and the given colour elsewhere, so files made with
        // different colours have different bytes; assertUploaded depends on that because it
        // compares contents.
        for (int y = 0; y < 30; y++)
            for (int x = 0; x < 40; x++) img.setRGB(x, y, (x + y) % 7 == 0 ? 0xFFFFFF : rgb);
        // Written to the cache dir so the app can read the picture by its absolute path.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** PictureSelector's answer to forResult: the chosen media under extra_result_media. */
    private static Intent picked(File... files) {
        // Builds the picker's result: one LocalMedia per file, all typed image/png and sized
        // 40×30.
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (File f : files) {
            LocalMedia m = new LocalMedia();
            // Path and real path hold the same absolute path, so either field leads the app to the
            // file.
            m.setPath(f.getAbsolutePath());
            m.setRealPath(f.getAbsolutePath());
            m.setMimeType("image/png");
            m.setFileName(f.getName());
            m.setSize(f.length());
            m.setWidth(40);
            m.setHeight(30);
            list.add(m);
        }
        return new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    /** Taps the picture list's add tile (permissions granted) and answers as the picker would. */
    private static long lastPick;

    /**
     * Opens the picker from the add tile and answers it with the given files. It blocks the test
     * thread while it waits, and it shares lastPick with every other call.
     */
    private static void choose(Activity a, RecyclerView tiles, File... files) throws InterruptedException {
        // the picker ignores a second open within 800 ms of the last (DoubleUtils, wall clock)
        Thread.sleep(Math.max(0, lastPick + 850 - System.currentTimeMillis()));
        lastPick = System.currentTimeMillis();
        // The add tile is the last adapter position. The list may not have laid it out yet, so
        // findViewHolderForAdapterPosition can return null until it has.
        waitUntil(() -> tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1) != null);
        tiles.findViewHolderForAdapterPosition(tiles.getAdapter().getItemCount() - 1).itemView
                .findViewById(R.id.ask_question_img).performClick();
        // The request code proves the started activity is the picture picker and not another
        // result screen.
        ShadowActivity.IntentForResult pick = shadowOf(a).getNextStartedActivityForResult();
        assertNotNull("the picker was opened", pick);
        assertEquals(PictureConfig.CHOOSE_REQUEST, pick.requestCode);
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, picked(files));
        // One tile per picture plus the add tile, capped at three: one file gives 2, two files
        // give 3.
        waitUntil(() -> tiles.getAdapter().getItemCount() == Math.min(3, files.length + 1));
    }

    /**
     * Grants on the shadow application, so the app's later permission checks pass without a
     * dialog.
     */
    private static void grant(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
    }

    /** Each URL the app sent is the domain plus a key the stand-in keeps with exactly one file's bytes. */
    private static void assertUploaded(String[] urls, File... files) throws Exception {
        // Contents are compared as sets of Arrays.toString strings, so the order of the URLs does
        // not matter.
        Set<String> expected = new HashSet<>(), got = new HashSet<>();
        for (File f : files) expected.add(java.util.Arrays.toString(Files.readAllBytes(f.toPath())));
        // The server keeps uploads under the user's id, so the expected path depends on who is
        // logged in.
        String uid = server.world().user(PHONE).id;
        for (String url : urls) {
            // The URL must be DOMAIN, then upload/, the uid, a slash, 32 lowercase hex digits and
            // .png. Pattern.quote keeps the dots and slashes of the prefix literal.
            assertTrue(url, url.matches(java.util.regex.Pattern.quote(DOMAIN + "upload/" + uid + "/") + "[0-9a-f]{32}\\.png"));
            byte[] stored = server.world().uploads.get(url.substring(DOMAIN.length()));
            assertNotNull(url, stored);
            got.add(java.util.Arrays.toString(stored));
        }
        // Equal sets mean every file's bytes were stored under some sent URL and no sent URL holds
        // other bytes.
        assertEquals(expected, got);
    }

    // a forum post with pictures -------------------------------------------------------------------
    @Test
    public void aMoodWithTwoPicturesIsUploadedPostedAndListed() throws Exception {
        // Posts a mood with two pictures, checks the zone query, the two uploads and the post
        // request, then reopens the forum to see the post listed with both pictures.
        logIn(PHONE);
        File a = png("a.png", 0x3366CC), b = png("b.png", 0xCC6633);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The third menu tab holds the forum. Its add button appears only after the tab's view is
        // built, hence the wait.
        main.findViewById(R.id.am_menu_3).performClick();
        waitUntil(() -> main.findViewById(R.id.ffp_add_article_xq) != null);
        main.findViewById(R.id.ffp_add_article_xq).performClick();
        AddArticleActivity mood = follow(AddArticleActivity.class);
        // Granted before choose() so the add tile goes straight to the picker instead of asking
        // for permissions.
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView tiles = mood.findViewById(R.id.aaa_img_list);
        choose(mood, tiles, a, b);
        ((EditText) mood.findViewById(R.id.aaa_content)).setText("今天的两页笔记");
        // The title bar's right text submits; the activity finishes only after the post succeeds.
        mood.findViewById(R.id.rightTv).performClick();
        waitUntil(mood::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        Received zone = server.last("uc.qbox.me/v2/query");     // each upload asks its zone until one is known
        assertEquals("pk-media", zone.form.get("bucket"));
        // One form upload per picture.
        assertEquals(2, server.requests("upload.qiniup.com/").size());
        Received add = server.last("api/sys/article/anon/add");
        // The post carries type "2", and its image field joins the picture URLs with "|", which
        // the split undoes.
        assertEquals("2", add.str("type"));
        assertUploaded(add.str("image").split("\\|"), a, b);

        // A fresh MainActivity loads the list from the server, so the row proves the post was
        // stored, not just kept on screen.
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        again.findViewById(R.id.am_menu_3).performClick();
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("今天的两页笔记"));
        RecyclerView rows = again.findViewById(R.id.ffp_rv);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(0) != null);
        // The first row's nested picture list must hold one entry per uploaded picture.
        RecyclerView pictures = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_if_user_img_parent);
        assertEquals(2, pictures.getAdapter().getItemCount());
    }

    // the avatar, WeChat bind, agreements ----------------------------------------------------------
    /** The app's own prompt is confirmed, then the system's permission dialog is answered. */
    private static void answerPermissionPrompt(Activity a, boolean allow) {
        // The app's prompt is the dialog found by its confirm button; its text must begin with the
        // avatar wording before it is confirmed.
        Dialog prompt = shownDialog(R.id.d2b_confirm);
        assertNotNull("the app's permission prompt", prompt);
        assertTrue(((TextView) prompt.findViewById(R.id.d2b_content)).getText().toString().startsWith("为了能正常更换头像"));
        prompt.findViewById(R.id.d2b_confirm).performClick();
        idle();
        // Robolectric records the request instead of showing the system dialog, so the test
        // delivers the answer itself.
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        assertNotNull("the system was asked", req);
        // Granting on the shadow before the callback keeps the app's own checks after the callback
        // in line with the answer given.
        if (allow) grant(req.requestedPermissions);
        int[] results = new int[req.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
        idle();
    }

    /** The next activity started for a result, the system's permission requests left aside. */
    private static ShadowActivity.IntentForResult nextForResult(Activity a) {
        // Robolectric records permission requests as started-for-result activities; this loop
        // drops them and returns null once nothing else is pending.
        ShadowActivity.IntentForResult r;
        do r = shadowOf(a).getNextStartedActivityForResult();
        while (r != null && "android.content.pm.action.REQUEST_PERMISSIONS".equals(r.intent.getAction()));
        return r;
    }

    /**
     * Drains every pending started-for-result intent and returns true at the first image-capture
     * one. Because it consumes the queue, a later call sees only newer starts.
     */
    private static boolean cameraOpened(Activity a) {
        for (ShadowActivity.IntentForResult r; (r = shadowOf(a).getNextStartedActivityForResult()) != null; )
            if (MediaStore.ACTION_IMAGE_CAPTURE.equals(r.intent.getAction())) return true;
        return false;
    }

    /**
     * The fourth menu tab, then the user-info row, leads to the user screen.
     */
    private UserActivity userScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_user_msg).performClick();
        return follow(UserActivity.class);
    }

    /**
     * Picks a gallery photo, crops it to a 200 px square, uploads it and saves it as the avatar,
     * then shows that a kept token of another storage type fails.
     */
    @Test
    public void theAvatarFromTheGalleryIsCroppedUploadedAndShownBack() throws Exception {
        logIn(PHONE);
        UserActivity user = userScreen();
        user.findViewById(R.id.userHead).performClick();
        // Chooses the gallery entry of the sheet by its label.
        pick("相册");
        answerPermissionPrompt(user, true);
        ShadowActivity.IntentForResult gallery = nextForResult(user);
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.getAction());
        assertEquals("image/*", gallery.intent.getType());
        // Any content URI serves; the app must hand it on unchanged to the crop, as checked below.
        Uri photo = Uri.parse("content://media/external/images/media/17");
        shadowOf(user).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(photo));
        idle();

        // the system's crop screen: a 1:1 square of 200 px from the chosen photo, written to its output
        ShadowActivity.IntentForResult crop = nextForResult(user);
        // The crop intent must start from the chosen photo and ask for a 200 px, 1:1 output.
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(photo, crop.intent.getData());
        assertEquals(200, crop.intent.getIntExtra("outputX", 0));
        assertEquals(1, crop.intent.getIntExtra("aspectY", 0));
        // The app opens this output URI after the crop, so the test puts its own file behind it.
        Uri out = crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull("the crop's output", out);
        // 200 px matches the requested outputX.
        File square = jpeg("square.jpg", 200, 0x22AA66);
        // A stream can be read only once, so the second crop below registers a new one.
        shadowOf(user.getContentResolver()).registerInputStream(out, new java.io.FileInputStream(square));
        shadowOf(user).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());

        // The success toast means the upload and the user-info update both finished.
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        String url = server.last("api/sys/pk/user/update/userinfo").str("loadImage");
        assertUploaded(new String[]{url}, square);
        // The server's record and the locally saved user info must both hold the new URL.
        assertEquals(url, server.world().user(PHONE).loadImage);
        assertEquals(url, SharePreferencesUtil.INSTANCE.getUserInfoBean(user).getLoadImage());
        // shown back: the avatar is loaded from the bucket's domain
        waitUntil(() -> !server.requests("media.example/" + url.substring(DOMAIN.length())).isEmpty());

        // cropped again with a kept token of aliyun, which has no upload here: the user is told
        MineTokenBean t = MineSerializeUtils.INSTANCE.getTokenEntity(user);
        // The kept token now names aliyun, so the next crop must not reach any upload.
        t.setOssType("aliyun");
        MineSerializeUtils.INSTANCE.setTokenEntity(user, t);
        shadowOf(user.getContentResolver()).registerInputStream(out, new java.io.FileInputStream(square));
        shadowOf(user).receiveResult(crop.intent, Activity.RESULT_OK, new Intent());
        // The error toast shows, and the server's avatar stays the URL from the first crop.
        waitUntil(() -> "数据错误，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(url, server.world().user(PHONE).loadImage);
    }

    /** A small real JPEG (a square as the crop screen writes it). */
    private static File jpeg(String name, int side, int rgb) throws Exception {
        // A checkerboard of 20 px cells in the given colour and white.
        BufferedImage img = new BufferedImage(side, side, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < side; y++)
            for (int x = 0; x < side; x++) img.setRGB(x, y, (x / 20 + y / 20) % 2 == 0 ? rgb : 0xFFFFFF);
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // The test compares the uploaded bytes with this file's bytes, so the app must send the
        // crop output as it was written.
        ImageIO.write(img, "jpg", f);
        return f;
    }

    /**
     * Binds WeChat through the entry activity, checks the confirm dialog shown once bound, then
     * opens both agreement pages.
     */
    @Test
    public void weChatIsBoundFromSettingsAndTheAgreementsOpenTheirPages() {
        logIn(PHONE);
        // The controller is kept so the screen can be paused and resumed later to show the bound
        // nickname.
        org.robolectric.android.controller.ActivityController<UserActivity> ctl;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_user_msg).performClick();
        ctl = Robolectric.buildActivity(UserActivity.class, next()).setup();
        UserActivity user = ctl.get();
        // With no WeChat client installed, the tap only toasts.
        user.findViewById(R.id.mine_rl_bind_wx).performClick();
        idle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());   // no WeChat here: a run does its part

        // The server authorizes this open id and nickname and returns the code the entry activity
        // passes on.
        String code = server.world().wxAuthorize("oWx-qing", "小青");
        // The auth answer carries the code and the bind state; the test then expects a bind
        // request rather than a login.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, weChatAnswer(code, "wechat_sdk_bind")).setup().get();
        waitUntil(entry::isFinishing);
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        Received bind = server.last("api/sys/pk/bind/third/account");
        assertEquals("oWx-qing", bind.str("openId"));
        assertEquals("WX", bind.str("type"));
        assertEquals("oWx-qing", server.world().user(PHONE).wechatId);
        // Pausing and resuming makes the screen reread the user and show the nickname.
        ctl.pause().resume();
        assertEquals("小青", ((TextView) user.findViewById(R.id.wx_name)).getText().toString());

        // bound already: changing WeChat is confirmed first
        ShadowToast.reset();
        // The toast was reset just before, so the toast asserted below comes from this tap and not
        // from the first one.
        user.findViewById(R.id.mine_rl_bind_wx).performClick();
        idle();
        Dialog confirm = shownDialog(R.id.d2b_confirm);
        assertEquals("更换微信后\n将无法使用当前微信登录", ((TextView) confirm.findViewById(R.id.d2b_content)).getText().toString());
        confirm.findViewById(R.id.d2b_confirm).performClick();
        idle();
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // Each row pairs a view id name with the page its tap must load.
        String[][] rows = {{"mine_user_agreement", "http://www.pklibrary.example/resources/app/pkUser1.html"},
                {"mine_privacy_policy", "http://www.pklibrary.example/resources/app/pkUser.html"}};
        for (String[] row : rows) {
            // Cleared so follow() finds this row's web activity and not an earlier start.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            // getIdentifier turns the row's id name into the view id at run time.
            user.findViewById(user.getResources().getIdentifier(row[0], "id", user.getPackageName())).performClick();
            JsWebViewActivity web = follow(JsWebViewActivity.class);
            assertEquals(row[1], shadowOf(findWebView(web.getWindow().getDecorView())).getLastLoadedUrl());
        }
    }

    // feedback with a picture ----------------------------------------------------------------------
    @Test
    public void feedbackWithAPictureIsUploadedAndSent() throws Exception {
        // Sends feedback with one screenshot and checks the recorded code, text and uploaded
        // picture.
        logIn(PHONE);
        File shot = png("screenshot.png", 0x884422);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_contact_us).performClick();
        idle();
        FeedBackActivity fb = follow(FeedBackActivity.class);
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(fb, fb.findViewById(R.id.aaa_img_list), shot);
        // The third choice is recorded by the server as the code "failure".
        fb.findViewById(R.id.afb_rb_3).performClick();
        ((EditText) fb.findViewById(R.id.afb_et)).setText("截图里这道题的答案解析是空的");
        fb.findViewById(R.id.rightTv).performClick();
        waitUntil(fb::isFinishing);
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        JsonObject sent = server.world().feedback.get(0);
        assertEquals("failure", sent.get("code").getAsString());
        assertEquals("截图里这道题的答案解析是空的", sent.get("content").getAsString());
        assertUploaded(new String[]{sent.get("image").getAsString()}, shot);
    }

    // rules and error paths ------------------------------------------------------------------------
    /**
     * Refused permissions stop the avatar with the app's words; without storage the camera is not
     * opened; with it, the photo the camera wrote is what the crop starts from.
     */
    @Test
    public void avatarPermissionRefusedAndNoSdCard() throws Exception {
        // Runs the camera path three times: permission refused, storage removed, then storage
        // present.
        logIn(PHONE);
        UserActivity user = userScreen();
        user.findViewById(R.id.userHead).performClick();
        pick("拍照");
        // Refusing gives the app's explanation toast, and no camera is started.
        answerPermissionPrompt(user, false);
        assertEquals("为了能正常更换头像，我们需要您授予使用相机、访问相册以及访问本地数据的权限。", ShadowToast.getTextOfLatestToast());
        assertFalse(cameraOpened(user));

        // With storage removed the permission is granted, yet the SD-card toast shows and no
        // camera starts.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_REMOVED);
        user.findViewById(R.id.userHead).performClick();
        pick("拍照");
        answerPermissionPrompt(user, true);
        assertEquals("没有SDCard!", ShadowToast.getTextOfLatestToast());
        assertFalse(cameraOpened(user));

        // The grant from the second round persists, so this round shows no prompt and goes
        // straight to the camera.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        user.findViewById(R.id.userHead).performClick();
        pick("拍照");
        ShadowActivity.IntentForResult camera = nextForResult(user);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The camera is told to write to this URI; the crop must later start from the same one.
        Uri shot = camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertNotNull(shot);
        // the camera writes its photo to the app's file behind that address; the crop starts from it
        File photo = new File(user.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "temp_head_image.jpg");
        Files.copy(jpeg("photo.jpg", 120, 0x5577AA).toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The camera returns no data intent, so the app must work from its own file.
        shadowOf(user).receiveResult(camera.intent, Activity.RESULT_OK, null);
        idle();
        ShadowActivity.IntentForResult crop = nextForResult(user);
        assertEquals("com.android.camera.action.CROP", crop.intent.getAction());
        assertEquals(shot, crop.intent.getData());
    }

    /**
     * The upload token is kept and used again while it has more than a minute left; one nearer its
     * end is fetched anew. A token Qiniu refuses (here: signed by another key) reaches nobody: the
     * app only goes on when the upload is OK, so nothing is posted.
     */
    @Test
    public void theUploadTokenIsReusedUntilNearItsEndAndARefusedUploadPostsNothing() throws Exception {
        // Three feedbacks, then a fourth whose upload is refused.
        logIn(PHONE);
        android.content.Context ctx = RuntimeEnvironment.getApplication();
        // Runs 1 and 2 share one fetched token. Run 3 first moves the expiry to 30 s ahead, under
        // the one-minute margin, so the token count becomes 2.
        for (int run = 1; run <= 3; run++) {
            if (run == 3) {
                MineTokenBean t = MineSerializeUtils.INSTANCE.getTokenEntity(ctx);
                t.setExpiration(System.currentTimeMillis() + 30_000);
                MineSerializeUtils.INSTANCE.setTokenEntity(ctx, t);
            }
            // Colours 0x101010, 0x202020 and 0x303030 keep the three pictures distinct.
            feedbackWithPicture(png("p" + run + ".png", 0x101010 * run), "第" + run + "次反馈");
            assertEquals(run, server.world().feedback.size());
            assertEquals(run < 3 ? 1 : 2, server.requests("api/sys/oss/getToken/i").size());
        }

        MineTokenBean t = MineSerializeUtils.INSTANCE.getTokenEntity(ctx);
        // The token has three colon-separated parts; replacing the middle one and keeping the
        // others makes the upload server refuse it.
        String[] parts = t.getSecurityToken().split(":");
        t.setSecurityToken(parts[0] + ":" + "AAAAAAAAAAAAAAAAAAAAAAAAAAA=" + ":" + parts[2]);
        MineSerializeUtils.INSTANCE.setTokenEntity(ctx, t);
        // The screen is filled but not submitted yet.
        FeedBackActivity fb = feedbackScreen(png("p4.png", 0x445566), "这次上传会被拒绝");
        fb.findViewById(R.id.rightTv).performClick();
        // The fourth upload request reached the server; three came from the earlier runs.
        waitUntil(() -> server.requests("upload.qiniup.com/").size() >= 4);
        // The pause and idle give any follow-up request time to arrive before the counts are
        // checked.
        Thread.sleep(300);
        idle();
        // Counts stay at three and the screen stays open: nothing was posted after the refusal.
        assertEquals(3, server.world().feedback.size());
        assertEquals(3, server.world().uploads.size());
        assertFalse(fb.isFinishing());
    }

    /**
     * Opens feedback by an explicit intent rather than from the menu, grants, picks one picture
     * and types the text, leaving the submit to the caller.
     */
    private FeedBackActivity feedbackScreen(File picture, String text) throws Exception {
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class)).setup().get();
        grant(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        choose(fb, fb.findViewById(R.id.aaa_img_list), picture);
        ((EditText) fb.findViewById(R.id.afb_et)).setText(text);
        return fb;
    }

    /**
     * Submits the filled screen and waits until it finishes, which happens only after the feedback
     * is accepted.
     */
    private void feedbackWithPicture(File picture, String text) throws Exception {
        FeedBackActivity fb = feedbackScreen(picture, text);
        fb.findViewById(R.id.rightTv).performClick();
        waitUntil(fb::isFinishing);
    }
}
