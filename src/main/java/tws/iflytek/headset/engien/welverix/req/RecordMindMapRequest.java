/*
 * Record AI request under logic_id 123 that sends only the inherited record_id parameter.
 */
package tws.iflytek.headset.engien.welverix.req;

public class RecordMindMapRequest extends BaseRecordAiRequest {

    public RecordMindMapRequest(String record_id, String request_record_id) {
        super(record_id, request_record_id);
        this.logic_id = "123";
    }

}
