/*
 * Describes a category by id, name, creation time and item count; identity depends on the id
 * alone, and special ids show a fixed display name.
 */
package tws.retrofit.bean.responsebody;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.Objects;

import lombok.Data;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;

@Data
public class CategoryEntity implements Serializable {
    public static final String ID_CURRENT = "current";
    public static final String ID_RECENT = "recent";
    public static String ID_ALL = "ALL";
    public static String ID_ADD = "-1";
    public static String ID_RECYCLE_BIN = "recycle_bin";

    private String category_id;
    private String category_name;
    private String create_time;
    private int category_count;

    /**
     * Only category_id counts, so entries with the same id but different names or counts are
     * equal, and two null ids are equal too.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CategoryEntity that = (CategoryEntity) o;
        return Objects.equals(category_id, that.category_id);
    }

    @Override
    public int hashCode() {
        return Objects.hash(category_id);
    }

    /**
     * Replaces the Lombok getter: recycle_bin gives the t_recycle_bin string, a null, empty or ALL
     * id gives category_default_All, and other ids return the stored name.
     */
    public String getCategory_name() {
        if (ID_RECYCLE_BIN.equals(category_id)) {
            return (AndroidUtil.getString(R.string.t_recycle_bin));
        } else if (TextUtils.isEmpty(category_id) || ID_ALL.equals(category_id)) {
            return (AndroidUtil.getString(R.string.category_default_All));
        }
        return category_name;
    }
}
