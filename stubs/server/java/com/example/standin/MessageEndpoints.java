// Stand-in of the app's server (tests only): the message centre. System messages (type 1), feedback
// replies (type 2) and random tests (type 3, details = the question ids) of messages.json, each read
// or not by the user (World.User.readMessages, which the home page's unreadCount counts against);
// one message's details; reading one or all; the random-test tab switch (message_centre.json).
package com.example.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds the message-centre replies from messages.json, matching messages by their id string. The
 * read state lives only in the caller's World.User.readMessages: the read routes add to it, and
 * the list reports it for each message as isRead. An unknown messageId makes message throw Fail,
 * and the detail route parses createDate as yyyy-MM-dd HH:mm:ss in the system zone into epoch
 * milliseconds.
 */
final class MessageEndpoints {

    static void register(Endpoints e) {
        e.on(c -> {
            String type = c.r.str("type", "1");
            JsonArray sel = new JsonArray();
            for (JsonElement m : e.file("messages.json").getAsJsonArray()) {
                JsonObject o = m.getAsJsonObject();
                if (!Endpoints.s(o, "type").equals(type)) continue;
                JsonObject b = new JsonObject();
                b.addProperty("id", Endpoints.s(o, "id"));
                b.addProperty("title", Endpoints.s(o, "title"));
                b.addProperty("briefIntroduce", Endpoints.s(o, "brief"));
                b.addProperty("content", Endpoints.s(o, "content"));
                b.addProperty("releaseTime", Endpoints.s(o, "createDate"));
                b.addProperty("details", Endpoints.s(o, "details"));
                b.addProperty("ifDetails", Endpoints.s(o, "details").isEmpty() ? "0" : "1");
                b.addProperty("msgType", type);
                b.addProperty("isRead", c.user != null && c.user.readMessages.contains(Endpoints.s(o, "id")) ? "1" : "0");
                sel.add(b);
            }
            return Endpoints.Reply.ok(Endpoints.page(sel, c.r.num("pageNum", 1), c.r.num("pageSize", 20)));
        }, "api/sys/systemmessage/anon/list");
        e.on(c -> {
            JsonObject o = message(e, c.r.str("messageId", ""));
            long t = LocalDateTime.parse(Endpoints.s(o, "createDate"), DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", Endpoints.s(o, "id"));
            m.put("title", Endpoints.s(o, "title"));
            m.put("briefIntroduce", Endpoints.s(o, "brief"));
            m.put("content", Endpoints.s(o, "content"));
            m.put("details", Endpoints.s(o, "details"));
            m.put("type", Endpoints.s(o, "type"));
            m.put("imgUrl", "");
            m.put("activityLink", "");
            m.put("page", "");
            m.put("recipientIds", "");
            m.put("userId", "");
            m.put("sendFlag", "1");
            m.put("sendType", "1");
            m.put("useable", "1");
            m.put("createDate", t);
            m.put("releaseTime", t);
            m.put("sendDate", t);
            m.put("updateDate", t);
            return Endpoints.Reply.ok(m);
        }, "api/sys/systemmessage/anon/get");
        e.on(c -> {
            World.User u = c.needUser();
            u.readMessages.add(Endpoints.s(message(e, c.r.str("messageId", "")), "id"));
            return Endpoints.Reply.ok("");
        }, "api/sys/systemmessage/read");
        e.on(c -> {
            World.User u = c.needUser();
            for (JsonElement m : e.file("messages.json").getAsJsonArray())
                u.readMessages.add(Endpoints.s(m.getAsJsonObject(), "id"));
            return Endpoints.Reply.ok(e.file("message_centre.json").getAsJsonObject().get("readAllMessage").getAsString());
        }, "api/sys/systemmessage/anon/readAll");
        e.on(c -> {
            Map<String, String> m = new LinkedHashMap<>();
            m.put("rendomTest", e.file("message_centre.json").getAsJsonObject().get("rendomTest").getAsString());
            return Endpoints.Reply.ok(m);
        }, "api/doufa/userTemplate/anon/show");
    }

    private static JsonObject message(Endpoints e, String id) {
        for (JsonElement m : e.file("messages.json").getAsJsonArray())
            if (Endpoints.s(m.getAsJsonObject(), "id").equals(id)) return m.getAsJsonObject();
        throw new Endpoints.Fail("0", "消息不存在");
    }
}
