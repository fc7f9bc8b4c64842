/*
 * Copies the download to audioPath, then, if that worked and needZip is set, adds it to targetZip
 * under zipFolderPrefix plus audioName; isSuccess keeps the last step's result.
 */
package tws.iflytek.support.ktx

import kotlin.jvm.internal.Ref

private suspend fun saveAndZipAudio(
	isSuccess: Ref.BooleanRef,
	downloadPath: String,
	audioPath: String,
	needZip: Boolean,
	zipFolderPrefix: String,
	audioName: String,
	targetZip: String,
	priority: Ref.IntRef
) {
	isSuccess.element = downloadPath.copyTo(audioPath).isSuccess

	if (isSuccess.element && needZip) {
		isSuccess.element = audioPath.writeToZip(
			"$zipFolderPrefix${audioName}",
			targetZip
		).isSuccess
	} else if (!isSuccess.element) {
		// saving the audio failed
		priority.element = 2
	}
}
