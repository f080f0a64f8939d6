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
import com.example.pklibrary.weight.CustomVideoView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Issue 13: the classroom's videos, handouts and true/false quizzes; the knowledge-point video; shared videos; the PDF handout. */
public class MediaJobsTest extends AppTest {

    private static void video(String id, int seconds) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/video/" + id + ".mp4"),
                new ShadowMediaPlayer.MediaInfo(seconds * 1000, 10));
    }

    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The recycler views under a view, in layout order. */
    private static List<RecyclerView> lists(View v, List<RecyclerView> out) {
        if (v instanceof RecyclerView) out.add((RecyclerView) v);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) lists(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    /** The list of the pager's current page (the pager's own recycler view left out). */
    private static RecyclerView pageList(Activity a, int pagerId) {
        ViewPager2 vp = a.findViewById(pagerId);
        RecyclerView inner = (RecyclerView) vp.getChildAt(0);
        View page = inner.getLayoutManager().findViewByPosition(vp.getCurrentItem());
        return lists(page, new ArrayList<>()).get(0);
    }

    private static View row(RecyclerView rv, int pos) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        rv.layout(0, 0, 1080, 5000);
        return rv.getLayoutManager().findViewByPosition(pos);
    }

    /** What the screen shows: the window laid out at a phone's size, then its texts. */
    private static List<String> shown(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 2400);
        return texts(d);
    }

    private static Activity start(Class<? extends Activity> c, Intent i) {
        return Robolectric.buildActivity(c, i).setup().get();
    }

    @Test
    public void classroomVideosHandoutsAndQuiz() {
        logIn("13800000020");
        video("V101", 1520);
        Intent in = new Intent(RuntimeEnvironment.getApplication(), ClassListActivity.class)
                .putExtras(ClassListActivity.Companion.getBundle("MF"));
        Activity list = start(ClassListActivity.class, in);
        waitUntil(() -> shown(list).contains("共4讲"));
        List<String> shown = shown(list);
        assertTrue(shown.toString(), shown.containsAll(List.of("免费课堂", "李明", "2025", "2024", "民法基础精讲", "民法真题串讲", "共2讲", "立即学习")));
        assertEquals("MF", server.last("api/doufa/freeclass/anon/getId").str("lawId"));
        assertEquals("2025", server.last("api/other/freeclass/anon/phase/video/list").str("year"));
        row(pageList(list, R.id.media_container), 0).findViewById(R.id.tv_learn).performClick();
        Intent toVideo = next();
        assertEquals(MediaVideoActivity.class.getName(), toVideo.getComponent().getClassName());

        MediaVideoActivity media = (MediaVideoActivity) start(MediaVideoActivity.class, toVideo);
        CustomVideoView player = media.findViewById(R.id.amv_player);
        waitUntil(() -> player.isPlaying());
        List<String> page = shown(media);
        assertTrue(page.toString(), page.containsAll(List.of("民法基础精讲", "目录", "讲义", "资料", "小测", "第1讲 诚实信用原则", "25:20时长   学习中", "第4讲 无效的民事法律行为")));
        assertEquals("C-MF-2025-1", server.last("media.example/api/other/freeclassvideo/anon/get/details/new").str("classId"));
        TextView duration = media.findViewById(com.jcodeing.kmedia.R.id.k_duration_tv);
        waitUntil(() -> duration.getText().toString().equals("25:20"));
        media.findViewById(com.jcodeing.kmedia.R.id.k_pause).performClick();
        assertFalse(player.isPlaying());
        media.findViewById(R.id.rightImg).performClick();
        Dialog speed = ShadowDialog.getLatestDialog();
        speed.findViewById(R.id.dms_150).performClick();
        assertEquals(1.5f, player.currentSpeed(), 0f);

        // the quiz tab: a true/false quiz of the first video, answered wrong
        ((ViewPager2) media.findViewById(R.id.amv_vp)).setCurrentItem(3, false);
        waitUntil(() -> shown(media).contains("第一章：诚实信用原则小测"));
        row(pageList(media, R.id.amv_vp), 0).findViewById(R.id.ih_btn).performClick();
        Intent toQuiz = next();
        assertEquals(JudgementQuestionActivity.class.getName(), toQuiz.getComponent().getClassName());
        Activity quiz = start(JudgementQuestionActivity.class, toQuiz);
        waitUntil(() -> shown(quiz).contains("诚实信用原则是民法的帝王条款。"));
        assertTrue(shown(quiz).contains("/2题"));
        row(pageList(quiz, R.id.viewpager), 1).performClick();   // "B : 错误"
        List<String> answered = shown(quiz);
        assertTrue(answered.toString(), answered.containsAll(List.of("B", "A", "诚实信用原则被称为民法的帝王条款。")));
    }
}
