/*
 * Record AI request under logic_id 125 that bundles several tasks. initLogicIds picks which
 * sub-ids to ask for from the record card, and getParamObject sends them as logic_ids next to the
 * inherited record_id. If initLogicIds has not run, logic_ids goes out as an empty array.
 */
package tws.iflytek.headset.engien.welverix.req;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import log.AppLogger;
import tws.iflytek.headset.veldebex.RecordCardEntity;

public class RecordOneKeyRequest extends BaseRecordAiRequest {

    private static final String TAG = "BaseRecordAiRequest";

    private final List<String> mLogicIds = new ArrayList<>();

    public RecordOneKeyRequest(String record_id, String request_record_id) {
        super(record_id, request_record_id);
        this.logic_id = "125";
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObject = super.getParamObject();
        JSONArray jsonArray = new JSONArray();
        for (String itemID : mLogicIds) {
            jsonArray.put(itemID);
        }

        try {
            paramObject.put("logic_ids", jsonArray);
        } catch (Exception e) {
            AppLogger.logWarnThrowable(TAG, "getParamObject", e);
        }
        return paramObject;
    }

    public void initLogicIds(RecordCardEntity recordCardEntity, boolean isOpenSmart) {
        // Clearing first makes a repeated call replace the selection instead of adding duplicates.
        mLogicIds.clear();

        // Titles (122) are requested only when the title is unedited, smart titles are enabled,
        // none was fetched yet, titles and overviews are enabled and isOpenSmart is true.
        if (!recordCardEntity.isIsTitleEdit() && recordCardEntity.smartTitleEnable()
                && !recordCardEntity.isFetchedSmartTitle() && recordCardEntity.titlesAndOverviewEnable() && isOpenSmart) {
            mLogicIds.add("122");
        }

        // An overview (124) needs only titles and overviews enabled and an empty overview. For
        // example, an edited title with no overview yields just 124.
        if (recordCardEntity.titlesAndOverviewEnable() && TextUtils.isEmpty(recordCardEntity.getOverview())) {
            mLogicIds.add("124");
        }

    }

    public List<String> getLogicIds() {
        return mLogicIds;
    }
}
