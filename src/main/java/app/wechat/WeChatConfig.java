/*
 * Holds the app id and partner id used for SDK registration and payment requests.
 */
package app.wechat;

public class WeChatConfig {
    // APP_ID 替换为你的应用从官方网站申请到的合法appId
    public static String appId = "YOUR_WECHAT_APP_ID";
    public static String partnerId = "YOUR_WECHAT_PARTNER_ID";

}
