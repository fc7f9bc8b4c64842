/*
 * When the export dialog closes, this detaches the export-tagged download listener for the current
 * card's record.
 */
package tws.iflytek.support.ktx

import android.content.DialogInterface
import kotlin.jvm.internal.Ref
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.util.RecordDownloadHelper

class RecordExportDismissListener(val card:Ref.ObjectRef<RecordCardEntity>) :
    DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface) {
        // The card is read when dismissed, so a replaced card is the one used.
        val id = card.element.getRecordId()
        RecordDownloadHelper.removeItemListener(id, "RecordDetailActivity-Export")
    }
}
