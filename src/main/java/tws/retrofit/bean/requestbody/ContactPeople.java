/*
 * Holds one contact for ConnectPeopleRequestBody, which reads its fields through the Lombok
 * getters and sends an empty contact_info array when contact_info is null. The builder comes from
 * the annotated constructor.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import lombok.Builder;
import lombok.Getter;

@Getter
public class ContactPeople {
    public String name;
    public String company;
    public String note;
    public String nickname;
    public String relationship;
    public String contact_id;
    public List<ContactInfo> contact_info;


    @Builder
    public ContactPeople(String name, String company, String note, String nickname, String relationship, String contact_id, List<ContactInfo> contact_info) {
        this.name = name;
        this.company = company;
        this.note = note;
        this.nickname = nickname;
        this.relationship = relationship;
        this.contact_id = contact_id;
        this.contact_info = contact_info;
    }
}
