/*
 * Holds one record's cloud state in read-only fields filled from a Builder; callers test the state
 * only through isSuccess, isFailed and isUploading. A state left unset in the builder stays 0, for
 * which all three tests return false.
 */
package cloud.zallario;

/**
 * A record's cloud state as CloudViewModel caches and posts it, keyed by record id:
 * state 1 synced (with the server's local id), 2 failed, 3 upload in flight.
 */
public class CloudEntity {

    private final String recordId;
    private final String localId;
    private final int state;
    private String url;

    private CloudEntity(Builder builder) {
        recordId = builder.recordId;
        localId = builder.localId;
        state = builder.state;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Returns the record id, the same value as getRecordId.
     */
    public String getCloudId() {
        return recordId;
    }

    public String getRecordId() {
        return recordId;
    }

    public String getLocalId() {
        return localId;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSuccess() {
        return state == 1;
    }

    public boolean isFailed() {
        return state == 2;
    }

    public boolean isUploading() {
        return state == 3;
    }

    /**
     * Each setter returns the builder for chaining; fields left unset stay null or 0 in the built
     * entity.
     */
    public static class Builder {
        private String recordId;
        private String localId;
        private int state;

        public Builder recordId(String recordId) {
            this.recordId = recordId;
            return this;
        }

        public Builder localId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder state(int state) {
            this.state = state;
            return this;
        }

        public CloudEntity build() {
            return new CloudEntity(this);
        }
    }
}
