// Stand-in of the app's server (tests only): what the screens nothing else starts ask for. The quiz
// of a handout (SelectQuestionModel): the app asks the path of the PK token
// (api/doufa/pkStatistics/userToken) with data {"jyId": handout id}; with a jyId the stand-in answers
// that handout's questions (QuestionDataBean: options A-D, sfda "1" on the right ones; xzms = the
// type: 1-3 choice, 4 true/false, 5 fill-in), without one the PK token as before.
// Data: handout_quizzes.json.
package com.example.standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class OtherScreensEndpoints {

    /** Registered after the others: it wraps the PK token's handler of the same path. */
    static void register(Endpoints e) {
        String path = "api/doufa/pkStatistics/userToken";
        Endpoints.Handler token = e.handler(path);
        e.on(c -> c.r.str("jyId") == null ? token.handle(c) : quiz(e, c), path);
    }

    private static Endpoints.Reply quiz(Endpoints e, Endpoints.Call c) {
        World.User u = c.needUser();
        JsonObject file = e.file("handout_quizzes.json").getAsJsonObject();
        JsonElement ids = file.getAsJsonObject("handouts").get(c.r.str("jyId"));
        if (ids == null) throw new Endpoints.Fail("0", "讲义不存在");
        List<JsonObject> all = PracticeEndpoints.all(e);
        for (JsonElement q : file.getAsJsonArray("questions")) all.add(q.getAsJsonObject());
        List<JsonObject> qs = new ArrayList<>();
        for (JsonElement id : ids.getAsJsonArray())
            for (JsonObject q : all) if (Endpoints.s(q, "id").equals(id.getAsString())) qs.add(q);
        return Endpoints.Reply.ok(PracticeEndpoints.beans(e, u, qs));
    }
}
