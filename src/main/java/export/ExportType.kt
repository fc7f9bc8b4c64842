/*
 * Models export targets and export progress states as one sealed hierarchy keyed by the type
 * string. The five data subclasses are targets, each with a default Item built from a drawable and
 * a localized string. The four objects carry an empty Item. Title, extension and extras come from
 * source, an ExportFormat assigned after construction, so they stay empty until it is set.
 * getSuffix and toPair turn the type key and source into file-name suffixes and key/title pairs.
 */
package export

import tws.iflytek.headset.R
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.hasNoValue

sealed class ExportType(
    val type: String = ""
) {

    abstract val item: Item<*>

    var tags: Array<String> = arrayOf()

    /**
     * Empty map until source is assigned.
     */
    val extras
        get() = source?.extras ?: emptyMap()

    var enabled = true

    var source: ExportFormat? = null

    val title
        get() = source?.extension.orEmpty()

    val iconRes
        get() = item.resId

    val label
        get() = item.summary

    val description
        get() = item.title

    val isAudioAndTranscript: Boolean
        get() = this is AudioAndTranscript

    /**
     * True only for a mind map whose source is an image format; a mind map with any other format
     * gives false.
     */
    val isMindMapLinked: Boolean
        get() = this is MindMap && source is ExportFormat.ImageFormat

    /**
     * Returns an empty string when source or its format has no value. Example with date D and
     * format pdf: summary gives _Summary_D.pdf. audio_and_transcript gives a .zip name unless
     * isTxt is set. Unknown keys, including the progress objects, give an empty string.
     */
    fun getSuffix(date: String, isTxt: Boolean = false): String {
        val extension = source?.format
        if (hasNoValue(extension)) return ""
        return when (type) {
            "summary" -> "_Summary_${date}.${extension}"
            "transcript" -> "_Transcript_${date}.${extension}"
            "mind_map" -> "_Mind map_${date}.${extension}"
            "audio" -> "_Audio_${date}.${extension}"
            "audio_and_transcript" -> if (isTxt) "_Transcript_${date}.${extension}" else "_Audio+Transcript_${date}.zip"
            else -> ""
        }
    }

    /**
     * Transcript and AudioAndTranscript share the transcript key. Audio and the progress objects
     * fall through to a pair of empty strings.
     */
    fun toPair() = when {
        this is AudioAndTranscript || this is Transcript -> "transcript" to title
        this is Summary -> "summary" to title
        this is MindMap -> "mind_map" to title
        else -> String() to String()
    }

    fun hasAudio() = this is Audio || this is AudioAndTranscript

    // export targets
    data class Transcript(
        override val item: Item<ExportType> = Item(
            R.drawable.ic_export_transcript,
            AndroidUtil.getString(R.string.details_export_transcript)
        )
    ) : ExportType("transcript")

    data class Summary(
        override val item: Item<ExportType> = Item(
            R.drawable.ic_export_summary,
            AndroidUtil.getString(R.string.details_export_summary)
        )
    ) : ExportType("summary")

    data class MindMap(
        override val item: Item<ExportType> = Item(
            R.drawable.ic_export_md,
            AndroidUtil.getString(R.string.details_export_mindmap)
        )
    ) : ExportType("mind_map")

    data class Audio(
        override val item: Item<ExportType> = Item(
            R.drawable.ic_export_audio,
            AndroidUtil.getString(R.string.details_export_audio)
        )
    ) : ExportType("audio")

    data class AudioAndTranscript(
        override val item: Item<ExportType> = Item(
            R.drawable.ic_export_audio_and_transcript,
            AndroidUtil.getString(R.string.t_export_audio_and_transcript)
        )
    ) : ExportType("audio_and_transcript")

    // The export progress that the detail page's export collector compares.
    object LINKED : ExportType("linked") {
        override val item: Item<ExportType> = Item()
    }

    object LINK_FAIL : ExportType("link_fail") {
        override val item: Item<ExportType> = Item()
    }

    object SUCCESS : ExportType("success") {
        override val item: Item<ExportType> = Item()
    }

    object FAIL : ExportType("fail") {
        override val item: Item<ExportType> = Item()
    }

    companion object {
        /**
         * Builds a new mutable list on every call, holding the five targets in this fixed order
         * and none of the progress objects.
         */
        fun getAll() = kotlin.run {
            val list = mutableListOf<ExportType>()
            list.add(AudioAndTranscript())
            list.add(Audio())
            list.add(Transcript())
            list.add(Summary())
            list.add(MindMap())
            list
        }
    }
}
