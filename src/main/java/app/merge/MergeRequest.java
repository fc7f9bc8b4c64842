/*
 * Gson-mapped merge payload: a list of source records, each with an id, a title and a duration,
 * plus a mergeTime value. The JSON keys equal the field names through @SerializedName.
 */
package app.merge;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class MergeRequest {

    @SerializedName("sourceRecords")
    public List<SourceRecord> sourceRecords;

    @SerializedName("mergeTime")
    public long mergeTime;

    /**
     * Starting with an empty list lets callers add records without a null check.
     */
    public MergeRequest() {
        this.sourceRecords = new ArrayList<>();
    }

    /**
     * Stores the given list as is, without copying; a null list stays null.
     */
    public MergeRequest(List<SourceRecord> sourceRecords, long mergeTime) {
        this.sourceRecords = sourceRecords;
        this.mergeTime = mergeTime;
    }

    public static class SourceRecord {
        @SerializedName("recordId")
        public String recordId;

        @SerializedName("title")
        public String title;

        @SerializedName("duration")
        public long duration;

        public SourceRecord() {
        }

        public SourceRecord(String recordId, String title, long duration) {
            // A null id or title becomes an empty string here, while the no-arg constructor leaves
            // both null.
            this.recordId = recordId != null ? recordId : "";
            this.title = title != null ? title : "";
            this.duration = duration;
        }
    }
}
