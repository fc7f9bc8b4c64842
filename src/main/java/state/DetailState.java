package state;

/**
 * One state of the record detail page, as RecordDetailActivity.onDetailStateChanged hands it to the
 * state view: its type, the data shown for it and an extra value.
 */
public class DetailState {
    private final int type;
    private final Object data;
    private final Object extra;

    public DetailState(int type, Object data, Object extra) {
        this.type = type;
        this.data = data;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public Object getExtra() {
        return extra;
    }
}
