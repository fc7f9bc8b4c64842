/*
 * Shares a record through a JSON body that holds the record id, the integer values days and none,
 * and a fixed version.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CloudShareRequest extends BaseRequestBody {

  private String record_id;

  private int days;

  private int none;

  @Override
  public JSONObject getParamObject() {
    JSONObject jsonObject = new JSONObject();
    try {
      jsonObject.put("record_id", record_id);
      // version is the constant string "1" on every request; there is no field or builder setter
      // for it.
      jsonObject.put("version", "1");
      // days and none are primitives, so both are always sent, as 0 when the builder leaves them
      // unset.
      jsonObject.put("days", days);
      jsonObject.put("none", none);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }

  @SuppressWarnings({"squid:S1610", "unused"})
  @Builder
  public CloudShareRequest(String record_id, final int days, final int none) {
    this.record_id = record_id;
    this.days = days;
    this.none = none;
  }

  public int getDays() {
    return days;
  }

  public int getNone() {
    return none;
  }

  public String getRecord_id() {
    return record_id;
  }
}
