package app.offline;

import java.util.concurrent.CopyOnWriteArrayList;

import app.translate.model.LanguagePairEntity;

/**
 * Joins a newly queried offline model list into the one in use, matching pairs by entity id.
 */
public class LanguagePairMerger {

    /** A newer config: pairs the current list lacks are added; pairs already there keep their state. */
    public static void merge(CopyOnWriteArrayList<LanguagePairEntity> current, CopyOnWriteArrayList<LanguagePairEntity> newer) {
        for (LanguagePairEntity entity : newer) {
            if (find(current, entity.getEntityId()) == null) {
                current.add(entity);
            }
        }
    }

    /** The same config again: each pair in use takes the new name, size and models, keeping its download state. */
    public static void refresh(CopyOnWriteArrayList<LanguagePairEntity> current, CopyOnWriteArrayList<LanguagePairEntity> newer) {
        for (LanguagePairEntity entity : current) {
            LanguagePairEntity fresh = find(newer, entity.getEntityId());
            if (fresh != null) {
                entity.setName(fresh.getName());
                entity.setTotalSize(fresh.getTotalSize());
                entity.setModelList(fresh.getModelList());
            }
        }
    }

    private static LanguagePairEntity find(CopyOnWriteArrayList<LanguagePairEntity> list, String entityId) {
        for (LanguagePairEntity entity : list) {
            if (entity.getEntityId() != null && entity.getEntityId().equals(entityId)) {
                return entity;
            }
        }
        return null;
    }
}
