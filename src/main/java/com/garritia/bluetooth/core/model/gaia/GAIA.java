/*
 * Holds a command set's integer codes as static constants, plus two helpers that turn a one-byte
 * status into an int and that int into a text label. Apart from the two masks and VENDOR_DORDEZA,
 * every constant lies between 0x5000 and 0x5D12, grouped by its second hex digit. The helpers work
 * as a pair: each int getStatus can return has its own label in getStatusToString. The class is
 * final, holds no state and needs no instance; @Keep stops code shrinking from removing or
 * renaming it.
 */
package com.garritia.bluetooth.core.model.gaia;

import androidx.annotation.Keep;

/**
 * The class GAIA
 */
@Keep
public final class GAIA {

    /**
     * Selects bit 15 only, e.g. 0xD001 & 0x8000 = 0x8000 (bit set) while 0x5001 & 0x8000 = 0 (bit
     * clear).
     */
    public static final int ACKNOWLEDGMENT_MASK = 0x8000;

    /**
     * Keeps bits 0 to 14 and drops bit 15, so 0xD001 & 0x7FFF = 0x5001; every command code below
     * is under 0x8000 and passes through unchanged.
     */
    public static final int COMMAND_MASK = 0x7FFF;


    public static final int VENDOR_DORDEZA = 0xF;

    /**
     * Every command code in this class has 5 as its top hex digit, so ANDing any of them with this
     * value gives 0x5000; no command constant reuses 0x5000 itself.
     */
    public static final int COMMANDS_DORDEZA_CONTROL_MASK = 0x5000;
    // 测试
    public static final int COMMAND_DORDEZA_TEST = 0X5001;
    /**
     * The 0x50xx codes are declared out of numeric order (0x5014 before 0x5013), so scan the whole
     * block before choosing a new value.
     */
    public static final int COMMAND_DORDEZA_TEST_SPEED_START_TIMER = 0X5002;
    public static final int COMMAND_DORDEZA_TEST_SPEED_STOP_TIMER = 0X5003;
    public static final int COMMAND_CALL_OFFLINE_RECORD = 0X5014;
    public static final int COMMAND_DORDEZA_START_CALL_RECORD = 0X5013;

    public static final int COMMAND_DORDEZA_TEST_SPEED_DATA = 0X5004;
    public static final int COMMAND_DORDEZA_DIALOG_COME = 0X5005;
    public static final int COMMAND_DORDEZA_DIALOG_END = 0X5006;
    public static final int COMMAND_DORDEZA_DIALOG_AUDIO_DATA = 0X5007;
    /**
     * These two are the only constants in the 0x51xx range.
     */
    public static final int COMMANDS_DORDEZA_SET_BOND_CODE = 0X5100;
    public static final int COMMANDS_DORDEZA_CHECK_BOND_CODE = 0X5101;

    /**
     * Between 0x5001 and 0x5015 only 0x5008, 0x5009 and 0x500A have no constant in this block.
     */
    public static final int COMMAND_DORDEZA_START_CALL_RECORD_ACK = 0X5015;
    public static final int COMMAND_DORDEZA_DIALOG_END_TRANS_AUDIO = 0X500C;
    public static final int COMMAND_DORDEZA_DIALOG_START_TRANS_AUDIO = 0X500B;

    public static final int COMMAND_DORDEZA_DIALOG_AUDIO_TRANS_STATUS = 0X500D;
    public static final int COMMAND_DORDEZA_DIALOG_DEVICE_REQUEST_TRANS = 0X500E;
    public static final int COMMAND_DORDEZA_DIALOG_ATTR = 0X500F;
    public static final int COMMAND_DORDEZA_DIALOG_ACTIVE = 0X5010;
    public static final int COMMAND_DORDEZA_DIALOG_INACTIVE = 0X5011;
    public static final int COMMAND_DORDEZA_DIALOG_PACKET_LOSS = 0X5012;



    /**
     * The 0x54xx block runs from 0x5400 to 0x541A with no gaps once GAIA_COMMAND_DORDEZA_SET_8K
     * (0x5409) and GAIA_COMMAND_DORDEZA_GET_8K (0x540E), declared much further down, are counted.
     */
    public static final int COMMAND_DORDEZA_CONTROL_CALL_DIALOG = 0X5400;
    public static final int COMMAND_DORDEZA_CONTROL_ACCEPT_DIALOG = 0X5401;
    public static final int COMMAND_DORDEZA_CONTROL_REJECT_DIALOG = 0X5402;
    public static final int COMMAND_DORDEZA_CONTROL_PREVIOUS_MUSIC = 0X5403;
    public static final int COMMAND_DORDEZA_CONTROL_NEXT_MUSIC = 0X5404;
    public static final int COMMAND_DORDEZA_CONTROL_SET_VOLUME = 0X5405;
    public static final int COMMAND_DORDEZA_CONTROL_MUTE = 0X5406;
    /**
     * GET_MUTE is 0x5408 while CANCEL_MUTE below is 0x5407, so declaration order here does not
     * follow the values.
     */
    public static final int COMMAND_DORDEZA_CONTROL_GET_MUTE = 0X5408;

    public static final int COMMAND_DORDEZA_CONTROL_CANCEL_MUTE = 0X5407;

    /**
     * 0x540A to 0x540D follow in order; the 8K constants fill the 0x5409 and 0x540E slots on
     * either side.
     */
    public static final int COMMAND_DORDEZA_CONTROL_SET_CALL_TYPE = 0X540A;
    public static final int COMMAND_DORDEZA_CONTROL_SET_DEVICE_CODE = 0X540B;
    public static final int COMMAND_DORDEZA_CONTROL_GET_DEVICE_CODE = 0X540C;

    public static final int COMMAND_DORDEZA_CONTROL_CLEAR_DEVICE_CODE = 0X540D;
    /**
     * Music codes take 0x5410 to 0x5413, with SET_MUSIC_RECORD at 0x540F just below them.
     */
    public static final int COMMAND_DORDEZA_CONTROL_MUSIC_END = 0X5410;
    public static final int COMMAND_DORDEZA_CONTROL_MUSIC_REGISTER = 0X5411;
    public static final int COMMAND_DORDEZA_CONTROL_MUSIC_STATE = 0X5412;
    public static final int COMMAND_DORDEZA_CONTROL_MUSIC_DATA = 0X5413;
    public static final int COMMAND_DORDEZA_CONTROL_SET_MUSIC_RECORD = 0X540F;

    /**
     * Music title (0x5415) is declared before mute notify (0x5414), reversing their numeric order.
     */
    public static final int COMMAND_DORDEZA_NOTIFY_MUSIC_TITLE = 0X5415;
    public static final int COMMAND_DORDEZA_NOTIFY_MUTE = 0X5414;

    /**
     * Earbuds volume get, set and result take three consecutive codes, 0x5416 to 0x5418.
     */
    public static final int COMMAND_EARBUDS_VOLUME_GET = 0x5416;
    public static final int COMMAND_EARBUDS_VOLUME_SET = 0x5417;
    public static final int COMMAND_EARBUDS_VOLUME_RESULT = 0x5418;

    /**
     * This pair closes the 0x54xx block; the next constants jump to 0x55xx.
     */
    public static final int COMMAND_LHDC_GET = 0x5419;
    public static final int COMMAND_LHDC_SET = 0x541A;
    /**
     * The 0x55xx info codes are scattered: 0x551F and 0x551C to 0x551E here, 0x550A to 0x550E and
     * 0x5500 to 0x5509 below, then 0x5510 and 0x5520 to 0x5521 further on.
     */
    public static final int COMMAND_DORDEZA_INFO_MAC = 0x551F;
    public static final int COMMAND_DORDEZA_INFO_PBAP = 0x551C;
    public static final int COMMAND_DORDEZA_INFO_PBAP_ALL_SIZE = 0x551D;
    public static final int COMMAND_DORDEZA_INFO_PBAP_HISTORY = 0x551E;

    /**
     * Though listed with the 0x55xx info codes, this value belongs to the 0x56xx range with the
     * debug and sensor codes further down.
     */
    public static final int GAIA_COMMAND_DORDEZA_GET_DEV_INFO = 0X560A;
    public static final int COMMAND_DORDEZA_INFO_ACTIVE_DISCONNECT = 0X550A;

    public static final int COMMAND_DORDEZA_INFO_GET_SN = 0X550B;

    /**
     * Get/set pairs follow no single rule: here GET is 0x5501 and SET 0x5502, while the audio- and
     * wear-detection pairs below give SET the lower value (0x5506/0x5507, 0x5508/0x5509), so never
     * derive one code from its partner by adding or subtracting one.
     */
    public static final int COMMAND_DORDEZA_INFO_GET_VERSION = 0X5500;
    public static final int COMMAND_DORDEZA_INFO_SET_DOUBLE_CLIENT_CONFIG = 0X5502;
    public static final int COMMAND_DORDEZA_INFO_GET_DOUBLE_CLIENT_CONFIG = 0X5501;
    /**
     * The notify code (0x5504) sits one below the matching get (0x5505).
     */
    public static final int COMMAND_DORDEZA_INFO_GET_POWER_POSITION_CONNECTION = 0X5505;
    public static final int COMMAND_DORDEZA_INFO_NOTIFY_POWER_POSITION_CONNECTION = 0X5504;
    public static final int COMMAND_DORDEZA_INFO_NOTIFY_CASE_STATUS = 0X5503;

    /**
     * Request, response and go-pair take the consecutive codes 0x550C, 0x550D and 0x550E.
     */
    public static final int COMMAND_DORDEZA_INFO_CHECK_PEER_HEADSET_IS_PAIR_REQ = 0X550C;

    public static final int COMMAND_DORDEZA_INFO_CHECK_PEER_HEADSET_IS_PAIR_RES = 0X550D;

    public static final int COMMAND_DORDEZA_INFO_CHECK_PEER_HEADSET_GO_PAIR = 0X550E;

    public static final int COMMAND_DORDEZA_INFO_GET_AUDIO_DETECTION = 0X5507;

    public static final int COMMAND_DORDEZA_INFO_SET_AUDIO_DETECTION = 0X5506;

    public static final int COMMAND_DORDEZA_INFO_GET_WEAR_DETECTION = 0X5509;

    public static final int COMMAND_DORDEZA_INFO_SET_WEAR_DETECTION = 0X5508;

    /**
     * Here GET has the lower value of the name pair.
     */
    public static final int COMMAND_GET_NAME = 0X5520;
    public static final int COMMAND_SET_NAME = 0X5521;

    public static final int COMMAND_A2DP_OPEN_CLOSE = 0X5510;

    /**
     * Offline codes cover 0x5A31 and 0x5A34 to 0x5A3B, plus OFFLINE_START far off at 0x5A99;
     * 0x5A32 and 0x5A33 have no constant.
     */
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_CONTROL = 0X5A35;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_GET_RECORD_INFO= 0X5A36;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_GET_RECORD_LIST = 0X5A37;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_DELETE= 0X5A38;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_GET_RECORD = 0X5A39;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_UPLOAD = 0X5A3A;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_GET_RECORD_ERROR = 0X5A3B;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_MSG = 0X5A31;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_NOTIFY_STOP = 0X5A34;
    public static final int GAIA_COMMAND_DORDEZA_OFFLINE_START = 0X5A99;

    /**
     * Debug codes 0x5602, 0x5604 and 0x5605 surround GAIA_COMMAND_DORDEZA_GET_PS_VALUE (0x5603),
     * declared further down.
     */
    public static final int GAIA_COMMAND_DORDEZA_DEBUG = 0X5602;
    public static final int GAIA_COMMAND_DORDEZA_DEBUG_TEST = 0X5604;

    public static final int GAIA_COMMAND_DORDEZA_DEBUG_AUDIO = 0X5605;

    /**
     * The two deprecated debug codes take 0x5802 and 0x5803, directly below the track codes 0x5804
     * to 0x5806.
     */
    @Deprecated
    public static final int GAIA_COMMAND_DORDEZA_DEBUG_ALL_DATA = 0X5802;
    @Deprecated
    public static final int GAIA_COMMAND_DORDEZA_DEBUG_DELETE_DATA = 0X5803;

    /**
     * Offline-log codes fill 0x5620 to 0x5623 but are spread over this block: 0x5621 here, then
     * 0x5620, 0x5623 and 0x5622 below.
     */
    public static final int GAIA_COMMAND_SWITCH_OFFLINE_LOG = 0X5621;

    public static final int GAIA_COMMAND_DORDEZA_DEBUG_BLE_DISABLE = 0X5608;

    public static final int GAIA_COMMAND_DORDEZA_AREAS_WORKMODE = 0X560C;

    public static final int GAIA_COMMAND_DORDEZA_WAKEUP_SET = 0X560E;
    public static final int GAIA_COMMAND_DORDEZA_WAKEUP_NOTIFY = 0X560F;


    public static final int GAIA_COMMAND_DORDEZA_GET_PS_VALUE = 0X5603;
    /**
     * Sensor and other-test codes run 0x5610 to 0x5614; 0x5615 has no constant, and 0x5616 is the
     * wakeup-upgrade code.
     */
    public static final int GAIA_COMMAND_DORDEZA_SENSOR_PROX = 0X5610;

    public static final int GAIA_COMMAND_GET_OFFLINE_LOG_STATUS = 0X5620;

    public static final int GAIA_COMMAND_DORDEZA_SENSOR_CAP = 0X5611;

    public static final int GAIA_COMMAND_DORDEZA_SENSOR_PRESS = 0X5612;

    public static final int GAIA_COMMAND_DORDEZA_SENSOR_IMU = 0X5613;

    public static final int GAIA_COMMAND_DORDEZA_OTHER_TEST = 0X5614;



    public static final int GAIA_COMMAND_OFFLINE_LOG = 0X5623;


    public static final int GAIA_COMMAND_DOWNLOAD_OFFLINE_LOG = 0X5622;

    public static final int GAIA_COMMAND_WAKEUP_UPGRADE = 0X5616;

    /**
     * These four take 0x5020 to 0x5023 in a row, inside the 0x50xx range of the earlier test and
     * dialog codes.
     */
    public static final int COMMANDS_VI_MOUTH_RPL_DATA = 0X5020;

    public static final int COMMANDS_VI_MOUTH_RPL_DATA_ACK = 0X5021;

    public static final int COMMANDS_VI_MOUTH_RPL_PLAY_STATUS = 0X5022;

    public static final int COMMANDS_VI_MOUTH_RPL_STOP = 0X5023;

    /**
     * TEST_CONTROL (0x5A61) is one below TEST_VALUE (0x5A62), though it is declared after it.
     */
    public static final int GAIA_COMMAND_DORDEZA_TEST_VALUE = 0X5A62;

    public static final int GAIA_COMMAND_DORDEZA_TEST_CONTROL = 0X5A61;

    /**
     * 0x5A3C and 0x5A3D continue the offline run above; the codes 0x5B01 to 0x5B04 that follow are
     * the only constants in the 0x5Bxx range.
     */
    public static final int GAIA_COMMAND_FLASH_PASSWORD_CTRL = 0X5A3D;
    public static final int GAIA_COMMAND_SET_TIME = 0X5A3C;
    public static final int GAIA_COMMAND_UPDATA_CHECK = 0X5B01;
    public static final int GAIA_COMMAND_REBOOT = 0X5B02;
    public static final int GAIA_COMMAND_CHEK_FIRWARE = 0X5B03;
    public static final int GAIA_COMMAND_FIRWARE_SENDING_NOTIFY = 0X5B04;






    /**
     * The codes from here to COMMANDS_VISION_OP_HEADSET fill 0x5200 to 0x520F with no gaps, mixing
     * the DORDEZA_AI and VISION names; only 0x5201 is deprecated.
     */
    public static final int COMMANDS_DORDEZA_AI_DEVICE_WAKE_UP = 0x5200;
    @Deprecated
    public static final int COMMANDS_DORDEZA_AI_CONTROL = 0x5201;
    public static final int COMMANDS_DORDEZA_AI_MIC_AUDIO = 0x5202;
    public static final int COMMANDS_DORDEZA_AI_SPEAK_AUDIO = 0x5203;
    public static final int COMMANDS_DORDEZA_AI_SPEAK_ACK = 0x5204;

    public static final int COMMANDS_DORDEZA_AI_BEGIN_RECORD = 0x5205;
    public static final int COMMANDS_DORDEZA_AI_END_RECORD = 0x5206;
    public static final int COMMANDS_DORDEZA_AI_FOCUS_STOP_RECORD = 0X5207;
    public static final int COMMANDS_VISION_WAKE_UP = 0X5208;
    public static final int COMMANDS_VISION_WAKE_UP_CALLBACK = 0X5209;
    public static final int COMMANDS_VISION_VITANA_RECORD_START = 0X520A;
    public static final int COMMANDS_VISION_VITANA_RECORD_DATA = 0X520B;
    public static final int COMMANDS_VISION_VITANA_RECORD_STOP = 0X520C;
    public static final int COMMANDS_VISION_VITANA_RECORD_INTERRUPT = 0X520D;
    public static final int COMMANDS_VISION_PLAY_TONE = 0X520E;
    public static final int COMMANDS_VISION_OP_HEADSET = 0X520F;

    /**
     * GET_TRACK_DATA (0x5804) is one below TRACK_DATA (0x5805), and the notify code takes 0x5806.
     */
    public static final int GAIA_COMMAND_TRACK_DATA = 0x5805;
    public static final int GAIA_COMMAND_GET_TRACK_DATA = 0x5804;
    public static final int GAIA_COMMAND_TRACK_NOTIFY = 0X5806;

    //FAR FIELD
    public static final int GAIA_COMMAND_DORDEZA_FIND_HEADSET = 0x5A71;
    /**
     * Far-field codes use 0x5A75 to 0x5A78 in a row; FIND_HEADSET above is 0x5A71, and 0x5A72 to
     * 0x5A74 have no constant.
     */
    public static final int GAIA_COMMAND_DORDEZA_FAR_FIELD_RECORD_START = 0x5A75;
    public static final int GAIA_COMMAND_DORDEZA_FAR_FIELD_RECORD_STOP = 0x5A76;
    public static final int GAIA_COMMAND_DORDEZA_FAR_RECORDING_DATA = 0x5A77;
    public static final int GAIA_COMMAND_DORDEZA_FAR_RECORDING_MUSIC_STATE = 0x5A78;

    /**
     * From here to GET_OFFLINE_USE_STATE each SET is one below its GET, e.g. SET_IN_EAR 0x5A51 and
     * GET_IN_EAR 0x5A52; NOTIFY_ANC at 0x5A55 follows the ANC pair.
     */
    public static final int GAIA_COMMAND_DORDEZA_SET_IN_EAR = 0x5A51;
    public static final int GAIA_COMMAND_DORDEZA_GET_IN_EAR = 0x5A52;

    public static final int GAIA_COMMAND_DORDEZA_SET_ANC = 0x5A53;
    public static final int GAIA_COMMAND_DORDEZA_GET_ANC = 0x5A54;

    public static final int GAIA_COMMAND_DORDEZA_NOTIFY_ANC = 0x5A55;


    public static final int GAIA_COMMAND_DORDEZA_SET_EQ = 0x5A68;
    public static final int GAIA_COMMAND_DORDEZA_GET_EQ = 0x5A69;

    public static final int GAIA_COMMAND_DORDEZA_SET_GAME = 0x5A6A;
    public static final int GAIA_COMMAND_DORDEZA_GET_GAME = 0x5A6B;

    /**
     * TH_PRESS (0x5A83/0x5A84) is declared before LONG_PRESS (0x5A81/0x5A82), though its values
     * are higher.
     */
    public static final int GAIA_COMMAND_DORDEZA_SET_TH_PRESS = 0x5A83;
    public static final int GAIA_COMMAND_DORDEZA_GET_TH_PRESS = 0x5A84;

    public static final int GAIA_COMMAND_DORDEZA_SET_LONG_PRESS = 0x5A81;
    public static final int GAIA_COMMAND_DORDEZA_GET_LONG_PRESS = 0x5A82;

    public static final int GAIA_COMMAND_DORDEZA_SET_ANC_CHOOSE = 0x5A85;
    public static final int GAIA_COMMAND_DORDEZA_GET_ANC_CHOOSE = 0x5A86;

    public static final int GAIA_COMMAND_DORDEZA_SET_RING = 0x5A87;
    public static final int GAIA_COMMAND_DORDEZA_GET_RING = 0x5A88;

    public static final int GAIA_COMMAND_DORDEZA_SET_OFFLINE_USE_STATE = 0x5A89;
    public static final int GAIA_COMMAND_DORDEZA_GET_OFFLINE_USE_STATE = 0x5A8A;

    /**
     * The deprecated UPGRADE_BOX_DATA shares 0x5800 with the newer BOX_QUERY, and the deprecated
     * UPGRADE_BOX_MD5 shares 0x5801 with the newer BOX_DATA, so the two similar BOX_DATA names
     * carry different values and one switch cannot list both members of either pair as case
     * labels.
     */
    @Deprecated
    public static final int GAIA_COMMAND_DORDEZA_UPGRADE_BOX_DATA = 0X5800;
    @Deprecated
    public static final int GAIA_COMMAND_DORDEZA_UPGRADE_BOX_MD5 = 0X5801;
    public static final int GAIA_COMMAND_UPGRADE_BOX_QUERY = 0X5800;
    public static final int GAIA_COMMAND_UPGRADE_BOX_DATA = 0X5801;
    /**
     * DFU and upgrade codes take 0x5700 to 0x5704 in a row; no other constant uses 0x57xx.
     */
    public static final int GAIA_COMMAND_DORDEZA_UPGRADE_ENTER_DFU = 0X5700;
    public static final int GAIA_COMMAND_DORDEZA_UPGRADE_EXIT_DFU = 0X5701;
    public static final int GAIA_COMMAND_DORDEZA_UPGRADE_VERSION = 0X5702;
    public static final int GAIA_COMMAND_DORDEZA_UPGRADE_STATUS = 0X5703;
    public static final int GAIA_COMMAND_DORDEZA_UPGRADE_PREPARE = 0X5704;

    /**
     * Device codes run 0x5A01 to 0x5A04 and 0x5A11 to 0x5A15, with CHANGE_MASTER one below
     * DEVICE_PAIR and INCOMING_CALL far off at 0x5A95.
     */
    public static final int GAIA_COMMAND_DORDEZA_DEVICE_PAIR = 0X5A02;
    public static final int GAIA_COMMAND_DORDEZA_DEVICE_CHANGE_MASTER = 0X5A01;
    public static final int GAIA_COMMAND_DORDEZA_DEVICE_SET_MODE = 0X5A03;
    public static final int GAIA_COMMAND_DORDEZA_DEVICE_GET_MODE = 0X5A04;
    public static final int GAIA_COMMAND_DORDEZA_DEVICE_INCOMING_CALL = 0X5A95;

    public static final int GAIA_COMMAND_DORDEZA_DEVICE_GET_PHONES = 0X5A11;
    public static final int GAIA_COMMAND_DORDEZA_DEVICE_CONTROL = 0X5A12;
    public static final int GAIA_COMMAND_DORDEZA_DEVICE_CONNECT_MAC = 0X5A13;

    public static final int GAIA_COMMAND_DORDEZA_GET_SPEAKER_DEVICE = 0X5A14;

    public static final int GAIA_COMMAND_DORDEZA_UP_SPEAKER_DEVICE = 0X5A15;


    /**
     * Call-translation codes span 0x5920 to 0x5926; TTS_PLAY (0x5924) is declared last, though its
     * value lies between EXIT and AUDIO_DATA.
     */
    public static final int GAIA_COMMAND_CALL_TRANS_TTS_DATA = 0X5920;
    public static final int GAIA_COMMAND_CALL_TRANS_TTS_DATA_ACK = 0X5921;
    public static final int GAIA_COMMAND_CALL_TRANS_ENTER = 0X5922;
    public static final int GAIA_COMMAND_CALL_TRANS_EXIT = 0X5923;
    public static final int GAIA_COMMAND_CALL_TRANS_AUDIO_DATA = 0X5925;
    public static final int GAIA_COMMAND_CALL_TRANS_AUDIO_DATA_STOP = 0X5926;
    public static final int GAIA_COMMAND_CALL_TRANS_TTS_PLAY = 0X5924;

    /**
     * Translator codes cover 0x5900 to 0x590E except 0x5905, which has no constant.
     */
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_START = 0X5900;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_STOP = 0X5901;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_CANCEL = 0X5902;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_Data = 0X5903;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_ACK = 0X5904;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_ENTER = 0X5906;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_EXIT = 0X5907;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_SET_UES = 0X5908;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_GET_UES = 0X5909;

    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_START_NOT_HFP = 0X590A;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_END_NOT_HFP = 0X590B;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_AUDIO = 0X590C;

    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_CLICK = 0X590D;
    public static final int GAIA_COMMAND_DORDEZA_TRANSLATOR_VAD = 0X590E;



    /**
     * The ATX pairs in 0x5A91 to 0x5A94 give SET the lower value of each pair, and sit just below
     * INCOMING_CALL at 0x5A95.
     */
    public static final int GAIA_COMMAND_ATX_SET_TOUCH = 0X5A91;
    public static final int GAIA_COMMAND_ATX_GET_TOUCH = 0X5A92;
    public static final int GAIA_COMMAND_ATX_SET_MODEL = 0X5A93;
    public static final int GAIA_COMMAND_ATX_GET_MODEL = 0X5A94;

    /**
     * Both 8K codes fill gaps in the 0x54xx control block, with SET at 0x5409 below GET at 0x540E.
     */
    public static final int GAIA_COMMAND_DORDEZA_GET_8K = 0X540E;

    public static final int GAIA_COMMAND_DORDEZA_SET_8K = 0X5409;


    /**
     * NOVA codes run 0x5D01 to 0x5D12 with no gaps; no other constant uses 0x5Dxx.
     */
    public static final int GAIA_COMMAND_NOVA_AUDIO_DATA = 0X5D01;

    public static final int GAIA_COMMAND_NOVA_PLAY_DATA = 0X5D02;
    public static final int GAIA_COMMAND_NOVA_PLAY_DATA_ACK = 0X5D03;

    public static final int GAIA_COMMAND_NOVA_PLAY_STATUS = 0X5D04;

    public static final int GAIA_COMMAND_NOVA_PLAY_DATA_STOP = 0X5D05;
    public static final int GAIA_COMMAND_NOVA_AUDIO_DATA_STOP = 0X5D06;

    public static final int GAIA_COMMAND_NOVA_NOTIFY_KEY_EVENT = 0X5D07;

    /**
     * GET is 0x5D08 and SET 0x5D09, and NOTIFY_ABSOLUTE_VOLUME at 0x5D0A follows the pair
     * directly.
     */
    public static final int GAIA_COMMAND_NOVA_GET_ABSOLUTE_VOLUME = 0X5D08;
    public static final int GAIA_COMMAND_NOVA_SET_ABSOLUTE_VOLUME = 0X5D09;

    public static final int GAIA_COMMAND_NOVA_NOTIFY_ABSOLUTE_VOLUME = 0X5D0A;


    public static final int GAIA_COMMAND_NOVA_NOTIFY_SHUTDOWN = 0X5D0B;

    public static final int GAIA_COMMAND_NOVA_OPEN_MOTOR = 0X5D0C;

    public static final int GAIA_COMMAND_NOVA_SWITCH_UART = 0X5D0D;
    public static final int GAIA_COMMAND_NOVA_SHUTDOWN = 0X5D0E;
    public static final int GAIA_COMMAND_NOVA_SET_MODEL = 0X5D0F;
    public static final int GAIA_COMMAND_NOVA_PLAY_TONE = 0X5D10;

    public static final int GAIA_COMMAND_NOVA_SET_LED_COLOR = 0X5D11;

    public static final int GAIA_COMMAND_NOVA_GET_MODEL = 0X5D12;







    /**
     * Get Status value as int from byte.
     *
     * @param status the status as byte.
     * @return The int GAIA status.
     */
    public static int getStatus(byte status) {
        // Starts at -1, so any byte without a case, such as 0x09 or (byte) 0xFF, which Java reads
        // as -1, comes back as -1.
        int statusRes = -1;
        // Maps each byte 0x00 to 0x08 to the same int, e.g. (byte) 0x05 gives 5; any other byte,
        // including every negative one, keeps -1, so the result is always -1 or 0 to 8.
        switch (status) {
            case 0x00:
                statusRes = 0x00;
                break;
            case 0x01:
                statusRes = 0x01;
                break;
            case 0x02:
                statusRes = 0x02;
                break;
            case 0x03:
                statusRes = 0x03;
                break;
            case 0x04:
                statusRes = 0x04;
                break;
            case 0x05:
                statusRes = 0x05;
                break;
            case 0x06:
                statusRes = 0x06;
                break;
            case 0x07:
                statusRes = 0x07;
                break;
            case 0x08:
                statusRes = 0x08;
                break;
        }

        // Every value returned here has its own label in getStatusToString, e.g. -1 gives NOT
        // STATUS and 3 gives INSUFFICIENT RESOURCES.
        return statusRes;
    }

    /**
     * Get Status as String from integer.
     *
     * @param status the status as int.
     * @return The description of GAIA status.
     */
    public static String getStatusToString(int status) {
        // This initial value is overwritten on every path, because the default branch covers any
        // int without a case.
        String statusRes = "NOT STATUS";
        switch (status) {
            // -1 is what getStatus returns for an unmatched byte, so
            // getStatusToString(getStatus((byte) 0x0A)) gives NOT STATUS, not UNKNOWN STATUS.
            case -1:
                statusRes = "NOT STATUS";
                break;
            case 0x00:
                statusRes = "SUCCESS";
                break;
            case 0x01:
                statusRes = "NOT SUPPORTED";
                break;
            case 0x02:
                statusRes = "NOT AUTHENTICATED";
                break;
            case 0x03:
                statusRes = "INSUFFICIENT RESOURCES";
                break;
            case 0x04:
                statusRes = "AUTHENTICATING";
                break;
            case 0x05:
                statusRes = "INVALID PARAMETER";
                break;
            case 0x06:
                statusRes = "INCORRECT STATE";
                break;
            case 0x07:
                statusRes = "IN PROGRESS";
                break;
            case 0x08:
                statusRes = "OFFLINE";
                break;
            // Reached only for ints outside -1 to 8, such as 9 or 0x8000, which getStatus never
            // returns; only a raw int passed in directly can end here.
            default:
                statusRes = "UNKNOWN STATUS";
                break;
        }
        return statusRes;
    }

}
