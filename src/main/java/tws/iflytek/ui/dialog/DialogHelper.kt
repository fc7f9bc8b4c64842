/*
 * Builds the app's export, export-progress, seed-user invite, record-merge, playback-speed, tip
 * and export-format dialogs. Each factory configures a VisionDialog or VisionBottomSheetDialog
 * builder, binds views and wires listeners inside the init-view callback once the binding exists,
 * and returns the built dialog. Choices leave through the callbacks the caller passes in. The
 * format pickers and the merge dialog's smart-title toggle also write to SettingsCache and read it
 * back, so each new dialog opens with the last choice. Every click handler logs through
 * logUserAction under one shared tag.
 */
package tws.iflytek.ui.dialog

import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import export.ExportFormat
import export.ExportType
import export.Item
import exportlist.ExportTypeAdapter
import log.AppLogger
import naming.TitleUtils
import app.tortetix.ItemTouchCallback
import settings.SettingsCache
import tws.iflytek.databinding.DialogDescBtn1Binding
import tws.iflytek.databinding.DialogExportBinding
import tws.iflytek.databinding.DialogExportFormatBinding
import tws.iflytek.databinding.DialogExportTranscriptBinding
import tws.iflytek.databinding.DialogExportWaitingBinding
import tws.iflytek.databinding.DialogInviteSeedUsersBinding
import tws.iflytek.databinding.DialogMergeRecordConfirmBinding
import tws.iflytek.databinding.DialogPlaySpeedBinding
import tws.iflytek.headset.detail.viewmodel.RecordViewModel
import tws.iflytek.headset.veldebex.RecordCardEntity
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.getMindMapFormat
import tws.iflytek.support.ktx.getSummaryFormat
import tws.iflytek.support.ktx.getTranscriptFormat
import tws.iflytek.support.ktx.setMindMapFormat
import tws.iflytek.support.ktx.setOnItemClickDebounced
import tws.iflytek.support.ktx.setSummaryFormat
import tws.iflytek.support.ktx.setTranscriptFormat
import tws.iflytek.support.ktx.setViewState
import tws.iflytek.support.ktx.updateExportFlags
import tws.iflytek.ui.adapter.SelectAdapter
import tws.iflytek.ui.adapter.SwitchPreferenceAdapter
import tws.iflytek.ui.viewmodel.ExportViewModel

/**
 * 对话框创建工具类
 */
object DialogHelper {

    /**
     * 创建导出对话框
     *
     * @param context Context
     * @param owner ViewModelStoreOwner 用于创建ExportViewModel
     * @param supportImage 是否支持图片导出，默认为false
     * @return VisionBottomSheetDialog<DialogExportBinding>
     */
    @JvmStatic
    fun createExportDialog(
        context: Context,
        owner: ViewModelStoreOwner,
        supportImage: Boolean = false,
        data: Array<String> = emptyArray(),
        showSpeaker : Boolean= false,
        cancelable: Boolean = true
    ): VisionBottomSheetDialog<DialogExportBinding> {
        // All view work happens in withOnInitView, so the view models are fetched only when the
        // binding is created, not when this factory is called.
        return VisionBottomSheetDialog.Builder<DialogExportBinding>()
            .withBindingClass(DialogExportBinding::class.java)
            .withContext(context)
            .apply { this.cancelable = cancelable }
            .withTitle(context.getString(tws.iflytek.headset.R.string.details_export_title))
            .withOnInitView { binding, dialog ->
                val exportViewModel = ViewModelProvider(owner).get(
                    ExportViewModel::class.java
                )
                // ViewModelProvider returns the instance already scoped to owner, so this shares
                // state with the screen that owns it rather than creating a fresh RecordViewModel.
                val viewModel = ViewModelProvider(owner).get(
                    RecordViewModel::class.java
                )
                // The same list instance is given to updateExportFlags and then to the adapter, so
                // whatever the flag update does to it happens before the adapter is built.
                val all = ExportType.getAll()
                viewModel.updateExportFlags(all)
                val adapter = ExportTypeAdapter(all)
                // The debounced listener guards against double taps starting two exports; the
                // position is mapped back to its ExportType through the adapter.
                adapter.setOnItemClickDebounced { _, _, it ->
                    val exportType = adapter.getItem(it) as ExportType
                    logUserAction("点击了: $exportType")
                    // The sheet is dismissed before export starts, so any waiting dialog the
                    // export shows is not stacked over this one.
                    dialog.dismiss()
                    // The speaker flag is true when the record has a role or the caller forced
                    // showSpeaker, so either source enables it. For example, hasRole() false with
                    // showSpeaker true still passes true.
                    exportViewModel.export(context, exportType,data, supportImage, viewModel.hasRole() || showSpeaker)
                }
                binding.list.setAdapter(adapter)
            }
            .build()
    }

    /**
     * 创建导出等待对话框
     *
     * @param context Context
     * @param onCancel 取消回调函数
     * @return VisionDialog<DialogExportWaitingBinding>
     */
    @JvmStatic
    fun createExportWaitingDialog(
        context: Context,
        onCancel: () -> Unit
    ): VisionDialog<DialogExportWaitingBinding> {
        // Built non-cancelable with its close control hidden, so the cancel button wired below is
        // the only exit this layout offers.
        return VisionDialog.Builder<DialogExportWaitingBinding>()
            .withBindingClass(DialogExportWaitingBinding::class.java)
            .withContext(context)
            .withTitle(context.getString(tws.iflytek.headset.R.string.details_export_dialog_title))
            .withCloseVisible(false)
            .withCancelable(false)
            .withOnInitView { binding, dialog ->
                binding.cancel.setOnClickListener {
                    // Dismissal happens before onCancel, so the callback runs after the dialog is
                    // already going away.
                    dialog.dismiss()
                    onCancel()
                }
            }
            .build()
    }

    /**
     * 创建邀请种子用户对话框
     *
     * @param context Context
     * @param title 对话框标题
     * @param content 对话框内容
     * @param onConfirm 确认回调
     * @param onNoInterested 不感兴趣回调
     * @return VisionBottomSheetDialog<DialogInviteSeedUsersBinding>
     */
    @JvmStatic
    fun createInviteSeedUsersDialog(
        context: Context,
        title: String,
        content: String,
        onConfirm: () -> Unit,
        onNoInterested: () -> Unit
    ): VisionBottomSheetDialog<DialogInviteSeedUsersBinding> {
        // Three buttons give three outcomes: confirm, later and not interested; only the first and
        // last reach the caller.
        return VisionBottomSheetDialog.Builder<DialogInviteSeedUsersBinding>()
            .withBindingClass(DialogInviteSeedUsersBinding::class.java)
            .withContext(context)
            .withTheme(tws.iflytek.headset.R.style.BottomSheetDialogTheme_Input)
            .withTitle(title)
            .withOnInitView { binding, dialog ->
                binding.tips.text = content
                // onConfirm runs before dismiss, so the callback sees the dialog still attached.
                binding.done.setOnClickListener {
                    logUserAction("点击-立即申请")
                    onConfirm()
                    dialog.dismiss()
                }
                // Later only logs and closes; no callback fires, so the caller cannot tell this
                // from closing the sheet.
                binding.cancel.setOnClickListener {
                    logUserAction("点击-稍后考虑")
                    dialog.dismiss()
                }
                // Like confirm, the callback runs first and the dialog closes after it.
                binding.noInterested.setOnClickListener {
                    logUserAction("点击-不感兴趣")
                    onNoInterested()
                    dialog.dismiss()
                }
            }
            .build()
    }

    /**
     * 创建合并录音对话框
     *
     * @param context Context
     * @param title 对话框标题
     * @param records 录音卡片列表
     * @param defaultMergeTitleFull 默认合并标题
     * @param onConfirm 确认回调，参数为：合并后的标题、录音列表、是否保留原纪录、是否智能标题
     * @param onSmartClick 智能标题点击回调
     * @return VisionBottomSheetDialog<DialogMergeRecordConfirmBinding>
     */
    @JvmStatic
    fun createMergeRecordDialog(
        context: Context,
        title: String,
        records: List<RecordCardEntity>,
        defaultMergeTitleFull: String,
        onConfirm: (mergeTitle: String, selectedRecords: List<RecordCardEntity>, notAskAgainChecked: Boolean, isSmartTitle: Boolean) -> Unit,
        onSmartClick: (Boolean) -> Unit
    ): VisionBottomSheetDialog<DialogMergeRecordConfirmBinding> {
        // The merge dialog keeps its state in view selection flags: smartTitleLayout for smart
        // title and notAskAgainIcon for the checkbox. Confirm reads these flags back instead of
        // tracking separate variables.
        return VisionBottomSheetDialog.Builder<DialogMergeRecordConfirmBinding>()
            .withBindingClass(DialogMergeRecordConfirmBinding::class.java)
            .withContext(context)
            .withTheme(tws.iflytek.headset.R.style.BottomSheetDialogTheme_Input)
            .withTitle(title)
            .withTitleMarginBottom(AndroidUtil.dip2px(context, 4f))
            .withOnInitView { binding, dialog ->
                fun setSmartTitleEnable(
                    binding: DialogMergeRecordConfirmBinding, enable: Boolean) {
                    // smartTitleLayout.isSelected is the single source read by the confirm and
                    // toggle handlers; the icon and label only mirror it.
                    binding.smartTitleLayout.isSelected = enable
                    binding.smartTitleIcon.setSelected(enable)
                    binding.smartTitle.setSelected(enable)
                    // The title input is disabled while smart title is on, and enabled again when
                    // it is off.
                    binding.input.setViewState(!enable)
                    // Every change is persisted immediately, including the automatic switch-off on
                    // input focus, so the next merge dialog starts from this value.
                    SettingsCache.getInstance().putBoolean("tws.iflytek.headset.IFLY_ENABLE_MERGE_RECORD_SMART_TITLE", enable)
                }

                // 设置输入框信息
                binding.input.setTextChangeListener { s, _, _, _ ->
                    val str = s?.toString() ?: ""
                    // Each edit is passed through sanitizeFileName; writing back with setText
                    // re-enters this listener, and the loop stops once sanitizing returns its
                    // input unchanged.
                    val sanitized = TitleUtils.sanitizeFileName(str)
                    if (sanitized != str) {
                        binding.input.setText(sanitized)
                        // setText would otherwise leave the cursor at its old offset; moving it to
                        // the end keeps typing natural after characters are stripped.
                        binding.input.setSelection(sanitized.length)
                    }
                }
                // The default title is sanitized once and used as both text and hint, so clearing
                // the field still shows the suggested name.
                val sanitized = TitleUtils.sanitizeFileName(defaultMergeTitleFull)
                binding.input.setText(sanitized)
                binding.input.setHint(sanitized)
                
                // 处理列表
                val list = ArrayList(records)
                // The helper is declared before the adapter because the adapter's drag listener
                // needs it, while the helper's callback needs the adapter. Until it is assigned, a
                // drag request is ignored by the safe call.
                var touchHelper: ItemTouchHelper? = null
                // The adapter gets a copy of records made by ArrayList, so reordering never
                // touches the caller's list.
                val adapter = MergeRecordAdapter(context, list, object : MergeRecordAdapter.OnDragStartListener {
                    override fun onDragStart(viewHolder: RecyclerView.ViewHolder) {
                        touchHelper?.startDrag(viewHolder)
                    }
                })
                binding.recordList.setLayoutManager(LinearLayoutManager(context))
                binding.recordList.addItemDecoration(RecordDividerDecoration(context))
                binding.recordList.setAdapter(adapter)
                // 拖动回调无需额外处理
                val recordTouchCallback = ItemTouchCallback(adapter, object : ItemTouchCallback.DragListener {
                    override fun onDragStarted() {}

                    override fun onDragEnded() {}
                })
                val itemTouchHelper = ItemTouchHelper(recordTouchCallback)
                // This assignment closes the circular reference set up above; attaching then
                // activates drag gestures on the list.
                touchHelper = itemTouchHelper
                itemTouchHelper.attachToRecyclerView(binding.recordList)
                // 点击事件
                binding.done.setOnClickListener {
                    logUserAction("点击-合并 content : ${binding.input.getText()}")
                    // The raw input text is passed even when smart title is on and the input is
                    // disabled; the callback gets isSmartTitle to decide which to use.
                    val mergeTitle = binding.input.getText()
                    // The records are read at click time, not when the dialog was built, so they
                    // come back in whatever order the adapter holds after dragging.
                    val selectedRecords = adapter.items
                    val notAskAgainChecked = binding.notAskAgainIcon.isSelected
                    val isSmartTitle = binding.smartTitleLayout.isSelected
                    onConfirm(mergeTitle, selectedRecords, notAskAgainChecked, isSmartTitle)
                    dialog.dismiss()
                }
                
                // Cancel closes without calling onConfirm, so nothing is merged.
                binding.cancel.setOnClickListener {
                    logUserAction("点击-取消")
                    dialog.dismiss()
                }
                
                // 处理智能标题逻辑
                setSmartTitleEnable(
                    binding,
                    SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_ENABLE_MERGE_RECORD_SMART_TITLE", false)
                )
                // The keyboard is hidden first, then the flag flips, and onSmartClick receives the
                // new state read after the flip.
                binding.smartTitleLayout.setOnClickListener {
                    binding.input.hideSoftInput()
                    setSmartTitleEnable(binding, !binding.smartTitleLayout.isSelected)
                    onSmartClick(binding.smartTitleLayout.isSelected)
                }
                
                // Focusing the input always turns smart title off and persists false, so typing a
                // title overrides the saved preference.
                binding.input.setFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        setSmartTitleEnable(binding, false)
                    }
                }
                
                // 处理"合并后保留原纪录"复选框
                binding.notAskAgainLayout.setOnClickListener {
                    logUserAction("点击-合并后保留原纪录")
                    // The checkbox flag starts from the layout's initial state, is never
                    // persisted, and is read only when confirm is pressed.
                    binding.notAskAgainIcon.isSelected = !binding.notAskAgainIcon.isSelected
                }
            }
            .build()
    }

    /**
     * 创建播放速度对话框
     *
     * @param context Context
     * @param speed 当前播放速度
     * @param onSpeedChange 速度选中回调
     * @return VisionBottomSheetDialog<DialogPlaySpeedBinding>
     */
    @JvmStatic
    fun createPlaySpeedDialog(
        context: Context,
        speed: Float,
        onSpeedChange: (Float) -> Unit
    ): VisionBottomSheetDialog<DialogPlaySpeedBinding> {
        // The selector shows speedOptions labels; the chosen index maps back to a float through
        // the same list.
        return VisionBottomSheetDialog.Builder<DialogPlaySpeedBinding>()
            .withBindingClass(DialogPlaySpeedBinding::class.java)
            .withContext(context)
            .withTitle(context.getString(tws.iflytek.headset.R.string.recording_details_btn_speed))
            .withOnInitView { binding, dialog ->
                // 获取选项文本列表
                val items = speedOptions.map { it.first }
                // Matching uses exact float equality, so the index is -1 when speed is not one of
                // the listed values. For example, 1.5f gives index 5, while 1.1f gives -1.
                val index = speedOptions.indexOfFirst { it.second == speed }
                
                // 绑定选项到 OptionSelectorView
                binding.optionSelector.bindOptions(items, index)
                
                binding.optionSelector.setOnOptionChangeListener { i ->
                    logUserAction("选中速度索引: $i")
                    // An index outside speedOptions falls back to 1.0f instead of throwing.
                    val selectedSpeed = speedOptions.getOrNull(i)?.second ?: 1.0f
                    // The callback fires on every change; this dialog never dismisses itself after
                    // a pick.
                    onSpeedChange(selectedSpeed)
                }
            }
            .build()
    }

    /**
     * 创建提示对话框
     *
     * @param context Context
     * @param title 对话框标题
     * @param message 提示信息
     * @param btnText 按钮文本
     * @param onDismiss 对话框关闭回调
     * @param onConfirm 确认按钮回调
     * @return VisionBottomSheetDialog<DialogDescBtn1Binding>
     */
    @JvmStatic
    fun createTipsDialog(
        context: Context,
        title: String,
        message: String,
        btnText: String,
        onDismiss: DialogInterface.OnDismissListener = DialogInterface.OnDismissListener { },
        onConfirm: () -> Unit = {}
    ): VisionBottomSheetDialog<DialogDescBtn1Binding> {
        // A single-button notice: message and button text come from the caller, and both callbacks
        // default to no-ops.
        return VisionBottomSheetDialog.Builder<DialogDescBtn1Binding>()
            .withBindingClass(DialogDescBtn1Binding::class.java)
            .withContext(context)
            .withTitle(title)
            .withOnInitView { binding, dialog ->
                binding.content.text = message
                binding.done.text = btnText
                binding.done.setOnClickListener {
                    onConfirm()
                    // onConfirm runs before the dialog is closed through dismissSilently.
                    dialog.dismissSilently()
                }
                // The caller's dismiss listener is set on the dialog itself, replacing any earlier
                // listener.
                dialog.setOnDismissListener(onDismiss)
            }
            .build()
    }

    /**
     * 创建导出转写稿对话框
     *
     * @param context Context
     * @param needSpeaker 是否需要说话人选项
     * @param onConfirm 确认回调
     * @return VisionBottomSheetDialog<DialogExportTranscriptBinding>
     */
    fun createExportTranscriptDialog(
        context: Context,
        needSpeaker: Boolean,
        onConfirm: (ExportFormat, Map<String, String>) -> Unit
    ): VisionBottomSheetDialog<DialogExportTranscriptBinding> {
        // Two lists: the first picks one transcript format, and the second holds on/off
        // preferences returned as a string map.
        return VisionBottomSheetDialog.Builder<DialogExportTranscriptBinding>()
            .withBindingClass(DialogExportTranscriptBinding::class.java)
            .withContext(context)
            .withTitle(context.getString(tws.iflytek.headset.R.string.details_export_transcript))
            .withOnInitView { binding, dialog ->
                val list = ExportFormat.createItems(2)
                // The stored format index preselects an item, so the dialog reopens on the last
                // choice.
                val index = SettingsCache.getInstance().getTranscriptFormat()
                val adapter = SelectAdapter(list.toMutableList(), index)
                binding.list.setAdapter(adapter)
                binding.list.setLayoutManager(LinearLayoutManager(context))
                // Each click stores the index at once, so the choice persists even if the user
                // never presses done.
                adapter.setOnItemClickListener { _, _, it ->
                    SettingsCache.getInstance().setTranscriptFormat(
                        it
                    )
                    val item = adapter.getItem(it)
                    logUserAction("点击了: $item")
                }
                // Switch rows depend on needSpeaker, so the preference map's keys vary with it.
                val infos =
                    SwitchPreferenceAdapter.buildPreferences(needSpeaker)
                val adapter2 = SwitchPreferenceAdapter(infos.toMutableList())
                binding.list2.setAdapter(adapter2)
                binding.list2.setLayoutManager(LinearLayoutManager(context))
                
                // The handler reads the selection and the switch states at click time and does not
                // dismiss the dialog itself.
                binding.done.setOnClickListener {
                    val selected = (adapter.getItem(adapter.selectedPosition) as Item<ExportFormat>).data!!
                    onConfirm(selected, adapter2.toPreferenceMap())
                }
            }
            .build()
    }

    /**
     * 创建导出思维导图对话框
     *
     * @param context Context
     * @param supportImage 是否支持图片
     * @param onConfirm 确认回调，参数为ExportFormat
     * @return VisionBottomSheetDialog<DialogExportFormatBinding>
     */
    fun createExportMindMapDialog(
        context: Context,
        supportImage: Boolean,
        onConfirm: (ExportFormat) -> Unit
    ): VisionBottomSheetDialog<DialogExportFormatBinding> {
        return VisionBottomSheetDialog.Builder<DialogExportFormatBinding>()
            .withBindingClass(DialogExportFormatBinding::class.java)
            .withContext(context)
            .withTitle(context.getString(tws.iflytek.headset.R.string.details_export_mindmap))
            .withOnInitView { binding, dialog ->
                val list = ExportFormat.createItems(4, supportImage)
                // The saved mind-map choice preselects an item; list contents also depend on
                // supportImage.
                val level = SettingsCache.getInstance().getMindMapFormat()
                val adapter = SelectAdapter(list.toMutableList(), level)
                adapter.setOnItemClickListener { _, _, it ->
                    SettingsCache.getInstance().setMindMapFormat(
                        it
                    )
                    val item = adapter.getItem(it)
                    logUserAction("点击了: $item")
                    // The done button's state follows hasSelection after every click, so it
                    // reflects whether an item is selected.
                    binding.done.setViewState(adapter.hasSelection())
                }
                binding.list.setAdapter(adapter)
                binding.list.setLayoutManager(LinearLayoutManager(context))
                // The initial state is set once the adapter is built, since a saved choice may
                // already select an item.
                binding.done.setViewState(adapter.hasSelection())

                // The selected item is read at click time; the dialog is not dismissed here.
                binding.done.setOnClickListener {
                    val selected = (adapter.getItem(adapter.selectedPosition) as Item<ExportFormat>).data!!
                    onConfirm(selected)
                }
            }
            .build()
    }

    /**
     * 创建导出会议摘要对话框
     *
     * @param context Context
     * @param onConfirm 确认回调，参数为ExportFormat
     * @return VisionBottomSheetDialog<DialogExportFormatBinding>
     */
    fun createExportSummaryDialog(
        context: Context,
        onConfirm: (export.ExportFormat) -> Unit
    ): VisionBottomSheetDialog<DialogExportFormatBinding> {
        return VisionBottomSheetDialog.Builder<DialogExportFormatBinding>()
            .withBindingClass(DialogExportFormatBinding::class.java)
            .withContext(context)
            .withTitle(context.getString(tws.iflytek.headset.R.string.details_export_summary))
            .withOnInitView { binding, dialog ->
                val list = ExportFormat.createItems(10)
                // The stored summary format preselects an item, read the same way as the other
                // format dialogs.
                val count = SettingsCache.getInstance().getSummaryFormat()
                val adapter = SelectAdapter(list.toMutableList(), count)
                // Clicks persist the position immediately, before any confirm.
                adapter.setOnItemClickListener { _, _, it ->
                    SettingsCache.getInstance().setSummaryFormat(
                        it
                    )
                    val item = adapter.getItem(it)
                    logUserAction("点击了: $item")
                }
                binding.list.setAdapter(adapter)
                binding.list.setLayoutManager(LinearLayoutManager(context))
                
                // 设置确认按钮点击事件
                binding.done.setOnClickListener {
                    // The item is read with a star projection and its data cast to ExportFormat
                    // afterwards.
                    val selected = (adapter.getItem(adapter.selectedPosition) as Item<*>).data!!
                    onConfirm(selected as ExportFormat)
                }
            }
            .build()
    }

    /**
     * Shared by every handler in this object; an empty message returns early without logging, and
     * ex is forwarded when given.
     */
    fun logUserAction(message: String, ex: Throwable? = null) {
        if (exportDialogTag.isEmpty() || message.isEmpty()) {
            return
        }
        AppLogger.logDebugThrowable(exportDialogTag, message, ex)
    }

    /**
     * One tag covers all dialogs here, so log lines are filtered together under it.
     */
    private const val exportDialogTag = "DialogHelper"

    /**
     * 速度选项列表，包含显示文本和对应的速度值
     */
    private val speedOptions = listOf(
        "0.25x" to 0.25f,
        "0.5x" to 0.5f,
        "0.75x" to 0.75f,
        "1.0x" to 1.0f,
        "1.25x" to 1.25f,
        "1.5x" to 1.5f,
        "2.0x" to 2.0f
    )
}
