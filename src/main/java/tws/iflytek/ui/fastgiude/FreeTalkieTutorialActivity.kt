/*
 * Shows a one-time translation-stick tutorial on the operation-guide screen and reports when the
 * user finishes it. The companion's launcher checks and sets a saved flag, then starts this
 * activity with two extras: whether the caller is in face-to-face translation, and a source tag.
 * onCreate reads those extras and records a start time before the base class builds the pages.
 * Reaching page index 3 sends one completion report with the elapsed time. On completion, the
 * face-to-face flag decides whether to just finish or to hand off to the launch controller.
 */
package tws.iflytek.ui.fastgiude

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import log.AppLogger
import settings.SettingsCache
import tws.iflytek.analytics.taskmonitor.TaskMonitor
import tws.iflytek.free.talkie.FreeTalkieConnectionManager
import tws.iflytek.headset.BaseActivity
import tws.iflytek.headset.facetoface.Face2FaceTranslationActivity
import tws.iflytek.headset.recoder.HeadSetSpeechController
import tws.iflytek.ui.facetoface.FaceToFaceLaunchController
import tws.iflytek.ui.guide.OperationGuideActivity

class FreeTalkieTutorialActivity : OperationGuideActivity() {

    private var fromFaceToFace = false
    private var startTimeMillis = 0L
    private var reported = false
    private var source: String = "auto"

    override fun getDefaultGuideType(): String = "g1_translation_stick"

    override fun onCreate(savedInstanceState: Bundle?) {
        // The extras and start time are set before super.onCreate, so any page callback the base
        // class makes during creation already sees them.
        fromFaceToFace = intent.getBooleanExtra(EXTRA_FROM_FACE_TO_FACE, false)
        source = intent.getStringExtra(EXTRA_TUTORIAL_SOURCE) ?: "auto"
        startTimeMillis = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
    }

    override fun onPageChanged(page: Int) {
        // Page index 3 is the fourth page. The reported flag sends the report at most once per
        // instance, even if the user pages back and forth.
        if (page == 3 && !reported) {
            reported = true
            val sn = FreeTalkieConnectionManager.getInstance().getSnOrLastMac()
            TaskMonitor.reportG1TutorialCompleted(
                source,
                System.currentTimeMillis() - startTimeMillis,
                sn
            )
            AppLogger.logDebug(LOG_TAG, "上报-翻译棒教程-第4页完成，source=$source")
        }
    }

    /**
     * 完成后：若来自面对面语境，回到当前面对面翻译；否则交给 FaceToFaceLaunchController 处理
     */
    override fun canFinishAfterCompletion(): Boolean {
        return if (fromFaceToFace) {
            AppLogger.logDebug(LOG_TAG, "完成-翻译棒教程-返回当前面对面翻译")
            true
        } else {
            // Otherwise the controller's return value decides whether this screen may finish.
            FaceToFaceLaunchController.startFreeTalkieTutorial(this)
        }
    }

    companion object {
        private const val LOG_TAG = "FreeTalkieTutorialActivity"
        private const val EXTRA_FROM_FACE_TO_FACE = "extra_from_face_to_face"
        private const val EXTRA_TUTORIAL_SOURCE = "extra_tutorial_source"
        private const val KEY_G1_GUIDE_SHOWN = "tws.iflytek.headset.IFLY_G1_GUIDE_SHOWN"

        /**
         * 首次翻译棒连接后展示教程（仅展示一次）
         * @return 是否已触发展示
         */
        @JvmStatic
        fun showTutorialIfNeeded(activity: Activity, source: String): Boolean {
            return showTutorialOnce(activity, source)
        }

        fun showTutorialOnce(activity: Activity, source: String): Boolean {
            // Returns false when the caller is not a BaseActivity, is already this tutorial, or
            // the shown flag is already set.
            if (activity !is BaseActivity ||
                activity is FreeTalkieTutorialActivity ||
                SettingsCache.getInstance().getBoolean(KEY_G1_GUIDE_SHOWN, false)
            ) {
                return false
            }
            // The flag is saved before the launch, so the tutorial is not offered again even if
            // the user leaves it unfinished.
            SettingsCache.getInstance().putBoolean(KEY_G1_GUIDE_SHOWN, true)

            // Counts as face-to-face when the caller is that screen or when recognition is
            // currently in face-to-face mode.
            val fromFaceToFace = activity is Face2FaceTranslationActivity ||
                HeadSetSpeechController.getInstance().getRecoStatus() ==
                HeadSetSpeechController.RecoStatus.FACE_FACE_TRAN

            activity.startActivity(
                Intent(activity, FreeTalkieTutorialActivity::class.java).apply {
                    putExtra(EXTRA_FROM_FACE_TO_FACE, fromFaceToFace)
                    putExtra(EXTRA_TUTORIAL_SOURCE, source)
                }
            )
            AppLogger.logDebug(LOG_TAG, "展示-翻译棒教程-首次连接，source=$source，fromFaceToFace=$fromFaceToFace")
            return true
        }
    }
}
