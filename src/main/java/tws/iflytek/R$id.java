/*
 * Declares named int constants that identify views: one public static final field per identifier,
 * and no methods or state besides them. Each field is a compile-time constant, so code that names
 * one gets the number copied in when it is compiled instead of reading it here at run time. The
 * 455 values rise by exactly one from each field to the next, from 0x7f0901af to 0x7f090375. No
 * two fields share a number, so any mix of them can serve as case labels in a single switch.
 */
package tws.iflytek;

/*
 * Integer identifiers of view resources.
 */
public final class R$id {
   /**
    * chain2 holds the lowest value in the class, 0x7f0901af, which as a decimal int is 2131296687.
    * The last field, firstTestButton, is 454 higher at 0x7f090375, or 2131297141. Every value is
    * below 0x80000000, so all of them are positive ints and none turns negative when compared or
    * sorted.
    */
   public static final int  chain2                              =0x7f0901af;

   /**
    * Each field is a static final int set from a literal, which makes it a constant variable.
    * javac copies the number into every class that refers to it, so changing a value here has no
    * effect on callers that are not recompiled with it.
    */
   public static final int  chains                              =0x7f0901b0;

   /**
    * The thirteen change_ fields fill 0x7f0901b1 through 0x7f0901bd in one run. For example,
    * change_to_text_iv is change_domain plus 6, giving 0x7f0901b7. Pairs such as change_to_text
    * and change_to_text_iv are different numbers, so matching one never matches its sibling.
    */
   public static final int  change_domain                          =0x7f0901b1;

   public static final int  change_face_to_face_channel              =0x7f0901b2;

   public static final int  change_language_layout                  =0x7f0901b3;

   public static final int  change_master                        =0x7f0901b4;

   public static final int  change_pipe                          =0x7f0901b5;

   public static final int  change_to_text                        =0x7f0901b6;

   public static final int  change_to_text_iv                      =0x7f0901b7;

   public static final int  change_to_voice                       =0x7f0901b8;

   public static final int  change_to_voice_iv                     =0x7f0901b9;

   public static final int  change_url_et                        =0x7f0901ba;

   public static final int  change_url_layout                     =0x7f0901bb;

   public static final int  change_ws_layout                      =0x7f0901bc;

   public static final int  change_ws_url_et                      =0x7f0901bd;

   /**
    * The bare check (0x7f0901be) is separate from every check_ name after it. The seven check_
    * fields run from 0x7f0901bf to 0x7f0901c5, and a comparison against check matches none of
    * them.
    */
   public static final int  check                            =0x7f0901be;

   public static final int  check_china_language                  =0x7f0901bf;

   public static final int  check_english_language                 =0x7f0901c0;

   public static final int  check_follow_the_transcript               =0x7f0901c1;

   /**
    * check_g722_8k and check_hfp_8k sit on adjacent values, 0x7f0901c2 and 0x7f0901c3. Nothing in
    * this class links the two apart from their order.
    */
   public static final int  check_g722_8k                        =0x7f0901c2;

   public static final int  check_hfp_8k                         =0x7f0901c3;

   public static final int  check_layout                         =0x7f0901c4;

   public static final int  check_update_lay                      =0x7f0901c5;

   /**
    * checkbox and the four names that extend it take 0x7f0901c6 to 0x7f0901ca, and checked follows
    * at 0x7f0901cb. Names are matched exactly and are case-sensitive, so checked is not an alias
    * of checkbox.
    */
   public static final int  checkbox                           =0x7f0901c6;

   public static final int  checkbox_jz                         =0x7f0901c7;

   public static final int  checkbox_jzoff                       =0x7f0901c8;

   public static final int  checkbox_layout                       =0x7f0901c9;

   public static final int  checkbox_tt                         =0x7f0901ca;

   public static final int  checked                            =0x7f0901cb;

   /**
    * china_language (0x7f0901cc) and english_language (0x7f0902ff) form a pair by name only. Their
    * values are 307 apart, so neither can be worked out from the other by arithmetic.
    */
   public static final int  china_language                       =0x7f0901cc;

   /**
    * The five choose_ identifiers take the consecutive values 0x7f0901cd through 0x7f0901d1.
    */
   public static final int  choose_all                          =0x7f0901cd;

   public static final int  choose_count                         =0x7f0901ce;

   public static final int  choose_cover                         =0x7f0901cf;

   public static final int  choose_device                         =0x7f0901d0;

   public static final int  choose_layout                        =0x7f0901d1;

   public static final int  chronometer                         =0x7f0901d2;

   public static final int  circle_center                        =0x7f0901d3;

   /**
    * Seventeen cl_ fields run from 0x7f0901d4 to 0x7f0901e4. cl_content is 0x7f0901d5, while
    * content further down is 0x7f09021a, so dropping the prefix yields a different, unrelated
    * number.
    */
   public static final int  cl_adjust_font_layout                  =0x7f0901d4;

   public static final int  cl_content                          =0x7f0901d5;

   public static final int  cl_content_layout                     =0x7f0901d6;

   public static final int  cl_freetalk_volume_layout              =0x7f0901d7;

   public static final int  cl_g1_connect                        =0x7f0901d8;

   public static final int  cl_headset_volume_layout               =0x7f0901d9;

   public static final int  cl_listen_translation                  =0x7f0901da;

   public static final int  cl_origin                          =0x7f0901db;

   public static final int  cl_play_ctrl                        =0x7f0901dc;

   public static final int  cl_pop_content                       =0x7f0901dd;

   public static final int  cl_read_speed_layout                   =0x7f0901de;

   public static final int  cl_record                          =0x7f0901df;

   public static final int  cl_title                          =0x7f0901e0;

   public static final int  cl_title_layout                       =0x7f0901e1;

   public static final int  cl_top_bar                         =0x7f0901e2;

   public static final int  cl_translation                       =0x7f0901e3;

   public static final int  cl_use_guide                         =0x7f0901e4;

   /**
    * The six clear_ fields take 0x7f0901e5 to 0x7f0901ea. clear_user_data_no and
    * clear_user_data_yes are adjacent at 0x7f0901e9 and 0x7f0901ea, so a test against one value
    * picks exactly one of the two.
    */
   public static final int  clear_log                          =0x7f0901e5;

   public static final int  clear_text                         =0x7f0901e6;

   public static final int  clear_tv                          =0x7f0901e7;

   public static final int  clear_user_data                       =0x7f0901e8;

   public static final int  clear_user_data_no                    =0x7f0901e9;

   public static final int  clear_user_data_yes                   =0x7f0901ea;

   public static final int  clip_horizontal                       =0x7f0901eb;

   public static final int  clip_vertical                        =0x7f0901ec;

   public static final int  clockwise                          =0x7f0901ed;

   /**
    * close (0x7f0901ee) and the four close_ names up to close_layout_bg (0x7f0901f2) are five
    * distinct identifiers. closest, at 0x7f0901f3, is a sixth value unrelated to them.
    */
   public static final int  close                            =0x7f0901ee;

   public static final int  close_float_window                    =0x7f0901ef;

   public static final int  close_iv                           =0x7f0901f0;

   public static final int  close_layout                        =0x7f0901f1;

   public static final int  close_layout_bg                      =0x7f0901f2;

   public static final int  closest                           =0x7f0901f3;

   /**
    * Ten cloud_ identifiers run without a gap from 0x7f0901f4 to 0x7f0901fd. The four cloud_warn_
    * members take the last four of those values, 0x7f0901fa to 0x7f0901fd.
    */
   public static final int  cloud_icon                         =0x7f0901f4;

   public static final int  cloud_layout                        =0x7f0901f5;

   public static final int  cloud_line                         =0x7f0901f6;

   public static final int  cloud_line2                        =0x7f0901f7;

   public static final int  cloud_tip                          =0x7f0901f8;

   public static final int  cloud_up_tip                        =0x7f0901f9;

   public static final int  cloud_warn_close                      =0x7f0901fa;

   public static final int  cloud_warn_confirm                    =0x7f0901fb;

   public static final int  cloud_warn_layout                     =0x7f0901fc;

   public static final int  cloud_warn_text                      =0x7f0901fd;

   public static final int  cn_image                          =0x7f0901fe;

   public static final int  cn_layout                         =0x7f0901ff;

   /**
    * collapseActionView at 0x7f090200 follows cn_layout at 0x7f0901ff. The low hex digits carry
    * over, but the numbers are still consecutive: 2131296767, then 2131296768.
    */
   public static final int  collapseActionView                    =0x7f090200;

   public static final int  collapsingtoolbar_layout                =0x7f090201;

   /**
    * comfirm (0x7f090202) and confirm (0x7f090207) are separate fields five apart, and
    * confirm_button (0x7f090208) is a third. Each name must be written exactly as declared,
    * because swapping one spelling for the other yields a different number.
    */
   public static final int  comfirm                           =0x7f090202;

   public static final int  company_name                        =0x7f090203;

   public static final int  company_tv                         =0x7f090204;

   public static final int  complet                           =0x7f090205;

   public static final int  compress                          =0x7f090206;

   public static final int  confirm                           =0x7f090207;

   public static final int  confirm_button                       =0x7f090208;

   /**
    * The six connect_ fields span 0x7f090209 to 0x7f09020e. connected_home and
    * connected_title_container follow directly at 0x7f09020f and 0x7f090210. desconnect_phone, at
    * 0x7f090261, lies outside this run.
    */
   public static final int  connect_btn                         =0x7f090209;

   public static final int  connect_device                       =0x7f09020a;

   public static final int  connect_layout                       =0x7f09020b;

   public static final int  connect_new_device                    =0x7f09020c;

   public static final int  connect_phone                        =0x7f09020d;

   public static final int  connect_state_tv                      =0x7f09020e;

   public static final int  connected_home                       =0x7f09020f;

   public static final int  connected_title_container               =0x7f090210;

   public static final int  constraint                         =0x7f090211;

   /**
    * contact_check through contact_name_textview occupy five consecutive values, from 0x7f090212
    * to 0x7f090216.
    */
   public static final int  contact_check                        =0x7f090212;

   public static final int  contact_check_layout                   =0x7f090213;

   public static final int  contact_location_textview               =0x7f090214;

   public static final int  contact_more_num                      =0x7f090215;

   public static final int  contact_name_textview                  =0x7f090216;

   /**
    * container, container_content and container_title (0x7f090217 to 0x7f090219) come just before
    * the six content names. Those start with content at 0x7f09021a and end with content_view at
    * 0x7f09021f.
    */
   public static final int  container                          =0x7f090217;

   public static final int  container_content                    =0x7f090218;

   public static final int  container_title                      =0x7f090219;

   public static final int  content                          =0x7f09021a;

   public static final int  contentPanel                        =0x7f09021b;

   public static final int  content_bg                         =0x7f09021c;

   public static final int  content_item_layout                   =0x7f09021d;

   public static final int  content_layout                       =0x7f09021e;

   public static final int  content_view                        =0x7f09021f;

   public static final int  contiguous                         =0x7f090220;

   public static final int  continuousVelocity                    =0x7f090221;

   /**
    * The six control_ identifiers take 0x7f090222 to 0x7f090227. control_top and control_top_close
    * are adjacent values but separate ids.
    */
   public static final int  control_bg                         =0x7f090222;

   public static final int  control_download_btn                   =0x7f090223;

   public static final int  control_layout                       =0x7f090224;

   public static final int  control_seek                        =0x7f090225;

   public static final int  control_top                         =0x7f090226;

   public static final int  control_top_close                     =0x7f090227;

   public static final int  coordinator                        =0x7f090228;

   /**
    * copy (0x7f090229) and the three copy-prefixed names after it are four separate numbers.
    * cl_adjust_font_layout, at 0x7f0901d4, is a fifth number unrelated to
    * copy_and_adjust_font_layout.
    */
   public static final int  copy                           =0x7f090229;

   public static final int  copy_and_adjust_font_layout             =0x7f09022a;

   public static final int  copy_iv                          =0x7f09022b;

   public static final int  copy_layout                        =0x7f09022c;

   public static final int  cos                            =0x7f09022d;

   public static final int  count                          =0x7f09022e;

   public static final int  countdown_container                   =0x7f09022f;

   public static final int  counterclockwise                     =0x7f090230;

   public static final int  country_code_layout                   =0x7f090231;

   public static final int  country_code_tv                      =0x7f090232;

   public static final int  cradle                          =0x7f090233;

   public static final int  create                          =0x7f090234;

   public static final int  cur_count                         =0x7f090235;

   public static final int  currentState                        =0x7f090236;

   /**
    * The three current_record_ fields run from 0x7f090237 to 0x7f090239, between currentState
    * (0x7f090236) and current_time (0x7f09023a). camelCase and underscore names both appear, and
    * they differ in value as well as spelling.
    */
   public static final int  current_record_range_description_tv        =0x7f090237;

   public static final int  current_record_range_tip_tv            =0x7f090238;

   public static final int  current_record_title_tv               =0x7f090239;

   public static final int  current_time                        =0x7f09023a;

   public static final int  current_version                      =0x7f09023b;

   public static final int  custom                          =0x7f09023c;

   public static final int  customPanel                        =0x7f09023d;

   public static final int  cut                            =0x7f09023e;

   public static final int  cv_bg                           =0x7f09023f;

   public static final int  cv_code_image                        =0x7f090240;

   public static final int  cv_content                         =0x7f090241;

   public static final int  d_1                            =0x7f090242;

   public static final int  d_2                            =0x7f090243;

   public static final int  d_search_stop                        =0x7f090244;

   public static final int  dataBinding                        =0x7f090245;

   public static final int  date_picker_actions                   =0x7f090246;

   public static final int  day_pv                          =0x7f090247;

   public static final int  dcv_message_list_fragment_robot_evaluator  =0x7f090248;

   public static final int  decelerate                         =0x7f090249;

   public static final int  decelerateAndComplete                =0x7f09024a;

   /**
    * decode, decode_failed and decode_succeeded are the three consecutive values 0x7f09024b to
    * 0x7f09024d.
    */
   public static final int  decode                          =0x7f09024b;

   public static final int  decode_failed                       =0x7f09024c;

   public static final int  decode_succeeded                     =0x7f09024d;

   public static final int  decor_content_parent                  =0x7f09024e;

   public static final int  decrease_volume                      =0x7f09024f;

   public static final int  default_activity_button                 =0x7f090250;

   /**
    * Thirteen delete-prefixed fields run from delete at 0x7f090251 to delete_txt at 0x7f09025d.
    * The btn, icon, img, iv, tv and txt forms each have their own value, so a caller must name the
    * exact one it expects.
    */
   public static final int  delete                          =0x7f090251;

   public static final int  delete_btn                         =0x7f090252;

   public static final int  delete_btn_id                       =0x7f090253;

   public static final int  delete_forever_btn                    =0x7f090254;

   public static final int  delete_icon                        =0x7f090255;

   public static final int  delete_img                         =0x7f090256;

   public static final int  delete_iv                          =0x7f090257;

   public static final int  delete_layout                        =0x7f090258;

   public static final int  delete_phone                        =0x7f090259;

   public static final int  delete_record                        =0x7f09025a;

   public static final int  delete_search                        =0x7f09025b;

   public static final int  delete_tv                         =0x7f09025c;

   public static final int  delete_txt                         =0x7f09025d;

   public static final int  deltaRelative                        =0x7f09025e;

   public static final int  denoised_file_export_btn               =0x7f09025f;

   public static final int  dependency_ordering                   =0x7f090260;

   public static final int  desconnect_phone                      =0x7f090261;

   /**
    * The five design_ identifiers cover 0x7f090262 to 0x7f090266. design_menu_item_action_area and
    * design_menu_item_action_area_stub are adjacent but distinct.
    */
   public static final int  design_bottom_sheet                   =0x7f090262;

   public static final int  design_menu_item_action_area             =0x7f090263;

   public static final int  design_menu_item_action_area_stub           =0x7f090264;

   public static final int  design_menu_item_text                 =0x7f090265;

   public static final int  design_navigation_view                 =0x7f090266;

   /**
    * Twenty-six detail_ names run from detail_ai_ask at 0x7f090267 to detail_valid_time_question
    * at 0x7f090280, 0x19 apart.
    */
   public static final int  detail_ai_ask                       =0x7f090267;

   public static final int  detail_count                        =0x7f090268;

   public static final int  detail_edit_list                      =0x7f090269;

   public static final int  detail_find_replace_group               =0x7f09026a;

   public static final int  detail_float_name                      =0x7f09026b;

   public static final int  detail_float_name_layout               =0x7f09026c;

   public static final int  detail_float_name_tip                  =0x7f09026d;

   public static final int  detail_header_anim                    =0x7f09026e;

   public static final int  detail_layout                       =0x7f09026f;

   public static final int  detail_link                         =0x7f090270;

   public static final int  detail_more_layout                    =0x7f090271;

   public static final int  detail_player                       =0x7f090272;

   public static final int  detail_price                        =0x7f090273;

   /**
    * The find and replace names are not one block. detail_find_replace_group sits at 0x7f09026a,
    * while detail_replace_all to detail_tab_replace span 0x7f090274 to 0x7f09027d, a range that
    * also holds detail_submit at 0x7f09027b.
    */
   public static final int  detail_replace_all                    =0x7f090274;

   public static final int  detail_replace_edit                    =0x7f090275;

   public static final int  detail_replace_layout                  =0x7f090276;

   public static final int  detail_replace_one                    =0x7f090277;

   public static final int  detail_search_next                    =0x7f090278;

   public static final int  detail_search_pre                    =0x7f090279;

   public static final int  detail_search_replace_layout             =0x7f09027a;

   public static final int  detail_submit                       =0x7f09027b;

   public static final int  detail_tab_find                      =0x7f09027c;

   public static final int  detail_tab_replace                    =0x7f09027d;

   public static final int  detail_unit                        =0x7f09027e;

   public static final int  detail_valid_time                     =0x7f09027f;

   public static final int  detail_valid_time_question               =0x7f090280;

   /**
    * dev_layour, dev_left, dev_right and dev_tv (0x7f090281 to 0x7f090284) are separate from the
    * device names that follow. deviceInfoTextView is 0x7f090285, and the twelve device_ fields
    * fill 0x7f090286 to 0x7f090291.
    */
   public static final int  dev_layour                         =0x7f090281;

   public static final int  dev_left                          =0x7f090282;

   public static final int  dev_right                         =0x7f090283;

   public static final int  dev_tv                          =0x7f090284;

   public static final int  deviceInfoTextView                    =0x7f090285;

   public static final int  device_address                       =0x7f090286;

   public static final int  device_body                        =0x7f090287;

   public static final int  device_card                        =0x7f090288;

   public static final int  device_choose                       =0x7f090289;

   public static final int  device_d_s_check                      =0x7f09028a;

   public static final int  device_image                        =0x7f09028b;

   public static final int  device_img                         =0x7f09028c;

   public static final int  device_name                        =0x7f09028d;

   public static final int  device_switch_layout                   =0x7f09028e;

   public static final int  device_title                        =0x7f09028f;

   public static final int  device_type                        =0x7f090290;

   public static final int  device_version                       =0x7f090291;

   /**
    * dial_record_item_ and dial_translate_item_ share the same five suffixes in the same order, so
    * matching suffixes are five apart: 0x7f090292 against 0x7f090297 for ic. That gap comes from
    * their position in the list alone, not from any rule the code enforces.
    */
   public static final int  dial_record_item_ic                   =0x7f090292;

   public static final int  dial_record_item_layout                =0x7f090293;

   public static final int  dial_record_item_more                 =0x7f090294;

   public static final int  dial_record_item_summary               =0x7f090295;

   public static final int  dial_record_item_title                 =0x7f090296;

   public static final int  dial_translate_item_ic                 =0x7f090297;

   public static final int  dial_translate_item_layout              =0x7f090298;

   public static final int  dial_translate_item_more               =0x7f090299;

   public static final int  dial_translate_item_summary             =0x7f09029a;

   public static final int  dial_translate_item_title               =0x7f09029b;

   /**
    * Nineteen dialog_ fields span 0x7f09029c to 0x7f0902ae. The nine with the dialog_trans_ prefix
    * sit together at the end, from 0x7f0902a6 to 0x7f0902ae.
    */
   public static final int  dialog_bottom_control                 =0x7f09029c;

   public static final int  dialog_button                       =0x7f09029d;

   public static final int  dialog_close                        =0x7f09029e;

   public static final int  dialog_close_layout                   =0x7f09029f;

   public static final int  dialog_confirm                       =0x7f0902a0;

   public static final int  dialog_content                       =0x7f0902a1;

   public static final int  dialog_current_version                   =0x7f0902a2;

   public static final int  dialog_new_version                    =0x7f0902a3;

   public static final int  dialog_title                        =0x7f0902a4;

   public static final int  dialog_top_control                    =0x7f0902a5;

   public static final int  dialog_trans_check                    =0x7f0902a6;

   public static final int  dialog_trans_error_img                  =0x7f0902a7;

   public static final int  dialog_trans_error_layout               =0x7f0902a8;

   public static final int  dialog_trans_error_tv                  =0x7f0902a9;

   /**
    * The three dialog_trans_ no-network and no-service layout names have counterparts in the f2f_
    * group at 0x7f090322 to 0x7f090324. The suffixes match, but each set has its own numbers.
    */
   public static final int  dialog_trans_no_network_layout            =0x7f0902aa;

   public static final int  dialog_trans_no_network_volte_layout         =0x7f0902ab;

   public static final int  dialog_trans_no_service_layout            =0x7f0902ac;

   public static final int  dialog_trans_no_service_tv               =0x7f0902ad;

   public static final int  dialog_trans_tip                     =0x7f0902ae;

   public static final int  dimensions                         =0x7f0902af;

   public static final int  direct                          =0x7f0902b0;

   public static final int  directory_empty_view                  =0x7f0902b1;

   public static final int  directory_recycler_view                =0x7f0902b2;

   /**
    * Four camelCase disable names run from disableHome at 0x7f0902b3 to disableScroll at
    * 0x7f0902b6. disabled, at 0x7f0902b7, is a separate value.
    */
   public static final int  disableHome                        =0x7f0902b3;

   public static final int  disableIntraAutoTransition               =0x7f0902b4;

   public static final int  disablePostScroll                    =0x7f0902b5;

   public static final int  disableScroll                       =0x7f0902b6;

   public static final int  disabled                          =0x7f0902b7;

   /**
    * The four discover_music_ fields take 0x7f0902b8 to 0x7f0902bb, and double_lay through
    * double_right take 0x7f0902bd to 0x7f0902bf just after.
    */
   public static final int  discover_music_state_close              =0x7f0902b8;

   public static final int  discover_music_state_img               =0x7f0902b9;

   public static final int  discover_music_state_layout             =0x7f0902ba;

   public static final int  discover_music_title                  =0x7f0902bb;

   public static final int  disjoint                          =0x7f0902bc;

   public static final int  double_lay                         =0x7f0902bd;

   public static final int  double_left                         =0x7f0902be;

   public static final int  double_right                        =0x7f0902bf;

   public static final int  down_no_layout                       =0x7f0902c0;

   public static final int  down_offline_layout                    =0x7f0902c1;

   public static final int  down_seekbar                        =0x7f0902c2;

   /**
    * Fourteen download-prefixed names run from download at 0x7f0902c3 to download_tip at
    * 0x7f0902d0. The three camelCase downloadProgress fields (0x7f0902c4 to 0x7f0902c6) sit inside
    * that run, before download_btn_id.
    */
   public static final int  download                         =0x7f0902c3;

   public static final int  downloadProgressBackground               =0x7f0902c4;

   public static final int  downloadProgressForeground               =0x7f0902c5;

   public static final int  downloadProgressText                   =0x7f0902c6;

   public static final int  download_btn_id                      =0x7f0902c7;

   public static final int  download_cancel                      =0x7f0902c8;

   public static final int  download_des                        =0x7f0902c9;

   public static final int  download_des2                       =0x7f0902ca;

   public static final int  download_img                        =0x7f0902cb;

   public static final int  download_layout                       =0x7f0902cc;

   public static final int  download_retry                       =0x7f0902cd;

   public static final int  download_state_id                     =0x7f0902ce;

   public static final int  download_success_size                   =0x7f0902cf;

   public static final int  download_tip                        =0x7f0902d0;

   /**
    * Eight drag direction fields fill 0x7f0902d1 to 0x7f0902d8, and drag_handle and drag_layout
    * follow at 0x7f0902d9 and 0x7f0902da. clockwise (0x7f0901ed) and counterclockwise (0x7f090230)
    * are distinct from dragClockwise and dragAnticlockwise.
    */
   public static final int  dragAnticlockwise                    =0x7f0902d1;

   public static final int  dragClockwise                       =0x7f0902d2;

   public static final int  dragDown                          =0x7f0902d3;

   public static final int  dragEnd                           =0x7f0902d4;

   public static final int  dragLeft                          =0x7f0902d5;

   public static final int  dragRight                         =0x7f0902d6;

   public static final int  dragStart                         =0x7f0902d7;

   public static final int  dragUp                           =0x7f0902d8;

   public static final int  drag_handle                        =0x7f0902d9;

   public static final int  drag_layout                        =0x7f0902da;

   public static final int  draggable                         =0x7f0902db;

   public static final int  drop                           =0x7f0902dc;

   public static final int  dropdown_menu                       =0x7f0902dd;

   /**
    * easeIn, easeInOut and easeOut are three consecutive values, 0x7f0902de to 0x7f0902e0. A
    * switch over them together with decelerate (0x7f090249) compiles, because none of the four
    * collide.
    */
   public static final int  easeIn                          =0x7f0902de;

   public static final int  easeInOut                        =0x7f0902df;

   public static final int  easeOut                         =0x7f0902e0;

   public static final int  east                           =0x7f0902e1;

   public static final int  edge                           =0x7f0902e2;

   /**
    * edit (0x7f0902e3) heads eight edit names that end at edit_text_id (0x7f0902ea). edit_text and
    * edit_text_id are adjacent but separate identifiers.
    */
   public static final int  edit                           =0x7f0902e3;

   public static final int  editTextMessage                     =0x7f0902e4;

   public static final int  edit_profession_et                    =0x7f0902e5;

   public static final int  edit_profession_tip_tv                 =0x7f0902e6;

   public static final int  edit_query                        =0x7f0902e7;

   public static final int  edit_summary_divider                   =0x7f0902e8;

   public static final int  edit_text                         =0x7f0902e9;

   public static final int  edit_text_id                       =0x7f0902ea;

   public static final int  elastic                         =0x7f0902eb;

   public static final int  embed                          =0x7f0902ec;

   /**
    * Six emoj, emoji and emot names take 0x7f0902ed to 0x7f0902f2. The emoj_ and emoji spellings
    * are different names with different values.
    */
   public static final int  emoj_tab_view                       =0x7f0902ed;

   public static final int  emoj_tab_view_container                =0x7f0902ee;

   public static final int  emojiLayout                        =0x7f0902ef;

   public static final int  emoji_button                        =0x7f0902f0;

   public static final int  emoticon_picker_view                  =0x7f0902f1;

   public static final int  emotion_icon_pager                    =0x7f0902f2;

   /**
    * empty_layout, empty_text and empty_view (0x7f0902f3 to 0x7f0902f5) are unrelated to
    * directory_empty_view at 0x7f0902b1.
    */
   public static final int  empty_layout                       =0x7f0902f3;

   public static final int  empty_text                        =0x7f0902f4;

   public static final int  empty_view                        =0x7f0902f5;

   public static final int  en_image                         =0x7f0902f6;

   public static final int  en_layout                        =0x7f0902f7;

   public static final int  enable_service_text                   =0x7f0902f8;

   public static final int  enabled                          =0x7f0902f9;

   /**
    * end (0x7f0902fa) is followed by endToStart, end_padder and the two end_recording_ fields,
    * which run up to 0x7f0902fe.
    */
   public static final int  end                           =0x7f0902fa;

   public static final int  endToStart                        =0x7f0902fb;

   public static final int  end_padder                        =0x7f0902fc;

   public static final int  end_recording_affirm                  =0x7f0902fd;

   public static final int  end_recording_cancel                  =0x7f0902fe;

   public static final int  english_language                     =0x7f0902ff;

   /**
    * enterAlways at 0x7f090300 is english_language plus one, with the same digit carry seen at
    * collapseActionView.
    */
   public static final int  enterAlways                        =0x7f090300;

   public static final int  enterAlwaysCollapsed                  =0x7f090301;

   public static final int  enter_verification_text                 =0x7f090302;

   public static final int  entry                          =0x7f090303;

   /**
    * The seven eq_ identifiers fill 0x7f090304 to 0x7f09030a, with the three eq_category_ names
    * consecutive in the middle.
    */
   public static final int  eq_bg                          =0x7f090304;

   public static final int  eq_category_basic                    =0x7f090305;

   public static final int  eq_category_layout                    =0x7f090306;

   public static final int  eq_category_master                   =0x7f090307;

   public static final int  eq_list                         =0x7f090308;

   public static final int  eq_name                         =0x7f090309;

   public static final int  eq_user_line                       =0x7f09030a;

   /**
    * Seven error-prefixed fields run from error_img at 0x7f09030b to error_tv at 0x7f090311.
    * error_tip and error_tips differ by one character and by one in value.
    */
   public static final int  error_img                        =0x7f09030b;

   public static final int  error_layout                       =0x7f09030c;

   public static final int  error_tip                        =0x7f09030d;

   public static final int  error_tips                        =0x7f09030e;

   public static final int  error_tips_iv                       =0x7f09030f;

   public static final int  error_tips_tv                       =0x7f090310;

   public static final int  error_tv                         =0x7f090311;

   /**
    * esc and escape, at 0x7f090312 and 0x7f090313, are two identifiers, and code matching one will
    * not match the other.
    */
   public static final int  esc                           =0x7f090312;

   public static final int  escape                          =0x7f090313;

   /**
    * et_answer to et_input cover 0x7f090314 to 0x7f090317. file_path, at 0x7f09033c, is a separate
    * id from et_export_file_path.
    */
   public static final int  et_answer                        =0x7f090314;

   public static final int  et_des                          =0x7f090315;

   public static final int  et_export_file_path                  =0x7f090316;

   public static final int  et_input                         =0x7f090317;

   public static final int  evaluate_bad_et                      =0x7f090318;

   public static final int  evaluate_bad_rv                      =0x7f090319;

   public static final int  exitUntilCollapsed                    =0x7f09031a;

   public static final int  exit_btn_layout                      =0x7f09031b;

   public static final int  expand_activities_button                =0x7f09031c;

   public static final int  expanded_menu                       =0x7f09031d;

   /**
    * export_btn, export_log and export_more take 0x7f09031e to 0x7f090320.
    * denoised_file_export_btn, at 0x7f09025f, is unrelated to them.
    */
   public static final int  export_btn                         =0x7f09031e;

   public static final int  export_log                         =0x7f09031f;

   public static final int  export_more                        =0x7f090320;

   /**
    * Eight f2f_ fields span 0x7f090321 to 0x7f090328, and the last three are the f2f_vpu_earbuds_
    * names.
    */
   public static final int  f2f_error_tips                       =0x7f090321;

   public static final int  f2f_no_network_layout                   =0x7f090322;

   public static final int  f2f_no_network_volte_layout                =0x7f090323;

   public static final int  f2f_no_service_layout                   =0x7f090324;

   public static final int  f2f_no_service_tv                      =0x7f090325;

   public static final int  f2f_vpu_earbuds_auto_record_check_box         =0x7f090326;

   public static final int  f2f_vpu_earbuds_auto_record_layout          =0x7f090327;

   public static final int  f2f_vpu_earbuds_check_layout              =0x7f090328;

   /**
    * face_to_face (0x7f090329) is followed by five translate item names up to 0x7f09032e, which
    * carry the same suffixes as the dial_ sets. The title member is spelled
    * face_to_facee_translate_item_title, so code must use that exact name.
    */
   public static final int  face_to_face                        =0x7f090329;

   public static final int  face_to_face_translate_item_ic           =0x7f09032a;

   public static final int  face_to_face_translate_item_layout         =0x7f09032b;

   public static final int  face_to_face_translate_item_more          =0x7f09032c;

   public static final int  face_to_face_translate_item_summary        =0x7f09032d;

   public static final int  face_to_facee_translate_item_title          =0x7f09032e;

   public static final int  fade                           =0x7f09032f;

   /**
    * The five faq_web_ fields take 0x7f090330 to 0x7f090334, and feedback with its three suffixed
    * forms follows at 0x7f090337 to 0x7f09033a.
    */
   public static final int  faq_web_back                       =0x7f090330;

   public static final int  faq_web_error                       =0x7f090331;

   public static final int  faq_web_retry                       =0x7f090332;

   public static final int  faq_web_title                       =0x7f090333;

   public static final int  faq_web_view                       =0x7f090334;

   public static final int  faved                          =0x7f090335;

   public static final int  faved_lay                        =0x7f090336;

   public static final int  feedback                         =0x7f090337;

   public static final int  feedback_bg                        =0x7f090338;

   public static final int  feedback_line                       =0x7f090339;

   public static final int  feedback_tv                        =0x7f09033a;

   public static final int  fiest_name                        =0x7f09033b;

   public static final int  file_path                        =0x7f09033c;

   /**
    * fill, fill_horizontal, fill_parent, fill_vertical and filled occupy 0x7f09033d to 0x7f090341.
    * clip_horizontal and clip_vertical, at 0x7f0901eb and 0x7f0901ec, are unrelated numbers.
    */
   public static final int  fill                           =0x7f09033d;

   public static final int  fill_horizontal                     =0x7f09033e;

   public static final int  fill_parent                       =0x7f09033f;

   public static final int  fill_vertical                       =0x7f090340;

   public static final int  filled                          =0x7f090341;

   /**
    * The four fine_ fields take 0x7f090342 to 0x7f090345.
    */
   public static final int  fine_check                        =0x7f090342;

   public static final int  fine_layout                       =0x7f090343;

   public static final int  fine_record_state                    =0x7f090344;

   public static final int  fine_tip                         =0x7f090345;

   /**
    * The 47 firmware_ names form the longest single-prefix run here, from firmware_auto_layout at
    * 0x7f090346 to firmware_update_tip_layout at 0x7f090374.
    */
   public static final int  firmware_auto_layout                  =0x7f090346;

   public static final int  firmware_container                    =0x7f090347;

   /**
    * The ten firmware_done_ identifiers sit together at 0x7f090348 to 0x7f090351. A name and its
    * _layout twin are often adjacent, such as firmware_done_sn at 0x7f09034d and
    * firmware_done_sn_layout at 0x7f09034e.
    */
   public static final int  firmware_done_current_version             =0x7f090348;

   public static final int  firmware_done_firmware_version            =0x7f090349;

   public static final int  firmware_done_firmware_version_layout        =0x7f09034a;

   public static final int  firmware_done_product_name              =0x7f09034b;

   public static final int  firmware_done_product_name_layout          =0x7f09034c;

   public static final int  firmware_done_sn                      =0x7f09034d;

   public static final int  firmware_done_sn_layout                 =0x7f09034e;

   public static final int  firmware_done_tip                     =0x7f09034f;

   public static final int  firmware_done_version                   =0x7f090350;

   public static final int  firmware_done_version_layout             =0x7f090351;

   public static final int  firmware_icon                        =0x7f090352;

   public static final int  firmware_update                       =0x7f090353;

   public static final int  firmware_update_back                   =0x7f090354;

   public static final int  firmware_update_cancel                 =0x7f090355;

   /**
    * Sixteen firmware_update_check_ fields run from 0x7f090356 to 0x7f090365. The charging_bin
    * trio takes 0x7f090356 to 0x7f090358, and the power trio takes 0x7f090360 to 0x7f090362, with
    * other names in between.
    */
   public static final int  firmware_update_check_charging_bin_img         =0x7f090356;

   public static final int  firmware_update_check_charging_bin_layout        =0x7f090357;

   public static final int  firmware_update_check_charging_bin_text         =0x7f090358;

   public static final int  firmware_update_check_done               =0x7f090359;

   public static final int  firmware_update_check_flash_loading          =0x7f09035a;

   public static final int  firmware_update_check_flash_next            =0x7f09035b;

   public static final int  firmware_update_check_flash_next_layout        =0x7f09035c;

   public static final int  firmware_update_check_gps_layout           =0x7f09035d;

   public static final int  firmware_update_check_keep_close_tip         =0x7f09035e;

   public static final int  firmware_update_check_ok                 =0x7f09035f;

   public static final int  firmware_update_check_power_img            =0x7f090360;

   public static final int  firmware_update_check_power_layout          =0x7f090361;

   public static final int  firmware_update_check_power_text            =0x7f090362;

   public static final int  firmware_update_check_range_img            =0x7f090363;

   public static final int  firmware_update_check_range_layout          =0x7f090364;

   public static final int  firmware_update_check_time               =0x7f090365;

   public static final int  firmware_update_current_version           =0x7f090366;

   public static final int  firmware_update_detail_layout            =0x7f090367;

   public static final int  firmware_update_done_layout             =0x7f090368;

   public static final int  firmware_update_error_retry             =0x7f090369;

   public static final int  firmware_update_progress_bar            =0x7f09036a;

   public static final int  firmware_update_progress_text            =0x7f09036b;

   public static final int  firmware_update_progress_tip            =0x7f09036c;

   /**
    * firmware_update_start, firmware_update_start_ble and firmware_update_start_spp are three
    * consecutive values, 0x7f09036d to 0x7f09036f.
    */
   public static final int  firmware_update_start                  =0x7f09036d;

   public static final int  firmware_update_start_ble               =0x7f09036e;

   public static final int  firmware_update_start_spp               =0x7f09036f;

   public static final int  firmware_update_success_done             =0x7f090370;

   public static final int  firmware_update_target_tip              =0x7f090371;

   public static final int  firmware_update_target_version           =0x7f090372;

   public static final int  firmware_update_tip                   =0x7f090373;

   public static final int  firmware_update_tip_layout              =0x7f090374;

   /**
    * firstTestButton ends the list with the highest value, 0x7f090375. Every value is a literal,
    * so a new field needs a number that none of the 455 above already uses.
    */
   public static final int  firstTestButton                      =0x7f090375;

}
