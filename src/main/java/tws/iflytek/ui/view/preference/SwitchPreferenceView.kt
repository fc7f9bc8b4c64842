/*
 * Renders a settings row with an icon, title, summary, trailing icon and either a switch widget or
 * a frame-animated toggle, and keeps a boolean value that can be persisted to a PreferenceStore.
 * Construction reads styled attributes, then loads the initial value, then wires listeners, and
 * each stage logs its own failure so the next still runs. applyChecked is the single point that
 * updates the animation, the value field and the store, while CheckedChangeBinder keeps the switch
 * widget in step. toggle and setChecked call applyChecked directly only when not broadcasting;
 * otherwise they pass broadcast to the controller and leave applyChecked to the listener
 * registered in initListeners. Public setters run their work inside onLayoutAction.
 */
package tws.iflytek.ui.view.preference

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import androidx.core.view.doOnLayout
import log.AppLogger
import tws.iflytek.R
import tws.iflytek.databinding.ViewSwitchPreferenceBinding
import tws.iflytek.headset.BaseApp
import tws.iflytek.headset.utils.AndroidUtil
import tws.iflytek.support.ktx.hasValue
import tws.iflytek.support.ktx.onLayoutAction
import tws.iflytek.support.ktx.setDebouncedClick
import tws.iflytek.ui.view.CheckedChangeBinder

/**
 * defStyleRes defaults to SwitchPreferenceStyle, so attributes missing from XML take that style's
 * values.
 */
class SwitchPreferenceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = tws.iflytek.headset.R.style.SwitchPreferenceStyle
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {
    private val binding = ViewSwitchPreferenceBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Created on first access, at the latest when initListeners registers its listener.
     */
    private val switchViewController by lazy { CheckedChangeBinder(binding.switchView) }

    // 存储类型
    private var storeType: String? = null;

    /**
     * Both persistent and a non-empty key are required before applyChecked writes to the store;
     * initData reads the store whenever persistent is set.
     */
    private var persistent: Boolean = false
    private var key: String = ""
    private var defaultValue: Boolean = false
    /**
     * The authoritative checked state; applyChecked is the only place it is assigned.
     */
    private var value: Boolean = false
    /**
     * 0 shows the switch widget; any other value shows ivSwitch and enables the frame animation in
     * applyChecked.
     */
    private var mode: Int = 0
    /**
     * Set at the end of readAttributes; stays null if attribute reading throws first, which makes
     * initData skip loading for persistent views.
     */
    private var store: PreferenceStore? = null
    private var onCheckedChange:((value: Boolean) -> Unit)?=null;
    private var onTitleIconClick:((view: View)->Unit)?=null

    /**
     * Attributes must be read first, because initData depends on persistent, key, defaultValue,
     * mode and store set there.
     */
    init {
        try {
            readAttributes(attrs, defStyleAttr, defStyleRes)
        } catch (e: Exception) {
            logWarning("init attr error", e)
        }
        try {
            initData()
        } catch (e: Exception) {
            logWarning("init data error", e)
        }

        try {
            initListeners()
        } catch (e: Exception) {
            logWarning("init listener error", e)
        }
    }

    companion object {

        /**
         * The tag is constant, so only an empty message suppresses the log.
         */
        fun logInfo(msg: String, throwable: Throwable? = null) {
            val tag: String = "SwitchPreference"
            if (tag.isNotEmpty() && msg.isNotEmpty()) {
                AppLogger.logDebugThrowable(tag, msg, throwable)
            }
        }

        private fun logWarning(msg: String, throwable: Throwable?) {
            val tag: String = "SwitchPreference"
            if (tag.isNotEmpty() && msg.isNotEmpty()) {
                AppLogger.logErrorThrowable(tag, msg, throwable)
            }
        }
    }

    /**
     * Tap on the animated toggle: toggling without broadcast runs applyChecked directly, so the
     * callback is invoked here with value.
     */
    private fun onSwitchClick(v: View) {
        if (binding.ivSwitch.isAnimating) {
            // 动画播放中时忽略点击
            logInfo("动画播放中");
            return
        }
        toggle(broadcast = false)
        onCheckedChange?.invoke(value)

    }

    /**
     * Row tap toggles with broadcast, leaving applyChecked to the controller's listener; only mode
     * 1, not every non-zero mode, also invokes the callback here.
     */
    private fun onRootClick(v: View) {
        if (binding.ivSwitch.isAnimating) {
            // 动画播放中时忽略点击
            logInfo("动画播放中");
            return
        }
        toggle(broadcast = true)
        if (mode == 1) {
            onCheckedChange?.invoke(value)
        }
    }

    private fun onTitleIconClick(v: View) {
        onTitleIconClick?.invoke(v)
    }


    fun setOnCheckedChangeListener(listener: (value: Boolean) -> Unit) {
        this.onCheckedChange = listener
    }

    /**
     * Indices are matched by position in R.styleable.SwitchPreferenceView; display values are
     * gathered into locals and applied after the loop, while persistent, key, defaultValue,
     * storeType and mode go straight into fields.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) {
        context.obtainStyledAttributes(
            attrs, R.styleable.SwitchPreferenceView, defStyleAttr, defStyleRes
        ).apply {

            // 读取xml配置属性
            var icon: Drawable? = null                  // 图标
            var title: String? = null                   // 标题
            var summary: String? = null                 // 摘要
            var drawableEnd: Drawable? = null           // 右侧图标
            var drawableEndVisible: Boolean = false     // 右侧图标是否可见
            var iconVisible: Boolean = false            // 图标是否可见
            var iconTint: ColorStateList? = null

            var index: Int = 0;
            // 遍历所有属性
            for (i in 0 until indexCount) {
                index = getIndex(i)
                when (index) {
                    0 -> {
                        icon = getDrawable(index)
                    }

                    1 -> {
                        // 持久化状态
                        this@SwitchPreferenceView.persistent = getBoolean(index, false)
                    }

                    2 -> {
                        title = getString(index)
                    }

                    3 -> {
                        // 属性标识
                        this@SwitchPreferenceView.key = getString(index) ?: ""
                    }

                    4 -> {
                        summary = getString(index)
                    }

                    5 -> {
                        // 默认值
                        this@SwitchPreferenceView.defaultValue = getBoolean(index, false)
                    }

                    6 -> {
                        drawableEnd = getDrawable(index)
                    }

                    7 -> {
                        drawableEndVisible = getBoolean(index, false)
                    }

                    8 -> {
                        iconVisible = getBoolean(index, false)
                    }

                    9 -> {
                        // 存储类型
                        this@SwitchPreferenceView.storeType = getString(index)
                    }

                    10 -> {
                        // 模式： 0：switch开关控件 其他：动画控件
                        this@SwitchPreferenceView.mode = getInt(index, 0)
                    }

                    11 -> {
                        iconTint = getColorStateList(index)
                    }

                    // getOrNull guards the ordinal, e.g. 99 is out of range and yields SRC_OVER.
                    12 -> {
                        // 图标色调模式
                        binding.ivIcon.imageTintMode =
                            PorterDuff.Mode.values().getOrNull(
                                getInt(
                                    index,
                                    PorterDuff.Mode.SRC_OVER.ordinal
                                )
                            ) ?: PorterDuff.Mode.SRC_OVER
                    }

                }
            }
            // Recycled before the setters below, which use only the locals already copied out.
            recycle()
            // UI赋值
            if (iconTint.hasValue()) {
                binding.ivIcon.imageTintList = iconTint
            }

            setTitle(title)
            setSummary(summary)

            // 图标
            setIcon(icon)

            // 图标是否出现
            setIconVisible(iconVisible)

            // 尾部Icon属性
            this@SwitchPreferenceView.setDrawableEnd(drawableEnd)

            // 尾部Icon是否显示属性
            setDrawableEndVisible(drawableEndVisible)

            // 根据存储类型获取存储器
            this@SwitchPreferenceView.store = PreferenceStore.findStore(
                storeType ?: DefaultStoreImpl::class.java.canonicalName
            )
        }

        // 模式切换（根据mode切换显示switchView还是ivSwitch）
        binding.switchView.visibility = if (mode == 0) VISIBLE else GONE
        binding.ivSwitch.visibility = if (mode == 0) GONE else VISIBLE
    }

    /**
     * With persistent set, the stored value (defaulting to defaultValue) is applied without
     * animation and mirrored to the switch, and nothing is applied if store is null; otherwise
     * defaultValue is used. With animation off, applyChecked always jumps the animated toggle to
     * its end frame, and a persistent view writes the loaded value back to the store.
     */
    private fun initData() {
        if (persistent) {
            store?.also {
                applyChecked(it.get(key, defaultValue), false)
                switchViewController.setChecked(value)
            }
        } else {
            applyChecked(defaultValue, false)
            switchViewController.setChecked(value)
        }
        logInfo(
            "初始化数据: persistent=$persistent, key=$key, defaultValue=$defaultValue, value=$value, storeType=$storeType"
        )
    }

    /**
     * The controller listener applies the new value with animation and then notifies the callback.
     */
    private fun initListeners() {
        setDebouncedClick {
            onRootClick(it)
        }

        switchViewController.setListener { _, newValue ->
            applyChecked(newValue)
            onCheckedChange?.invoke(newValue)
        }
        binding.ivTitle.setDebouncedClick {
            onTitleIconClick(it)
        }
        binding.ivSwitch.setDebouncedClick {
            onSwitchClick(it)
        }
    }

    /**
     * In animated mode, checking plays frames 0 to 50 and unchecking 50 to 100. With animation off
     * it jumps to the end frame even when value is unchanged, e.g. applyChecked(true, false) sets
     * frame 50; with animation on and an unchanged value nothing replays. value is then stored
     * and, if persistent with a non-empty key, written to store.
     */
    fun applyChecked(value: Boolean, animation: Boolean = true) {
        // 动画模式: 播放切换动画
        if (mode != 0 && (this.value != value && animation || !animation)) {
            val start = if (value) 0 else 50
            val end = if (value) 50 else 100
            binding.ivSwitch.speed = 1.67f
            binding.ivSwitch.setMinAndMaxFrame(start, end)
            if (animation)
                binding.ivSwitch.playAnimation()
            else
                binding.ivSwitch.frame = end
        }


        this.value = value

        // 持久化
        if (this.persistent &&
            this.key.isNotEmpty()
        ) {
            this.store?.set(
                this.key, this.value
            )
        }
    }

    /**
     * Each time the view becomes visible, the title width is capped after the title's next layout,
     * e.g. root 1080, switch 150 and a dip2px result of 150 give a maxWidth of 780.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            // 标题最大宽度 = 根布局宽度 - 开关宽度 - 50dp
            binding.tvTitle.doOnLayout {
                binding.tvTitle.maxWidth =
                    binding.root.width - binding.switchView.width -
                            AndroidUtil.dip2px(BaseApp.getAppContext(), 50)
            }
        }
    }

    /**
     * The new value is computed from value when the action runs; without broadcast applyChecked
     * runs here, with broadcast it is left to the controller's listener.
     */
    fun toggle(broadcast: Boolean) {
        onLayoutAction {
            val newValue: Boolean = !value
            if (!broadcast) {
                applyChecked(newValue)
            }
            switchViewController.setChecked(newValue, broadcast)
        }
    }

    /**
     * 存储值与当前值不一致时重新加载数据
     */
    fun refresh() {
        // Reloads only persistent views when store is null or disagrees; passing value as the
        // default means a missing key counts as unchanged.
        onLayoutAction {
            if (persistent) {
                val store = store
                if (store == null || value != store.get(key, value)) {
                    initData()
                }
            }
        }
    }

    /**
     * 设置选中状态
     * @param checked 是否选中
     * @param broadcast 是否通知监听
     */
    fun setChecked(checked: Boolean, broadcast: Boolean) {
        // Same split as toggle: direct applyChecked without broadcast, the controller's listener
        // with it.
        onLayoutAction {
            if (!broadcast) {
                applyChecked(checked)
            }
            switchViewController.setChecked(checked, broadcast)
        }
    }

    /**
     * Replaces the default dispatch: nested ViewGroups are always marked and recursed into, while
     * leaf views are marked only if clickable or long-clickable.
     */
    override fun dispatchSetPressed(pressed: Boolean) {
        // 递归处理所有子View的点击状态
        setChildrenPressed(this, pressed)
    }

    private fun setChildrenPressed(viewGroup: ViewGroup, pressed: Boolean) {
        for (child in viewGroup.children) {
            if (child is ViewGroup) {
                // 如果子View是ViewGroup，设置状态后递归处理
                child.isPressed = pressed
                setChildrenPressed(child, pressed)
            } else {
                // 如果子View不是ViewGroup，直接处理
                if (child.isClickable || child.isLongClickable) {
                    child.isPressed = pressed
                }
            }
        }
    }

    /**
     * 设置尾部Icon
     * @param drawableEnd 尾部Icon
     */
    fun setDrawableEnd(drawableEnd: Drawable?) {
        onLayoutAction {
            binding.ivTitle.setImageDrawable(drawableEnd)
        }
    }

    /**
     * 设置尾部Icon是否显示
     * @param visible 是否显示
     */
    fun setDrawableEndVisible(visible: Boolean) {
        onLayoutAction {
            binding.ivTitle.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * 设置Icon
     */
    fun setIcon(icon: Drawable?) {
        onLayoutAction {
            binding.ivIcon.setImageDrawable(icon)
        }
    }

    /**
     * 设置Icon是否显示
     * @param visible 是否显示
     */
    fun setIconVisible(visible: Boolean) {
        onLayoutAction {
            binding.ivIcon.visibility = if (visible) VISIBLE else GONE
        }
    }

    /**
     * 监听尾部Icon点击
     * @param function 点击事件
     */
    fun setOnTitleIconClickListener(function: ((view: View) -> Unit)?) {
        // Passing null clears the listener, so trailing icon taps do nothing.
        onTitleIconClick = function
    }

    /**
     * 设置摘要
     * @param summary 摘要
     */
    fun setSummary(summary: CharSequence?) {
        // A null or empty summary hides the text view so it takes no space.
        onLayoutAction {
            binding.tvSummary.text = summary
            binding.tvSummary.visibility =
                if (summary.isNullOrEmpty()) GONE else VISIBLE
        }
    }

    /**
     * 设置标题
     * @param title 标题
     */
    fun setTitle(title: CharSequence?) {
        onLayoutAction {
            binding.tvTitle.text = title
        }
    }

}
