/*
 * Represents one hot word with an id and text. Equality and hashing use key_id alone, so two
 * entries with the same key_id and different text count as duplicates in sets and maps.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.Objects;

import lombok.ToString;

@ToString
public class HotWordEntity implements Serializable {

    public String key_id;
    public String text;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HotWordEntity that = (HotWordEntity) o;
        return Objects.equals(key_id, that.key_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(key_id);
    }
}
