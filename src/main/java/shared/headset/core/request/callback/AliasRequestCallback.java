package shared.headset.core.request.callback;

import tws.retrofit.bean.responsebody.GetPeopleAliasResponse;
import tws.retrofit.bean.responsebody.RemovePeopleAliasResponse;

/**
 * Answers of PeopleAliasManager's alias calls. Callers override the ones they need.
 */
public class AliasRequestCallback {

    public void onGetSuccess(GetPeopleAliasResponse response) {
    }

    public void onRemoveSuccess(RemovePeopleAliasResponse response) {
    }

    /** code: the server's error code as a number, -1 when there was no answer or it is not a number. */
    public void onFailure(int code, String message) {
    }
}
