/*
 * Read-only response body for a collected music list, carrying a count, a last id string and the
 * items, each exposed through a plain getter.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

import tws.iflytek.ui.releax.RelaxEntity;

public class MusicCollectListResponse extends BaseRes {

    private int num;// 返回集合大小
    private String lastid;
    private List<RelaxEntity> items;


    public int getNum() {
        return num;
    }

    public String getLastid() {
        return lastid;
    }

    public List<RelaxEntity> getItems() {
        return items;
    }



}
