/*
 * Represents one chat message: role, text, process, time, language, evaluation and index list,
 * plus a numeric stage type and generating and upload flags.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import com.garritia.common.entity.GsonEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import tws.retrofit.bean.responsebody.AIHistoryInfoEntity;

@Data
@EqualsAndHashCode(callSuper = true)
public class DorleLixEntity extends GsonEntity {

    public static final String ROLE_USER = "user";
    public static final String ROLE_ASSISTANT = "assistant";
    public static final String ROLE_SPLIT = "split";
    public static final String ROLE_TIP = "tip";
    public static final String ROLE_ERROR = "error";
    public static final int TYPE_DEBUG = 3;
    public static final int TYPE_INTERRUPT = 0;
    public static final int TYPE_NORMAL = 1;
    private String temp_message_id;
    private String message_id;
    private String role;
    private String content;
    private String process;
    private long create_time;
    private String language;
    /**
     * Evaluate and Indexes are nested types of AIHistoryInfoEntity, used here as they are.
     */
    private AIHistoryInfoEntity.Evaluate evaluate;
    private List<AIHistoryInfoEntity.Indexes> indexes;

    /**
     * These share the type field with the codes above, and values overlap: 1 equals both
     * TYPE_NORMAL and TYPE_ANSWER_QUESTION, 0 both TYPE_INTERRUPT and TYPE_THINKING.
     */
    public static final int TYPE_THINKING = 0;
    public static final int TYPE_UNDERSTANDING = 11;
    public static final int TYPE_ANSWER_QUESTION = 1;
    public static final int TYPE_INTERNET_SEARCHING = 12;
    public static final int TYPE_RECORD_SEARCHING = 13;
    public static final int TYPE_ANSWER_SORTING = 14;
    public static final int TYPE_COMPLETED = 15;
    private int type;
    private boolean generating;

    /**
     * Lombok strips the is prefix, giving isUploaded() and setUploaded().
     */
    private boolean isUploaded;
}
