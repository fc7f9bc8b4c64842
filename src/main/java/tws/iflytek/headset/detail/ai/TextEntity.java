/*
 * Gson-mapped result payload holding one streamed text chunk for AiStreamManager.
 */
package tws.iflytek.headset.detail.ai;

import com.garritia.common.entity.GsonEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class TextEntity extends GsonEntity {

    private String text;

}
