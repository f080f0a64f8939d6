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

/** Issue 17: the forum (job 35), the profile and its settings (job 37), the info web pages (job 50). */
public class ForumProfileJobsTest extends AppTest {
    private static final String PHONE = "13800001717";

    private MainActivity main() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static Intent next() {
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("an activity was started", i);
        return i;
    }

    private static <T extends Activity> T start(Class<T> c, Intent from) {
        assertEquals(c.getName(), from.getComponent().getClassName());
        return Robolectric.buildActivity(c, from).setup().get();
    }

    private static Dialog shownDialog(int viewId) {
        List<Dialog> l = ShadowDialog.getShownDialogs();
        for (int i = l.size() - 1; i >= 0; i--)
            if (l.get(i).isShowing() && l.get(i).findViewById(viewId) != null) return l.get(i);
        return null;
    }

    private static RecyclerView list(View root, int id) {
        RecyclerView rv = root.findViewById(id);
        assertNotNull(rv);
        return rv;
    }

    // job 35 ---------------------------------------------------------------------------------------
    @Test
    public void forumListsSearchesOpensLikesAndComments() {
        logIn(PHONE);
        MainActivity main = main();
        main.findViewById(R.id.am_menu_3).performClick();
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("2026年法律职业资格考试报名须知"));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.containsAll(List.of("广场", "文章", "心情", "法考小助手", "12")));
        assertEquals(4, list(main.getWindow().getDecorView(), R.id.ffp_rv).getAdapter().getItemCount());

        // search: empty, then a word
        main.findViewById(R.id.af_search).performClick();
        SearchActivity search = start(SearchActivity.class, next());
        EditText box = search.findViewById(R.id.as_tv_search);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        box.setText("自首");
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> list(search.getWindow().getDecorView(), R.id.ffp_rv).getAdapter().getItemCount() == 1);
        assertEquals("自首", server.last("api/sys/article/anon/search").str("keyword"));
        RecyclerView found = list(search.getWindow().getDecorView(), R.id.ffp_rv);
        found.findViewHolderForAdapterPosition(0).itemView.performClick();

        // the article: like it, comment on it
        ArticleDetailsActivity details = start(ArticleDetailsActivity.class, next());
        View root = details.getWindow().getDecorView();
        waitUntil(() -> texts(root).contains("备考的小刘"));
        assertTrue(texts(root).contains("暂无评论"));
        assertEquals("3", ((TextView) details.findViewById(R.id.aad_like_tv)).getText().toString());
        details.findViewById(R.id.aad_like_parent).performClick();
        waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("4", ((TextView) details.findViewById(R.id.aad_like_tv)).getText().toString());
        assertEquals("A1", server.last("api/sys/article/like/anon/like").str("targetId"));

        details.findViewById(R.id.aad_add_comment_parent).performClick();
        Dialog d = shownDialog(R.id.toast);
        ((EditText) d.findViewById(R.id.toast)).setText("投案这个关键词记住了");
        d.findViewById(R.id.confirm).performClick();
        waitUntil(() -> texts(root).contains("投案这个关键词记住了"));
        assertEquals("1", ((TextView) details.findViewById(R.id.aad_add_comment_tv)).getText().toString());
        assertEquals("A1", server.last("api/sys/article/comment/anon/add").str("articleId"));
        assertEquals("4", ((TextView) details.findViewById(R.id.aad_like_tv)).getText().toString());
    }

    /** Clicks the row of a list dialog (DialogUtil) that shows this text. */
    private static void pick(String text) {
        Dialog d = shownDialog(R.id.dialogLayout);
        assertNotNull("a list dialog", d);
        android.widget.LinearLayout rows = d.findViewById(R.id.dialogLayout);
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

    private static void editDialog(String text) {
        Dialog d = shownDialog(R.id.toast);
        assertNotNull("an edit dialog", d);
        ((EditText) d.findViewById(R.id.toast)).setText(text);
        d.findViewById(R.id.confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
    }

    // job 37 ---------------------------------------------------------------------------------------
    @Test
    public void profileNameYearModeAndLogout() {
        logIn(PHONE);
        MainActivity main = main();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_user_msg).performClick();
        com.example.pklibrary.activity.UserActivity user = start(com.example.pklibrary.activity.UserActivity.class, next());
        View root = user.getWindow().getDecorView();

        user.findViewById(R.id.mine_rl_name).performClick();
        editDialog("");
        assertEquals("新名字不能为空", ShadowToast.getTextOfLatestToast());
        user.findViewById(R.id.mine_rl_name).performClick();
        editDialog("晨读的小王");
        waitUntil(() -> texts(root).contains("晨读的小王"));
        assertEquals("晨读的小王", server.world().user(PHONE).nickname);

        user.findViewById(R.id.mine_rl_qk).performClick();
        pick("仅仅了解");
        waitUntil(() -> "-1".equals(server.world().user(PHONE).examYear));
        user.findViewById(R.id.mine_rl_qk).performClick();
        pick("2027");
        waitUntil(() -> "2027".equals(server.world().user(PHONE).examYear));
        assertEquals("2027", ((TextView) user.findViewById(R.id.mine_tv_qk)).getText().toString());

        user.findViewById(R.id.fm_change_mode).performClick();
        pick("通关模式");
        pick("90");
        waitUntil(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("通关模式(90%)", ((TextView) user.findViewById(R.id.fm_mode)).getText().toString());
        assertEquals("90", server.world().user(PHONE).tgZql);
        user.findViewById(R.id.fm_change_mode).performClick();
        pick("自由模式");
        waitUntil(() -> "2".equals(server.world().user(PHONE).ztms));
        assertEquals("自由模式", ((TextView) user.findViewById(R.id.fm_mode)).getText().toString());

        user.findViewById(R.id.userLogout).performClick();
        idle();
        pick("确定");
        waitUntil(user::isFinishing);
        assertNotNull(server.last("api/sys/pk/anon/logout"));
        assertFalse(com.example.pklibrary.PkApplication.Companion.isLogin());
    }

    // job 50 ---------------------------------------------------------------------------------------
    @Test
    public void infoPageOpensItsAddressAndAPictureTappedOpensImageActivity() throws Exception {
        logIn(PHONE);
        MainActivity main = main();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(R.id.fm_cjwt).performClick();
        idle();
        com.example.pklibrary.activity.JsWebViewActivity web =
                start(com.example.pklibrary.activity.JsWebViewActivity.class, next());
        android.webkit.WebView wv = findWebView(web.getWindow().getDecorView());
        assertEquals("http://www.lawapp.example/site/hd/resources/app/pk/pk_questionList.html",
                shadowOf(wv).getLastLoadedUrl());
        Object bridge = shadowOf(wv).getJavascriptInterface("android");
        bridge.getClass().getMethod("getDetailAction", String.class).invoke(bridge, "/img/faq1.png");
        Intent img = next();
        assertEquals("http://pk.quizapp.example//site/hd/resources/app/pk/img/faq1.png", img.getStringExtra("imgUrl"));
        start(com.example.pklibrary.activity.ImageActivity.class, img);
    }

    private static android.webkit.WebView findWebView(View v) {
        if (v instanceof android.webkit.WebView) return (android.webkit.WebView) v;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                android.webkit.WebView w = findWebView(g.getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
