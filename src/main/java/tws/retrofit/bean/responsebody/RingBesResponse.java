/*
 * Serializable wrapper around a list of RingEntity. Because the getter is written by hand, @Data
 * adds no getInfo_list of its own, though it still supplies the setter, equals and hashCode.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
@Builder
public class RingBesResponse implements Serializable {

    private List<RingEntity> info_list;

    public RingBesResponse(List<RingEntity> info_list) {
        this.info_list = info_list;
    }

    public List<RingEntity> getInfo_list() {
        return info_list;
    }
}
