package com.hl.lahuobaohuo;

/**
 * Wrapper class for the resources.
 */
public final class R {

    public final static class anim {

        public final static int actionsheet_dialog_in = 2130968576;
        public final static int actionsheet_dialog_out = 2130968577;
        public final static int activity_translate_in = 2130968578;
        public final static int activity_translate_out = 2130968579;
        public final static int load_animation = 2130968580;
        public final static int reverse_anim = 2130968581;
        public final static int rotating = 2130968582;
        public final static int slide_bottom_in = 2130968583;
        public final static int slide_left_in = 2130968584;
        public final static int slide_left_out = 2130968585;
        public final static int slide_right_in = 2130968586;
        public final static int slide_right_out = 2130968587;
        public final static int slide_top_out = 2130968588;
    }

    public final static class array {

        public final static int provices = 2131361792;
        public final static int provices_pre = 2131361793;
    }

    public final static class attr {

        public final static int border_inside_color = 2130772004;
        public final static int border_outside_color = 2130772003;
        public final static int border_thickness = 2130772002;
        public final static int coloredRatingBarStyle = 2130771998;
        public final static int coloredRatingBarStyleIndicator = 2130771999;
        public final static int coloredRatingBarStyleSmall = 2130772000;
        public final static int coloredRatingBarStyleSmallIndicator = 2130772001;
        public final static int dayBackground = 2130771983;
        public final static int dayTextColor = 2130771984;
        public final static int day_night_background = 2130771968;
        public final static int day_night_text_color = 2130771969;
        public final static int displayHeader = 2130771986;
        public final static int dividerColor = 2130771982;
        public final static int enabled = 2130771970;
        public final static int gravity = 2130771978;
        public final static int headerTextColor = 2130771987;
        public final static int hint = 2130771972;
        public final static int hintTextColor = 2130771973;
        public final static int indicator = 2130771995;
        public final static int inputType = 2130771979;
        public final static int max_length = 2130771976;
        public final static int rating = 2130771996;
        public final static int separate_all = 2130771980;
        public final static int showDownAnim = 2130771981;
        public final static int state_current_month = 2130771989;
        public final static int state_highlighted = 2130771994;
        public final static int state_range_first = 2130771991;
        public final static int state_range_last = 2130771993;
        public final static int state_range_middle = 2130771992;
        public final static int state_selectable = 2130771988;
        public final static int state_today = 2130771990;
        public final static int text = 2130771971;
        public final static int text_color = 2130771977;
        public final static int text_size = 2130771974;
        public final static int text_type = 2130771975;
        public final static int titleTextColor = 2130771985;
        public final static int type = 2130771997;
    }

    public final static class color {

        public final static int actionsheet_blue = 2131165219;
        public final static int actionsheet_gray = 2131165221;
        public final static int actionsheet_red = 2131165220;
        public final static int albumback = 2131165189;
        public final static int alertdialog_line = 2131165218;
        public final static int background_gray = 2131165198;
        public final static int background_white = 2131165194;
        public final static int bg_color = 2131165230;
        public final static int black = 2131165225;
        public final static int button_blue_bg = 2131165199;
        public final static int calendar_active_month_bg = 2131165205;
        public final static int calendar_bg = 2131165206;
        public final static int calendar_divider = 2131165207;
        public final static int calendar_highlighted_day_bg = 2131165210;
        public final static int calendar_inactive_month_bg = 2131165208;
        public final static int calendar_selected_day_bg = 2131165209;
        public final static int calendar_selected_range_bg = 2131165211;
        public final static int calendar_text_active = 2131165213;
        public final static int calendar_text_inactive = 2131165212;
        public final static int calendar_text_selected = 2131165214;
        public final static int calendar_text_selector = 2131165216;
        public final static int calendar_text_unselectable = 2131165215;
        public final static int contents_text = 2131165231;
        public final static int dark_bg = 2131165196;
        public final static int dark_bg_light = 2131165197;
        public final static int dark_font_color = 2131165201;
        public final static int dark_slate_gray = 2131165222;
        public final static int def_font_color = 2131165200;
        public final static int detail_head_text = 2131165184;
        public final static int encode_view = 2131165232;
        public final static int golden = 2131165226;
        public final static int golden_red = 2131165227;
        public final static int gray = 2131165228;
        public final static int gray_1 = 2131165224;
        public final static int gray_2 = 2131165223;
        public final static int grgray = 2131165255;
        public final static int guide_bar = 2131165193;
        public final static int header = 2131165254;
        public final static int help_button_view = 2131165233;
        public final static int help_view = 2131165234;
        public final static int light_color = 2131165186;
        public final static int light_color2 = 2131165187;
        public final static int lightblue = 2131165203;
        public final static int night_color = 2131165185;
        public final static int none_color = 2131165188;
        public final static int orange = 2131165202;
        public final static int orange2 = 2131165229;
        public final static int possible_result_points = 2131165235;
        public final static int red = 2131165204;
        public final static int result_image_border = 2131165236;
        public final static int result_minor_text = 2131165237;
        public final static int result_points = 2131165238;
        public final static int result_text = 2131165239;
        public final static int result_view = 2131165240;
        public final static int sbc_header_text = 2131165241;
        public final static int sbc_header_view = 2131165242;
        public final static int sbc_layout_view = 2131165244;
        public final static int sbc_list_item = 2131165243;
        public final static int sbc_page_number_text = 2131165245;
        public final static int sbc_snippet_text = 2131165246;
        public final static int share_text = 2131165247;
        public final static int share_view = 2131165248;
        public final static int status_text = 2131165250;
        public final static int status_view = 2131165249;
        public final static int tool_bg = 2131165195;
        public final static int trans = 2131165217;
        public final static int transparent = 2131165192;
        public final static int txt_gray = 2131165190;
        public final static int txt_light_gray = 2131165191;
        public final static int viewfinder_frame = 2131165251;
        public final static int viewfinder_laser = 2131165252;
        public final static int viewfinder_mask = 2131165253;
    }

    public final static class dimen {

        public final static int activity_horizontal_margin = 2131230726;
        public final static int activity_vertical_margin = 2131230727;
        public final static int calendar_day_headers_paddingbottom = 2131230720;
        public final static int calendar_month_title_bottommargin = 2131230722;
        public final static int calendar_month_topmargin = 2131230721;
        public final static int calendar_text_large = 2131230725;
        public final static int calendar_text_medium = 2131230723;
        public final static int calendar_text_small = 2131230724;
        public final static int ui_10_dip = 2131230728;
    }

    public final static class drawable {

        public final static int add = 2130837504;
        public final static int alertdialog_left_selector = 2130837505;
        public final static int alertdialog_right_selector = 2130837506;
        public final static int alertdialog_single_selector = 2130837507;
        public final static int arrow_d = 2130837508;
        public final static int arrow_r_g = 2130837509;
        public final static int arrow_u = 2130837510;
        public final static int auth_follow_cb_chd = 2130837511;
        public final static int auth_follow_cb_unc = 2130837512;
        public final static int auth_title_back = 2130837513;
        public final static int back_button_selector = 2130837514;
        public final static int back_lr = 2130837515;
        public final static int back_lr_g = 2130837516;
        public final static int bg_edittext = 2130837517;
        public final static int bg_edittext_focused = 2130837518;
        public final static int bg_edittext_normal = 2130837519;
        public final static int bg_et_selector = 2130837520;
        public final static int blue_button_selector = 2130837521;
        public final static int blue_point = 2130837522;
        public final static int btn_back_nor = 2130837523;
        public final static int capture = 2130837524;
        public final static int change = 2130837525;
        public final static int check_box_selector = 2130837526;
        public final static int checkbox_normal = 2130837527;
        public final static int checkbox_pressed = 2130837528;
        public final static int circle_frame = 2130837529;
        public final static int circle_frame_gray = 2130837530;
        public final static int city_select_selector = 2130837531;
        public final static int classic_platform_corners_bg = 2130837532;
        public final static int delete = 2130837533;
        public final static int delete_gray = 2130837534;
        public final static int detail_activity_null = 2130837535;
        public final static int detail_return = 2130837536;
        public final static int detail_tag_disabled = 2130837537;
        public final static int detail_tag_enabled = 2130837538;
        public final static int dialog = 2130837539;
        public final static int dingdan = 2130837540;
        public final static int dingdan1 = 2130837541;
        public final static int edit = 2130837542;
        public final static int edittext_back = 2130837543;
        public final static int gray_line = 2130837544;
        public final static int ic_launcher = 2130837545;
        public final static int icon = 2130837546;
        public final static int img_cancel = 2130837547;
        public final static int lahuobao_start = 2130837548;
        public final static int light_blue_point = 2130837549;
        public final static int line_h = 2130837550;
        public final static int loading = 2130837551;
        public final static int logo_alipay = 2130837552;
        public final static int logo_bluetooth = 2130837553;
        public final static int logo_douban = 2130837554;
        public final static int logo_dropbox = 2130837555;
        public final static int logo_email = 2130837556;
        public final static int logo_evernote = 2130837557;
        public final static int logo_facebook = 2130837558;
        public final static int logo_facebookmessenger = 2130837559;
        public final static int logo_flickr = 2130837560;
        public final static int logo_foursquare = 2130837561;
        public final static int logo_googleplus = 2130837562;
        public final static int logo_instagram = 2130837563;
        public final static int logo_instapaper = 2130837564;
        public final static int logo_kaixin = 2130837565;
        public final static int logo_kakaostory = 2130837566;
        public final static int logo_kakaotalk = 2130837567;
        public final static int logo_laiwang = 2130837568;
        public final static int logo_laiwangmoments = 2130837569;
        public final static int logo_line = 2130837570;
        public final static int logo_linkedin = 2130837571;
        public final static int logo_mingdao = 2130837572;
        public final static int logo_pinterest = 2130837573;
        public final static int logo_pocket = 2130837574;
        public final static int logo_qq = 2130837575;
        public final static int logo_qzone = 2130837576;
        public final static int logo_renren = 2130837577;
        public final static int logo_shortmessage = 2130837578;
        public final static int logo_sinaweibo = 2130837579;
        public final static int logo_sohusuishenkan = 2130837580;
        public final static int logo_tencentweibo = 2130837581;
        public final static int logo_tumblr = 2130837582;
        public final static int logo_twitter = 2130837583;
        public final static int logo_vkontakte = 2130837584;
        public final static int logo_wechat = 2130837585;
        public final static int logo_wechatfavorite = 2130837586;
        public final static int logo_wechatmoments = 2130837587;
        public final static int logo_whatsapp = 2130837588;
        public final static int logo_yixin = 2130837589;
        public final static int logo_yixinmoments = 2130837590;
        public final static int logo_youdao = 2130837591;
        public final static int msg_b = 2130837592;
        public final static int msg_g = 2130837593;
        public final static int msg_num = 2130837594;
        public final static int msg_white = 2130837595;
        public final static int new_cargo = 2130837596;
        public final static int new_cargo_g = 2130837597;
        public final static int ok_huidan = 2130837598;
        public final static int pin = 2130837599;
        public final static int progress_large = 2130837600;
        public final static int scanok = 2130837601;
        public final static int search = 2130837602;
        public final static int search_et = 2130837603;
        public final static int select_area_list_selector = 2130837604;
        public final static int select_city_group_list_selector = 2130837605;
        public final static int select_city_list_selector = 2130837606;
        public final static int select_pro_list_selector = 2130837607;
        public final static int shang = 2130837608;
        public final static int shang1 = 2130837609;
        public final static int share = 2130837610;
        public final static int shouye = 2130837611;
        public final static int shouye1 = 2130837612;
        public final static int skyblue_actionbar_back_btn = 2130837613;
        public final static int skyblue_actionbar_ok_btn = 2130837614;
        public final static int skyblue_editpage_bg = 2130837615;
        public final static int skyblue_editpage_close = 2130837616;
        public final static int skyblue_editpage_divider = 2130837617;
        public final static int skyblue_editpage_image_bg = 2130837618;
        public final static int skyblue_editpage_image_remove = 2130837619;
        public final static int skyblue_logo_alipayshare = 2130837620;
        public final static int skyblue_logo_alipayshare_checked = 2130837621;
        public final static int skyblue_logo_baidutieba = 2130837622;
        public final static int skyblue_logo_baidutieba_checked = 2130837623;
        public final static int skyblue_logo_bluetooth = 2130837624;
        public final static int skyblue_logo_bluetooth_checked = 2130837625;
        public final static int skyblue_logo_douban = 2130837626;
        public final static int skyblue_logo_douban_checked = 2130837627;
        public final static int skyblue_logo_dropbox = 2130837628;
        public final static int skyblue_logo_dropbox_checked = 2130837629;
        public final static int skyblue_logo_email = 2130837630;
        public final static int skyblue_logo_email_checked = 2130837631;
        public final static int skyblue_logo_evernote = 2130837632;
        public final static int skyblue_logo_evernote_checked = 2130837633;
        public final static int skyblue_logo_facebook = 2130837634;
        public final static int skyblue_logo_facebook_checked = 2130837635;
        public final static int skyblue_logo_facebookmessenger = 2130837636;
        public final static int skyblue_logo_facebookmessenger_checked = 2130837637;
        public final static int skyblue_logo_flickr = 2130837638;
        public final static int skyblue_logo_flickr_checked = 2130837639;
        public final static int skyblue_logo_foursquare = 2130837640;
        public final static int skyblue_logo_foursquare_checked = 2130837641;
        public final static int skyblue_logo_googleplus = 2130837642;
        public final static int skyblue_logo_googleplus_checked = 2130837643;
        public final static int skyblue_logo_instagram = 2130837644;
        public final static int skyblue_logo_instagram_checked = 2130837645;
        public final static int skyblue_logo_instapaper = 2130837646;
        public final static int skyblue_logo_instapaper_checked = 2130837647;
        public final static int skyblue_logo_kaixin = 2130837648;
        public final static int skyblue_logo_kaixin_checked = 2130837649;
        public final static int skyblue_logo_kakaostory = 2130837650;
        public final static int skyblue_logo_kakaostory_checked = 2130837651;
        public final static int skyblue_logo_kakaotalk = 2130837652;
        public final static int skyblue_logo_kakaotalk_checked = 2130837653;
        public final static int skyblue_logo_laiwangmoments = 2130837654;
        public final static int skyblue_logo_laiwangmoments_checked = 2130837655;
        public final static int skyblue_logo_line = 2130837656;
        public final static int skyblue_logo_line_checked = 2130837657;
        public final static int skyblue_logo_linkedin = 2130837658;
        public final static int skyblue_logo_linkedin_checked = 2130837659;
        public final static int skyblue_logo_mingdao = 2130837660;
        public final static int skyblue_logo_mingdao_checked = 2130837661;
        public final static int skyblue_logo_neteasemicroblog = 2130837662;
        public final static int skyblue_logo_neteasemicroblog_checked = 2130837663;
        public final static int skyblue_logo_pinterest = 2130837664;
        public final static int skyblue_logo_pinterest_checked = 2130837665;
        public final static int skyblue_logo_pocket = 2130837666;
        public final static int skyblue_logo_pocket_checked = 2130837667;
        public final static int skyblue_logo_qq = 2130837668;
        public final static int skyblue_logo_qq_checked = 2130837669;
        public final static int skyblue_logo_qzone = 2130837670;
        public final static int skyblue_logo_qzone_checked = 2130837671;
        public final static int skyblue_logo_renren = 2130837672;
        public final static int skyblue_logo_renren_checked = 2130837673;
        public final static int skyblue_logo_shortmessage = 2130837674;
        public final static int skyblue_logo_shortmessage_checked = 2130837675;
        public final static int skyblue_logo_sinaweibo = 2130837676;
        public final static int skyblue_logo_sinaweibo_checked = 2130837677;
        public final static int skyblue_logo_sohumicroblog = 2130837678;
        public final static int skyblue_logo_sohumicroblog_checked = 2130837679;
        public final static int skyblue_logo_sohusuishenkan = 2130837680;
        public final static int skyblue_logo_sohusuishenkan_checked = 2130837681;
        public final static int skyblue_logo_tencentweibo = 2130837682;
        public final static int skyblue_logo_tencentweibo_checked = 2130837683;
        public final static int skyblue_logo_tumblr = 2130837684;
        public final static int skyblue_logo_tumblr_checked = 2130837685;
        public final static int skyblue_logo_twitter = 2130837686;
        public final static int skyblue_logo_twitter_checked = 2130837687;
        public final static int skyblue_logo_vkontakte = 2130837688;
        public final static int skyblue_logo_vkontakte_checked = 2130837689;
        public final static int skyblue_logo_wechat = 2130837690;
        public final static int skyblue_logo_wechat_checked = 2130837691;
        public final static int skyblue_logo_wechatfavorite = 2130837692;
        public final static int skyblue_logo_wechatfavorite_checked = 2130837693;
        public final static int skyblue_logo_wechatmoments = 2130837694;
        public final static int skyblue_logo_wechatmoments_checked = 2130837695;
        public final static int skyblue_logo_whatsapp = 2130837696;
        public final static int skyblue_logo_whatsapp_checked = 2130837697;
        public final static int skyblue_logo_yixin = 2130837698;
        public final static int skyblue_logo_yixin_checked = 2130837699;
        public final static int skyblue_logo_yixinmoments = 2130837700;
        public final static int skyblue_logo_yixinmoments_checked = 2130837701;
        public final static int skyblue_logo_youdao = 2130837702;
        public final static int skyblue_logo_youdao_checked = 2130837703;
        public final static int skyblue_platform_checked = 2130837704;
        public final static int skyblue_platform_checked_disabled = 2130837705;
        public final static int skyblue_platform_list_item = 2130837706;
        public final static int skyblue_platform_list_item_selected = 2130837707;
        public final static int skyblue_platform_list_selector = 2130837708;
        public final static int ssdk_auth_title_back = 2130837709;
        public final static int ssdk_back_arr = 2130837710;
        public final static int ssdk_logo = 2130837711;
        public final static int ssdk_oks_ptr_ptr = 2130837712;
        public final static int ssdk_oks_shake_to_share_back = 2130837713;
        public final static int ssdk_oks_yaoyiyao = 2130837714;
        public final static int ssdk_recomm_back = 2130837715;
        public final static int ssdk_recomm_btn_bg = 2130837716;
        public final static int ssdk_recomm_def_ad_image = 2130837717;
        public final static int ssdk_recomm_def_app_image = 2130837718;
        public final static int ssdk_recomm_def_app_logo = 2130837719;
        public final static int ssdk_recomm_def_avatar = 2130837720;
        public final static int ssdk_recomm_def_plat_logo = 2130837721;
        public final static int ssdk_recomm_download_app = 2130837722;
        public final static int ssdk_recomm_friends_share_msg = 2130837723;
        public final static int ssdk_recomm_list_item_back = 2130837724;
        public final static int ssdk_recomm_list_item_back_bottom = 2130837725;
        public final static int ssdk_recomm_list_item_back_top = 2130837726;
        public final static int ssdk_recomm_list_item_mask = 2130837727;
        public final static int ssdk_recomm_plats_less = 2130837728;
        public final static int ssdk_recomm_plats_more = 2130837729;
        public final static int ssdk_recomm_result_back = 2130837730;
        public final static int ssdk_recomm_share_fail_cn = 2130837731;
        public final static int ssdk_recomm_share_fail_en = 2130837732;
        public final static int ssdk_recomm_share_success_cn = 2130837733;
        public final static int ssdk_recomm_share_success_en = 2130837734;
        public final static int ssdk_recomm_title_back = 2130837735;
        public final static int ssdk_title_div = 2130837736;
        public final static int start = 2130837737;
        public final static int tab_background = 2130837738;
        public final static int tab_cargosource_selector = 2130837739;
        public final static int tab_my_gray = 2130837740;
        public final static int tab_my_gray_blue = 2130837741;
        public final static int tab_myself_selector = 2130837742;
        public final static int tab_new_cargo_gray = 2130837743;
        public final static int tab_new_cargo_gray_b = 2130837744;
        public final static int tab_order_selector = 2130837745;
        public final static int tab_selector = 2130837746;
        public final static int tab_shape1 = 2130837747;
        public final static int tab_shape2 = 2130837748;
        public final static int tab_shop_selector = 2130837749;
        public final static int tab_special_line_blue = 2130837750;
        public final static int tab_special_line_g = 2130837751;
        public final static int tab_specialline_selector = 2130837752;
        public final static int tab_text_selector = 2130837753;
        public final static int text_view_border = 2130837754;
        public final static int text_view_border_select = 2130837755;
        public final static int title_back = 2130837756;
        public final static int title_bar = 2130837757;
        public final static int title_shadow = 2130837758;
        public final static int to = 2130837759;
        public final static int toast_actionsheet_bottom_normal = 2130837760;
        public final static int toast_actionsheet_bottom_pressed = 2130837761;
        public final static int toast_actionsheet_middle_normal = 2130837762;
        public final static int toast_actionsheet_middle_pressed = 2130837763;
        public final static int toast_actionsheet_single_normal = 2130837764;
        public final static int toast_actionsheet_single_pressed = 2130837765;
        public final static int toast_actionsheet_top_normal = 2130837766;
        public final static int toast_actionsheet_top_pressed = 2130837767;
        public final static int toast_alert_bg = 2130837768;
        public final static int toast_alert_btn_left_pressed = 2130837769;
        public final static int toast_alert_btn_right_pressed = 2130837770;
        public final static int toast_alert_btn_single_pressed = 2130837771;
        public final static int toast_trans_bg = 2130837772;
        public final static int welcome1 = 2130837773;
        public final static int welcome2 = 2130837774;
        public final static int welcome3 = 2130837775;
        public final static int welcome_bag = 2130837776;
        public final static int welcome_car = 2130837777;
        public final static int welcome_dot_selector = 2130837778;
        public final static int wode = 2130837779;
        public final static int wode1 = 2130837780;
        public final static int zhuan = 2130837781;
        public final static int zhuan1 = 2130837782;
    }

    public final static class id {

        public final static int actionbarLayout = 2131099750;
        public final static int atDescTextView = 2131099762;
        public final static int atLayout = 2131099757;
        public final static int atTextView = 2131099761;
        public final static int auto_focus = 2131099650;
        public final static int back = 2131099666;
        public final static int backImageView = 2131099765;
        public final static int block1 = 2131099665;
        public final static int block2 = 2131099669;
        public final static int btn_alipay = 2131099687;
        public final static int btn_apply = 2131099692;
        public final static int btn_back = 2131099686;
        public final static int btn_cancel_scan = 2131099701;
        public final static int btn_cancle = 2131099676;
        public final static int btn_close = 2131099674;
        public final static int btn_delete = 2131099718;
        public final static int btn_neg = 2131099682;
        public final static int btn_offlinepay = 2131099689;
        public final static int btn_open = 2131099662;
        public final static int btn_pos = 2131099684;
        public final static int btn_register = 2131099675;
        public final static int camera_cancel = 2131099670;
        public final static int camera_capture = 2131099668;
        public final static int camera_ok = 2131099671;
        public final static int checkedImageView = 2131099770;
        public final static int closeImageView = 2131099754;
        public final static int datePicker = 2131099709;
        public final static int decode = 2131099651;
        public final static int decode_failed = 2131099652;
        public final static int decode_succeeded = 2131099653;
        public final static int dialog_Group = 2131099680;
        public final static int dialog_marBottom = 2131099681;
        public final static int dialog_view = 2131099720;
        public final static int divider = 2131099755;
        public final static int edt_input = 2131099717;
        public final static int encode_failed = 2131099654;
        public final static int encode_succeeded = 2131099655;
        public final static int et_money = 2131099694;
        public final static int frame_preview = 2131099664;
        public final static int gridView = 2131099767;
        public final static int hScrollView = 2131099759;
        public final static int imageRemoveBtn = 2131099764;
        public final static int imageView = 2131099763;
        public final static int imageView1 = 2131099731;
        public final static int imagesLinearLayout = 2131099760;
        public final static int img_Back = 2131099724;
        public final static int img_Msg = 2131099726;
        public final static int img_arrow = 2131099740;
        public final static int img_cust = 2131099716;
        public final static int img_line = 2131099683;
        public final static int img_new_cargo = 2131099735;
        public final static int img_tab_cargosource = 2131099774;
        public final static int img_tab_myself = 2131099783;
        public final static int img_tab_order = 2131099777;
        public final static int img_tab_specialline = 2131099780;
        public final static int iv_close = 2131099672;
        public final static int lLayout_bg = 2131099677;
        public final static int launch_product_query = 2131099656;
        public final static int lay_Error = 2131099747;
        public final static int lay_area = 2131099736;
        public final static int lay_areas = 2131099742;
        public final static int lay_back = 2131099711;
        public final static int lay_body = 2131099771;
        public final static int lay_cargo_resource = 2131099773;
        public final static int lay_centerTxt = 2131099712;
        public final static int lay_chongzhi = 2131099693;
        public final static int lay_chongzhiwancheng = 2131099695;
        public final static int lay_city_item = 2131099739;
        public final static int lay_data = 2131099743;
        public final static int lay_myself = 2131099782;
        public final static int lay_new_cargo = 2131099734;
        public final static int lay_order = 2131099776;
        public final static int lay_rightbtn = 2131099713;
        public final static int lay_rightimgbtn = 2131099715;
        public final static int lay_search = 2131099728;
        public final static int lay_specialline = 2131099779;
        public final static int loading_progressBar = 2131099721;
        public final static int logoImageView = 2131099768;
        public final static int lv_city = 2131099746;
        public final static int lv_pro = 2131099744;
        public final static int mainRelLayout = 2131099751;
        public final static int nameTextView = 2131099769;
        public final static int normal = 2131099648;
        public final static int np_date = 2131099706;
        public final static int np_halfday = 2131099707;
        public final static int okImageView = 2131099766;
        public final static int preview_view = 2131099699;
        public final static int quit = 2131099657;
        public final static int restart_preview = 2131099658;
        public final static int return_scan_result = 2131099659;
        public final static int rlay_alipay = 2131099691;
        public final static int rlay_applyOffline = 2131099697;
        public final static int sLayout_content = 2131099705;
        public final static int scrollView1 = 2131099745;
        public final static int search_book_contents_failed = 2131099660;
        public final static int search_book_contents_succeeded = 2131099661;
        public final static int small = 2131099649;
        public final static int tabs = 2131099772;
        public final static int textCounterTextView = 2131099758;
        public final static int textEditText = 2131099756;
        public final static int timePicker = 2131099710;
        public final static int tipTextView = 2131099722;
        public final static int tit = 2131099667;
        public final static int titleEditText = 2131099753;
        public final static int titleLayout = 2131099752;
        public final static int titlebar = 2131099685;
        public final static int tvAreaId = 2131099737;
        public final static int tvCityId = 2131099741;
        public final static int tvText = 2131099738;
        public final static int tv_ok = 2131099704;
        public final static int tv_result = 2131099663;
        public final static int txtYear = 2131099708;
        public final static int txt_DataError = 2131099748;
        public final static int txt_TitleText = 2131099723;
        public final static int txt_alipay = 2131099688;
        public final static int txt_chongzhiwancheng = 2131099696;
        public final static int txt_identity_code = 2131099698;
        public final static int txt_loadingtext = 2131099749;
        public final static int txt_msg = 2131099679;
        public final static int txt_msg_count = 2131099727;
        public final static int txt_offlinepay = 2131099690;
        public final static int txt_pipeline_list_select = 2131099730;
        public final static int txt_rightbtnName = 2131099714;
        public final static int txt_searchingText = 2131099733;
        public final static int txt_selectCancel = 2131099732;
        public final static int txt_select_pipeline = 2131099729;
        public final static int txt_tab_cargosource = 2131099775;
        public final static int txt_tab_myself = 2131099784;
        public final static int txt_tab_shop = 2131099778;
        public final static int txt_tab_specialline = 2131099781;
        public final static int txt_title = 2131099678;
        public final static int viewPoints = 2131099786;
        public final static int viewfinder_view = 2131099700;
        public final static int viewpager = 2131099785;
        public final static int webView = 2131099703;
        public final static int webview = 2131099719;
        public final static int wv_cargo = 2131099673;
        public final static int wv_my = 2131099725;
        public final static int wv_pipeline = 2131099702;
    }

    public final static class layout {

        public final static int activity_camer = 2130903040;
        public final static int activity_camera = 2130903041;
        public final static int activity_dialog = 2130903042;
        public final static int activity_main = 2130903043;
        public final static int activity_scanregister = 2130903044;
        public final static int alertdialog = 2130903045;
        public final static int alipay_wallet_layout = 2130903046;
        public final static int camera = 2130903047;
        public final static int cargo_pipeline_listview = 2130903048;
        public final static int cargo_resource_fragment = 2130903049;
        public final static int cargo_resource_search_layout = 2130903050;
        public final static int custom_dialog = 2130903051;
        public final static int date_halfday_dialog = 2130903052;
        public final static int date_picker_dialog = 2130903053;
        public final static int detail = 2130903054;
        public final static int edit_delete = 2130903055;
        public final static int insurance_buy_web_lay = 2130903056;
        public final static int loading_dialog = 2130903057;
        public final static int login = 2130903058;
        public final static int myself = 2130903059;
        public final static int pipeline_search_bar = 2130903060;
        public final static int search_bar = 2130903061;
        public final static int select_area_list_item = 2130903062;
        public final static int select_city_list_item = 2130903063;
        public final static int select_pro = 2130903064;
        public final static int select_province_list_item = 2130903065;
        public final static int shop = 2130903066;
        public final static int skyblue_editpage = 2130903067;
        public final static int skyblue_editpage_at_layout = 2130903068;
        public final static int skyblue_editpage_inc_image_layout = 2130903069;
        public final static int skyblue_share_actionbar = 2130903070;
        public final static int skyblue_share_platform_list = 2130903071;
        public final static int skyblue_share_platform_list_item = 2130903072;
        public final static int start_page = 2130903073;
        public final static int tabs_main = 2130903074;
        public final static int welcome = 2130903075;
        public final static int welcome01 = 2130903076;
        public final static int welcome02 = 2130903077;
        public final static int welcome03 = 2130903078;
    }

    public final static class raw {

        public final static int beep = 2131034112;
        public final static int realm_properties = 2131034113;
    }

    public final static class string {

        public final static int alipay = 2131296353;
        public final static int alipay_client_inavailable = 2131296305;
        public final static int apkname = 2131296369;
        public final static int app_name = 2131296368;
        public final static int app_name_pinyin = 2131296370;
        public final static int areas = 2131296446;
        public final static int asdf = 2131296422;
        public final static int baidutieba = 2131296350;
        public final static int baidutieba_client_inavailable = 2131296303;
        public final static int begin_place_missing = 2131296399;
        public final static int bidtype_select_missing = 2131296409;
        public final static int bluetooth = 2131296340;
        public final static int btn_Back_ContentDescription = 2131296371;
        public final static int cancel = 2131296257;
        public final static int cargo_source_name_missing = 2131296401;
        public final static int cities = 2131296445;
        public final static int create_new_cargo_edit_success = 2131296419;
        public final static int create_new_cargo_fail = 2131296420;
        public final static int create_new_cargo_save_success = 2131296417;
        public final static int create_new_cargo_submit_success = 2131296418;
        public final static int day_name_format = 2131296392;
        public final static int douban = 2131296321;
        public final static int driver_biding_missing = 2131296410;
        public final static int dropbox = 2131296331;
        public final static int email = 2131296316;
        public final static int evernote = 2131296323;
        public final static int facebook = 2131296312;
        public final static int facebookmessenger = 2131296349;
        public final static int finish = 2131296258;
        public final static int flickr = 2131296329;
        public final static int forgotpassword_confirm_button = 2131296391;
        public final static int forgotpassword_new_password = 2131296390;
        public final static int foursquare = 2131296326;
        public final static int get_cargo_list_failed = 2131296397;
        public final static int global_message_network_error = 2131296361;
        public final static int google_plus_client_inavailable = 2131296294;
        public final static int googleplus = 2131296325;
        public final static int grounding_missing = 2131296416;
        public final static int has_selected_count = 2131296421;
        public final static int instagram = 2131296333;
        public final static int instagram_client_inavailable = 2131296297;
        public final static int instapager_email_or_password_incorrect = 2131296348;
        public final static int instapager_login_html = 2131296256;
        public final static int instapaper = 2131296343;
        public final static int instapaper_email = 2131296344;
        public final static int instapaper_login = 2131296346;
        public final static int instapaper_logining = 2131296347;
        public final static int instapaper_pwd = 2131296345;
        public final static int invalid_date = 2131296393;
        public final static int kaixin = 2131296315;
        public final static int kakaostory = 2131296338;
        public final static int kakaostory_client_inavailable = 2131296301;
        public final static int kakaotalk = 2131296337;
        public final static int kakaotalk_client_inavailable = 2131296300;
        public final static int laiwang = 2131296351;
        public final static int laiwang_client_inavailable = 2131296304;
        public final static int laiwangmoments = 2131296352;
        public final static int line = 2131296339;
        public final static int line_client_inavailable = 2131296299;
        public final static int linkedin = 2131296324;
        public final static int list_friends = 2131296266;
        public final static int load_fail = 2131296443;
        public final static int load_succeed = 2131296442;
        public final static int loading = 2131296441;
        public final static int login_button = 2131296378;
        public final static int login_forgot_password = 2131296377;
        public final static int login_password = 2131296374;
        public final static int login_password_hint = 2131296375;
        public final static int login_quick_register = 2131296376;
        public final static int login_username = 2131296372;
        public final static int login_username_hint = 2131296373;
        public final static int mingdao = 2131296336;
        public final static int mingdao_share_content = 2131296357;
        public final static int month_name_format = 2131296394;
        public final static int multi_share = 2131296262;
        public final static int neteasemicroblog = 2131296320;
        public final static int one_price_missing = 2131296411;
        public final static int packing_time_missing = 2131296406;
        public final static int packing_type_missing = 2131296402;
        public final static int paytype_missing = 2131296414;
        public final static int pinterest = 2131296328;
        public final static int pinterest_client_inavailable = 2131296296;
        public final static int pocket = 2131296342;
        public final static int prepay_missing = 2131296413;
        public final static int provinces = 2131296444;
        public final static int provision_content = 2131296396;
        public final static int provision_title = 2131296395;
        public final static int pull_to_refresh = 2131296268;
        public final static int pull_to_refresh_pull_label = 2131296433;
        public final static int pull_to_refresh_refreshing_label = 2131296435;
        public final static int pull_to_refresh_release_label = 2131296434;
        public final static int pull_to_refresh_tap_label = 2131296436;
        public final static int pullup_to_load = 2131296439;
        public final static int qq = 2131296327;
        public final static int qq_client_inavailable = 2131296295;
        public final static int qzone = 2131296308;
        public final static int refresh_fail = 2131296438;
        public final static int refresh_succeed = 2131296437;
        public final static int refreshing = 2131296270;
        public final static int register_button = 2131296383;
        public final static int register_getvalidationcode_button = 2131296384;
        public final static int register_message_password_length_error = 2131296389;
        public final static int register_message_user_exist = 2131296386;
        public final static int register_message_username_length_error = 2131296388;
        public final static int register_message_validation_code_error = 2131296387;
        public final static int register_password = 2131296381;
        public final static int register_phone_number = 2131296379;
        public final static int register_protocol = 2131296385;
        public final static int register_user_name = 2131296380;
        public final static int register_validation_code = 2131296382;
        public final static int release_to_load = 2131296440;
        public final static int release_to_refresh = 2131296269;
        public final static int renren = 2131296314;
        public final static int search_hint = 2131296366;
        public final static int select_a_friend = 2131296272;
        public final static int select_one_plat_at_least = 2131296265;
        public final static int server_error = 2131296398;
        public final static int shake2share = 2131296271;
        public final static int share = 2131296261;
        public final static int share_canceled = 2131296264;
        public final static int share_completed = 2131296263;
        public final static int share_failed = 2131296267;
        public final static int share_to = 2131296260;
        public final static int share_to_baidutieba = 2131296354;
        public final static int share_to_mingdao = 2131296358;
        public final static int share_to_qq = 2131296356;
        public final static int share_to_qzone = 2131296355;
        public final static int share_to_qzone_default = 2131296359;
        public final static int sharing = 2131296259;
        public final static int shortmessage = 2131296317;
        public final static int sinaweibo = 2131296306;
        public final static int soft_update_cancel = 2131296432;
        public final static int soft_update_info = 2131296425;
        public final static int soft_update_later = 2131296430;
        public final static int soft_update_no = 2131296423;
        public final static int soft_update_title = 2131296424;
        public final static int soft_update_updatebtn = 2131296426;
        public final static int soft_updating = 2131296431;
        public final static int sohumicroblog = 2131296318;
        public final static int sohusuishenkan = 2131296319;
        public final static int ssdk_recomm_app_friends_title = 2131296274;
        public final static int ssdk_recomm_click_for_more = 2131296286;
        public final static int ssdk_recomm_close = 2131296285;
        public final static int ssdk_recomm_download = 2131296275;
        public final static int ssdk_recomm_friends_sharing = 2131296277;
        public final static int ssdk_recomm_share_before_date = 2131296281;
        public final static int ssdk_recomm_share_before_hour = 2131296280;
        public final static int ssdk_recomm_share_before_minute = 2131296279;
        public final static int ssdk_recomm_share_before_second = 2131296278;
        public final static int ssdk_recomm_share_completed = 2131296288;
        public final static int ssdk_recomm_share_failed = 2131296289;
        public final static int ssdk_recomm_share_msg_link = 2131296283;
        public final static int ssdk_recomm_share_share_to_another_plats = 2131296273;
        public final static int ssdk_recomm_share_to = 2131296282;
        public final static int ssdk_recomm_today_news = 2131296284;
        public final static int ssdk_recomm_view_count = 2131296276;
        public final static int ssdk_recomm_webpage_def_title = 2131296287;
        public final static int tab_cargo_source = 2131296362;
        public final static int tab_my = 2131296365;
        public final static int tab_order = 2131296364;
        public final static int tab_special_line = 2131296363;
        public final static int target_place_missing = 2131296400;
        public final static int tencentweibo = 2131296307;
        public final static int tiaokuan_missing = 2131296415;
        public final static int tumblr = 2131296330;
        public final static int twitter = 2131296313;
        public final static int unit_type_missing = 2131296412;
        public final static int use_login_button = 2131296360;
        public final static int vehiche_lenght_missing = 2131296408;
        public final static int vehicle_type_missiong = 2131296407;
        public final static int vkontakte = 2131296332;
        public final static int volume_missing = 2131296404;
        public final static int web_update_confirm = 2131296428;
        public final static int web_update_info = 2131296429;
        public final static int web_update_title = 2131296427;
        public final static int webfolderName = 2131296367;
        public final static int website = 2131296291;
        public final static int wechat = 2131296309;
        public final static int wechat_client_inavailable = 2131296293;
        public final static int wechatfavorite = 2131296311;
        public final static int wechatmoments = 2131296310;
        public final static int weibo_oauth_regiseter = 2131296290;
        public final static int weibo_upload_content = 2131296292;
        public final static int weight_missing = 2131296403;
        public final static int weight_volume_missing = 2131296405;
        public final static int whatsapp = 2131296341;
        public final static int whatsapp_client_inavailable = 2131296302;
        public final static int yixin = 2131296334;
        public final static int yixin_client_inavailable = 2131296298;
        public final static int yixinmoments = 2131296335;
        public final static int youdao = 2131296322;
    }

    public final static class style {

        public final static int ActionSheetDialogAnimation = 2131427340;
        public final static int ActionSheetDialogStyle = 2131427339;
        public final static int AlertDialogStyle = 2131427338;
        public final static int AnimationActivity = 2131427342;
        public final static int AppBaseTheme = 2131427328;
        public final static int AppNightTheme = 2131427331;
        public final static int AppSunTheme = 2131427330;
        public final static int AppTheme = 2131427329;
        public final static int CalendarCell = 2131427335;
        public final static int CalendarCell_CalendarDate = 2131427337;
        public final static int CalendarCell_DayHeader = 2131427336;
        public final static int CalendarTitle = 2131427334;
        public final static int CustomCheckboxTheme = 2131427333;
        public final static int NightDialog = 2131427332;
        public final static int ThemeActivity = 2131427341;
        public final static int adDialog = 2131427344;
        public final static int coloredRatingBarStyleSmall = 2131427346;
        public final static int loading_dialog = 2131427343;
        public final static int myratingbar = 2131427345;
    }

    public final static class styleable {

        public final static int[] CalendarPickerView = {
                android.R.attr.background,
                2130771982,
                2130771983,
                2130771984,
                2130771985,
                2130771986,
                2130771987
        };
        public final static int CalendarPickerView_android_background = 0;
        public final static int CalendarPickerView_dayBackground = 2;
        public final static int CalendarPickerView_dayTextColor = 3;
        public final static int CalendarPickerView_displayHeader = 5;
        public final static int CalendarPickerView_dividerColor = 1;
        public final static int CalendarPickerView_headerTextColor = 6;
        public final static int CalendarPickerView_titleTextColor = 4;
        public final static int[] ColoredRatingBar = {
                2130771995,
                2130771996,
                2130771997,
                2130771998,
                2130771999,
                2130772000,
                2130772001
        };
        public final static int ColoredRatingBar_coloredRatingBarStyle = 3;
        public final static int ColoredRatingBar_coloredRatingBarStyleIndicator = 4;
        public final static int ColoredRatingBar_coloredRatingBarStyleSmall = 5;
        public final static int ColoredRatingBar_coloredRatingBarStyleSmallIndicator = 6;
        public final static int ColoredRatingBar_indicator = 0;
        public final static int ColoredRatingBar_rating = 1;
        public final static int ColoredRatingBar_type = 2;
        public final static int[] EditTextWithClearBtn = {
                2130771970,
                2130771971,
                2130771972,
                2130771973,
                2130771974,
                2130771975,
                2130771976,
                2130771977,
                2130771978,
                2130771979
        };
        public final static int EditTextWithClearBtn_enabled = 0;
        public final static int EditTextWithClearBtn_gravity = 8;
        public final static int EditTextWithClearBtn_hint = 2;
        public final static int EditTextWithClearBtn_hintTextColor = 3;
        public final static int EditTextWithClearBtn_inputType = 9;
        public final static int EditTextWithClearBtn_max_length = 6;
        public final static int EditTextWithClearBtn_text = 1;
        public final static int EditTextWithClearBtn_text_color = 7;
        public final static int EditTextWithClearBtn_text_size = 4;
        public final static int EditTextWithClearBtn_text_type = 5;
        public final static int[] NightMode = {
                2130771968,
                2130771969
        };
        public final static int NightMode_day_night_background = 0;
        public final static int NightMode_day_night_text_color = 1;
        public final static int[] PullSeparateListView = {
                2130771980,
                2130771981
        };
        public final static int PullSeparateListView_separate_all = 0;
        public final static int PullSeparateListView_showDownAnim = 1;
        public final static int[] TimeTextView = {};
        public final static int[] calendar_cell = {
                2130771988,
                2130771989,
                2130771990,
                2130771991,
                2130771992,
                2130771993,
                2130771994
        };
        public final static int calendar_cell_state_current_month = 1;
        public final static int calendar_cell_state_highlighted = 6;
        public final static int calendar_cell_state_range_first = 3;
        public final static int calendar_cell_state_range_last = 5;
        public final static int calendar_cell_state_range_middle = 4;
        public final static int calendar_cell_state_selectable = 0;
        public final static int calendar_cell_state_today = 2;
        public final static int[] roundedimageview = {
                2130772002,
                2130772003,
                2130772004
        };
        public final static int roundedimageview_border_inside_color = 2;
        public final static int roundedimageview_border_outside_color = 1;
        public final static int roundedimageview_border_thickness = 0;
    }
}
