/*
 * Generic response envelope holding the code, message, logic_id and ws_id strings around a payload
 * typed by T.
 */
package tws.iflytek.headset.engien.welverix.response;

import java.io.Serializable;

public class BaseWelverixResponse<T>
        implements Serializable {
    private static final String TAG = "BaseWelverixResponse";
    public String code;
    public T data;
    public String logic_id;
    public String message;
    public String ws_id;

}
