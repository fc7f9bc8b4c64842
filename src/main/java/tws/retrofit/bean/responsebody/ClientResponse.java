/*
 * Holds a list of client entries; Lombok supplies accessors, equality, toString, an all-arguments
 * constructor and a builder.
 */
package tws.retrofit.bean.responsebody;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;

@Data
@AllArgsConstructor
@Builder
public class ClientResponse implements Serializable {
    private List<ClientEntity> client_list;
}
