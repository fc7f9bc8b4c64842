/*
 * Stores a value with a code and stamps an expiry one day after construction.
 */
package app.openid;

public class ValueData {
    public String value;
    public int code;
    /**
     * 过期时间，单位毫秒，创建后1天过期
     */
    public long expiredAt;

    public ValueData(String value, int code) {
        this.value = value;
        this.code = code;
        // 24 * 60 * 60 * 1000 = 86,400,000 ms, which fits in int before widening to long.
        this.expiredAt = System.currentTimeMillis() + 24 * 60 * 60 * 1000;
    }

    @Override
    public String toString() {
        return "ValueData{" +
                "value='" + value + '\'' +
                ", code=" + code +
                ", expired=" + expiredAt +
                '}';
    }
}
