/*
 * Part of the stand-in for the app's own servers (see StubServer): the activity centre's services.
 * Member services (personal information, phone, ID card, WeChat binding) answer "000000"; the
 * actapp services (coins, clicks, ranking, bouts) answer 1000, except updateAppUser, which the app
 * reads with the 0-code parser; the ws-navigation lists (winners, prize records, coin history,
 * bonus) answer 0. Coins are recorded per member, bout, day and home-screen module (1..6, at most
 * 10 a day each) from the clicks reported by appClick, on top of the seed's active.days; totals and
 * ranks are summed from them. The actapp requests carry no member id: they answer for the member of
 * the last login (ServerState.sessionMemberId).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ActiveEndpoints {

    private static final int CAP_PER_MODULE = 10;

    private final ServerState state;

    private ActiveEndpoints(ServerState state) {
        this.state = state;
    }

    static void register(StubServer server) {
        ActiveEndpoints a = new ActiveEndpoints(server.state);
        a.loadSeed();
        server.des3("/ws/v1/memberServiceWs/modifyMemberDetails", a::modifyMemberDetails);
        server.des3("/ws/v1/memberServiceWs/changeMobile", a::changeMobile);
        server.des3("/ws/v1/memberServiceWs/changeIdCard", a::changeIdCard);
        server.des3("/ws/v1/memberServiceWs/isMobileExists", a::isMobileExists);
        server.des3("/ws/v1/memberServiceWs/isIdCardExists", a::isIdCardExists);
        server.des3("/ws/v1/memberServiceWs/isBindWechat", a::isBindWechat);
        server.plain("/actapp/updateAppUser", a::updateAppUser);
        server.plain("/actapp/appClick", a::appClick);
        server.plain("/actapp/getAppDailyPoint", a::getAppDailyPoint);
        server.plain("/actapp/getAppUserRank", a::getAppUserRank);
        server.plain("/actapp/getAppRankList", a::getAppRankList);
        server.plain("/actapp/getAppClick", a::getAppClick);
        server.plain("/actapp/getAppPointDetail", a::getAppPointDetail);
        server.plain("/actapp/getNowBout", a::getNowBout);
        server.plain("/actapp/getAppPeiod", a::getAppPeriod);
        server.des3("/ws-navigation/v1/phoneIntegralServiceWs/getDtlPhoneIntegralInfo", a::getDtlPhoneIntegralInfo);
        server.des3("/ws-navigation/v1/phoneAwardsServiceWs/getWinnerListInfo", a::getWinnerListInfo);
        server.des3("/ws-navigation/v1/phoneAwardsServiceWs/getAwardsAllListInfo", a::getAwardsAllListInfo);
        server.des3("/ws-navigation/v1/phoneUserDetailServiceWs/getUserDetail", a::getUserDetail);
    }

    private void loadSeed() {
        JsonObject seed = state.seed.getAsJsonObject("active");
        Gson gson = new Gson();
        for (JsonElement bout : seed.getAsJsonArray("bouts")) {
            state.activeBouts.add(bout.getAsString());
        }
        for (ServerState.ActiveDay day : gson.fromJson(seed.get("days"), ServerState.ActiveDay[].class)) {
            state.activeDays.add(day);
        }
        for (JsonElement winner : seed.getAsJsonArray("winners")) {
            state.activeWinners.add(winner.getAsJsonObject());
        }
        for (JsonElement bonus : seed.getAsJsonArray("bonus")) {
            state.activeBonus.add(bonus.getAsJsonObject());
        }
        for (JsonElement memberId : seed.getAsJsonArray("wechatBound")) {
            state.wechatBound.add(memberId.getAsString());
        }
    }

    // ---- member services ----

    /** params tbMemberId and any of trueName, gender (man/woman), phone, idCard. */
    private String modifyMemberDetails(Request request) {
        ServerState.Account account = state.accountById(request.param("tbMemberId"));
        if (account == null) {
            return StubServer.reply("003017", "会员不存在", null);
        }
        if (request.param("trueName") != null) {
            account.trueName = request.param("trueName");
        }
        if (request.param("gender") != null) {
            account.gender = request.param("gender");
        }
        if (request.param("phone") != null) {
            account.phone = request.param("phone");
        }
        if (request.param("idCard") != null) {
            account.idCard = request.param("idCard");
        }
        return StubServer.reply("000000", "success", new JsonPrimitive("success"));
    }

    /** params tbMemberId, oldPhone, phone. */
    private String changeMobile(Request request) {
        ServerState.Account account = state.accountById(request.param("tbMemberId"));
        if (account == null) {
            return StubServer.reply("003017", "会员不存在", null);
        }
        if (!account.phone.equals(request.param("oldPhone"))) {
            return StubServer.reply("003041", "原号码不存在", null);
        }
        account.phone = request.param("phone");
        return StubServer.reply("000000", "success", new JsonPrimitive("1"));
    }

    /** params tbMemberId, oldIdCard, idCard. */
    private String changeIdCard(Request request) {
        ServerState.Account account = state.accountById(request.param("tbMemberId"));
        if (account == null) {
            return StubServer.reply("003017", "会员不存在", null);
        }
        if (!account.idCard.equalsIgnoreCase(String.valueOf(request.param("oldIdCard")))) {
            return StubServer.reply("003042", "原身份证号输入错误", null);
        }
        account.idCard = request.param("idCard");
        return StubServer.reply("000000", "success", new JsonPrimitive("1"));
    }

    /** param phone; ret true when an account already has it. */
    private String isMobileExists(Request request) {
        String phone = request.param("phone");
        boolean exists = false;
        for (ServerState.Account account : state.accounts) {
            exists |= !StubServer.isEmpty(phone) && phone.equals(account.phone);
        }
        return StubServer.reply("000000", "success", new JsonPrimitive(exists));
    }

    /** param idCard; ret true when an account already has it. */
    private String isIdCardExists(Request request) {
        String idCard = request.param("idCard");
        boolean exists = false;
        for (ServerState.Account account : state.accounts) {
            exists |= !StubServer.isEmpty(idCard) && idCard.equalsIgnoreCase(account.idCard);
        }
        return StubServer.reply("000000", "success", new JsonPrimitive(exists));
    }

    /** param tbMemberId; ret true when the member has bound a WeChat account. */
    private String isBindWechat(Request request) {
        String memberId = request.param("tbMemberId");
        return StubServer.reply("000000", "success", new JsonPrimitive(memberId != null && state.wechatBound.contains(memberId)));
    }

    // ---- actapp ----

    /** No params; ret true while member details may be changed (outside the draw period). */
    private String updateAppUser(Request request) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        json.addProperty("ret", !state.drawPeriod);
        return json.toString();
    }

    /** Query ufaceKey=phone&lt;module 1..6&gt;, useq=&lt;position&gt;: one coin for today's module, at most 10. */
    private String appClick(Request request) {
        String member = state.sessionMemberId;
        String key = request.field("ufaceKey");
        if (member == null || key == null || !key.matches("phone[1-6]") || request.field("useq") == null) {
            return actapp(-1000, null);
        }
        ServerState.ActiveDay today = today(member);
        int module = key.charAt(5) - '1';
        if (today.phone[module] >= CAP_PER_MODULE) {
            return actapp(9000, null);
        }
        today.phone[module]++;
        return actapp(1000, null);
    }

    /** ret = today's coins of the session member. */
    private String getAppDailyPoint(Request request) {
        if (state.sessionMemberId == null) {
            return actapp(-1000, null);
        }
        return actapp(1000, new JsonPrimitive(today(state.sessionMemberId).total()));
    }

    /** ret {uScore: coins in the current bout, uRank: 1 + members with more}. */
    private String getAppUserRank(Request request) {
        String member = state.sessionMemberId;
        if (member == null) {
            return actapp(-1000, null);
        }
        int mine = boutTotal(member, currentBout());
        int rank = 1;
        for (ServerState.Account account : state.accounts) {
            if (boutTotal(account.memberId, currentBout()) > mine) {
                rank++;
            }
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("uScore", mine);
        ret.addProperty("uRank", rank);
        return actapp(1000, ret);
    }

    /** ret [[nickname, coins * 10^14 + member id], ...], most coins first, members with coins only. */
    private String getAppRankList(Request request) {
        List<ServerState.Account> ranked = new ArrayList<>();
        for (ServerState.Account account : state.accounts) {
            if (boutTotal(account.memberId, currentBout()) > 0) {
                ranked.add(account);
            }
        }
        ranked.sort(Comparator.comparingInt((ServerState.Account a) -> -boutTotal(a.memberId, currentBout()))
                .thenComparing(a -> a.memberId));
        JsonArray ret = new JsonArray();
        for (ServerState.Account account : ranked) {
            JsonArray pair = new JsonArray();
            pair.add(account.email);
            pair.add(boutTotal(account.memberId, currentBout()) * 100_000_000_000_000L + Long.parseLong(account.memberId));
            ret.add(pair);
        }
        return actapp(1000, ret);
    }

    /** ret {uTotal, phone1..phone6}: today's coins of the session member. */
    private String getAppClick(Request request) {
        if (state.sessionMemberId == null) {
            return actapp(-1000, null);
        }
        ServerState.ActiveDay today = today(state.sessionMemberId);
        JsonObject ret = new JsonObject();
        ret.addProperty("uTotal", today.total());
        for (int i = 0; i < 6; i++) {
            ret.addProperty("phone" + (i + 1), today.phone[i]);
        }
        return actapp(1000, ret);
    }

    /** ret [{phone1..phone6, uTotal, date, action}]: the session member's days in the current bout, oldest first. */
    private String getAppPointDetail(Request request) {
        if (state.sessionMemberId == null) {
            return actapp(-1000, null);
        }
        JsonArray ret = new JsonArray();
        for (ServerState.ActiveDay day : days(state.sessionMemberId, currentBout())) {
            JsonObject item = new JsonObject();
            for (int i = 0; i < 6; i++) {
                item.addProperty("phone" + (i + 1), day.phone[i]);
            }
            item.addProperty("uTotal", day.total());
            item.addProperty("date", day.date);
            item.addProperty("action", 1);
            ret.add(item);
        }
        return actapp(1000, ret);
    }

    /** ret = every bout id, the current one first. */
    private String getNowBout(Request request) {
        JsonArray ret = new JsonArray();
        for (int i = state.activeBouts.size() - 1; i >= 0; i--) {
            ret.add(state.activeBouts.get(i));
        }
        return actapp(1000, ret);
    }

    /** ret = the ids of drawn bouts (with winners), oldest first. */
    private String getAppPeriod(Request request) {
        JsonArray ret = new JsonArray();
        for (String bout : state.activeBouts) {
            if (!winners(bout, null).isEmpty()) {
                ret.add(bout);
            }
        }
        return actapp(1000, ret);
    }

    // ---- ws-navigation lists ----

    /** params boutId, dataSourceId, userId: the member's days in that bout. */
    private String getDtlPhoneIntegralInfo(Request request) {
        String member = request.param("userId");
        JsonArray ret = new JsonArray();
        for (ServerState.ActiveDay day : days(member, request.param("boutId"))) {
            JsonObject item = new JsonObject();
            item.addProperty("userId", member);
            String[] keys = {"indexTopy", "indexTopn", "indexNews", "indexTools", "indexHot", "indexLife"};
            for (int i = 0; i < 6; i++) {
                item.addProperty(keys[i], day.phone[i]);
            }
            item.addProperty("dtlIntegral", day.total());
            item.addProperty("createtimeStr", LocalDate.parse(day.date, DateTimeFormatter.BASIC_ISO_DATE).toString());
            item.addProperty("action", 1);
            ret.add(item);
        }
        return ws(ret);
    }

    /** param boutId: that bout's winners with their ID card numbers. */
    private String getWinnerListInfo(Request request) {
        return ws(winnerRows(winners(request.param("boutId"), null), false));
    }

    /** param userId: every prize of the member, with the bout's name. */
    private String getAwardsAllListInfo(Request request) {
        return ws(winnerRows(winners(null, request.param("userId")), true));
    }

    /** params userId, pageSize, pageNumber (from 1), source: ret {datas: the member's bonus rows, newest first}. */
    private String getUserDetail(Request request) {
        String member = request.param("userId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject bonus : state.activeBonus) {
            if (bonus.get("userId").getAsString().equals(member)) {
                rows.add(bonus);
            }
        }
        rows.sort(Comparator.comparingLong((JsonObject b) -> -b.get("insDate").getAsLong()));
        int size = Integer.parseInt(request.param("pageSize"));
        int from = (Integer.parseInt(request.param("pageNumber")) - 1) * size;
        JsonArray datas = new JsonArray();
        for (int i = Math.max(from, 0); i < rows.size() && i < from + size; i++) {
            datas.add(rows.get(i));
        }
        JsonObject ret = new JsonObject();
        ret.add("datas", datas);
        return ws(ret);
    }

    // ---- helpers ----

    private static String actapp(int code, JsonElement ret) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        if (ret != null) {
            json.add("ret", ret);
        }
        return json.toString();
    }

    private static String ws(JsonElement ret) {
        JsonObject json = new JsonObject();
        json.addProperty("code", 0);
        json.add("ret", ret);
        return json.toString();
    }

    private String currentBout() {
        return state.activeBouts.get(state.activeBouts.size() - 1);
    }

    /** Today's entry of the member in the current bout, created when missing. */
    private synchronized ServerState.ActiveDay today(String member) {
        String date = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        for (ServerState.ActiveDay day : state.activeDays) {
            if (day.memberId.equals(member) && day.bout.equals(currentBout()) && day.date.equals(date)) {
                return day;
            }
        }
        ServerState.ActiveDay day = new ServerState.ActiveDay();
        day.memberId = member;
        day.bout = currentBout();
        day.date = date;
        state.activeDays.add(day);
        return day;
    }

    private List<ServerState.ActiveDay> days(String member, String bout) {
        List<ServerState.ActiveDay> days = new ArrayList<>();
        for (ServerState.ActiveDay day : state.activeDays) {
            if (day.memberId.equals(member) && day.bout.equals(bout)) {
                days.add(day);
            }
        }
        days.sort(Comparator.comparing(d -> d.date));
        return days;
    }

    private int boutTotal(String member, String bout) {
        int sum = 0;
        for (ServerState.ActiveDay day : days(member, bout)) {
            sum += day.total();
        }
        return sum;
    }

    /** Winners of a bout, or of a member, in bout order. */
    private List<JsonObject> winners(String bout, String member) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject winner : state.activeWinners) {
            if ((bout == null || winner.get("bout").getAsString().equals(bout))
                    && (member == null || winner.get("userId").getAsString().equals(member))) {
                found.add(winner);
            }
        }
        found.sort(Comparator.comparingInt(w -> state.activeBouts.indexOf(w.get("bout").getAsString())));
        return found;
    }

    private JsonArray winnerRows(List<JsonObject> winners, boolean withBoutName) {
        JsonArray rows = new JsonArray();
        for (JsonObject winner : winners) {
            String member = winner.get("userId").getAsString();
            ServerState.Account account = state.accountById(member);
            JsonObject row = new JsonObject();
            row.addProperty("userId", member);
            row.addProperty("idCard", account == null ? "" : account.idCard);
            row.addProperty("prize", winner.get("prize").getAsString());
            row.addProperty("rewardDescription", winner.get("rewardDescription").getAsString());
            if (withBoutName) {
                row.addProperty("boutName", "第" + (state.activeBouts.indexOf(winner.get("bout").getAsString()) + 1) + "期");
            }
            rows.add(row);
        }
        return rows;
    }
}
