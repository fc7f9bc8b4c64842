/*
 * Order status holder with failure type, status, original duration and order id, compared, hashed
 * and printed field by field.
 */
package tws.retrofit.bean.responsebody;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class OrderInfo {
    private int failType;
    private int status;
    private int originalDuration;
    private String orderId;

    /**
     * equals calls canEqual on the other object, so a subclass that overrides it can refuse
     * equality with plain OrderInfo instances.
     */
    public boolean canEqual(final Object other) {
        return other instanceof OrderInfo;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof OrderInfo)) {
            return false;
        }
        OrderInfo other = (OrderInfo) o;
        if (!other.canEqual(this)) {
            return false;
        }
        if (getFailType() != other.getFailType()) {
            return false;
        }
        if (getStatus() != other.getStatus()) {
            return false;
        }
        if (getOriginalDuration() != other.getOriginalDuration()) {
            return false;
        }
        String thisOrderId = getOrderId();
        String otherOrderId = other.getOrderId();
        // Null-safe id comparison, where two null ids are equal and a null id never equals a
        // non-null one.
        if (thisOrderId == null ? otherOrderId != null : !thisOrderId.equals(otherOrderId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds each field in with multiplier 59 and uses 43 for a null id; e.g. failType 0,
        // status 1, duration 2 and a null id give 12121003. Equal objects hash alike because the
        // same four fields are used.
        int result = ((getFailType() + 59) * 59 + getStatus()) * 59 + getOriginalDuration();
        String thisOrderId = getOrderId();
        return result * 59 + (thisOrderId == null ? 43 : thisOrderId.hashCode());
    }

    @Override
    public String toString() {
        // Puts each field on its own line, with a trailing newline after the last one.
        return "failType:" + failType + "\nstatus:" + status + "\noriginalDuration:" + originalDuration + "\norderId:" + orderId + "\n";
    }
}
