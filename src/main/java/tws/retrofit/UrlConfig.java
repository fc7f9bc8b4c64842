/*
 * Assembles every service URL. Each host passes through server(), which keeps only the path of a
 * fixed URL and prefixes it with the headset.server system property. Static final fields are
 * computed once at class initialisation, so later property changes reach only the methods, which
 * recompute on each call. Some hosts switch between a partner and a vendor name on
 * BitFieldKt.isLocked.
 */
package tws.retrofit;

import tws.iflytek.headset.account.UserAccountManager;
import tws.iflytek.support.ktx.BitFieldKt;

import settings.SettingsCache;

public class UrlConfig {
    /**
     * Captured once at class load and appended as t to the online markdown and mind-map URLs, so
     * every such URL in one process carries the same value.
     */
    public static final long startTimestamp = System.currentTimeMillis();

    /**
     * Every host below is served by the server that the "headset.server" setting names (this
     * machine's stand-in unless set): the scheme and host of the URL are replaced by it.
     */
    public static String server(String url) {
        String server = System.getProperty("headset.server", "http://127.0.0.1:18080");
        int path = url.indexOf('/', url.indexOf("//") + 2);
        return server + (path < 0 ? "" : url.substring(path));
    }
    public static String hostUrl() {
        return server("https://pages.vendor.example");
    }
    public static String apiBaseUrl() {
        // The partner/vendor choice is made again on every call, following the current settings.
        return server("https://" + (BitFieldKt.isLocked(SettingsCache.getInstance()) ? "service.partner.example" : "service.vendor.example"));
    }
    public static String taskMonitorUrl() {
        return server("https://jobs.vendor.example");
    }

    public static String otaUrl() {
        return server("https://firmware.vendor.example");
    }

    public static String websiteUrl() {
        return server("https://home.vendor.example");
    }

    public static String markdownUrl() {
        // Always gives the online form, which carries startTimestamp.
        boolean offline = false;
        return markdownViewUrl(offline);
    }
    public static String markdownViewUrl(boolean offline) {
        String markdown = offline
                ? "file:///android_asset/html/offline-app-h5/pages/markdown/index.html"
                : hostUrl() + "/mdview/markdown?t=" + startTimestamp;
        return markdown;
    }

    public static String mindMapUrl() {
        boolean offline = false;
        boolean isLand = false;
        return mindMapViewUrl(offline, isLand);
    }

    public static String mindMapViewUrl(boolean offline, boolean isLand) {
        String mindmap = offline
                ? String.format("file:///android_asset/html/offline-app-h5/pages/mindmap/index.html?type=%s", isLand ? "land" : "port")
                : hostUrl() + "/mdview/mindmap?t=" + startTimestamp;
        return mindmap;
    }


    public static String marketUrl() {
        return server("https://shop.vendor.example");
    }

    /**
     * This and the following static URLs are fixed when the class first initialises, so
     * headset.server must be set before UrlConfig is first used.
     */
    public static final String componentUrl = hostUrl() + "/pages/component/#/wxopen?back_icon=1";

    public static final String marketPageUrl = hostUrl() + "/market/#/wxopen?back_icon=1";

    public static final String agreementUrl = hostUrl() + "/pages/agreement-app.html";
    public static final String privacyUrl = hostUrl() + "/pages/privacy-app.html";

    public static final String thirdPartyUrl = hostUrl() + "/pages/agreement/#/thirdparty";
    public static final String childPrivacyUrl = hostUrl() + "/pages/agreement/#/childprivacy";
    public static final String infoCollectionUrl = hostUrl() + "/pages/agreement/#/infocollection";
    public static final String privacyOverviewUrl = hostUrl() + "/pages/agreement/#/privacyoverview";
    public static final String clauseUrl = hostUrl() + "/pages/clause.html";
    //支付条款
    public static String paymentClauseUrl() {
        return hostUrl() + "/space/pay/clause-app.html";
    }


    public static String faqBaseUrl() {
        // The base ends with "/", so faqListUrl appends "list.html" directly to the FAQ path.
        return server("https://pages.vendor.example" + "/pages/webstatic/faq/");
    }

    public static String faqListUrl() {
        return faqBaseUrl() + "list.html";
    }
    public static boolean isFaqUrl(String url) {
        // The check compares against the current server on each call. Null returns false.
        return url != null && url.startsWith(faqBaseUrl());
    }

    public static String transBaseUrl() {
        return server("https://" + (BitFieldKt.isLocked(SettingsCache.getInstance()) ? "lingo.partner.example" : "lingo.vendor.example"));
    }

    public static String transEnglishUrl() {
        return server("https://lingo-intl.partner.example");
    }

    public static String transEnglishOrChineseUrl() {
        // getUseCn() == 0 selects the English host; any other value selects transBaseUrl.
        return UserAccountManager.getInstance().getUseCn() == 0 ? transEnglishUrl() : transBaseUrl();
    }

    public static final String discoveryUrl = hostUrl() + "/pages/discovery/";
    public static final String discoveryServiceUrl = hostUrl() + "/pages/discovery/#/service";
    public static final String discoverySearchUrl = hostUrl() + "/pages/discovery/#/search";

    public static String shareSocketUrl() {
        // The AI websocket's server is the one the "ai.server" setting names, if set.
        return System.getProperty("ai.server", server("wss://relay.vendor.example/ws"));
    }

    public static String visionSocketUrl() {
        // The assistant websockets' server is the one the "vision.server" setting names, if set.
        return System.getProperty("vision.server", server("wss://gateway.thirdparty.example/api/ws/"));
    }

    public static String clientBizServiceUrl() { return apiBaseUrl() + "/clientbizservice/"; }
}
