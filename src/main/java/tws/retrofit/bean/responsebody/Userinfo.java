/*
 * Holds a user profile with names, phone details, avatar URL, operator, sex and an integer unicom
 * field. With no field annotations, JSON keys are matched by field name. Only getName and
 * getNickname normalize missing values; the other getters return whatever was stored.
 */
package tws.retrofit.bean.responsebody;

import android.text.TextUtils;

public class Userinfo {
    private String nickname;
    private String name;
    /**
     * An int, so it is 0 when the key is absent.
     */
    private int unicom;
    private String areaCode;
    private String caller;
    private String headurl;
    private String mobile;
    private String operator;
    private String sex;

    /**
     * Returns "" for both null and empty names, so callers never receive null here.
     */
    public String getName() {
        if (TextUtils.isEmpty(name)) {
            return "";
        }
        return name;
    }

    /**
     * Normalizes the nickname the same way as getName, so a null nickname becomes "".
     */
    public String getNickname() {
        if (TextUtils.isEmpty(nickname)) {
            return "";
        }
        return nickname;
    }

    /**
     * Unlike the name getters, this and the remaining getters may return null.
     */
    public String getAreaCode() {
        return areaCode;
    }

    public String getCaller() {
        return caller;
    }

    public String getHeadurl() {
        return headurl;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOperator() {
        return operator;
    }

    public String getSex() {
        return sex;
    }

    public int getUnicom() {
        return unicom;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public void setCaller(String caller) {
        this.caller = caller;
    }

    public void setHeadurl(String headurl) {
        this.headurl = headurl;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public void setUnicom(int unicom) {
        this.unicom = unicom;
    }
}
