/*
 * Named visual states used as keys for image resource ids. XCheckBox reads only the four
 * combinations of enabled or disabled with checked or unchecked.
 */
package tws.iflytek.headset.ui;

public enum  State {

    NORMAL,

    /**
     * 焦点状态
     */
    FOCUSED,

    /**
     * 点击状态
     */
    PRESSED,

    /**
     * 禁用状态
     */
    DISABLED,

    /**
     * 有效且已选中的状态
     */
    ENABLED_AND_CHECKED,

    /**
     * 有效且未选中的状态
     */
    ENABLED_AND_UNCHECKED,

    /**
     * 禁用但已选中的状态
     */
    DISABLED_AND_CHECKED,

    /**
     * 禁用且未选中的状态
     */
    DISABLED_AND_UNCHECKED
}
