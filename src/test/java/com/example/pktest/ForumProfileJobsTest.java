/*
 * Robolectric tests that drive the forum tab, the profile settings screen and the FAQ web page
 * through real activities, checking both what each screen shows and what the server recorded. Each
 * test logs in with PHONE, builds MainActivity, taps through to the next activity, then polls with
 * waitUntil until the UI or the server's request log reaches the expected state. Small helpers
 * check started intents, find RecyclerViews, fill the edit dialog and fire the refresh layout's
 * load-more hook. logIn, follow, shownDialog, pick, texts, post, forget and server are inherited
 * from AppTest. The membership test loops over two permission values, resetting the server between
 * passes.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.AddArticleActivity;
import com.example.pklibrary.activity.ArticleDetailsActivity;
import com.example.pklibrary.activity.SearchActivity;
import com.example.standin.Received;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The forum, the profile and its settings, the info web pages. */
public class ForumProfileJobsTest extends AppTest {
    private static final String PHONE = "13800001717";

    /**
     * Each call builds a new MainActivity through setup(), so the post test gets a freshly loaded
     * forum list from its second call.
     */
    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Reads the application's shadow rather than an activity's, so it sees a start made by any
     * activity. Each call consumes one queued intent, and it fails with a message instead of a
     * later NullPointerException when nothing was started.
     */
    private static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", i);
        return i;
    }

    /**
     * Asserts that the intent targets c before building from it, so a wrong target fails here
     * rather than inside the new activity. The intent's extras reach the built activity.
     */
    private static <T extends Activity> T start(Class<T> c, Intent from) {
        assertEquals(c.getName(), from.getComponent().getClassName());
        return Robolectric.buildActivity(c, from).setup().get();
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        assertNotNull(rv);
        return rv;
    }

    // the forum ------------------------------------------------------------------------------------
    @Test
    public void forumListsSearchesOpensLikesAndComments() {
        logIn(PHONE);
        MainActivity main = main();
        main.findViewById(R.id.am_menu_3).performClick();
        // The forum page loads asynchronously, so rows are counted only after a known title has
        // appeared.
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("2026年法律职业资格考试报名须知"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("广场", "文章", "心情", "法考小助手", "12")));
        assertEquals(4, list(main.getWindow().getDecorView(), R.id.ffp_rv).getAdapter().getItemCount());

        // search: empty, then a word
        main.findViewById(R.id.af_search).performClick();
        SearchActivity search = follow(SearchActivity.class);
        EditText box = search.findViewById(R.id.as_tv_search);
        // The box is still empty at this point, so this search must be refused with the toast on
        // the next line.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        box.setText("自首");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // The search screen reuses the ffp_rv id for its results, and the count is polled because
        // the response arrives after the action.
        waitUntil(() -> list(search.getWindow().getDecorView(), R.id.ffp_rv).getAdapter().getItemCount() == 1);
        assertEquals("自首", server.last("api/sys/article/anon/search").str("keyword"));
        RecyclerView found = list(search.getWindow().getDecorView(), R.id.ffp_rv);
        // findViewHolderForAdapterPosition returns null for a row that has not been laid out; row
        // 0 is laid out once the wait above has passed.
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        // the article: like it, comment on it
        ArticleDetailsActivity details = follow(ArticleDetailsActivity.class);
        View root = details.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("备考的小刘"));
        assertTrue(texts(root).contains("暂无评论"));
        assertEquals("3", ((TextView) details.findViewById(R.id.aad_like_tv)).getText().toString());
        // Liking must move the count from 3 to 4 once the server answers; a later check shows that
        // commenting leaves it at 4.
        details.findViewById(R.id.aad_like_parent).performClick();
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", ((TextView) details.findViewById(R.id.aad_like_tv)).getText().toString());
        assertEquals("A1", server.last("api/sys/article/like/anon/like").str("targetId"));

        details.findViewById(R.id.aad_add_comment_parent).performClick();
        editDialog("投案这个关键词记住了");
        waitUntil(() -> texts(root).contains("投案这个关键词记住了"));
        assertEquals("1", ((TextView) details.findViewById(R.id.aad_add_comment_tv)).getText().toString());
        assertEquals("A1", server.last("api/sys/article/comment/anon/add").str("articleId"));
        assertEquals("4", ((TextView) details.findViewById(R.id.aad_like_tv)).getText().toString());

        // the user's own comment can be deleted
        RecyclerView comments = list(root, R.id.aad_rv);
        // The only comment is the user's own, so row 0 carries the delete button, and the confirm
        // dialog must be accepted before the delete request goes out.
        comments.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iad_delete).performClick();
        shownDialog(R.id.d2b_confirm).findViewById(R.id.d2b_confirm).performClick();
        waitUntil(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, comments.getAdapter().getItemCount());
        assertEquals("C1", server.last("api/sys/article/comment/anon/delete").str("id"));

        // a second word: its own rows from page 1; a word found nowhere: the empty page
        box.setText("诚实信用");
        // The SearchActivity is still alive, so the same box runs a second query. The request must
        // ask for page 1 again rather than continue the first keyword's paging.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> texts(found).contains("民法典中的诚实信用原则怎么考"));
        assertEquals(1, found.getAdapter().getItemCount());
        assertEquals(1, server.last("api/sys/article/anon/search").num("pageNum", 0));
        box.setText("物权变动");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A keyword with no match must show the empty-state text and empty the adapter, not keep
        // the previous row.
        waitUntil(() -> texts(search.getWindow().getDecorView()).contains("未搜索到相关文章、心情"));
        assertEquals(0, found.getAdapter().getItemCount());
    }

    /** Rows after the tenth open only with a membership; without one the purchase dialog shows. */
    @Test
    public void rowsAfterTheTenthNeedAMembership() throws Exception {
        // Two passes: an empty permissions string (no membership) and "1". server.reset gives each
        // pass a fresh world, so the user is added again.
        for (String perms : new String[]{"", "1"}) {
            server.reset();
            server.world().addUser(PHONE).permissions = perms;
            logIn(PHONE);
            // These eight moods, together with the rows already there, give twelve: ten on the
            // first page and two more on page 2, which the waits below check.
            for (int i = 1; i <= 8; i++)
                post("api/sys/article/anon/add", "{\"type\":\"2\",\"title\":\"\",\"content\":\"第" + i + "条心情\",\"image\":\"\"}");
            MainActivity main = main();
            main.findViewById(R.id.am_menu_3).performClick();
            // The null check keeps the wait from failing before the forum fragment has inflated
            // its list.
            waitUntil(() -> main.findViewById(R.id.ffp_rv) != null
                    && list(main.getWindow().getDecorView(), R.id.ffp_rv).getAdapter().getItemCount() == 10);
            RecyclerView rows = list(main.getWindow().getDecorView(), R.id.ffp_rv);
            // Calls the registered listener directly, standing in for the pull-up gesture.
            loadMore(main.findViewById(R.id.ffp_srl));
            waitUntil(() -> rows.getAdapter().getItemCount() == 12);
            assertEquals(2, server.last("api/sys/article/anon/list").num("pageNum", 0));
            // a tall list lays every row out, as scrolling down to the eleventh would
            rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
            // Layout after measure gives every row a position, so the view holder at 10, the
            // eleventh row and the first past the limit, exists.
            rows.layout(0, 0, 1080, 20000);
            // Starts left over from logging in are cleared, so a null on the next read means the
            // tap itself started nothing.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            rows.findViewHolderForAdapterPosition(10).itemView.performClick();
            idle();
            if (perms.isEmpty()) {
                assertNotNull(shownDialog(R.id.d2b_confirm));
                assertEquals(null, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
            } else {
                assertEquals(ArticleDetailsActivity.class.getName(), next().getComponent().getClassName());
            }
            forget();
        }
    }

    /**
     * A null title skips the title field, while an empty string sets it blank, as the article's
     * missing-title check needs. Idling after the tap lets the toast or the request happen before
     * the caller asserts.
     */
    private static void submit(AddArticleActivity a, String title, String content) {
        if (title != null) ((EditText) a.findViewById(R.id.aaa_title)).setText(title);
        ((EditText) a.findViewById(R.id.aaa_content)).setText(content);
        a.findViewById(R.id.rightTv).performClick();
        idle();
    }

    @Test
    public void aMoodAndAnArticlePostedAreListed() {
        logIn(PHONE);
        MainActivity main = main();
        main.findViewById(R.id.am_menu_3).performClick();
        waitUntil(() -> main.findViewById(R.id.ffp_add_article_xq) != null);
        main.findViewById(R.id.ffp_add_article_xq).performClick();
        AddArticleActivity mood = follow(AddArticleActivity.class);
        submit(mood, null, "");
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        // 201 characters is refused as too long.
        submit(mood, null, "长".repeat(201));
        assertEquals("字数超出", ShadowToast.getTextOfLatestToast());
        submit(mood, null, "今天刷了二十道民法题，错了三道");
        waitUntil(mood::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        // Cleared first so next() returns the article screen's intent and not an older start.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        main.findViewById(R.id.ffp_add_article_wz).performClick();
        Intent toArticle = next();
        assertEquals("文章", toArticle.getStringExtra(AddArticleActivity.TYPE));
        AddArticleActivity article = start(AddArticleActivity.class, toArticle);
        assertTrue(texts(article.getWindow().getDecorView()).contains("发布文章"));
        assertEquals("写点什么吧（文章不少于50字）", ((EditText) article.findViewById(R.id.aaa_content)).getHint().toString());
        // The content is also short here, yet the title error is the one shown, so the title is
        // checked first.
        submit(article, "", "内容");
        assertEquals("请输入内容标题", ShadowToast.getTextOfLatestToast());
        submit(article, "行政复议的期限", "太短了");
        assertEquals("字数不足50", ShadowToast.getTextOfLatestToast());
        String body = "行政复议申请期限一般为六十日，自知道或者应当知道行政行为之日起计算；法律规定超过六十日的从其规定。因不可抗力耽误的，期限自障碍消除之日起继续计算。";
        submit(article, "行政复议的期限", body);
        waitUntil(article::isFinishing);
        // Articles post with type "1"; the moods in the membership test are posted with type "2".
        assertEquals("1", server.last("api/sys/article/anon/add").str("type"));

        // a new start of the forum lists both, newest first, under the user's name
        MainActivity again = main();
        again.findViewById(R.id.am_menu_3).performClick();
        waitUntil(() -> texts(again.getWindow().getDecorView()).contains("行政复议的期限"));
        RecyclerView rows = list(again.getWindow().getDecorView(), R.id.ffp_rv);
        // Six rows: the forum's existing rows plus the mood and the article just posted.
        assertEquals(6, rows.getAdapter().getItemCount());
        assertTrue(texts(again.getWindow().getDecorView()).contains(server.world().user(PHONE).nickname));
        assertEquals("今天刷了二十道民法题，错了三道", server.world().articles.get(0).get("content").getAsString());
    }

    /** The user pulls the list up: the refresh layout calls the page's load-more listener. */
    private static void loadMore(com.scwang.smart.refresh.layout.SmartRefreshLayout srl) throws Exception {
        // mLoadMoreListener is a private field of SmartRefreshLayout; reflection reaches the
        // listener the page registered. If the field is absent, getDeclaredField throws
        // NoSuchFieldException and the test fails.
        java.lang.reflect.Field f = com.scwang.smart.refresh.layout.SmartRefreshLayout.class.getDeclaredField("mLoadMoreListener");
        f.setAccessible(true);
        ((com.scwang.smart.refresh.layout.listener.OnLoadMoreListener) f.get(srl)).onLoadMore(srl);
    }

    /**
     * The name and comment dialogs both hold their input in a view with id R.id.toast, which is
     * how shownDialog finds the dialog.
     */
    private static void editDialog(String text) {
        Dialog d = shownDialog(R.id.toast);
        assertNotNull("an edit dialog", d);
        ((EditText) d.findViewById(R.id.toast)).setText(text);
        d.findViewById(R.id.confirm).performClick();
        // Moves the fake clock 300 ms forward so work posted after confirm runs before the
        // caller's checks.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    // the profile and its settings -----------------------------------------------------------------
    @Test
    public void profileNameYearModeAndLogout() {
        logIn(PHONE);
        MainActivity main = main();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_user_msg).performClick();
        com.example.pklibrary.activity.UserActivity user = follow(com.example.pklibrary.activity.UserActivity.class);
        View root = user.getWindow().getDecorView();

        user.findViewById(R.id.mine_rl_name).performClick();
        // An empty name is refused with a toast, so the dialog is opened again for the valid name.
        editDialog("");
        assertEquals("新名字不能为空", ShadowToast.getTextOfLatestToast());
        user.findViewById(R.id.mine_rl_name).performClick();
        editDialog("晨读的小王");
        waitUntil(() -> texts(root).contains("晨读的小王"));
        assertEquals("晨读的小王", server.world().user(PHONE).nickname);

        user.findViewById(R.id.mine_rl_qk).performClick();
        // Choosing "仅仅了解" is stored as examYear "-1", while a year is stored as its own text.
        pick("仅仅了解");
        waitUntil(() -> "-1".equals(server.world().user(PHONE).examYear));
        user.findViewById(R.id.mine_rl_qk).performClick();
        pick("2027");
        waitUntil(() -> "2027".equals(server.world().user(PHONE).examYear));
        assertEquals("2027", ((TextView) user.findViewById(R.id.mine_tv_qk)).getText().toString());

        user.findViewById(R.id.fm_change_mode).performClick();
        // A mode change takes two picks: the mode, then the accuracy. The label combines them as
        // 通关模式(90%), and the server stores 90 as tgZql.
        pick("通关模式");
        pick("90");
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("通关模式(90%)", ((TextView) user.findViewById(R.id.fm_mode)).getText().toString());
        assertEquals("90", server.world().user(PHONE).tgZql);
        user.findViewById(R.id.fm_change_mode).performClick();
        pick("自由模式");
        waitUntil(() -> "自由模式".equals(((TextView) user.findViewById(R.id.fm_mode)).getText().toString()));
        // Free mode is stored as ztms "2".
        assertEquals("2", server.world().user(PHONE).ztms);

        // hobbies: the list from the stand-in, one chosen
        user.findViewById(R.id.mine_rl_hobby).performClick();
        // The hobby dialog is a fragment added after the click, so the wait needs both the
        // fragment and its view.
        waitUntil(() -> hobbyDialog(user) != null && hobbyDialog(user).getView() != null);
        RecyclerView hobbies = hobbyDialog(user).getView().findViewById(R.id.recycler);
        idle();
        assertEquals(3, hobbies.getAdapter().getItemCount());
        // The third of three hobbies, saved as H3 and shown as 背诵记忆.
        hobbies.findViewHolderForAdapterPosition(2).itemView.performClick();
        hobbyDialog(user).getView().findViewById(R.id.dialog_confirm).performClick();
        waitUntil(() -> "H3".equals(server.world().user(PHONE).hobbyId));
        assertEquals("背诵记忆", ((TextView) user.findViewById(R.id.tv_hobby)).getText().toString());

        user.findViewById(R.id.userLogout).performClick();
        idle();
        pick("确定");
        waitUntil(user::isFinishing);
        assertNotNull(server.last("api/sys/pk/anon/logout"));
        // Besides the logout request, the app's own login flag must be cleared.
        assertFalse(com.example.pklibrary.PkApplication.Companion.isLogin());
    }

    /**
     * Returns the first HobbySelectDialog among the activity's fragments, or null while none has
     * been added.
     */
    private static androidx.fragment.app.Fragment hobbyDialog(androidx.fragment.app.FragmentActivity a) {
        for (androidx.fragment.app.Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof com.example.pklibrary.weight.HobbySelectDialog) return f;
        return null;
    }

    // the info web pages ---------------------------------------------------------------------------
    @Test
    public void infoPageOpensItsAddressAndAPictureTappedOpensImageActivity() throws Exception {
        logIn(PHONE);
        MainActivity main = main();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_cjwt).performClick();
        idle();
        com.example.pklibrary.activity.JsWebViewActivity web =
                follow(com.example.pklibrary.activity.JsWebViewActivity.class);
        android.webkit.WebView wv = findWebView(web.getWindow().getDecorView());
        assertEquals("http://www.lawapp.example/site/hd/resources/app/pk/pk_questionList.html",
                shadowOf(wv).getLastLoadedUrl());
        // The bridge is fetched under the name "android" and called by reflection as page script
        // would call it. The relative image path is appended after a base ending in
        // "/site/hd/resources/app/pk/", which keeps the double slash seen in the expected imgUrl.
        Object bridge = shadowOf(wv).getJavascriptInterface("android");
        bridge.getClass().getMethod("getDetailAction", String.class).invoke(bridge, "/img/faq1.png");
        Intent img = next();
        assertEquals("http://pk.quizapp.example//site/hd/resources/app/pk/img/faq1.png", img.getStringExtra("imgUrl"));
        // Building ImageActivity from the intent fails the test if the intent targets another
        // class or the activity throws while starting.
        start(com.example.pklibrary.activity.ImageActivity.class, img);
    }

}
