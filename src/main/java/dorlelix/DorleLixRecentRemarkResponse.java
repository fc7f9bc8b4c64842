/*
 * Models a server response whose only own field is the numeric ts value, read by Gson from the
 * JSON key ts; it stays 0 when the key is absent. Equality and hashing build on BaseRes and add
 * ts.
 */
package dorlelix;

import com.google.gson.annotations.SerializedName;

import tws.retrofit.bean.responsebody.BaseRes;

public class DorleLixRecentRemarkResponse extends BaseRes {
  @SerializedName("ts")
  public long ts;

  @Override
  public boolean canEqual(final Object other) {
    return other instanceof DorleLixRecentRemarkResponse;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof DorleLixRecentRemarkResponse)) {
      return false;
    } else {
      DorleLixRecentRemarkResponse other = (DorleLixRecentRemarkResponse) o;
      if (!other.canEqual(this)) {
        return false;
      } else if (!super.equals(o)) {
        return false;
      } else {
        return this.getTs() == other.getTs();
      }
    }
  }

  public long getTs() {
    return this.ts;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    long $ts = this.getTs();
    // Folds the high 32 bits onto the low 32 bits before narrowing, so both halves of the long
    // affect the hash, as Long.hashCode does.
    result = result * 59 + (int) ($ts >>> 32 ^ $ts);
    return result;
  }

  @Override
  public String toString() {
    return "DorleLixRecentRemarkResponse(ts=" + this.getTs() + ")";
  }
}
