/*
 * Holds a list of activation records. Each record pairs a serial number with an activation time
 * and an activation_user flag, and getters and setters expose both levels.
 */
package tws.retrofit.bean.responsebody;

import java.util.Collections;
import java.util.List;

public class HeadsetActivationInfoResponse {
    private List<ActivationRecord> records;

    /**
     * When records is null, returns an immutable empty list, so callers can iterate without a null
     * check but cannot add to the result; a list that was set is returned as is.
     */
    public List<ActivationRecord> getRecords() {
        return records == null ? Collections.emptyList() : records;
    }

    public void setRecords(List<ActivationRecord> records) {
        this.records = records;
    }

    public static class ActivationRecord {
        private long activation_time;
        private boolean activation_user;
        private String sn;

        /**
         * The accessors use camel-case names, while the fields they read and write keep underscore
         * names.
         */
        public long getActivationTime() {
            return activation_time;
        }

        public String getSn() {
            return sn;
        }

        public boolean isActivationUser() {
            return activation_user;
        }

        public void setActivationTime(long activationTime) {
            this.activation_time = activationTime;
        }

        public void setActivationUser(boolean activationUser) {
            this.activation_user = activationUser;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }
    }
}
