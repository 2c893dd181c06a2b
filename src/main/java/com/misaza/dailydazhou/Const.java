/*
 * Keeps process-wide session values in mutable static fields (user bean, base URL, token and token
 * type, display name, avatar and description) next to final string keys that callers share instead
 * of repeating literals.
 */
package com.misaza.dailydazhou;

import com.misaza.dailydazhou.bean.UserBean;

public class Const {


    /**
     * Named like its own type: in expression position Java resolves UserBean to this field, so
     * inside this class the bean class itself has to be named by its full package name.
     */
    public static UserBean UserBean;
    /**
     * These start as empty strings, not null, so calls like equals or length on them do not throw
     * before they are filled in; any code may reassign them, with no locking.
     */
    public static String BASE_URL = "", TOKEN = "", TOKEN_TYPE = "", name = "", avatar = "", userDes = "";
    public static final String SHARE_TOKEN = "share_token";
    public static final String SHARE_TOKEN_TYPE = "share_token_type";

    public static final String SHARE_HISTORY = "share_history";
    public static final String INTNET_ID = "intnet_id";
    public static final String INTNET_NEWS_ID = "intnet_news_id";
    public static final String INTENT_FOOD_ID = "intent_food_id";
    public static final String INTENT_STORE_ID = "intent_store_id";
    public static final String INTENT_PHONE = "intent_phone";
    public static final String INTENT_CODE = "intent_code";
    public static final String INTENT_ORDER_ID = "intent_order_id";
    public static final String INTENT_SHOP = "shop_id";
    public static final String INTENT_SEARCH_KEYWORDS = "intent_search_keywords";
    public static final String INTENT_CATEGORY_DATAS = "intent_category_datas";
    public static final String INTENT_COMMENT_TYPE = "intent_comment_type";
    public static final String INTENT_COMMENT_ID = "intent_comment_id";
    public static final String INTENT_FILTER = "intent_filter";
    public static final String INTENT_ORDER = "intent_order";
    public static final String BUNDLE_ORDER = "bundle_order";
    public static final String INTENT_CATEGORY_ID = "intent_category_id";
    public static final String BUNDLE_CATEGORY = "bundle_category";
    public static final String INTENT_PAY_PRICE = "intent_pay_price";
    public static final String INTENT_PAY_DES = "intent_pay_des";
    public static final String INTENT_THIRD = "intent_third";
    public static final String APPID = "YOUR_WX_APP_ID";

}
