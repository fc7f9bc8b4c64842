/*
 * Holds the response's list of engine settings, one EnginesConfigEntity per entry.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class EngineConfigResponse  implements Serializable {

   private List<EnginesConfigEntity> config;

}
