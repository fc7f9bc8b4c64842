/*
 * Gson-mapped message entity holding a top-level type string and a list of detail entries, each
 * carrying its own type and data string; Lombok generates accessors, equality and toString.
 */
package tws.iflytek.ui.dev.audioact;

import com.garritia.common.entity.GsonEntity;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@EqualsAndHashCode(callSuper = true)
@Data
@ToString
public class AudioBean extends GsonEntity {
    private String type;//消息类型
    public List<AudioDetailBean> info;

    @EqualsAndHashCode(callSuper = true)
    @Data
    @ToString
    public static class AudioDetailBean extends GsonEntity {
        public String type;//消息类型
        public String data;//消息数据
    }
}
