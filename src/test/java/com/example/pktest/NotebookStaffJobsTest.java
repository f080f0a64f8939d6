/*
 * Drives the notebook, the wrong-question and collection books, and the staff permission screens
 * through Robolectric against the test server that AppTest exposes as server and post. Each test
 * logs a user in, seeds data by posting to server endpoints, then opens the screen the way a user
 * would, mostly from the Mine tab of MainActivity. It waits for lists to fill and then checks row
 * texts, toasts and the last request the server received for an endpoint. The helpers share one
 * order of steps: click, idle the main looper, then follow the started activity. Rows are read
 * through findViewHolderForAdapterPosition, so each check first waits until the wanted holder is
 * laid out.
 */
package com.example.pktest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.CtbActivity;
import com.example.pklibrary.activity.CxqxActivity;
import com.example.pklibrary.activity.FeedBackActivity;
import com.example.pklibrary.activity.NoteActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.QxglActivity;
import com.example.pklibrary.activity.ScbActivity;
import com.example.pklibrary.activity.SearchUserMessageActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.activity.WtfkActivity;
import com.example.pklibrary.fragment.NoteListShowFragment;
import com.google.gson.JsonObject;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The notebook, the wrong-question and collection books, staff permissions. */
public class NotebookStaffJobsTest extends AppTest {
    /**
     * The ordinary user: the one most tests log in as, and the one staff grant roles to and look
     * up.
     */
    private static final String PHONE = "13800004343";
    /**
     * The staff user; staffProfile sets its permissionFlag to 1 at the server before logging it
     * in, and that flag is what makes the staff rows on the profile appear.
     */
    private static final String STAFF = "13900004848";

    /**
     * setup() runs create, start and resume, so the returned activity is already laid out; used
     * for screens opened without navigation, such as feedback before any login.
     */
    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Mine tab of the main page, then the row of this id. */
    private static <T extends Activity> T fromMine(int row, Class<T> cls) {
        // The row's own click builds the intent rather than the test, so the extras under test are
        // the ones the app really sends; follow then picks up the started activity of type cls.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // am_menu_4 is the Mine tab; idling after each click lets the tab switch and the row's
        // start request run before the next step looks for them.
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(row).performClick();
        idle();
        return follow(cls);
    }

    /**
     * The generic findViewById infers RecyclerView from the return type, so callers need no cast.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * Throws NullPointerException when row i has no holder yet, so every caller first waits for
     * that holder.
     */
    private static List<String> row(RecyclerView rv, int i) {
        return texts(rv.findViewHolderForAdapterPosition(i).itemView);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * Waits for the latest toast to show text, then resets ShadowToast so a later toastIs with the
     * same text cannot pass on this old toast.
     */
    private static void toastIs(String text) {
        waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    /** The questions ObjectQuestionActivity shows: the count once loaded, and the first page's texts. */
    private static List<String> question(ObjectQuestionActivity q, String size) {
        // The size view reads "/n" once questions are loaded, e.g. "/1" for a single question, so
        // waiting on it waits for the load.
        waitUntil(() -> size.equals(((TextView) q.findViewById(R.id.question_size)).getText().toString()));
        // The pager's first child is cast to RecyclerView, which holds for a ViewPager2; page 0's
        // holder is read only after it is laid out.
        RecyclerView pages = (RecyclerView) ((android.view.ViewGroup) q.findViewById(R.id.aoq_vp)).getChildAt(0);
        waitUntil(() -> pages.findViewHolderForAdapterPosition(0) != null);
        return texts(pages.findViewHolderForAdapterPosition(0).itemView);
    }

    private static void note(String qtId, String content) throws Exception {
        // The JSON is built by concatenation, so qtId and content must contain no quote or
        // backslash.
        post("api/doufa/aiNotebook/add", "{\"qtId\":\"" + qtId + "\",\"content\":\"" + content + "\"}");
        Thread.sleep(5);    // notes differ in time: the list shows the newest first
    }

    // the notebook ---------------------------------------------------------------------------------
    @Test
    public void notebookByLawAndAsAListOpensTheNotesQuestion() throws Exception {
        logIn(PHONE);
        // Two notes on civil-law questions (Q1001, Q1003) and one on criminal law (Q2001), which
        // is why the law list below has two rows with counts 2 and 1.
        note("Q1001", "一物二卖违反诚信");
        note("Q2001", "相对刑事责任年龄只对八种罪负责");
        note("Q1003", "对话方式：知道时生效");
        NoteActivity notes = fromMine(R.id.fm_bj, NoteActivity.class);
        RecyclerView laws = list(notes.findViewById(R.id.frame), R.id.recyclerView);
        // Waits for both the count and the second holder, since row() needs a laid-out holder.
        waitUntil(() -> laws.getAdapter().getItemCount() == 2 && laws.findViewHolderForAdapterPosition(1) != null);
        assertEquals(List.of("民法", "2题", "▼"), row(laws, 0));
        assertEquals(List.of("刑法", "1题", "▼"), row(laws, 1));
        // Clicking the first law expands it in place: the arrow flips and the row's texts grow by
        // each knowledge point with its level, importance and count.
        laws.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitUntil(() -> row(laws, 0).contains("▲"));
        assertEquals(List.of("民法", "2题", "▲", "诚实信用原则", "等级:初级 重要度:3 1题", "意思表示", "等级:中级 重要度:1 1题"),
                row(laws, 0));
        // The points sit in a nested RecyclerView inside the law row; position 1 is the second
        // point, the one the Q1003 note is on, so its page shows one question.
        RecyclerView points = laws.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.recycler_child);
        points.findViewHolderForAdapterPosition(1).itemView.performClick();
        List<String> page = question(follow(ObjectQuestionActivity.class), "/1");
        assertTrue(page.toString(), page.contains("以对话方式作出的意思表示，何时生效？"));
        assertTrue(page.toString(), page.contains("对话方式：知道时生效"));
        // The notebook list request carries the law and point ids of the point clicked, here MF
        // and MF0201.
        assertEquals("{\"lawId\":\"MF\",\"zhshiId\":\"MF0201\"}", server.last("api/doufa/aiNotebook/list").data.toString());

        // the list: every note, newest first, then one law's
        notes.findViewById(R.id.tv_note_show).performClick();
        // The list page is a NoteListShowFragment added on click; listPage stays null until its
        // view exists.
        waitUntil(() -> listPage(notes) != null);
        RecyclerView filter = listPage(notes).findViewById(R.id.recycler_law);
        RecyclerView all = listPage(notes).findViewById(R.id.recyclerView);
        // Three filter entries, an "all" entry plus one per law, and all three notes in the
        // unfiltered list.
        waitUntil(() -> filter.getAdapter().getItemCount() == 3 && all.getAdapter().getItemCount() == 3);
        assertEquals(List.of("全部"), texts(rowInView(filter, 0)));
        assertEquals(List.of("刑法"), texts(rowInView(filter, 2)));
        // Newest first: the Q1003 note, added last, leads, then Q2001, then Q1001; note's sleep
        // keeps their times apart so this order is stable.
        assertEquals("意思表示", texts(rowInView(all, 0)).get(0));
        assertEquals("对话方式：知道时生效", texts(rowInView(all, 0)).get(3));
        assertEquals("犯罪主体", texts(rowInView(all, 1)).get(0));
        assertEquals("诚实信用原则", texts(rowInView(all, 2)).get(0));
        // Choosing the criminal-law filter refetches through the v2 list endpoint with lawId XF,
        // leaving a single row.
        rowInView(filter, 2).performClick();
        waitUntil(() -> all.getAdapter().getItemCount() == 1 && all.findViewHolderForAdapterPosition(0) != null
                && row(all, 0).contains("犯罪主体"));
        assertEquals(List.of("犯罪主体", "等级:初级", "重要度:3", "相对刑事责任年龄只对八种罪负责"), row(all, 0).subList(0, 4));
        assertEquals("XF", server.last("api/doufa/aiNotebook/list/v2").str("lawId"));
        // Opening a note from the list sends a details request whose noteId is expected to be
        // Q2001.
        all.findViewHolderForAdapterPosition(0).itemView.performClick();
        page = question(follow(ObjectQuestionActivity.class), "/1");
        assertTrue(page.toString(), page.contains("相对刑事责任年龄只对八种罪负责"));
        assertEquals("Q2001", server.last("api/doufa/aiNotebook/details").str("noteId"));
    }

    /**
     * Returns the view of the first list fragment that has one; null means it is not shown yet,
     * which callers poll on.
     */
    private static View listPage(NoteActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f instanceof NoteListShowFragment && f.getView() != null) return f.getView();
        return null;
    }

    /** No notes: the notebook shows its empty page and the list its empty view. */
    @Test
    public void anEmptyNotebookSaysSo() {
        logIn(PHONE);
        NoteActivity notes = fromMine(R.id.fm_bj, NoteActivity.class);
        // With no notes the law page shows its empty text inside frame.
        waitUntil(() -> texts(notes.findViewById(R.id.frame)).contains("暂无数据"));
        notes.findViewById(R.id.tv_note_show).performClick();
        waitUntil(() -> listPage(notes) != null);
        RecyclerView all = listPage(notes).findViewById(R.id.recyclerView);
        // Waiting for the v2 request first makes the empty view come from a finished fetch, not
        // from the page's initial state.
        waitUntil(() -> !server.requests("api/doufa/aiNotebook/list/v2").isEmpty());
        waitUntil(() -> texts(all).contains("暂无数据"));
    }

    // the wrong-question and collection books ------------------------------------------------------
    @Test
    public void wrongQuestionBookByLawOpensAQuestionAndExportsAPdf() throws Exception {
        logIn(PHONE);
        // Three questions marked wrong in one post (isRight 0), the same civil/criminal split as
        // the notebook test: civil two, criminal one.
        post("api/doufa/aiUserErrorQt/add", "{\"qtList\":[{\"qtId\":\"Q1001\",\"isRight\":\"0\"},"
                + "{\"qtId\":\"Q1003\",\"isRight\":\"0\"},{\"qtId\":\"Q2001\",\"isRight\":\"0\"}]}");
        CtbActivity ctb = fromMine(R.id.fm_ctb, CtbActivity.class);
        RecyclerView laws = ctb.findViewById(R.id.fc_rv);
        waitUntil(() -> laws.getAdapter().getItemCount() == 2 && laws.findViewHolderForAdapterPosition(1) != null);
        // Rows here show only the law name and its count.
        assertEquals(List.of("民法", "2"), row(laws, 0));
        assertEquals(List.of("刑法", "1"), row(laws, 1));
        TextView export = ctb.findViewById(R.id.rightTv);
        // The export action is checked only once it is labelled and visible, since the test waits
        // for that rather than expecting it at once.
        waitUntil(() -> "导出".equals(export.getText().toString()) && export.getVisibility() == View.VISIBLE);

        // Only ico_law_parent expands the row; the expanded row lists law and count, then each
        // point and its count, six texts in all.
        laws.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ico_law_parent).performClick();
        waitUntil(() -> row(laws, 0).size() == 6);
        assertEquals(List.of("民法", "2", "诚实信用原则", "1", "意思表示", "1"), row(laws, 0));
        RecyclerView points = laws.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ico_rv);
        points.findViewHolderForAdapterPosition(1).itemView.performClick();
        List<String> page = question(follow(ObjectQuestionActivity.class), "/1");
        assertTrue(page.toString(), page.contains("以对话方式作出的意思表示，何时生效？"));
        // The list request for the clicked point carries zhshiId MF0201.
        assertEquals("MF0201", server.last("api/doufa/aiUserErrorQt/list").str("zhshiId"));

        // export: nothing chosen, then 民法
        export.performClick();
        idle();
        // exportDialog looks in child fragment managers for the tag "error", not in the activity's
        // own manager.
        DialogFragment d = exportDialog(ctb);
        View dv = d.requireView();
        RecyclerView choice = dv.findViewById(R.id.export_recyclerView);
        waitUntil(() -> choice.findViewHolderForAdapterPosition(1) != null);
        // Position 1 is the criminal law, so position 0, clicked below, is the civil law.
        assertEquals(List.of("刑法"), texts(choice.findViewHolderForAdapterPosition(1).itemView));
        dv.findViewById(R.id.export_out).performClick();
        // Exporting with nothing chosen only toasts; no export is recorded.
        toastIs("请先选择要导出的法");
        choice.findViewHolderForAdapterPosition(0).itemView.performClick();
        dv.findViewById(R.id.export_out).performClick();
        TextView title = dv.findViewById(R.id.success_title);
        waitUntil(() -> "错题本导出成功".equals(title.getText().toString()));
        // The server records each export; this first one holds only the civil-law wrong questions,
        // Q1001 and Q1003, in that order.
        JsonObject made = server.world().ctbExports.get(0);
        assertEquals("[\"Q1001\",\"Q1003\"]", made.get("qtIds").toString());
        // The dialog shows the URL the server produced, and copying it toasts success.
        assertEquals(made.get("url").getAsString(), ((TextView) dv.findViewById(R.id.success_url)).getText().toString());
        dv.findViewById(R.id.success_copy).performClick();
        toastIs("复制成功");
    }

    /**
     * Scans each top-level fragment's child manager, so the dialog must have been shown from a
     * fragment; with none found the test fails.
     */
    private static DialogFragment exportDialog(FragmentActivity a) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            Fragment d = f.getChildFragmentManager().findFragmentByTag("error");
            if (d != null) return (DialogFragment) d;
        }
        throw new AssertionError("no export dialog");
    }

    /** The collection lists by law and has no export; with none wrong, export says there is nothing;
     *  where the stand-in disables it, there is no export at all. */
    @Test
    public void collectionAndTheExportsConditions() throws Exception {
        logIn(PHONE);
        // Two collected questions that land under two laws, giving one row per law, each with
        // count 1.
        post("api/doufa/aiUserCollectionsQt/add", "{\"qtId\":\"Q2002\"}");
        post("api/doufa/aiUserCollectionsQt/add", "{\"qtId\":\"P1101\"}");
        ScbActivity scb = fromMine(R.id.fm_scb, ScbActivity.class);
        RecyclerView laws = scb.findViewById(R.id.fc_rv);
        waitUntil(() -> laws.getAdapter().getItemCount() == 2 && laws.findViewHolderForAdapterPosition(1) != null);
        assertEquals(List.of("民法", "1"), row(laws, 0));
        assertEquals(List.of("刑法", "1"), row(laws, 1));
        // The collection page never asks whether export is enabled, unlike the wrong-question
        // page.
        assertFalse(server.requests("api/doufa/aiUserErrorQt/export/enabled").size() > 0);
        laws.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ico_law_parent).performClick();
        // An expanded row here has four texts: law, count, and its single point with its count.
        waitUntil(() -> row(laws, 1).size() == 4);
        ((RecyclerView) laws.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ico_rv))
                .findViewHolderForAdapterPosition(0).itemView.performClick();
        List<String> page = question(follow(ObjectQuestionActivity.class), "/1");
        assertTrue(page.toString(), page.contains("犯罪以后自动投案，如实供述自己罪行的，是：")
                || page.stream().anyMatch(t -> t.startsWith("犯罪以后自动投案")));

        // This user has no wrong questions, so the book is empty yet still offers export, which
        // then toasts that there is nothing to export.
        CtbActivity ctb = fromMine(R.id.fm_ctb, CtbActivity.class);
        TextView export = ctb.findViewById(R.id.rightTv);
        waitUntil(() -> texts(ctb.findViewById(R.id.ac_fl)).contains("暂无内容") && "导出".equals(export.getText().toString()));
        export.performClick();
        toastIs("暂无可导出题");

        // The switch is read only by a newly opened book: the second enabled request, after the
        // earlier CtbActivity's, gets false and no export text appears anywhere in the window.
        server.world().ctbExport = false;
        CtbActivity off = fromMine(R.id.fm_ctb, CtbActivity.class);
        waitUntil(() -> server.requests("api/doufa/aiUserErrorQt/export/enabled").size() == 2);
        waitUntil(() -> texts(off.findViewById(R.id.ac_fl)).contains("暂无内容"));
        // Idling after the empty page lets the enabled reply be applied before the whole window is
        // searched.
        idle();
        assertFalse(texts(off.getWindow().getDecorView()).contains("导出"));
    }

    // staff permissions ----------------------------------------------------------------------------
    private static UserActivity staffProfile() {
        // Flag 1 makes this phone staff at the server; the profile's permission-flag request
        // decides whether the staff rows show.
        server.world().addUser(STAFF).permissionFlag = 1;
        logIn(STAFF);
        UserActivity user = fromMine(R.id.fm_user_msg, UserActivity.class);
        waitUntil(() -> !server.requests("api/sys/pk/pkUser/getPermissionFlag").isEmpty());
        // The permission-management row turning visible shows the flag has been read and applied.
        waitUntil(() -> user.findViewById(R.id.mine_rl_qxgl).getVisibility() == View.VISIBLE);
        return user;
    }

    /**
     * Clicks the radio button whose text equals name and returns; non-RadioButton children are
     * skipped, and no match fails the test.
     */
    private static void pickRole(QxglActivity q, String name) {
        RadioGroup g = q.findViewById(R.id.aq_rg);
        for (int i = 0; i < g.getChildCount(); i++)
            if (g.getChildAt(i) instanceof RadioButton && name.equals(((RadioButton) g.getChildAt(i)).getText().toString())) {
                g.getChildAt(i).performClick();
                return;
            }
        throw new AssertionError("no role " + name);
    }

    @Test
    public void staffGrantsAndRevokesPermissionsForAPhoneAndQueriesThem() {
        // The target phone must exist at the server for grants to it to succeed.
        server.world().addUser(PHONE);
        UserActivity user = staffProfile();
        user.findViewById(R.id.mine_rl_qxgl).performClick();
        QxglActivity q = follow(QxglActivity.class);
        RadioGroup g = q.findViewById(R.id.aq_rg);
        // Six roles arrive from the server; the first is the one granted first below.
        waitUntil(() -> g.getChildCount() == 6);
        assertEquals("法考会员", ((RadioButton) g.getChildAt(0)).getText().toString());

        // Three checks come before any request: an empty phone, a seven-digit phone and a valid
        // phone with no role each only toast, so savePermission is never called.
        q.findViewById(R.id.aq_open).performClick();
        toastIs("请输入正确的手机号");
        type(q, R.id.aq_phone, "1380000");
        q.findViewById(R.id.aq_open).performClick();
        toastIs(q.getString(R.string.login_phone_format));
        type(q, R.id.aq_phone, PHONE);
        q.findViewById(R.id.aq_open).performClick();
        toastIs("请选择需要开通的权限类别");
        assertTrue(server.requests("api/sys/role/pkUserRole/savePermission").isEmpty());

        // Open, open a second role, then close the first; each sends savePermission and toasts the
        // phone and role name.
        pickRole(q, "法考会员");
        q.findViewById(R.id.aq_open).performClick();
        toastIs("已为" + PHONE + "开通法考会员");
        pickRole(q, "试用会员");
        q.findViewById(R.id.aq_open).performClick();
        toastIs("已为" + PHONE + "开通试用会员");
        pickRole(q, "法考会员");
        q.findViewById(R.id.aq_close).performClick();
        toastIs("已为" + PHONE + "关闭法考会员");
        com.example.standin.Received sent = server.last("api/sys/role/pkUserRole/savePermission");
        // Closing the role listed first sends roleId 1 with flag close for the phone.
        assertEquals(List.of("1", "close", PHONE), List.of(sent.str("roleId"), sent.str("flag"), sent.str("phone")));
        // Closing a role the user never had is refused with a toast naming that role.
        pickRole(q, "法考大会员");
        q.findViewById(R.id.aq_close).performClick();
        toastIs("该用户未开通法考大会员");

        // rightTv opens the permission query, which rejects a five-digit phone with the same
        // format message.
        q.findViewById(R.id.rightTv).performClick();
        CxqxActivity cx = follow(CxqxActivity.class);
        type(cx, R.id.ac_phone, "12345");
        cx.findViewById(R.id.ac_cxqx).performClick();
        toastIs(cx.getString(R.string.login_phone_format));
        type(cx, R.id.ac_phone, PHONE);
        cx.findViewById(R.id.ac_cxqx).performClick();
        RecyclerView rv = cx.findViewById(R.id.ac_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && rv.findViewHolderForAdapterPosition(0) != null);
        // The only role left open is the trial one, shown from today to 365 days on, both dates in
        // LocalDate's ISO form.
        String until = java.time.LocalDate.now().plusDays(365).toString();
        assertEquals(List.of("会员日期：" + java.time.LocalDate.now() + " - " + until, "试用会员"), row(rv, 0));
        assertEquals(PHONE, server.last("api/sys/role/pkUserRole/getUserPermissionListByPhone").str("phone"));
    }

    @Test
    public void staffLooksAUserUpAndReadsTheFeedbackQueue() throws Exception {
        // two users' feedback, the first through FeedBackActivity before anyone logs in
        Intent i = new Intent(RuntimeEnvironment.getApplication(), FeedBackActivity.class).putExtra("code", "video");
        // Feedback sent before anyone logs in, with code video; the activity finishes once it is
        // sent.
        FeedBackActivity fb = start(FeedBackActivity.class, i);
        type(fb, R.id.afb_et, "视频播放到一半没有声音");
        fb.findViewById(R.id.rightTv).performClick();
        waitUntil(fb::isFinishing);
        server.world().addUser(PHONE);
        UserActivity user = staffProfile();
        // A second feedback with two image URLs joined by "|" and a trailing "|", posted after the
        // staff login, so it carries the staff phone and is the newest.
        post("api/sys/feedback/anon/add", "{\"code\":\"failure\",\"content\":\"题目图片加载失败\",\"image\":\"http://img.example/a.jpg|http://img.example/b.jpg|\"}");
        // Role 2 is opened for PHONE directly, giving the lookup below one open record.
        post("api/sys/role/pkUserRole/savePermission", "{\"roleId\":\"2\",\"flag\":\"open\",\"phone\":\"" + PHONE + "\"}");

        user.findViewById(R.id.mine_rl_xyqxcx).performClick();
        SearchUserMessageActivity s = follow(SearchUserMessageActivity.class);
        // An empty phone toasts; an unregistered phone shows a not-registered text in the window.
        s.findViewById(R.id.ac_cxqx).performClick();
        toastIs("请输入正确的手机号");
        type(s, R.id.ac_phone, "13800009999");
        s.findViewById(R.id.ac_cxqx).performClick();
        waitUntil(() -> texts(s.getWindow().getDecorView()).contains("该手机号未注册"));
        type(s, R.id.ac_phone, PHONE);
        s.findViewById(R.id.ac_cxqx).performClick();
        waitUntil(() -> s.findViewById(R.id.ac_rv) instanceof RecyclerView);   // the error page gives way
        RecyclerView groups = s.findViewById(R.id.ac_rv);
        waitUntil(() -> groups.getAdapter().getItemCount() == 1 && groups.findViewHolderForAdapterPosition(0) != null);
        List<String> g = row(groups, 0);
        // The group row lists its title, then the action and role, the phone, and who handled it.
        assertEquals("权限开通关闭记录", g.get(0));
        assertEquals("开通：法考大会员", g.get(1));
        assertEquals("手机号：" + PHONE, g.get(2));
        assertEquals("经办人：手机后台开通", g.get(3));
        // searched again after a closing: the group's row lists both records, not the first search's
        post("api/sys/role/pkUserRole/savePermission", "{\"roleId\":\"2\",\"flag\":\"close\",\"phone\":\"" + PHONE + "\"}");
        // Searching again reuses the same holder, so the test waits on its texts until the closing
        // record appears beside the opening one.
        s.findViewById(R.id.ac_cxqx).performClick();
        waitUntil(() -> row(groups, 0).contains("关闭：法考大会员"));
        assertTrue(row(groups, 0).contains("开通：法考大会员"));

        user.findViewById(R.id.fm_contact_wtfk).performClick();
        WtfkActivity w = follow(WtfkActivity.class);
        RecyclerView queue = w.findViewById(R.id.ac_rv);
        // Two feedback items, newest first.
        waitUntil(() -> queue.getAdapter().getItemCount() == 2 && queue.findViewHolderForAdapterPosition(1) != null);
        List<String> newest = row(queue, 0);
        assertTrue(newest.toString(), newest.containsAll(List.of(STAFF, "来源：故障反馈", "题目图片加载失败", "处理中")));
        RecyclerView images = queue.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iw_user_img_parent);
        // Two images for the newest item: the trailing "|" adds none.
        assertEquals(2, images.getAdapter().getItemCount());
        assertTrue(row(queue, 1).containsAll(List.of("来源：视频", "视频播放到一半没有声音")));
    }

    /** Rows for staff only; "my permissions" lists what staff granted to me, or says there is none. */
    @Test
    public void staffRowsAreHiddenFromOthersWhoSeeOnlyTheirOwnPermissions() throws Exception {
        // An ordinary user: all three staff rows stay hidden, and the server refuses its own grant
        // attempt with a no-permission message.
        logIn(PHONE);
        UserActivity user = fromMine(R.id.fm_user_msg, UserActivity.class);
        waitUntil(() -> !server.requests("api/sys/pk/pkUser/getPermissionFlag").isEmpty());
        waitUntil(() -> user.findViewById(R.id.mine_rl_qxgl).getVisibility() == View.GONE);
        assertEquals(View.GONE, user.findViewById(R.id.mine_rl_xyqxcx).getVisibility());
        assertEquals(View.GONE, user.findViewById(R.id.fm_contact_wtfk).getVisibility());
        assertTrue(post("api/sys/role/pkUserRole/savePermission", "{\"roleId\":\"1\",\"flag\":\"open\",\"phone\":\"" + PHONE + "\"}")
                .contains("无操作权限"));
        user.findViewById(R.id.mine_rl_cxqx).performClick();
        CxqxActivity mine = follow(CxqxActivity.class);
        // Opened as the user's own query, the phone input is hidden and the request goes out with
        // an empty phone.
        assertEquals(View.GONE, mine.findViewById(R.id.ac_phone_parent).getVisibility());
        waitUntil(() -> texts(mine.getWindow().getDecorView()).contains("暂无权限"));
        assertEquals("", server.last("api/sys/role/pkUserRole/getUserPermissionList").str("phone"));
    }
}
