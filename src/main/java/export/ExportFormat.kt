/*
 * Defines the export choices a user can pick, each subclass pairing a display Item with a format
 * string and a file extension. createItems decides which formats to offer from a flag value and
 * builds fresh subclass instances. It adjusts the image entry for batch use, then converts each
 * format into an Item whose data points back to that format, so a selected row yields its format
 * directly.
 */
package export

import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.isMultipleOf

sealed class ExportFormat(val extension: String = "") {

    /**
     * By default each subclass builds its own Item per instance, so changing enabled or summary on
     * one instance does not affect another.
     */
    abstract val item: Item<*>
    abstract val format: String

    /**
     * Declared in the class body, so the subclasses' data-class equals, hashCode and copy ignore
     * it, as they do extension; a copy() starts with an empty map.
     */
    var extras: Map<String, String> = emptyMap()

    /**
     * Builds a new Item from the current field values with this format as data, so summary or
     * enabled changes made beforehand carry over, while later changes to item do not.
     */
    fun createItem(): Item<ExportFormat> {
        return Item(item.resId, item.title, item.summary, item.enabled, this)
    }

    data class TxtFormat(
        override val item: Item<ExportFormat> = Item(R.drawable.ic_detail_type_txt, title = "TXT"),
        override val format: String = "txt"
    ) : ExportFormat("txt") {

        override fun toString(): String {
            return "Txt(item=$item, format=$format)"
        }
    }

    data class PdfFormat(
        override val item: Item<ExportFormat> = Item(R.drawable.ic_detail_type_pdf, title = "PDF"),
        override val format: String = "pdf"
    ) : ExportFormat("pdf") {

        override fun toString(): String {
            return "Pdf(item=$item, format=$format)"
        }
    }

    data class DocxFormat(
        override val item: Item<ExportFormat> = Item(R.drawable.ic_detail_type_word, title = "DOCX"),
        override val format: String = "docx"
    ) : ExportFormat("docx") {

        override fun toString(): String {
            return "Docx(item=$item, format=$format)"
        }
    }

    data class ImageFormat(
        override val item: Item<ExportFormat> = Item(R.drawable.ic_detail_type_img, title = "JPEG"),
        override val format: String = "jpg"
    ) : ExportFormat("jpeg") {

        override fun toString(): String {
            return "Image(item=$item, format=$format)"
        }
    }

    data class MarkdownFormat(
        override val item: Item<ExportFormat> = Item(R.drawable.ic_detail_type_md, title = "Markdown"),
        override val format: String = "md"
    ) : ExportFormat("md") {

        override fun toString(): String {
            return "Md(item=$item, format=$format)"
        }
    }

    data class XmindFormat(
        override val item: Item<ExportFormat> = Item(R.drawable.ic_detail_type_xmind, title = "Xmind"),
        override val format: String = "xmind"
    ) : ExportFormat("xmind") {

        override fun toString(): String {
            return "Xmind(item=$item, format=$format)"
        }
    }

    data class Mp3Format(
        override val item: Item<ExportFormat> = Item(title = "Mp3"),
        override val format: String = "mp3"
    ) : ExportFormat("mp3") {

        override fun toString(): String {
            return "Mp3(item=$item, format=$format)"
        }
    }

    companion object {
        fun createItems(flags: Int = 0xF, batch: Boolean = true): List<Item<ExportFormat>> {
            val list = mutableListOf<ExportFormat>()
            if (flags isMultipleOf 0x2) {
                list.add(TxtFormat())
                // Markdown is added here only when the 0x4 block below will not add it, which
                // keeps a single Markdown entry, placed right after Txt.
                if (flags isMultipleOf 0xA && !(flags isMultipleOf 0x4)) {
                    list.add(MarkdownFormat())
                }
                list.add(DocxFormat())
                list.add(PdfFormat())
            }

            if (flags isMultipleOf 0x4) {
                list.add(ImageFormat().also {
                    // Image export is turned off when batch is false, with a summary explaining
                    // why; when batch is true the summary stays empty.
                    it.item.enabled = batch
                    if (!batch) {
                        it.item.summary = AndroidUtil.getString(R.string.t_export_not_support_batch)
                    }
                })
                list.add(MarkdownFormat())
                // When the 0x2 check passed, PDF was already added above, so this avoids a
                // duplicate entry.
                if (!(flags isMultipleOf 0x2)) {
                    list.add(PdfFormat())
                }
                list.add(XmindFormat())
            }
            // Returns a mutable copy, exposed to callers only as a read-only List.
            return list.map { it.createItem() }.toMutableList()
        }
    }
}
