/*
 * Holds one phone entry of a contact; Lombok generates the getters that ConnectPeopleRequestBody
 * reads and a builder over the constructor's five arguments.
 */
package tws.retrofit.bean.requestbody;

import lombok.Builder;
import lombok.Getter;

@Getter
public class ContactInfo {
    public String phone;
    public String tip;
    public String operator;
    public String province;
    public String city;

    @Builder
    public ContactInfo(String phone, String tip, String operator, String province, String city) {
        this.phone = phone;
        this.tip = tip;
        this.operator = operator;
        this.province = province;
        this.city = city;
    }
}
