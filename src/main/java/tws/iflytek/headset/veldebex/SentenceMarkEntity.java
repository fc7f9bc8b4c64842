/*
 * Holds a span as a begin index and an end index, as a GsonEntity subclass with value equality
 * over both indices and a fluent builder for construction.
 */
package tws.iflytek.headset.veldebex;

import com.garritia.common.entity.GsonEntity;

public class SentenceMarkEntity extends GsonEntity {
    //开始值
    private int begin_index;
    //结束值
    private int end_index;

    /**
     * Stores both indices as given with no range check, so begin may exceed end or be negative.
     */
    public SentenceMarkEntity(int begin_index, int end_index) {
        this.begin_index = begin_index;
        this.end_index = end_index;
    }

    public static SentenceMarkEntityBuilder builder() {
        return new SentenceMarkEntityBuilder();
    }

    public boolean canEqual(Object other) {
        return other instanceof SentenceMarkEntity;
    }

    /**
     * Two instances are equal only when each accepts the other through canEqual, the inherited
     * GsonEntity equality also holds, and both the begin and end indices match.
     */
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof SentenceMarkEntity)) {
            return false;
        } else {
            SentenceMarkEntity other = (SentenceMarkEntity)o;
            if (!other.canEqual(this)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else if (this.getBegin_index() != other.getBegin_index()) {
                return false;
            } else if (this.getEnd_index() != other.getEnd_index()) {
                return false;
            } else {
                return true;
            }
        }
    }

    public int getBegin_index() {
        return this.begin_index;
    }

    public int getEnd_index() {
        return this.end_index;
    }

    /**
     * Folds both indices into the inherited hash with multiplier 59, wrapping silently on int
     * overflow. For an inherited hash of 0, begin 2 and end 5 give (0 * 59 + 2) * 59 + 5 = 123.
     * Changing either index through a setter changes this value, so an instance used as a hash key
     * must not be mutated.
     */
    public int hashCode() {
        int result = super.hashCode();
        result = result * 59 + this.getBegin_index();
        result = result * 59 + this.getEnd_index();
        return result;
    }

    public void setBegin_index(int begin_index) {
        this.begin_index = begin_index;
    }

    public void setEnd_index(int end_index) {
        this.end_index = end_index;
    }

    public String toString() {
        return "SentenceMarkEntity(begin_index=" + this.getBegin_index() + ", end_index=" + this.getEnd_index() + ")";
    }

    /**
     * Builder fields start at 0, so an index never set before build() becomes 0 in the entity.
     */
    public static class SentenceMarkEntityBuilder {
        public int beginIndex;
        public int endIndex;

        public SentenceMarkEntityBuilder() {
        }

        public SentenceMarkEntityBuilder begin_index(int begin_index) {
            this.beginIndex = begin_index;
            return this;
        }

        public SentenceMarkEntity build() {
            return new SentenceMarkEntity(beginIndex, endIndex);
        }

        public SentenceMarkEntityBuilder end_index(int end_index) {
            this.endIndex = end_index;
            return this;
        }

        public String toString() {
            return "SentenceMarkEntity.SentenceMarkEntityBuilder(begin_index=" + this.beginIndex + ", end_index=" + this.endIndex + ")";
        }
    }
}
