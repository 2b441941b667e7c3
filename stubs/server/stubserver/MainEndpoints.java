/*
 * Part of the stand-in for the app's own servers (see StubServer): the navigation service the main
 * screen reads (/ws-navigation/v1/...): famous and cool sites, the home sections, site types and the
 * sites of a type, the content lists (news, shop items, novels, apps, section contents) and the
 * user's custom sites. Content comes from seed.json; lists are paged by pageNumber and pageSize;
 * custom sites are kept per user id in ServerState.customSites.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class MainEndpoints {

    private static final String BASE = "/ws-navigation/v1/";

    private final ServerState state;

    private MainEndpoints(ServerState state) {
        this.state = state;
    }

    static void register(StubServer server) {
        MainEndpoints e = new MainEndpoints(server.state);
        server.des3(BASE + "phoneIndexServiceWs/getIndexFamousSite", e::famousSites);
        server.des3(BASE + "phoneIndexServiceWs/getIndexCoolSite", e::coolSites);
        server.des3(BASE + "phoneIndexServiceWs/getIndexListInfo", e::indexListInfo);
        server.des3(BASE + "phoneIndexServiceWs/getIndexInfoList", e::indexInfoList);
        server.des3(BASE + "phoneIndexServiceWs/getIndexInfoList1", e::indexInfoPage);
        server.des3(BASE + "phoneIndexServiceWs/getIndexSiteByStpId", e::sitesByType);
        server.des3(BASE + "phoneIndexServiceWs/getAllSiteType", e::allSiteTypes);
        server.des3(BASE + "customsiteServiceWs/getUserSite", e::userSites);
        server.des3(BASE + "customsiteServiceWs/insertUserSite", e::insertUserSite);
        server.des3(BASE + "customsiteServiceWs/delUserSite", e::deleteUserSite);
        server.des3(BASE + "phoneNewsServiceWs/getNewsListInfo", e::news);
        server.des3(BASE + "phoneNovelServiceWs/getNovelListInfo", e::novels);
        server.des3(BASE + "phoneAppServiceWs/getAppListInfo", e::apps);
        server.des3(BASE + "phoneShopingServiceWs/getShopingInfoByTypeID", e::shopItems);
    }

    /** params rownum, userid (when logged in): the famous sites, then the user's custom sites. */
    private String famousSites(Request request) {
        List<JsonObject> sites = seedList("famousSites");
        String userId = request.param("userid");
        if (!StubServer.isEmpty(userId)) {
            for (JsonObject saved : state.customSites(userId)) {
                JsonObject site = new JsonObject();
                site.add("siteid", saved.get("siteid"));
                site.add("sitename", saved.get("name"));
                site.add("siteurl", saved.get("url"));
                site.addProperty("iconurl", "");
                sites.add(site);
            }
        }
        return ok(toArray(first(sites, intParam(request, "rownum", sites.size()))));
    }

    /** param rownum. */
    private String coolSites(Request request) {
        List<JsonObject> sites = seedList("coolSites");
        return ok(toArray(first(sites, intParam(request, "rownum", sites.size()))));
    }

    /**
     * params indexInfoCount, indexSiteTypeCount, indexSiteInfoCount: one entry per home section with
     * its first contents, its site types and the first sites of each type (keyed by stpid).
     */
    private String indexListInfo(Request request) {
        int infoCount = intParam(request, "indexInfoCount", Integer.MAX_VALUE);
        int typeCount = intParam(request, "indexSiteTypeCount", Integer.MAX_VALUE);
        int siteCount = intParam(request, "indexSiteInfoCount", Integer.MAX_VALUE);
        JsonArray ret = new JsonArray();
        for (JsonObject section : seedList("indexTypes")) {
            int id = section.get("id").getAsInt();
            JsonObject indexType = new JsonObject();
            indexType.addProperty("id", id);
            indexType.add("name", section.get("name"));
            indexType.add("sourceid", section.get("sourceid"));
            indexType.add("sort", section.get("sort"));

            JsonArray infos = new JsonArray();
            for (JsonObject info : first(infosOfType(String.valueOf(id)), infoCount)) {
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("name", info.get("name"));
                item.addProperty("imageurl", "");
                item.add("url", info.get("url"));
                infos.add(item);
            }

            JsonArray types = new JsonArray();
            JsonObject sitesByType = new JsonObject();
            List<JsonObject> sectionTypes = new ArrayList<>();
            for (JsonElement stpid : section.getAsJsonArray("stpids")) {
                JsonObject type = siteType(stpid.getAsInt());
                if (type != null) {
                    sectionTypes.add(type);
                }
            }
            for (JsonObject type : first(sectionTypes, typeCount)) {
                types.add(type);
                JsonArray children = new JsonArray();
                for (JsonObject site : first(sitesOfType(type.get("stpid").getAsInt()), siteCount)) {
                    JsonObject child = new JsonObject();
                    child.add("sitename", site.get("sitename"));
                    child.add("siteurl", site.get("siteurl"));
                    children.add(child);
                }
                sitesByType.add(type.get("stpid").getAsString(), children);
            }

            JsonObject entry = new JsonObject();
            entry.add("indexType", indexType);
            entry.add("indexInfo", infos);
            entry.add("indexSiteType", types);
            entry.add("indexSiteInfo", sitesByType);
            ret.add(entry);
        }
        return ok(ret);
    }

    /** params typeid, rownum: the contents of one home section, unpaged. */
    private String indexInfoList(Request request) {
        List<JsonObject> infos = infosOfType(request.param("typeid"));
        JsonArray ret = new JsonArray();
        for (JsonObject info : first(infos, intParam(request, "rownum", infos.size()))) {
            JsonObject item = new JsonObject();
            item.add("typeid", info.get("typeid"));
            item.add("name", info.get("name"));
            item.addProperty("imageurl", "");
            item.add("url", info.get("url"));
            ret.add(item);
        }
        return ok(ret);
    }

    /** params typeid, pageNumber, pageSize: the contents of one home section, paged. */
    private String indexInfoPage(Request request) {
        List<JsonObject> page = page(infosOfType(request.param("typeid")), request);
        List<JsonObject> datas = new ArrayList<>();
        for (JsonObject info : page) {
            JsonObject item = new JsonObject();
            item.add("typeid", info.get("typeid"));
            item.add("name", info.get("name"));
            item.add("introduction", info.get("introduction"));
            item.addProperty("imageurl", "");
            item.add("url", info.get("url"));
            datas.add(item);
        }
        return okDatas(datas);
    }

    /** params stpid, pageNumber, pageSize. */
    private String sitesByType(Request request) {
        return okDatas(page(sitesOfType(intParam(request, "stpid", -1)), request));
    }

    private String allSiteTypes(Request request) {
        return ok(toArray(seedList("siteTypes")));
    }

    /** params userid, pageNumber, pageSize: the user's custom sites (id = the record's own id). */
    private String userSites(Request request) {
        String userId = request.param("userid");
        if (StubServer.isEmpty(userId)) {
            return StubServer.reply("000002", "缺少用户", null);
        }
        return okDatas(page(new ArrayList<>(state.customSites(userId)), request));
    }

    /** POST param siteList: [{name, url, imageurl, userid, siteid}]; a site already saved is kept once. */
    private String insertUserSite(Request request) {
        JsonArray siteList = request.params.getAsJsonArray("siteList");
        if (siteList == null || siteList.size() == 0) {
            return StubServer.reply("000002", "参数错误", null);
        }
        for (JsonElement element : siteList) {
            JsonObject site = element.getAsJsonObject();
            String userId = site.has("userid") && !site.get("userid").isJsonNull() ? site.get("userid").getAsString() : null;
            if (StubServer.isEmpty(userId)) {
                return StubServer.reply("000002", "缺少用户", null);
            }
            List<JsonObject> saved = state.customSites(userId);
            boolean known = false;
            for (JsonObject old : saved) {
                known |= old.get("siteid").getAsInt() == site.get("siteid").getAsInt();
            }
            if (!known) {
                JsonObject record = new JsonObject();
                record.addProperty("id", state.nextCustomSiteId++);
                record.add("siteid", site.get("siteid"));
                record.add("name", site.get("name"));
                record.add("url", site.get("url"));
                saved.add(record);
            }
        }
        return StubServer.reply("000000", "success", null);
    }

    /** param siteIds: record ids (comma separated). */
    private String deleteUserSite(Request request) {
        String ids = request.param("siteIds");
        if (StubServer.isEmpty(ids)) {
            return StubServer.reply("000002", "参数错误", null);
        }
        int removed = 0;
        for (String id : ids.split(",")) {
            for (List<JsonObject> saved : state.customSites.values()) {
                removed += saved.removeIf(record -> record.get("id").getAsString().equals(id.trim())) ? 1 : 0;
            }
        }
        return removed > 0 ? StubServer.reply("000000", "success", null) : StubServer.reply("000001", "网址不存在", null);
    }

    /** params pageNumber, pageSize. */
    private String news(Request request) {
        return okDatas(page(seedList("news"), request));
    }

    /** params typeid, pageNumber, pageSize. */
    private String novels(Request request) {
        return okDatas(page(withField(seedList("novels"), "typeid", request.param("typeid")), request));
    }

    /** params platform, pageNumber, pageSize. */
    private String apps(Request request) {
        return okDatas(page(withField(seedList("apps"), "platform", request.param("platform")), request));
    }

    /** params typeid, pageNumber, pageSize. */
    private String shopItems(Request request) {
        return okDatas(page(withField(seedList("shopItems"), "typeid", request.param("typeid")), request));
    }

    // ---- helpers ----

    private List<JsonObject> seedList(String key) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement element : state.seed.getAsJsonArray(key)) {
            list.add(element.getAsJsonObject().deepCopy());
        }
        return list;
    }

    private List<JsonObject> infosOfType(String typeId) {
        return withField(seedList("indexInfos"), "typeid", typeId);
    }

    private List<JsonObject> sitesOfType(int stpid) {
        return withField(seedList("sites"), "stpid", String.valueOf(stpid));
    }

    private JsonObject siteType(int stpid) {
        List<JsonObject> types = withField(seedList("siteTypes"), "stpid", String.valueOf(stpid));
        return types.isEmpty() ? null : types.get(0);
    }

    /** The entries whose field equals the value (compared as text); all of them when value is null. */
    private static List<JsonObject> withField(List<JsonObject> list, String field, String value) {
        if (value == null) {
            return list;
        }
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : list) {
            if (item.has(field) && value.equals(item.get(field).getAsString())) {
                result.add(item);
            }
        }
        return result;
    }

    /** Page pageNumber (from 1) of pageSize entries; past the end an empty page. */
    private static List<JsonObject> page(List<JsonObject> list, Request request) {
        int number = Math.max(1, intParam(request, "pageNumber", 1));
        int size = Math.max(1, intParam(request, "pageSize", list.size() == 0 ? 1 : list.size()));
        long from = (long) (number - 1) * size;
        if (from >= list.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(list.subList((int) from, (int) Math.min(list.size(), from + size)));
    }

    private static List<JsonObject> first(List<JsonObject> list, int count) {
        return new ArrayList<>(list.subList(0, Math.max(0, Math.min(count, list.size()))));
    }

    private static int intParam(Request request, String key, int fallback) {
        String value = request.param(key);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonArray toArray(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    private static String ok(JsonElement ret) {
        return StubServer.reply("000000", "success", ret);
    }

    private static String okDatas(List<JsonObject> datas) {
        JsonObject ret = new JsonObject();
        ret.add("datas", toArray(datas));
        return ok(ret);
    }
}
