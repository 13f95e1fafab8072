// Stand-in for the vendor's API servers (a small working replacement, not the real service):
// the home area. Home modules and cards, head banners and buttons, plan list, totals and the
// latest helped members, the join-drop page figures, plan relations and recent verifications.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.StubServer.Fail;
import static stubserver.StubServer.o;

/**
 * Registers the home routes, which build answers from seeded State sections mixed with the orders
 * State holds. Totals add paid orders, or orders made today, to seeded base figures. Plan items
 * set joinStatus from the caller's active orders. Recent verifications put up to five masked
 * verified orders first, newest first and without repeated ID numbers, then the seeded list.
 * maskName keeps the first character, and maskIdCard keeps the first four and last four.
 */
final class HomeApi {

    private HomeApi() {
    }

    static void register(StubServer s) {
        State st = s.state;

        // 首页模块：1 广告位，2 个人卡片，3 按钮，4 系统消息，5 今日推荐（卡片另取），6 保障列表，7 企业资质
        s.route("/api/hz/app/index", r -> {
            JsonObject home = st.section("home");
            State.User u = r.userOrNull();
            List<State.Order> mine = u == null ? new ArrayList<>() : activeOrders(st, u.id);
            List<Object> models = new ArrayList<>();
            models.add(o("modelType", 1, "type", 1, "adsList", home.get("adPositions")));
            JsonObject card = o("modelType", 2, "type", u == null ? 3 : mine.isEmpty() ? 1 : 2,
                    "typeOneCard", home.get("typeOneCard"), "typeThreeCard", home.get("typeThreeCard"),
                    "guaranteeNum", (long) mine.size());
            if (!mine.isEmpty()) {
                card.add("typeTwoCard", OrderApi.card(st, mine.get(0)));
            }
            models.add(card);
            models.add(o("modelType", 3, "type", 3, "buttonList", home.get("buttons")));
            models.add(o("modelType", 4, "type", 4));
            models.add(o("modelType", 5, "type", 5));
            models.add(o("modelType", 6, "type", 6, "joinZenvotiaVo", o("insuranceList", insuranceItems(st, u))));
            models.add(o("modelType", 7, "type", 7, "jumpUrl", home.getAsJsonObject("enterprise").get("jumpUrl"),
                    "photoList", home.getAsJsonObject("enterprise").get("photos")));
            return o("modelList", models, "workHour", st.app().get("workHour"), "workPhone", st.app().get("workPhone"));
        });

        // 今日推荐卡片（只有 PHomeModelEntity 本身）
        s.route("/api/hz/app/index/dispose/card", r -> {
            JsonArray photos = new JsonArray();
            int pos = 0;
            for (JsonElement e : st.section("home").getAsJsonArray("todayRec")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("vPos", pos++);
                photos.add(p);
            }
            return o("modelType", 5, "type", 5, "photoList", photos);
        });

        s.route("/api/hz/index/query-insurance-list", r -> o("insuranceRecommend", st.section("home").get("insuranceRecommend"),
                "insuranceList", insuranceItems(st, r.userOrNull())));

        s.route("/api/hz/index/load", r -> o("headAdList", st.section("home").get("headAds"),
                "noticeInfo", noticeInfo(st), "barList", st.section("home").get("bars")));

        // 首页统计：基数加上本服务里已付款的订单
        s.route("/api/hz/order/v3/allocationSummary", r -> {
            JsonObject stats = st.section("home").getAsJsonObject("stats");
            long paidOrders = st.orders.stream().filter(x -> x.paid && !x.deleted).count();
            long yuan = stats.get("totalAllocationAmountInYuan").getAsLong() + (long) NoticeApi.totalHelpMoney(st);
            return o("totalAllocationAmount", (double) yuan, "noticeInfoVo", noticeInfo(st),
                    "totalAllocationAmountInYuan", yuan,
                    "totalMember", stats.get("totalMember").getAsLong() + paidOrders,
                    "totalAllocationPatient", stats.get("totalAllocationPatient").getAsLong()
                            + st.section("notices").getAsJsonArray("members").size());
        });

        s.route("/api/hz/summaries/allocation", r -> o("totalAllocationAmountInYuan",
                st.section("home").getAsJsonObject("stats").get("totalAllocationAmountInYuan").getAsLong()
                        + (long) NoticeApi.totalHelpMoney(st)));

        // 今日加入人数：基数加上今天创建的订单
        s.route("/api/hz/order/daily/today-join-user-count", r -> {
            long today = startOfToday();
            long n = st.orders.stream().filter(x -> x.joinDate >= today).count();
            return String.valueOf(st.section("home").getAsJsonObject("stats").get("todayJoinBase").getAsLong() + n);
        });

        // 各计划按月缴费金额（分），键为计划 id
        s.route("/api/hz/order/entrust/get-entrust-amount-map", r -> {
            Map<String, String> map = new LinkedHashMap<>();
            for (JsonElement e : st.list("insurances")) {
                JsonObject ins = e.getAsJsonObject();
                map.put(ins.get("id").getAsString(), ins.get("monthlyFen").getAsString());
            }
            return map;
        });

        // 某计划可加入的关系
        s.route("/api/hz/order/v2/query-insurance-plan-rel", r -> {
            JsonObject ins = st.insurance(r.intv("insuranceId", -1));
            if (ins == null) {
                throw new Fail(30004, "计划不存在");
            }
            List<Object> list = new ArrayList<>();
            for (JsonElement rel : ins.getAsJsonArray("relTypes")) {
                list.add(o("key", rel.getAsString(), "value", st.relationName(rel.getAsString()), "isSelected", false));
            }
            return list;
        });

        // 最近完成认证的人：本服务里认证过的订单在前，再接种子名单
        s.route("/api/hz/order/daily/todayActiveList", r -> {
            JsonArray list = new JsonArray();
            Set<String> seen = new HashSet<>();
            for (int i = st.orders.size() - 1; i >= 0 && list.size() < 5; i--) {
                State.Order x = st.orders.get(i);
                if (x.verify == 1 && x.idCard != null && x.idCard.length() == 18 && seen.add(x.idCard)) {
                    list.add(o("maskName", maskName(x.name), "maskIdcard", maskIdCard(x.idCard)));
                }
            }
            list.addAll(st.list("todayActive"));
            return list;
        });
    }

    /** 首页计划列表（只列 listed 不为 false 的计划），joinStatus 按当前用户是否已加入 */
    static List<Object> insuranceItems(State st, State.User u) {
        List<Object> list = new ArrayList<>();
        for (JsonElement e : st.list("insurances")) {
            JsonObject ins = e.getAsJsonObject();
            if (ins.has("listed") && !ins.get("listed").getAsBoolean()) {
                continue;
            }
            int id = ins.get("id").getAsInt();
            boolean joined = u != null && activeOrders(st, u.id).stream().anyMatch(x -> x.insuranceId == id);
            list.add(o("id", (long) id, "buttonText", joined ? "再加一人" : ins.get("buttonText").getAsString(),
                    "title", ins.get("title"), "url", ins.get("url"), "thumb", ins.get("thumb"),
                    "description", ins.get("description"), "ageRange", ins.get("ageRange"),
                    "joinStatus", joined ? "1" : "0", "advanceText", ins.get("advanceText"), "needLogin", false));
        }
        return list;
    }

    /** 未退出的订单（升级附加单不单独计） */
    static List<State.Order> activeOrders(State st, long userId) {
        List<State.Order> list = new ArrayList<>();
        for (State.Order x : st.ordersOf(userId)) {
            if (x.status != 12 && x.status != 13 && x.parentOrderId == 0) {
                list.add(x);
            }
        }
        return list;
    }

    /** 首页的最新获助会员（取自最新一期公示） */
    static JsonObject noticeInfo(State st) {
        JsonObject group = NoticeApi.groups(st).get(0).getAsJsonObject();
        List<Object> users = new ArrayList<>();
        for (JsonObject m : NoticeApi.groupMembers(st, group, 0)) {
            // 感谢信是图片地址（占位图）
            List<String> thanks = Arrays.asList("/img/photo1.png", "/img/photo2.png", "/img/photo3.png");
            users.add(o("name", m.get("name"), "insuranceName", st.insuranceName(m.get("insuranceId").getAsInt()),
                    "jumpUrl", "https://www.mutualaid.example/sd/publish/member/" + m.get("id").getAsString(),
                    "thanksLetterList", thanks, "image", m.get("img"),
                    "helpAmount", o("value", String.valueOf(m.get("helpMoney").getAsLong() / 10000), "unit", "万元"),
                    "cost", o("value", NoticeApi.fmt(NoticeApi.shareOf(st, group)), "unit", "元"),
                    "receiveDay", o("value", m.get("dayCount").getAsString(), "unit", "天")));
        }
        return o("userInfoList", users, "noticeUrl", "https://www.mutualaid.example/sd/publish/latest");
    }

    static long startOfToday() {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    static String maskName(String name) {
        if (name == null || name.isEmpty()) {
            return "*";
        }
        return name.charAt(0) + stars(Math.max(1, name.length() - 1));
    }

    static String maskIdCard(String id) {
        if (id == null || id.length() < 8) {
            return "";
        }
        return id.substring(0, 4) + stars(id.length() - 8) + id.substring(id.length() - 4);
    }

    private static String stars(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append('*');
        }
        return sb.toString();
    }
}
