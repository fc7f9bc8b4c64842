/*
 * Binds a group of sentence entities into one translation bubble whose layout depends on
 * bubbleType and on whether the first entity comes from the left source. The caller sets the
 * holder up through chainable setters and then calls bind. bind clones the root and content
 * ConstraintSets and sets visibilities by type. SentenceUtil.splitContentAndTranslation passes the
 * playing state, original text and translation back through three callbacks. The sets are then
 * applied and the maximum widths recomputed. Taps and long presses are wired in the constructor
 * and reported through BubbleActionListener with the entities kept by the last bind that ran to
 * the end.
 */
package app.chat.holder;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.LinearInterpolator;

import androidx.constraintlayout.widget.ConstraintSet;
import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.garritia.base.BaseBindingViewHolder;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.home2.ClickFilter;
import app.voice.FontSizeConfig;
import app.voice.SentenceUtil;
import log.AppLogger;

import tws.iflytek.databinding.ItemBubbleTranslateLayoutBinding;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.SentenceEntity;
import tws.iflytek.headset.utils.AndroidUtil;

import anim.ViewUtils;

/**
 * 使用 DataBinding 的翻译消息气泡 View Holder
 * <p>
 * 气泡类型：1 = 合并气泡，2 = 分屏对方，3 = 分屏本端
 */
public class MessageBubbleViewHolder extends BaseBindingViewHolder<List<SentenceEntity>, ItemBubbleTranslateLayoutBinding> {

  /**
   * 气泡操作回调
   */
  public interface BubbleActionListener {

    /**
     * 播放/停止点击回调
     *
     * @param entities 实体列表
     * @param playIntent 1 = 当前正在播放（点击停止），0 = 当前未播放（点击播放）
     */
    default void onPlayClicked(List<SentenceEntity> entities, int playIntent) {
    }

    /**
     * 赞/踩点击回调
     *
     * @param liked 反馈状态：1 = 满意，0 = 不满意，2 = 未选择
     */
    void onFeedbackSelected(List<SentenceEntity> entities, int liked, int position);

    /**
     * Called after a long press toggles the feedback bar; self is false only for type 2 bubbles.
     */
    default void onBubbleActionVisibilityChanged(boolean self, int position) {
    }
  }

  /**
   * Part of a sound id before its first underscore, compared case-insensitively with sentence ids
   * to decide whether this bubble is playing.
   */
  public String originalGroupId;
  public String translatedGroupId;
  public int bubbleType = 1;  // 气泡类型（默认合并气泡）
  /**
   * Width in pixels that updateMaxWidths uses as the exact measure width of the root.
   */
  public int parentWidth;
  /**
   * Source value that marks an entity as left-screen, compared by isFromLeftSource.
   */
  public int leftSource;
  public boolean multiTtsSupported = false;  // 多语种TTS支持标志
  public BubbleActionListener listener;

  /**
   * When true, bind drives the frame animator instead of switching between the play and stop
   * icons.
   */
  public boolean onlyShowPlaying = false;

  /**
   * Set only at the end of a bind that is not hidden, and null before that; the click handlers
   * pass it to the listener.
   */
  public List<SentenceEntity> entities;

  /**
   * When false, bind hides the play icon and cancels any running animator.
   */
  public boolean canShowPlayState;

  public ValueAnimator playAnimator = null;

  /**
   * Map owned by the caller, keyed by the first entity's sentence id, that keeps the feedback
   * bar's visibility across rebinds of recycled holders.
   */
  public ArrayMap<String, Integer> feedbackStates;

  /**
   * Cleared at the start of every bind and set by updatePlayingState while the content is split.
   */
  public final AtomicBoolean playing = new AtomicBoolean(false);

  /**
   * 2 = nothing chosen, 1 = liked, anything else = disliked; it selects the icons in bind and the
   * value sent on the next tap.
   */
  public int feedbackType = 2;

  /**
   * Listeners are attached once here, so rebinding never adds them a second time.
   */
  public MessageBubbleViewHolder(ItemBubbleTranslateLayoutBinding binding) {
    super(binding);
    tag = "BubbleMessageViewHolder";
    setClickListeners();
  }

  /**
   * Callback handed to the splitter in bind. Once playing is true, later calls return early, so
   * one matching sentence keeps the bubble marked as playing.
   */
  private void updatePlayingState(SentenceEntity sentence) {
    if (playing.get()) {
      return;
    }

    // With multi-language TTS, right-source sentences are matched against the translated group id
    // and all others against the original one, e.g. originalGroupId "abc" matches sentence id
    // "ABC"; a group id that was never set matches nothing.
    if (multiTtsSupported && !isFromLeftSource(sentence)) {
      playing.set(sentence.getSentenceId().equalsIgnoreCase(translatedGroupId));
    } else {
      playing.set(sentence.getSentenceId().equalsIgnoreCase(originalGroupId));
    }
  }

  /**
   * The shared AtomicBoolean gives the lambda in bind a mutable flag, because a lambda can only
   * capture effectively final locals.
   */
  private void bindOriginalText(AtomicBoolean hasOriginalEmpty, CharSequence content) {
    getBinding().tvOriginal.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getTextPx(0));
    getBinding().tvOriginal.setText(content);
    if (bubbleType == 1) {
      getBinding().tvOriginal.setTextColor(Color.parseColor("#B8FFFFFF"));  // 合并模式半透明白色
    } else {
      getBinding().tvOriginal.setTextColor(Color.parseColor("#FFFFFFFF"));  // 分屏模式白色
    }
    if (TextUtils.isEmpty(content)) {
      // 原文为空，需要隐藏气泡
      AppLogger.logDebug(tag, "原文为空");
      // bind hides the whole root when either text callback sets this flag.
      hasOriginalEmpty.set(true);
    }
  }

  /**
   * Visibility changes go into contentSet rather than the live views, so they take effect only
   * when bind applies that set.
   */
  private void bindTranslatedText(ConstraintSet set, boolean leftSource, AtomicBoolean hasOriginalEmpty, CharSequence content) {
    getBinding().tvTranslation.setTextSize(TypedValue.COMPLEX_UNIT_PX, FontSizeConfig.getInstance().getTextPx(1));
    getBinding().tvTranslation.setText(content);
    if (TextUtils.isEmpty(content)) {
      set.setVisibility(getBinding().tvTranslation.getId(), View.GONE);
      set.setVisibility(getBinding().ivDivide.getId(), View.GONE);
      // 分屏模式下当前气泡需要显示的译文为空时隐藏气泡
      if (bubbleType == 3 && !leftSource || bubbleType == 2 && leftSource) {
        AppLogger.logDebug(tag, "分屏对应语种为空");
        hasOriginalEmpty.set(true);
      }
    } else {
      // 合并模式：显示译文
      if (bubbleType == 1) {
        set.setVisibility(getBinding().tvTranslation.getId(), View.VISIBLE);
      }
    }
  }

  private void onPlayClick(View v) {
    // ClickFilter debounces by the icon's view id, so rapid repeat taps are dropped.
    if (!ClickFilter.acceptClickView(getBinding().ivPlayState.getId())) {
      AppLogger.logDebug(tag, "点击-面翻-播放/暂停-快速点击");
      return;
    }
    AppLogger.logDebug(tag, "消息气泡-点击播放按钮: " + (playing.get() ? "停止" : "播放"));
    // playing is not flipped here; the new state shows only after the caller rebinds.
    if (listener != null) {
      listener.onPlayClicked(entities, playing.get() ? 1 : 0);
    }
  }

  private boolean onBubbleLongClick(View v) {
    AppLogger.logDebug(tag, "消息气泡-长按");
    // Animating the parent lets neighbouring rows move smoothly while the feedback bar appears or
    // disappears.
    ViewParent parent = getBinding().getRoot().getParent();
    if (parent instanceof ViewGroup) {
      final Transition transition = ViewUtils.createTransition();
      transition.setDuration(250L);
      TransitionManager.beginDelayedTransition((ViewGroup) parent, transition);
    }
    // Needs a prior bind that stored entities; the toggle is recorded under the first entity's
    // sentence id.
    SentenceEntity firstItem = entities.get(0);
    if (getBinding().groupFeedback.getVisibility() == View.GONE) {
      getBinding().groupFeedback.setVisibility(View.VISIBLE);
      // 保存状态到集合中(VISIBLE)
      if (feedbackStates != null) {
        feedbackStates.put(firstItem.getSentenceId(), View.VISIBLE);
      }
    } else {
      getBinding().groupFeedback.setVisibility(View.GONE);
      // 保存状态到集合中(GONE)
      if (feedbackStates != null) {
        feedbackStates.put(firstItem.getSentenceId(), View.GONE);
      }
    }
    // 通知外部反馈栏显示状态变化，并传递是否为本端气泡
    if (listener != null) {
      // self is true for merged (1) and split own-side (3) bubbles.
      listener.onBubbleActionVisibilityChanged(bubbleType != 2, getBindingAdapterPosition());
    }
    // Returning false leaves the long press unconsumed, so other long-press handling can still
    // run.
    return false;
  }

  private void onLikeClick(View v) {
    AppLogger.logDebug(tag, "消息气泡-点击满意");
    if (listener != null) {
      // Tapping like while already liked sends 2 (clear), otherwise 1; the icons change only after
      // the caller updates feedbackType and rebinds.
      listener.onFeedbackSelected(entities, feedbackType == 1 ? 2 : 1, getBindingAdapterPosition());
    }
  }

  private void onDislikeClick(View v) {
    AppLogger.logDebug(tag, "消息气泡-点击不满意");
    if (listener != null) {
      // Tapping dislike while already disliked sends 2 (clear), otherwise 0.
      listener.onFeedbackSelected(entities, feedbackType == 0 ? 2 : 0, getBindingAdapterPosition());
    }
  }

  /**
   * 开启消息播放动画专用
   *
   * @param onlyShowPlaying 是否只显示播放动画
   */
  public MessageBubbleViewHolder setOnlyShowPlaying(boolean onlyShowPlaying) {
    this.onlyShowPlaying = onlyShowPlaying;
    // The animator is built once and is only created here, not started; bind starts it when
    // canShowPlayState is true. Turning the flag off keeps the animator.
    if (onlyShowPlaying) {
      //提供默认的播放动画
      if (playAnimator == null) {
        startPlayAnimation();
      }
    }
    return this;
  }

  /**
   * 设置多语种TTS支持标志
   *
   * @param supportMultiTTS true-支持多语种TTS, false-不支持
   */
  public MessageBubbleViewHolder setMultiTtsSupported(boolean supportMultiTTS) {
    this.multiTtsSupported = supportMultiTTS;
    return this;
  }

  public MessageBubbleViewHolder setTranslatedGroupId(String soundId) {
    // Keeps the text before the first underscore, so "a1_zh" becomes "a1". Null or empty input
    // clears the id. An id with no underscore, or one starting with "_", leaves the previous value
    // unchanged.
    if (TextUtils.isEmpty(soundId)) {
      translatedGroupId = "";
    } else {
      if (soundId.contains("_")) {
        int index = soundId.indexOf("_");
        if (index > 0) {
          translatedGroupId = soundId.substring(0, index);
        }
      }
    }
    return this;
  }

  public MessageBubbleViewHolder setOriginalGroupId(String soundId) {
    // Same prefix rule as setTranslatedGroupId, applied to the original-text group id.
    if (TextUtils.isEmpty(soundId)) {
      originalGroupId = "";
    } else {
      if (soundId.contains("_")) {
        int index = soundId.indexOf("_");
        if (index > 0) {
          originalGroupId = soundId.substring(0, index);
        }
      }
    }
    return this;
  }


  /**
   * 设置气泡操作回调
   */
  public MessageBubbleViewHolder setListener(BubbleActionListener listener) {
    this.listener = listener;
    return this;
  }

  public MessageBubbleViewHolder setParentWidth(int parentWidth) {
    this.parentWidth = parentWidth;
    return this;
  }


  public MessageBubbleViewHolder setLeftSource(int leftSource) {
    this.leftSource = leftSource;
    return this;
  }

  public final boolean isFromLeftSource(SentenceEntity entity) {
    // Plain int equality with leftSource; every layout decision in bind uses it on the first
    // entity only.
    return entity.getSource() == leftSource;
  }



  public MessageBubbleViewHolder setBubbleType(int bubbleType) {
    this.bubbleType = bubbleType;
    return this;
  }

  /**
   * 设置是否可显示播放状态
   *
   * @param canShowPlayState 是否可显示播放状态
   */
  public MessageBubbleViewHolder setCanShowPlayState(boolean canShowPlayState) {
    this.canShowPlayState = canShowPlayState;
    return this;
  }

  public MessageBubbleViewHolder setFeedbackStates(ArrayMap<String, Integer> feedbackStates) {
    this.feedbackStates = feedbackStates;
    return this;
  }

  public MessageBubbleViewHolder setFeedbackType(int type) {
    this.feedbackType = type;
    return this;
  }

  /**
   * 修复布局，设置最大宽度：
   */
  public final void updateMaxWidths() {
    // Must run after the constraint sets are applied, because the measurement reflects the current
    // visibilities and paddings.
    int maxBodyWidth = parentWidth;
    int widthSpec = View.MeasureSpec.makeMeasureSpec(maxBodyWidth, View.MeasureSpec.EXACTLY); //指定精确宽度
    int iconWidthSpec = View.MeasureSpec.makeMeasureSpec(AndroidUtil.dip2px(getBinding().getRoot().getContext(), 28), View.MeasureSpec.EXACTLY); //指定精确宽度

    getBinding().getRoot().measure(widthSpec, View.MeasureSpec.UNSPECIFIED); //高度不限制
    getBinding().ivPlayState.measure(iconWidthSpec, View.MeasureSpec.UNSPECIFIED); //高度不限制
    // 实际宽度
    int expectedContainerWidth = getBinding().getRoot().getMeasuredWidth();
    int playIconWidth = getBinding().ivPlayState.getMeasuredWidth();
    int rootStart = getBinding().getRoot().getPaddingStart();
    int rootEnd = getBinding().getRoot().getPaddingEnd();
    // 可用宽度 = 根布局宽度 - 播放图标 - 4dp - 左右内边距 - 24dp
    int contentMaxWidth = expectedContainerWidth - playIconWidth - AndroidUtil.dip2px(getBinding().getRoot().getContext(), 4) - rootStart - rootEnd - AndroidUtil.dip2px(getBinding().getRoot().getContext(), 24);
    //指定子内容的maxWidth
    int textMaxWidth = contentMaxWidth - getBinding().contentItemLayout.getPaddingStart() - getBinding().contentItemLayout.getPaddingEnd();
    getBinding().tvTranslation.setMaxWidth(textMaxWidth);
    getBinding().tvOriginal.setMaxWidth(textMaxWidth);
    getBinding().contentItemLayout.setMaxWidth(contentMaxWidth);
  }




  /**
   * 绑定气泡数据
   */
  public void bind(List<SentenceEntity> entities) {
    // An empty list hides the row and returns before playing, entities or any constraint changes
    // are touched.
    if (entities.isEmpty()) {
      getBinding().getRoot().setVisibility(View.GONE);
      return;
    }
    getBinding().getRoot().setVisibility(View.VISIBLE);
    SentenceEntity first = entities.get(0);
    ConstraintSet set = new ConstraintSet();
    ConstraintSet contentSet = new ConstraintSet();
    // Cloning captures the current constraints, so all edits are made off-screen and applied
    // together at the end.
    set.clone(getBinding().getRoot());
    contentSet.clone(getBinding().contentItemLayout);
    //当前item属于左屏/右屏
    boolean leftSource = isFromLeftSource(first);
    //消息气泡类型
    if (bubbleType == 3) {
      //分屏本端场景
      contentSet.setVisibility(getBinding().ivDivide.getId(), View.GONE);
      if (leftSource) {
        set.setVisibility(getBinding().ivPlayState.getId(), View.GONE);
        contentSet.setVisibility(getBinding().tvOriginal.getId(), View.VISIBLE);
        contentSet.setVisibility(getBinding().tvTranslation.getId(), View.GONE);  // 隐藏译文
        // Split bubbles that show only the original use bold text. The merged branch resets it to
        // normal, because a recycled holder may still carry bold from an earlier split bind.
        getBinding().tvOriginal.setTypeface(null, Typeface.BOLD);
      } else {
        set.setVisibility(getBinding().ivPlayState.getId(), View.VISIBLE);
        contentSet.setVisibility(getBinding().tvOriginal.getId(), View.GONE);  // 隐藏原文
        contentSet.setVisibility(getBinding().tvTranslation.getId(), View.VISIBLE);
      }
    } else if (bubbleType == 2) {
      // 分屏对方场景
      //隐藏分割线
      contentSet.setVisibility(getBinding().ivDivide.getId(), View.GONE);
      if (leftSource) {
        // 只显示译文
        set.setVisibility(getBinding().ivPlayState.getId(), View.VISIBLE);
        contentSet.setVisibility(getBinding().tvOriginal.getId(), View.GONE);  // 隐藏原文
        contentSet.setVisibility(getBinding().tvTranslation.getId(), View.VISIBLE);
      } else {
        // 只显示原文
        set.setVisibility(getBinding().ivPlayState.getId(), View.GONE);
        contentSet.setVisibility(getBinding().tvOriginal.getId(), View.VISIBLE);
        contentSet.setVisibility(getBinding().tvTranslation.getId(), View.GONE);  // 隐藏译文
        getBinding().tvOriginal.setTypeface(null, Typeface.BOLD);
      }
    } else {
      //合并场景：原文和译文都显示
      contentSet.setVisibility(getBinding().ivDivide.getId(), View.VISIBLE);
      set.setVisibility(getBinding().ivPlayState.getId(), View.VISIBLE);
      contentSet.setVisibility(getBinding().tvOriginal.getId(), View.VISIBLE);
      contentSet.setVisibility(getBinding().tvTranslation.getId(), View.VISIBLE);
      getBinding().tvOriginal.setTypeface(null, Typeface.NORMAL);
    }
    //拆分原文/译文
    AtomicBoolean hasOriginalEmpty = new AtomicBoolean(false);
    // Cleared before splitting so that a recycled holder does not keep a true value from an
    // earlier group.
    playing.set(false);
    SentenceUtil.splitContentAndTranslation(entities, this::updatePlayingState, content -> bindOriginalText(hasOriginalEmpty, content), (translation) -> bindTranslatedText(contentSet, leftSource, hasOriginalEmpty, translation));
    // The hidden bubble returns before the sets are applied and before entities is updated, so
    // clicks would still use the previous group.
    if (hasOriginalEmpty.get()) {
      getBinding().getRoot().setVisibility(View.GONE);
      AppLogger.logDebug(tag, "原文或译文为空, 需要隐藏气泡");
      return;
    }

    //图标展示/动画展示
    if (!onlyShowPlaying) {
      // Static icons reflect playing only when animation mode is off; in animation mode a missing
      // animator leaves the icon untouched.
      getBinding().ivPlayState.setImageResource(playing.get() ? R.drawable.ic_bubble_stop : R.drawable.ic_bubble_play);
    } else {
      //动态切换-气泡状态
      if (playAnimator != null) {
        if (!canShowPlayState) {
          playAnimator.cancel();
        } else if (!playAnimator.isStarted()) {
          playAnimator.start();
        }
      }
    }
    // Placed after the type-based visibility so it overrides it whenever play state may not be
    // shown.
    if (!canShowPlayState) {
      set.setVisibility(getBinding().ivPlayState.getId(), View.GONE);
    }
    //恢复反馈栏的显示状态
    if (feedbackStates != null) {
      // Sentences never toggled default to GONE, and a stored null is also treated as GONE.
      Integer state = feedbackStates.getOrDefault(first.getSentenceId(), View.GONE);
      set.setVisibility(getBinding().groupFeedback.getId(), state != null ? state : View.GONE);
    }

    int contentBackgroundRes = leftSource ? R.drawable.shape_r12_ff1291da_p1_14ffffff : R.drawable.shape_r12_ff2b2e3d_p1_14ffffff;
    getBinding().contentItemLayout.setBackgroundResource(contentBackgroundRes);
    //更改分割线颜色
    getBinding().ivDivide.setBackgroundColor(Color.parseColor(leftSource ? "#0F000000" : "#0FFFFFFF"));

    //更改满意图标：2 = 未选择，1 = 满意，其它 = 不满意
    if (feedbackType == 2) {
      getBinding().ivLike.setImageResource(R.drawable.ic_like);
      getBinding().ivUnlike.setImageResource(R.drawable.ic_unlike);
    } else {
      if (feedbackType == 1) {
        getBinding().ivLike.setImageResource(R.mipmap.ic_like_sel);
        getBinding().ivUnlike.setImageResource(R.mipmap.ic_unlike_nor);
      } else {
        getBinding().ivLike.setImageResource(R.mipmap.ic_like_nor);
        getBinding().ivUnlike.setImageResource(R.mipmap.ic_unlike_sel);
      }
    }

    //更改气泡位置
    if (bubbleType == 2) {
      set.connect(getBinding().contentItemLayout.getId(), ConstraintSet.START, leftSource ? ConstraintSet.UNSET : ConstraintSet.PARENT_ID, ConstraintSet.START);
      set.connect(getBinding().contentItemLayout.getId(), ConstraintSet.END, !leftSource ? ConstraintSet.UNSET : ConstraintSet.PARENT_ID, ConstraintSet.END);
    } else {
      set.connect(getBinding().contentItemLayout.getId(), ConstraintSet.START, leftSource ? ConstraintSet.PARENT_ID : ConstraintSet.UNSET, ConstraintSet.START);
      set.connect(getBinding().contentItemLayout.getId(), ConstraintSet.END, leftSource ? ConstraintSet.UNSET : ConstraintSet.PARENT_ID, ConstraintSet.END);
    }
    //更改播放按钮位置
    if (bubbleType == 2) {
      // The play icon sits on the bubble's inner side, e.g. type 1 left-source connects the icon's
      // start to the bubble's end.
      set.connect(getBinding().ivPlayState.getId(), ConstraintSet.START, leftSource ? ConstraintSet.UNSET : getBinding().contentItemLayout.getId(), ConstraintSet.END);
      set.connect(getBinding().ivPlayState.getId(), ConstraintSet.END, leftSource ? getBinding().contentItemLayout.getId() : ConstraintSet.UNSET, ConstraintSet.START);
    } else {
      set.connect(getBinding().ivPlayState.getId(), ConstraintSet.START, leftSource ? getBinding().contentItemLayout.getId() : ConstraintSet.UNSET, ConstraintSet.END);
      set.connect(getBinding().ivPlayState.getId(), ConstraintSet.END, leftSource ? ConstraintSet.UNSET : getBinding().contentItemLayout.getId(), ConstraintSet.START);
    }
    //更改满意点赞位置
    if (bubbleType == 2) {
      // The feedback bar lines up with the bubble edge that is pinned to the parent, e.g. with the
      // bubble start for a type 1 left-source bubble.
      set.connect(getBinding().feedbackBg.getId(), ConstraintSet.START, leftSource ? ConstraintSet.UNSET : getBinding().contentItemLayout.getId(), ConstraintSet.START);
      set.connect(getBinding().feedbackBg.getId(), ConstraintSet.END, leftSource ? getBinding().contentItemLayout.getId() : ConstraintSet.UNSET, ConstraintSet.END);
    } else {
      set.connect(getBinding().feedbackBg.getId(), ConstraintSet.START, leftSource ? getBinding().contentItemLayout.getId() : ConstraintSet.UNSET, ConstraintSet.START);
      set.connect(getBinding().feedbackBg.getId(), ConstraintSet.END, !leftSource ? getBinding().contentItemLayout.getId() : ConstraintSet.UNSET, ConstraintSet.END);
    }
    //最后应用新约束
    set.applyTo(getBinding().getRoot());
    contentSet.applyTo(getBinding().contentItemLayout);
    updateMaxWidths();
    //更新外部数据
    this.entities = entities;
  }

  public static String describeType(int type) {
    // Gives a name for each known bubble type; any value other than 1 to 3 yields "UNKNOWN".
    switch (type) {
      case 1:
        return "MERGED";
      case 2:
        return "SPLIT_OTHER";
      case 3:
        return "SPLIT_ME";
      default:
        return "UNKNOWN";
    }
  }

  /**
   * 设置点击事件监听器
   * 在构造方法中调用
   */
  public final void setClickListeners() {
    //播放/停止
    getBinding().ivPlayState.setOnClickListener(this::onPlayClick);

    //相关事件处理
    getBinding().getRoot().setOnLongClickListener(this::onBubbleLongClick);
    // Like and dislike both report through onFeedbackSelected with the holder's current adapter
    // position.
    getBinding().ivLike.setOnClickListener(this::onLikeClick);
    getBinding().ivUnlike.setOnClickListener(this::onDislikeClick);
  }

  /**
   * 初始化播放中的气泡动画
   */
  public void startPlayAnimation() {
    //请注意，帧的索引从 0 开始。
    getBinding().ivPlayState.setAnimation("lottie/anim_call_translation_playing.json");
    // Runs a float from 0 to 50 over 1.5 s, reversing and repeating forever, so frames 0 to 50
    // play forward and then backward.
    playAnimator = ValueAnimator.ofFloat(0, 50);
    playAnimator.setDuration(1500);
    playAnimator.setInterpolator(new LinearInterpolator());
    playAnimator.setRepeatMode(ValueAnimator.REVERSE);
    playAnimator.setRepeatCount(ValueAnimator.INFINITE);
    playAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
      @Override
      public void onAnimationUpdate(ValueAnimator animation) {
        float animatedValue = (float) animation.getAnimatedValue();

        getBinding().ivPlayState.getFrame();
        //按动画值切换帧并刷新布局
        getBinding().ivPlayState.setFrame((int) animatedValue);
        getBinding().ivPlayState.requestLayout();
      }
    });
  }
}
