/*
 * Builds the header of a record detail screen: a title with an edit or loading icon, a category
 * with an arrow, an upload icon, location, creation time and a collapsible overview. Each public
 * setter goes through runOnMainThread, so callers on any thread end up in an apply method that
 * runs on the main thread. After a change that can alter the header's size, the apply method waits
 * for the next layout and then passes the whole header's measured height to the optional height
 * listener. Clicks are turned into one of the three VIEW_TYPE values and reach the item listener
 * only while the loading flag is false.
 */
package tws.iflytek.headset.detail.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.HandlerProxy;
import app.util.LanguageUtil;
import app.voice.FontSizeConfig;
import log.AppLogger;
import settings.SettingsCache;

import java.util.Objects;
import java.util.Optional;

import viewext.ViewLayoutKt;

import tws.iflytek.databinding.RecordHeaderBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.DateUtil;

public class RecordHeader extends ConstraintLayout {

    public static final int VIEW_TYPE_TITLE = 0;
    public static final int VIEW_TYPE_CATEGORY = 1;
    public static final int VIEW_TYPE_UPLOAD = 2;

    /**
     * Maps a view type to its constant's name for log lines; any other value gives the unknown
     * name.
     */
    public static String getViewTypeName(int viewType) {
        switch (viewType) {
            case VIEW_TYPE_TITLE:
                return "VIEW_TYPE_TITLE";
            case VIEW_TYPE_CATEGORY:
                return "VIEW_TYPE_CATEGORY";
            case VIEW_TYPE_UPLOAD:
                return "VIEW_TYPE_UPLOAD";
            default:
                return "VIEW_TYPE_UNKNOWN";
        }
    }

    /**
     * Inflated in initViews and attached to this layout, so every apply method reaches the child
     * views through it.
     */
    public RecordHeaderBinding binding;
    public OnItemClickListener itemClickListener;

    /**
     * Written on the main thread by applyLoadingState and read by the click handlers; while it is
     * true, notifyItemClick drops every click and the category arrow is not turned.
     */
    public boolean loading = false;
    /**
     * Kept as an Optional so the notify methods can use ifPresent; passing null to
     * setOnHeightChangedListener leaves it empty.
     */
    public Optional<OnHeightChangedListener> heightChangedListener = Optional.empty();

    public RecordHeader(Context context) {
        this(context, null);
    }

    public RecordHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecordHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public RecordHeader(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        // Inflation must come first because bindClickListeners reads the child views from the
        // binding.
        initViews();
        bindClickListeners();
    }

    public final void initViews() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        binding = RecordHeaderBinding.inflate(inflater, this, true);

        // The location views start hidden when this setting is off, but applyLocation later sets
        // their visibility from the location text alone, so a non-empty location shows them again.
        if (!SettingsCache.getInstance().getBoolean("tws.iflytek.headset.IFLY_APP_LOCATION_SHOW")) {
            binding.tvLocation.setVisibility(INVISIBLE);
            binding.ivLocation.setVisibility(INVISIBLE);
        }

        // Starts from the font level held in FontSizeConfig; for example, level 3 gives 5 lines
        // and level 2 gives 3.
        binding.tvOverview.setMaxLines(getFontMaxLines());
        binding.tvOverview
                .setOnCollapsedChanged(this::onCollapsedChanged);

        // The title container has no measured width until it has been laid out, so the maximum
        // width is set only after layout.
        runWhenLaidOut(binding.tvTitle, this::updateTitleMaxWidth);
    }

    public final void bindClickListeners() {
        binding.tvTitle.setOnClickListener(this::onTitleClick);
        binding.titleLoading.setOnClickListener(this::onEditIconClick);
        binding.tvCategory.setOnClickListener(this::onCategoryClick);
        binding.ivCategory.setOnClickListener(this::onArrowClick);
        binding.ivUpload.setOnClickListener(this::onUploadClick);
    }

    private void onTitleClick(View v) {
        notifyItemClick(VIEW_TYPE_TITLE);
    }

    private void onEditIconClick(View v) {
        notifyItemClick(VIEW_TYPE_TITLE);
    }

    private void onCategoryClick(View v) {
        notifyItemClick(VIEW_TYPE_CATEGORY);
        // The arrow is set to an absolute 180 degrees, so repeated clicks keep it flipped;
        // resetArrow brings it back to 0.
        if (!loading) rotateView(binding.ivCategory, 180);
    }

    private void onArrowClick(View v) {
        notifyItemClick(VIEW_TYPE_CATEGORY);
        if (!loading) rotateView(v, 180);
    }

    private void onUploadClick(View v) {
        // The tag holds the resource id stored by applyUploadIcon, so clicks are ignored only
        // while the icon shown is the cloud_success one.
        if (!Objects.equals(binding.ivUpload.getTag(), R.mipmap.cloud_success))
            notifyItemClick(VIEW_TYPE_UPLOAD);
    }

    /**
     * Subtracts 20 dp from the container width; for example, a 1000 px container on a 3.0 density
     * screen leaves the title about 940 px at most.
     */
    private void updateTitleMaxWidth() {
        // 动态计算 tvTitle 的最大宽度，保证不超出标题容器（限制最大宽度）
        binding.tvTitle.setMaxWidth(binding.clTitle.getMeasuredWidth() - AndroidUtil.dip2px(getContext(), 20.0F));
    }

    /**
     * 获取当前字体大小对应的最大显示行数
     *
     * @return 行数
     */
    private int getFontMaxLines() {
        return calcMaxLines(FontSizeConfig.getInstance().getFontLevel());
    }

    private void onCollapsedChanged() {
        // 展开/收起后，计算整行高度
        // 摘要相关的视图高度发生了改变
        runWhenLaidOut(this, this::notifyCategoryHeightChanged);
    }

    /**
     * A level above 2 allows 5 overview lines, and any other level, including 0 or a negative one,
     * allows 3.
     */
    public final int calcMaxLines(int level) {
        return (level > 2) ? 5 : 3;
    }

    /**
     * Only the log line runs here at once; the flag and icon change on the main thread, so a click
     * handled before that still sees the old flag.
     */
    public void setTitleImage(boolean loading) {
        AppLogger.logDebug("RecordHeader", "设置标题尾部图标: " + (loading ? "加载中" : "编辑"));
        runOnMainThread(() -> applyLoadingState(loading));
    }

    private void applyLoadingState(boolean loading) {
        this.loading = loading;
        if (loading) {
            binding.titleLoading.setPadding(0, 0, 0, 0);
            binding.titleLoading.setAnimation("lottie/anim_titile_loading.json");
            // A repeat count of -1 keeps the loading animation looping until the icon is switched
            // back.
            binding.titleLoading.setRepeatCount(-1);
            binding.titleLoading.playAnimation();
        } else {
            // The static edit drawable gets 2 dp padding on every side, while the animation uses
            // none.
            final int padding = AndroidUtil.dip2px(getContext(), 2.0F);
            binding.titleLoading.setPadding(padding, padding, padding, padding);
            binding.titleLoading.setImageResource(R.drawable.ic_title_edit);
        }
    }

    /**
     * Returns this at once so calls can be chained, even though the text is applied later when the
     * caller is off the main thread.
     */
    public RecordHeader setTitle(CharSequence title) {
        runOnMainThread(() -> applyTitle(title));
        return this;
    }

    private void applyTitle(CharSequence title) {
        binding.tvTitle.setText(title);
        // The height is reported after layout because a longer title can wrap and make the header
        // taller.
        runWhenLaidOut(this, this::notifyTitleHeightChanged);
    }

    /**
     * Shows the loading text in the title with the looping loading icon behind it.
     */
    public void showTitleLoading(CharSequence text, String langCode) {
        // The title text goes first, then the looping icon, which also sets loading and so blocks
        // clicks until setTitleImage(false) is called.
        setTitle(text);
        setTitleImage(true);
    }

    /**
     * The play position the detail page last reported for its record.
     */
    public int playProgress;

    public void setPlayProgress(int playProgress) {
        this.playProgress = playProgress;
    }

    /**
     * Lays the header out again and reports its height once laid out.
     */
    public void refresh() {
        // requestLayout and the height report are queued together on the main thread, so the
        // report follows the new layout.
        runOnMainThread(() -> {
            requestLayout();
            runWhenLaidOut(this, this::notifyTitleHeightChanged);
        });
    }

    public RecordHeader setCategory(CharSequence category) {
        runOnMainThread(() -> applyCategory(category));
        return this;
    }

    private void applyCategory(CharSequence category) {
        binding.tvCategory.setText(category);
    }

    public RecordHeader setLocation(CharSequence location) {
        runOnMainThread(() -> applyLocation(location));
        return this;
    }

    private void applyLocation(CharSequence location) {
        // Null or empty text, the exact text 未知, or Unknown in any letter case hides both location
        // views; the text is still set, so the hidden view keeps it.
        if (TextUtils.isEmpty(location) || "未知".contentEquals(location)
                || "Unknown".equalsIgnoreCase(location.toString())) {
            binding.tvLocation.setVisibility(INVISIBLE);
            binding.ivLocation.setVisibility(INVISIBLE);
        } else {
            binding.tvLocation.setVisibility(VISIBLE);
            binding.ivLocation.setVisibility(VISIBLE);
        }
        binding.tvLocation.setText(location);
    }

    public void setUploadIcon(@DrawableRes int iconResId) {
        runOnMainThread(() -> applyUploadIcon(iconResId));
    }

    private void applyUploadIcon(@DrawableRes int iconResId) {
        // A resource id of 0 removes the icon from layout, and any other id shows it; the id is
        // also stored as the tag that onUploadClick checks.
        binding.ivUpload.setVisibility(iconResId != 0 ? VISIBLE : GONE);
        binding.ivUpload.setTag(iconResId);
        binding.ivUpload.setImageResource(iconResId);
    }

    public RecordHeader setCreateTime(long createTime) {
        runOnMainThread(() -> applyCreateTime(createTime));
        return this;
    }

    private void applyCreateTime(long createTime) {
        // Formats the millisecond timestamp as year/month/day, with no zero padding on month and
        // day, followed by hours and minutes on a 24-hour clock.
        final String time = DateUtil.formatMillis(createTime, "yyyy/M/d HH:mm");
        binding.tvTime.setText(time);
    }

    public void setOverview(CharSequence overview, String langCode) {
        runOnMainThread(() -> applyOverview(overview, langCode));
    }

    private void applyOverview(CharSequence overview, String langCode) {
        // A null or empty overview hides the whole overview row, but the text and size are still
        // passed to the text view below.
        if (TextUtils.isEmpty(overview)) {
            binding.llOverview.setVisibility(GONE);
        } else {
            binding.llOverview.setVisibility(VISIBLE);

            /* 将布局调整为从右到左 */
            if (LanguageUtil.isRightToLeft(langCode)) {
                binding.llOverview.setLayoutDirection(LAYOUT_DIRECTION_RTL);
            } else {
                binding.llOverview.setLayoutDirection(LAYOUT_DIRECTION_LTR);
            }
        }
        binding.tvOverview.setTextAndSize(overview, langCode, FontSizeConfig.getInstance().getSubtitlePx());
        // The height is reported after layout in both cases, since hiding or filling the overview
        // changes the header height.
        runWhenLaidOut(this, this::notifyOverviewHeightChanged);
    }

    public void setFontSize(int level) {
        runOnMainThread(() -> applyFontSize(level));
    }

    private void applyFontSize(int level) {
        // The text size comes from FontSizeConfig rather than from level, and level sets only the
        // line limit, so the two match only if the config already holds the new level.
        binding.tvOverview.setTextSize(FontSizeConfig.getInstance().getSubtitlePx());
        binding.tvOverview.setMaxLines(calcMaxLines(level));

        runWhenLaidOut(this, this::notifyFontHeightChanged);
    }

    private void notifyTitleHeightChanged() {
        // Each of the four notify methods sends the same value: the header's full measured height,
        // not the height of the part that changed.
        heightChangedListener.ifPresent(div -> div.onHeightChanged(getMeasuredHeight()));
    }

    private void notifyCategoryHeightChanged() {
        heightChangedListener.ifPresent(div -> div.onHeightChanged(getMeasuredHeight()));
    }

    private void notifyOverviewHeightChanged() {
        heightChangedListener.ifPresent(div -> div.onHeightChanged(getMeasuredHeight()));
    }

    private void notifyFontHeightChanged() {
        heightChangedListener.ifPresent(div -> div.onHeightChanged(getMeasuredHeight()));
    }

    public final void notifyItemClick(int viewType) {
        AppLogger.logDebug("RecordHeader", "点击-记录详情页: " + getViewTypeName(viewType) + ", 加载中: " + loading);
        // The log line comes before the check, so clicks dropped while loading still appear in the
        // log.
        if (loading) return;

        if (itemClickListener != null)
            itemClickListener.onItemClick(viewType);
    }

    public final void runOnMainThread(Runnable r) {
        // On the main thread the action runs at once, before this method returns; otherwise it is
        // posted to this view's queue and runs later, in order with other posts.
        if (HandlerProxy.getInstance().isOnMainThread()) {
            r.run();
        } else {
            post(r);
        }
    }

    /**
     * Wraps the Runnable for the Kotlin helper; the lambda returns null because the Kotlin
     * function type expects a Unit result.
     */
    public static void runWhenLaidOut(View view, Runnable r) {
        ViewLayoutKt.whenLaidOut(view, () -> {
            r.run();
            return null;
        });
    }

    public final void rotateView(View v, int rotation) {
        v.setRotation(rotation);
    }

    public void resetArrow() {
        rotateView(binding.ivCategory, 0);
    }


    public void setOnHeightChangedListener(OnHeightChangedListener listener) {
        this.heightChangedListener = Optional.ofNullable(listener);
    }

    public void setOnItemClickListener(OnItemClickListener l) {
        itemClickListener = l;
    }

    public void setRecycleBinTypeVisible(boolean visible) {
        runOnMainThread(() -> applyRecycleBinVisibility(visible));
    }

    private void applyRecycleBinVisibility(boolean visible) {
        // Passing true shows the edit icon, category and arrow and hides the recycle bin label;
        // false does the opposite.
        binding.titleLoading.setVisibility(visible ? VISIBLE : GONE);
        binding.tvCategory.setVisibility(visible ? VISIBLE : GONE);
        binding.ivCategory.setVisibility(visible ? VISIBLE : GONE);
        binding.tvRecycleBin.setVisibility(visible ? GONE : VISIBLE);
    }

    public interface OnItemClickListener {
        void onItemClick(int viewType);
    }

    /**
     * Receives the header's full measured height in pixels.
     */
    public interface OnHeightChangedListener {
        void onHeightChanged(int height);
    }

}
