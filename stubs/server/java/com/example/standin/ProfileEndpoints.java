// Stand-in of the app's server (tests only): the profile and its settings (UserActivity, MineModel):
// nickname and avatar, exam year, study mode, hobbies, the staff flag; each kept on World.User and
// answered from there (the user's record, api/sys/pk/get/user, shows them too).
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

final class ProfileEndpoints {
    private ProfileEndpoints() {
    }

    static void register(Endpoints e) {
        e.on(c -> {
            World.User u = c.needUser();
            String name = c.r.str("ncName");
            String image = c.r.str("loadImage");
            if (name != null && name.isBlank()) throw new Endpoints.Fail("0", "昵称不能为空");
            if (name != null) u.nickname = name;
            if (image != null) u.loadImage = image;
            return Endpoints.Reply.ok("");
        }, "api/sys/pk/user/update/userinfo");
        e.on(c -> {
            World.User u = c.needUser();
            String year = c.r.str("year", "");
            if (!year.equals("-1") && !year.matches("20\\d\\d")) throw new Endpoints.Fail("0", "法考时间错误");
            u.examYear = year;
            return Endpoints.Reply.ok("设置成功");
        }, "api/doufa/pkUserYear/addYear");
        e.on(c -> Endpoints.Reply.ok(c.needUser().examYear), "api/doufa/pkUserYear/getYear");
        e.on(c -> {
            World.User u = c.needUser();
            String ztms = c.r.str("ztms", "");
            int rate = c.r.num("tgZql", -1);
            if (ztms.equals("1") && (rate < 60 || rate > 100)) throw new Endpoints.Fail("0", "通关正确率应在60到100之间");
            if (!ztms.equals("1") && !ztms.equals("2")) throw new Endpoints.Fail("0", "模式错误");
            u.ztms = ztms;
            u.tgZql = String.valueOf(rate);
            return Endpoints.Reply.ok(ztms);
        }, "api/sys/pk/user/update/ztms");
        e.on(c -> {
            World.User u = c.needUser();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("permissionFlag", u.permissionFlag);
            m.put("roleList", u.permissionFlag == 1 ? e.file("roles.json") : new JsonArray());
            return Endpoints.Reply.ok(m);
        }, "api/sys/pk/pkUser/getPermissionFlag");
        e.on(c -> Endpoints.Reply.ok(e.file("hobbies.json")), "api/doufa/smawhitelist/hobbies");
        e.on(c -> Endpoints.Reply.ok(c.needUser().hobbyId), "api/doufa/smawhitelist/userHobbies");
        e.on(c -> {
            World.User u = c.needUser();
            String id = c.r.str("id", "");
            for (JsonElement h : e.file("hobbies.json").getAsJsonArray())
                if (Endpoints.s((JsonObject) h, "id").equals(id)) {
                    u.hobbyId = id;
                    return Endpoints.Reply.ok(id);
                }
            throw new Endpoints.Fail("0", "没有这个选项");
        }, "api/doufa/smawhitelist/updateHobbies");
    }
}
