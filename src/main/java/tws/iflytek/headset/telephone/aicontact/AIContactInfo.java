/*
 * Describes one phone number of a contact: the number, its carrier and where it is registered, as
 * country, province and city; AIContactEntity fills a list of these from JSON with Gson.
 */
package tws.iflytek.headset.telephone.aicontact;

public class AIContactInfo {
    public String phone;
    public String tele_operator;
    public CLocation location;

    public AIContactInfo() {}

    public AIContactInfo(String phone, String tele_operator, CLocation location) {
        this.phone = phone;
        this.tele_operator = tele_operator;
        this.location = location;
    }

    public CLocation getLocation() {
        return location;
    }

    /**
     * Named getOperator but backed by tele_operator; Gson maps JSON keys to field names, so the
     * JSON key is tele_operator.
     */
    public String getOperator() {
        return tele_operator;
    }

    public String getPhone() {
        return phone;
    }

    public void setLocation(CLocation location) {
        this.location = location;
    }

    public void setOperator(String tele_operator) {
        this.tele_operator = tele_operator;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * A non-static inner class, so creating one in code needs an enclosing AIContactInfo, as in
     * info.new CLocation().
     */
    public class CLocation {
        public String country;
        public String province;
        public String city;

        public CLocation() {
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public String getProvince() {
            return province;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setProvince(String province) {
            this.province = province;
        }
    }

}
