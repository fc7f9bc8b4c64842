/*
 * Describes one change to a recording, holding both the app-generated and the server-generated id
 * together with timing, size, type, role-separation, category and summary fields. modify_type says
 * whether the change is an update or a deletion.
 */
package tws.retrofit.bean.responsebody;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Lombok builds accessors, equals and hashCode from every field listed here, and callSuper is
 * false, so no parent state takes part in equality.
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class RecordChangeData {

    /**
     * These are the two values that modify_type's own comment names. No code here checks that the
     * field holds one of them.
     */
    public static final int MODIFY_TYPE_UPDATE = 1;
    public static final int MODIFY_TYPE_DELETE = 2;

    /**
     * 服务器地址标识
     */
    private String address;

    /**
     * 录音id     App生成
     */
    private String app_record_id;
    /**
     * 创建时间
     */
    private long create_time;
    /**
     * 删除时间
     */
    private long delete_time;
    /**
     * 音频时长
     */
    private long duration;
    /**
     * 录音是否曾下载过
     */
    private int had_offline;
    /**
     * 文件大小
     */
    private long file_size;
    /**
     * 录音id         服务器生成
     */
    private String record_id;
    /**
     * 字幕
     */
    private String subtitle;
    /**
     * 更新时间
     */
    private long update_time;
    /**
     * 标题
     */
    private String title;
    /**
     * 录音类型
     */
    private int record_type;
    /**
     * 通话类型
     */
    private int call_type;
    /**
     * 录音设备型号
     */
    private String headset_model;
    /**
     * 录音的音频地址
     */
    private String url;
    /**
     * 是否已角色分离
     */
    private int has_role_separation;
    /**
     * 角色数量
     */
    private int role_size;
    /**
     * 分组id
     */
    private String category_id;
    /**
     * 1：更新，2：删除
     */
    private int modify_type;

    private int only_record;
    /**
     * 内容摘要
     */
    private String overview;
    /**
     * 内容摘要语种
     */
    private String overview_lang;
    /**
     * 录音自动销毁前的剩余时间
     */
    private long remain_time;
}
