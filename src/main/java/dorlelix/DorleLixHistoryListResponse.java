/*
 * Models a server response carrying a list of history items, which Gson fills from the JSON key
 * group on top of the fields inherited from BaseRes. Equality first defers to BaseRes, then
 * compares the lists. Two responses match only when their items are equal element by element in
 * the same order.
 */
package dorlelix;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import tws.iflytek.headset.detail.ai.decode.entity.DorleLixHistoryItemEntity;
import tws.retrofit.bean.responsebody.BaseRes;

public class DorleLixHistoryListResponse extends BaseRes {
  @SerializedName("group")
  public List<DorleLixHistoryItemEntity> group;

  public List<DorleLixHistoryItemEntity> getGroup() {
    return this.group;
  }

  @Override
  public boolean canEqual(final Object other) {
    return other instanceof DorleLixHistoryListResponse;
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    } else if (!(o instanceof DorleLixHistoryListResponse)) {
      return false;
    } else {
      DorleLixHistoryListResponse other = (DorleLixHistoryListResponse) o;
      if (!other.canEqual(this)) {
        return false;
      } else if (!super.equals(o)) {
        return false;
      } else {
        List<DorleLixHistoryItemEntity> this$group = this.getGroup();
        List<DorleLixHistoryItemEntity> other$group = other.getGroup();
        // A null group and an empty list are not equal: null only matches null.
        if (this$group == null) {
          if (other$group != null) {
            return false;
          }
        } else if (!this$group.equals(other$group)) {
          return false;
        }

        return true;
      }
    }
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    List<DorleLixHistoryItemEntity> $group = this.getGroup();
    // A null list adds 43; a non-null list uses List.hashCode, which depends on each element's
    // hashCode and on their order.
    result = result * 59 + ($group == null ? 43 : $group.hashCode());
    return result;
  }

  @Override
  public String toString() {
    return "DorleLixHistoryListResponse(group=" + this.getGroup() + ")";
  }
}
