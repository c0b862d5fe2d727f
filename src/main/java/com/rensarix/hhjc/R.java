package com.rensarix.hhjc;

public final class R {
    private R() {}

    public static final class anim {

        //渐变进入
        public static int ui_alpha_in = 2130837620;
        //渐变流出
        public static int ui_alpha_out = 2130837621;
        //从底部进入
        public static int ui_bottom_enter = 2130837622;
        //从底部流出
        public static int ui_bottom_exit = 2130837623;

        public static int ui_bottom_pop_enter = 2130837624;
        public static int ui_bottom_pop_exit = 2130837625;

        public static int ui_scale_center_in = 2130837626;
        public static int ui_scale_center_out = 2130837627;

        //缩放
        public static int ui_scale_repeat = 2130837628;

        public static int ui_translate_repeat = 2130837629;

        private anim() {}
    }

    public static final class attr {

        public static int minHeight = 2130773019;
        public static int minProgressWidth = 2130773021;
        public static int minWidth = 2130773024;
        public static int progressColor = 2130773144;

        private attr() {}
    }

    public static final class color {

        public static int black = 2131099682;
        public static int black01 = 2131099683;
        public static int black02 = 2131099684;
        public static int black03 = 2131099685;
        public static int black04 = 2131099686;
        public static int black05 = 2131099687;

        public static int blue = 2131099688;
        public static int blue02 = 2131099689;
        public static int blue03 = 2131099690;
        public static int blue_light = 2131099691;

        public static int gray = 2131099839;
        public static int gray01 = 2131099840;
        public static int gray02 = 2131099841;
        public static int gray03 = 2131099842;
        public static int gray04 = 2131099843;
        public static int gray05 = 2131099844;
        public static int gray06 = 2131099845;
        public static int gray07 = 2131099846;
        public static int gray08 = 2131099847;
        public static int gray09 = 2131099848;
        public static int gray10 = 2131099849;
        public static int  gray11 = 2131099850;
        public static int  gray12 = 2131099851;

        public static int green_02 = 2131099852;
        public static int green_03 = 2131099853;

        public static int pink = 2131100544;

        public static int purple_200 = 2131100553;
        public static int purple_500 = 2131100554;
        public static int purple_700 = 2131100555;

        public static int red = 2131100556;
        public static int red01 = 2131100557;

        public static int selector_bottom_color = 2131100564;

        public static int teal_200 = 2131100572;
        public static int teal_700 = 2131100573;

        public static int transparent = 2131100577;
        public static int transparent_01 = 2131100578;
        public static int transparent_02 = 2131100579;
        public static int transparent_03 = 2131100580;
        public static int transparent_04 = 2131100581;
        public static int transparent_05 = 2131100582;

        public static int white = 2131100687;
        public static int white02 = 2131100688;
        public static int white03 = 2131100689;
        public static int white05 = 2131100690;

        public static int yellow = 2131100691;
        public static int yellow01 = 2131100692;
        public static int yellow02 = 2131100693;

        private color() {}
    }

    public static final class dimen {

        //主页底部导航高度
        public static int dimen_main_navigation_bar = 2131165326;
        //视频层广告高度
        public static int dimen_video_detail_ad_layout = 2131165327;

        private dimen() {}
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131231105;
        public static int ic_launcher_foreground = 2131231106;

        public static int layer_list_progress = 2131231322;
        public static int layer_list_splash_launcher = 2131231323;

        public static int selector_agreement_check_box = 2131231398;
        public static int selector_bottom_juchang = 2131231399;
        public static int selector_bottom_my = 2131231400;
        public static int selector_bottom_recommend = 2131231401;
        public static int selector_bottom_short = 2131231402;
        public static int selector_collect_check_box = 2131231403;
        public static int selector_vip_agreement_check_box = 2131231404;

        public static int shape_black_corner10 = 2131231405;
        public static int shape_black_corner50 = 2131231406;

        public static int shape_blue_corner = 2131231407;

        public static int shape_divider4_transparent = 2131231408;
        public static int shape_divider_transparent = 2131231409;

        public static int shape_gray05_corner3 = 2131231410;
        public static int shape_gray_corner = 2131231411;
        public static int shape_gray_corner3 = 2131231412;

        public static int shape_green_corner = 2131231413;
        public static int shape_pink_corner = 2131231414;
        public static int shape_stroke_gray2_corner = 2131231415;
        public static int shape_stroke_gray_corner = 2131231416;
        public static int shape_stroke_red_corner = 2131231417;
        public static int shape_stroke_yellow_corner = 2131231418;
        public static int shape_suggestion_edit_text = 2131231419;
        public static int shape_transparent_corner = 2131231420;

        public static int shape_white2_corner50 = 2131231421;
        public static int shape_white3_corner50 = 2131231422;
        public static int shape_white_corner15 = 2131231423;
        public static int shape_white_corner2 = 2131231424;
        public static int shape_white_corner20 = 2131231425;
        public static int shape_white_corner50 = 2131231426;

        public static int shape_yellow_corner = 2131231427;

        private drawable() {}
    }

    public static final class id {

        public static int about_us_iv_logo = 2131361811;
        public static int about_us_rv_list = 2131361812;
        public static int about_us_tv_app_desc = 2131361813;
        public static int about_us_tv_app_name = 2131361814;
        public static int about_us_tv_app_version_name = 2131361815;
        public static int activity_actionbar_iv_back = 2131361872;
        public static int activity_actionbar_tv_title = 2131361873;
        public static int activity_actionbar_v_bg = 2131361874;
        public static int ad_unlock_tv_desc = 2131361876;
        public static int ad_unlock_tv_leave = 2131361877;
        public static int ad_unlock_tv_title = 2131361878;
        public static int ad_unlock_tv_watch = 2131361879;

        public static int agreement_tv_agree = 2131361881;
        public static int agreement_tv_desc = 2131361882;
        public static int agreement_tv_disagree = 2131361883;
        public static int agreement_tv_sub_desc = 2131361884;
        public static int agreement_tv_subtitle = 2131361885;
        public static int agreement_tv_title = 2131361886;

        public static int bottom_navigation_iv_tab1 = 2131361918;
        public static int bottom_navigation_iv_tab2 = 2131361919;
        public static int bottom_navigation_iv_tab3 = 2131361920;
        public static int bottom_navigation_iv_tab4 = 2131361921;
        public static int bottom_navigation_tv_tab1 = 2131361922;
        public static int bottom_navigation_tv_tab2 = 2131361923;
        public static int bottom_navigation_tv_tab3 = 2131361924;
        public static int bottom_navigation_tv_tab4 = 2131361925;
        public static int bottom_navigation_v_tab1 = 2131361926;
        public static int bottom_navigation_v_tab2 = 2131361927;
        public static int bottom_navigation_v_tab3 = 2131361928;
        public static int bottom_navigation_v_tab4 = 2131361929;

        public static int confirm_tv_cancel = 2131361962;
        public static int confirm_tv_title = 2131361963;
        public static int confirm_tv_yes = 2131361964;
        public static int confirm_v_line_horizontal = 2131361965;
        public static int confirm_v_line_vertical = 2131361966;

        public static int episode_iv_lock = 2131362252;
        public static int episode_lv_lock = 2131362253;
        public static int episode_select_iv_close = 2131362254;
        public static int episode_select_rv_list = 2131362255;
        public static int episode_select_tv_title = 2131362256;
        public static int episode_select_tv_update_to = 2131362257;
        public static int episode_tv_num = 2131362258;

        public static int exo_duration = 2131362273;
        public static int exo_duration_split = 2131362274;
        public static int exo_position = 2131362293;
        public static int exo_progress = 2131362295;
        public static int exo_progress_group = 2131362296;

        public static int follow_refresh_videos = 2131362332;
        public static int follow_rv_history_videos = 2131362333;
        public static int follow_rv_videos = 2131362334;
        public static int follow_title_iv_left = 2131362335;
        public static int follow_title_tv = 2131362336;

        public static int hhjc_main_bottom_my = 2131362353;
        public static int hhjc_main_bottom_recommend = 2131362354;
        public static int hhjc_main_bottom_short = 2131362355;
        public static int hhjc_main_bottom_theater = 2131362356;
        public static int hhjc_state_no_data_iv = 2131362357;

        public static int image_upload_iv = 2131362372;
        public static int image_upload_iv_delete = 2131362373;

        public static int invite_btn_invite = 2131362384;
        public static int invite_et_pid = 2131362385;
        public static int invite_tv_desc = 2131362386;
        public static int invite_tv_title = 2131362387;

        public static int item_row_et_right = 2131362391;
        public static int item_row_iv_left = 2131362392;
        public static int item_row_iv_right = 2131362393;
        public static int item_row_tv_key = 2131362394;
        public static int item_row_tv_value = 2131362395;

        public static int loading_progress_bar = 2131363007;
        public static int loading_state_constraint_layout = 2131363008;
        public static int loading_state_gp_failed = 2131363009;
        public static int loading_state_iv_error = 2131363010;
        public static int loading_state_iv_no_data = 2131363011;
        public static int loading_state_layout = 2131363012;
        public static int loading_state_pb_loading = 2131363013;
        public static int loading_state_tv_retry = 2131363014;
        public static int loading_state_v_sketelon = 2131363015;

        public static int login_cb_agreement = 2131363016;
        public static int login_et_phone = 2131363017;
        public static int login_et_pwd = 2131363018;
        public static int login_iv_bg = 2131363019;
        public static int login_tv_agreement = 2131363020;
        public static int login_tv_phone_login = 2131363021;
        public static int login_tv_wx = 2131363022;
        public static int login_v_btn_bg = 2131363023;

        public static int logoff_btn_logoff = 2131363024;
        public static int logoff_cb_agreement = 2131363025;
        public static int logoff_pb_agreement = 2131363026;
        public static int logoff_tv_agreement = 2131363027;
        public static int logoff_web_agreement = 2131363028;

        public static int main_constraint_bottom = 2131363033;
        public static int main_frame_fragment_container = 2131363034;
        public static int main_frame_layout_ad = 2131363035;
        public static int main_frame_layout_splash = 2131363036;
        public static int main_v_fragment_loading = 2131363037;

        public static int my_banner = 2131363103;
        public static int my_card_banner = 2131363104;
        public static int my_frame_ad_container = 2131363105;
        public static int my_iv_bg = 2131363106;
        public static int my_iv_head = 2131363107;
        public static int my_iv_vip_recharge = 2131363108;
        public static int my_layer_userinfo = 2131363109;
        public static int my_rv_list = 2131363110;
        public static int my_tv_nickname = 2131363111;
        public static int my_tv_vip_time_to = 2131363112;

        public static int pickimage_tv_camera = 2131363164;
        public static int pickimage_tv_cancel = 2131363165;
        public static int pickimage_tv_image = 2131363166;
        public static int pickimage_v_separator = 2131363167;

        public static int place_recharge_package_v1 = 2131363169;
        public static int place_recharge_package_v2 = 2131363170;
        public static int place_recharge_package_v3 = 2131363171;
        public static int place_recharge_package_v4 = 2131363172;
        public static int place_recharge_package_v5 = 2131363173;
        public static int place_recharge_package_v6 = 2131363174;

        public static int recharge_adapter_flipper_view = 2131363185;
        public static int recharge_auto_rv = 2131363186;
        public static int recharge_banner = 2131363187;
        public static int recharge_cb_agreement = 2131363188;
        public static int recharge_cv_banner = 2131363189;
        public static int recharge_flipper_iv_head = 2131363190;
        public static int recharge_flipper_rating = 2131363191;
        public static int recharge_flipper_tv_comment = 2131363192;
        public static int recharge_flipper_tv_nickname = 2131363193;
        public static int recharge_frame_banner_bg = 2131363194;
        public static int recharge_frame_flipper_bg = 2131363195;
        public static int recharge_iv_back = 2131363196;
        public static int recharge_iv_logo = 2131363197;
        public static int recharge_iv_top = 2131363198;
        public static int recharge_package_tv_desc = 2131363199;
        public static int recharge_package_tv_market_price = 2131363200;
        public static int recharge_package_tv_name = 2131363201;
        public static int recharge_package_tv_price = 2131363202;
        public static int recharge_package_tv_select_bg = 2131363203;
        public static int recharge_package_v_select_bg = 2131363204;
        public static int recharge_recommend_btn_unlock = 2131363205;
        public static int recharge_recommend_iv_bg = 2131363206;
        public static int recharge_recommend_iv_close = 2131363207;
        public static int recharge_recommend_rv_package_list = 2131363208;
        public static int recharge_recommend_tv_desc = 2131363209;
        public static int recharge_recommend_tv_title = 2131363210;
        public static int recharge_rv_package_list = 2131363211;
        public static int recharge_tv_agreement = 2131363212;
        public static int recharge_tv_recharge = 2131363213;
        public static int recharge_tv_top_text = 2131363214;

        public static int recommend_banner = 2131363215;
        public static int recommend_coordinator = 2131363216;
        public static int recommend_iv_bg = 2131363217;
        public static int recommend_tab_layout = 2131363218;
        public static int recommend_tablayout = 2131363219;
        public static int recommend_v_top = 2131363220;
        public static int recommend_viewpager2 = 2131363221;
        public static int recommend_vp2 = 2131363222;

        public static int restart_ad_frame_container = 2131363226;
        public static int retention_btn_unlock = 2131363227;
        public static int retention_iv_bg = 2131363228;
        public static int retention_iv_close = 2131363229;
        public static int retention_tv_count_down = 2131363230;
        public static int retention_tv_desc = 2131363231;
        public static int retention_tv_market_price = 2131363232;
        public static int retention_tv_price = 2131363233;
        public static int retention_tv_price_unit = 2131363234;
        public static int retention_tv_title = 2131363235;

        public static int setting_btn_logout = 2131363272;
        public static int setting_frame_ad_container = 2131363273;
        public static int setting_rv_list = 2131363274;
        public static int share_constraint_layout = 2131363275;
        public static int share_iv_qq = 2131363276;
        public static int share_iv_qq_zone = 2131363277;
        public static int share_iv_wx = 2131363278;
        public static int share_iv_wx_circle = 2131363279;
        public static int share_tv_cancel = 2131363280;
        public static int share_tv_qq = 2131363281;
        public static int share_tv_qq_zone = 2131363282;
        public static int share_tv_title = 2131363283;
        public static int share_tv_wx = 2131363284;
        public static int share_tv_wx_circle = 2131363285;

        public static int suggestion_btn_send = 2131363333;
        public static int suggestion_et_contact = 2131363334;
        public static int suggestion_et_content = 2131363335;
        public static int suggestion_rv_images = 2131363336;
        public static int suggestion_tv_title_contact = 2131363337;
        public static int suggestion_tv_title_content = 2131363338;

        public static int user_edit_iv_head = 2131363924;
        public static int user_edit_rv_list = 2131363925;

        public static int video_card_continue_play = 2131363928;
        public static int video_card_view = 2131363929;
        public static int video_collect_card_view = 2131363930;
        public static int video_collect_iv_pic = 2131363931;
        public static int video_collect_tv_episode = 2131363932;
        public static int video_collect_tv_episode_count = 2131363933;
        public static int video_collect_tv_name = 2131363934;
        public static int video_detail_frame_bottom_ad = 2131363937;
        public static int video_detail_iv_back = 2131363938;
        public static int video_detail_iv_vip_welfare = 2131363939;
        public static int video_detail_vp2_list = 2131363940;
        public static int video_history_card_view = 2131363941;
        public static int video_history_iv_pic = 2131363942;
        public static int video_history_tv_name = 2131363943;
        public static int video_history_tv_num = 2131363944;
        public static int video_iv_fire = 2131363945;
        public static int video_iv_pic = 2131363946;
        public static int video_pb_loading = 2131363947;

        public static int video_play_cb_collect = 2131363948;
        public static int video_play_gp_bottom = 2131363949;
        public static int video_play_iv_back = 2131363991;
        public static int video_play_iv_collect = 2131363992;
        public static int video_play_iv_cover = 2131363950;
        public static int video_play_iv_episode = 2131363951;
        public static int video_play_iv_play = 2131363952;
        public static int video_play_iv_qiandao = 2131363953;
        public static int video_play_iv_share = 2131363954;
        public static int video_play_layer_episode_select = 2131363955;
        public static int video_play_linear_lock = 2131363956;
        public static int video_play_player_view = 2131363957;
        public static int video_play_progress_bar = 2131363958;
        public static int video_play_tv_episode_count = 2131363959;
        public static int video_play_tv_episode_next = 2131363960;
        public static int video_play_tv_episode_num = 2131363961;
        public static int video_play_tv_episode_select = 2131363962;
        public static int video_play_tv_video_name = 2131363963;
        public static int video_play_tv_video_title = 2131363964;
        public static int video_play_v_cover = 2131363965;
        public static int video_play_vp2_list = 2131363966;
        public static int video_play_vp2_swipe_refresh = 2131363967;

        public static int video_tv_desc = 2131363968;
        public static int video_tv_name = 2131363969;
        public static int video_tv_update_count = 2131363970;
        public static int videos_refresh = 2131363971;
        public static int videos_rv_list = 2131363972;

        public static int view_player_bar = 2131363977;
        public static int view_player_duration = 2131363978;
        public static int view_player_progress = 2131363979;

        public static int web_pb_agreement = 2131363989;
        public static int web_webview = 2131363990;

        private id() {}
    }

    public static final class layout {

        public static int activity_about_us = 2131558428;
        public static int activity_login = 2131558429;
        public static int activity_logoff = 2131558430;
        public static int activity_main = 2131558431;
        public static int activity_recharge = 2131558432;
        public static int activity_restart_ad = 2131558433;
        public static int activity_setting = 2131558434;
        public static int activity_suggestion = 2131558436;
        public static int activity_user_edit = 2131558437;
        public static int activity_video_detail = 2131558438;
        public static int activity_video_play = 2131558968;
        public static int activity_web = 2131558439;

        public static int dialog_ad_unlock_episode = 2131558457;
        public static int dialog_agreement = 2131558458;
        public static int dialog_confirm = 2131558460;
        public static int dialog_episode_select = 2131558461;
        public static int dialog_invite_code_input = 2131558462;
        public static int dialog_loading = 2131558463;
        public static int dialog_pickimage = 2131558464;
        public static int dialog_recharge_recommend = 2131558465;
        public static int dialog_retention = 2131558466;
        public static int dialog_share = 2131558467;

        public static int fragment_follow_videos = 2131558535;
        public static int fragment_my = 2131558536;
        public static int fragment_recommend = 2131558537;
        public static int fragment_theater = 2131558538;
        public static int fragment_theater_play = 2131558539;
        public static int fragment_videos = 2131558540;

        public static int holder_episode = 2131558541;
        public static int holder_flipper_vip_name = 2131558542;
        public static int holder_follow_no_data = 2131558543;
        public static int holder_follow_title = 2131558544;
        public static int holder_history_header = 2131558545;
        public static int holder_image_loop = 2131558969;
        public static int holder_image_upload = 2131558546;
        public static int holder_item_row_default = 2131558547;
        public static int holder_item_row_edit = 2131558548;
        public static int holder_item_row_icon = 2131558549;
        public static int holder_item_row_text = 2131558550;
        public static int holder_item_row_text_copy = 2131558551;
        public static int holder_loadmore_footer = 2131558552;
        public static int holder_no_data = 2131558553;
        public static int holder_recharge_flipper = 2131558554;
        public static int holder_recharge_package = 2131558555;
        public static int holder_recharge_package2 = 2131558556;
        public static int holder_reward_ad = 2131558557;
        public static int holder_video = 2131558558;
        public static int holder_video_collect = 2131558559;
        public static int holder_video_history = 2131558560;
        public static int holder_video_new = 2131558561;
        public static int holder_video_play = 2131558562;
        public static int holder_video_play_ad = 2131558563;
        public static int holder_video_play_detail = 2131558564;
        public static int holder_video_rank = 2131558565;
        public static int include_bottom_navigation = 2131558568;
        public static int include_loading_state = 2131558569;

        public static int merge_actionbar = 2131558740;

        public static int place_holder_rechage_package = 2131558788;
        public static int place_holder_rechage_package2 = 2131558789;
        public static int player_view_controller = 2131558790;

        public static int sketelon_loading = 2131558794;

        public static int tab_video_recommend = 2131558796;

        public static int test_player_view_controller = 2131558797;

        public static int view_pager_time_bar = 2131558967;

        private layout() {}
    }

    public static final class menu {

        public static int bottom_navigation = 2131689472;

        private menu() {}
    }

    public static final class mipmap {

        public static int about_us_icon_logo = 2131755008;
        public static int activity_back = 2131755009;
        public static int  agreement_unselect = 2131755010;
        public static int btn_orange_bg = 2131755011;
        public static int episode_lock = 2131755012;
        public static int episode_play = 2131755013;
        public static int episode_select_arrow = 2131755014;

        public static int huahe_launcher = 2131755015;
        public static int ic_launcher = 2131755016;
        public static int ic_launcher_round = 2131755017;

        public static int load_error = 2131755020;
        public static int load_no_data = 2131755021;
        public static int login_agreement_select = 2131755022;
        public static int login_bg = 2131755023;
        public static int login_center_logo = 2131755024;
        public static int login_wx_left = 2131755025;

        public static int main_bottom_my_select = 2131755026;
        public static int main_bottom_my_unselect = 2131755027;
        public static int main_bottom_recommend_select = 2131755028;
        public static int main_bottom_recommend_unselect = 2131755029;
        public static int main_bottom_short_select = 2131755030;
        public static int main_bottom_short_unselect = 2131755031;
        public static int main_bottom_theater_select = 2131755032;
        public static int main_bottom_theater_unselect = 2131755033;
        public static int main_top_bg = 2131755034;

        public static int recharge_agreement_select = 2131755035;

        public static int recharge_banner_bg = 2131755036;
        public static int recharge_banner_one = 2131755037;
        public static int recharge_banner_three = 2131755038;
        public static int recharge_banner_two = 2131755039;

        public static int recharge_bg_bottom = 2131755040;
        public static int recharge_bg_center = 2131755041;
        public static int recharge_bg_top = 2131755042;
        public static int recharge_btn_top_text_bg = 2131755043;
        public static int recharge_btn_top_text_left = 2131755044;
        public static int recharge_flipper_bg = 2131755045;
        public static int recharge_flipper_bg2 = 2131755046;
        public static int recharge_flipper_head = 2131755047;
        public static int recharge_flipper_head2 = 2131755048;
        public static int recharge_flipper_head3 = 2131755049;
        public static int recharge_flipper_head4 = 2131755050;
        public static int recharge_package_bg_select = 2131755051;
        public static int recharge_package_text_bg = 2131755052;
        public static int recharge_recommend_bg = 2131755053;
        public static int recharge_retention_bg = 2131755054;
        public static int recharge_title_bar_bg = 2131755055;
        public static int recharge_title_bg = 2131755056;
        
        public static int recharge_top_logo = 2131755057;

        public static int recommend_tab_follow_select = 2131755058;
        public static int recommend_tab_follow_unselect = 2131755059;
        public static int recommend_tab_new_select = 2131755060;
        public static int recommend_tab_new_unselect = 2131755061;
        public static int recommend_tab_rank_select = 2131755062;
        public static int recommend_tab_rank_unselect = 2131755063;
        public static int recommend_tab_recommend_select = 2131755064;
        public static int recommend_tab_recommend_unselect = 2131755065;
        public static int recommend_top_logo = 2131755066;
        public static int recommend_vip_recharge = 2131755067;
        public static int retention_bg_close = 2131755068;
        public static int row_item_arrow_right = 2131755069;
        public static int row_item_contact_us = 2131755070;
        public static int row_item_feedback = 2131755071;
        public static int row_item_logoff = 2131755072;
        public static int row_item_privacy = 2131755073;
        public static int row_item_qiandao = 2131755074;
        public static int row_item_question = 2131755075;
        public static int row_item_reward = 2131755076;
        public static int row_item_setting = 2131755077;
        public static int row_item_user_agreement = 2131755078;
        public static int row_item_user_info = 2131755079;
        
        public static int share_qq = 2131755080;
        public static int share_qq_circle = 2131755081;
        public static int share_wx = 2131755082;
        public static int share_wx_circle = 2131755083;

        public static int splash_bottom_logo = 2131755084;
        public static int splash_top_bg = 2131755085;
        public static int suggestion_image_add = 2131755086;
        public static int suggestion_image_delete = 2131755087;
        public static int user_avatar_default = 2131755088;
        public static int user_pid_copy = 2131755089;
        public static int user_vip_recharge = 2131755090;

        public static int video_detail_vip_ad = 2131755091;
        public static int video_follow_title_left = 2131755092;
        public static int video_hot = 2131755093;
        public static int video_hot_place_holder = 2131755094;
        public static int video_lock = 2131755095;
        
        public static int video_play = 2131755096;
        public static int video_play_back = 2131755097;
        public static int video_play_collect = 2131755098;
        public static int video_play_name_left = 2131755099;
        public static int video_play_qiandao = 2131755100;
        public static int video_play_share = 2131755101;
        public static int video_play_uncollect = 2131755102;

        public static int vip_banner_one = 2131755103;
        public static int vip_banner_two = 2131755104;

        private mipmap() {}
    }

    public static final class string {

        public static int activity_share_play = 2131951644;

        public static int ad_can_slide_time = 2131951645;
        public static int ad_page = 2131951646;

        public static int agree = 2131951647;
        public static int agree_privacy_login = 2131951648;
        public static int agreement_privacy = 2131951649;
        public static int agreement_privacy_desc = 2131951650;
        public static int agreement_privacy_tip = 2131951651;

        public static int all_episode_count = 2131951652;

        public static int app_name = 2131951654;
        public static int are_you_sure_to_clear_cache = 2131951656;
        public static int are_you_sure_to_logout = 2131951657;

        public static int are_you_sure_to_unlock_next = 2131951658;

        public static int can_slide_watch = 2131951673;
        public static int cancel = 2131951674;

        public static int click_empty_and_retry = 2131951679;
        public static int click_unlock = 2131951680;

        public static int confirm = 2131951681;
        public static int congratulations = 2131951682;
        public static int contact_way = 2131951683;
        public static int content_cannot_empty = 2131951684;
        public static int content_description = 2131951685;
        public static int continue_logoff = 2131951686;
        public static int continue_play = 2131951687;

        public static int data_loading_end = 2131951688;
        public static int data_loading_more = 2131951689;
        public static int data_loading_retry = 2131951690;
        public static int disagree = 2131951691;


        public static int eligible_for_limited_time_price_reduction_purchase = 2131951867;
        public static int experience_now = 2131951929;

        public static int failed_loading_retry = 2131951933;
        public static int first_episode = 2131951934;
        public static int following = 2131951935;


        public static int  good_video_not_stop = 2131951936;
        public static int gratitude_special_offer = 2131951937;

        public static int i_agree = 2131951940;
        public static int  i_read_logoff_agreement = 2131951941;
        public static int if_you_want_please_quick = 2131951945;
        public static int image_pick = 2131951946;
        public static int invite_code_desc = 2131951949;
        public static int leave_anyway = 2131951986;
        public static int  login_expired = 2131951989;
        public static int logout = 2131951990;
        public static int market_price = 2131952007;

        public static int my = 2131952093;
        public static int my_follow = 2131952094;

        public static int  network_error = 2131952095;
        public static int  next_episode = 2131952096;
        public static int old_price_is = 2131952097;

        public static int open_vip = 2131952098;
        public static int open_vip_desc = 2131952099;
        public static int open_vip_flipper_text = 2131952100;
        public static int open_vip_free = 2131952101;
        public static int open_vip_immediately = 2131952102;

        public static int please_agree_privacy = 2131952109;
        public static int please_give_pic_for_the_question = 2131952110;
        public static int please_input_here = 2131952111;
        public static int please_input_invite_code = 2131952112;
        public static int please_input_password = 2131952113;
        public static int please_input_phone = 2131952114;
        public static int please_install_wechat = 2131952115;
        public static int please_login = 2131952116;


        public static int quick_unlock = 2131952117;

        public static int recommend = 2131952118;

        public static int select_episode = 2131952123;
        public static int share_to = 2131952124;
        public static int share_to_qq = 2131952125;
        public static int share_to_qq_zone = 2131952126;
        public static int share_to_wx = 2131952127;
        public static int share_to_wx_circle = 2131952128;
        public static int short_video = 2131952129;

        public static int take_camera = 2131952133;
        public static int theater = 2131952134;

        public static int update_to = 2131952353;

        public static int video_name_episode = 2131952354;

        public static int  vip_price = 2131952355;
        public static int vip_price_unit = 2131952356;
        public static int vip_time_to = 2131952357;

        public static int wait_you_to_unlock = 2131952358;
        public static int watch_history = 2131952359;
        public static int watch_reward_video = 2131952360;
        public static int watch_reward_video_to_unlock_one = 2131952361;
        public static int watch_to = 2131952362;
        public static int watch_unlock_video = 2131952363;
        public static int we_ensure = 2131952364;

        public static int your_qq_email_phone = 2131952365;

        private string() {}
    }

    public static final class style {

        //动画底部弹窗
        public static int AnimationBottomDialogStyle = 2132017164;
        //弹窗
        public static int AnimationDialogStyle = 2132017165;
        public static int BottomNavStyle = 2132017443;

        //缩放动画
        public static int DialogScaleAnimation = 2132017452;
        //移动动画
        public static int DialogTranslateAnimation = 2132017453;

        public static int NoBackgroundDialogStyle = 2132017514;
        public static int NoDarkBottomSheetDialogStyle = 2132017515;
        public static int NoDarkDialogStyle = 2132017516;

        public static int RecommendNavSelectStyle = 2132017532;
        public static int RecommendNavStyle = 2132017533;
        public static int Theme_FullScreen = 2132017769;
        public static int Theme_HuaheTheater = 2132017770;
        public static int Theme_Splash = 2132017845;

        private style() {}
    }

    public static final class styleable {

        public static int[] LoadingView = { 2130773019, 2130773021, 2130773024, 2130773144 };
        public static int LoadingView_minHeight = 0;
        public static int LoadingView_minProgressWidth = 1;
        public static int LoadingView_minWidth = 2;
        public static int LoadingView_progressColor = 3;

        private styleable() {}
    }

    public static final class xml {

        public static int backup_rules = 2132148224;
        public static int data_extraction_rules = 2132148225;
        public static int file_paths = 2132148226;

        private xml() {
        }
    }
}
