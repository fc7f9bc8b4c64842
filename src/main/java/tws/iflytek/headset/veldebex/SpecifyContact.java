/*
 * Holds a contact id and a contact name as a GsonEntity subclass, with value equality and hashing
 * over both strings that tolerate nulls, plus a fluent builder; either field may be null.
 */
package tws.iflytek.headset.veldebex;

import com.garritia.common.entity.GsonEntity;

public class SpecifyContact extends GsonEntity {

    private String id;
    private String name;

    public SpecifyContact(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public static SpecifyContactBuilder builder() {
        return new SpecifyContactBuilder();
    }

    public boolean canEqual(Object other) {
        return other instanceof SpecifyContact;
    }

    /**
     * Equality requires that each object accepts the other through canEqual and that the inherited
     * GsonEntity equality holds. Then the ids and the names must match, where two nulls count as
     * equal but a null never equals a non-null string.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SpecifyContact)) {
            return false;
        } else {
            SpecifyContact other = (SpecifyContact)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                // The labelled block checks the id: breaking out means the ids match, either both
                // null or equal, while falling through to the return rejects the pair before the
                // name is looked at.
                label46: {
                    String this$id = this.getId();
                    String other$id = other.getId();
                    if (this$id == null) {
                        if (other$id == null) {
                            break label46;
                        }
                    } else if (this$id.equals(other$id)) {
                        break label46;
                    }

                    return false;
                }

                String this$name = this.getName();
                String other$name = other.getName();
                if (this$name == null) {
                    if (other$name != null) {
                        return false;
                    }
                } else if (!this$name.equals(other$name)) {
                    return false;
                }

                return true;
            }
        }
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    /**
     * Mixes the id and the name into the inherited hash with multiplier 59, using 43 in place of a
     * null string. For an inherited hash of 0 and both fields null, the result is (0 * 59 + 43) *
     * 59 + 43 = 2580. Overflow wraps silently.
     */
    public int hashCode() {
        int result = super.hashCode();
        String $id = this.getId();
        result = result * 59 + ($id == null ? 43 : $id.hashCode());
        String $name = this.getName();
        result = result * 59 + ($name == null ? 43 : $name.hashCode());
        return result;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String toString() {
        return "SpecifyContact(id=" + this.getId() + ", name=" + this.getName() + ")";
    }

    /**
     * Builder fields stay null until set, so build() without setId or setName yields a contact
     * with a null id or name. These setters return the builder for chaining and do not touch any
     * entity.
     */
    public static class SpecifyContactBuilder {
        public String contactId;
        public String contactName;

        public SpecifyContactBuilder() {
        }

        public SpecifyContact build() {
            return new SpecifyContact(contactId, contactName);
        }

        public SpecifyContactBuilder setId(String contactId) {
            this.contactId = contactId;
            return this;
        }

        public SpecifyContactBuilder setName(String contactName) {
            this.contactName = contactName;
            return this;
        }

        public String toString() {
            return "SpecifyContact.SpecifyContactBuilder(id=" + this.contactId + ", name=" + this.contactName + ")";
        }
    }
}
