/*
 * Gives every colour name in this table its own int constant and holds no logic, no mutable state
 * and no required call order. The numbers climb by one from 2131099648 to 2131101406 with no gaps,
 * 1759 values in all. Their order follows the plain character codes of the field names: digits
 * sort first, then uppercase letters, then the underscore, then lowercase letters. That is why C3
 * and C4, though declared last, hold the two lowest numbers. Because of this order, the numeric
 * text inside a name often does not match its position, so arithmetic on these values works only
 * inside runs whose names sort the way their numbers do.
 */
package tws.iflytek;

/**
 * The class is final and declares no constructor, so Java supplies a public no-argument one,
 * though every member is static and none needs an instance. Each field is a static final int set
 * from a literal, which makes it a compile-time constant. Java copies such a value into any class
 * that reads it when that class is compiled, so a number changed here reaches only code that is
 * compiled again. No two fields share a number, so any mix of them can be case labels in one
 * switch without a duplicate-label error.
 */
public final class R$color {
  /**
   * This first lowercase name takes 2131099650, two above C3, because C3 and C4 sort ahead of
   * every lowercase name. The 25 names sharing this leading token fill 2131099650 through
   * 2131099674. Within them the following token decides the order, so abc_tint_btn_checkable at
   * 2131099669 comes just before abc_tint_default at 2131099670, with 'b' below 'd'.
   */
  public static final int abc_background_cache_hint_selector_material_dark = 2131099650;
  
  public static final int abc_background_cache_hint_selector_material_light = 2131099651;
  
  public static final int abc_btn_colored_borderless_text_material = 2131099652;
  
  public static final int abc_btn_colored_text_material = 2131099653;
  
  public static final int abc_color_highlight_material = 2131099654;
  
  public static final int abc_decor_view_status_guard = 2131099655;
  
  public static final int abc_decor_view_status_guard_light = 2131099656;
  
  public static final int abc_hint_foreground_material_dark = 2131099657;
  
  public static final int abc_hint_foreground_material_light = 2131099658;
  
  public static final int abc_primary_text_disable_only_material_dark = 2131099659;
  
  public static final int abc_primary_text_disable_only_material_light = 2131099660;
  
  public static final int abc_primary_text_material_dark = 2131099661;
  
  public static final int abc_primary_text_material_light = 2131099662;
  
  public static final int abc_search_url_text = 2131099663;
  
  public static final int abc_search_url_text_normal = 2131099664;
  
  public static final int abc_search_url_text_pressed = 2131099665;
  
  public static final int abc_search_url_text_selected = 2131099666;
  
  public static final int abc_secondary_text_material_dark = 2131099667;
  
  public static final int abc_secondary_text_material_light = 2131099668;
  
  public static final int abc_tint_btn_checkable = 2131099669;
  
  public static final int abc_tint_default = 2131099670;
  
  public static final int abc_tint_edittext = 2131099671;
  
  public static final int abc_tint_seek_thumb = 2131099672;
  
  public static final int abc_tint_spinner = 2131099673;
  
  public static final int abc_tint_switch_track = 2131099674;
  
  /**
   * When two names differ only in a final dark or light, the dark one sorts first because 'd'
   * precedes 'l'. Here that gives 2131099675 and 2131099676. The prefix 'acc' follows every 'abc'
   * name, since 'c' is above 'b' at the second letter.
   */
  public static final int accent_material_dark = 2131099675;
  
  public static final int accent_material_light = 2131099676;
  
  /**
   * The seven names from ai_bg_color to ai_try_tx_sel hold 2131099677 through 2131099683.
   * ai_try_sel comes before ai_try_tx_sel because the comparison reaches 's' against 't' and stops
   * there, so the rest of the longer name never matters.
   */
  public static final int ai_bg_color = 2131099677;
  
  public static final int ai_nav_bg = 2131099678;
  
  public static final int ai_pop_show_nav_bg = 2131099679;
  
  public static final int ai_process_text_color = 2131099680;
  
  public static final int ai_todo_check = 2131099681;
  
  public static final int ai_try_sel = 2131099682;
  
  public static final int ai_try_tx_sel = 2131099683;
  
  public static final int androidx_core_ripple_material_light = 2131099684;
  
  public static final int androidx_core_secondary_text_default_material_light = 2131099685;
  
  public static final int audio_concat_play_round = 2131099686;
  
  /**
   * background takes 2131099687 and background_alpha_10 takes 2131099688, because a name that is a
   * prefix of another always sorts first. By the same per-character rule,
   * background_floating_material_dark at 2131099689 comes ahead of background_login at 2131099691,
   * with 'f' below 'l'.
   */
  public static final int background = 2131099687;
  
  public static final int background_alpha_10 = 2131099688;
  
  public static final int background_floating_material_dark = 2131099689;
  
  public static final int background_floating_material_light = 2131099690;
  
  public static final int background_login = 2131099691;
  
  public static final int background_material_dark = 2131099692;
  
  public static final int background_material_light = 2131099693;
  
  /**
   * bg_all at 2131099694 and bg_all_sel at 2131099695 come before the eighteen longer bg_ names
   * that follow. Those eighteen run from 2131099696 to 2131099713 in the character order of the
   * text after their shared prefix, not grouped by the final colour word.
   */
  public static final int bg_all = 2131099694;
  
  public static final int bg_all_sel = 2131099695;
  
  public static final int bg_iflybuds_air2_black_nav_color = 2131099696;
  
  public static final int bg_iflybuds_air2_gray_nav_color = 2131099697;
  
  public static final int bg_iflybuds_air2_star_nav_color = 2131099698;
  
  public static final int bg_iflybuds_ares_black_nav_color = 2131099699;
  
  public static final int bg_iflybuds_ares_white_nav_color = 2131099700;
  
  public static final int bg_iflybuds_atx_black_nav_color = 2131099701;
  
  public static final int bg_iflybuds_atx_white_nav_color = 2131099702;
  
  public static final int bg_iflybuds_nano_blue_nav_color = 2131099703;
  
  public static final int bg_iflybuds_nano_cyan_nav_color = 2131099704;
  
  public static final int bg_iflybuds_nano_green_nav_color = 2131099705;
  
  public static final int bg_iflybuds_nano_purple_nav_color = 2131099706;
  
  public static final int bg_iflybuds_nano_star_nav_color = 2131099707;
  
  public static final int bg_iflybuds_nav_color = 2131099708;
  
  public static final int bg_iflybuds_pro3_blue_nav_color = 2131099709;
  
  public static final int bg_iflybuds_pro3_golden_nav_color = 2131099710;
  
  public static final int bg_iflybuds_pro3_gray_black_nav_color = 2131099711;
  
  public static final int bg_iflybuds_pro_blue_nav_color = 2131099712;
  
  public static final int bg_iflybuds_pro_gray_nav_color = 2131099713;
  
  /**
   * black at 2131099714 and black_tt at 2131099715 sort before the bright_ names, because 'l' is
   * below 'r' at the third letter. The shorter black again precedes its extension.
   */
  public static final int black = 2131099714;
  
  public static final int black_tt = 2131099715;
  
  public static final int bright_foreground_disabled_material_dark = 2131099716;
  
  public static final int bright_foreground_disabled_material_light = 2131099717;
  
  public static final int bright_foreground_inverse_material_dark = 2131099718;
  
  public static final int bright_foreground_inverse_material_light = 2131099719;
  
  public static final int bright_foreground_material_dark = 2131099720;
  
  public static final int bright_foreground_material_light = 2131099721;
  
  /**
   * This mixed-case name lands at 2131099722, between bright_foreground_material_light at
   * 2131099721 and button_material_dark at 2131099723. No case folding happens: against 'bri' the
   * second letter 't' beats 'r', and against 'but' it loses 't' to 'u'.
   */
  public static final int btnDisableColor = 2131099722;
  
  public static final int button_material_dark = 2131099723;
  
  public static final int button_material_light = 2131099724;
  
  /**
   * Each c_background_0N holds 2131099724 plus N, so c_background_02 is 2131099726. Adding an
   * offset to a base value like this works only while the digits in a run keep one width; the
   * role_color fields further down break it.
   */
  public static final int c_background_01 = 2131099725;
  
  public static final int c_background_02 = 2131099726;
  
  public static final int c_background_03 = 2131099727;
  
  /**
   * dark1 to dark3 sit at 2131099728 to 2131099730, and light1 to light3 at 2131099731 to
   * 2131099733. The light name with the same digit is therefore always three higher, for example
   * 2131099729 and 2131099732 for the two names ending in 2.
   */
  public static final int c_background_blur_insist_dark1 = 2131099728;
  
  public static final int c_background_blur_insist_dark2 = 2131099729;
  
  public static final int c_background_blur_insist_dark3 = 2131099730;
  
  public static final int c_background_blur_insist_light1 = 2131099731;
  
  public static final int c_background_blur_insist_light2 = 2131099732;
  
  public static final int c_background_blur_insist_light3 = 2131099733;
  
  /**
   * blur0 through blur4 take 2131099734 through 2131099738, so the digit added to 2131099734 gives
   * the value. These names come after every insist name of the same blur prefix because 'n'
   * follows 'i'.
   */
  public static final int c_background_blur_normal_blur0 = 2131099734;
  
  public static final int c_background_blur_normal_blur1 = 2131099735;
  
  public static final int c_background_blur_normal_blur2 = 2131099736;
  
  public static final int c_background_blur_normal_blur3 = 2131099737;
  
  public static final int c_background_blur_normal_blur4 = 2131099738;
  
  /**
   * The five insist_dark_always names take 2131099739 to 2131099743, and the five white ones take
   * 2131099744 to 2131099748. The white name is therefore five above the dark name with the same
   * digit: 2131099739 and 2131099744 for the two ending in 1.
   */
  public static final int c_background_insist_dark_always_1 = 2131099739;
  
  public static final int c_background_insist_dark_always_2 = 2131099740;
  
  public static final int c_background_insist_dark_always_3 = 2131099741;
  
  public static final int c_background_insist_dark_always_4 = 2131099742;
  
  public static final int c_background_insist_dark_always_5 = 2131099743;
  
  public static final int c_background_insist_white_always_1 = 2131099744;
  
  public static final int c_background_insist_white_always_2 = 2131099745;
  
  public static final int c_background_insist_white_always_3 = 2131099746;
  
  public static final int c_background_insist_white_always_4 = 2131099747;
  
  public static final int c_background_insist_white_always_5 = 2131099748;
  
  /**
   * The overlay names sort by their full text, so the state words do not line up across families.
   * brand has active, hover and light at 2131099749 to 2131099751, while danger and succ end in
   * normal instead, at 2131099754 and 2131099761. The lone musk name falls between hover_light and
   * normal_light, at 2131099757.
   */
  public static final int c_background_overlay_brand_active = 2131099749;
  
  public static final int c_background_overlay_brand_hover = 2131099750;
  
  public static final int c_background_overlay_brand_light = 2131099751;
  
  public static final int c_background_overlay_danger_active = 2131099752;
  
  public static final int c_background_overlay_danger_hover = 2131099753;
  
  public static final int c_background_overlay_danger_normal = 2131099754;
  
  public static final int c_background_overlay_disable_light = 2131099755;
  
  public static final int c_background_overlay_hover_light = 2131099756;
  
  public static final int c_background_overlay_musk = 2131099757;
  
  public static final int c_background_overlay_normal_light = 2131099758;
  
  public static final int c_background_overlay_succ_active = 2131099759;
  
  public static final int c_background_overlay_succ_hover = 2131099760;
  
  public static final int c_background_overlay_succ_normal = 2131099761;
  
  /**
   * The numeric suffixes sort as text, not as numbers: _0, _16, _24, then _8. So the dark name
   * ending in _8 holds 2131099765, the last of its four. Each light name sits four above the dark
   * name with the same suffix, for example 2131099762 and 2131099766 for the pair ending in _0.
   */
  public static final int c_background_overlay_trans_trans_dark_0 = 2131099762;
  
  public static final int c_background_overlay_trans_trans_dark_16 = 2131099763;
  
  public static final int c_background_overlay_trans_trans_dark_24 = 2131099764;
  
  public static final int c_background_overlay_trans_trans_dark_8 = 2131099765;
  
  public static final int c_background_overlay_trans_trans_light_0 = 2131099766;
  
  public static final int c_background_overlay_trans_trans_light_16 = 2131099767;
  
  public static final int c_background_overlay_trans_trans_light_24 = 2131099768;
  
  public static final int c_background_overlay_trans_trans_light_8 = 2131099769;
  
  /**
   * backdeep at 2131099770 precedes backg at 2131099771 because the fifth letter is 'd' against
   * 'g'. container_mdb at 2131099772 and golden at 2131099773 finish the four background names,
   * since 'c' and 'g' both follow 'b'.
   */
  public static final int c_background_surface_background_backdeep = 2131099770;
  
  public static final int c_background_surface_background_backg = 2131099771;
  
  public static final int c_background_surface_background_container_mdb = 2131099772;
  
  public static final int c_background_surface_background_golden = 2131099773;
  
  /**
   * main at 2131099775 and main_light at 2131099776 are adjacent, as are succ and succ_light at
   * 2131099785 and 2131099786, and warn and warn_light at 2131099787 and 2131099788. danger at
   * 2131099774 has no plain _light neighbour: its light form is positive_danger_light at
   * 2131099777, three places away.
   */
  public static final int c_background_surface_content_danger = 2131099774;
  
  public static final int c_background_surface_content_main = 2131099775;
  
  public static final int c_background_surface_content_main_light = 2131099776;
  
  public static final int c_background_surface_content_positive_danger_light = 2131099777;
  
  /**
   * positive_sur_0 through positive_sur_6 run from 2131099778 to 2131099784, so sur_N is
   * 2131099778 plus N. They come after positive_danger_light at 2131099777 because 'd' precedes
   * 's'.
   */
  public static final int c_background_surface_content_positive_sur_0 = 2131099778;
  
  public static final int c_background_surface_content_positive_sur_1 = 2131099779;
  
  public static final int c_background_surface_content_positive_sur_2 = 2131099780;
  
  public static final int c_background_surface_content_positive_sur_3 = 2131099781;
  
  public static final int c_background_surface_content_positive_sur_4 = 2131099782;
  
  public static final int c_background_surface_content_positive_sur_5 = 2131099783;
  
  public static final int c_background_surface_content_positive_sur_6 = 2131099784;
  
  public static final int c_background_surface_content_succ = 2131099785;
  
  public static final int c_background_surface_content_succ_light = 2131099786;
  
  public static final int c_background_surface_content_warn = 2131099787;
  
  public static final int c_background_surface_content_warn_light = 2131099788;
  
  /**
   * The eleven c_border_default names fill 2131099789 to 2131099799. The plain default name lands
   * at 2131099791, between danger_light and disable, because 'e' beats 'a' against danger and
   * loses to 'i' against disable.
   */
  public static final int c_border_default_danger = 2131099789;
  
  public static final int c_border_default_danger_light = 2131099790;
  
  public static final int c_border_default_default = 2131099791;
  
  public static final int c_border_default_disable = 2131099792;
  
  public static final int c_border_default_fill = 2131099793;
  
  public static final int c_border_default_fill_insist = 2131099794;
  
  public static final int c_border_default_focus = 2131099795;
  
  public static final int c_border_default_focus_light = 2131099796;
  
  public static final int c_border_default_hover = 2131099797;
  
  public static final int c_border_default_succ = 2131099798;
  
  public static final int c_border_default_succ_light = 2131099799;
  
  /**
   * The four divide names hold 2131099800 to 2131099803. Each _secondary form sits one above its
   * plain partner, because the plain name is a prefix of it and nothing else shares that prefix.
   */
  public static final int c_border_divide_dark = 2131099800;
  
  public static final int c_border_divide_dark_secondary = 2131099801;
  
  public static final int c_border_divide_light = 2131099802;
  
  public static final int c_border_divide_light_secondary = 2131099803;
  
  /**
   * Here _8 sorts after _72 as text, so the dark name ending in _8 is 2131099806. The white name
   * with the same suffix is three higher, at 2131099809, because each side has exactly three
   * names.
   */
  public static final int c_border_insist_dark_dark_24 = 2131099804;
  
  public static final int c_border_insist_dark_dark_72 = 2131099805;
  
  public static final int c_border_insist_dark_dark_8 = 2131099806;
  
  public static final int c_border_insist_white_light_24 = 2131099807;
  
  public static final int c_border_insist_white_light_72 = 2131099808;
  
  public static final int c_border_insist_white_light_8 = 2131099809;
  
  /**
   * The c_brand base steps are not in numeric order, and each three-digit step is followed
   * directly by its own suffixed series where one exists. c_brand_275 at 2131099812 is followed by
   * fifteen c_brand_275_ names before c_brand_350 appears at 2131099828.
   */
  public static final int c_brand_150 = 2131099810;
  
  public static final int c_brand_225 = 2131099811;
  
  public static final int c_brand_275 = 2131099812;
  
  public static final int c_brand_275_0 = 2131099813;
  
  /**
   * c_brand_275_100 sits at 2131099814, between _0 and _16. Against _0 it loses at '1' versus '0';
   * against _16 it wins at '0' versus '6'.
   */
  public static final int c_brand_275_100 = 2131099814;
  
  public static final int c_brand_275_16 = 2131099815;
  
  public static final int c_brand_275_24 = 2131099816;
  
  public static final int c_brand_275_32 = 2131099817;
  
  /**
   * _4 lands at 2131099818, after _32 at 2131099817 and before _40 at 2131099819. The position in
   * this series therefore cannot be worked out from the suffix as a number.
   */
  public static final int c_brand_275_4 = 2131099818;
  
  public static final int c_brand_275_40 = 2131099819;
  
  public static final int c_brand_275_48 = 2131099820;
  
  public static final int c_brand_275_56 = 2131099821;
  
  public static final int c_brand_275_64 = 2131099822;
  
  public static final int c_brand_275_72 = 2131099823;
  
  public static final int c_brand_275_8 = 2131099824;
  
  public static final int c_brand_275_80 = 2131099825;
  
  public static final int c_brand_275_88 = 2131099826;
  
  public static final int c_brand_275_96 = 2131099827;
  
  public static final int c_brand_350 = 2131099828;
  
  public static final int c_brand_425 = 2131099829;
  
  public static final int c_brand_500 = 2131099830;
  
  /**
   * c_brand_500_0 at 2131099831 is followed at once by _16 at 2131099832, because this series has
   * no _100 entry. It has fourteen names while the 275 and 650 series have fifteen each. So _16 is
   * two above c_brand_500 at 2131099830, but three above c_brand_275 at 2131099812.
   */
  public static final int c_brand_500_0 = 2131099831;
  
  public static final int c_brand_500_16 = 2131099832;
  
  public static final int c_brand_500_24 = 2131099833;
  
  public static final int c_brand_500_32 = 2131099834;
  
  public static final int c_brand_500_4 = 2131099835;
  
  public static final int c_brand_500_40 = 2131099836;
  
  public static final int c_brand_500_48 = 2131099837;
  
  public static final int c_brand_500_56 = 2131099838;
  
  public static final int c_brand_500_64 = 2131099839;
  
  public static final int c_brand_500_72 = 2131099840;
  
  public static final int c_brand_500_8 = 2131099841;
  
  public static final int c_brand_500_80 = 2131099842;
  
  public static final int c_brand_500_88 = 2131099843;
  
  public static final int c_brand_500_96 = 2131099844;
  
  public static final int c_brand_575 = 2131099845;
  
  public static final int c_brand_650 = 2131099846;
  
  /**
   * The 650 series has the same fifteen suffixes as the 275 series. So c_brand_650_16 at
   * 2131099849 is three above c_brand_650 at 2131099846, just as c_brand_275_16 at 2131099815 is
   * three above c_brand_275.
   */
  public static final int c_brand_650_0 = 2131099847;
  
  public static final int c_brand_650_100 = 2131099848;
  
  public static final int c_brand_650_16 = 2131099849;
  
  public static final int c_brand_650_24 = 2131099850;
  
  public static final int c_brand_650_32 = 2131099851;
  
  public static final int c_brand_650_4 = 2131099852;
  
  public static final int c_brand_650_40 = 2131099853;
  
  public static final int c_brand_650_48 = 2131099854;
  
  public static final int c_brand_650_56 = 2131099855;
  
  public static final int c_brand_650_64 = 2131099856;
  
  public static final int c_brand_650_72 = 2131099857;
  
  public static final int c_brand_650_8 = 2131099858;
  
  public static final int c_brand_650_80 = 2131099859;
  
  public static final int c_brand_650_88 = 2131099860;
  
  public static final int c_brand_650_96 = 2131099861;
  
  public static final int c_brand_725 = 2131099862;
  
  /**
   * c_brand_75 sits at 2131099863, after c_brand_725 at 2131099862 and before c_brand_800 at
   * 2131099864. Against 725, the '7' ties and then '5' beats '2'. Against 800, the first digit '7'
   * already sorts lower.
   */
  public static final int c_brand_75 = 2131099863;
  
  public static final int c_brand_800 = 2131099864;
  
  public static final int c_brand_875 = 2131099865;
  
  public static final int c_brand_950 = 2131099866;
  
  /**
   * The number token decides the order as text, so c_colorful_10 to _13 come first at 2131099867
   * to 2131099874. c_colorful_1_red_dark follows only at 2131099875, because '0' to '3' all sort
   * below '_'. Each number carries a dark and a light name, 26 names ending at 2131099892.
   */
  public static final int c_colorful_10_indigo_dark = 2131099867;
  
  public static final int c_colorful_10_indigo_light = 2131099868;
  
  public static final int c_colorful_11_purple_dark = 2131099869;
  
  public static final int c_colorful_11_purple_light = 2131099870;
  
  public static final int c_colorful_12_pink_dark = 2131099871;
  
  public static final int c_colorful_12_pink_light = 2131099872;
  
  public static final int c_colorful_13_brown_dark = 2131099873;
  
  public static final int c_colorful_13_brown_light = 2131099874;
  
  public static final int c_colorful_1_red_dark = 2131099875;
  
  public static final int c_colorful_1_red_light = 2131099876;
  
  public static final int c_colorful_2_tangerine_dark = 2131099877;
  
  public static final int c_colorful_2_tangerine_light = 2131099878;
  
  public static final int c_colorful_3_orange_dark = 2131099879;
  
  public static final int c_colorful_3_orange_light = 2131099880;
  
  public static final int c_colorful_4_yellow_dark = 2131099881;
  
  public static final int c_colorful_4_yellow_light = 2131099882;
  
  public static final int c_colorful_5_green_dark = 2131099883;
  
  public static final int c_colorful_5_green_light = 2131099884;
  
  public static final int c_colorful_6_mint_dark = 2131099885;
  
  public static final int c_colorful_6_mint_light = 2131099886;
  
  public static final int c_colorful_7_teal_dark = 2131099887;
  
  public static final int c_colorful_7_teal_light = 2131099888;
  
  public static final int c_colorful_8_cyan_dark = 2131099889;
  
  public static final int c_colorful_8_cyan_light = 2131099890;
  
  public static final int c_colorful_9_blue_dark = 2131099891;
  
  public static final int c_colorful_9_blue_light = 2131099892;
  
  /**
   * c_error_default at 2131099893 precedes c_error_diable at 2131099894 because the second letters
   * are 'e' and 'i'. c_error_tap at 2131099895 ends the three.
   */
  public static final int c_error_default = 2131099893;
  
  public static final int c_error_diable = 2131099894;
  
  public static final int c_error_tap = 2131099895;
  
  public static final int c_extreme_black = 2131099896;
  
  public static final int c_extreme_white = 2131099897;
  
  /**
   * As with the background insist names, the white name is five above the dark one with the same
   * digit: 2131099898 for dark_always_1 and 2131099903 for white_always_1. The ten names end at
   * 2131099907.
   */
  public static final int c_fill_action_insist_dark_always_1 = 2131099898;
  
  public static final int c_fill_action_insist_dark_always_2 = 2131099899;
  
  public static final int c_fill_action_insist_dark_always_3 = 2131099900;
  
  public static final int c_fill_action_insist_dark_always_4 = 2131099901;
  
  public static final int c_fill_action_insist_dark_always_5 = 2131099902;
  
  public static final int c_fill_action_insist_white_always_1 = 2131099903;
  
  public static final int c_fill_action_insist_white_always_2 = 2131099904;
  
  public static final int c_fill_action_insist_white_always_3 = 2131099905;
  
  public static final int c_fill_action_insist_white_always_4 = 2131099906;
  
  public static final int c_fill_action_insist_white_always_5 = 2131099907;
  
  /**
   * The black and white variants are not grouped after the plain states. black_ lands between
   * active at 2131099908 and border at 2131099914 because 'l' sorts below 'o'. white_ comes after
   * main at 2131099917 and starts at 2131099918, because 'w' is the highest first letter in this
   * set.
   */
  public static final int c_fill_action_neutral_neutral_active = 2131099908;
  
  public static final int c_fill_action_neutral_neutral_black_active = 2131099909;
  
  public static final int c_fill_action_neutral_neutral_black_border = 2131099910;
  
  public static final int c_fill_action_neutral_neutral_black_disable = 2131099911;
  
  public static final int c_fill_action_neutral_neutral_black_hover = 2131099912;
  
  public static final int c_fill_action_neutral_neutral_black_main = 2131099913;
  
  public static final int c_fill_action_neutral_neutral_border = 2131099914;
  
  public static final int c_fill_action_neutral_neutral_disable = 2131099915;
  
  public static final int c_fill_action_neutral_neutral_hover = 2131099916;
  
  public static final int c_fill_action_neutral_neutral_main = 2131099917;
  
  public static final int c_fill_action_neutral_neutral_white_active = 2131099918;
  
  public static final int c_fill_action_neutral_neutral_white_border = 2131099919;
  
  public static final int c_fill_action_neutral_neutral_white_disable = 2131099920;
  
  public static final int c_fill_action_neutral_neutral_white_hover = 2131099921;
  
  public static final int c_fill_action_neutral_neutral_white_main = 2131099922;
  
  /**
   * Secondary and tertiary each carry the same five states in the same order. A tertiary name is
   * therefore five above its secondary twin, for example 2131099923 and 2131099928 for the two
   * active names.
   */
  public static final int c_fill_action_neutral_secondary_active = 2131099923;
  
  public static final int c_fill_action_neutral_secondary_border = 2131099924;
  
  public static final int c_fill_action_neutral_secondary_disable = 2131099925;
  
  public static final int c_fill_action_neutral_secondary_hover = 2131099926;
  
  public static final int c_fill_action_neutral_secondary_main = 2131099927;
  
  public static final int c_fill_action_neutral_tertiary_active = 2131099928;
  
  public static final int c_fill_action_neutral_tertiary_border = 2131099929;
  
  public static final int c_fill_action_neutral_tertiary_disable = 2131099930;
  
  public static final int c_fill_action_neutral_tertiary_hover = 2131099931;
  
  public static final int c_fill_action_neutral_tertiary_main = 2131099932;
  
  /**
   * Every light_ name sorts before main because 'l' precedes 'm'. So caution_main at 2131099942 is
   * the last of this family's ten names, one above caution_light_main at 2131099941.
   */
  public static final int c_fill_action_status_caution_active = 2131099933;
  
  public static final int c_fill_action_status_caution_border = 2131099934;
  
  public static final int c_fill_action_status_caution_disable = 2131099935;
  
  public static final int c_fill_action_status_caution_hover = 2131099936;
  
  public static final int c_fill_action_status_caution_light_active = 2131099937;
  
  public static final int c_fill_action_status_caution_light_border = 2131099938;
  
  public static final int c_fill_action_status_caution_light_disable = 2131099939;
  
  public static final int c_fill_action_status_caution_light_hover = 2131099940;
  
  public static final int c_fill_action_status_caution_light_main = 2131099941;
  
  public static final int c_fill_action_status_caution_main = 2131099942;
  
  /**
   * danger repeats caution's ten suffixes in the same order, so a danger name is ten above its
   * caution twin. For example, danger_hover is 2131099946, which is 2131099936 plus 10.
   */
  public static final int c_fill_action_status_danger_active = 2131099943;
  
  public static final int c_fill_action_status_danger_border = 2131099944;
  
  public static final int c_fill_action_status_danger_disable = 2131099945;
  
  public static final int c_fill_action_status_danger_hover = 2131099946;
  
  public static final int c_fill_action_status_danger_light_active = 2131099947;
  
  public static final int c_fill_action_status_danger_light_border = 2131099948;
  
  public static final int c_fill_action_status_danger_light_disable = 2131099949;
  
  public static final int c_fill_action_status_danger_light_hover = 2131099950;
  
  public static final int c_fill_action_status_danger_light_main = 2131099951;
  
  public static final int c_fill_action_status_danger_main = 2131099952;
  
  /**
   * The twenty main names interleave their variants with the plain states by text order. deep_
   * falls between border and disable at 2131099955 to 2131099959. light_ falls between hover and
   * main at 2131099962 to 2131099966. plus_ follows main at 2131099968 to 2131099972.
   */
  public static final int c_fill_action_status_main_active = 2131099953;
  
  public static final int c_fill_action_status_main_border = 2131099954;
  
  public static final int c_fill_action_status_main_deep_active = 2131099955;
  
  public static final int c_fill_action_status_main_deep_border = 2131099956;
  
  public static final int c_fill_action_status_main_deep_disable = 2131099957;
  
  public static final int c_fill_action_status_main_deep_hover = 2131099958;
  
  public static final int c_fill_action_status_main_deep_main = 2131099959;
  
  public static final int c_fill_action_status_main_disable = 2131099960;
  
  public static final int c_fill_action_status_main_hover = 2131099961;
  
  public static final int c_fill_action_status_main_light_active = 2131099962;
  
  public static final int c_fill_action_status_main_light_border = 2131099963;
  
  public static final int c_fill_action_status_main_light_disable = 2131099964;
  
  public static final int c_fill_action_status_main_light_hover = 2131099965;
  
  public static final int c_fill_action_status_main_light_main = 2131099966;
  
  public static final int c_fill_action_status_main_main = 2131099967;
  
  public static final int c_fill_action_status_main_plus_active = 2131099968;
  
  public static final int c_fill_action_status_main_plus_border = 2131099969;
  
  public static final int c_fill_action_status_main_plus_disable = 2131099970;
  
  public static final int c_fill_action_status_main_plus_hover = 2131099971;
  
  public static final int c_fill_action_status_main_plus_main = 2131099972;
  
  /**
   * succ repeats caution's ten suffixes, but the twenty main names lie between them. A succ name
   * is therefore forty above its caution twin: succ_active is 2131099973, which is 2131099933 plus
   * 40.
   */
  public static final int c_fill_action_status_succ_active = 2131099973;
  
  public static final int c_fill_action_status_succ_border = 2131099974;
  
  public static final int c_fill_action_status_succ_disable = 2131099975;
  
  public static final int c_fill_action_status_succ_hover = 2131099976;
  
  public static final int c_fill_action_status_succ_light_active = 2131099977;
  
  public static final int c_fill_action_status_succ_light_border = 2131099978;
  
  public static final int c_fill_action_status_succ_light_disable = 2131099979;
  
  public static final int c_fill_action_status_succ_light_hover = 2131099980;
  
  public static final int c_fill_action_status_succ_light_main = 2131099981;
  
  public static final int c_fill_action_status_succ_main = 2131099982;
  
  /**
   * The caution family has 27 names, 2131099983 to 2131100009. The steps 150 to 425 come first,
   * then 500 at 2131099988 with its fourteen suffixed names. The steps 575 to 950 follow, with 75
   * placed after 725 by text order.
   */
  public static final int c_info_caution_150 = 2131099983;
  
  public static final int c_info_caution_225 = 2131099984;
  
  public static final int c_info_caution_275 = 2131099985;
  
  public static final int c_info_caution_350 = 2131099986;
  
  public static final int c_info_caution_425 = 2131099987;
  
  public static final int c_info_caution_500 = 2131099988;
  
  /**
   * c_info_caution_500_0 at 2131099989 starts a fourteen-name series with no _100 entry. The
   * series ends with _96 at 2131100002, and c_info_caution_575 follows at 2131100003.
   */
  public static final int c_info_caution_500_0 = 2131099989;
  
  public static final int c_info_caution_500_16 = 2131099990;
  
  public static final int c_info_caution_500_24 = 2131099991;
  
  public static final int c_info_caution_500_32 = 2131099992;
  
  public static final int c_info_caution_500_4 = 2131099993;
  
  public static final int c_info_caution_500_40 = 2131099994;
  
  public static final int c_info_caution_500_48 = 2131099995;
  
  public static final int c_info_caution_500_56 = 2131099996;
  
  public static final int c_info_caution_500_64 = 2131099997;
  
  public static final int c_info_caution_500_72 = 2131099998;
  
  /**
   * c_info_caution_500_8 at 2131099999 comes right before _80 at 2131100000, because the shorter
   * name is a prefix of the longer one. The same rule puts _8 after _72.
   */
  public static final int c_info_caution_500_8 = 2131099999;
  
  public static final int c_info_caution_500_80 = 2131100000;
  
  public static final int c_info_caution_500_88 = 2131100001;
  
  public static final int c_info_caution_500_96 = 2131100002;
  
  public static final int c_info_caution_575 = 2131100003;
  
  public static final int c_info_caution_650 = 2131100004;
  
  public static final int c_info_caution_725 = 2131100005;
  
  public static final int c_info_caution_75 = 2131100006;
  
  public static final int c_info_caution_800 = 2131100007;
  
  public static final int c_info_caution_875 = 2131100008;
  
  public static final int c_info_caution_950 = 2131100009;
  
  /**
   * danger repeats caution's 27-name layout, so each danger name is 27 above its caution twin. For
   * example, danger_725 is 2131100032, which is 2131100005 plus 27.
   */
  public static final int c_info_danger_150 = 2131100010;
  
  public static final int c_info_danger_225 = 2131100011;
  
  public static final int c_info_danger_275 = 2131100012;
  
  public static final int c_info_danger_350 = 2131100013;
  
  public static final int c_info_danger_425 = 2131100014;
  
  public static final int c_info_danger_500 = 2131100015;
  
  public static final int c_info_danger_500_0 = 2131100016;
  
  public static final int c_info_danger_500_16 = 2131100017;
  
  public static final int c_info_danger_500_24 = 2131100018;
  
  public static final int c_info_danger_500_32 = 2131100019;
  
  public static final int c_info_danger_500_4 = 2131100020;
  
  public static final int c_info_danger_500_40 = 2131100021;
  
  public static final int c_info_danger_500_48 = 2131100022;
  
  public static final int c_info_danger_500_56 = 2131100023;
  
  public static final int c_info_danger_500_64 = 2131100024;
  
  public static final int c_info_danger_500_72 = 2131100025;
  
  public static final int c_info_danger_500_8 = 2131100026;
  
  public static final int c_info_danger_500_80 = 2131100027;
  
  public static final int c_info_danger_500_88 = 2131100028;
  
  public static final int c_info_danger_500_96 = 2131100029;
  
  public static final int c_info_danger_575 = 2131100030;
  
  public static final int c_info_danger_650 = 2131100031;
  
  public static final int c_info_danger_725 = 2131100032;
  
  public static final int c_info_danger_75 = 2131100033;
  
  public static final int c_info_danger_800 = 2131100034;
  
  public static final int c_info_danger_875 = 2131100035;
  
  public static final int c_info_danger_950 = 2131100036;
  
  /**
   * emerald keeps the same layout again, 54 above caution. c_info_emerald_150 is 2131100037, which
   * is 2131099983 plus 54.
   */
  public static final int c_info_emerald_150 = 2131100037;
  
  public static final int c_info_emerald_225 = 2131100038;
  
  public static final int c_info_emerald_275 = 2131100039;
  
  public static final int c_info_emerald_350 = 2131100040;
  
  public static final int c_info_emerald_425 = 2131100041;
  
  public static final int c_info_emerald_500 = 2131100042;
  
  public static final int c_info_emerald_500_0 = 2131100043;
  
  public static final int c_info_emerald_500_16 = 2131100044;
  
  public static final int c_info_emerald_500_24 = 2131100045;
  
  public static final int c_info_emerald_500_32 = 2131100046;
  
  public static final int c_info_emerald_500_4 = 2131100047;
  
  public static final int c_info_emerald_500_40 = 2131100048;
  
  public static final int c_info_emerald_500_48 = 2131100049;
  
  public static final int c_info_emerald_500_56 = 2131100050;
  
  public static final int c_info_emerald_500_64 = 2131100051;
  
  public static final int c_info_emerald_500_72 = 2131100052;
  
  public static final int c_info_emerald_500_8 = 2131100053;
  
  public static final int c_info_emerald_500_80 = 2131100054;
  
  public static final int c_info_emerald_500_88 = 2131100055;
  
  public static final int c_info_emerald_500_96 = 2131100056;
  
  public static final int c_info_emerald_575 = 2131100057;
  
  public static final int c_info_emerald_650 = 2131100058;
  
  public static final int c_info_emerald_725 = 2131100059;
  
  public static final int c_info_emerald_75 = 2131100060;
  
  public static final int c_info_emerald_800 = 2131100061;
  
  public static final int c_info_emerald_875 = 2131100062;
  
  public static final int c_info_emerald_950 = 2131100063;
  
  /**
   * fuchsia attaches its suffixed series to 350 instead of 500, so offsets from caution no longer
   * line up. caution_500 at 2131099988 plus 81 gives 2131100069, which is fuchsia_350_16, while
   * fuchsia_500 sits at 2131100083.
   */
  public static final int c_info_fuchsia_150 = 2131100064;
  
  public static final int c_info_fuchsia_225 = 2131100065;
  
  public static final int c_info_fuchsia_275 = 2131100066;
  
  public static final int c_info_fuchsia_350 = 2131100067;
  
  public static final int c_info_fuchsia_350_0 = 2131100068;
  
  public static final int c_info_fuchsia_350_16 = 2131100069;
  
  public static final int c_info_fuchsia_350_24 = 2131100070;
  
  public static final int c_info_fuchsia_350_32 = 2131100071;
  
  public static final int c_info_fuchsia_350_4 = 2131100072;
  
  public static final int c_info_fuchsia_350_40 = 2131100073;
  
  public static final int c_info_fuchsia_350_48 = 2131100074;
  
  public static final int c_info_fuchsia_350_56 = 2131100075;
  
  public static final int c_info_fuchsia_350_64 = 2131100076;
  
  public static final int c_info_fuchsia_350_72 = 2131100077;
  
  public static final int c_info_fuchsia_350_8 = 2131100078;
  
  public static final int c_info_fuchsia_350_80 = 2131100079;
  
  public static final int c_info_fuchsia_350_88 = 2131100080;
  
  public static final int c_info_fuchsia_350_96 = 2131100081;
  
  public static final int c_info_fuchsia_425 = 2131100082;
  
  public static final int c_info_fuchsia_500 = 2131100083;
  
  public static final int c_info_fuchsia_575 = 2131100084;
  
  public static final int c_info_fuchsia_650 = 2131100085;
  
  public static final int c_info_fuchsia_725 = 2131100086;
  
  public static final int c_info_fuchsia_75 = 2131100087;
  
  public static final int c_info_fuchsia_800 = 2131100088;
  
  public static final int c_info_fuchsia_875 = 2131100089;
  
  public static final int c_info_fuchsia_950 = 2131100090;
  
  /**
   * golden uses fuchsia's layout, so each golden name is 27 above its fuchsia twin. For example,
   * golden_500 is 2131100110, which is 2131100083 plus 27.
   */
  public static final int c_info_golden_150 = 2131100091;
  
  public static final int c_info_golden_225 = 2131100092;
  
  public static final int c_info_golden_275 = 2131100093;
  
  public static final int c_info_golden_350 = 2131100094;
  
  public static final int c_info_golden_350_0 = 2131100095;
  
  public static final int c_info_golden_350_16 = 2131100096;
  
  public static final int c_info_golden_350_24 = 2131100097;
  
  public static final int c_info_golden_350_32 = 2131100098;
  
  public static final int c_info_golden_350_4 = 2131100099;
  
  public static final int c_info_golden_350_40 = 2131100100;
  
  public static final int c_info_golden_350_48 = 2131100101;
  
  public static final int c_info_golden_350_56 = 2131100102;
  
  public static final int c_info_golden_350_64 = 2131100103;
  
  public static final int c_info_golden_350_72 = 2131100104;
  
  public static final int c_info_golden_350_8 = 2131100105;
  
  public static final int c_info_golden_350_80 = 2131100106;
  
  public static final int c_info_golden_350_88 = 2131100107;
  
  public static final int c_info_golden_350_96 = 2131100108;
  
  public static final int c_info_golden_425 = 2131100109;
  
  public static final int c_info_golden_500 = 2131100110;
  
  public static final int c_info_golden_575 = 2131100111;
  
  public static final int c_info_golden_650 = 2131100112;
  
  public static final int c_info_golden_725 = 2131100113;
  
  public static final int c_info_golden_75 = 2131100114;
  
  public static final int c_info_golden_800 = 2131100115;
  
  public static final int c_info_golden_875 = 2131100116;
  
  public static final int c_info_golden_950 = 2131100117;
  
  /**
   * c_main_default and c_main_disable at 2131100118 and 2131100119 come before every
   * c_main_neutral name, because 'd' precedes 'n'.
   */
  public static final int c_main_default = 2131100118;
  
  public static final int c_main_disable = 2131100119;
  
  /**
   * These fifteen names fill 2131100120 to 2131100134 with the suffixes 0, 100, 16, 24, 32, 4, 40,
   * 48, 56, 64, 72, 8, 80, 88 and 96, in that text order.
   */
  public static final int c_main_neutral_dark_22_trans_dark_0 = 2131100120;
  
  public static final int c_main_neutral_dark_22_trans_dark_100 = 2131100121;
  
  public static final int c_main_neutral_dark_22_trans_dark_16 = 2131100122;
  
  public static final int c_main_neutral_dark_22_trans_dark_24 = 2131100123;
  
  public static final int c_main_neutral_dark_22_trans_dark_32 = 2131100124;
  
  public static final int c_main_neutral_dark_22_trans_dark_4 = 2131100125;
  
  public static final int c_main_neutral_dark_22_trans_dark_40 = 2131100126;
  
  public static final int c_main_neutral_dark_22_trans_dark_48 = 2131100127;
  
  public static final int c_main_neutral_dark_22_trans_dark_56 = 2131100128;
  
  public static final int c_main_neutral_dark_22_trans_dark_64 = 2131100129;
  
  public static final int c_main_neutral_dark_22_trans_dark_72 = 2131100130;
  
  public static final int c_main_neutral_dark_22_trans_dark_8 = 2131100131;
  
  public static final int c_main_neutral_dark_22_trans_dark_80 = 2131100132;
  
  public static final int c_main_neutral_dark_22_trans_dark_88 = 2131100133;
  
  public static final int c_main_neutral_dark_22_trans_dark_96 = 2131100134;
  
  /**
   * deepdark repeats the fifteen suffixes just above, so each deepdark name is fifteen above its
   * dark_22 twin. For example, deepdark _48 is 2131100142, which is 2131100127 plus 15.
   */
  public static final int c_main_neutral_deepdark_00_trans_dark_0 = 2131100135;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_100 = 2131100136;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_16 = 2131100137;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_24 = 2131100138;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_32 = 2131100139;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_4 = 2131100140;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_40 = 2131100141;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_48 = 2131100142;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_56 = 2131100143;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_64 = 2131100144;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_72 = 2131100145;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_8 = 2131100146;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_80 = 2131100147;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_88 = 2131100148;
  
  public static final int c_main_neutral_deepdark_00_trans_dark_96 = 2131100149;
  
  /**
   * Here a two-digit step joins the three-digit ones. _25 lands at 2131100152, between _225 at
   * 2131100151 and _275 at 2131100153, because '2' ties and then '5' beats '2' but loses to '7'.
   */
  public static final int c_main_neutral_default_77_150 = 2131100150;
  
  public static final int c_main_neutral_default_77_225 = 2131100151;
  
  public static final int c_main_neutral_default_77_25 = 2131100152;
  
  public static final int c_main_neutral_default_77_275 = 2131100153;
  
  public static final int c_main_neutral_default_77_350 = 2131100154;
  
  public static final int c_main_neutral_default_77_425 = 2131100155;
  
  public static final int c_main_neutral_default_77_500 = 2131100156;
  
  /**
   * The fourteen suffixed 500 names, with no _100, run from 2131100157 to 2131100170. They start
   * one above the plain _500 at 2131100156.
   */
  public static final int c_main_neutral_default_77_500_0 = 2131100157;
  
  public static final int c_main_neutral_default_77_500_16 = 2131100158;
  
  public static final int c_main_neutral_default_77_500_24 = 2131100159;
  
  public static final int c_main_neutral_default_77_500_32 = 2131100160;
  
  public static final int c_main_neutral_default_77_500_4 = 2131100161;
  
  public static final int c_main_neutral_default_77_500_40 = 2131100162;
  
  public static final int c_main_neutral_default_77_500_48 = 2131100163;
  
  public static final int c_main_neutral_default_77_500_56 = 2131100164;
  
  public static final int c_main_neutral_default_77_500_64 = 2131100165;
  
  public static final int c_main_neutral_default_77_500_72 = 2131100166;
  
  public static final int c_main_neutral_default_77_500_8 = 2131100167;
  
  public static final int c_main_neutral_default_77_500_80 = 2131100168;
  
  public static final int c_main_neutral_default_77_500_88 = 2131100169;
  
  public static final int c_main_neutral_default_77_500_96 = 2131100170;
  
  public static final int c_main_neutral_default_77_575 = 2131100171;
  
  public static final int c_main_neutral_default_77_650 = 2131100172;
  
  public static final int c_main_neutral_default_77_725 = 2131100173;
  
  public static final int c_main_neutral_default_77_75 = 2131100174;
  
  public static final int c_main_neutral_default_77_800 = 2131100175;
  
  public static final int c_main_neutral_default_77_875 = 2131100176;
  
  public static final int c_main_neutral_default_77_950 = 2131100177;
  
  /**
   * '2' and '3' sort below '_', so light2_96 and light3_96 come first at 2131100178 and
   * 2131100179. That pushes trans_light_0 to 2131100180. The trans_light_ run then has fifteen
   * names ending at 2131100194.
   */
  public static final int c_main_neutral_extralight_ff_trans_light2_96 = 2131100178;
  
  public static final int c_main_neutral_extralight_ff_trans_light3_96 = 2131100179;
  
  public static final int c_main_neutral_extralight_ff_trans_light_0 = 2131100180;
  
  public static final int c_main_neutral_extralight_ff_trans_light_100 = 2131100181;
  
  public static final int c_main_neutral_extralight_ff_trans_light_16 = 2131100182;
  
  public static final int c_main_neutral_extralight_ff_trans_light_24 = 2131100183;
  
  public static final int c_main_neutral_extralight_ff_trans_light_32 = 2131100184;
  
  public static final int c_main_neutral_extralight_ff_trans_light_4 = 2131100185;
  
  public static final int c_main_neutral_extralight_ff_trans_light_40 = 2131100186;
  
  public static final int c_main_neutral_extralight_ff_trans_light_48 = 2131100187;
  
  public static final int c_main_neutral_extralight_ff_trans_light_56 = 2131100188;
  
  public static final int c_main_neutral_extralight_ff_trans_light_64 = 2131100189;
  
  public static final int c_main_neutral_extralight_ff_trans_light_72 = 2131100190;
  
  public static final int c_main_neutral_extralight_ff_trans_light_8 = 2131100191;
  
  public static final int c_main_neutral_extralight_ff_trans_light_80 = 2131100192;
  
  public static final int c_main_neutral_extralight_ff_trans_light_88 = 2131100193;
  
  public static final int c_main_neutral_extralight_ff_trans_light_96 = 2131100194;
  
  /**
   * The token after deeper_ decides the order. Digits sort before letters, so deeper_99_32 at
   * 2131100203 is followed by deeper_af_24 at 2131100204, and deeper_f9_0 ends the fourteen at
   * 2131100208.
   */
  public static final int c_main_neutral_ladder_deeper_11_96 = 2131100195;
  
  public static final int c_main_neutral_ladder_deeper_22_88 = 2131100196;
  
  public static final int c_main_neutral_ladder_deeper_33_80 = 2131100197;
  
  public static final int c_main_neutral_ladder_deeper_44_72 = 2131100198;
  
  public static final int c_main_neutral_ladder_deeper_55_64 = 2131100199;
  
  public static final int c_main_neutral_ladder_deeper_66_56 = 2131100200;
  
  public static final int c_main_neutral_ladder_deeper_77_48 = 2131100201;
  
  public static final int c_main_neutral_ladder_deeper_88_40 = 2131100202;
  
  public static final int c_main_neutral_ladder_deeper_99_32 = 2131100203;
  
  public static final int c_main_neutral_ladder_deeper_af_24 = 2131100204;
  
  public static final int c_main_neutral_ladder_deeper_c2_16 = 2131100205;
  
  public static final int c_main_neutral_ladder_deeper_d9_8 = 2131100206;
  
  public static final int c_main_neutral_ladder_deeper_f0_4 = 2131100207;
  
  public static final int c_main_neutral_ladder_deeper_f9_0 = 2131100208;
  
  /**
   * The lighter names use the same fourteen middle tokens in the same order, so each one is
   * fourteen above its deeper twin. For example, lighter_11_0 is 2131100209, which is
   * deeper_11_96's 2131100195 plus 14.
   */
  public static final int c_main_neutral_ladder_lighter_11_0 = 2131100209;
  
  public static final int c_main_neutral_ladder_lighter_22_4 = 2131100210;
  
  public static final int c_main_neutral_ladder_lighter_33_8 = 2131100211;
  
  public static final int c_main_neutral_ladder_lighter_44_16 = 2131100212;
  
  public static final int c_main_neutral_ladder_lighter_55_24 = 2131100213;
  
  public static final int c_main_neutral_ladder_lighter_66_32 = 2131100214;
  
  public static final int c_main_neutral_ladder_lighter_77_40 = 2131100215;
  
  public static final int c_main_neutral_ladder_lighter_88_48 = 2131100216;
  
  public static final int c_main_neutral_ladder_lighter_99_56 = 2131100217;
  
  public static final int c_main_neutral_ladder_lighter_af_64 = 2131100218;
  
  public static final int c_main_neutral_ladder_lighter_c2_72 = 2131100219;
  
  public static final int c_main_neutral_ladder_lighter_d9_80 = 2131100220;
  
  public static final int c_main_neutral_ladder_lighter_f0_88 = 2131100221;
  
  public static final int c_main_neutral_ladder_lighter_f9_96 = 2131100222;
  
  /**
   * These fifteen names follow the same suffix order as the dark_22 run. So _4 is the sixth entry,
   * at 2131100228, and _96 closes the run at 2131100237.
   */
  public static final int c_main_neutral_light_f9_trans_light_0 = 2131100223;
  
  public static final int c_main_neutral_light_f9_trans_light_100 = 2131100224;
  
  public static final int c_main_neutral_light_f9_trans_light_16 = 2131100225;
  
  public static final int c_main_neutral_light_f9_trans_light_24 = 2131100226;
  
  public static final int c_main_neutral_light_f9_trans_light_32 = 2131100227;
  
  public static final int c_main_neutral_light_f9_trans_light_4 = 2131100228;
  
  public static final int c_main_neutral_light_f9_trans_light_40 = 2131100229;
  
  public static final int c_main_neutral_light_f9_trans_light_48 = 2131100230;
  
  public static final int c_main_neutral_light_f9_trans_light_56 = 2131100231;
  
  public static final int c_main_neutral_light_f9_trans_light_64 = 2131100232;
  
  public static final int c_main_neutral_light_f9_trans_light_72 = 2131100233;
  
  public static final int c_main_neutral_light_f9_trans_light_8 = 2131100234;
  
  public static final int c_main_neutral_light_f9_trans_light_80 = 2131100235;
  
  public static final int c_main_neutral_light_f9_trans_light_88 = 2131100236;
  
  public static final int c_main_neutral_light_f9_trans_light_96 = 2131100237;
  
  /**
   * c_main_tap at 2131100238 comes after every c_main_neutral name because 't' follows 'n'. It is
   * the last of the c_main names.
   */
  public static final int c_main_tap = 2131100238;
  
  /**
   * c_other_ names start at 2131100239. Among the four air names, deep_white and light_white sort
   * before the plain white at 2131100242, because 'd' and 'l' both precede 'w'.
   */
  public static final int c_other_air_black = 2131100239;
  
  public static final int c_other_air_deep_white = 2131100240;
  
  public static final int c_other_air_light_white = 2131100241;
  
  public static final int c_other_air_white = 2131100242;
  
  public static final int c_other_all_deep_black = 2131100243;
  
  public static final int c_other_all_light_black = 2131100244;
  
  public static final int c_other_basic_1 = 2131100245;
  
  public static final int c_other_basic_2 = 2131100246;
  
  public static final int c_other_basic_darkest = 2131100247;
  
  public static final int c_other_basic_lightest = 2131100248;
  
  public static final int c_other_brand_dot = 2131100249;
  
  public static final int c_other_brand_dot_dark = 2131100250;
  
  public static final int c_other_brand_dot_light = 2131100251;
  
  public static final int c_other_nano_p_deep_green = 2131100252;
  
  public static final int c_other_nano_p_light_green = 2131100253;
  
  public static final int c_other_nano_plus_black = 2131100254;
  
  public static final int c_other_nano_plus_green = 2131100255;
  
  public static final int c_other_open_note_black = 2131100256;
  
  public static final int c_other_open_note_blue = 2131100257;
  
  public static final int c_other_open_note_deep_blue = 2131100258;
  
  public static final int c_other_open_note_deep_orange = 2131100259;
  
  public static final int c_other_open_note_deep_white = 2131100260;
  
  public static final int c_other_open_note_light_blue = 2131100261;
  
  public static final int c_other_open_note_light_orange = 2131100262;
  
  public static final int c_other_open_note_light_white = 2131100263;
  
  public static final int c_other_open_note_orange = 2131100264;
  
  public static final int c_other_open_note_white = 2131100265;
  
  public static final int c_other_pro_1 = 2131100266;
  
  public static final int c_other_pro_2 = 2131100267;
  
  public static final int c_other_pro_3 = 2131100268;
  
  public static final int c_other_pro_4 = 2131100269;
  
  public static final int c_other_pro_darker = 2131100270;
  
  public static final int c_other_pro_darkest = 2131100271;
  
  public static final int c_other_pro_lighter = 2131100272;
  
  public static final int c_other_pro_lightest = 2131100273;
  
  /**
   * recdot2_ names sort before recdot_ names because '2' is below '_'. So c_other_recdot2_black is
   * 2131100274 while c_other_recdot_black is ten places later, at 2131100284.
   */
  public static final int c_other_recdot2_black = 2131100274;
  
  public static final int c_other_recdot2_blue = 2131100275;
  
  public static final int c_other_recdot2_deep_blue = 2131100276;
  
  public static final int c_other_recdot2_deep_golden = 2131100277;
  
  public static final int c_other_recdot2_deep_silvery = 2131100278;
  
  public static final int c_other_recdot2_golden = 2131100279;
  
  public static final int c_other_recdot2_light_blue = 2131100280;
  
  public static final int c_other_recdot2_light_golden = 2131100281;
  
  public static final int c_other_recdot2_light_silvery = 2131100282;
  
  public static final int c_other_recdot2_sliver = 2131100283;
  
  public static final int c_other_recdot_black = 2131100284;
  
  public static final int c_other_recdot_blue = 2131100285;
  
  public static final int c_other_recdot_deep_blue = 2131100286;
  
  public static final int c_other_recdot_deep_white = 2131100287;
  
  public static final int c_other_recdot_light_blue = 2131100288;
  
  public static final int c_other_recdot_light_white = 2131100289;
  
  public static final int c_other_recdot_white = 2131100290;
  
  public static final int c_other_ultra_1 = 2131100291;
  
  public static final int c_other_ultra_2 = 2131100292;
  
  public static final int c_other_ultra_3 = 2131100293;
  
  public static final int c_other_ultra_4 = 2131100294;
  
  public static final int c_other_ultra_darker = 2131100295;
  
  public static final int c_other_ultra_darkest = 2131100296;
  
  public static final int c_other_ultra_lighter = 2131100297;
  
  public static final int c_other_ultra_lightest = 2131100298;
  
  /**
   * vitana_0 at 2131100299 is followed by _02, _03 and _04. Only then comes vitana_0_base at
   * 2131100303, because '2' to '4' sort below '_'. The numbered dark and light pairs follow,
   * ending at 2131100309.
   */
  public static final int c_other_vitana_0 = 2131100299;
  
  public static final int c_other_vitana_02 = 2131100300;
  
  public static final int c_other_vitana_03 = 2131100301;
  
  public static final int c_other_vitana_04 = 2131100302;
  
  public static final int c_other_vitana_0_base = 2131100303;
  
  public static final int c_other_vitana_1_dark = 2131100304;
  
  public static final int c_other_vitana_1_light = 2131100305;
  
  public static final int c_other_vitana_2_dark = 2131100306;
  
  public static final int c_other_vitana_2_light = 2131100307;
  
  public static final int c_other_vitana_4_dark = 2131100308;
  
  public static final int c_other_vitana_4_light = 2131100309;
  
  /**
   * The two shadow names hold 2131100310 and 2131100311. c_surface follows at 2131100312 as a
   * single name, placed after shadow because 'u' comes after 'h'.
   */
  public static final int c_shadow_dark_4 = 2131100310;
  
  public static final int c_shadow_dark_8 = 2131100311;
  
  public static final int c_surface = 2131100312;
  
  /**
   * The eight base_text names are single-digit, so they sort the same way numerically: base_text_N
   * is 2131100312 plus N. For example, base_text_3 is 2131100315.
   */
  public static final int c_text_icon_base_text_1 = 2131100313;
  
  public static final int c_text_icon_base_text_2 = 2131100314;
  
  public static final int c_text_icon_base_text_3 = 2131100315;
  
  public static final int c_text_icon_base_text_4 = 2131100316;
  
  public static final int c_text_icon_base_text_5 = 2131100317;
  
  public static final int c_text_icon_base_text_6 = 2131100318;
  
  public static final int c_text_icon_base_text_7 = 2131100319;
  
  public static final int c_text_icon_base_text_8 = 2131100320;
  
  /**
   * These thirteen names sort by colour word, from blue at 2131100321 to yellow at 2131100333. The
   * c_colorful names earlier sort by their number token instead, so the two sets are not in
   * matching order.
   */
  public static final int c_text_icon_colorful_blue = 2131100321;
  
  public static final int c_text_icon_colorful_brown = 2131100322;
  
  public static final int c_text_icon_colorful_cyan = 2131100323;
  
  public static final int c_text_icon_colorful_green = 2131100324;
  
  public static final int c_text_icon_colorful_indigo = 2131100325;
  
  public static final int c_text_icon_colorful_mint = 2131100326;
  
  public static final int c_text_icon_colorful_orange = 2131100327;
  
  public static final int c_text_icon_colorful_pink = 2131100328;
  
  public static final int c_text_icon_colorful_purple = 2131100329;
  
  public static final int c_text_icon_colorful_red = 2131100330;
  
  public static final int c_text_icon_colorful_tangerine = 2131100331;
  
  public static final int c_text_icon_colorful_teal = 2131100332;
  
  public static final int c_text_icon_colorful_yellow = 2131100333;
  
  /**
   * As in the other insist groups, each white name is five above its dark twin. dark_always_1 is
   * 2131100334 and white_always_1 is 2131100339.
   */
  public static final int c_text_icon_insist_dark_always_1 = 2131100334;
  
  public static final int c_text_icon_insist_dark_always_2 = 2131100335;
  
  public static final int c_text_icon_insist_dark_always_3 = 2131100336;
  
  public static final int c_text_icon_insist_dark_always_4 = 2131100337;
  
  public static final int c_text_icon_insist_dark_always_5 = 2131100338;
  
  public static final int c_text_icon_insist_white_always_1 = 2131100339;
  
  public static final int c_text_icon_insist_white_always_2 = 2131100340;
  
  public static final int c_text_icon_insist_white_always_3 = 2131100341;
  
  public static final int c_text_icon_insist_white_always_4 = 2131100342;
  
  public static final int c_text_icon_insist_white_always_5 = 2131100343;
  
  /**
   * Each status word has a plain, a _secondary and a _tertiary name, in that order. With the words
   * taken as danger, info, main, succ and warn, and k counting from zero, the plain name is
   * 2131100344 plus 3k. For example, succ is 2131100353.
   */
  public static final int c_text_icon_status_danger = 2131100344;
  
  public static final int c_text_icon_status_danger_secondary = 2131100345;
  
  public static final int c_text_icon_status_danger_tertiary = 2131100346;
  
  public static final int c_text_icon_status_info = 2131100347;
  
  public static final int c_text_icon_status_info_secondary = 2131100348;
  
  public static final int c_text_icon_status_info_tertiary = 2131100349;
  
  public static final int c_text_icon_status_main = 2131100350;
  
  public static final int c_text_icon_status_main_secondary = 2131100351;
  
  public static final int c_text_icon_status_main_tertiary = 2131100352;
  
  public static final int c_text_icon_status_succ = 2131100353;
  
  public static final int c_text_icon_status_succ_secondary = 2131100354;
  
  public static final int c_text_icon_status_succ_tertiary = 2131100355;
  
  public static final int c_text_icon_status_warn = 2131100356;
  
  public static final int c_text_icon_status_warn_secondary = 2131100357;
  
  public static final int c_text_icon_status_warn_tertiary = 2131100358;
  
  /**
   * The seven dark suffixes run 24, 4, 40, 56, 72, 8, 88 in text order. The light names repeat
   * them, so each light name is seven above its dark twin: trans_dark_24 is 2131100359 and
   * trans_light_24 is 2131100366.
   */
  public static final int c_text_icon_trans_dark_24 = 2131100359;
  
  public static final int c_text_icon_trans_dark_4 = 2131100360;
  
  public static final int c_text_icon_trans_dark_40 = 2131100361;
  
  public static final int c_text_icon_trans_dark_56 = 2131100362;
  
  public static final int c_text_icon_trans_dark_72 = 2131100363;
  
  public static final int c_text_icon_trans_dark_8 = 2131100364;
  
  public static final int c_text_icon_trans_dark_88 = 2131100365;
  
  public static final int c_text_icon_trans_light_24 = 2131100366;
  
  public static final int c_text_icon_trans_light_4 = 2131100367;
  
  public static final int c_text_icon_trans_light_40 = 2131100368;
  
  public static final int c_text_icon_trans_light_56 = 2131100369;
  
  public static final int c_text_icon_trans_light_72 = 2131100370;
  
  public static final int c_text_icon_trans_light_8 = 2131100371;
  
  public static final int c_text_icon_trans_light_88 = 2131100372;
  
  /**
   * call_list_nomal at 2131100373 is the first name after the c_ block. The underscore sorts below
   * every lowercase letter, so any name starting 'c_' comes before one starting 'ca'.
   */
  public static final int call_list_nomal = 2131100373;
  
  public static final int call_notification_answer_color = 2131100374;
  
  public static final int call_notification_decline_color = 2131100375;
  
  public static final int cancel_text_color = 2131100376;
  
  public static final int caption_playing = 2131100377;
  
  public static final int cardview_dark_background = 2131100378;
  
  public static final int cardview_light_background = 2131100379;
  
  public static final int cardview_shadow_end_color = 2131100380;
  
  public static final int cardview_shadow_start_color = 2131100381;
  
  public static final int category_nomal = 2131100382;
  
  public static final int category_select = 2131100383;
  
  public static final int check_f9f9f9_black = 2131100384;
  
  public static final int circlering = 2131100385;
  
  public static final int cloud_get = 2131100386;
  
  public static final int cloud_nav_color = 2131100387;
  
  public static final int cloud_no_get = 2131100388;
  
  /**
   * Uppercase sorts below the underscore, so colorAccent at 2131100389 and the three colorPrimary
   * names come before color_card_temp_nomal at 2131100393. Among the colorPrimary names, each
   * shorter name precedes its extension.
   */
  public static final int colorAccent = 2131100389;
  
  public static final int colorPrimary = 2131100390;
  
  public static final int colorPrimaryDark = 2131100391;
  
  public static final int colorPrimaryDarkTrans = 2131100392;
  
  public static final int color_card_temp_nomal = 2131100393;
  
  public static final int color_card_time_nomal = 2131100394;
  
  public static final int color_standard_c3 = 2131100395;
  
  public static final int color_standard_c4 = 2131100396;
  
  public static final int color_white_66 = 2131100397;
  
  public static final int compatibility_focus_color = 2131100398;
  
  public static final int compatibility_pressed_color = 2131100399;
  
  public static final int concat_all = 2131100400;
  
  public static final int config_role_me = 2131100401;
  
  public static final int config_role_other = 2131100402;
  
  public static final int contents_text = 2131100403;
  
  public static final int cover_down = 2131100404;
  
  public static final int cover_down_un = 2131100405;
  
  /**
   * The two names at 2131100406 and 2131100407 precede the thirteen design_dark_default_color
   * names, which fill 2131100408 to 2131100420.
   */
  public static final int design_bottom_navigation_shadow_color = 2131100406;
  
  public static final int design_box_stroke_color = 2131100407;
  
  public static final int design_dark_default_color_background = 2131100408;
  
  public static final int design_dark_default_color_error = 2131100409;
  
  public static final int design_dark_default_color_on_background = 2131100410;
  
  public static final int design_dark_default_color_on_error = 2131100411;
  
  public static final int design_dark_default_color_on_primary = 2131100412;
  
  public static final int design_dark_default_color_on_secondary = 2131100413;
  
  public static final int design_dark_default_color_on_surface = 2131100414;
  
  public static final int design_dark_default_color_primary = 2131100415;
  
  public static final int design_dark_default_color_primary_dark = 2131100416;
  
  public static final int design_dark_default_color_primary_variant = 2131100417;
  
  public static final int design_dark_default_color_secondary = 2131100418;
  
  public static final int design_dark_default_color_secondary_variant = 2131100419;
  
  public static final int design_dark_default_color_surface = 2131100420;
  
  /**
   * The thirteen design_default_color names repeat the dark set's suffixes, so each is thirteen
   * above its dark twin. For example, design_default_color_error is 2131100422, which is
   * 2131100409 plus 13.
   */
  public static final int design_default_color_background = 2131100421;
  
  public static final int design_default_color_error = 2131100422;
  
  public static final int design_default_color_on_background = 2131100423;
  
  public static final int design_default_color_on_error = 2131100424;
  
  public static final int design_default_color_on_primary = 2131100425;
  
  public static final int design_default_color_on_secondary = 2131100426;
  
  public static final int design_default_color_on_surface = 2131100427;
  
  public static final int design_default_color_primary = 2131100428;
  
  public static final int design_default_color_primary_dark = 2131100429;
  
  public static final int design_default_color_primary_variant = 2131100430;
  
  public static final int design_default_color_secondary = 2131100431;
  
  public static final int design_default_color_secondary_variant = 2131100432;
  
  public static final int design_default_color_surface = 2131100433;
  
  /**
   * design_error at 2131100434 follows every design_default name, because 'e' is above 'd'. The
   * design_fab names come after it, since 'f' is above 'e'.
   */
  public static final int design_error = 2131100434;
  
  public static final int design_fab_shadow_end_color = 2131100435;
  
  public static final int design_fab_shadow_mid_color = 2131100436;
  
  public static final int design_fab_shadow_start_color = 2131100437;
  
  public static final int design_fab_stroke_end_inner_color = 2131100438;
  
  public static final int design_fab_stroke_end_outer_color = 2131100439;
  
  public static final int design_fab_stroke_top_inner_color = 2131100440;
  
  public static final int design_fab_stroke_top_outer_color = 2131100441;
  
  public static final int design_icon_tint = 2131100442;
  
  public static final int design_snackbar_background_color = 2131100443;
  
  public static final int detail_role_name_text_color = 2131100444;
  
  public static final int detail_time_text_color = 2131100445;
  
  public static final int device_case_battery_history = 2131100446;
  
  public static final int device_iflybuds_cicle_emp = 2131100447;
  
  public static final int device_iflybuds_cicle_full = 2131100448;
  
  public static final int device_iflybuds_cicle_low = 2131100449;
  
  public static final int device_iflybuds_dialog_bg = 2131100450;
  
  public static final int device_power_bg = 2131100451;
  
  public static final int device_power_bg_c2 = 2131100452;
  
  public static final int device_power_black_bg = 2131100453;
  
  public static final int dial_bg_sel = 2131100454;
  
  public static final int dial_guide_bottom_bg = 2131100455;
  
  public static final int dial_nomal_text_color = 2131100456;
  
  public static final int dial_tip_color_txt = 2131100457;
  
  public static final int dialog_content = 2131100458;
  
  public static final int dialog_trans_recording = 2131100459;
  
  public static final int dialog_trans_sending = 2131100460;
  
  public static final int dim_foreground_disabled_material_dark = 2131100461;
  
  public static final int dim_foreground_disabled_material_light = 2131100462;
  
  public static final int dim_foreground_material_dark = 2131100463;
  
  public static final int dim_foreground_material_light = 2131100464;
  
  public static final int empty_directory_hint = 2131100465;
  
  public static final int emui_color_gray_1 = 2131100466;
  
  public static final int emui_color_gray_10 = 2131100467;
  
  public static final int emui_color_gray_7 = 2131100468;
  
  public static final int encode_view = 2131100469;
  
  public static final int eq_nonal = 2131100470;
  
  public static final int error_color_material_dark = 2131100471;
  
  public static final int error_color_material_light = 2131100472;
  
  /**
   * These names of letters and digits sort character by character like every other name. fe3636 at
   * 2131100473 comes first, and fifteen ff names follow from 2131100474 to 2131100488.
   */
  public static final int fe3636 = 2131100473;
  
  public static final int ff068acd = 2131100474;
  
  public static final int ff0785c8 = 2131100475;
  
  public static final int ff087dc0 = 2131100476;
  
  public static final int ff087ec2 = 2131100477;
  
  public static final int ff097bbf = 2131100478;
  
  public static final int ff28c2b0 = 2131100479;
  
  public static final int ff2c4662 = 2131100480;
  
  public static final int ff666666 = 2131100481;
  
  public static final int ffd8e2ee = 2131100482;
  
  public static final int ffe1e6eb = 2131100483;
  
  public static final int fff06e6e = 2131100484;
  
  public static final int fff0f0f0 = 2131100485;
  
  public static final int fff6efeb = 2131100486;
  
  public static final int fff8921f = 2131100487;
  
  public static final int ffff5d5d = 2131100488;
  
  public static final int find_map_no = 2131100489;
  
  public static final int float_text_err = 2131100490;
  
  public static final int foreground_material_dark = 2131100491;
  
  public static final int foreground_material_light = 2131100492;
  
  public static final int g1_page_background = 2131100493;
  
  public static final int gray = 2131100494;
  
  public static final int gray_dark_acc = 2131100495;
  
  public static final int gray_timer = 2131100496;
  
  public static final int gray_txt = 2131100497;
  
  public static final int help_center_card = 2131100498;
  
  public static final int help_center_text_label = 2131100499;
  
  public static final int help_center_text_secondary = 2131100500;
  
  public static final int highlight_color = 2131100501;
  
  public static final int highlighted_text_material_dark = 2131100502;
  
  public static final int highlighted_text_material_light = 2131100503;
  
  public static final int home_connected_background = 2131100504;
  
  public static final int item_record_list_color = 2131100505;
  
  public static final int line_edit_tip = 2131100506;
  
  public static final int line_item_06f = 2131100507;
  
  public static final int line_item_bg = 2131100508;
  
  public static final int lineview = 2131100509;
  
  public static final int location_text_color = 2131100510;
  
  public static final int location_unknown_text_color = 2131100511;
  
  public static final int long_click_select_bg_color = 2131100512;
  
  /**
   * m3_appbar_overlay_color at 2131100513 opens the m3_ names, right after
   * long_click_select_bg_color at 2131100512. The digit '3' is below every letter, so all m3_
   * names, up to 2131100947, come ahead of material_blue_grey_800 at 2131100948.
   */
  public static final int m3_appbar_overlay_color = 2131100513;
  
  public static final int m3_assist_chip_icon_tint_color = 2131100514;
  
  public static final int m3_assist_chip_stroke_color = 2131100515;
  
  public static final int m3_bottom_sheet_drag_handle_color = 2131100516;
  
  public static final int m3_button_background_color_selector = 2131100517;
  
  public static final int m3_button_foreground_color_selector = 2131100518;
  
  public static final int m3_button_outline_color_selector = 2131100519;
  
  public static final int m3_button_ripple_color = 2131100520;
  
  public static final int m3_button_ripple_color_selector = 2131100521;
  
  public static final int m3_calendar_item_disabled_text = 2131100522;
  
  public static final int m3_calendar_item_stroke_color = 2131100523;
  
  public static final int m3_card_foreground_color = 2131100524;
  
  public static final int m3_card_ripple_color = 2131100525;
  
  public static final int m3_card_stroke_color = 2131100526;
  
  public static final int m3_checkbox_button_icon_tint = 2131100527;
  
  public static final int m3_checkbox_button_tint = 2131100528;
  
  public static final int m3_chip_assist_text_color = 2131100529;
  
  public static final int m3_chip_background_color = 2131100530;
  
  public static final int m3_chip_ripple_color = 2131100531;
  
  public static final int m3_chip_stroke_color = 2131100532;
  
  public static final int m3_chip_text_color = 2131100533;
  
  public static final int m3_dark_default_color_primary_text = 2131100534;
  
  public static final int m3_dark_default_color_secondary_text = 2131100535;
  
  public static final int m3_dark_highlighted_text = 2131100536;
  
  public static final int m3_dark_hint_foreground = 2131100537;
  
  public static final int m3_dark_primary_text_disable_only = 2131100538;
  
  public static final int m3_default_color_primary_text = 2131100539;
  
  public static final int m3_default_color_secondary_text = 2131100540;
  
  public static final int m3_dynamic_dark_default_color_primary_text = 2131100541;
  
  public static final int m3_dynamic_dark_default_color_secondary_text = 2131100542;
  
  public static final int m3_dynamic_dark_highlighted_text = 2131100543;
  
  public static final int m3_dynamic_dark_hint_foreground = 2131100544;
  
  public static final int m3_dynamic_dark_primary_text_disable_only = 2131100545;
  
  public static final int m3_dynamic_default_color_primary_text = 2131100546;
  
  public static final int m3_dynamic_default_color_secondary_text = 2131100547;
  
  public static final int m3_dynamic_highlighted_text = 2131100548;
  
  public static final int m3_dynamic_hint_foreground = 2131100549;
  
  public static final int m3_dynamic_primary_text_disable_only = 2131100550;
  
  public static final int m3_efab_ripple_color_selector = 2131100551;
  
  public static final int m3_elevated_chip_background_color = 2131100552;
  
  public static final int m3_fab_efab_background_color_selector = 2131100553;
  
  public static final int m3_fab_efab_foreground_color_selector = 2131100554;
  
  public static final int m3_fab_ripple_color_selector = 2131100555;
  
  public static final int m3_filled_icon_button_container_color_selector = 2131100556;
  
  public static final int m3_highlighted_text = 2131100557;
  
  public static final int m3_hint_foreground = 2131100558;
  
  public static final int m3_icon_button_icon_color_selector = 2131100559;
  
  public static final int m3_navigation_bar_item_with_indicator_icon_tint = 2131100560;
  
  public static final int m3_navigation_bar_item_with_indicator_label_tint = 2131100561;
  
  public static final int m3_navigation_bar_ripple_color_selector = 2131100562;
  
  public static final int m3_navigation_item_background_color = 2131100563;
  
  public static final int m3_navigation_item_icon_tint = 2131100564;
  
  public static final int m3_navigation_item_ripple_color = 2131100565;
  
  public static final int m3_navigation_item_text_color = 2131100566;
  
  public static final int m3_navigation_rail_item_with_indicator_icon_tint = 2131100567;
  
  public static final int m3_navigation_rail_item_with_indicator_label_tint = 2131100568;
  
  public static final int m3_navigation_rail_ripple_color_selector = 2131100569;
  
  public static final int m3_popupmenu_overlay_color = 2131100570;
  
  public static final int m3_primary_text_disable_only = 2131100571;
  
  public static final int m3_radiobutton_button_tint = 2131100572;
  
  public static final int m3_radiobutton_ripple_tint = 2131100573;
  
  /**
   * The 24 dynamic_neutral names follow the black entry at 2131100574. Their numbers sort as text:
   * 0, 10, 100, 12 and so on. dynamic_neutral4 therefore sits between 30 and 40 at 2131100584, and
   * 6 sits between 50 and 60 at 2131100587.
   */
  public static final int m3_ref_palette_black = 2131100574;
  
  public static final int m3_ref_palette_dynamic_neutral0 = 2131100575;
  
  public static final int m3_ref_palette_dynamic_neutral10 = 2131100576;
  
  public static final int m3_ref_palette_dynamic_neutral100 = 2131100577;
  
  public static final int m3_ref_palette_dynamic_neutral12 = 2131100578;
  
  public static final int m3_ref_palette_dynamic_neutral17 = 2131100579;
  
  public static final int m3_ref_palette_dynamic_neutral20 = 2131100580;
  
  public static final int m3_ref_palette_dynamic_neutral22 = 2131100581;
  
  public static final int m3_ref_palette_dynamic_neutral24 = 2131100582;
  
  public static final int m3_ref_palette_dynamic_neutral30 = 2131100583;
  
  public static final int m3_ref_palette_dynamic_neutral4 = 2131100584;
  
  public static final int m3_ref_palette_dynamic_neutral40 = 2131100585;
  
  public static final int m3_ref_palette_dynamic_neutral50 = 2131100586;
  
  public static final int m3_ref_palette_dynamic_neutral6 = 2131100587;
  
  public static final int m3_ref_palette_dynamic_neutral60 = 2131100588;
  
  public static final int m3_ref_palette_dynamic_neutral70 = 2131100589;
  
  public static final int m3_ref_palette_dynamic_neutral80 = 2131100590;
  
  public static final int m3_ref_palette_dynamic_neutral87 = 2131100591;
  
  public static final int m3_ref_palette_dynamic_neutral90 = 2131100592;
  
  public static final int m3_ref_palette_dynamic_neutral92 = 2131100593;
  
  public static final int m3_ref_palette_dynamic_neutral94 = 2131100594;
  
  public static final int m3_ref_palette_dynamic_neutral95 = 2131100595;
  
  public static final int m3_ref_palette_dynamic_neutral96 = 2131100596;
  
  public static final int m3_ref_palette_dynamic_neutral98 = 2131100597;
  
  public static final int m3_ref_palette_dynamic_neutral99 = 2131100598;
  
  /**
   * The dynamic neutral_variant names repeat the 24 dynamic_neutral numbers in the same order, so
   * each is 24 above its twin. For example, dynamic_neutral_variant4 is 2131100608, which is
   * 2131100584 plus 24.
   */
  public static final int m3_ref_palette_dynamic_neutral_variant0 = 2131100599;
  
  public static final int m3_ref_palette_dynamic_neutral_variant10 = 2131100600;
  
  public static final int m3_ref_palette_dynamic_neutral_variant100 = 2131100601;
  
  public static final int m3_ref_palette_dynamic_neutral_variant12 = 2131100602;
  
  public static final int m3_ref_palette_dynamic_neutral_variant17 = 2131100603;
  
  public static final int m3_ref_palette_dynamic_neutral_variant20 = 2131100604;
  
  public static final int m3_ref_palette_dynamic_neutral_variant22 = 2131100605;
  
  public static final int m3_ref_palette_dynamic_neutral_variant24 = 2131100606;
  
  public static final int m3_ref_palette_dynamic_neutral_variant30 = 2131100607;
  
  public static final int m3_ref_palette_dynamic_neutral_variant4 = 2131100608;
  
  public static final int m3_ref_palette_dynamic_neutral_variant40 = 2131100609;
  
  public static final int m3_ref_palette_dynamic_neutral_variant50 = 2131100610;
  
  public static final int m3_ref_palette_dynamic_neutral_variant6 = 2131100611;
  
  public static final int m3_ref_palette_dynamic_neutral_variant60 = 2131100612;
  
  public static final int m3_ref_palette_dynamic_neutral_variant70 = 2131100613;
  
  public static final int m3_ref_palette_dynamic_neutral_variant80 = 2131100614;
  
  public static final int m3_ref_palette_dynamic_neutral_variant87 = 2131100615;
  
  public static final int m3_ref_palette_dynamic_neutral_variant90 = 2131100616;
  
  public static final int m3_ref_palette_dynamic_neutral_variant92 = 2131100617;
  
  public static final int m3_ref_palette_dynamic_neutral_variant94 = 2131100618;
  
  public static final int m3_ref_palette_dynamic_neutral_variant95 = 2131100619;
  
  public static final int m3_ref_palette_dynamic_neutral_variant96 = 2131100620;
  
  public static final int m3_ref_palette_dynamic_neutral_variant98 = 2131100621;
  
  public static final int m3_ref_palette_dynamic_neutral_variant99 = 2131100622;
  
  /**
   * The dynamic primary, secondary and tertiary names each carry thirteen numbers: 0, 10, 100, 20,
   * 30, 40, 50, 60, 70, 80, 90, 95 and 99. A secondary name is therefore thirteen above its
   * primary twin, for example 2131100636 against 2131100623.
   */
  public static final int m3_ref_palette_dynamic_primary0 = 2131100623;
  
  public static final int m3_ref_palette_dynamic_primary10 = 2131100624;
  
  public static final int m3_ref_palette_dynamic_primary100 = 2131100625;
  
  public static final int m3_ref_palette_dynamic_primary20 = 2131100626;
  
  public static final int m3_ref_palette_dynamic_primary30 = 2131100627;
  
  public static final int m3_ref_palette_dynamic_primary40 = 2131100628;
  
  public static final int m3_ref_palette_dynamic_primary50 = 2131100629;
  
  public static final int m3_ref_palette_dynamic_primary60 = 2131100630;
  
  public static final int m3_ref_palette_dynamic_primary70 = 2131100631;
  
  public static final int m3_ref_palette_dynamic_primary80 = 2131100632;
  
  public static final int m3_ref_palette_dynamic_primary90 = 2131100633;
  
  public static final int m3_ref_palette_dynamic_primary95 = 2131100634;
  
  public static final int m3_ref_palette_dynamic_primary99 = 2131100635;
  
  public static final int m3_ref_palette_dynamic_secondary0 = 2131100636;
  
  public static final int m3_ref_palette_dynamic_secondary10 = 2131100637;
  
  public static final int m3_ref_palette_dynamic_secondary100 = 2131100638;
  
  public static final int m3_ref_palette_dynamic_secondary20 = 2131100639;
  
  public static final int m3_ref_palette_dynamic_secondary30 = 2131100640;
  
  public static final int m3_ref_palette_dynamic_secondary40 = 2131100641;
  
  public static final int m3_ref_palette_dynamic_secondary50 = 2131100642;
  
  public static final int m3_ref_palette_dynamic_secondary60 = 2131100643;
  
  public static final int m3_ref_palette_dynamic_secondary70 = 2131100644;
  
  public static final int m3_ref_palette_dynamic_secondary80 = 2131100645;
  
  public static final int m3_ref_palette_dynamic_secondary90 = 2131100646;
  
  public static final int m3_ref_palette_dynamic_secondary95 = 2131100647;
  
  public static final int m3_ref_palette_dynamic_secondary99 = 2131100648;
  
  public static final int m3_ref_palette_dynamic_tertiary0 = 2131100649;
  
  public static final int m3_ref_palette_dynamic_tertiary10 = 2131100650;
  
  public static final int m3_ref_palette_dynamic_tertiary100 = 2131100651;
  
  public static final int m3_ref_palette_dynamic_tertiary20 = 2131100652;
  
  public static final int m3_ref_palette_dynamic_tertiary30 = 2131100653;
  
  public static final int m3_ref_palette_dynamic_tertiary40 = 2131100654;
  
  public static final int m3_ref_palette_dynamic_tertiary50 = 2131100655;
  
  public static final int m3_ref_palette_dynamic_tertiary60 = 2131100656;
  
  public static final int m3_ref_palette_dynamic_tertiary70 = 2131100657;
  
  public static final int m3_ref_palette_dynamic_tertiary80 = 2131100658;
  
  public static final int m3_ref_palette_dynamic_tertiary90 = 2131100659;
  
  public static final int m3_ref_palette_dynamic_tertiary95 = 2131100660;
  
  public static final int m3_ref_palette_dynamic_tertiary99 = 2131100661;
  
  /**
   * The thirteen error names use the same number set as the dynamic primary names. They fill
   * 2131100662 to 2131100674, ahead of the neutral names because 'e' precedes 'n'.
   */
  public static final int m3_ref_palette_error0 = 2131100662;
  
  public static final int m3_ref_palette_error10 = 2131100663;
  
  public static final int m3_ref_palette_error100 = 2131100664;
  
  public static final int m3_ref_palette_error20 = 2131100665;
  
  public static final int m3_ref_palette_error30 = 2131100666;
  
  public static final int m3_ref_palette_error40 = 2131100667;
  
  public static final int m3_ref_palette_error50 = 2131100668;
  
  public static final int m3_ref_palette_error60 = 2131100669;
  
  public static final int m3_ref_palette_error70 = 2131100670;
  
  public static final int m3_ref_palette_error80 = 2131100671;
  
  public static final int m3_ref_palette_error90 = 2131100672;
  
  public static final int m3_ref_palette_error95 = 2131100673;
  
  public static final int m3_ref_palette_error99 = 2131100674;
  
  /**
   * The 24 neutral names repeat the dynamic_neutral numbers. Each one is exactly 100 above its
   * dynamic twin: neutral0 is 2131100675 and dynamic_neutral0 is 2131100575.
   */
  public static final int m3_ref_palette_neutral0 = 2131100675;
  
  public static final int m3_ref_palette_neutral10 = 2131100676;
  
  public static final int m3_ref_palette_neutral100 = 2131100677;
  
  public static final int m3_ref_palette_neutral12 = 2131100678;
  
  public static final int m3_ref_palette_neutral17 = 2131100679;
  
  public static final int m3_ref_palette_neutral20 = 2131100680;
  
  public static final int m3_ref_palette_neutral22 = 2131100681;
  
  public static final int m3_ref_palette_neutral24 = 2131100682;
  
  public static final int m3_ref_palette_neutral30 = 2131100683;
  
  public static final int m3_ref_palette_neutral4 = 2131100684;
  
  public static final int m3_ref_palette_neutral40 = 2131100685;
  
  public static final int m3_ref_palette_neutral50 = 2131100686;
  
  public static final int m3_ref_palette_neutral6 = 2131100687;
  
  public static final int m3_ref_palette_neutral60 = 2131100688;
  
  public static final int m3_ref_palette_neutral70 = 2131100689;
  
  public static final int m3_ref_palette_neutral80 = 2131100690;
  
  public static final int m3_ref_palette_neutral87 = 2131100691;
  
  public static final int m3_ref_palette_neutral90 = 2131100692;
  
  public static final int m3_ref_palette_neutral92 = 2131100693;
  
  public static final int m3_ref_palette_neutral94 = 2131100694;
  
  public static final int m3_ref_palette_neutral95 = 2131100695;
  
  public static final int m3_ref_palette_neutral96 = 2131100696;
  
  public static final int m3_ref_palette_neutral98 = 2131100697;
  
  public static final int m3_ref_palette_neutral99 = 2131100698;
  
  /**
   * This neutral_variant run has only the thirteen-number set, not the 24 of its dynamic
   * counterpart. It fills 2131100699 to 2131100711, so the neat distance between dynamic and plain
   * twins no longer holds from here on.
   */
  public static final int m3_ref_palette_neutral_variant0 = 2131100699;
  
  public static final int m3_ref_palette_neutral_variant10 = 2131100700;
  
  public static final int m3_ref_palette_neutral_variant100 = 2131100701;
  
  public static final int m3_ref_palette_neutral_variant20 = 2131100702;
  
  public static final int m3_ref_palette_neutral_variant30 = 2131100703;
  
  public static final int m3_ref_palette_neutral_variant40 = 2131100704;
  
  public static final int m3_ref_palette_neutral_variant50 = 2131100705;
  
  public static final int m3_ref_palette_neutral_variant60 = 2131100706;
  
  public static final int m3_ref_palette_neutral_variant70 = 2131100707;
  
  public static final int m3_ref_palette_neutral_variant80 = 2131100708;
  
  public static final int m3_ref_palette_neutral_variant90 = 2131100709;
  
  public static final int m3_ref_palette_neutral_variant95 = 2131100710;
  
  public static final int m3_ref_palette_neutral_variant99 = 2131100711;
  
  /**
   * primary, secondary and tertiary again carry thirteen numbers each, from 2131100712 to
   * 2131100750. A same-number name in the next family is thirteen higher.
   */
  public static final int m3_ref_palette_primary0 = 2131100712;
  
  public static final int m3_ref_palette_primary10 = 2131100713;
  
  public static final int m3_ref_palette_primary100 = 2131100714;
  
  public static final int m3_ref_palette_primary20 = 2131100715;
  
  public static final int m3_ref_palette_primary30 = 2131100716;
  
  public static final int m3_ref_palette_primary40 = 2131100717;
  
  public static final int m3_ref_palette_primary50 = 2131100718;
  
  public static final int m3_ref_palette_primary60 = 2131100719;
  
  public static final int m3_ref_palette_primary70 = 2131100720;
  
  public static final int m3_ref_palette_primary80 = 2131100721;
  
  public static final int m3_ref_palette_primary90 = 2131100722;
  
  public static final int m3_ref_palette_primary95 = 2131100723;
  
  public static final int m3_ref_palette_primary99 = 2131100724;
  
  public static final int m3_ref_palette_secondary0 = 2131100725;
  
  public static final int m3_ref_palette_secondary10 = 2131100726;
  
  public static final int m3_ref_palette_secondary100 = 2131100727;
  
  public static final int m3_ref_palette_secondary20 = 2131100728;
  
  public static final int m3_ref_palette_secondary30 = 2131100729;
  
  public static final int m3_ref_palette_secondary40 = 2131100730;
  
  public static final int m3_ref_palette_secondary50 = 2131100731;
  
  public static final int m3_ref_palette_secondary60 = 2131100732;
  
  public static final int m3_ref_palette_secondary70 = 2131100733;
  
  public static final int m3_ref_palette_secondary80 = 2131100734;
  
  public static final int m3_ref_palette_secondary90 = 2131100735;
  
  public static final int m3_ref_palette_secondary95 = 2131100736;
  
  public static final int m3_ref_palette_secondary99 = 2131100737;
  
  public static final int m3_ref_palette_tertiary0 = 2131100738;
  
  public static final int m3_ref_palette_tertiary10 = 2131100739;
  
  public static final int m3_ref_palette_tertiary100 = 2131100740;
  
  public static final int m3_ref_palette_tertiary20 = 2131100741;
  
  public static final int m3_ref_palette_tertiary30 = 2131100742;
  
  public static final int m3_ref_palette_tertiary40 = 2131100743;
  
  public static final int m3_ref_palette_tertiary50 = 2131100744;
  
  public static final int m3_ref_palette_tertiary60 = 2131100745;
  
  public static final int m3_ref_palette_tertiary70 = 2131100746;
  
  public static final int m3_ref_palette_tertiary80 = 2131100747;
  
  public static final int m3_ref_palette_tertiary90 = 2131100748;
  
  public static final int m3_ref_palette_tertiary95 = 2131100749;
  
  public static final int m3_ref_palette_tertiary99 = 2131100750;
  
  /**
   * The white entry at 2131100751 closes the palette names, because 'w' follows every family word
   * before it.
   */
  public static final int m3_ref_palette_white = 2131100751;
  
  public static final int m3_selection_control_ripple_color_selector = 2131100752;
  
  public static final int m3_simple_item_ripple_color = 2131100753;
  
  public static final int m3_slider_active_track_color = 2131100754;
  
  public static final int m3_slider_active_track_color_legacy = 2131100755;
  
  public static final int m3_slider_halo_color_legacy = 2131100756;
  
  public static final int m3_slider_inactive_track_color = 2131100757;
  
  public static final int m3_slider_inactive_track_color_legacy = 2131100758;
  
  public static final int m3_slider_thumb_color = 2131100759;
  
  public static final int m3_slider_thumb_color_legacy = 2131100760;
  
  public static final int m3_switch_thumb_tint = 2131100761;
  
  public static final int m3_switch_track_tint = 2131100762;
  
  /**
   * The 34 dark names fill 2131100763 to 2131100796. The dynamic dark and dynamic light runs below
   * repeat the same 34 suffixes in the same order.
   */
  public static final int m3_sys_color_dark_background = 2131100763;
  
  public static final int m3_sys_color_dark_error = 2131100764;
  
  public static final int m3_sys_color_dark_error_container = 2131100765;
  
  public static final int m3_sys_color_dark_inverse_on_surface = 2131100766;
  
  public static final int m3_sys_color_dark_inverse_primary = 2131100767;
  
  public static final int m3_sys_color_dark_inverse_surface = 2131100768;
  
  public static final int m3_sys_color_dark_on_background = 2131100769;
  
  public static final int m3_sys_color_dark_on_error = 2131100770;
  
  public static final int m3_sys_color_dark_on_error_container = 2131100771;
  
  public static final int m3_sys_color_dark_on_primary = 2131100772;
  
  public static final int m3_sys_color_dark_on_primary_container = 2131100773;
  
  public static final int m3_sys_color_dark_on_secondary = 2131100774;
  
  public static final int m3_sys_color_dark_on_secondary_container = 2131100775;
  
  public static final int m3_sys_color_dark_on_surface = 2131100776;
  
  public static final int m3_sys_color_dark_on_surface_variant = 2131100777;
  
  public static final int m3_sys_color_dark_on_tertiary = 2131100778;
  
  public static final int m3_sys_color_dark_on_tertiary_container = 2131100779;
  
  public static final int m3_sys_color_dark_outline = 2131100780;
  
  public static final int m3_sys_color_dark_outline_variant = 2131100781;
  
  public static final int m3_sys_color_dark_primary = 2131100782;
  
  public static final int m3_sys_color_dark_primary_container = 2131100783;
  
  public static final int m3_sys_color_dark_secondary = 2131100784;
  
  public static final int m3_sys_color_dark_secondary_container = 2131100785;
  
  public static final int m3_sys_color_dark_surface = 2131100786;
  
  public static final int m3_sys_color_dark_surface_bright = 2131100787;
  
  public static final int m3_sys_color_dark_surface_container = 2131100788;
  
  public static final int m3_sys_color_dark_surface_container_high = 2131100789;
  
  public static final int m3_sys_color_dark_surface_container_highest = 2131100790;
  
  public static final int m3_sys_color_dark_surface_container_low = 2131100791;
  
  public static final int m3_sys_color_dark_surface_container_lowest = 2131100792;
  
  public static final int m3_sys_color_dark_surface_dim = 2131100793;
  
  public static final int m3_sys_color_dark_surface_variant = 2131100794;
  
  public static final int m3_sys_color_dark_tertiary = 2131100795;
  
  public static final int m3_sys_color_dark_tertiary_container = 2131100796;
  
  /**
   * Each dynamic dark name is 34 above its plain dark twin. For example, dynamic_dark_primary is
   * 2131100816, which is dark_primary's 2131100782 plus 34.
   */
  public static final int m3_sys_color_dynamic_dark_background = 2131100797;
  
  public static final int m3_sys_color_dynamic_dark_error = 2131100798;
  
  public static final int m3_sys_color_dynamic_dark_error_container = 2131100799;
  
  public static final int m3_sys_color_dynamic_dark_inverse_on_surface = 2131100800;
  
  public static final int m3_sys_color_dynamic_dark_inverse_primary = 2131100801;
  
  public static final int m3_sys_color_dynamic_dark_inverse_surface = 2131100802;
  
  public static final int m3_sys_color_dynamic_dark_on_background = 2131100803;
  
  public static final int m3_sys_color_dynamic_dark_on_error = 2131100804;
  
  public static final int m3_sys_color_dynamic_dark_on_error_container = 2131100805;
  
  public static final int m3_sys_color_dynamic_dark_on_primary = 2131100806;
  
  public static final int m3_sys_color_dynamic_dark_on_primary_container = 2131100807;
  
  public static final int m3_sys_color_dynamic_dark_on_secondary = 2131100808;
  
  public static final int m3_sys_color_dynamic_dark_on_secondary_container = 2131100809;
  
  public static final int m3_sys_color_dynamic_dark_on_surface = 2131100810;
  
  public static final int m3_sys_color_dynamic_dark_on_surface_variant = 2131100811;
  
  public static final int m3_sys_color_dynamic_dark_on_tertiary = 2131100812;
  
  public static final int m3_sys_color_dynamic_dark_on_tertiary_container = 2131100813;
  
  public static final int m3_sys_color_dynamic_dark_outline = 2131100814;
  
  public static final int m3_sys_color_dynamic_dark_outline_variant = 2131100815;
  
  public static final int m3_sys_color_dynamic_dark_primary = 2131100816;
  
  public static final int m3_sys_color_dynamic_dark_primary_container = 2131100817;
  
  public static final int m3_sys_color_dynamic_dark_secondary = 2131100818;
  
  public static final int m3_sys_color_dynamic_dark_secondary_container = 2131100819;
  
  public static final int m3_sys_color_dynamic_dark_surface = 2131100820;
  
  public static final int m3_sys_color_dynamic_dark_surface_bright = 2131100821;
  
  public static final int m3_sys_color_dynamic_dark_surface_container = 2131100822;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_high = 2131100823;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_highest = 2131100824;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_low = 2131100825;
  
  public static final int m3_sys_color_dynamic_dark_surface_container_lowest = 2131100826;
  
  public static final int m3_sys_color_dynamic_dark_surface_dim = 2131100827;
  
  public static final int m3_sys_color_dynamic_dark_surface_variant = 2131100828;
  
  public static final int m3_sys_color_dynamic_dark_tertiary = 2131100829;
  
  public static final int m3_sys_color_dynamic_dark_tertiary_container = 2131100830;
  
  /**
   * Each dynamic light name is another 34 higher. dynamic_light_primary is 2131100850.
   */
  public static final int m3_sys_color_dynamic_light_background = 2131100831;
  
  public static final int m3_sys_color_dynamic_light_error = 2131100832;
  
  public static final int m3_sys_color_dynamic_light_error_container = 2131100833;
  
  public static final int m3_sys_color_dynamic_light_inverse_on_surface = 2131100834;
  
  public static final int m3_sys_color_dynamic_light_inverse_primary = 2131100835;
  
  public static final int m3_sys_color_dynamic_light_inverse_surface = 2131100836;
  
  public static final int m3_sys_color_dynamic_light_on_background = 2131100837;
  
  public static final int m3_sys_color_dynamic_light_on_error = 2131100838;
  
  public static final int m3_sys_color_dynamic_light_on_error_container = 2131100839;
  
  public static final int m3_sys_color_dynamic_light_on_primary = 2131100840;
  
  public static final int m3_sys_color_dynamic_light_on_primary_container = 2131100841;
  
  public static final int m3_sys_color_dynamic_light_on_secondary = 2131100842;
  
  public static final int m3_sys_color_dynamic_light_on_secondary_container = 2131100843;
  
  public static final int m3_sys_color_dynamic_light_on_surface = 2131100844;
  
  public static final int m3_sys_color_dynamic_light_on_surface_variant = 2131100845;
  
  public static final int m3_sys_color_dynamic_light_on_tertiary = 2131100846;
  
  public static final int m3_sys_color_dynamic_light_on_tertiary_container = 2131100847;
  
  public static final int m3_sys_color_dynamic_light_outline = 2131100848;
  
  public static final int m3_sys_color_dynamic_light_outline_variant = 2131100849;
  
  public static final int m3_sys_color_dynamic_light_primary = 2131100850;
  
  public static final int m3_sys_color_dynamic_light_primary_container = 2131100851;
  
  public static final int m3_sys_color_dynamic_light_secondary = 2131100852;
  
  public static final int m3_sys_color_dynamic_light_secondary_container = 2131100853;
  
  public static final int m3_sys_color_dynamic_light_surface = 2131100854;
  
  public static final int m3_sys_color_dynamic_light_surface_bright = 2131100855;
  
  public static final int m3_sys_color_dynamic_light_surface_container = 2131100856;
  
  public static final int m3_sys_color_dynamic_light_surface_container_high = 2131100857;
  
  public static final int m3_sys_color_dynamic_light_surface_container_highest = 2131100858;
  
  public static final int m3_sys_color_dynamic_light_surface_container_low = 2131100859;
  
  public static final int m3_sys_color_dynamic_light_surface_container_lowest = 2131100860;
  
  public static final int m3_sys_color_dynamic_light_surface_dim = 2131100861;
  
  public static final int m3_sys_color_dynamic_light_surface_variant = 2131100862;
  
  public static final int m3_sys_color_dynamic_light_tertiary = 2131100863;
  
  public static final int m3_sys_color_dynamic_light_tertiary_container = 2131100864;
  
  /**
   * The twelve fixed names sort after the dynamic light run because 'o' follows 'l'. They fill
   * 2131100865 to 2131100876 and push the plain light run further up.
   */
  public static final int m3_sys_color_dynamic_on_primary_fixed = 2131100865;
  
  public static final int m3_sys_color_dynamic_on_primary_fixed_variant = 2131100866;
  
  public static final int m3_sys_color_dynamic_on_secondary_fixed = 2131100867;
  
  public static final int m3_sys_color_dynamic_on_secondary_fixed_variant = 2131100868;
  
  public static final int m3_sys_color_dynamic_on_tertiary_fixed = 2131100869;
  
  public static final int m3_sys_color_dynamic_on_tertiary_fixed_variant = 2131100870;
  
  public static final int m3_sys_color_dynamic_primary_fixed = 2131100871;
  
  public static final int m3_sys_color_dynamic_primary_fixed_dim = 2131100872;
  
  public static final int m3_sys_color_dynamic_secondary_fixed = 2131100873;
  
  public static final int m3_sys_color_dynamic_secondary_fixed_dim = 2131100874;
  
  public static final int m3_sys_color_dynamic_tertiary_fixed = 2131100875;
  
  public static final int m3_sys_color_dynamic_tertiary_fixed_dim = 2131100876;
  
  /**
   * Because the twelve fixed names sit in between, each plain light name is 46 above its dynamic
   * light twin, not 34. For example, light_primary is 2131100896, which is 2131100850 plus 46.
   */
  public static final int m3_sys_color_light_background = 2131100877;
  
  public static final int m3_sys_color_light_error = 2131100878;
  
  public static final int m3_sys_color_light_error_container = 2131100879;
  
  public static final int m3_sys_color_light_inverse_on_surface = 2131100880;
  
  public static final int m3_sys_color_light_inverse_primary = 2131100881;
  
  public static final int m3_sys_color_light_inverse_surface = 2131100882;
  
  public static final int m3_sys_color_light_on_background = 2131100883;
  
  public static final int m3_sys_color_light_on_error = 2131100884;
  
  public static final int m3_sys_color_light_on_error_container = 2131100885;
  
  public static final int m3_sys_color_light_on_primary = 2131100886;
  
  public static final int m3_sys_color_light_on_primary_container = 2131100887;
  
  public static final int m3_sys_color_light_on_secondary = 2131100888;
  
  public static final int m3_sys_color_light_on_secondary_container = 2131100889;
  
  public static final int m3_sys_color_light_on_surface = 2131100890;
  
  public static final int m3_sys_color_light_on_surface_variant = 2131100891;
  
  public static final int m3_sys_color_light_on_tertiary = 2131100892;
  
  public static final int m3_sys_color_light_on_tertiary_container = 2131100893;
  
  public static final int m3_sys_color_light_outline = 2131100894;
  
  public static final int m3_sys_color_light_outline_variant = 2131100895;
  
  public static final int m3_sys_color_light_primary = 2131100896;
  
  public static final int m3_sys_color_light_primary_container = 2131100897;
  
  public static final int m3_sys_color_light_secondary = 2131100898;
  
  public static final int m3_sys_color_light_secondary_container = 2131100899;
  
  public static final int m3_sys_color_light_surface = 2131100900;
  
  public static final int m3_sys_color_light_surface_bright = 2131100901;
  
  public static final int m3_sys_color_light_surface_container = 2131100902;
  
  public static final int m3_sys_color_light_surface_container_high = 2131100903;
  
  public static final int m3_sys_color_light_surface_container_highest = 2131100904;
  
  public static final int m3_sys_color_light_surface_container_low = 2131100905;
  
  public static final int m3_sys_color_light_surface_container_lowest = 2131100906;
  
  public static final int m3_sys_color_light_surface_dim = 2131100907;
  
  public static final int m3_sys_color_light_surface_variant = 2131100908;
  
  public static final int m3_sys_color_light_tertiary = 2131100909;
  
  public static final int m3_sys_color_light_tertiary_container = 2131100910;
  
  /**
   * These twelve names repeat the dynamic fixed set in the same order, each 46 above its twin. For
   * example, on_primary_fixed is 2131100911, which is 2131100865 plus 46.
   */
  public static final int m3_sys_color_on_primary_fixed = 2131100911;
  
  public static final int m3_sys_color_on_primary_fixed_variant = 2131100912;
  
  public static final int m3_sys_color_on_secondary_fixed = 2131100913;
  
  public static final int m3_sys_color_on_secondary_fixed_variant = 2131100914;
  
  public static final int m3_sys_color_on_tertiary_fixed = 2131100915;
  
  public static final int m3_sys_color_on_tertiary_fixed_variant = 2131100916;
  
  public static final int m3_sys_color_primary_fixed = 2131100917;
  
  public static final int m3_sys_color_primary_fixed_dim = 2131100918;
  
  public static final int m3_sys_color_secondary_fixed = 2131100919;
  
  public static final int m3_sys_color_secondary_fixed_dim = 2131100920;
  
  public static final int m3_sys_color_tertiary_fixed = 2131100921;
  
  public static final int m3_sys_color_tertiary_fixed_dim = 2131100922;
  
  /**
   * The tab names at 2131100923 to 2131100928 place each _secondary form right after its plain
   * partner, since the plain name is a prefix of it.
   */
  public static final int m3_tabs_icon_color = 2131100923;
  
  public static final int m3_tabs_icon_color_secondary = 2131100924;
  
  public static final int m3_tabs_ripple_color = 2131100925;
  
  public static final int m3_tabs_ripple_color_secondary = 2131100926;
  
  public static final int m3_tabs_text_color = 2131100927;
  
  public static final int m3_tabs_text_color_secondary = 2131100928;
  
  public static final int m3_text_button_background_color_selector = 2131100929;
  
  public static final int m3_text_button_foreground_color_selector = 2131100930;
  
  public static final int m3_text_button_ripple_color_selector = 2131100931;
  
  public static final int m3_textfield_filled_background_color = 2131100932;
  
  public static final int m3_textfield_indicator_text_color = 2131100933;
  
  public static final int m3_textfield_input_text_color = 2131100934;
  
  public static final int m3_textfield_label_color = 2131100935;
  
  public static final int m3_textfield_stroke_color = 2131100936;
  
  public static final int m3_timepicker_button_background_color = 2131100937;
  
  public static final int m3_timepicker_button_ripple_color = 2131100938;
  
  public static final int m3_timepicker_button_text_color = 2131100939;
  
  public static final int m3_timepicker_clock_text_color = 2131100940;
  
  public static final int m3_timepicker_display_background_color = 2131100941;
  
  public static final int m3_timepicker_display_ripple_color = 2131100942;
  
  public static final int m3_timepicker_display_text_color = 2131100943;
  
  public static final int m3_timepicker_secondary_text_button_ripple_color = 2131100944;
  
  public static final int m3_timepicker_secondary_text_button_text_color = 2131100945;
  
  public static final int m3_timepicker_time_input_stroke_color = 2131100946;
  
  public static final int m3_tonal_button_ripple_color_selector = 2131100947;
  
  public static final int material_blue_grey_800 = 2131100948;
  
  public static final int material_blue_grey_900 = 2131100949;
  
  public static final int material_blue_grey_950 = 2131100950;
  
  public static final int material_cursor_color = 2131100951;
  
  public static final int material_deep_teal_200 = 2131100952;
  
  public static final int material_deep_teal_500 = 2131100953;
  
  public static final int material_divider_color = 2131100954;
  
  public static final int material_dynamic_color_dark_error = 2131100955;
  
  public static final int material_dynamic_color_dark_error_container = 2131100956;
  
  public static final int material_dynamic_color_dark_on_error = 2131100957;
  
  public static final int material_dynamic_color_dark_on_error_container = 2131100958;
  
  public static final int material_dynamic_color_light_error = 2131100959;
  
  public static final int material_dynamic_color_light_error_container = 2131100960;
  
  public static final int material_dynamic_color_light_on_error = 2131100961;
  
  public static final int material_dynamic_color_light_on_error_container = 2131100962;
  
  /**
   * Five material_dynamic families of thirteen numbers each fill 2131100963 to 2131101027. Their
   * order is neutral, neutral_variant, primary, secondary, tertiary, and the numbers sort as text
   * inside each family.
   */
  public static final int material_dynamic_neutral0 = 2131100963;
  
  public static final int material_dynamic_neutral10 = 2131100964;
  
  public static final int material_dynamic_neutral100 = 2131100965;
  
  public static final int material_dynamic_neutral20 = 2131100966;
  
  public static final int material_dynamic_neutral30 = 2131100967;
  
  public static final int material_dynamic_neutral40 = 2131100968;
  
  public static final int material_dynamic_neutral50 = 2131100969;
  
  public static final int material_dynamic_neutral60 = 2131100970;
  
  public static final int material_dynamic_neutral70 = 2131100971;
  
  public static final int material_dynamic_neutral80 = 2131100972;
  
  public static final int material_dynamic_neutral90 = 2131100973;
  
  public static final int material_dynamic_neutral95 = 2131100974;
  
  public static final int material_dynamic_neutral99 = 2131100975;
  
  public static final int material_dynamic_neutral_variant0 = 2131100976;
  
  public static final int material_dynamic_neutral_variant10 = 2131100977;
  
  public static final int material_dynamic_neutral_variant100 = 2131100978;
  
  public static final int material_dynamic_neutral_variant20 = 2131100979;
  
  public static final int material_dynamic_neutral_variant30 = 2131100980;
  
  public static final int material_dynamic_neutral_variant40 = 2131100981;
  
  public static final int material_dynamic_neutral_variant50 = 2131100982;
  
  public static final int material_dynamic_neutral_variant60 = 2131100983;
  
  public static final int material_dynamic_neutral_variant70 = 2131100984;
  
  public static final int material_dynamic_neutral_variant80 = 2131100985;
  
  public static final int material_dynamic_neutral_variant90 = 2131100986;
  
  public static final int material_dynamic_neutral_variant95 = 2131100987;
  
  public static final int material_dynamic_neutral_variant99 = 2131100988;
  
  public static final int material_dynamic_primary0 = 2131100989;
  
  public static final int material_dynamic_primary10 = 2131100990;
  
  public static final int material_dynamic_primary100 = 2131100991;
  
  public static final int material_dynamic_primary20 = 2131100992;
  
  public static final int material_dynamic_primary30 = 2131100993;
  
  public static final int material_dynamic_primary40 = 2131100994;
  
  public static final int material_dynamic_primary50 = 2131100995;
  
  public static final int material_dynamic_primary60 = 2131100996;
  
  public static final int material_dynamic_primary70 = 2131100997;
  
  public static final int material_dynamic_primary80 = 2131100998;
  
  public static final int material_dynamic_primary90 = 2131100999;
  
  public static final int material_dynamic_primary95 = 2131101000;
  
  public static final int material_dynamic_primary99 = 2131101001;
  
  public static final int material_dynamic_secondary0 = 2131101002;
  
  public static final int material_dynamic_secondary10 = 2131101003;
  
  public static final int material_dynamic_secondary100 = 2131101004;
  
  public static final int material_dynamic_secondary20 = 2131101005;
  
  public static final int material_dynamic_secondary30 = 2131101006;
  
  public static final int material_dynamic_secondary40 = 2131101007;
  
  public static final int material_dynamic_secondary50 = 2131101008;
  
  public static final int material_dynamic_secondary60 = 2131101009;
  
  public static final int material_dynamic_secondary70 = 2131101010;
  
  public static final int material_dynamic_secondary80 = 2131101011;
  
  public static final int material_dynamic_secondary90 = 2131101012;
  
  public static final int material_dynamic_secondary95 = 2131101013;
  
  public static final int material_dynamic_secondary99 = 2131101014;
  
  public static final int material_dynamic_tertiary0 = 2131101015;
  
  public static final int material_dynamic_tertiary10 = 2131101016;
  
  public static final int material_dynamic_tertiary100 = 2131101017;
  
  public static final int material_dynamic_tertiary20 = 2131101018;
  
  public static final int material_dynamic_tertiary30 = 2131101019;
  
  public static final int material_dynamic_tertiary40 = 2131101020;
  
  public static final int material_dynamic_tertiary50 = 2131101021;
  
  public static final int material_dynamic_tertiary60 = 2131101022;
  
  public static final int material_dynamic_tertiary70 = 2131101023;
  
  public static final int material_dynamic_tertiary80 = 2131101024;
  
  public static final int material_dynamic_tertiary90 = 2131101025;
  
  public static final int material_dynamic_tertiary95 = 2131101026;
  
  public static final int material_dynamic_tertiary99 = 2131101027;
  
  /**
   * The grey numbers sort as text: 100, 300, 50, 600, 800, 850 and 900. So grey_50 lands at
   * 2131101030, after grey_300 at 2131101029.
   */
  public static final int material_grey_100 = 2131101028;
  
  public static final int material_grey_300 = 2131101029;
  
  public static final int material_grey_50 = 2131101030;
  
  public static final int material_grey_600 = 2131101031;
  
  public static final int material_grey_800 = 2131101032;
  
  public static final int material_grey_850 = 2131101033;
  
  public static final int material_grey_900 = 2131101034;
  
  public static final int material_harmonized_color_error = 2131101035;
  
  public static final int material_harmonized_color_error_container = 2131101036;
  
  public static final int material_harmonized_color_on_error = 2131101037;
  
  public static final int material_harmonized_color_on_error_container = 2131101038;
  
  public static final int material_on_background_disabled = 2131101039;
  
  public static final int material_on_background_emphasis_high_type = 2131101040;
  
  public static final int material_on_background_emphasis_medium = 2131101041;
  
  public static final int material_on_primary_disabled = 2131101042;
  
  public static final int material_on_primary_emphasis_high_type = 2131101043;
  
  public static final int material_on_primary_emphasis_medium = 2131101044;
  
  public static final int material_on_surface_disabled = 2131101045;
  
  public static final int material_on_surface_emphasis_high_type = 2131101046;
  
  public static final int material_on_surface_emphasis_medium = 2131101047;
  
  public static final int material_on_surface_stroke = 2131101048;
  
  /**
   * The double-underscore name at 2131101049 sorts before material_personalized_color_background
   * at 2131101051. At the point where the names differ, '_' is below 'c'.
   */
  public static final int material_personalized__highlighted_text = 2131101049;
  
  public static final int material_personalized__highlighted_text_inverse = 2131101050;
  
  public static final int material_personalized_color_background = 2131101051;
  
  public static final int material_personalized_color_control_activated = 2131101052;
  
  public static final int material_personalized_color_control_highlight = 2131101053;
  
  public static final int material_personalized_color_control_normal = 2131101054;
  
  public static final int material_personalized_color_error = 2131101055;
  
  public static final int material_personalized_color_error_container = 2131101056;
  
  public static final int material_personalized_color_on_background = 2131101057;
  
  public static final int material_personalized_color_on_error = 2131101058;
  
  public static final int material_personalized_color_on_error_container = 2131101059;
  
  public static final int material_personalized_color_on_primary = 2131101060;
  
  public static final int material_personalized_color_on_primary_container = 2131101061;
  
  public static final int material_personalized_color_on_secondary = 2131101062;
  
  public static final int material_personalized_color_on_secondary_container = 2131101063;
  
  public static final int material_personalized_color_on_surface = 2131101064;
  
  public static final int material_personalized_color_on_surface_inverse = 2131101065;
  
  public static final int material_personalized_color_on_surface_variant = 2131101066;
  
  public static final int material_personalized_color_on_tertiary = 2131101067;
  
  public static final int material_personalized_color_on_tertiary_container = 2131101068;
  
  public static final int material_personalized_color_outline = 2131101069;
  
  public static final int material_personalized_color_outline_variant = 2131101070;
  
  public static final int material_personalized_color_primary = 2131101071;
  
  public static final int material_personalized_color_primary_container = 2131101072;
  
  public static final int material_personalized_color_primary_inverse = 2131101073;
  
  public static final int material_personalized_color_primary_text = 2131101074;
  
  public static final int material_personalized_color_primary_text_inverse = 2131101075;
  
  public static final int material_personalized_color_secondary = 2131101076;
  
  public static final int material_personalized_color_secondary_container = 2131101077;
  
  public static final int material_personalized_color_secondary_text = 2131101078;
  
  public static final int material_personalized_color_secondary_text_inverse = 2131101079;
  
  public static final int material_personalized_color_surface = 2131101080;
  
  public static final int material_personalized_color_surface_bright = 2131101081;
  
  public static final int material_personalized_color_surface_container = 2131101082;
  
  public static final int material_personalized_color_surface_container_high = 2131101083;
  
  public static final int material_personalized_color_surface_container_highest = 2131101084;
  
  public static final int material_personalized_color_surface_container_low = 2131101085;
  
  public static final int material_personalized_color_surface_container_lowest = 2131101086;
  
  public static final int material_personalized_color_surface_dim = 2131101087;
  
  public static final int material_personalized_color_surface_inverse = 2131101088;
  
  public static final int material_personalized_color_surface_variant = 2131101089;
  
  public static final int material_personalized_color_tertiary = 2131101090;
  
  public static final int material_personalized_color_tertiary_container = 2131101091;
  
  public static final int material_personalized_color_text_hint_foreground_inverse = 2131101092;
  
  public static final int material_personalized_color_text_primary_inverse = 2131101093;
  
  public static final int material_personalized_color_text_primary_inverse_disable_only = 2131101094;
  
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse = 2131101095;
  
  public static final int material_personalized_color_text_secondary_and_tertiary_inverse_disabled = 2131101096;
  
  public static final int material_personalized_hint_foreground = 2131101097;
  
  public static final int material_personalized_hint_foreground_inverse = 2131101098;
  
  public static final int material_personalized_primary_inverse_text_disable_only = 2131101099;
  
  public static final int material_personalized_primary_text_disable_only = 2131101100;
  
  public static final int material_slider_active_tick_marks_color = 2131101101;
  
  public static final int material_slider_active_track_color = 2131101102;
  
  public static final int material_slider_halo_color = 2131101103;
  
  public static final int material_slider_inactive_tick_marks_color = 2131101104;
  
  public static final int material_slider_inactive_track_color = 2131101105;
  
  public static final int material_slider_thumb_color = 2131101106;
  
  public static final int material_timepicker_button_background = 2131101107;
  
  public static final int material_timepicker_button_stroke = 2131101108;
  
  public static final int material_timepicker_clock_text_color = 2131101109;
  
  public static final int material_timepicker_clockface = 2131101110;
  
  public static final int material_timepicker_modebutton_tint = 2131101111;
  
  /**
   * mtrl_ names fill 2131101112 to 2131101166 and come after every material_ name, because 't' is
   * above 'a' at the second letter.
   */
  public static final int mtrl_btn_bg_color_selector = 2131101112;
  
  public static final int mtrl_btn_ripple_color = 2131101113;
  
  public static final int mtrl_btn_stroke_color_selector = 2131101114;
  
  public static final int mtrl_btn_text_btn_bg_color_selector = 2131101115;
  
  public static final int mtrl_btn_text_btn_ripple_color = 2131101116;
  
  public static final int mtrl_btn_text_color_disabled = 2131101117;
  
  public static final int mtrl_btn_text_color_selector = 2131101118;
  
  public static final int mtrl_btn_transparent_bg_color = 2131101119;
  
  public static final int mtrl_calendar_item_stroke_color = 2131101120;
  
  public static final int mtrl_calendar_selected_range = 2131101121;
  
  public static final int mtrl_card_view_foreground = 2131101122;
  
  public static final int mtrl_card_view_ripple = 2131101123;
  
  public static final int mtrl_chip_background_color = 2131101124;
  
  public static final int mtrl_chip_close_icon_tint = 2131101125;
  
  public static final int mtrl_chip_surface_color = 2131101126;
  
  public static final int mtrl_chip_text_color = 2131101127;
  
  public static final int mtrl_choice_chip_background_color = 2131101128;
  
  public static final int mtrl_choice_chip_ripple_color = 2131101129;
  
  public static final int mtrl_choice_chip_text_color = 2131101130;
  
  public static final int mtrl_error = 2131101131;
  
  public static final int mtrl_fab_bg_color_selector = 2131101132;
  
  public static final int mtrl_fab_icon_text_color_selector = 2131101133;
  
  public static final int mtrl_fab_ripple_color = 2131101134;
  
  public static final int mtrl_filled_background_color = 2131101135;
  
  public static final int mtrl_filled_icon_tint = 2131101136;
  
  public static final int mtrl_filled_stroke_color = 2131101137;
  
  public static final int mtrl_indicator_text_color = 2131101138;
  
  public static final int mtrl_navigation_bar_colored_item_tint = 2131101139;
  
  public static final int mtrl_navigation_bar_colored_ripple_color = 2131101140;
  
  public static final int mtrl_navigation_bar_item_tint = 2131101141;
  
  public static final int mtrl_navigation_bar_ripple_color = 2131101142;
  
  public static final int mtrl_navigation_item_background_color = 2131101143;
  
  public static final int mtrl_navigation_item_icon_tint = 2131101144;
  
  public static final int mtrl_navigation_item_text_color = 2131101145;
  
  public static final int mtrl_on_primary_text_btn_text_color_selector = 2131101146;
  
  public static final int mtrl_on_surface_ripple_color = 2131101147;
  
  public static final int mtrl_outlined_icon_tint = 2131101148;
  
  public static final int mtrl_outlined_stroke_color = 2131101149;
  
  public static final int mtrl_popupmenu_overlay_color = 2131101150;
  
  public static final int mtrl_scrim_color = 2131101151;
  
  public static final int mtrl_switch_thumb_icon_tint = 2131101152;
  
  public static final int mtrl_switch_thumb_tint = 2131101153;
  
  public static final int mtrl_switch_track_decoration_tint = 2131101154;
  
  public static final int mtrl_switch_track_tint = 2131101155;
  
  public static final int mtrl_tabs_colored_ripple_color = 2131101156;
  
  public static final int mtrl_tabs_icon_color_selector = 2131101157;
  
  public static final int mtrl_tabs_icon_color_selector_colored = 2131101158;
  
  public static final int mtrl_tabs_legacy_text_color_selector = 2131101159;
  
  public static final int mtrl_tabs_ripple_color = 2131101160;
  
  public static final int mtrl_text_btn_text_color_selector = 2131101161;
  
  public static final int mtrl_textinput_default_box_stroke_color = 2131101162;
  
  public static final int mtrl_textinput_disabled_color = 2131101163;
  
  public static final int mtrl_textinput_filled_box_default_background_color = 2131101164;
  
  public static final int mtrl_textinput_focused_box_stroke_color = 2131101165;
  
  public static final int mtrl_textinput_hovered_box_stroke_color = 2131101166;
  
  /**
   * musicWaveEnd at 2131101167 and musicWaveStart at 2131101168 follow every mtrl_ name, because
   * 'u' is above 't'. nav_bg comes next at 2131101169.
   */
  public static final int musicWaveEnd = 2131101167;
  
  public static final int musicWaveStart = 2131101168;
  
  public static final int nav_bg = 2131101169;
  
  public static final int notification_action_color_filter = 2131101170;
  
  public static final int notification_icon_bg_color = 2131101171;
  
  public static final int notification_material_background_media_default_color = 2131101172;
  
  public static final int notify_jz_nomal = 2131101173;
  
  public static final int notify_jz_sel = 2131101174;
  
  public static final int notify_text_color = 2131101175;
  
  public static final int on_site_playing = 2131101176;
  
  public static final int operation_guide_background = 2131101177;
  
  public static final int password_num_pressed_color = 2131101178;
  
  public static final int playback_indicator = 2131101179;
  
  public static final int pns_action_bar_background = 2131101180;
  
  public static final int pop_cancel_noml = 2131101181;
  
  public static final int pop_click = 2131101182;
  
  public static final int pop_confirm_noml = 2131101183;
  
  public static final int pop_txt_cover = 2131101184;
  
  public static final int pop_txt_nomal = 2131101185;
  
  public static final int pop_white_text_color = 2131101186;
  
  public static final int possible_result_points = 2131101187;
  
  public static final int primary_dark_material_dark = 2131101188;
  
  public static final int primary_dark_material_light = 2131101189;
  
  public static final int primary_material_dark = 2131101190;
  
  public static final int primary_material_light = 2131101191;
  
  public static final int primary_text_default_material_dark = 2131101192;
  
  public static final int primary_text_default_material_light = 2131101193;
  
  public static final int primary_text_disabled_material_dark = 2131101194;
  
  public static final int primary_text_disabled_material_light = 2131101195;
  
  public static final int progress_dail = 2131101196;
  
  public static final int record_in_mine = 2131101197;
  
  public static final int record_in_mine_mute = 2131101198;
  
  public static final int recording_down = 2131101199;
  
  public static final int rectangle = 2131101200;
  
  public static final int red = 2131101201;
  
  public static final int relax_bg_nomal = 2131101202;
  
  public static final int result_minor_text = 2131101203;
  
  public static final int result_points = 2131101204;
  
  public static final int result_text = 2131101205;
  
  public static final int result_view = 2131101206;
  
  public static final int ripple_material_dark = 2131101207;
  
  public static final int ripple_material_light = 2131101208;
  
  /**
   * The role_color numbers sort as text: 1, 10 to 19, 2, 20 to 25, then 3 to 9. Adding one to
   * role_color_1 at 2131101209 therefore gives role_color_10, not role_color_2, which sits at
   * 2131101220. role_color_9 is last, at 2131101233.
   */
  public static final int role_color_1 = 2131101209;
  
  public static final int role_color_10 = 2131101210;
  
  public static final int role_color_11 = 2131101211;
  
  public static final int role_color_12 = 2131101212;
  
  public static final int role_color_13 = 2131101213;
  
  public static final int role_color_14 = 2131101214;
  
  public static final int role_color_15 = 2131101215;
  
  public static final int role_color_16 = 2131101216;
  
  public static final int role_color_17 = 2131101217;
  
  public static final int role_color_18 = 2131101218;
  
  public static final int role_color_19 = 2131101219;
  
  public static final int role_color_2 = 2131101220;
  
  public static final int role_color_20 = 2131101221;
  
  public static final int role_color_21 = 2131101222;
  
  public static final int role_color_22 = 2131101223;
  
  public static final int role_color_23 = 2131101224;
  
  public static final int role_color_24 = 2131101225;
  
  public static final int role_color_25 = 2131101226;
  
  public static final int role_color_3 = 2131101227;
  
  public static final int role_color_4 = 2131101228;
  
  public static final int role_color_5 = 2131101229;
  
  public static final int role_color_6 = 2131101230;
  
  public static final int role_color_7 = 2131101231;
  
  public static final int role_color_8 = 2131101232;
  
  public static final int role_color_9 = 2131101233;
  
  public static final int search_bg_color = 2131101234;
  
  public static final int search_select_bg_color = 2131101235;
  
  public static final int secondary_text_default_material_dark = 2131101236;
  
  public static final int secondary_text_default_material_light = 2131101237;
  
  public static final int secondary_text_disabled_material_dark = 2131101238;
  
  public static final int secondary_text_disabled_material_light = 2131101239;
  
  public static final int select_type_content_color = 2131101240;
  
  public static final int selector_password_num_text = 2131101241;
  
  public static final int send_qa_unusable = 2131101242;
  
  public static final int speaker_playing_color = 2131101243;
  
  public static final int speaker_select_color = 2131101244;
  
  public static final int splash_nav_color = 2131101245;
  
  public static final int splash_screen_bg_color = 2131101246;
  
  public static final int status_text = 2131101247;
  
  /**
   * The six switch_thumb names fill 2131101248 to 2131101253. They run disabled, plain material,
   * then normal, each with dark before light.
   */
  public static final int switch_thumb_disabled_material_dark = 2131101248;
  
  public static final int switch_thumb_disabled_material_light = 2131101249;
  
  public static final int switch_thumb_material_dark = 2131101250;
  
  public static final int switch_thumb_material_light = 2131101251;
  
  public static final int switch_thumb_normal_material_dark = 2131101252;
  
  public static final int switch_thumb_normal_material_light = 2131101253;
  
  public static final int tab_bg = 2131101254;
  
  public static final int tab_color_select = 2131101255;
  
  public static final int tab_color_unselect = 2131101256;
  
  public static final int tc_gray_white = 2131101257;
  
  public static final int timecode = 2131101258;
  
  public static final int timecode_shadow = 2131101259;
  
  public static final int title_bg = 2131101260;
  
  public static final int title_color = 2131101261;
  
  public static final int title_color_dark = 2131101262;
  
  public static final int title_color_light = 2131101263;
  
  public static final int todo_child_check = 2131101264;
  
  public static final int tooltip_background_dark = 2131101265;
  
  public static final int tooltip_background_light = 2131101266;
  
  public static final int tran_white = 2131101267;
  
  public static final int trans_net_background = 2131101268;
  
  public static final int translate_text_color = 2131101269;
  
  public static final int translation_feedback_text_primary = 2131101270;
  
  public static final int translation_feedback_text_tertiary = 2131101271;
  
  /**
   * transparency at 2131101272 and transparent at 2131101273 precede trantracent at 2131101274,
   * because the sixth letter is 's' against 't'.
   */
  public static final int transparency = 2131101272;
  
  public static final int transparent = 2131101273;
  
  public static final int trantracent = 2131101274;
  
  /**
   * The three ts_ names sort by their character text, digits first, and hold 2131101275 to
   * 2131101277.
   */
  public static final int ts_66000000_ff000000 = 2131101275;
  
  public static final int ts_ffffffff_66ffffff = 2131101276;
  
  public static final int ts_ffffffff_ff1c1f29 = 2131101277;
  
  public static final int unable_txt_color = 2131101278;
  
  public static final int view_bg = 2131101279;
  
  public static final int viewfinder_laser = 2131101280;
  
  public static final int viewfinder_mask = 2131101281;
  
  public static final int waite_get = 2131101282;
  
  public static final int wave_mute_nomal = 2131101283;
  
  public static final int wave_new_circle_top = 2131101284;
  
  public static final int wave_new_name = 2131101285;
  
  public static final int wave_new_name_bg = 2131101286;
  
  public static final int wave_new_time = 2131101287;
  
  public static final int wave_new_wave = 2131101288;
  
  /**
   * waveform_bg at 2131101289 precedes waveform_bg2, and waveform_nomal at 2131101291 precedes
   * waveform_nomal_left, because each shorter name is a prefix of the longer.
   */
  public static final int waveform_bg = 2131101289;
  
  public static final int waveform_bg2 = 2131101290;
  
  public static final int waveform_nomal = 2131101291;
  
  public static final int waveform_nomal_left = 2131101292;
  
  public static final int waveform_selected = 2131101293;
  
  /**
   * white takes 2131101294, and white_20, white_80 and white_tran follow. The digits '2' and '8'
   * sort below 't'.
   */
  public static final int white = 2131101294;
  
  public static final int white_20 = 2131101295;
  
  public static final int white_80 = 2131101296;
  
  public static final int white_tran = 2131101297;
  
  public static final int window_content_color = 2131101298;
  
  /**
   * The ysf_ block is the last lowercase group. Its 108 names fill 2131101299 to 2131101406 in
   * character order of the text after the prefix.
   */
  public static final int ysf_album_dropdown_count_text = 2131101299;
  
  public static final int ysf_album_dropdown_thumbnail_placeholder = 2131101300;
  
  public static final int ysf_album_dropdown_title_text = 2131101301;
  
  public static final int ysf_album_empty_view = 2131101302;
  
  public static final int ysf_album_popup_bg = 2131101303;
  
  public static final int ysf_announcement_back = 2131101304;
  
  /**
   * ysf_black at 2131101305 precedes its six extensions, which sort by their digits and letters up
   * to 2131101311.
   */
  public static final int ysf_black = 2131101305;
  
  public static final int ysf_black_222222 = 2131101306;
  
  public static final int ysf_black_2b2b2b = 2131101307;
  
  public static final int ysf_black_30000000 = 2131101308;
  
  public static final int ysf_black_333333 = 2131101309;
  
  public static final int ysf_black_80000000 = 2131101310;
  
  public static final int ysf_black_b3000000 = 2131101311;
  
  /**
   * The ysf_blue names sort digit-first. 337EFF at 2131101312 comes before 4F82AE, and 5092e1
   * before 529DF9, because '0' is below '2'. The names starting with letters end at 2131101321.
   */
  public static final int ysf_blue_337EFF = 2131101312;
  
  public static final int ysf_blue_4F82AE = 2131101313;
  
  public static final int ysf_blue_5092e1 = 2131101314;
  
  public static final int ysf_blue_529DF9 = 2131101315;
  
  public static final int ysf_blue_5e94e2 = 2131101316;
  
  public static final int ysf_blue_61a7ea = 2131101317;
  
  public static final int ysf_blue_81d4fa = 2131101318;
  
  public static final int ysf_blue_9ac0fe = 2131101319;
  
  public static final int ysf_blue_bbd6f5 = 2131101320;
  
  public static final int ysf_blue_cbe0ff = 2131101321;
  
  public static final int ysf_bot_logistic_text_color_selector = 2131101322;
  
  public static final int ysf_bot_logistic_time_color_selector = 2131101323;
  
  public static final int ysf_btn_circle_text_color = 2131101324;
  
  public static final int ysf_btn_common_text_color_selector = 2131101325;
  
  public static final int ysf_button_color_state_list = 2131101326;
  
  public static final int ysf_capture = 2131101327;
  
  public static final int ysf_check_original_radio_disable = 2131101328;
  
  public static final int ysf_color_EBEDF0 = 2131101329;
  
  public static final int ysf_dark_d9000000 = 2131101330;
  
  public static final int ysf_dark_module = 2131101331;
  
  public static final int ysf_dark_module_line = 2131101332;
  
  public static final int ysf_edit_text_border_default = 2131101333;
  
  public static final int ysf_evaluation_dialog_select_text_selector = 2131101334;
  
  public static final int ysf_evaluator_label_color = 2131101335;
  
  public static final int ysf_evaluator_robot_label_color = 2131101336;
  
  public static final int ysf_file_colorAccent = 2131101337;
  
  public static final int ysf_file_colorPrimary = 2131101338;
  
  public static final int ysf_file_colorPrimaryDark = 2131101339;
  
  public static final int ysf_file_defaultColor = 2131101340;
  
  public static final int ysf_file_gray = 2131101341;
  
  public static final int ysf_file_lightgray = 2131101342;
  
  public static final int ysf_file_pick_item_text_color = 2131101343;
  
  /**
   * ysf_gery_ names at 2131101344 and 2131101345 precede ysf_green_61e19b at 2131101346, because
   * 'e' is below 'r'. ysf_grey_1A999999 follows at 2131101347, since 'r' is below 'y'.
   */
  public static final int ysf_gery_959595 = 2131101344;
  
  public static final int ysf_gery_f2f3f5 = 2131101345;
  
  public static final int ysf_green_61e19b = 2131101346;
  
  public static final int ysf_grey_1A999999 = 2131101347;
  
  public static final int ysf_grey_555555 = 2131101348;
  
  public static final int ysf_grey_666666 = 2131101349;
  
  public static final int ysf_grey_73000000 = 2131101350;
  
  public static final int ysf_grey_76838F = 2131101351;
  
  public static final int ysf_grey_9976838F = 2131101352;
  
  public static final int ysf_grey_999999 = 2131101353;
  
  public static final int ysf_grey_DDDDDD = 2131101354;
  
  public static final int ysf_grey_E1E3E6 = 2131101355;
  
  public static final int ysf_grey_EFEFEF = 2131101356;
  
  public static final int ysf_grey_F5F6F7 = 2131101357;
  
  /**
   * Uppercase letters sort below lowercase ones. So ysf_grey_F9F9F9 at 2131101358 is followed by
   * ysf_grey_b1b1b1 at 2131101359, not by another uppercase name.
   */
  public static final int ysf_grey_F9F9F9 = 2131101358;
  
  public static final int ysf_grey_b1b1b1 = 2131101359;
  
  public static final int ysf_grey_b3b3b3 = 2131101360;
  
  public static final int ysf_grey_bfbfbf = 2131101361;
  
  public static final int ysf_grey_c5c4c4 = 2131101362;
  
  public static final int ysf_grey_cccccc = 2131101363;
  
  public static final int ysf_grey_d9d9d9 = 2131101364;
  
  public static final int ysf_grey_dbdbdb = 2131101365;
  
  public static final int ysf_grey_e0e0e0 = 2131101366;
  
  public static final int ysf_grey_e4e4e4 = 2131101367;
  
  public static final int ysf_grey_e6e6e6 = 2131101368;
  
  public static final int ysf_grey_eaeaea = 2131101369;
  
  public static final int ysf_grey_ededed = 2131101370;
  
  public static final int ysf_grey_f1f1f1 = 2131101371;
  
  public static final int ysf_grey_f3f3f3 = 2131101372;
  
  public static final int ysf_grey_f7f7f7 = 2131101373;
  
  public static final int ysf_grey_fafafa = 2131101374;
  
  public static final int ysf_grey_pressed = 2131101375;
  
  public static final int ysf_input_panel_text_757572 = 2131101376;
  
  /**
   * The capital C inside this name plays no part in its place. ysf_item_checkCircle_borderColor at
   * 2131101377 precedes ysf_item_placeholder at 2131101378 because 'c' is below 'p'.
   */
  public static final int ysf_item_checkCircle_borderColor = 2131101377;
  
  public static final int ysf_item_placeholder = 2131101378;
  
  public static final int ysf_line_color_E9E9E9 = 2131101379;
  
  public static final int ysf_line_color_e6e7eb = 2131101380;
  
  public static final int ysf_notification_bg = 2131101381;
  
  public static final int ysf_notification_text = 2131101382;
  
  public static final int ysf_picker_unselected_color = 2131101383;
  
  public static final int ysf_play_audio_mode_background = 2131101384;
  
  public static final int ysf_rec_f24957 = 2131101385;
  
  public static final int ysf_recording_background_color = 2131101386;
  
  public static final int ysf_red_9d3b39 = 2131101387;
  
  public static final int ysf_red_e64340 = 2131101388;
  
  public static final int ysf_red_f25058 = 2131101389;
  
  public static final int ysf_red_ff611b = 2131101390;
  
  public static final int ysf_robot_evaluate_text_selector = 2131101391;
  
  public static final int ysf_tab_text_color = 2131101392;
  
  public static final int ysf_text_link_color_blue = 2131101393;
  
  public static final int ysf_theme_color_disabled = 2131101394;
  
  public static final int ysf_theme_color_pressed = 2131101395;
  
  public static final int ysf_tips_background_fefcec = 2131101396;
  
  public static final int ysf_tips_text_f76a24 = 2131101397;
  
  public static final int ysf_title_bar_text_color_dark_selector = 2131101398;
  
  public static final int ysf_title_bar_text_color_light_selector = 2131101399;
  
  public static final int ysf_title_bar_title_color = 2131101400;
  
  /**
   * ysf_transparent at 2131101401 precedes ysf_transparent_color at 2131101402, because it is a
   * prefix of the longer name.
   */
  public static final int ysf_transparent = 2131101401;
  
  public static final int ysf_transparent_color = 2131101402;
  
  /**
   * ysf_white at 2131101403 and its extension at 2131101404 come before ysf_window_background,
   * because 'h' is below 'n'. ysf_yellow_ff9900 holds the highest value in the class, 2131101406.
   */
  public static final int ysf_white = 2131101403;
  
  public static final int ysf_white_99FFFFFF = 2131101404;
  
  public static final int ysf_window_background = 2131101405;
  
  public static final int ysf_yellow_ff9900 = 2131101406;
  
  /**
   * C3 holds 2131099648, the lowest value in the class, even though it is declared near the end.
   * An uppercase first letter sorts below every lowercase name.
   */
  public static final int C3 = 2131099648;
  
  /**
   * C4 holds 2131099649, one above C3, because '3' is below '4'. The next value, 2131099650,
   * belongs to the first lowercase name.
   */
  public static final int C4 = 2131099649;
}
