// Stand-in of the app's server (tests only): the subjective (essay) chapters of a law, from
// subjective.json. The chapter list (KnowledgeSubjectiveBean: to master / to understand, each chapter
// with its state from the user's answers: 0 none, 1 some of its items answered, 2 all; the years its
// items came up; the chapter last answered as chapterId), a chapter's exam items (with how often the
// user answered each), how many items came up per exam year, the user's answers of a chapter. The
// ai sub-app's paths serve and grade an item as AiAppEndpoints does a volume's; each submit of an item
// is also a record of its chapter, under the uuid of its report.
package com.example.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class SubjectiveEndpoints {

    private SubjectiveEndpoints() {
    }

    static void register(Endpoints e) {
        e.on(c -> Endpoints.Reply.ok(chapterList(e, c.user, c.r.str("lawId", ""))), "api/doufa/aiChapterSys/list");
        e.on(c -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonObject item : items(chapter(e, c.r.str("chapterId", "")))) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", Endpoints.s(item, "id"));
                m.put("content", Endpoints.s(item, "content"));
                m.put("year", Endpoints.s(item, "year"));
                m.put("typeName", Endpoints.s(item, "typeName"));
                m.put("count", answers(c.user, Endpoints.s(item, "id")).size());
                out.add(m);
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/aiChapterSys/examItems");
        e.on(c -> {
            Map<String, Integer> perYear = new TreeMap<>();
            for (JsonObject item : items(chapter(e, c.r.str("chapterId", ""))))
                perYear.merge(Endpoints.s(item, "year"), 1, Integer::sum);
            List<Map<String, Object>> out = new ArrayList<>();
            perYear.forEach((year, n) -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("year", year);
                m.put("passesNum", n);
                out.add(m);
            });
            return Endpoints.Reply.ok(out);
        }, "api/doufa/aiChapterSys/examPaper");
        e.on(c -> {
            World.User u = c.needUser();
            String chapterId = c.r.str("chapterId", "");
            List<Map<String, String>> out = new ArrayList<>();
            for (Map<String, String> a : u.essays) {
                if (!a.get("chapterId").equals(chapterId)) continue;
                Map<String, String> m = new LinkedHashMap<>();
                m.put("id", a.get("id"));
                m.put("content", a.get("content"));
                m.put("createDate", a.get("createDate"));
                out.add(0, m);      // the newest first
            }
            return Endpoints.Reply.ok(out);
        }, "api/doufa/aiChapterSys/records");
        // the ai sub-app: AiAppEndpoints serves an item's questions, grades the answers submitted and
        // keeps the report; an item of subjective.json is also kept as the user's essay, under the report's uuid
        Endpoints.Handler grade = e.handler("api/doufa/aiChapterSys/submintAI");
        e.on(c -> {
            String itemId = c.r.str("itemId", "");
            World.User u = item(e, itemId) == null ? null : c.needUser();
            Endpoints.Reply r = grade.handle(c);
            if (u == null) return r;
            Map<String, String> a = new LinkedHashMap<>();
            a.put("id", (String) r.data);
            a.put("itemId", itemId);
            a.put("chapterId", Endpoints.s(chapterOf(e, itemId), "chapterId"));
            a.put("content", Endpoints.s(item(e, itemId), "content"));
            a.put("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            u.essays.add(a);
            return r;
        }, "api/doufa/aiChapterSys/submintAI");
    }

    private static Map<String, Object> chapterList(Endpoints e, World.User user, String lawId) {
        List<Map<String, String>> should = new ArrayList<>(), understand = new ArrayList<>();
        String last = null;
        for (JsonObject ch : chapters(e)) {
            if (!Endpoints.s(ch, "lawId").equals(lawId)) continue;
            String chapterId = Endpoints.s(ch, "chapterId");
            int answered = 0;
            List<String> years = new ArrayList<>();
            for (JsonObject item : items(ch)) {
                if (!answers(user, Endpoints.s(item, "id")).isEmpty()) answered++;
                if (!years.contains(Endpoints.s(item, "year"))) years.add(Endpoints.s(item, "year"));
            }
            Map<String, String> m = new LinkedHashMap<>();
            m.put("lawId", lawId);
            m.put("chapterId", chapterId);
            m.put("chapterName", Endpoints.s(ch, "chapterName"));
            m.put("id", chapterId);
            m.put("isFree", Endpoints.s(ch, "isFree"));
            m.put("weight", Endpoints.s(ch, "weight"));
            m.put("levelId", Endpoints.s(ch, "levelId"));
            m.put("state", answered == 0 ? "0" : answered < items(ch).size() ? "1" : "2");
            m.put("years", String.join("、", years));
            ("understand".equals(Endpoints.s(ch, "group")) ? understand : should).add(m);
        }
        if (user != null)
            for (Map<String, String> a : user.essays)
                if (Endpoints.s(chapterOf(e, a.get("itemId")), "lawId").equals(lawId)) last = a.get("chapterId");
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("chapterId", last);
        out.put("levelId", "50");
        out.put("shouldMasterList", should);
        out.put("understandList", understand);
        return out;
    }

    /** HomeBean.CurrentLearn of the subjective home: the chapter the user last answered in, else the first. */
    static Map<String, String> current(Endpoints e, World.User user) {
        JsonObject ch = user.essays.isEmpty() ? chapters(e).get(0)
                : chapter(e, user.essays.get(user.essays.size() - 1).get("chapterId"));
        Map<String, String> m = new LinkedHashMap<>();
        m.put("lawId", Endpoints.s(ch, "lawId"));
        m.put("levelName", "understand".equals(Endpoints.s(ch, "group")) ? "了解" : "要掌握");
        m.put("chapterId", Endpoints.s(ch, "chapterId"));
        m.put("chapterName", Endpoints.s(ch, "chapterName"));
        return m;
    }

    private static List<Map<String, String>> answers(World.User user, String itemId) {
        List<Map<String, String>> out = new ArrayList<>();
        if (user != null) for (Map<String, String> a : user.essays) if (a.get("itemId").equals(itemId)) out.add(a);
        return out;
    }

    private static List<JsonObject> chapters(Endpoints e) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement ch : e.file("subjective.json").getAsJsonObject().getAsJsonArray("chapters")) out.add(ch.getAsJsonObject());
        return out;
    }

    private static JsonObject chapter(Endpoints e, String chapterId) {
        for (JsonObject ch : chapters(e)) if (Endpoints.s(ch, "chapterId").equals(chapterId)) return ch;
        return null;
    }

    private static List<JsonObject> items(JsonObject chapter) {
        List<JsonObject> out = new ArrayList<>();
        if (chapter != null && chapter.has("items")) for (JsonElement i : chapter.getAsJsonArray("items")) out.add(i.getAsJsonObject());
        return out;
    }

    private static JsonObject chapterOf(Endpoints e, String itemId) {
        for (JsonObject ch : chapters(e))
            for (JsonObject i : items(ch)) if (Endpoints.s(i, "id").equals(itemId)) return ch;
        return new JsonObject();
    }

    static JsonObject item(Endpoints e, String itemId) {
        for (JsonObject i : items(chapterOf(e, itemId))) if (Endpoints.s(i, "id").equals(itemId)) return i;
        return null;
    }
}
