/*
 * Serializes a list of ContactPeople into a connect_people array, in which each person carries a
 * nested contact_info array of ContactInfo phone entries, with keys written out by hand from the
 * Lombok getters.
 */
package tws.retrofit.bean.requestbody;

import java.util.List;

import lombok.Builder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConnectPeopleRequestBody extends BaseRequestBody {

    public List<ContactPeople> connect_people;

    @Builder
    public ConnectPeopleRequestBody(List<ContactPeople> connect_people) {
        this.connect_people = connect_people;
    }

    @Override
    public JSONObject getParamObject() {
        JSONObject paramObj = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // A null or empty list still produces the key, as connect_people: [].
            if (connect_people != null && (connect_people.size() > 0)) {
                for (ContactPeople cInfo : connect_people) {
                    JSONObject testObj = new JSONObject();
                    // org.json drops a key whose value is null, so a person with no company, for
                    // example, is sent without a company field.
                    testObj.put("contact_id", cInfo.getContact_id());
                    testObj.put("name", cInfo.getName());
                    testObj.put("company", cInfo.getCompany());
                    testObj.put("note", cInfo.getNote());
                    testObj.put("nickname", cInfo.getNickname());
                    testObj.put("relationship", cInfo.getRelationship());

                    JSONArray jsonArrayContact = new JSONArray();
                    // A person whose contact_info is null or empty gets an empty contact_info
                    // array rather than a missing key.
                    if (cInfo.getContact_info() != null && cInfo.getContact_info().size() > 0) {
                        for (ContactInfo info : cInfo.getContact_info()) {
                            JSONObject object = new JSONObject();
                            object.put("phone", info.getPhone());
                            object.put("tip", info.getTip());
                            object.put("operator", info.getOperator());
                            object.put("province", info.getProvince());
                            object.put("city", info.getCity());
                            jsonArrayContact.put(object);
                        }
                    }
                    testObj.put("contact_info", jsonArrayContact);
                    jsonArray.put(testObj);
                }
            }
            // If a JSONException is thrown before this point, the stack trace is printed and
            // paramObj is returned without the connect_people key.
            paramObj.put("connect_people", jsonArray);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return paramObj;
    }
}
