/*
 * Names the actions a popup menu row can stand for; PopItemEntity carries one as its item.
 */
package tws.iflytek.ui.popwindow;

public enum  PopItem {
    Share,
    CopyAll,
    ShareUrl,
    ShareTxt,
    SendEmail,
    SendZJ,
    Export,
    Delete,
    Trans,
    RoleSeparation,
    OriginalRecord,
    Export_MIC,
    Export_SPEAKER,
    UpLoad,
    summary,

    restore,
    restore_8k,
    Font,
    Reg,
    SEARCH,

}
