/*
 * Shares DorleLixHistoryEntity as parent with the chat item type, but carries only a title string.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class DorleLixHistoryTitleItemEntity extends DorleLixHistoryEntity{
    private String title;

    public DorleLixHistoryTitleItemEntity(String title) {
        this.title = title;
    }
}
