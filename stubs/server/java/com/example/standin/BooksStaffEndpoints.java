// Stand-in of the app's server (tests only): the notebook (the user's notes on questions, grouped by
// law and knowledge point, and as a paged list), the wrong-question book and the collection (the
// user's wrong and collected questions by law and point; the wrong-question book's PDF export where
// enabled, each export kept in World.ctbExports), and the staff pages: permissions staff grant or
// revoke for a phone (kept in World.grants, every change in World.grantRecords), a user's history
// looked up by phone, and the feedback queue (World.feedback). Only staff (World.User.permissionFlag 1,
// set by tests only) may use the staff endpoints.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BooksStaffEndpoints {
    private BooksStaffEndpoints() {
    }

    static void register(Endpoints e) {
        // notebook (NoteModel, ObjectQuestionActivity from the notebook)
        e.on(c -> Endpoints.Reply.ok(tabs(e, noted(e, c.needUser()), true)), "api/doufa/aiNotebook/tab/list");
        e.on(c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> t : tabs(e, noted(e, c.needUser()), false)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lawId", t.get("lawId"));
                m.put("lawName", t.get("lawName"));
                out.add(m);
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/aiNotebook/law/list");
        e.on(c -> noteList(e, c), "api/doufa/aiNotebook/list/v2");
        e.on(c -> Endpoints.Reply.ok(questionsAt(e, c, noted(e, c.needUser()))), "api/doufa/aiNotebook/list");
        e.on(c -> {
            World.User u = c.needUser();
            String id = c.r.str("noteId", "");
            if (!u.notes.containsKey(id)) throw new Endpoints.Fail("0", "笔记不存在");
            return Endpoints.Reply.ok(PracticeEndpoints.beans(e, u, of(e, List.of(id))));
        }, "api/doufa/aiNotebook/details");

        // wrong-question book and collection (CSFragmentModel, ObjectQuestionActivity from them)
        e.on(c -> Endpoints.Reply.ok(tabs(e, of(e, c.needUser().wrong), false)), "api/doufa/aiUserErrorQt/tab/list");
        e.on(c -> Endpoints.Reply.ok(tabs(e, of(e, c.needUser().collected), false)), "api/doufa/aiUserCollectionsQt/tab/list");
        e.on(c -> Endpoints.Reply.ok(questionsAt(e, c, of(e, c.needUser().wrong))), "api/doufa/aiUserErrorQt/list");
        e.on(c -> Endpoints.Reply.ok(questionsAt(e, c, of(e, c.needUser().collected))), "api/doufa/aiUserCollectionsQt/list");
        e.on(c -> {
            c.needUser();
            return Endpoints.Reply.ok(exportEnabled(e) ? "1" : "0");
        }, "api/doufa/aiUserErrorQt/export/enabled");
        e.on(c -> export(e, c), "api/doufa/aiUserErrorQt/export/pdf");

        // staff: permissions, a user's history, the feedback queue
        e.on(c -> savePermission(e, c), "api/sys/role/pkUserRole/savePermission");
        e.on(c -> Endpoints.Reply.ok(permissions(e, c.needUser().mobile)), "api/sys/role/pkUserRole/getUserPermissionList");
        e.on(c -> Endpoints.Reply.ok(permissions(e, target(e, c).mobile)), "api/sys/role/pkUserRole/getUserPermissionListByPhone");
        e.on(c -> history(e, c), "api/sys/role/pkUserRole/getUserPermissionRecordList");
        e.on(c -> feedback(e, c), "api/sys/feedback/anon/list");
    }

    private static JsonObject data(Endpoints e) {
        return e.file("books_staff.json").getAsJsonObject();
    }

    /** The questions (questions.json, practice_questions.json) of these ids, in the files' order. */
    private static List<JsonObject> of(Endpoints e, Collection<String> ids) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : PracticeEndpoints.all(e)) if (ids.contains(Endpoints.s(q, "id"))) out.add(q);
        return out;
    }

    private static List<JsonObject> noted(Endpoints e, World.User u) {
        return of(e, u.notes.keySet());
    }

    /**
     * By law (laws.json order), then by point: lawId, lawName, qtNum and zhshiList
     * [{zhshiId, zhshiName, qtNum}], with weight and levelName per point for the notebook.
     */
    private static List<Map<String, Object>> tabs(Endpoints e, List<JsonObject> qs, boolean notebook) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement le : e.file("laws.json").getAsJsonArray()) {
            JsonObject law = le.getAsJsonObject();
            String lawId = Endpoints.s(law, "lawId");
            Map<String, Map<String, Object>> points = new LinkedHashMap<>();
            int n = 0;
            for (JsonObject p : e.allPoints()) {
                if (!Endpoints.s(p, "lawId").equals(lawId)) continue;
                String id = Endpoints.s(p, "zhishiId");
                int k = 0;
                for (JsonObject q : qs) if (Endpoints.s(q, "zhishiId").equals(id)) k++;
                if (k == 0) continue;
                n += k;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("zhshiId", id);
                m.put("zhshiName", Endpoints.s(p, "name"));
                m.put("qtNum", k);
                if (notebook) {
                    m.put("lawId", lawId);
                    m.put("weight", weight(e, id));
                    m.put("levelName", Endpoints.s(p, "levelName"));
                }
                points.put(id, m);
            }
            if (n == 0) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lawId", lawId);
            m.put("lawName", Endpoints.s(law, "lawName"));
            m.put("qtNum", n);
            m.put("zhshiList", new ArrayList<>(points.values()));
            out.add(m);
        }
        return out;
    }

    private static int weight(Endpoints e, String zhishiId) {
        JsonElement w = data(e).getAsJsonObject("weights").get(zhishiId);
        return w == null ? 1 : w.getAsInt();
    }

    /** The questions among qs of the point (and law) the app sent, as QuestionDataBean. */
    private static List<Map<String, Object>> questionsAt(Endpoints e, Endpoints.Call c, List<JsonObject> qs) {
        String law = c.r.str("lawId", ""), point = c.r.str("zhshiId", c.r.str("zhishiId", ""));
        if (point.isEmpty()) throw new Endpoints.Fail("0", "参数错误");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject q : qs)
            if (Endpoints.s(q, "zhishiId").equals(point) && (law.isEmpty() || Endpoints.s(q, "lawId").equals(law))) out.add(q);
        return PracticeEndpoints.beans(e, c.user, out);
    }

    /** NoteListBean: one page of the user's notes (of one law, or all for an empty lawId), newest first. */
    private static Endpoints.Reply noteList(Endpoints e, Endpoints.Call c) {
        World.User u = c.needUser();
        String law = c.r.str("lawId", "");
        List<JsonObject> qs = noted(e, u);
        qs.sort((a, b) -> Long.compare(date(u, b), date(u, a)));
        JsonArray all = new JsonArray();
        for (JsonObject q : qs) {
            if (!law.isEmpty() && !Endpoints.s(q, "lawId").equals(law)) continue;
            String id = Endpoints.s(q, "id"), point = Endpoints.s(q, "zhishiId");
            JsonObject p = e.point(point);
            JsonObject m = new JsonObject();
            m.addProperty("id", id);
            m.addProperty("lawId", Endpoints.s(q, "lawId"));
            m.addProperty("zhshiId", point);
            m.addProperty("zhshiName", p == null ? "" : Endpoints.s(p, "name"));
            m.addProperty("levelName", p == null ? "" : Endpoints.s(p, "levelName"));
            m.addProperty("weight", String.valueOf(weight(e, point)));
            m.addProperty("content", u.notes.get(id));
            m.addProperty("updateDate", String.valueOf(date(u, q)));
            all.add(m);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("data", Endpoints.page(all, c.r.num("pageNum", 1), c.r.num("pageSize", 10)));
        return Endpoints.Reply.ok(page);
    }

    private static long date(World.User u, JsonObject q) {
        return u.noteDates.getOrDefault(Endpoints.s(q, "id"), 0L);
    }

    private static boolean exportEnabled(Endpoints e) {
        if (e.world.ctbExport != null) return e.world.ctbExport;
        return "1".equals(Endpoints.s(data(e).getAsJsonObject("export"), "enabled"));
    }

    /** {lawIds:[...]}: the address of a PDF of the user's wrong questions of those laws. */
    private static Endpoints.Reply export(Endpoints e, Endpoints.Call c) {
        World.User u = c.needUser();
        if (!exportEnabled(e)) throw new Endpoints.Fail("0", "暂未开放导出");
        JsonElement ids = c.r.data.isJsonObject() ? c.r.data.getAsJsonObject().get("lawIds") : null;
        if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0)
            throw new Endpoints.Fail("0", "请先选择要导出的法");
        List<String> laws = new ArrayList<>();
        for (JsonElement l : ids.getAsJsonArray()) laws.add(l.getAsString());
        JsonArray qts = new JsonArray();
        for (JsonObject q : of(e, u.wrong)) if (laws.contains(Endpoints.s(q, "lawId"))) qts.add(Endpoints.s(q, "id"));
        if (qts.size() == 0) throw new Endpoints.Fail("0", "暂无可导出题");
        String url = Endpoints.s(data(e).getAsJsonObject("export"), "pdfBase") + u.id + "-" + String.join("-", laws)
                + "-" + (e.world.ctbExports.size() + 1) + ".pdf";
        JsonObject x = new JsonObject();
        x.addProperty("userId", u.id);
        x.add("lawIds", ids);
        x.add("qtIds", qts);
        x.addProperty("url", url);
        e.world.ctbExports.add(x);
        return Endpoints.Reply.ok(url);
    }

    // staff -------------------------------------------------------------------------------------
    private static World.User staff(Endpoints.Call c) {
        World.User u = c.needUser();
        if (u.permissionFlag != 1) throw new Endpoints.Fail("0", "无操作权限");
        return u;
    }

    /** The user of the phone the staff member sent. */
    private static World.User target(Endpoints e, Endpoints.Call c) {
        staff(c);
        String phone = c.r.str("phone", "");
        if (!phone.matches("1\\d{10}")) throw new Endpoints.Fail("0", "手机号格式错误");
        World.User t = e.world.user(phone);
        if (t == null) throw new Endpoints.Fail("0", "该手机号未注册");
        return t;
    }

    private static String roleName(Endpoints e, String roleId) {
        for (JsonElement r : e.file("roles.json").getAsJsonArray())
            if (Endpoints.s(r.getAsJsonObject(), "id").equals(roleId)) return Endpoints.s(r.getAsJsonObject(), "name");
        return null;
    }

    /** QxglCOEntity {roleId, flag open|close, phone}: grants the role for grantDays, or revokes it. */
    private static Endpoints.Reply savePermission(Endpoints e, Endpoints.Call c) {
        World.User by = staff(c);
        World.User t = target(e, c);
        String roleId = c.r.str("roleId", ""), flag = c.r.str("flag", "");
        String name = roleName(e, roleId);
        if (name == null) throw new Endpoints.Fail("0", "权限类别不存在");
        Map<String, Object> held = null;
        for (Map<String, Object> g : e.world.grants)
            if (g.get("phone").equals(t.mobile) && g.get("roleId").equals(roleId)) held = g;
        LocalDate today = LocalDate.now();
        String message;
        long valid;
        if ("open".equals(flag)) {
            LocalDate until = today.plusDays(data(e).get("grantDays").getAsInt());
            if (held == null) {
                held = new LinkedHashMap<>();
                held.put("id", "G" + (e.world.grantRecords.size() + 1));
                held.put("phone", t.mobile);
                held.put("roleId", roleId);
                held.put("roleName", name);
                held.put("createTime", today.toString());
                e.world.grants.add(held);
            }
            held.put("validTime", until.toString());
            valid = millis(until);
            message = "已为" + t.mobile + "开通" + name;
        } else if ("close".equals(flag)) {
            if (held == null) throw new Endpoints.Fail("0", "该用户未开通" + name);
            e.world.grants.remove(held);
            valid = millis(today);
            message = "已为" + t.mobile + "关闭" + name;
        } else {
            throw new Endpoints.Fail("0", "参数错误");
        }
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("activationType", "7");
        r.put("createBy", by.id);
        r.put("createByName", by.nickname);
        r.put("createDate", System.currentTimeMillis());
        r.put("id", "UR" + (e.world.grantRecords.size() + 1));
        r.put("optType", "open".equals(flag) ? "开通" : "关闭");
        r.put("roleId", roleId);
        r.put("roleName", name);
        r.put("userId", t.id);
        r.put("userMobile", t.mobile);
        r.put("validTime", valid);
        e.world.grantRecords.add(r);
        return Endpoints.Reply.ok(message);
    }

    private static long millis(LocalDate d) {
        return d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }

    /** ItemQxBean of the permissions granted to this phone. */
    private static List<Map<String, Object>> permissions(Endpoints e, String phone) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> g : e.world.grants) {
            if (!g.get("phone").equals(phone)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("createTime", g.get("createTime"));
            m.put("id", g.get("id"));
            m.put("name", g.get("roleName"));
            m.put("validTime", g.get("validTime"));
            out.add(m);
        }
        return out;
    }

    /** UserVipHistoryBean: the user, their orders (ShopEndpoints) and the permission changes. */
    private static Endpoints.Reply history(Endpoints e, Endpoints.Call c) {
        World.User t = target(e, c);
        List<Map<String, Object>> orders = new ArrayList<>();
        for (Map<String, Object> o : t.orders) {
            Map<String, Object> m = new LinkedHashMap<>(o);
            m.put("pkUserId", t.id);
            m.put("userMobile", t.mobile);
            m.put("appType", "ANDROID");
            orders.add(m);
        }
        List<Map<String, Object>> roles = new ArrayList<>();
        for (Map<String, Object> r : e.world.grantRecords) if (r.get("userMobile").equals(t.mobile)) roles.add(r);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("pkUser", Endpoints.userInfo(t));
        m.put("pkUserFlag", "1");
        m.put("bmxxList", new ArrayList<>());
        m.put("mobileUpdateList", new ArrayList<>());
        m.put("pkOrderList", orders);
        m.put("tfxxList", new ArrayList<>());
        m.put("userLogoffList", new ArrayList<>());
        m.put("userRoleList", roles);
        return Endpoints.Reply.ok(m);
    }

    /** WtfkBean list: the feedback users sent, newest first, paged; state "" means every state. */
    private static Endpoints.Reply feedback(Endpoints e, Endpoints.Call c) {
        staff(c);
        String state = c.r.str("state", "");
        JsonObject names = data(e).getAsJsonObject("feedbackCodes");
        JsonArray all = new JsonArray();
        for (int i = e.world.feedback.size() - 1; i >= 0; i--) {
            JsonObject f = e.world.feedback.get(i);
            String st = f.has("state") ? Endpoints.s(f, "state") : "0";
            if (!state.isEmpty() && !"null".equals(state) && !state.equals(st)) continue;
            String created = Endpoints.s(f, "createDate");
            World.User from = e.world.user(Endpoints.s(f, "mobile"));
            JsonObject m = new JsonObject();
            m.addProperty("code", Endpoints.s(f, "code"));
            m.addProperty("codeName", names.has(Endpoints.s(f, "code")) ? Endpoints.s(names, Endpoints.s(f, "code")) : null);
            m.addProperty("content", Endpoints.s(f, "content"));
            m.addProperty("createDate", created);
            m.addProperty("id", Endpoints.s(f, "id"));
            m.addProperty("image", Endpoints.s(f, "image"));
            m.addProperty("messageId", "");
            m.addProperty("page", "");
            m.addProperty("questionId", Endpoints.s(f, "questionId"));
            m.addProperty("source", "ANDROID");
            m.addProperty("state", st);
            m.addProperty("submitDate", LocalDateTime.parse(created, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
            m.addProperty("updateDate", created);
            m.addProperty("userId", Endpoints.s(f, "userId"));
            m.addProperty("userName", from == null ? "" : from.nickname);
            m.addProperty("userPhone", Endpoints.s(f, "mobile"));
            m.addProperty("zhishiId", Endpoints.s(f, "zhishiId"));
            all.add(m);
        }
        return Endpoints.Reply.ok(Endpoints.page(all, c.r.num("pageNum", 1), c.r.num("pageSize", 20)));
    }
}
