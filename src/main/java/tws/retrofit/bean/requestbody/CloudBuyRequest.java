/*
 * Pairs an order id with a payment type code in a JSON body.
 */
package tws.retrofit.bean.requestbody;

import org.json.JSONException;
import org.json.JSONObject;

import lombok.Builder;

public class CloudBuyRequest extends BaseRequestBody {
  /**
   * Named values for type; the constructor accepts any int and does not check it against these
   * two.
   */
  public static final int TYPE_WX = 1;
  public static final int TYPE_ALI = 2;


  private String orderId;
  private int type;


  @Override
  public JSONObject getParamObject() {
    JSONObject jsonObject = new JSONObject();
    try {
      // The Java field orderId goes out under the snake_case key order_id.
      jsonObject.put("order_id", orderId);
      jsonObject.put("type", type);
    } catch (JSONException e) {
      e.printStackTrace();
    }
    return jsonObject;
  }



  @Builder
  @SuppressWarnings({"squid:S1610", "unused"})
  public CloudBuyRequest(final String orderId, final int type) {
    this.orderId = orderId;
    this.type = type;
  }

  @SuppressWarnings({"unused", "squid:S00116"})
  public String getOrderId() {
    return orderId;
  }

  @SuppressWarnings({"unused", "squid:S00116"})
  public int getType() {
    return type;
  }


}
