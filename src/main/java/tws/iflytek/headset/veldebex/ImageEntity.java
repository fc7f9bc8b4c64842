/*
 * Gson-mapped entry holding a record id, a name and a timestamp string, ordered by that timestamp
 * read as a number.
 */
package tws.iflytek.headset.veldebex;

import com.garritia.common.entity.GsonEntity;

@lombok.Getter
@lombok.Setter
public class ImageEntity extends GsonEntity implements Comparable<ImageEntity> {
    private String recordId;
    private String name;
    private String ts;

    public ImageEntity() {
        // recordId and name start empty, while ts stays null until it is set.
        recordId = "";
        name = "";
    }

    public String getTs() {
        return ts;
    }


    public void setTs(String ts) {
        this.ts = ts;
    }

    /**
     * Any parse failure, such as a null or non-numeric ts, yields 0; for example "1700" gives 1700
     * and "abc" gives 0.
     */
    public long getTime() {
        try {
            return Long.parseLong(ts);
        } catch (Exception e) {
            return 0;
        }
    }

    @Override
    public int compareTo(ImageEntity another) {
        // A null argument compares as equal instead of throwing; otherwise entries with an
        // unparsable ts sort as time 0, before any positive timestamp.
        if (another == null) {
            return 0;
        }
        return Long.compare(getTime(), another.getTime());
    }

    @Override
    public String toString() {
        return "ImageEntity(" +
                "recordId=" + getRecordId() + ", " +
                "name=" + getName() + ", " +
                "ts=" + getTs() +
                ")";
    }

}
