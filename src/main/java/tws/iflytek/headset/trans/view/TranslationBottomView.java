/*
 * Shows the bottom bar of the call-translation screen, which has a language-pair bar and a
 * text-input bar, only one of them visible at a time. The pair labels come from the session
 * language code held by TranslationCacheManager, with "en-cn" used when it is empty. Clicks route
 * through onClick to the language popup, a swap of the pair, or a text send that goes through
 * TtsConfigLoader before the listener gets the text. The owner supplies the listener, the activity
 * used for dimming, offline mode and an optional aspectCheck veto through the setters.
 */
package tws.iflytek.headset.trans.view;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import java.util.HashMap;
import java.util.function.Function;

import app.home2.ClickFilter;
import app.share2.ShareVibrateHelper;
import app.voice.TtsConfigLoader;
import analytics.OpCodeManager;
import log.AppLogger;
import network.NetworkManager;
import translation.TranslationCacheManager;

import tws.iflytek.databinding.ViewCallTranslationBottomBinding;
import tws.iflytek.headset.BaseActivity;
import tws.iflytek.headset.BaseApp;
import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;
import tws.iflytek.headset.utils.LanguageUtil;
import tws.iflytek.headset.utils.TextInputFilter;
import tws.iflytek.headset.utils.ToastUtil;
import tws.iflytek.ui.popwindow.PopWindowHelper;

public class TranslationBottomView extends FrameLayout implements View.OnClickListener {

    /**
     * Inflated and attached to this view in initView, so it is non-null once any constructor
     * returns.
     */
    public ViewCallTranslationBottomBinding binding;
    public BaseActivity baseActivity;
    /**
     * Holds the last popup created so that showLanguagePopup can dismiss it before building a new
     * one.
     */
    public PopupWindow popupWindow;
    /**
     * When true, the network check is skipped and the offline language popup is used instead of
     * the online one.
     */
    public boolean offlineMode;

    public TranslationBottomListener listener;

    public void setListener(TranslationBottomListener listener) {
        this.listener = listener;
    }

    /**
     * 底部栏的回调
     */
    public interface TranslationBottomListener {

        /**
         * 用户关注的语言发生了切换
         */
        void onLanguageSelected(LanguageEntity newLang);

        /**
         * 文字消息的回调
         *
         * @param text
         */
        boolean onTextAccepted(String text);

        /**
         * 退出输入模式
         */
        void onInputModeExit();
    }

    public TranslationBottomView(Context context) {
        super(context);
        initView(context);
    }

    public TranslationBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public TranslationBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public TranslationBottomView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    /**
     * Each constructor ends here: the layout is inflated first, because initListeners reads the
     * binding, and the loader used by the send button is created last.
     */
    public final void initView(Context context) {
        binding = ViewCallTranslationBottomBinding.inflate(LayoutInflater.from(context), this, true);
        initListeners();
        translator = new TtsConfigLoader();
    }


    public final void initListeners() {
        // Input passes TextInputFilter first and is then capped at 100 characters.
        binding.vellaLixBottomTextInput.setFilters(new InputFilter[]{new TextInputFilter(), new InputFilter.LengthFilter(100)});
        binding.vellaLixBottomTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String text = editable.toString();
                String s = text.trim();
                boolean empty = s.isEmpty();
                binding.sendTv.setEnabled(!empty);
            }
        });


        String targetLang = TranslationCacheManager.getSessionLanguage();
        if (TextUtils.isEmpty(targetLang)) {
            targetLang = "en-cn";
        }
        // Labels are taken from the display name of the exactly matched pair, split on "-", e.g. a
        // name "A-B" shows "A" on the left and "B" on the right; with no match, or no dash in the
        // name, the labels keep their layout values.
        if (!TextUtils.isEmpty(targetLang) && targetLang.contains("-")) {
            LanguageEntity languageEntity = LanguageUtil.findOnsitePairByCode(targetLang); //精确匹配
            if (languageEntity != null) {
                String name = languageEntity.getName();
                if (!TextUtils.isEmpty(name) && name.contains("-")) {
                    String leftStr = name.split("-")[0];
                    String rightStr = name.split("-")[1];
                    binding.tvOrigin.setText(leftStr);
                    binding.tvTranslation.setText(rightStr);
                }
            }

        }

        binding.changeToVoice.setOnClickListener(this);
        binding.clOrigin.setOnClickListener(this);
        binding.clTranslation.setOnClickListener(this);
        binding.ivChange.setOnClickListener(this);
        binding.sendTv.setOnClickListener(this);
        // Starts disabled because the field is empty until the watcher sees text.
        binding.sendTv.setEnabled(false);
    }

    /**
     * Dispatches the five clickable views by id; any other id is ignored.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.change_to_voice://退出文本输入
                AppLogger.logDebug(TAG, "onClick: v = [change_to_voice]");
                exitInputMode();
                break;

            case R.id.cl_origin://选择语言(左边)
            {
                AppLogger.logDebug(TAG, "onClick: v = [call_trans_bottom_layout_origin]");
                // The two language areas share ClickFilter, so a rapid second tap on either one is
                // dropped before any vibration or popup.
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug(TAG, "onClick: isFastClick");
                    return;
                }

                // The vibration runs on its own thread so the popup is not delayed by it.
                new Thread(() -> vibrateOnOriginClick()).start();
                showLanguagePopup(true);
            }
            break;
            case R.id.cl_translation://选择语言（右边）
            {
                AppLogger.logDebug(TAG, "onClick: v = [call_trans_bottom_layout_translation]");
                if (!ClickFilter.acceptClick()) {
                    AppLogger.logDebug(TAG, "onClick: isFastClick");
                    return;
                }

                new Thread(() -> vibrateOnTranslationClick()).start();
                showLanguagePopup(false);
            }
            break;

            case R.id.iv_change://切换两种语言
            {
                AppLogger.logDebug(TAG, "onClick: v = [call_trans_bottom_layout_change]");
                long current = System.currentTimeMillis();
                // Swaps are throttled to one per 2000 ms, e.g. a click at 1500 ms after the last
                // accepted one returns here; the time is recorded before switchLanguage runs, so a
                // swap refused for network or aspectCheck still starts a new 2-second window.
                if (current - lastSwitchTime < 2 * 1000) {
                    AppLogger.logDebug(TAG, "onClick switch language too fast");
                    return;
                }


                new Thread(() -> {
                    vibrateOnSwitch();
                }).start();
                lastSwitchTime = System.currentTimeMillis();
                switchLanguage();
            }
            break;


            case R.id.send_tv://发送文字消息
            {
                AppLogger.logDebug(TAG, "onClick: v = [send_tv]");
                // Nothing is sent without a listener, because the success callback hands the text
                // to it.
                if (null != listener) {
                    String text = binding.vellaLixBottomTextInput.getText().toString();
                    if (TextUtils.isEmpty(text.trim())) {
                        return;
                    }
                    AndroidUtil.hideInputMethod(binding.vellaLixBottomTextInput.getContext(), binding.vellaLixBottomTextInput);
                    // The untrimmed text read at click time is passed on; only a success callback
                    // forwards it to the listener, and the field is cleared only when the listener
                    // returns true.
                    translator.requestTtsConfig(text, 0, new TtsConfigLoader.TtsConfigCallback() {
                        @Override
                        public void onSuccess(String... output) {
                            boolean accept = listener.onTextAccepted(text);
                            if (accept) {
                                binding.vellaLixBottomTextInput.setText("");
                            }
                        }

                        @Override
                        public void onError(String errorCode) {
                            // One specific error code gets the unsupported-language message; every
                            // other code gets the generic retry message.
                            if ("000014".equals(errorCode)) {
                                ToastUtil.showMessage(AndroidUtil.getString(R.string.t_lang_not_support));
                            } else {
                                ToastUtil.showMessage(AndroidUtil.getString(R.string.t_plz_retry_later_with_question));
                            }
                        }

                        @Override
                        public void onUnsupported() {
                            ToastUtil.showMessage(AndroidUtil.getString(R.string.have_sensitive_words));
                        }
                    });
                    // Logged once the request has been issued, whichever callback fires
                    // afterwards.
                    OpCodeManager.getInstance().onEvent("A0334");
                }
            }
            break;


            default:
                break;
        }

    }

    private String TAG = "TranslationBottomView";
    /**
     * Optional veto set by the owner: it gets 1 for a swap, 2 for the left language and 3 for the
     * right, and a false result stops the action.
     */
    public Function<Integer, Boolean> aspectCheck;
    /**
     * Time in milliseconds of the last accepted swap click, used by the 2-second throttle in
     * onClick.
     */
    public long lastSwitchTime = 0;
    public TtsConfigLoader translator;

    public static void vibrateOnOriginClick() {
        ShareVibrateHelper
                .getInstance()
                .vibrateWithAmplitude(30, 50);
    }

    public static void vibrateOnTranslationClick() {
        ShareVibrateHelper
                .getInstance()
                .vibrateWithAmplitude(30, 50);
    }

    public static void vibrateOnSwitch() {
        ShareVibrateHelper.getInstance().vibrateWithAmplitude(50, 150);
    }

    /**
     * 显示语言选择弹窗
     *
     * @param select 是否是选择左边的语言code  true  表示选择左边语言
     */
    public void showLanguagePopup(boolean select) {
        AppLogger.logDebug(TAG, "点击-通话翻译-语言");
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated() && !offlineMode) {
            String message = getResources().getString(R.string.network_error);
            ToastUtil.showMessage(message);
            return;
        }
        if (null != aspectCheck) {
            //2 更换设备左边语言
            //3 更换设备右边语言
            if (!aspectCheck.apply(select ? 2 : 3)) {
                AppLogger.logDebug(TAG, "切面处理");
                return;
            }
        }
        if (null != popupWindow) {
            popupWindow.dismiss();
        }
        String fullCode = TranslationCacheManager.getSessionLanguage();
        if (TextUtils.isEmpty(fullCode)) {
            fullCode = "en-cn";
        }
        // The code is captured when the popup opens, so a selection notifies the listener only if
        // its code differs from the pair that was active at that moment; reselecting the same pair
        // just resets the labels.
        String currentLanguage = fullCode;
        PopWindowHelper.LanguageSelectListener selectListener = new PopWindowHelper.LanguageSelectListener() {


            @Override
            public void onLanguageSelected(LanguageEntity originalLanguage, LanguageEntity targetLanguage) {

                String fullCode = originalLanguage.getName();
                String originLanguageName = fullCode.split("-")[0];
                String transLanguageName = fullCode.split("-")[1];

                binding.tvOrigin.setText(originLanguageName);
                binding.tvTranslation.setText(transLanguageName);
                //改变语言
                if (listener != null && !currentLanguage.equals(originalLanguage.getCode())) {
                    listener.onLanguageSelected(originalLanguage);
                }
            }

            @Override
            public void onDismiss() {
                if (baseActivity != null) {
                    baseActivity.setBackgroundAlpha(1f);
                }
            }
        };

        if (offlineMode) {
            this.popupWindow = PopWindowHelper.createOfflineLanguagePopup(BaseApp.getAppContext(), selectListener, select);
        } else {
            this.popupWindow = PopWindowHelper.createLanguagePopup2(BaseApp.getAppContext(), selectListener, select);
        }

        popupWindow.showAtLocation(this.getRootView(), Gravity.BOTTOM, 0, 0);
        if (baseActivity != null) {
            baseActivity.setBackgroundAlpha(0.5f);
        }
    }


    /**
     * 模拟点击左边语言选择区域
     */
    public void clickSwitchButton() {
        // Goes through performClick, so the ClickFilter check, the vibration and the left-side
        // popup all apply just as for a real tap.
        if (binding != null) {
            binding.clOrigin.performClick();
        }
    }

    /**
     * Hides the language bar, shows the text bar and raises the soft keyboard on the input field.
     */
    public void enterInputMode() {
        AppLogger.logDebug(TAG, "点击-通话翻译-进入输入模式");
        OpCodeManager.getInstance().onEvent("A0333");
        binding.vellaLixLanguageLayout.setVisibility(View.GONE);
        binding.vellaLixBottomTextLayout.setVisibility(View.VISIBLE);
        AndroidUtil.showSoftInput(binding.vellaLixBottomTextInput.getContext(), binding.vellaLixBottomTextInput);

    }

    /**
     * Clearing the text also disables the send button through the watcher; the listener is told
     * after the keyboard is hidden.
     */
    public void exitInputMode() {
        binding.vellaLixLanguageLayout.setVisibility(View.VISIBLE);
        binding.vellaLixBottomTextLayout.setVisibility(View.GONE);
        binding.vellaLixBottomTextInput.setText("");
        AndroidUtil.hideInputMethod(binding.vellaLixBottomTextInput.getContext(), binding.vellaLixBottomTextInput);
        if (listener != null) {
            listener.onInputModeExit();
        }
    }

    /**
     * 切换对话语言
     */
    public void switchLanguage() {
        AppLogger.logDebug(TAG, "点击-通话翻译-语言");
        if (!NetworkManager.getInstance(BaseApp.getAppContext()).hasInternetAndValidated() && !offlineMode) {
            String message = getResources().getString(R.string.network_error);
            ToastUtil.showMessage(message);
            return;
        }
        if (null != aspectCheck) {
            //1 切换语言（左右）
            if (!aspectCheck.apply(1)) {
                AppLogger.logDebug(TAG, "切面处理");
                return;
            }
        }
        String targetLang = TranslationCacheManager.getSessionLanguage();
        if (TextUtils.isEmpty(targetLang)) {
            targetLang = "en-cn";
        }
        if (!TextUtils.isEmpty(targetLang) && targetLang.contains("-")) {
            String leftStr = targetLang.split("-")[1];
            String rightStr = targetLang.split("-")[0];
            String newLang = leftStr + "-" + rightStr;

            LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(leftStr, true));
            LanguageUtil.recordTransCommonUsed(LanguageEntity.convert(rightStr, true));


            //精确匹配
            LanguageEntity languageEntity = LanguageUtil.findOnsitePairByCode(newLang);

            // With no matching pair the method returns before the event at its end, leaving the
            // labels and session unchanged; the codes recorded above stay recorded.
            if (languageEntity == null) {
                return;
            }

            String name = languageEntity.getName();
            String leftLangName = name.split("-")[0];
            String rightLangName = name.split("-")[1];


            binding.tvOrigin.setText(leftLangName);
            binding.tvTranslation.setText(rightLangName);

            TranslationCacheManager.openSession(newLang);

            if (listener != null) {
                listener.onLanguageSelected(languageEntity);
            }
        }

        // Reached after a successful swap, and also when the session code has no dash and nothing
        // was swapped.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mode", "vellalix");
        OpCodeManager.getInstance().onEvent("A0353", params);
    }


    /**
     * Returns true when the text bar was visible and has just been closed through exitInputMode,
     * so a caller can tell that the event was handled.
     */
    public boolean hideInputIfShowing() {
        if (binding.vellaLixBottomTextLayout.getVisibility() == View.VISIBLE) {
            exitInputMode();
            return true;
        }
        return false;
    }

    public void setDeviceNames(String headsetName, String phoneName) {
        if (null != binding) {
            binding.tvHeadset.setText(headsetName);
            binding.tvPhone.setText(phoneName);
        }
    }

    public EditText getTextInputView() {
        return binding.vellaLixBottomTextInput;
    }

    public void setOfflineMode(boolean offlineMode) {
        this.offlineMode = offlineMode;
    }

    public void setAspectCheck(Function<Integer, Boolean> aspectCheck) {
        this.aspectCheck = aspectCheck;
    }

    public void setBaseActivity(BaseActivity mBaseActivity) {
        baseActivity = mBaseActivity;
    }

    /**
     * Only the labels change here; no session is opened and the listener is not notified, and a
     * null entity or a name without a dash leaves the labels as they are.
     */
    public void setLanguage(LanguageEntity entity) {
        if (entity != null) {
            String downloadCode = entity.getCode();

            if (!TextUtils.isEmpty(downloadCode) && downloadCode.contains("-")) {
                String fromCode = downloadCode.split("-")[0];
                String toCode = downloadCode.split("-")[1];
            }


            String name = entity.getName();
            if (!TextUtils.isEmpty(name) && name.contains("-")) {
                String fromLanguage = name.split("-")[0];
                String toLanguage = name.split("-")[1];

                binding.tvOrigin.setText(fromLanguage);
                binding.tvTranslation.setText(toLanguage);
            }
        }

    }
}
