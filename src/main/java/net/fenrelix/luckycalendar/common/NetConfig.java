/*
 * Holds network settings shared through static fields. setBaseUrl records one of three
 * environments and picks the matching API host. Nested classes hold path suffixes grouped by
 * feature, each starting with a slash to follow a host that ends without one. They also hold
 * verification code type numbers and slots for web page URLs. BASE_URL stays empty until
 * setBaseUrl runs, so that call has to come before anything builds a request address from it.
 */
package net.fenrelix.luckycalendar.common;

import com.blankj.utilcode.util.LogUtils;

public class NetConfig {
    public enum Environment {
        PRODUCT,
        DEV,
        TEST

    }

    //设置环境 默认线上
    public static Environment sEnvironment = Environment.PRODUCT;

    /**
     * Empty until setBaseUrl assigns a host. It is public and mutable, so every reader sees
     * whichever environment was set last.
     */
    public static String BASE_URL = "";
    public static String IMG_BASE_URL = "https://img.calendar.example";


    /**
     * The environment is stored first so the switch reads the new value. TEST shares the default
     * branch with the QA host. Each branch also turns on LogUtils console output.
     */
    public static void setBaseUrl(Environment environment) {
        NetConfig.sEnvironment = environment;
        switch (sEnvironment) {
            case PRODUCT:
                BASE_URL = "https://api.calendar.example";
                LogUtils.getConfig().setConsoleSwitch(true);
                break;
            case DEV:
                BASE_URL = "http://dev.calendar.example";
                LogUtils.getConfig().setConsoleSwitch(true);
                break;
            case TEST:
            default:
                BASE_URL = "https://qa.calendar.example";
                LogUtils.getConfig().setConsoleSwitch(true);
                break;
        }
    }

    /**
     * Other holds the city lookup routes under the versioned /api/v1 prefix. The area-list path in
     * Common sits outside that prefix.
     */
    public static class Other {
        public static final String SUFFIX_GET_CITY_LIST = "/api/v1/city/map";
        public static final String SUFFIX_GET_CITY_LIST_BY_KEY = "/api/v1/city/list";

    }

    public static class Common {
        public static final String SUFFIX_GET_ADDRESS_JSON = "/basics/getAreaList";

    }

    public static class Home {
        public static final String SUFFIX_LOGIN = "/api/v1/user/login";
        public static final String SUFFIX_GET_YELLOW_CALENDAR = "/api/v1/calendar/day";
        public static final String SUFFIX_GET_FORTUNE = "/api/v1/luck";
        public static final String SUFFIX_GET_HOME_CONFIG = "/api/v1/config/page/index";
    }

    public static class User {
        public static final String SUFFIX_SAVE_USER_INFO = "/api/file/upload";
        public static final String SUFFIX_GET_USER_INFO = "/api/v1/user/profile";
        public static final String SUFFIX_GET_USER_CONFIG = "/api/v1/config/page/me";
        public static final String SUFFIX_EDIT_USER_INFO = "/api/v1/user/edit";
    }

    public static class Weather {
        public static final String SUFFIX_GET_CITY_MANAGER_LIST = "/api/v1/user/citylist";
        public static final String SUFFIX_GET_CITY_LIST_WEATHER = "/api/v1/weather/citylist";
        public static final String SUFFIX_GET_WEATHER = "/api/v1/weather";
        public static final String SUFFIX_CITY_FOLLOW = "/api/v1/user/city/follow";
        public static final String SUFFIX_CITY_CANCEL = "/api/v1/user/city/cancel";
    }


    //验证码类型 （1注册 2，重置密码 3实名认证）
    public static class CodeType {
        public static final int REGISTER = 1;
        public static final int RESET_PWD = 2;
        public static final int AUTH_CARD = 3;
    }


    /**
     * None of these fields has an initial value, so each reads as null until something assigns it.
     */
    public static class H5 {
        public static String WEB_URL_REGISTER_AGREEMENT ;/*注册协议*/
        public static String WEB_URL_REGISTER_POLICY ;/*隐私政策*/
        public static String WEB_URL_PUBLICNUMBER ;/*公号教程*/
        public static String WEB_URL_CUSTOMER ;/*投诉邮箱*/
        public static String WEB_URL_LIPEI ;/*赔付方案*/
        public static String WEB_URL_XUZHI ;/*投保须知*/
        public static String WEB_URL_TIAOLI ;/*条款详情*/
        public static String WEB_URL_TRADE_RULE ;/*交易规则*/
        public static String WEB_URL_MEMBER_EXPLAIN ;/*会员说明*/
        public static String WEB_URL_MEMBER_RULE ;/*会员规则*/
        public static String WEB_URL_SENIOR ;/*高级会员协议*/
        public static String WEB_URL_WELFARE;/*会员福利*/
        public static String WEB_URL_ABOUT_US;/*关于我们*/

    }
}
