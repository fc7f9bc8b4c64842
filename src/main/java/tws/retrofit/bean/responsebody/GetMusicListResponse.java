/*
 * Adds a count, a creation time and a list of RelaxEntity items to BaseRes, with getters only.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import tws.iflytek.ui.releax.RelaxEntity;

public class GetMusicListResponse extends BaseRes {
    /**
     * num is a separate field, and no code here ties it to the size of items.
     */
    private int num;
    private long createtime;
    private List<RelaxEntity> items;

    public long getCreatetime() {
        return createtime;
    }

    public List<RelaxEntity> getItems() {
        return items;
    }

    public int getNum() {
        return num;
    }
}
