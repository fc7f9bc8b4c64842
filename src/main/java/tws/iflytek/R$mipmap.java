/*
 * Maps 1088 names to int constants for code elsewhere to read. There are no methods and no mutable
 * state. Values start at 0x7f0f0000 and rise by exactly one per declaration, ending at 0x7f0f043f,
 * so each value is distinct, positive and nonzero. Every field is a constant expression, so the
 * Java compiler copies its value into each class that names it, and a changed value reaches those
 * classes only when they are recompiled. Names fall into prefix families whose members share a
 * stem and differ by side, colour, state or index suffixes, and declaration order alone decides
 * which value a name gets.
 */
package tws.iflytek;

/**
 * Declared final with no constructor, so Java supplies an implicit public no-argument one, but an
 * instance holds nothing: every member is static. The dollar sign is an ordinary identifier
 * character here, so code spells the type R$mipmap. Each field is a compile-time constant, so it
 * can serve as a switch case label and can be compared with == as a plain int.
 */
public final class R$mipmap {
    /**
     * The ai_ family opens the table at 0x7f0f0000 and ends with ai_voice at 0x7f0f000a, eleven
     * entries. State pairs sit side by side, such as ai_check and ai_check_un, ai_send and
     * ai_send_empty, and ai_todo_icon and ai_todo_icon_done, so each pair differs by one: ai_send
     * is 0x7f0f0003 and ai_send_empty is 0x7f0f0004. That adjacency comes only from declaration
     * order, so code that switches state names both fields rather than adding 1.
     */
    public static final int ai_check = 0x7f0f0000;
    public static final int ai_check_un = 0x7f0f0001;
    public static final int ai_image = 0x7f0f0002;
    public static final int ai_send = 0x7f0f0003;
    public static final int ai_send_empty = 0x7f0f0004;
    public static final int ai_summery_tmp = 0x7f0f0005;
    public static final int ai_text_ic = 0x7f0f0006;
    public static final int ai_todo_icon = 0x7f0f0007;
    public static final int ai_todo_icon_done = 0x7f0f0008;
    public static final int ai_todo_tmp = 0x7f0f0009;
    public static final int ai_voice = 0x7f0f000a;
    /**
     * The four air_ entries run from 0x7f0f000b to 0x7f0f000e. air_check_left and air_check_right
     * are consecutive because _left and _right are their only difference and nothing sorts between
     * them.
     */
    public static final int air_check_left = 0x7f0f000b;
    public static final int air_check_right = 0x7f0f000c;
    public static final int air_error_page1 = 0x7f0f000d;
    public static final int air_first_box = 0x7f0f000e;
    /**
     * anc_check and anc_check_un follow the same checked/unchecked naming as ai_check and
     * ai_check_un, but the two pairs are far apart (0x7f0f000f against 0x7f0f0000). A caller
     * toggling between them needs the right pair for its family.
     */
    public static final int anc_check = 0x7f0f000f;
    public static final int anc_check_un = 0x7f0f0010;
    public static final int apk_update_icon = 0x7f0f0011;
    public static final int app_icon2 = 0x7f0f0012;
    /**
     * The nine ares_ entries form a grid of part (case, left, right) by colour (black, blue,
     * white) from 0x7f0f0013 to 0x7f0f001b, listed part first. Each part therefore starts three
     * past the one before. Example: ares_right_white is 0x13 + 3 times 2 for the third part + 2
     * for the third colour = 0x1b, which matches its declared value. The pattern is only what
     * declaration order gives here.
     */
    public static final int ares_case_black = 0x7f0f0013;
    public static final int ares_case_blue = 0x7f0f0014;
    public static final int ares_case_white = 0x7f0f0015;
    public static final int ares_left_black = 0x7f0f0016;
    public static final int ares_left_blue = 0x7f0f0017;
    public static final int ares_left_white = 0x7f0f0018;
    public static final int ares_right_black = 0x7f0f0019;
    public static final int ares_right_blue = 0x7f0f001a;
    public static final int ares_right_white = 0x7f0f001b;
    /**
     * The ten athena_ entries span 0x7f0f001c to 0x7f0f0025. Parts use _black and _m suffixes
     * instead of colour names, and athena_ab_show, athena_device_bg, athena_reset and
     * athena_reset_black sit between the parts, so the case, left and right entries are not evenly
     * spaced. athena_case_m is 0x1e, but athena_left_m is 0x21, not 0x20.
     */
    public static final int athena_ab_show = 0x7f0f001c;
    public static final int athena_case_black = 0x7f0f001d;
    public static final int athena_case_m = 0x7f0f001e;
    public static final int athena_device_bg = 0x7f0f001f;
    public static final int athena_left_black = 0x7f0f0020;
    public static final int athena_left_m = 0x7f0f0021;
    public static final int athena_reset = 0x7f0f0022;
    public static final int athena_reset_black = 0x7f0f0023;
    public static final int athena_right_black = 0x7f0f0024;
    public static final int athena_right_m = 0x7f0f0025;
    /**
     * The three atx_ entries run from 0x7f0f0026 to 0x7f0f0028. atx_device_hung_black and
     * atx_device_hung_m reuse the _black and _m suffixes seen in the athena_ family.
     */
    public static final int atx_device_hung_black = 0x7f0f0026;
    public static final int atx_device_hung_m = 0x7f0f0027;
    public static final int atx_touch = 0x7f0f0028;
    public static final int back_trans = 0x7f0f0029;
    /**
     * battery_optimization and battery_optimization_en are a base and _en pair at 0x7f0f002a and
     * 0x7f0f002b. The table holds more such pairs at 0x7f0f00b3/0x7f0f00b4 and at 0x7f0f0434
     * through 0x7f0f0437. Picking the variant by language is left to callers.
     */
    public static final int battery_optimization = 0x7f0f002a;
    public static final int battery_optimization_en = 0x7f0f002b;
    /**
     * The eighteen bg_ entries fill 0x7f0f002c to 0x7f0f003d. One bare stem comes first, then
     * colour-suffixed groups in name order. Suffix spellings differ between groups, for example
     * _gray, _golden and _star, so a caller building one of these names from parts must match each
     * exact spelling.
     */
    public static final int bg_iflybuds = 0x7f0f002c;
    public static final int bg_iflybuds_air2_black = 0x7f0f002d;
    public static final int bg_iflybuds_air2_gray = 0x7f0f002e;
    public static final int bg_iflybuds_air2_star = 0x7f0f002f;
    public static final int bg_iflybuds_ares_black = 0x7f0f0030;
    public static final int bg_iflybuds_ares_white = 0x7f0f0031;
    public static final int bg_iflybuds_atx_black = 0x7f0f0032;
    public static final int bg_iflybuds_atx_white = 0x7f0f0033;
    public static final int bg_iflybuds_nano_blue = 0x7f0f0034;
    public static final int bg_iflybuds_nano_cyan = 0x7f0f0035;
    public static final int bg_iflybuds_nano_green = 0x7f0f0036;
    public static final int bg_iflybuds_nano_purple = 0x7f0f0037;
    public static final int bg_iflybuds_nano_star = 0x7f0f0038;
    public static final int bg_iflybuds_pro3_blue = 0x7f0f0039;
    public static final int bg_iflybuds_pro3_golden = 0x7f0f003a;
    public static final int bg_iflybuds_pro3_gray = 0x7f0f003b;
    public static final int bg_iflybuds_pro_blue = 0x7f0f003c;
    public static final int bg_iflybuds_pro_gray = 0x7f0f003d;
    public static final int blt = 0x7f0f003e;
    public static final int bluetooth_icon = 0x7f0f003f;
    public static final int bottomside = 0x7f0f0040;
    /**
     * call_record_guide_bg2 is the only entry with this stem. Its trailing 2 is part of the name
     * and does not place it in any numbered sequence within the table.
     */
    public static final int call_record_guide_bg2 = 0x7f0f0041;
    public static final int cancel_down = 0x7f0f0042;
    public static final int category_check = 0x7f0f0043;
    public static final int category_list_top_icon = 0x7f0f0044;
    /**
     * chazhao_phone_play and chazhao_phone_stop form a play/stop pair at 0x7f0f0045 and
     * 0x7f0f0046. check_no_1 and check_sel_1 on the next lines form another pair, whose _no/_sel
     * suffixes differ from the _nomal/_sel and _nor/_sel pairs elsewhere.
     */
    public static final int chazhao_phone_play = 0x7f0f0045;
    public static final int chazhao_phone_stop = 0x7f0f0046;
    public static final int check_no_1 = 0x7f0f0047;
    public static final int check_sel_1 = 0x7f0f0048;
    /**
     * clear, close and close_web are short single names. clear at 0x7f0f0049 is a different
     * constant from ic_clear at 0x7f0f0105, and close at 0x7f0f004a is different from
     * ic_close_down and the float and pop close entries. The prefix is part of what selects the
     * value.
     */
    public static final int clear = 0x7f0f0049;
    public static final int close = 0x7f0f004a;
    public static final int close_web = 0x7f0f004b;
    /**
     * The fourteen cloud_ entries span 0x7f0f004c to 0x7f0f0059. cloud_upload2 is declared between
     * cloud_zallario and cloud_zallario_waite, so it gets 0x7f0f0057 and cloud_zallario_waite gets
     * 0x7f0f0058. Values follow declaration position, not strict alphabetical order, so neighbours
     * by name are not always neighbours by value.
     */
    public static final int cloud = 0x7f0f004c;
    public static final int cloud_1 = 0x7f0f004d;
    public static final int cloud_down_error = 0x7f0f004e;
    public static final int cloud_down_waite = 0x7f0f004f;
    public static final int cloud_download = 0x7f0f0050;
    public static final int cloud_list = 0x7f0f0051;
    public static final int cloud_load_error = 0x7f0f0052;
    public static final int cloud_offline = 0x7f0f0053;
    public static final int cloud_success = 0x7f0f0054;
    public static final int cloud_up_error = 0x7f0f0055;
    public static final int cloud_zallario = 0x7f0f0056;
    public static final int cloud_upload2 = 0x7f0f0057;
    public static final int cloud_zallario_waite = 0x7f0f0058;
    public static final int cloud_web_login = 0x7f0f0059;
    public static final int contr = 0x7f0f005a;
    /**
     * The four cut_ entries cross side (left, right) with state (nomal, sel) at 0x7f0f005b to
     * 0x7f0f005e. For each side the selected value is the normal value plus one: cut_right_nomal
     * is 0x5d and cut_right_sel is 0x5e.
     */
    public static final int cut_left_nomal = 0x7f0f005b;
    public static final int cut_left_sel = 0x7f0f005c;
    public static final int cut_right_nomal = 0x7f0f005d;
    public static final int cut_right_sel = 0x7f0f005e;
    public static final int dec = 0x7f0f005f;
    /**
     * default_icon, delete_icon and device_unknow are standalone names. device_unknow keeps its
     * spelling as declared, and icon_unknow at 0x7f0f0352 is a separate constant with a similar
     * stem.
     */
    public static final int default_icon = 0x7f0f0060;
    public static final int delete_icon = 0x7f0f0061;
    public static final int device_unknow = 0x7f0f0062;
    public static final int dismiss = 0x7f0f0063;
    /**
     * Seven entries with down and download stems run from 0x7f0f0064 to 0x7f0f006a. download_icon
     * and download_icon_un are a base/_un pair, while download_success, downloaded and downloading
     * are separate states, not suffixed variants of one stem.
     */
    public static final int down_icon = 0x7f0f0064;
    public static final int down_no = 0x7f0f0065;
    public static final int download_icon = 0x7f0f0066;
    public static final int download_icon_un = 0x7f0f0067;
    public static final int download_success = 0x7f0f0068;
    public static final int downloaded = 0x7f0f0069;
    public static final int downloading = 0x7f0f006a;
    public static final int drop_icon = 0x7f0f006b;
    public static final int edit_icon_speaker = 0x7f0f006c;
    /**
     * eq_check_nomal and eq_check_sel are a normal/selected pair at 0x7f0f006d and 0x7f0f006e.
     * eq_icon follows them and is unrelated to the 25 ic_eq_ preset entries at 0x7f0f0119 onward.
     */
    public static final int eq_check_nomal = 0x7f0f006d;
    public static final int eq_check_sel = 0x7f0f006e;
    public static final int eq_icon = 0x7f0f006f;
    /**
     * export_icon and export_more_zip are consecutive at 0x7f0f0070 and 0x7f0f0071. failed and
     * fav_null follow as single names.
     */
    public static final int export_icon = 0x7f0f0070;
    public static final int export_more_zip = 0x7f0f0071;
    public static final int failed = 0x7f0f0072;
    public static final int fav_null = 0x7f0f0073;
    public static final int find_bg = 0x7f0f0074;
    /**
     * The fourteen find_headset_ entries run from 0x7f0f0075 to 0x7f0f0082. After
     * find_headset_background and the bare find_headset_icon come suffixed icon variants grouped
     * by a model stem (ares, nano, pro, titan). Colour suffixes are abbreviated unevenly, such as
     * _cy and _pu beside _blue and _green, and _pro_b beside _pro_blue, so names built from parts
     * must use these exact spellings.
     */
    public static final int find_headset_background = 0x7f0f0075;
    public static final int find_headset_icon = 0x7f0f0076;
    public static final int find_headset_icon_ares_black = 0x7f0f0077;
    public static final int find_headset_icon_ares_blue = 0x7f0f0078;
    public static final int find_headset_icon_ares_white = 0x7f0f0079;
    public static final int find_headset_icon_nano_blue = 0x7f0f007a;
    public static final int find_headset_icon_nano_cy = 0x7f0f007b;
    public static final int find_headset_icon_nano_green = 0x7f0f007c;
    public static final int find_headset_icon_nano_pu = 0x7f0f007d;
    public static final int find_headset_icon_nano_star = 0x7f0f007e;
    public static final int find_headset_icon_pro_b = 0x7f0f007f;
    public static final int find_headset_icon_pro_blue = 0x7f0f0080;
    public static final int find_headset_icon_titan_black = 0x7f0f0081;
    public static final int find_headset_icon_titan_white = 0x7f0f0082;
    /**
     * find_icon_2 through find_icon_4 are numbered from 2 at 0x7f0f0083 to 0x7f0f0085. They are
     * followed by find_left, find_right and find_stop, then findbuds_bg. findbuds_bg sorts after
     * the find_ names because the letter b comes after the underscore.
     */
    public static final int find_icon_2 = 0x7f0f0083;
    public static final int find_icon_3 = 0x7f0f0084;
    public static final int find_icon_4 = 0x7f0f0085;
    public static final int find_left = 0x7f0f0086;
    public static final int find_right = 0x7f0f0087;
    public static final int find_stop = 0x7f0f0088;
    public static final int findbuds_bg = 0x7f0f0089;
    /**
     * firmware_lion and firmware_updating are followed by first_guiide_lion_1, whose double i is
     * part of the declared name. A reference spelled with one i would not compile.
     */
    public static final int firmware_lion = 0x7f0f008a;
    public static final int firmware_updating = 0x7f0f008b;
    public static final int first_guiide_lion_1 = 0x7f0f008c;
    /**
     * The eight float_ entries span 0x7f0f008d to 0x7f0f0094: a black/white case pair, a circle
     * background, a close entry, two icon entries with different stems, then left and right
     * entries with the _white suffix only. float_close here and ic_float_close at 0x7f0f0141 are
     * distinct constants.
     */
    public static final int float_case_black = 0x7f0f008d;
    public static final int float_case_white = 0x7f0f008e;
    public static final int float_circle_bg = 0x7f0f008f;
    public static final int float_close = 0x7f0f0090;
    public static final int float_icon_iflybuds = 0x7f0f0091;
    public static final int float_icon_welverix = 0x7f0f0092;
    public static final int float_left_white = 0x7f0f0093;
    public static final int float_right_white = 0x7f0f0094;
    /**
     * game and game_on are a base/on pair at 0x7f0f0095 and 0x7f0f0096. grad_cover and
     * grad_cover_error follow as a base/error pair.
     */
    public static final int game = 0x7f0f0095;
    public static final int game_on = 0x7f0f0096;
    public static final int grad_cover = 0x7f0f0097;
    public static final int grad_cover_error = 0x7f0f0098;
    /**
     * The guide_ entries run from 0x7f0f0099 to 0x7f0f00b0. The guide_translate_ families call,
     * face_to_face, mode_select and one_way are each numbered 1 to 4. face_to_face also has
     * _3_auto between 3 and 4, so guide_translate_face_to_face_4 is 0x7f0f00a8, while call_4,
     * mode_select_4 and one_way_4 each sit three past their _1 entry.
     */
    public static final int guide_lair_four = 0x7f0f0099;
    public static final int guide_lion_four_1 = 0x7f0f009a;
    public static final int guide_lion_four_2 = 0x7f0f009b;
    public static final int guide_nano_four_2 = 0x7f0f009c;
    public static final int guide_th_1 = 0x7f0f009d;
    public static final int guide_th_1_air = 0x7f0f009e;
    public static final int guide_th_2 = 0x7f0f009f;
    public static final int guide_translate_call_1 = 0x7f0f00a0;
    public static final int guide_translate_call_2 = 0x7f0f00a1;
    public static final int guide_translate_call_3 = 0x7f0f00a2;
    public static final int guide_translate_call_4 = 0x7f0f00a3;
    public static final int guide_translate_face_to_face_1 = 0x7f0f00a4;
    public static final int guide_translate_face_to_face_2 = 0x7f0f00a5;
    public static final int guide_translate_face_to_face_3 = 0x7f0f00a6;
    public static final int guide_translate_face_to_face_3_auto = 0x7f0f00a7;
    public static final int guide_translate_face_to_face_4 = 0x7f0f00a8;
    public static final int guide_translate_mode_select_1 = 0x7f0f00a9;
    public static final int guide_translate_mode_select_2 = 0x7f0f00aa;
    public static final int guide_translate_mode_select_3 = 0x7f0f00ab;
    public static final int guide_translate_mode_select_4 = 0x7f0f00ac;
    public static final int guide_translate_one_way_1 = 0x7f0f00ad;
    public static final int guide_translate_one_way_2 = 0x7f0f00ae;
    public static final int guide_translate_one_way_3 = 0x7f0f00af;
    public static final int guide_translate_one_way_4 = 0x7f0f00b0;
    /**
     * has_per_float at 0x7f0f00b1 pairs by name with no_per_float at 0x7f0f039c and ic_per_float
     * at 0x7f0f0233. The three are far apart because their prefixes sort apart, so only their
     * names tie them together.
     */
    public static final int has_per_float = 0x7f0f00b1;
    public static final int home_toast_un = 0x7f0f00b2;
    public static final int huawei_back = 0x7f0f00b3;
    public static final int huawei_back_en = 0x7f0f00b4;
    /**
     * The ic_ section starts here with ic_add_summary at 0x7f0f00b5 and ends at 0x7f0f02d5, 545
     * consecutive values. Inside it, names sort by character, so an underscore sorts before
     * letters and digits sort before letters. That order explains several placements further down.
     */
    public static final int ic_add_summary = 0x7f0f00b5;
    public static final int ic_add_white = 0x7f0f00b6;
    /**
     * The nine ic_ai_ask_ entries span 0x7f0f00b7 to 0x7f0f00bf. They include the range_guide
     * first/second/third set and the voice_off/voice_on pair, whose two values differ by one
     * because only the final word differs.
     */
    public static final int ic_ai_ask_entry = 0x7f0f00b7;
    public static final int ic_ai_ask_history = 0x7f0f00b8;
    public static final int ic_ai_ask_history_list_with_no_data = 0x7f0f00b9;
    public static final int ic_ai_ask_new_dialog = 0x7f0f00ba;
    public static final int ic_ai_ask_range_guide_first = 0x7f0f00bb;
    public static final int ic_ai_ask_range_guide_second = 0x7f0f00bc;
    public static final int ic_ai_ask_range_guide_third = 0x7f0f00bd;
    public static final int ic_ai_ask_voice_off = 0x7f0f00be;
    public static final int ic_ai_ask_voice_on = 0x7f0f00bf;
    public static final int ic_ai_config_no_data = 0x7f0f00c0;
    public static final int ic_ai_setting_select_item = 0x7f0f00c1;
    /**
     * The ic_air2_ entries fill 0x7f0f00c2 to 0x7f0f00d0: three bg_*_off entries, then case, left
     * and right each in four colours (black, blue, gray, star). Each part starts four past the one
     * before. Example: ic_air2_right_star is 0xcd + 3 = 0xd0. The bg_ group has no blue entry, so
     * it is three long, not four.
     */
    public static final int ic_air2_bg_black_off = 0x7f0f00c2;
    public static final int ic_air2_bg_gray_off = 0x7f0f00c3;
    public static final int ic_air2_bg_star_off = 0x7f0f00c4;
    public static final int ic_air2_case_black = 0x7f0f00c5;
    public static final int ic_air2_case_blue = 0x7f0f00c6;
    public static final int ic_air2_case_gray = 0x7f0f00c7;
    public static final int ic_air2_case_star = 0x7f0f00c8;
    public static final int ic_air2_left_black = 0x7f0f00c9;
    public static final int ic_air2_left_blue = 0x7f0f00ca;
    public static final int ic_air2_left_gray = 0x7f0f00cb;
    public static final int ic_air2_left_star = 0x7f0f00cc;
    public static final int ic_air2_right_black = 0x7f0f00cd;
    public static final int ic_air2_right_blue = 0x7f0f00ce;
    public static final int ic_air2_right_gray = 0x7f0f00cf;
    public static final int ic_air2_right_star = 0x7f0f00d0;
    /**
     * The six ic_ares_bg_ entries cross colour (black, white) with state (noise, off, trans),
     * 0x7f0f00d1 to 0x7f0f00d6. The same noise/off/trans triple reappears in the ic_lion_bg_,
     * ic_nano_bg_ and ic_pro3_bg_ families, always in that order within one colour.
     */
    public static final int ic_ares_bg_black_noise = 0x7f0f00d1;
    public static final int ic_ares_bg_black_off = 0x7f0f00d2;
    public static final int ic_ares_bg_black_trans = 0x7f0f00d3;
    public static final int ic_ares_bg_white_noise = 0x7f0f00d4;
    public static final int ic_ares_bg_white_off = 0x7f0f00d5;
    public static final int ic_ares_bg_white_trans = 0x7f0f00d6;
    /**
     * The ic_arrow_ entries include two base/_dis pairs, down and up. Each _dis value is one past
     * its base: ic_arrow_down is 0xd7 and ic_arrow_down_dis is 0xd8. The _dis suffix recurs with
     * ic_change_list_type and the ic_pop_ family.
     */
    public static final int ic_arrow_down = 0x7f0f00d7;
    public static final int ic_arrow_down_dis = 0x7f0f00d8;
    public static final int ic_arrow_left = 0x7f0f00d9;
    public static final int ic_arrow_left_bg = 0x7f0f00da;
    public static final int ic_arrow_left_right = 0x7f0f00db;
    public static final int ic_arrow_message = 0x7f0f00dc;
    public static final int ic_arrow_up = 0x7f0f00dd;
    public static final int ic_arrow_up_dis = 0x7f0f00de;
    public static final int ic_asr = 0x7f0f00df;
    public static final int ic_audio_record_tip_nor = 0x7f0f00e0;
    public static final int ic_auto_notification_tip = 0x7f0f00e1;
    public static final int ic_back_bend = 0x7f0f00e2;
    public static final int ic_blue_arrow_down = 0x7f0f00e3;
    public static final int ic_bluetooth_open_tip = 0x7f0f00e4;
    public static final int ic_bond_succ_right = 0x7f0f00e5;
    public static final int ic_bond_succ_right_dual = 0x7f0f00e6;
    public static final int ic_bulb = 0x7f0f00e7;
    public static final int ic_buy_ali = 0x7f0f00e8;
    public static final int ic_buy_wx = 0x7f0f00e9;
    public static final int ic_case_close_down = 0x7f0f00ea;
    /**
     * The ic_case_press_10s_ and ic_case_press_3s_ groups each list the suffixes air, air2, nano,
     * pro, wb in the same order. The 10s group comes first (0x7f0f00eb to 0x7f0f00ef) because the
     * character 1 sorts before 3. So a suffix's 3s value is five past its 10s value: _nano goes
     * from 0xed to 0xf2.
     */
    public static final int ic_case_press_10s_air = 0x7f0f00eb;
    public static final int ic_case_press_10s_air2 = 0x7f0f00ec;
    public static final int ic_case_press_10s_nano = 0x7f0f00ed;
    public static final int ic_case_press_10s_pro = 0x7f0f00ee;
    public static final int ic_case_press_10s_wb = 0x7f0f00ef;
    public static final int ic_case_press_3s_air = 0x7f0f00f0;
    public static final int ic_case_press_3s_air2 = 0x7f0f00f1;
    public static final int ic_case_press_3s_nano = 0x7f0f00f2;
    public static final int ic_case_press_3s_pro = 0x7f0f00f3;
    public static final int ic_case_press_3s_wb = 0x7f0f00f4;
    /**
     * ic_case_small_with_circle has six variants: bare, _air, _air2, _ares, _lion, _titan at
     * 0x7f0f00f5 to 0x7f0f00fa. The same six suffixes, in the same order, make up
     * ic_left_right_small_with_circle, ic_left_small_with_circle and ic_right_small_with_circle,
     * so a given suffix sits at the same offset in all four groups.
     */
    public static final int ic_case_small_with_circle = 0x7f0f00f5;
    public static final int ic_case_small_with_circle_air = 0x7f0f00f6;
    public static final int ic_case_small_with_circle_air2 = 0x7f0f00f7;
    public static final int ic_case_small_with_circle_ares = 0x7f0f00f8;
    public static final int ic_case_small_with_circle_lion = 0x7f0f00f9;
    public static final int ic_case_small_with_circle_titan = 0x7f0f00fa;
    /**
     * ic_case_titan_black and ic_case_titan_white match ic_left_titan_* at 0x7f0f01e5/0x7f0f01e6
     * and ic_right_titan_* at 0x7f0f027d/0x7f0f027e. The three parts are far apart because their
     * left and right stems sort elsewhere in the ic_ section.
     */
    public static final int ic_case_titan_black = 0x7f0f00fb;
    public static final int ic_case_titan_white = 0x7f0f00fc;
    public static final int ic_change_list_type = 0x7f0f00fd;
    public static final int ic_change_list_type_dis = 0x7f0f00fe;
    /**
     * ic_check_batch_nor/_sel and ic_check_nor/_sel are two normal/selected pairs. In both, _nor
     * sorts before _sel and sits one below it. ic_checkbox_ed on the next line has no _un partner
     * in the ic_ section, unlike icon_checkbox_ed and icon_checkbox_un later.
     */
    public static final int ic_check_batch_nor = 0x7f0f00ff;
    public static final int ic_check_batch_sel = 0x7f0f0100;
    public static final int ic_check_nor = 0x7f0f0101;
    public static final int ic_check_sel = 0x7f0f0102;
    public static final int ic_checkbox_ed = 0x7f0f0103;
    public static final int ic_chinese = 0x7f0f0104;
    public static final int ic_clear = 0x7f0f0105;
    public static final int ic_close_down = 0x7f0f0106;
    public static final int ic_close_notify = 0x7f0f0107;
    /**
     * The nine ic_cloud_ entries span 0x7f0f0108 to 0x7f0f0110. ic_cloud_arrow and
     * ic_cloud_arrow_vip are a base/_vip pair, and ic_cloud_setting_bg_ has three variants (emp,
     * nor, vip) in that order.
     */
    public static final int ic_cloud_arrow = 0x7f0f0108;
    public static final int ic_cloud_arrow_vip = 0x7f0f0109;
    public static final int ic_cloud_buy_bg = 0x7f0f010a;
    public static final int ic_cloud_close = 0x7f0f010b;
    public static final int ic_cloud_question = 0x7f0f010c;
    public static final int ic_cloud_setting_bg_emp = 0x7f0f010d;
    public static final int ic_cloud_setting_bg_nor = 0x7f0f010e;
    public static final int ic_cloud_setting_bg_vip = 0x7f0f010f;
    public static final int ic_cloud_vip = 0x7f0f0110;
    /**
     * ic_contact_per_tip_dis comes before ic_contact_per_tip_nor because d sorts before n. So in
     * this family the disabled value is the lower one: 0x7f0f0111 against 0x7f0f0112.
     */
    public static final int ic_contact_per_tip_dis = 0x7f0f0111;
    public static final int ic_contact_per_tip_nor = 0x7f0f0112;
    public static final int ic_copy = 0x7f0f0113;
    public static final int ic_create_voice_clone_tip = 0x7f0f0114;
    public static final int ic_custom = 0x7f0f0115;
    public static final int ic_each_other = 0x7f0f0116;
    public static final int ic_edit = 0x7f0f0117;
    public static final int ic_edit_simple = 0x7f0f0118;
    /**
     * The 25 ic_eq_ entries fill 0x7f0f0119 to 0x7f0f0131 in name order, from bass_boost to warm.
     * A caller that keeps its own list of these must follow these names. Declaration order here is
     * alphabetical, not any ordering a caller might use.
     */
    public static final int ic_eq_bass_boost = 0x7f0f0119;
    public static final int ic_eq_bass_reducer = 0x7f0f011a;
    public static final int ic_eq_bright = 0x7f0f011b;
    public static final int ic_eq_classic = 0x7f0f011c;
    public static final int ic_eq_dance = 0x7f0f011d;
    public static final int ic_eq_default_flat = 0x7f0f011e;
    public static final int ic_eq_designer_eq = 0x7f0f011f;
    public static final int ic_eq_developer_eq = 0x7f0f0120;
    public static final int ic_eq_electronic = 0x7f0f0121;
    public static final int ic_eq_fps_mode = 0x7f0f0122;
    public static final int ic_eq_hiphop = 0x7f0f0123;
    public static final int ic_eq_jazz = 0x7f0f0124;
    public static final int ic_eq_latin = 0x7f0f0125;
    public static final int ic_eq_master_balance = 0x7f0f0126;
    public static final int ic_eq_master_classic = 0x7f0f0127;
    public static final int ic_eq_operator_eq = 0x7f0f0128;
    public static final int ic_eq_pm_eq = 0x7f0f0129;
    public static final int ic_eq_podcast_mode = 0x7f0f012a;
    public static final int ic_eq_pop_eq = 0x7f0f012b;
    public static final int ic_eq_r_b = 0x7f0f012c;
    public static final int ic_eq_rock = 0x7f0f012d;
    public static final int ic_eq_treble_boost = 0x7f0f012e;
    public static final int ic_eq_treble_reducer = 0x7f0f012f;
    public static final int ic_eq_vocal = 0x7f0f0130;
    public static final int ic_eq_warm = 0x7f0f0131;
    public static final int ic_error_spp_air2 = 0x7f0f0132;
    public static final int ic_exit = 0x7f0f0133;
    public static final int ic_exit_assistant = 0x7f0f0134;
    /**
     * ic_fine_switch_nor and ic_fine_switch_sel form a _nor/_sel pair at 0x7f0f0135 and
     * 0x7f0f0136. The similarly named ic_recording_fine_nor/_sel pair sits much later, at
     * 0x7f0f0270 and 0x7f0f0271.
     */
    public static final int ic_fine_switch_nor = 0x7f0f0135;
    public static final int ic_fine_switch_sel = 0x7f0f0136;
    public static final int ic_first_guide_titan = 0x7f0f0137;
    /**
     * The five ic_float_captions_ entries (logo, shrink, small, start, stop) run from 0x7f0f0138
     * to 0x7f0f013c. Next come four ic_float_choose_ entries and, after ic_float_close and
     * ic_float_start_nor/_sel, three ic_float_view_choose_ entries that reuse the captions, dialog
     * and mic suffixes.
     */
    public static final int ic_float_captions_logo = 0x7f0f0138;
    public static final int ic_float_captions_shrink = 0x7f0f0139;
    public static final int ic_float_captions_small = 0x7f0f013a;
    public static final int ic_float_captions_start = 0x7f0f013b;
    public static final int ic_float_captions_stop = 0x7f0f013c;
    public static final int ic_float_choose_captions = 0x7f0f013d;
    public static final int ic_float_choose_dialog = 0x7f0f013e;
    public static final int ic_float_choose_mic = 0x7f0f013f;
    public static final int ic_float_choose_on_site = 0x7f0f0140;
    public static final int ic_float_close = 0x7f0f0141;
    public static final int ic_float_start_nor = 0x7f0f0142;
    public static final int ic_float_start_sel = 0x7f0f0143;
    public static final int ic_float_view_choose_captions = 0x7f0f0144;
    public static final int ic_float_view_choose_dialog = 0x7f0f0145;
    public static final int ic_float_view_choose_mic = 0x7f0f0146;
    public static final int ic_font_setting = 0x7f0f0147;
    /**
     * The fifteen ic_guide_ entries span 0x7f0f0148 to 0x7f0f0156. Numbered forms such as
     * ic_guide_3_ares sit beside ordinal words such as ic_guide_first_air2 and ic_guide_four_ares,
     * and digits sort first, so the numbered entries lead the group.
     */
    public static final int ic_guide_3_ares = 0x7f0f0148;
    public static final int ic_guide_4_ares = 0x7f0f0149;
    public static final int ic_guide_call = 0x7f0f014a;
    public static final int ic_guide_f2f = 0x7f0f014b;
    public static final int ic_guide_face = 0x7f0f014c;
    public static final int ic_guide_first_air2 = 0x7f0f014d;
    public static final int ic_guide_four_ares = 0x7f0f014e;
    public static final int ic_guide_onsite = 0x7f0f014f;
    public static final int ic_guide_put_on = 0x7f0f0150;
    public static final int ic_guide_second_air2 = 0x7f0f0151;
    public static final int ic_guide_second_ares = 0x7f0f0152;
    public static final int ic_guide_site = 0x7f0f0153;
    public static final int ic_guide_take_off = 0x7f0f0154;
    public static final int ic_guide_third_air2 = 0x7f0f0155;
    public static final int ic_guide_tip = 0x7f0f0156;
    /**
     * The first of five ic_headset_ families, with stem letters c, l, lr, n and r, each 24 entries
     * long in one shared suffix order: 01, 02, then 03 through 09 in colour variants, then e08 in
     * four colours. e08 comes last because e sorts after every digit. This c family spans
     * 0x7f0f0157 to 0x7f0f016e.
     */
    public static final int ic_headset_c_01 = 0x7f0f0157;
    public static final int ic_headset_c_02 = 0x7f0f0158;
    public static final int ic_headset_c_03_blue = 0x7f0f0159;
    public static final int ic_headset_c_03_gray = 0x7f0f015a;
    public static final int ic_headset_c_04_black = 0x7f0f015b;
    public static final int ic_headset_c_04_white = 0x7f0f015c;
    public static final int ic_headset_c_05_blue = 0x7f0f015d;
    public static final int ic_headset_c_05_purple = 0x7f0f015e;
    public static final int ic_headset_c_05_star = 0x7f0f015f;
    public static final int ic_headset_c_06_gray = 0x7f0f0160;
    public static final int ic_headset_c_06_green = 0x7f0f0161;
    public static final int ic_headset_c_07_black = 0x7f0f0162;
    public static final int ic_headset_c_07_white = 0x7f0f0163;
    public static final int ic_headset_c_08_black = 0x7f0f0164;
    public static final int ic_headset_c_08_blue = 0x7f0f0165;
    public static final int ic_headset_c_08_white = 0x7f0f0166;
    public static final int ic_headset_c_09_black = 0x7f0f0167;
    public static final int ic_headset_c_09_blue = 0x7f0f0168;
    public static final int ic_headset_c_09_golden = 0x7f0f0169;
    public static final int ic_headset_c_09_gray = 0x7f0f016a;
    public static final int ic_headset_c_e08_black = 0x7f0f016b;
    public static final int ic_headset_c_e08_blue = 0x7f0f016c;
    public static final int ic_headset_c_e08_gray = 0x7f0f016d;
    public static final int ic_headset_c_e08_star = 0x7f0f016e;
    /**
     * ic_headset_ctrl lies between the c_ and l_ families at 0x7f0f016f because the underscore
     * after c sorts before t. So the l_ family starts at 0x7f0f0170, 25 past the c_ family start,
     * not 24.
     */
    public static final int ic_headset_ctrl = 0x7f0f016f;
    /**
     * The l_ family spans 0x7f0f0170 to 0x7f0f0187 with the same suffix order as c_, so each
     * suffix keeps its offset. Example: _05_star is offset 8, giving 0x157 + 8 = 0x15f for c_ and
     * 0x170 + 8 = 0x178 for l_, both matching their declared values.
     */
    public static final int ic_headset_l_01 = 0x7f0f0170;
    public static final int ic_headset_l_02 = 0x7f0f0171;
    public static final int ic_headset_l_03_blue = 0x7f0f0172;
    public static final int ic_headset_l_03_gray = 0x7f0f0173;
    public static final int ic_headset_l_04_black = 0x7f0f0174;
    public static final int ic_headset_l_04_white = 0x7f0f0175;
    public static final int ic_headset_l_05_blue = 0x7f0f0176;
    public static final int ic_headset_l_05_purple = 0x7f0f0177;
    public static final int ic_headset_l_05_star = 0x7f0f0178;
    public static final int ic_headset_l_06_gray = 0x7f0f0179;
    public static final int ic_headset_l_06_green = 0x7f0f017a;
    public static final int ic_headset_l_07_black = 0x7f0f017b;
    public static final int ic_headset_l_07_white = 0x7f0f017c;
    public static final int ic_headset_l_08_black = 0x7f0f017d;
    public static final int ic_headset_l_08_blue = 0x7f0f017e;
    public static final int ic_headset_l_08_white = 0x7f0f017f;
    public static final int ic_headset_l_09_black = 0x7f0f0180;
    public static final int ic_headset_l_09_blue = 0x7f0f0181;
    public static final int ic_headset_l_09_golden = 0x7f0f0182;
    public static final int ic_headset_l_09_gray = 0x7f0f0183;
    public static final int ic_headset_l_e08_black = 0x7f0f0184;
    public static final int ic_headset_l_e08_blue = 0x7f0f0185;
    public static final int ic_headset_l_e08_gray = 0x7f0f0186;
    public static final int ic_headset_l_e08_star = 0x7f0f0187;
    /**
     * The lr_ family sorts after l_ because the underscore comes before r, and spans 0x7f0f0188 to
     * 0x7f0f019f. Example: _09_golden is offset 18 in the shared order, so ic_headset_lr_09_golden
     * is 0x188 + 0x12 = 0x19a, as declared.
     */
    public static final int ic_headset_lr_01 = 0x7f0f0188;
    public static final int ic_headset_lr_02 = 0x7f0f0189;
    public static final int ic_headset_lr_03_blue = 0x7f0f018a;
    public static final int ic_headset_lr_03_gray = 0x7f0f018b;
    public static final int ic_headset_lr_04_black = 0x7f0f018c;
    public static final int ic_headset_lr_04_white = 0x7f0f018d;
    public static final int ic_headset_lr_05_blue = 0x7f0f018e;
    public static final int ic_headset_lr_05_purple = 0x7f0f018f;
    public static final int ic_headset_lr_05_star = 0x7f0f0190;
    public static final int ic_headset_lr_06_gray = 0x7f0f0191;
    public static final int ic_headset_lr_06_green = 0x7f0f0192;
    public static final int ic_headset_lr_07_black = 0x7f0f0193;
    public static final int ic_headset_lr_07_white = 0x7f0f0194;
    public static final int ic_headset_lr_08_black = 0x7f0f0195;
    public static final int ic_headset_lr_08_blue = 0x7f0f0196;
    public static final int ic_headset_lr_08_white = 0x7f0f0197;
    public static final int ic_headset_lr_09_black = 0x7f0f0198;
    public static final int ic_headset_lr_09_blue = 0x7f0f0199;
    public static final int ic_headset_lr_09_golden = 0x7f0f019a;
    public static final int ic_headset_lr_09_gray = 0x7f0f019b;
    public static final int ic_headset_lr_e08_black = 0x7f0f019c;
    public static final int ic_headset_lr_e08_blue = 0x7f0f019d;
    public static final int ic_headset_lr_e08_gray = 0x7f0f019e;
    public static final int ic_headset_lr_e08_star = 0x7f0f019f;
    /**
     * The n_ family spans 0x7f0f01a0 to 0x7f0f01b7. Its last suffix, _e08_star at offset 23, gives
     * 0x1a0 + 0x17 = 0x1b7, which confirms the family is a full 24 entries like the others.
     */
    public static final int ic_headset_n_01 = 0x7f0f01a0;
    public static final int ic_headset_n_02 = 0x7f0f01a1;
    public static final int ic_headset_n_03_blue = 0x7f0f01a2;
    public static final int ic_headset_n_03_gray = 0x7f0f01a3;
    public static final int ic_headset_n_04_black = 0x7f0f01a4;
    public static final int ic_headset_n_04_white = 0x7f0f01a5;
    public static final int ic_headset_n_05_blue = 0x7f0f01a6;
    public static final int ic_headset_n_05_purple = 0x7f0f01a7;
    public static final int ic_headset_n_05_star = 0x7f0f01a8;
    public static final int ic_headset_n_06_gray = 0x7f0f01a9;
    public static final int ic_headset_n_06_green = 0x7f0f01aa;
    public static final int ic_headset_n_07_black = 0x7f0f01ab;
    public static final int ic_headset_n_07_white = 0x7f0f01ac;
    public static final int ic_headset_n_08_black = 0x7f0f01ad;
    public static final int ic_headset_n_08_blue = 0x7f0f01ae;
    public static final int ic_headset_n_08_white = 0x7f0f01af;
    public static final int ic_headset_n_09_black = 0x7f0f01b0;
    public static final int ic_headset_n_09_blue = 0x7f0f01b1;
    public static final int ic_headset_n_09_golden = 0x7f0f01b2;
    public static final int ic_headset_n_09_gray = 0x7f0f01b3;
    public static final int ic_headset_n_e08_black = 0x7f0f01b4;
    public static final int ic_headset_n_e08_blue = 0x7f0f01b5;
    public static final int ic_headset_n_e08_gray = 0x7f0f01b6;
    public static final int ic_headset_n_e08_star = 0x7f0f01b7;
    /**
     * The r_ family is the last ic_headset_ group, 0x7f0f01b8 to 0x7f0f01cf. The next name,
     * ic_hot_word_tip, begins a new stem, so any suffix added to a headset family would move every
     * later value in the table.
     */
    public static final int ic_headset_r_01 = 0x7f0f01b8;
    public static final int ic_headset_r_02 = 0x7f0f01b9;
    public static final int ic_headset_r_03_blue = 0x7f0f01ba;
    public static final int ic_headset_r_03_gray = 0x7f0f01bb;
    public static final int ic_headset_r_04_black = 0x7f0f01bc;
    public static final int ic_headset_r_04_white = 0x7f0f01bd;
    public static final int ic_headset_r_05_blue = 0x7f0f01be;
    public static final int ic_headset_r_05_purple = 0x7f0f01bf;
    public static final int ic_headset_r_05_star = 0x7f0f01c0;
    public static final int ic_headset_r_06_gray = 0x7f0f01c1;
    public static final int ic_headset_r_06_green = 0x7f0f01c2;
    public static final int ic_headset_r_07_black = 0x7f0f01c3;
    public static final int ic_headset_r_07_white = 0x7f0f01c4;
    public static final int ic_headset_r_08_black = 0x7f0f01c5;
    public static final int ic_headset_r_08_blue = 0x7f0f01c6;
    public static final int ic_headset_r_08_white = 0x7f0f01c7;
    public static final int ic_headset_r_09_black = 0x7f0f01c8;
    public static final int ic_headset_r_09_blue = 0x7f0f01c9;
    public static final int ic_headset_r_09_golden = 0x7f0f01ca;
    public static final int ic_headset_r_09_gray = 0x7f0f01cb;
    public static final int ic_headset_r_e08_black = 0x7f0f01cc;
    public static final int ic_headset_r_e08_blue = 0x7f0f01cd;
    public static final int ic_headset_r_e08_gray = 0x7f0f01ce;
    public static final int ic_headset_r_e08_star = 0x7f0f01cf;
    public static final int ic_hot_word_tip = 0x7f0f01d0;
    public static final int ic_image_code_ref = 0x7f0f01d1;
    public static final int ic_in_charge_vertical = 0x7f0f01d2;
    public static final int ic_index_dot = 0x7f0f01d3;
    public static final int ic_jpeg = 0x7f0f01d4;
    public static final int ic_keyboard = 0x7f0f01d5;
    public static final int ic_last_login_top = 0x7f0f01d6;
    public static final int ic_launcher = 0x7f0f01d7;
    /**
     * ic_left_right_small_with_circle and its five suffixes sit at 0x7f0f01d8 to 0x7f0f01dd.
     * ic_left_small_with_circle follows at 0x7f0f01de, because the underscore after left compares
     * with r in right_ and sorts ahead of small only at the next differing character.
     */
    public static final int ic_left_right_small_with_circle = 0x7f0f01d8;
    public static final int ic_left_right_small_with_circle_air = 0x7f0f01d9;
    public static final int ic_left_right_small_with_circle_air2 = 0x7f0f01da;
    public static final int ic_left_right_small_with_circle_ares = 0x7f0f01db;
    public static final int ic_left_right_small_with_circle_lion = 0x7f0f01dc;
    public static final int ic_left_right_small_with_circle_titan = 0x7f0f01dd;
    public static final int ic_left_small_with_circle = 0x7f0f01de;
    public static final int ic_left_small_with_circle_air = 0x7f0f01df;
    public static final int ic_left_small_with_circle_air2 = 0x7f0f01e0;
    public static final int ic_left_small_with_circle_ares = 0x7f0f01e1;
    public static final int ic_left_small_with_circle_lion = 0x7f0f01e2;
    public static final int ic_left_small_with_circle_titan = 0x7f0f01e3;
    public static final int ic_left_tip = 0x7f0f01e4;
    public static final int ic_left_titan_black = 0x7f0f01e5;
    public static final int ic_left_titan_white = 0x7f0f01e6;
    public static final int ic_lhdc = 0x7f0f01e7;
    public static final int ic_light_left_sg = 0x7f0f01e8;
    public static final int ic_light_right_sg = 0x7f0f01e9;
    public static final int ic_like_nor = 0x7f0f01ea;
    public static final int ic_like_sel = 0x7f0f01eb;
    /**
     * The six ic_lion_bg_ entries put the blue variants first (0x7f0f01ec to 0x7f0f01ee) and the
     * unsuffixed noise, off and trans after them, because b in blue sorts before n, o and t. So
     * ic_lion_bg_noise is 0x1ef, three past ic_lion_bg_blue_noise.
     */
    public static final int ic_lion_bg_blue_noise = 0x7f0f01ec;
    public static final int ic_lion_bg_blue_off = 0x7f0f01ed;
    public static final int ic_lion_bg_blue_trans = 0x7f0f01ee;
    public static final int ic_lion_bg_noise = 0x7f0f01ef;
    public static final int ic_lion_bg_off = 0x7f0f01f0;
    public static final int ic_lion_bg_trans = 0x7f0f01f1;
    /**
     * ic_list_record/_sel and ic_list_translate/_sel are two base/_sel pairs, each selected value
     * one past its base. The translate pair differs from ic_trans and ic_translate_each_other,
     * which sit later under other stems.
     */
    public static final int ic_list_record = 0x7f0f01f2;
    public static final int ic_list_record_sel = 0x7f0f01f3;
    public static final int ic_list_translate = 0x7f0f01f4;
    public static final int ic_list_translate_sel = 0x7f0f01f5;
    public static final int ic_live = 0x7f0f01f6;
    public static final int ic_loading = 0x7f0f01f7;
    public static final int ic_logo_only = 0x7f0f01f8;
    public static final int ic_markdown = 0x7f0f01f9;
    public static final int ic_md_copy = 0x7f0f01fa;
    public static final int ic_md_link = 0x7f0f01fb;
    public static final int ic_md_magnify = 0x7f0f01fc;
    public static final int ic_month_entry = 0x7f0f01fd;
    public static final int ic_more_float = 0x7f0f01fe;
    public static final int ic_music_bar_close = 0x7f0f01ff;
    public static final int ic_music_pause = 0x7f0f0200;
    public static final int ic_music_play = 0x7f0f0201;
    /**
     * The fifteen ic_nano_bg_ entries cross five colours (blue, cyan, green, purple, star) with
     * noise/off/trans, 0x7f0f0202 to 0x7f0f0210. Example: purple is colour index 3 and trans state
     * index 2, so ic_nano_bg_purple_trans is 0x202 + 3 times 3 + 2 = 0x20d, as declared.
     */
    public static final int ic_nano_bg_blue_noise = 0x7f0f0202;
    public static final int ic_nano_bg_blue_off = 0x7f0f0203;
    public static final int ic_nano_bg_blue_trans = 0x7f0f0204;
    public static final int ic_nano_bg_cyan_noise = 0x7f0f0205;
    public static final int ic_nano_bg_cyan_off = 0x7f0f0206;
    public static final int ic_nano_bg_cyan_trans = 0x7f0f0207;
    public static final int ic_nano_bg_green_noise = 0x7f0f0208;
    public static final int ic_nano_bg_green_off = 0x7f0f0209;
    public static final int ic_nano_bg_green_trans = 0x7f0f020a;
    public static final int ic_nano_bg_purple_noise = 0x7f0f020b;
    public static final int ic_nano_bg_purple_off = 0x7f0f020c;
    public static final int ic_nano_bg_purple_trans = 0x7f0f020d;
    public static final int ic_nano_bg_star_noise = 0x7f0f020e;
    public static final int ic_nano_bg_star_off = 0x7f0f020f;
    public static final int ic_nano_bg_star_trans = 0x7f0f0210;
    public static final int ic_notify_record_head_r = 0x7f0f0211;
    public static final int ic_notify_record_head_s = 0x7f0f0212;
    /**
     * The seven ic_on_site_ entries span 0x7f0f0213 to 0x7f0f0219. ic_on_site_accept_voice and
     * ic_on_site_unaccept_voice are far apart because un sorts after every other suffix, and
     * ic_on_site_not_play precedes ic_on_site_play, so the play pair runs opposite to the accept
     * pair.
     */
    public static final int ic_on_site_accept_voice = 0x7f0f0213;
    public static final int ic_on_site_haul = 0x7f0f0214;
    public static final int ic_on_site_move_to_new = 0x7f0f0215;
    public static final int ic_on_site_not_play = 0x7f0f0216;
    public static final int ic_on_site_play = 0x7f0f0217;
    public static final int ic_on_site_translating_change_langauge = 0x7f0f0218;
    public static final int ic_on_site_unaccept_voice = 0x7f0f0219;
    /**
     * The 23 ic_open_power entries run from 0x7f0f021a to 0x7f0f0230: bare, four air2 colours, air
     * dark/light, three ares, two lion, five nano, four pro3 and two titan. The air2 entries come
     * before air_dark because 2 sorts before the underscore. Suffixes such as _pue keep their
     * declared spelling.
     */
    public static final int ic_open_power = 0x7f0f021a;
    public static final int ic_open_power_air2_black = 0x7f0f021b;
    public static final int ic_open_power_air2_blue = 0x7f0f021c;
    public static final int ic_open_power_air2_gray = 0x7f0f021d;
    public static final int ic_open_power_air2_star = 0x7f0f021e;
    public static final int ic_open_power_air_dark = 0x7f0f021f;
    public static final int ic_open_power_air_light = 0x7f0f0220;
    public static final int ic_open_power_ares_black = 0x7f0f0221;
    public static final int ic_open_power_ares_blue = 0x7f0f0222;
    public static final int ic_open_power_ares_white = 0x7f0f0223;
    public static final int ic_open_power_lion = 0x7f0f0224;
    public static final int ic_open_power_lion_blue = 0x7f0f0225;
    public static final int ic_open_power_nano_blue = 0x7f0f0226;
    public static final int ic_open_power_nano_cyan = 0x7f0f0227;
    public static final int ic_open_power_nano_green = 0x7f0f0228;
    public static final int ic_open_power_nano_pue = 0x7f0f0229;
    public static final int ic_open_power_nano_star = 0x7f0f022a;
    public static final int ic_open_power_pro3_black = 0x7f0f022b;
    public static final int ic_open_power_pro3_blue = 0x7f0f022c;
    public static final int ic_open_power_pro3_golden = 0x7f0f022d;
    public static final int ic_open_power_pro3_gray = 0x7f0f022e;
    public static final int ic_open_power_titan_black = 0x7f0f022f;
    public static final int ic_open_power_titan_white = 0x7f0f0230;
    /**
     * ic_password_nor and ic_password_sel are one pair. password_dismiss and password_show at
     * 0x7f0f03a6 and 0x7f0f03a7 are a separate pair under a different stem.
     */
    public static final int ic_password_nor = 0x7f0f0231;
    public static final int ic_password_sel = 0x7f0f0232;
    public static final int ic_per_float = 0x7f0f0233;
    public static final int ic_play = 0x7f0f0234;
    /**
     * The ic_pop_ entries from 0x7f0f0235 to 0x7f0f0249 are mostly _dis/_nor pairs one apart, with
     * ic_pop_close alone. The share group differs: ic_pop_share_dis is 0x242 but ic_pop_share_nor
     * is 0x245, because _email and _link sort between them, and _txt and _zj follow.
     */
    public static final int ic_pop_asr_dis = 0x7f0f0235;
    public static final int ic_pop_asr_nor = 0x7f0f0236;
    public static final int ic_pop_close = 0x7f0f0237;
    public static final int ic_pop_copy_dis = 0x7f0f0238;
    public static final int ic_pop_copy_nor = 0x7f0f0239;
    public static final int ic_pop_export_dis = 0x7f0f023a;
    public static final int ic_pop_export_nor = 0x7f0f023b;
    public static final int ic_pop_font_dis = 0x7f0f023c;
    public static final int ic_pop_font_nor = 0x7f0f023d;
    public static final int ic_pop_search_dis = 0x7f0f023e;
    public static final int ic_pop_search_nor = 0x7f0f023f;
    public static final int ic_pop_sep_dis = 0x7f0f0240;
    public static final int ic_pop_sep_nor = 0x7f0f0241;
    public static final int ic_pop_share_dis = 0x7f0f0242;
    public static final int ic_pop_share_email = 0x7f0f0243;
    public static final int ic_pop_share_link = 0x7f0f0244;
    public static final int ic_pop_share_nor = 0x7f0f0245;
    public static final int ic_pop_share_txt = 0x7f0f0246;
    public static final int ic_pop_share_zj = 0x7f0f0247;
    public static final int ic_pop_trans_dis = 0x7f0f0248;
    public static final int ic_pop_trans_nor = 0x7f0f0249;
    /**
     * ic_power_0 through ic_power_5 are consecutive from 0x7f0f024a, so within this table
     * ic_power_N equals 0x7f0f024a + N for N from 0 to 5. ic_power_charge follows at 0x250. A
     * level outside 0 to 5 has no entry of its own.
     */
    public static final int ic_power_0 = 0x7f0f024a;
    public static final int ic_power_1 = 0x7f0f024b;
    public static final int ic_power_2 = 0x7f0f024c;
    public static final int ic_power_3 = 0x7f0f024d;
    public static final int ic_power_4 = 0x7f0f024e;
    public static final int ic_power_5 = 0x7f0f024f;
    public static final int ic_power_charge = 0x7f0f0250;
    /**
     * The ic_pro3_ entries hold three bg colours (blue, golden, gray) by noise/off/trans at
     * 0x7f0f0251 to 0x7f0f0259, then case, left and right in four colours (black, blue, golden,
     * gray) at 0x7f0f025a to 0x7f0f0265. The bg group has no black, so colour offsets differ
     * between bg and the parts.
     */
    public static final int ic_pro3_bg_blue_noise = 0x7f0f0251;
    public static final int ic_pro3_bg_blue_off = 0x7f0f0252;
    public static final int ic_pro3_bg_blue_trans = 0x7f0f0253;
    public static final int ic_pro3_bg_golden_noise = 0x7f0f0254;
    public static final int ic_pro3_bg_golden_off = 0x7f0f0255;
    public static final int ic_pro3_bg_golden_trans = 0x7f0f0256;
    public static final int ic_pro3_bg_gray_noise = 0x7f0f0257;
    public static final int ic_pro3_bg_gray_off = 0x7f0f0258;
    public static final int ic_pro3_bg_gray_trans = 0x7f0f0259;
    public static final int ic_pro3_case_black = 0x7f0f025a;
    public static final int ic_pro3_case_blue = 0x7f0f025b;
    public static final int ic_pro3_case_golden = 0x7f0f025c;
    public static final int ic_pro3_case_gray = 0x7f0f025d;
    public static final int ic_pro3_left_black = 0x7f0f025e;
    public static final int ic_pro3_left_blue = 0x7f0f025f;
    public static final int ic_pro3_left_golden = 0x7f0f0260;
    public static final int ic_pro3_left_gray = 0x7f0f0261;
    public static final int ic_pro3_right_black = 0x7f0f0262;
    public static final int ic_pro3_right_blue = 0x7f0f0263;
    public static final int ic_pro3_right_golden = 0x7f0f0264;
    public static final int ic_pro3_right_gray = 0x7f0f0265;
    public static final int ic_realtime_share = 0x7f0f0266;
    public static final int ic_record_font_nor = 0x7f0f0267;
    public static final int ic_record_font_sel = 0x7f0f0268;
    /**
     * The ic_record_help_ entries are choose_net, open_volte and three open_volte_msg_ variants at
     * 0x7f0f0269 to 0x7f0f026d. The three variants differ only in their last suffix and are
     * consecutive.
     */
    public static final int ic_record_help_choose_net = 0x7f0f0269;
    public static final int ic_record_help_open_volte = 0x7f0f026a;
    public static final int ic_record_help_open_volte_msg_cmcc = 0x7f0f026b;
    public static final int ic_record_help_open_volte_msg_ctcc = 0x7f0f026c;
    public static final int ic_record_help_open_volte_msg_cucc = 0x7f0f026d;
    public static final int ic_record_tip = 0x7f0f026e;
    public static final int ic_record_warning = 0x7f0f026f;
    public static final int ic_recording_fine_nor = 0x7f0f0270;
    public static final int ic_recording_fine_sel = 0x7f0f0271;
    public static final int ic_red_circle = 0x7f0f0272;
    public static final int ic_red_small_protrusions = 0x7f0f0273;
    public static final int ic_relax = 0x7f0f0274;
    public static final int ic_resend = 0x7f0f0275;
    public static final int ic_right_small_with_circle = 0x7f0f0276;
    public static final int ic_right_small_with_circle_air = 0x7f0f0277;
    public static final int ic_right_small_with_circle_air2 = 0x7f0f0278;
    public static final int ic_right_small_with_circle_ares = 0x7f0f0279;
    public static final int ic_right_small_with_circle_lion = 0x7f0f027a;
    public static final int ic_right_small_with_circle_titan = 0x7f0f027b;
    public static final int ic_right_tip = 0x7f0f027c;
    public static final int ic_right_titan_black = 0x7f0f027d;
    public static final int ic_right_titan_white = 0x7f0f027e;
    /**
     * The nine ic_share_ entries run from 0x7f0f0281 to 0x7f0f0289. They differ from the
     * icon_mdb_share_ and ic_pop_share_ groups, which use other stems and sit elsewhere in the
     * table.
     */
    public static final int ic_search_arrow_r = 0x7f0f027f;
    public static final int ic_search_header = 0x7f0f0280;
    public static final int ic_share_email = 0x7f0f0281;
    public static final int ic_share_iflybuds = 0x7f0f0282;
    public static final int ic_share_link = 0x7f0f0283;
    public static final int ic_share_more = 0x7f0f0284;
    public static final int ic_share_qq = 0x7f0f0285;
    public static final int ic_share_qrcode = 0x7f0f0286;
    public static final int ic_share_txt = 0x7f0f0287;
    public static final int ic_share_wechat = 0x7f0f0288;
    public static final int ic_share_zhijia = 0x7f0f0289;
    public static final int ic_small_headset = 0x7f0f028a;
    public static final int ic_small_phone = 0x7f0f028b;
    public static final int ic_soft_delete = 0x7f0f028c;
    public static final int ic_spk_volume = 0x7f0f028d;
    public static final int ic_start_record = 0x7f0f028e;
    public static final int ic_start_translate = 0x7f0f028f;
    public static final int ic_summary_delete = 0x7f0f0290;
    public static final int ic_summary_location = 0x7f0f0291;
    /**
     * ic_switch_off and ic_switch_on are one pair at 0x292/0x293. The icon_switch_ group at
     * 0x7f0f033d to 0x7f0f0340 holds four entries, off, off_off, on and on_off, so the two switch
     * sets do not match one to one.
     */
    public static final int ic_switch_off = 0x7f0f0292;
    public static final int ic_switch_on = 0x7f0f0293;
    public static final int ic_tip = 0x7f0f0294;
    public static final int ic_tip_i = 0x7f0f0295;
    /**
     * The twenty ic_tip_num_ entries follow string order, not numeric order: 1, 10 to 19, 2, 20,
     * then 3 to 9. So ic_tip_num_1 + 1 is 0x297, which is ic_tip_num_10, and ic_tip_num_2 is
     * 0x2a1, just after ic_tip_num_19 at 0x2a0. A number cannot become a value by adding it to the
     * first entry.
     */
    public static final int ic_tip_num_1 = 0x7f0f0296;
    public static final int ic_tip_num_10 = 0x7f0f0297;
    public static final int ic_tip_num_11 = 0x7f0f0298;
    public static final int ic_tip_num_12 = 0x7f0f0299;
    public static final int ic_tip_num_13 = 0x7f0f029a;
    public static final int ic_tip_num_14 = 0x7f0f029b;
    public static final int ic_tip_num_15 = 0x7f0f029c;
    public static final int ic_tip_num_16 = 0x7f0f029d;
    public static final int ic_tip_num_17 = 0x7f0f029e;
    public static final int ic_tip_num_18 = 0x7f0f029f;
    public static final int ic_tip_num_19 = 0x7f0f02a0;
    public static final int ic_tip_num_2 = 0x7f0f02a1;
    public static final int ic_tip_num_20 = 0x7f0f02a2;
    public static final int ic_tip_num_3 = 0x7f0f02a3;
    public static final int ic_tip_num_4 = 0x7f0f02a4;
    public static final int ic_tip_num_5 = 0x7f0f02a5;
    public static final int ic_tip_num_6 = 0x7f0f02a6;
    public static final int ic_tip_num_7 = 0x7f0f02a7;
    public static final int ic_tip_num_8 = 0x7f0f02a8;
    public static final int ic_tip_num_9 = 0x7f0f02a9;
    public static final int ic_tip_qa = 0x7f0f02aa;
    public static final int ic_tip_red = 0x7f0f02ab;
    public static final int ic_todo_dialog = 0x7f0f02ac;
    /**
     * The ten ic_touch_ entries span 0x7f0f02ad to 0x7f0f02b6. After double, long and once_long
     * come four setting_ variants (air, nano_pro, titan, wb), then single, swipe and trip, because
     * setting sorts before single.
     */
    public static final int ic_touch_double = 0x7f0f02ad;
    public static final int ic_touch_long = 0x7f0f02ae;
    public static final int ic_touch_once_long = 0x7f0f02af;
    public static final int ic_touch_setting_air = 0x7f0f02b0;
    public static final int ic_touch_setting_nano_pro = 0x7f0f02b1;
    public static final int ic_touch_setting_titan = 0x7f0f02b2;
    public static final int ic_touch_setting_wb = 0x7f0f02b3;
    public static final int ic_touch_single = 0x7f0f02b4;
    public static final int ic_touch_swipe = 0x7f0f02b5;
    public static final int ic_touch_trip = 0x7f0f02b6;
    public static final int ic_trans = 0x7f0f02b7;
    public static final int ic_trans_error_tip = 0x7f0f02b8;
    /**
     * ic_trans_switch_cn and ic_trans_switch_en are a language pair one apart. cn sorts first, so
     * the en value is the higher one.
     */
    public static final int ic_trans_switch_cn = 0x7f0f02b9;
    public static final int ic_trans_switch_en = 0x7f0f02ba;
    public static final int ic_translate_each_other = 0x7f0f02bb;
    public static final int ic_translate_left = 0x7f0f02bc;
    public static final int ic_transparent_launcher = 0x7f0f02bd;
    /**
     * ic_tts_off and ic_tts_on are consecutive. ic_unlike_nor/_sel at 0x2c0/0x2c1 match
     * ic_like_nor/_sel at 0x1ea/0x1eb by name, but the two pairs are 214 values apart.
     */
    public static final int ic_tts_off = 0x7f0f02be;
    public static final int ic_tts_on = 0x7f0f02bf;
    public static final int ic_unlike_nor = 0x7f0f02c0;
    public static final int ic_unlike_sel = 0x7f0f02c1;
    public static final int ic_unread_dot = 0x7f0f02c2;
    /**
     * The eleven ic_update_ entries span 0x7f0f02c3 to 0x7f0f02cd. The last three share the
     * into_charging_bin_tip stem with _all, _l and _r before the _lion suffix, in that order.
     */
    public static final int ic_update_close_range_tip_lion = 0x7f0f02c3;
    public static final int ic_update_dialog_app_tip = 0x7f0f02c4;
    public static final int ic_update_firmware_bg = 0x7f0f02c5;
    public static final int ic_update_firmware_done_tip = 0x7f0f02c6;
    public static final int ic_update_firmware_error_tip = 0x7f0f02c7;
    public static final int ic_update_firmware_success_tip = 0x7f0f02c8;
    public static final int ic_update_firmware_tip = 0x7f0f02c9;
    public static final int ic_update_gps_tip = 0x7f0f02ca;
    public static final int ic_update_into_charging_bin_tip_all_lion = 0x7f0f02cb;
    public static final int ic_update_into_charging_bin_tip_l_lion = 0x7f0f02cc;
    public static final int ic_update_into_charging_bin_tip_r_lion = 0x7f0f02cd;
    /**
     * The four ic_voice_clone_ entries are consecutive at 0x7f0f02ce to 0x7f0f02d1.
     * ic_create_voice_clone_tip at 0x7f0f0114 shares the words but sorts under ic_create, far
     * earlier.
     */
    public static final int ic_voice_clone_guide_bottom = 0x7f0f02ce;
    public static final int ic_voice_clone_guide_top = 0x7f0f02cf;
    public static final int ic_voice_clone_in_call_record_first = 0x7f0f02d0;
    public static final int ic_voice_clone_in_call_record_second = 0x7f0f02d1;
    public static final int ic_widget_box = 0x7f0f02d2;
    public static final int ic_widget_headset_left = 0x7f0f02d3;
    public static final int ic_widget_headset_right = 0x7f0f02d4;
    public static final int ic_wx = 0x7f0f02d5;
    /**
     * The icon_ section starts here with icon_ac_countdown at 0x7f0f02d6 and runs to
     * icon_widget_light_1 at 0x7f0f035b, 134 entries. icons_ai_retry follows at 0x35c because s
     * sorts after the underscore, so it lies outside the icon_ block despite its similar prefix.
     */
    public static final int icon_ac_countdown = 0x7f0f02d6;
    /**
     * The icon_action_ entries span 0x7f0f02d7 to 0x7f0f02e7. Several stems come in numbered
     * duplicates (copy2, delete_2 and delete_3, email and email2, link and link2, outputs and
     * outputs2, text and text2), each numbered form one or two past its base.
     */
    public static final int icon_action_copy2 = 0x7f0f02d7;
    public static final int icon_action_delete = 0x7f0f02d8;
    public static final int icon_action_delete_2 = 0x7f0f02d9;
    public static final int icon_action_delete_3 = 0x7f0f02da;
    public static final int icon_action_email = 0x7f0f02db;
    public static final int icon_action_email2 = 0x7f0f02dc;
    public static final int icon_action_link = 0x7f0f02dd;
    public static final int icon_action_link2 = 0x7f0f02de;
    public static final int icon_action_logout = 0x7f0f02df;
    public static final int icon_action_make_long = 0x7f0f02e0;
    public static final int icon_action_make_short = 0x7f0f02e1;
    public static final int icon_action_mark = 0x7f0f02e2;
    public static final int icon_action_mark_off = 0x7f0f02e3;
    public static final int icon_action_outputs = 0x7f0f02e4;
    public static final int icon_action_outputs2 = 0x7f0f02e5;
    public static final int icon_action_text = 0x7f0f02e6;
    public static final int icon_action_text2 = 0x7f0f02e7;
    /**
     * icon_android_checkbox_ed and _un are one pair. icon_checkbox_ed, _ed01, _ed_white and _un at
     * 0x7f0f02f0 to 0x7f0f02f3 are another. Because _ed01 and _ed_white sort between them,
     * icon_checkbox_un is three past icon_checkbox_ed, not one.
     */
    public static final int icon_android_checkbox_ed = 0x7f0f02e8;
    public static final int icon_android_checkbox_un = 0x7f0f02e9;
    public static final int icon_calling_record_0 = 0x7f0f02ea;
    public static final int icon_category_list = 0x7f0f02eb;
    public static final int icon_category_list_open = 0x7f0f02ec;
    public static final int icon_cell_dec = 0x7f0f02ed;
    public static final int icon_cell_del = 0x7f0f02ee;
    public static final int icon_cell_down = 0x7f0f02ef;
    public static final int icon_checkbox_ed = 0x7f0f02f0;
    public static final int icon_checkbox_ed01 = 0x7f0f02f1;
    public static final int icon_checkbox_ed_white = 0x7f0f02f2;
    public static final int icon_checkbox_un = 0x7f0f02f3;
    /**
     * The icon_connect_set_ entries dec, fail and suc sit at 0x7f0f02f4 to 0x7f0f02f6.
     * icon_connecttip follows them because the underscore after connect sorts before t.
     */
    public static final int icon_connect_set_dec = 0x7f0f02f4;
    public static final int icon_connect_set_fail = 0x7f0f02f5;
    public static final int icon_connect_set_suc = 0x7f0f02f6;
    public static final int icon_connecttip = 0x7f0f02f7;
    public static final int icon_dail_close = 0x7f0f02f8;
    public static final int icon_delete = 0x7f0f02f9;
    public static final int icon_dialog_voice = 0x7f0f02fa;
    public static final int icon_f2f = 0x7f0f02fb;
    public static final int icon_feedback_ans = 0x7f0f02fc;
    public static final int icon_file_audio = 0x7f0f02fd;
    public static final int icon_file_txt = 0x7f0f02fe;
    public static final int icon_float_ball_close = 0x7f0f02ff;
    public static final int icon_flow_right = 0x7f0f0300;
    /**
     * The thirteen icon_home_battery_ entries hold levels 0 to 5, de_ levels 0 to 5, then offline,
     * 0x7f0f0301 to 0x7f0f030d. Within this table a de_ level is six past the plain one:
     * icon_home_battery_3 is 0x304 and icon_home_battery_de_3 is 0x30a.
     */
    public static final int icon_home_battery_0 = 0x7f0f0301;
    public static final int icon_home_battery_1 = 0x7f0f0302;
    public static final int icon_home_battery_2 = 0x7f0f0303;
    public static final int icon_home_battery_3 = 0x7f0f0304;
    public static final int icon_home_battery_4 = 0x7f0f0305;
    public static final int icon_home_battery_5 = 0x7f0f0306;
    public static final int icon_home_battery_de_0 = 0x7f0f0307;
    public static final int icon_home_battery_de_1 = 0x7f0f0308;
    public static final int icon_home_battery_de_2 = 0x7f0f0309;
    public static final int icon_home_battery_de_3 = 0x7f0f030a;
    public static final int icon_home_battery_de_4 = 0x7f0f030b;
    public static final int icon_home_battery_de_5 = 0x7f0f030c;
    public static final int icon_home_battery_offline = 0x7f0f030d;
    public static final int icon_iflytek_web = 0x7f0f030e;
    public static final int icon_keybord = 0x7f0f030f;
    public static final int icon_left = 0x7f0f0310;
    /**
     * The six icon_list_ entries run from 0x7f0f0311 to 0x7f0f0316. icon_list_call and
     * icon_list_call_translation are adjacent because the second name extends the first.
     */
    public static final int icon_list_call = 0x7f0f0311;
    public static final int icon_list_call_translation = 0x7f0f0312;
    public static final int icon_list_face_2_face = 0x7f0f0313;
    public static final int icon_list_mic = 0x7f0f0314;
    public static final int icon_list_on_site = 0x7f0f0315;
    public static final int icon_list_speaker = 0x7f0f0316;
    public static final int icon_location = 0x7f0f0317;
    public static final int icon_logo_small = 0x7f0f0318;
    /**
     * The six icon_mdb_share_ entries span 0x7f0f0319 to 0x7f0f031e. The numbered 1 and 2 sort
     * before the lettered suffixes, and txt2 has no plain txt partner in this group.
     */
    public static final int icon_mdb_share_1 = 0x7f0f0319;
    public static final int icon_mdb_share_2 = 0x7f0f031a;
    public static final int icon_mdb_share_audio = 0x7f0f031b;
    public static final int icon_mdb_share_other = 0x7f0f031c;
    public static final int icon_mdb_share_tx = 0x7f0f031d;
    public static final int icon_mdb_share_txt2 = 0x7f0f031e;
    public static final int icon_mic = 0x7f0f031f;
    /**
     * The five icon_ms_ entries hold alarmoff and alarmon, then faved, play2 and unfav. faved and
     * unfav are three apart because play2 sorts between them.
     */
    public static final int icon_ms_alarmoff = 0x7f0f0320;
    public static final int icon_ms_alarmon = 0x7f0f0321;
    public static final int icon_ms_faved = 0x7f0f0322;
    public static final int icon_ms_play2 = 0x7f0f0323;
    public static final int icon_ms_unfav = 0x7f0f0324;
    public static final int icon_on_site = 0x7f0f0325;
    public static final int icon_out = 0x7f0f0326;
    public static final int icon_pad = 0x7f0f0327;
    public static final int icon_pc = 0x7f0f0328;
    public static final int icon_phone = 0x7f0f0329;
    /**
     * icon_playac_next and icon_playac_pre are one pair. icon_playing_close, _pause and _play
     * follow as a separate stem, so play and pause values sit one apart at 0x7f0f032d and
     * 0x7f0f032e.
     */
    public static final int icon_playac_next = 0x7f0f032a;
    public static final int icon_playac_pre = 0x7f0f032b;
    public static final int icon_playing_close = 0x7f0f032c;
    public static final int icon_playing_pause = 0x7f0f032d;
    public static final int icon_playing_play = 0x7f0f032e;
    public static final int icon_power_oneoffline_tip = 0x7f0f032f;
    public static final int icon_product = 0x7f0f0330;
    public static final int icon_qa = 0x7f0f0331;
    public static final int icon_real_role = 0x7f0f0332;
    /**
     * The icon_record group spans icon_record through icon_record_play at 0x7f0f0333 to
     * 0x7f0f0336. icon_record_pause comes before icon_record_play, so pause is the lower value.
     */
    public static final int icon_record = 0x7f0f0333;
    public static final int icon_record_edit = 0x7f0f0334;
    public static final int icon_record_pause = 0x7f0f0335;
    public static final int icon_record_play = 0x7f0f0336;
    public static final int icon_restore = 0x7f0f0337;
    public static final int icon_right = 0x7f0f0338;
    public static final int icon_search = 0x7f0f0339;
    public static final int icon_search_se = 0x7f0f033a;
    public static final int icon_share = 0x7f0f033b;
    public static final int icon_speaker = 0x7f0f033c;
    public static final int icon_switch_off = 0x7f0f033d;
    public static final int icon_switch_off_off = 0x7f0f033e;
    public static final int icon_switch_on = 0x7f0f033f;
    public static final int icon_switch_on_off = 0x7f0f0340;
    /**
     * The icon_tab_ entries form base/_sel pairs at 0x7f0f0341 to 0x7f0f0348, with the selected
     * value one past its base. The pair at 0x345 and 0x346 is the exception: its _sel name uses a
     * stem one letter shorter, so the selected entry sorts first there.
     */
    public static final int icon_tab_call = 0x7f0f0341;
    public static final int icon_tab_call_sel = 0x7f0f0342;
    public static final int icon_tab_discover = 0x7f0f0343;
    public static final int icon_tab_discover_sel = 0x7f0f0344;
    public static final int icon_tab_iflybud_sel = 0x7f0f0345;
    public static final int icon_tab_iflybuds = 0x7f0f0346;
    public static final int icon_tab_setting = 0x7f0f0347;
    public static final int icon_tab_setting_sel = 0x7f0f0348;
    /**
     * icon_table_call sorts after every icon_tab_ name because l follows the underscore. The five
     * icon_titlebar_ entries after it span 0x7f0f034a to 0x7f0f034e.
     */
    public static final int icon_table_call = 0x7f0f0349;
    public static final int icon_titlebar_close = 0x7f0f034a;
    public static final int icon_titlebar_close2 = 0x7f0f034b;
    public static final int icon_titlebar_down = 0x7f0f034c;
    public static final int icon_titlebar_qa = 0x7f0f034d;
    public static final int icon_titlebar_search = 0x7f0f034e;
    public static final int icon_trans = 0x7f0f034f;
    public static final int icon_trans_back = 0x7f0f0350;
    public static final int icon_trans_error = 0x7f0f0351;
    public static final int icon_unknow = 0x7f0f0352;
    public static final int icon_wakeup_warning = 0x7f0f0353;
    /**
     * icon_widget_dark_1 to icon_widget_dark_6 are consecutive from 0x7f0f0354.
     * icon_widget_home_battery_charging then sits at 0x35a between dark_6 and light_1, because
     * home sorts between dark and light, so light_1 is 0x35b.
     */
    public static final int icon_widget_dark_1 = 0x7f0f0354;
    public static final int icon_widget_dark_2 = 0x7f0f0355;
    public static final int icon_widget_dark_3 = 0x7f0f0356;
    public static final int icon_widget_dark_4 = 0x7f0f0357;
    public static final int icon_widget_dark_5 = 0x7f0f0358;
    public static final int icon_widget_dark_6 = 0x7f0f0359;
    public static final int icon_widget_home_battery_charging = 0x7f0f035a;
    public static final int icon_widget_light_1 = 0x7f0f035b;
    public static final int icons_ai_retry = 0x7f0f035c;
    public static final int iflybuds_find = 0x7f0f035d;
    public static final int installing = 0x7f0f035e;
    /**
     * jiangzao_icon and the nine jz_ entries at 0x7f0f0360 to 0x7f0f0368 use unrelated stems
     * despite sorting together. The jz_off and jz_on halves mirror each other: each holds icon,
     * icon_2, notify_nomal and notify_sel, so an on entry is four past its off entry.
     */
    public static final int jiangzao_icon = 0x7f0f035f;
    public static final int jz_icon = 0x7f0f0360;
    public static final int jz_off_icon = 0x7f0f0361;
    public static final int jz_off_icon_2 = 0x7f0f0362;
    public static final int jz_off_notify_nomal = 0x7f0f0363;
    public static final int jz_off_notify_sel = 0x7f0f0364;
    public static final int jz_on_icon = 0x7f0f0365;
    public static final int jz_on_icon_2 = 0x7f0f0366;
    public static final int jz_on_notify_nomal = 0x7f0f0367;
    public static final int jz_on_notify_sel = 0x7f0f0368;
    /**
     * language_icon opens a run of left_ names: left_icon_2, left_phone and left_phone_icon.
     * right_icon_2 and right_phone_icon at 0x401 and 0x402 mirror two of them, but no plain
     * right_phone is declared.
     */
    public static final int language_icon = 0x7f0f0369;
    public static final int left_icon_2 = 0x7f0f036a;
    public static final int left_phone = 0x7f0f036b;
    public static final int left_phone_icon = 0x7f0f036c;
    public static final int line_mute = 0x7f0f036d;
    public static final int line_normal = 0x7f0f036e;
    public static final int link_dual = 0x7f0f036f;
    /**
     * The twelve lion_ entries span 0x7f0f0370 to 0x7f0f037b: three ab_show_music variants, three
     * case entries, then left and right each in blue, g_b and w. The side suffixes match, so a
     * right entry is three past its left: lion_left_w is 0x378 and lion_right_w is 0x37b.
     */
    public static final int lion_ab_show_music = 0x7f0f0370;
    public static final int lion_ab_show_music_nano = 0x7f0f0371;
    public static final int lion_ab_show_music_titan = 0x7f0f0372;
    public static final int lion_case_b = 0x7f0f0373;
    public static final int lion_case_blue = 0x7f0f0374;
    public static final int lion_case_s = 0x7f0f0375;
    public static final int lion_left_blue = 0x7f0f0376;
    public static final int lion_left_g_b = 0x7f0f0377;
    public static final int lion_left_w = 0x7f0f0378;
    public static final int lion_right_blue = 0x7f0f0379;
    public static final int lion_right_g_b = 0x7f0f037a;
    public static final int lion_right_w = 0x7f0f037b;
    public static final int lixian_background = 0x7f0f037c;
    public static final int load_offline_icon = 0x7f0f037d;
    public static final int loc = 0x7f0f037e;
    public static final int mark_icon = 0x7f0f037f;
    public static final int mark_nomal = 0x7f0f0380;
    public static final int mark_sel = 0x7f0f0381;
    public static final int mask = 0x7f0f0382;
    /**
     * The seven mic_ entries run from 0x7f0f0383 to 0x7f0f0389: mic_mute_nomal/_sel,
     * mic_nomal/mic_nomal_sel, mic_off, mic_on and mic_on_dis. The mute pair comes before the
     * plain pair because m sorts before n.
     */
    public static final int mic_mute_nomal = 0x7f0f0383;
    public static final int mic_mute_sel = 0x7f0f0384;
    public static final int mic_nomal = 0x7f0f0385;
    public static final int mic_nomal_sel = 0x7f0f0386;
    public static final int mic_off = 0x7f0f0387;
    public static final int mic_on = 0x7f0f0388;
    public static final int mic_on_dis = 0x7f0f0389;
    public static final int more_icon = 0x7f0f038a;
    public static final int move_icon = 0x7f0f038b;
    public static final int mute_icon = 0x7f0f038c;
    /**
     * The fifteen nano_ entries cross case, left and right with blue, cyan, green, purple and
     * star, 0x7f0f038d to 0x7f0f039b. Each part is five long, so nano_right_star is nano_case_star
     * plus ten: 0x391 + 0xa = 0x39b.
     */
    public static final int nano_case_blue = 0x7f0f038d;
    public static final int nano_case_cyan = 0x7f0f038e;
    public static final int nano_case_green = 0x7f0f038f;
    public static final int nano_case_purple = 0x7f0f0390;
    public static final int nano_case_star = 0x7f0f0391;
    public static final int nano_left_blue = 0x7f0f0392;
    public static final int nano_left_cyan = 0x7f0f0393;
    public static final int nano_left_green = 0x7f0f0394;
    public static final int nano_left_purple = 0x7f0f0395;
    public static final int nano_left_star = 0x7f0f0396;
    public static final int nano_right_blue = 0x7f0f0397;
    public static final int nano_right_cyan = 0x7f0f0398;
    public static final int nano_right_green = 0x7f0f0399;
    public static final int nano_right_purple = 0x7f0f039a;
    public static final int nano_right_star = 0x7f0f039b;
    public static final int no_per_float = 0x7f0f039c;
    /**
     * The five notify_ entries span 0x7f0f039d to 0x7f0f03a1. They are unrelated by value to the
     * jz_ and tt_ notify pairs, which carry notify in the middle of their names.
     */
    public static final int notify_call_icon = 0x7f0f039d;
    public static final int notify_caption_icon = 0x7f0f039e;
    public static final int notify_icon = 0x7f0f039f;
    public static final int notify_mic = 0x7f0f03a0;
    public static final int notify_recording_next = 0x7f0f03a1;
    public static final int offline_get_icon = 0x7f0f03a2;
    public static final int offline_icon = 0x7f0f03a3;
    public static final int offline_null = 0x7f0f03a4;
    public static final int offline_waite_icon = 0x7f0f03a5;
    public static final int password_dismiss = 0x7f0f03a6;
    public static final int password_show = 0x7f0f03a7;
    /**
     * The four per_ entries (bluetooth, local, phone, story) are consecutive at 0x7f0f03a8 to
     * 0x7f0f03ab. They sort after password_ names because e follows a.
     */
    public static final int per_bluetooth = 0x7f0f03a8;
    public static final int per_local = 0x7f0f03a9;
    public static final int per_phone = 0x7f0f03aa;
    public static final int per_story = 0x7f0f03ab;
    /**
     * The six pic_battery_holo_ entries pair each level (empty, full, low) with a _b variant one
     * past it: pic_battery_holo_full is 0x3ae and pic_battery_holo_full_b is 0x3af. Levels follow
     * name order, not charge order.
     */
    public static final int pic_battery_holo_empty = 0x7f0f03ac;
    public static final int pic_battery_holo_empty_b = 0x7f0f03ad;
    public static final int pic_battery_holo_full = 0x7f0f03ae;
    public static final int pic_battery_holo_full_b = 0x7f0f03af;
    public static final int pic_battery_holo_low = 0x7f0f03b0;
    public static final int pic_battery_holo_low_b = 0x7f0f03b1;
    public static final int pic_connect_2_10 = 0x7f0f03b2;
    public static final int pic_connect_4_1 = 0x7f0f03b3;
    public static final int pic_connect_fail_w = 0x7f0f03b4;
    public static final int pic_device_left_w = 0x7f0f03b5;
    public static final int pic_device_right_w = 0x7f0f03b6;
    public static final int pic_disabling_device_icon = 0x7f0f03b7;
    /**
     * The six pic_homepage_ entries span 0x7f0f03b9 to 0x7f0f03be. Names such as noreasult and
     * priacy keep their declared spelling, and references have to match them exactly.
     */
    public static final int pic_download_error = 0x7f0f03b8;
    public static final int pic_homepage_connecterror = 0x7f0f03b9;
    public static final int pic_homepage_conphone = 0x7f0f03ba;
    public static final int pic_homepage_disconnect = 0x7f0f03bb;
    public static final int pic_homepage_ergs = 0x7f0f03bc;
    public static final int pic_homepage_noreasult = 0x7f0f03bd;
    public static final int pic_homepage_priacy = 0x7f0f03be;
    /**
     * The nine pic_ entries from 0x7f0f03bf to 0x7f0f03c7 share one stem and differ by model or
     * variant suffix. The open_b and open_w pair is adjacent at 0x3c6 and 0x3c7.
     */
    public static final int pic_iflybuds_air2 = 0x7f0f03bf;
    public static final int pic_iflybuds_ares = 0x7f0f03c0;
    public static final int pic_iflybuds_athena = 0x7f0f03c1;
    public static final int pic_iflybuds_lion = 0x7f0f03c2;
    public static final int pic_iflybuds_lite = 0x7f0f03c3;
    public static final int pic_iflybuds_nano = 0x7f0f03c4;
    public static final int pic_iflybuds_none2 = 0x7f0f03c5;
    public static final int pic_iflybuds_open_b = 0x7f0f03c6;
    public static final int pic_iflybuds_open_w = 0x7f0f03c7;
    public static final int pic_music_nullfav = 0x7f0f03c8;
    /**
     * The five pic_newcon_ entries hold battery left and right, then error02 to error04 at
     * 0x7f0f03cb to 0x7f0f03cd. The error numbers start at 02, and each error value is one past
     * the one before.
     */
    public static final int pic_newcon_batteryleft_blackmode = 0x7f0f03c9;
    public static final int pic_newcon_batteryright_blackmode = 0x7f0f03ca;
    public static final int pic_newcon_error02_linearmode = 0x7f0f03cb;
    public static final int pic_newcon_error03_linearmode = 0x7f0f03cc;
    public static final int pic_newcon_error04_linearmode = 0x7f0f03cd;
    public static final int pic_setting_softwareupdate_dg = 0x7f0f03ce;
    public static final int pic_warn = 0x7f0f03cf;
    public static final int pic_widget_offline = 0x7f0f03d0;
    public static final int pic_widget_previewimg = 0x7f0f03d1;
    public static final int play_background = 0x7f0f03d2;
    public static final int play_seek_big_icon = 0x7f0f03d3;
    public static final int play_seek_small_icon = 0x7f0f03d4;
    public static final int pop_close = 0x7f0f03d5;
    /**
     * The four pull_ entries are two pairs: pull_change_icon with pull_change_sel, and
     * pull_icon_nomal with pull_icon_sel. Each _sel is one past its partner, at 0x3d6 to 0x3d9.
     */
    public static final int pull_change_icon = 0x7f0f03d6;
    public static final int pull_change_sel = 0x7f0f03d7;
    public static final int pull_icon_nomal = 0x7f0f03d8;
    public static final int pull_icon_sel = 0x7f0f03d9;
    public static final int push_cancel = 0x7f0f03da;
    public static final int qrcode_default_grid_scan_line = 0x7f0f03db;
    public static final int qrcode_default_scan_line = 0x7f0f03dc;
    /**
     * The 34 relax_model_ entries hold groups 1 to 3 of ten each and group 4 of four, 0x7f0f03dd
     * to 0x7f0f03fe. Inside each ten, string order puts _10 second: relax_model_1_10 is 0x3de and
     * relax_model_1_2 is 0x3df. Each group of ten starts ten past the one before, so
     * relax_model_2_1 is 0x3dd + 10 = 0x3e7.
     */
    public static final int relax_model_1_1 = 0x7f0f03dd;
    public static final int relax_model_1_10 = 0x7f0f03de;
    public static final int relax_model_1_2 = 0x7f0f03df;
    public static final int relax_model_1_3 = 0x7f0f03e0;
    public static final int relax_model_1_4 = 0x7f0f03e1;
    public static final int relax_model_1_5 = 0x7f0f03e2;
    public static final int relax_model_1_6 = 0x7f0f03e3;
    public static final int relax_model_1_7 = 0x7f0f03e4;
    public static final int relax_model_1_8 = 0x7f0f03e5;
    public static final int relax_model_1_9 = 0x7f0f03e6;
    public static final int relax_model_2_1 = 0x7f0f03e7;
    public static final int relax_model_2_10 = 0x7f0f03e8;
    public static final int relax_model_2_2 = 0x7f0f03e9;
    public static final int relax_model_2_3 = 0x7f0f03ea;
    public static final int relax_model_2_4 = 0x7f0f03eb;
    public static final int relax_model_2_5 = 0x7f0f03ec;
    public static final int relax_model_2_6 = 0x7f0f03ed;
    public static final int relax_model_2_7 = 0x7f0f03ee;
    public static final int relax_model_2_8 = 0x7f0f03ef;
    public static final int relax_model_2_9 = 0x7f0f03f0;
    public static final int relax_model_3_1 = 0x7f0f03f1;
    public static final int relax_model_3_10 = 0x7f0f03f2;
    public static final int relax_model_3_2 = 0x7f0f03f3;
    public static final int relax_model_3_3 = 0x7f0f03f4;
    public static final int relax_model_3_4 = 0x7f0f03f5;
    public static final int relax_model_3_5 = 0x7f0f03f6;
    public static final int relax_model_3_6 = 0x7f0f03f7;
    public static final int relax_model_3_7 = 0x7f0f03f8;
    public static final int relax_model_3_8 = 0x7f0f03f9;
    public static final int relax_model_3_9 = 0x7f0f03fa;
    public static final int relax_model_4_1 = 0x7f0f03fb;
    public static final int relax_model_4_2 = 0x7f0f03fc;
    public static final int relax_model_4_3 = 0x7f0f03fd;
    public static final int relax_model_4_4 = 0x7f0f03fe;
    /**
     * retry, right, right_icon_2 and right_phone_icon are consecutive from 0x7f0f03ff. The bare
     * name right is a separate constant from icon_right at 0x7f0f0338.
     */
    public static final int retry = 0x7f0f03ff;
    public static final int right = 0x7f0f0400;
    public static final int right_icon_2 = 0x7f0f0401;
    public static final int right_phone_icon = 0x7f0f0402;
    /**
     * role_off and role_on are an off/on pair one apart. icon_real_role at 0x7f0f0332 shares the
     * word role but belongs to the icon_ block.
     */
    public static final int role_off = 0x7f0f0403;
    public static final int role_on = 0x7f0f0404;
    /**
     * save, scan, scan_list and scaning follow in name order. scaning keeps its single-n spelling,
     * which is why it sorts after scan_list.
     */
    public static final int save = 0x7f0f0405;
    public static final int scan = 0x7f0f0406;
    public static final int scan_list = 0x7f0f0407;
    public static final int scaning = 0x7f0f0408;
    public static final int sel_notify = 0x7f0f0409;
    /**
     * The three setting_top_ entries are bg_1, bg_2 and black, at 0x7f0f040a to 0x7f0f040c. top_bg
     * at 0x421 is a separate constant with a similar name.
     */
    public static final int setting_top_bg_1 = 0x7f0f040a;
    public static final int setting_top_bg_2 = 0x7f0f040b;
    public static final int setting_top_black = 0x7f0f040c;
    public static final int show = 0x7f0f040d;
    public static final int speaker_icon = 0x7f0f040e;
    public static final int stop = 0x7f0f040f;
    public static final int stop_background = 0x7f0f0410;
    /**
     * succ, success_thd, then, after a few other names, thd_failed and thd_failed_pc. These are
     * distinct constants spread over 0x411 to 0x416, not a contiguous group.
     */
    public static final int succ = 0x7f0f0411;
    public static final int success_thd = 0x7f0f0412;
    public static final int test_ing_icon = 0x7f0f0413;
    public static final int text_home = 0x7f0f0414;
    public static final int thd_failed = 0x7f0f0415;
    public static final int thd_failed_pc = 0x7f0f0416;
    /**
     * The three toast_ entries are toast_battery, toast_icon and toast_icon_msg, consecutive at
     * 0x7f0f0417 to 0x7f0f0419.
     */
    public static final int toast_battery = 0x7f0f0417;
    public static final int toast_icon = 0x7f0f0418;
    public static final int toast_icon_msg = 0x7f0f0419;
    public static final int todo_2_pull = 0x7f0f041a;
    public static final int todo_check_2_nomal = 0x7f0f041b;
    public static final int todo_check_2_sel = 0x7f0f041c;
    public static final int todo_close = 0x7f0f041d;
    public static final int todo_close_nor = 0x7f0f041e;
    public static final int todo_empty = 0x7f0f041f;
    public static final int todo_more_icon = 0x7f0f0420;
    public static final int top_bg = 0x7f0f0421;
    public static final int touch_icon = 0x7f0f0422;
    public static final int trans_error = 0x7f0f0423;
    /**
     * The four tt_ entries (icon, icon_2, notify_nomal, notify_sel) at 0x7f0f0424 to 0x7f0f0427
     * follow the same suffix order as each on or off half of the jz_ group.
     */
    public static final int tt_icon = 0x7f0f0424;
    public static final int tt_icon_2 = 0x7f0f0425;
    public static final int tt_notify_nomal = 0x7f0f0426;
    public static final int tt_notify_sel = 0x7f0f0427;
    /**
     * tws_nomal_icon and tws_record_iocn keep their declared spellings. The second ends in iocn,
     * so a search for icon will not find it.
     */
    public static final int tws_nomal_icon = 0x7f0f0428;
    public static final int tws_record_iocn = 0x7f0f0429;
    public static final int upload_cover = 0x7f0f042a;
    public static final int user_image = 0x7f0f042b;
    public static final int user_survey = 0x7f0f042c;
    public static final int warn = 0x7f0f042d;
    public static final int warning = 0x7f0f042e;
    /**
     * The three wave_ entries are mute, nomal_icon and not_mute at 0x42f to 0x431. wave_mute and
     * wave_not_mute are two apart, not adjacent.
     */
    public static final int wave_mute = 0x7f0f042f;
    public static final int wave_nomal_icon = 0x7f0f0430;
    public static final int wave_not_mute = 0x7f0f0431;
    public static final int wenhao = 0x7f0f0432;
    public static final int win_warn = 0x7f0f0433;
    /**
     * Two more base/_en pairs sit at 0x7f0f0434 to 0x7f0f0437, each _en value one past its base,
     * matching the battery_optimization pair near the top of the table.
     */
    public static final int xiaomi_back = 0x7f0f0434;
    public static final int xiaomi_back_en = 0x7f0f0435;
    public static final int xiaomi_battery = 0x7f0f0436;
    public static final int xiaomi_battery_en = 0x7f0f0437;
    public static final int yello_arr = 0x7f0f0438;
    public static final int yinzhi_icon = 0x7f0f0439;
    public static final int zanting_background = 0x7f0f043a;
    /**
     * The last five entries share one prefix and close the table. The final value, 0x7f0f043f, is
     * 1087 past the first, which matches the 1088 declarations at one value each.
     */
    public static final int zxing_error = 0x7f0f043b;
    public static final int zxing_line = 0x7f0f043c;
    public static final int zxing_login = 0x7f0f043d;
    public static final int zxing_login_a = 0x7f0f043e;
    public static final int zxing_login_c = 0x7f0f043f;
}
