/*
 * Holds the per-music collect entries from a collect check reply; app_result and app_message have
 * no field, so they are dropped.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

/**
 * {
 *     "app_result": 0,
 *     "app_message": "string",
 *     "collect": [
 *         {
 *             "music_id": "string",
 *             "is_collect": 0
 *         }
 *     ]
 * }
 */
public class IsMusicCollectResponse {
    public List<Collect> collect;

    public List<Collect> getCollect() {
        return collect;
    }
}
