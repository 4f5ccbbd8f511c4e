package com.baidu.launcher;

/**
 * Holds the integer IDs of this app's drawable resources, one constant per drawable. Each value
 * packs three fields: the top byte (0x7f) is the package, the next byte (0x02) is the resource
 * type, and the low 16 bits are the entry index. For example, 0x7f020608 splits into package 0x7f,
 * type 0x02 and entry 0x0608, which is 1544. All fields are compile-time constants, so code that
 * uses them copies the value in at build time. Changing a value here without rebuilding those
 * callers leaves them holding the old number.
 */
public final class R$drawable {
    /**
     * Entries mostly run in name order with consecutive indices. Only the name is stable, so refer
     * to a drawable by its constant and never by an offset from a neighbouring ID.
     */
    public static final int weatherwidget_searching_normal              = 0x7f020608;
    public static final int weatherwidget_searching_pressed             = 0x7f020609;
    /**
     * The name is used exactly as spelled. Any reference to this drawable has to match that
     * spelling or it will not resolve.
     */
    public static final int whilte_list_empty                           = 0x7f02060a;
    public static final int widget_bg                                   = 0x7f02060b;
    public static final int widget_bg_more                              = 0x7f02060c;
    public static final int widget_center                               = 0x7f02060d;
    public static final int widget_conversation_read_selector           = 0x7f02060e;
    public static final int widget_conversation_unread_selector         = 0x7f02060f;
    /**
     * The normal and pressed drawables for a control sit next to each other here. That adjacency
     * follows only from name order, not from any pairing rule, so a pressed ID must not be
     * computed as the normal ID plus one.
     */
    public static final int widget_effect_normal                        = 0x7f020610;
    public static final int widget_effect_pressed                       = 0x7f020611;
    public static final int widget_feedback                             = 0x7f020612;
    public static final int widget_font                                 = 0x7f020613;
    public static final int widget_font_normal                          = 0x7f020614;
    public static final int widget_font_pressed                         = 0x7f020615;
    public static final int widget_freehome                             = 0x7f020616;
    public static final int widget_freehome_normal                      = 0x7f020617;
    public static final int widget_freehome_pressed                     = 0x7f020618;
    public static final int widget_preset_download;
    public static final int widget_preset_new;
    public static final int widget_preview_bg                           = 0x7f02061b;
    public static final int widget_resize_frame_holo;
    public static final int widget_resize_handle_bottom;
    public static final int widget_resize_handle_left;
    public static final int widget_resize_handle_right;
    public static final int widget_resize_handle_top;
    public static final int widget_selector                             = 0x7f020621;
    public static final int widget_theme                                = 0x7f020622;
    public static final int widget_theme_normal                         = 0x7f020623;
    public static final int widget_theme_pressed                        = 0x7f020624;
    public static final int widget_wallpaper                            = 0x7f020625;
    public static final int widget_wallpaper_normal                     = 0x7f020626;
    public static final int widget_wallpaper_pressed                    = 0x7f020627;
    public static final int yellow_pages_search_background              = 0x7f020628;
    public static final int yellowpages_btn                             = 0x7f020629;
    public static final int yellowpages_favorite_btn                    = 0x7f02062a;
    public static final int yellowpages_favorite_on_btn                 = 0x7f02062b;
    public static final int yellowpages_group_left_bottom               = 0x7f02062c;
    public static final int yellowpages_group_left_top                  = 0x7f02062d;
    public static final int yellowpages_group_middle_left               = 0x7f02062e;
    public static final int yellowpages_group_middle_right              = 0x7f02062f;
    public static final int yellowpages_group_right_bottom              = 0x7f020630;
    public static final int yellowpages_group_right_top                 = 0x7f020631;
    public static final int yellowpages_group_single                    = 0x7f020632;
    public static final int yellowpages_group_single_bottom             = 0x7f020633;
    public static final int yellowpages_group_single_left               = 0x7f020634;
    public static final int yellowpages_group_single_middle             = 0x7f020635;
    public static final int yellowpages_group_single_right              = 0x7f020636;
    public static final int yellowpages_group_single_top                = 0x7f020637;
    public static final int yellowpages_map_btn                         = 0x7f020638;
    public static final int yellowpages_share_btn                       = 0x7f020639;
    public static final int yi_ab_background;
    /**
     * The yi_ entries come in dark and light variants of the same element. The two variants have
     * separate, unrelated IDs, so switching themes means picking the other constant, not changing
     * any bits of the value.
     */
    public static final int yi_ab_bottom_solid_dark_baidu               = 0x7f02063b;
    public static final int yi_ab_bottom_solid_inverse_baidu            = 0x7f02063c;
    public static final int yi_ab_bottom_solid_light_baidu              = 0x7f02063d;
    public static final int yi_ab_bottom_transparent_dark_baidu         = 0x7f02063e;
    public static final int yi_ab_bottom_transparent_light_baidu        = 0x7f02063f;
    public static final int yi_ab_item_background_baidu_light           = 0x7f020640;
    public static final int yi_ab_item_focused_baidu                    = 0x7f020641;
    public static final int yi_ab_item_pressed_baidu_light              = 0x7f020642;
    public static final int yi_ab_share_pack_baidu_dark                 = 0x7f020643;
    public static final int yi_ab_share_pack_baidu_light                = 0x7f020644;
    public static final int yi_ab_solid_dark_baidu                      = 0x7f020645;
    public static final int yi_ab_solid_light_baidu;
    public static final int yi_ab_solid_shadow_baidu                    = 0x7f020647;
    public static final int yi_ab_stacked_solid_dark_baidu              = 0x7f020648;
    public static final int yi_ab_stacked_solid_inverse_baidu           = 0x7f020649;
    public static final int yi_ab_stacked_solid_light_baidu             = 0x7f02064a;
    public static final int yi_ab_stacked_transparent_dark_baidu        = 0x7f02064b;
    public static final int yi_ab_stacked_transparent_light_baidu       = 0x7f02064c;
    public static final int yi_ab_transparent_dark_baidu                = 0x7f02064d;
    public static final int yi_ab_transparent_light_baidu               = 0x7f02064e;
    public static final int yi_activated_background_baidu_dark          = 0x7f02064f;
    public static final int yi_activated_background_baidu_light         = 0x7f020650;
    public static final int yi_btn_add_green                            = 0x7f020651;
    public static final int yi_btn_add_green_light                      = 0x7f020652;
    public static final int yi_btn_blue                                 = 0x7f020653;
    public static final int yi_btn_blue_small                           = 0x7f020654;
    public static final int yi_btn_cab_done_baidu_dark                  = 0x7f020655;
    public static final int yi_btn_cab_done_baidu_light                 = 0x7f020656;
    public static final int yi_btn_cab_done_default_baidu_dark          = 0x7f020657;
    public static final int yi_btn_cab_done_default_baidu_light         = 0x7f020658;
    public static final int yi_btn_cab_done_focused_baidu_dark          = 0x7f020659;
    public static final int yi_btn_cab_done_focused_baidu_light         = 0x7f02065a;
    public static final int yi_btn_cab_done_pressed_baidu_dark          = 0x7f02065b;
    public static final int yi_btn_cab_done_pressed_baidu_light         = 0x7f02065c;
    public static final int yi_btn_check                                = 0x7f02065d;
    public static final int yi_btn_check_baidu_dark                     = 0x7f02065e;
    public static final int yi_btn_check_baidu_light                    = 0x7f02065f;
    public static final int yi_btn_check_light                          = 0x7f020660;
    public static final int yi_btn_check_off_baidu                      = 0x7f020661;
    public static final int yi_btn_check_off_baidu_dark                 = 0x7f020662;
    public static final int yi_btn_check_off_baidu_light                = 0x7f020663;
    public static final int yi_btn_check_off_disabled_baidu_dark        = 0x7f020664;
    public static final int yi_btn_check_off_disabled_baidu_light       = 0x7f020665;
    /**
     * Some names are too long for the alignment column, so the equals sign directly follows the
     * name. The value itself is an ordinary constant like the others.
     */
    public static final int yi_btn_check_off_disabled_focused_baidu_dark= 0x7f020666;
    public static final int yi_btn_check_off_disabled_focused_baidu_light= 0x7f020667;
    public static final int yi_btn_check_off_focused_baidu_dark         = 0x7f020668;
    public static final int yi_btn_check_off_focused_baidu_light        = 0x7f020669;
    public static final int yi_btn_check_off_pressed_baidu_dark         = 0x7f02066a;
    public static final int yi_btn_check_off_pressed_baidu_light        = 0x7f02066b;
    public static final int yi_btn_check_on_baidu                       = 0x7f02066c;
    public static final int yi_btn_check_on_baidu_dark                  = 0x7f02066d;
    public static final int yi_btn_check_on_baidu_light                 = 0x7f02066e;
    public static final int yi_btn_check_on_disabled_baidu_dark         = 0x7f02066f;
    public static final int yi_btn_check_on_disabled_baidu_light        = 0x7f020670;
    public static final int yi_btn_check_on_disabled_focused_baidu_dark = 0x7f020671;
    public static final int yi_btn_check_on_disabled_focused_baidu_light= 0x7f020672;
    public static final int yi_btn_check_on_focused_baidu_dark          = 0x7f020673;
    public static final int yi_btn_check_on_focused_baidu_light         = 0x7f020674;
    public static final int yi_btn_check_on_pressed_baidu_dark          = 0x7f020675;
    public static final int yi_btn_check_on_pressed_baidu_light         = 0x7f020676;
    public static final int yi_btn_default                              = 0x7f020677;
    public static final int yi_btn_default_baidu_dark                   = 0x7f020678;
    public static final int yi_btn_default_baidu_light                  = 0x7f020679;
    /**
     * The light variants that end in _yi are separate drawables from the plain light variants
     * above them. Each has its own entry index.
     */
    public static final int yi_btn_default_baidu_light_yi               = 0x7f02067a;
    public static final int yi_btn_default_disabled_baidu_dark          = 0x7f02067b;
    public static final int yi_btn_default_disabled_baidu_light         = 0x7f02067c;
    public static final int yi_btn_default_disabled_baidu_light_yi      = 0x7f02067d;
    public static final int yi_btn_default_disabled_focused_baidu_dark  = 0x7f02067e;
    public static final int yi_btn_default_disabled_focused_baidu_light = 0x7f02067f;
    public static final int yi_btn_default_disabled_focused_baidu_light_yi= 0x7f020680;
    public static final int yi_btn_default_focused_baidu_dark           = 0x7f020681;
    public static final int yi_btn_default_focused_baidu_light          = 0x7f020682;
    public static final int yi_btn_default_focused_baidu_light_yi       = 0x7f020683;
    public static final int yi_btn_default_light                        = 0x7f020684;
    public static final int yi_btn_default_normal_baidu_dark            = 0x7f020685;
    public static final int yi_btn_default_normal_baidu_light           = 0x7f020686;
    public static final int yi_btn_default_normal_baidu_light_yi        = 0x7f020687;
    public static final int yi_btn_default_pressed_baidu_dark           = 0x7f020688;
    public static final int yi_btn_default_pressed_baidu_light          = 0x7f020689;
    public static final int yi_btn_default_pressed_baidu_light_yi       = 0x7f02068a;
    public static final int yi_btn_del_red                              = 0x7f02068b;
    public static final int yi_btn_del_red_light                        = 0x7f02068c;
    public static final int yi_btn_green                                = 0x7f02068d;
    public static final int yi_btn_green_small                          = 0x7f02068e;
    public static final int yi_btn_group_baidu_dark                     = 0x7f02068f;
    public static final int yi_btn_group_baidu_light                    = 0x7f020690;
    public static final int yi_btn_group_disabled_baidu_dark            = 0x7f020691;
    public static final int yi_btn_group_disabled_baidu_light           = 0x7f020692;
    public static final int yi_btn_group_normal_baidu_dark              = 0x7f020693;
    public static final int yi_btn_group_normal_baidu_light             = 0x7f020694;
    public static final int yi_btn_keyboard_key_dark_normal_baidu       = 0x7f020695;
    public static final int yi_btn_keyboard_key_dark_normal_off_baidu   = 0x7f020696;
    public static final int yi_btn_keyboard_key_dark_normal_on_baidu    = 0x7f020697;
    public static final int yi_btn_keyboard_key_dark_pressed_baidu      = 0x7f020698;
    public static final int yi_btn_keyboard_key_dark_pressed_off_baidu  = 0x7f020699;
    public static final int yi_btn_keyboard_key_dark_pressed_on_baidu   = 0x7f02069a;
    public static final int yi_btn_keyboard_key_ics                     = 0x7f02069b;
    public static final int yi_btn_keyboard_key_light_normal_baidu      = 0x7f02069c;
    public static final int yi_btn_keyboard_key_light_pressed_baidu     = 0x7f02069d;
    public static final int yi_btn_list_default                         = 0x7f02069e;
    public static final int yi_btn_list_green                           = 0x7f02069f;
    public static final int yi_btn_list_red                             = 0x7f0206a0;
    public static final int yi_btn_radio                                = 0x7f0206a1;
    public static final int yi_btn_radio_baidu_dark                     = 0x7f0206a2;
    public static final int yi_btn_radio_baidu_light                    = 0x7f0206a3;
    public static final int yi_btn_radio_off_baidu_dark                 = 0x7f0206a4;
    public static final int yi_btn_radio_off_baidu_light                = 0x7f0206a5;
    public static final int yi_btn_radio_off_disabled_baidu_dark        = 0x7f0206a6;
    public static final int yi_btn_radio_off_disabled_baidu_light       = 0x7f0206a7;
    public static final int yi_btn_radio_off_disabled_focused_baidu_dark= 0x7f0206a8;
    public static final int yi_btn_radio_off_disabled_focused_baidu_light= 0x7f0206a9;
    public static final int yi_btn_radio_off_focused_baidu_dark         = 0x7f0206aa;
    public static final int yi_btn_radio_off_focused_baidu_light        = 0x7f0206ab;
    public static final int yi_btn_radio_off_pressed_baidu_dark         = 0x7f0206ac;
    public static final int yi_btn_radio_off_pressed_baidu_light        = 0x7f0206ad;
    public static final int yi_btn_radio_on_baidu_dark                  = 0x7f0206ae;
    public static final int yi_btn_radio_on_baidu_light                 = 0x7f0206af;
    public static final int yi_btn_radio_on_disabled_baidu_dark         = 0x7f0206b0;
    public static final int yi_btn_radio_on_disabled_baidu_light        = 0x7f0206b1;
    public static final int yi_btn_radio_on_disabled_focused_baidu_dark = 0x7f0206b2;
    public static final int yi_btn_radio_on_disabled_focused_baidu_light= 0x7f0206b3;
    public static final int yi_btn_radio_on_focused_baidu_dark          = 0x7f0206b4;
    public static final int yi_btn_radio_on_focused_baidu_light         = 0x7f0206b5;
    public static final int yi_btn_radio_on_pressed_baidu_dark          = 0x7f0206b6;
    public static final int yi_btn_radio_on_pressed_baidu_light         = 0x7f0206b7;
    public static final int yi_btn_rating_star_off_focused_baidu_dark   = 0x7f0206b8;
    public static final int yi_btn_rating_star_off_focused_baidu_light  = 0x7f0206b9;
    public static final int yi_btn_rating_star_off_normal_baidu_dark    = 0x7f0206ba;
    public static final int yi_btn_rating_star_off_normal_baidu_light   = 0x7f0206bb;
    public static final int yi_btn_rating_star_off_pressed_baidu_dark   = 0x7f0206bc;
    public static final int yi_btn_rating_star_off_pressed_baidu_light  = 0x7f0206bd;
    public static final int yi_btn_rating_star_on_focused_baidu_dark    = 0x7f0206be;
    public static final int yi_btn_rating_star_on_focused_baidu_light   = 0x7f0206bf;
    public static final int yi_btn_rating_star_on_normal_baidu_dark     = 0x7f0206c0;
    public static final int yi_btn_rating_star_on_normal_baidu_light    = 0x7f0206c1;
    public static final int yi_btn_rating_star_on_pressed_baidu_dark    = 0x7f0206c2;
    public static final int yi_btn_rating_star_on_pressed_baidu_light   = 0x7f0206c3;
    public static final int yi_btn_red                                  = 0x7f0206c4;
    public static final int yi_btn_red_small                            = 0x7f0206c5;
    public static final int yi_btn_search_default                       = 0x7f0206c6;
    public static final int yi_btn_star_baidu_dark                      = 0x7f0206c7;
    public static final int yi_btn_star_baidu_light                     = 0x7f0206c8;
    public static final int yi_btn_star_off_disabled_baidu_dark         = 0x7f0206c9;
    public static final int yi_btn_star_off_disabled_baidu_light        = 0x7f0206ca;
    public static final int yi_btn_star_off_disabled_focused_baidu_dark = 0x7f0206cb;
    public static final int yi_btn_star_off_disabled_focused_baidu_light= 0x7f0206cc;
    public static final int yi_btn_star_off_focused_baidu_dark          = 0x7f0206cd;
    public static final int yi_btn_star_off_focused_baidu_light         = 0x7f0206ce;
    public static final int yi_btn_star_off_normal_baidu_dark           = 0x7f0206cf;
    public static final int yi_btn_star_off_normal_baidu_light          = 0x7f0206d0;
    public static final int yi_btn_star_off_pressed_baidu_dark          = 0x7f0206d1;
    public static final int yi_btn_star_off_pressed_baidu_light         = 0x7f0206d2;
    public static final int yi_btn_star_on_disabled_baidu_dark          = 0x7f0206d3;
    public static final int yi_btn_star_on_disabled_baidu_light         = 0x7f0206d4;
    public static final int yi_btn_star_on_disabled_focused_baidu_dark  = 0x7f0206d5;
    public static final int yi_btn_star_on_disabled_focused_baidu_light = 0x7f0206d6;
    public static final int yi_btn_star_on_focused_baidu_dark           = 0x7f0206d7;
    public static final int yi_btn_star_on_focused_baidu_light          = 0x7f0206d8;
    public static final int yi_btn_star_on_normal_baidu_dark            = 0x7f0206d9;
    public static final int yi_btn_star_on_normal_baidu_light           = 0x7f0206da;
    public static final int yi_btn_star_on_pressed_baidu_dark           = 0x7f0206db;
    public static final int yi_btn_star_on_pressed_baidu_light          = 0x7f0206dc;
    public static final int yi_btn_sub                                  = 0x7f0206dd;
    public static final int yi_btn_toggle_baidu_dark                    = 0x7f0206de;
    public static final int yi_btn_toggle_baidu_light                   = 0x7f0206df;
    public static final int yi_btn_toggle_off_disabled_baidu_dark       = 0x7f0206e0;
    public static final int yi_btn_toggle_off_disabled_baidu_light_yi   = 0x7f0206e1;
    public static final int yi_btn_toggle_off_disabled_focused_baidu_dark= 0x7f0206e2;
    public static final int yi_btn_toggle_off_disabled_focused_baidu_light_yi= 0x7f0206e3;
    public static final int yi_btn_toggle_off_focused_baidu_dark        = 0x7f0206e4;
    public static final int yi_btn_toggle_off_focused_baidu_light_yi    = 0x7f0206e5;
    public static final int yi_btn_toggle_off_normal_baidu_dark         = 0x7f0206e6;
    public static final int yi_btn_toggle_off_normal_baidu_light_yi     = 0x7f0206e7;
    public static final int yi_btn_toggle_off_pressed_baidu_dark        = 0x7f0206e8;
    public static final int yi_btn_toggle_off_pressed_baidu_light_yi    = 0x7f0206e9;
    public static final int yi_btn_toggle_on_disabled_baidu_dark        = 0x7f0206ea;
    public static final int yi_btn_toggle_on_disabled_baidu_light_yi    = 0x7f0206eb;
    public static final int yi_btn_toggle_on_disabled_focused_baidu_dark= 0x7f0206ec;
    public static final int yi_btn_toggle_on_disabled_focused_baidu_light_yi= 0x7f0206ed;
    public static final int yi_btn_toggle_on_focused_baidu_dark         = 0x7f0206ee;
    public static final int yi_btn_toggle_on_focused_baidu_light_yi     = 0x7f0206ef;
    public static final int yi_btn_toggle_on_normal_baidu_dark          = 0x7f0206f0;
    public static final int yi_btn_toggle_on_normal_baidu_light_yi      = 0x7f0206f1;
    public static final int yi_btn_toggle_on_pressed_baidu_dark         = 0x7f0206f2;
    public static final int yi_btn_toggle_on_pressed_baidu_light_yi     = 0x7f0206f3;
    public static final int yi_button_group_background;
    public static final int yi_cab_background_bottom_baidu_dark         = 0x7f0206f5;
    public static final int yi_cab_background_bottom_baidu_light        = 0x7f0206f6;
    public static final int yi_cab_background_bottom_inverse_baidu      = 0x7f0206f7;
    public static final int yi_cab_background_top_baidu_dark            = 0x7f0206f8;
    public static final int yi_cab_background_top_baidu_light           = 0x7f0206f9;
    public static final int yi_cab_background_top_inverse_baidu         = 0x7f0206fa;
    /**
     * The animation frames below are ordered by name as strings, not as numbers. That puts anim1
     * first, then anim10 to anim19, then anim2, anim20, anim21, and only then anim3 to anim9. An
     * ID range from anim1 to anim21 therefore does not list the frames in play order. For example,
     * anim2 (0x7f020707) comes six entries after anim1 (0x7f0206fc). Any code that builds a frame
     * sequence has to look up each frame by its name, in numeric order.
     */
    public static final int yi_content_empty                            = 0x7f0206fb;
    /**
     * The frame numbers run from 1 to 21. Adding a frame changes the string order, so it can shift
     * the index of every entry that sorts after it.
     */
    public static final int yi_content_empty_anim1                      = 0x7f0206fc;
    public static final int yi_content_empty_anim10                     = 0x7f0206fd;
    public static final int yi_content_empty_anim11                     = 0x7f0206fe;
    public static final int yi_content_empty_anim12                     = 0x7f0206ff;
    public static final int yi_content_empty_anim13                     = 0x7f020700;
    public static final int yi_content_empty_anim14                     = 0x7f020701;
    public static final int yi_content_empty_anim15                     = 0x7f020702;
    public static final int yi_content_empty_anim16                     = 0x7f020703;
    public static final int yi_content_empty_anim17                     = 0x7f020704;
    public static final int yi_content_empty_anim18                     = 0x7f020705;
    public static final int yi_content_empty_anim19                     = 0x7f020706;
    public static final int yi_content_empty_anim2                      = 0x7f020707;
    public static final int yi_content_empty_anim20                     = 0x7f020708;
    public static final int yi_content_empty_anim21                     = 0x7f020709;
    public static final int yi_content_empty_anim3                      = 0x7f02070a;
    public static final int yi_content_empty_anim4                      = 0x7f02070b;
    public static final int yi_content_empty_anim5                      = 0x7f02070c;
    public static final int yi_content_empty_anim6                      = 0x7f02070d;
    public static final int yi_content_empty_anim7                      = 0x7f02070e;
    public static final int yi_content_empty_anim8                      = 0x7f02070f;
    public static final int yi_content_empty_anim9                      = 0x7f020710;
    public static final int yi_day_picker_week_view_dayline_baidu       = 0x7f020711;
    /**
     * These two frame drawables break the running sequence. Their indices are 0x08fb and 0x08fc,
     * far past their neighbours at 0x0711 and 0x0712. This shows that name order does not fix the
     * ID: lookups must go through the constant, and no code may assume the IDs in this class
     * increase monotonically.
     */
    public static final int yi_dialog_baidu_dark_frame                  = 0x7f0208fb;
    public static final int yi_dialog_baidu_light_frame                 = 0x7f0208fc;
    /**
     * From here the sequence picks up again at 0x0712, right after the day-picker entry at 0x0711,
     * and skips the two out-of-range frame drawables above.
     */
    public static final int yi_dialog_bottom_baidu_dark                 = 0x7f020712;
    public static final int yi_dialog_bottom_baidu_light;
    public static final int yi_dialog_bottom_medium_baidu_light;
    public static final int yi_dialog_full_baidu_dark                   = 0x7f020715;
    public static final int yi_dialog_full_baidu_light;
    public static final int yi_dialog_full_light                        = 0x7f020717;
    public static final int yi_dialog_middle_baidu_dark                 = 0x7f020718;
    public static final int yi_dialog_middle_baidu_light;
    public static final int yi_dialog_top_baidu_dark                    = 0x7f02071a;
    public static final int yi_dialog_top_baidu_light;
    public static final int yi_divider                                  = 0x7f02071c;
    public static final int yi_divider_horizontal_bright                = 0x7f02071d;
    public static final int yi_divider_vertical_baidu_light             = 0x7f02071e;
    public static final int yi_divider_vertical_tab_baidu_light         = 0x7f02071f;
    public static final int yi_edit_text                                = 0x7f020720;
    public static final int yi_edit_text_baidu_dark                     = 0x7f020721;
    public static final int yi_edit_text_baidu_light                    = 0x7f020722;
    public static final int yi_edit_text_cancel                         = 0x7f020723;
    public static final int yi_edit_text_shadow                         = 0x7f020724;
    public static final int yi_edit_text_single                         = 0x7f020725;
    public static final int yi_expander_close_baidu_dark                = 0x7f020726;
    public static final int yi_expander_close_baidu_light               = 0x7f020727;
    public static final int yi_expander_group_baidu_dark                = 0x7f020728;
    public static final int yi_expander_group_baidu_light               = 0x7f020729;
    public static final int yi_expander_open_baidu_dark                 = 0x7f02072a;
    public static final int yi_expander_open_baidu_light                = 0x7f02072b;
    public static final int yi_fastscroll_label_left_baidu_dark         = 0x7f02072c;
    public static final int yi_fastscroll_label_left_baidu_light        = 0x7f02072d;
    public static final int yi_fastscroll_label_right_baidu_dark        = 0x7f02072e;
    public static final int yi_fastscroll_label_right_baidu_light       = 0x7f02072f;
    /**
     * The thumb constant without a state suffix sits beside its default and pressed variants.
     * These are three separate resources with their own IDs, and the plain one is not an alias for
     * either of the others.
     */
    public static final int yi_fastscroll_thumb_baidu                   = 0x7f020730;
    public static final int yi_fastscroll_thumb_default_baidu           = 0x7f020731;
    public static final int yi_fastscroll_thumb_pressed_baidu           = 0x7f020732;
    public static final int yi_fastscroll_track_baidu_dark              = 0x7f020733;
    public static final int yi_fastscroll_track_baidu_light             = 0x7f020734;
    public static final int yi_fastscroll_track_default_baidu_dark      = 0x7f020735;
    public static final int yi_fastscroll_track_default_baidu_light     = 0x7f020736;
    public static final int yi_fastscroll_track_pressed_baidu_dark      = 0x7f020737;
    public static final int yi_fastscroll_track_pressed_baidu_light     = 0x7f020738;
    public static final int yi_filter_dropdown_panel_baidu_light        = 0x7f020739;
    public static final int yi_group_button;
    public static final int yi_group_item_background                    = 0x7f02073b;
    public static final int yi_group_item_background_bottom             = 0x7f02073c;
    public static final int yi_group_item_background_middle             = 0x7f02073d;
    public static final int yi_group_item_background_single             = 0x7f02073e;
    public static final int yi_group_item_background_top                = 0x7f02073f;
    /**
     * This is the last drawable in this block. Its entry index is 0x0740, which is 1856, so the
     * block spans indices from 1544 to 1856 plus the two out-of-sequence frame entries.
     */
    public static final int yi_ic_ab_back_baidu_dark                    = 0x7f020740;
}
