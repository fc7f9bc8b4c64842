/*
 * Singleton that fetches and removes the user's contact aliases through RequestUtils, turning each
 * ResponseCallback2 answer into a call on AliasRequestCallback. On success the response object is
 * passed through unchanged. On failure the caller gets the error code as an int and the message.
 * The context and showDialog flag are handed to ResponseCallback2 for each request.
 */
package shared.headset.core.alias.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import app.net.ResponseCallback2;
import shared.headset.core.request.callback.AliasRequestCallback;
import tws.iflytek.headset.telephone.appellation.entity.AppellationEntity;
import tws.retrofit.RequestUtils;
import tws.retrofit.bean.responsebody.GetPeopleAliasResponse;
import tws.retrofit.bean.responsebody.RemovePeopleAliasResponse;

/**
 * The user's contact aliases (what a contact is called, for voice dial), kept on the server.
 */
public class PeopleAliasManager {

    private static final PeopleAliasManager INSTANCE = new PeopleAliasManager();

    public static PeopleAliasManager getInstance() {
        return INSTANCE;
    }

    public void getAliases(Context context, boolean showDialog, final AliasRequestCallback callback) {
        RequestUtils.getPeopleAlias(context, new ResponseCallback2<GetPeopleAliasResponse>(context, showDialog) {
            @Override
            public void onSuccess(GetPeopleAliasResponse data) {
                callback.onGetSuccess(data);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                // Only the parsed code and the message are passed on. The Throwable is dropped.
                callback.onFailure(code(errorCode), errorMsg);
            }
        });
    }

    /** Removes the given aliases by id. The callers pass false for both flags. */
    public void removeAliases(Context context, List<AppellationEntity> aliases, boolean showDialog, boolean quiet,
                              final AliasRequestCallback callback) {
        // Only the entities' ids go to the server, in list order. An empty list still sends a
        // request, with no ids.
        List<String> ids = new ArrayList<>();
        for (AppellationEntity alias : aliases) {
            ids.add(alias.getId());
        }
        RequestUtils.removePeopleAlias(context, ids, new ResponseCallback2<RemovePeopleAliasResponse>(context, showDialog) {
            @Override
            public void onSuccess(RemovePeopleAliasResponse data) {
                callback.onRemoveSuccess(data);
            }

            @Override
            public void onFailure(Throwable e, String errorCode, String errorMsg) {
                callback.onFailure(code(errorCode), errorMsg);
            }
        });
    }

    /**
     * The error code arrives as a string. For example, "404" gives 404. A null, empty or
     * non-numeric code such as "abc" makes parseInt throw NumberFormatException, which gives -1.
     */
    private static int code(String errorCode) {
        try {
            return Integer.parseInt(errorCode);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
