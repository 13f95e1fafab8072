// Stand-in for the vendor's API servers (a small working replacement, not the real service):
// the message area on the msg host. Unread count, mark all read, and the message list paged by
// anchor (newest first). Seeded messages with userId 0 go to every user registered by then; read
// marks are per user. Messages with an actionParam in ext jump by page name (appAction 10000).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubserver.StubServer.o;

final class MsgApi {

    private MsgApi() {
    }

    static void register(StubServer s) {
        State st = s.state;

        s.route("/api/msg/app-push/get-count", r -> {
            State.User u = r.user();
            int n = 0;
            for (JsonObject m : visible(st, u)) {
                if (!read(st, u, m)) {
                    n++;
                }
            }
            return n;
        });

        // 全部标为已读，data 为本次标记的条数
        s.route("/api/msg/app-push/make-all-read", r -> {
            State.User u = r.user();
            int n = 0;
            for (JsonObject m : visible(st, u)) {
                if (st.readMsgs.add(u.id + ":" + m.get("id").getAsLong())) {
                    n++;
                }
            }
            return n;
        });

        // anchorId 为 0 时从最新一条开始，否则从该条之后开始；anchorId 回传本页最后一条
        s.route("/api/msg/app-push/get-list", r -> {
            State.User u = r.user();
            List<JsonObject> all = visible(st, u);
            long anchor = 0;
            try {
                anchor = Long.parseLong(r.str("anchorId", "0"));
            } catch (NumberFormatException ignored) {
            }
            int limit = r.intv("limit", 10);
            limit = limit <= 0 ? 10 : limit;
            int from = 0;
            if (anchor > 0) {
                from = all.size();
                for (int i = 0; i < all.size(); i++) {
                    if (all.get(i).get("id").getAsLong() == anchor) {
                        from = i + 1;
                    }
                }
            }
            List<Object> list = new ArrayList<>();
            long last = anchor;
            for (int i = from; i < Math.min(all.size(), from + limit); i++) {
                JsonObject m = all.get(i);
                list.add(item(st, u, m));
                last = m.get("id").getAsLong();
            }
            return o("count", all.size(), "anchorId", last, "nextPage", from + limit < all.size(), "list", list);
        });
    }

    /** 该用户可见的消息，按时间从新到旧；群发的只给发送时已注册的用户 */
    static List<JsonObject> visible(State st, State.User u) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : st.list("messages")) {
            long to = e.getAsJsonObject().get("userId").getAsLong();
            if (to == 0 && e.getAsJsonObject().get("createTime").getAsLong() >= u.since || to == u.id) {
                list.add(e.getAsJsonObject());
            }
        }
        list.sort(Comparator.comparingLong((JsonObject m) -> m.get("createTime").getAsLong()).reversed());
        return list;
    }

    private static boolean read(State st, State.User u, JsonObject m) {
        return st.readMsgs.contains(u.id + ":" + m.get("id").getAsLong());
    }

    private static JsonObject item(State st, State.User u, JsonObject m) {
        long time = m.get("createTime").getAsLong();
        JsonObject ext = st.abs(m.get("ext")).getAsJsonObject();
        int action = ext.has("actionParam") ? 10000 : 1;
        return o("type", action, "vType", 0, "status", read(st, u, m) ? 1 : 0, "id", m.get("id").getAsLong(),
                "title", m.get("title"), "businessInfo", "", "content", m.get("content"), "url", m.get("url"),
                "updateTime", time, "businessTime", time, "batchId", m.get("id").getAsLong(), "createTime", time,
                "subBusinessType", 0, "businessType", 1, "appType", 1, "appAction", action, "appExt", ext.toString(),
                "subtitle", "", "intentUri", "", "intentParam", "", "reTry", 0, "templateParam", "",
                "userId", String.valueOf(u.id), "clientId", st.pushClients.getOrDefault(u.id, ""), "priority", 0,
                "templateId", 0, "valid", 1, "userStatus", 0, "hasTemplateParam", 0);
    }
}
