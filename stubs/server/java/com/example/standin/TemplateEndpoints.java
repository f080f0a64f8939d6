// Stand-in of the app's server (tests only): study templates and the study progress,
// statistics and radar charts. A user's template list is the system templates of
// config.json plus those the user created; a created template holds the knowledge points whose
// weight (templates.json: the batches a point was examined in, weighed as the user set) reaches
// its ranges. Progress, statistics, radar and the pass distribution are computed from the users'
// finished points and the answer sheets they submitted (World.User.records).
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class TemplateEndpoints {

    private TemplateEndpoints() {
    }

    private static final String[] LEVELS = {"必须掌握", "要掌握", "拾遗"};

    static void register(Endpoints e) {
        // templates -------------------------------------------------------------------------------
        e.on(c -> Endpoints.Reply.ok(list(e, c.needUser())), "api/doufa/userTemplate/findUserTemplate");
        e.on(c -> {
            World.User u = c.needUser();
            String id = c.r.str("id", "");
            if (!own(e, u, id)) throw new Endpoints.Fail("0", "模版不存在");
            if ("3".equals(c.r.str("type"))) u.finished.clear();     // 重新开始: the records go
            u.templateId = id;
            return Endpoints.Reply.ok("");
        }, "api/doufa/userTemplate/templateSwitch");
        e.on(c -> {
            World.User u = c.needUser();
            List<JsonObject> gone = new ArrayList<>();
            for (String id : c.r.str("ids", "").split(",")) {
                JsonObject t = created(u, id);
                if (t == null) throw new Endpoints.Fail("0", "只能删除自己创建的模版");
                if (id.equals(u.templateId)) throw new Endpoints.Fail("0", "使用中的模版不能删除");
                gone.add(t);
            }
            u.templates.removeAll(gone);
            return Endpoints.Reply.ok("");
        }, "api/doufa/userTemplate/deleteTemplate", "/api/doufa/userTemplate/deleteTemplate");   // the app writes a leading "/"
        e.on(c -> {
            // back to this year's system template; type "1": the records are not kept
            World.User u = c.needUser();
            if ("1".equals(c.r.str("type"))) u.finished.clear();
            u.templates.clear();
            u.templateId = e.config().get("latestTemplateId").getAsString();
            return Endpoints.Reply.ok("");
        }, "api/doufa/userTemplate/deleteAllTemplate");
        e.on(c -> {
            c.needUser();
            return Endpoints.Reply.ok(e.file("templates.json").getAsJsonObject()
                    .getAsJsonObject("paperYears").get(c.r.str("type", "2")));
        }, "api/doufa/userTemplate/findPaperYear/", "api/doufa/userTemplate/findPaperYear");
        e.on(c -> Endpoints.Reply.ok(preview(e, sent(c))), "api/doufa/userTemplate/addKnowledgeWeight");
        e.on(c -> add(e, c), "api/doufa/userTemplate/templateAdd");

        // progress and statistics -----------------------------------------------------------------
        e.on(c -> progress(e, c.needUser(), c.r.str("learnType", "1")), "api/doufa/aiclass/anon/learn/progress");
        e.on(c -> statistics(e, c.needUser()), "api/doufa/aiclass/anon/learn/statistics");
        e.on(c -> radar(e, c.needUser()), "api/doufa/aiclass/anon/learn/radar");
        e.on(c -> passes(e, c.needUser()), "api/doufa/aiclass/anon/learn/learnStat");
    }

    // templates -----------------------------------------------------------------------------------
    /** TempLateListBean list: this year's system template (and an older one still in use: type "3",
     *  to be replaced), then the user's own; state "2" = in use. */
    private static List<JsonObject> list(Endpoints e, World.User u) {
        List<JsonObject> out = new ArrayList<>();
        String latest = e.config().get("latestTemplateId").getAsString();
        for (JsonElement te : e.config().getAsJsonArray("templates")) {
            JsonObject t = te.getAsJsonObject(), b = new JsonObject();
            String id = Endpoints.s(t, "id");
            if (!id.equals(latest) && !id.equals(u.templateId)) continue;
            b.addProperty("id", id);
            b.addProperty("name", Endpoints.s(t, "name"));
            b.addProperty("templateId", id);      // a system template: not deletable
            b.addProperty("type", id.equals(latest) ? "1" : "3");
            b.addProperty("veidoo", "2");
            b.addProperty("userId", u.id);
            int[] n = new int[3];
            for (JsonObject p : e.templatePoints(id)) n[Math.max(1, Math.min(3, level(p))) - 1]++;
            levels(b, n);
            out.add(b);
        }
        for (JsonObject t : u.templates) {
            JsonObject b = t.deepCopy();
            b.remove("points");
            out.add(b);
        }
        for (JsonObject b : out) b.addProperty("state", Endpoints.s(b, "id").equals(u.templateId) ? "2" : "1");
        return out;
    }

    private static void levels(JsonObject b, int[] n) {
        for (int i = 0; i < 3; i++) b.addProperty("level" + (i + 1), LEVELS[i] + "：" + n[i] + "个");
        b.addProperty("level4", "共" + (n[0] + n[1] + n[2]) + "个知识点");
    }

    private static int level(JsonObject p) {
        return Integer.parseInt(Endpoints.s(p, "levelId"));
    }

    private static boolean own(Endpoints e, World.User u, String id) {
        for (JsonElement te : e.config().getAsJsonArray("templates"))
            if (Endpoints.s(te.getAsJsonObject(), "id").equals(id)) return true;
        return created(u, id) != null;
    }

    private static JsonObject created(World.User u, String id) {
        for (JsonObject t : u.templates) if (Endpoints.s(t, "id").equals(id)) return t;
        return null;
    }

    /** The TemplateAddBean the app sent (form field "data"), checked as the app checks it. */
    private static JsonObject sent(Endpoints.Call c) {
        c.needUser();
        if (!c.r.data.isJsonObject()) throw new Endpoints.Fail("0", "参数错误");
        JsonObject b = c.r.data.getAsJsonObject();
        String name = Endpoints.s(b, "name").trim();
        if (name.isEmpty()) throw new Endpoints.Fail("0", "请输入模版名称");
        if (name.length() > 20) throw new Endpoints.Fail("0", "模版名称长度应小于20个字");
        int l1 = num(b, "level1"), l2 = num(b, "level2"), l3 = num(b, "level3");
        if (!(l3 < l2 && l2 < l1)) throw new Endpoints.Fail("0", "请设置正确的知识点范围大小。");
        return b;
    }

    private static int num(JsonObject o, String key) {
        try {
            return (int) Double.parseDouble(Endpoints.s(o, key));
        } catch (NumberFormatException x) {
            return 0;
        }
    }

    /** A point's weight: for each batch it was examined in, the weight the user gave that batch (or its year). */
    private static Map<String, Integer> weights(Endpoints e, JsonObject bean) {
        boolean batches = num(bean, "veidoo") == 1;
        Map<String, Integer> rows = new LinkedHashMap<>();
        JsonElement details = bean.get("aiUserTemplateDetails");
        if (details != null && details.isJsonArray())
            for (JsonElement d : details.getAsJsonArray())
                rows.put(Endpoints.s(d.getAsJsonObject(), "weightName"), num(d.getAsJsonObject(), "weightScore"));
        Map<String, Integer> out = new LinkedHashMap<>();
        JsonObject asked = e.file("templates.json").getAsJsonObject().getAsJsonObject("asked");
        for (JsonObject p : e.allPoints()) {
            int w = 0;
            JsonArray in = asked.has(Endpoints.s(p, "zhishiId")) ? asked.getAsJsonArray(Endpoints.s(p, "zhishiId")) : new JsonArray();
            for (JsonElement b : in) {
                String batch = b.getAsString();
                w += rows.getOrDefault(batches ? batch : batch.substring(0, batch.indexOf('年') + 1), 0);
            }
            out.put(Endpoints.s(p, "zhishiId"), w);
        }
        return out;
    }

    /** The template's level of a weight: 1 from level1 up, 2 from level2, 3 from level3, 0 out. */
    private static int levelOf(JsonObject bean, int w) {
        if (w >= num(bean, "level1")) return 1;
        if (w >= num(bean, "level2")) return 2;
        return w >= num(bean, "level3") ? 3 : 0;
    }

    /** PreviewTemplateBean list: per law, how many of its points the template takes at each weight. */
    private static List<Map<String, Object>> preview(Endpoints e, JsonObject bean) {
        Map<String, Integer> w = weights(e, bean);
        Map<String, TreeMap<Integer, Integer>> byLaw = new LinkedHashMap<>();
        for (JsonObject p : e.allPoints()) {
            int weight = w.get(Endpoints.s(p, "zhishiId"));
            if (levelOf(bean, weight) == 0) continue;
            byLaw.computeIfAbsent(Endpoints.s(p, "lawId"), k -> new TreeMap<>(java.util.Collections.reverseOrder()))
                    .merge(weight, 1, Integer::sum);
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map.Entry<String, TreeMap<Integer, Integer>> law : byLaw.entrySet()) {
            List<Map<String, Integer>> children = new ArrayList<>();
            for (Map.Entry<Integer, Integer> x : law.getValue().entrySet()) {
                Map<String, Integer> ch = new LinkedHashMap<>();
                ch.put("weight", x.getKey());
                ch.put("knowCount", x.getValue());
                children.add(ch);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("lawId", law.getKey());
            m.put("list", children);
            out.add(m);
        }
        return out;
    }

    private static Endpoints.Reply add(Endpoints e, Endpoints.Call c) {
        JsonObject bean = sent(c);
        World.User u = c.user;
        if (!u.permissions.contains("2")) throw new Endpoints.Fail("0", "创建模版需要大会员");
        Map<String, Integer> w = weights(e, bean);
        JsonArray points = new JsonArray();
        int[] n = new int[3];
        for (JsonObject p : e.allPoints()) {
            int lv = levelOf(bean, w.get(Endpoints.s(p, "zhishiId")));
            if (lv == 0) continue;
            n[lv - 1]++;
            points.add(Endpoints.s(p, "zhishiId"));
        }
        if (points.size() == 0) throw new Endpoints.Fail("0", "该设置下没有知识点");
        JsonObject t = new JsonObject();
        t.addProperty("id", "U" + e.world.nextTemplateId++);
        t.addProperty("name", Endpoints.s(bean, "name").trim());
        t.addProperty("templateId", "");
        t.addProperty("type", "2");
        t.addProperty("veidoo", String.valueOf(num(bean, "veidoo")));
        t.addProperty("userId", u.id);
        t.addProperty("createDate", System.currentTimeMillis());
        levels(t, n);
        t.add("aiUserTemplateDetails", bean.get("aiUserTemplateDetails"));
        t.add("points", points);
        u.templates.add(t);
        return Endpoints.Reply.ok(Endpoints.s(t, "id"));
    }

    // progress and statistics ---------------------------------------------------------------------
    /** The points the user studies: those of the template in use, else all. */
    private static List<JsonObject> points(Endpoints e, World.User u) {
        List<JsonObject> ps = u.templateId == null ? new ArrayList<>() : e.templatePoints(u.templateId);
        return ps.isEmpty() ? e.allPoints() : ps;
    }

    /** Pass mode ("1"): points passed; free mode ("2"): points answered or passed. */
    private static boolean done(World.User u, String zhishiId, String learnType) {
        if (u.finished.contains(zhishiId)) return true;
        if (!"2".equals(learnType)) return false;
        for (JsonObject s : u.records.values()) if (Endpoints.s(s, "zhshiId").equals(zhishiId)) return true;
        return false;
    }

    private static String date(JsonObject sheet) {
        String d = Endpoints.s(sheet, "createDate");
        return d.isEmpty() ? Endpoints.today() : d;
    }

    private static JsonArray qts(JsonObject sheet) {
        return sheet.has("qtList") && sheet.get("qtList").isJsonArray() ? sheet.getAsJsonArray("qtList") : new JsonArray();
    }

    /** ScheduleBean. */
    private static Endpoints.Reply progress(Endpoints e, World.User u, String learnType) {
        Map<String, Map<String, Object>> laws = new LinkedHashMap<>();
        int all = 0, finished = 0;
        for (JsonObject p : points(e, u)) {
            Map<String, Object> law = laws.computeIfAbsent(Endpoints.s(p, "lawId"), k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("lawName", Endpoints.s(p, "lawName"));
                m.put("allCount", 0);
                m.put("finishCount", 0);
                for (int lv = 1; lv <= 4; lv++) {
                    m.put("level" + lv + "0Count", 0);
                    m.put("level" + lv + "0finishCount", 0);
                }
                return m;
            });
            boolean d = done(u, Endpoints.s(p, "zhishiId"), learnType);
            String lv = "level" + Math.max(1, Math.min(4, level(p))) + "0";
            law.merge(lv + "Count", 1, (a, b) -> (int) a + (int) b);
            law.merge("allCount", 1, (a, b) -> (int) a + (int) b);
            all++;
            if (d) {
                law.merge(lv + "finishCount", 1, (a, b) -> (int) a + (int) b);
                law.merge("finishCount", 1, (a, b) -> (int) a + (int) b);
                finished++;
            }
        }
        int today = 0;
        for (JsonObject s : u.records.values()) if (date(s).startsWith(Endpoints.today())) today += qts(s).size();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allCount", all);
        m.put("finishCount", finished);
        m.put("learnLawList", new ArrayList<>(laws.values()));
        m.put("countDay", String.valueOf(today));
        m.put("studyDay", String.valueOf(u.studyDays.size()));
        return Endpoints.Reply.ok(m);
    }

    /** StatisticsBean: questions answered and points mastered per month (newest first), mastery per law and level. */
    private static Endpoints.Reply statistics(Endpoints e, World.User u) {
        TreeMap<String, Integer> count = new TreeMap<>(java.util.Collections.reverseOrder());
        TreeMap<String, java.util.Set<String>> mastered = new TreeMap<>(java.util.Collections.reverseOrder());
        for (JsonObject s : u.records.values()) {
            String month = date(s).substring(0, 7);
            count.merge(month, qts(s).size(), Integer::sum);
            java.util.Set<String> m = mastered.computeIfAbsent(month, k -> new java.util.LinkedHashSet<>());
            if (u.finished.contains(Endpoints.s(s, "zhshiId"))) m.add(Endpoints.s(s, "zhshiId"));
        }
        List<Map<String, String>> countMonth = new ArrayList<>(), masteredMonth = new ArrayList<>();
        for (Map.Entry<String, Integer> x : count.entrySet()) {
            countMonth.add(Map.of("month", x.getKey(), "count", String.valueOf(x.getValue())));
            masteredMonth.add(Map.of("month", x.getKey(), "count", String.valueOf(mastered.get(x.getKey()).size())));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("countMonth", countMonth);
        m.put("masteredMonth", masteredMonth);
        String[] keys = {"mustMasterList", "shouldMasterList", "lostPropertyList"};
        for (int lv = 1; lv <= 3; lv++) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (JsonElement le : e.file("laws.json").getAsJsonArray()) {
                String lawId = Endpoints.s(le.getAsJsonObject(), "lawId");
                int n = 0, d = 0;
                for (JsonObject p : e.allPoints())
                    if (Endpoints.s(p, "lawId").equals(lawId) && level(p) == lv) {
                        n++;
                        if (u.finished.contains(Endpoints.s(p, "zhishiId"))) d++;
                    }
                if (n == 0) continue;
                Map<String, Object> x = new LinkedHashMap<>();
                x.put("lawId", lawId);
                x.put("lawName", Endpoints.s(le.getAsJsonObject(), "lawName"));
                x.put("count", n);
                x.put("FinishCount", String.valueOf(d));
                x.put("percentage", (float) d / n);
                list.add(x);
            }
            m.put(keys[lv - 1], list);
        }
        return Endpoints.Reply.ok(m);
    }

    /** RadarChartDataBean: per law, the share of questions answered right, of the user and of all users. */
    private static Endpoints.Reply radar(Endpoints e, World.User u) {
        List<Map<String, Object>> user = new ArrayList<>(), total = new ArrayList<>();
        for (JsonElement le : e.file("laws.json").getAsJsonArray()) {
            JsonObject law = le.getAsJsonObject();
            user.add(rate(e, law, List.of(u)));
            total.add(rate(e, law, e.world.users()));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("totalRadar", total);
        m.put("userRadar", user);
        return Endpoints.Reply.ok(m);
    }

    private static Map<String, Object> rate(Endpoints e, JsonObject law, List<World.User> users) {
        String lawId = Endpoints.s(law, "lawId");
        int answered = 0, right = 0;
        for (World.User u : users)
            for (JsonObject s : u.records.values())
                for (JsonElement q : qts(s)) {
                    String qid = Endpoints.s(q.getAsJsonObject(), "qtId");
                    for (JsonObject bank : PracticeEndpoints.all(e))
                        if (Endpoints.s(bank, "id").equals(qid) && Endpoints.s(bank, "lawId").equals(lawId)) {
                            answered++;
                            if ("1".equals(Endpoints.s(q.getAsJsonObject(), "isRight"))) right++;
                        }
                }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("lawId", lawId);
        m.put("lawName", Endpoints.s(law, "lawName"));
        m.put("count", answered);
        m.put("finishCount", right);
        m.put("percent", String.valueOf(answered == 0 ? 0 : right * 100 / answered));
        return m;
    }

    /** ZsdPeopleCountBean: how many users passed (free mode: studied) 0, 1, 2 … points, and where the user stands. */
    private static Endpoints.Reply passes(Endpoints e, World.User me) {
        List<JsonObject> all = e.allPoints();
        int[] pass = new int[all.size() + 1], free = new int[all.size() + 1];
        int myPass = 0, myFree = 0;
        for (World.User u : e.world.users()) {
            int p = 0, f = 0;
            for (JsonObject pt : all) {
                if (done(u, Endpoints.s(pt, "zhishiId"), "1")) p++;
                if (done(u, Endpoints.s(pt, "zhishiId"), "2")) f++;
            }
            pass[p]++;
            free[f]++;
            if (u == me) {
                myPass = p;
                myFree = f;
            }
        }
        List<Map<String, Integer>> ps = new ArrayList<>(), fs = new ArrayList<>();
        for (int k = 0; k <= all.size(); k++) {
            ps.add(Map.of("zhishiCount", k, "userCount", pass[k]));
            fs.add(Map.of("zhishiCount", k, "userCount", free[k]));
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("myPassStat", myPass);
        m.put("myPassFreedomStat", myFree);
        m.put("passStat", ps);
        m.put("passFreedomStat", fs);
        return Endpoints.Reply.ok(m);
    }
}
