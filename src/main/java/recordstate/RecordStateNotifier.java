package recordstate;

/**
 * The payload of the record-state events: the record that changed and, for marking (9004), the
 * mark action (1 on, 2 off). One shared instance, filled just before each post.
 */
public class RecordStateNotifier implements event.EventPayload {

    private static final RecordStateNotifier INSTANCE = new RecordStateNotifier();

    private String recordId;
    private int state;

    public static RecordStateNotifier getInstance() {
        return INSTANCE;
    }

    public String getRecordId() {
        return recordId;
    }

    public void setRecordId(String recordId) {
        this.recordId = recordId;
    }

    public int getState() {
        return state;
    }

    public void setMarkAction(int state) {
        this.state = state;
    }
}
