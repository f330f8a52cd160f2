// Stand-in for the app's backend server (the real one is not available): the shop's in-memory state, seeded by shop.json.
package backend;

import backend.BackendHttp.ApiError;
import com.google.gson.JsonObject;

import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** Catalogue, home content, articles, ads and per-user shop state (collects, messages, addresses, orders, after-sales). */
final class ShopData {
    static final class Category {
        int id;
        String name;
    }

    static final class HomeCategory {
        String id, name;
    }

    static final class Brand {
        int brandId;
        String brandName, brandLogo, story;
    }

    static final class Seller {
        String id, name, icon, province, city, startPrice;
        int provinceId, cityId, providerType;
    }

    static final class Goods {
        long gdCode;
        String storeCode, sellerId, gdName, unit, realPrice, adviceSalePrice, specialOffer, cartonSize, productionDate;
        String recommendedReason, images, detail;
        int brandId, bigCategoryId, innerCategoryId, minSendUnit, minSendMultiple, maxSaleStock, saleStatus, sales, newRank, img;
        long saleableStock;

        BigDecimal price() {
            return new BigDecimal(realPrice);
        }

        boolean buyable() {
            return saleStatus == 1 && saleableStock > 0;
        }
    }

    static final class Activity {
        String id, name, topBannerPic;
        List<Long> goods;
    }

    static final class Article {
        String id, channelName, title, content, createTime, html;
        int postType, upCt;
        List<String> images;
    }

    static final class AdBanner {
        long id;
        int locationId;
        String imgUrl, title, countUrl;
    }

    static final class Message {
        String userId, title, message, createTime;
        boolean viewed;
    }

    static final class Order {
        String id, userId, sellerId, remark = "";
        int orderStatus, payWay, jd, cancelReason;
        long createTime, cancelTime;
        List<long[]> rows;              // [gdCode, number]
        List<JsonObject> logistics;
        Map<Long, String> prices = new HashMap<>(); // gdCode -> unit price at order time
        JsonObject address;             // the receiver at create
    }

    /** An after-sales service (return or exchange) on one order row. */
    static final class Service {
        long afsServiceId, orderId, skuId;
        String userId, skuName, imgUrl, salePrice, afsApplyTime, reason, questionPic, pickWareType, waybillCode, logisticsCompany;
        int afsType, quantity, status;  // status 0 applied, 1 reviewed, 2 cancelled, 3 done
        List<String[]> steps = new ArrayList<>();
    }

    static final class Unregister {
        int status;
        String createdAt;
    }

    static final class Seed {
        Map<String, List<String>> art; // name -> [width, height, colour]
        List<Category> categories;
        List<HomeCategory> homeCategories;
        List<Brand> brands;
        List<Seller> sellers;
        List<Goods> goods;
        List<JsonObject> banners, balls, strategies;
        List<Activity> activities;
        List<Article> articles;
        List<AdBanner> adBanners;
        JsonObject credit;
        Map<String, List<Long>> collects;
        List<Message> messages;
        Map<String, List<JsonObject>> addresses;
        List<Order> orders;
    }

    final Seed seed;
    final String base;
    final Map<Long, Goods> goods = new LinkedHashMap<>();
    final Map<Integer, Brand> brands = new LinkedHashMap<>();
    final Map<String, Seller> sellers = new LinkedHashMap<>();
    final Map<String, Set<Long>> collects = new HashMap<>();        // userId -> gdCodes, newest last
    final Map<String, List<JsonObject>> addresses = new HashMap<>(); // userId -> addresses
    final Map<String, Order> orders = new LinkedHashMap<>();
    final Map<Long, Service> services = new LinkedHashMap<>();
    final Map<String, Set<String>> likes = new HashMap<>();         // articleId -> userIds
    final Map<Long, Integer> adHits = new HashMap<>();              // adId -> count
    final Map<String, Unregister> unregisters = new HashMap<>();
    final Map<String, JsonObject> transactions = new LinkedHashMap<>();
    long nextAddressId = 100, nextService = 5000001L;

    ShopData(String base) {
        String text;
        try (InputStream in = ShopData.class.getResourceAsStream("/backend/shop.json")) {
            text = in != null ? new String(BackendHttp.readAll(in), StandardCharsets.UTF_8)
                    : new String(Files.readAllBytes(Paths.get("stubs", "backend", "shop.json")), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read shop.json", e);
        }
        seed = BackendHttp.GSON.fromJson(text.replace("{base}", base), Seed.class);
        this.base = base;
        for (Goods g : seed.goods) goods.put(g.gdCode, g);
        for (Brand b : seed.brands) brands.put(b.brandId, b);
        for (Seller s : seed.sellers) sellers.put(s.id, s);
        seed.collects.forEach((u, list) -> collects.put(u, new LinkedHashSet<>(list)));
        seed.addresses.forEach((u, list) -> addresses.put(u, new ArrayList<>(list)));
        for (Order o : seed.orders) {
            for (long[] row : o.rows) o.prices.put(row[0], goods.get(row[0]).realPrice);
            if (o.logistics == null) o.logistics = new ArrayList<>();
            orders.put(o.id, o);
        }
    }

    /** The placeholder picture of that name, drawn on first use; null when the seed has none. */
    byte[] art(String name) {
        List<String> a = seed.art.get(name);
        return a == null ? null : Images.draw(Integer.parseInt(a.get(0)), Integer.parseInt(a.get(1)), a.get(2));
    }

    Goods goods(long gdCode) {
        Goods g = goods.get(gdCode);
        if (g == null) throw new ApiError(BackendServer.NO_DATA, "商品不存在");
        return g;
    }

    Order order(String userId, String id) {
        Order o = orders.get(id);
        if (o == null || !o.userId.equals(userId)) throw new ApiError(BackendServer.NO_DATA, "订单不存在");
        return o;
    }

    Set<Long> collects(String userId) {
        return collects.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    List<JsonObject> addresses(String userId) {
        return addresses.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    /** Goods the user has ordered (not cancelled), most recent order first, each once. */
    List<Goods> boughtGoods(String userId) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders.values()) if (o.userId.equals(userId) && o.orderStatus != OrderRoutes.CANCELLED) mine.add(o);
        mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
        Set<Long> codes = new LinkedHashSet<>();
        for (Order o : mine) for (long[] row : o.rows) codes.add(row[0]);
        List<Goods> out = new ArrayList<>();
        for (long c : codes) out.add(goods.get(c));
        return out;
    }

    /** A goods row as GoodsDetailBeanEntity reads it (Realm fields plus the list/detail extras). */
    JsonObject goodsJson(Goods g, String userId) {
        Brand b = brands.get(g.brandId);
        Seller s = sellers.get(g.sellerId);
        JsonObject o = new JsonObject();
        o.addProperty("gdCode", g.gdCode);
        o.addProperty("storeCode", g.storeCode);
        o.addProperty("gdName", g.gdName);
        o.addProperty("brandName", b.brandName);
        o.addProperty("brandLogo", b.brandLogo);
        o.addProperty("brandCode", String.valueOf(b.brandId));
        o.addProperty("unit", g.unit);
        String thumb = image("goods-" + g.img + ".png");
        o.addProperty("thumbnail", thumb);
        o.add("thumbnailList", BackendHttp.GSON.toJsonTree(List.of(thumb, image("banner-2.png"))));
        o.addProperty("images", g.images);
        o.addProperty("detail", g.detail == null ? "" : g.detail);
        o.addProperty("realPrice", g.realPrice);
        o.addProperty("realPriceStr", g.realPrice);
        o.addProperty("adviceSalePrice", g.adviceSalePrice);
        o.addProperty("specialOffer", g.specialOffer);
        o.addProperty("specialOfferStr", g.specialOffer.isEmpty() ? "" : "¥" + g.specialOffer);
        o.addProperty("recommendedReason", g.recommendedReason);
        o.addProperty("cartonSize", g.cartonSize);
        o.addProperty("bigCategoryId", g.bigCategoryId);
        o.addProperty("bigCategoryName", categoryName(g.bigCategoryId));
        o.addProperty("innerCategoryId", g.innerCategoryId);
        o.addProperty("innerCategoryName", homeCategoryName(g.innerCategoryId));
        o.addProperty("saleStatus", g.saleStatus);
        o.addProperty("saleableStock", g.saleableStock);
        o.addProperty("maxSaleStock", Math.min(g.maxSaleStock, g.saleableStock));
        o.addProperty("minSendUnit", g.minSendUnit);
        o.addProperty("minSendUnitStr", g.minSendUnit + g.unit + "起订");
        o.addProperty("minSendMultiple", g.minSendMultiple);
        o.addProperty("productType", 0);
        o.addProperty("productionDate", g.productionDate);
        o.addProperty("isCollected", userId != null && collects(userId).contains(g.gdCode) ? 1 : 0);
        o.addProperty("partnerId", s.id);
        o.addProperty("partnerName", s.name);
        List<Map<String, String>> params = new ArrayList<>();
        params.add(Map.of("name", "品牌", "value", b.brandName));
        params.add(Map.of("name", "箱规", "value", g.cartonSize));
        params.add(Map.of("name", "生产日期", "value", g.productionDate));
        params.add(Map.of("name", "建议零售价", "value", "¥" + g.adviceSalePrice));
        params.add(Map.of("name", "供应商", "value", s.name));
        o.add("paramList", BackendHttp.GSON.toJsonTree(params));
        return o;
    }

    String image(String name) {
        return base + "/images/" + name;
    }

    String categoryName(int id) {
        for (Category c : seed.categories) if (c.id == id) return c.name;
        return "";
    }

    String homeCategoryName(int id) {
        for (HomeCategory c : seed.homeCategories) if (c.id.equals(String.valueOf(id))) return c.name;
        return "";
    }

    /** One page as BaseListJavaBean: {list, total, pageNo, nt}; an empty page is the no-data answer. */
    static Map<String, Object> page(List<?> all, int pageNo, int pageSize) {
        if (pageNo < 1) pageNo = 1;
        if (pageSize < 1) pageSize = 10;
        int from = Math.min(all.size(), (pageNo - 1) * pageSize), to = Math.min(all.size(), from + pageSize);
        if (from >= to) throw new ApiError(BackendServer.NO_DATA, "暂无数据");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("list", new ArrayList<>(all.subList(from, to)));
        m.put("total", all.size());
        m.put("pageNo", pageNo);
        m.put("nt", to < all.size() ? String.valueOf(pageNo + 1) : "");
        return m;
    }

    static <T> List<T> nonEmpty(List<T> list) {
        if (list == null || list.isEmpty()) throw new ApiError(BackendServer.NO_DATA, "暂无数据");
        return list;
    }
}
