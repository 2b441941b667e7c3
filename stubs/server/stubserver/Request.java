/*
 * Part of the stand-in for the app's own servers (see StubServer): one parsed request.
 * fields = query and form-body fields as sent; params = the JSON hidden in "param" (GET query or
 * POST body {"paramPo":{"param":...}}), decrypted with the app's own CodecUtil.
 */
package stubserver;

import com.garretra.common.codec.CodecUtil;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

final class Request {

    final Map<String, String> fields;
    final JsonObject params;

    private Request(Map<String, String> fields, JsonObject params) {
        this.fields = fields;
        this.params = params;
    }

    static Request read(HttpExchange exchange) throws Exception {
        Map<String, String> fields = new LinkedHashMap<>();
        addForm(exchange.getRequestURI().getRawQuery(), fields);
        String cipher = fields.get("param");

        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
        if (body.startsWith("{")) {
            JsonObject paramPo = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("paramPo");
            cipher = paramPo.get("param").getAsString();
        } else {
            addForm(body, fields);
        }

        JsonObject params = new JsonObject();
        if (cipher != null && !cipher.isEmpty()) {
            params = JsonParser.parseString(CodecUtil.des3Decrypt(cipher)).getAsJsonObject();
        }
        return new Request(fields, params);
    }

    /** A decrypted parameter as text (numbers too), or null when absent. */
    String param(String key) {
        JsonElement value = params.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** A plain query/form field, or null when absent. */
    String field(String key) {
        return fields.get(key);
    }

    private static void addForm(String encoded, Map<String, String> into) throws IOException {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }
}
