/*
 * Carries chat, language and message identifiers as three strings, with Lombok accessors and
 * superclass-aware equality.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import com.garritia.common.entity.GsonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@EqualsAndHashCode(callSuper = true)
@Data
public class AiEndContent extends GsonEntity {
    private String chat_id;
    private String lang;
    private String message_id;
}
