/*
 * Central table of server endpoints and web page prefixes, plus a helper that joins a path to the
 * API host and a wrapper that turns an HTML fragment into a full page with mobile viewport and
 * typography styles. Paths are relative and only become request addresses through getUrl, which
 * concatenates them after Host without adding or checking a slash, so each path must start with
 * one.
 */
package com.misaza.dailydazhou.http;

public class HttpPath {
    private static final String BASE_URL = "http://m.news.example/#/";
    /**
     * Mutable, unlike the other values: getUrl reads it on every call, so reassigning it redirects
     * later requests, but SHARE was built from it when the class loaded and keeps the old host.
     */
    public static String Host =
            "http://a.news.example";

    /**
     * These prefixes are already absolute and contain a hash fragment, so passing them through
     * getUrl would put Host in front of a second scheme and host.
     */
    public static final String CONVINCE_BASE_URL = "http://m.news.example/#/recruit/";
    public static final String FORUM_BASE_URL = "http://m.news.example/#/forum/";
    public static final String SHOP_BASE_URL = "http://m.news.example/#/shop/";
    /**
     * Uses the /Api/dzcms prefix with a capital A, as does GET_ALL_TAB_CATEGORY, rather than the
     * /api/v1 form of most other paths.
     */
    public static final String BIND_PHONE = "/Api/dzcms/bind_mobile";
    public static final String GET_BANNER = "/api/v1/information/banners";
    public static final String GET_NEWS_DETAILS = "/api/v1/information/articles"; //获取文章详情
    /**
     * LIKE_NEWS, GET_COMMENTS and COMMENT_NEWS hold the same string ending in a slash; they differ
     * only in name, so the address is decided by what the caller appends after the trailing slash.
     */
    public static final String LIKE_NEWS = "/api/v1/information/articles/";//文章点赞
    public static final String GET_COMMENTS = "/api/v1/information/articles/";//文章评论列表
    public static final String COMMENT_NEWS = "/api/v1/information/articles/";//文章评论
    /**
     * Paths ending in a slash here and below expect a segment appended directly, with no extra
     * slash needed.
     */
    public static final String GET_STORES = "/api/v1/information/shop-productions/";//获取商家列表
    public static final String GET_STORE_DETAILS = "/api/v1/information/shops/";//获取商家详情
    /**
     * LIKE and COMMENT_USER are the same string, so swapping one for the other changes nothing in
     * the request address.
     */
    public static final String LIKE = "/api/v1/information/comments/";//评论点赞
    public static final String COMMENT_USER = "/api/v1/information/comments/";//用户评论
    public static final String GET_FOOD_DATAS = "/api/v1/information/shops";//获取吃的美食列表
    public static final String GET_STORE_PRODUCT = "/api/v1/information/shops/";//获取产品信息
    public static final String COLLECT_STORE = "/api/v1/information/shops/";//收藏店铺
    public static final String GET_QINIU = "/api/v1/auth/qiniu-tokens";//获取七牛token
    public static final String GET_LEVEL_ONE_TAB = "/api/v1/information/shop-type";//获取一级tab
    public static final String GET_TAB_CATOGORY = "/api/v1/information/types";//获取tab分类
    public static final String PUBLISH_SECOND = "/api/v1/estate/old/create";//房屋出售
    public static final String PUBLISH_REND = "/api/v1/estate/rent/create";//出租房屋
    public static final String CREATE_ORDER = "/api/v1/information/shop-orders";//创建订单
    /**
     * Unlike the shop paths that end in a slash, this one has the shop segment fixed in the
     * string, so it always targets that one shop.
     */
    public static final String GET_PRODUCTIONS = "/api/v1/information/shops/2/productions";//获取美食推荐
    public static final String REWARD = "/api/v1/information/articles/";//文章打赏
    public static final String GET_ALL_TAB_CATEGORY = "/Api/dzcms/column/all_column";//获取所有tab分类
    public static final String PAY = "/api/v1/information/shop-orders/payments";//支付
    public static final String ORDER_REFUND = "/api/v1/orders/";//退款
    public static final String COMMENT_ORDER = "/api/v1/order-items/";//对商品评论
    public static final String GET_MY_TOPICS = "/api/v1/forum/topics/my";//我的帖子
    public static final String GET_REGION = "/regions";
    /**
     * Carries its own query string; getUrl appends it verbatim, so any extra parameter must be
     * joined with an ampersand rather than a question mark.
     */
    public static final String GET_REGION_DAZHOU = "/api/regions/38132?filter[depth]=1";//获取达州的县级列表
    public static final String FORUM_TOPIC = "/api/v1/forum/topics";//论坛发帖或编辑
    public static final String FORUM_CATEGOR = "/api/v1/forum/categories";//论坛分类
    public static final String BUILDING_LIST = "/api/v1/estate/building";//楼盘列表
    public static final String NEWS_COLLECT = "/api/v1/information/articles/favorited";//新闻收藏列表
    public static final String COLLECT_STORE_LIST = "/api/v1/information/shops/favorited";//店铺收藏列表
    public static final String REND_HOUSE_LIST = "/api/v1/estate/rent";//出租房获取
    public static final String REND_HOUSE_DETAILS = "/api/v1/estate/rent/detail/";//出租房详情
    /**
     * HOURSE_CATEGORY and GET_HOUSE_CONFIG are the same path, as are SEND_MSG and VERYFY_CODE
     * below; changing one does not change its twin.
     */
    public static final String HOURSE_CATEGORY = "/api/v1/estate/options";//出租房分类
    public static final String GET_TRANSACTION = "/api/v1/wallet/transactions";//用户消费记录
    public static final String GET_MY_BALANCE = "/api/v1/wallet/balance";//用户余额
    public static final String GET_HOUSE_CONFIG = "/api/v1/estate/options";//获取房屋配置参数
    public static final String SHOP_GOODS_LIST = "/api/v1/mall/productions";//商品列表
    public static final String HOUSE_RECOMMEND = "/api/v1/estate/old/recommend";//房屋推荐
    public static final String SHOP_INDEX = "/api/v1/mall";//商城主页
    public static final String THIRD_LOGIN = "/api/v1/auth/third/sign-in";//第三方登录
    public static final String PWD_LOGIN = "/api/v1/auth/password/sign-in";//密码登录
    public static final String RESET_PSWD = "/api/v1/auth/reset-password";//重置密码
    public static final String SEND_MSG = "/api/v1/auth/verify-codes";//获取验证码
    public static final String PHONE_LOGIN = "/api/v1/auth/verify-code/sign-in";//手机号登录
    public static final String BIND_PHONE_THIRD = "/api/v1/auth/third/sign-up";//第三方注册
    public static final String VERYFY_CODE = "/api/v1/auth/verify-codes";//验证验证码
    public static final String USER = "/api/v1/user";//用户
    public static final String SECOND_HANDS_HOUSE = "/api/v1/estate/old";//二手房市场
    public static final String banners = "/api/v1/banners/list";
    public static final String cash = "/api/v1/wallet/withdraw";
    public static final String charge = "/api/v1/wallet/deposit";
    public static final String getCover = "/api/v1/banners/app_cover";
    public static final String getWechat = "/api/v1/auth/third/wechat";
    /**
     * Evaluated once at class load from Host as it was then; if Host is later set to another
     * address, getUrl follows it but SHARE still holds the original host plus /share.
     */
    public static final String SHARE = HttpPath.Host + "/share";

    /**
     * Plain concatenation: getUrl(GET_BANNER) gives Host followed by /api/v1/information/banners;
     * a null argument appends the text null, since Java string concatenation converts null that
     * way.
     */
    public static String getUrl(String url) {
        return HttpPath.Host + url;
    }

    /*html转成本地view样式*/
    public static String getWebData(String data) {
        // The fragment goes right after the closing head tag and before the closing html tag, with
        // no body element added, so data must carry its own body markup if one is wanted. The
        // embedded style makes images full width with rounded corners and gives paragraphs and
        // h2/h3 headings a fixed grey colour and line height.
        return "<!DOCTYPE html>\n" +
                "<html lang=\"zh-cn\">\n" +
                "  <head>\n" +
                "    <meta charset=\"utf-8\">\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge,chrome=1\" />\n" +
                "    <meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" />\n" +
                "    <meta name=\"viewport\" content=\"width=360,user-scalable=no\">\n" +
                "    <meta name=\"apple-mobile-web-app-capable\" content=\"yes\" />\n" +
                "    <meta name=\"apple-mobile-web-app-status-bar-style\" content=\"black\" />\n" +
                "    <title></title>\n" +
                "    <style>\n" +
                "html,body{margin:0;padding:0;} img{width:100%;border-radius:5px;margin-top:.8rem;} p{line-height:1.345rem;margin:0;margin-top: 7px;font-weight:lighter;font-size:.9375rem;color:rgba(102,102,102,1);} h2,h3{font-size:1rem;\n" +
                "        font-weight:500;\n" +
                "        color:rgba(102,102,102,1);\n" +
                "        line-height:1.345rem;\n" +
                "        margin: 0;\n" +
                "        margin-top: .5rem;}\n" +
                "\n" +
                "    </style>\n" +
                "  </head>" +
                data +
                "</html>";
    }
}
