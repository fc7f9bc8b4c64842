/*
 * Generic envelope whose payload type T is chosen by the caller, so Gson needs the full
 * parameterized type to build result.
 */
package tws.retrofit.bean.responsebody;

public class BaseResponse<T> {

    private String status;
    private String desc;
    private String error_code;
    private T result;

    /**
     * Exposes the field result under the name data; Gson maps by field name, so the JSON key stays
     * result.
     */
    public T getData() {
        return result;
    }

    public String getDesc() {
        return desc;
    }

    public String getError_code() {
        return error_code;
    }

    public String getStatus() {
        return status;
    }

    public void setData(T result) {
        this.result = result;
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
}
