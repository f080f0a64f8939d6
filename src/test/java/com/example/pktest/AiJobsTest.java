/*
 * Drives the search activity and its answer-details screen against the test server. An activity is
 * built from the bundle the activity's companion makes for a keyword; rows are read from the
 * laid-out window and a tapped row launches the details screen, which is then built from that
 * intent. The tests also cover a repeated search with no hits, a details screen opened without any
 * id, and a search made with no user logged in.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.AiAnswerDetailsActivity;
import com.example.pklibrary.activity.AiAnsweringActivity;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** The "知道" search with its answers. */
public class AiJobsTest extends AppTest {

    /**
     * The keyword reaches the activity only through the bundle from the companion's getBundle, so
     * the test builds it the way the app does.
     */
    private static Activity know(String keyword) {
        Intent in = new Intent(RuntimeEnvironment.getApplication(), AiAnsweringActivity.class)
                .putExtras(AiAnsweringActivity.Companion.getBundle(keyword));
        return Robolectric.buildActivity(AiAnsweringActivity.class, in).setup().get();
    }

    @Test
    public void knowSearchListsTheBankAndOpensAnAnswer() {
        // Gives this user permission value "1" on the server before logging in, so the log-in
        // picks it up.
        server.world().addUser("13800000025").permissions = "1";
        logIn("13800000025");
        Activity list = know("诚实信用原则");
        String stem = "甲将已出卖给乙的房屋又高价卖给丙并办理过户，甲的行为主要违反了民法的哪一基本原则？";
        waitUntil(() -> shown(list).contains(stem));
        assertTrue(shown(list).contains("匹配度100%"));
        // The search request carries the keyword exactly as it was passed in.
        assertEquals("诚实信用原则", server.last("zhi.quizhub.example/api/repository/v2/anon/doufa/query").str("keyword"));
        RecyclerView rv = list.findViewById(R.id.faa_rv);
        // shown() has already measured and laid out the window, so the layout manager has a view
        // for position 0.
        rv.getLayoutManager().findViewByPosition(0).performClick();
        // The launch is read from the application's shadow, not from the list activity's.
        Intent toDetails = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AiAnswerDetailsActivity.class.getName(), toDetails.getComponent().getClassName());

        Activity details = Robolectric.buildActivity(AiAnswerDetailsActivity.class, toDetails).setup().get();
        waitUntil(() -> shown(details).contains("答案：B（诚实信用原则）。一物二卖、背弃先前承诺，违反诚实信用原则。"));
        assertTrue(shown(details).containsAll(List.of("详情", stem, "法考知道")));

        // a new search without hits clears the last one's rows and says so
        TextView box = list.findViewById(R.id.faa_tv_search);
        box.setText("量子力学");
        // Fires the keyboard's search action, the same path a user's search key takes.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shown(list).contains("暂无数据"));
        // The earlier result rows are removed, not left under the empty message.
        assertFalse(shown(list).contains(stem));
    }

    @Test
    public void knowSearchWithoutHitsOrIdSaysSo() {
        // Runs with no one logged in, and the empty-result message still appears.
        Activity none = know("量子力学");
        waitUntil(() -> shown(none).contains("暂无数据"));
        // An intent with no extras at all makes the details screen show its fallback message
        // instead of loading anything.
        Activity noId = Robolectric.buildActivity(AiAnswerDetailsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AiAnswerDetailsActivity.class)).setup().get();
        assertTrue(shown(noId).contains("该问题不在或其他原因暂时无法显示"));
    }
}
