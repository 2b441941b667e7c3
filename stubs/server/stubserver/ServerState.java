/*
 * Part of the stand-in for the app's own servers (see StubServer): the servers' data, in memory.
 * A fresh state is read from seed.json (stubs/server/stubserver/seed.json, relative to the working
 * directory, which is the project base directory under surefire) at every StubServer.start().
 * Seed passwords are written in plain text and kept as the app sends them: PasswordCodec digests.
 */
package stubserver;

import com.garretra.common.codec.PasswordCodec;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class ServerState {

    static final Path SEED_FILE = Path.of("stubs", "server", "stubserver", "seed.json");

    public static final class Account {
        public String email = "";
        public String phone = "";
        /** PasswordCodec digest. */
        public String password = "";
        public String memberId = "";
        public String memberName = "";
        public String memberGroupId = "";
        public String memberLevel = "";
        public String headImage = "";
        /** "Y" activated, "N" not yet. */
        public String isActive = "N";
        public String trueName = "";
        public String gender = "";
        public String idCard = "";
    }

    /** The whole seed file, for the content lists. */
    public final JsonObject seed;
    public final List<Account> accounts = new CopyOnWriteArrayList<>();
    /** By member id; filled by the endpoints that need them. */
    public final Map<String, List<JsonObject>> favourites = new HashMap<>();
    public final Map<String, List<JsonObject>> customSites = new HashMap<>();
    public final Map<String, List<JsonObject>> messages = new HashMap<>();

    /** Paths of the requests answered, oldest first (each once its reply has been sent). */
    public final List<String> answered = new CopyOnWriteArrayList<>();

    /** Accepted analytics uploads (form fields of each), oldest first. */
    public final List<Map<String, String>> analyticsUploads = new CopyOnWriteArrayList<>();
    /** When set, the analytics upload answers ["busy"] and keeps nothing. */
    public volatile boolean analyticsDown;

    ServerState() throws IOException {
        Gson gson = new Gson();
        try (Reader reader = Files.newBufferedReader(SEED_FILE, StandardCharsets.UTF_8)) {
            seed = gson.fromJson(reader, JsonObject.class);
        }
        for (Account account : gson.fromJson(seed.get("accounts"), Account[].class)) {
            account.password = PasswordCodec.encode(account.password);
            accounts.add(account);
        }
    }

    /** The account whose e-mail or phone is the given login name, or null. */
    public Account account(String emailOrPhone) {
        if (StubServer.isEmpty(emailOrPhone)) {
            return null;
        }
        for (Account account : accounts) {
            if (emailOrPhone.equals(account.email) || emailOrPhone.equals(account.phone)) {
                return account;
            }
        }
        return null;
    }

    public Account accountById(String memberId) {
        if (StubServer.isEmpty(memberId)) {
            return null;
        }
        for (Account account : accounts) {
            if (memberId.equals(account.memberId)) {
                return account;
            }
        }
        return null;
    }

    // ---- main screen (custom sites) ----

    /** Id of the next saved custom-site record (the "id" getUserSite answers and delUserSite takes). */
    int nextCustomSiteId = 1;

    /** The custom sites saved by a user (records {id, siteid, name, url}), created empty on first use. */
    public List<JsonObject> customSites(String userId) {
        return customSites.computeIfAbsent(userId, id -> new CopyOnWriteArrayList<>());
    }

    // ---- account area (login / regist / resetpwd) ----
    /** Code in the last message the SMS gateway was asked to send, by phone number as sent. */
    public final Map<String, String> smsCodes = new HashMap<>();
    /** Mails the member service was asked to send, oldest first: type (activation, reset), email, link, title. */
    public final List<JsonObject> mails = new CopyOnWriteArrayList<>();

    // ---- active (activity centre): coins, bouts, winners, bonus, WeChat binding ----

    /** One day of a member's coins in one bout: phone[i] = coins from home-screen module i+1 (1..6). */
    public static final class ActiveDay {
        public String memberId = "";
        public String bout = "";
        /** yyyyMMdd */
        public String date = "";
        public int[] phone = new int[6];

        public int total() {
            int sum = 0;
            for (int coins : phone) {
                sum += coins;
            }
            return sum;
        }
    }

    /** Member of the last successful login: the actapp services carry no member id and answer for him. */
    public volatile String sessionMemberId;
    /** While set (the draw period), updateAppUser answers that member details may not be changed. */
    public volatile boolean drawPeriod;
    /** Bout ids, oldest first; the last one is the current bout (seed active.bouts). */
    public final List<String> activeBouts = new CopyOnWriteArrayList<>();
    /** Recorded coins, one entry per member, bout and day (seed active.days, then the clicks). */
    public final List<ActiveDay> activeDays = new CopyOnWriteArrayList<>();
    /** Winners of drawn bouts: bout, userId, prize, rewardDescription (seed active.winners). */
    public final List<JsonObject> activeWinners = new CopyOnWriteArrayList<>();
    /** Bonus rows: userId, insDate, diffval, balance, awardDate, status (seed active.bonus). */
    public final List<JsonObject> activeBonus = new CopyOnWriteArrayList<>();
    /** Member ids with a bound WeChat account (seed active.wechatBound). */
    public final Set<String> wechatBound = ConcurrentHashMap.newKeySet();

    // ---- web / settings: favourites, messages, feedback ----
    /** Last server id given to a favourite. */
    public final AtomicInteger lastFavouriteId = new AtomicInteger();
    /** Feedback mails received (the decrypted params of each), oldest first. */
    public final List<JsonObject> feedbackMails = new CopyOnWriteArrayList<>();
}
