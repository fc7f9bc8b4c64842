/*
 * isCollect treats only in_collect equal to 1 as collected; 0 or 2 give false.
 */
package tws.retrofit.bean.responsebody;

import lombok.Data;

/**
 * 声音试听收藏状态response bean
 */
@Data
public class Collect {
    public String id;
    public int in_collect; //如果in_collect为1，代表收藏了该音

    public boolean isCollect() {
        return in_collect == 1;
    }

}
