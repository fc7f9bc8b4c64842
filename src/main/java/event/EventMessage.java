package event;

/**
 * A message on the app's event bus: an int code that says what happened and the data that goes
 * with it. Subscribers switch on the code (also read as type, id or event id).
 */
public class EventMessage<T> {

    private int code;
    private T data;

    public EventMessage() {
    }

    public EventMessage(int code, T data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public int getType() {
        return code;
    }

    public int getId() {
        return code;
    }

    public int getEventId() {
        return code;
    }

    public T getData() {
        return data;
    }

    public T getPayload() {
        return data;
    }

    public static <T> Builder<T> builder() {
        return new Builder<>();
    }

    @Override
    public String toString() {
        return "EventMessage{code=" + code + ", data=" + data + "}";
    }

    public static class Builder<T> {
        private int code;
        private T data;

        public Builder<T> code(int code) {
            this.code = code;
            return this;
        }

        public Builder<T> type(int code) {
            return code(code);
        }

        public Builder<T> setCode(int code) {
            return code(code);
        }

        public Builder<T> data(T data) {
            this.data = data;
            return this;
        }

        public Builder<T> setData(T data) {
            return data(data);
        }

        public EventMessage<T> build() {
            return new EventMessage<>(code, data);
        }
    }
}
