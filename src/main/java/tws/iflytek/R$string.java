/*
 * Maps 370 names to fixed int values, one public static final field each, so other code can name a
 * value instead of writing its literal. There are no methods, no instance fields and no mutable
 * state, and every field is only ever read. The values rise by exactly one from each field to the
 * next, from 0x7f1202c4 to 0x7f120435. Since the class is final and its members are static,
 * callers reach them through the class name and never need an instance or any call order.
 */
package tws.iflytek;

// This file is an excerpt of a long generated resource class. It shows a middle section of
// string resource identifiers, from guide_air_title_1 through merge, as public constants.
public final class R$string {
  /**
   * Start of the run. Every later field equals this value plus its distance down the list. So
   * guide_air_title_2 is 0x7f1202c4 + 1 = 0x7f1202c5 and guide_call_language_bullet_other is
   * 0x7f1202c4 + 2 = 0x7f1202c6. Subtracting 0x7f1202c4 from any value here gives that field's
   * zero-based position.
   */
  public static final int guide_air_title_1=0x7f1202c4;
  /**
   * Each field is a static final int with a constant initializer, which makes it a constant
   * variable. The compiler copies its literal into every class that names it. Editing a value here
   * therefore has no effect on classes compiled earlier until they are recompiled as well.
   */
  public static final int guide_air_title_2=0x7f1202c5;
  /**
   * Reading one of these constants from other code does not initialize this class, because
   * constant variables are resolved at compile time. Nothing is lost by that here, since the class
   * declares no static initializer.
   */
  public static final int guide_call_language_bullet_other=0x7f1202c6;
  public static final int guide_call_language_bullet_self=0x7f1202c7;
  public static final int guide_call_listen_bullet_other=0x7f1202c8;
  public static final int guide_call_listen_desc=0x7f1202c9;
  public static final int guide_call_listen_title=0x7f1202ca;
  public static final int guide_call_original_bullet_close=0x7f1202cb;
  public static final int guide_call_original_bullet_more=0x7f1202cc;
  public static final int guide_call_original_desc=0x7f1202cd;
  public static final int guide_call_original_title=0x7f1202ce;
  public static final int guide_call_prepare_bullet_call=0x7f1202cf;
  public static final int guide_call_prepare_bullet_entry=0x7f1202d0;
  /**
   * Each value in the run is distinct, so any set of these fields can serve as case labels in one
   * switch statement without a duplicate-label compile error. If two fields were given the same
   * literal, such a switch would stop compiling.
   */
  public static final int guide_call_prepare_desc=0x7f1202d1;
  public static final int guide_face_display_bullet_result=0x7f1202d2;
  public static final int guide_face_display_bullet_switch=0x7f1202d3;
  public static final int guide_face_display_desc=0x7f1202d4;
  public static final int guide_face_display_title=0x7f1202d5;
  public static final int guide_face_language_bullet_earphone=0x7f1202d6;
  public static final int guide_face_language_bullet_phone=0x7f1202d7;
  public static final int guide_face_language_desc=0x7f1202d8;
  public static final int guide_face_prepare_bullet_entry=0x7f1202d9;
  public static final int guide_face_prepare_desc=0x7f1202da;
  public static final int guide_face_talk_bullet_other=0x7f1202db;
  public static final int guide_face_talk_bullet_self_auto=0x7f1202dc;
  public static final int guide_face_talk_bullet_self_manual=0x7f1202dd;
  public static final int guide_face_talk_desc=0x7f1202de;
  public static final int guide_face_talk_title=0x7f1202df;
  /**
   * The high 16 bits, 0x7f12, are the same in every field here, so only the low 16 bits tell two
   * entries apart. Those low bits run from 0x02c4 to 0x0435.
   */
  public static final int guide_mode_selection_call_bullet_both=0x7f1202e0;
  public static final int guide_mode_selection_call_bullet_ear=0x7f1202e1;
  public static final int guide_mode_selection_call_desc=0x7f1202e2;
  public static final int guide_mode_selection_face_bullet_other=0x7f1202e3;
  public static final int guide_mode_selection_face_bullet_self=0x7f1202e4;
  public static final int guide_mode_selection_face_desc=0x7f1202e5;
  public static final int guide_mode_selection_one_way_bullet_listen=0x7f1202e6;
  public static final int guide_mode_selection_one_way_bullet_no_output=0x7f1202e7;
  public static final int guide_mode_selection_one_way_desc=0x7f1202e8;
  public static final int guide_mode_selection_scene_bullet_call=0x7f1202e9;
  public static final int guide_mode_selection_scene_bullet_face=0x7f1202ea;
  public static final int guide_mode_selection_scene_bullet_one_way=0x7f1202eb;
  public static final int guide_mode_selection_scene_title=0x7f1202ec;
  public static final int guide_one_way_language_bullet_earphone=0x7f1202ed;
  public static final int guide_one_way_language_bullet_phone=0x7f1202ee;
  public static final int guide_one_way_language_desc=0x7f1202ef;
  public static final int guide_one_way_prepare_bullet_entry=0x7f1202f0;
  public static final int guide_one_way_prepare_desc=0x7f1202f1;
  /**
   * Worked position: guide_one_way_prepare_tip is 0x7f1202f2, and 0x2f2 - 0x2c4 = 0x2e = 46. That
   * makes it the field 46 places after the first one.
   */
  public static final int guide_one_way_prepare_tip=0x7f1202f2;
  public static final int guide_one_way_receive_bullet_result=0x7f1202f3;
  public static final int guide_one_way_receive_bullet_start=0x7f1202f4;
  public static final int guide_one_way_receive_desc=0x7f1202f5;
  public static final int guide_one_way_receive_title=0x7f1202f6;
  public static final int guide_pause_bullet_resume=0x7f1202f7;
  public static final int guide_pause_bullet_stop=0x7f1202f8;
  public static final int guide_pause_desc=0x7f1202f9;
  public static final int guide_pause_title=0x7f1202fa;
  public static final int guide_permission_desc=0x7f1202fb;
  public static final int guide_permission_title=0x7f1202fc;
  public static final int guide_prepare_bullet_permission=0x7f1202fd;
  public static final int guide_prepare_title=0x7f1202fe;
  public static final int guide_pro_subtitle_1=0x7f1202ff;
  /**
   * guide_pro_subtitle_1 ends in 0x2ff, and adding one carries into the next hex digit to give
   * 0x7f120300. The low two digits reset to 00, but the step is still exactly one.
   */
  public static final int guide_pro_subtitle_2=0x7f120300;
  public static final int guide_pro_subtitle_3=0x7f120301;
  public static final int guide_pro_subtitle_4=0x7f120302;
  public static final int guide_pro_text_1=0x7f120303;
  public static final int guide_pro_text_3_1=0x7f120304;
  public static final int guide_pro_text_3_2=0x7f120305;
  public static final int guide_pro_text_4_1=0x7f120306;
  public static final int guide_pro_text_4_2=0x7f120307;
  public static final int guide_translate_btn_next=0x7f120308;
  public static final int guide_translate_btn_previous=0x7f120309;
  public static final int guide_translate_call_entry_desc=0x7f12030a;
  public static final int guide_translate_call_entry_title=0x7f12030b;
  public static final int guide_translate_call_language_desc=0x7f12030c;
  public static final int guide_translate_choose_entry_desc=0x7f12030d;
  public static final int guide_translate_choose_title=0x7f12030e;
  public static final int guide_translate_done_help_hint=0x7f12030f;
  public static final int guide_translate_face_entry_desc=0x7f120310;
  public static final int guide_translate_face_entry_title=0x7f120311;
  public static final int guide_translate_first_card_desc=0x7f120312;
  public static final int guide_translate_first_card_label=0x7f120313;
  public static final int guide_translate_first_card_title=0x7f120314;
  public static final int guide_translate_first_dialog_desc=0x7f120315;
  public static final int guide_translate_first_dialog_start_btn=0x7f120316;
  public static final int guide_translate_first_dialog_title=0x7f120317;
  public static final int guide_translate_first_dialog_view_btn=0x7f120318;
  public static final int guide_translate_one_way_entry_desc=0x7f120319;
  public static final int guide_translate_one_way_entry_title=0x7f12031a;
  /**
   * has_be_upgraded sits at offset 0x31b - 0x2c4 = 0x57, which is 87, making it the 88th field.
   * The change of name prefix from guide_ to has_ leaves no gap in the values.
   */
  public static final int has_be_upgraded=0x7f12031b;
  public static final int has_new_version=0x7f12031c;
  public static final int have_sensitive_words=0x7f12031d;
  public static final int headset_cancel_mute=0x7f12031e;
  public static final int headset_disconnect=0x7f12031f;
  public static final int headset_down_first=0x7f120320;
  public static final int headset_error=0x7f120321;
  public static final int headset_full=0x7f120322;
  public static final int headset_mute=0x7f120323;
  public static final int headset_recording=0x7f120324;
  public static final int headset_searching=0x7f120325;
  public static final int headset_store=0x7f120326;
  public static final int hello_new_version=0x7f120327;
  public static final int hello_new_version_headset=0x7f120328;
  public static final int hello_new_version_subtitle=0x7f120329;
  public static final int hello_new_version_subtitle_headset=0x7f12032a;
  public static final int hello_upgrade_not_now=0x7f12032b;
  public static final int hello_upgrade_now=0x7f12032c;
  /**
   * Every int from 0x7f1202c4 through 0x7f120435 matches exactly one field in this run. Building a
   * map from value back to name over these fields therefore gives no collisions; for instance,
   * 0x7f12032d maps only to hide_bottom_view_on_scroll_behavior.
   */
  public static final int hide_bottom_view_on_scroll_behavior=0x7f12032d;
  public static final int hiphop=0x7f12032e;
  public static final int history_connect=0x7f12032f;
  public static final int hms_apk_not_installed_hints=0x7f120330;
  public static final int hms_bindfaildlg_message=0x7f120331;
  public static final int hms_bindfaildlg_title=0x7f120332;
  public static final int hms_confirm=0x7f120333;
  public static final int hms_is_spoof=0x7f120334;
  public static final int hms_push_channel=0x7f120335;
  public static final int hms_spoof_hints=0x7f120336;
  public static final int home_audio_video_record_desc=0x7f120337;
  public static final int home_call_record_desc=0x7f120338;
  public static final int home_connected_device=0x7f120339;
  public static final int home_face_language_unsupported_desc=0x7f12033a;
  public static final int home_face_language_unsupported_title=0x7f12033b;
  public static final int home_flash_recording_desc=0x7f12033c;
  public static final int home_flash_recording_left=0x7f12033d;
  public static final int home_flash_recording_right=0x7f12033e;
  public static final int home_language_name_separator=0x7f12033f;
  public static final int home_live_record_desc=0x7f120340;
  public static final int home_my_language=0x7f120341;
  public static final int home_offline_translation_desc=0x7f120342;
  public static final int home_other_language=0x7f120343;
  public static final int home_power_offline=0x7f120344;
  public static final int home_power_percent=0x7f120345;
  public static final int home_recognition_language=0x7f120346;
  public static final int home_record_mode=0x7f120347;
  public static final int home_storage_low_desc=0x7f120348;
  public static final int home_storage_low_title=0x7f120349;
  public static final int home_twoears_build_connect_subtitle=0x7f12034a;
  public static final int home_twoears_notconnect=0x7f12034b;
  public static final int hot_word_add=0x7f12034c;
  public static final int hot_word_add_personal=0x7f12034d;
  public static final int hot_word_add_tip=0x7f12034e;
  public static final int hot_word_add_tip_content_1=0x7f12034f;
  public static final int hot_word_add_tip_content_2=0x7f120350;
  public static final int hot_word_delete=0x7f120351;
  public static final int hot_word_edit=0x7f120352;
  public static final int hot_word_empty_tip=0x7f120353;
  public static final int hot_word_setting=0x7f120354;
  public static final int hot_word_setting_personal=0x7f120355;
  /**
   * hot_words_delete comes after hot_word_setting_personal rather than ahead of the whole
   * hot_word_ group. At the ninth character, an underscore (0x5F) sorts below s (0x73).
   */
  public static final int hot_words_delete=0x7f120356;
  public static final int hw_phone=0x7f120357;
  /**
   * i__know, with its double underscore, comes before i_know and so holds the lower value
   * 0x7f120358, because the second underscore (0x5F) sorts below k (0x6B). The two names differ in
   * one character only, so picking the wrong one still compiles and silently yields the other
   * value.
   */
  public static final int i__know=0x7f120358;
  public static final int i_know=0x7f120359;
  public static final int icon_content_description=0x7f12035a;
  public static final int if_upgrade_fails=0x7f12035b;
  public static final int increase_storage=0x7f12035c;
  public static final int input_category_placeholder=0x7f12035d;
  public static final int input_correct_num=0x7f12035e;
  public static final int input_hot_word_placeholder=0x7f12035f;
  public static final int input_phone_num=0x7f120360;
  public static final int installing=0x7f120361;
  public static final int intelligent_play=0x7f120362;
  public static final int intelligent_play_intro=0x7f120363;
  public static final int invite_apply_later=0x7f120364;
  public static final int invite_apply_now=0x7f120365;
  public static final int invite_not_interested=0x7f120366;
  public static final int is_pay_completed=0x7f120367;
  public static final int item_view_role_description=0x7f120368;
  public static final int jazz=0x7f120369;
  public static final int jg_channel_name_p_default=0x7f12036a;
  public static final int jg_channel_name_p_high=0x7f12036b;
  public static final int jg_channel_name_p_low=0x7f12036c;
  public static final int jg_channel_name_p_min=0x7f12036d;
  public static final int jna_library_appname=0x7f12036e;
  public static final int jz_off=0x7f12036f;
  public static final int jz_on=0x7f120370;
  public static final int keep_alive_app_lock=0x7f120371;
  public static final int keep_alive_huawei_app_lock=0x7f120372;
  public static final int keep_alive_huawei_back_des=0x7f120373;
  public static final int keep_alive_sum_back_des=0x7f120374;
  public static final int keep_alive_sum_battery_btn=0x7f120375;
  public static final int keep_alive_sum_battery_des=0x7f120376;
  public static final int keep_alive_sum_battery_title=0x7f120377;
  public static final int keep_alive_xiaomi_back_des=0x7f120378;
  public static final int keep_alive_xiaomi_battery_btn=0x7f120379;
  public static final int keep_alive_xiaomi_battery_des=0x7f12037a;
  public static final int keep_alive_xiaomi_battery_title=0x7f12037b;
  public static final int label_heaset_nextsong=0x7f12037c;
  public static final int label_lastconnact=0x7f12037d;
  public static final int label_playorpuase=0x7f12037e;
  public static final int label_widget_openbox_tip=0x7f12037f;
  public static final int lable_tip_allow_notify_setting=0x7f120380;
  public static final int lable_tip_allow_notify_setting2=0x7f120381;
  /**
   * language, with no suffix, heads its group at 0x7f120382, because a name that is a prefix of
   * another sorts first. The group runs through language_zy at 0x7f1203c0, which is 0x3c0 - 0x382
   * + 1 = 63 fields.
   */
  public static final int language=0x7f120382;
  public static final int language_ar=0x7f120383;
  public static final int language_bjly=0x7f120384;
  public static final int language_bl=0x7f120385;
  public static final int language_bs=0x7f120386;
  public static final int language_cn=0x7f120387;
  public static final int language_cn_2=0x7f120388;
  public static final int language_cn_2_en=0x7f120389;
  public static final int language_cn_2_es=0x7f12038a;
  public static final int language_cn_2_fr=0x7f12038b;
  public static final int language_cn_2_ja=0x7f12038c;
  public static final int language_cn_2_kr=0x7f12038d;
  public static final int language_cn_2_ru=0x7f12038e;
  /**
   * language_commonly_used follows language_cn and its seven language_cn_2 variants. At that
   * position n (0x6E) sorts below o (0x6F).
   */
  public static final int language_commonly_used=0x7f12038f;
  public static final int language_cq=0x7f120390;
  public static final int language_db=0x7f120391;
  public static final int language_de=0x7f120392;
  public static final int language_en=0x7f120393;
  /**
   * language_en2 precedes language_en_x_cn because the digit 2 (0x32) sorts below an underscore
   * (0x5F). Both are plain ints, so the compiler would not catch code that uses one where the
   * other was meant.
   */
  public static final int language_en2=0x7f120394;
  public static final int language_en_x_cn=0x7f120395;
  public static final int language_es=0x7f120396;
  public static final int language_flb=0x7f120397;
  public static final int language_fr=0x7f120398;
  public static final int language_gs=0x7f120399;
  public static final int language_gz=0x7f12039a;
  public static final int language_hb=0x7f12039b;
  public static final int language_hl=0x7f12039c;
  public static final int language_hn=0x7f12039d;
  public static final int language_hs=0x7f12039e;
  public static final int language_hsk=0x7f12039f;
  public static final int language_it=0x7f1203a0;
  public static final int language_ja=0x7f1203a1;
  public static final int language_jk=0x7f1203a2;
  public static final int language_kr=0x7f1203a3;
  public static final int language_lmny=0x7f1203a4;
  public static final int language_mandarin=0x7f1203a5;
  public static final int language_mjl=0x7f1203a6;
  public static final int language_mlxy=0x7f1203a7;
  public static final int language_national=0x7f1203a8;
  public static final int language_other=0x7f1203a9;
  public static final int language_pty=0x7f1203aa;
  public static final int language_rd=0x7f1203ab;
  public static final int language_ru=0x7f1203ac;
  public static final int language_sc=0x7f1203ad;
  public static final int language_sd=0x7f1203ae;
  public static final int language_set=0x7f1203af;
  public static final int language_swxl=0x7f1203b0;
  public static final int language_taiyu=0x7f1203b1;
  public static final int language_teq=0x7f1203b2;
  public static final int language_tj=0x7f1203b3;
  public static final int language_tme=0x7f1203b4;
  public static final int language_ty=0x7f1203b5;
  public static final int language_wed=0x7f1203b6;
  public static final int language_wkl=0x7f1203b7;
  public static final int language_wwe=0x7f1203b8;
  public static final int language_wzbk=0x7f1203b9;
  public static final int language_xl=0x7f1203ba;
  public static final int language_yd=0x7f1203bb;
  public static final int language_yinni=0x7f1203bc;
  public static final int language_yn=0x7f1203bd;
  public static final int language_yuenan=0x7f1203be;
  public static final int language_yy=0x7f1203bf;
  public static final int language_zy=0x7f1203c0;
  /**
   * last_time opens the next name group at 0x7f1203c1, exactly one above language_zy. Once more
   * the boundary between groups leaves no unused value.
   */
  public static final int last_time=0x7f1203c1;
  public static final int latin=0x7f1203c2;
  public static final int leave_complet=0x7f1203c3;
  public static final int left=0x7f1203c4;
  public static final int less_one_min_ago=0x7f1203c5;
  public static final int less_x_min_ago=0x7f1203c6;
  public static final int list_download_cancel=0x7f1203c7;
  public static final int list_no_category=0x7f1203c8;
  public static final int listener_to_others_say=0x7f1203c9;
  public static final int listener_to_others_say_summary=0x7f1203ca;
  public static final int live_record=0x7f1203cb;
  public static final int live_streaming_introduction=0x7f1203cc;
  public static final int live_translate_feedback_contact_btn=0x7f1203cd;
  public static final int live_translate_feedback_contact_dialog_desc=0x7f1203ce;
  public static final int live_translate_feedback_contact_dialog_title=0x7f1203cf;
  public static final int live_translate_feedback_contact_submit_btn=0x7f1203d0;
  public static final int live_translate_feedback_contact_success_dialog_desc=0x7f1203d1;
  public static final int live_translate_feedback_contact_success_dialog_title=0x7f1203d2;
  public static final int live_translate_feedback_failed_toast=0x7f1203d3;
  public static final int live_translate_feedback_issue_dialog_desc=0x7f1203d4;
  public static final int live_translate_feedback_issue_dialog_title=0x7f1203d5;
  public static final int live_translate_feedback_negative_btn=0x7f1203d6;
  public static final int live_translate_feedback_phone_invalid_error=0x7f1203d7;
  public static final int live_translate_feedback_phone_placeholder=0x7f1203d8;
  public static final int live_translate_feedback_positive_btn=0x7f1203d9;
  public static final int live_translate_feedback_rate_dialog_desc=0x7f1203da;
  public static final int live_translate_feedback_rate_dialog_title=0x7f1203db;
  public static final int live_translate_feedback_reason_required_toast=0x7f1203dc;
  public static final int live_translate_feedback_submit_btn=0x7f1203dd;
  public static final int live_translate_feedback_success_dialog_desc=0x7f1203de;
  public static final int live_translate_feedback_success_dialog_title=0x7f1203df;
  public static final int live_translate_feedback_thanks_toast=0x7f1203e0;
  public static final int live_translate_g1_fallback_phone_toast=0x7f1203e1;
  public static final int load_data_failed=0x7f1203e2;
  public static final int loading_failed=0x7f1203e3;
  public static final int log_empty=0x7f1203e4;
  public static final int login=0x7f1203e5;
  /**
   * An uppercase A (0x41) sorts below a lowercase b (0x62), so login_Agreement falls between login
   * and login_by_other. Java field names are case-sensitive, so writing login_agreement would
   * refer to a field that is not declared and would fail to compile.
   */
  public static final int login_Agreement=0x7f1203e6;
  public static final int login_by_other=0x7f1203e7;
  public static final int login_by_phone=0x7f1203e8;
  public static final int login_by_xf_passowrd=0x7f1203e9;
  public static final int login_last=0x7f1203ea;
  public static final int login_last1=0x7f1203eb;
  public static final int login_last_punc=0x7f1203ec;
  public static final int login_other=0x7f1203ed;
  public static final int login_other_device=0x7f1203ee;
  public static final int login_out_2_tip=0x7f1203ef;
  public static final int login_out_3_tip=0x7f1203f0;
  public static final int login_password=0x7f1203f1;
  public static final int login_password_placeholder=0x7f1203f2;
  public static final int login_regi=0x7f1203f3;
  public static final int login_success=0x7f1203f4;
  public static final int login_with_your_local_number=0x7f1203f5;
  public static final int login_xf_account_placeholder=0x7f1203f6;
  public static final int long_press=0x7f1203f7;
  /**
   * Worked position: m3_exceed_max_badge_text_suffix is 0x7f1203f8, and 0x3f8 - 0x2c4 = 0x134 =
   * 308. That places it 308 fields after guide_air_title_1.
   */
  public static final int m3_exceed_max_badge_text_suffix=0x7f1203f8;
  public static final int m3_ref_typeface_brand_medium=0x7f1203f9;
  public static final int m3_ref_typeface_brand_regular=0x7f1203fa;
  public static final int m3_ref_typeface_plain_medium=0x7f1203fb;
  public static final int m3_ref_typeface_plain_regular=0x7f1203fc;
  public static final int m3_sys_motion_easing_emphasized=0x7f1203fd;
  public static final int m3_sys_motion_easing_emphasized_accelerate=0x7f1203fe;
  public static final int m3_sys_motion_easing_emphasized_decelerate=0x7f1203ff;
  /**
   * m3_sys_motion_easing_emphasized_decelerate ends in 0x3ff, so adding one carries to give
   * 0x7f120400. This is the second point in the run where the step still equals one after a digit
   * rollover.
   */
  public static final int m3_sys_motion_easing_emphasized_path_data=0x7f120400;
  public static final int m3_sys_motion_easing_legacy=0x7f120401;
  public static final int m3_sys_motion_easing_legacy_accelerate=0x7f120402;
  public static final int m3_sys_motion_easing_legacy_decelerate=0x7f120403;
  public static final int m3_sys_motion_easing_linear=0x7f120404;
  public static final int m3_sys_motion_easing_standard=0x7f120405;
  public static final int m3_sys_motion_easing_standard_accelerate=0x7f120406;
  public static final int m3_sys_motion_easing_standard_decelerate=0x7f120407;
  /**
   * make_longer follows every m3_ name because the digit 3 (0x33) sorts below the letter a (0x61).
   */
  public static final int make_longer=0x7f120408;
  public static final int make_shorter=0x7f120409;
  public static final int manage=0x7f12040a;
  public static final int manage_category=0x7f12040b;
  public static final int mark_by=0x7f12040c;
  public static final int mark_by_some=0x7f12040d;
  public static final int mark_clear_msg=0x7f12040e;
  public static final int mark_clear_title=0x7f12040f;
  public static final int mark_click_toast=0x7f120410;
  public static final int master_balance=0x7f120411;
  public static final int master_balance_air2=0x7f120412;
  public static final int master_balance_air2_simple=0x7f120413;
  public static final int master_balance_simple=0x7f120414;
  public static final int master_classic=0x7f120415;
  public static final int master_classic_simple=0x7f120416;
  /**
   * The material_ names sort after make_ and manage_ but before max_allowed_move. At the third
   * letter, t (0x74) is below x (0x78).
   */
  public static final int material_clock_display_divider=0x7f120417;
  public static final int material_clock_toggle_content_description=0x7f120418;
  public static final int material_hour_24h_suffix=0x7f120419;
  public static final int material_hour_selection=0x7f12041a;
  public static final int material_hour_suffix=0x7f12041b;
  public static final int material_minute_selection=0x7f12041c;
  public static final int material_minute_suffix=0x7f12041d;
  public static final int material_motion_easing_accelerated=0x7f12041e;
  public static final int material_motion_easing_decelerated=0x7f12041f;
  public static final int material_motion_easing_emphasized=0x7f120420;
  public static final int material_motion_easing_linear=0x7f120421;
  public static final int material_motion_easing_standard=0x7f120422;
  /**
   * material_slider_range_end gets the lower value 0x7f120423 and material_slider_range_start the
   * higher 0x7f120424 purely from sort order, with e (0x65) before s (0x73). The relative size of
   * the two values carries no other meaning in this code.
   */
  public static final int material_slider_range_end=0x7f120423;
  public static final int material_slider_range_start=0x7f120424;
  public static final int material_slider_value=0x7f120425;
  public static final int material_timepicker_am=0x7f120426;
  public static final int material_timepicker_clock_mode_description=0x7f120427;
  public static final int material_timepicker_hour=0x7f120428;
  public static final int material_timepicker_minute=0x7f120429;
  public static final int material_timepicker_pm=0x7f12042a;
  public static final int material_timepicker_select_time=0x7f12042b;
  public static final int material_timepicker_text_input_mode_description=0x7f12042c;
  public static final int max_allowed_move=0x7f12042d;
  public static final int me=0x7f12042e;
  public static final int media3_controls_pause_description=0x7f12042f;
  public static final int media3_controls_play_description=0x7f120430;
  public static final int media3_controls_seek_back_description=0x7f120431;
  public static final int media3_controls_seek_forward_description=0x7f120432;
  public static final int media3_controls_seek_to_next_description=0x7f120433;
  public static final int media3_controls_seek_to_previous_description=0x7f120434;
  /**
   * End of the run at 0x7f120435. Its offset is 0x435 - 0x2c4 = 0x171 = 369, so there are 369
   * fields before it and 370 in total. This largest value is still below 0x80000000, so every
   * field here is a positive int and none sets the sign bit.
   */
  public static final int merge=0x7f120435;
}
