/*
 * Part of the stand-in for the app's own servers (see StubServer): the member service's account
 * endpoints (activation and reset mails, e-mail and mobile checks, registration by phone and by
 * e-mail, password reset by phone), the SMS gateway, and the user favourites list that the login
 * pulls. Mails are not delivered: each one asked for is kept in ServerState.mails. The gateway keeps
 * the code of the last message per phone in ServerState.smsCodes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class AccountEndpoints {

    private static final Pattern PHONE = Pattern.compile("\\+?\\d{6,15}");
    private static final Pattern CODE = Pattern.compile("\\d{4,8}");

    private final ServerState state;

    private AccountEndpoints(ServerState state) {
        this.state = state;
    }

    static void register(StubServer s) {
        AccountEndpoints e = new AccountEndpoints(s.state);
        s.des3("/ws/v1/memberServiceWs/sentEmail", e::sentEmail);
        s.des3("/ws/v1/memberServiceWs/checkEmailIsRegister", e::checkEmailIsRegister);
        s.des3("/ws/v1/memberServiceWs/fastEnterEmail", e::fastEnterEmail);
        s.des3("/ws/v1/memberServiceWs/sentResetEmail", e::sentResetEmail);
        s.des3("/ws/v1/memberServiceWs/resetLoginPwdByPhone", e::resetLoginPwdByPhone);
        s.des3("/ws/v1/memberServiceWs/checkMobileIsRegister", e::checkMobileIsRegister);
        s.des3("/ws/v1/memberServiceWs/registerByPhone", e::registerByPhone);
        s.des3("/ws/v1/memberServiceWs/registerByEmail", e::registerByEmail);
        s.plain("/smsBigSend.api.php", e::smsSend);
        s.des3("/ws-navigation/v1/favoritesServiceWs/getUserFav", e::getUserFav);
    }

    /** Activation mail. params email, dourl (link prefix, the address is appended), language, emailTitle. */
    private String sentEmail(Request request) {
        String email = request.param("email");
        if (StubServer.isEmpty(email) || StubServer.isEmpty(request.param("dourl"))) {
            return StubServer.reply("000001", "输入参数有误", null);
        }
        if (byEmail(email) == null) {
            return StubServer.reply("003011", "非注册邮箱", null);
        }
        mail("activation", email, request.param("dourl") + email, request.param("emailTitle"));
        return StubServer.reply("000000", "success", null);
    }

    /** param email. */
    private String checkEmailIsRegister(Request request) {
        if (byEmail(request.param("email")) == null) {
            return StubServer.reply("003011", "非注册邮箱", null);
        }
        return StubServer.reply("000000", "success", null);
    }

    /** param email; ret = the address of the web mailbox of the e-mail's domain. */
    private String fastEnterEmail(Request request) {
        String email = request.param("email");
        if (byEmail(email) == null) {
            return StubServer.reply("003011", "非注册邮箱", null);
        }
        return StubServer.reply("000000", "success",
                new JsonPrimitive("http://mail." + email.substring(email.indexOf('@') + 1) + "/"));
    }

    /** Password-reset mail. params email, phpUrl (reset page), language, emailTitle. */
    private String sentResetEmail(Request request) {
        String email = request.param("email");
        if (StubServer.isEmpty(email) || StubServer.isEmpty(request.param("phpUrl"))) {
            return StubServer.reply("000001", "输入参数有误", null);
        }
        if (byEmail(email) == null) {
            return StubServer.reply("003011", "非注册邮箱", null);
        }
        mail("reset", email, request.param("phpUrl") + "&email=" + email, request.param("emailTitle"));
        return StubServer.reply("000000", "success", null);
    }

    /** POST paramPo.param: loginMobile, loginPwd (PasswordCodec digest). Numeric code, 0 = done. */
    private String resetLoginPwdByPhone(Request request) {
        String phone = request.param("loginMobile");
        String password = request.param("loginPwd");
        JsonObject json = new JsonObject();
        ServerState.Account account = StubServer.isEmpty(phone) ? null : state.account(phone);
        if (StubServer.isEmpty(password) || account == null || !phone.equals(account.phone)) {
            json.addProperty("code", 3011);
            json.addProperty("message", "手机号不存在");
            return json.toString();
        }
        account.password = password;
        json.addProperty("code", 0);
        json.addProperty("message", "success");
        return json.toString();
    }

    /** param phone: "000004" registered, "000005" free, "000001" not a phone number. */
    private String checkMobileIsRegister(Request request) {
        String phone = request.param("phone");
        if (phone == null || !PHONE.matcher(phone).matches()) {
            return StubServer.reply("000001", "输入参数有误", null);
        }
        if (state.account(phone) != null) {
            return StubServer.reply("000004", "手机号已注册", null);
        }
        return StubServer.reply("000005", "手机号未注册", null);
    }

    /** params phone, password (PasswordCodec digest); ret = new member id. The account is active. */
    private String registerByPhone(Request request) {
        String phone = request.param("phone");
        String password = request.param("password");
        if (phone == null || !PHONE.matcher(phone).matches() || StubServer.isEmpty(password)) {
            return StubServer.reply("000001", "输入参数有误", null);
        }
        if (state.account(phone) != null) {
            return StubServer.reply("003052", "手机号已存在", null);
        }
        ServerState.Account account = newAccount(phone, password, "Y");
        account.phone = phone;
        return StubServer.reply("000000", "success", new JsonPrimitive(account.memberId));
    }

    /**
     * params email, password (PasswordCodec digest), dourl, language, emailTitle; ret = new member
     * id. The account waits for activation; the activation mail is sent with it.
     */
    private String registerByEmail(Request request) {
        String email = request.param("email");
        String password = request.param("password");
        if (email == null || !email.contains("@") || StubServer.isEmpty(password)
                || StubServer.isEmpty(request.param("dourl"))) {
            return StubServer.reply("000001", "输入参数有误", null);
        }
        if (state.account(email) != null) {
            return StubServer.reply("003051", "邮箱已存在", null);
        }
        ServerState.Account account = newAccount(email.substring(0, email.indexOf('@')), password, "N");
        account.email = email;
        mail("activation", email, request.param("dourl") + email, request.param("emailTitle"));
        return StubServer.reply("000000", "success", new JsonPrimitive(account.memberId));
    }

    /**
     * SMS gateway, plain query fields mobile, content. Answers plain JSON: status "100" with
     * list [{"p": mobile as sent}], "102" bad number, "101" no code in the text; list "" on failure.
     */
    private String smsSend(Request request) {
        String mobile = request.field("mobile");
        String content = request.field("content");
        JsonObject json = new JsonObject();
        Matcher code = CODE.matcher(content == null ? "" : content);
        if (mobile == null || !PHONE.matcher(mobile).matches()) {
            json.addProperty("status", "102");
            json.addProperty("list", "");
        } else if (!code.find()) {
            json.addProperty("status", "101");
            json.addProperty("list", "");
        } else {
            state.smsCodes.put(mobile, code.group());
            JsonObject sent = new JsonObject();
            sent.addProperty("p", mobile);
            JsonArray list = new JsonArray();
            list.add(sent);
            json.addProperty("status", "100");
            json.add("list", list);
        }
        return json.toString();
    }

    /**
     * A member's favourites (ServerState.favourites by member id, entries name, url, userid, id).
     * params userid, pageSize, pageNumber (from 1), dataSourceId, countryid. Numeric code, 0 = done.
     */
    private String getUserFav(Request request) {
        JsonObject json = new JsonObject();
        String userId = request.param("userid");
        if (StubServer.isEmpty(userId)) {
            json.addProperty("code", 1);
            json.addProperty("message", "参数错误");
            return json.toString();
        }
        List<JsonObject> all = state.favourites.getOrDefault(userId, List.of());
        int pageSize = Integer.parseInt(request.param("pageSize"));
        int from = Math.min(all.size(), (Integer.parseInt(request.param("pageNumber")) - 1) * pageSize);
        JsonArray datas = new JsonArray();
        for (JsonObject favourite : all.subList(from, Math.min(all.size(), from + pageSize))) {
            datas.add(favourite);
        }
        JsonObject ret = new JsonObject();
        ret.add("datas", datas);
        ret.addProperty("total", all.size());
        json.addProperty("code", 0);
        json.addProperty("message", "success");
        json.add("ret", ret);
        return json.toString();
    }

    // ---- helpers ----

    /** The account registered with this e-mail address (not phone), or null. */
    private ServerState.Account byEmail(String email) {
        ServerState.Account account = state.account(email);
        return account != null && email.equals(account.email) ? account : null;
    }

    private ServerState.Account newAccount(String memberName, String password, String isActive) {
        int lastId = 10000;
        for (ServerState.Account existing : state.accounts) {
            lastId = Math.max(lastId, Integer.parseInt(existing.memberId));
        }
        ServerState.Account account = new ServerState.Account();
        account.memberId = String.valueOf(lastId + 1);
        account.memberName = memberName;
        account.password = password;
        account.memberGroupId = "1";
        account.memberLevel = "1";
        account.isActive = isActive;
        state.accounts.add(account);
        return account;
    }

    private void mail(String type, String email, String link, String title) {
        JsonObject mail = new JsonObject();
        mail.addProperty("type", type);
        mail.addProperty("email", email);
        mail.addProperty("link", link);
        mail.addProperty("title", title);
        state.mails.add(mail);
    }
}
