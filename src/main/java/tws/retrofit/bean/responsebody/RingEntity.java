/*
 * Prompt sound entry with an id, Chinese and English names and a url, plus locally held filePath
 * and isChecked values. Lombok supplies accessors and a builder, and equals and hashCode also
 * include the GsonEntity parent's fields.
 */
package tws.retrofit.bean.responsebody;

import com.garritia.common.entity.GsonEntity;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = true)
@Builder
@ToString
public class RingEntity extends GsonEntity {

    /**
     * id
     */
    private int prompt_id;

    /**
     * 名字
     */
    private String cn_name;
    /**
     * 名字
     */
    private String en_name;
    /**
     * url
     */
    private String url;

    //---------------------------------------语音包---------------------------------------------------

    /**
     * 文件路径
     */
    private String filePath;

    /**
     * For a boolean field named with an is prefix, Lombok names the accessors isChecked() and
     * setChecked().
     */
    private boolean isChecked;

    public RingEntity(int prompt_id, String cn_name, String en_name, String url, String filePath, boolean isChecked) {
        this.prompt_id = prompt_id;
        this.cn_name = cn_name;
        this.en_name = en_name;
        this.url = url;
        this.filePath = filePath;
        this.isChecked = isChecked;
    }
}
