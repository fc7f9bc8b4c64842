/*
 * Adds the discovery list to the shared BaseRes fields, exposed through a getter only.
 */
package tws.retrofit.bean.responsebody;

import java.util.List;

public class DiscoverConfigResponse extends BaseRes {

    private List<Discovery> discovery;

    public List<Discovery> getDiscovery() {
        return discovery;
    }
}
