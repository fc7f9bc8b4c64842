/*
 * Holds one contact's identity, phone number, carrier, location, alias and company, and converts
 * it two ways. toJson builds a JSON object with the location fields nested. writeToParcel and the
 * Parcel constructor move it across Android component or process boundaries, and they must write
 * and read the same fields in the same order.
 */
package tws.iflytek.headset.aiui.datasyn.data.contact;

import android.os.Parcel;
import android.os.Parcelable;

import log.AppLogger;

import org.json.JSONException;
import org.json.JSONObject;

import tws.iflytek.headset.utils.PhoneNumberUtil;

public class ContactBean implements Parcelable {
    public String logTag = "ContactBean";
    public String contactId;
    public String type;//联系人类型
    public String group;//联系人组
    public String name;//联系人名字
    public String phoneNumber;//联系人电话
    public String teleOper;//联系人电话运营商
    //联系人地址（国家，省份，城市）
    public String country;
    public String province;
    public String city;
    public String alias; //别名
    public int index;
    public String company;


    public String getAlias() {
        return alias;
    }

    public String getName() {
        return name;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setCompany(String company) {
        this.company = company;
    }


    /**
     * Only this constructor normalizes the number through PhoneNumberUtil.formatNumber;
     * setPhoneNumber and the Parcel constructor store whatever they are given.
     */
    public ContactBean(String name, String phoneNumber) {
        this.name = name;
        this.phoneNumber = PhoneNumberUtil.formatNumber(phoneNumber);
    }

    public ContactBean(String name) {
        this.name = name;
    }

    /**
     * 联系人json格式转换
     */
    public JSONObject toJson() {
        // contactId goes out under the key id, and city, country and province go into a nested
        // location object; index and logTag are not written.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("id", contactId);
            jsonObject.put("group", group);
            jsonObject.put("name", name);
            jsonObject.put("alias", alias);
            jsonObject.put("phoneNumber", phoneNumber);
            jsonObject.put("teleOper", teleOper);
            jsonObject.put("type", type);
            JSONObject location = new JSONObject();
            location.put("city", city);
            location.put("country", country);
            location.put("province", province);
            jsonObject.put("location", location);
            jsonObject.put("company", company);
            // org.json drops a key whose value is null, so unset fields are absent from the output
            // rather than present as null.
            return jsonObject;
        } catch (JSONException e) {
            // A JSONException is logged, and the method returns null instead of a partial object.
            AppLogger.error(logTag, "", e);
        }
        return null;
    }

    public static final Creator<ContactBean> CREATOR = new Creator<ContactBean>() {
        @Override
        public ContactBean createFromParcel(Parcel in) {
            return new ContactBean(in);
        }

        @Override
        public ContactBean[] newArray(int size) {
            return new ContactBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven strings and one int are written in this order and read back in the same sequence
        // by the Parcel constructor. Any reordering or added field here needs the same change
        // there, or values land in the wrong fields.
        dest.writeString(contactId);
        dest.writeString(group);
        dest.writeString(name);
        dest.writeString(phoneNumber);
        dest.writeString(teleOper);
        dest.writeString(type);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(alias);
        dest.writeInt(index);
        dest.writeString(company);
    }

    public ContactBean(Parcel in) {
        contactId = in.readString();
        group = in.readString();
        name = in.readString();
        phoneNumber = in.readString();
        teleOper = in.readString();
        type = in.readString();
        // same order as writeToParcel
        country = in.readString();
        province = in.readString();
        city = in.readString();
        alias = in.readString();
        // index is the only int and is read with readInt at the same position it was written;
        // logTag is not parceled and keeps its initializer.
        index = in.readInt();
        company = in.readString();

    }

}
