/*
 * Serializable record of one transcription timing report: engine type, recording start and end
 * timestamps, scene, transcribed duration, app id, call type, order id and language. Lombok
 * generates the builder, all-args constructor, getters, setters, equals, hashCode and toString.
 */
package tws.retrofit.bean.requestbody;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Builder
@Data
@AllArgsConstructor
public class TransferTimeRequestEntity implements Serializable {
    //听见 快 听见 普
    public static final int TYPE_TJ_FAST = 0, TYPE_TJ_NOR = 1;
    public static final int TYPE_MSC = 2;

    public static final int SCENE_FAST = 0;
    public static final int SCENE_NOR = 1;
    public static final int SCENE_ROLE = 2;
    public static final int SCENE_CAPTION = 3;
    public static final int SCENE_MIC = 4;

    /**
     * 听见 快   听见 普 = 0 1
     * MSC = 2
     */
    private int type;
    /**
     * 录音开始时间戳
     */
    private long beginTime;
    /**
     * 录音结束时间戳
     */
    private long endTime;
    /**
     * 0 快
     * 1 普
     * 2 角色分离
     * 3 字幕
     * 4 同传
     */
    private int scene;
    /**
     * 转写时长
     */
    private long duration;
    /**
     * appid
     */
    private String engine_appid;
    /**
     * 调用类型
     */
    private int call_type;
    /**
     * 录音ID
     */
    private String order_id;
    private String language;

    /**
     * Because this class declares canEqual itself, the Lombok-generated equals uses this public
     * version, which accepts any instance of this type or a subclass.
     */
    public boolean canEqual(final Object other) {
        return other instanceof TransferTimeRequestEntity;
    }
}
