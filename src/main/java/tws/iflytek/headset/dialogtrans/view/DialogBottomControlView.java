/*
 * Drives the bottom bar of a two-way spoken translation screen: it swaps between a voice panel, a
 * text-entry panel and a language panel, and turns presses on a push-to-talk button into start,
 * send and cancel callbacks on a DialogBottomListener. The owner feeds the current translation
 * stage back through setDialogTransState. The touch listener reads that stage to decide whether a
 * press starts a new recording or only lets the user drag a slider to cancel the running one. A
 * main-looper Handler runs the countdown that ends a press on its own and also carries the posted
 * reset animations, so those view updates land on the UI thread. Gesture state is shared between
 * the touch, countdown and reset code through touchActive, inCancelZone, sliderSelected, moveX and
 * slideScope.
 */
package tws.iflytek.headset.dialogtrans.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.dialogtrans.DialogTransManager;
import tws.iflytek.headset.dialogtrans.DialogTransStrings;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.permission.utils.StringUtils;

import network.NetworkManager;

import log.AppLogger;

/**
 * @des 双语底部控制区域
 */

public class DialogBottomControlView extends FrameLayout implements View.OnClickListener{
    private FrameLayout voiceLayout;//语音界面
    private LinearLayout textLayout;//打字界面
    private LinearLayout languageLayout;//选择语种界面

    /**
     * May be absent from the layout, so every use is null-checked; clicking it, directly or
     * through chooseLanguage's performClick, asks the listener to pick a language.
     */
    private View languageBgView;

    private LinearLayout startButton;  // 开始按钮 帮助用户进入 语音界面

    private EditText inputText;
    private TextView sendTextView;
    private TextView languageTextView;
    private TextView pushToTalkTextView;
    private FrameLayout pushToTalkLayout;
    private ImageView slidingView;
    private ImageView changeToTextView;
    private ImageView outTransView;

    /**
     * Horizontal slider offset of the latest drag, clamped to 0..slideScope; read on finger-up to
     * decide between cancelling and snapping back.
     */
    private float moveX;
    /**
     * Maximum slider travel in pixels, computed by the runnable posted at the end of initViews; it
     * stays 0 until that runnable has run.
     */
    private int slideScope;
    /**
     * Finger x within the push-to-talk layout at the moment the slider was grabbed; moveX is
     * measured from this point.
     */
    private float touchDownX;
    /**
     * Set to 4 on each press and lowered by one per countdown message; reaching 0 ends the
     * recording.
     */
    private int countdownSeconds;
    /**
     * Time of the last handled finger-up; a new press less than 2000 ms after it is rejected as
     * too frequent.
     */
    private long touchDownTime;
    /**
     * True only while the current gesture began on the slider; drags move the slider only when
     * this is set.
     */
    private boolean sliderSelected;
    /**
     * True while a Listening drag sits in the upper cancel zone; on release it turns the send into
     * a cancel.
     */
    private boolean inCancelZone;

    /**
     * Which of the three bottom panels setDialogState shows.
     */
    public enum DialogState{
        chooseLanguage,
        voice,
        text
    }

    private LanguageEntity language;
    @NonNull
    private DialogState dialogState = DialogState.voice;
    private DialogBottomListener listener;
    /**
     * Latest translation stage pushed in through setDialogTransState; touch handling and
     * chooseLanguage branch on it. Volatile, so a write from any thread is visible to the
     * main-thread handlers.
     */
    private volatile DialogTransManager.DialogTranState dialogTranState = DialogTransManager.DialogTranState.Idle;

    /**
     * Runs on the main looper, so its countdown messages and the runnables the reset methods post
     * through it execute on the UI thread. Worked timing: onPushToTalkDown queues what=1 after
     * 7000 ms with countdownSeconds 4; ticks at 7 s, 8 s and 9 s report 3, 2 and 1, and the
     * message at 10 s drops the count to 0 and calls onPushToTalkUp, so a held press ends by
     * itself after about 10 seconds.
     */
    private Handler countdownHandler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                countdownSeconds = countdownSeconds - 1;
                if (countdownSeconds > 0) {
                    countdownHandler.sendEmptyMessageDelayed(1, 1000l);

                    if (listener != null) {
                        listener.onCountdownTick(countdownSeconds);
                    }
                } else {
                    //倒计时结束，通知关闭发送
                    onPushToTalkUp();
                }
            }
            // Returning false lets the Handler fall through to its own handleMessage, which does
            // nothing for a plain Handler.
            return false;
        }
    });

    /**
     * Cleared by setEnable(false): new presses are then refused and only the out_trans and hangup
     * clicks still work.
     */
    private boolean enabled = true;
    /**
     * True from an accepted press until the release is handled or a reset runnable runs; move and
     * up events are ignored while it is false.
     */
    private boolean touchActive;

    public DialogBottomControlView(Context context) {
        super(context);
    }

    /**
     * Only this constructor inflates the layout and calls initViews; it is the two-argument form
     * the layout inflater uses for views declared in XML.
     */
    public DialogBottomControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.dialog_tran_bottom_view, this);
        initViews();
    }

    public DialogBottomControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DialogBottomControlView(final Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Binds the child views, routes clicks to onClick, installs the push-to-talk touch logic and
     * the input length limit, and schedules the slideScope calculation for after layout.
     */
    private void initViews() {
        languageLayout = findViewById(R.id.language_layout);
        languageBgView = findViewById(R.id.language_bg);
        voiceLayout = findViewById(R.id.voice_layout);
        textLayout = findViewById(R.id.text_layout);

        inputText = findViewById(R.id.input_tv);
        sendTextView = findViewById(R.id.send_tv);
        languageTextView = findViewById(R.id.language);

        pushToTalkTextView = findViewById(R.id.push_to_talk_tv);
        pushToTalkLayout = findViewById(R.id.push_to_talk);
        slidingView = findViewById(R.id.sliding_view);
        changeToTextView = findViewById(R.id.change_to_text);
        outTransView = findViewById(R.id.out_trans);
        startButton = findViewById(R.id.start_btn);

        sendTextView.setOnClickListener(this);
        startButton.setOnClickListener(this);
        // Starts in the idle, narrow-button background; setTouchState and onPushToTalkDown swap in
        // the pressed one.
        pushToTalkLayout.setBackgroundResource(R.drawable.shape_radius_push_to_talk_nomal);
        if (languageBgView != null)
            languageBgView.setOnClickListener(this);
        findViewById(R.id.hangup_btn).setOnClickListener(this);
        findViewById(R.id.change_to_text).setOnClickListener(this);
        findViewById(R.id.out_trans).setOnClickListener(this);
        findViewById(R.id.change_to_voice).setOnClickListener(this);

        // A press is handled in one of two ways. When no translation is running, it starts a
        // recording and the release sends it, or cancels it after an upward drag. While a
        // translation is running, the press only lets the user drag the slider right to cancel it.
        pushToTalkLayout.setOnTouchListener(new OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (view.getId() == R.id.push_to_talk) {
                    // Release while Listening or Idle ends the recording through onPushToTalkUp;
                    // in any other stage the slider decides: dragged to at least 70 % of
                    // slideScope cancels, less snaps back. Example: slideScope 696 gives a
                    // threshold of 487.2, so moveX 500 cancels and moveX 400 springs back.
                    if(event.getAction()== MotionEvent.ACTION_UP){
                        if (touchActive) {//有效触摸状态下可点击
                            if(dialogTranState ==DialogTransManager.DialogTranState.Listening || dialogTranState == DialogTransManager.DialogTranState.Idle){
                                AppLogger.v("DialogBottomControlView", "isOnTouch = false 2 ");
                                onPushToTalkUp();
                            }else{
                                AppLogger.v("DialogBottomControlView",dialogTranState + "   moveX:"+moveX+"  mXScope:"+slideScope);
                                if(sliderSelected && moveX >=(slideScope*0.7)){
                                    resetPushToTalkForCancel(moveX);
                                }else{
                                    pushToTalkTextView.setText("正在给对方翻译 ...");
                                    animateSliderReset(moveX);
                                }
                            }
                            // Clearing the gesture flags makes a stray later up a no-op; storing
                            // the time arms the 2000 ms throttle checked on the next press.
                            touchActive = false;
                            sliderSelected = false;
                            touchDownTime = System.currentTimeMillis();
                        }else{
                            AppLogger.v("DialogBottomControlView", "up  事件，非onTouch状态");
                        }
                    }else if(event.getAction() == MotionEvent.ACTION_DOWN){
                        AppLogger.v("DialogBottomControlView", event.getX() + " - " + event.getY() + "");
                        // Returning false on the down event makes the view skip the rest of this
                        // gesture's events.
                        if(!enabled){
                            AppLogger.v("DialogBottomControlView", "");
                            return false;
                        }
                        touchActive = true;
                        // A translation is already under way (stage other than Idle, Error,
                        // Error_No_Distance and FIEWARE_ERROR), so the press can only grab the
                        // slider to cancel it.
                        if(dialogTranState!=DialogTransManager.DialogTranState.Idle && dialogTranState !=DialogTransManager.DialogTranState.Error && dialogTranState!= DialogTransManager.DialogTranState.Error_No_Distance && dialogTranState!= DialogTransManager.DialogTranState.FIEWARE_ERROR){
                            pushToTalkTextView.setText("滑动取消本次翻译");
                            // Event x,y are relative to pushToTalkLayout, while isTouchInView
                            // compares screen coordinates, so the layout's screen origin is added
                            // first.
                            int[] location = {0,0};
                            pushToTalkLayout.getLocationOnScreen(location);
                            int x = (int) (event.getX()+location[0]);//当前 获取 x  相对于屏幕左上角的距离
                            int y = (int) (event.getY()+location[1]);//当前 获取 y  相对于屏幕左上角的距离
                            if(isTouchInView(slidingView,x,y)){
                                AppLogger.v("DialogBottomControlView", " 用户选中 小滑块");
                                slidingView.setImageResource(R.mipmap.pull_icon_sel);
                                sliderSelected = true;
                                touchDownX = event.getX();//记录 当前触摸点 相对于 父容器的x坐标值
                            }else{
                                AppLogger.v("DialogBottomControlView", " 用户未选中 小滑块，展示侧划取消提示");
                            }
                        }else{
                            // Otherwise a new recording may start, but only with a validated
                            // internet connection.
                            if (NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated()) {
                                //未处于#空闲#状态，暂不处理点击请求
                                if(dialogTranState!=DialogTransManager.DialogTranState.Idle && dialogTranState !=DialogTransManager.DialogTranState.Error && dialogTranState!= DialogTransManager.DialogTranState.Error_No_Distance){
                                    AppLogger.v("DialogBottomControlView", "" + dialogTranState);
                                    String msg = "";
                                    switch (dialogTranState){
                                        case Listening:
                                            msg = "";
                                            break;
                                        case Recognizing :
                                            msg = "";
                                            break;
                                        case GetTTs:
                                            msg = "";
                                            break;
                                        case Sending:
                                            msg = "";
                                            break;
                                    }
                                    ToastUtil.showMessage(msg + "");
                                }else{
                                    // 两次操作间隔不可过短
                                    if (System.currentTimeMillis() - touchDownTime < 2000L) {
                                        // Presses too soon after the last release are refused;
                                        // e.g. a release at t=10000 and a press at t=11500 differ
                                        // by 1500 ms, below the 2000 ms limit.
                                        ToastUtil.showResMessage(R.string.operation_too_frequent);
                                        return false;
                                    }
                                    inCancelZone = false;
                                    // Starts the countdown and tells the listener to begin
                                    // recording.
                                    onPushToTalkDown();
                                }
                            } else {
                                // No network: drop the gesture so the following move and up events
                                // are ignored.
                                touchActive = false;
                                ToastUtil.showMessage(getResources().getString(R.string.network_error));
                            }
                        }
                        // Consuming the down event is what makes the framework deliver the later
                        // move and up events to this listener.
                        return true;
                    }else if(event.getAction() == MotionEvent.ACTION_MOVE){
                        AppLogger.v("DialogBottomControlView", "move:"+dialogTranState +""+ touchActive +"" +event.getX() + ""+touchDownX );
                        if (!touchActive) {//non-touch
                            return false;
                        }
                        if(dialogTranState == DialogTransManager.DialogTranState.Listening){
                            //在上部取消发送
                            float top = pushToTalkLayout.getY() - event.getY();
                            // pushToTalkLayout.getY() is the layout's top in its parent, and the
                            // event y is relative to the layout itself. The drag counts as cancel
                            // once their difference exceeds 200 px; e.g. getY 1500 with event y
                            // 1250 gives 250. The inCancelZone flag makes each enter or exit
                            // notify the listener once rather than on every move.
                            if (top > 200) {
                                if (!inCancelZone) {
                                    //touch on cancel zone
                                    inCancelZone = true;
                                    pushToTalkTextView.setText("");

                                    if (listener != null) {
                                        listener.onCancelEnter();
                                    }
                                }
                            } else {
                                if (inCancelZone) {
                                    //touch not on cancel zone
                                    inCancelZone = false;
                                    pushToTalkTextView.setText("松开发送翻译\n上滑取消");

                                    if (listener != null) {
                                        listener.onCancelExit();
                                    }
                                }
                            }
                        }else if(dialogTranState != DialogTransManager.DialogTranState.Idle && dialogTranState !=DialogTransManager.DialogTranState.Error && dialogTranState!= DialogTransManager.DialogTranState.Error_No_Distance && dialogTranState!= DialogTransManager.DialogTranState.FIEWARE_ERROR ){
                            if(sliderSelected){
                                // Offset from the grab point, clamped to 0..slideScope; e.g.
                                // touchDownX 40 and x 800 give 760, clipped to 696 when slideScope
                                // is 696.
                                moveX = event.getX() - touchDownX;
                                AppLogger.v("DialogBottomControlView", moveX+"");
                                if(moveX <= 0.0f){
                                    moveX = 0.0f;
                                    slidingView.setX(moveX);
                                }else if(moveX > slideScope){
                                    moveX = slideScope;
                                    slidingView.setX(moveX);
                                }else{
                                    slidingView.setX(moveX);
                                }
                            }
                        }
                    }
                }
                // Up and move events fall through to false; only an accepted down returns true.
                return false;
            }
        });

        inputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Filters the text, removes every space and caps the result at 100 characters,
                // rewriting the field only when something changed. If a space was present, the
                // cursor position becomes that first space's index, where the typed space stood.
                String inputString = StringUtils.filterEdittext2(editable.toString());
                int position = inputText.getSelectionEnd();

                if(inputString.contains(" ")){
                    position = inputString.indexOf(" ");
                }

                String cutString = inputString.replaceAll(" ", "");

                if (cutString.length() > 100) {
                    StringBuilder builder = new StringBuilder(cutString);
                    // The excess is trimmed from just before the cursor when there is room,
                    // otherwise from the start. Example: 105 characters with the cursor at 60
                    // removes indices 55 to 59 and leaves the cursor at 55. With the cursor at 3,
                    // the first 5 characters go and the cursor moves to 0.
                    if (position > cutString.length() - 100) {
                        builder.replace(position - (cutString.length() - 100), position, "");
                        position = position - (cutString.length() - 100);
                    } else if (cutString.length() - 100 < cutString.length()) {
                        builder.replace(0, cutString.length() - 100, "");
                        position = 0;
                    }
                    cutString = builder.toString();
                }

                // setText runs this watcher again; that pass rewrites nothing once the processed
                // text equals the field's content. The selection is clamped to the new length.
                if (!cutString.equals(editable.toString())) {
                    inputText.setText(cutString);
                    int index = position >= inputText.getText().length() ? inputText.getText().length() : position;
                    inputText.setSelection(index);
                }
            }
        });

        // Posted so getWidth() is read after layout; before that it would be 0.
        pushToTalkLayout.post(new Runnable() {
            @Override
            public void run() {
                // Slider travel is the view width minus two 16 dp margins and two 48 dp end areas.
                // If dip2px returned 48 and 144 for those, a 1080 px wide view would give 1080 -
                // 96 - 288 = 696.
                slideScope = (getWidth() - AndroidUtil.dip2px(getContext(), 16f) * 2 - AndroidUtil.dip2px(getContext(), 48f) * 2);
                AppLogger.v("DialogBottomControlView", slideScope+"");
            }
        });
    }

    /***
     *
     * @param view 触摸区域 获取其在屏幕上的左上角 x y 坐标，相对于左上角（0,0）
     * @param touchX 当前触摸点 相对于左上角（0,0）的 x 坐标
     * @param touchY 当前触摸点 相对于左上角（0,0）的 y 坐标
     */
    private boolean isTouchInView(View view,int touchX,int touchY) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        AppLogger.v("DialogBottomControlView", "" + touchX + " - " + touchY + "" +
                x + " - " + y + "" +
        (x + view.getWidth()) + " - " + (y + view.getHeight()));
        // Point and view bounds are both in screen coordinates, and the edges count as inside.
        return touchX >= x && touchX <= x + view.getWidth() && touchY >= y && touchY <= y + view.getHeight();
    }

    /**
     * true applies the pressed look (16 dp margins, slider shown at x 0, text and exit buttons
     * hidden) without starting a countdown or notifying anyone; false restores the idle look at
     * once through resetPushToTalkView(false).
     */
    public void setTouchState(boolean isOnTouch){
        AppLogger.v("DialogBottomControlView", "" + isOnTouch);
        if(isOnTouch){
            //touching
            pushToTalkLayout.setBackgroundResource(R.drawable.shape_radius_push_to_talk);
            // The cast expects pushToTalkLayout's parent to be a RelativeLayout.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pushToTalkLayout.getLayoutParams();
            params.leftMargin = AndroidUtil.dip2px(getContext(),16f);
            params.rightMargin = AndroidUtil.dip2px(getContext(),16f);
            pushToTalkLayout.setLayoutParams(params);
            slidingView.setImageResource(R.mipmap.pull_icon_nomal);
            slidingView.setVisibility(View.VISIBLE);
            changeToTextView.setVisibility(View.GONE);
            outTransView.setVisibility(View.GONE);
            slidingView.setX(0);
        }else{
            //not touch
            resetPushToTalkView(false);
        }
    }

    public void setDialogBottomListener(DialogBottomListener l) {
        this.listener = l;
    }

    /**
     * Callbacks through which the bar reports gestures and panel changes; the boolean from
     * onSendText decides whether the input is cleared.
     */
    public interface DialogBottomListener {
        void onPushToTalkStart();
        void onPushToTalkSend();
        void onPushToTalkCancel();
        void onPushToTalkFinished();
        void onCancelEnter();
        void onCancelExit();
        void onCountdownTick(int seconds);
        boolean onSendText(@NonNull String content);
        void onDialogStateChanged(@NonNull DialogState state);
        void onHangUp();
        void onChooseLanguage();
    }

    /**
     * Gates only new presses and the onClick buttons; a press already under way keeps running.
     */
    public void setEnable(boolean enable) {
        this.enabled = enable;
    }

    public EditText getTextInputView() {
        return this.inputText;
    }

    /**
     * The first countdown message is queued before the count is set; both run on the main thread,
     * so the handler never sees the old value. The margins shrink from 88 dp to 16 dp, widening
     * the button to make room for the slider.
     */
    private void onPushToTalkDown() {
        AppLogger.v("DialogBottomControlView", "onDown");
        pushToTalkTextView.setText("松开发送翻译\n上滑取消");
        inCancelZone = false;

        countdownHandler.sendEmptyMessageDelayed(1, 7000l);
        countdownSeconds = 4;

        if (listener != null) {
            listener.onPushToTalkStart();
        }
        pushToTalkLayout.setBackgroundResource(R.drawable.shape_radius_push_to_talk);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pushToTalkLayout.getLayoutParams();
        params.leftMargin = AndroidUtil.dip2px(getContext(),16f);
        params.rightMargin = AndroidUtil.dip2px(getContext(),16f);
        pushToTalkLayout.setLayoutParams(params);
        slidingView.setImageResource(R.mipmap.pull_icon_nomal);
        slidingView.setVisibility(View.VISIBLE);
        changeToTextView.setVisibility(View.GONE);
        outTransView.setVisibility(View.GONE);
        slidingView.setX(0);
    }

    /**
     * Reached both from a release and from the countdown's last tick. Removing pending message 1
     * stops the countdown so it cannot fire again later. The choice between send and cancel comes
     * from inCancelZone, which is set during Listening drags.
     */
    private void onPushToTalkUp() {
        AppLogger.v("DialogBottomControlView","");
        pushToTalkLayout.setBackgroundResource(R.drawable.shape_radius_push_to_talk2);
        countdownHandler.removeMessages(1);
        if (!inCancelZone) {
            if (listener != null) {
                listener.onPushToTalkSend();
            }
        } else {
            if (listener != null) {
                listener.onPushToTalkCancel();
            }
        }
    }

    /**
     * Animates the slider from its release point to the right end, taking one millisecond per
     * remaining pixel (from 500 to 696 takes 196 ms). On the frame that reaches slideScope it
     * calls onCancelFinished. The runnable uses the parameter moveX; the log line reads the field
     * of the same name.
     */
    private void resetPushToTalkForCancel(float moveX){
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.v("DialogBottomControlView", "resetPushToTalkForCancel");
                touchActive = false;
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(moveX, slideScope);
                int duration = (int)(slideScope - moveX);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                AppLogger.v("DialogBottomControlView", "触发取消操作 归位距离："+ (slideScope - DialogBottomControlView.this.moveX)+""+duration);
                valueAnimator.setDuration(duration);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float currentX = (float)valueAnimator.getAnimatedValue();
                        slidingView.setX(currentX);
                        if (currentX == slideScope) {
                            onCancelFinished();
                        }
                    }
                });
                valueAnimator.start();
            }
        });
    }

    /**
     * Restores the idle look: press hint for the current language, normal background, 88 dp
     * margins, slider hidden, text and exit buttons shown. With animation, the slider first runs
     * from 0 to slideScope in 300 ms and the restore happens on the frame that reaches slideScope;
     * without it the restore is immediate. Posting to the main-looper handler lets callers on any
     * thread use it.
     */
    public void resetPushToTalkView(boolean startAnimate){
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.v("DialogBottomControlView", "resetPushToTalk");
                touchActive = false;
                if(startAnimate){
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, slideScope);
                    valueAnimator.setDuration(300);
                    valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            float currentX = (float)valueAnimator.getAnimatedValue();
                            slidingView.setX(currentX);
                            if(currentX == slideScope){
                                pushToTalkTextView.setText(DialogTransStrings.getPressHint(language));
                                pushToTalkLayout.setBackgroundResource(R.drawable.shape_radius_push_to_talk_nomal);
                                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pushToTalkLayout.getLayoutParams();
                                params.leftMargin = AndroidUtil.dip2px(getContext(),88f);
                                params.rightMargin = AndroidUtil.dip2px(getContext(),88f);
                                pushToTalkLayout.setLayoutParams(params);
                                slidingView.setVisibility(View.GONE);
                                changeToTextView.setVisibility(View.VISIBLE);
                                outTransView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    valueAnimator.start();
                }else{
                    slidingView.setVisibility(View.GONE);
                    pushToTalkTextView.setText(DialogTransStrings.getPressHint(language));
                    pushToTalkLayout.setBackgroundResource(R.drawable.shape_radius_push_to_talk_nomal);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)pushToTalkLayout.getLayoutParams();
                    params.leftMargin = AndroidUtil.dip2px(getContext(),88f);
                    params.rightMargin = AndroidUtil.dip2px(getContext(),88f);
                    pushToTalkLayout.setLayoutParams(params);
                    changeToTextView.setVisibility(View.VISIBLE);
                    outTransView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Slides the knob back from moveX to 0 in 200 ms and restores the unselected icon on the last
     * frame; the recording state and the moveX field are left unchanged.
     */
    public void animateSliderReset(float moveX){
        countdownHandler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.v("DialogBottomControlView", "resetPushToTalk");
                touchActive = false;
                ValueAnimator valueAnimator = ValueAnimator.ofFloat(moveX,0);
                valueAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

                valueAnimator.setDuration(200);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float currentX = (float)valueAnimator.getAnimatedValue();
                        slidingView.setX(currentX);
                        if(currentX == 0){
                            slidingView.setImageResource(R.mipmap.pull_icon_nomal);
                        }
                    }
                });
                valueAnimator.start();
            }
        });
    }

    /**
     * Ends a slider cancel: resets the bar and reports onPushToTalkFinished, not
     * onPushToTalkCancel, which belongs to the upward-drag path.
     */
    private void onCancelFinished(){
        pushToTalkTextView.setText("松开发送翻译\n上滑取消");
        resetPushToTalkView(false);
        if (listener != null) {
            listener.onPushToTalkFinished();
        }
    }

    /**
     * Makes the field focusable, focuses it and asks the input method to show the keyboard; if no
     * InputMethodManager is returned, the keyboard step is skipped.
     */
    public void showInputMethod(@NonNull EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Clears focus and hides the keyboard tied to the field's window token.
     */
    public void hideInputMethod(@NonNull EditText editText) {
        editText.clearFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    @Override
    public void onClick(View v) {
        // When disabled, only out_trans and hangup are handled; every other click is dropped.
        if (enabled || v.getId() == R.id.out_trans || v.getId() == R.id.hangup_btn) {
            switch (v.getId()) {
                case R.id.language_bg:
                    if(listener !=null){
                        listener.onChooseLanguage();
                    }
                    break;
                case R.id.send_tv:
                    // The field is cleared and the pressed look shown only when the listener
                    // accepts the text by returning true.
                    if (listener != null && listener.onSendText(inputText.getText().toString())) {
                        inputText.setText("");
                        setTouchState(true);
                    }
                    break;
                case R.id.change_to_text:
                    showInputMethod(inputText);
                    setDialogState(DialogState.text);
                    break;
                case R.id.change_to_voice:
                    hideInputMethod(inputText);
                    setDialogState(DialogState.voice);
                    break;

                case R.id.start_btn:
                    // The assignment inside the argument stores the same state that setDialogState
                    // then stores again.
                    setDialogState(dialogState = DialogState.voice);
                    break;
                case R.id.out_trans:
                    hideInputMethod(inputText);
                    setDialogState(DialogState.chooseLanguage);
                    break;
                case R.id.hangup_btn:
                    if (listener != null) {
                        listener.onHangUp();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Shows exactly one of the voice, text or language panels; the start button appears only with
     * the language panel. It moves the keyboard to match and reports the resulting state to the
     * listener on every call, even when the state is unchanged.
     */
    public void setDialogState(@NonNull DialogState state) {
        if (state != null) {
            dialogState = state;
        }
        if (dialogState == DialogState.voice) {
            startButton.setVisibility(GONE);
            voiceLayout.setVisibility(VISIBLE);
            textLayout.setVisibility(GONE);
            languageLayout.setVisibility(GONE);
            hideInputMethod(inputText);
        } else if (dialogState == DialogState.text) {
            startButton.setVisibility(GONE);
            voiceLayout.setVisibility(GONE);
            textLayout.setVisibility(VISIBLE);
            languageLayout.setVisibility(GONE);
            showInputMethod(inputText);
        } else {
            startButton.setVisibility(VISIBLE);
            voiceLayout.setVisibility(GONE);
            textLayout.setVisibility(GONE);
            languageLayout.setVisibility(VISIBLE);
        }
        if (listener != null) {
            listener.onDialogStateChanged(dialogState);
        }
    }

    /**
     * Stores the stage that the touch listener and chooseLanguage read, then updates the UI.
     * Listening, Recognizing, GetTTs and Sending grey out and disable send. Idle and Error
     * re-enable it and reset the button with animation, and Error_No_Distance does the same
     * without animation. A stage with no case, such as FIEWARE_ERROR, is only stored.
     */
    public void setDialogTransState(DialogTransManager.DialogTranState dialogTransState) {
        this.dialogTranState = dialogTransState;
        AppLogger.v("DialogBottomControlView", "" + dialogTransState);
        switch (dialogTransState) {
            case Listening:
                sendTextView.setClickable(false);
                sendTextView.setTextColor(getResources().getColor(R.color.dialog_trans_sending));
                break;
            case Recognizing:
                sendTextView.setClickable(false);
                sendTextView.setTextColor(getResources().getColor(R.color.dialog_trans_sending));
                AppLogger.v("DialogBottomControlView", "");
                pushToTalkTextView.setText("正在给对方翻译 ...");
                break;
            case GetTTs:
                sendTextView.setClickable(false);
                sendTextView.setTextColor(getResources().getColor(R.color.dialog_trans_sending));
                AppLogger.v("DialogBottomControlView", "");
                pushToTalkTextView.setText("正在给对方翻译 ...");
                break;
            case Sending:
                sendTextView.setClickable(false);
                sendTextView.setTextColor(getResources().getColor(R.color.dialog_trans_sending));
                break;
            case Idle:
                sendTextView.setClickable(true);
                sendTextView.setTextColor(getResources().getColor(R.color.white));
                resetPushToTalkView(true);
                break;
            case Error:
                sendTextView.setClickable(true);
                sendTextView.setTextColor(getResources().getColor(R.color.white));
                resetPushToTalkView(true);
                break;
            case Error_No_Distance:
                sendTextView.setClickable(true);
                sendTextView.setTextColor(getResources().getColor(R.color.white));
                resetPushToTalkView (false);
                break;
        }
    }

    /**
     * A null language is ignored; otherwise the label and press hint follow it, and later resets
     * reuse it for the hint.
     */
    public void setLanguage(LanguageEntity language) {
        if (language != null) {
            this.language = language;
            languageTextView.setText(language.getName());
            pushToTalkTextView.setText(DialogTransStrings.getPressHint(this.language));
        }
    }

    /**
     * Returns false while a translation is running. Otherwise it shows the language panel and
     * clicks languageBgView, which reaches onChooseLanguage through onClick only if the bar is
     * enabled.
     */
    public boolean chooseLanguage() {
        if (dialogTranState != DialogTransManager.DialogTranState.Idle && dialogTranState!=DialogTransManager.DialogTranState.Error && dialogTranState!=DialogTransManager.DialogTranState.Error_No_Distance && dialogTranState!=DialogTransManager.DialogTranState.FIEWARE_ERROR) {
            return false;
        }
        setDialogState(DialogState.chooseLanguage);
        if (languageBgView != null) {
            languageBgView.performClick();
        }
        return true;
    }
}
