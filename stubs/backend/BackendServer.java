// Stand-in for the app's backend server (the real one is not available): serves the endpoints the app calls from in-memory state seeded by seed.json.
package backend;

import backend.BackendHttp.ApiError;
import backend.BackendHttp.Handler;
import backend.BackendHttp.Part;
import backend.BackendHttp.Req;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local stand-in for the app's backend. All state lives in the instance; every {@link #start(int)} reloads seed.json.
 * Endpoints are registered in {@link #registerRoutes()} as path -> {@code (Req r) -> data} (throw {@link ApiError} to refuse).
 */
public final class BackendServer {
    static final String REFUSED = "-10000", LOGIN_INVALID = "-10001", NO_DATA = "-10005", NOT_FOUND = "-10404";
    static final long CODE_TTL_MS = 5 * 60_000L, AUTHOR_TTL_MS = 10 * 60_000L;
    private static final String[] CHECK_STATUS_STR = {"未提交认证", "审核中，请耐心等待", "审核未通过", "审核通过"};
    private static final String[] SHOP_TYPE_STR = {"", "便利店", "超市"};

    // ---------------------------------------------------------------- model (field names = JSON names)

    /** As UserInfoBean reads them: nickName the user's own name, name the shop's name, legalPerson the shop's owner. */
    static final class User {
        String accountId = "", mobile = "", nickName = "", name = "";
        int userType, checkStatus;
        String shopId = "";
        int shopType;
        String legalPerson = "", businessAddress = "";
        int provinceId;
        String province = "";
        int cityId;
        String city = "";
        int districtId;
        String district = "", schoolId = "", schoolName = "", businessLicence = "", idCard = "";
        String approveReason;
        String password;
    }

    static final class Area {
        int id;
        String name;
        List<Area> children;

        List<Area> kids() {
            return children == null ? List.of() : children;
        }
    }

    static final class School {
        String id;
        String name;
        int districtId;
    }

    static final class Seed {
        List<Area> districts;
        List<School> schools;
        List<User> users;
        JsonObject update;
        Map<String, String> images;
    }

    private static final class Stamp {
        final String value;
        final long time = System.currentTimeMillis();

        Stamp(String value) {
            this.value = value;
        }

        boolean olderThan(long ms) {
            return System.currentTimeMillis() - time > ms;
        }
    }

    /** An endpoint that needs a valid {@code token}. */
    @FunctionalInterface
    interface UserHandler {
        Object handle(Req r, User u);
    }

    // ---------------------------------------------------------------- instance state

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Map<String, User> users = new LinkedHashMap<>();     // accountId -> user
    private final Map<String, Stamp> codes = new HashMap<>();          // phone -> unused SMS code
    private final Map<String, String> lastCodes = new HashMap<>();     // phone -> last issued code
    private final Map<String, Stamp> authors = new HashMap<>();        // phone -> password-reset author
    private final Map<String, String> tokens = new HashMap<>();        // token -> accountId
    private final Map<String, byte[]> images = new HashMap<>();        // name -> bytes
    private final List<Area> provinces = new ArrayList<>();
    private final Map<Integer, Area> areaIndex = new HashMap<>();
    private final List<School> schools = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private JsonObject update = new JsonObject();
    private ShopData shop;
    private int imageCounter;
    private HttpServer server;
    private ExecutorService executor;
    private int port;
    private volatile boolean down;

    private BackendServer() {}

    // ---------------------------------------------------------------- public API

    /** Loads seed.json into fresh state and serves on 127.0.0.1:port (0 = any free port, see {@link #port()}). */
    public static BackendServer start(int port) {
        BackendServer b = new BackendServer();
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot bind 127.0.0.1:" + port, e);
        }
        b.port = b.server.getAddress().getPort();
        try {
            b.loadSeed();
        } catch (RuntimeException e) {
            b.server.stop(0);
            throw e;
        }
        b.registerRoutes();
        b.executor = Executors.newFixedThreadPool(4, run -> {
            Thread t = new Thread(run, "backend-stub-" + b.port);
            t.setDaemon(true);
            return t;
        });
        b.server.setExecutor(b.executor);
        b.server.createContext("/", b::dispatch);
        b.server.start();
        return b;
    }

    /** Stops immediately. */
    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** While down, every request ends without an answer, as when the network fails. */
    public void setDown(boolean down) {
        this.down = down;
    }

    /** The port actually bound. */
    public int port() {
        return port;
    }

    /** Last SMS code issued for the phone (stands for reading the console), or null. */
    public synchronized String latestCode(String phone) {
        return lastCodes.get(phone);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 18080;
        BackendServer b = start(port);
        System.out.println("backend listening on http://127.0.0.1:" + b.port());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- seed

    private void loadSeed() {
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) {
                text = new String(BackendHttp.readAll(in), StandardCharsets.UTF_8);
            } else {
                Path p = Paths.get("stubs", "backend", "seed.json");
                text = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read seed.json (classpath /backend/seed.json or stubs/backend/seed.json)", e);
        }
        text = text.replace("{base}", "http://127.0.0.1:" + port);
        Seed s = BackendHttp.GSON.fromJson(text, Seed.class);
        if (s.districts != null) provinces.addAll(s.districts);
        indexAreas(provinces);
        if (s.schools != null) schools.addAll(s.schools);
        if (s.users != null) {
            for (User u : s.users) {
                users.put(u.accountId, u);
            }
        }
        if (s.update != null) update = s.update;
        if (s.images != null) s.images.forEach((k, v) -> images.put(k, Base64.getDecoder().decode(v)));
    }

    private void indexAreas(List<Area> list) {
        for (Area a : list) {
            areaIndex.put(a.id, a);
            indexAreas(a.kids());
        }
    }

    // ---------------------------------------------------------------- dispatch

    private void dispatch(HttpExchange ex) throws IOException {
        if (down) {
            ex.close();
            return;
        }
        try {
            Req r = BackendHttp.parse(ex);
            if (r.path.startsWith("/images/")) {
                String name = r.path.substring("/images/".length()), suffix = null;
                if (name.contains("@")) {
                    suffix = name.substring(name.indexOf('@') + 1);
                    name = name.substring(0, name.indexOf('@'));
                }
                byte[] img;
                synchronized (this) {
                    img = images.get(name);
                    if (img == null && (img = shop.art(name)) != null) images.put(name, img);
                }
                if (img != null && "info".equals(suffix)) {
                    BackendHttp.sendJson(ex, Images.info(img));   // the image host answers the size itself, with no envelope
                    return;
                }
                if (img != null && suffix != null) img = Images.slice(img, suffix);
                if (img == null) BackendHttp.send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else BackendHttp.send(ex, 200, Images.contentType(name), img);
                return;
            }
            if (r.path.equals("/h5/article.html")) {   // an article as a web page (the home strategies' url)
                for (ShopData.Article a : shop.seed.articles) {
                    if (a.id.equals(r.str("id"))) {
                        BackendHttp.send(ex, 200, "text/html; charset=utf-8", a.html.getBytes(StandardCharsets.UTF_8));
                        return;
                    }
                }
            }
            Handler h = routes.get(r.path);
            Object body;
            if (h == null) {
                body = BackendHttp.fail(NOT_FOUND, "接口不存在: " + r.path);
            } else {
                try {
                    Object data;
                    synchronized (this) {
                        data = h.handle(r);
                    }
                    body = BackendHttp.ok(data);
                } catch (ApiError e) {
                    body = BackendHttp.fail(e.flag, e.getMessage());
                } catch (RuntimeException e) {
                    e.printStackTrace();
                    body = BackendHttp.fail(REFUSED, "服务器内部错误: " + e);
                }
            }
            BackendHttp.sendJson(ex, body);
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            ex.close();
        }
    }

    void route(String path, Handler h) {
        routes.put(path, h);
    }

    void authed(String path, UserHandler h) {
        routes.put(path, r -> h.handle(r, requireUser(r)));
    }

    /** The user-base calls: login_token and uid, which must be the token's account. */
    void userBase(String path, UserHandler h) {
        routes.put(path, r -> {
            User u = requireUser(r);
            if (!u.accountId.equals(r.str("uid"))) throw refused("用户信息不匹配");
            return h.handle(r, u);
        });
    }

    private User requireUser(Req r) {
        String token = r.has("login_token") ? r.str("login_token") : r.str("token");
        if (token.isEmpty() && r.header("token") != null) token = r.header("token").trim();
        String id = token.isEmpty() ? null : tokens.get(token);
        User u = id == null ? null : users.get(id);
        if (u == null) throw new ApiError(LOGIN_INVALID, "登录信息失效，请重新登录");
        return u;
    }

    static ApiError refused(String msg) {
        return new ApiError(REFUSED, msg);
    }

    // ---------------------------------------------------------------- endpoints

    private void registerRoutes() {
        // ---- PHP side
        route("/pub/captcha/sendsms", r -> issueCode(r.str("account")));
        route("/pub/account/signByMp", r -> {
            String phone = r.str("account");
            checkCode(phone, r.str("captcha"));
            User u = byMobile(phone);
            if (u == null) throw refused("该手机号尚未注册");
            return loginData(u);
        });
        route("/pub/account/verifymobile", r -> {
            String phone = r.str("account");
            checkCode(phone, r.str("captcha"));
            if (byMobile(phone) == null) throw refused("该手机号尚未注册");
            String author = UUID.randomUUID().toString().replace("-", "");
            authors.put(phone, new Stamp(author));
            return author;
        });
        route("/pub/account/modifypwd", r -> {
            String phone = r.str("account");
            Stamp a = authors.get(phone);
            User u = byMobile(phone);
            if (a == null || a.olderThan(AUTHOR_TTL_MS) || !a.value.equals(r.str("author")) || u == null)
                throw refused("验证信息已失效");
            String pwd = r.str("pwd");
            if (pwd.isEmpty() || !pwd.equals(r.str("repwd"))) throw refused("两次输入的密码不一致");
            u.password = pwd;
            authors.remove(phone);
            return "修改成功";
        });
        route("/pub/account/loginout", r -> {
            tokens.remove(r.str("token"));
            return "退出成功";
        });

        // ---- Java side
        route("/v1/pub/sms/verify", r -> issueCode(r.str("mobile")));
        route("/v1/user/app/shop/apply", this::apply);
        authed("/v1/user/app/person/update", (r, u) -> {
            if (r.has("nickName")) u.nickName = r.str("nickName");
            if (r.has("name")) u.name = r.str("name");
            if (r.has("provinceId")) u.provinceId = r.num("provinceId");
            if (r.has("province")) u.province = r.str("province");
            if (r.has("cityId")) u.cityId = r.num("cityId");
            if (r.has("city")) u.city = r.str("city");
            if (r.has("districtId")) u.districtId = r.num("districtId");
            if (r.has("district")) u.district = r.str("district");
            if (r.has("schoolId")) u.schoolId = r.str("schoolId");
            if (r.has("schoolName")) u.schoolName = r.str("schoolName");
            return "修改成功";
        });
        authed("/v1/user/app/person/identity/status", (r, u) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("businessLicence", u.businessLicence);
            m.put("idCard", u.idCard);
            m.put("checkStatus", u.checkStatus);
            m.put("checkStatusStr", checkStatusStr(u.checkStatus));
            m.put("approveReason", u.checkStatus == 2 ? u.approveReason : null);
            return m;
        });
        authed("/v1/user/app/person/identity", (r, u) -> {
            if (u.checkStatus == 1 || u.checkStatus == 3) throw refused("当前状态不能提交认证");
            String licence = r.str("businessLicence"), idCard = r.str("idCard");
            if (licence.isEmpty() || idCard.isEmpty()) throw refused("请上传认证照片");
            u.businessLicence = licence;
            u.idCard = idCard;
            u.checkStatus = 1;
            u.approveReason = null;
            return "提交成功";
        });
        route("/v1/yjj/order/app/query/private/district", r -> {
            int id = r.num("id");
            Area parent = id == 0 ? null : areaIndex.get(id);
            List<Area> kids = id == 0 ? provinces : parent == null ? List.of() : parent.kids();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Area a : kids) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", a.id);
                m.put("name", a.name);
                m.put("childNum", a.kids().size());
                out.add(m);
            }
            return out;
        });
        route("/v1/private/common/data/userschool/district", r -> {
            Set<Integer> ids = new HashSet<>();
            for (String s : r.str("districtIds").split(",")) {
                try {
                    ids.add(Integer.parseInt(s.trim()));
                } catch (NumberFormatException ignored) {
                    // skip junk ids
                }
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (School s : schools) {
                if (!ids.contains(s.districtId)) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", s.id);
                m.put("name", s.name);
                out.add(m);
            }
            return out;
        });
        route("/pub/dictionary/district", r -> {
            Set<Integer> withSchools = null;
            if (r.num("type") == 1) {
                withSchools = new HashSet<>();
                for (School s : schools) withSchools.add(s.districtId);
            }
            return dictionary(provinces, 1, withSchools);
        });
        route("/v1/pub/upload/image", r -> {
            Part file = r.files.isEmpty() ? null : r.files.get(0);
            if (file == null) throw refused("请选择要上传的图片");
            String name = (++imageCounter) + ".jpg";
            images.put(name, file.bytes);
            String host = r.header("Host");
            if (host == null || host.trim().isEmpty()) host = "127.0.0.1:" + port;
            return "http://" + host.trim() + "/images/" + name;
        });
        route("/v1/pub/app/update", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("android", update.deepCopy());
            return m;
        });

        shop = new ShopData("http://127.0.0.1:" + port);
        new ShopRoutes(this, shop).register();
        new OrderRoutes(this, shop).register();
    }

    /** /v1/user/app/shop/apply: registration (student or shop owner). */
    private Object apply(Req r) {
        String mobile = r.str("mobile");
        if (!isPhone(mobile)) throw refused("请正确输入11位手机号码");
        checkCode(mobile, r.str("checkCode"));
        if (byMobile(mobile) != null) throw refused("该手机号已注册");
        if (r.num("provinceId") <= 0) throw refused("请选择城市");
        int userType = r.num("userType");
        String name = r.str("name");
        if (userType == 1 && (name.isEmpty() || r.str("schoolId").isEmpty())) throw refused("请完善姓名和学校");
        User u = new User();
        u.accountId = nextId(users.keySet(), 1001);
        u.mobile = mobile;
        u.name = name;
        u.nickName = name.isEmpty() ? "用户" + mobile.substring(mobile.length() - 4) : name;
        u.userType = userType == 0 ? 2 : userType;
        u.checkStatus = 0;
        u.shopType = r.num("type");
        List<String> shopIds = new ArrayList<>();
        for (User x : users.values()) shopIds.add(x.shopId);
        u.shopId = u.userType == 1 ? "" : nextId(shopIds, 2001);
        u.legalPerson = r.str("businessEntity");
        u.businessAddress = r.str("businessAddress");
        u.businessLicence = r.str("businessLicence");
        u.provinceId = r.num("provinceId");
        u.province = r.str("province");
        u.cityId = r.num("cityId");
        u.city = r.str("city");
        u.districtId = r.num("districtId");
        u.district = r.str("district");
        u.schoolId = r.str("schoolId");
        u.schoolName = r.str("schoolName");
        if (u.schoolName.isEmpty()) {
            for (School s : schools) if (s.id.equals(u.schoolId)) u.schoolName = s.name;
        }
        users.put(u.accountId, u);
        return loginData(u);
    }

    // ---------------------------------------------------------------- helpers

    private static boolean isPhone(String s) {
        return s != null && s.matches("\\d{11}");
    }

    private String issueCode(String phone) {
        if (!isPhone(phone)) throw refused("请正确输入11位手机号码");
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone, new Stamp(code));
        lastCodes.put(phone, code);
        System.out.println("[sms] " + phone + " code " + code);
        System.out.flush();
        return "发送成功";
    }

    /** Verifies and uses up the SMS code for the phone. */
    private void checkCode(String phone, String code) {
        Stamp s = codes.get(phone);
        if (s == null || code.isEmpty() || !s.value.equals(code)) throw refused("验证码错误");
        codes.remove(phone);
        if (s.olderThan(CODE_TTL_MS)) throw refused("验证码已过期");
    }

    private User byMobile(String phone) {
        for (User u : users.values()) if (u.mobile.equals(phone)) return u;
        return null;
    }

    private Map<String, Object> loginData(User u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, u.accountId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("accountId", u.accountId);
        m.put("token", token);
        m.put("mobile", u.mobile);
        return m;
    }

    private static String nextId(Iterable<String> ids, long first) {
        long max = first - 1;
        for (String id : ids) {
            try {
                max = Math.max(max, Long.parseLong(id));
            } catch (NumberFormatException ignored) {
                // non-numeric ids don't count
            }
        }
        return String.valueOf(max + 1);
    }

    static String checkStatusStr(int status) {
        return status >= 0 && status < CHECK_STATUS_STR.length ? CHECK_STATUS_STR[status] : "";
    }

    /** User as returned by homepage: every field except password, plus checkStatusStr; the shop type by its name. */
    static JsonObject userJson(User u) {
        JsonObject o = BackendHttp.GSON.toJsonTree(u).getAsJsonObject();
        o.remove("password");
        o.addProperty("checkStatusStr", checkStatusStr(u.checkStatus));
        o.addProperty("shopType", u.shopType >= 0 && u.shopType < SHOP_TYPE_STR.length ? SHOP_TYPE_STR[u.shopType] : "");
        return o;
    }

    /**
     * Province/city/district tree for /pub/dictionary/district (levels 1-3, districts get an empty childList).
     * With withSchools != null only districts having a school are kept, and emptied cities/provinces are dropped.
     */
    private static List<Map<String, Object>> dictionary(List<Area> areas, int level, Set<Integer> withSchools) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Area a : areas) {
            List<Map<String, Object>> kids;
            if (level >= 3) {
                if (withSchools != null && !withSchools.contains(a.id)) continue;
                kids = new ArrayList<>();
            } else {
                kids = dictionary(a.kids(), level + 1, withSchools);
                if (withSchools != null && kids.isEmpty()) continue;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(a.id));
            m.put("name", a.name);
            m.put("childList", kids);
            out.add(m);
        }
        return out;
    }
}
