/*
 * Carries a start and end time for a marked span, built on the GsonEntity base; @Builder on the
 * constructor also provides MarkEntity.builder() for setting both fields by name.
 */
package tws.iflytek.headset.veldebex;

import com.garritia.common.entity.GsonEntity;

import lombok.Builder;
import lombok.Getter;
import lombok.Setter;

/**
 * @desc 标记内容实体
 */
@Getter
@Setter
public class MarkEntity extends GsonEntity {

    private long start_time;
    private long end_time;

    @Builder
    public MarkEntity(long start_time, long end_time) {
        this.start_time = start_time;
        this.end_time = end_time;
    }

    @Override
    public String toString() {
        return "MarkEntity{start_time=" + start_time + ", end_time=" + end_time + "}";
    }

}
