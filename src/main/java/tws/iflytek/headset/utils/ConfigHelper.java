/*
 * Holds app-wide configuration in one lazily created shared instance. It picks a video address for
 * the connected headset and a help page address for a model id, and opens that help page in the
 * in-app web view. It also keeps config objects that other code stores and reads through setters,
 * getters or public fields. Every help address lookup passes a SettingsCache key together with a
 * built-in address.
 */
package tws.iflytek.headset.utils;

import android.content.Intent;

import java.util.List;

import settings.SettingsCache;
import tws.iflytek.browser.WebViewActivity;
import tws.iflytek.headset.BaseApp;
import tws.retrofit.bean.responsebody.BizConfigCommonTipsEntity;
import tws.retrofit.bean.responsebody.BizConfigHomePendantEntity;
import tws.retrofit.bean.responsebody.BizShowRedDotConfigEntity;
import tws.retrofit.bean.responsebody.TransferConfigResultResponse;

/**
 * 配置帮助类
 *
 */
public class ConfigHelper {

    /**
     * Created on the first getInstance call; the field is public, so it can also be assigned
     * directly.
     */
    public static ConfigHelper instance;

    /**
     * Synchronized, so two threads calling this at once on first use still get the same object.
     */
    public static synchronized ConfigHelper getInstance() {
        if (instance == null) {
            instance = new ConfigHelper();
        }
        return instance;
    }


    /**
     * No accessor here; it stays null until something assigns it.
     */
    public List<String> stringList;

    /**
     * Starts from the default video address and replaces it with a model-specific one. The checks
     * run isAir2, then isPro3, then isPro2, so the first true check decides and the default is
     * kept when none is true.
     */
    public String getFlashRecordVideoUrl(){
        String url = "https://media.example/files/market/%E9%97%AA%E5%BD%95.mp4";
        if(HeadsetManager.getInstance().isAir2()){
            url = "https://media.example/files/market/air2flashrecord.mp4";
        }else if(HeadsetManager.getInstance().isPro3()){
            url = "https://media.example/files/market/pro3flashrecord.mp4";
        }else if(HeadsetManager.getInstance().isPro2()){
            url = "https://media.example/files/market/pro2_flash.mp4";
        }
        return url;
    }

    /**
     * Maps a model id to a SettingsCache key and a built-in address. For example, 9 uses the key
     * ending A09, 6908 uses the key ending E08, and any id not listed, such as 0, 1 or a negative
     * id, falls through to the A01 key below. Ids 5 and 6 use different keys but the same built-in
     * address, and the A01 built-in address is the same as the one for id 2.
     */
    public String getHelpUrl(int modelId) {
        if (3 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_A03",
                    "https://h5.example/pages/market/#/editor?url=https://media.example/h5_content/6683d0c261fffd7ae640c7a8&title=Headset%20Pro%20%E8%BF%9E%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1719914688051");
        } else if (2 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_A02",
                    "https://h5.example/pages/market/#/editor?url=https://media.example/h5_content/6683d30761fffd7ae640c7ab&title=Headset%20Lite%20%E8%BF%9E%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1719915267245");
        } else if (5 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_A05",
                    "https://h5.example/pages/market/#/editor?url=https://media.example/h5_content/6683c93961fffd7ae640c79a&title=Headset%20Nano%2FNano%2B%20%E8%BF%9E%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1719912723743");
        } else if (6 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_A06",
                    "https://h5.example/pages/market/#/editor?url=https://media.example/h5_content/6683c93961fffd7ae640c79a&title=Headset%20Nano%2FNano%2B%20%E8%BF%9E%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1719912723743");
        } else if (7 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_B07",
                    "https://h5.example/pages/market/#/editor?url=https://media.example/h5_content/664185a6f14c375773e26ac3&title=%E8%BF%9E%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1715569922755");
        } else if (8 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_A08",
                    "https://h5.example/pages/market/#/editor?url=https://media.example/h5_content/66417ec0f14c375773e26ab6&title=%E8%BF%9E%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1715567956156");
        }   else if (9 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_A09",
                    "https://h5.example/pages/market/#/editor?url=https://media-web.example/back/h5_content/67c96468225b6177f452f616&title=Headset%20Pro%203%20%E8%BF%9E%E6%8E%A5%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%89%8B%E6%9C%BA%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1741251683655");
        } else if (6908 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_E08",
                    "https://h5.example/pages/market/#/editor?url=https://media-web.example/back/h5_content/67c9525e225b6177f452f5d9&title=Headset%20Air%202%20%E8%BF%9E%E6%8E%A5%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%89%8B%E6%9C%BA%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1741247063799");
        } else if (4 == modelId) {
            return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_A04",
                    "https://h5.example/pages/market/#/editor?url=https://media.example/h5_content/6683cf8161fffd7ae640c7a2&title=Headset%20Air%EF%BC%88SE%EF%BC%89%E8%BF%9E%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1719914366449");
        }
        // Fallback for every id matched by none of the branches above.
        return SettingsCache.getInstance().getString("tws.iflytek.headset.IFLY_CONFIG_HELP_A01",
                "https://h5.example/pages/market/#/editor?url=https://media.example/h5_content/6683d30761fffd7ae640c7ab&title=Headset%20Lite%20%E8%BF%9E%E4%B8%8D%E4%B8%8A%E5%AE%89%E5%8D%93%E6%80%8E%E4%B9%88%E5%8A%9E%EF%BC%9F&marketId=1719915267245");
    }

    /**
     * Opens WebViewActivity with the help address for modelId under the extra "url" and a fixed
     * title under "title". The intent is built with the application context, not an Activity.
     */
    public void openHelpPage(int modelId) {
        Intent intent = new Intent(BaseApp.getAppContext(), WebViewActivity.class);
        // The address is looked up again on each call, so the page reflects the current
        // SettingsCache value.
        intent.putExtra("url", getHelpUrl(modelId));
        intent.putExtra("title", "产品帮助");
        AndroidUtil.startActivity(intent, false);
    }


    //region BizShowRedDotConfig
    public static BizShowRedDotConfigEntity redDotConfig;

    /**
     * Returns the static field, so every ConfigHelper instance sees the same red-dot config.
     */
    public BizShowRedDotConfigEntity getRedDotConfig() {
        return redDotConfig;
    }

    /**
     * Writes the static field rather than an instance field, so the value is kept even if the
     * singleton instance is replaced.
     */
    public void setRedDotConfig(BizShowRedDotConfigEntity redDotConfig) {
        ConfigHelper.redDotConfig = redDotConfig;
    }
    //endregion //BizShowRedDotConfig

    public BizConfigCommonTipsEntity commonTips;

    public BizConfigCommonTipsEntity getCommonTips() {
        return commonTips;
    }

    /**
     * Unlike the red-dot config, commonTips belongs to the instance and is lost if the instance
     * field is reassigned.
     */
    public void setCommonTips(BizConfigCommonTipsEntity commonTips) {
        this.commonTips = commonTips;
    }

    /**
     * This field and showHeadset have no accessors here; they are public and stay null until
     * assigned.
     */
    public BizConfigHomePendantEntity homePendantConfig;

    public List<String> showHeadset;

    public TransferConfigResultResponse transferConfig;

    public TransferConfigResultResponse getTransferConfig() {
        return transferConfig;
    }

    /**
     * Stores the reference as given; the getter returns that same object, and the last call wins.
     */
    public void setTransferConfig(TransferConfigResultResponse transferConfig) {
        this.transferConfig = transferConfig;
    }
}
