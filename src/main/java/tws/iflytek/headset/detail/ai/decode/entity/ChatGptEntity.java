/*
 * Holds an evaluation as a boxed result code, a list of integer reason codes and a free-text
 * description, on top of the GsonEntity base. Equality and hashing cover all three fields plus
 * whatever the base class compares, and canEqual keeps equals symmetric when a subclass narrows
 * what it accepts. Equal objects therefore always get equal hash codes.
 */
package tws.iflytek.headset.detail.ai.decode.entity;

import com.garritia.common.entity.GsonEntity;

import java.util.List;

public class ChatGptEntity extends GsonEntity {

    // 是否好评差评（0：差评，1：好评，-1：取消）
    public static final int EVALUATION_BAD = 0;
    public static final int EVALUATION_GOOD = 1;
    public static final int EVALUATION_CANCEL = -1;

    /**
     * Boxed, so null is a legal unset state distinct from every EVALUATION constant; nothing here
     * limits it to those three values.
     */
    public Integer result;
    public List<Integer> reasons;
    public String desc;

    /**
     * A subclass that overrides this to require its own type makes equals fail both ways against a
     * plain ChatGptEntity, because equals asks the other object.
     */
    public boolean canEqual(final Object other) {
        return other instanceof ChatGptEntity;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof ChatGptEntity)) return false;
        final ChatGptEntity other = (ChatGptEntity) o;
        if (!other.canEqual((Object) this)) return false;
        // Fields of GsonEntity must match too, so equality is only as strict as that class's
        // equals.
        if (!super.equals(o)) return false;
        final Object this$result = this.getResult();
        final Object other$result = other.getResult();
        if (this$result == null ? other$result != null : !this$result.equals(other$result)) return false;
        final Object this$reasons = this.getReasons();
        final Object other$reasons = other.getReasons();
        if (this$reasons == null ? other$reasons != null : !this$reasons.equals(other$reasons)) return false;
        final Object this$desc = this.getDesc();
        final Object other$desc = other.getDesc();
        if (this$desc == null ? other$desc != null : !this$desc.equals(other$desc)) return false;
        return true;
    }

    public String getDesc() {
        return this.desc;
    }

    public List<Integer> getReasons() {
        return this.reasons;
    }

    public Integer getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash, then for each field multiplies by 59 and adds the
        // field's hash, or 43 for null; with all fields null and super hash h this gives
        // ((h*59+43)*59+43)*59+43, wrapping silently on int overflow.
        int result1 = super.hashCode();
        final Object $result = this.getResult();
        result1 = result1 * 59 + ($result == null ? 43 : $result.hashCode());
        final Object $reasons = this.getReasons();
        result1 = result1 * 59 + ($reasons == null ? 43 : $reasons.hashCode());
        final Object $desc = this.getDesc();
        result1 = result1 * 59 + ($desc == null ? 43 : $desc.hashCode());
        return result1;
    }

    public void setDesc(final String desc) {
        this.desc = desc;
    }

    public void setReasons(final List<Integer> reasons) {
        this.reasons = reasons;
    }

    public void setResult(final Integer result) {
        this.result = result;
    }

    @Override
    public String toString() {
        // A null field prints as the text null, so an unset entity reads
        // ChatGptEntity(result=null, reasons=null, desc=null).
        return "ChatGptEntity(result=" + this.getResult() + ", reasons=" + this.getReasons() + ", desc=" + this.getDesc() + ")";
    }
}
