/*
 * Part of the stand-in for the app's own servers (see StubServer): adding and deleting the member's
 * favourites (AccountEndpoints lists them), messages, feedback, and the member name and password changes of
 * the settings screens. Favourites and messages are kept per member id in ServerState (messages start from
 * seed.json "messages"); every reply is computed from the request and that state.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

final class WebSettingEndpoints {

    private static final String FAVOURITES = "/ws-navigation/v1/favoritesServiceWs/";
    private static final String MESSAGES = "/ws-navigation/v1/messageServiceWs/";
    private static final String MEMBER = "/ws/v1/memberServiceWs/";

    private final ServerState state;

    private WebSettingEndpoints(ServerState state) {
        this.state = state;
    }

    static void register(StubServer server) {
        WebSettingEndpoints e = new WebSettingEndpoints(server.state);
        e.seedMessages();
        server.des3(FAVOURITES + "insertUserFav", e::addFavourites);
        server.des3(FAVOURITES + "delUserFav", e::deleteFavourites);
        server.des3(MESSAGES + "getMessageCount", e::messageCount);
        server.des3(MESSAGES + "getMessageList", e::messageList);
        server.des3(MESSAGES + "getMessageDetail", e::messageDetail);
        server.des3(MESSAGES + "changeMessageStatus", e::changeMessageStatus);
        server.des3(MEMBER + "sentEmail2", e::feedback);
        server.des3(MEMBER + "memberNameUpdate", e::changeMemberName);
        server.des3(MEMBER + "modifyLoginPwd", e::changePassword);
    }

    /** Each member's messages as seed.json gives them: id, title, content, createTime, status, isRedPack. */
    private void seedMessages() {
        JsonObject seeded = state.seed.getAsJsonObject("messages");
        if (seeded == null) {
            return;
        }
        for (Map.Entry<String, JsonElement> box : seeded.entrySet()) {
            List<JsonObject> messages = new CopyOnWriteArrayList<>();
            for (JsonElement message : box.getValue().getAsJsonArray()) {
                messages.add(message.getAsJsonObject().deepCopy());
            }
            state.messages.put(box.getKey(), messages);
        }
    }

    // ---- favourites ----

    /** params favList [{name, url, userid}] (countryid, dataSourceId). Each entry gets a new id. */
    private String addFavourites(Request request) {
        JsonArray favList = request.params.getAsJsonArray("favList");
        if (favList == null) {
            return StubServer.reply("000001", "缺少收藏列表", null);
        }
        for (JsonElement element : favList) {
            JsonObject given = element.getAsJsonObject();
            String userId = given.has("userid") ? given.get("userid").getAsString() : "";
            if (StubServer.isEmpty(userId)) {
                return StubServer.reply("000001", "缺少用户", null);
            }
            JsonObject favourite = new JsonObject();
            favourite.addProperty("id", String.valueOf(state.lastFavouriteId.incrementAndGet()));
            favourite.add("name", given.get("name"));
            favourite.add("url", given.get("url"));
            favourite.addProperty("userid", userId);
            favourites(userId).add(favourite);
        }
        return StubServer.reply("000000", "success", new JsonPrimitive(favList.size()));
    }

    /** params favIds "id,id,..." (dataSourceId). ret the number deleted. */
    private String deleteFavourites(Request request) {
        String favIds = request.param("favIds");
        if (StubServer.isEmpty(favIds)) {
            return StubServer.reply("000001", "缺少收藏 id", null);
        }
        List<String> ids = Arrays.asList(favIds.split(","));
        int deleted = 0;
        for (List<JsonObject> favourites : state.favourites.values()) {
            for (JsonObject favourite : favourites) {
                if (ids.contains(favourite.get("id").getAsString()) && favourites.remove(favourite)) {
                    deleted++;
                }
            }
        }
        return StubServer.reply("000000", "success", new JsonPrimitive(deleted));
    }

    private List<JsonObject> favourites(String userId) {
        synchronized (state.favourites) {
            return state.favourites.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
        }
    }

    // ---- messages (status 0 unread, 1 read, 2 deleted) ----

    /** params userId (dataSourceId). ret the number of unread messages. */
    private String messageCount(Request request) {
        int unread = 0;
        for (JsonObject message : messages(request.param("userId"))) {
            if (message.get("status").getAsInt() == 0) {
                unread++;
            }
        }
        return StubServer.reply("000000", "success", new JsonPrimitive(unread));
    }

    /** params userId, pageSize, pageNumber (dataSourceId). ret {total, datas:[{id,title,createTime,status}]}. */
    private String messageList(Request request) {
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject message : messages(request.param("userId"))) {
            if (message.get("status").getAsInt() != 2) {
                JsonObject row = new JsonObject();
                for (String key : new String[] { "id", "title", "createTime", "status" }) {
                    row.add(key, message.get(key));
                }
                shown.add(row);
            }
        }
        return StubServer.reply("000000", "success", page(shown, request));
    }

    /** params id, userId (dataSourceId). ret {title, content, isRedPack}. */
    private String messageDetail(Request request) {
        JsonObject message = message(request);
        if (message == null) {
            return StubServer.reply("000001", "消息不存在", null);
        }
        JsonObject ret = new JsonObject();
        ret.add("title", message.get("title"));
        ret.add("content", message.get("content"));
        ret.add("isRedPack", message.get("isRedPack"));
        return StubServer.reply("000000", "success", ret);
    }

    /** params id, userId, status 1 (read) or 2 (deleted) (dataSourceId). ret "1" once changed. */
    private String changeMessageStatus(Request request) {
        JsonObject message = message(request);
        String status = request.param("status");
        if (message == null || !("1".equals(status) || "2".equals(status))) {
            return StubServer.reply("000001", "消息不存在或状态不对", null);
        }
        message.addProperty("status", Integer.parseInt(status));
        return StubServer.reply("000000", "success", new JsonPrimitive("1"));
    }

    private List<JsonObject> messages(String userId) {
        List<JsonObject> messages = userId == null ? null : state.messages.get(userId);
        return messages == null ? new ArrayList<JsonObject>() : messages;
    }

    /** The member's message with the request's id, unless deleted; null otherwise. */
    private JsonObject message(Request request) {
        for (JsonObject message : messages(request.param("userId"))) {
            if (message.get("id").getAsString().equals(request.param("id"))
                    && message.get("status").getAsInt() != 2) {
                return message;
            }
        }
        return null;
    }

    // ---- feedback and member changes ----

    /** params Content, email. Kept in ServerState.feedbackMails. */
    private String feedback(Request request) {
        if (StubServer.isEmpty(request.param("Content")) || StubServer.isEmpty(request.param("email"))) {
            return StubServer.reply("000001", "内容或收件人为空", null);
        }
        state.feedbackMails.add(request.params);
        return StubServer.reply("000000", "success", null);
    }

    /** params tbMemberId, memberName. An empty name, or one another member has, is refused (003017). */
    private String changeMemberName(Request request) {
        ServerState.Account account = state.accountById(request.param("tbMemberId"));
        if (account == null) {
            return StubServer.reply("003011", "用户不存在", null);
        }
        String name = request.param("memberName");
        if (StubServer.isEmpty(name)) {
            return StubServer.reply("003017", "用户名不可用", null);
        }
        for (ServerState.Account other : state.accounts) {
            if (other != account && name.equals(other.memberName)) {
                return StubServer.reply("003017", "用户名不可用", null);
            }
        }
        account.memberName = name;
        return StubServer.reply("000000", "success", null);
    }

    /** params tbMemberId, oldPwd, loginPwd (PasswordCodec digests). The old password must match (003043). */
    private String changePassword(Request request) {
        ServerState.Account account = state.accountById(request.param("tbMemberId"));
        if (account == null) {
            return StubServer.reply("003017", "用户不存在", null);
        }
        if (!account.password.equals(request.param("oldPwd"))) {
            return StubServer.reply("003043", "原密码错误", null);
        }
        if (StubServer.isEmpty(request.param("loginPwd"))) {
            return StubServer.reply("000001", "新密码为空", null);
        }
        account.password = request.param("loginPwd");
        return StubServer.reply("000000", "success", null);
    }

    /** One page of rows: {total, datas} for params pageSize and pageNumber (from 1; all rows without them). */
    private static JsonObject page(List<JsonObject> rows, Request request) {
        int size = request.param("pageSize") == null ? rows.size() : Integer.parseInt(request.param("pageSize"));
        int number = request.param("pageNumber") == null ? 1 : Integer.parseInt(request.param("pageNumber"));
        JsonArray datas = new JsonArray();
        for (int i = Math.max(0, (number - 1) * size); i < rows.size() && i < number * size; i++) {
            datas.add(rows.get(i));
        }
        JsonObject ret = new JsonObject();
        ret.addProperty("total", rows.size());
        ret.add("datas", datas);
        return ret;
    }
}
