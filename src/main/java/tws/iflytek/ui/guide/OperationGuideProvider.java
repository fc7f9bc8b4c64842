/*
 * Builds the fixed guide content for each translation mode and for the G1 device as GuideConfig
 * objects made of pages and bullets, all given as resource ids. getGuideData maps a type string to
 * one of the create methods, and each of those assembles four pages through the small factory
 * helpers buildGuide, page, pageWithTip, bullet, bullets and textBullets. The face-to-face guide
 * is the only one that varies at runtime. It asks shouldUseFaceToFaceAutoRecord, which combines
 * the headset from HeadsetManager, its firmware version and a settings switch, and then swaps one
 * image and one bullet text. The resulting pages are what GuidePageAdapter renders.
 */
package tws.iflytek.ui.guide;

import android.text.TextUtils;

import com.garritia.bluetooth.device.enums.DeviceType;
import com.garritia.bluetooth.utils.HexHelper;

import java.util.Arrays;
import java.util.List;

import log.AppLogger;
import settings.SettingsCache;
import tws.iflytek.base.HeadsetEntity;
import tws.iflytek.headset.R;
import tws.iflytek.headset.utils.HeadsetManager;

public final class OperationGuideProvider {
    private static final String TAG = "OperationGuideProvider";
    /**
     * Settings key for the earbud auto-record switch. It is read with a default of true, so an
     * unset switch counts as enabled.
     */
    private static final String F2F_AUTO_RECORD_SWITCH_KEY = "tws.iflytek.headset.IFLY_F2F_VPU_EARBUDS_AUTO_RECORD";
    /**
     * Minimum firmware for auto record on PRO3, followed by the PRO2 minimum. A version whose
     * comparison result is 0 or more is accepted.
     */
    private static final String F2F_AUTO_RECORD_FIRMWARE_PRO3 = "5.1.0.27";
    private static final String F2F_AUTO_RECORD_FIRMWARE_PRO2 = "5.0.6.0";

    /**
     * Returns null both for an empty type and for an unknown one, so callers must handle null.
     * Matching is exact and case-sensitive, because a switch on String uses equals. For example,
     * "call_translation" yields the call guide and logs pageCount=4.
     */
    public static GuideConfig getGuideData(String translationGuideType) {
        if (TextUtils.isEmpty(translationGuideType)) {
            AppLogger.logError(TAG, "getGuideData: 指南类型为空");
            return null;
        }
        GuideConfig guideData;
        switch (translationGuideType) {
            case "mode_selection":
                guideData = createModeSelectionGuide();
                break;
            case "one_way_translation":
                guideData = createOneWayGuide();
                break;
            case "face_to_face_translation":
                guideData = createFaceToFaceGuide();
                break;
            case "call_translation":
                guideData = createCallTranslationGuide();
                break;
            case "g1_translation_stick":
                guideData = createG1Guide();
                break;
            default:
                AppLogger.logError(TAG, "getGuideData: 不支持的指南类型=" + translationGuideType);
                return null;
        }
        AppLogger.logDebug(TAG, "getGuideData: type=" + translationGuideType + ", pageCount=" + guideData.getPages().size());
        return guideData;
    }

    /**
     * The first page has no description (0). Its bullets are the only ones in this class with
     * their own icons, which the adapter draws at 20 dp instead of the default mark.
     */
    public static GuideConfig createModeSelectionGuide() {
        return buildGuide(
                R.string.guide_translate_choose_title,
                R.string.i_know,
                page(
                        R.mipmap.guide_translate_mode_select_1,
                        R.string.guide_mode_selection_scene_title,
                        0,
                        bullets(
                                bullet(R.string.guide_mode_selection_scene_bullet_one_way, R.mipmap.ic_guide_site),
                                bullet(R.string.guide_mode_selection_scene_bullet_face, R.mipmap.ic_guide_face),
                                bullet(R.string.guide_mode_selection_scene_bullet_call, R.mipmap.ic_guide_call)
                        )
                ),
                page(
                        R.mipmap.guide_translate_mode_select_2,
                        R.string.on_site_with_phone,
                        R.string.guide_mode_selection_one_way_desc,
                        textBullets(R.string.guide_mode_selection_one_way_bullet_listen,
                                R.string.guide_mode_selection_one_way_bullet_no_output)
                ),
                page(
                        R.mipmap.guide_translate_mode_select_3,
                        R.string.face_to_face_trans,
                        R.string.guide_mode_selection_face_desc,
                        textBullets(R.string.guide_mode_selection_face_bullet_other,
                                R.string.guide_mode_selection_face_bullet_self)
                ),
                page(
                        R.mipmap.guide_translate_mode_select_4,
                        R.string.call_ranslation,
                        R.string.guide_mode_selection_call_desc,
                        textBullets(R.string.guide_mode_selection_call_bullet_both,
                                R.string.guide_mode_selection_call_bullet_ear)
                )
        );
    }

    /**
     * The first page goes through pageWithTip, so unlike the other three it carries a tip and
     * passes true as the last GuidePage argument.
     */
    public static GuideConfig createOneWayGuide() {
        return buildGuide(
                R.string.guide_translate_one_way_entry_title,
                R.string.common_done,
                pageWithTip(
                        R.mipmap.guide_translate_one_way_1,
                        R.string.guide_prepare_title,
                        R.string.guide_one_way_prepare_desc,
                        textBullets(R.string.guide_one_way_prepare_bullet_entry,
                                R.string.guide_prepare_bullet_permission),
                        R.string.guide_one_way_prepare_tip
                ),
                page(
                        R.mipmap.guide_translate_one_way_2,
                        R.string.language_set,
                        R.string.guide_one_way_language_desc,
                        textBullets(R.string.guide_one_way_language_bullet_phone,
                                R.string.guide_one_way_language_bullet_earphone)
                ),
                page(
                        R.mipmap.guide_translate_one_way_3,
                        R.string.guide_one_way_receive_title,
                        R.string.guide_one_way_receive_desc,
                        textBullets(R.string.guide_one_way_receive_bullet_start,
                                R.string.guide_one_way_receive_bullet_result)
                ),
                page(
                        R.mipmap.guide_translate_one_way_4,
                        R.string.guide_pause_title,
                        R.string.guide_pause_desc,
                        textBullets(R.string.guide_pause_bullet_stop,
                                R.string.guide_pause_bullet_resume)
                )
        );
    }

    public static GuideConfig createFaceToFaceGuide() {
        // Evaluated once per build, so the choice between auto and manual content is fixed for the
        // returned GuideConfig and reflects the headset state at that moment.
        boolean showAutoRecordGuide = shouldUseFaceToFaceAutoRecord();
        int secondStateImage = showAutoRecordGuide
                ? R.mipmap.guide_translate_face_to_face_3_auto
                : R.mipmap.guide_translate_face_to_face_3;
        int selfBullet = showAutoRecordGuide
                ? R.string.guide_face_talk_bullet_self_auto
                : R.string.guide_face_talk_bullet_self_manual;
        AppLogger.logDebug(TAG, "createFaceToFaceGuide: autoRecord=" + showAutoRecordGuide);
        return buildGuide(
                R.string.guide_translate_face_entry_title,
                R.string.common_done,
                pageWithTip(
                        R.mipmap.guide_translate_face_to_face_1,
                        R.string.guide_prepare_title,
                        R.string.guide_face_prepare_desc,
                        textBullets(R.string.guide_face_prepare_bullet_entry,
                                R.string.guide_prepare_bullet_permission),
                        0
                ),
                page(
                        R.mipmap.guide_translate_face_to_face_2,
                        R.string.language_set,
                        R.string.guide_face_language_desc,
                        textBullets(R.string.guide_face_language_bullet_earphone,
                                R.string.guide_face_language_bullet_phone)
                ),
                page(
                        secondStateImage,
                        R.string.guide_face_talk_title,
                        R.string.guide_face_talk_desc,
                        textBullets(R.string.guide_face_talk_bullet_other, selfBullet)
                ),
                page(
                        R.mipmap.guide_translate_face_to_face_4,
                        R.string.guide_face_display_title,
                        R.string.guide_face_display_desc,
                        textBullets(R.string.guide_face_display_bullet_switch,
                                R.string.guide_face_display_bullet_result)
                )
        );
    }

    /**
     * The prepare page here goes through page rather than pageWithTip, so every page in this guide
     * passes false as the last GuidePage argument.
     */
    public static GuideConfig createCallTranslationGuide() {
        return buildGuide(
                R.string.guide_translate_call_entry_title,
                R.string.common_done,
                page(
                        R.mipmap.guide_translate_call_1,
                        R.string.guide_prepare_title,
                        R.string.guide_call_prepare_desc,
                        textBullets(R.string.guide_call_prepare_bullet_call,
                                R.string.guide_call_prepare_bullet_entry)
                ),
                page(
                        R.mipmap.guide_translate_call_2,
                        R.string.language_set,
                        R.string.guide_translate_call_language_desc,
                        textBullets(R.string.guide_call_language_bullet_self,
                                R.string.guide_call_language_bullet_other)
                ),
                page(
                        R.mipmap.guide_translate_call_3,
                        R.string.guide_call_listen_title,
                        R.string.guide_call_listen_desc,
                        textBullets(R.string.guide_call_listen_bullet_other)
                ),
                page(
                        R.mipmap.guide_translate_call_4,
                        R.string.guide_call_original_title,
                        R.string.guide_call_original_desc,
                        textBullets(R.string.guide_call_original_bullet_more,
                                R.string.guide_call_original_bullet_close)
                )
        );
    }

    /**
     * Images come from drawable rather than mipmap, and the second and third pages have one text
     * bullet each.
     */
    public static GuideConfig createG1Guide() {
        return buildGuide(
                R.string.device_g1_tutorial_title,
                R.string.common_done,
                page(
                        R.drawable.g1_guide_1,
                        R.string.device_g1_tutorial_pair_title,
                        R.string.device_g1_tutorial_pair_desc,
                        textBullets(R.string.g1_tutorial_pair_bullet_earbuds,
                                R.string.g1_tutorial_pair_bullet_stick)
                ),
                page(
                        R.drawable.g1_guide_2,
                        R.string.device_g1_tutorial_button_title,
                        R.string.device_g1_tutorial_button_desc,
                        textBullets(R.string.device_g1_tutorial_playback_note)
                ),
                page(
                        R.drawable.g1_guide_3,
                        R.string.device_g1_tutorial_quick_entry_title,
                        R.string.device_g1_tutorial_quick_entry_desc,
                        textBullets(R.string.device_g1_tutorial_background_warning)
                ),
                page(
                        R.drawable.g1_guide_4,
                        R.string.device_g1_tutorial_volume_title,
                        R.string.device_g1_tutorial_volume_desc,
                        textBullets(R.string.g1_tutorial_volume_up,
                                R.string.g1_tutorial_volume_down)
                )
        );
    }

    /**
     * Arrays.asList wraps the varargs array in a fixed-size list, and that list is what reaches
     * the GuideConfig constructor.
     */
    public static GuideConfig buildGuide(
            int titleResId,
            int closeTextResId,
            GuideConfig.GuidePage... pages) {
        return new GuideConfig(
                titleResId,
                closeTextResId,
                Arrays.asList(pages)
        );
    }

    public static GuideConfig.GuidePage page(
            int imageResId,
            int titleResId,
            int descriptionResId,
            List<GuideConfig.GuideBullet> bullets) {
        // Pages built here pass tip id 0 and false as the last argument, so the adapter hides
        // their tip container.
        return new GuideConfig.GuidePage(
                imageResId,
                titleResId,
                descriptionResId,
                bullets,
                0,
                false
        );
    }

    /**
     * Differs from page only in taking a tip id and passing true instead of false as the last
     * GuidePage argument. GuidePageAdapter shows the permission card when isShowPermissionCard is
     * true.
     */
    public static GuideConfig.GuidePage pageWithTip(
            int imageResId,
            int titleResId,
            int descriptionResId,
            List<GuideConfig.GuideBullet> bullets,
            int tipResId) {
        return new GuideConfig.GuidePage(
                imageResId,
                titleResId,
                descriptionResId,
                bullets,
                tipResId,
                true
        );
    }

    /**
     * An icon id of 0 means the bullet has no icon of its own, and GuidePageAdapter then uses its
     * default bullet drawable.
     */
    public static GuideConfig.GuideBullet bullet(
            int textResId, int iconResId) {
        return new GuideConfig.GuideBullet(textResId, iconResId);
    }

    public static List<GuideConfig.GuideBullet> bullets(
            GuideConfig.GuideBullet... bullets) {
        // The returned list is fixed-size and backed by the varargs array.
        return Arrays.asList(bullets);
    }

    public static List<GuideConfig.GuideBullet> textBullets(
            int... textResIds) {
        // Builds one bullet per id, in argument order, each with icon 0. For example,
        // textBullets(a, b) gives [bullet(a, 0), bullet(b, 0)]. Calling it with no ids gives an
        // empty list, which the adapter hides.
        GuideConfig.GuideBullet[] bullets =
                new GuideConfig.GuideBullet[textResIds.length];
        for (int i = 0; i < textResIds.length; i++) {
            bullets[i] = bullet(textResIds[i], 0);
        }
        return Arrays.asList(bullets);
    }

    // Uses the connected headset, or the last saved one when none is connected.
    public static boolean shouldUseFaceToFaceAutoRecord() {
        HeadsetManager headsetManager = HeadsetManager.getInstance();
        HeadsetEntity headset = headsetManager.getHeadset();
        // Tracks whether the headset is the live one, because the device type is found in two
        // ways: by MAC through HeadsetManager for a connected headset, or from the stored entity
        // for a saved one.
        boolean useCurrentHeadset = headset != null;
        if (headset == null) {
            headset = headsetManager.loadSavedHeadset();
        }
        // With no headset at all, the guide falls back to the manual content.
        if (headset == null) {
            AppLogger.logError(TAG, "shouldUseFaceToFaceAutoRecord: 无当前或历史耳机");
            return false;
        }

        DeviceType deviceType = useCurrentHeadset
                ? headsetManager.getDeviceTypeByMac(headset.getMac())
                : headset.getType();
        // Only PRO2 and PRO3 go on to the version check. Any other type, including null, returns
        // false without reading the version.
        if (deviceType != DeviceType.PRO2 && deviceType != DeviceType.PRO3) {
            return false;
        }

        String version = headsetManager.pickVersion(headset);
        // TextUtils.isEmpty covers both null and "", and either one returns false.
        if (TextUtils.isEmpty(version)) {
            AppLogger.logError(TAG, "shouldUseFaceToFaceAutoRecord: 固件版本为空, type=" + deviceType);
            return false;
        }

        String requiredVersion = deviceType == DeviceType.PRO3
                ? F2F_AUTO_RECORD_FIRMWARE_PRO3
                : F2F_AUTO_RECORD_FIRMWARE_PRO2;
        boolean firmwareSupported = HexHelper.compareVersion(version, requiredVersion) >= 0;
        // The switch is read even when the firmware is unsupported. Both values are logged before
        // being combined, and auto record needs both to be true.
        boolean switchEnabled = SettingsCache.getInstance()
                .getBoolean(F2F_AUTO_RECORD_SWITCH_KEY, true);
        AppLogger.logDebug(TAG, "shouldUseFaceToFaceAutoRecord: type=" + deviceType
                + ", supported=" + firmwareSupported
                + ", enabled=" + switchEnabled);
        return firmwareSupported && switchEnabled;
    }
}
