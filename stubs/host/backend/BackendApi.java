// Stand-in backend (not the real service): the API's state (users, tokens, catalogue, collections, history, unlocks, uploads) and its endpoints.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** Every endpoint answers the envelope {code, msg, data}: 1 success, 1001 not logged in, 0 refused. */
final class BackendApi {
    static final int SUCCESS = 1;
    static final int REFUSED = 0;
    static final int NOT_LOGIN = 1001;

    static final class User {
        int id;
        String phone = "";
        String password = "";
        String openid = "";
        String nickname = "";
        String head = "";
        String code = "";
        int pid;
        int vipType;
        String vipEnd = "";
        boolean closed;
        int rewards;          // watched reward videos not yet spent on an unlock
        int rewardsWatched;   // all reward videos watched
        final LinkedHashMap<Integer, Integer> collects = new LinkedHashMap<>(); // video_id -> num, oldest first
        final LinkedHashMap<Integer, Integer> history = new LinkedHashMap<>();  // video_id -> num, oldest first
        final Map<Integer, Set<Integer>> unlocked = new HashMap<>();            // video_id -> unlocked nums
    }

    static final class Series {
        int id;
        String title;
        String cateName;
        String actors;
        String director;
        String time;
        String content;
        final Set<String> tags = new LinkedHashSet<>();
        int rank;
        int totalNum;
        int updateNum;
        int free;
        int price;
    }

    private final String base;
    private final Map<Integer, User> users = new LinkedHashMap<>();
    private final Map<String, Integer> tokens = new HashMap<>();
    private final Map<Integer, Series> series = new LinkedHashMap<>();
    private final List<Integer> banner = new ArrayList<>();
    private final JsonArray menus;
    private final JsonArray vipPackages;
    private final JsonObject vipCycle;
    private final JsonObject vipDelay;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Map<String, String> uploadTypes = new HashMap<>();
    private final Map<String, Integer> orders = new LinkedHashMap<>(); // sn -> config_id
    final List<Map<String, String>> feedback = new ArrayList<>();
    private int nextUserId = 1;

    BackendApi(String base) {
        this.base = base;
        JsonObject seed;
        try (InputStream in = BackendApi.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject o = e.getAsJsonObject();
            User u = newUser(o.get("nickname").getAsString());
            u.phone = o.get("phone").getAsString();
            u.password = o.get("password").getAsString();
        }
        for (JsonElement e : seed.getAsJsonArray("series")) {
            JsonObject o = e.getAsJsonObject();
            Series s = new Series();
            s.id = o.get("video_id").getAsInt();
            s.title = o.get("title").getAsString();
            s.cateName = o.get("cate_name").getAsString();
            s.actors = o.get("actors").getAsString();
            s.director = o.get("director").getAsString();
            s.time = o.get("time").getAsString();
            s.content = o.get("content").getAsString();
            for (JsonElement t : o.getAsJsonArray("tags")) {
                s.tags.add(t.getAsString());
            }
            s.rank = o.get("rank").getAsInt();
            s.totalNum = o.get("total_num").getAsInt();
            s.updateNum = o.get("update_num").getAsInt();
            s.free = o.get("free").getAsInt();
            s.price = o.get("price").getAsInt();
            series.put(s.id, s);
        }
        for (JsonElement e : seed.getAsJsonArray("banner")) {
            banner.add(e.getAsInt());
        }
        menus = seed.getAsJsonArray("menus");
        vipPackages = seed.getAsJsonArray("vip_packages");
        vipCycle = seed.getAsJsonObject("vip_cycle");
        vipDelay = seed.getAsJsonObject("vip_delay");
    }

    private User newUser(String nickname) {
        User u = new User();
        u.id = nextUserId++;
        u.nickname = nickname;
        u.code = "HH" + (100000 + u.id);
        u.head = base + "static/pic/head_" + u.id + ".png";
        users.put(u.id, u);
        return u;
    }

    // ---- test hook ----

    synchronized boolean setVip(String phone, boolean vip) {
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                u.vipType = vip ? 1 : 0;
                u.vipEnd = vip ? LocalDate.now().plusDays(365).toString() : "";
                return true;
            }
        }
        return false;
    }

    // ---- files the server itself serves ----

    synchronized byte[] upload(String name) {
        return uploads.get(name);
    }

    synchronized String uploadType(String name) {
        return uploadTypes.get(name);
    }

    synchronized boolean hasOrder(String sn) {
        return orders.containsKey(sn);
    }

    // ---- dispatch ----

    /** route is "controller/action" in lower case; file is the multipart upload or null. */
    synchronized Map<String, Object> handle(String route, Map<String, String> p, BackendServer.Part file) {
        String token = p.getOrDefault("token", "");
        User user = null;
        if (!token.isEmpty()) {
            Integer id = tokens.get(token);
            user = id == null ? null : users.get(id);
            if (user != null && user.closed) {
                user = null;
            }
        }
        // Calls that need no login treat a missing or unknown token as a guest; the others answer 1001.
        switch (route) {
            case "common/configs":
                return ok(configs());
            case "common/uploadfile":
                return uploadFile(file);
            case "logreg/csjsign":
                return csjSign(user);
            case "logreg/login":
                return login(p);
            case "logreg/otherlogin":
                return otherLogin(p);
            case "video/lists":
                return videoLists(p, user);
            case "video/slidelists":
                return slideLists(p, user);
            case "video/details":
                return details(p, user);
            case "video/index":
                return index(user);
            case "video/rechargeconfigvip":
                return vipConfig(user);
            default:
                break;
        }
        if (user == null) {
            return envelope(NOT_LOGIN, "请先登录", null);
        }
        switch (route) {
            case "user/info":
                return ok(userJson(user));
            case "user/modify":
                return modify(p, user);
            case "user/bindpid":
                return bindPid(p, user);
            case "user/suggestion":
                return suggestion(p, user);
            case "user/accountdelete":
                return accountDelete(user);
            case "video/collect":
                return collect(p, user);
            case "video/play":
                return play(p, user);
            case "video/collectlists":
                return followList(p, user, user.collects);
            case "video/historylists":
                return followList(p, user, user.history);
            case "video/unlock":
                return unlock(p, user);
            case "video/rechargeorderhw":
                return order(p);
            case "usertask/watchvideohbi":
                return watchReward(user);
            default:
                return envelope(REFUSED, "接口不存在", null);
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static Map<String, Object> ok(Object data) {
        return envelope(SUCCESS, "success", data);
    }

    private static Map<String, Object> refused(String msg) {
        return envelope(REFUSED, msg, null);
    }

    private static int intParam(Map<String, String> p, String key, int def) {
        try {
            return Integer.parseInt(p.getOrDefault(key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private String pic(String key) {
        return base + "static/pic/" + key + ".png";
    }

    private String videoUrl(int videoId, int num) {
        return base + "static/video/" + videoId + "_" + num + ".mp4";
    }

    private String page(String name) {
        return base + "page/" + name + ".html";
    }

    // ---- config ----

    private Map<String, Object> configs() {
        Map<String, Object> ids = new LinkedHashMap<>();
        ids.put("appid", "5454573");
        ids.put("banner_home_top", "banner_home_top");
        ids.put("feed", "feed");
        ids.put("splash", "splash");
        ids.put("video", "video");
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("csj_config", ids);
        ad.put("gdt_config", ids);
        ad.put("gm_config", ids);
        Map<String, Object> extra = new LinkedHashMap<>();
        extra.put("1", "");
        extra.put("2", "");
        extra.put("3", "");
        extra.put("4", "");
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("isOpenAd", 1);       // ads on
        c.put("isOpenVideo", 1);    // videos open to everyone; phone login stays behind the About unlock
        c.put("aboutus_link", page("aboutus"));
        c.put("ad", ad);
        c.put("android_down_url", page("download"));
        c.put("app_brief", "华禾日播剧");
        c.put("app_email", "service@example.com");
        c.put("app_inivit_bg", pic("invite_bg"));
        c.put("app_logo", pic("logo"));
        c.put("app_mp_ercode", pic("mp_ercode"));
        c.put("app_name", "华禾剧场");
        c.put("app_tel", "400-000-0000");
        c.put("coupon_link", page("coupon"));
        c.put("extra", extra);
        c.put("isVipAD", 0);        // no ads for VIP users
        c.put("module_switch", new ArrayList<>());
        c.put("privacy_agreement_url", page("privacy_agreement"));
        c.put("new_privacy_agreement_url", page("new_privacy_agreement"));
        c.put("problem_link", page("problem"));
        c.put("quanyi_link", page("quanyi"));
        c.put("share_link", page("share") + "?app=hhjc");
        c.put("user_agreement_url", page("user_agreement"));
        c.put("new_user_agreement_url", page("new_user_agreement"));
        c.put("cancellation_agreement_url", page("cancellation_agreement"));
        c.put("vip_user_argreement", page("vip_user_agreement"));
        c.put("activity_url", page("activity"));
        return c;
    }

    // ---- login and users ----

    private Map<String, Object> userJson(User u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("open_id", u.openid);
        m.put("alipay_userid", "");
        m.put("code", u.code);
        m.put("diamond", 0);
        m.put("diamond_money", 0);
        m.put("ercode", pic("ercode_" + u.id));
        m.put("head", u.head);
        m.put("id", u.id);
        m.put("is_signin_noticle", 0);
        m.put("nickname", u.nickname);
        m.put("pid", u.pid);
        m.put("ratio_title", "");
        m.put("tili", 0);
        m.put("user_id", u.id);
        m.put("vip_end", u.vipEnd);
        m.put("vip_type", u.vipType);
        return m;
    }

    private Map<String, Object> loginData(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.id);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("token", token);
        m.put("user", userJson(u));
        return envelope(SUCCESS, "登录成功", m);
    }

    private Map<String, Object> login(Map<String, String> p) {
        String phone = p.getOrDefault("phone", "").trim();
        String password = p.getOrDefault("password", "");
        if (phone.isEmpty() || password.isEmpty()) {
            return refused("请输入手机号和密码");
        }
        for (User u : users.values()) {
            if (u.phone.equals(phone)) {
                if (u.closed) {
                    return refused("账号已注销");
                }
                if (!u.password.equals(password)) {
                    return refused("密码错误");
                }
                return loginData(u);
            }
        }
        return refused("账号不存在");
    }

    private Map<String, Object> otherLogin(Map<String, String> p) {
        String openid = p.getOrDefault("openid", "").trim();
        if (openid.isEmpty()) {
            return refused("授权失败");
        }
        for (User u : users.values()) {
            if (u.openid.equals(openid) && !u.closed) {
                return loginData(u);
            }
        }
        User u = newUser("微信用户" + nextUserId);
        u.openid = openid;
        return loginData(u);
    }

    private Map<String, Object> csjSign(User user) {
        String raw = (user == null ? "0" : String.valueOf(user.id)) + "&" + System.currentTimeMillis();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("signString", Base64.getEncoder().encodeToString(raw.getBytes(StandardCharsets.UTF_8)));
        return ok(m);
    }

    private Map<String, Object> modify(Map<String, String> p, User u) {
        String nickname = p.getOrDefault("nickname", "").trim();
        if (nickname.isEmpty()) {
            return refused("昵称不能为空");
        }
        u.nickname = nickname;
        String head = p.getOrDefault("head", "");
        if (!head.isEmpty()) {
            u.head = head;
        }
        return envelope(SUCCESS, "修改成功", null);
    }

    private Map<String, Object> bindPid(Map<String, String> p, User u) {
        String code = p.getOrDefault("code", "").trim();
        if (code.isEmpty()) {
            return refused("请输入邀请码");
        }
        if (u.pid != 0) {
            return refused("已绑定过邀请人");
        }
        for (User inviter : users.values()) {
            if (inviter.code.equalsIgnoreCase(code) && !inviter.closed) {
                if (inviter.id == u.id) {
                    return refused("不能绑定自己的邀请码");
                }
                u.pid = inviter.id;
                return envelope(SUCCESS, "绑定成功", null);
            }
        }
        return refused("邀请码不存在");
    }

    private Map<String, Object> suggestion(Map<String, String> p, User u) {
        String content = p.getOrDefault("content", "").trim();
        if (content.isEmpty()) {
            return refused("反馈内容不能为空");
        }
        Map<String, String> f = new LinkedHashMap<>();
        f.put("user_id", String.valueOf(u.id));
        f.put("title", p.getOrDefault("title", ""));
        f.put("pics", p.getOrDefault("pics", ""));
        f.put("content", content);
        feedback.add(f);
        return envelope(SUCCESS, "提交成功，感谢您的反馈", null);
    }

    private Map<String, Object> accountDelete(User u) {
        u.closed = true;
        tokens.values().removeIf(id -> id == u.id);
        return envelope(SUCCESS, "账号已注销", null);
    }

    private Map<String, Object> uploadFile(BackendServer.Part file) {
        if (file == null || file.data.length == 0) {
            return refused("请选择文件");
        }
        String ext = ".jpg";
        int dot = file.filename.lastIndexOf('.');
        if (dot >= 0 && file.filename.length() - dot <= 6) {
            ext = file.filename.substring(dot).toLowerCase();
        }
        String name = UUID.randomUUID().toString().replace("-", "") + ext;
        uploads.put(name, file.data);
        uploadTypes.put(name, file.contentType.isEmpty() ? "application/octet-stream" : file.contentType);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("url", base + "uploads/" + name);
        return envelope(SUCCESS, "上传成功", m);
    }

    // ---- catalogue ----

    private Map<String, Object> videoJson(Series s, User u, int num) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("video_id", s.id);
        m.put("cate_name", s.cateName);
        m.put("content", s.content);
        m.put("is_hot", s.tags.contains("hot") ? 1 : 0);
        m.put("is_new", s.tags.contains("new") ? 1 : 0);
        m.put("pic", pic("video_" + s.id));
        m.put("rank", s.rank);
        m.put("time", s.time);
        m.put("title", s.title);
        m.put("update_num", s.updateNum);
        m.put("is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0);
        m.put("video_url", videoUrl(s.id, 1));
        m.put("num", num);
        m.put("tag", "");
        m.put("updateTime", 0);
        return m;
    }

    private Map<String, Object> pageOf(List<Map<String, Object>> all, Map<String, String> p) {
        int page = Math.max(1, intParam(p, "page", 1));
        int limit = intParam(p, "limit", 10);
        if (limit <= 0) {
            limit = 10;
        }
        int from = Math.min(all.size(), (page - 1) * limit);
        int to = Math.min(all.size(), from + limit);
        Map<String, Object> pg = new LinkedHashMap<>();
        pg.put("limit", limit);
        pg.put("page", page);
        pg.put("total", all.size());
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("list", new ArrayList<>(all.subList(from, to)));
        data.put("page", pg);
        return ok(data);
    }

    private Map<String, Object> videoLists(Map<String, String> p, User u) {
        String tag = p.getOrDefault("tag", "");
        List<Series> list = new ArrayList<>();
        for (Series s : series.values()) {
            if (tag.isEmpty() || s.tags.contains(tag)) {
                list.add(s);
            }
        }
        if (tag.equals("rank")) {
            list.sort((a, b) -> Integer.compare(a.rank, b.rank));
        } else if (tag.equals("new")) {
            list.sort((a, b) -> b.time.compareTo(a.time));
        }
        List<Map<String, Object>> all = new ArrayList<>();
        for (Series s : list) {
            all.add(videoJson(s, u, 1));
        }
        return pageOf(all, p);
    }

    private Map<String, Object> slideLists(Map<String, String> p, User u) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (Series s : series.values()) {
            all.add(videoJson(s, u, 1));
        }
        return pageOf(all, p);
    }

    private Map<String, Object> followList(Map<String, String> p, User u, LinkedHashMap<Integer, Integer> source) {
        List<Map<String, Object>> all = new ArrayList<>();
        List<Integer> ids = new ArrayList<>(source.keySet());
        for (int i = ids.size() - 1; i >= 0; i--) { // newest first
            Series s = series.get(ids.get(i));
            if (s != null) {
                all.add(videoJson(s, u, source.get(ids.get(i))));
            }
        }
        return pageOf(all, p);
    }

    private boolean isUnlocked(Series s, User u, int num) {
        if (num <= s.free) {
            return true;
        }
        if (u == null) {
            return false;
        }
        return u.vipType != 0 || u.unlocked.getOrDefault(s.id, Set.of()).contains(num);
    }

    private Map<String, Object> details(Map<String, String> p, User u) {
        Series s = series.get(intParam(p, "video_id", -1));
        if (s == null) {
            return refused("视频不存在");
        }
        List<Map<String, Object>> episodes = new ArrayList<>();
        for (int num = 1; num <= s.updateNum; num++) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("num", num);
            e.put("buy_status", isUnlocked(s, u, num) ? 1 : 2);
            e.put("is_looking", num <= s.free ? 1 : 0);
            e.put("price", num <= s.free ? 0 : s.price);
            e.put("title", s.title + " 第" + num + "集");
            e.put("video_url", videoUrl(s.id, num));
            e.put("video_id", s.id);
            episodes.add(e);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("video_id", s.id);
        d.put("actors", s.actors);
        d.put("cate_name", s.cateName);
        d.put("content", s.content);
        d.put("director", s.director);
        d.put("is_collect", u != null && u.collects.containsKey(s.id) ? 1 : 0);
        d.put("now_num", u != null && u.history.containsKey(s.id) ? u.history.get(s.id) : 1);
        d.put("pic", pic("video_" + s.id));
        d.put("pic2", pic("video2_" + s.id));
        d.put("time", s.time);
        d.put("title", s.title);
        d.put("total_num", s.totalNum);
        d.put("update_num", s.updateNum);
        d.put("video_list", episodes);
        return ok(d);
    }

    private Map<String, Object> index(User u) {
        List<Map<String, Object>> banners = new ArrayList<>();
        for (int id : banner) {
            Series s = series.get(id);
            if (s == null) {
                continue;
            }
            Map<String, Object> jump = new LinkedHashMap<>();
            jump.put("video_id", String.valueOf(s.id));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("content", s.content);
            b.put("jump_param", jump);
            b.put("jump_type", "video");
            b.put("pic", pic("banner_" + s.id));
            b.put("title", s.title);
            banners.add(b);
        }
        List<Map<String, Object>> menuList = new ArrayList<>();
        for (JsonElement e : menus) {
            JsonObject o = e.getAsJsonObject();
            Map<String, Object> jump = new LinkedHashMap<>();
            jump.put("tag", o.get("tag").getAsString());
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("jump_param", jump);
            m.put("jump_type", "tag");
            m.put("pic", pic("menu_" + o.get("tag").getAsString()));
            m.put("title", o.get("title").getAsString());
            menuList.add(m);
        }
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("banner", banners);
        d.put("hbi", u == null ? 0 : u.rewards);
        d.put("menu", menuList);
        return ok(d);
    }

    // ---- collections, history, unlocks ----

    private Map<String, Object> collect(Map<String, String> p, User u) {
        Series s = series.get(intParam(p, "video_id", -1));
        if (s == null) {
            return refused("视频不存在");
        }
        if (u.collects.remove(s.id) != null) {
            return envelope(SUCCESS, "已取消收藏", null);
        }
        u.collects.put(s.id, Math.max(1, intParam(p, "num", 1)));
        return envelope(SUCCESS, "收藏成功", null);
    }

    private Map<String, Object> play(Map<String, String> p, User u) {
        Series s = series.get(intParam(p, "video_id", -1));
        if (s == null) {
            return refused("视频不存在");
        }
        int num = Math.max(1, intParam(p, "num", 1));
        u.history.remove(s.id);
        u.history.put(s.id, num);
        if (u.collects.containsKey(s.id)) {
            u.collects.put(s.id, num);
        }
        return envelope(SUCCESS, "success", null);
    }

    private Map<String, Object> watchReward(User u) {
        u.rewards++;
        u.rewardsWatched++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("again_number", u.rewardsWatched);
        m.put("number", u.rewards);
        return ok(m);
    }

    private Map<String, Object> unlock(Map<String, String> p, User u) {
        Series s = series.get(intParam(p, "video_id", -1));
        if (s == null) {
            return refused("视频不存在");
        }
        int num = intParam(p, "num", -1);
        if (num < 1 || num > s.updateNum) {
            return refused("剧集不存在");
        }
        if (isUnlocked(s, u, num)) {
            return envelope(SUCCESS, "已解锁", null);
        }
        if (u.rewards <= 0) {
            return refused("请先观看激励视频");
        }
        u.rewards--;
        u.unlocked.computeIfAbsent(s.id, k -> new LinkedHashSet<>()).add(num);
        return envelope(SUCCESS, "解锁成功", null);
    }

    // ---- VIP (payment never succeeds) ----

    private Map<String, Object> vipConfig(User u) {
        Map<String, Object> payType = new LinkedHashMap<>();
        payType.put("cycle", 0);
        payType.put("wechat_status", 1);
        Map<String, Object> vipUser = new LinkedHashMap<>();
        vipUser.put("hbi", u == null ? 0 : u.rewards);
        vipUser.put("vip_type", u == null ? 0 : u.vipType);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("pay_type", payType);
        d.put("recharge_config", vipPackages);
        d.put("user", vipUser);
        d.put("vip_cycle_config", vipCycle);
        d.put("vip_delay_config", vipDelay);
        return ok(d);
    }

    private boolean knownConfig(int configId) {
        for (JsonElement e : vipPackages) {
            if (e.getAsJsonObject().get("config_id").getAsInt() == configId) {
                return true;
            }
        }
        return vipCycle.get("config_id").getAsInt() == configId || vipDelay.get("config_id").getAsInt() == configId;
    }

    private Map<String, Object> order(Map<String, String> p) {
        int configId = intParam(p, "config_id", -1);
        if (!knownConfig(configId)) {
            return refused("套餐不存在");
        }
        String sn = "SN" + System.currentTimeMillis() + (orders.size() + 1);
        orders.put(sn, configId);
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("is_pay", 0);
        d.put("pay_mode", "h5");
        d.put("pay_url", base + "pay/" + sn);
        d.put("sn", sn);
        return ok(d);
    }
}
