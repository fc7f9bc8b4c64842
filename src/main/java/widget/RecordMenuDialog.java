package widget;

/**
 * The record detail screen's menu dialog, which RecordDetailActivity declares as its menuDialog
 * field; no caller shows it or calls a member of it, so it holds none.
 */
public class RecordMenuDialog {
}
