/*
 * Holds integer identifiers for user-interface elements as compile-time constants, so other code
 * can name a view, layout slot or tag instead of writing a raw number. There are no methods and no
 * mutable state; the final class only carries static fields. The 430 values form one unbroken run
 * from 2131297142 to 2131297571 with no value repeated. Put in value order, the names fall in
 * ASCII order, which puts uppercase letters before '_' and '_' before lowercase letters. The
 * source lists the block that starts at ifRoom first and the block that starts at
 * first_delete_icon second.
 */
package tws.iflytek;

/**
 * '$' is a legal Java identifier character, so the type name is written exactly as shown wherever
 * it is referenced. Every field is a constant variable, so javac copies its number into each class
 * that reads it. Changing a value here therefore does nothing for classes that are not recompiled,
 * because they keep the old copy.
 */
public final class R$id {
    /**
     * First in the source but not the lowest value: 2131297504 is exactly one above id_appbar
     * (2131297503) at the end of this file, so this block continues the run that the later block
     * begins.
     */
    public static final int ifRoom = 2131297504;
    /**
     * Names compare by character code. ifRoom precedes ifly_user because 'R' (82) is below 'l'
     * (108), and the values rise by one in the same order: 2131297504, then 2131297505.
     */
    public static final int ifly_user = 2131297505;
    public static final int ifly_user2 = 2131297506;
    public static final int iflybuds_head_img = 2131297507;
    public static final int ignore = 2131297508;
    public static final int ignoreRequest = 2131297509;
    /**
     * image, imageView, imageViewPreview and image_bg take 2131297510 to 2131297513 in that order,
     * because 'V' (86) sorts below '_' (95).
     */
    public static final int image = 2131297510;
    /**
     * In hexadecimal the file's range is 0x7F090376 to 0x7F090523, so all values share the upper
     * half 0x7F09 and differ only in the low sixteen bits. For example, this field's 2131297511 is
     * 0x7F0904E7.
     */
    public static final int imageView = 2131297511;
    public static final int imageViewPreview = 2131297512;
    public static final int image_bg = 2131297513;
    public static final int image_close = 2131297514;
    public static final int image_only = 2131297515;
    public static final int image_small = 2131297516;
    /**
     * img (2131297517) comes after image_small because, after the shared "im", the third
     * characters compare 'a' against 'g'. The camel-case img names then precede img_bottom_close
     * for the same uppercase-before-underscore reason.
     */
    public static final int img = 2131297517;
    public static final int imgEmoji = 2131297518;
    public static final int imgRichpushBtnBack = 2131297519;
    public static final int imgView = 2131297520;
    /**
     * Because each field is a constant, the fields can serve as switch case labels. Case labels
     * must be distinct, and they can be here only because no two fields share a number.
     */
    public static final int img_bottom_close = 2131297521;
    public static final int img_icon = 2131297522;
    public static final int img_top_close = 2131297523;
    public static final int immediateStop = 2131297524;
    /**
     * The imv_ group spans fifteen consecutive values, from imv_box (2131297525) to imv_tv
     * (2131297539). imv_charpower_* sorts before imv_close because 'h' (104) is below 'l' (108).
     */
    public static final int imv_box = 2131297525;
    public static final int imv_charpower_box = 2131297526;
    public static final int imv_charpower_left = 2131297527;
    public static final int imv_charpower_right = 2131297528;
    public static final int imv_close = 2131297529;
    public static final int imv_error = 2131297530;
    public static final int imv_headset = 2131297531;
    public static final int imv_left = 2131297532;
    public static final int imv_power_box = 2131297533;
    public static final int imv_power_left = 2131297534;
    public static final int imv_power_right = 2131297535;
    public static final int imv_right = 2131297536;
    public static final int imv_stop = 2131297537;
    public static final int imv_tip = 2131297538;
    public static final int imv_tv = 2131297539;
    /**
     * in_call sorts after imv_tv because the second characters compare 'n' above 'm'. It sorts
     * before included because '_' (95) is below 'c' (99).
     */
    public static final int in_call = 2131297540;
    public static final int in_call_layout = 2131297541;
    public static final int included = 2131297542;
    public static final int increase_volume = 2131297543;
    public static final int indeterminate = 2131297544;
    public static final int index_title_update_layout = 2131297545;
    /**
     * indicator is a prefix of indicator_circle_line, so the shorter name takes the lower value:
     * 2131297546 against 2131297547.
     */
    public static final int indicator = 2131297546;
    public static final int indicator_circle_line = 2131297547;
    public static final int info = 2131297548;
    /**
     * input (2131297549) comes before its four underscore-suffixed names, which run from
     * 2131297550 to 2131297553 ordered by the letter after the underscore: e, p, t, v.
     */
    public static final int input = 2131297549;
    public static final int input_et = 2131297550;
    public static final int input_phone_bg = 2131297551;
    public static final int input_tv = 2131297552;
    public static final int input_ver_layout = 2131297553;
    public static final int inside = 2131297554;
    public static final int invisible = 2131297555;
    public static final int invite_seed_layout = 2131297556;
    public static final int inward = 2131297557;
    public static final int italic = 2131297558;
    /**
     * The item_ group holds thirteen values, 2131297559 through 2131297571. After the shared
     * "item_a", the item_ai_* names precede item_anim_sending because 'i' is below 'n'.
     */
    public static final int item_ai_evaluate_bad_reason_check = 2131297559;
    public static final int item_ai_evaluate_bad_reason_layout = 2131297560;
    public static final int item_ai_evaluate_bad_reason_text = 2131297561;
    public static final int item_ai_index_layout = 2131297562;
    public static final int item_ai_more_layout = 2131297563;
    public static final int item_ai_more_like = 2131297564;
    public static final int item_ai_more_resend_layout = 2131297565;
    public static final int item_ai_more_unlike = 2131297566;
    public static final int item_anim_sending = 2131297567;
    public static final int item_bottom_cn = 2131297568;
    public static final int item_bottom_en = 2131297569;
    public static final int item_bottom_view = 2131297570;
    /**
     * At 2131297571 this is the highest value in the file.
     */
    public static final int item_call_language_name = 2131297571;
    /**
     * The value drops here from 2131297571 to 2131297142, the lowest in the file. From this line
     * to the end, each field is one above the previous and ends at 2131297503, so these 362
     * entries exactly fill the numbers below ifRoom.
     */
    public static final int first_delete_icon = 2131297142;
    public static final int first_device_lay = 2131297143;
    public static final int first_tip_iv = 2131297144;
    /**
     * fitCenter through fitXY (2131297145 to 2131297149) come before fixed (2131297150) because
     * "fit" sorts ahead of "fix": 't' (116) is below 'x' (120).
     */
    public static final int fitCenter = 2131297145;
    public static final int fitEnd = 2131297146;
    public static final int fitStart = 2131297147;
    public static final int fitToContents = 2131297148;
    public static final int fitXY = 2131297149;
    public static final int fixed = 2131297150;
    /**
     * flVideoContainer (2131297151) comes right before fl_content (2131297152) because uppercase
     * 'V' (86) sorts below '_' (95).
     */
    public static final int flVideoContainer = 2131297151;
    public static final int fl_content = 2131297152;
    public static final int fl_foot = 2131297153;
    public static final int fl_photo_capture_parent = 2131297154;
    public static final int fl_switch = 2131297155;
    /**
     * flash is a prefix of the three flash_ names, so it comes first. flash_iflybuds precedes
     * flash_img because 'f' is below 'm' after the shared "flash_i".
     */
    public static final int flash = 2131297156;
    public static final int flash_iflybuds = 2131297157;
    public static final int flash_img = 2131297158;
    public static final int flash_phone = 2131297159;
    public static final int flip = 2131297160;
    /**
     * The float_ group runs from float_ball_icon (2131297161) to float_view_trans_tip
     * (2131297196), thirty-six values. floating (2131297197) follows because '_' (95) is below 'i'
     * (105).
     */
    public static final int float_ball_icon = 2131297161;
    public static final int float_ball_recording_container = 2131297162;
    public static final int float_ball_recording_icon = 2131297163;
    public static final int float_ball_recording_time = 2131297164;
    public static final int float_check = 2131297165;
    public static final int float_check_layout = 2131297166;
    public static final int float_check_tip = 2131297167;
    public static final int float_view_check = 2131297168;
    public static final int float_view_choose_back = 2131297169;
    public static final int float_view_choose_captions = 2131297170;
    public static final int float_view_choose_dialog = 2131297171;
    public static final int float_view_choose_layout = 2131297172;
    public static final int float_view_choose_mic = 2131297173;
    public static final int float_view_choose_mic_tv = 2131297174;
    /**
     * After the shared "float_view_no", 'm' is below 'r', so float_view_nomal_online (2131297175)
     * sorts ahead of every float_view_normal_ entry.
     */
    public static final int float_view_nomal_online = 2131297175;
    public static final int float_view_normal_close = 2131297176;
    public static final int float_view_normal_dialog_trans_layout = 2131297177;
    public static final int float_view_normal_down_txt = 2131297178;
    public static final int float_view_normal_language = 2131297179;
    public static final int float_view_normal_layout = 2131297180;
    public static final int float_view_normal_loading = 2131297181;
    public static final int float_view_normal_loading_layout = 2131297182;
    public static final int float_view_normal_recording_icon = 2131297183;
    public static final int float_view_normal_recording_layout = 2131297184;
    public static final int float_view_normal_recording_time = 2131297185;
    public static final int float_view_normal_start = 2131297186;
    public static final int float_view_normal_start_tip = 2131297187;
    public static final int float_view_normal_stop = 2131297188;
    public static final int float_view_normal_up_txt = 2131297189;
    /**
     * The float_view_offline_ entries follow the normal ones because 'n' is below 'o'.
     * float_view_offline_layout (2131297190) precedes float_view_offline_layout_main (2131297191)
     * because it is a prefix of it.
     */
    public static final int float_view_offline_layout = 2131297190;
    public static final int float_view_offline_layout_main = 2131297191;
    public static final int float_view_offline_mic = 2131297192;
    public static final int float_view_offline_stop = 2131297193;
    public static final int float_view_offline_time = 2131297194;
    public static final int float_view_offline_tip = 2131297195;
    public static final int float_view_trans_tip = 2131297196;
    public static final int floating = 2131297197;
    public static final int follow_the_transcript = 2131297198;
    public static final int font_state = 2131297199;
    public static final int footer = 2131297200;
    public static final int forever = 2131297201;
    public static final int forth_layout = 2131297202;
    /**
     * The three fragment_ names take 2131297203 to 2131297205, ordered by the letter after
     * "fragment_": 'c', 'i', 't'.
     */
    public static final int fragment_container_view_tag = 2131297203;
    public static final int fragment_id = 2131297204;
    public static final int fragment_titleBar_id = 2131297205;
    public static final int frame = 2131297206;
    public static final int framelayout = 2131297207;
    public static final int free_cloud_layout = 2131297208;
    public static final int freetalk_volume_seekbar = 2131297209;
    public static final int frost = 2131297210;
    public static final int full_action_bar = 2131297211;
    public static final int fullscreen_header = 2131297212;
    /**
     * The g1_ group covers forty-five values, 2131297213 to 2131297257. It sorts before game_one
     * because the digit '1' (49) is below every letter.
     */
    public static final int g1_connect_action = 2131297213;
    public static final int g1_connect_back = 2131297214;
    public static final int g1_connect_banner = 2131297215;
    public static final int g1_connect_desc = 2131297216;
    public static final int g1_connect_entry = 2131297217;
    public static final int g1_connect_entry_more = 2131297218;
    public static final int g1_connect_entry_title = 2131297219;
    public static final int g1_connect_error_content = 2131297220;
    public static final int g1_connect_home = 2131297221;
    public static final int g1_connect_image = 2131297222;
    public static final int g1_connect_intro = 2131297223;
    public static final int g1_connect_root = 2131297224;
    public static final int g1_connect_success_banner = 2131297225;
    public static final int g1_connected_banner = 2131297226;
    public static final int g1_connection_banner = 2131297227;
    public static final int g1_connection_desc = 2131297228;
    public static final int g1_connection_error_icon = 2131297229;
    public static final int g1_connection_retry = 2131297230;
    public static final int g1_connection_status = 2131297231;
    public static final int g1_detail_back = 2131297232;
    public static final int g1_detail_battery = 2131297233;
    public static final int g1_detail_charging = 2131297234;
    public static final int g1_detail_name = 2131297235;
    public static final int g1_detail_power = 2131297236;
    public static final int g1_detail_power_group = 2131297237;
    public static final int g1_detail_root = 2131297238;
    public static final int g1_detail_sn = 2131297239;
    public static final int g1_detail_version = 2131297240;
    /**
     * g1_device_* follows g1_detail_* because, after "g1_de", 't' (116) is below 'v' (118).
     * g1_device_card (2131297241) is therefore one above g1_detail_version.
     */
    public static final int g1_device_card = 2131297241;
    public static final int g1_device_charging = 2131297242;
    public static final int g1_device_content = 2131297243;
    public static final int g1_device_hint = 2131297244;
    public static final int g1_device_image = 2131297245;
    public static final int g1_device_name = 2131297246;
    public static final int g1_device_power = 2131297247;
    public static final int g1_device_power_divider = 2131297248;
    public static final int g1_device_power_group = 2131297249;
    public static final int g1_device_status = 2131297250;
    public static final int g1_intro_buy = 2131297251;
    public static final int g1_intro_close = 2131297252;
    public static final int g1_intro_return = 2131297253;
    public static final int g1_intro_root = 2131297254;
    public static final int g1_scan_content = 2131297255;
    public static final int g1_scan_wave = 2131297256;
    public static final int g1_searching_banner = 2131297257;
    /**
     * game_one and game_sec take 2131297258 and 2131297259. gd_map (2131297260) follows because
     * 'd' is above 'a' at the second character.
     */
    public static final int game_one = 2131297258;
    public static final int game_sec = 2131297259;
    public static final int gd_map = 2131297260;
    /**
     * get (2131297261) is a prefix of every get_ name after it, which run to get_ver_tv
     * (2131297269). getgame (2131297270) comes last because '_' (95) is below 'g' (103).
     */
    public static final int get = 2131297261;
    public static final int get_image = 2131297262;
    public static final int get_phone_list = 2131297263;
    public static final int get_track_data = 2131297264;
    public static final int get_tv = 2131297265;
    public static final int get_tws_config = 2131297266;
    public static final int get_ver = 2131297267;
    public static final int get_ver_layout = 2131297268;
    public static final int get_ver_tv = 2131297269;
    public static final int getgame = 2131297270;
    public static final int ghost_view = 2131297271;
    public static final int ghost_view_holder = 2131297272;
    public static final int gif_icon = 2131297273;
    public static final int gifview = 2131297274;
    public static final int glide_custom_view_target_tag = 2131297275;
    public static final int gone = 2131297276;
    public static final int graph = 2131297277;
    public static final int graph_wrap = 2131297278;
    /**
     * grid_view (2131297279) precedes group because 'i' is below 'r' at the third character.
     */
    public static final int grid_view = 2131297279;
    /**
     * group (2131297280) is followed by nine group_ values up to 2131297289, then by grouping
     * (2131297290) and groups (2131297291), since '_' sorts below 'i', and 'i' below 's'.
     */
    public static final int group = 2131297280;
    public static final int group_asr_open_quick_set = 2131297281;
    public static final int group_content = 2131297282;
    public static final int group_divider = 2131297283;
    public static final int group_expand = 2131297284;
    public static final int group_feedback = 2131297285;
    public static final int group_freetalk_volume = 2131297286;
    public static final int group_headset_volume = 2131297287;
    public static final int group_split = 2131297288;
    public static final int group_translate_quick_set = 2131297289;
    public static final int grouping = 2131297290;
    public static final int groups = 2131297291;
    /**
     * The guide_ group has fourteen values, 2131297292 to 2131297305. The three guide_bullet_
     * names are ordered by 'c', 'i', 't'.
     */
    public static final int guide_bullet_container = 2131297292;
    public static final int guide_bullet_icon = 2131297293;
    public static final int guide_bullet_text = 2131297294;
    public static final int guide_content_container = 2131297295;
    public static final int guide_description = 2131297296;
    public static final int guide_image = 2131297297;
    public static final int guide_permission_action = 2131297298;
    public static final int guide_permission_action_arrow = 2131297299;
    public static final int guide_permission_action_container = 2131297300;
    public static final int guide_permission_card = 2131297301;
    public static final int guide_tip = 2131297302;
    public static final int guide_tip_container = 2131297303;
    public static final int guide_title = 2131297304;
    public static final int guide_translate_help_hint = 2131297305;
    /**
     * The h_ group is the largest in the file: 111 values from h_about_layout (2131297306) to
     * h_voice_ctrl_status (2131297416). It follows guide_translate_help_hint because 'g' is below
     * 'h', and it precedes hangup because '_' (95) is below 'a' (97).
     */
    public static final int h_about_layout = 2131297306;
    public static final int h_advanced_settings_layout = 2131297307;
    public static final int h_blue_connect_layout = 2131297308;
    public static final int h_bluetooth_check = 2131297309;
    public static final int h_call_anc_switch = 2131297310;
    public static final int h_call_anc_switch_layout = 2131297311;
    public static final int h_call_close = 2131297312;
    public static final int h_call_close_layout = 2131297313;
    public static final int h_call_hang_up = 2131297314;
    public static final int h_call_hang_up_layout = 2131297315;
    public static final int h_call_layout = 2131297316;
    public static final int h_call_mute = 2131297317;
    public static final int h_call_mute_layout = 2131297318;
    public static final int h_call_start_stop_record = 2131297319;
    public static final int h_call_start_stop_record_layout = 2131297320;
    public static final int h_continue = 2131297321;
    public static final int h_controls_layout = 2131297322;
    public static final int h_detection_check = 2131297323;
    public static final int h_detection_layout = 2131297324;
    /**
     * h_detection_layout_2 (2131297325) is a longer name with h_detection_layout as its prefix, so
     * it comes directly after it.
     */
    public static final int h_detection_layout_2 = 2131297325;
    public static final int h_earbuds_ai_check = 2131297326;
    public static final int h_earbuds_ai_layout = 2131297327;
    public static final int h_earbuds_ai_new_img = 2131297328;
    public static final int h_earbuds_volume_layout = 2131297329;
    public static final int h_earbuds_volume_plus_check = 2131297330;
    public static final int h_earbuds_volume_plus_layout = 2131297331;
    public static final int h_earbuds_volume_seekbar = 2131297332;
    public static final int h_earbuds_volume_value = 2131297333;
    public static final int h_eq_layout = 2131297334;
    public static final int h_eq_value = 2131297335;
    public static final int h_find_headset_layout = 2131297336;
    public static final int h_firmware_update_layout = 2131297337;
    public static final int h_firmware_update_new = 2131297338;
    public static final int h_firmware_update_version = 2131297339;
    public static final int h_fit_test_layout = 2131297340;
    public static final int h_flash_password_check = 2131297341;
    public static final int h_flash_password_edit_layout = 2131297342;
    public static final int h_flash_password_layout_left = 2131297343;
    public static final int h_flash_password_layout_right = 2131297344;
    public static final int h_flash_password_status_l = 2131297345;
    public static final int h_flash_password_status_r = 2131297346;
    public static final int h_flash_record = 2131297347;
    public static final int h_flash_record_layout = 2131297348;
    public static final int h_game_mode_check = 2131297349;
    public static final int h_game_mode_layout = 2131297350;
    /**
     * h_jz_mode (2131297351) precedes h_jz_more_layout (2131297352) because, after the shared
     * "h_jz_mo", 'd' is below 'r'.
     */
    public static final int h_jz_mode = 2131297351;
    public static final int h_jz_more_layout = 2131297352;
    public static final int h_lhdc_check = 2131297353;
    public static final int h_music_anc_switch = 2131297354;
    public static final int h_music_anc_switch_layout = 2131297355;
    public static final int h_music_next = 2131297356;
    public static final int h_music_next_layout = 2131297357;
    public static final int h_music_play_pause = 2131297358;
    public static final int h_music_play_pause_layout = 2131297359;
    public static final int h_music_pre = 2131297360;
    public static final int h_music_pre_layout = 2131297361;
    public static final int h_music_start_stop_record = 2131297362;
    public static final int h_music_start_stop_record_layout = 2131297363;
    public static final int h_music_tip = 2131297364;
    public static final int h_music_volume_down = 2131297365;
    public static final int h_music_volume_down_layout = 2131297366;
    public static final int h_music_volume_up = 2131297367;
    public static final int h_music_volume_up_layout = 2131297368;
    public static final int h_name = 2131297369;
    public static final int h_name_layout = 2131297370;
    public static final int h_name_right = 2131297371;
    /**
     * After "h_noise_", the names sort by 'c', 'j', 'l', 't'. That places h_noise_layout
     * (2131297387) between the jz entries (2131297375 to 2131297386) and the tt entries
     * (2131297388 to 2131297394).
     */
    public static final int h_noise_close_icon = 2131297372;
    public static final int h_noise_close_layout = 2131297373;
    public static final int h_noise_close_tv = 2131297374;
    public static final int h_noise_jz_auto_iv = 2131297375;
    public static final int h_noise_jz_auto_layout = 2131297376;
    public static final int h_noise_jz_auto_tv = 2131297377;
    public static final int h_noise_jz_icon = 2131297378;
    public static final int h_noise_jz_layout = 2131297379;
    public static final int h_noise_jz_manual_middle_iv = 2131297380;
    public static final int h_noise_jz_manual_middle_layout = 2131297381;
    public static final int h_noise_jz_manual_strong_iv = 2131297382;
    public static final int h_noise_jz_manual_strong_layout = 2131297383;
    public static final int h_noise_jz_manual_weak_iv = 2131297384;
    public static final int h_noise_jz_manual_weak_layout = 2131297385;
    public static final int h_noise_jz_tv = 2131297386;
    public static final int h_noise_layout = 2131297387;
    public static final int h_noise_tt_full = 2131297388;
    public static final int h_noise_tt_full_layout = 2131297389;
    public static final int h_noise_tt_icon = 2131297390;
    public static final int h_noise_tt_layout = 2131297391;
    public static final int h_noise_tt_tv = 2131297392;
    public static final int h_noise_tt_vocal = 2131297393;
    public static final int h_noise_tt_vocal_layout = 2131297394;
    public static final int h_open_case_show_power_layout = 2131297395;
    public static final int h_open_power_value = 2131297396;
    public static final int h_other_layout = 2131297397;
    public static final int h_product_info_layout = 2131297398;
    public static final int h_product_info_value = 2131297399;
    public static final int h_sound_settings_layout = 2131297400;
    public static final int h_sound_style_layout = 2131297401;
    public static final int h_sound_style_value = 2131297402;
    public static final int h_spatial_audio_layout = 2131297403;
    public static final int h_spatial_audio_value = 2131297404;
    /**
     * h_t_spatial_audio_* (2131297405 to 2131297408) follows h_spatial_audio_value because the
     * third characters compare 's' against 't'.
     */
    public static final int h_t_spatial_audio_check = 2131297405;
    public static final int h_t_spatial_audio_fixed = 2131297406;
    public static final int h_t_spatial_audio_fixed_img = 2131297407;
    public static final int h_t_spatial_audio_follow = 2131297408;
    public static final int h_user_manual_layout = 2131297409;
    public static final int h_voice_ctrl_check = 2131297410;
    public static final int h_voice_ctrl_container = 2131297411;
    public static final int h_voice_ctrl_lang = 2131297412;
    public static final int h_voice_ctrl_lang_layout = 2131297413;
    public static final int h_voice_ctrl_layout = 2131297414;
    public static final int h_voice_ctrl_layout_inner = 2131297415;
    public static final int h_voice_ctrl_status = 2131297416;
    /**
     * hangup and hangup_btn take 2131297417 and 2131297418. hardware follows because 'n' is below
     * 'r' at the third character.
     */
    public static final int hangup = 2131297417;
    public static final int hangup_btn = 2131297418;
    public static final int hardware = 2131297419;
    public static final int haul_layout = 2131297420;
    public static final int header_app_bar = 2131297421;
    public static final int header_title = 2131297422;
    /**
     * headset (2131297423) starts thirty-three headset names that end with headset_save
     * (2131297455). headst_inpair comes after them because, at the sixth character, 'e' is below
     * 't'.
     */
    public static final int headset = 2131297423;
    public static final int headset_check_power = 2131297424;
    public static final int headset_desc_tip = 2131297425;
    public static final int headset_edit_clear = 2131297426;
    public static final int headset_error_view = 2131297427;
    public static final int headset_go_to_setting = 2131297428;
    public static final int headset_header = 2131297429;
    public static final int headset_help = 2131297430;
    public static final int headset_icon_c = 2131297431;
    public static final int headset_icon_l_r = 2131297432;
    public static final int headset_language_layout = 2131297433;
    public static final int headset_language_tv = 2131297434;
    public static final int headset_name = 2131297435;
    /**
     * The headset_power_ entries are grouped by the part after the prefix: c (2131297436 to
     * 2131297440), l, lr, r (up to 2131297452). The l names come before lr because '_' (95) is
     * below 'r' (114).
     */
    public static final int headset_power_c_charging_ic = 2131297436;
    public static final int headset_power_c_ic = 2131297437;
    public static final int headset_power_c_info = 2131297438;
    public static final int headset_power_c_layout = 2131297439;
    public static final int headset_power_c_tv = 2131297440;
    public static final int headset_power_l_charging_ic = 2131297441;
    public static final int headset_power_l_ic = 2131297442;
    public static final int headset_power_l_layout = 2131297443;
    public static final int headset_power_l_tv = 2131297444;
    public static final int headset_power_lr_charging_ic = 2131297445;
    public static final int headset_power_lr_ic = 2131297446;
    public static final int headset_power_lr_layout = 2131297447;
    public static final int headset_power_lr_tv = 2131297448;
    public static final int headset_power_r_charging_ic = 2131297449;
    public static final int headset_power_r_ic = 2131297450;
    public static final int headset_power_r_layout = 2131297451;
    public static final int headset_power_r_tv = 2131297452;
    public static final int headset_power_view = 2131297453;
    public static final int headset_reset_bluetooth_pair = 2131297454;
    public static final int headset_save = 2131297455;
    public static final int headst_inpair = 2131297456;
    public static final int hello_wan = 2131297457;
    /**
     * help_center_ holds seven values, 2131297458 to 2131297464. hello_wan (2131297457) comes
     * before it because "hell" sorts ahead of "help": 'l' is below 'p'.
     */
    public static final int help_center_back = 2131297458;
    public static final int help_center_customer_service = 2131297459;
    public static final int help_center_entry_description = 2131297460;
    public static final int help_center_entry_icon = 2131297461;
    public static final int help_center_entry_title = 2131297462;
    public static final int help_center_guide_container = 2131297463;
    public static final int help_center_root = 2131297464;
    /**
     * hide_ime_id (2131297465) precedes hideable (2131297466) because '_' (95) is below 'a' (97).
     * A name with an uppercase letter in that position would come before both.
     */
    public static final int hide_ime_id = 2131297465;
    public static final int hideable = 2131297466;
    public static final int history_iv = 2131297467;
    public static final int history_layout = 2131297468;
    public static final int history_list = 2131297469;
    /**
     * home (2131297470) and homeAsUp (2131297471) come before the thirteen home_ values, which run
     * to 2131297484, because 'A' (65) ranks below '_' (95).
     */
    public static final int home = 2131297470;
    public static final int homeAsUp = 2131297471;
    public static final int home_face_or_onsite_bottom = 2131297472;
    public static final int home_my_language_layout = 2131297473;
    public static final int home_my_language_more = 2131297474;
    public static final int home_my_language_title = 2131297475;
    public static final int home_my_language_value = 2131297476;
    public static final int home_offline_translate_desc = 2131297477;
    public static final int home_other_language_layout = 2131297478;
    public static final int home_other_language_more = 2131297479;
    public static final int home_other_language_title = 2131297480;
    public static final int home_other_language_value = 2131297481;
    public static final int home_toast_small = 2131297482;
    public static final int home_translate_language_layout = 2131297483;
    public static final int home_translate_mode_list_bottom = 2131297484;
    /**
     * honorRequest (2131297485) follows the home_ entries because 'n' is above 'm' at the third
     * character.
     */
    public static final int honorRequest = 2131297485;
    public static final int horizontalRecyclerView = 2131297486;
    public static final int horizontal_only = 2131297487;
    /**
     * hot_word_ holds seven values, 2131297488 to 2131297494. hour_pv (2131297495) follows because
     * 't' is below 'u' at the third character.
     */
    public static final int hot_word_add = 2131297488;
    public static final int hot_word_add_layout = 2131297489;
    public static final int hot_word_add_tip = 2131297490;
    public static final int hot_word_bottom_layout = 2131297491;
    public static final int hot_word_content = 2131297492;
    public static final int hot_word_delete = 2131297493;
    public static final int hot_word_delete_layout = 2131297494;
    public static final int hour_pv = 2131297495;
    public static final int how = 2131297496;
    /**
     * i_know (2131297497) follows how because 'h' is below 'i'. It precedes ic_more because '_'
     * (95) is below 'c' (99).
     */
    public static final int i_know = 2131297497;
    public static final int ic_more = 2131297498;
    public static final int icon = 2131297499;
    public static final int icon_group = 2131297500;
    public static final int icon_location = 2131297501;
    public static final int icon_type = 2131297502;
    /**
     * id_appbar (2131297503) is the last field in the source but one below ifRoom, the first
     * field, since "id" sorts before "if". Together, the two blocks use every number between
     * 2131297142 and 2131297571 exactly once.
     */
    public static final int id_appbar = 2131297503;
}
