/*
 * Builds the help screen: four guide rows and one FAQ row are inflated from the same item layout
 * into one vertical container, with a back button and a customer-service button above them.
 * initView fills the container and initListener wires the two buttons. Every row and the service
 * button share ClickFilter, which initView resets and each click handler checks before it logs or
 * navigates. A guide row opens OperationGuideActivity with its own guideType, the FAQ row opens
 * FaqWebActivity, and the service button hands off to QiyuSetting after sending analytics.
 */
package tws.iflytek.ui.helpcenter

import android.content.Context
import android.content.Intent
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.home2.ClickFilter
import analytics.OpCodeManager
import log.AppLogger
import tws.iflytek.analytics.taskmonitor.TaskMonitor
import tws.iflytek.base.view.BaseVBActivity
import tws.iflytek.databinding.ActivityHelpCenterBinding
import tws.iflytek.databinding.ItemHelpCenterEntryBinding
import tws.iflytek.headset.R
import tws.iflytek.headset.qity.QiyuSetting
import tws.iflytek.ui.guide.OperationGuideActivity

class HelpCenterActivity : BaseVBActivity<ActivityHelpCenterBinding>() {
    override fun getNavigationBarColor() = ContextCompat.getColor(this, R.color.home_connected_background)

    companion object {
        private const val TAG = "HelpCenterActivity"

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HelpCenterActivity::class.java))
        }
    }

    /**
     * Holds one guide row. The three resource ids fill the shared item layout, guideType is passed
     * to OperationGuideActivity, and logName is used only in the click log.
     */
    private data class GuideEntry(
        val iconRes: Int,
        val titleRes: Int,
        val descriptionRes: Int,
        val guideType: String,
        val logName: String
    )

    /**
     * List order is screen order, because initView adds these one at a time before it appends the
     * FAQ row.
     */
    private val guideEntries = listOf(
        GuideEntry(
            iconRes = R.drawable.ic_help_trans,
            titleRes = R.string.guide_translate_choose_title,
            descriptionRes = R.string.guide_translate_choose_entry_desc,
            guideType = "mode_selection",
            logName = "如何选择翻译模式"
        ),
        GuideEntry(
            iconRes = R.drawable.home_mode_one_way_translation,
            titleRes = R.string.guide_translate_one_way_entry_title,
            descriptionRes = R.string.guide_translate_one_way_entry_desc,
            guideType = "one_way_translation",
            logName = "单向翻译怎么用"
        ),
        GuideEntry(
            iconRes = R.drawable.home_mode_face_to_face_translation,
            titleRes = R.string.guide_translate_face_entry_title,
            descriptionRes = R.string.guide_translate_face_entry_desc,
            guideType = "face_to_face_translation",
            logName = "面对面翻译怎么用"
        ),
        GuideEntry(
            iconRes = R.drawable.home_mode_call_translation,
            titleRes = R.string.guide_translate_call_entry_title,
            descriptionRes = R.string.guide_translate_call_entry_desc,
            guideType = "call_translation",
            logName = "通话翻译怎么用"
        )
    )

    override fun initView() {
        rootView = binding.root
        /**
         * Resets ClickFilter when the view is built. All rows and the service button call
         * ClickFilter.acceptClick before doing anything.
         */
        ClickFilter.reset()
        AppLogger.logDebug(TAG, "打开-帮助中心-首页")
        TaskMonitor.reportHelpCenterEntered()
        guideEntries.forEach { entry ->
            addGuideEntry(binding.guideContainer, entry)
        }
        /**
         * The FAQ row is added after the loop, so it always sits below the four guide rows.
         */
        addFaqEntry(binding.guideContainer)
    }

    override fun initListener() {
        binding.back.setOnClickListener {
            AppLogger.logDebug(TAG, "点击-帮助中心-返回")
            finish()
        }
        binding.customerService.setOnClickListener { openCustomerService() }
    }

    private fun addFaqEntry(container: LinearLayout) {
        // attachToRoot is false, so the row gets the container's layout params but is not attached
        // yet. addView below adds it exactly once.
        val entryView = ItemHelpCenterEntryBinding.inflate(layoutInflater, container, false)
        entryView.bindEntry(
            iconRes = R.drawable.ic_home_help,
            titleRes = R.string.setting_comm_prob,
            descriptionRes = R.string.feedback_faq_entry_desc
        )
        entryView.root.setOnClickListener {
            // A rejected tap returns early, with no log and no launch.
            if (!ClickFilter.acceptClick()) return@setOnClickListener
            AppLogger.logDebug(TAG, "点击-帮助中心-常见问题")
            FaqWebActivity.Launcher.startFaq(this)
        }
        container.addView(entryView.root)
    }

    private fun addGuideEntry(container: LinearLayout, entry: GuideEntry) {
        val entryView = ItemHelpCenterEntryBinding.inflate(layoutInflater, container, false)
        entryView.bindEntry(
            iconRes = entry.iconRes,
            titleRes = entry.titleRes,
            descriptionRes = entry.descriptionRes
        )
        entryView.root.setOnClickListener {
            if (!ClickFilter.acceptClick()) return@setOnClickListener
            AppLogger.logDebug(TAG, "点击-帮助中心-${entry.logName}")
            // The guide type comes from the entry, while 1 and "help_center" are the same for
            // every row. "help_center" is also the tag that openCustomerService reports.
            OperationGuideActivity.start(this, entry.guideType, 1, "help_center")
        }
        container.addView(entryView.root)
    }

    /**
     * Both row builders use this, so guide and FAQ rows are filled in the same way from resource
     * ids.
     */
    private fun ItemHelpCenterEntryBinding.bindEntry(
        iconRes: Int,
        titleRes: Int,
        descriptionRes: Int
    ) {
        helpCenterEntryIcon.setImageResource(iconRes)
        helpCenterEntryTitle.setText(titleRes)
        helpCenterEntryDescription.setText(descriptionRes)
    }

    private fun openCustomerService() {
        // Uses the same filter as the rows. A rejected tap skips the analytics event, the service
        // launch and the TaskMonitor report.
        if (!ClickFilter.acceptClick()) return
        AppLogger.logDebug(TAG, "点击-帮助中心-联系客服")
        OpCodeManager.getInstance().onEvent("A0624")
        // The same help-center title string is passed for both text arguments.
        QiyuSetting.openService(
            this,
            getString(R.string.feedback_help_center_title),
            getString(R.string.feedback_help_center_title)
        )
        // Reported only after openService has been called, and only for taps the filter accepted.
        TaskMonitor.reportCustomerServiceEntered("help_center")
    }
}
