// Stand-in for the app's backend server (the real one is not available): home, catalogue, collects, mine, messages, articles and ads.
package backend;

import backend.BackendHttp.ApiError;
import backend.BackendHttp.Req;
import backend.BackendServer.User;
import backend.ShopData.AdBanner;
import backend.ShopData.Article;
import backend.ShopData.Brand;
import backend.ShopData.Goods;
import backend.ShopData.Message;
import backend.ShopData.Seller;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Shop endpoints of {@link BackendServer}; every one but the ads needs a valid token.
 * Paths as the app's ArticleService has them: article detail {@code /post/publish/detail?postId},
 * brand story {@code /post/publish/brandStory?brandCode}, like/unlike {@code /post/publish/up?postId&upType}; ad banners
 * {@code /v1/pub/ad/banner} and clicks {@code /v1/pub/ad/click} (BaseUrlAddress.getAdBanner/getAdBannerClick), tracking {@code /ad/count}.
 */
final class ShopRoutes {
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private final BackendServer server;
    private final ShopData shop;

    ShopRoutes(BackendServer server, ShopData shop) {
        this.server = server;
        this.shop = shop;
    }

    void register() {
        // ---- home
        server.authed("/pub/home/banner", (r, u) -> ShopData.nonEmpty(banners(shop.seed.banners)));
        server.authed("/pub/home/ball", (r, u) -> ShopData.nonEmpty(shop.seed.balls));
        server.authed("/pub/home/strategy", (r, u) -> ShopData.nonEmpty(shop.seed.strategies));
        server.authed("/v1/private/query/goods/category", (r, u) -> ShopData.nonEmpty(shop.seed.homeCategories));

        // ---- catalogue
        server.authed("/v1/category/app/list", (r, u) -> ShopData.nonEmpty(shop.seed.categories));
        server.authed("/v1/brand/app/classification", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Brand b : shop.brands.values()) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("brandId", b.brandId);
                m.put("brandName", b.brandName);
                m.put("brandCode", String.valueOf(b.brandId));
                m.put("brandLogo", b.brandLogo);
                list.add(m);
            }
            return ShopData.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        server.authed("/v1/yjj/goods/app/list", (r, u) -> ShopData.page(json(productList(r), u), r.num("pageNo"), r.num("pageSize")));
        server.authed("/v1/yjj/goods/app/detail", (r, u) -> {
            Goods g = shop.goods(num(r, "gdCode"));
            if (!r.str("storeCode").isEmpty() && !r.str("storeCode").equals(g.storeCode)) throw new ApiError(BackendServer.NO_DATA, "商品不存在");
            return shop.goodsJson(g, u.accountId);
        });
        server.authed("/v1/yjj/goods/app/collectGoods/modify", (r, u) -> {
            Goods g = shop.goods(num(r, "gdCode"));
            Set<Long> mine = shop.collects(u.accountId);
            if (r.num("type") == 1) mine.remove(g.gdCode);   // type = current state: 1 collected -> uncollect
            else mine.add(g.gdCode);
            return Map.of("collect_status", mine.contains(g.gdCode) ? 1 : 0);
        });
        server.authed("/v1/yjj/goods/app/collectGoods/list", (r, u) -> {
            List<Goods> list = new ArrayList<>();
            for (long c : shop.collects(u.accountId)) list.add(0, shop.goods.get(c));
            return ShopData.page(json(inStock(list, r), u), r.num("pageNo"), r.num("pageSize"));
        });
        server.authed("/v1/yjj/goods/app/oftenBuyGoods/list", (r, u) ->
                ShopData.page(json(inStock(shop.boughtGoods(u.accountId), r), u), r.num("pageNo"), r.num("pageSize")));
        server.authed("/v1/yjj/goods/app/activity/list", (r, u) ->
                ShopData.page(json(activityGoods(activity(r.str("activityId"))), u), r.num("pageNo"), r.num("pageSize")));
        server.authed("/pub/special/info", (r, u) -> {
            ShopData.Activity a = activity(r.str("special_id"));
            List<Map<String, Object>> goods = new ArrayList<>();
            for (Goods g : activityGoods(a)) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("gdCode", g.gdCode);
                m.put("storeCode", g.storeCode);
                m.put("gdName", g.gdName);
                m.put("thumbnail", shop.image("goods-" + g.img + ".png"));
                m.put("realPrice", g.realPrice);
                m.put("unit", g.unit);
                goods.add(m);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", a.id);
            m.put("name", a.name);
            m.put("topBannerPic", a.topBannerPic);
            m.put("goodsList", goods);
            return m;
        });
        server.authed("/v1/user/app/others/query", (r, u) -> {
            Seller s = shop.sellers.get(r.str("id"));
            if (s == null) throw new ApiError(BackendServer.NO_DATA, "暂无数据");
            return s;
        });

        // ---- mine
        server.authed("/v1/user/app/person/homepage", (r, u) -> homepage(u));
        server.authed("/pub/account/creditinfo", (r, u) -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("score", String.valueOf(creditScore(u)));
            m.put("maxCredit", shop.seed.credit.get("maxCredit").getAsString());
            m.put("updatedAt", shop.seed.credit.get("updatedAt").getAsString());
            return m;
        });
        server.authed("/v1/message/app/unviewed/number", (r, u) -> {
            int n = 0;
            for (Message m : shop.seed.messages) if (m.userId.equals(u.accountId) && !m.viewed) n++;
            return n;
        });
        server.authed("/v1/message/app/list", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Message> mine = new ArrayList<>();
            for (Message m : shop.seed.messages) if (m.userId.equals(u.accountId)) mine.add(m);
            mine.sort(Comparator.comparing((Message m) -> m.createTime).reversed());
            for (Message m : mine) {
                Map<String, Object> o = new LinkedHashMap<>();
                o.put("id", shop.seed.messages.indexOf(m) + 1);
                o.put("title", m.title);
                o.put("message", m.message);
                o.put("createTime", m.createTime);
                o.put("createTimeStr", m.createTime.substring(0, 10));
                o.put("viewed", m.viewed ? 1 : 0);
                list.add(o);
            }
            Map<String, Object> page = ShopData.page(list, r.num("pageNo"), r.num("pageSize"));
            for (Message m : mine) m.viewed = true;   // loading the list reads them
            return page;
        });
        server.userBase("/api/userinfo/logoutStatusShop", (r, u) -> {
            ShopData.Unregister s = shop.unregisters.get(u.accountId);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", s == null ? 0 : s.status);
            m.put("createdAt", s == null ? "" : s.createdAt);
            return m;
        });
        server.userBase("/api/userinfo/applyLogoutShop", (r, u) -> {
            ShopData.Unregister s = shop.unregisters.get(u.accountId);
            if (s != null && s.status == 1) throw BackendServer.refused("注销申请已提交，请勿重复申请");
            s = new ShopData.Unregister();
            s.status = 1;
            s.createdAt = LocalDateTime.now().format(TIME);
            shop.unregisters.put(u.accountId, s);
            return "申请成功";
        });
        server.userBase("/api/userinfo/recallLogoutShop", (r, u) -> {
            if (shop.unregisters.remove(u.accountId) == null) throw BackendServer.refused("没有待撤销的注销申请");
            return "撤销成功";
        });

        // ---- articles (SNS)
        server.authed("/post/publish/getPostInfo", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (Article a : shop.seed.articles) if (r.num("postType") == 0 || a.postType == r.num("postType")) list.add(article(a, u, false));
            return ShopData.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        server.authed("/post/publish/detail", (r, u) -> {
            for (Article a : shop.seed.articles) if (a.id.equals(r.str("postId"))) return article(a, u, true);
            throw new ApiError(BackendServer.NO_DATA, "文章不存在");
        });
        server.authed("/post/publish/brandStory", (r, u) -> {
            Brand b = shop.brands.get(r.num("brandCode"));
            if (b == null || b.story == null) throw new ApiError(BackendServer.NO_DATA, "暂无品牌故事");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", String.valueOf(b.brandId));
            m.put("postType", 2);
            m.put("title", b.brandName);
            m.put("brandCode", String.valueOf(b.brandId));
            m.put("imagesList", List.of(b.brandLogo));
            m.put("longContent", b.story);
            return m;
        });
        server.authed("/post/publish/up", (r, u) -> {
            Article a = null;
            for (Article x : shop.seed.articles) if (x.id.equals(r.str("postId"))) a = x;
            if (a == null) throw new ApiError(BackendServer.NO_DATA, "文章不存在");
            Set<String> who = shop.likes.computeIfAbsent(a.id, k -> new HashSet<>());
            if (r.num("upType") == 1 ? who.add(u.accountId) : who.remove(u.accountId)) a.upCt += r.num("upType") == 1 ? 1 : -1;
            return String.valueOf(a.upCt);
        });

        // ---- ads (legacy JSON posts without a token) and the tracking URL
        server.route("/v1/pub/ad/banner", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (AdBanner a : shop.seed.adBanners) {
                if (a.locationId != r.num("locationId")) continue;
                Map<String, Object> m = banner(a.id, a.imgUrl, a.title, "0", "");
                m.put("locationId", a.locationId);
                m.put("adCountUrl", a.countUrl);
                list.add(m);
            }
            return Map.of("list", list);
        });
        server.route("/v1/pub/ad/click", r -> hit(r.num("adId")));
        server.route("/ad/count", r -> {
            // A tracker counts only a hit whose placeholders (__IP__, __OS__, ...) were filled in.
            for (String v : r.params.values()) if (v.startsWith("__")) throw BackendServer.refused("统计参数未替换");
            return hit(r.num("adId"));
        });
    }

    // ---------------------------------------------------------------- helpers

    private static long num(Req r, String name) {
        try {
            return Long.parseLong(r.str(name));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Object hit(long adId) {
        for (AdBanner a : shop.seed.adBanners) {
            if (a.id == adId) return shop.adHits.merge(adId, 1, Integer::sum);
        }
        throw new ApiError(BackendServer.NO_DATA, "广告不存在");
    }

    /** A BannerBean: the camel-case getters' names plus the PHP snake-case jump fields. */
    private static Map<String, Object> banner(long id, String img, String title, String type, String jump) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("imgUrl", img);
        m.put("image", img);
        m.put("title", title);
        m.put("businessType", type);
        m.put("businessJumpData", jump);
        m.put("business_type", type);
        m.put("business_jump_data", jump);
        return m;
    }

    private static List<Map<String, Object>> banners(List<JsonObject> seed) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject b : seed) {
            out.add(banner(b.get("id").getAsLong(), b.get("image").getAsString(), b.get("title").getAsString(),
                    b.get("business_type").getAsString(), b.get("business_jump_data").getAsString()));
        }
        return out;
    }

    /** /v1/yjj/goods/app/list: on-sale goods filtered by the map keys the app sends, sorted by sortRule. */
    private List<Goods> productList(Req r) {
        Set<String> cats = new HashSet<>(Arrays.asList(r.str("categoryIds").split(",")));
        cats.remove("");
        String brand = r.str("brandCode"), second = r.str("secondCategoryId"), seller = r.str("distributorId");
        String key = r.str("goodsName").toLowerCase(Locale.ROOT);
        List<Goods> out = new ArrayList<>();
        for (Goods g : shop.goods.values()) {
            if (g.saleStatus != 1) continue;
            if (!cats.isEmpty() && !cats.contains(String.valueOf(g.bigCategoryId)) && !cats.contains(String.valueOf(g.innerCategoryId))) continue;
            if (!brand.isEmpty() && !brand.equals(String.valueOf(g.brandId))) continue;
            if (!second.isEmpty() && !second.equals(String.valueOf(g.innerCategoryId))) continue;
            if (!seller.isEmpty() && !seller.equals(g.sellerId)) continue;
            if (!key.isEmpty() && !(g.gdName + shop.brands.get(g.brandId).brandName).toLowerCase(Locale.ROOT).contains(key)) continue;
            out.add(g);
        }
        switch (r.num("sortRule")) {
            case 1: out.sort(Comparator.comparingInt(g -> g.newRank)); break;                         // newest
            case 2: case 100: out.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed()); break; // hot, sales
            case 3: out.sort(Comparator.comparing(Goods::price).reversed()); break;                    // price high -> low
            case 4: out.sort(Comparator.comparing(Goods::price)); break;                               // price low -> high
            case 200: out.removeIf(g -> !g.buyable()); out.sort(Comparator.comparingInt((Goods g) -> g.sales).reversed()); break; // guess you like
            default: break;
        }
        return out;
    }

    private static List<Goods> inStock(List<Goods> list, Req r) {
        if (r.num("justLookInStock") == 1) list.removeIf(g -> !g.buyable());
        return list;
    }

    private List<JsonObject> json(List<Goods> list, User u) {
        List<JsonObject> out = new ArrayList<>();
        for (Goods g : list) out.add(shop.goodsJson(g, u.accountId));
        return out;
    }

    private ShopData.Activity activity(String id) {
        for (ShopData.Activity a : shop.seed.activities) if (a.id.equals(id)) return a;
        throw new ApiError(BackendServer.NO_DATA, "活动不存在");
    }

    private List<Goods> activityGoods(ShopData.Activity a) {
        List<Goods> out = new ArrayList<>();
        for (long c : a.goods) out.add(shop.goods.get(c));
        return out;
    }

    /** 600 plus 20 per received order, capped at the maximum. */
    private int creditScore(User u) {
        int done = 0;
        for (ShopData.Order o : shop.orders.values()) if (o.userId.equals(u.accountId) && o.orderStatus == OrderRoutes.DONE) done++;
        return Math.min(Integer.parseInt(shop.seed.credit.get("maxCredit").getAsString()), 600 + 20 * done);
    }

    /** UserInfoBean: the account fields plus counts and suppliers computed from the shop state. */
    private JsonObject homepage(User u) {
        JsonObject o = BackendServer.userJson(u);
        o.addProperty("icon", shop.image("avatar.png"));
        o.addProperty("hideMobile", u.mobile.length() == 11 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.mobile);
        o.addProperty("creditScore", creditScore(u));
        o.addProperty("collectNum", shop.collects(u.accountId).size());
        o.addProperty("buyNum", shop.boughtGoods(u.accountId).size());
        List<Map<String, Object>> suppliers = new ArrayList<>();
        Set<String> seen = new HashSet<>();
        for (Goods g : shop.boughtGoods(u.accountId)) seen.add(g.sellerId);
        for (Seller s : shop.sellers.values()) {
            if (!seen.isEmpty() && !seen.contains(s.id)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("supplierId", s.id);
            m.put("name", s.name);
            m.put("icon", s.icon);
            suppliers.add(m);
        }
        o.add("supplierList", BackendHttp.GSON.toJsonTree(suppliers));
        return o;
    }

    /** ArticleBean; the detail adds the HTML as longContent. */
    private Map<String, Object> article(Article a, User u, boolean detail) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", a.id);
        m.put("postType", a.postType);
        m.put("channelName", a.channelName);
        m.put("title", a.title);
        m.put("content", a.content);
        m.put("imagesList", a.images);
        m.put("createTime", a.createTime);
        m.put("upCt", a.upCt);
        m.put("upFlag", shop.likes.getOrDefault(a.id, Set.of()).contains(u.accountId) ? 1 : 0);
        m.put("brandCode", "");
        if (detail) m.put("longContent", a.html);
        return m;
    }
}
