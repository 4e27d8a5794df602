/*
 * Stand-in for the app's API server, which cannot be had: the backend behind
 * http://<config host>/api/ (ApiService, ConfigFetcher's GET of user/get_config), the log upload at
 * the host's root and the update file. JDK only; it keeps real state in memory: a user per
 * device_id, found again by login_token, a small question bank of its own, coins, withdrawals,
 * feedback and the reports it is sent. Replies are the app's BaseBean JSON: code 200 is a success
 * (BaseBean.isSuccess); 1701 is a failure the app shows nobody (here: no newer version).
 *
 * Start: java stubs/server/ApiServer.java [--latest-version CODE] [--port PORT]
 * It listens on 127.0.0.1, port 80 by default, since the app's URLs carry no port; stubs/hosts
 * points the config hosts there. --latest-version makes version CODE the newest one (default: none
 * newer than the app). Tests may start it in-process with ApiServer.start(port, latestVersion).
 */
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

/**
 * All user state, both user maps and the recorded lists change only inside route, under this
 * object's lock.
 */
public class ApiServer {
    public static final int OK = 200;
    public static final int FAILED = 400;
    public static final int NOT_LOGGED_IN = 401;
    public static final int NOT_FOUND = 404;
    /** BaseObserver shows no toast for it, and UpdateManager stops asking. */
    public static final int NO_NEWER_VERSION = 1701;
    /**
     * 10000 coins make one yuan, so a new user's 20000 coins show as "2.00".
     */
    public static final int COINS_PER_YUAN = 10000;
    /** A new user's coins, 2.00 yuan, enough for the smaller withdrawals. */
    public static final int NEW_USER_COINS = 20000;
    /**
     * 256 × 1024 = 262144 bytes.
     */
    public static final int UPDATE_FILE_SIZE = 256 * 1024;

    /** The question bank: a question, its two answers, and the index of the right one. */
    static final String[][] QUESTIONS = {
            {"一年有多少个月？", "12个月", "10个月", "0"},
            {"太阳从哪个方向升起？", "西方", "东方", "1"},
            {"水在标准大气压下多少度沸腾？", "100℃", "80℃", "0"},
            {"熊猫主要吃什么？", "鱼", "竹子", "1"},
            {"一周有几天？", "7天", "5天", "0"},
            {"长城位于哪个国家？", "日本", "中国", "1"},
            {"彩虹通常有几种颜色？", "7种", "3种", "0"},
            {"地球绕什么转？", "月亮", "太阳", "1"},
            {"1 + 1 等于几？", "2", "3", "0"},
            {"企鹅生活在哪里？", "沙漠", "南极", "1"},
    };

    /** Withdraw options: id, yuan, description, tips, and whether it has a QQ service group. */
    static final String[][] OPTIONS = {
            {"1", "0.3", "新人专享", "新人专享，仅可提现一次", ""},
            {"2", "1", "每日可提", "加入客服群，提现进度早知道", "service-group-1"},
            {"3", "5", "每日可提", "审核通过后1-3个工作日到账", ""},
            {"4", "20", "每日可提", "审核通过后1-3个工作日到账", ""},
            {"5", "50", "答对50题解锁", "累计答对50题后可提现", ""},
    };

    /**
     * One user per device_id; the token is drawn once, so every later login from that device gets
     * the same token back.
     */
    public static final class User {
        public final String id;
        public final String token = UUID.randomUUID().toString();
        public long coins = NEW_USER_COINS;
        /**
         * Index into QUESTIONS modulo its length, so the ten questions repeat from the eleventh
         * answer on. checkpoint moves with it and is what the client must echo.
         */
        public int question;
        public int checkpoint = 1;
        public int correctAll;
        /**
         * Right answers in a row; any wrong answer sets it back to 0.
         */
        public int streak;
        public int claims;
        /**
         * Coins paid by the last claim; 0 until the first claim.
         */
        public int lastCredit;
        /** A right answer whose video reward is not claimed yet. */
        public boolean answerRewardOpen;
        public boolean newUserOptionUsed;
        /**
         * Every trans_id ever paid to this user; a trans_id pays at most once.
         */
        public final Set<String> claimedShows = new HashSet<>();
        public final List<Map<String, Object>> records = new ArrayList<>();

        User(String id) {
            this.id = id;
        }
    }

    private final HttpServer server;
    /** The newest version code; 0 when none is newer than the app. */
    public volatile int latestVersion;
    /**
     * The ad filters that answer and reward replies carry: ad source ids the reward (filter_ad) and
     * insert (filter_insert_ad) placements may not serve, and network firm ids the reward placement
     * may not use (play_ad_type). Empty by default.
     */
    public volatile List<String> filterAd = List.of();
    public volatile List<String> filterInsertAd = List.of();
    public volatile List<String> playAdType = List.of();
    /**
     * Both maps hold the same User objects, so a change through one is seen through the other.
     */
    private final Map<String, User> usersByDevice = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    /** What the report calls sent: each with "kind" and its parameters. */
    public final List<Map<String, String>> reports = new ArrayList<>();
    /**
     * The whole parameter map of each accepted feedback call, login_token included.
     */
    public final List<Map<String, String>> feedback = new ArrayList<>();
    /** The path of every API call, in order. */
    public final List<String> calls = new ArrayList<>();

    /**
     * A backlog of 0 leaves it to the system. The four threads can run handle at once, which is
     * why route runs under a lock. The single "/" context sends every path to handle.
     */
    private ApiServer(int port, int latestVersion) throws IOException {
        this.latestVersion = latestVersion;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4));
        server.createContext("/", this::handle);
    }

    public static ApiServer start(int port, int latestVersion) throws IOException {
        ApiServer apiServer = new ApiServer(port, latestVersion);
        apiServer.server.start();
        return apiServer;
    }

    public void stop() {
        // 0 means no wait for exchanges still running.
        server.stop(0);
    }

    /** The user that logged in from deviceId, or null. */
    public synchronized User user(String deviceId) {
        // Synchronized so a test reads under the same lock that route writes under.
        return usersByDevice.get(deviceId);
    }

    public synchronized long coins(String deviceId) {
        // A deviceId that never logged in gives a NullPointerException.
        return usersByDevice.get(deviceId).coins;
    }

    public static void main(String[] args) throws IOException {
        int port = 80;
        int latest = 0;
        // Arguments are read in pairs; an unknown flag is skipped with its value, a lone trailing
        // argument is ignored, and a non-number value throws NumberFormatException.
        for (int i = 0; i + 1 < args.length; i += 2) {
            if ("--port".equals(args[i])) {
                port = Integer.parseInt(args[i + 1]);
            } else if ("--latest-version".equals(args[i])) {
                latest = Integer.parseInt(args[i + 1]);
            }
        }
        start(port, latest);
        System.out.println("API server stand-in listening on http://127.0.0.1:" + port
                + (latest > 0 ? ", latest version " + latest : ""));
    }

    /**
     * Downloads and the avatar bypass route, so they need no login and are not recorded in calls.
     * Every other reply is HTTP 200 with the outcome in the JSON code. Only a RuntimeException,
     * such as a malformed % escape in the parameters, gives HTTP 500.
     */
    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            Map<String, String> params = params(exchange);
            String host = exchange.getRequestHeaders().getFirst("Host");
            if (path.startsWith("/download/")) {
                send(exchange, 200, "application/vnd.android.package-archive", updateFile(path));
            } else if (path.equals("/static/avatar.png")) {
                send(exchange, 200, "image/png", avatar());
            } else {
                Object[] reply;
                synchronized (this) {
                    reply = route(path, params, host);
                }
                Map<String, Object> bean = map("code", reply[0], "message", reply[1]);
                // ok(null) and failures leave "data" out of the reply entirely rather than sending
                // null.
                if (reply[2] != null) {
                    bean.put("data", reply[2]);
                }
                send(exchange, 200, "application/json; charset=utf-8", json(bean).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    /** code, message, data */
    private Object[] route(String path, Map<String, String> params, String host) {
        // Recorded before any check, so unknown and refused paths are listed too.
        calls.add(path);
        switch (path) {
            case "/api/user/get_config":
                return ok(config());
            case "/api/user/login":
                return login(params, host);
            case "/api/user/version_compare":
                return versionCompare(params, host);
            // The log upload sits at the host's root and needs no login_token.
            case "/qhbupadlogs.json":
                return report("ad_log", params);
            default:
                break;
        }
        if (!path.startsWith("/api/")) {
            return new Object[]{NOT_FOUND, "not found: " + path, null};
        }
        // A missing login_token looks up null, finds no user and gets 401.
        User user = usersByToken.get(params.get("login_token"));
        if (user == null) {
            return new Object[]{NOT_LOGGED_IN, "登录已失效，请重新登录", null};
        }
        switch (path) {
            case "/api/answer/index":
                return ok(answerData(user));
            case "/api/answer/reward":
                return answer(user, params);
            case "/api/coin_video/receive_coin":
                return receiveCoin(user, params);
            case "/api/coin_video/with_draw_coin":
                return withdraw(user, params.get("money_id"));
            case "/api/coin_video/withdrawals_record":
                return ok(map("list", recordsNewestFirst(user)));
            case "/api/user/feedback":
                return feedback(params);
            case "/api/coin_video/report_media_ad":
                return report("media_ad", params);
            case "/api/coin_video/report_risk_ad":
                return report("risk_ad", params);
            case "/api/user/report_package":
                return report("package", params);
            default:
                return new Object[]{NOT_FOUND, "not found: " + path, null};
        }
    }

    private static Object[] ok(Object data) {
        return new Object[]{OK, "success", data};
    }

    private static Object[] failed(String message) {
        return new Object[]{FAILED, message, null};
    }

    private Map<String, Object> config() {
        Map<String, Object> codes = map(
                "ad_reward", List.of(map("ad_code", "reward_code")),
                "ad_insert", List.of(map("ad_code", "insert_code")),
                "ad_banner", List.of(map("ad_code", "banner_code")),
                "ad_stream", List.of(map("ad_code", "stream_code")),
                "ad_splash", List.of(map("ad_code", "splash_code")));
        return map("ad_code_config", codes,
                // Both are opaque to the app: one is URL-decoded and handed to the signing part,
                // the other kept as received.
                "video_banners", "video%3Dtop%26size%3D640x100",
                "banner_img", "YmFubmVyL3RvcC5wbmc=",
                "update_type", "application/vnd.android.package-archive",
                "new_version", "发现新版本",
                "update_btn", "立即更新",
                "update_status_install", "安装中",
                "downloading", "下载中",
                "tips_video_error", "视频未看完，无法领取奖励",
                "coin_reward_loading", "奖励领取中…",
                "answer_empty", "暂无题目",
                "mine_withdraw", "我的金币",
                "mine_feedback", "意见反馈",
                "withdraw_title1", "我的余额（元）",
                "withdraw_title2", "提现金额",
                "withdraw_title3", "满足条件即可提现",
                "withdraw_title_tips1", "提现说明",
                "withdraw_title_tips2", "档位说明",
                "withdraw_btn2", "立即提现",
                "withdraw_btn_note", "提现记录",
                "withdraw_label", "元",
                "withdraw_tips2", "余额不足，继续答题赚金币吧",
                "withdraw_success_subtitle", "审核通过后到账微信零钱",
                "withdraw_success_btn", "我知道了",
                "withdraw_note_title", "提现记录",
                "withdraw_note_empty", "暂无提现记录",
                "group_title", "加入客服群，提现更快到账",
                "group_btn1", "立即加群",
                "group_title2", "官方客服群",
                "group_btn2", "加群",
                "group_intent", "mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D",
                "feed_title", "意见反馈",
                "feed_sub1", "请选择反馈类型",
                "feed_sub2", "反馈内容",
                "feed_hint", "请描述您遇到的问题",
                "feed_submit", "提交",
                "feed_tips1", "请填写反馈内容",
                "feed_tips2", "感谢您的反馈",
                "feed_tips3", "提交中…",
                "feed_content", "[\"提现问题\",\"答题问题\",\"广告问题\",\"其他\"]",
                "risk_root", List.of("/system/xbin/su", "/system/app/Superuser.apk"),
                "risk_pkg1", "de.robv.android.xposed.installer",
                "risk_pkg2", "com.topjohnwu.magisk",
                "risk_pkg3", "org.lsposed.manager");
    }

    /**
     * A missing or empty device_id is refused. A known device gets its user back unchanged.
     */
    private Object[] login(Map<String, String> params, String host) {
        String deviceId = params.get("device_id");
        if (deviceId == null || deviceId.isEmpty()) {
            return failed("缺少设备信息");
        }
        User user = usersByDevice.get(deviceId);
        if (user == null) {
            // Ids count up from the number of users so far: the first device gets 100001, the
            // second 100002.
            user = new User(String.valueOf(100001 + usersByDevice.size()));
            usersByDevice.put(deviceId, user);
            usersByToken.put(user.token, user);
        }
        return ok(map("userid", user.id, "usertoken", user.token, "nickname", "用户" + user.id,
                "avatar", "http://" + host + "/static/avatar.png",
                "bind_wx", map("wx_bind", "0"),
                "service_qq", map("key", "service-group-main", "qq", "80001234")));
    }

    private Object[] versionCompare(Map<String, String> params, String host) {
        // A missing or non-number app_version counts as 0, so any latestVersion above 0 is
        // offered.
        int appVersion = parseInt(params.get("app_version"));
        // With the default latestVersion of 0, every app is told it has the newest version.
        if (latestVersion <= appVersion) {
            return new Object[]{NO_NEWER_VERSION, "已是最新版本", null};
        }
        // For example, latestVersion 5 gives version "5.0" and a down_url ending in
        // /download/danger-5.apk.
        return ok(map("version", latestVersion + ".0",
                "down_url", "http://" + host + "/download/danger-" + latestVersion + ".apk",
                "compel_update", 0,
                "update_log", "1. 新增题目\n2. 修复已知问题",
                "to_package_name", "com.dream.bad.danger"));
    }

    /** The reward for watching a video grows with the streak of right answers. */
    private static int rewardCoins(User user) {
        // Streak 0 gives 100 coins, streak 3 gives 160, and a streak of 10 or more is capped at
        // 300.
        return 100 + 20 * Math.min(user.streak, 10);
    }

    private Map<String, Object> answerData(User user) {
        // q[3] is 0-based, while index_num and the answer_index the client sends back are 1-based.
        String[] q = QUESTIONS[user.question % QUESTIONS.length];
        List<Object> answers = List.of(
                map("index_num", "1", "is_true", "0".equals(q[3]) ? "1" : "0", "title", q[1]),
                map("index_num", "2", "is_true", "1".equals(q[3]) ? "1" : "0", "title", q[2]));
        Map<String, Object> data = map(
                "checkpoint", map("id", String.valueOf(user.checkpoint), "question", q[0], "answer", answers),
                "correct_all_num", String.valueOf(user.correctAll),
                "correct_continuity_num", String.valueOf(user.streak),
                "reward_video_coin", String.valueOf(rewardCoins(user)),
                "reward_video_money", yuan(rewardCoins(user)),
                "show_video_ad", "1",
                "ad_wait_time", "30",
                "tips_countdown_time", "3",
                "video_coin_amount", String.valueOf(user.coins),
                "video_money_amount", yuan(user.coins),
                "filter_ad", filterAd,
                "filter_insert_ad", filterInsertAd,
                "play_ad_type", playAdType,
                "conversion_tips", map("activity_txt", "连续答对，奖励翻倍"));
        // Added at 10, 20, 30 right answers and so on, never at 0.
        if (user.correctAll > 0 && user.correctAll % 10 == 0) {
            data.put("suspend_play_ad_txt", "已答对" + user.correctAll + "题，休息一下再继续吧");
        }
        return data;
    }

    private Object[] answer(User user, Map<String, String> params) {
        // A stale or repeated checkpoint_id is refused without moving on, so one question cannot
        // be answered twice.
        if (!String.valueOf(user.checkpoint).equals(params.get("checkpoint_id"))) {
            return failed("题目已更新，请重新作答");
        }
        String[] q = QUESTIONS[user.question % QUESTIONS.length];
        String rightIndex = "0".equals(q[3]) ? "1" : "2";
        // A missing answer_index counts as wrong.
        boolean right = rightIndex.equals(params.get("answer_index"));
        if (right) {
            user.correctAll++;
            user.streak++;
            user.answerRewardOpen = true;
        } else {
            user.streak = 0;
            user.answerRewardOpen = false;
        }
        // The question moves on whether the answer was right or wrong.
        user.question++;
        user.checkpoint++;
        Map<String, Object> data = answerData(user);
        data.put("answer_status", right ? "1" : "0");
        return ok(data);
    }

    private Object[] receiveCoin(User user, Map<String, String> params) {
        String show = params.get("trans_id");
        // The claim is refused without a trans_id.
        if (show == null || show.isEmpty()) {
            return failed("视频未播放完成");
        }
        // btn_index 1 and 2 claim the reward of a right answer, once; 0 is a treasure box
        boolean forAnswer = !"0".equals(params.get("btn_index"));
        // Because || short-circuits, a refused answer claim never reaches add, so its trans_id is
        // not used up and can still open a later claim.
        if ((forAnswer && !user.answerRewardOpen) || !user.claimedShows.add(show)) {
            return failed("奖励已领取");
        }
        if (forAnswer) {
            user.answerRewardOpen = false;
        }
        // The base is taken from the streak the claim sees now. Example: streak 3 pays 160 plus a
        // subsidy of 30, so 190. Streak 2 pays 140 with no subsidy.
        int base = rewardCoins(user);
        int subsidy = user.streak >= 3 ? 10 * user.streak : 0;
        int credit = base + subsidy;
        user.coins += credit;
        user.claims++;
        Map<String, Object> coin = map(
                "reward_coin", String.valueOf(credit),
                "my_coin", String.valueOf(user.coins),
                "my_money", yuan(user.coins),
                "show_video_ad", "1",
                "ad_wait_time", "30",
                "filter_ad", filterAd,
                "filter_insert_ad", filterInsertAd,
                "play_ad_type", playAdType);
        if (subsidy > 0) {
            coin.put("subsidy_coin_user", String.valueOf(subsidy));
        }
        // Shown only after an earlier claim and only when the amount changed. Example: last 140
        // and now 190 gives "+" and 50.
        if (user.lastCredit > 0 && user.lastCredit != credit) {
            boolean more = credit > user.lastCredit;
            coin.put("contrast_status", more ? "+" : "-");
            coin.put("contrast_txt", "比上次" + (more ? "多" : "少") + Math.abs(credit - user.lastCredit) + "金币");
            coin.put("prompt_txt", "奖励随连续答对题数变化");
        }
        // claims was already counted above, so this fires on the 10th, 20th, 30th claim and so on.
        if (user.claims % 10 == 0) {
            coin.put("suspend_txt", "今天已看" + user.claims + "个视频，注意休息");
        }
        // Set only after the comparison above, which needs the previous value.
        user.lastCredit = credit;
        return ok(map("reward_coin", coin, "conversion_tips", map("activity_txt", "连续答对，奖励翻倍")));
    }

    private Object[] withdraw(User user, String moneyId) {
        // Without a money_id the call only returns the page and changes nothing.
        if (moneyId == null || moneyId.isEmpty()) {
            return ok(withdrawPage(user, "提现"));
        }
        String[] option = null;
        for (String[] candidate : OPTIONS) {
            if (candidate[0].equals(moneyId)) {
                option = candidate;
            }
        }
        if (option == null || !possible(user, option)) {
            return failed("该档位暂不可提现");
        }
        // "0.3" costs 3000 coins, "1" costs 10000 and "50" costs 500000. Rounding absorbs the
        // binary error in 0.3 × 10000.
        long cost = Math.round(Double.parseDouble(option[1]) * COINS_PER_YUAN);
        // A new user's 20000 coins cover the 0.3 and 1 options but not the 5.
        if (cost > user.coins) {
            return failed("余额不足");
        }
        user.coins -= cost;
        if ("1".equals(option[0])) {
            user.newUserOptionUsed = true;
        }
        Date now = new Date();
        // Record ids are 1-based in the order the records were made.
        user.records.add(map("id", String.valueOf(user.records.size() + 1),
                "amount", option[1],
                // the new-user amount passes at once; the others wait for review
                "status", "1".equals(option[0]) ? "2" : "1",
                "date", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(now),
                "group", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(now),
                "account", "微信零钱"));
        return ok(withdrawPage(user, "提现申请成功"));
    }

    /**
     * Says nothing about the balance; withdraw checks that separately, so an option can be listed
     * as possible and still fail with "余额不足".
     */
    private boolean possible(User user, String[] option) {
        switch (option[0]) {
            case "1":
                return !user.newUserOptionUsed;
            case "5":
                return user.correctAll >= 50;
            default:
                return true;
        }
    }

    private Map<String, Object> withdrawPage(User user, String title) {
        List<Object> normal = new ArrayList<>();
        for (String[] option : OPTIONS) {
            Map<String, Object> item = map("id", option[0], "money", option[1], "describe", option[2],
                    "status", possible(user, option) ? "1" : "0", "tips", option[3]);
            if (!option[4].isEmpty()) {
                item.put("service_qq", map("key", option[4], "qq", "80001234"));
            }
            normal.add(item);
        }
        return map("withdraw_title", title,
                "withdraw_account", "微信零钱",
                "account_name", "用户" + user.id,
                "limit_coin", String.valueOf(user.coins),
                "limit_amount", yuan(user.coins),
                "tips", "每日最多提现3次<br>审核通过后到账微信零钱",
                "normal", normal);
    }

    private static List<Object> recordsNewestFirst(User user) {
        // Reversing a copy leaves the stored records oldest first.
        List<Object> list = new ArrayList<>(user.records);
        Collections.reverse(list);
        return list;
    }

    private Object[] feedback(Map<String, String> params) {
        String content = params.get("content");
        // Blank or whitespace-only content is refused and not stored.
        if (content == null || content.trim().isEmpty()) {
            return failed("请填写反馈内容");
        }
        feedback.add(params);
        return ok(null);
    }

    private Object[] report(String kind, Map<String, String> params) {
        Map<String, String> report = new LinkedHashMap<>(params);
        // Put after the copy, so a parameter that is itself named "kind" is overwritten.
        report.put("kind", kind);
        reports.add(report);
        return ok(null);
    }

    private static String yuan(long coins) {
        // Locale.US keeps the decimal point a dot. Example: 3000 coins give "0.30".
        return String.format(Locale.US, "%.2f", coins / (double) COINS_PER_YUAN);
    }

    /**
     * Covers both null and text that is not a number, since each makes Integer.parseInt throw
     * NumberFormatException.
     */
    private static int parseInt(String value) {
        try {
            return Integer.parseInt(value);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The update file: a named header and filler, as large as a small package. */
    private static byte[] updateFile(String path) {
        byte[] file = new byte[UPDATE_FILE_SIZE];
        byte[] header = ("stand-in update package " + path).getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < file.length; i++) {
            // The path text first, then the repeating filler i % 251 up to the fixed size.
            file[i] = i < header.length ? header[i] : (byte) (i % 251);
        }
        return file;
    }

    /** A 48 x 48 orange PNG. */
    private static byte[] avatar() throws IOException {
        int size = 48;
        // Each row is one filter byte plus 48 RGB triples: 48 × (1 + 144) = 6960 bytes.
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            // Filter type 0, so the row's bytes are stored as they are.
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) 255;
                raw[i++] = (byte) 120;
                raw[i++] = (byte) 40;
            }
        }
        Deflater deflater = new Deflater();
        deflater.setInput(raw);
        deflater.finish();
        ByteArrayOutputStream deflated = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        while (!deflater.finished()) {
            deflated.write(buffer, 0, deflater.deflate(buffer));
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The fixed eight-byte PNG signature.
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        // Width and height are big-endian 4-byte values; only the low byte is set, which holds
        // while size stays under 256. Then come bit depth 8, colour type 2 (RGB), and compression,
        // filter and interlace all 0.
        byte[] header = {0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0};
        chunk(png, "IHDR", header);
        chunk(png, "IDAT", deflated.toByteArray());
        chunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        // A PNG chunk is length, type, data, then a CRC over the type and data only, not the
        // length.
        png.write(intBytes(data.length));
        png.write(typeBytes);
        png.write(data);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        // The cast keeps the low 32 bits of the unsigned CRC value, which is all a chunk stores.
        png.write(intBytes((int) crc.getValue()));
    }

    private static byte[] intBytes(int value) {
        // Big-endian, as PNG needs.
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** The query and, for a form post, the body's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        // The query is read first, so a form field with the same name replaces the query value;
        // within one form the last repeat wins.
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        // startsWith lets a "; charset=..." suffix through.
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            // A pair without '=' becomes a key with an empty value.
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Keys must be Strings, and an odd number of arguments throws. LinkedHashMap keeps the JSON
     * fields in the order given.
     */
    static Map<String, Object> map(Object... keysAndValues) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    /**
     * Numbers and Booleans go out bare, Maps and Lists recursively, and anything else as a JSON
     * string of its toString.
     */
    static String json(Object value) {
        if (value == null) {
            return "null";
        }
        if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        }
        StringBuilder out = new StringBuilder();
        if (value instanceof Map) {
            out.append('{');
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                // The opening bracket is the first character, so any greater length means an
                // element is already written.
                if (out.length() > 1) {
                    out.append(',');
                }
                out.append(json(entry.getKey().toString())).append(':').append(json(entry.getValue()));
            }
            return out.append('}').toString();
        }
        if (value instanceof List) {
            out.append('[');
            for (Object item : (List<?>) value) {
                if (out.length() > 1) {
                    out.append(',');
                }
                out.append(json(item));
            }
            return out.append(']').toString();
        }
        out.append('"');
        for (char c : value.toString().toCharArray()) {
            if (c == '"' || c == '\\') {
                out.append('\\').append(c);
            } else if (c < 0x20) {
                // Only characters below 0x20 are escaped; all others are written as they are and
                // sent as UTF-8.
                out.append(String.format("\\u%04x", (int) c));
            } else {
                out.append(c);
            }
        }
        return out.append('"').toString();
    }
}
