// Stand-in for the vendor's API servers (a small working replacement, not the real service):
// the remaining paths. Report upload (stored, one console line per event), config-center values
// by ns/key, experiment groups, app version check, push registration, the splash picture and
// advertisement positions.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.o;

final class MiscApi {

    private MiscApi() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // 上报：一批事件的 JSON 数组，存下后回数字 1；不是数组时回 0
        s.route("/api/report/v2/collect", r -> {
            if (r.json == null || !r.json.isJsonArray()) {
                return new StubServer.Raw(new JsonPrimitive(0));
            }
            for (JsonElement e : r.json.getAsJsonArray()) {
                st.reports.add(e);
                // 每条事件在控制台打一行：行为、控件、页面
                JsonObject x = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                System.out.println("[stub] report " + text(x, "operation") + " element " + text(x, "elementCode")
                        + " page " + text(x, "pageName"));
            }
            return new StubServer.Raw(new JsonPrimitive(1));
        });

        // 配置中心：按 ns、key 取值，data 为 JSON 文本；没有该配置时 data 为 null
        s.route("/api/hz/config/center/v1.0/get", r -> {
            JsonObject ns = st.section("config").getAsJsonObject(r.need("ns"));
            JsonElement v = ns == null ? null : ns.get(r.need("key"));
            if (v == null) {
                return null;
            }
            return v.isJsonPrimitive() ? v.getAsString() : st.abs(v).toString();
        });

        // 实验分组：按用户（未登录按设备 selfTag）稳定地分到某个版本
        s.route("/api/hawkeye/experiment/query", r -> {
            State.User u = r.userOrNull();
            String who = u != null ? "u" + u.id : "d" + r.str("selfTag", "");
            JsonObject exps = st.section("experiments");
            List<Object> result = new ArrayList<>();
            for (JsonElement e : exps.getAsJsonArray("list")) {
                JsonObject x = e.getAsJsonObject();
                JsonArray versions = x.getAsJsonArray("versions");
                int idx = Math.floorMod((who + ":" + x.get("experimentId").getAsString()).hashCode(), versions.size());
                result.add(o("type", x.get("type"), "experimentId", x.get("experimentId").getAsLong(),
                        "version", versions.get(idx).getAsInt(), "extInfo", x.get("extInfo")));
            }
            return o("projectConfig", exps.get("projectConfig"), "result", result);
        });

        // 版本检查：客户端 version（版本号）低于最新版本时提示更新
        s.route("/api/forum/app/version/get", r -> {
            JsonObject app = st.app();
            boolean update = r.intv("version", Integer.MAX_VALUE) < app.get("versionCode").getAsInt();
            return o("isUpdate", update, "title", update ? app.get("title") : null, "desc", update ? app.get("desc") : null,
                    "url", update ? app.get("url") : null, "forceUpdate", update ? app.get("forceUpdate").getAsInt() : 0,
                    "uuid", "v" + app.get("versionName").getAsString());
        });

        // 推送注册：登录用户记下 clientId
        s.route("/api/msg/ge-tui/v2/register", r -> {
            State.User u = r.user();
            st.pushClients.put(u.id, r.need("clientId"));
            return "ok";
        });

        s.route("/api/msg/ge-tui/unregister", r -> {
            State.User u = r.userOrNull();
            String clientId = r.str("clientId", "");
            st.pushClients.entrySet().removeIf(e -> (u != null && e.getKey() == u.id) || e.getValue().equals(clientId));
            return "ok";
        });

        // 开屏图
        s.route("/api/hz/app/index/play/stars", r -> o("img", st.section("splash").get("img"),
                "jumpUrl", st.section("splash").get("jumpUrl")));

        // 广告位：materialValue 是含图片地址的 JSON 文本
        s.route("/api/crt/v3/crt-position/get", r -> {
            String id = r.need("adPositionId");
            JsonObject ad = st.section("ads").getAsJsonObject(id);
            if (ad == null) {
                throw new Fail(60004, "广告位不存在");
            }
            String material = st.abs(o("insu_pic", ad.get("pic"), "mini_app_url", "")).toString();
            return o("creativeBiz", "huzhu", "creativeCode", ad.get("creativeCode"), "materialHtml", "",
                    "materialValue", material, "orientationCode", "all", "portraitCode", "all", "skuId", id,
                    "targetType", ad.get("targetType"), "targetUrl", ad.get("targetUrl"));
        });
    }

    /** 事件里的一个字段，没有时为 - */
    private static String text(JsonObject x, String key) {
        JsonElement v = x.get(key);
        return v != null && v.isJsonPrimitive() ? v.getAsString() : "-";
    }
}
