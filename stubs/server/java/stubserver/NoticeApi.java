// Stand-in for the vendor's API servers (a small working replacement, not the real service):
// the public-notice area. Latest notice and its tabs, combined detail per plan, history pages,
// group member lists, one member's detail and share records, feedback, and the notice pop flag.
// Amounts are worked out from the seeded groups and members.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.o;

final class NoticeApi {

    private static final int HISTORY_PAGE_SIZE = 5;

    private NoticeApi() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // 最新一期公示
        s.route("/api/hz/notice/v3/notice-tab-v3", r -> latest(st, group(st, null), 0, r.userOrNull()));

        // 某一期按计划合并的详情，insuranceId 为 20 或缺省时是全部计划
        s.route("/api/hz/notice/v3/notice-combine-detail", r ->
                latest(st, group(st, r.str("noticeGroupNo")), r.intv("insuranceId", 0), r.userOrNull()));

        // 公示首页：最新一期加最近几期的列表
        s.route("/api/hz/notice/v3/notice-app-v3", r -> {
            JsonObject latest = latest(st, group(st, null), 0, r.userOrNull());
            latest.addProperty("totalHelpMember", latest.get("totalHelpMember").getAsString());
            List<Object> recent = new ArrayList<>();
            JsonArray groups = groups(st);
            for (int i = 0; i < Math.min(3, groups.size()); i++) {
                recent.add(historyItem(st, groups.get(i).getAsJsonObject(), i == 0));
            }
            latest.add("noticeGroupHistoryDetailVOList", StubServer.arr(recent));
            latest.remove("hasOrder");
            return latest;
        });

        // 历史公示，按年分组（期名不带年份），每页 5 期；有数据时 pageNo 为下一页，没有更多时为 -1
        s.route("/api/hz/noticeV2/noticeGroupHistory", r -> {
            int page = Math.max(1, r.intv("pageNo", 1));
            JsonArray groups = groups(st);
            Map<String, List<Object>> byYear = new LinkedHashMap<>();
            for (int i = (page - 1) * HISTORY_PAGE_SIZE; i < Math.min(groups.size(), page * HISTORY_PAGE_SIZE); i++) {
                JsonObject g = groups.get(i).getAsJsonObject();
                byYear.computeIfAbsent(year(g), k -> new ArrayList<>()).add(historyItem(st, g, false));
            }
            List<Object> list = new ArrayList<>();
            for (Map.Entry<String, List<Object>> e : byYear.entrySet()) {
                list.add(o("year", e.getKey(), "noticeGroupHistoryDetailVOList", e.getValue()));
            }
            return o("pageNo", list.isEmpty() ? -1 : page + 1, "noticeGroupHistoryList", list);
        });

        // 某一期某计划的获助会员
        s.route("/api/hz/noticeV2/userListV2", r -> {
            JsonObject g = group(st, r.str("groupNo"));
            int ins = r.intv("insuranceId", 0);
            List<Object> users = new ArrayList<>();
            double total = 0;
            int seq = 0;
            for (JsonObject m : groupMembers(st, g, ins)) {
                users.add(detailUser(st, g, m, seq++));
                total += m.get("helpMoney").getAsDouble();
            }
            return o("totalMember", users.size(), "totalHelpProvider", g.get("shareMembers").getAsDouble(),
                    "subTitle", g.get("subTitle"), "totalAmount", total, "noticeDate", g.get("noticeDate").getAsLong(),
                    "status", 1, "definedId", g.get("definedId"), "noticeUserInfoV2VOList", users);
        });

        // 某计划历来获助的会员
        s.route("/api/hz/notice/v3/notice-detail-by-insurance", r -> {
            int ins = r.intv("insuranceId", 0);
            List<Object> users = new ArrayList<>();
            int seq = 0;
            for (JsonElement ge : groups(st)) {
                for (JsonObject m : groupMembers(st, ge.getAsJsonObject(), ins)) {
                    users.add(detailUser(st, ge.getAsJsonObject(), m, seq++));
                }
            }
            return users;
        });

        // 会员详情
        s.route("/api/hz/noticeV2/userDetailV2", r -> {
            JsonObject m = member(st, r.need("id"));
            JsonObject g = groupOf(st, m);
            String date = day(g.get("noticeDate").getAsLong());
            String id = m.get("id").getAsString();
            JsonArray pdf = new JsonArray();
            pdf.add(o("title", "诊断证明", "url", "/doc/diagnosis-" + id + ".pdf"));
            pdf.add(o("title", "调查报告", "url", "/doc/survey-" + id + ".pdf"));
            JsonArray survey = new JsonArray();
            survey.add(m.get("joinTime").getAsString() + " 加入" + st.insuranceName(m.get("insuranceId").getAsInt()));
            survey.add("确诊" + m.get("eventInfo").getAsString() + "，提交互助申请");
            survey.add("第三方调查机构完成调查，结论属实");
            survey.add(date + " 进入公示");
            JsonArray help = new JsonArray();
            help.add("本期互助金 " + fmt(m.get("helpMoney").getAsDouble()) + " 元");
            help.add("由 " + g.get("shareMembers").getAsLong() + " 位会员共同分摊");
            JsonArray rela = new JsonArray();
            rela.add(o("title", "划款凭证", "url", "/img/photo1.png"));
            rela.add(o("title", "病历资料", "url", "/img/photo2.png"));
            rela.add(o("title", "费用清单", "url", "/img/photo3.png"));
            double share = shareOf(st, g);
            return o("id", m.get("id").getAsLong(), "name", m.get("name"), "sex", m.get("sex"), "imgUrl", m.get("img"),
                    "insuranceId", m.get("insuranceId").getAsInt(), "insuranceTitle", st.insuranceName(m.get("insuranceId").getAsInt()),
                    "eventType", m.get("eventType"), "eventInfo", m.get("eventInfo"), "userShareAmount", share,
                    "totalShareAmount", m.get("helpMoney").getAsDouble(), "helpMoney", m.get("helpMoney").getAsDouble(),
                    "noticeNo", noticeNo(g, m), "noticeDate", date, "pdf", st.abs(pdf).toString(), "surveyProcess", survey.toString(),
                    "helpInfo", help.toString(), "planType", st.insuranceName(m.get("insuranceId").getAsInt()),
                    "remark", "", "joinTime", m.get("joinTime"), "hide", false, "effectiveTime", m.get("effectiveTime"),
                    "moneyDate", date, "joinPerson", g.get("shareMembers").getAsInt(), "joinDays", m.get("dayCount").getAsInt(),
                    "transferMoneyUrl", "/img/photo1.png", "old", m.get("age"), "groupName", g.get("title"),
                    "displayCutDate", false, "judgeEndTime", date, "judgeMessage", "调查属实，符合互助条件",
                    "status", 10, "cut", "", "definedId", g.get("definedId"), "relativeInfo", st.abs(rela).toString(),
                    "noticeStatus", "已公示");
        });

        // 会员的分摊记录：生效之后的每期公示一条
        s.route("/api/hz/noticeV2/share-record", r -> {
            JsonObject m = member(st, r.need("id"));
            List<Object> list = new ArrayList<>();
            for (JsonElement ge : groups(st)) {
                JsonObject g = ge.getAsJsonObject();
                String date = day(g.get("noticeDate").getAsLong());
                if (date.compareTo(m.get("effectiveTime").getAsString()) >= 0) {
                    list.add(o("vType", 1, "shareCount", g.get("shareMembers").getAsString(), "shareDate", date,
                            "shareAmount", fmt(shareOf(st, g)), "title", g.get("title"), "noticeDate", date));
                }
            }
            return o("activeTime", m.get("effectiveTime"), "shareRecordList", list);
        });

        // 公示反馈：defindId、content
        s.route("/api/hz/leaving/addMessageInfo", r -> {
            String content = r.need("content").trim();
            if (content.length() > 500) {
                throw new Fail(10007, "反馈内容过长");
            }
            State.User u = r.userOrNull();
            st.feedbacks.add(o("userId", u == null ? 0 : u.id, "definedId", r.str("defindId", ""),
                    "content", content, "time", System.currentTimeMillis()));
            return o("flag", true);
        });

        // 是否弹出公示提醒：每个用户（或设备）每一期只弹一次
        s.route("/api/hz/notice/v3/is-notice-pop", r -> {
            State.User u = r.userOrNull();
            String who = u != null ? "u" + u.id : "d" + r.str("selfTag", "");
            return st.noticePopShown.add(who + ":" + groups(st).get(0).getAsJsonObject().get("groupNo").getAsString());
        });
    }

    /** 某一期（或全部计划合并）的公示数据，形状同 PLatestInfoEntity */
    private static JsonObject latest(State st, JsonObject g, int insuranceId, State.User u) {
        List<Object> events = new ArrayList<>();
        List<Object> allUsers = new ArrayList<>();
        double total = 0;
        int seq = 0;
        for (JsonElement ie : g.getAsJsonArray("items")) {
            JsonObject item = ie.getAsJsonObject();
            int ins = item.get("insuranceId").getAsInt();
            if (insuranceId != 0 && insuranceId != 20 && ins != insuranceId) {
                continue;
            }
            List<Object> users = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (JsonElement me : item.getAsJsonArray("members")) {
                JsonObject m = member(st, me.getAsString());
                JsonObject lu = latestUser(st, g, m, seq++);
                users.add(lu);
                allUsers.add(lu);
                names.add(m.get("name").getAsString());
                total += m.get("helpMoney").getAsDouble();
            }
            events.add(o("insuranceId", ins, "showSequence", events.size(), "summary", item.get("summary"),
                    "member", String.join("、", names), "memberCount", String.valueOf(names.size()),
                    "shareAmount", fmt(shareOf(st, g)), "detail", "https://www.mutualaid.example/sd/publish/" + item.get("noticeNo").getAsString(),
                    "noticeNo", item.get("noticeNo"), "insuranceName", st.insuranceName(ins), "eventUserInfoList", users,
                    "needCompleteInfo", false));
        }
        JsonArray groups = groups(st);
        String previous = null;
        for (int i = 0; i < groups.size() - 1; i++) {
            if (groups.get(i).equals(g)) {
                previous = groups.get(i + 1).getAsJsonObject().get("groupNo").getAsString();
            }
        }
        List<State.Order> mine = u == null ? new ArrayList<>() : HomeApi.activeOrders(st, u.id);
        boolean helpMe = mine.stream().anyMatch(x -> x.paid && x.activeDate != null);
        return o("title", g.get("title"), "subTitle", g.get("subTitle"), "totalHelpMember", allUsers.size(),
                "totalHelpMoney", total, "totalShareMember", g.get("shareMembers").getAsDouble(),
                "noticeMoneyPoolVOV3", st.section("notices").get("moneyPool"), "noticeEventV2VOList", events,
                "eventUserInfoList", allUsers, "groupNo", g.get("groupNo"), "previousGroupNo", previous == null ? "" : previous,
                "hasOrder", !mine.isEmpty(), "helpMe", helpMe, "helpMeId", mine.isEmpty() ? 0 : mine.get(0).insuranceId,
                "helpMeImg", u == null ? "" : u.avatar, "helpMeMoney", helpMe ? shareOf(st, g) : 0.0,
                "helpMeUserName", u == null ? "" : u.nickname);
    }

    private static JsonObject latestUser(State st, JsonObject g, JsonObject m, int seq) {
        return o("imgUrl", m.get("img"), "userName", m.get("name"), "caseType", m.get("caseType"), "isAdvanced", 0,
                "totalShareAmount", m.get("helpMoney").getAsDouble(), "id", m.get("id").getAsInt(),
                "totalHelpCount", g.get("shareMembers").getAsInt(), "patientUserId", m.get("id").getAsLong(),
                "transferMoneyUrl", "/img/photo1.png", "dayCount", m.get("dayCount").getAsInt(), "judgeStatus", "调查属实",
                "moneyDesc", m.get("helpMoney").getAsDouble(), "showSequence", seq, "patientUserDescrption", describe(m));
    }

    private static JsonObject detailUser(State st, JsonObject g, JsonObject m, int seq) {
        return o("id", m.get("id").getAsInt(), "patientUserId", m.get("id").getAsString(), "userName", m.get("name"),
                "patientUserDescrption", describe(m), "caseType", m.get("caseType"), "imgUrl", m.get("img"),
                "totalShareAmount", m.get("helpMoney").getAsDouble(), "totalHelpCount", g.get("shareMembers").getAsDouble(),
                "dayCount", m.get("dayCount").getAsInt(), "provinceOfCard", m.get("province"),
                "moneyDesc", fmt(m.get("helpMoney").getAsDouble()) + "元", "isAdvanced", 0, "isShowIcon", 0,
                "showSequence", seq, "transferMoneyUrl", "/img/photo1.png");
    }

    private static JsonObject historyItem(State st, JsonObject g, boolean selected) {
        double total = 0;
        List<JsonObject> members = groupMembers(st, g, 0);
        for (JsonObject m : members) {
            total += m.get("helpMoney").getAsDouble();
        }
        String title = g.get("title").getAsString();
        return o("totalMember", members.size(), "totalAmount", total, "title", title.substring(title.indexOf('年') + 1), "isSelected", selected,
                "groupNo", g.get("groupNo"), "noticeDate", day(g.get("noticeDate").getAsLong()),
                "noticeDateV2", g.get("noticeDate").getAsLong());
    }

    static JsonArray groups(State st) {
        return st.section("notices").getAsJsonArray("groups");
    }

    /** groupNo 为空时是最新一期 */
    static JsonObject group(State st, String groupNo) {
        JsonArray groups = groups(st);
        if (groupNo == null || groupNo.isEmpty()) {
            return groups.get(0).getAsJsonObject();
        }
        for (JsonElement e : groups) {
            if (e.getAsJsonObject().get("groupNo").getAsString().equals(groupNo)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(50004, "公示期不存在");
    }

    static JsonObject member(State st, String id) {
        for (JsonElement e : st.section("notices").getAsJsonArray("members")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id == null ? "" : id.trim())) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(50005, "会员不存在");
    }

    /** 会员的公示材料：diagnosis-会员号.pdf 一页，survey-会员号.pdf 三页；没有这份材料时为 null */
    static byte[] doc(State st, String name) {
        Matcher m = Pattern.compile("(diagnosis|survey)-(\\d+)\\.pdf").matcher(name);
        try {
            return m.matches() && member(st, m.group(2)) != null ? StubServer.pdf(name, "diagnosis".equals(m.group(1)) ? 1 : 3) : null;
        } catch (Fail f) {
            return null;
        }
    }

    private static JsonObject groupOf(State st, JsonObject m) {
        for (JsonElement ge : groups(st)) {
            if (groupMembers(st, ge.getAsJsonObject(), 0).stream().anyMatch(x -> x.get("id").equals(m.get("id")))) {
                return ge.getAsJsonObject();
            }
        }
        return groups(st).get(0).getAsJsonObject();
    }

    /** 一期中某计划（0 或 20 为全部）的获助会员 */
    static List<JsonObject> groupMembers(State st, JsonObject g, int insuranceId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement ie : g.getAsJsonArray("items")) {
            JsonObject item = ie.getAsJsonObject();
            if (insuranceId != 0 && insuranceId != 20 && item.get("insuranceId").getAsInt() != insuranceId) {
                continue;
            }
            for (JsonElement me : item.getAsJsonArray("members")) {
                list.add(member(st, me.getAsString()));
            }
        }
        return list;
    }

    /** 每人本期分摊（元）= 本期互助金总额 / 分摊人数 */
    static double shareOf(State st, JsonObject g) {
        double total = 0;
        for (JsonObject m : groupMembers(st, g, 0)) {
            total += m.get("helpMoney").getAsDouble();
        }
        return Math.round(total / g.get("shareMembers").getAsDouble() * 100) / 100.0;
    }

    static double totalHelpMoney(State st) {
        double total = 0;
        for (JsonElement e : st.section("notices").getAsJsonArray("members")) {
            total += e.getAsJsonObject().get("helpMoney").getAsDouble();
        }
        return total;
    }

    private static String noticeNo(JsonObject g, JsonObject m) {
        for (JsonElement ie : g.getAsJsonArray("items")) {
            for (JsonElement me : ie.getAsJsonObject().getAsJsonArray("members")) {
                if (me.getAsString().equals(m.get("id").getAsString())) {
                    return ie.getAsJsonObject().get("noticeNo").getAsString();
                }
            }
        }
        return "";
    }

    private static String describe(JsonObject m) {
        return ("1".equals(m.get("sex").getAsString()) ? "男" : "女") + " " + m.get("age").getAsString() + "岁 "
                + m.get("province").getAsString() + " " + m.get("eventInfo").getAsString();
    }

    private static String year(JsonObject g) {
        return new SimpleDateFormat("yyyy年").format(new Date(g.get("noticeDate").getAsLong()));
    }

    static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(ms));
    }

    static String fmt(double v) {
        return String.format("%.2f", v);
    }
}
