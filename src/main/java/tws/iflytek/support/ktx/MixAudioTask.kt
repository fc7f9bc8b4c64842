/*
 * Mixes the referenced RecordCardEntity's audio into audioPath on Spec.NormalQueue and returns the
 * string AudioUtil.mixAudioToFile gives back.
 */
package tws.iflytek.support.ktx

import app.audio2.AudioUtil
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.withContext
import tws.iflytek.headset.veldebex.RecordCardEntity

private suspend fun mixAudioTask(
	entity: Ref.ObjectRef<RecordCardEntity>,
	audioPath: String
): String = withContext(Spec.NormalQueue) {
	entity.element.run {
		AudioUtil.mixAudioToFile(this, audioPath)
	}
}
