/*
 * Builds the vertical, resizable variant of the floating caption window. The constructor inflates
 * the vertical layout and binds the fields that BaseFloatView shares. It restores the saved
 * height, line count and font level from SettingsCache and wires the font-size, mic and mark
 * buttons. Dragging the pull handle in onTouchEvent resizes the root layout between minHeight and
 * maxHeight and saves the height. After a resize, and after each setTextLevel call,
 * captionMaxLines is recomputed once layout is done and then saved. The mic row is shown only
 * during call recording, and updateMicState keeps its icon current.
 */
package tws.iflytek.headset.sus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import analytics.OpCodeManager;
import app.share2.ShareVibrateHelper;
import log.AppLogger;
import settings.SettingsCache;

import java.util.HashMap;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.ViaFlyApp;
import tws.iflytek.headset.recoder.HeadSetSpeechController;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.HeadsetManager;
import tws.iflytek.headset.utils.RecordingManager;

/**
 * 竖向悬浮窗口
 */
public class VerticalFloatView extends BaseFloatView {
    public LinearLayout.LayoutParams rootLayoutParams;
    public LinearLayout rootLayout;
    public ImageView pullChangeView; //上下拖动标记
    public TextView minTextView; //小字体控制
    public TextView maxTextView;
    public RelativeLayout micLayout; //麦克风布局
    public ImageView micIcon; //麦克风图标
    //最大高度和最小高度
    public static final int minHeight = AndroidUtil.dip2px(BaseApp.getAppContext(), 160);
    /**
     * The screen height minus 180dp, recomputed in every constructor; because it is static, the
     * most recently built instance sets it for all instances. minHeight above is 160dp in pixels,
     * computed once when the class loads.
     */
    public static int maxHeight ;


    /**
     * True from an ACTION_DOWN inside pullChangeView until ACTION_UP or ACTION_CANCEL; while it is
     * true, every touch event is consumed.
     */
    public boolean dragging; // 是否拖动中
    /**
     * dragStartY is the raw screen Y of the down event and dragStartHeight is the layout height at
     * that moment. Each move sets the height to dragStartHeight plus the change in raw Y, so the
     * bottom edge follows the finger.
     */
    public int dragStartY; // 开始点
    public int dragStartHeight; //开始高度

    public VerticalFloatView(Context context) {
        this(context, null);
    }

    public VerticalFloatView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set before inflating and binding, as the horizontal variant does with 2.
        this.orientation = 1;
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mInflater.inflate(R.layout.view_float_vertical, this, true);

        chooseLayout = view.findViewById(R.id.float_view_choose_layout);
        normalLayout = view.findViewById(R.id.float_view_normal_layout);
        closeImage = view.findViewById(R.id.float_view_normal_close);
        startTipText = view.findViewById(R.id.float_view_normal_start_tip);
        loadingLayout = view.findViewById(R.id.float_view_normal_loading_layout);
        loadingAnimView = view.findViewById(R.id.float_view_normal_loading);
        recordingLayout = view.findViewById(R.id.float_view_normal_recording_layout);

        recordTimeText = view.findViewById(R.id.float_view_normal_recording_time);
        recordModeIcon = view.findViewById(R.id.float_view_normal_recording_icon);
        openAppTipLayout = view.findViewById(R.id.float_view_normal_dialog_trans_layout);
        openAppTipText = view.findViewById(R.id.float_view_trans_tip);
        captionView = view.findViewById(R.id.float_view_normal_up_txt);
        transCaptionView = view.findViewById(R.id.float_view_normal_down_txt);
        startImage = view.findViewById(R.id.float_view_normal_start);
        recordAnimView = view.findViewById(R.id.float_view_normal_stop);
        languageText = view.findViewById(R.id.float_view_normal_language);
        initViews();
        // The default of four lines applies after initViews; it is replaced below when a saved
        // height exists.
        captionMaxLines = 4;


        rootLayout = view.findViewById(R.id.rootview);
        // The root's params must be LinearLayout params. This same object is changed and reapplied
        // on every resize instead of being recreated.
        rootLayoutParams = (LinearLayout.LayoutParams) rootLayout.getLayoutParams();
        pullChangeView = view.findViewById(R.id.pull_change);
        minTextView = view.findViewById(R.id.text_min);
        view.findViewById(R.id.text_min).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The font level is stored under this key with a default of 1 and runs from 1 to
                // 7; this button stops at 1. setTextLevel saves the new level itself.
                int tectLevel = SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT", 1);
                if (tectLevel <= 1) {
                    //已经最小了 不用处理
                    return;
                }
                tectLevel = tectLevel - 1;
                setTextLevel(tectLevel, true);


            }
        });
        maxTextView = view.findViewById(R.id.text_max);
        view.findViewById(R.id.text_max).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                int tectLevel = SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT", 1);
                // The upper bound 7 matches the last case handled in setTextLevel.
                if (tectLevel >= 7) {
                    //已经最大了 不用处理
                    return;
                }
                tectLevel = tectLevel + 1;
                setTextLevel(tectLevel, true);


            }
        });
        //设置高度 数据
        if (SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_HEIGHT") != 0) {
            rootLayoutParams.height = SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_HEIGHT");
            rootLayout.setLayoutParams(rootLayoutParams);
            captionMaxLines = SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_LINE");
        }

        //设置字体数据
        if (SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT", 1) == 1) {
            minTextView.setTextColor(getResources().getColor(R.color.float_text_err));
            maxTextView.setTextColor(getResources().getColor(R.color.white));
        } else {
            if (SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT") == 7) {
                maxTextView.setTextColor(getResources().getColor(R.color.float_text_err));
                minTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                maxTextView.setTextColor(getResources().getColor(R.color.white));
                minTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }


        //获取最大高度
        WindowManager windowManager = (WindowManager) ViaFlyApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
        // Example: on a 1920px-tall display at density 3, 180dp is 540px, so maxHeight is 1380px.
        maxHeight = windowManager.getDefaultDisplay().getHeight() - AndroidUtil.dip2px(BaseApp.getAppContext(), 180);

        // Applies the saved level without logging an event, since isUser is false. This also posts
        // the line-count recalculation, which replaces the captionMaxLines restored above once
        // layout has finished.
        setTextLevel(SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT", 1), false);


        //mic点击事件
        view.findViewById(R.id.mic_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OpCodeManager.getInstance().onEvent("A0153");
                // micMuted is a BaseFloatView field, and each click switches it through muteMic or
                // unmuteMic.
                if (micMuted) {
                    unmuteMic();
                } else {
                    muteMic();
                }

            }
        });
        micLayout = view.findViewById(R.id.mic_layout);
        // The mic row is shown only while the status is CALL_RECORD, and in that case
        // HeadsetManager is asked for the mute state, as in onRecognizeStateShow.
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            micLayout.setVisibility(View.VISIBLE);  //打电话时显示
            HeadsetManager.getInstance().getMute();
        } else {
            micLayout.setVisibility(View.GONE);
        }


        //重点击事件
        view.findViewById(R.id.mark_layout).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                OpCodeManager.getInstance().onEvent("A0152");
                // The vibration runs on a new thread so that the click handler returns at once.
                new Thread(() -> vibrate()).start();
                // Sets the mark flag on the recognizer that matches the current recording status
                // and skips it when that recognizer is null; any other status only vibrates and
                // logs the event.
                if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
                    if (HeadSetSpeechController.getInstance().getCallRecognizerService() != null) {
                        HeadSetSpeechController.getInstance().getCallRecognizerService().setMark(true);
                    }
                } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MUSIC_RECORD) {
                    if (HeadSetSpeechController.getInstance().getCaptionRecognizer() != null) {
                        HeadSetSpeechController.getInstance().getCaptionRecognizer().setMark(true);
                    }
                } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.MIC_RECORD) {
                    if (HeadSetSpeechController.getInstance().getMicRecognizer() != null) {
                        HeadSetSpeechController.getInstance().getMicRecognizer().setMark(true);
                    }
                } else if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.ON_SITE_RECORD) {
                    if (HeadSetSpeechController.getInstance().getOnSiteRecognizer() != null) {
                        HeadSetSpeechController.getInstance().getOnSiteRecognizer().setMark(true);
                    }
                }


            }

            public void vibrate() {
                ShareVibrateHelper.getInstance().vibrateWithAmplitude(30, 50);
            }
        });
        micIcon = view.findViewById(R.id.mic);


    }


    /**
     * 更新mic图标
     *
     * @param isMicOn
     */
    @Override
    public void updateMicState(boolean isMicOn) {
        super.updateMicState(isMicOn);
        // During call recording the mic row is hidden once RecordingManager reports ready and
        // shown otherwise; in any other state its visibility is left unchanged here.
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            if (RecordingManager.getInstance().isReady()) {
                micLayout.setVisibility(View.GONE);
            } else {
                micLayout.setVisibility(View.VISIBLE);
            }
        }

        if (isMicOn) {
            micIcon.setImageResource(R.mipmap.mic_on);
        } else {
            micIcon.setImageResource(R.mipmap.mic_off);
        }

    }

    /**
     * 通话录音时显示mic布局并刷新图标，否则隐藏
     */
    @Override
    public void onRecognizeStateShow() {
        if (HeadSetSpeechController.getInstance().getRecoStatus() == HeadSetSpeechController.RecoStatus.CALL_RECORD) {
            // The icon is given the inverse of the call service's muted flag, so a muted call
            // shows mic_off.
            updateMicState(!HeadSetSpeechController.getInstance().getCallRecognizerService().isMicMuted());
            micLayout.setVisibility(View.VISIBLE);
            HeadsetManager.getInstance().getMute();
        } else {
            micLayout.setVisibility(View.GONE);
        }
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: //处理按下事件
                // Only a press inside the pull handle starts a drag; any other press falls through
                // to the superclass.
                if (isTouchInside(pullChangeView, event)) {
                    AppLogger.logVerbose("VerticalFloatView", "点中拖动view:" + event.getRawY());
                    dragging = true;
                    dragStartY = (int) event.getRawY();
                    dragStartHeight = rootLayoutParams.height;
                    pullChangeView.setImageResource(R.drawable.ic_float_change_selector);

                }
                break;

            case MotionEvent.ACTION_MOVE: //处理移动事件
                if (dragging) {
                    // Raw screen coordinates are used, so the offset does not shift as the view
                    // resizes under the finger. Example: a start height of 600 and a finger moved
                    // down 250 gives 850, which is then clamped.
                    int dragY = (int) event.getRawY() - dragStartY;
                    AppLogger.logVerbose("VerticalFloatView", "拖动view:" + event.getRawY() + "  --  " + dragY);
                    int newHeight = dragStartHeight + dragY;
                    // The lower clamp runs first and the upper one second, so if maxHeight were
                    // below minHeight the result would be maxHeight.
                    if (newHeight < minHeight) {
                        newHeight = minHeight;
                    }
                    if (newHeight > maxHeight) {
                        newHeight = maxHeight;
                    }
                    rootLayoutParams.height = newHeight;
                    // The height is saved on every move event, not only on release, so the last
                    // height is kept even when no ACTION_UP arrives.
                    SettingsCache.getInstance().putInt("tws.iflytek.headsetIFLY_FLOAT_HEIGHT", rootLayoutParams.height);
                    rootLayout.setLayoutParams(rootLayoutParams);
                    // Posted so that transCaptionView's height is read after the new layout params
                    // have taken effect.
                    rootLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            // Example: a height of 540px with a 45px line height gives 12 lines,
                            // and 11 is saved because counts of 9 to 17 drop one (18 or more drop two).
                            captionMaxLines = transCaptionView.getHeight() / transCaptionView.getLineHeightOwn();
                            if (captionMaxLines >= 18) {
                                captionMaxLines = captionMaxLines - 2;
                            } else if (captionMaxLines >= 9) {
                                captionMaxLines = captionMaxLines - 1;
                            }
                            SettingsCache.getInstance().putInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_LINE", captionMaxLines);
                            AppLogger.logVerbose("VerticalFloatView", "2最多展示：" + captionMaxLines);
                        }
                    });
                }

                break;

            case MotionEvent.ACTION_CANCEL:
            // ACTION_CANCEL ends a drag the same way as ACTION_UP, restoring the handle icon and
            // logging event A0148.
            case MotionEvent.ACTION_UP: //处理抬起事件
                if (dragging) {
                    AppLogger.logVerbose("VerticalFloatView", "拖动完成");
                    dragging = false;
                    pullChangeView.setImageResource(R.drawable.ic_float_change);
                    OpCodeManager.getInstance().onEvent("A0148");
                    return true;
                }

                break;

        }
        // Returning true on the ACTION_DOWN that starts a drag is what lets this view receive the
        // following MOVE and UP events of that gesture.
        if (dragging) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Compares raw screen coordinates with the view's on-screen bounds, with the edges counting as
     * inside. Example: a 40x40 view at (100, 50) accepts x from 100 to 140 and y from 50 to 90.
     */
    public final boolean isTouchInside(View view, MotionEvent e) {
        int[] location = {0, 0};
        view.getLocationOnScreen(location);
        int left = location[0];
        int top = location[1];
        AppLogger.logVerbose("VerticalFloatView", "点击区域：" + e.getRawX() + " - " + e.getRawY());
        AppLogger.logVerbose("VerticalFloatView", "view 2 ：" + left + " - " + top + (e.getRawX() < left || e.getRawX() > left + view.getWidth() || e.getRawY() < top || e.getRawY() > top + view.getHeight()));
        if (e.getRawX() < left || e.getRawX() > left + view.getWidth() || e.getRawY() < top || e.getRawY() > top + view.getHeight()) {
            return false;
        } else {
            return true;
        }
    }


    /**
     * 设置字体大小
     *
     * @param level
     * @param isUser //是否用户操作
     */
    public final void setTextLevel(int level, boolean isUser) {
        AppLogger.logVerbose("VerticalFloatView", "level:" + level);
        // Saved before the switch, so the value is stored even when no case matches, and the
        // colour checks at the end read this saved value back.
        SettingsCache.getInstance().putInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT", level);
        HashMap<String, Object> pp = new HashMap<>();
        // The upper caption is always 2sp smaller than the lower one, from 12 and 14 at level 1 up
        // to 18 and 20 at level 7; the size logged is the lower caption's. Only level 1 sets line
        // spacing, adding 3 and 4 pixels.
        switch (level) {
            case 1:
                captionView.getTextView().setTextSize(12);
                captionView.getTextView().setLineSpacing(3, 1);
                // Alpha 0xCC makes the upper caption about 80 percent opaque white, while the
                // lower caption is fully opaque.
                captionView.getTextView().setTextColor(0xCCFFFFFF);
                transCaptionView.getTextView().setTextSize(14);
                transCaptionView.getTextView().setLineSpacing(4, 1);
                transCaptionView.getTextView().setTextColor(0xFFFFFFFF);
                if (isUser) {
                    pp.put("size", 14);
                }
                break;
            case 2:
                captionView.getTextView().setTextSize(13);
                captionView.getTextView().setTextColor(0xCCFFFFFF);
                transCaptionView.getTextView().setTextSize(15);
                transCaptionView.getTextView().setTextColor(0xFFFFFFFF);
                if (isUser) {
                    pp.put("size", 15);
                }
                break;
            case 3:
                captionView.getTextView().setTextSize(14);
                captionView.getTextView().setTextColor(0xCCFFFFFF);
                transCaptionView.getTextView().setTextSize(16);
                transCaptionView.getTextView().setTextColor(0xFFFFFFFF);
                if (isUser) {
                    pp.put("size", 16);
                }
                break;
            case 4:
                captionView.getTextView().setTextSize(15);
                captionView.getTextView().setTextColor(0xCCFFFFFF);
                transCaptionView.getTextView().setTextSize(17);
                transCaptionView.getTextView().setTextColor(0xFFFFFFFF);
                if (isUser) {
                    pp.put("size", 17);
                }
                break;
            case 5:
                captionView.getTextView().setTextSize(16);
                captionView.getTextView().setTextColor(0xCCFFFFFF);
                transCaptionView.getTextView().setTextSize(18);
                transCaptionView.getTextView().setTextColor(0xFFFFFFFF);
                if (isUser) {
                    pp.put("size", 18);
                }
                break;
            case 6:
                captionView.getTextView().setTextSize(17);
                captionView.getTextView().setTextColor(0xCCFFFFFF);
                transCaptionView.getTextView().setTextSize(19);
                transCaptionView.getTextView().setTextColor(0xFFFFFFFF);
                if (isUser) {
                    pp.put("size", 19);
                }
                break;
            case 7:
                captionView.getTextView().setTextSize(18);
                captionView.getTextView().setTextColor(0xCCFFFFFF);
                transCaptionView.getTextView().setTextSize(20);
                transCaptionView.getTextView().setTextColor(0xFFFFFFFF);
                if (isUser) {
                    pp.put("size", 20);
                }
                break;

        }
        if (isUser) {
            OpCodeManager.getInstance().onEvent("A0149", pp);
        }


        // Posted so that the line height reflects the new text size after layout. Example: a 500px
        // view with 40px lines gives 12; 9 or more drops one to 11, and at level 6 or 7 one more
        // is dropped to 10. A result of 0 becomes 1.
        transCaptionView.post(new Runnable() {
            @Override
            public void run() {
                captionMaxLines = transCaptionView.getHeight() / transCaptionView.getLineHeightOwn();
                if (captionMaxLines >= 9) {
                    int font = SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT");
                    captionMaxLines = captionMaxLines - 1;
                    if (font > 5) { //特别字体特别处理
                        captionMaxLines = captionMaxLines - 1;
                    }
                }
                if (captionMaxLines <= 0) {
                    captionMaxLines = 1;
                }
                SettingsCache.getInstance().putInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_LINE", captionMaxLines);
                AppLogger.logVerbose("VerticalFloatView", "1最多展示：" + captionMaxLines);
            }
        });
        //设置字体数据
        if (SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT", 1) == 1) {
            minTextView.setTextColor(getResources().getColor(R.color.float_text_err));
            maxTextView.setTextColor(getResources().getColor(R.color.white));
        } else {
            if (SettingsCache.getInstance().getInt("tws.iflytek.headsetIFLY_FLOAT_TEXT_FLONT") == 7) {
                maxTextView.setTextColor(getResources().getColor(R.color.float_text_err));
                minTextView.setTextColor(getResources().getColor(R.color.white));
            } else {
                maxTextView.setTextColor(getResources().getColor(R.color.white));
                minTextView.setTextColor(getResources().getColor(R.color.white));
            }
        }


    }

    /**
     * Only delegates to BaseFloatView; the vertical view adds nothing to marking.
     */
    @Override
    public void setMarking(boolean changed) {
        super.setMarking(changed);
    }
}
