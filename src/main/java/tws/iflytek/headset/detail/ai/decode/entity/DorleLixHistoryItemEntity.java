/*
 * Describes one saved chat in a history list: id, name, create and update times, category and
 * record ids, built by builder or constructor.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@Builder
@AllArgsConstructor
@EqualsAndHashCode(callSuper = true)
public class DorleLixHistoryItemEntity extends DorleLixHistoryEntity{
    private String chat_id;
    private String chat_name;
    private long create;
    private long update;
    private String category_id;
    private String record_id;
}
