// Stand-in of the app's server (tests only): study tools of the profile: feedback (kept in
// World.feedback, with the pictures' addresses the app uploaded first); activation codes, which the
// licence check here always refuses (no course is ever activated: the reply carries no course, as the
// app reads a refusal), each try kept in World.activationTries and listed as the history.
package com.example.standin;

import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

final class StudyToolsEndpoints {
    private StudyToolsEndpoints() {
    }

    static void register(Endpoints e) {
        e.on(c -> {
            String content = c.r.str("content", "");
            if (content.isBlank()) throw new Endpoints.Fail("0", "反馈内容不能为空");
            if (content.length() > 500) throw new Endpoints.Fail("0", "反馈内容不能超过500字");
            JsonObject f = new JsonObject();
            f.addProperty("id", "F" + (e.world.feedback.size() + 1));
            f.addProperty("userId", c.user == null ? "" : c.user.id);
            f.addProperty("mobile", c.user == null ? "" : c.user.mobile);
            f.addProperty("code", c.r.str("code", "other"));
            f.addProperty("content", content);
            f.addProperty("image", c.r.str("image", ""));
            f.addProperty("zhishiId", c.r.str("zhishiId", ""));
            f.addProperty("questionId", c.r.str("questionId", ""));
            f.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            e.world.feedback.add(f);
            return Endpoints.Reply.ok("感谢您的反馈，我们会尽快处理");
        }, "api/sys/feedback/anon/add");
        e.on(c -> {
            World.User u = c.needUser();
            String code = c.r.str("cpjhm", "");
            if (code.isBlank()) throw new Endpoints.Fail("0", "激活码不能为空");
            JsonObject t = new JsonObject();
            t.addProperty("mobile", u.mobile);
            t.addProperty("code", code);
            t.addProperty("createDate", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
            t.addProperty("roleName", "激活失败（" + code + "）");
            e.world.activationTries.add(t);
            Endpoints.Reply r = Endpoints.Reply.ok(null);
            r.message = "激活码无效";
            return r;
        }, "api/doufa/jhm/jhmLog/jh");
        e.on(c -> {
            World.User u = c.needUser();
            com.google.gson.JsonArray out = new com.google.gson.JsonArray();
            for (JsonObject t : e.world.activationTries) if (Endpoints.s(t, "mobile").equals(u.mobile)) out.add(t);
            return Endpoints.Reply.ok(out);
        }, "api/doufa/jhm/jhmLog/getJhList");
    }
}
