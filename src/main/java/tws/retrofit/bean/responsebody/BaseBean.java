/*
 * Plain response envelope with status, description and error code strings mapped by explicit JSON
 * keys, with getters, setters and a debug toString.
 */
package tws.retrofit.bean.responsebody;

import com.google.gson.annotations.SerializedName;

public class BaseBean {
    /**
     * The JSON key matches the field name; the annotation keeps the mapping fixed even if the
     * field is renamed.
     */
    @SerializedName("status")
    private String status;
    @SerializedName("desc")
    private String desc;
    @SerializedName("error_code")
    private String error_code;

    public String getDesc() {
        return desc;
    }

    public String getError_code() {
        return error_code;
    }

    public String getStatus() {
        return status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setError_code(String error_code) {
        this.error_code = error_code;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "BaseBean{" +
                "status='" + status + '\'' +
                ", desc='" + desc + '\'' +
                ", error_code='" + error_code +
                '}';
    }
}
