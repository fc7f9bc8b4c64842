/*
 * Holds cloud entities keyed by their cloud id in two maps, one for cached entities and one for
 * pending ones, and publishes cached entities to observers through LiveData. putEntity both stores
 * and notifies, while adding a pending entity publishes nothing.
 */
package tws.iflytek.headset.cloud;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garritia.base.BaseViewModel;

import java.util.HashMap;
import java.util.Map;

import cloud.zallario.CloudEntity;

public class CloudViewModel extends BaseViewModel {
    public final MutableLiveData<CloudEntity> entityLiveData = new MutableLiveData<>();

    public final Map<String, CloudEntity> cachedEntities = new HashMap<>();

    public final Map<String, CloudEntity> pendingEntities = new HashMap<>();

    // 添加待处理实体
    public void addPendingEntity(CloudEntity entity) {
        // An entity with the same id replaces the earlier one.
        pendingEntities.put(entity.getCloudId(), entity);
    }

    // 获取待处理实体
    public CloudEntity getPendingEntity(String cloudId) {
        return pendingEntities.get(cloudId);
    }

    public CloudEntity getCachedEntity(String cloudId) {
        return cachedEntities.get(cloudId);
    }

    public void putEntity(CloudEntity entity) {
        // Caching before posting means an observer reacting to the update can already look the
        // entity up by id.
        cachedEntities.put(entity.getCloudId(), entity);
        postEntity(entity);
    }

    public LiveData<CloudEntity> getEntityLiveData() {
        return entityLiveData;
    }

    public void postEntity(CloudEntity entity) {
        setValueSafely(entityLiveData, entity);
    }
}
