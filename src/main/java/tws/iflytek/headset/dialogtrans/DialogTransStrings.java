/*
 * Supplies display text for dialog translation: four tip strings read from app resources, a
 * greeting pair chosen by the speak language, and a press-to-talk hint. Every member is static, so
 * callers use the class directly, and the tip fields are filled once when the class initializes.
 */
package tws.iflytek.headset.dialogtrans;

import tws.iflytek.headset.R;
import tws.iflytek.headset.veldebex.LanguageEntity;
import tws.iflytek.headset.utils.AndroidUtil;

public class DialogTransStrings {
    /**
     * Resolved once at class initialization through AndroidUtil.getString, so a later change of
     * app language leaves these four values as first read.
     */
    public static final String contentOfCall = AndroidUtil.getString(R.string.content_of_the_call);
    public static final String turnedOffAfter = AndroidUtil.getString(R.string.turned_off_after);
    public static final String endOfToday = AndroidUtil.getString(R.string.end_of_today);
    public static final String alwaysBeEnabled = AndroidUtil.getString(R.string.always_be_enabled);

    // Greeting for the other party; isOrig selects the Chinese text, otherwise the text in the speak language.
    // Unknown languages fall back to English.
    public static String getGreeting(LanguageEntity languageEntity, boolean isOrig) {
        // The English texts are the starting values, so any code other than ja, ko, fr, es or ru,
        // such as de, keeps this pair.
        String origText = "你好，我英语不太好，会由翻译代我与你沟通，请见谅。";
        String transText = "Hello, my English is not very good, and the translator will communicate with you on my behalf, please forgive me.";

        // languageEntity must be non-null here because it is dereferenced directly. A null speak
        // language makes every equalsIgnoreCase false and ends with the English pair. Matching
        // ignores case, so JA selects Japanese.
        boolean en = "en".equalsIgnoreCase(languageEntity.getSpeakLanguage());
        if (!en) {
            String hello = origText;
            String helloTrans = transText;
            if ("ja".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                hello = "你好，我日语不太好，会由翻译代我与你沟通，请见谅。";
                helloTrans = "こんにちは、私の日本語はあまり上手ではありません、そして翻訳者は私に代わってあなたと連絡を取ります、私を許してください。";
            } else if ("ko".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                hello = "你好，我韩语不太好，会由翻译代我与你沟通，请见谅。";
                helloTrans = "안녕하세요, 제 한국말 잘 못해요 저를 대신해서 소통하겠습니다 용서 해주세요.";
            } else if ("fr".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                hello = "你好，我法语不太好，会由翻译代我与你沟通，请见谅。";
                helloTrans = "Bonjour, mon français n'est pas très bon et le traducteur communiquera avec vous en mon nom, pardonnez-moi s'il vous plaît.";
            } else if ("es".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                hello = "你好，我西班牙语不太好，会由翻译代我与你沟通，请见谅。";
                helloTrans = "Hola, no hablo muy bien el español, me comunicaré contigo por medio de un intérprete, por favor perdóname.";
            } else if ("ru".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                hello = "你好，我俄语不太好，会由翻译代我与你沟通，请见谅。";
                helloTrans = "Здравствуйте, я не очень хорошо говорю по-русски, и переводчик будет общаться с вами от моего имени, пожалуйста, простите меня.";
            }
            // Copy the chosen pair back. When the speak language is en this block is skipped and
            // the English defaults stand.
            origText = hello;
            transText = helloTrans;
        }

        // Example: with speak language fr and isOrig false this returns the French sentence; with
        // isOrig true it returns the Chinese counterpart.
        return isOrig ? origText : transText;
    }

    // Press-to-talk hint naming the language the other party will hear; defaults to English.
    public static String getPressHint(LanguageEntity languageEntity) {
        // A null entity or a null speak language skips every branch and reaches the final hint,
        // which is the same text as the en branch.
        if (languageEntity != null) {
            if ("en".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                return "按住说中文\n对方将听到英语";
            } else if ("ja".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                return "按住说中文\n对方将听到日语";
            } else if ("ko".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                return "按住说中文\n对方将听到韩语";
            } else if ("fr".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                return "按住说中文\n对方将听到法语";
            } else if ("es".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                return "按住说中文\n对方将听到西班牙语";
            } else if ("ru".equalsIgnoreCase(languageEntity.getSpeakLanguage())) {
                return "按住说中文\n对方将听到俄语";
            }
        }
        return "按住说中文\n对方将听到英语";
    }

    public static String getTipByType(int type) {
        switch (type) {
            // Case 0 shares the default label, so any unlisted value, such as 7 or -1, returns
            // contentOfCall; only 1 to 3 pick other tips.
            case 0:
            default:
                return contentOfCall;
            case 1:
                return turnedOffAfter;
            case 2:
                return endOfToday;
            case 3:
                return alwaysBeEnabled;
        }
    }
}
