package tws.iflytek.ui.popwindow;

/**
 * 弹出框页面用到的实体
 */
public class PopEntity {
}
