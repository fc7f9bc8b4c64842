package com.garritia.tts.util;

import android.text.TextUtils;

import androidx.annotation.Keep;

/**
 * @Classname TTSConstant
 */
@Keep
public class TTSConstant {

    /**
     * MSC配置数据类型
     */
    public static final int MSC_CONFIG_TYPE = 1;

    /**
     * 科大讯飞配置文件类型
     */
    public static final int XF_CONFIG_TYPE = 0;

    /**
     * 视觉配置数据类型
     */
    public static final int VI_CONFIG_TYPE = 3;


    //******************************
    //  云端TTS参数
    //******************************

    /**
     * 云端TTS 普通话音色
     */
    public static final String CLOUD_TTS_ROLE_CN_2 = "x4_lingxiaoshan_profnews";
    /**
     * 阿里云TTS 中文音色
     */
    public static final String CLOUD_TTS_ROLE_CN_ALI = "zhixiaobai";

    /**
     * 云端TTS 英语音色
     */
    public static final String CLOUD_TTS_ROLE_EN_2 = "x4_enus_lucy_education";
    /**
     * 阿里云TTS 英语音色
     */
    public static final String CLOUD_TTS_ROLE_EN_ALI = "beth";

    /**
     * 云端TTS 日语音色
     */
    public static final String CLOUD_TTS_ROLE_JP_2 = "x2_zhongcun";
    /**
     * 阿里云TTS 日语音色
     */
    public static final String CLOUD_TTS_ROLE_JP_ALI = "tomoka";

    /**
     * 云端TTS 韩语音色
     */
    public static final String CLOUD_TTS_ROLE_KRO_2 = "x2_miya";
    /**
     * 阿里云TTS 韩语音色
     */
    public static final String CLOUD_TTS_ROLE_KR_ALI = "Kyong";


    /**
     * 云端TTS 法语音色
     */
    public static final String CLOUD_TTS_ROLE_FR_2 = "x2_mariane";
    /**
     * 阿里云TTS 法语音色
     */
    public static final String CLOUD_TTS_ROLE_FR_ALI = "clara";

    /**
     * 云端TTS 西班牙语音色
     */
    public static final String CLOUD_TTS_ROLE_ES_2 = "x2_spes_aurora";
    /**
     * 阿里云TTS 西班牙语音色
     */
    public static final String CLOUD_TTS_ROLE_ES_ALI = "camila";

    /**
     * 云端TTS 俄语音色
     */
    public static final String CLOUD_TTS_ROLE_RU_2 = "x2_RuRu_Keshu";
    /**
     * 阿里云TTS 俄罗斯语音色
     */
    public static final String CLOUD_TTS_ROLE_RU_ALI = "masha";

    /**
     * 云端TTS 德语音色
     */
    public static final String CLOUD_TTS_ROLE_DE_2 = "x2_DeDe_Christiane";
    /**
     * 阿里云TTS 德语音色
     */
    public static final String CLOUD_TTS_ROLE_DE_ALI = "hanna";

    /**
     * 云端TTS 意大利语音色
     */
    public static final String CLOUD_TTS_ROLE_IT_2 = "x2_ItIt_Anna";
    /**
     * Italian voice for the _ALI set. "it" is on the hasALITts list, so this is one of the voices
     * that check admits.
     */
    public static final String CLOUD_TTS_ROLE_IT_ALI = "perla";

    /**
     * 云端TTS 希腊语音色
     */
    public static final String CLOUD_TTS_ROLE_EL_2 = "x2_ElGr_Dimitra";

    /**
     * 云端TTS 葡萄牙语音色
     */
    public static final String CLOUD_TTS_ROLE_PT_2 = "x2_PtPt_Pedro";

    /**
     * 云端TTS 阿拉伯语音色
     */
    public static final String CLOUD_TTS_ROLE_AR_2 = "x2_ArEn_Rania";

    /**
     * 云端TTS 波兰语音色
     */
    public static final String CLOUD_TTS_ROLE_PL_2 = "x2_PlPl_Malgorzata";


    /**
     * 云端TTS 捷克语音色
     */
    public static final String CLOUD_TTS_ROLE_CS_2 = "x2_CsCz_Petra";

    /**
     * 云端 TTS 泰语音色
     */
    public static final String CLOUD_TTS_ROLE_TH_2 = "x2_ThTh_Suparut";
    /**
     * 阿里云 TTS 泰语音色
     */
    public static final String CLOUD_TTS_ROLE_TH_ALI = "waan";

    /**
     * 云端 TTS 越南语音色
     */
    public static final String CLOUD_TTS_ROLE_VI_2 = "x2_ViVn_ThuHien";
    /**
     * 阿里云 TTS 越南语音色
     */
    public static final String CLOUD_TTS_ROLE_VI_ALI = "tien";


    /**
     * 云端 TTS 印地语音色
     */
    public static final String CLOUD_TTS_ROLE_HI_2 = "x2_HiIn_Mohita";

    /**
     * 云端 TTS 乌克兰语音色
     */
    public static final String CLOUD_TTS_ROLE_UK_2 = "x2_UkUa_Halyna";

    /**
     * 云端 TTS 保加利亚语
     */
    public static final String CLOUD_TTS_ROLE_BG_2 = "x2_BgBg_Zlati";

    /**
     * 云端TTS 印尼语
     */
    public static final String CLOUD_TTS_ROLE_ID_2 = "x2_IdId_Fira";
    /**
     * 阿里云TTS 印尼语
     */
    public static final String CLOUD_TTS_ROLE_ID_ALI = "indah";

    /**
     * 云端 TTS  波斯语
     */
    public static final String CLOUD_TTS_ROLE_FA_2 = "x2_FaIr_Saheli";

    /**
     * 云端 TTS 荷兰语
     */
    public static final String CLOUD_TTS_ROLE_NL_2 = "x2_NlNl_Robin";

    /**
     * 云端 TTS 瑞典语
     */
    public static final String CLOUD_TTS_ROLE_SV_2 = "x2_SvSe_Michaela";

    /**
     * 云端 TTS 罗马尼亚语
     */
    public static final String CLOUD_TTS_ROLE_RO_2 = "x2_RoRo_Miruna";

    /**
     * 云端 TTS 马来语
     */
    public static final String CLOUD_TTS_ROLE_MS_2 = "x2_MsMy_Hashim";
    /**
     * 阿里云 TTS 马来语
     */
    public static final String CLOUD_TTS_ROLE_MS_ALI = "farah";

    /**
     * 云端 TTS 菲律宾语
     */
    public static final String CLOUD_TTS_ROLE_PH_2 = "x2_TlPh_Grace";
    /**
     * 阿里云 TTS 菲律宾语
     */
    public static final String CLOUD_TTS_ROLE_PH_ALI = "tala";

    /**
     * 云端 TTS 哈萨克语
     */
    public static final String CLOUD_TTS_ROLE_KZ_2 = "x2_KzKz_Irina";

    /**
     * 云端 TTS 乌兹别克语
     */
    public static final String CLOUD_TTS_ROLE_UZ_2 = "x2_UzUz_Nigina";

    /**
     * 云端 TTS 土耳其语
     */
    public static final String CLOUD_TTS_ROLE_TR_2 = "x2_trtr_ersoy";

    /**
     * 云端 TTS 豪萨语
     */
    public static final String CLOUD_TTS_ROLE_HA_2 = "x2_HaNg_Zainab";

    /**
     * 云端 TTS 斯瓦希里语
     */
    public static final String CLOUD_TTS_ROLE_SW_2 = "x2_SwTz_Hamdan";

    /**
     * 云端 TTS 维吾尔语
     */
    public static final String CLOUD_TTS_ROLE_WWE_2 = "x2_ugsp_dilare";

    /**
     * 云端 TTS 粤语
     */
    public static final String CLOUD_TTS_ROLE_ZY_2 = "x2_BoCn_YangJin";

    /**
     * 云端 TTS 孟加拉国 语
     */
    public static final String CLOUD_TTS_ROLE_BN_2 = "x2_BnBd_Elmy";


    /**
     * 云端 TTS 乌尔都语
     */
    public static final String CLOUD_TTS_ROLE_UR_2 = "x2_UrPk_Noreen";

    /**
     * 云端TTS 泰米尔语
     */
    public static final String CLOUD_TTS_ROLE_TA_2 = "x2_TaIn_Udaya";


    /**
     * Tells whether a language code is in the _ALI voice set. Codes are the caller's own short
     * forms: "cn" for Chinese, "ja" Japanese, "ko" Korean, "fil" Filipino (whose constants are
     * named PH). Any code not listed returns false, including languages that have only an _2
     * voice, such as "el" or "ar".
     */
    public static boolean hasALITts(String lang) {
        // TextUtils.isEmpty covers both null and "", so null or empty input returns false before
        // any comparison.
        if(TextUtils.isEmpty(lang))
            return false;
        // Matching ignores case, so "EN" and "en" both pass. Nothing is trimmed, so " en" or
        // "en-US" return false. Adding a language here without a matching _ALI constant gives
        // callers a code with no voice to use.
        return "cn".equalsIgnoreCase(lang)||
                "en".equalsIgnoreCase(lang)||
                "ja".equalsIgnoreCase(lang)||
                "ko".equalsIgnoreCase(lang)||
                "fr".equalsIgnoreCase(lang)||
                "es".equalsIgnoreCase(lang)||
                "ru".equalsIgnoreCase(lang)||
                "de".equalsIgnoreCase(lang)||
                "it".equalsIgnoreCase(lang)||
                "th".equalsIgnoreCase(lang)||
                "vi".equalsIgnoreCase(lang)||
                "id".equalsIgnoreCase(lang)||
                "ms".equalsIgnoreCase(lang)||
                "fil".equalsIgnoreCase(lang);
    }
}
