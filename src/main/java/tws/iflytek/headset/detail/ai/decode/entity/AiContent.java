/*
 * Holds one piece of AI output as a numeric type plus its text, with Lombok accessors and equality
 * that also compares the superclass.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import com.garritia.common.entity.GsonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class AiContent extends GsonEntity {
    public static final int CONTENT_TYPE_RESULT = 0;
    public static final int CONTENT_TYPE_TEXT = 1;
    public static final int CONTENT_TYPE_THINKING = 0;

    private int type;
    private String content;
}
