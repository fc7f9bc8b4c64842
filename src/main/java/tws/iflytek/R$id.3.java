/*
 * Holds 436 int constants, one per view id name from match_parent through push_cancel_img, with
 * values running from 0x7f0a06e7 to 0x7f0a089a without a gap. The names appear in ascending
 * character-code order and each value is one more than the one before it, so position and value
 * agree: the field n places after match_parent has value 0x7f0a06e7 + n. Because the values
 * strictly increase, all 436 are distinct. There are no methods, no mutable state and no required
 * call order; every field is a compile-time constant that other classes read directly.
 */
package tws.iflytek;

/**
 * Generated view resource identifier constants.
 */
public final class R$id {
  /**
   * First entry and base of the run: its low 16 bits, 0x06e7 (1767), are the smallest here. A
   * name's offset from this field equals its value minus 0x7f0a06e7; for push_cancel_img that is
   * 0x089a - 0x06e7 = 435, the last of 436 slots. Every value shares the upper 16 bits 0x7f0a,
   * which in the Android resource id layout hold the package and type bytes, leaving the low 16
   * bits as the entry index.
   */
  public static final int match_parent = 0x7f0a06e7;

  /**
   * These are static final ints set from literals, so they are constant variables in Java, and
   * javac copies the number into each class that names them. A value changed here reaches those
   * classes only after they are recompiled as well. The same property lets these fields serve as
   * switch case labels, and since no two values are equal, such labels never collide.
   */
  public static final int material_clock_display = 0x7f0a06e8;

  public static final int material_clock_display_and_toggle = 0x7f0a06e9;

  public static final int material_clock_face = 0x7f0a06ea;

  public static final int material_clock_hand = 0x7f0a06eb;

  public static final int material_clock_level = 0x7f0a06ec;

  /**
   * The am and pm ids sit side by side, 0x06ed and 0x06ee, only because their names differ at one
   * letter and 'a' sorts before 'p'. Nothing in this class ties the two together, so one cannot be
   * derived from the other beyond this ordering.
   */
  public static final int material_clock_period_am_button = 0x7f0a06ed;

  public static final int material_clock_period_pm_button = 0x7f0a06ee;

  public static final int material_clock_period_toggle = 0x7f0a06ef;

  public static final int material_hour_text_input = 0x7f0a06f0;

  public static final int material_hour_tv = 0x7f0a06f1;

  public static final int material_label = 0x7f0a06f2;

  public static final int material_minute_text_input = 0x7f0a06f3;

  public static final int material_minute_tv = 0x7f0a06f4;

  public static final int material_textinput_timepicker = 0x7f0a06f5;

  public static final int material_timepicker_cancel_button = 0x7f0a06f6;

  public static final int material_timepicker_container = 0x7f0a06f7;

  public static final int material_timepicker_mode_button = 0x7f0a06f8;

  public static final int material_timepicker_ok_button = 0x7f0a06f9;

  public static final int material_timepicker_view = 0x7f0a06fa;

  public static final int material_value_index = 0x7f0a06fb;

  public static final int matrix = 0x7f0a06fc;

  public static final int media_actions = 0x7f0a06fd;

  public static final int media_controller_compat_view_tag = 0x7f0a06fe;

  /**
   * merge_btn ends at low byte 0xff and message continues at 0x0700: the count carries into the
   * next byte with no gap or skipped value, so the run stays contiguous across the boundary. The
   * low byte alone therefore does not identify an entry; whole ints have to be compared.
   */
  public static final int merge_btn = 0x7f0a06ff;

  public static final int message = 0x7f0a0700;

  /**
   * messageActivityBottomLayout sorts ahead of message_activity_background because comparison is
   * by character code: 'A' (0x41) and 'L' (0x4c) both come before '_' (0x5f). The same rule puts
   * message first at 0x0700, then the three camel-case names at 0x0701 to 0x0703, then the
   * underscore names from 0x0704 on.
   */
  public static final int messageActivityBottomLayout = 0x7f0a0701;

  public static final int messageActivityLayout = 0x7f0a0702;

  public static final int messageListView = 0x7f0a0703;

  public static final int message_activity_background = 0x7f0a0704;

  public static final int message_activity_list_view_container = 0x7f0a0705;

  public static final int message_fragment_container = 0x7f0a0706;

  /**
   * The message_item_ names form one block from 0x0707 to 0x0718, 18 ids, because no other name
   * here sorts between them. message_list follows at 0x0719, since at the first difference 'i'
   * comes before 'l'.
   */
  public static final int message_item_audio_container = 0x7f0a0707;

  public static final int message_item_audio_duration = 0x7f0a0708;

  public static final int message_item_audio_playing_animation = 0x7f0a0709;

  public static final int message_item_audio_unread_indicator = 0x7f0a070a;

  public static final int message_item_file_icon_image = 0x7f0a070b;

  public static final int message_item_file_name_label = 0x7f0a070c;

  public static final int message_item_file_status_label = 0x7f0a070d;

  public static final int message_item_rich_gif = 0x7f0a070e;

  public static final int message_item_thumb_cover = 0x7f0a070f;

  public static final int message_item_thumb_progress_bar = 0x7f0a0710;

  public static final int message_item_thumb_progress_cover = 0x7f0a0711;

  public static final int message_item_thumb_progress_text = 0x7f0a0712;

  public static final int message_item_thumb_thumbnail = 0x7f0a0713;

  public static final int message_item_unsupport_container = 0x7f0a0714;

  public static final int message_item_unsupport_desc = 0x7f0a0715;

  public static final int message_item_unsupport_image = 0x7f0a0716;

  public static final int message_item_unsupport_title = 0x7f0a0717;

  public static final int message_item_video_play = 0x7f0a0718;

  public static final int message_list = 0x7f0a0719;

  public static final int message_tips_label = 0x7f0a071a;

  public static final int mic = 0x7f0a071b;

  public static final int mic_layout = 0x7f0a071c;

  public static final int middle = 0x7f0a071d;

  public static final int mini = 0x7f0a071e;

  public static final int minute_pv = 0x7f0a071f;

  public static final int mk_textView = 0x7f0a0720;

  public static final int mobile = 0x7f0a0721;

  public static final int mode_pager = 0x7f0a0722;

  public static final int mode_tabs = 0x7f0a0723;

  /**
   * mode_pager and mode_tabs (0x0722, 0x0723) precede model_list_id (0x0724) because '_' (0x5f) is
   * lower than 'l' (0x6c). After a shared stem, an underscore sorts before any lowercase letter
   * but after any capital letter or digit.
   */
  public static final int model_list_id = 0x7f0a0724;

  public static final int model_name_id = 0x7f0a0725;

  public static final int month_grid = 0x7f0a0726;

  public static final int month_navigation_bar = 0x7f0a0727;

  public static final int month_navigation_fragment_toggle = 0x7f0a0728;

  public static final int month_navigation_next = 0x7f0a0729;

  public static final int month_navigation_previous = 0x7f0a072a;

  public static final int month_pv = 0x7f0a072b;

  public static final int month_title = 0x7f0a072c;

  public static final int more = 0x7f0a072d;

  public static final int more_language = 0x7f0a072e;

  public static final int more_layout = 0x7f0a072f;

  public static final int more_tv = 0x7f0a0730;

  public static final int motion_base = 0x7f0a0731;

  public static final int move_to_new_iv = 0x7f0a0732;

  public static final int msc_check = 0x7f0a0733;

  public static final int msg = 0x7f0a0734;

  public static final int msl_empty_view = 0x7f0a0735;

  public static final int msl_empty_view_tv = 0x7f0a0736;

  /**
   * The mtrl_ names form a block of 23 ids from 0x0737 here to mtrl_view_tag_bottom_padding at
   * 0x074d; multiply follows at 0x074e because 't' sorts before 'u' in the second position.
   */
  public static final int mtrl_anchor_parent = 0x7f0a0737;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0738;

  /**
   * mtrl_calendar_day_selector_frame (0x0738) precedes this name (0x0739): they first differ where
   * '_' meets 's', and 0x5f is lower than 0x73.
   */
  public static final int mtrl_calendar_days_of_week = 0x7f0a0739;

  public static final int mtrl_calendar_frame = 0x7f0a073a;

  public static final int mtrl_calendar_main_pane = 0x7f0a073b;

  public static final int mtrl_calendar_months = 0x7f0a073c;

  public static final int mtrl_calendar_selection_frame = 0x7f0a073d;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a073e;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a073f;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0740;

  public static final int mtrl_child_content_container = 0x7f0a0741;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0742;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0743;

  public static final int mtrl_picker_fullscreen = 0x7f0a0744;

  public static final int mtrl_picker_header = 0x7f0a0745;

  public static final int mtrl_picker_header_selection_text = 0x7f0a0746;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a0747;

  public static final int mtrl_picker_header_toggle = 0x7f0a0748;

  public static final int mtrl_picker_text_input_date = 0x7f0a0749;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a074a;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a074b;

  public static final int mtrl_picker_title_text = 0x7f0a074c;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a074d;

  public static final int multiply = 0x7f0a074e;

  public static final int multiplywave = 0x7f0a074f;

  public static final int music_control_layout = 0x7f0a0750;

  public static final int music_tip = 0x7f0a0751;

  public static final int music_viewpager = 0x7f0a0752;

  public static final int mute_btn = 0x7f0a0753;

  public static final int mute_btn_layout = 0x7f0a0754;

  public static final int mute_line = 0x7f0a0755;

  public static final int mute_tv = 0x7f0a0756;

  public static final int my_record_range_description_tv = 0x7f0a0757;

  public static final int my_record_range_tip_tv = 0x7f0a0758;

  public static final int my_record_range_title_tv = 0x7f0a0759;

  public static final int my_voice_clone_layout = 0x7f0a075a;

  public static final int my_voice_clone_more_iv = 0x7f0a075b;

  /**
   * A name that is a prefix of another always comes first, because the shorter string runs out
   * before any differing character. So name (0x075c) precedes name_layout and name_tv, just as
   * never (0x0766) precedes neverCompleteToEnd and neverCompleteToStart, which then order by 'E'
   * before 'S'.
   */
  public static final int name = 0x7f0a075c;

  public static final int name_layout = 0x7f0a075d;

  public static final int name_tv = 0x7f0a075e;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a075f;

  public static final int navigation_bar_item_icon_container = 0x7f0a0760;

  public static final int navigation_bar_item_icon_view = 0x7f0a0761;

  public static final int navigation_bar_item_labels_group = 0x7f0a0762;

  public static final int navigation_bar_item_large_label_view = 0x7f0a0763;

  public static final int navigation_bar_item_small_label_view = 0x7f0a0764;

  public static final int navigation_header_container = 0x7f0a0765;

  public static final int never = 0x7f0a0766;

  public static final int neverCompleteToEnd = 0x7f0a0767;

  public static final int neverCompleteToStart = 0x7f0a0768;

  public static final int new_ai_ask_iv = 0x7f0a0769;

  public static final int new_icon = 0x7f0a076a;

  public static final int new_message_tip_layout = 0x7f0a076b;

  public static final int new_message_tip_text_view = 0x7f0a076c;

  public static final int new_messgae_icon = 0x7f0a076d;

  public static final int new_offine = 0x7f0a076e;

  public static final int new_version_icon = 0x7f0a076f;

  public static final int next = 0x7f0a0770;

  public static final int next_music = 0x7f0a0771;

  public static final int next_text_layout = 0x7f0a0772;

  public static final int next_version = 0x7f0a0773;

  public static final int nick_name = 0x7f0a0774;

  public static final int nickname_layout = 0x7f0a0775;

  public static final int nim_message_emoticon_container = 0x7f0a0776;

  public static final int nim_message_item_text_body = 0x7f0a0777;

  /**
   * noScroll (0x0778) and noState (0x0779) precede no_data_img (0x077a) because capitals sort
   * below '_'. nomal_layout follows no_list_layout at 0x077c for the reverse reason: '_' (0x5f) is
   * lower than 'm' (0x6d).
   */
  public static final int noScroll = 0x7f0a0778;

  public static final int noState = 0x7f0a0779;

  public static final int no_data_img = 0x7f0a077a;

  public static final int no_list_layout = 0x7f0a077b;

  public static final int nomal_layout = 0x7f0a077c;

  public static final int nomal_tip_layout = 0x7f0a077d;

  public static final int none = 0x7f0a077e;

  public static final int normal = 0x7f0a077f;

  public static final int north = 0x7f0a0780;

  public static final int not_rec_icon = 0x7f0a0781;

  public static final int not_rec_layout = 0x7f0a0782;

  public static final int notification_background = 0x7f0a0783;

  public static final int notification_control_close = 0x7f0a0784;

  public static final int notification_control_next = 0x7f0a0785;

  public static final int notification_control_pause = 0x7f0a0786;

  public static final int notification_control_pic = 0x7f0a0787;

  public static final int notification_control_pre = 0x7f0a0788;

  public static final int notification_control_song = 0x7f0a0789;

  public static final int notification_main_column = 0x7f0a078a;

  public static final int notification_main_column_container = 0x7f0a078b;

  public static final int notify_check = 0x7f0a078c;

  public static final int notify_check_layout = 0x7f0a078d;

  public static final int notify_permission_auth = 0x7f0a078e;

  public static final int null_layout = 0x7f0a078f;

  /**
   * The ten digit ids are consecutive, num_0 at 0x0790 through num_9 at 0x0799, so here num_k
   * equals num_0 + k; for k = 7 that gives 0x0790 + 7 = 0x0797, matching num_7. num_delete follows
   * at 0x079a because every digit (0x30 to 0x39) sorts before 'd'. The relation holds only while
   * no other name sorts between num_0 and num_9.
   */
  public static final int num_0 = 0x7f0a0790;

  public static final int num_1 = 0x7f0a0791;

  public static final int num_2 = 0x7f0a0792;

  public static final int num_3 = 0x7f0a0793;

  public static final int num_4 = 0x7f0a0794;

  public static final int num_5 = 0x7f0a0795;

  public static final int num_6 = 0x7f0a0796;

  public static final int num_7 = 0x7f0a0797;

  public static final int num_8 = 0x7f0a0798;

  public static final int num_9 = 0x7f0a0799;

  public static final int num_delete = 0x7f0a079a;

  /**
   * number (0x079b) comes after num_delete because at the fourth character '_' (0x5f) precedes 'b'
   * (0x62); numberPassword then follows at 0x079c as the longer string with number as its prefix.
   */
  public static final int number = 0x7f0a079b;

  public static final int numberPassword = 0x7f0a079c;

  public static final int off = 0x7f0a079d;

  public static final int off_icon = 0x7f0a079e;

  /**
   * offlineChannel1 and offlineChannel2 (0x079f, 0x07a0) sit ahead of every offline_ name, which
   * then forms one block of 31 ids from offline_delete_clear_l at 0x07a1 to
   * offline_translate_title at 0x07bf.
   */
  public static final int offlineChannel1 = 0x7f0a079f;

  public static final int offlineChannel2 = 0x7f0a07a0;

  public static final int offline_delete_clear_l = 0x7f0a07a1;

  public static final int offline_delete_clear_r = 0x7f0a07a2;

  public static final int offline_get_layout = 0x7f0a07a3;

  public static final int offline_get_state = 0x7f0a07a4;

  public static final int offline_info = 0x7f0a07a5;

  public static final int offline_language_layout = 0x7f0a07a6;

  public static final int offline_log_close = 0x7f0a07a7;

  public static final int offline_log_download = 0x7f0a07a8;

  public static final int offline_log_download_cancel = 0x7f0a07a9;

  public static final int offline_log_open_app = 0x7f0a07aa;

  /**
   * offline_log_open_app_bes (0x07ab) lies between offline_log_open_app (0x07aa) and
   * offline_log_open_bes (0x07ac). The first is its prefix, and against the third the first
   * difference is 'a' against 'b'.
   */
  public static final int offline_log_open_app_bes = 0x7f0a07ab;

  public static final int offline_log_open_bes = 0x7f0a07ac;

  public static final int offline_log_query = 0x7f0a07ad;

  public static final int offline_log_status_left = 0x7f0a07ae;

  public static final int offline_log_status_right = 0x7f0a07af;

  /**
   * offline_min_silence_et (0x07b0) precedes offline_min_speech_et (0x07b1) because after the
   * shared "s", 'i' (0x69) is lower than 'p' (0x70).
   */
  public static final int offline_min_silence_et = 0x7f0a07b0;

  public static final int offline_min_speech_et = 0x7f0a07b1;

  public static final int offline_recording_arrow = 0x7f0a07b2;

  public static final int offline_recording_desc = 0x7f0a07b3;

  public static final int offline_recording_icon = 0x7f0a07b4;

  public static final int offline_recording_layout = 0x7f0a07b5;

  public static final int offline_recording_subtitle = 0x7f0a07b6;

  public static final int offline_recording_tv = 0x7f0a07b7;

  public static final int offline_state_all = 0x7f0a07b8;

  public static final int offline_state_all_img = 0x7f0a07b9;

  public static final int offline_state_call = 0x7f0a07ba;

  public static final int offline_state_call_img = 0x7f0a07bb;

  public static final int offline_state_control = 0x7f0a07bc;

  public static final int offline_stop = 0x7f0a07bd;

  public static final int offline_translate_check = 0x7f0a07be;

  public static final int offline_translate_title = 0x7f0a07bf;

  public static final int ok = 0x7f0a07c0;

  public static final int on = 0x7f0a07c1;

  /**
   * onInterceptTouchReturnSwipe takes 0x07c2, just before on_site at 0x07c3, by the
   * capital-before-underscore rule. once_day_layout (0x07c9) lands after every on_site_ name
   * because '_' precedes 'c'.
   */
  public static final int onInterceptTouchReturnSwipe = 0x7f0a07c2;

  public static final int on_site = 0x7f0a07c3;

  public static final int on_site_translate_item_ic = 0x7f0a07c4;

  public static final int on_site_translate_item_layout = 0x7f0a07c5;

  public static final int on_site_translate_item_more = 0x7f0a07c6;

  public static final int on_site_translate_item_summary = 0x7f0a07c7;

  public static final int on_site_translate_item_title = 0x7f0a07c8;

  public static final int once_day_layout = 0x7f0a07c9;

  public static final int once_only_layout = 0x7f0a07ca;

  public static final int open_btn = 0x7f0a07cb;

  public static final int open_float_window = 0x7f0a07cc;

  public static final int open_offline_translate = 0x7f0a07cd;

  public static final int open_search_bar_text_view = 0x7f0a07ce;

  /**
   * The open_search_view_ names fill 13 consecutive ids from 0x07cf to 0x07db.
   * open_search_bar_text_view (0x07ce) sorts just ahead of them, since 'b' precedes 'v'.
   */
  public static final int open_search_view_background = 0x7f0a07cf;

  public static final int open_search_view_clear_button = 0x7f0a07d0;

  public static final int open_search_view_content_container = 0x7f0a07d1;

  public static final int open_search_view_divider = 0x7f0a07d2;

  public static final int open_search_view_dummy_toolbar = 0x7f0a07d3;

  public static final int open_search_view_edit_text = 0x7f0a07d4;

  public static final int open_search_view_header_container = 0x7f0a07d5;

  public static final int open_search_view_root = 0x7f0a07d6;

  public static final int open_search_view_scrim = 0x7f0a07d7;

  public static final int open_search_view_search_prefix = 0x7f0a07d8;

  public static final int open_search_view_status_bar_spacer = 0x7f0a07d9;

  public static final int open_search_view_toolbar = 0x7f0a07da;

  public static final int open_search_view_toolbar_container = 0x7f0a07db;

  public static final int operation_guide_close = 0x7f0a07dc;

  public static final int operation_guide_indicator = 0x7f0a07dd;

  public static final int operation_guide_next = 0x7f0a07de;

  /**
   * operation_guide_page_title (0x07df) comes before operation_guide_pager (0x07e0): at the fifth
   * letter of the suffix, '_' is lower than 'r'.
   */
  public static final int operation_guide_page_title = 0x7f0a07df;

  public static final int operation_guide_pager = 0x7f0a07e0;

  public static final int operation_guide_previous = 0x7f0a07e1;

  public static final int operation_guide_root = 0x7f0a07e2;

  public static final int optionSelector = 0x7f0a07e3;

  public static final int original_content_layout = 0x7f0a07e4;

  public static final int original_content_rv = 0x7f0a07e5;

  public static final int original_content_tip_tv = 0x7f0a07e6;

  public static final int ota_log_scrollview = 0x7f0a07e7;

  public static final int ota_log_scrollview_short = 0x7f0a07e8;

  public static final int ota_log_text = 0x7f0a07e9;

  public static final int ota_log_text_short = 0x7f0a07ea;

  public static final int ota_over_btn = 0x7f0a07eb;

  public static final int other_time_take = 0x7f0a07ec;

  public static final int out_count_tip = 0x7f0a07ed;

  public static final int out_trans = 0x7f0a07ee;

  public static final int outline = 0x7f0a07ef;

  public static final int outward = 0x7f0a07f0;

  public static final int overlay_iv = 0x7f0a07f1;

  public static final int overlay_layout = 0x7f0a07f2;

  public static final int overshoot = 0x7f0a07f3;

  /**
   * p_1 to p_4 take 0x07f4 to 0x07f7 and come before packed because '_' (0x5f) precedes 'a'
   * (0x61).
   */
  public static final int p_1 = 0x7f0a07f4;

  public static final int p_2 = 0x7f0a07f5;

  public static final int p_3 = 0x7f0a07f6;

  public static final int p_4 = 0x7f0a07f7;

  public static final int packed = 0x7f0a07f8;

  public static final int packet_loss = 0x7f0a07f9;

  /**
   * Four names that differ only by letter case or an underscore get four distinct ids, 0x07fa to
   * 0x07fd, in the order 'V' (0x56), '_' (0x5f), 'v' (0x76). Since these are plain int values,
   * each name is a separate id and none stands in for another.
   */
  public static final int pagView = 0x7f0a07fa;

  public static final int pag_app_lock = 0x7f0a07fb;

  public static final int pag_view = 0x7f0a07fc;

  public static final int pagview = 0x7f0a07fd;

  public static final int parallax = 0x7f0a07fe;

  /**
   * parent holds 0x07ff and parentPanel takes 0x0800, a second carry in the low 16 bits. From
   * parentPanel to the end, every entry index stays between 0x0800 and 0x089a.
   */
  public static final int parent = 0x7f0a07ff;

  public static final int parentPanel = 0x7f0a0800;

  public static final int parentRelative = 0x7f0a0801;

  public static final int parent_matrix = 0x7f0a0802;

  public static final int password_num_1 = 0x7f0a0803;

  public static final int password_num_2 = 0x7f0a0804;

  public static final int password_num_3 = 0x7f0a0805;

  public static final int password_num_4 = 0x7f0a0806;

  public static final int password_soft_input = 0x7f0a0807;

  public static final int password_tip = 0x7f0a0808;

  public static final int password_toggle = 0x7f0a0809;

  public static final int path = 0x7f0a080a;

  public static final int pathRelative = 0x7f0a080b;

  public static final int pause = 0x7f0a080c;

  public static final int pause_music = 0x7f0a080d;

  public static final int pause_org = 0x7f0a080e;

  public static final int pause_trans = 0x7f0a080f;

  public static final int pb_loading = 0x7f0a0810;

  public static final int peekHeight = 0x7f0a0811;

  public static final int percent = 0x7f0a0812;

  public static final int permission_image = 0x7f0a0813;

  public static final int permission_layout = 0x7f0a0814;

  public static final int phone_language_layout = 0x7f0a0815;

  public static final int phone_language_tv = 0x7f0a0816;

  public static final int phone_mac = 0x7f0a0817;

  public static final int phone_num = 0x7f0a0818;

  public static final int pic_iflybuds_open = 0x7f0a0819;

  public static final int picker_album_fragment = 0x7f0a081a;

  public static final int picker_bottombar = 0x7f0a081b;

  public static final int picker_bottombar_preview = 0x7f0a081c;

  public static final int picker_bottombar_select = 0x7f0a081d;

  public static final int picker_image_folder_listView = 0x7f0a081e;

  public static final int picker_image_folder_loading = 0x7f0a081f;

  public static final int picker_image_folder_loading_empty = 0x7f0a0820;

  public static final int picker_image_folder_loading_tips = 0x7f0a0821;

  public static final int picker_image_preview_operator_bar = 0x7f0a0822;

  public static final int picker_image_preview_orignal_image = 0x7f0a0823;

  public static final int picker_image_preview_orignal_image_tip = 0x7f0a0824;

  public static final int picker_image_preview_photos_select = 0x7f0a0825;

  public static final int picker_image_preview_root = 0x7f0a0826;

  public static final int picker_image_preview_send = 0x7f0a0827;

  public static final int picker_image_preview_viewpager = 0x7f0a0828;

  /**
   * picker_images_gridview (0x0829) follows all the picker_image_preview_ names because at the
   * first difference '_' precedes 's'. The picker_ names as a whole form a block of 23 ids from
   * 0x081a to 0x0830.
   */
  public static final int picker_images_gridview = 0x7f0a0829;

  public static final int picker_photo_grid_item_img = 0x7f0a082a;

  public static final int picker_photo_grid_item_select = 0x7f0a082b;

  public static final int picker_photo_grid_item_select_hotpot = 0x7f0a082c;

  public static final int picker_photofolder_cover = 0x7f0a082d;

  public static final int picker_photofolder_info = 0x7f0a082e;

  public static final int picker_photofolder_num = 0x7f0a082f;

  public static final int picker_photos_fragment = 0x7f0a0830;

  public static final int pin = 0x7f0a0831;

  public static final int placeholder = 0x7f0a0832;

  public static final int play = 0x7f0a0833;

  public static final int play_audio_image = 0x7f0a0834;

  public static final int play_audio_layout = 0x7f0a0835;

  public static final int play_audio_mode_tips_bar = 0x7f0a0836;

  public static final int play_audio_mode_tips_indicator = 0x7f0a0837;

  public static final int play_audio_mode_tips_label = 0x7f0a0838;

  public static final int play_audio_txt = 0x7f0a0839;

  public static final int play_edit_divider = 0x7f0a083a;

  public static final int play_music = 0x7f0a083b;

  public static final int play_pause = 0x7f0a083c;

  public static final int play_pause_layout = 0x7f0a083d;

  public static final int play_speed = 0x7f0a083e;

  public static final int play_state_iv = 0x7f0a083f;

  public static final int play_state_layout = 0x7f0a0840;

  /**
   * player_ctrl_layout (0x0841) follows play_state_layout (0x0840) because "play_" against "playe"
   * compares '_' with 'e' and 0x5f is lower. playpause comes later at 0x0848, since 'e' precedes
   * 'p'.
   */
  public static final int player_ctrl_layout = 0x7f0a0841;

  public static final int player_downloading_header = 0x7f0a0842;

  public static final int player_downloading_layout = 0x7f0a0843;

  public static final int player_play_entry_layout = 0x7f0a0844;

  public static final int player_play_org = 0x7f0a0845;

  public static final int player_play_trans = 0x7f0a0846;

  public static final int player_playing_progress_bar = 0x7f0a0847;

  public static final int playpause = 0x7f0a0848;

  public static final int pns_nav_return = 0x7f0a0849;

  public static final int pns_nav_title = 0x7f0a084a;

  public static final int pns_optional_layer_container = 0x7f0a084b;

  public static final int pns_protocol_checkbox = 0x7f0a084c;

  public static final int pns_protocol_textview = 0x7f0a084d;

  public static final int popLayoutId = 0x7f0a084e;

  public static final int pop_cancel = 0x7f0a084f;

  public static final int pop_cancel_tv = 0x7f0a0850;

  public static final int pop_close = 0x7f0a0851;

  public static final int pop_confirm = 0x7f0a0852;

  public static final int pop_confirm_1 = 0x7f0a0853;

  public static final int pop_confirm_tv = 0x7f0a0854;

  public static final int pop_content = 0x7f0a0855;

  public static final int pop_empty = 0x7f0a0856;

  /**
   * The pop_item_ numerals sort as text rather than as numbers: 30 (0x0857) precedes 365 (0x0859),
   * which precedes 7 (0x085b), because '3' is lower than '7' and, after the shared '3', '0' is
   * lower than '6'.
   */
  public static final int pop_item_30_check = 0x7f0a0857;

  public static final int pop_item_30_layout = 0x7f0a0858;

  public static final int pop_item_365_check = 0x7f0a0859;

  public static final int pop_item_365_layout = 0x7f0a085a;

  public static final int pop_item_7_check = 0x7f0a085b;

  public static final int pop_item_7_layout = 0x7f0a085c;

  public static final int pop_item_clear_all = 0x7f0a085d;

  public static final int pop_item_clear_context = 0x7f0a085e;

  public static final int pop_item_font_setting = 0x7f0a085f;

  public static final int pop_item_forever_check = 0x7f0a0860;

  public static final int pop_item_forever_layout = 0x7f0a0861;

  public static final int pop_item_none_check = 0x7f0a0862;

  public static final int pop_item_none_layout = 0x7f0a0863;

  public static final int pop_item_random_check = 0x7f0a0864;

  public static final int pop_item_random_layout = 0x7f0a0865;

  public static final int pop_item_trans_switch = 0x7f0a0866;

  public static final int pop_item_trans_switch_img = 0x7f0a0867;

  public static final int pop_item_trans_switch_txt = 0x7f0a0868;

  public static final int pop_list = 0x7f0a0869;

  public static final int pop_title = 0x7f0a086a;

  public static final int pop_window_bg_layout = 0x7f0a086b;

  /**
   * position (0x086c), positive (0x086d) and postLayout (0x086e) follow character order: "positio"
   * against "positiv" differs at 'o' and 'v', and both precede "post" because 'i' is lower than
   * 't'.
   */
  public static final int position = 0x7f0a086c;

  public static final int positive = 0x7f0a086d;

  public static final int postLayout = 0x7f0a086e;

  /**
   * The power_ names fill 22 consecutive ids, from this field at 0x086f to power_row at 0x0884.
   * power_row comes last because 'o' follows the 'i' in power_right_.
   */
  public static final int power_both_case_divider = 0x7f0a086f;

  public static final int power_both_charging = 0x7f0a0870;

  public static final int power_both_group = 0x7f0a0871;

  public static final int power_both_left_icon = 0x7f0a0872;

  public static final int power_both_right_icon = 0x7f0a0873;

  public static final int power_both_text = 0x7f0a0874;

  public static final int power_case_charging = 0x7f0a0875;

  public static final int power_case_group = 0x7f0a0876;

  public static final int power_case_icon = 0x7f0a0877;

  public static final int power_case_info = 0x7f0a0878;

  public static final int power_case_text = 0x7f0a0879;

  public static final int power_left_charging = 0x7f0a087a;

  public static final int power_left_group = 0x7f0a087b;

  public static final int power_left_icon = 0x7f0a087c;

  public static final int power_left_right_divider = 0x7f0a087d;

  public static final int power_left_text = 0x7f0a087e;

  public static final int power_right_case_divider = 0x7f0a087f;

  public static final int power_right_charging = 0x7f0a0880;

  public static final int power_right_group = 0x7f0a0881;

  public static final int power_right_icon = 0x7f0a0882;

  public static final int power_right_text = 0x7f0a0883;

  public static final int power_row = 0x7f0a0884;

  public static final int pre_music = 0x7f0a0885;

  public static final int pressed = 0x7f0a0886;

  public static final int prev = 0x7f0a0887;

  public static final int privacy_agree = 0x7f0a0888;

  public static final int privacy_catalogue = 0x7f0a0889;

  public static final int privacy_confirm = 0x7f0a088a;

  public static final int privacy_exit = 0x7f0a088b;

  public static final int privacy_link_tip = 0x7f0a088c;

  public static final int privacy_refuse = 0x7f0a088d;

  public static final int process_keep_alive = 0x7f0a088e;

  public static final int product = 0x7f0a088f;

  public static final int product_consulting_check_box = 0x7f0a0890;

  public static final int product_consulting_layout = 0x7f0a0891;

  /**
   * progress starts a run of five ids, 0x0892 to 0x0896, directly after product_consulting_layout
   * at 0x0891, because "prod" precedes "prog".
   */
  public static final int progress = 0x7f0a0892;

  public static final int progress_bar = 0x7f0a0893;

  public static final int progress_circular = 0x7f0a0894;

  public static final int progress_horizontal = 0x7f0a0895;

  public static final int progress_view = 0x7f0a0896;

  public static final int pull = 0x7f0a0897;

  public static final int pull_change = 0x7f0a0898;

  public static final int pushPrograssBar = 0x7f0a0899;

  /**
   * push_cancel_img closes the run at 0x7f0a089a, after pushPrograssBar at 0x0899 by the
   * capital-before-underscore rule. Any value above this, or below 0x7f0a06e7, matches none of
   * these fields.
   */
  public static final int push_cancel_img = 0x7f0a089a;
}
