/*
 * Gson entity holding a list of debug entries and a firmware version string. Both it and its
 * nested entry class use value equality: equals checks canEqual on the other object and the
 * superclass equals before comparing fields one by one. hashCode folds in the same fields, so it
 * stays in line with equals.
 */
package tws.iflytek.star.bean;

import com.dordeza.commons.gson.GsonEntity;

import java.util.List;

public class DebugBean extends GsonEntity {

    public static class DebugDetailBean extends GsonEntity {

        public String type;

        public String function;


        /**
         * Compares type and then function with null-safe equals, after the other object's canEqual
         * accepts this one and GsonEntity's equals holds.
         */
        @Override
        public boolean equals(Object o) {
            if (o == this) return true;
            if (!(o instanceof DebugDetailBean)) return false;
            DebugDetailBean other = (DebugDetailBean) o;
            if (!other.canEqual(this)) return false;
            if (!super.equals(o)) return false;
            final Object this$type = this.getType();
            final Object other$type = other.getType();
            if (this$type == null ? other$type != null : !this$type.equals(other$type))
                return false;
            final Object this$function = this.getFunction();
            final Object other$function = other.getFunction();
            if (this$function == null ? other$function != null : !this$function.equals(other$function))
                return false;
            return true;
        }

        /**
         * A subclass that overrides this can refuse equality with plain instances, which keeps
         * equals symmetric.
         */
        public boolean canEqual(Object other) {
            return other instanceof DebugDetailBean;
        }

        @Override
        public int hashCode() {
            // Starts from the superclass hash and folds in each field with multiplier 59, using 43
            // for a null field.
            int result = super.hashCode();
            final Object $type = this.getType();
            result = result * 59 + ($type == null ? 43 : $type.hashCode());
            final Object $function = this.getFunction();
            result = result * 59 + ($function == null ? 43 : $function.hashCode());
            return result;
        }

        public String getType() {
            return this.type;
        }

        public String getFunction() {
            return this.function;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setFunction(String function) {
            this.function = function;
        }

        public String toString() {
            return "DebugBean.DebugDetailBean(type=" + this.getType() + ", function=" + this.getFunction() + ")";
        }
    }

    public List<DebugDetailBean> data;

    public String                firmVersion;

    public List<DebugDetailBean> getData() {
        return this.data;
    }

    public String getFirmVersion() {
        return this.firmVersion;
    }

    public void setData(List<DebugDetailBean> data) {
        this.data = data;
    }

    public void setFirmVersion(String firmVersion) {
        this.firmVersion = firmVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DebugBean)) return false;
        DebugBean other = (DebugBean) o;
        if (!other.canEqual(this)) return false;
        // data is compared with List.equals, so order matters and entries are matched with
        // DebugDetailBean.equals.
        if (!super.equals(o)) return false;
        final Object this$data = this.getData();
        final Object other$data = other.getData();
        if (this$data == null ? other$data != null : !this$data.equals(other$data))
            return false;
        final Object this$firmVersion = this.getFirmVersion();
        final Object other$firmVersion = other.getFirmVersion();
        if (this$firmVersion == null ? other$firmVersion != null : !this$firmVersion
            .equals(other$firmVersion)) return false;
        return true;
    }

    public boolean canEqual(Object other) {
        return other instanceof DebugBean;
    }

    @Override
    public int hashCode() {
        // Same 59 and 43 scheme as the nested class, over data and firmVersion.
        int result = super.hashCode();
        final Object $data = this.getData();
        result = result * 59 + ($data == null ? 43 : $data.hashCode());
        final Object $firmVersion = this.getFirmVersion();
        result = result * 59 + ($firmVersion == null ? 43 : $firmVersion.hashCode());
        return result;
    }

    public String toString() {
        return "DebugBean(data=" + this.getData() + ", firmVersion=" + this.getFirmVersion() + ")";
    }
}
