/*
 * Holds the texts, icon and permission names for one permission request, including a title and tip
 * for a dialog and a flag that marks Bluetooth permissions. Instances are made either through the
 * constructor or through the builder, whose chained setters fill fields that build passes to the
 * constructor in one call. equals and hashCode compare every field, using deep array comparison
 * for the permission names, so two entities with equal contents in distinct arrays are equal.
 */
package tws.iflytek.ui;

import java.util.Arrays;

/**
 * 权限实体类，包含权限和对应的提示。
 */
public class PermissionEntity2 {
    /**
     * The array is stored as given, not copied, so later changes by the caller show through
     * getPermissionNames, equals and hashCode.
     */
    public String[] permissionName;
    public String title;
    public String tip;
    public String subTip; // 次要提示语
    public int iconId;//图标

    public String dialogTitle; //弹窗title
    public String dialogTip;   //弹窗提示语
    public boolean isBluetooth; //蓝牙权限单独处理
    public PermissionEntity2(String[] permissionName, String title, String tip, String subTip, int iconId,
                             String dialogTitle, String dialogTip, boolean isBluetooth) {
        this.permissionName = permissionName;
        this.title = title;
        this.tip = tip;
        this.subTip = subTip;
        this.iconId = iconId;
        this.dialogTitle = dialogTitle;
        this.dialogTip = dialogTip;
        this.isBluetooth = isBluetooth;
    }

    /**
     * equals calls this on the other object so that both sides must accept the comparison; a
     * subclass overriding it can refuse equality with plain instances.
     */
    public boolean canEqual(final Object other) {
        return other instanceof PermissionEntity2;
    }
    public String getDialogTip() {
        return dialogTip;
    }

    public String getDialogTitle() {
        return dialogTitle;
    }

    public int getIconId() {
        return iconId;
    }



    public static PermissionEntityBuilder builder() {
        return new PermissionEntityBuilder();
    }

    /**
     * Each setter returns the builder for chaining, and build can be called at any time; fields
     * never set reach the entity as null, zero or false. There is no chained setter for
     * isBluetooth, so it is false unless the public field is assigned directly.
     */
    public static class PermissionEntityBuilder {
        public String[] permissionName;
        public String title;
        public String tip;
        public String subTip;
        public int iconId;
        public String dialogTitle; //弹窗title
        public String dialogTip;   //弹窗提示语
        public boolean isBluetooth;

        public PermissionEntity2 build() {
            return new PermissionEntity2(this.permissionName, this.title, this.tip, this.subTip, this.iconId,
                    this.dialogTitle, this.dialogTip, this.isBluetooth);
        }

        public PermissionEntityBuilder dialogTip(final String dialogTip) {
            this.dialogTip = dialogTip;
            return this;
        }

        public PermissionEntityBuilder dialogTitle(final String dialogTitle) {
            this.dialogTitle = dialogTitle;
            return this;
        }

        public PermissionEntityBuilder imageRes(final int iconId) {
            this.iconId = iconId;
            return this;
        }

        public PermissionEntityBuilder permissionNames(final String[] permissionName) {
            this.permissionName = permissionName;
            return this;
        }

        /**
         * Delegates to imageRes, so icon and imageRes write the same iconId field and the last
         * call wins.
         */
        public PermissionEntityBuilder icon(final int iconId) {
            return imageRes(iconId);
        }

        /**
         * Sets subTip, the secondary tip, not dialogTip.
         */
        public PermissionEntityBuilder dialogTipSub(final String subTip) {
            this.subTip = subTip;
            return this;
        }

        public PermissionEntityBuilder tip(final String tip) {
            this.tip = tip;
            return this;
        }

        public PermissionEntityBuilder title(final String title) {
            this.title = title;
            return this;
        }

        /**
         * Arrays.deepToString prints the permission names element by element, and prints null when
         * no array was set.
         */
        public String toString() {
            return "PermissionEntity.PermissionEntityBuilder(permissionName=" + Arrays.deepToString(this.permissionName) + ", title=" + this.title + ", tip=" + this.tip + ", subTip=" + this.subTip + ", iconId=" + this.iconId + ", dialogTitle=" + this.dialogTitle + ", dialogTip=" + this.dialogTip + ", isBluetooth=" + this.isBluetooth + ")";
        }
    }

    /**
     * 得到权限名称。
     */
    public String[] getPermissionNames() {
        return permissionName;
    }

    /**
     * 得到次要提示语
     */
    public String getSubTip() {
        return subTip;
    }

    /**
     * 得到主要提示语
     */
    public String getTip() {
        return tip;
    }

    /**
     * 得到标题
     */
    public String getTitle() {
        return title;
    }


    public boolean isBluetooth() {
        return isBluetooth;
    }

    public String toString() {
        return "PermissionEntity(permissionName=" + Arrays.deepToString(this.getPermissionNames()) + ", title=" + this.getTitle() + ", tip=" + this.getTip() + ", subTip=" + this.getSubTip() + ", iconId=" + this.getIconId() + ", dialogTitle=" + this.getDialogTitle() + ", dialogTip=" + this.getDialogTip() + ", isBluetooth=" + this.isBluetooth() + ")";
    }
    @Override
    public int hashCode() {
        // Combines the fields with the multiplier 59, using 79 or 97 for the flag and 43 for a
        // null string. For example, iconId 0 and isBluetooth false give 1*59+0 = 59, then 59*59+97
        // = 3578. A null names array adds 0 (the deepHashCode of null), giving 3578*59 = 211102.
        // Later steps overflow and wrap around as int arithmetic does.
        int result = 1;
        result = result * 59 + this.getIconId();
        result = result * 59 + (this.isBluetooth() ? 79 : 97);
        result = result * 59 + Arrays.deepHashCode(this.getPermissionNames());
        final Object $title = this.getTitle();
        result = result * 59 + ($title == null ? 43 : $title.hashCode());
        final Object $tip = this.getTip();
        result = result * 59 + ($tip == null ? 43 : $tip.hashCode());
        final Object $subTip = this.getSubTip();
        result = result * 59 + ($subTip == null ? 43 : $subTip.hashCode());
        final Object $dialogTitle = this.getDialogTitle();
        result = result * 59 + ($dialogTitle == null ? 43 : $dialogTitle.hashCode());
        final Object $dialogTip = this.getDialogTip();
        result = result * 59 + ($dialogTip == null ? 43 : $dialogTip.hashCode());
        return result;
    }
    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof PermissionEntity2)) return false;
        final PermissionEntity2 other = (PermissionEntity2) o;
        // Checking other.canEqual(this) keeps equals symmetric when a subclass narrows canEqual.
        if (!other.canEqual(this)) return false;
        if (this.getIconId() != other.getIconId()) return false;
        if (this.isBluetooth() != other.isBluetooth()) return false;
        // deepEquals treats two null arrays as equal and compares contents, not identity.
        if (!Arrays.deepEquals(this.getPermissionNames(), other.getPermissionNames())) return false;
        final Object this$title = this.getTitle();
        final Object other$title = other.getTitle();
        // Each string field matches when both sides are null or when equals holds; a null on only
        // one side fails.
        if (this$title == null ? other$title != null : !this$title.equals(other$title)) return false;
        final Object this$tip = this.getTip();
        final Object other$tip = other.getTip();
        if (this$tip == null ? other$tip != null : !this$tip.equals(other$tip)) return false;
        final Object this$subTip = this.getSubTip();
        final Object other$subTip = other.getSubTip();
        if (this$subTip == null ? other$subTip != null : !this$subTip.equals(other$subTip)) return false;
        final Object this$dialogTitle = this.getDialogTitle();
        final Object other$dialogTitle = other.getDialogTitle();
        if (this$dialogTitle == null ? other$dialogTitle != null : !this$dialogTitle.equals(other$dialogTitle)) return false;
        final Object this$dialogTip = this.getDialogTip();
        final Object other$dialogTip = other.getDialogTip();
        if (this$dialogTip == null ? other$dialogTip != null : !this$dialogTip.equals(other$dialogTip)) return false;
        return true;
    }

}
