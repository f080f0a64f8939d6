// Stand-in of the app's server (tests only): the AI-graded subjective homework of the ai sub-app
// (its Retrofit calls to http://api.example/, bodyType JSON). The homework of a class
// (getAiHomework, answered once the user has a report of it), a volume's item with its
// sub-questions (aiChapterSys/question, itemId = the volume, or an item of subjective.json's
// chapters, which SubjectiveEndpoints also records), grading what was submitted
// (submintAI: each sub-question's score shared out over the points of ai_homework.json whose
// keywords all appear in the answer; the report kept under a new uuid), the report (reportAi) and
// the reports of a volume (subjectiveRecords/records, form fields, newest first). A path in
// World.aiAppDown is answered with a failure.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AiAppEndpoints {
    private final Endpoints e;
    /** The reports kept, newest first: each with its uuid, user key, volume, title, date and report. */
    private final List<Map<String, Object>> reports = new ArrayList<>();
    private int nextReport = 1;

    private AiAppEndpoints(Endpoints e) {
        this.e = e;
    }

    static void register(Endpoints e) {
        AiAppEndpoints a = new AiAppEndpoints(e);
        a.on(a::homework, "api/center/online/myAiHomeworkVolumn/getAiHomework");
        a.on(a::question, "api/doufa/aiChapterSys/question");
        a.on(a::submit, "api/doufa/aiChapterSys/submintAI");
        a.on(a::report, "api/doufa/aiChapterSys/reportAi");
        a.on(a::records, "api/center/subjectiveRecords/records");
    }

    private void on(Endpoints.Handler h, String path) {
        e.on(c -> {
            if (e.world.aiAppDown.contains(path)) throw new Endpoints.Fail("500", "服务异常");
            return h.handle(c);
        }, path);
    }

    private static String userKey(Endpoints.Call c) {
        return c.user == null ? "" : c.user.id;
    }

    private List<JsonObject> volumes() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement v : e.file("ai_homework.json").getAsJsonObject().getAsJsonArray("volumes"))
            out.add(v.getAsJsonObject());
        return out;
    }

    private JsonObject volume(String id) {
        for (JsonObject v : volumes()) if (Endpoints.s(v, "id").equals(id)) return v;
        JsonObject item = SubjectiveEndpoints.item(e, id);     // an item of a subjective chapter, as a volume of its own
        if (item != null) {
            JsonObject v = new JsonObject();
            v.addProperty("id", id);
            v.add("item", item);
            return v;
        }
        throw new Endpoints.Fail("0", "试卷不存在");
    }

    private List<Map<String, Object>> reportsOf(String user, String volumeId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : reports)
            if (r.get("user").equals(user) && r.get("volume").equals(volumeId)) out.add(r);
        return out;
    }

    /** QuestionListEntity of each volume of the class; status "1" once the user has a report of it. */
    private Endpoints.Reply homework(Endpoints.Call c) {
        String classId = c.r.str("classId", "");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject v : volumes()) {
            if (!Endpoints.s(v, "classId").equals(classId)) continue;
            String end = Endpoints.s(v, "endTime");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Endpoints.s(v, "id"));
            m.put("title", Endpoints.s(v, "title"));
            m.put("exerciseStatus", reportsOf(userKey(c), Endpoints.s(v, "id")).isEmpty() ? "0" : "1");
            m.put("prompt", Endpoints.s(v, "prompt"));
            m.put("endTime", end);
            m.put("endDate", LocalDate.parse(end).plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli() - 1);
            m.put("currentTime", now);
            out.add(m);
        }
        return Endpoints.Reply.ok(out);
    }

    /** DoQuestionEntity of the volume's item: the stem and its sub-questions, without answers. */
    private Endpoints.Reply question(Endpoints.Call c) {
        JsonObject item = volume(c.r.str("itemId", "")).getAsJsonObject("item").deepCopy();
        for (JsonElement q : item.getAsJsonArray("questionList")) {
            q.getAsJsonObject().remove("answer");
            q.getAsJsonObject().remove("points");
            q.getAsJsonObject().remove("score");
        }
        return Endpoints.Reply.ok(item);
    }

    /** Grades the answers sent against the points of each sub-question; the new report's uuid. */
    private Endpoints.Reply submit(Endpoints.Call c) {
        JsonObject sent = c.r.data.isJsonObject() ? c.r.data.getAsJsonObject() : new JsonObject();
        JsonObject v = volume(Endpoints.s(sent, "itemId"));
        JsonObject item = v.getAsJsonObject("item");
        Map<String, String> answers = new LinkedHashMap<>();
        if (sent.has("questionList"))
            for (JsonElement a : sent.getAsJsonArray("questionList"))
                answers.put(Endpoints.s(a.getAsJsonObject(), "id"), Endpoints.s(a.getAsJsonObject(), "answer"));
        int total = 0, got = 0;
        List<Map<String, Object>> details = new ArrayList<>();
        for (JsonElement qe : item.getAsJsonArray("questionList")) {
            JsonObject q = qe.getAsJsonObject();
            String answer = answers.getOrDefault(Endpoints.s(q, "id"), "");
            int score = q.get("score").getAsInt();
            JsonArray points = q.getAsJsonArray("points");
            int hits = 0;
            for (JsonElement p : points) {
                boolean all = true;
                for (JsonElement k : p.getAsJsonArray()) all &= answer.contains(k.getAsString());
                if (all) hits++;
            }
            int userScore = Math.round((float) score * hits / points.size());
            total += score;
            got += userScore;
            Map<String, Object> d = new LinkedHashMap<>();
            d.put("content", Endpoints.s(q, "content"));
            d.put("answerAi", Endpoints.s(q, "answer"));
            d.put("userAnswerAi", answer);
            d.put("score", score);
            d.put("userScore", userScore);
            details.add(d);
        }
        Map<String, Object> report = new LinkedHashMap<>();
        report.put("typeName", Endpoints.s(item, "typeName"));
        report.put("content", Endpoints.s(item, "content"));
        report.put("answerTime", sent.has("answerTime") ? sent.get("answerTime").getAsInt() : 0);
        report.put("score", total);
        report.put("userScore", got);
        report.put("detailesZgs", details);
        String uuid = "AIR" + (nextReport++);
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("uuid", uuid);
        r.put("user", userKey(c));
        r.put("volume", Endpoints.s(v, "id"));
        r.put("title", Endpoints.s(v, "title"));
        r.put("submitDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")));
        r.put("report", report);
        reports.add(0, r);
        return Endpoints.Reply.ok(uuid);
    }

    /** ReportAIEntityDf of a uuid. */
    private Endpoints.Reply report(Endpoints.Call c) {
        String uuid = c.r.str("id", "");
        for (Map<String, Object> r : reports) if (r.get("uuid").equals(uuid)) return Endpoints.Reply.ok(r.get("report"));
        throw new Endpoints.Fail("0", "报告不存在");
    }

    /** ReportListEntity of the user's reports of a volume, newest first, a page of them. */
    private Endpoints.Reply records(Endpoints.Call c) {
        List<Map<String, Object>> all = reportsOf(userKey(c), c.r.str("volumnId", ""));
        int size = Math.max(1, c.r.num("pageSize", 10)), from = (Math.max(1, c.r.num("pageNum", 1)) - 1) * size;
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = from; i < Math.min(all.size(), from + size); i++) {
            Map<String, Object> m = new LinkedHashMap<>();
            for (String k : new String[]{"uuid", "title", "submitDate"}) m.put(k, all.get(i).get(k));
            out.add(m);
        }
        return Endpoints.Reply.ok(out);
    }
}
