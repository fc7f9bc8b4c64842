/*
 * Holds AI configuration groups fetched from the server and tracks user edits against them.
 * loadConfigs replaces configLists and publishes the response, and loadOriginalValues snapshots
 * each item's user value by code. updateConfig records an edit as pending, sends it and reloads
 * the list on success. hasPendingChanges compares the two maps, so the snapshot must be taken
 * after a load for the comparison to mean anything.
 */
package tws.iflytek.ui.selratia.viewmodel;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.net.ResponseCallback2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lombok.NonNull;

import log.AppLogger;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.ui.selratia.entity.AiConfigEntity;
import tws.iflytek.ui.selratia.entity.AiConfigListEntity;
import tws.iflytek.ui.selratia.entity.AiConfigListResponseBody;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.NormalResponse;

public class SelraTiaViewModel extends ViewModel {
    public final MutableLiveData<AiConfigListResponseBody> responseLiveData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> errorLiveData = new MutableLiveData<>(false);
    
    // 存储原始配置值
    public final Map<String, String> originalValues = new HashMap<>();
    // 存储待更新的配置值
    public final Map<String, String> pendingValues = new HashMap<>();

    public final List<AiConfigListEntity> configLists = new ArrayList<>();

    /**
     * Compares each pending value with the snapshot, null-aware: original titles "0" with pending
     * "1" gives true, and setting it back to "0" gives false again. A key missing from the
     * snapshot counts as changed unless its pending value is null.
     */
    public boolean hasPendingChanges() {
        if (pendingValues.isEmpty()) {
            return false;
        }
        for (String key : pendingValues.keySet()) {
            String pendingValue = pendingValues.get(key);
            String originalValue = originalValues.get(key);
            // 如果待更新的值与原始值不同，说明有变化
            if (!Objects.equals(pendingValue, originalValue)) {
                return true;
            }
        }
        return false;
    }

    public void loadConfigs(@NonNull Context context, ResponseCallback2<List<AiConfigListEntity>> mResponseCallback2) {
        AppLogger.logDebug("SelraTiaViewModel", "开始获取指定类型的AI配置");
        RequestUtils.getAiConfigList(context, new ResponseCallback2<AiConfigListResponseBody>(context, false) {
            @Override
            public void onSuccess(AiConfigListResponseBody result) {
                super.onSuccess(result);
                configLists.clear();
                AppLogger.logDebug("SelraTiaViewModel", "获取的AI配置成功: " + result.getAiConfigEntities());
                List<AiConfigListEntity> aiConfigEntities = result.getAiConfigEntities();
                if (aiConfigEntities != null) {
                    configLists.addAll(aiConfigEntities);
                }
                if (mResponseCallback2 != null) {
                    mResponseCallback2.onSuccess(aiConfigEntities);
                }
                responseLiveData.postValue(result);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logDebug("SelraTiaViewModel", "获取AI配置失败: " + e.getMessage());
                errorLiveData.postValue(true);
                if (mResponseCallback2 != null) {
                    mResponseCallback2.onError(e);
                }
            }
        });
    }

    // 记录原始配置值
    public void loadOriginalValues() {
        // Clearing pendingValues discards earlier edits and makes the current configLists the new
        // baseline; groups with no items are skipped, and a repeated code keeps the last item's
        // value.
        originalValues.clear();
        pendingValues.clear();
        
        for (AiConfigListEntity entity : configLists) {
            if (entity.getConfigItems() == null) {
                continue;
            }
            for (AiConfigEntity configItem : entity.getConfigItems()) {
                originalValues.put(configItem.getCode(), configItem.getUserValue());
            }
        }
    }

    public boolean isTitlesEnabled() {
        // Inspects only the first group coded "other"; the setting is on only when its titles item
        // holds exactly "1", and a missing group, item list or item counts as off.
        for (AiConfigListEntity entity : configLists) {
            if (!"other".equals(entity.getCode())) {
                continue;
            }
            List<AiConfigEntity> configItems = entity.getConfigItems();
            if (configItems == null) {
                break;
            }
            for (AiConfigEntity configItem : configItems) {
                if ("titles".equals(configItem.getCode())) {
                    return "1".equals(configItem.getUserValue());
                }
            }
            break;
        }
        return false;
    }

    public void updateConfig(Context context, String key, String value, ResponseCallback2<List<AiConfigListEntity>> mResponseCallback2) {
        AppLogger.logDebug("SelraTiaViewModel", "开始更新Ai配置");
        // 不检查值是否变化，由调用方决定是否需要更新
        HashMap<String, String> config = new HashMap<>();
        config.put(key, value);
        pendingValues.put(key, value);

        RequestUtils.updateAiConfig(context, config, new ResponseCallback2<NormalResponse>(context, false) {
            @Override
            public void onSuccess(NormalResponse result) {
                super.onSuccess(result);
                AppLogger.logDebug("SelraTiaViewModel", "更新AI配置" + key + "成功:" + value);
                // A successful update triggers a fresh load with the caller's callback, so the
                // caller receives the refreshed list rather than the update response.
                loadConfigs(context, mResponseCallback2);
            }

            @Override
            public void onFailure(Throwable e, String code, String msg) {
                super.onFailure(e, code, msg);
                AppLogger.logDebug("SelraTiaViewModel", "更新AI配置" + key + "失败:" + msg);
                if (mResponseCallback2 != null) {
                    mResponseCallback2.onFailure(e, code, msg);
                }
            }
        });
    }

    public MutableLiveData<AiConfigListResponseBody> getResponseLiveData() {
        return responseLiveData;
    }

    /**
     * Uses the application context and no callback, so the result shows only through the LiveData
     * fields.
     */
    public void updateTitlesSetting(String value) {
        updateConfig(BaseApp.getAppContext(), "titles", value, null);
    }
}
