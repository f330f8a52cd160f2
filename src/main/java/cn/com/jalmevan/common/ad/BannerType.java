/*
 * Location ids that choose which banner slot getBanner asks for; the chosen value is sent as
 * locationId. Interface fields are implicitly public, static and final, and BannerHelper
 * implements this interface so it can use the names unqualified.
 */
package cn.com.jalmevan.common.ad;

public interface BannerType {

    /**
     * Values are neither ordered nor contiguous, and no two constants share a value, so each name
     * selects a distinct locationId.
     */
    public final int BANNER_TYPE_SECKILL = 8;   // 限时秒杀
    public final int BANNER_TYPE_COMMUNITY = 11;   // 社区中部广告位
    public final int BANNER_TYPE_BRAND = 17;       //品牌
    public final int BANNER_TYPE_HOME = 3; // HOME
    public final int BANNER_TYPE_HOME_ACTIV = 5;// HOME 活动
    public final int BANNER_TYPE_MONEY = 28;       //存钱
    public final int BANNER_TYPE_SELL = 29;        // 二手 MSALL
    public final int BANNER_TYPE_MARKET = 30;      //超市
    public final int BANNER_TYPE_BREAKFAST = 31;   //早餐
    public final int BANNER_TYPE_AYC = 32;         //爱易存
    public final int BANNER_TYPE_NEW_MARKET = 54;  //新小卖部
    public final int BANNER_TYPE_ORDER = 53;       //订单
    public final int BANNER_TYPE_APP_HOME_DIALOG = 62;

    public final int BANNER_TYPE_BBS_CHANNEL = 56;
    public final int BANNER_TYPE_BBS_CLUB = 57;

    public final int BANNER_TYPE_SERVER = 52; // 一卡通
    public final int BANNER_TYPE_SERVER_FLOAT = 70; // 一卡通   发布速递
    public final int BANNER_TYPE_SERVER_RIGHT = 69; //发布速递

    public final int BANNER_TYPE_AYC_STU = 63; //学生
    public final int BANNER_TYPE_AYC_COM = 64; //家长

    public final int BANNER_TYPE_GIFT_HALL = 68; //礼品大厅

    public final int BANNER_TYPE_BUY = 78; //校园购
    public final int BANNER_TYPE_BRAND_GROUP_BUY = 80; //品牌团购

    public final int BANNER_TYPE_SCHOOL_SERVER_TOP_RIGHT = 73; // 校园服务 顶部banner
    public final int BANNER_TYPE_MOON_STORE_LIST = 82; // 月子门店
    //学校服务-公告
    public final int BANNER_TYPE_SCHOOL_SERVER = 71;
    //订单状态页
    public final int BANNER_TYPE_ORDER_STATUS = 72;

    public final int BANNER_TYPE_ELE = 114; //点外卖

    public final int BANNER_TYPE_TAKEOUT = 117; //点外卖


}
