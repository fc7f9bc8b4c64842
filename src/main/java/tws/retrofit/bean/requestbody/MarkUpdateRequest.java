/*
 * Builds the body for updating the marks of one record. Each MarkEntity becomes an object holding
 * only its start and end times, placed in mark_list alongside record_id and update_time. The list
 * is held by reference and read only when getParamObject runs, so changes made to it after
 * building still show up.
 */
package tws.retrofit.bean.requestbody;

import android.text.TextUtils;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.veldebex.MarkEntity;

public class MarkUpdateRequest extends BaseRequestBody {

    public JSONObject getParamObject() {

        JSONObject jsonObject = null;
        try {

            jsonObject = new JSONObject();
            // A null list leaves mark_list out entirely, while an empty list still sends an empty
            // array.
            if (mark_list != null && mark_list.size() >=0) {
                JSONArray jsonArray = new JSONArray();
                for (MarkEntity e : mark_list) {
                    JSONObject jsonObjecte = new JSONObject();
                    // No other MarkEntity data is sent. For two marks the array holds two objects
                    // with just start_time and end_time, in list order.
                    jsonObjecte.put( "start_time", e.getStart_time() );
                    jsonObjecte.put( "end_time", e.getEnd_time() );
                    jsonArray.put( jsonObjecte );
                }
                jsonObject.put("mark_list",jsonArray );

            }
            // record_id is left out when null or empty. update_time is always written, as 0 if the
            // builder never set it.
            if (!TextUtils.isEmpty( record_id )) {
                jsonObject.put( "record_id", record_id );
            }
            jsonObject.put( "update_time", update_time );
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // After a JSONException, which is only printed, whatever was put before it is returned.
        return jsonObject;

    }

    private String record_id;
    private List<MarkEntity> mark_list;
    private long update_time;

    @lombok.Builder
    public MarkUpdateRequest(final String record_id, final List<MarkEntity> mark_list, final long update_time) {
        this.record_id = record_id;
        this.mark_list = mark_list;
        this.update_time = update_time;
    }

    public static MarkUpdateRequestBuilder builder() {
        return new MarkUpdateRequestBuilder();
    }

    public List<MarkEntity> getMark_list() {
        return this.mark_list;
    }

    public String getRecord_id() {
        return this.record_id;
    }

    public long getUpdate_time() {
        return this.update_time;
    }

    public static class MarkUpdateRequestBuilder {
        private String record_id;
        private List<MarkEntity> mark_list;
        private long update_time;

        MarkUpdateRequestBuilder() {
        }

        public MarkUpdateRequest build() {
            return new MarkUpdateRequest( this.record_id, this.mark_list, this.update_time );
        }

        public MarkUpdateRequestBuilder mark_list(final List<MarkEntity> mark_list) {
            this.mark_list = mark_list;
            return this;
        }

        public MarkUpdateRequestBuilder record_id(final String record_id) {
            this.record_id = record_id;
            return this;
        }

        public String toString() {
            return "MarkUpdateRequest.MarkUpdateRequestBuilder(record_id=" + this.record_id + ", mark_list=" + this.mark_list + ", update_time=" + this.update_time + ")";
        }

        public MarkUpdateRequestBuilder update_time(final long update_time) {
            this.update_time = update_time;
            return this;
        }
    }
}
