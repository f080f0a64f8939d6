// Stand-in of the app's server (tests only): the "知道" search (AiAnsweringFragment,
// AiAnswerDetailsActivity) on zhi.quizhub.example, answered from the question bank (questions.json):
// the questions whose stem, options or analysis hold the query's words, scored by how much of the
// query they hold, and a question's details with its answer and analysis.
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class AiEndpoints {

    private AiEndpoints() {
    }

    /** A fixed creation time of the bank's entries (the data has none). */
    private static final long CREATED = 1735689600000L;   // 2025-01-01

    static void register(Endpoints e) {
        e.on(c -> {
            String q = c.r.str("keyword", "").trim();
            List<JsonObject> hits = new ArrayList<>();
            List<Integer> scores = new ArrayList<>();
            for (JsonElement qe : e.file("questions.json").getAsJsonArray()) {
                String text = qe.getAsJsonObject().toString();
                int found = 0;
                for (char ch : q.toCharArray()) if (text.indexOf(ch) >= 0) found++;
                int score = q.isEmpty() ? 0 : found * 100 / q.length();
                if (score < 60) continue;
                int at = 0;
                while (at < scores.size() && scores.get(at) >= score) at++;
                hits.add(at, qe.getAsJsonObject());
                scores.add(at, score);
            }
            JsonArray all = new JsonArray();
            for (int i = 0; i < hits.size(); i++) {
                JsonObject h = hits.get(i), src = new JsonObject(), item = new JsonObject();
                src.addProperty("id", Endpoints.s(h, "id"));
                src.addProperty("title", Endpoints.s(h, "stem"));
                src.addProperty("answner", answer(h));
                src.addProperty("createTime", CREATED);
                item.add("source", src);
                item.addProperty("score", scores.get(i) + "%");
                all.add(item);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("list", Endpoints.page(all, c.r.num("pageNo", 1), c.r.num("pageSize", 20)));
            return Endpoints.Reply.ok(m);
        }, "api/repository/v2/anon/doufa/query");
        for (JsonElement qe : e.file("questions.json").getAsJsonArray()) {
            String id = Endpoints.s(qe.getAsJsonObject(), "id");
            e.on(c -> {
                JsonObject h = null;
                for (JsonElement x : e.file("questions.json").getAsJsonArray())
                    if (Endpoints.s(x.getAsJsonObject(), "id").equals(id)) h = x.getAsJsonObject();
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("answer", answer(h));
                a.put("name", "法考知道");
                a.put("createDate", CREATED);
                a.put("img", "");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", id);
                m.put("topic", Endpoints.s(h, "stem"));
                m.put("img", "");
                m.put("answers", List.of(a));
                return Endpoints.Reply.ok(m);
            }, "api/repository/v2/anon/doufa/get/" + id);
        }
    }

    private static String answer(JsonObject q) {
        String key = Endpoints.s(q, "answer");
        JsonObject options = q.getAsJsonObject("options");
        String option = options != null && options.has(key) ? options.get(key).getAsString() : "";
        return "答案：" + key + (option.isEmpty() ? "" : "（" + option + "）") + "。" + Endpoints.s(q, "analysis");
    }
}
