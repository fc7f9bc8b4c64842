/*
 * Holds two in-memory upload queues, record ids and connect-state requests, both created empty by
 * the constructor. Record ids are kept unique, while connect requests may repeat.
 */
package upload;

import java.util.ArrayList;
import java.util.List;

import tws.retrofit.bean.requestbody.ConnectStateRequest;

public class UploadCache {

    public List<String> recordIds;
    public List<ConnectStateRequest> connectRequests;

    /**
     * The check is a linear contains scan, so a repeated id returns false and leaves the list
     * unchanged.
     */
    public boolean addRecordId(String id) {
        if (!recordIds.contains(id)){
            recordIds.add(id);
            return true;
        }else {
            return false;
        }
    }

    public boolean addConnectRequest(ConnectStateRequest request) {
        return connectRequests.add(request);
    }

    public UploadCache() {
        recordIds = new ArrayList<>();
        connectRequests = new ArrayList<>();
    }

    public List<ConnectStateRequest> getConnectRequests() {
        return connectRequests;
    }

    public List<String> getRecordIds() {
        return recordIds;
    }
}
