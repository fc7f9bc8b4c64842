/*
 * Represents one voiceprint, with a feature id, a name and an important flag. Lombok supplies the
 * builder, all-args constructor, equality and accessors.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@ToString
@EqualsAndHashCode
@Builder
@AllArgsConstructor
public class VoicePrintEntity implements Serializable {
    /**
     * 声纹id
     */
    private String feature_id;
    /**
     * 声纹名称
     */
    private String name;
    /**
     * 是否重要联系人 0:否  1:是
     */
    private int important;

    /**
     * Only exactly 1 counts as important; any other stored value, such as 2, returns false.
     */
    public boolean isImportant() {
        return important == 1;
    }

    /**
     * Converts a boolean into the stored 0/1 form, so values written here always read back through
     * isImportant.
     */
    public void setImportant(boolean important) {
        if (important) {
            this.important = 1;
        } else {
            this.important = 0;
        }

    }

    /**
     * Used by the Lombok-generated equals, so only other VoicePrintEntity objects can compare
     * equal.
     */
    public boolean canEqual(final Object other) {
        return other instanceof VoicePrintEntity;
    }
}
