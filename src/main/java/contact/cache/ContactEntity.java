/*
 * A plain holder for one contact's fields: contact id, display name, nickname, note, company, job
 * title, last-update time and its phone numbers. ContactManager fills one instance while it reads
 * the provider rows of a single raw contact, and it stores clones of these instances in its cache.
 * Numbers are added one at a time through addNumber, which creates the list on first use. A
 * contact with no numbers therefore keeps a null list rather than an empty one.
 */
package contact.cache;

import java.util.ArrayList;
import java.util.List;

public class ContactEntity {

    /**
     * Filled from the provider's CONTACT_ID column, which is the aggregated contact id and not the
     * raw contact id used to group rows.
     */
    public int contactId;

    public String displayName;
    //昵称
    public String nick;
    public String note;

    //公司
    public String company;
    //职位
    public String companyTitle;

    /**
     * 最后修改时间
     */
    public String lastUpdateTime;

    /**
     * 联系人号码
     */
    public List<String> numList;

    /**
     * Creates the list only on the first call. Duplicate and null numbers are appended as given,
     * without any check.
     */
    public void addNumber(String number) {
        if (numList == null) {
            numList = new ArrayList<>();
        }
        numList.add(number);
    }

    /**
     * Builds a new entity through the setters and gives it a new number list holding the same
     * String elements. Later addNumber calls on either object therefore do not change the other.
     */
    @Override
    public ContactEntity clone() {
        ContactEntity contactEntity = new ContactEntity();
        contactEntity.setDisplayName(this.displayName);
        contactEntity.setNote(note);
        contactEntity.setCompany(company);
        contactEntity.setCompanyTitle((companyTitle));
        contactEntity.setContactId(contactId);
        contactEntity.setNick(nick);
        contactEntity.setLastUpdateTime(lastUpdateTime);
        // Iterates the source list directly; a source without numbers leaves the clone's list null.
        if (this.numList != null) {
            for (String num : this.numList) {
                contactEntity.addNumber(num);
            }
        }

        return contactEntity;
    }

    public int getContactId() {
        return contactId;
    }

    public void setContactId(int mContactId) {
        this.contactId = mContactId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setLastUpdateTime(String lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public void setNote(String note) {
        this.note = note;
    }

    /**
     * Returns the live list, or null if no number was ever added, so callers check for null before
     * they iterate.
     */
    public List<String> getNumList() {
        return numList;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public void setCompanyTitle(String companyTitle) {
        this.companyTitle = companyTitle;
    }

    /**
     * The labels keep an "m" prefix that the field names do not have.
     */
    @Override
    public String toString() {
        return "ContactEntity{" +
                "mContactId=" + contactId +
                ", mDisplayName='" + displayName + '\'' +
                ", mNick='" + nick + '\'' +
                ", mNote='" + note + '\'' +
                ", mCompany='" + company + '\'' +
                ", mCompanyTitle='" + companyTitle + '\'' +
                ", mLastUpdateTime='" + lastUpdateTime + '\'' +
                ", mNumList=" + numList +
                '}';
    }


}
