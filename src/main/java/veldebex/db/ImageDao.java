/*
 * Declares lookup, batch insert and delete of images grouped by a record id.
 */
package veldebex.db;

import java.util.List;

import tws.iflytek.headset.veldebex.ImageEntity;

public interface ImageDao {
    List<ImageEntity> queryByRecordId(String recordId);

    List<Long> insertAll(List<ImageEntity> images);

    void deleteByRecordId(String recordId);
}
