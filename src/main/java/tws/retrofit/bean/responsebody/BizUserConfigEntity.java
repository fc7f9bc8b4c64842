/*
 * Holds a user's settings as int values plus the open_msg_types array; @Data supplies accessors,
 * equals, hashCode and toString.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.Data;

@Data
public class BizUserConfigEntity implements Serializable {
    private int auto_backup;
    private int show_address;
    private int real_transfer;
    private int auto_distinguish;
    private int f2f_switch;
    private int ai_prefer_lang;
    private int voice_simulation;
    private int trans_speaker;
    private int voice_speaker;
    private int tts_speed;
    private int tts_tips;
    private int trans_v6_upload;
    /**
     * Stays null unless set, while the int fields default to 0.
     */
    private int[] open_msg_types;
    private int internal_tel;

}
