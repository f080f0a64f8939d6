/*
 * Drives the study-template, progress, statistics and radar screens with Robolectric for one phone
 * number. Before any screen is built, member sets that user's permissions string and template in
 * use, then logs in. The template tests move through the list, mode, create and preview screens
 * and confirm two-button dialogs. They check screen text together with the templates, finished
 * points and requests held in the server's world. The statistics tests seed answer sheets through
 * sheet and studied, open pages from the Mine tab, and read chart entries and axis labels; next,
 * start and fromMine pass each started intent on to the activity built from it.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.activity.PreviewTemplateActivity;
import com.example.pklibrary.activity.RadarChartActivity;
import com.example.pklibrary.activity.ScheduleActivity;
import com.example.pklibrary.activity.StatisticsActivity;
import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.activity.TemplateModeActivity;
import com.example.standin.World;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Study templates; study progress, statistics and radar charts. */
public class TemplateStatsJobsTest extends AppTest {
    /**
     * The one user every test here creates through member.
     */
    private static final String PHONE = "13800003838";

    /**
     * Consumes one started intent and returns null if none was started since the last call.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /**
     * Fails with both class names if the intent targets another activity, then builds c from it so
     * its extras reach the screen; a null intent fails at getComponent.
     */
    private static <T extends Activity> T start(Class<T> c, Intent from) {
        assertEquals(c.getName(), from.getComponent().getClassName());
        return Robolectric.buildActivity(c, from).setup().get();
    }

    /** Mine tab of a new MainActivity; clicks the row and returns the intent it started. */
    private static Intent fromMine(int row) {
        // A new MainActivity on each call; am_menu_4 shows the Mine tab and row is the id of one
        // of its entries.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.am_menu_4).performClick();
        idle();
        main.findViewById(row).performClick();
        idle();
        return next();
    }

    private static List<String> screen(Activity a) {
        return texts(a.getWindow().getDecorView());
    }

    /** The right button of the shown two-button dialog (DialogUtil.show2ButtonDialog), after checking its text. */
    private static void confirm(String content) {
        // The dialog must exist and its text must match exactly before the right button is
        // clicked; otherwise the test stops here.
        Dialog d = shownDialog(R.id.d2b_content);
        assertNotNull("a two-button dialog", d);
        assertEquals(content, ((TextView) d.findViewById(R.id.d2b_content)).getText().toString());
        d.findViewById(R.id.d2b_confirm).performClick();
        idle();
    }

    /**
     * findViewHolderForAdapterPosition returns null for a position not laid out, so i must be a
     * visible adapter position, not a child index.
     */
    private static View row(RecyclerView rv, int i) {
        return rv.findViewHolderForAdapterPosition(i).itemView;
    }

    /**
     * Taps v n times in a row; with n of 0 it does nothing.
     */
    private static void clickTimes(View v, int n) {
        for (int i = 0; i < n; i++) v.performClick();
    }

    /**
     * Sets the permissions ("2" where templates are created, "1" where the create button is absent
     * or creating is refused) and the template id in use before logIn, and returns the user so
     * tests can read its stored templates and finished points.
     */
    private static World.User member(String permissions, String templateId) {
        World.User u = server.world().addUser(PHONE);
        u.permissions = permissions;
        u.templateId = templateId;
        logIn(PHONE);
        return u;
    }

    // study templates ------------------------------------------------------------------------------
    @Test
    public void aBigMemberCreatesAndPreviewsATemplateFromTheList() {
        World.User u = member("2", "T2026");
        TemplateListActivity list = start(TemplateListActivity.class, fromMine(R.id.fm_change_template));
        RecyclerView rv = list.findViewById(R.id.atl_rv);
        // One template, in use, ordered by year: 4 + 5 + 2 gives the 11 points shown.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && screen(list).contains("使用中"));
        assertTrue(screen(list).containsAll(List.of("2026年度知识点", "年份维度", "必须掌握：4个\n要掌握：5个", "拾遗：2个\n共11个知识点")));
        list.findViewById(R.id.rightTv).performClick();
        // With a single template the edit action refuses and says it cannot be deleted.
        assertEquals("模版数量为1，不能删除。", ShadowToast.getTextOfLatestToast());

        list.findViewById(R.id.atl_btn).performClick();
        TemplateModeActivity mode = start(TemplateModeActivity.class, next());
        // atm_btn_2 leads to a create screen with 5 year rows and 3 range rows; the type "1" extra
        // in the last template test gives 6 batch rows instead.
        mode.findViewById(R.id.atm_btn_2).performClick();
        mode.findViewById(R.id.atm_btn_next).performClick();
        CreateTemplateActivity create = start(CreateTemplateActivity.class, next());
        RecyclerView years = create.findViewById(R.id.act_rv_1), ranges = create.findViewById(R.id.act_rv_2);
        waitUntil(() -> years.getAdapter().getItemCount() == 5 && ranges.getAdapter().getItemCount() == 3);
        assertTrue(screen(create).containsAll(List.of("2017年", "2021年", "年份重要度", "必须掌握", "拾遗")));

        // Save checks run in order: empty name, name length, then ranges, each stopping with its
        // own toast.
        create.findViewById(R.id.act_save).performClick();
        assertEquals("请输入模版名称", ShadowToast.getTextOfLatestToast());
        EditText name = create.findViewById(R.id.act_name);
        // This name is 22 characters, over the limit the toast states.
        name.setText("这是一个名字长度超过了二十个字的学习模版名称");
        create.findViewById(R.id.act_save).performClick();
        assertEquals("模版名称长度应小于20个字", ShadowToast.getTextOfLatestToast());
        name.setText("近五年重点");
        create.findViewById(R.id.act_save).performClick();
        // With a valid name, the ranges, not yet filled in, fail next.
        assertEquals("请设置正确的知识点范围大小。", ShadowToast.getTextOfLatestToast());

        // year weights: 2018 x1, 2020 x2, 2021 x3; ranges: from 5 必须掌握, from 2 要掌握, from 1 拾遗
        clickTimes(row(years, 1).findViewById(R.id.ict_add_mc), 1);
        // A year's weight is the number of taps on its ict_add_mc, so rows 1, 3 and 4 get 1, 2 and
        // 3; the range fields below set 5, 2 and 1 as the lower bounds of the three levels.
        clickTimes(row(years, 3).findViewById(R.id.ict_add_mc), 2);
        clickTimes(row(years, 4).findViewById(R.id.ict_add_mc), 3);
        ((EditText) row(ranges, 0).findViewById(R.id.ict_num)).setText("5");
        ((EditText) row(ranges, 1).findViewById(R.id.ict_num)).setText("2");
        ((EditText) row(ranges, 2).findViewById(R.id.ict_num)).setText("1");

        // Preview first asks for confirmation, and the dialog's text is checked before its confirm
        // button is tapped.
        create.findViewById(R.id.act_preview).performClick();
        confirm("确定年份设置完成并查看预览吗?");
        PreviewTemplateActivity preview = start(PreviewTemplateActivity.class, next());
        RecyclerView groups = preview.findViewById(R.id.apt_rv);
        waitUntil(() -> groups.getAdapter().getItemCount() == 3);
        // first group (民法) open: MF0101 weighs 6, MF0201 and MF0202 weigh 3; the others closed
        assertEquals(List.of("民法", "数量：1", "重要度：6", "数量：2", "重要度：3", "刑法", "行政法"),
                texts(groups));
        // The weights sent with the preview hold 2 at index 3, the year row tapped twice.
        assertEquals(2, server.last("api/doufa/userTemplate/addKnowledgeWeight").data.getAsJsonObject()
                .getAsJsonArray("aiUserTemplateDetails").get(3).getAsJsonObject().get("weightScore").getAsInt());

        // Saving after the preview stores the template and finishes the create screen.
        create.findViewById(R.id.act_save).performClick();
        waitUntil(create::isFinishing);
        assertEquals("模版添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject made = u.templates.get(0);
        assertEquals("近五年重点", made.get("name").getAsString());
        // These weights and ranges put 2 points in the first level and keep 8 in all, with MF0102
        // left out.
        assertEquals("必须掌握：2个", made.get("level1").getAsString());
        assertEquals(8, made.getAsJsonArray("points").size());
        assertFalse(made.getAsJsonArray("points").toString().contains("MF0102"));
    }

    /** Two own templates: switch to one (the home page then counts its points), delete the other. */
    @Test
    public void ownTemplatesAreSwitchedAndDeleted() throws Exception {
        World.User u = member("2", "T2026");
        // Two templates are added through the API: the first by batch (veidoo 1), the second by
        // year (veidoo 2). Later checks show them as U1 and U2, after the system template at row
        // 0.
        post("api/doufa/userTemplate/templateAdd", "{\"name\":\"刑法冲刺\",\"veidoo\":1,\"level1\":\"3\",\"level2\":\"2\",\"level3\":\"1\","
                + "\"aiUserTemplateDetails\":[{\"weightName\":\"2021年第一批\",\"weightScore\":\"3\"},{\"weightName\":\"2018年第一批\",\"weightScore\":\"1\"}]}");
        post("api/doufa/userTemplate/templateAdd", "{\"name\":\"全部考点\",\"veidoo\":2,\"level1\":\"2\",\"level2\":\"1\",\"level3\":\"0\","
                + "\"aiUserTemplateDetails\":[{\"weightName\":\"2019年\",\"weightScore\":\"2\"}]}");
        // XF0101 is marked passed before the switch, so the home page count afterwards can be
        // checked.
        u.finished.add("XF0101");
        TemplateListActivity list = start(TemplateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class));
        RecyclerView rv = list.findViewById(R.id.atl_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 3);
        // Row 1 shows 5, 0 and 1 (6 in all) although 3, 2 and 1 were sent, so the shown counts
        // come from the server.
        assertEquals(List.of("2", "选择", "刑法冲刺", "批次维度", "必须掌握：5个\n要掌握：0个", "拾遗：1个\n共6个知识点"),
                texts(rowInView(rv, 1)));

        rowInView(rv, 1).findViewById(R.id.itl_state).performClick();
        idle();
        confirm("更换模板后，学习进度会随着模板变化");
        // The second choice decides whether study records are kept; keeping them sends switch type
        // "2".
        pick("保留记录");
        waitUntil(() -> "U1".equals(u.templateId) && texts(rowInView(rv, 1)).contains("使用中"));
        assertEquals("2", server.last("api/doufa/userTemplate/templateSwitch").str("type"));
        assertTrue(texts(rowInView(rv, 0)).contains("选择"));
        String home = post("api/doufa/aiclass/homepage/anon/study", "{}");
        // The home page then counts the one passed point, XF0101, out of the new template's 6.
        assertTrue(home, home.contains("\"finishCount\":1") && home.contains("\"allCount\":\"6\""));

        // rightTv puts the list in edit mode, and the bottom button becomes delete.
        list.findViewById(R.id.rightTv).performClick();
        idle();
        assertEquals("删除模版", ((TextView) list.findViewById(R.id.atl_btn)).getText().toString());
        list.findViewById(R.id.atl_btn).performClick();
        assertEquals("请先选择要删除的模版", ShadowToast.getTextOfLatestToast());
        // only the template not in use and not the system's has a checkbox
        assertEquals(View.GONE, rowInView(rv, 0).findViewById(R.id.itl_select).getVisibility());
        assertEquals(View.GONE, rowInView(rv, 1).findViewById(R.id.itl_select).getVisibility());
        // In edit mode, tapping row 2 selects it, and deleting sends ids "U2".
        rowInView(rv, 2).performClick();
        list.findViewById(R.id.atl_btn).performClick();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2 && u.templates.size() == 1);
        assertEquals("U2", server.last("app.example//api/doufa/userTemplate/deleteTemplate").str("ids"));
        // After the delete the list leaves edit mode, and both buttons get their normal labels
        // back.
        assertEquals("编辑", ((TextView) list.findViewById(R.id.rightTv)).getText().toString());
        assertEquals("新增模版", ((TextView) list.findViewById(R.id.atl_btn)).getText().toString());
    }

    /** Last year's template still in use is replaced by this year's: all own templates go. */
    @Test
    public void anOutdatedTemplateIsReplacedByThisYears() {
        // Permissions "1" with a 2025 template: the list has two rows and no create button.
        World.User u = member("1", "T2025");
        u.finished.add("MF0101");
        TemplateListActivity list = start(TemplateListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), TemplateListActivity.class));
        RecyclerView rv = list.findViewById(R.id.atl_rv);
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, list.findViewById(R.id.atl_btn).getVisibility());   // no big membership
        assertTrue(texts(row(rv, 1)).containsAll(List.of("2025年度知识点", "选择")));
        row(rv, 1).findViewById(R.id.itl_state).performClick();
        idle();
        // Tapping row 1's state shows the prompt to move to this year's points before anything
        // changes.
        confirm("已上线本年度最新知识点，为了不影响您的学习，请切换到最新知识点");
        pick("不保留记录");
        // Not keeping records leaves one template in use, switches the user to T2026 and empties
        // finished, so MF0101 is gone.
        waitUntil(() -> rv.getAdapter().getItemCount() == 1 && texts(rv).contains("使用中"));
        assertEquals("T2026", u.templateId);
        assertTrue(u.finished.isEmpty());
    }

    /** Creating needs a big membership: without it the app says so and sends nothing. */
    @Test
    public void creatingWithoutABigMembershipIsRefused() {
        member("1", "T2026");
        CreateTemplateActivity create = start(CreateTemplateActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CreateTemplateActivity.class).putExtra("type", "1"));
        RecyclerView batches = create.findViewById(R.id.act_rv_1);
        waitUntil(() -> batches.getAdapter().getItemCount() == 6);
        assertTrue(screen(create).contains("设置各批次知识点的权重，权重越高出现越多"));
        ((EditText) create.findViewById(R.id.act_name)).setText("我的模版");
        // Both save and preview are tapped with a name set; neither sends a request, "无权限" is the
        // latest toast and the screen stays open.
        create.findViewById(R.id.act_save).performClick();
        create.findViewById(R.id.act_preview).performClick();
        idle();
        assertEquals("无权限", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests("api/doufa/userTemplate/templateAdd").isEmpty());
        assertTrue(server.requests("api/doufa/userTemplate/addKnowledgeWeight").isEmpty());
        assertFalse(create.isFinishing());
    }

    // study progress, statistics and radar charts --------------------------------------------------
    private static JsonObject sheet(String lawId, String zhshiId, String date, String... qtIdRight) {
        JsonObject s = new JsonObject();
        s.addProperty("lawId", lawId);
        s.addProperty("zhshiId", zhshiId);
        s.addProperty("type", "1");
        s.addProperty("createDate", date);
        JsonArray qts = new JsonArray();
        for (String q : qtIdRight) {
            JsonObject o = new JsonObject();
            o.addProperty("qtId", q.split(":")[0]);
            o.addProperty("isRight", q.split(":")[1]);
            qts.add(o);
        }
        s.add("qtList", qts);
        return s;
    }

    /** The user's records: MF0101 and XF0101 passed, sheets in two months, one today. */
    private static World.User studied() {
        // Permissions "1" and template T2026, shared by all three statistics tests.
        World.User u = member("1", "T2026");
        u.finished.add("MF0101");
        u.finished.add("XF0101");
        u.records.put("R1", sheet("MF", "MF0101", "2025-10-08 09:00:00", "Q1001:1"));
        u.records.put("R2", sheet("XF", "XF0101", "2025-11-20 10:00:00", "Q2001:0"));
        // LocalDate.toString gives yyyy-MM-dd, so R3 falls on today and counts toward today's
        // total and the current month.
        String today = java.time.LocalDate.now() + " 08:00:00";
        u.records.put("R3", sheet("MF", "MF0102", today, "Q1002:0", "Q1001:1"));
        return u;
    }

    @Test
    public void progressIsCountedFromTheUsersPassedPoints() {
        studied();
        ScheduleActivity s = start(ScheduleActivity.class, fromMine(R.id.fm_study_schedule));
        RecyclerView laws = s.findViewById(R.id.as_rv_law);
        waitUntil(() -> laws.getAdapter() != null && laws.getAdapter().getItemCount() == 3);
        // 2 passed points out of T2026's 11; today's "2" is R3's two answers.
        assertEquals("2/11", ((TextView) s.findViewById(R.id.as_completed)).getText().toString());
        assertEquals("2", ((TextView) s.findViewById(R.id.as_today)).getText().toString());
        assertEquals("已掌握/需掌握知识点个数", ((TextView) s.findViewById(R.id.as_completed_suffix)).getText().toString());
        // 民法: level 1 (2 points, 1 passed), level 2 (2 points, none): 1/4 in all
        View mf = row(laws, 0);
        // 民法 totals 1 passed out of 2 + 2 points, shown as 1/4, with the "need" level row hidden.
        assertEquals("1/2", ((TextView) mf.findViewById(R.id.isn_lp_new_num)).getText().toString());
        assertEquals("0/2", ((TextView) mf.findViewById(R.id.isn_lp_must_num)).getText().toString());
        assertEquals(View.GONE, mf.findViewById(R.id.isn_lp_need_parent).getVisibility());
        assertEquals("1/4", ((TextView) mf.findViewById(R.id.isn_lp_new_total_num)).getText().toString());
        // The progress request carries learnType "1"; the radar page in free mode sends "2".
        assertEquals("1", server.last("api/doufa/aiclass/anon/learn/progress").str("learnType"));
    }

    @Test
    public void statisticsChartsAreDrawnFromTheUsersRecords() {
        // XZF0101 makes three passed points for this user; the other user's sheet changes only the
        // all-users figures.
        studied().finished.add("XZF0101");
        World.User other = server.world().addUser("13800003939");
        other.records.put("R9", sheet("XF", "XF0101", "2025-11-02 10:00:00", "Q2001:1", "Q1003:1"));
        Intent opened = fromMine(R.id.fm_study_statistics);
        assertEquals(StatisticsActivity.class.getName(), opened.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<StatisticsActivity> page =
                Robolectric.buildActivity(StatisticsActivity.class, opened).setup();
        StatisticsActivity s = page.get();
        BarChart bar = s.findViewById(R.id.as_bar_chart);
        LineChart answered = s.findViewById(R.id.as_line_chart);
        RadarChart radar = s.findViewById(R.id.arc_rc_2);
        LineChart passes = s.findViewById(R.id.azpc_line_master);
        // The four charts are filled separately, so all four are waited for before any is read.
        waitUntil(() -> bar.getData() != null && answered.getData() != null && radar.getData() != null && passes.getData() != null);

        // bars: per law, the share of its 必须掌握 / 要掌握 / 拾遗 points passed (刑法 first, 民法 second)
        assertEquals("刑法", bar.getData().getDataSetByIndex(0).getLabel());
        // 刑法's first level is XF0101, passed, so 100%; 民法's first level is 1 of 2, so 50%, and its
        // second level is 0.
        assertEquals(100f, bar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(50f, bar.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(0f, bar.getData().getDataSetByIndex(1).getEntryForIndex(1).getY(), 0.01f);
        assertEquals("要掌握", bar.getXAxis().getValueFormatter().getFormattedValue(1f, bar.getXAxis()));

        // questions answered per month, oldest first
        String thisMonth = java.time.LocalDate.now().toString().substring(0, 7);
        // The months come from R1 (2025-10, one answer), R2 (2025-11, one) and R3 (this month,
        // two), oldest first.
        List<String> months = new ArrayList<>();
        List<Float> counts = new ArrayList<>();
        for (int i = 0; i < answered.getData().getDataSetByIndex(0).getEntryCount(); i++) {
            months.add(answered.getXAxis().getValueFormatter().getFormattedValue(i, answered.getXAxis()));
            counts.add(answered.getData().getDataSetByIndex(0).getEntryForIndex(i).getY());
        }
        assertEquals(List.of("2025-10", "2025-11", thisMonth), months);
        assertEquals(List.of(1f, 1f, 2f), counts);

        // radar: the user's right answers per law (民法 2 of 3) against all users' (民法 3 of 4)
        assertEquals("民法", radar.getXAxis().getValueFormatter().getFormattedValue(0f, radar.getXAxis()));
        // The user's 民法 answers are Q1001 right twice and Q1002 wrong, 2 of 3; 0.66 with a
        // tolerance of 0.001 rules out 0.667, so the rate arrives cut to two decimals. All users
        // add the other user's Q1003 answered right, making 3 of 4 = 0.75.
        assertEquals(0.66f, radar.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(0.75f, radar.getData().getDataSetByIndex(1).getEntryForIndex(0).getY(), 0.001f);

        // users by points passed: the other user none, this one three ("我")
        assertEquals(1f, passes.getData().getDataSetByIndex(0).getEntryForIndex(0).getY(), 0f);
        // The x index is the number of points passed: index 0 holds the other user and index 3
        // holds this user, labelled "我".
        assertEquals(1f, passes.getData().getDataSetByIndex(0).getEntryForIndex(3).getY(), 0f);
        assertEquals("我", passes.getXAxis().getValueFormatter().getFormattedValue(3f, passes.getXAxis()));

        // turned: the page is made anew and draws the kept statistics again, which drawing leaves
        // as they came, so the months keep their order
        List<com.example.pklibrary.bean.StatisticsBean.CountMonth> kept = s.getModel().getStatisticsData().getValue().getCountMonth();
        // The same list object is read again after recreate, so a sort done in place while drawing
        // would change its first month.
        String first = kept.get(0).getMonth();
        page.recreate();
        assertEquals(first, kept.get(0).getMonth());
    }

    @Test
    public void theRadarPageShowsTheRatesAndPassesOfFreeMode() {
        // ztms "2" on the user and question mode "2" in the app are both set before the page is
        // built.
        studied().ztms = "2";
        com.example.pklibrary.PkApplication.Companion.setMQuestionMode("2");
        RadarChartActivity r = start(RadarChartActivity.class, fromMine(R.id.fm_to_radar_chart));
        RadarChart mine = r.findViewById(R.id.arc_rc_1);
        LineChart passes = r.findViewById(R.id.azpc_line_master);
        waitUntil(() -> mine.getData() != null && passes.getData() != null);
        // Only the user's data set is drawn; index 1 (刑法) is 0 because R2's one answer was wrong,
        // and index 2 is labelled 行政法.
        assertEquals(1, mine.getData().getDataSetCount());
        assertEquals(0f, mine.getData().getDataSetByIndex(0).getEntryForIndex(1).getY(), 0f);   // 刑法: 0 of 1
        assertEquals("行政法", mine.getXAxis().getValueFormatter().getFormattedValue(2f, mine.getXAxis()));
        // free mode: points studied (answered or passed) count: MF0101, MF0102, XF0101
        assertEquals("我", passes.getXAxis().getValueFormatter().getFormattedValue(3f, passes.getXAxis()));
        // Free mode sends learnType "2".
        assertEquals("2", server.last("api/doufa/aiclass/anon/learn/radar").str("learnType"));
    }
}
