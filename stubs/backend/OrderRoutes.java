// Stand-in for the app's backend server (the real one is not available): cart check, orders, refunds, after-sales, addresses and pay.
package backend;

import backend.BackendHttp.ApiError;
import backend.BackendHttp.Req;
import backend.BackendServer.User;
import backend.ShopData.Goods;
import backend.ShopData.Order;
import backend.ShopData.Seller;
import backend.ShopData.Service;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Order-side endpoints of {@link BackendServer}; all need a valid token. Cart check, precheck and create read the rows from the first
 * JSON-body array whose items carry gdCode (buyNum, optional realPrice and partnerId); the credit-payment first step answers at
 * {@code /pay/ayj/transaction}.
 */
final class OrderRoutes {
    static final int TO_PAY = 1000, TO_SEND = 1001, TO_RECEIVE = 2001, DONE = 3001, REFUNDED = 8001, CANCELLED = 9001;
    private static final String[][] PAY_WAYS = {{"3", "微信支付"}, {"5", "支付宝"}, {"30", "云闪付"}};
    private static final String[] CANCEL_REASONS = {"不想要了", "商品选错/多选", "地址信息填写错误", "商品降价", "其他"};
    private static final String[] APPLY_REASONS = {"商品质量问题", "商品破损", "发错货", "不想要了"};
    private static final String[] EXPRESS = {"顺丰速运", "中通快递", "圆通速递", "韵达快递", "京东物流", "邮政EMS"};
    private final BackendServer server;
    private final ShopData shop;
    private long orderSeq = 202612100001L;

    OrderRoutes(BackendServer server, ShopData shop) {
        this.server = server;
        this.shop = shop;
    }

    void register() {
        // ---- cart and checkout
        server.authed("/v1/yjj/goods/app/v2_check", (r, u) -> cartCheck(rows(r), u));
        server.authed("/v1/yjj/order/app/precheck", (r, u) -> check(r, u, false));
        server.authed("/v1/yjj/order/app/create", (r, u) -> check(r, u, true));
        server.authed("/v1/yjj/order/app/payway", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String[] w : PAY_WAYS) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("provider", Integer.parseInt(w[0]));
                m.put("name", w[1]);
                m.put("icon_url", shop.image("ball-" + (list.size() + 1) + ".png"));
                m.put("isRecommend", list.isEmpty() ? 1 : 0);
                m.put("recommendInfo", "");
                m.put("mobilePayFlag", 0);
                m.put("mobilePayRecommendInfo", "");
                m.put("recommendInfoList", List.of());
                m.put("selected", list.isEmpty() ? 1 : 0);
                list.add(m);
            }
            return list;
        });
        server.authed("/v1/yjj/order/app/paid", (r, u) -> {
            // Answers as the billing stand-in does: a pay request with no payment behind it; the order stays unpaid.
            BigDecimal amount = BigDecimal.ZERO;
            for (String id : r.str("orderId").split(",")) {
                Order o = shop.order(u.accountId, id.trim());
                if (o.orderStatus != TO_PAY) throw BackendServer.refused("订单状态已变更，无法支付");
                amount = amount.add(total(o));
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", r.str("orderId"));
            m.put("payType", r.num("payType"));
            m.put("amount", amount.toPlainString());
            m.put("paid", false);
            m.put("tn", "");
            m.put("orderInfo", "");
            m.put("prepayId", "");
            return m;
        });

        // ---- orders
        server.authed("/v1/yjj/order/app/mylist", (r, u) -> {
            String status = r.str("orderStatus");   // a status code filters; anything else (the "all" tab) lists every order
            boolean filter = List.of(TO_PAY, TO_SEND, TO_RECEIVE, DONE, REFUNDED, CANCELLED).contains(r.num("orderStatus"));
            List<Object> list = new ArrayList<>();
            List<Order> mine = new ArrayList<>();
            for (Order o : shop.orders.values()) {
                if (o.userId.equals(u.accountId) && (!filter || status.equals(String.valueOf(o.orderStatus)))) mine.add(o);
            }
            mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            for (Order o : mine) list.add(orderJson(o, false));
            return ShopData.page(list, r.num("pageNo"), r.num("pageSize"));
        });
        server.authed("/v1/yjj/order/app/detail", (r, u) -> orderJson(shop.order(u.accountId, r.str("orderId")), true));
        server.authed("/v1/yjj/order/app/cancel", (r, u) -> {
            Order o = shop.order(u.accountId, r.str("orderId"));
            // a JD order may still be cancelled (refunded) once sent
            if (o.orderStatus != TO_PAY && o.orderStatus != TO_SEND && !(o.jd == 1 && o.orderStatus == TO_RECEIVE)) throw BackendServer.refused("当前订单状态不能取消");
            o.orderStatus = o.orderStatus == TO_PAY ? CANCELLED : REFUNDED;
            o.cancelReason = r.num("cancelJdOrderReason");
            o.cancelTime = System.currentTimeMillis();
            for (long[] row : o.rows) shop.goods.get(row[0]).saleableStock += row[1];
            return "取消成功";
        });
        server.authed("/v1/yjj/order/app/receive", (r, u) -> {
            Order o = shop.order(u.accountId, r.str("orderId"));
            if (o.orderStatus != TO_RECEIVE) throw BackendServer.refused("当前订单状态不能确认收货");
            o.orderStatus = DONE;
            return "确认收货成功";
        });
        server.authed("/v1/yjj/order/app/reason", (r, u) -> {
            Order o = shop.order(u.accountId, r.str("orderId"));
            JsonObject a = defaultAddress(u);
            List<Map<String, Object>> reasons = new ArrayList<>();
            for (int i = 0; i < CANCEL_REASONS.length; i++) reasons.add(Map.of("msg", CANCEL_REASONS[i], "value", i + 1));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("receiver", a == null ? u.name : a.get("receiveUser").getAsString());
            m.put("mobile", a == null ? u.mobile : a.get("receiveMobile").getAsString());
            m.put("expositoryCase", "订单取消后，" + (o.orderStatus == TO_SEND ? "货款将原路退回" : "订单将关闭") + "，商品库存会退回。");
            m.put("cancelReason", reasons);
            return m;
        });
        server.authed("/v1/yjj/order/app/query/cancel/status", (r, u) -> {
            Order o = shop.order(u.accountId, r.str("orderId"));
            if (o.orderStatus != REFUNDED && o.orderStatus != CANCELLED) throw new ApiError(BackendServer.NO_DATA, "该订单没有退款");
            boolean paid = o.orderStatus == REFUNDED;
            List<Map<String, Object>> steps = new ArrayList<>();
            steps.add(step("提交申请", 1, "您的取消申请已提交"));
            steps.add(step("取消成功", 1, "订单已取消"));
            steps.add(step("退款成功", paid ? 1 : 0, paid ? "货款已原路退回" : "订单未支付，无需退款"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.id);
            m.put("cancelStatusList", steps);
            m.put("mobileSecret", u.mobile.length() == 11 ? u.mobile.substring(0, 3) + "****" + u.mobile.substring(7) : u.mobile);
            m.put("payWay", o.payWay);
            m.put("payAmount", paid ? total(o).toPlainString() : "0");
            return m;
        });

        // ---- after-sales
        server.authed("/v1/private/jd/refund/getIsCanApplyInfo", (r, u) -> {
            Order o = shop.order(u.accountId, r.str("orderId"));
            long[] row = row(o, r.str("skuId"));
            if (o.orderStatus != TO_RECEIVE && o.orderStatus != DONE) throw BackendServer.refused("订单发货后才可申请售后");
            if (row[1] - servedQuantity(o, row[0]) <= 0) throw BackendServer.refused("该商品已全部申请售后");
            Goods g = shop.goods.get(row[0]);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.id);
            m.put("skuId", String.valueOf(g.gdCode));
            m.put("skuName", g.gdName);
            m.put("url", shop.image("goods-" + g.img + ".png"));
            m.put("number", (int) (row[1] - servedQuantity(o, row[0])));
            m.put("afsSupportedTypes", List.of(Map.of("afsType", 10, "afsTypeName", "退货"), Map.of("afsType", 20, "afsTypeName", "换货")));
            return m;
        });
        server.authed("/v1/private/jd/refund/apply/getApplyReason", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < APPLY_REASONS.length; i++) list.add(Map.of("applyReasonId", i + 1, "applyReasonName", APPLY_REASONS[i]));
            return list;
        });
        server.authed("/v1/private/jd/refund/getPickUp/method", (r, u) ->
                Map.of("pickUpMethods", List.of(Map.of("key", "4", "value", "上门取件"), Map.of("key", "40", "value", "客户发货"))));
        server.authed("/v1/private/jd/refund/apply", this::afsApply);
        server.authed("/v1/private/jd/service/list", (r, u) -> {
            List<Object> list = new ArrayList<>();
            for (Service s : shop.services.values()) {
                if (s.userId.equals(u.accountId) && String.valueOf(s.orderId).equals(r.str("orderId"))
                        && (r.str("skuId").isEmpty() || String.valueOf(s.skuId).equals(r.str("skuId")))) list.add(serviceJson(s));
            }
            return ShopData.nonEmpty(list);
        });
        server.authed("/v1/private/jd/refund/status", (r, u) -> serviceJson(service(u, r)));
        server.authed("/v1/private/jd/refund/cancelAfsService", (r, u) -> {
            Service s = service(u, r);
            if (s.status != 0) throw BackendServer.refused("当前状态不能撤销");
            s.status = 2;
            s.steps.add(new String[]{now(), "您已撤销售后申请"});
            return "撤销成功";
        });
        server.authed("/v1/private/jd/refund/postBackLogisticsBillParam", (r, u) -> {
            Service s = service(u, r);
            if (s.status != 0 || s.waybillCode != null) throw BackendServer.refused("当前状态不能填写物流");
            if (r.str("logisticsCompany").isEmpty() || r.str("waybillCode").isEmpty()) throw BackendServer.refused("请填写物流公司和运单号");
            s.logisticsCompany = r.str("logisticsCompany");
            s.waybillCode = r.str("waybillCode");
            s.status = 1;
            s.steps.add(new String[]{now(), "已寄回：" + s.logisticsCompany + " " + s.waybillCode});
            return "提交成功";
        });
        server.authed("/v1/public/express/list", (r, u) -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < EXPRESS.length; i++) list.add(Map.of("id", i + 1, "name", EXPRESS[i]));
            return list;
        });

        // ---- receiver addresses
        server.authed("/v1/user/app/address/query", (r, u) -> {
            JsonObject a = defaultAddress(u);
            if (a == null) throw new ApiError(BackendServer.NO_DATA, "暂无数据");
            return address(a);
        });
        server.authed("/v1/user/app/address/queries", (r, u) -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject a : shop.addresses(u.accountId)) list.add(address(a));
            return Map.of("shopAddressBeanList", ShopData.nonEmpty(list));
        });
        server.authed("/v1/user/app/address/save", (r, u) -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", shop.nextAddressId++);
            shop.addresses(u.accountId).add(fillAddress(a, r));
            return "保存成功";
        });
        server.authed("/v1/user/app/address/update", (r, u) -> {
            fillAddress(findAddress(u, r.str("id")), r);
            return "修改成功";
        });
        server.authed("/v1/user/app/address/delete", (r, u) -> {
            shop.addresses(u.accountId).remove(findAddress(u, r.str("id")));
            return "删除成功";
        });

        // ---- credit payment, first step: a transaction for the order
        server.authed("/pay/ayj/transaction", (r, u) -> {
            Order o = shop.order(u.accountId, r.str("order_id"));
            if (o.orderStatus != TO_PAY) throw BackendServer.refused("订单状态已变更，无法支付");
            if (new BigDecimal(r.str("total_fee").isEmpty() ? "-1" : r.str("total_fee")).compareTo(total(o)) != 0) throw BackendServer.refused("支付金额与订单不符");
            JsonObject t = new JsonObject();
            t.addProperty("trans_id", "T" + o.id + (shop.transactions.size() + 1));
            t.addProperty("total_fee", total(o).toPlainString());
            t.addProperty("order_id", o.id);
            shop.transactions.put(t.get("trans_id").getAsString(), t);
            return t;
        });
    }

    // ---------------------------------------------------------------- cart and checkout

    /** A sent cart row: gdCode, buyNum and, when the app sends them, storeCode, realPrice and partnerId. */
    private static final class Row {
        long gdCode, buyNum;
        String realPrice, partnerId;
    }

    /** The rows of a cart/precheck/create body: the first array-of-objects field whose items carry gdCode (an empty array: none). */
    private static List<Row> rows(Req r) {
        for (String v : r.params.values()) {
            if (!v.startsWith("[")) continue;
            JsonElement el;
            try {
                el = JsonParser.parseString(v);
            } catch (RuntimeException e) {
                continue;
            }
            JsonArray arr = el.getAsJsonArray();
            if (arr.size() == 0) return new ArrayList<>();   // an empty cart
            if (!arr.get(0).isJsonObject() || !arr.get(0).getAsJsonObject().has("gdCode")) continue;
            List<Row> rows = new ArrayList<>();
            for (JsonElement e : arr) {
                JsonObject o = e.getAsJsonObject();
                Row row = new Row();
                row.gdCode = o.get("gdCode").getAsLong();
                row.buyNum = o.has("buyNum") ? o.get("buyNum").getAsLong() : o.has("number") ? o.get("number").getAsLong() : 0;
                row.realPrice = o.has("realPrice") && !o.get("realPrice").isJsonNull() ? o.get("realPrice").getAsString() : null;
                row.partnerId = o.has("partnerId") && !o.get("partnerId").isJsonNull() ? o.get("partnerId").getAsString() : null;
                rows.add(row);
            }
            return rows;
        }
        throw BackendServer.refused("请选择商品");
    }

    /** v2_check: the rows grouped by partner, split into buyable and unbuyable goods. */
    private Map<String, Object> cartCheck(List<Row> rows, User u) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Row row : rows) {
            Goods g = shop.goods.get(row.gdCode);
            if (g == null) continue;
            Seller s = shop.sellers.get(g.sellerId);
            Map<String, Object> grp = groups.computeIfAbsent(s.id, k -> {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("partnerId", s.id);
                m.put("partnerName", s.name);
                m.put("startPrice", new BigDecimal(s.startPrice));
                m.put("providerType", s.providerType);
                m.put("validGoods", new ArrayList<JsonObject>());
                m.put("invalidGoods", new ArrayList<JsonObject>());
                return m;
            });
            JsonObject j = shop.goodsJson(g, u.accountId);
            j.addProperty("buyNum", row.buyNum);
            j.addProperty("checked", g.buyable());
            @SuppressWarnings("unchecked")
            List<JsonObject> target = (List<JsonObject>) grp.get(g.buyable() && g.saleableStock >= g.minSendUnit ? "validGoods" : "invalidGoods");
            target.add(j);
        }
        return Map.of("list", ShopData.nonEmpty(new ArrayList<>(groups.values())));
    }

    /** precheck / create: GoodsCheckOutputBean with the first failing status; create also makes one order per partner. */
    private Map<String, Object> check(Req r, User u, boolean create) {
        List<Row> rows = rows(r);
        if (rows.isEmpty()) throw BackendServer.refused("请选择商品");
        int status = GoodsStatus.OK, bad = 0;
        List<Map<String, Object>> right = new ArrayList<>(), wrong = new ArrayList<>();
        Map<String, BigDecimal> perPartner = new LinkedHashMap<>();
        BigDecimal amount = BigDecimal.ZERO;
        for (Row row : rows) {
            Goods g = shop.goods(row.gdCode);
            int s = GoodsStatus.of(g, row);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("gdCode", g.gdCode);
            m.put("storeCode", g.storeCode);
            m.put("gdName", g.gdName);
            m.put("thumbnail", shop.image("goods-" + g.img + ".png"));
            m.put("unit", g.unit);
            m.put("cartonSize", g.cartonSize);
            m.put("realPrice", g.realPrice);
            m.put("buyNum", row.buyNum);
            m.put("saleableStock", g.saleableStock);
            m.put("partnerId", g.sellerId);
            m.put("partnerName", shop.sellers.get(g.sellerId).name);
            if (s == GoodsStatus.OK) {
                BigDecimal sum = g.price().multiply(BigDecimal.valueOf(row.buyNum));
                m.put("amount", sum);
                right.add(m);
                amount = amount.add(sum);
                perPartner.merge(g.sellerId, sum, BigDecimal::add);
            } else {
                m.put("status", s);
                m.put("reason", GoodsStatus.text(s));
                wrong.add(m);
                bad++;
                if (status == GoodsStatus.OK) status = s;
            }
        }
        if (bad > 0 && bad == rows.size() && (status == GoodsStatus.SOME_NO_SALE || status == GoodsStatus.SOME_OUT_STOCK)) status = GoodsStatus.ALL_NO_SALE;
        for (Map.Entry<String, BigDecimal> e : perPartner.entrySet()) {
            if (status == GoodsStatus.OK && e.getValue().compareTo(new BigDecimal(shop.sellers.get(e.getKey()).startPrice)) < 0) status = GoodsStatus.NOT_MIN_SEND_UNIT;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", status);
        m.put("message", GoodsStatus.text(status));
        m.put("rightGoods", right);
        m.put("wrongGoods", wrong);
        m.put("goodsAmount", amount);
        m.put("platformDiscountAmount", BigDecimal.ZERO);
        m.put("superOrderId", null);
        if (create && status == GoodsStatus.OK) {
            JsonObject address = findAddress(u, r.str("addressId"));
            List<String> ids = new ArrayList<>();
            for (String partner : perPartner.keySet()) {
                Order o = new Order();
                o.id = String.valueOf(orderSeq++);
                o.userId = u.accountId;
                o.sellerId = partner;
                o.orderStatus = TO_PAY;
                o.createTime = System.currentTimeMillis();
                o.address = address.deepCopy();
                o.rows = new ArrayList<>();
                o.logistics = new ArrayList<>();
                for (Row row : rows) {
                    Goods g = shop.goods.get(row.gdCode);
                    if (!g.sellerId.equals(partner)) continue;
                    o.rows.add(new long[]{g.gdCode, row.buyNum});
                    o.prices.put(g.gdCode, g.realPrice);
                    g.saleableStock -= row.buyNum;
                }
                shop.orders.put(o.id, o);
                ids.add(o.id);
            }
            m.put("superOrderId", String.join(",", ids));
        }
        return m;
    }

    /** GoodsCheckOutputBean's status codes, per row. */
    static final class GoodsStatus {
        static final int OK = 0, ALL_NO_SALE = 1000, SOME_NO_SALE = 1001, NOT_MIN_SEND_UNIT = 1002, ERROR_PRICE = 2000,
                SOME_OUT_STOCK = 2001, SOME_NOT_MIN_SEND_UNIT = 2002, SOME_NOT_MINE_MULTIPLE = 2003, SUPPLIER_CHANGE = 3000;

        static int of(Goods g, Row row) {
            if (g.saleStatus != 1) return SOME_NO_SALE;
            if (row.partnerId != null && !row.partnerId.isEmpty() && !row.partnerId.equals(g.sellerId)) return SUPPLIER_CHANGE;
            if (row.realPrice != null && !row.realPrice.isEmpty() && new BigDecimal(row.realPrice).compareTo(g.price()) != 0) return ERROR_PRICE;
            if (row.buyNum > g.saleableStock) return SOME_OUT_STOCK;
            if (row.buyNum < g.minSendUnit) return SOME_NOT_MIN_SEND_UNIT;
            if (g.minSendMultiple > 0 && (row.buyNum - g.minSendUnit) % g.minSendMultiple != 0) return SOME_NOT_MINE_MULTIPLE;
            return OK;
        }

        static String text(int s) {
            switch (s) {
                case OK: return "";
                case ALL_NO_SALE: return "所选商品均不可购买";
                case SOME_NO_SALE: return "部分商品已下架";
                case NOT_MIN_SEND_UNIT: return "未达到起送价";
                case ERROR_PRICE: return "商品价格已变化";
                case SOME_OUT_STOCK: return "部分商品库存不足";
                case SOME_NOT_MIN_SEND_UNIT: return "部分商品未达到起订量";
                case SOME_NOT_MINE_MULTIPLE: return "部分商品数量不是起订倍数";
                default: return "供应商已变更";
            }
        }
    }

    // ---------------------------------------------------------------- orders

    private BigDecimal total(Order o) {
        BigDecimal sum = BigDecimal.ZERO;
        for (long[] row : o.rows) sum = sum.add(new BigDecimal(o.prices.get(row[0])).multiply(BigDecimal.valueOf(row[1])));
        return sum;
    }

    /** OrderBean (list) or OrderDetailBean (detail: adds goods rows, receiver and pay fields). */
    private Map<String, Object> orderJson(Order o, boolean detail) {
        Seller s = shop.sellers.get(o.sellerId);
        List<String> pics = new ArrayList<>();
        long count = 0;
        for (long[] row : o.rows) {
            pics.add(shop.image("goods-" + shop.goods.get(row[0]).img + ".png"));
            count += row[1];
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.id);
        m.put("orderId", o.id);
        m.put("supplierId", s.id);
        m.put("supplierName", s.name);
        m.put("createTime", o.createTime);
        m.put("orderStatus", o.orderStatus);
        m.put("realPay", total(o));
        m.put("categoryNum", o.rows.size());
        m.put("goodsNum", count);
        m.put("isJd", o.jd);
        m.put("jdCancelStatus", o.orderStatus == REFUNDED ? 1 : 0);
        m.put("hasDelivery", !o.logistics.isEmpty());
        m.put("deliveryInfo", o.logistics.isEmpty() ? "" : o.logistics.get(0).get("expressName").getAsString() + " " + o.logistics.get(0).get("expressCode").getAsString());
        m.put("logistics", o.logistics);
        m.put("pics", pics);
        if (!detail) return m;
        List<Map<String, Object>> goods = new ArrayList<>();
        for (long[] row : o.rows) {
            Goods g = shop.goods.get(row[0]);
            BigDecimal price = new BigDecimal(o.prices.get(row[0]));
            Map<String, Object> x = new LinkedHashMap<>();
            x.put("skuId", String.valueOf(g.gdCode));
            x.put("gdCode", g.gdCode);
            x.put("storeCode", g.storeCode);
            x.put("title", g.gdName);
            x.put("picAddr", shop.image("goods-" + g.img + ".png"));
            x.put("cartonSize", g.cartonSize);
            x.put("unit", g.unit);
            x.put("number", row[1]);
            x.put("salePrice", price);
            x.put("realAmount", price.multiply(BigDecimal.valueOf(row[1])));
            x.put("refundNumber", refundCount(o, g.gdCode));
            goods.add(x);
        }
        // the receiver picked at create; a seeded order has the account's first address
        JsonObject a = o.address != null ? o.address : shop.addresses(o.userId).isEmpty() ? null : shop.addresses(o.userId).get(0);
        m.put("goodsList", goods);
        m.put("goodsAmount", total(o));
        m.put("freight", BigDecimal.ZERO);
        m.put("payWay", o.payWay);
        m.put("receiver", a == null ? "" : a.get("receiveUser").getAsString());
        m.put("receiverMobile", a == null ? "" : a.get("receiveMobile").getAsString());
        m.put("addressAll", a == null ? "" : addressAll(a));
        m.put("remark", o.remark);
        return m;
    }

    private static Map<String, Object> step(String name, int status, String description) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("status", status);
        m.put("description", description);
        return m;
    }

    private static long[] row(Order o, String skuId) {
        for (long[] row : o.rows) if (String.valueOf(row[0]).equals(skuId)) return row;
        throw new ApiError(BackendServer.NO_DATA, "订单中没有该商品");
    }

    /** Quantity already in live (not cancelled) services for the order row. */
    private long servedQuantity(Order o, long skuId) {
        long n = 0;
        for (Service s : shop.services.values()) if (String.valueOf(s.orderId).equals(o.id) && s.skuId == skuId && s.status != 2) n += s.quantity;
        return n;
    }

    private int refundCount(Order o, long skuId) {
        int n = 0;
        for (Service s : shop.services.values()) if (String.valueOf(s.orderId).equals(o.id) && s.skuId == skuId) n++;
        return n;
    }

    // ---------------------------------------------------------------- after-sales

    /** /v1/private/jd/refund/apply: JSON body {token, orderId, applyReasonId, applyReasonName, afsType, questionPic, pickWareType, skuQuantity{skuId, ...}, addressId}. */
    private Object afsApply(Req r, User u) {
        Order o = shop.order(u.accountId, r.str("orderId"));
        if (o.orderStatus != TO_RECEIVE && o.orderStatus != DONE) throw BackendServer.refused("当前订单不能申请售后");
        JsonObject sku = r.str("skuQuantity").startsWith("{") ? JsonParser.parseString(r.str("skuQuantity")).getAsJsonObject() : new JsonObject();
        String skuId = sku.has("skuId") ? sku.get("skuId").getAsString() : r.str("skuId");
        long[] row = row(o, skuId);
        int qty = 0;
        for (String k : new String[]{"skuQuantity", "skuNum", "quantity", "buyNum", "number", "num"}) if (sku.has(k)) qty = sku.get(k).getAsInt();
        if (qty <= 0 || qty > row[1] - servedQuantity(o, row[0])) throw BackendServer.refused("申请数量不正确");
        int afsType = r.num("afsType");
        if (afsType != 10 && afsType != 20) throw BackendServer.refused("请选择售后类型");
        if (r.str("applyReasonName").isEmpty() && r.num("applyReasonId") <= 0) throw BackendServer.refused("请选择申请原因");
        Goods g = shop.goods.get(row[0]);
        Service s = new Service();
        s.afsServiceId = shop.nextService++;
        s.orderId = Long.parseLong(o.id);
        s.skuId = g.gdCode;
        s.userId = u.accountId;
        s.skuName = g.gdName;
        s.imgUrl = shop.image("goods-" + g.img + ".png");
        s.salePrice = o.prices.get(g.gdCode);
        s.quantity = qty;
        s.afsType = afsType;
        s.reason = r.str("applyReasonName");
        s.questionPic = r.str("questionPic");
        s.pickWareType = r.str("pickWareType");
        s.afsApplyTime = now();
        s.steps.add(new String[]{s.afsApplyTime, "您的" + (afsType == 10 ? "退货" : "换货") + "申请（" + s.reason + "）已提交，等待审核"});
        shop.services.put(s.afsServiceId, s);
        return Map.of("afsServiceId", s.afsServiceId);
    }

    private Service service(User u, Req r) {
        Service s = null;
        try {
            s = shop.services.get(Long.parseLong(r.str("afsServiceId")));
        } catch (NumberFormatException ignored) {
            // unknown id
        }
        if (s == null || !s.userId.equals(u.accountId)) throw new ApiError(BackendServer.NO_DATA, "服务单不存在");
        return s;
    }

    /** AfterMarketDetailBean. */
    private Map<String, Object> serviceJson(Service s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("afsServiceId", s.afsServiceId);
        m.put("orderId", s.orderId);
        m.put("skuId", s.skuId);
        m.put("skuName", s.skuName);
        m.put("imgUrl", s.imgUrl);
        m.put("salePrice", s.salePrice);
        m.put("quantity", s.quantity);
        m.put("afsType", s.afsType);
        m.put("status", s.status);
        m.put("afsApplyTime", s.afsApplyTime);
        m.put("cancelRefund", s.status == 0 ? 1 : 0);
        m.put("reviewComments", s.status == 2 ? "用户已撤销" : "审核中");
        m.put("waybillCode", s.waybillCode);
        m.put("logisticsCompany", s.logisticsCompany);
        m.put("sendGoodsDate", s.waybillCode == null ? null : s.steps.get(s.steps.size() - 1)[0]);
        Seller seller = shop.sellers.get(shop.goods.get(s.skuId).sellerId);
        m.put("apiLogisticsAddress", Map.of("contactsName", seller.name, "contactsMobile", "0571-88880000",
                "address", seller.province + seller.city + "售后服务中心"));
        List<Map<String, Object>> steps = new ArrayList<>();
        for (String[] st : s.steps) steps.add(Map.of("key", st[1], "value", st[0]));
        m.put("stepTypes", steps);
        m.put("afsResultTypes", List.of(Map.of("value", s.afsType == 10 ? "退货" : "换货")));
        return m;
    }

    private static String now() {
        return LocalDateTime.now().format(ShopRoutes.TIME);
    }

    // ---------------------------------------------------------------- addresses

    private JsonObject defaultAddress(User u) {
        List<JsonObject> list = shop.addresses(u.accountId);
        return list.isEmpty() ? null : list.get(0);
    }

    private JsonObject findAddress(User u, String id) {
        for (JsonObject a : shop.addresses(u.accountId)) if (a.get("id").getAsString().equals(id)) return a;
        throw new ApiError(BackendServer.NO_DATA, "地址不存在");
    }

    /** Save/update query fields -> stored ReceiverAddressBean fields. */
    private static JsonObject fillAddress(JsonObject a, Req r) {
        if (r.str("receiver").isEmpty() || !r.str("mobile").matches("\\d{11}")) throw BackendServer.refused("请填写收货人和11位手机号");
        if (r.str("provinceId").isEmpty() || r.str("address").isEmpty()) throw BackendServer.refused("请选择地区并填写详细地址");
        a.addProperty("receiveUser", r.str("receiver"));
        a.addProperty("receiveMobile", r.str("mobile"));
        a.addProperty("zip", r.str("zip"));
        a.addProperty("targetType", r.num("targetType"));
        a.addProperty("receiveProvince", r.str("province"));
        a.addProperty("receiveProvinceId", r.num("provinceId"));
        a.addProperty("receiveCity", r.str("city"));
        a.addProperty("receiveCityId", r.num("cityId"));
        a.addProperty("receiveArea", r.str("area"));
        a.addProperty("receiveAreaId", r.num("areaId"));
        a.addProperty("town", r.str("town"));
        a.addProperty("townId", r.num("townId"));
        a.addProperty("receiveAddress", r.str("address"));
        return a;
    }

    private static String addressAll(JsonObject a) {
        return a.get("receiveProvince").getAsString() + a.get("receiveCity").getAsString() + a.get("receiveArea").getAsString()
                + a.get("town").getAsString() + a.get("receiveAddress").getAsString();
    }

    /** ReceiverAddressBean as sent: stored fields plus the summary strings the list shows. */
    private static JsonObject address(JsonObject a) {
        JsonObject o = a.deepCopy();
        o.addProperty("addressSummary", a.get("receiveProvince").getAsString() + a.get("receiveCity").getAsString()
                + a.get("receiveArea").getAsString() + a.get("town").getAsString());
        o.addProperty("addressAreaDetail", a.get("receiveAddress").getAsString());
        o.addProperty("addressAll", addressAll(a));
        // the names of the login-time address query
        o.addProperty("receiver", a.get("receiveUser").getAsString());
        o.addProperty("mobile", a.get("receiveMobile").getAsString());
        o.addProperty("address", a.get("receiveAddress").getAsString());
        return o;
    }
}
