/*
 * Value holder for a name extraction result with company, person, sex and source strings. Two
 * entities are equal when company and person match, with null matching null. Entries that differ
 * only in sex or source therefore collapse into one in a set.
 */
package tws.retrofit.bean.requestbody;

public class NameExtractionEntity {

    private String company;
    private String person;
    private String sex;
    private String source;

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj instanceof NameExtractionEntity) {
            NameExtractionEntity nameExtractionEntity = (NameExtractionEntity) obj;
            if ((this.company == null ? nameExtractionEntity.company == null : this.company.equals( nameExtractionEntity.company ))
                    && (this.person == null ? nameExtractionEntity.person == null : this.person.equals( nameExtractionEntity.person ))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals, so equal entities hash alike. With company and
        // person both null the hash is 0.
        return 31 * (company == null ? 0 : company.hashCode()) + (person == null ? 0 : person.hashCode());
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCompany() {
        return company;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getPerson() {
        return person;
    }

    public void setPerson(String person) {
        this.person = person;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    @Override
    public String toString() {
        // The short form prints company, person and source but not sex, and a null field prints as
        // null.
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append( "{c=" );
        stringBuffer.append( company );
        stringBuffer.append( ", p=" );
        stringBuffer.append( person );
        stringBuffer.append( ", s=" );
        stringBuffer.append( source );
        stringBuffer.append( "}" );
        return stringBuffer.toString();
    }
}
