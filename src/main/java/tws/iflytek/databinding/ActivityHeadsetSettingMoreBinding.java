/*
 * Binds the views of the activity_headset_setting_more layout to typed final fields, so callers
 * can reach them without their own id lookups. Callers either use one of the inflate methods,
 * which inflate the layout and pass the result to bind, or call bind directly on a tree already
 * inflated from that layout. bind looks up each required child by resource id in a fixed order.
 * Only when every lookup finds a view does it call the constructor, which stores the views;
 * getRoot then returns the outer LinearLayout. If any lookup returns null, bind throws a
 * NullPointerException naming the first missing id.
 */
package tws.iflytek.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tws.iflytek.headset.R;
import tws.iflytek.headset.ui.XCheckBox;
import tws.iflytek.headset.ui.systembar.StatusBarHeightView;
import tws.iflytek.ui.mine.view.HeadsetPowerView;

/**
 * Implements ViewBinding so generic code can take any binding and call getRoot. Instances never
 * change after construction, since every field is final and set once in the constructor.
 */
public final class ActivityHeadsetSettingMoreBinding implements ViewBinding {
    /**
     * Most fields hold the child found by the id with the same words in snake case and an h_
     * prefix, e.g. aboutLayout from R.id.h_about_layout and detectionLayout2 from
     * R.id.h_detection_layout_2. powerView, statusBar and tvEarbudsAiTip follow other ids, noted
     * where they are declared.
     */
    public final LinearLayout aboutLayout;

    public final LinearLayout advancedSettingsLayout;

    public final LinearLayout blueConnectLayout;

    public final LinearLayout controlsLayout;

    /**
     * XCheckBox, from tws.iflytek.headset.ui, types detectionCheck, earbudsAiCheck,
     * earbudsVolumePlusCheck and gameModeCheck. The layout must declare that class, or a subclass,
     * at each of their ids.
     */
    public final XCheckBox detectionCheck;

    public final LinearLayout detectionLayout;

    public final LinearLayout detectionLayout2;

    public final XCheckBox earbudsAiCheck;

    public final LinearLayout earbudsAiLayout;

    public final ImageView earbudsAiNewImg;

    public final LinearLayout earbudsVolumeLayout;

    public final XCheckBox earbudsVolumePlusCheck;

    public final LinearLayout earbudsVolumePlusLayout;

    /**
     * Held next to earbudsVolumeValue, a TextView. This class only stores both and sets no
     * listener, so nothing here links the seek bar's progress to that text.
     */
    public final SeekBar earbudsVolumeSeekbar;

    public final TextView earbudsVolumeValue;

    public final LinearLayout eqLayout;

    public final TextView eqValue;

    public final LinearLayout findHeadsetLayout;

    public final LinearLayout firmwareUpdateLayout;

    /**
     * Declared as a LinearLayout because bind looks up h_firmware_update_new as one. Changing that
     * view's class in the layout means changing this field, the constructor parameter and the
     * local in bind together.
     */
    public final LinearLayout firmwareUpdateNew;

    public final TextView firmwareUpdateVersion;

    public final LinearLayout fitTestLayout;

    public final TextView flashRecord;

    public final LinearLayout flashRecordLayout;

    public final XCheckBox gameModeCheck;

    public final LinearLayout gameModeLayout;

    public final TextView jzMode;

    public final LinearLayout jzMoreLayout;

    public final TextView name;

    public final LinearLayout nameLayout;

    public final ImageView nameRight;

    public final ImageView noiseCloseIcon;

    public final LinearLayout noiseCloseLayout;

    public final TextView noiseCloseTv;

    public final ImageView noiseJzIcon;

    public final LinearLayout noiseJzLayout;

    public final TextView noiseJzTv;

    public final LinearLayout noiseLayout;

    public final ImageView noiseTtIcon;

    public final LinearLayout noiseTtLayout;

    public final TextView noiseTtTv;

    public final LinearLayout openCaseShowPowerLayout;

    public final TextView openPowerValue;

    public final LinearLayout otherLayout;

    public final LinearLayout productInfoLayout;

    public final TextView productInfoValue;

    public final LinearLayout soundSettingsLayout;

    public final LinearLayout soundStyleLayout;

    public final TextView soundStyleValue;

    public final LinearLayout spatialAudioLayout;

    public final TextView spatialAudioValue;

    public final LinearLayout userManualLayout;

    public final LinearLayout voiceCtrlLayout;

    public final LinearLayout voiceCtrlLayoutInner;

    public final TextView voiceCtrlStatus;

    /**
     * Bound from R.id.headset_power_view, which lacks the h_ prefix most neighbouring ids use. The
     * constructor takes it under the name headsetPowerView.
     */
    public final HeadsetPowerView powerView;

    /**
     * Bound from com.vl.sbc.R.id.title, an id from another package's resource class rather than
     * tws.iflytek.headset.R, so the layout must give the StatusBarHeightView that library id. The
     * constructor receives it under the parameter name title.
     */
    public final StatusBarHeightView statusBar;

    /**
     * Its id is R.id.tv_earbuds_ai_tip, with a tv_ prefix instead of h_. The parameter has the
     * same name as the field, so the constructor assigns it through this.
     */
    public final TextView tvEarbudsAiTip;

    /**
     * The outer view of the layout, never looked up by id. bind casts the view it was given, so
     * that view itself must be a LinearLayout.
     */
    public final LinearLayout root;

    /**
     * Only stores references and checks nothing, so non-null fields depend on the caller; in this
     * class that caller is bind, after all its null checks. Many adjacent parameters share a type,
     * such as runs of LinearLayout and TextView. Arguments swapped in bind would still compile and
     * bind the wrong views, so the argument list there must keep this exact order.
     */
    public ActivityHeadsetSettingMoreBinding(LinearLayout rootView, LinearLayout hAboutLayout,
            LinearLayout hAdvancedSettingsLayout, LinearLayout hBlueConnectLayout,
            LinearLayout hControlsLayout, XCheckBox hDetectionCheck,
            LinearLayout hDetectionLayout, LinearLayout hDetectionLayout2,
            XCheckBox hEarbudsAiCheck, LinearLayout hEarbudsAiLayout,
            ImageView hEarbudsAiNewImg, LinearLayout hEarbudsVolumeLayout,
            XCheckBox hEarbudsVolumePlusCheck, LinearLayout hEarbudsVolumePlusLayout,
            SeekBar hEarbudsVolumeSeekbar, TextView hEarbudsVolumeValue,
            LinearLayout hEqLayout, TextView hEqValue, LinearLayout hFindHeadsetLayout,
            LinearLayout hFirmwareUpdateLayout, LinearLayout hFirmwareUpdateNew,
            TextView hFirmwareUpdateVersion, LinearLayout hFitTestLayout,
            TextView hFlashRecord, LinearLayout hFlashRecordLayout,
            XCheckBox hGameModeCheck, LinearLayout hGameModeLayout, TextView hJzMode,
            LinearLayout hJzMoreLayout, TextView hName, LinearLayout hNameLayout,
            ImageView hNameRight, ImageView hNoiseCloseIcon,
            LinearLayout hNoiseCloseLayout, TextView hNoiseCloseTv,
            ImageView hNoiseJzIcon, LinearLayout hNoiseJzLayout, TextView hNoiseJzTv,
            LinearLayout hNoiseLayout, ImageView hNoiseTtIcon,
            LinearLayout hNoiseTtLayout, TextView hNoiseTtTv,
            LinearLayout hOpenCaseShowPowerLayout, TextView hOpenPowerValue,
            LinearLayout hOtherLayout, LinearLayout hProductInfoLayout,
            TextView hProductInfoValue, LinearLayout hSoundSettingsLayout,
            LinearLayout hSoundStyleLayout, TextView hSoundStyleValue,
            LinearLayout hSpatialAudioLayout, TextView hSpatialAudioValue,
            LinearLayout hUserManualLayout, LinearLayout hVoiceCtrlLayout,
            LinearLayout hVoiceCtrlLayoutInner, TextView hVoiceCtrlStatus,
            HeadsetPowerView headsetPowerView, StatusBarHeightView title,
            TextView tvEarbudsAiTip) {
        this.root = rootView;
        this.aboutLayout = hAboutLayout;
        this.advancedSettingsLayout = hAdvancedSettingsLayout;
        this.blueConnectLayout = hBlueConnectLayout;
        this.controlsLayout = hControlsLayout;
        this.detectionCheck = hDetectionCheck;
        this.detectionLayout = hDetectionLayout;
        this.detectionLayout2 = hDetectionLayout2;
        this.earbudsAiCheck = hEarbudsAiCheck;
        this.earbudsAiLayout = hEarbudsAiLayout;
        this.earbudsAiNewImg = hEarbudsAiNewImg;
        this.earbudsVolumeLayout = hEarbudsVolumeLayout;
        this.earbudsVolumePlusCheck = hEarbudsVolumePlusCheck;
        this.earbudsVolumePlusLayout = hEarbudsVolumePlusLayout;
        this.earbudsVolumeSeekbar = hEarbudsVolumeSeekbar;
        this.earbudsVolumeValue = hEarbudsVolumeValue;
        this.eqLayout = hEqLayout;
        this.eqValue = hEqValue;
        this.findHeadsetLayout = hFindHeadsetLayout;
        this.firmwareUpdateLayout = hFirmwareUpdateLayout;
        this.firmwareUpdateNew = hFirmwareUpdateNew;
        this.firmwareUpdateVersion = hFirmwareUpdateVersion;
        this.fitTestLayout = hFitTestLayout;
        this.flashRecord = hFlashRecord;
        this.flashRecordLayout = hFlashRecordLayout;
        this.gameModeCheck = hGameModeCheck;
        this.gameModeLayout = hGameModeLayout;
        this.jzMode = hJzMode;
        this.jzMoreLayout = hJzMoreLayout;
        this.name = hName;
        this.nameLayout = hNameLayout;
        this.nameRight = hNameRight;
        this.noiseCloseIcon = hNoiseCloseIcon;
        this.noiseCloseLayout = hNoiseCloseLayout;
        this.noiseCloseTv = hNoiseCloseTv;
        this.noiseJzIcon = hNoiseJzIcon;
        this.noiseJzLayout = hNoiseJzLayout;
        this.noiseJzTv = hNoiseJzTv;
        this.noiseLayout = hNoiseLayout;
        this.noiseTtIcon = hNoiseTtIcon;
        this.noiseTtLayout = hNoiseTtLayout;
        this.noiseTtTv = hNoiseTtTv;
        this.openCaseShowPowerLayout = hOpenCaseShowPowerLayout;
        this.openPowerValue = hOpenPowerValue;
        this.otherLayout = hOtherLayout;
        this.productInfoLayout = hProductInfoLayout;
        this.productInfoValue = hProductInfoValue;
        this.soundSettingsLayout = hSoundSettingsLayout;
        this.soundStyleLayout = hSoundStyleLayout;
        this.soundStyleValue = hSoundStyleValue;
        this.spatialAudioLayout = hSpatialAudioLayout;
        this.spatialAudioValue = hSpatialAudioValue;
        this.userManualLayout = hUserManualLayout;
        this.voiceCtrlLayout = hVoiceCtrlLayout;
        this.voiceCtrlLayoutInner = hVoiceCtrlLayoutInner;
        this.voiceCtrlStatus = hVoiceCtrlStatus;
        // The parameters headsetPowerView and title have different names from the fields powerView
        // and statusBar they fill. When editing, match them by position, not by name.
        this.powerView = headsetPowerView;
        this.statusBar = title;
        this.tvEarbudsAiTip = tvEarbudsAiTip;
    }

    /**
     * Returns the same object bind received, narrowed from View to LinearLayout by the covariant
     * return type, so callers need no cast.
     */
    @Override
    public LinearLayout getRoot() {
        return root;
    }

    /**
     * Passes a null parent with attachToParent false, so the three-argument version never reaches
     * parent.addView. LayoutInflater needs a parent to build layout params for the root, so the
     * root's XML layout attributes are not applied here.
     */
    public static ActivityHeadsetSettingMoreBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityHeadsetSettingMoreBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attachToParent is true, so the inflater
        // returns the layout's own root rather than the parent. Passing parent still lets the
        // inflater build the root's layout params from the parent's type.
        View root = inflater.inflate(R.layout.activity_headset_setting_more, parent, false);
        // Attaching is done here by hand after inflation. When attachToParent is true, parent must
        // be non-null, or this call throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after any attach. If an id is missing, the view has already been added to
        // parent when the exception is thrown.
        return bind(root);
    }

    /**
     * Accepts any view tree. For a binding to be returned, the tree must contain every id looked
     * up below, and rootView itself must be a LinearLayout.
     */
    public static ActivityHeadsetSettingMoreBinding bind(View rootView) {
        // id always holds the last looked-up view id, so a missing view can be reported by name
        int id;
        // Labeled block: every break leaves it and falls through to the error path below, while
        // the success path returns from inside. So the code after the block runs only when a view
        // is missing.
        missingId: {
            // Lookups go in this order, and the first null stops them: if both h_about_layout and
            // h_eq_value are missing, only h_about_layout is reported. findChildViewById returns
            // its result through an unchecked generic cast to the local's type. A view of the
            // wrong class therefore shows up as a ClassCastException at the assignment, not as the
            // missing-view error.
            id = R.id.h_about_layout;
            LinearLayout aboutLayout = ViewBindings.findChildViewById(rootView, id);
            if (aboutLayout == null) {
                break missingId;
            }

            id = R.id.h_advanced_settings_layout;
            LinearLayout advancedSettingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (advancedSettingsLayout == null) {
                break missingId;
            }

            id = R.id.h_blue_connect_layout;
            LinearLayout blueConnectLayout = ViewBindings.findChildViewById(rootView, id);
            if (blueConnectLayout == null) {
                break missingId;
            }

            id = R.id.h_controls_layout;
            LinearLayout controlsLayout = ViewBindings.findChildViewById(rootView, id);
            if (controlsLayout == null) {
                break missingId;
            }

            id = R.id.h_detection_check;
            XCheckBox detectionCheck = ViewBindings.findChildViewById(rootView, id);
            if (detectionCheck == null) {
                break missingId;
            }

            id = R.id.h_detection_layout;
            LinearLayout detectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (detectionLayout == null) {
                break missingId;
            }

            // The field is detectionLayout2, but the id has an underscore before the digit:
            // h_detection_layout_2.
            id = R.id.h_detection_layout_2;
            LinearLayout detectionLayout2 = ViewBindings.findChildViewById(rootView, id);
            if (detectionLayout2 == null) {
                break missingId;
            }

            id = R.id.h_earbuds_ai_check;
            XCheckBox earbudsAiCheck = ViewBindings.findChildViewById(rootView, id);
            if (earbudsAiCheck == null) {
                break missingId;
            }

            id = R.id.h_earbuds_ai_layout;
            LinearLayout earbudsAiLayout = ViewBindings.findChildViewById(rootView, id);
            if (earbudsAiLayout == null) {
                break missingId;
            }

            id = R.id.h_earbuds_ai_new_img;
            ImageView earbudsAiNewImg = ViewBindings.findChildViewById(rootView, id);
            if (earbudsAiNewImg == null) {
                break missingId;
            }

            id = R.id.h_earbuds_volume_layout;
            LinearLayout earbudsVolumeLayout = ViewBindings.findChildViewById(rootView, id);
            if (earbudsVolumeLayout == null) {
                break missingId;
            }

            id = R.id.h_earbuds_volume_plus_check;
            XCheckBox earbudsVolumePlusCheck = ViewBindings.findChildViewById(rootView, id);
            if (earbudsVolumePlusCheck == null) {
                break missingId;
            }

            id = R.id.h_earbuds_volume_plus_layout;
            LinearLayout earbudsVolumePlusLayout = ViewBindings.findChildViewById(rootView, id);
            if (earbudsVolumePlusLayout == null) {
                break missingId;
            }

            id = R.id.h_earbuds_volume_seekbar;
            SeekBar earbudsVolumeSeekbar = ViewBindings.findChildViewById(rootView, id);
            if (earbudsVolumeSeekbar == null) {
                break missingId;
            }

            id = R.id.h_earbuds_volume_value;
            TextView earbudsVolumeValue = ViewBindings.findChildViewById(rootView, id);
            if (earbudsVolumeValue == null) {
                break missingId;
            }

            id = R.id.h_eq_layout;
            LinearLayout eqLayout = ViewBindings.findChildViewById(rootView, id);
            if (eqLayout == null) {
                break missingId;
            }

            id = R.id.h_eq_value;
            TextView eqValue = ViewBindings.findChildViewById(rootView, id);
            if (eqValue == null) {
                break missingId;
            }

            id = R.id.h_find_headset_layout;
            LinearLayout findHeadsetLayout = ViewBindings.findChildViewById(rootView, id);
            if (findHeadsetLayout == null) {
                break missingId;
            }

            id = R.id.h_firmware_update_layout;
            LinearLayout firmwareUpdateLayout = ViewBindings.findChildViewById(rootView, id);
            if (firmwareUpdateLayout == null) {
                break missingId;
            }

            id = R.id.h_firmware_update_new;
            LinearLayout firmwareUpdateNew = ViewBindings.findChildViewById(rootView, id);
            if (firmwareUpdateNew == null) {
                break missingId;
            }

            id = R.id.h_firmware_update_version;
            TextView firmwareUpdateVersion = ViewBindings.findChildViewById(rootView, id);
            if (firmwareUpdateVersion == null) {
                break missingId;
            }

            id = R.id.h_fit_test_layout;
            LinearLayout fitTestLayout = ViewBindings.findChildViewById(rootView, id);
            if (fitTestLayout == null) {
                break missingId;
            }

            id = R.id.h_flash_record;
            TextView flashRecord = ViewBindings.findChildViewById(rootView, id);
            if (flashRecord == null) {
                break missingId;
            }

            id = R.id.h_flash_record_layout;
            LinearLayout flashRecordLayout = ViewBindings.findChildViewById(rootView, id);
            if (flashRecordLayout == null) {
                break missingId;
            }

            id = R.id.h_game_mode_check;
            XCheckBox gameModeCheck = ViewBindings.findChildViewById(rootView, id);
            if (gameModeCheck == null) {
                break missingId;
            }

            id = R.id.h_game_mode_layout;
            LinearLayout gameModeLayout = ViewBindings.findChildViewById(rootView, id);
            if (gameModeLayout == null) {
                break missingId;
            }

            id = R.id.h_jz_mode;
            TextView jzMode = ViewBindings.findChildViewById(rootView, id);
            if (jzMode == null) {
                break missingId;
            }

            id = R.id.h_jz_more_layout;
            LinearLayout jzMoreLayout = ViewBindings.findChildViewById(rootView, id);
            if (jzMoreLayout == null) {
                break missingId;
            }

            id = R.id.h_name;
            TextView name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.h_name_layout;
            LinearLayout nameLayout = ViewBindings.findChildViewById(rootView, id);
            if (nameLayout == null) {
                break missingId;
            }

            id = R.id.h_name_right;
            ImageView nameRight = ViewBindings.findChildViewById(rootView, id);
            if (nameRight == null) {
                break missingId;
            }

            id = R.id.h_noise_close_icon;
            ImageView noiseCloseIcon = ViewBindings.findChildViewById(rootView, id);
            if (noiseCloseIcon == null) {
                break missingId;
            }

            id = R.id.h_noise_close_layout;
            LinearLayout noiseCloseLayout = ViewBindings.findChildViewById(rootView, id);
            if (noiseCloseLayout == null) {
                break missingId;
            }

            id = R.id.h_noise_close_tv;
            TextView noiseCloseTv = ViewBindings.findChildViewById(rootView, id);
            if (noiseCloseTv == null) {
                break missingId;
            }

            id = R.id.h_noise_jz_icon;
            ImageView noiseJzIcon = ViewBindings.findChildViewById(rootView, id);
            if (noiseJzIcon == null) {
                break missingId;
            }

            id = R.id.h_noise_jz_layout;
            LinearLayout noiseJzLayout = ViewBindings.findChildViewById(rootView, id);
            if (noiseJzLayout == null) {
                break missingId;
            }

            id = R.id.h_noise_jz_tv;
            TextView noiseJzTv = ViewBindings.findChildViewById(rootView, id);
            if (noiseJzTv == null) {
                break missingId;
            }

            id = R.id.h_noise_layout;
            LinearLayout noiseLayout = ViewBindings.findChildViewById(rootView, id);
            if (noiseLayout == null) {
                break missingId;
            }

            id = R.id.h_noise_tt_icon;
            ImageView noiseTtIcon = ViewBindings.findChildViewById(rootView, id);
            if (noiseTtIcon == null) {
                break missingId;
            }

            id = R.id.h_noise_tt_layout;
            LinearLayout noiseTtLayout = ViewBindings.findChildViewById(rootView, id);
            if (noiseTtLayout == null) {
                break missingId;
            }

            id = R.id.h_noise_tt_tv;
            TextView noiseTtTv = ViewBindings.findChildViewById(rootView, id);
            if (noiseTtTv == null) {
                break missingId;
            }

            id = R.id.h_open_case_show_power_layout;
            LinearLayout openCaseShowPowerLayout = ViewBindings.findChildViewById(rootView, id);
            if (openCaseShowPowerLayout == null) {
                break missingId;
            }

            id = R.id.h_open_power_value;
            TextView openPowerValue = ViewBindings.findChildViewById(rootView, id);
            if (openPowerValue == null) {
                break missingId;
            }

            id = R.id.h_other_layout;
            LinearLayout otherLayout = ViewBindings.findChildViewById(rootView, id);
            if (otherLayout == null) {
                break missingId;
            }

            id = R.id.h_product_info_layout;
            LinearLayout productInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (productInfoLayout == null) {
                break missingId;
            }

            id = R.id.h_product_info_value;
            TextView productInfoValue = ViewBindings.findChildViewById(rootView, id);
            if (productInfoValue == null) {
                break missingId;
            }

            id = R.id.h_sound_settings_layout;
            LinearLayout soundSettingsLayout = ViewBindings.findChildViewById(rootView, id);
            if (soundSettingsLayout == null) {
                break missingId;
            }

            id = R.id.h_sound_style_layout;
            LinearLayout soundStyleLayout = ViewBindings.findChildViewById(rootView, id);
            if (soundStyleLayout == null) {
                break missingId;
            }

            id = R.id.h_sound_style_value;
            TextView soundStyleValue = ViewBindings.findChildViewById(rootView, id);
            if (soundStyleValue == null) {
                break missingId;
            }

            id = R.id.h_spatial_audio_layout;
            LinearLayout spatialAudioLayout = ViewBindings.findChildViewById(rootView, id);
            if (spatialAudioLayout == null) {
                break missingId;
            }

            id = R.id.h_spatial_audio_value;
            TextView spatialAudioValue = ViewBindings.findChildViewById(rootView, id);
            if (spatialAudioValue == null) {
                break missingId;
            }

            id = R.id.h_user_manual_layout;
            LinearLayout userManualLayout = ViewBindings.findChildViewById(rootView, id);
            if (userManualLayout == null) {
                break missingId;
            }

            id = R.id.h_voice_ctrl_layout;
            LinearLayout voiceCtrlLayout = ViewBindings.findChildViewById(rootView, id);
            if (voiceCtrlLayout == null) {
                break missingId;
            }

            id = R.id.h_voice_ctrl_layout_inner;
            LinearLayout voiceCtrlLayoutInner = ViewBindings.findChildViewById(rootView, id);
            if (voiceCtrlLayoutInner == null) {
                break missingId;
            }

            id = R.id.h_voice_ctrl_status;
            TextView voiceCtrlStatus = ViewBindings.findChildViewById(rootView, id);
            if (voiceCtrlStatus == null) {
                break missingId;
            }

            // If this id is renamed in the layout, this line must change with it. Otherwise the
            // reference to R.id.headset_power_view no longer compiles once the old id is gone.
            id = R.id.headset_power_view;
            HeadsetPowerView powerView = ViewBindings.findChildViewById(rootView, id);
            if (powerView == null) {
                break missingId;
            }

            // The only lookup that uses com.vl.sbc.R. If that class drops or renames title, this
            // line stops compiling, even though the layout itself comes from
            // tws.iflytek.headset.R.
            id = com.vl.sbc.R.id.title;
            StatusBarHeightView statusBar = ViewBindings.findChildViewById(rootView, id);
            if (statusBar == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means every local above is non-null.
            id = R.id.tv_earbuds_ai_tip;
            TextView tvEarbudsAiTip = ViewBindings.findChildViewById(rootView, id);
            if (tvEarbudsAiTip == null) {
                break missingId;
            }

            // The root cast is checked only here, after all children were found. A root that is
            // not a LinearLayout therefore still goes through every lookup before the
            // ClassCastException. The argument order mirrors the constructor's parameter list.
            return new ActivityHeadsetSettingMoreBinding((LinearLayout) rootView, aboutLayout,
                    advancedSettingsLayout, blueConnectLayout, controlsLayout, detectionCheck,
                    detectionLayout, detectionLayout2, earbudsAiCheck, earbudsAiLayout,
                    earbudsAiNewImg, earbudsVolumeLayout, earbudsVolumePlusCheck, earbudsVolumePlusLayout,
                    earbudsVolumeSeekbar, earbudsVolumeValue, eqLayout, eqValue,
                    findHeadsetLayout, firmwareUpdateLayout, firmwareUpdateNew, firmwareUpdateVersion,
                    fitTestLayout, flashRecord, flashRecordLayout, gameModeCheck,
                    gameModeLayout, jzMode, jzMoreLayout, name,
                    nameLayout, nameRight, noiseCloseIcon, noiseCloseLayout,
                    noiseCloseTv, noiseJzIcon, noiseJzLayout, noiseJzTv,
                    noiseLayout, noiseTtIcon, noiseTtLayout, noiseTtTv,
                    openCaseShowPowerLayout, openPowerValue, otherLayout, productInfoLayout,
                    productInfoValue, soundSettingsLayout, soundStyleLayout, soundStyleValue,
                    spatialAudioLayout, spatialAudioValue, userManualLayout, voiceCtrlLayout,
                    voiceCtrlLayoutInner, voiceCtrlStatus, powerView, statusBar,
                    tvEarbudsAiTip);
        }
        // Reached only through a break, with id left at the failed lookup. getResourceName turns
        // it into a name of the form package:id/entry, e.g. ending in id/h_eq_value when that view
        // is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Callers must catch a NullPointerException here, not a more specific exception type. No
        // partial binding is returned, but with attachToParent true the view is already inside
        // parent.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
