/*
 * Exercises the app's media screens under Robolectric against the test server: classroom video
 * lists, handouts and true/false quizzes, the knowledge-point video, the forum's shared videos and
 * PDF handouts. Video URLs are given fixed durations in `ShadowMediaPlayer`, so players prepare
 * and report time without real media. Most checks find a pager's current page, lay out its
 * `RecyclerView` and click a row. They then read the next started intent from the application
 * shadow to see which screen a tap opened. Membership gating is checked by looking for the buy
 * dialog and by asserting that nothing was started. One test uses a local socket to hold a
 * download open and check that callbacks reach both listeners.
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
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.ClassListActivity;
import com.example.pklibrary.activity.JudgementQuestionActivity;
import com.example.pklibrary.activity.MediaVideoActivity;
import com.example.pklibrary.activity.PdfActivity;
import com.example.pklibrary.utils.download.DownloadListener;
import com.example.pklibrary.utils.download.DownloadManager;
import com.example.pklibrary.utils.download.DownloadTask;
import com.example.pklibrary.weight.CustomVideoView;
import com.example.standin.World;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The classroom's videos, handouts and true/false quizzes; the knowledge-point video; shared videos; the PDF handout. */
public class MediaJobsTest extends AppTest {

    /**
     * Registers a duration for the video URL built from `id`, so a player given that URL prepares
     * after 10 ms and reports `seconds` times 1000 as its length. For example, 1520 seconds is
     * shown as 25:20.
     */
    private static void video(String id, int seconds) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/video/" + id + ".mp4"),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 10));
    }

    /**
     * Reads starts recorded on the application rather than on one activity and consumes them; null
     * means nothing was started, which the gating checks rely on.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The recycler views under a view, in layout order. */
    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        // A `RecyclerView` is added but not descended into, so lists nested inside a list's rows
        // are left out.
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The list of the pager's current page (the pager's own recycler view left out). */
    private static RecyclerView pageList(Activity a, int pagerId) {
        // A `ViewPager2` keeps its pages in an internal `RecyclerView` that is its first child;
        // the page for the current item is looked up there.
        ViewPager2 vp = a.findViewById(pagerId);
        RecyclerView inner = (RecyclerView) vp.getChildAt(0);
        // The page may not be laid out straight after `setCurrentItem`, so the lookup waits until
        // it exists.
        waitUntil(() -> inner.getLayoutManager().findViewByPosition(vp.getCurrentItem()) != null);
        View page = inner.getLayoutManager().findViewByPosition(vp.getCurrentItem());
        // The search starts from the page view, not the pager, so the pager's own recycler is
        // never returned. The first list with both a layout manager and an adapter is used.
        for (RecyclerView rv : lists(page, new ArrayList<>()))
            if (rv.getLayoutManager() != null && rv.getAdapter() != null) return rv;
        throw new AssertionError("no list on the page");
    }

    /**
     * A `RecyclerView` only creates row views during layout, so it is measured at 1080 wide and at
     * most 5000 high and laid out before position `pos` is looked up. A row beyond what fits is
     * still null.
     */
    private static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    private static Activity start(Class<? extends Activity> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    /** The home of a user of the 2026 template who finished these points: taps its grid item, gives what it opened. */
    private static Intent fromHomeGrid(World.User u, String item, String... finished) {
        // The template and finished points are set before log-in, so the home built afterwards
        // reads them from the server.
        u.templateId = "T2026";
        u.finished.addAll(List.of(finished));
        logIn(u.mobile);
        MainActivity main = startMain();
        // The grid helpers of the home tests find the grid holding `item` and tap it.
        HomeStudyJobsTest.clickGrid(HomeStudyJobsTest.gridWith(main, item), item);
        // `peek` waits without consuming, so `next()` can still return the started intent.
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return next();
    }

    @Test
    public void classroomVideosHandoutsAndQuiz() {
        logIn("13800000020");
        video("V101", 1520);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class)
                .putExtras(ClassListActivity.Companion.getBundle("MF"));
        // Law code MF: the list first looks up the free class's id, then loads year 2025's videos,
        // the first year tab.
        Activity list = start(ClassListActivity.class, in);
        waitUntil(() -> shown(list).contains("共4讲"));
        List<String> shown = shown(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("免费课堂", "李明", "2025", "2024", "民法基础精讲", "民法真题串讲", "共2讲", "立即学习")));
        assertEquals("MF", server.last("api/doufa/freeclass/anon/getId").str("lawId"));
        assertEquals("2025", server.last("api/other/freeclass/anon/phase/video/list").str("year"));
        // Tapping "learn" on the first row starts the video screen; its intent is checked, then
        // built into the activity.
        row(pageList(list, R.id.media_container), 0).findViewById(R.id.tv_learn).performClick();
        Intent toVideo = next();
        assertEquals(MediaVideoActivity.class.getName(), toVideo.getComponent().getClassName());

        MediaVideoActivity media = (MediaVideoActivity) start(MediaVideoActivity.class, toVideo);
        CustomVideoView player = media.findViewById(R.id.amv_player);
        waitUntil(() -> player.isPlaying());
        List<String> page = shown(media);
        assertTrue(page.toString(), page.containsAll(List.of("民法基础精讲", "目录", "讲义", "资料", "小测", "第1讲 诚实信用原则", "25:20时长   学习中", "第4讲 无效的民事法律行为")));
        // The details request names the first class of MF in 2025, which the list passed through
        // the intent.
        assertEquals("C-MF-2025-1", server.last("media.example/api/other/freeclassvideo/anon/get/details/new").str("classId"));
        TextView duration = media.findViewById(com.jcodeing.kmedia.R.id.k_duration_tv);
        // The player's duration label waits for the registered 1520 seconds, shown as 25:20.
        waitUntil(() -> duration.getText().toString().equals("25:20"));
        media.findViewById(com.jcodeing.kmedia.R.id.k_pause).performClick();
        assertFalse(player.isPlaying());
        // The right-hand icon opens the speed dialog; the 1.5 option sets the player to exactly
        // 1.5.
        media.findViewById(R.id.rightImg).performClick();
        Dialog speed = ShadowDialog.getLatestDialog();
        speed.findViewById(R.id.dms_150).performClick();
        assertEquals(1.5f, player.currentSpeed(), 0f);

        // the quiz tab: a true/false quiz of the first video, answered wrong
        ((ViewPager2) media.findViewById(R.id.amv_vp)).setCurrentItem(3, false);
        // Page index 3 is the fourth tab, the quiz list; its first row opens the true/false quiz
        // of the first video.
        waitUntil(() -> shown(media).contains("第一章：诚实信用原则小测"));
        row(pageList(media, R.id.amv_vp), 0).findViewById(R.id.ih_btn).performClick();
        Intent toQuiz = next();
        assertEquals(JudgementQuestionActivity.class.getName(), toQuiz.getComponent().getClassName());
        Activity quiz = start(JudgementQuestionActivity.class, toQuiz);
        waitUntil(() -> shown(quiz).contains("诚实信用原则是民法的帝王条款。"));
        assertTrue(shown(quiz).contains("/2题"));
        // Row 1 of the answer list is option B, the wrong one; afterwards the page shows the
        // chosen B, the correct A and the explanation.
        row(pageList(quiz, R.id.viewpager), 1).performClick();   // "B : 错误"
        List<String> answered = shown(quiz);
        assertTrue(answered.toString(), answered.containsAll(List.of("B", "A", "诚实信用原则被称为民法的帝王条款。")));
    }

    private static Intent videoPage(String classId) {
        // A video screen for `classId` in law MF, year 2025, with the course title; no log-in is
        // needed to build it.
        return new Intent(RuntimeEnvironment.getApplication(), MediaVideoActivity.class)
                .putExtras(MediaVideoActivity.Companion.getBundle(classId, "MF", "2025", "民法基础精讲"));
    }

    /** The buy dialog VipUtils shows when a member-only item is tapped without a membership. */
    private static boolean buyDialogShown() {
        // Only the latest dialog is checked, so a test must reset the shadow before a second tap,
        // or it may see the earlier buy dialog again.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains("前往购买");
    }

    @Test
    public void classroomItemsAfterTheThirdNeedAMembership() {
        // No one is logged in, so only the free items open.
        video("V101", 1520);
        MediaVideoActivity media = (MediaVideoActivity) start(MediaVideoActivity.class, videoPage("C-MF-2025-1"));
        ViewPager2 vp = media.findViewById(R.id.amv_vp);
        // Page 1 is the handout list, loaded for year 2025.
        vp.setCurrentItem(1, false);
        waitUntil(() -> shown(media).contains("配套讲义：诉讼时效讲义"));
        assertEquals("2025", server.last("api/doufa/userTemplate/handoutList").str("year"));
        RecyclerView handouts = pageList(media, R.id.amv_vp);
        assertEquals(4, handouts.getAdapter().getItemCount());
        // Of the four handouts, the first three are marked free and the fourth is not. Tapping the
        // fourth shows the buy dialog and starts nothing.
        assertEquals(View.VISIBLE, row(handouts, 2).findViewById(R.id.ikpt_free).getVisibility());
        assertEquals(View.GONE, row(handouts, 3).findViewById(R.id.ikpt_free).getVisibility());
        row(handouts, 3).findViewById(R.id.ih_btn).performClick();
        assertTrue(buyDialogShown());
        assertNull(next());
        // A free handout opens the PDF screen with the handout's URL as an extra.
        row(handouts, 0).findViewById(R.id.ih_btn).performClick();
        Intent pdf = next();
        assertEquals(PdfActivity.class.getName(), pdf.getComponent().getClassName());
        assertEquals("http://media.example/pdf/H101.pdf", pdf.getStringExtra("url"));
        // the fourth video, too, plays for members only
        vp.setCurrentItem(0, false);
        // The video list is taken from page 0 after switching back; the dialog shadow is reset so
        // the check sees the dialog from this tap.
        idle();
        RecyclerView videos = pageList(media, R.id.amv_vp);
        ShadowDialog.reset();
        row(videos, 3).performClick();
        assertTrue(buyDialogShown());

        // Permissions "1" makes this user a member, for whom no free marker is shown and the
        // fourth handout opens.
        server.world().addUser("13800000021").permissions = "1";
        logIn("13800000021");
        MediaVideoActivity member = (MediaVideoActivity) start(MediaVideoActivity.class, videoPage("C-MF-2025-1"));
        ViewPager2 memberPages = member.findViewById(R.id.amv_vp);
        // The page switch is repeated inside the wait because the new screen's pager may not
        // accept it until its pages exist.
        waitUntil(() -> {
            memberPages.setCurrentItem(1, false);
            return shown(member).contains("配套讲义：诉讼时效讲义");
        });
        RecyclerView paid = pageList(member, R.id.amv_vp);
        assertEquals(View.GONE, row(paid, 0).findViewById(R.id.ikpt_free).getVisibility());
        row(paid, 3).findViewById(R.id.ih_btn).performClick();
        assertEquals("http://media.example/pdf/H104.pdf", next().getStringExtra("url"));
    }

    @Test
    public void classListNeedsALawWithATeacher() {
        // With no law in the extras the list shows an error text and sends no request.
        Activity none = start(ClassListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class));
        assertTrue(shown(none).contains("数据错误，请稍候重新进入"));
        assertTrue(server.requests("api/doufa/freeclass/anon/getId").isEmpty());
        // XZF has no teacher: the id lookup fails with a toast, and the tab list is never
        // requested.
        start(ClassListActivity.class, new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class)
                .putExtras(ClassListActivity.Companion.getBundle("XZF")));
        waitUntil(() -> "无法获取教师id".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertTrue(server.requests("courses.example/api/other/freeclass/anon/object/tab/list").isEmpty());
    }

    @Test
    public void knowledgePointVideoDotsSeekAndCaptionsShow() {
        video("mf0101", 1520);
        // Tapping the teacher classroom item on the home grid opens the knowledge-point video for
        // the current point.
        Intent in = fromHomeGrid(server.world().addUser("13800000023"), "名师课堂");
        Activity a = start(com.example.pklibrary.activity.VideoActivity.class, in);
        CustomVideoView player = a.findViewById(R.id.amv_player);
        com.jcodeing.kmedia.Player p = player.getPlayView().getPlayer();
        // Playback is waited on until at least 10 s in, so a later seek is seen as a jump rather
        // than a start.
        waitUntil(() -> player.isPlaying() && p.getCurrentPosition() >= 10_000);
        waitUntil(() -> shown(a).contains("00:01:35"));
        List<String> page = shown(a);
        assertTrue(page.toString(), page.containsAll(List.of("诚实信用原则", "00:00:30", "一物二卖与诚信", "查看全部",
                "诚实信用原则要求民事主体从事民事活动，应当秉持诚实，恪守承诺。一物二卖违背诚信。")));
        assertEquals("MF0101", server.last("api/doufa/knowledgepointai/captionPoint").str("zhishiId"));
        RecyclerView dots = a.findViewById(R.id.amv_rv);
        // Dot 1 seeks to 00:01:35, which is 95 s; the position is checked to fall between 95 000
        // and 100 000 ms.
        row(dots, 1).performClick();
        idle();
        assertTrue(String.valueOf(p.getCurrentPosition()), p.getCurrentPosition() >= 95_000 && p.getCurrentPosition() < 100_000);
        // Dot 2 is at 0 s, which does not seek, so the position stays at 95 s or more.
        row(dots, 2).performClick();   // a dot at 0 s: no seek
        idle();
        assertTrue(p.getCurrentPosition() >= 95_000);
        // "See all" shows the full-screen captions and hides the dots.
        a.findViewById(R.id.amv_zl_see).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.amv_zl_fill_parent).getVisibility());
        assertEquals(View.GONE, dots.getVisibility());

        // watched held sideways, back leaves full screen and keeps it portrait while still held so
        RuntimeEnvironment.setQualifiers("+land");
        Activity sideways = start(com.example.pklibrary.activity.VideoActivity.class, in);
        assertTrue(sideways.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertEquals(android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, sideways.getRequestedOrientation());
        assertFalse(sideways.isFinishing());
    }

    @Test
    public void sharedVideosOfTheForum() {
        video("V101", 1520);
        logIn("13800000036");
        MainActivity main = startMain();
        // Menu 3 is the forum; its pager's page 3 is the videos, whose phases are loaded for law
        // MF.
        main.findViewById(R.id.am_menu_3).performClick();
        waitUntil(() -> shown(main).contains("视频"));
        ((ViewPager2) main.findViewById(R.id.af_vp)).setCurrentItem(3, false);
        waitUntil(() -> shown(main).contains("共4讲"));
        assertTrue(shown(main).containsAll(List.of("民法课堂", "学习方法", "民法基础精讲", "民法真题串讲")));
        assertEquals("MF", server.last("api/doufa/lsxyFreeClass/anon/phase").str("code"));
        RecyclerView list = pageList(main, R.id.af_vp);
        // The first phase opens the video screen with phase id 11, which plays and lists its
        // chapters.
        row(list, 0).performClick();
        Intent toPhase = next();
        assertEquals(MediaVideoActivity.class.getName(), toPhase.getComponent().getClassName());
        MediaVideoActivity phase = (MediaVideoActivity) start(MediaVideoActivity.class, toPhase);
        waitUntil(() -> ((CustomVideoView) phase.findViewById(R.id.amv_player)).isPlaying());
        assertEquals("11", server.last("api/doufa/lsxyFreeClass/anon/video").str("phaseId"));
        assertTrue(shown(phase).containsAll(List.of("目录", "第1讲 诚实信用原则", "第4讲 无效的民事法律行为")));

        // the second tab: five shared videos; the fourth needs a membership
        TextView tab = (TextView) ((ViewGroup) main.findViewById(R.id.fvl_top_ll)).getChildAt(1);
        // The second top tab swaps the same list to five shared videos, so `list` is reused. Row 0
        // passes its file URL to the player, and row 3 is member-only.
        tab.performClick();
        waitUntil(() -> shown(main).contains("如何制定法考复习计划"));
        assertTrue(shown(main).containsAll(List.of("00:05:05", "记忆法条的方法")));
        row(list, 0).performClick();
        Intent single = next();
        assertEquals("http://media.example/video/share_301.mp4", single.getStringExtra("videoUrl"));
        row(list, 3).performClick();
        assertTrue(buyDialogShown());
        assertNull(next());
    }

    /** A file asked for again while it is still coming down: both who asked are told when it is there. */
    @Test
    public void aFileAskedForTwiceWhileDownloadingReachesBoth() throws Exception {
        // Listeners may run on download threads, so a thread-safe list collects their calls.
        List<String> told = new java.util.concurrent.CopyOnWriteArrayList<>();
        String dir = RuntimeEnvironment.getApplication().getCacheDir() + "/pdf";
        // Port 0 picks a free port. The socket is accepted but not answered at first, which keeps
        // the first download open while the second is asked for.
        try (java.net.ServerSocket held = new java.net.ServerSocket(0)) {
            String url = "http://localhost:" + held.getLocalPort() + "/handout.pdf";
            DownloadManager.getInstance().download(new DownloadTask(url, dir), downloadListener("first", told));
            try (java.net.Socket s = held.accept()) {   // the first download is under way
                DownloadManager.getInstance().download(new DownloadTask(url, dir), downloadListener("second", told));
                // The request is read, then a 4-byte body is sent with a matching Content-Length
                // and the connection is closed, so the file completes once for both listeners.
                s.getInputStream().read(new byte[1024]);
                s.getOutputStream().write("HTTP/1.1 200 OK\r\nContent-Length: 4\r\nConnection: close\r\n\r\n%PDF".getBytes());
            }
            waitUntil(() -> told.size() == 2);
        }
        // The order of callbacks is not fixed, so the names are sorted. A failure would be
        // recorded as "name failed: error" and make the lists differ.
        assertEquals(List.of("first", "second"), told.stream().sorted().collect(java.util.stream.Collectors.toList()));
    }

    /**
     * Records only the outcome: success adds the name, failure adds the name with the error, and
     * progress is ignored.
     */
    private static DownloadListener downloadListener(String who, List<String> told) {
        return new DownloadListener() {
            @Override public void onDownloadProgress(DownloadTask t, long read, long length) { }
            @Override public void onDownloadSuccess(DownloadTask t) { told.add(who); }
            @Override public void onDownloadFailed(DownloadTask t, String e) { told.add(who + " failed: " + e); }
        };
    }

    @Test
    public void pdfHandoutShowsInTheOtherViewerWhileTheLicenceIsRefused() throws Exception {
        World.User u = server.world().addUser("13800000022");
        // `pdfPermission` "1" puts the user on the annotation whitelist, so the licence request is
        // made, and the server refuses it.
        u.pdfPermission = "1";
        // the home's current point (公序良俗原则) opens its handout, the PDF study_points.json names
        Intent in = fromHomeGrid(u, "配套讲义", "MF0101");
        // the annotation whitelist lets this user in; the licence the SDK needs is refused
        waitUntil(() -> !server.requests("api/doufa/smawhitelist/pdfCertificate/v2").isEmpty());
        // After the refusal the home reports that the PDF SDK did not start, so the document
        // screen must use the other viewer.
        idle();
        assertFalse(com.example.pklibrary.activity.HomeActivity.Companion.getPdfInitSuccess());

        Activity doc = start(com.example.pklibrary.activity.DocumentActivity.class, in);
        // The document screen saves the download as pdf.pdf in its cache directory; the wait needs
        // both a non-empty file and the server's record of the request.
        java.io.File file = new java.io.File(doc.getCacheDir(), "pdf.pdf");
        waitUntil(() -> file.length() > 0 && !server.requests("media.example/pdf/mf0102_handout.pdf").isEmpty());
        idle();
        // ISO-8859-1 maps each byte to one char, so the binary file is read without loss and its
        // text markers can be searched.
        String pdf = new String(java.nio.file.Files.readAllBytes(file.toPath()), java.nio.charset.StandardCharsets.ISO_8859_1);
        assertTrue(pdf.startsWith("%PDF") && pdf.contains("Handout mf0102_handout"));
        assertTrue(shown(doc).toString(), shown(doc).contains("公序良俗原则") && !shown(doc).toString().contains("无法下载文件"));
        // With the SDK not started, the mark button is hidden and the first fragment is the plain
        // `PdfFragment` viewer.
        assertEquals(View.GONE, doc.findViewById(R.id.img_mark).getVisibility());
        assertTrue(((androidx.fragment.app.FragmentActivity) doc).getSupportFragmentManager().getFragments().get(0)
                instanceof com.example.pklibrary.activity.PdfFragment);

        // A handout URL the server does not have: the screen shows the download error with the 404
        // status.
        Intent missing = new Intent(RuntimeEnvironment.getApplication(), com.example.pklibrary.activity.DocumentActivity.class)
                .putExtras(com.example.pklibrary.activity.DocumentActivity.Companion.getBundle(
                        "http://media.example/pdf/NOPE.pdf", "讲义", "MF0101", null));
        Activity bad = start(com.example.pklibrary.activity.DocumentActivity.class, missing);
        waitUntil(() -> shown(bad).contains("无法下载文件，HTTP状态码：404"));
    }
}
