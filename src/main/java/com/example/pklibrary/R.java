package com.example.pklibrary;

public final class R {
  private R() {
  }

  public static final class anim {
    public static final int bottom_in;

    public static final int bottom_out;

    public static final int dialog_enter_translate = 2130772000;

    public static final int dialog_exit_translate = 2130772001;

    public static final int fade_in;

    public static final int fade_out;

    public static final int left_in;

    public static final int left_out;

    public static final int no_anim;

    public static final int push_left_in = 2130772018;

    public static final int push_left_out = 2130772019;

    public static final int push_right_in = 2130772020;

    public static final int push_right_out = 2130772021;

    public static final int right_in;

    public static final int right_out;

    public static final int scale_in;

    public static final int scale_out;

    public static final int slide_left_in;

    public static final int slide_left_out;

    public static final int slide_right_in;

    public static final int slide_right_out;

    public static final int top_in;

    public static final int top_out;

    private anim() {
    }

    static {
        top_in = 2130772030;
        bottom_in = 2130771982;
        bottom_out = 2130771983;
        top_out = 2130772031;
        fade_in = 2130772003;
        fade_out = 2130772004;
        left_in = 2130772006;
        left_out = 2130772007;
        no_anim = 2130772013;
        right_in = 2130772022;
        right_out = 2130772023;
        scale_in = 2130772024;
        scale_out = 2130772025;
        slide_left_in = 2130772026;
        slide_left_out = 2130772027;
        slide_right_in = 2130772028;
        slide_right_out = 2130772029;
    }
  }

  public static final class array {
    public static final int gplus_colors = 2130903040;

    private array() {
    }
  }

  public static final class attr {
    public static final int cpbStyle;

    public static final int cpb_color = 2130969113;

    public static final int cpb_colors = 2130969114;

    public static final int cpb_max_sweep_angle = 2130969115;

    public static final int cpb_min_sweep_angle = 2130969116;

    public static final int cpb_rotation_speed = 2130969117;

    public static final int cpb_stroke_width = 2130969118;

    public static final int cpb_sweep_speed = 2130969119;

    public static final int fontType = 2130969255;

    public static final int minSplitBottom = 2130969486;

    public static final int minSplitTop = 2130969487;

    public static final int ratio = 2130969629;

    public static final int ratio_h = 2130969630;

    public static final int ratio_w = 2130969631;

    public static final int splitRatio = 2130969696;

    private attr() {
    }

    static {
        cpbStyle = 2130969112;
    }
  }

  public static final class color {
    public static final int Gray = 2131099648;

    public static final int color_217ff8 = 2131099699;

    public static final int color_707d8c = 2131099703;

    public static final int color_f5f5f5 = 2131099706;

    public static final int color_zsd_qc;

    public static final int color_zsd_wzw;

    public static final int color_zsd_zw;

    public static final int cpb_default_color;

    public static final int darker_gray;

    public static final int default_text_color;

    public static final int gplus_color_1 = 2131099762;

    public static final int gplus_color_2 = 2131099763;

    public static final int gplus_color_3 = 2131099764;

    public static final int gplus_color_4 = 2131099765;

    public static final int item_question_option_error;

    public static final int item_question_option_select;

    public static final int line_gray = 2131099774;

    public static final int loading_msg_color = 2131099775;

    public static final int login_other = 2131099776;

    public static final int login_text = 2131099777;

    public static final int note_style_tab_color = 2131099863;

    public static final int picture_list_complete_text_color = 2131099867;

    public static final int pink = 2131099870;

    public static final int question_text_color;

    public static final int text_black = 2131099907;

    public static final int text_blue = 2131099908;

    public static final int text_dark = 2131099909;

    public static final int text_light = 2131099910;

    public static final int text_middle = 2131099911;

    public static final int text_red = 2131099912;

    public static final int title_bg = 2131099913;

    public static final int transparent = 2131099968;

    public static final int tv_default_color = 2131099971;

    public static final int white;

    private color() {
    }


    static {
        color_zsd_zw = 2131099711;
        color_zsd_wzw = 2131099710;
        color_zsd_qc = 2131099709;
        cpb_default_color = 2131099712;
        white = 2131099987;
        darker_gray = 2131099713;
        default_text_color = 2131099714;
        item_question_option_select = 2131099771;
        item_question_option_error = 2131099770;
        question_text_color = 2131099882;
    }
  }

  public static final class dimen {
    public static final int cpb_default_stroke_width;

    public static final int eight = 2131165334;

    public static final int eighteen = 2131165335;

    public static final int eighty = 2131165336;

    public static final int eleven = 2131165337;

    public static final int fifteen = 2131165343;

    public static final int fifteen_sp = 2131165344;

    public static final int fifty = 2131165345;

    public static final int fifty_five = 2131165346;

    public static final int five;

    public static final int forty = 2131165348;

    public static final int forty_five = 2131165349;

    public static final int forty_nine = 2131165350;

    public static final int four = 2131165351;

    public static final int nine = 2131165593;

    public static final int ninety = 2131165594;

    public static final int one = 2131165610;

    public static final int one_hundred = 2131165611;

    public static final int one_hundred_forty = 2131165612;

    public static final int one_hundred_ninety = 2131165613;

    public static final int one_hundred_sixty = 2131165614;

    public static final int one_hundred_thirty = 2131165615;

    public static final int seven = 2131165618;

    public static final int seventy = 2131165619;

    public static final int six = 2131165620;

    public static final int sixteen = 2131165621;

    public static final int sixteen_sp = 2131165622;

    public static final int sixty = 2131165623;

    public static final int sixty_five = 2131165624;

    public static final int ten;

    public static final int thirteen_sp = 2131165643;

    public static final int thirty = 2131165644;

    public static final int thirty_five = 2131165645;

    public static final int thirty_five_sp;

    public static final int thirty_three_sp = 2131165647;

    public static final int three = 2131165648;

    public static final int three_hundred_fifty = 2131165649;

    public static final int twelve = 2131165658;

    public static final int twelve_sp = 2131165659;

    public static final int twenty = 2131165660;

    public static final int twenty_five = 2131165661;

    public static final int twenty_one_sp = 2131165662;

    public static final int twenty_two = 2131165663;

    public static final int two = 2131165664;

    public static final int two_hundred = 2131165665;

    private dimen() {
    }

    static {
        five = 2131165347;
        ten = 2131165630;
        thirty_five_sp = 2131165646;
        cpb_default_stroke_width = 2131165279;
    }
  }

  public static final class drawable {
      public static final int bg_f5f5f5_radio_10;


      public static final int arrow_down;

    public static final int arrow_up;

      public static  final int radio_dfedff_10;

    public static final int back_white = 2131230814;

    public static final int bg_217ff3_radio_10;

    public static final int bg_217ff3_radio_20_store_1;

    public static final int bg_378bf4_radio_4;

    public static final int bg_217ff3_radio_4 = 2131230817;

    public static final int bg_217ff5_stoke_20 = 2131230818;

    public static final int bg_2d2d2d_radio_20_store_1 = 2131230819;

    public static final int bg_378bf4_radio_20 = 2131230820;

    public static final int bg_378bf4_radio_50 = 2131230822;

    public static final int bg_5fc363_radio_50;

    public static final int bg_999999_stoke_20 = 2131230824;

    public static final int bg_acquire_new = 2131230825;

    public static final int bg_activation_code_edit = 2131230826;

    public static final int bg_afb_rb = 2131230827;

    public static final int bg_b6bbc2_radio_50;

    public static final int bg_bcbcbc_radio_25 = 2131230829;

    public static final int bg_black = 2131230830;

    public static final int bg_black_radio_10 = 2131230831;

    public static final int bg_blue_radio_17 = 2131230832;

    public static final int bg_blue_radio_22 = 2131230833;

    public static final int bg_cancel_account_agreebutton_select;

    public static final int bg_cancel_account_agreebutton_unselect;

    public static final int bg_da9256_radio_25 = 2131230840;

    public static final int bg_e8f2fd_radio_50 = 2131230841;

    public static final int bg_eef5fe_radio_20 = 2131230842;

    public static final int bg_eef5fe_radio_25;

    public static final int bg_f04343_radio_5;

    public static final int bg_f15555_radio_4;

    public static final int bg_f15555_radio_50 = 2131230846;

    public static final int bg_f2f8ff_radio_10;

    public static final int bg_f2f8ff_radio_6;

    public static final int bg_f3f8ff_radio_18 = 2131230849;

    public static final int bg_f4f6f9_radio_10 = 2131230850;

    public static final int bg_f5f5f5_radio_10_bottom = 2131230852;

    public static final int bg_f5f5f5_radio_10_theme = 2131230853;

    public static final int bg_f5f5f5_radio_10_top;

    public static final int bg_f5f5f5_radio_15 = 2131230855;

    public static final int bg_f5f5f5_radio_17 = 2131230856;

    public static final int bg_f5f5f5_radio_20;

    public static final int bg_f5f5f5_radio_25;

    public static final int bg_f5f5f5_radio_6;

    public static final int bg_f5f5f5_radio_8 = 2131230860;

    public static final int bg_fafafa_radio_10 = 2131230861;

    public static final int bg_fef4f4_radio_10;

    public static final int bg_fef4f4_radio_6 = 2131230863;

    public static final int bg_ff2d2d_radio_20_store_1;

    public static final int bg_ff8a19_radio_50 = 2131230865;

    public static final int bg_ffac00_radio_5;

    public static final int bg_ffeeee_radio_12 = 2131230867;

    public static final int bg_fff8f0_radio_6_theme = 2131230868;

    public static final int bg_ffffff_radio_10 = 2131230869;

    public static final int bg_fighting_fight = 2131230870;

    public static final int bg_gray_radio_20 = 2131230871;

    public static final int bg_guoer_dialog = 2131230872;

    public static final int bg_home_tips = 2131230873;

    public static final int bg_item_option_select;

    public static final int bg_item_option_select_error;

    public static final int bg_item_option_unselect;

    public static final int bg_item_order_state;

    public static final int bg_item_order_state_sent;

    public static final int bg_item_question_options_error;

    public static final int bg_item_question_options_select;

    public static final int bg_item_question_options_unselect;

    public static final int bg_login_bt = 2131230882;

    public static final int bg_orange_radio_20 = 2131230883;

    public static final int bg_oval = 2131230884;

    public static final int bg_pk = 2131230885;

    public static final int bg_pk2 = 2131230886;

    public static final int bg_pk_rotate = 2131230887;

    public static final int bg_question_left_tip = 2131230888;

    public static final int bg_question_type = 2131230889;

    public static final int bg_rectangle_white_10;

    public static final int bg_rectangle_white_90 = 2131230891;

    public static final int bg_rectangle_yellow_90 = 2131230892;

    public static final int bg_red_radio_50;

    public static final int bg_shi1_50 = 2131230894;

    public static final int bg_white;

    public static final int bg_white_radio_10 = 2131230897;

    public static final int bg_white_radio_10_bottom = 2131230898;

    public static final int bg_white_radio_12 = 2131230899;

    public static final int bg_white_radio_15 = 2131230900;

    public static final int bg_white_radio_20 = 2131230901;

    public static final int bg_white_radio_20_top = 2131230902;

    public static final int bg_white_radio_8 = 2131230903;

    public static final int bg_white_radio_five = 2131230904;

    public static final int bg_white_radio_top_22 = 2131230905;

    public static final int bg_white_store_f5f5f5_10 = 2131230906;

    public static final int bg_white_store_radio_five = 2131230907;

    public static final int card_is_answer;

    public static final int card_no_answer;

    public static final int custom_progress_bg = 2131230928;

    public static final int default_image = 2131230931;

    public static final int dialog_selector = 2131230942;

    public static final int dialog_selector_left = 2131230943;

    public static final int dialog_selector_right = 2131230944;

    public static final int download_checkbox_style = 2131230946;

    public static final int home_btn_menu_1 = 2131230960;

    public static final int home_btn_menu_2 = 2131230961;

    public static final int home_btn_menu_3 = 2131230962;

    public static final int home_btn_menu_4 = 2131230963;

    public static final int home_btn_menu_5 = 2131230964;

    public static final int loading_bg = 2131231010;

    public static final int login_bg = 2131231011;

    public static final int media_bg_f5f5f5_radio_4 = 2131231022;

    public static final int media_bg_true_false_question = 2131231023;

    public static final int media_bg_true_false_question_item = 2131231024;

    public static final int media_bg_true_false_question_tip = 2131231025;

    public static final int media_color_dfecfd_radio_7 = 2131231026;

    public static final int message_icon_empty;

    public static final int message_icon_error;

    public static final int message_icon_error_net;

    public static final int mine_address_linercompat_line = 2131231030;

    public static final int mine_bg_217ff3_radio_50;

    public static final int mine_bg_question_left_tip = 2131231032;

    public static final int my_seekbar = 2131231044;

    public static final int note_choose_bg = 2131231047;

    public static final int note_choose_bg_off = 2131231048;

    public static final int note_choose_bg_on = 2131231049;

    public static final int num_oval_blue = 2131231063;

    public static final int orange_oval_blue = 2131231065;

    public static final int oval_zsd_qc = 2131231066;

    public static final int oval_zsd_wzw = 2131231067;

    public static final int oval_zsd_zw = 2131231068;

    public static final int player_part_buttom_bg = 2131231078;

    public static final int product_coupon_selector = 2131231079;

    public static final int progress_bar_style_one = 2131231080;

    public static final int radio_217ff3_15 = 2131231081;

    public static final int radio_217ff3_25 = 2131231082;

    public static final int radio_217ff3_5 = 2131231083;

    public static final int radio_333333_10 = 2131231084;

    public static final int radio_91ffe0_25 = 2131231085;

    public static final int radio_92ec8c_25 = 2131231086;

    public static final int radio_eeeeee_10 = 2131231088;

    public static final int radio_f04343_25 = 2131231089;

    public static final int radio_ffa675_25 = 2131231090;

    public static final int radio_ffb429_5 = 2131231091;

    public static final int radio_ffbf8d_25 = 2131231092;

    public static final int radio_ffffff_10 = 2131231093;

    public static final int rect_gray = 2131231094;

    public static final int screen_year_selector = 2131231095;

    public static final int setting_thumb = 2131231099;

    public static final int setting_thumb_checked = 2131231100;

    public static final int setting_thumb_normal = 2131231101;

    public static final int shape_orange_setting_track = 2131231102;

    public static final int shape_setting_gray_track = 2131231103;

    public static final int store_217ff3_radio_10 = 2131231128;

    public static final int store_217ff3_radio_25;

    public static final int store_c2c2c2_radio_10 = 2131231130;

    public static final int store_e1e1e1_radio_10 = 2131231131;

    public static final int store_e1e1e1_radio_25 = 2131231132;

    public static final int store_e43a3a_radio_10 = 2131231133;

    public static final int store_f5f5f5_1 = 2131231134;

    public static final int store_f5f5f5_radio_10 = 2131231135;

    public static final int store_f87c7c_radio_10;

    public static final int store_f87c7c_radio_25;

    public static final int stroke_dialog = 2131231138;

    public static final int stroke_dialog_down_left = 2131231139;

    public static final int stroke_dialog_down_right = 2131231140;

    public static final int style_check_box_1 = 2131231141;

    public static final int tk_bg_comment_all = 2131231145;

    public static final int tk_bg_comment_single = 2131231146;

    public static final int tk_bg_edit_input = 2131231147;

    public static final int tk_bg_sub_submit = 2131231148;

    public static final int tk_bg_zx_ai_report = 2131231149;

    public static final int tk_media_ic_brightness_down = 2131231150;

    public static final int tk_media_ic_brightness_up = 2131231151;

    public static final int tk_my_seekbar = 2131231152;

    public static final int tk_player_part_buttom_bg = 2131231153;

    public static final int tk_player_part_top_bg = 2131231154;

    public static final int tk_sub_analysis_fraction_bg = 2131231155;

    public static final int tk_sub_analysis_tip_bg = 2131231156;

    public static final int track_setting = 2131231219;

    public static final int update_bg = 2131231235;

    public static final int update_confirm_bg = 2131231236;

    public static final int user_agreement_style = 2131231237;

    private drawable() {
    }

    static {
        arrow_up = 2131230810;
        arrow_down = 2131230809;
        card_is_answer = 2131230926;
        card_no_answer = 2131230927;
        bg_rectangle_white_10 = 2131230890;
        radio_dfedff_10 = 2131231087;
        bg_white = 2131230896;
        bg_f5f5f5_radio_10_top = 2131230854;
        bg_f5f5f5_radio_20 = 2131230857;

        bg_item_question_options_unselect = 2131230881;
        bg_item_question_options_error = 2131230879;

        bg_item_order_state = 2131230877;
        bg_item_order_state_sent = 2131230878;
        mine_bg_217ff3_radio_50 = 2131231031;

        bg_f5f5f5_radio_25 = 2131230858;

        bg_f2f8ff_radio_6 = 2131230848;
        bg_f2f8ff_radio_10 = 2131230847;
        bg_f5f5f5_radio_6 = 2131230859;
        bg_217ff3_radio_10 = 2131230815;
        bg_item_option_select = 2131230874;
        bg_item_option_select_error = 2131230875;
        bg_item_option_unselect = 2131230876;
        bg_fef4f4_radio_10 = 2131230862;
        bg_ff2d2d_radio_20_store_1 = 2131230864;

        bg_f15555_radio_4 = 2131230845;

        bg_f04343_radio_5 = 2131230844;
        bg_ffac00_radio_5 = 2131230866;
        bg_b6bbc2_radio_50 = 2131230828;
        bg_5fc363_radio_50 = 2131230823;
        bg_red_radio_50 = 2131230893;
        bg_f5f5f5_radio_10 = 2131230851;
        bg_217ff3_radio_20_store_1 = 2131230816;
        bg_378bf4_radio_4 = 2131230821;
        bg_eef5fe_radio_25 = 2131230843;

        message_icon_empty = 2131231027;
        message_icon_error_net = 2131231029;
        message_icon_error = 2131231028;

        store_217ff3_radio_25 = 2131231129;
        store_f87c7c_radio_10 = 2131231136;
        store_f87c7c_radio_25 = 2131231137;

        bg_cancel_account_agreebutton_select = 2131230834;
        bg_cancel_account_agreebutton_unselect = 2131230835;
        bg_item_question_options_select = 2131230880;
    }
  }

  public static final class id {
    public static final int aaa_content;

    public static final int aaa_fl;

    public static final int aaa_img_list;

    public static final int aaa_number;

    public static final int aaa_title;

    public static final int aaad_content_iv;

    public static final int aaad_content_tv;

    public static final int aaad_rv;

    public static final int aad_add_comment_parent;

    public static final int aad_add_comment_tv;

    public static final int aad_content_fl;

    public static final int aad_content_rv;

    public static final int aad_content_tv;

    public static final int aad_date;

    public static final int aad_head;

    public static final int aad_like_iv;

    public static final int aad_like_parent;

    public static final int aad_like_tv;

    public static final int aad_name;

    public static final int aad_rv;

    public static final int aad_title;

    public static final int aar_report_parent;

    public static final int aar_report_test_parent;

    public static final int ac_bar_chart;

    public static final int ac_cxqx;

    public static final int ac_cxqx_parent;

    public static final int ac_fl;

    public static final int ac_phone;

    public static final int ac_phone_parent;

    public static final int ac_rv;

    public static final int ac_srl;

    public static final int ac_title;

    public static final int acm_change_mode;

    public static final int acm_default;

    public static final int acm_free;

    public static final int acm_save;

    public static final int acm_tgZql;

    public static final int act_name;

    public static final int act_preview;

    public static final int act_rv_1;

    public static final int act_rv_2;

    public static final int act_save;

    public static final int act_set_weight_txt;

    public static final int act_set_zhishi_txt;

    public static final int ad_rl = 2131296390;

    public static final int af_search;

    public static final int af_tb;

    public static final int af_vp;

    public static final int afb_et;

    public static final int afb_ll_top;

    public static final int afb_rb_1;

    public static final int afb_rb_2;

    public static final int afb_rb_3;

    public static final int afb_rb_4;

    public static final int afb_rb_parent;

    public static final int afb_zs;

    public static final int ai_iv;

    public static final int ai_master;

    public static final int ai_number;

    public static final int ai_un_master;

    public static final int ai_vp;

    public static final int air_again;

    public static final int air_progress;

    public static final int air_re_start;

    public static final int air_title;

    public static final int air_use_time;

    public static final int ajw_fl;

    public static final int akl_fl;

    public static final int akl_rv;

    public static final int akp_rv;

    public static final int akp_rv_chapter;

    public static final int akp_tab;

    public static final int akp_vp2;

    public static final int al_tips;

    public static final int alar_rv;

    public static final int am_menu_1;

    public static final int am_menu_2;

    public static final int am_menu_3;

    public static final int am_menu_4;

    public static final int am_menu_5;

    public static final int am_menu_ll;

    public static final int am_vp;

    public static final int amv_player;

    public static final int amv_player_parent;

    public static final int amv_rv;

    public static final int amv_tab;

    public static final int amv_tab_tv;

    public static final int amv_top_view;

    public static final int amv_vp;

    public static final int amv_zl_close;

    public static final int amv_zl_fill_parent;

    public static final int amv_zl_parent;

    public static final int amv_zl_see;

    public static final int amv_zl_tv;
    public static final int amv_zl_tv_fill;

    public static final int aoar_question_card;

    public static final int aoar_question_card1;

    public static final int aoar_question_pre;

    public static final int aoar_question_pre1;

    public static final int aol_rv;

    public static final int aoq_next;

    public static final int aoq_tool_bar;

    public static final int aoq_vp;

    public static final int ap_iv;

    public static final int ap_pay;

    public static final int ap_product_name;

    public static final int ap_product_price;

    public static final int ap_real_price;

    public static final int apr_btv;

    public static final int apr_iv;

    public static final int apr_tv;

    public static final int apt_rv;

    public static final int aq_close;

    public static final int aq_open;

    public static final int aq_phone;

    public static final int aq_rg;

    public static final int aqc_parent_1;

    public static final int aqc_parent_2;

    public static final int aqc_parent_3;

    public static final int aqc_rv_1;

    public static final int aqc_rv_2;

    public static final int aqc_rv_3;

    public static final int aqc_submit;

    public static final int aqc_title_1;

    public static final int aqc_title_2;

    public static final int aqc_title_3;

    public static final int arc_rc_1;

    public static final int arc_rc_2;

    public static final int arl_tl;

    public static final int arl_vp2;

    public static final int as_bar_chart;

    public static final int as_bottom_tips;

    public static final int as_cancel;

    public static final int as_completed;

    public static final int as_completed_parent;

    public static final int as_completed_suffix;

    public static final int as_line_chart;

    public static final int as_line_master;

    public static final int as_next;

    public static final int as_parent_search;

    public static final int as_practice_1;

    public static final int as_practice_2;

    public static final int as_practice_iv;

    public static final int as_practice_parent;

    public static final int as_practice_tv;

    public static final int as_rv_law;

    public static final int as_section_chart;

    public static final int as_section_name;

    public static final int as_section_report;

    public static final int as_section_tips;

    public static final int as_srl;

    public static final int as_study_1;

    public static final int as_study_2;

    public static final int as_study_2_tips;

    public static final int as_study_iv;

    public static final int as_study_parent;

    public static final int as_study_tv;

    public static final int as_test_1;

    public static final int as_test_2;

    public static final int as_test_iv;

    public static final int as_test_parent;

    public static final int as_test_tv;

    public static final int as_today;

    public static final int as_today_parent;

    public static final int as_total_day;

    public static final int as_total_day_parent;

    public static final int as_tv_search;

    public static final int ask_menu_1;

    public static final int ask_menu_2;

    public static final int ask_menu_3;

    public static final int ask_menu_4;

    public static final int ask_menu_4_1;

    public static final int ask_menu_5;

    public static final int ask_menu_6;

    public static final int ask_menu_7;

    public static final int ask_question_img;

    public static final int ask_question_img_delete;

    public static final int asq_pd;

    public static final int asq_tk;

    public static final int asq_xz;

    public static final int asv_cvv;

    public static final int atl_btn;

    public static final int atl_rv;

    public static final int atm_btn_1;

    public static final int atm_btn_1_cb;

    public static final int atm_btn_2;

    public static final int atm_btn_2_cb;

    public static final int atm_btn_next;

    public static final int avatar_switch;

    public static final int azpc_line_master;

    public static final int back;

    public static final int bind_bt;

    public static final int bind_get_sms_code;

    public static final int bind_phone_parent;

    public static final int bind_tel;

    public static final int bind_verification_code;

    public static final int bind_verification_parent;

    public static final int black = 2131296571;

    public static final int blackItalic = 2131296572;

    public static final int bold = 2131296574;

    public static final int boldItalic = 2131296575;

    public static final int cancel;

    public static final int cancel_account_tips;

    public static final int card_num;

    public static final int card_parent;

    public static final int center_tag;

    public static final int close;

    public static final int common_toolbar;

    public static final int confirm;

    public static final int cons_address;

    public static final int cons_avatar_select;

    public static final int cons_content;

    public static final int cons_smart;

    public static final int cons_test;

    public static final int correct_tag;

    public static final int createStr;

    public static final int d2b_cancel;

    public static final int d2b_confirm;

    public static final int d2b_content;

    public static final int d2b_title;

    public static final int den_close;

    public static final int den_layout;

    public static final int den_note_edit;

    public static final int den_save;

    public static final int den_title;

    public static final int dg_close;

    public static final int dg_iv;

    public static final int dialogLayout;

    public static final int dialog_cancel;

    public static final int dialog_confirm;

    public static final int dialog_content;

    public static final int dialog_recycler_view;

    public static final int dialog_title;

    public static final int divider;

    public static final int divider1;

    public static final int dlc_rv;

    public static final int dm_iv;

    public static final int dmh_tv;

    public static final int dms_100;

    public static final int dms_125;

    public static final int dms_150;

    public static final int dms_175;

    public static final int dms_200;

    public static final int dms_75;

    public static final int dms_title;

    public static final int dms_tv_1;

    public static final int dp_cancel;

    public static final int dp_delete;

    public static final int dp_draw_view;

    public static final int dp_next;

    public static final int dp_quash;

    public static final int dr2_cancel;

    public static final int dr2_confirm;

    public static final int dr2_lv;

    public static final int dr2_title;

    public static final int drag_content;

    public static final int drag_layout;

    public static final int edit;

    public static final int edit_code;

    public static final int et_address;

    public static final int et_consigneeMobile;

    public static final int et_consigneeName;

    public static final int et_sub_zz_answer;

    public static final int export_exit;

    public static final int export_out;

    public static final int export_parent;

    public static final int export_recyclerView;

    public static final int export_title;

    public static final int express_content;

    public static final int faa_add_article;

    public static final int faa_parent_search;

    public static final int faa_rv;

    public static final int faa_srl;

    public static final int faa_tv_search;

    public static final int fc_rv;

    public static final int ffp_add_article;

    public static final int ffp_add_article_wz;

    public static final int ffp_add_article_xq;

    public static final int ffp_rv;

    public static final int ffp_srl;

    public static final int fh_banner;

    public static final int fh_count_day;

    public static final int fh_count_day_num;

    public static final int fh_count_day_tips;

    public static final int fh_count_section;

    public static final int fh_count_section_num;

    public static final int fh_count_section_tips;

    public static final int fh_fragment;

    public static final int fh_home_tips;

    public static final int fh_home_tips_bg;

    public static final int fh_middle_title;

    public static final int fh_news_more;

    public static final int fh_news_rv;

    public static final int fh_news_tips;

    public static final int fh_section_directory;

    public static final int fh_section_law;

    public static final int fh_section_name;

    public static final int fh_section_notice;

    public static final int fh_section_room;

    public static final int fh_section_root;

    public static final int fh_section_study;

    public static final int fh_tips;

    public static final int fh_top_title;

    public static final int fi_iv;

    public static final int fi_tv;

    public static final int fighting_cancel;

    public static final int fighting_continue;

    public static final int fighting_determine;

    public static final int fighting_fight_root;

    public static final int fighting_go_back;

    public static final int fighting_img;

    public static final int fighting_lighting_3;

    public static final int fighting_lines_other;

    public static final int fighting_lines_user;

    public static final int fighting_question_content;

    public static final int fighting_question_group;

    public static final int fighting_question_root;

    public static final int fighting_result_root;

    public static final int fighting_result_text;

    public static final int fighting_score_other;

    public static final int fighting_score_user;

    public static final int fighting_share;

    public static final int fighting_state_text;

    public static final int fighting_time;

    public static final int fighting_vsImg;

    public static final int fkp_header;

    public static final int fl_card;

    public static final int fl_edit_root;

    public static final int fl_img_analysis;

    public static final int fl_root;

    public static final int fl_score_all;

    public static final int fl_score_root;

    public static final int fl_score_this;

    public static final int fl_stem;

    public static final int fl_submit;

    public static final int fl_video_analysis;

    public static final int fm_bj;

    public static final int fm_cancel;

    public static final int fm_change_mode;

    public static final int fm_change_template;

    public static final int fm_cjwt;

    public static final int fm_contact_hdfc;

    public static final int fm_contact_us;

    public static final int fm_contact_wtfk;

    public static final int fm_countdown;

    public static final int fm_coupon;

    public static final int fm_ctb;

    public static final int fm_jh;

    public static final int fm_logout;

    public static final int fm_menu_2_parent;

    public static final int fm_menu_2_parent2;

    public static final int fm_menu_parent;

    public static final int fm_mode;

    public static final int fm_mode_iv;

    public static final int fm_name;

    public static final int fm_order;

    public static final int fm_scb;

    public static final int fm_setting;

    public static final int fm_study_schedule;

    public static final int fm_study_statistics;

    public static final int fm_sys_msg;

    public static final int fm_sys_read;

    public static final int fm_template;

    public static final int fm_template_iv;

    public static final int fm_tips;

    public static final int fm_tips_change;

    public static final int fm_tips_parent;

    public static final int fm_to_radar_chart;

    public static final int fm_userHead;

    public static final int fm_user_msg;

    public static final int fm_validDate;

    public static final int fm_vision_code;

    public static final int fm_vision_code_iv;

    public static final int fml_lock_iv;

    public static final int fml_rv;

    public static final int fml_srl;

    public static final int foc_has_answer_text;

    public static final int foc_has_answer_view;

    public static final int foc_no_answer_text;

    public static final int foc_no_answer_view;

    public static final int foc_question_layout;

    public static final int foq_edit_note_img;

    public static final int foq_edit_note_layout;

    public static final int foq_edit_note_layout_tip;

    public static final int foq_edit_note_text;

    public static final int foq_note_root;

    public static final int foq_note_text;

    public static final int foq_note_text_NSV;

    public static final int foq_view_6;

    public static final int frame;

    public static final int frl_rv;

    public static final int fs_lxdh;

    public static final int fs_rv;

    public static final int fs_srl;

    public static final int fvl_top_ll;

    public static final int guideline;

    public static final int iad_content;

    public static final int iad_content_iv;

    public static final int iad_date;

    public static final int iad_delete;

    public static final int iad_head;

    public static final int iad_name;

    public static final int iad_support_iv;

    public static final int iad_support_parent;

    public static final int iad_support_tv;

    public static final int ib_leftTxt;

    public static final int ib_leftbtn;

    public static final int ib_rightTxt;

    public static final int ib_rightbtn;

    public static final int ib_rightbtn2;

    public static final int ic_rv;

    public static final int ic_title;

    public static final int icc_tv_1_1;

    public static final int icc_tv_1_2;

    public static final int icc_tv_2_1;

    public static final int icc_tv_2_2;

    public static final int icc_tv_3_1;

    public static final int ico_iv;

    public static final int ico_lawName;

    public static final int ico_law_parent;

    public static final int ico_qtNum;

    public static final int ico_rv;

    public static final int icpt_count;

    public static final int icpt_weight;

    public static final int ict_add;

    public static final int ict_add_mc;

    public static final int ict_bg_view;

    public static final int ict_name;

    public static final int ict_num;

    public static final int ict_num_mc;

    public static final int ict_sub;

    public static final int ict_sub_mc;

    public static final int ict_tip_1;

    public static final int ict_tip_2;

    public static final int ict_tip_3;

    public static final int ih_btn;

    public static final int ih_btn_iv;

    public static final int ih_btn_text;

    public static final int ih_name;

    public static final int ihr_date;

    public static final int ihr_iv;

    public static final int ihr_title;

    public static final int ihs_iv;

    public static final int ihs_name;

    public static final int ihs_pay;

    public static final int ihs_price;

    public static final int ikl_img;

    public static final int ikl_law_name;

    public static final int ikl_law_progress_parent;

    public static final int ikl_law_remember;

    public static final int ikl_law_room;

    public static final int ikl_law_state;

    public static final int ikl_law_temporary;

    public static final int ikl_lp_last_parent;

    public static final int ikl_lp_last_progress;

    public static final int ikl_lp_must_parent;

    public static final int ikl_lp_must_progress;

    public static final int ikl_lp_need_parent;

    public static final int ikl_lp_need_progress;

    public static final int ikl_lp_new_parent;

    public static final int ikl_lp_new_progress;

    public static final int ikl_test;

    public static final int ikpo_icon;

    public static final int ikpo_jt;

    public static final int ikpo_progress;

    public static final int ikpo_progress_parent;

    public static final int ikpo_progress_tail;

    public static final int ikpo_rv;

    public static final int ikpo_tv;

    public static final int ikpo_tv_parent;

    public static final int ikpt_free;

    public static final int ikpt_state;

    public static final int ikpt_tips;

    public static final int ikpt_title;

    public static final int ikpt_type;

    public static final int ikpt_weight;

    public static final int image_rocket;

    public static final int img;

    public static final int img_arrow;

    public static final int img_arrow1;

    public static final int img_arrow2;

    public static final int img_check;

    public static final int img_close;

    public static final int img_current;

    public static final int img_data_state;

    public static final int img_delete;

    public static final int img_failed;

    public static final int img_flag;

    public static final int img_gift;

    public static final int img_icon;

    public static final int img_mark;

    public static final int img_new;

    public static final int img_phone;

    public static final int img_search;

    public static final int img_smart_state;

    public static final int img_test_state;

    public static final int img_user;

    public static final int io_name;

    public static final int io_order_date;

    public static final int io_order_num;

    public static final int io_price;

    public static final int io_real_price;

    public static final int io_real_price_pre;

    public static final int io_state;

    public static final int iph_lost;

    public static final int iph_lost_parent;

    public static final int iph_must;

    public static final int iph_must_parent;

    public static final int iph_new;

    public static final int iph_new_parent;

    public static final int iph_pie_chart;

    public static final int iph_shoud;

    public static final int iph_should_parent;

    public static final int iph_understand;

    public static final int iph_understand_parent;

    public static final int iphnl_parent;

    public static final int ipt_lawName;

    public static final int ipt_rv;

    public static final int iq_btn;

    public static final int iq_date;

    public static final int iq_name;

    public static final int iqb_back;

    public static final int iqb_right_menu_layout;

    public static final int iqb_root;

    public static final int iqb_time_icon;

    public static final int iqb_timer;

    public static final int iqb_timer_layout;

    public static final int iqs_index;

    public static final int iqs_lines;

    public static final int iqs_mark;

    public static final int iqs_query;

    public static final int iqs_root;

    public static final int iqs_source_layout;

    public static final int iqs_source_text;

    public static final int iqs_sum;

    public static final int iqs_type;

    public static final int iqs_type_img;

    public static final int irl_date;

    public static final int irl_details;

    public static final int irl_title;

    public static final int isRight;

    public static final int isRight_user;

    public static final int isn_law_img;

    public static final int isn_lp_last_num;

    public static final int isn_lp_last_parent;

    public static final int isn_lp_last_progress;

    public static final int isn_lp_must_num;

    public static final int isn_lp_must_parent;

    public static final int isn_lp_must_progress;

    public static final int isn_lp_need_num;

    public static final int isn_lp_need_parent;

    public static final int isn_lp_need_progress;

    public static final int isn_lp_new_num;

    public static final int isn_lp_new_parent;

    public static final int isn_lp_new_progress;

    public static final int isn_lp_new_total_num;

    public static final int isn_lp_new_total_progress;

    public static final int itc_tv;

    public static final int item_content;

    public static final int item_count;

    public static final int item_date;

    public static final int item_details;

    public static final int item_export_lawName;

    public static final int item_export_point;

    public static final int item_fighting_fight;

    public static final int item_fighting_matching;

    public static final int item_fighting_ready;

    public static final int item_if_comments;

    public static final int item_if_comments_parent;

    public static final int item_if_date;

    public static final int item_if_delete;

    public static final int item_if_head;

    public static final int item_if_like;

    public static final int item_if_like_iv;

    public static final int item_if_like_parent;

    public static final int item_if_look;

    public static final int item_if_name;

    public static final int item_if_score;

    public static final int item_if_title;

    public static final int item_if_user_img_parent;

    public static final int item_info;

    public static final int item_line;

    public static final int item_name;

    public static final int item_question_content;

    public static final int item_question_xh;

    public static final int item_read;

    public static final int item_relativeLayout;

    public static final int item_submit_date;

    public static final int item_submit_date_icon;

    public static final int item_time;

    public static final int item_tips;

    public static final int item_title;

    public static final int itl_bottom_tv_1;

    public static final int itl_bottom_tv_2;

    public static final int itl_bottom_tv_3;

    public static final int itl_create_type;

    public static final int itl_num;

    public static final int itl_select;

    public static final int itl_state;

    public static final int itl_title;

    public static final int iv_arrow;

    public static final int iv_audio_img;

    public static final int iv_back;

    public static final int iv_collect;

    public static final int iv_delete;

    public static final int iv_icon;

    public static final int iv_img;

    public static final int iv_img_analysis;

    public static final int iv_menu;

    public static final int iv_play_voice_image;

    public static final int iv_pull;

    public static final int iv_status;

    public static final int iv_test_doubt;

    public static final int iv_test_history;

    public static final int iv_title_line;

    public static final int iv_video_bg;

    public static final int iv_video_start;

    public static final int ivl_data;

    public static final int ivl_iv;

    public static final int ivl_start;

    public static final int ivl_title;

    public static final int iw_date;

    public static final int iw_head;

    public static final int iw_name;

    public static final int iw_state;

    public static final int iw_title;

    public static final int iw_type_source;

    public static final int iw_user_img_parent;

    public static final int iyt_times;

    public static final int iyt_year;

    public static final int k_progress_bar;

    public static final int light = 2131297300;

    public static final int line;

    public static final int line_avatar;

    public static final int line_coupon;

    public static final int line_score_all;

    public static final int line_submit;

    public static final int line_use_time;

    public static final int linearLayout;

    public static final int ll_area;

    public static final int ll_audio_root;

    public static final int ll_avatar;

    public static final int ll_comment_root;

    public static final int ll_content;

    public static final int ll_correct_root;

    public static final int ll_coupon;

    public static final int ll_drag_content;
    public static final int ll_img_root;
    public static final int ll_note_float;
    public static final int ll_note_top;

    public static final int ll_notice = 2131297326;

    public static final int ll_play_voice_root;

    public static final int ll_root;

    public static final int ll_score_second_root;

    public static final int ll_stem_root;

    public static final int ll_sub_root;
    public static final int ll_switch;

    public static final int ll_tab;

    public static final int ll_tag;

    public static final int ll_test;

    public static final int ll_tip;

    public static final int ll_tips;

    public static final int ll_title;

    public static final int ll_top;

    public static final int ll_video_root;

    public static final int loading_msg;

    public static final int loading_parent;

    public static final int loading_progress;

    public static final int login_bt;

    public static final int login_get_sms_code;

    public static final int login_image_verification;

    public static final int login_password;

    public static final int login_password_parent;

    public static final int login_phone_parent;

    public static final int login_reset;

    public static final int login_show_pw;

    public static final int login_tel;

    public static final int login_tips_1;

    public static final int login_tips_2;

    public static final int login_type_accounts;

    public static final int login_type_sms;

    public static final int login_verification_code;

    public static final int login_verification_parent;

    public static final int login_wx;

    public static final int lv_answer;

    public static final int ma_code_activation;

    public static final int ma_code_edit;

    public static final int ma_code_text1;

    public static final int ma_code_text1_pre;

    public static final int ma_code_text2;

    public static final int ma_code_text2_pre;

    public static final int ma_code_text3;

    public static final int ma_code_text3_pre;

    public static final int ma_code_text4;

    public static final int ma_code_text4_pre;

    public static final int ma_code_text5;

    public static final int ma_code_text5_pre;

    public static final int ma_code_text6;

    public static final int ma_code_text6_pre;

    public static final int ma_img;

    public static final int ma_parent;

    public static final int manager_layout;

    public static final int maoar_btn_parent;

    public static final int maoar_lines_1;

    public static final int maoar_lines_2;

    public static final int maoar_lines_3;

    public static final int maoar_lines_4;

    public static final int maoar_lines_5;

    public static final int maoar_lines_6;

    public static final int maoar_root;

    public static final int maoar_tip_1;

    public static final int maoar_tip_1_2;

    public static final int maoar_tip_2;

    public static final int maoar_tip_2_2;

    public static final int maoar_tip_3;

    public static final int maoar_tip_3_2;

    public static final int maoar_tip_txt_1;

    public static final int maoar_tip_txt_1_2;

    public static final int maoar_tip_txt_2;

    public static final int maoar_tip_txt_2_2;

    public static final int maoar_tip_txt_3;

    public static final int maoar_tip_txt_3_2;

    public static final int media_container;

    public static final int media_item_root;

    public static final int media_list_tab;

    public static final int medium = 2131297434;

    public static final int mediumBold = 2131297435;

    public static final int message_icon;

    public static final int message_info;

    public static final int mine_btn_cancel;

    public static final int mine_cb_checkBox;

    public static final int mine_collect_question;

    public static final int mine_edit_phone;

    public static final int mine_error_question;

    public static final int mine_iv10;

    public static final int mine_iv12;

    public static final int mine_iv13;

    public static final int mine_iv133;

    public static final int mine_iv1333;

    public static final int mine_iv14;

    public static final int mine_iv15;

    public static final int mine_iv16;

    public static final int mine_iv17;

    public static final int mine_iv18;

    public static final int mine_iv19;

    public static final int mine_iv2;

    public static final int mine_iv3;

    public static final int mine_iv4;

    public static final int mine_iv5;

    public static final int mine_iv7;

    public static final int mine_iv8;

    public static final int mine_iv9;

    public static final int mine_privacy_policy;

    public static final int mine_question;

    public static final int mine_rl_address;

    public static final int mine_rl_bind_wx;

    public static final int mine_rl_cxqx;

    public static final int mine_rl_hobby;

    public static final int mine_rl_icon;

    public static final int mine_rl_invitation;

    public static final int mine_rl_name;

    public static final int mine_rl_pw;

    public static final int mine_rl_qk;

    public static final int mine_rl_qxgl;

    public static final int mine_rl_xyqxcx;

    public static final int mine_tv_qk;

    public static final int mine_user_agreement;

    public static final int msgText;

    public static final int ok;

    public static final int option;

    public static final int option_parent;

    public static final int otherHead;

    public static final int otherName;

    public static final int outrl;

    public static final int pager_banner;

    public static final int pdf;

    public static final int pkName;

    public static final int point;

    public static final int progress;

    public static final int put;

    public static final int qs_view;

    public static final int question_analyze;

    public static final int question_analyze_text = 2131297597;

    public static final int question_collect;

    public static final int question_content;

    public static final int question_delete;

    public static final int question_material;

    public static final int question_material_parent;

    public static final int question_options;

    public static final int question_options_parent;

    public static final int question_parentLayout;

    public static final int question_peancil_icon;

    public static final int question_position;

    public static final int question_qa_icon;

    public static final int question_qa_parent;

    public static final int question_qa_tv;

    public static final int question_real_answer;

    public static final int question_real_answer_pre;

    public static final int question_real_answer_text;

    public static final int question_size;

    public static final int question_type;

    public static final int question_user_answer;

    public static final int question_user_answer_pre;

    public static final int question_user_answer_text;

    public static final int question_wzjx;

    public static final int question_year;

    public static final int readerView;

    public static final int ready_otherHead;

    public static final int ready_userHead;

    public static final int recycle;

    public static final int recycle_city_list;

    public static final int recycle_city_tab;

    public static final int recycler;

    public static final int recyclerView;

    public static final int recycler_child;

    public static final int recycler_child_item;

    public static final int recycler_data;

    public static final int recycler_item;

    public static final int recycler_law;

    public static final int recyclerview;

    public static final int report_analyze_all;

    public static final int report_analyze_error;

    public static final int report_next;

    public static final int report_point_name;

    public static final int report_question_parent;

    public static final int report_round_1_text;

    public static final int report_round_2_text;

    public static final int report_round_3_text;

    public static final int report_round_layout;

    public static final int report_score_total;

    public static final int report_submit_time;

    public static final int report_submit_time_tip1;

    public static final int report_submit_use_time;

    public static final int reset_bt;

    public static final int reset_get_sms_code;

    public static final int reset_password;

    public static final int reset_password_parent;

    public static final int reset_phone_parent;

    public static final int reset_show_pw;

    public static final int reset_tel;

    public static final int reset_verification_code;

    public static final int reset_verification_parent;

    public static final int rightImg;

    public static final int rightTv;

    public static final int right_rl_1;

    public static final int rl;

    public static final int rl_audio;

    public static final int rl_chapter_top;

    public static final int rl_coupon;

    public static final int rl_drag_content;

    public static final int rl_push_icon;

    public static final int rl_root;

    public static final int rl_sbp_title;

    public static final int rl_title;

    public static final int rv_zsd;

    public static final int scroll_bottom = 2131297706;

    public static final int scroll_top;

    public static final int search_view;

    public static final int ser_iv;

    public static final int ser_tv;

    public static final int share_parent = 2131297728;

    public static final int shouxie = 2131297730;

    public static final int smart_refresh;

    public static final int sp_msg;

    public static final int space;

    public static final int spiltView;

    public static final int srl;

    public static final int status_view;

    public static final int sub_parent;

    public static final int subjective_question_parent;

    public static final int success_copy;

    public static final int success_parent;

    public static final int success_text1;

    public static final int success_text2;

    public static final int success_title;

    public static final int success_url;

    public static final int tab_layout;

    public static final int textView;

    public static final int thin = 2131297842;

    public static final int tihei = 2131297843;

    public static final int title;

    public static final int title_bar;

    public static final int to_download_tv;

    public static final int toast;

    public static final int toolBar;

    public static final int toolBar_title;

    public static final int top;

    public static final int top_tv_flag;

    public static final int top_tv_name;

    public static final int tvAi;

    public static final int tv_add;

    public static final int tv_address;

    public static final int tv_addressArea;

    public static final int tv_address_express;

    public static final int tv_again;

    public static final int tv_agree;

    public static final int tv_ai_notice;

    public static final int tv_analysis_your_answer;

    public static final int tv_audio;

    public static final int tv_back;

    public static final int tv_bind;

    public static final int tv_cancel;

    public static final int tv_chapter;

    public static final int tv_chapter_name;

    public static final int tv_check;

    public static final int tv_click;

    public static final int tv_code;

    public static final int tv_content;

    public static final int tv_content_parent;

    public static final int tv_continue;

    public static final int tv_copy;

    public static final int tv_correct_content;

    public static final int tv_correct_content_all;

    public static final int tv_correct_score;

    public static final int tv_correct_total_score;

    public static final int tv_count_down;

    public static final int tv_count_down_day;

    public static final int tv_count_down_tip;

    public static final int tv_coupon;

    public static final int tv_current;

    public static final int tv_data_name;

    public static final int tv_date;

    public static final int tv_default_show;

    public static final int tv_delete;

    public static final int tv_des;

    public static final int tv_detail;

    public static final int tv_disagree;

    public static final int tv_download_status;

    public static final int tv_edit;

    public static final int tv_feedback;

    public static final int tv_flag;

    public static final int tv_get;

    public static final int tv_hide_answer;

    public static final int tv_hobby;

    public static final int tv_home_search;

    public static final int tv_import;

    public static final int tv_introduce;
    public static final int tv_introduce_title;

    public static final int tv_invitation;

    public static final int tv_invitation_code;

    public static final int tv_invitation_tips;

    public static final int tv_learn;

    public static final int tv_level;

    public static final int tv_line;

    public static final int tv_marked;

    public static final int tv_max;

    public static final int tv_more;

    public static final int tv_msg;

    public static final int tv_name;

    public static final int tv_new;

    public static final int tv_next;

    public static final int tv_note_float;

    public static final int tv_note_show;

    public static final int tv_notice;

    public static final int tv_num;

    public static final int tv_num_express;

    public static final int tv_ok;

    public static final int tv_operate;

    public static final int tv_option;

    public static final int tv_page_count;

    public static final int tv_page_index;
    public static final int tv_pass_log;
    public static final int tv_phase;

    public static final int tv_phone;

    public static final int tv_phoneNum;

    public static final int tv_pie = 2131297975;

    public static final int tv_play_voice;

    public static final int tv_question_position;

    public static final int tv_question_size;

    public static final int tv_question_type;

    public static final int tv_question_year;

    public static final int tv_record;

    public static final int tv_report;

    public static final int tv_reset;

    public static final int tv_ruler;

    public static final int tv_save;

    public static final int tv_score_all;

    public static final int tv_score_all_tip;

    public static final int tv_score_all_user;

    public static final int tv_score_current;

    public static final int tv_score_tip;

    public static final int tv_score_user;

    public static final int tv_share;

    public static final int tv_show_answer;

    public static final int tv_smart_test;
    public static final int tv_smart_test_name;

    public static final int tv_source;

    public static final int tv_standard_answer;

    public static final int tv_start;

    public static final int tv_statistic;

    public static final int tv_status;

    public static final int tv_stem;

    public static final int tv_stem_content;
    public static final int tv_stem_tip;
    public static final int tv_study;
    public static final int tv_subjective_show;
    public static final int tv_submit;

    public static final int tv_sure;

    public static final int tv_switch;

    public static final int tv_tag_num;

    public static final int tv_test;

    public static final int tv_test_item;

    public static final int tv_test_self;

    public static final int tv_test_state;

    public static final int tv_test_tip1;

    public static final int tv_test_tip2;

    public static final int tv_test_volume_one;

    public static final int tv_test_volume_two;

    public static final int tv_time;

    public static final int tv_time1;

    public static final int tv_time_and_progress;

    public static final int tv_timmer;

    public static final int tv_tip;

    public static final int tv_tips;
    public static final int tv_tips_title;
    public static final int tv_title;

    public static final int tv_title_phone;

    public static final int tv_title_two;

    public static final int tv_toolbar;

    public static final int tv_two_tips;

    public static final int tv_type;

    public static final int tv_use;

    public static final int tv_use_round_tip1;

    public static final int tv_use_round_tip2;

    public static final int tv_use_round_tip3;

    public static final int tv_use_time;

    public static final int tv_use_time_tip;

    public static final int tv_user;

    public static final int tv_zhang;

    public static final int type_list;

    public static final int userHead;

    public static final int userLogout;

    public static final int userName;

    public static final int userTel;

    public static final int user_agreement_check_box;

    public static final int verticalLine;

    public static final int view_checked;

    public static final int view_un_checked;

    public static final int viewpager;

    public static final int waiting;

    public static final int webView;

    public static final int win;

    public static final int wx_login_icon;

    public static final int wx_name;

    private id() {
    }

      static {
          mine_iv10 = 2131297447;
          mine_iv12 = 2131297448;
          mine_iv13 = 2131297449;
          mine_iv14 = 2131297452;
          mine_iv15 = 2131297453;
          mine_iv16 = 2131297454;
          mine_iv17 = 2131297455;

          mine_iv18 = 2131297456;

          mine_iv19 = 2131297457;
          mine_iv2 = 2131297458;
          mine_iv3 = 2131297459;
          mine_iv4 = 2131297460;
          mine_iv5 = 2131297461;
          mine_iv7 = 2131297462;
          mine_iv8 = 2131297463;
          mine_iv9 = 2131297464;
          mine_iv133 = 2131297450;
          mine_iv1333 = 2131297451;

          mine_rl_icon = 2131297472;
          mine_rl_name = 2131297474;
          mine_rl_qxgl = 2131297477;
          mine_collect_question = 2131297444;
          mine_error_question = 2131297446;
          mine_privacy_policy = 2131297466;
          mine_tv_qk = 2131297479;
          mine_question = 2131297467;
          mine_user_agreement = 2131297480;
          mine_rl_bind_wx = 2131297469;
          mine_rl_pw = 2131297475;
          mine_rl_hobby = 2131297471;
          mine_rl_address = 2131297468;
          mine_rl_invitation = 2131297473;
          mine_rl_qk = 2131297476;
          mine_rl_xyqxcx = 2131297478;
          mine_rl_cxqx = 2131297470;
          mine_edit_phone = 2131297445;
          mine_btn_cancel = 2131297442;
          mine_cb_checkBox = 2131297443;
          user_agreement_check_box = 2131298065;

          aaa_content = 2131296291;
          aaa_fl = 2131296292;
          aaa_img_list = 2131296293;
          aaa_number = 2131296294;
          aaa_title = 2131296295;
          aaad_content_iv = 2131296296;
          aaad_content_tv = 2131296297;
          aaad_rv = 2131296298;
          aad_add_comment_parent = 2131296299;
          aad_add_comment_tv = 2131296300;
          aad_content_fl = 2131296301;
          aad_content_rv = 2131296302;
          aad_content_tv = 2131296303;
          aad_date = 2131296304;
          aad_head = 2131296305;
          aad_like_iv = 2131296306;
          aad_like_parent = 2131296307;
          aad_like_tv = 2131296308;
          aad_name = 2131296309;
          aad_rv = 2131296310;
          aad_title = 2131296311;
          aar_report_parent = 2131296312;
          aar_report_test_parent = 2131296313;
          ac_bar_chart = 2131296314;
          ac_cxqx = 2131296315;
          ac_cxqx_parent = 2131296316;
          ac_fl = 2131296317;
          ac_phone = 2131296318;
          ac_phone_parent = 2131296319;
          ac_rv = 2131296320;
          ac_srl = 2131296321;
          ac_title = 2131296322;
          acm_change_mode = 2131296357;
          acm_default = 2131296358;
          acm_free = 2131296359;
          acm_save = 2131296360;
          acm_tgZql = 2131296361;
          act_name = 2131296362;
          act_preview = 2131296363;
          act_rv_1 = 2131296364;
          act_rv_2 = 2131296365;
          act_save = 2131296366;
          act_set_weight_txt = 2131296367;
          act_set_zhishi_txt = 2131296368;
          af_search = 2131296392;
          af_tb = 2131296393;
          af_vp = 2131296394;
          afb_et = 2131296395;
          afb_ll_top = 2131296396;
          afb_rb_1 = 2131296397;
          afb_rb_2 = 2131296398;
          afb_rb_3 = 2131296399;
          afb_rb_4 = 2131296400;
          afb_rb_parent = 2131296401;
          afb_zs = 2131296402;
          ai_iv = 2131296403;
          ai_master = 2131296404;
          ai_number = 2131296405;
          ai_un_master = 2131296406;
          ai_vp = 2131296407;
          air_again = 2131296408;
          air_progress = 2131296409;
          air_re_start = 2131296410;
          air_title = 2131296411;
          air_use_time = 2131296412;
          ajw_fl = 2131296413;
          akl_fl = 2131296414;
          akl_rv = 2131296415;
          akp_rv = 2131296416;
          akp_rv_chapter = 2131296417;
          akp_tab = 2131296418;
          akp_vp2 = 2131296419;
          al_tips = 2131296420;
          alar_rv = 2131296421;
          am_menu_1 = 2131296426;
          am_menu_2 = 2131296427;
          am_menu_3 = 2131296428;
          am_menu_4 = 2131296429;
          am_menu_5 = 2131296430;
          am_menu_ll = 2131296431;
          am_vp = 2131296432;
          amv_player = 2131296433;
          amv_player_parent = 2131296434;
          amv_rv = 2131296435;
          amv_tab = 2131296436;
          amv_tab_tv = 2131296437;
          amv_top_view = 2131296438;
          amv_vp = 2131296439;
          amv_zl_close = 2131296440;
          amv_zl_fill_parent = 2131296441;
          amv_zl_parent = 2131296442;
          amv_zl_see = 2131296443;
          amv_zl_tv = 2131296444;
          amv_zl_tv_fill = 2131296445;
          aoar_question_card = 2131296448;
          aoar_question_card1 = 2131296449;
          aoar_question_pre = 2131296450;
          aoar_question_pre1 = 2131296451;
          aol_rv = 2131296452;
          aoq_next = 2131296453;
          aoq_tool_bar = 2131296454;
          aoq_vp = 2131296455;
          ap_iv = 2131296456;
          ap_pay = 2131296457;
          ap_product_name = 2131296458;
          ap_product_price = 2131296459;
          ap_real_price = 2131296460;
          apr_btv = 2131296461;
          apr_iv = 2131296462;
          apr_tv = 2131296463;
          apt_rv = 2131296464;
          aq_close = 2131296465;
          aq_open = 2131296466;
          aq_phone = 2131296467;
          aq_rg = 2131296468;
          aqc_parent_1 = 2131296469;
          aqc_parent_2 = 2131296470;
          aqc_parent_3 = 2131296471;
          aqc_rv_1 = 2131296472;
          aqc_rv_2 = 2131296473;
          aqc_rv_3 = 2131296474;
          aqc_submit = 2131296475;
          aqc_title_1 = 2131296476;
          aqc_title_2 = 2131296477;
          aqc_title_3 = 2131296478;
          arc_rc_1 = 2131296480;
          arc_rc_2 = 2131296481;
          arl_tl = 2131296482;
          arl_vp2 = 2131296483;
          as_bar_chart = 2131296486;
          as_bottom_tips = 2131296487;
          as_cancel = 2131296488;
          as_completed = 2131296489;
          as_completed_parent = 2131296490;
          as_completed_suffix = 2131296491;
          as_line_chart = 2131296492;
          as_line_master = 2131296493;
          as_next = 2131296494;
          as_parent_search = 2131296495;
          as_practice_1 = 2131296496;
          as_practice_2 = 2131296497;
          as_practice_iv = 2131296498;
          as_practice_parent = 2131296499;
          as_practice_tv = 2131296500;
          as_rv_law = 2131296501;
          as_section_chart = 2131296502;
          as_section_name = 2131296503;
          as_section_report = 2131296504;
          as_section_tips = 2131296505;
          as_srl = 2131296506;
          as_study_1 = 2131296507;
          as_study_2 = 2131296508;
          as_study_2_tips = 2131296509;
          as_study_iv = 2131296510;
          as_study_parent = 2131296511;
          as_study_tv = 2131296512;
          as_test_1 = 2131296513;
          as_test_2 = 2131296514;
          as_test_iv = 2131296515;
          as_test_parent = 2131296516;
          as_test_tv = 2131296517;
          as_today = 2131296518;
          as_today_parent = 2131296519;
          as_total_day = 2131296520;
          as_total_day_parent = 2131296521;
          as_tv_search = 2131296522;
          ask_menu_1 = 2131296523;
          ask_menu_2 = 2131296524;
          ask_menu_3 = 2131296525;
          ask_menu_4 = 2131296526;
          ask_menu_4_1 = 2131296527;
          ask_menu_5 = 2131296528;
          ask_menu_6 = 2131296529;
          ask_menu_7 = 2131296530;
          ask_question_img = 2131296531;
          ask_question_img_delete = 2131296532;
          asq_pd = 2131296533;
          asq_tk = 2131296534;
          asq_xz = 2131296535;
          asv_cvv = 2131296536;
          atl_btn = 2131296538;
          atl_rv = 2131296539;
          atm_btn_1 = 2131296540;
          atm_btn_1_cb = 2131296541;
          atm_btn_2 = 2131296542;
          atm_btn_2_cb = 2131296543;
          atm_btn_next = 2131296544;
          avatar_switch = 2131296550;
          azpc_line_master = 2131296551;
          back = 2131296552;
          bind_bt = 2131296565;
          bind_get_sms_code = 2131296566;
          bind_phone_parent = 2131296567;
          bind_tel = 2131296568;
          bind_verification_code = 2131296569;
          bind_verification_parent = 2131296570;
          cancel = 2131296589;
          cancel_account_tips = 2131296590;
          card_num = 2131296593;
          card_parent = 2131296594;
          center_tag = 2131296600;
          close = 2131296631;
          common_toolbar = 2131296634;
          confirm = 2131296635;
          cons_address = 2131296637;
          cons_avatar_select = 2131296638;
          cons_content = 2131296639;
          cons_smart = 2131296640;
          cons_test = 2131296641;
          correct_tag = 2131296650;
          createStr = 2131296654;
          d2b_cancel = 2131296660;
          d2b_confirm = 2131296661;
          d2b_content = 2131296662;
          d2b_title = 2131296663;
          den_close = 2131296671;
          den_layout = 2131296672;
          den_note_edit = 2131296673;
          den_save = 2131296674;
          den_title = 2131296675;
          dg_close = 2131296682;
          dg_iv = 2131296683;
          dialogLayout = 2131296684;
          dialog_cancel = 2131296686;
          dialog_confirm = 2131296687;
          dialog_content = 2131296688;
          dialog_recycler_view = 2131296689;
          dialog_title = 2131296690;
          divider = 2131296697;
          divider1 = 2131296698;
          dlc_rv = 2131296699;
          dm_iv = 2131296700;
          dmh_tv = 2131296701;
          dms_100 = 2131296702;
          dms_125 = 2131296703;
          dms_150 = 2131296704;
          dms_175 = 2131296705;
          dms_200 = 2131296706;
          dms_75 = 2131296707;
          dms_title = 2131296708;
          dms_tv_1 = 2131296709;
          dp_cancel = 2131296710;
          dp_delete = 2131296711;
          dp_draw_view = 2131296712;
          dp_next = 2131296713;
          dp_quash = 2131296714;
          dr2_cancel = 2131296715;
          dr2_confirm = 2131296716;
          dr2_lv = 2131296717;
          dr2_title = 2131296718;
          drag_content = 2131296725;
          drag_layout = 2131296726;
          edit = 2131296731;
          edit_code = 2131296733;
          et_address = 2131296754;
          et_consigneeMobile = 2131296755;
          et_consigneeName = 2131296756;
          et_sub_zz_answer = 2131296760;
          export_exit = 2131296781;
          export_out = 2131296782;
          export_parent = 2131296783;
          export_recyclerView = 2131296784;
          export_title = 2131296785;
          express_content = 2131296786;
          faa_add_article = 2131296787;
          faa_parent_search = 2131296788;
          faa_rv = 2131296789;
          faa_srl = 2131296790;
          faa_tv_search = 2131296791;
          fc_rv = 2131296794;
          ffp_add_article = 2131296795;
          ffp_add_article_wz = 2131296796;
          ffp_add_article_xq = 2131296797;
          ffp_rv = 2131296798;
          ffp_srl = 2131296799;
          fh_banner = 2131296800;
          fh_count_day = 2131296801;
          fh_count_day_num = 2131296802;
          fh_count_day_tips = 2131296803;
          fh_count_section = 2131296804;
          fh_count_section_num = 2131296805;
          fh_count_section_tips = 2131296806;
          fh_fragment = 2131296807;
          fh_home_tips = 2131296808;
          fh_home_tips_bg = 2131296809;
          fh_middle_title = 2131296810;
          fh_news_more = 2131296811;
          fh_news_rv = 2131296812;
          fh_news_tips = 2131296813;
          fh_section_directory = 2131296814;
          fh_section_law = 2131296815;
          fh_section_name = 2131296816;
          fh_section_notice = 2131296817;
          fh_section_room = 2131296818;
          fh_section_root = 2131296819;
          fh_section_study = 2131296820;
          fh_tips = 2131296821;
          fh_top_title = 2131296822;
          fi_iv = 2131296823;
          fi_tv = 2131296824;
          fighting_cancel = 2131296826;
          fighting_continue = 2131296827;
          fighting_determine = 2131296828;
          fighting_fight_root = 2131296829;
          fighting_go_back = 2131296830;
          fighting_img = 2131296831;
          fighting_lighting_3 = 2131296832;
          fighting_lines_other = 2131296833;
          fighting_lines_user = 2131296834;
          fighting_question_content = 2131296835;
          fighting_question_group = 2131296836;
          fighting_question_root = 2131296837;
          fighting_result_root = 2131296838;
          fighting_result_text = 2131296839;
          fighting_score_other = 2131296840;
          fighting_score_user = 2131296841;
          fighting_share = 2131296842;
          fighting_state_text = 2131296843;
          fighting_time = 2131296844;
          fighting_vsImg = 2131296845;
          fkp_header = 2131296860;
          fl_card = 2131296862;
          fl_edit_root = 2131296864;
          fl_img_analysis = 2131296865;
          fl_root = 2131296866;
          fl_score_all = 2131296867;
          fl_score_root = 2131296868;
          fl_score_this = 2131296869;
          fl_stem = 2131296871;
          fl_submit = 2131296872;
          fl_video_analysis = 2131296873;
          fm_bj = 2131296877;
          fm_cancel = 2131296878;
          fm_change_mode = 2131296879;
          fm_change_template = 2131296880;
          fm_cjwt = 2131296881;
          fm_contact_hdfc = 2131296882;
          fm_contact_us = 2131296883;
          fm_contact_wtfk = 2131296884;
          fm_countdown = 2131296885;
          fm_coupon = 2131296886;
          fm_ctb = 2131296887;
          fm_jh = 2131296888;
          fm_logout = 2131296889;
          fm_menu_2_parent = 2131296890;
          fm_menu_2_parent2 = 2131296891;
          fm_menu_parent = 2131296892;
          fm_mode = 2131296893;
          fm_mode_iv = 2131296894;
          fm_name = 2131296895;
          fm_order = 2131296896;
          fm_scb = 2131296897;
          fm_setting = 2131296898;
          fm_study_schedule = 2131296899;
          fm_study_statistics = 2131296900;
          fm_sys_msg = 2131296901;
          fm_sys_read = 2131296902;
          fm_template = 2131296903;
          fm_template_iv = 2131296904;
          fm_tips = 2131296905;
          fm_tips_change = 2131296906;
          fm_tips_parent = 2131296907;
          fm_to_radar_chart = 2131296908;
          fm_userHead = 2131296909;
          fm_user_msg = 2131296910;
          fm_validDate = 2131296911;
          fm_vision_code = 2131296912;
          fm_vision_code_iv = 2131296913;
          fml_lock_iv = 2131296914;
          fml_rv = 2131296915;
          fml_srl = 2131296916;
          foc_has_answer_text = 2131296917;
          foc_has_answer_view = 2131296918;
          foc_no_answer_text = 2131296919;
          foc_no_answer_view = 2131296920;
          foc_question_layout = 2131296921;
          foq_edit_note_img = 2131296923;
          foq_edit_note_layout = 2131296924;
          foq_edit_note_layout_tip = 2131296925;
          foq_edit_note_text = 2131296926;
          foq_note_root = 2131296927;
          foq_note_text = 2131296928;
          foq_note_text_NSV = 2131296929;
          foq_view_6 = 2131296930;
          frame = 2131296933;
          frl_rv = 2131296935;
          fs_lxdh = 2131296936;
          fs_rv = 2131296937;
          fs_srl = 2131296938;
          fvl_top_ll = 2131296939;
          guideline = 2131296951;
          iad_content = 2131296959;
          iad_content_iv = 2131296960;
          iad_date = 2131296961;
          iad_delete = 2131296962;
          iad_head = 2131296963;
          iad_name = 2131296964;
          iad_support_iv = 2131296965;
          iad_support_parent = 2131296966;
          iad_support_tv = 2131296967;
          ib_leftTxt = 2131296968;
          ib_leftbtn = 2131296969;
          ib_rightTxt = 2131296970;
          ib_rightbtn = 2131296971;
          ib_rightbtn2 = 2131296972;
          ic_rv = 2131296973;
          ic_title = 2131296974;
          icc_tv_1_1 = 2131296975;
          icc_tv_1_2 = 2131296976;
          icc_tv_2_1 = 2131296977;
          icc_tv_2_2 = 2131296978;
          icc_tv_3_1 = 2131296979;
          ico_iv = 2131296980;
          ico_lawName = 2131296981;
          ico_law_parent = 2131296982;
          ico_qtNum = 2131296983;
          ico_rv = 2131296984;
          icpt_count = 2131296987;
          icpt_weight = 2131296988;
          ict_add = 2131296989;
          ict_add_mc = 2131296990;
          ict_bg_view = 2131296991;
          ict_name = 2131296992;
          ict_num = 2131296993;
          ict_num_mc = 2131296994;
          ict_sub = 2131296995;
          ict_sub_mc = 2131296996;
          ict_tip_1 = 2131296997;
          ict_tip_2 = 2131296998;
          ict_tip_3 = 2131296999;
          ih_btn = 2131297015;
          ih_btn_iv = 2131297016;
          ih_btn_text = 2131297017;
          ih_name = 2131297018;
          ihr_date = 2131297019;
          ihr_iv = 2131297020;
          ihr_title = 2131297021;
          ihs_iv = 2131297022;
          ihs_name = 2131297023;
          ihs_pay = 2131297024;
          ihs_price = 2131297025;
          ikl_img = 2131297026;
          ikl_law_name = 2131297027;
          ikl_law_progress_parent = 2131297028;
          ikl_law_remember = 2131297029;
          ikl_law_room = 2131297030;
          ikl_law_state = 2131297031;
          ikl_law_temporary = 2131297032;
          ikl_lp_last_parent = 2131297033;
          ikl_lp_last_progress = 2131297034;
          ikl_lp_must_parent = 2131297035;
          ikl_lp_must_progress = 2131297036;
          ikl_lp_need_parent = 2131297037;
          ikl_lp_need_progress = 2131297038;
          ikl_lp_new_parent = 2131297039;
          ikl_lp_new_progress = 2131297040;
          ikl_test = 2131297041;
          ikpo_icon = 2131297042;
          ikpo_jt = 2131297043;
          ikpo_progress = 2131297044;
          ikpo_progress_parent = 2131297045;
          ikpo_progress_tail = 2131297046;
          ikpo_rv = 2131297047;
          ikpo_tv = 2131297048;
          ikpo_tv_parent = 2131297049;
          ikpt_free = 2131297050;
          ikpt_state = 2131297051;
          ikpt_tips = 2131297052;
          ikpt_title = 2131297053;
          ikpt_type = 2131297054;
          ikpt_weight = 2131297055;
          image_rocket = 2131297060;
          img = 2131297066;
          img_arrow = 2131297069;
          img_arrow1 = 2131297070;
          img_arrow2 = 2131297071;
          img_check = 2131297073;
          img_close = 2131297074;
          img_current = 2131297075;
          img_data_state = 2131297076;
          img_delete = 2131297077;
          img_failed = 2131297078;
          img_flag = 2131297079;
          img_gift = 2131297080;
          img_icon = 2131297081;
          img_mark = 2131297082;
          img_new = 2131297083;
          img_phone = 2131297084;
          img_search = 2131297085;
          img_smart_state = 2131297086;
          img_test_state = 2131297087;
          img_user = 2131297089;
          io_name = 2131297095;
          io_order_date = 2131297096;
          io_order_num = 2131297097;
          io_price = 2131297098;
          io_real_price = 2131297099;
          io_real_price_pre = 2131297100;
          io_state = 2131297101;
          iph_lost = 2131297102;
          iph_lost_parent = 2131297103;
          iph_must = 2131297104;
          iph_must_parent = 2131297105;
          iph_new = 2131297106;
          iph_new_parent = 2131297107;
          iph_pie_chart = 2131297108;
          iph_shoud = 2131297109;
          iph_should_parent = 2131297110;
          iph_understand = 2131297111;
          iph_understand_parent = 2131297112;
          iphnl_parent = 2131297113;
          ipt_lawName = 2131297114;
          ipt_rv = 2131297115;
          iq_btn = 2131297116;
          iq_date = 2131297117;
          iq_name = 2131297118;
          iqb_back = 2131297119;
          iqb_right_menu_layout = 2131297120;
          iqb_root = 2131297121;
          iqb_time_icon = 2131297122;
          iqb_timer = 2131297123;
          iqb_timer_layout = 2131297124;
          iqs_index = 2131297125;
          iqs_lines = 2131297126;
          iqs_mark = 2131297127;
          iqs_query = 2131297128;
          iqs_root = 2131297129;
          iqs_source_layout = 2131297130;
          iqs_source_text = 2131297131;
          iqs_sum = 2131297132;
          iqs_type = 2131297133;
          iqs_type_img = 2131297134;
          irl_date = 2131297135;
          irl_details = 2131297136;
          irl_title = 2131297137;
          isRight = 2131297138;
          isRight_user = 2131297139;
          isn_law_img = 2131297140;
          isn_lp_last_num = 2131297141;
          isn_lp_last_parent = 2131297142;
          isn_lp_last_progress = 2131297143;
          isn_lp_must_num = 2131297144;
          isn_lp_must_parent = 2131297145;
          isn_lp_must_progress = 2131297146;
          isn_lp_need_num = 2131297147;
          isn_lp_need_parent = 2131297148;
          isn_lp_need_progress = 2131297149;
          isn_lp_new_num = 2131297150;
          isn_lp_new_parent = 2131297151;
          isn_lp_new_progress = 2131297152;
          isn_lp_new_total_num = 2131297153;
          isn_lp_new_total_progress = 2131297154;
          itc_tv = 2131297156;
          item_content = 2131297157;
          item_count = 2131297158;
          item_date = 2131297159;
          item_details = 2131297160;
          item_export_lawName = 2131297161;
          item_export_point = 2131297162;
          item_fighting_fight = 2131297163;
          item_fighting_matching = 2131297164;
          item_fighting_ready = 2131297165;
          item_if_comments = 2131297166;
          item_if_comments_parent = 2131297167;
          item_if_date = 2131297168;
          item_if_delete = 2131297169;
          item_if_head = 2131297170;
          item_if_like = 2131297171;
          item_if_like_iv = 2131297172;
          item_if_like_parent = 2131297173;
          item_if_look = 2131297174;
          item_if_name = 2131297175;
          item_if_score = 2131297176;
          item_if_title = 2131297177;
          item_if_user_img_parent = 2131297178;
          item_info = 2131297179;
          item_line = 2131297180;
          item_name = 2131297181;
          item_question_content = 2131297182;
          item_question_xh = 2131297183;
          item_read = 2131297184;
          item_relativeLayout = 2131297185;
          item_submit_date = 2131297186;
          item_submit_date_icon = 2131297187;
          item_time = 2131297188;
          item_tips = 2131297189;
          item_title = 2131297190;
          itl_bottom_tv_1 = 2131297192;
          itl_bottom_tv_2 = 2131297193;
          itl_bottom_tv_3 = 2131297194;
          itl_create_type = 2131297195;
          itl_num = 2131297196;
          itl_select = 2131297197;
          itl_state = 2131297198;
          itl_title = 2131297199;
          iv_arrow = 2131297201;
          iv_audio_img = 2131297202;
          iv_back = 2131297203;
          iv_collect = 2131297208;
          iv_delete = 2131297212;
          iv_icon = 2131297215;
          iv_img = 2131297216;
          iv_img_analysis = 2131297217;
          iv_menu = 2131297218;
          iv_play_voice_image = 2131297226;
          iv_pull = 2131297229;
          iv_status = 2131297238;
          iv_test_doubt = 2131297240;
          iv_test_history = 2131297241;
          iv_title_line = 2131297242;
          iv_video_bg = 2131297246;
          iv_video_start = 2131297247;
          ivl_data = 2131297248;
          ivl_iv = 2131297249;
          ivl_start = 2131297250;
          ivl_title = 2131297251;
          iw_date = 2131297252;
          iw_head = 2131297253;
          iw_name = 2131297254;
          iw_state = 2131297255;
          iw_title = 2131297256;
          iw_type_source = 2131297257;
          iw_user_img_parent = 2131297258;
          iyt_times = 2131297259;
          iyt_year = 2131297260;
          k_progress_bar = 2131297286;
          line = 2131297301;
          line_avatar = 2131297304;
          line_coupon = 2131297305;
          line_score_all = 2131297306;
          line_submit = 2131297307;
          line_use_time = 2131297308;
          linearLayout = 2131297310;
          ll_area = 2131297314;
          ll_audio_root = 2131297315;
          ll_avatar = 2131297316;
          ll_comment_root = 2131297318;
          ll_content = 2131297319;
          ll_correct_root = 2131297320;
          ll_coupon = 2131297321;
          ll_drag_content = 2131297322;
          ll_img_root = 2131297323;
          ll_note_float = 2131297324;
          ll_note_top = 2131297325;
          ll_play_voice_root = 2131297327;
          ll_root = 2131297328;
          ll_score_second_root = 2131297329;
          ll_stem_root = 2131297330;
          ll_sub_root = 2131297331;
          ll_switch = 2131297332;
          ll_tab = 2131297333;
          ll_tag = 2131297334;
          ll_test = 2131297336;
          ll_tip = 2131297337;
          ll_tips = 2131297338;
          ll_title = 2131297339;
          ll_top = 2131297340;
          ll_video_root = 2131297341;
          loading_msg = 2131297346;
          loading_parent = 2131297347;
          loading_progress = 2131297348;
          login_bt = 2131297352;
          login_get_sms_code = 2131297353;
          login_image_verification = 2131297354;
          login_password = 2131297355;
          login_password_parent = 2131297356;
          login_phone_parent = 2131297357;
          login_reset = 2131297358;
          login_show_pw = 2131297359;
          login_tel = 2131297360;
          login_tips_1 = 2131297361;
          login_tips_2 = 2131297362;
          login_type_accounts = 2131297363;
          login_type_sms = 2131297364;
          login_verification_code = 2131297365;
          login_verification_parent = 2131297366;
          login_wx = 2131297367;
          lv_answer = 2131297369;
          ma_code_activation = 2131297370;
          ma_code_edit = 2131297371;
          ma_code_text1 = 2131297372;
          ma_code_text1_pre = 2131297373;
          ma_code_text2 = 2131297374;
          ma_code_text2_pre = 2131297375;
          ma_code_text3 = 2131297376;
          ma_code_text3_pre = 2131297377;
          ma_code_text4 = 2131297378;
          ma_code_text4_pre = 2131297379;
          ma_code_text5 = 2131297380;
          ma_code_text5_pre = 2131297381;
          ma_code_text6 = 2131297382;
          ma_code_text6_pre = 2131297383;
          ma_img = 2131297384;
          ma_parent = 2131297385;
          manager_layout = 2131297386;
          maoar_btn_parent = 2131297387;
          maoar_lines_1 = 2131297388;
          maoar_lines_2 = 2131297389;
          maoar_lines_3 = 2131297390;
          maoar_lines_4 = 2131297391;
          maoar_lines_5 = 2131297392;
          maoar_lines_6 = 2131297393;
          maoar_root = 2131297394;
          maoar_tip_1 = 2131297395;
          maoar_tip_1_2 = 2131297396;
          maoar_tip_2 = 2131297397;
          maoar_tip_2_2 = 2131297398;
          maoar_tip_3 = 2131297399;
          maoar_tip_3_2 = 2131297400;
          maoar_tip_txt_1 = 2131297401;
          maoar_tip_txt_1_2 = 2131297402;
          maoar_tip_txt_2 = 2131297403;
          maoar_tip_txt_2_2 = 2131297404;
          maoar_tip_txt_3 = 2131297405;
          maoar_tip_txt_3_2 = 2131297406;
          media_container = 2131297431;
          media_item_root = 2131297432;
          media_list_tab = 2131297433;
          message_icon = 2131297439;
          message_info = 2131297440;
          msgText = 2131297489;
          ok = 2131297530;
          option = 2131297533;
          option_parent = 2131297534;
          otherHead = 2131297535;
          otherName = 2131297536;
          outrl = 2131297540;
          pager_banner = 2131297544;
          pdf = 2131297566;
          pkName = 2131297581;
          point = 2131297583;
          progress = 2131297589;
          put = 2131297594;
          qs_view = 2131297595;
          question_analyze = 2131297596;
          question_collect = 2131297598;
          question_content = 2131297599;
          question_delete = 2131297600;
          question_material = 2131297601;
          question_material_parent = 2131297602;
          question_options = 2131297603;
          question_options_parent = 2131297604;
          question_parentLayout = 2131297605;
          question_peancil_icon = 2131297606;
          question_position = 2131297607;
          question_qa_icon = 2131297608;
          question_qa_parent = 2131297609;
          question_qa_tv = 2131297610;
          question_real_answer = 2131297611;
          question_real_answer_pre = 2131297612;
          question_real_answer_text = 2131297613;
          question_size = 2131297614;
          question_type = 2131297615;
          question_user_answer = 2131297616;
          question_user_answer_pre = 2131297617;
          question_user_answer_text = 2131297618;
          question_wzjx = 2131297619;
          question_year = 2131297620;
          readerView = 2131297624;
          ready_otherHead = 2131297625;
          ready_userHead = 2131297626;
          recycle = 2131297629;
          recycle_city_list = 2131297630;
          recycle_city_tab = 2131297631;
          recycler = 2131297632;
          recyclerView = 2131297633;
          recycler_child = 2131297634;
          recycler_child_item = 2131297635;
          recycler_data = 2131297636;
          recycler_item = 2131297637;
          recycler_law = 2131297638;
          recyclerview = 2131297639;
          report_analyze_all = 2131297641;
          report_analyze_error = 2131297642;
          report_next = 2131297643;
          report_point_name = 2131297644;
          report_question_parent = 2131297645;
          report_round_1_text = 2131297646;
          report_round_2_text = 2131297647;
          report_round_3_text = 2131297648;
          report_round_layout = 2131297649;
          report_score_total = 2131297650;
          report_submit_time = 2131297651;
          report_submit_time_tip1 = 2131297652;
          report_submit_use_time = 2131297653;
          reset_bt = 2131297654;
          reset_get_sms_code = 2131297655;
          reset_password = 2131297656;
          reset_password_parent = 2131297657;
          reset_phone_parent = 2131297658;
          reset_show_pw = 2131297659;
          reset_tel = 2131297660;
          reset_verification_code = 2131297661;
          reset_verification_parent = 2131297662;
          rightImg = 2131297665;
          rightTv = 2131297667;
          right_rl_1 = 2131297670;
          rl = 2131297674;
          rl_audio = 2131297676;
          rl_chapter_top = 2131297678;
          rl_coupon = 2131297679;
          rl_drag_content = 2131297680;
          rl_push_icon = 2131297683;
          rl_root = 2131297684;
          rl_sbp_title = 2131297685;
          rl_title = 2131297686;
          rv_zsd = 2131297695;
          scroll_top = 2131297707;
          search_view = 2131297719;
          ser_iv = 2131297726;
          ser_tv = 2131297727;
          smart_refresh = 2131297739;
          sp_msg = 2131297745;
          space = 2131297746;
          spiltView = 2131297749;
          srl = 2131297760;
          status_view = 2131297780;
          sub_parent = 2131297785;
          subjective_question_parent = 2131297786;
          success_copy = 2131297789;
          success_parent = 2131297790;
          success_text1 = 2131297791;
          success_text2 = 2131297792;
          success_title = 2131297793;
          success_url = 2131297794;
          tab_layout = 2131297801;
          textView = 2131297827;
          title = 2131297845;
          title_bar = 2131297848;
          to_download_tv = 2131297851;
          toast = 2131297852;
          toolBar = 2131297854;
          toolBar_title = 2131297855;
          top = 2131297859;
          top_tv_flag = 2131297861;
          top_tv_name = 2131297862;
          tvAi = 2131297872;
          tv_add = 2131297877;
          tv_address = 2131297878;
          tv_addressArea = 2131297879;
          tv_address_express = 2131297880;
          tv_again = 2131297881;
          tv_agree = 2131297882;
          tv_ai_notice = 2131297883;
          tv_analysis_your_answer = 2131297885;
          tv_audio = 2131297888;
          tv_back = 2131297890;
          tv_bind = 2131297891;
          tv_cancel = 2131297894;
          tv_chapter = 2131297895;
          tv_chapter_name = 2131297896;
          tv_check = 2131297897;
          tv_click = 2131297898;
          tv_code = 2131297899;
          tv_content = 2131297901;
          tv_content_parent = 2131297902;
          tv_continue = 2131297903;
          tv_copy = 2131297904;
          tv_correct_content = 2131297905;
          tv_correct_content_all = 2131297906;
          tv_correct_score = 2131297907;
          tv_correct_total_score = 2131297908;
          tv_count_down = 2131297909;
          tv_count_down_day = 2131297910;
          tv_count_down_tip = 2131297911;
          tv_coupon = 2131297912;
          tv_current = 2131297913;
          tv_data_name = 2131297914;
          tv_date = 2131297915;
          tv_default_show = 2131297916;
          tv_delete = 2131297917;
          tv_des = 2131297918;
          tv_detail = 2131297919;
          tv_disagree = 2131297920;
          tv_download_status = 2131297921;
          tv_edit = 2131297923;
          tv_feedback = 2131297925;
          tv_flag = 2131297926;
          tv_get = 2131297928;
          tv_hide_answer = 2131297929;
          tv_hobby = 2131297930;
          tv_home_search = 2131297931;
          tv_import = 2131297933;
          tv_introduce = 2131297934;
          tv_introduce_title = 2131297935;
          tv_invitation = 2131297936;
          tv_invitation_code = 2131297937;
          tv_invitation_tips = 2131297938;
          tv_learn = 2131297940;
          tv_level = 2131297941;
          tv_line = 2131297942;
          tv_marked = 2131297944;
          tv_max = 2131297945;
          tv_more = 2131297948;
          tv_msg = 2131297949;
          tv_name = 2131297953;
          tv_new = 2131297954;
          tv_next = 2131297955;
          tv_note_float = 2131297958;
          tv_note_show = 2131297959;
          tv_notice = 2131297960;
          tv_num = 2131297961;
          tv_num_express = 2131297962;
          tv_ok = 2131297963;
          tv_operate = 2131297964;
          tv_option = 2131297965;
          tv_page_count = 2131297969;
          tv_page_index = 2131297970;
          tv_pass_log = 2131297971;
          tv_phase = 2131297972;
          tv_phone = 2131297973;
          tv_phoneNum = 2131297974;
          tv_play_voice = 2131297976;
          tv_question_position = 2131297979;
          tv_question_size = 2131297980;
          tv_question_type = 2131297981;
          tv_question_year = 2131297982;
          tv_record = 2131297983;
          tv_report = 2131297984;
          tv_reset = 2131297985;
          tv_ruler = 2131297986;
          tv_save = 2131297987;
          tv_score_all = 2131297988;
          tv_score_all_tip = 2131297989;
          tv_score_all_user = 2131297990;
          tv_score_current = 2131297991;
          tv_score_tip = 2131297992;
          tv_score_user = 2131297993;
          tv_share = 2131297996;
          tv_show_answer = 2131297997;
          tv_smart_test = 2131298000;
          tv_smart_test_name = 2131298001;
          tv_source = 2131298002;
          tv_standard_answer = 2131298003;
          tv_start = 2131298004;
          tv_statistic = 2131298005;
          tv_status = 2131298006;
          tv_stem = 2131298007;
          tv_stem_content = 2131298008;
          tv_stem_tip = 2131298009;
          tv_study = 2131298010;
          tv_subjective_show = 2131298011;
          tv_submit = 2131298012;
          tv_sure = 2131298013;
          tv_switch = 2131298014;
          tv_tag_num = 2131298017;
          tv_test = 2131298018;
          tv_test_item = 2131298019;
          tv_test_self = 2131298020;
          tv_test_state = 2131298021;
          tv_test_tip1 = 2131298022;
          tv_test_tip2 = 2131298023;
          tv_test_volume_one = 2131298024;
          tv_test_volume_two = 2131298025;
          tv_time = 2131298026;
          tv_time1 = 2131298027;
          tv_time_and_progress = 2131298028;
          tv_timmer = 2131298029;
          tv_tip = 2131298030;
          tv_tips = 2131298031;
          tv_tips_title = 2131298032;
          tv_title = 2131298033;
          tv_title_phone = 2131298035;
          tv_title_two = 2131298036;
          tv_toolbar = 2131298038;
          tv_two_tips = 2131298039;
          tv_type = 2131298040;
          tv_use = 2131298041;
          tv_use_round_tip1 = 2131298042;
          tv_use_round_tip2 = 2131298043;
          tv_use_round_tip3 = 2131298044;
          tv_use_time = 2131298045;
          tv_use_time_tip = 2131298046;
          tv_user = 2131298047;
          tv_zhang = 2131298048;
          type_list = 2131298049;
          userHead = 2131298060;
          userLogout = 2131298062;
          userName = 2131298063;
          userTel = 2131298064;
          verticalLine = 2131298073;
          view_checked = 2131298075;
          view_un_checked = 2131298084;
          viewpager = 2131298086;
          waiting = 2131298089;
          webView = 2131298090;
          win = 2131298091;
          wx_login_icon = 2131298102;
          wx_name = 2131298103;
      }
  }

  public static final class integer {
    public static final int cpb_default_max_sweep_angle;

    public static final int cpb_default_min_sweep_angle;

    private integer() {
    }

    static {
        cpb_default_max_sweep_angle = 2131361798;
        cpb_default_min_sweep_angle = 2131361799;
    }
  }

  public static final class layout {
    public static final int activity_acquire_bind;

    public static final int activity_acquire_new;

    public static final int activity_acquire_new_item;

    public static final int activity_acquire_new_result;

    public static final int activity_acquire_share;

    public static final int activity_add_article;

    public static final int activity_address_edit;

    public static final int activity_address_list;

    public static final int activity_address_list_item;

    public static final int activity_ai_answer_details;

    public static final int activity_ai_answering;

    public static final int activity_ai_web_view;

    public static final int activity_answer_report;

    public static final int activity_article_details;

    public static final int activity_bind_phone;

    public static final int activity_bind_wechat;

    public static final int activity_cancel_account;

    public static final int activity_change_mode;

    public static final int activity_chart;

    public static final int activity_cjwt;

    public static final int activity_class_list;

    public static final int activity_companion;

    public static final int activity_coupon_exchange;

    public static final int activity_coupon_test_ruler;

    public static final int activity_create_template;

    public static final int activity_ctb;

    public static final int activity_cxqx;

    public static final int activity_document;

    public static final int activity_document_pdf;

    public static final int activity_enhance_memory;

    public static final int activity_enhance_memory_detail;

    public static final int activity_error_question;

    public static final int activity_feed_back;

    public static final int activity_fighting;

    public static final int activity_home;

    public static final int activity_image;

    public static final int activity_information;

    public static final int activity_information_result;

    public static final int activity_jh;

    public static final int activity_js_web_view;

    public static final int activity_judgement_question;

    public static final int activity_knowledge_law;

    public static final int activity_knowledge_points;

    public static final int activity_knowledge_subjective;

    public static final int activity_laws_and_regulations;

    public static final int activity_legal_provision;

    public static final int activity_login;

    public static final int activity_login_2023;

    public static final int activity_media_video;

    public static final int activity_message;

    public static final int activity_mine;

    public static final int activity_note;

    public static final int activity_obj_test_history;

    public static final int activity_obj_test_report;

    public static final int activity_object_question;

    public static final int activity_objective_test;

    public static final int activity_order_list;

    public static final int activity_pay_result;

    public static final int activity_pdf;

    public static final int activity_pdf_switch;

    public static final int activity_preview_template;

    public static final int activity_product;

    public static final int activity_question;

    public static final int activity_question_card;

    public static final int activity_qxgl;

    public static final int activity_radar_chart;

    public static final int activity_recycler_view;

    public static final int activity_report_list;

    public static final int activity_reset_password;

    public static final int activity_schedule;

    public static final int activity_search;

    public static final int activity_select_question;

    public static final int activity_single_video;

    public static final int activity_statistics;

    public static final int activity_study;

    public static final int activity_study_kind;

    public static final int activity_subjective_study;

    public static final int activity_subjective_study_record;

    public static final int activity_template_list;

    public static final int activity_template_mode;

    public static final int activity_test;

    public static final int activity_video;

    public static final int activity_wxentry;

    public static final int activity_wxpay_call_back;

    public static final int adapter_empty;

    public static final int child_item_question_card;

    public static final int common_toolbar;

    public static final int count_down_view2;

    public static final int count_down_view_custom;

    public static final int coupon_list_item;

    public static final int custom_video_simple;

    public static final int dialog_2_button;

    public static final int dialog_acquire_new_ruler;

    public static final int dialog_agreement;

    public static final int dialog_common;

    public static final int dialog_coupon;

    public static final int dialog_currency_2023;

    public static final int dialog_edit_note;

    public static final int dialog_edittext;

    public static final int dialog_enhance_noitce;

    public static final int dialog_guide;

    public static final int dialog_list_center;

    public static final int dialog_list_common;

    public static final int dialog_list_common_item;

    public static final int dialog_masks;

    public static final int dialog_masks_home;

    public static final int dialog_media_speed;

    public static final int dialog_paint;

    public static final int dialog_radio;

    public static final int dialog_radio_2;

    public static final int dialog_radio_center;

    public static final int dialog_recycler;

    public static final int dialog_recycleview;
    public static final int dialog_update;
    public static final int fk_common_toolbar;

    public static final int fragment_ai_answering;

    public static final int fragment_coupon_list;

    public static final int fragment_coupon_result;

    public static final int fragment_cs;

    public static final int fragment_enhance_memory;

    public static final int fragment_enhance_memory_detail;

    public static final int fragment_forum;

    public static final int fragment_forum_pager;

    public static final int fragment_home;

    public static final int fragment_information;

    public static final int fragment_js_web_view;

    public static final int fragment_knowledge_law;

    public static final int fragment_knowledge_points;

    public static final int fragment_knowledge_subjective;

    public static final int fragment_main;

    public static final int fragment_media_list;

    public static final int fragment_mine;

    public static final int fragment_note_list_show;

    public static final int fragment_note_show;

    public static final int fragment_obj_question_card;

    public static final int fragment_object_question;

    public static final int fragment_object_test;

    public static final int fragment_objective_test;

    public static final int fragment_pdf;

    public static final int fragment_random_test;

    public static final int fragment_report_list;

    public static final int fragment_shop;

    public static final int fragment_subjective_home;

    public static final int fragment_system_message;

    public static final int fragment_true_or_false_question;

    public static final int fragment_video_list;

    public static final int hobby_dialog;

    public static final int include_card_qtype;

    public static final int item_article_details;

    public static final int item_child_preview_template;

    public static final int item_cjwt;

    public static final int item_create_template;

    public static final int item_cs_one;

    public static final int item_cs_two;

    public static final int item_cum;

    public static final int item_cum_child;

    public static final int item_data_info;

    public static final int item_enhance_knowledge;

    public static final int item_enhance_knowledge_child;

    public static final int item_extend_second;

    public static final int item_fighting_fight;

    public static final int item_fighting_matching;

    public static final int item_fighting_ready;

    public static final int item_forum;

    public static final int item_handout;

    public static final int item_home_rv;

    public static final int item_home_shop;

    public static final int item_img;

    public static final int item_knowledge_law;

    public static final int item_knowledge_law_old;

    public static final int item_knowledge_points_chapter;

    public static final int item_knowledge_points_chapter_child;

    public static final int item_knowledge_points_chapter_child_item;

    public static final int item_knowledge_points_one;

    public static final int item_knowledge_points_two;

    public static final int item_knowledge_subjective;

    public static final int item_knowledge_subjective_child;

    public static final int item_msg_own;

    public static final int item_msg_servers;

    public static final int item_order;

    public static final int item_point_header;

    public static final int item_point_header_new_law;

    public static final int item_preview_template;

    public static final int item_question_card_recycler;

    public static final int item_question_content;

    public static final int item_question_info;

    public static final int item_question_option;

    public static final int item_question_select;

    public static final int item_quiz;

    public static final int item_qx;

    public static final int item_random_test;

    public static final int item_report_list;

    public static final int item_report_zsd;

    public static final int item_report_zsd_child;

    public static final int item_result_pk;

    public static final int item_schedule;

    public static final int item_schedule_new;

    public static final int item_study_info;

    public static final int item_subjective_study;

    public static final int item_subjective_study_record;

    public static final int item_template_list;

    public static final int item_true_or_false_option;

    public static final int item_tv_center;

    public static final int item_video;

    public static final int item_video_dot;

    public static final int item_video_list;

    public static final int item_wtfk;

    public static final int item_year_times;

    public static final int layout_operate_windows;

    public static final int layout_test_item;

    public static final int loading;

    public static final int media_item_course_list;

    public static final int media_item_player_rv_ver;

    public static final int message;

    public static final int mine_dialog_city_pick;

    public static final int mine_dialog_city_pick_list_item;

    public static final int mine_dialog_city_pick_tab_item;

    public static final int mine_fragment_dialog_export;

    public static final int mine_item_export;

    public static final int mine_qa_service_ask_img_select;

    public static final int note_knowledge_item;

    public static final int note_knowledge_item_child;

    public static final int note_law_item;

    public static final int note_list_item;

    public static final int product_coupon_item;

    public static final int screen_year_dialog;

    public static final int screen_year_dialog_grid_item;

    public static final int screen_year_dialog_item;

    public static final int snackbar_exam_result;

    public static final int status_page;

    public static final int tk_item_question_bar;

    public static final int tk_item_question_state;

    public static final int tk_zx_activity_ai_list;

    public static final int tk_zx_activity_ai_question;

    public static final int tk_zx_activity_ai_report;

    public static final int tk_zx_fragment_ai_question;

    public static final int tk_zx_fragment_ai_question_child;

    public static final int tk_zx_fragment_ai_report;

    public static final int tk_zx_fragment_ai_report_child;

    public static final int tk_zx_item_ai_list;

    public static final int tk_zx_item_report_list;

    public static final int toolbar_question;

    private layout() {
    }

    static {
        activity_login_2023 = 2131492939;

        activity_cjwt = 2131492911;

        activity_home = 2131492926;

        activity_jh = 2131492930;


        activity_login = 2131492938;


        activity_question = 2131492956;


        activity_question_card = 2131492957;


        activity_qxgl = 2131492958;


        activity_select_question = 2131492965;


        activity_subjective_study = 2131492972;


        activity_knowledge_subjective = 2131492935;


        activity_knowledge_points = 2131492934;


        activity_object_question = 2131492947;


        activity_knowledge_law = 2131492933;


        activity_subjective_study_record = 2131492973;


        activity_message = 2131492942;


        activity_reset_password = 2131492962;


        activity_bind_phone = 2131492906;


        activity_bind_wechat = 2131492907;


        activity_error_question = 2131492923;


        activity_document_pdf = 2131492920;

        activity_pdf_switch = 2131492952;

        activity_preview_template = 2131492954;
        activity_create_template = 2131492916;

        activity_note = 2131492944;

        activity_mine = 2131492943;

        activity_cancel_account = 2131492908;

        activity_cxqx = 2131492918;

        activity_enhance_memory = 2131492921;
        fragment_enhance_memory = 2131493042;
        item_enhance_knowledge = 2131493081;
        fragment_enhance_memory_detail = 2131493043;
        item_enhance_knowledge_child = 2131493082;
        activity_enhance_memory_detail = 2131492922;

        custom_video_simple = 2131492990;

        dialog_enhance_noitce = 2131493015;

        activity_coupon_exchange = 2131492914;


        activity_coupon_test_ruler = 2131492915;

        fragment_coupon_result = 2131493040;

        fragment_coupon_list = 2131493039;

        coupon_list_item = 2131492988;


        child_item_question_card = 2131492984;

        fragment_object_test = 2131493059;

        fragment_object_question = 2131493058;

        mine_item_export = 2131493174;

        mine_fragment_dialog_export = 2131493173;

        activity_acquire_bind = 2131492892;

        activity_acquire_new = 2131492893;

        activity_acquire_new_item = 2131492894;

        activity_acquire_new_result = 2131492895;

        activity_acquire_share = 2131492896;

        activity_add_article = 2131492897;

        activity_address_edit = 2131492898;

        activity_address_list = 2131492899;

        activity_address_list_item = 2131492900;

        activity_ai_answer_details = 2131492901;

        activity_ai_answering = 2131492902;

        activity_ai_web_view = 2131492903;

        activity_answer_report = 2131492904;

        activity_article_details = 2131492905;

        activity_change_mode = 2131492909;

        activity_chart = 2131492910;

        activity_class_list = 2131492912;

        activity_companion = 2131492913;

        activity_ctb = 2131492917;

        activity_document = 2131492919;

        activity_fighting = 2131492925;

        activity_image = 2131492927;

        activity_information = 2131492928;

        activity_information_result = 2131492929;

        activity_js_web_view = 2131492931;

        activity_judgement_question = 2131492932;

        activity_laws_and_regulations = 2131492936;

        activity_legal_provision = 2131492937;

        activity_media_video = 2131492941;

        activity_obj_test_history = 2131492945;

        activity_obj_test_report = 2131492946;

        activity_objective_test = 2131492948;

        activity_order_list = 2131492949;

        activity_pay_result = 2131492950;

        activity_pdf = 2131492951;

        activity_product = 2131492955;

        activity_radar_chart = 2131492959;

        activity_recycler_view = 2131492960;

        activity_report_list = 2131492961;

        activity_schedule = 2131492963;

        activity_search = 2131492964;

        activity_single_video = 2131492966;

        activity_statistics = 2131492969;

        activity_study = 2131492970;

        activity_study_kind = 2131492971;

        activity_template_list = 2131492974;

        activity_template_mode = 2131492975;

        activity_test = 2131492976;

        activity_video = 2131492977;

        activity_wxentry = 2131492978;

        activity_wxpay_call_back = 2131492980;

        adapter_empty = 2131492981;

        common_toolbar = 2131492985;

        count_down_view2 = 2131492986;

        count_down_view_custom = 2131492987;

        dialog_2_button = 2131493007;

        dialog_acquire_new_ruler = 2131493008;

        dialog_agreement = 2131493009;

        dialog_common = 2131493010;

        dialog_coupon = 2131493011;

        dialog_currency_2023 = 2131493012;

        dialog_edit_note = 2131493013;

        dialog_edittext = 2131493014;

        dialog_guide = 2131493016;

        dialog_list_center = 2131493017;

        dialog_list_common = 2131493018;

        dialog_list_common_item = 2131493019;

        dialog_masks = 2131493020;

        dialog_masks_home = 2131493021;

        dialog_media_speed = 2131493022;

        dialog_paint = 2131493023;

        dialog_radio = 2131493024;

        dialog_radio_center = 2131493026;

        dialog_radio_2 = 2131493025;
        dialog_recycleview = 2131493028;
        dialog_recycler = 2131493027;

        dialog_update = 2131493029;

        fk_common_toolbar = 2131493037;

        fragment_ai_answering = 2131493038;

        fragment_forum = 2131493044;

        fragment_forum_pager = 2131493045;

        fragment_home = 2131493046;

        fragment_information = 2131493047;

        fragment_js_web_view = 2131493048;

        fragment_knowledge_law = 2131493049;

        fragment_knowledge_points = 2131493050;

        fragment_knowledge_subjective = 2131493051;

        fragment_main = 2131493052;

        fragment_media_list = 2131493053;

        fragment_mine = 2131493054;

        fragment_note_list_show = 2131493055;
        fragment_note_show = 2131493056;


        fragment_obj_question_card = 2131493057;

        fragment_objective_test = 2131493060;

        fragment_pdf = 2131493061;

        fragment_random_test = 2131493062;

        fragment_report_list = 2131493063;

        fragment_shop = 2131493064;

        fragment_subjective_home = 2131493065;

        fragment_system_message = 2131493066;

        fragment_true_or_false_question = 2131493067;

        fragment_video_list = 2131493068;

        hobby_dialog = 2131493070;

        include_card_qtype = 2131493071;

        item_article_details = 2131493072;

        item_child_preview_template = 2131493073;

        item_cjwt = 2131493074;

        item_create_template = 2131493075;

        item_cs_one = 2131493076;

        item_cs_two = 2131493077;

        item_cum = 2131493078;

        item_cum_child = 2131493079;

        item_data_info = 2131493080;

        item_extend_second = 2131493083;

        item_fighting_fight = 2131493084;

        item_fighting_matching = 2131493085;

        item_fighting_ready = 2131493086;

        item_forum = 2131493087;

        item_handout = 2131493088;

        item_home_rv = 2131493089;

        item_home_shop = 2131493090;

        item_img = 2131493091;

        item_knowledge_law = 2131493092;

        item_knowledge_law_old = 2131493093;

        item_knowledge_points_chapter = 2131493094;

        item_knowledge_points_chapter_child = 2131493095;

        item_knowledge_points_chapter_child_item = 2131493096;

        item_knowledge_points_one = 2131493097;

        item_knowledge_points_two = 2131493098;

        item_knowledge_subjective = 2131493099;

        item_knowledge_subjective_child = 2131493100;

        item_msg_own = 2131493101;

        item_msg_servers = 2131493102;

        item_order = 2131493103;

        item_point_header = 2131493104;

        item_point_header_new_law = 2131493105;

        item_preview_template = 2131493106;

        item_question_card_recycler = 2131493107;

        item_question_info = 2131493109;

        item_question_select = 2131493111;

        item_quiz = 2131493112;

        item_qx = 2131493113;

        item_random_test = 2131493114;

        item_report_list = 2131493115;

        item_report_zsd = 2131493116;

        item_report_zsd_child = 2131493117;

        item_result_pk = 2131493118;

        item_schedule = 2131493119;

        item_schedule_new = 2131493120;

        item_study_info = 2131493121;

        item_subjective_study = 2131493122;

        item_subjective_study_record = 2131493123;

        item_template_list = 2131493124;

        item_true_or_false_option = 2131493125;

        item_wtfk = 2131493130;

        item_year_times = 2131493131;

        layout_test_item = 2131493150;

        media_item_course_list = 2131493167;

        media_item_player_rv_ver = 2131493168;

        note_knowledge_item = 2131493205;

        note_knowledge_item_child = 2131493206;

        note_law_item = 2131493207;

        note_list_item = 2131493208;

        product_coupon_item = 2131493239;

        screen_year_dialog = 2131493240;

        screen_year_dialog_item = 2131493242;

        screen_year_dialog_grid_item = 2131493241;

        item_video = 2131493127;

        snackbar_exam_result = 2131493247;

        toolbar_question = 2131493280;



        message = 2131493169;

        loading = 2131493151;

        status_page = 2131493250;

        mine_qa_service_ask_img_select = 2131493175;

        tk_zx_activity_ai_list = 2131493270;

        tk_zx_item_ai_list = 2131493277;

        tk_zx_fragment_ai_question = 2131493273;

        tk_zx_fragment_ai_question_child = 2131493274;

        tk_zx_fragment_ai_report = 2131493275;

        tk_zx_fragment_ai_report_child = 2131493276;

        tk_zx_activity_ai_question = 2131493271;

        tk_zx_activity_ai_report = 2131493272;

        tk_zx_item_report_list = 2131493278;

        tk_item_question_bar = 2131493267;

        tk_item_question_state = 2131493268;

        activity_feed_back = 2131492924;

        fragment_cs = 2131493041;

        item_question_content = 2131493108;

        item_question_option = 2131493110;

        item_tv_center = 2131493126;

        item_video_dot = 2131493128;

        item_video_list = 2131493129;

        layout_operate_windows = 2131493143;

        mine_dialog_city_pick = 2131493170;

        mine_dialog_city_pick_list_item = 2131493171;

        mine_dialog_city_pick_tab_item = 2131493172;
    }
  }

  public static final class mipmap {
    public static final int acquire_new_bg = 2131623936;

    public static final int add_img;

    public static final int app_let_qr = 2131623938;

    public static final int article_add = 2131623939;

    public static final int ask_ai = 2131623940;

    public static final int bg_fighting = 2131623941;

    public static final int bg_gradient_white_blue = 2131623942;

    public static final int bianjixinqing = 2131623943;

    public static final int btn_back_normal = 2131623944;

    public static final int cancel_account_warnimg = 2131623945;

    public static final int choose_item_icon;

    public static final int cls_item_icon;

    public static final int comment_big = 2131623948;

    public static final int comment_small = 2131623949;

    public static final int common_no_wifi = 2131623950;

    public static final int contact = 2131623951;

    public static final int coupon_close = 2131623952;

    public static final int coupon_icon = 2131623953;

    public static final int custom_loading;

    public static final int dianzan_no_big;

    public static final int dianzan_no_small = 2131623956;

    public static final int dianzan_topic_no;

    public static final int dianzan_topic_yes;

    public static final int dianzan_yes_big;

    public static final int dianzan_yes_small = 2131623960;

    public static final int download_canotchecked = 2131623961;

    public static final int download_checked = 2131623962;

    public static final int download_unchecked = 2131623963;

    public static final int enhance_notice = 2131623964;

    public static final int fighting_cancel = 2131623965;

    public static final int fighting_failer;

    public static final int fighting_left_lighting = 2131623967;

    public static final int fighting_lighting = 2131623968;

    public static final int fighting_lighting_2 = 2131623969;

    public static final int fighting_lighting_3 = 2131623970;

    public static final int fighting_right_lighting = 2131623971;

    public static final int fighting_state = 2131623972;

    public static final int fighting_vs = 2131623973;

    public static final int fighting_winner;

    public static final int flow_arrow_icon = 2131623975;

    public static final int flow_gift_icon = 2131623976;

    public static final int flow_phone_icon = 2131623977;

    public static final int flow_user_icon = 2131623978;

    public static final int fm_tips_change_new = 2131623979;

    public static final int group_icon;

    public static final int handout_item_icon;

    public static final int head_replace;

    public static final int home_message = 2131623983;

    public static final int home_search_icon = 2131623984;

    public static final int ic_icon;

    public static final int icon_afb = 2131623988;

    public static final int icon_back_blue = 2131623989;

    public static final int icon_camera = 2131623990;

    public static final int icon_close_2022 = 2131623991;

    public static final int icon_delete = 2131623992;

    public static final int icon_dialog_close = 2131623993;

    public static final int icon_down_arrow;

    public static final int icon_exam_failed;

    public static final int icon_exam_success;

    public static final int icon_file = 2131623997;

    public static final int icon_history = 2131623998;

    public static final int icon_intelligence_doubt = 2131623999;

    public static final int icon_llf;

    public static final int icon_lost;

    public static final int icon_mf;

    public static final int icon_mine_analysis = 2131624003;

    public static final int icon_mine_clock = 2131624004;

    public static final int icon_mine_collect_book = 2131624005;

    public static final int icon_mine_error_book = 2131624006;

    public static final int icon_mine_jh = 2131624007;

    public static final int icon_mine_note_book = 2131624008;

    public static final int icon_mine_plan = 2131624009;

    public static final int icon_ms;

    public static final int icon_must;

    public static final int icon_new;

    public static final int icon_objective_card = 2131624013;

    public static final int icon_paint_cancel = 2131624014;

    public static final int icon_paint_delete = 2131624015;

    public static final int icon_paint_next = 2131624016;

    public static final int icon_paint_quash = 2131624017;

    public static final int icon_question_ask = 2131624018;

    public static final int icon_question_collect;

    public static final int icon_question_delete = 2131624020;

    public static final int icon_question_note = 2131624021;

    public static final int icon_question_peancil = 2131624022;

    public static final int icon_question_time = 2131624023;

    public static final int icon_question_un_collect;

    public static final int icon_right_arrow = 2131624025;

    public static final int icon_sgf;

    public static final int icon_should;

    public static final int icon_sjf;

    public static final int icon_stydu_practice = 2131624029;

    public static final int icon_stydu_study = 2131624030;

    public static final int icon_stydu_test = 2131624031;

    public static final int icon_success = 2131624032;

    public static final int icon_test_tip = 2131624033;

    public static final int icon_time = 2131624034;

    public static final int icon_top_arrow;

    public static final int icon_understand;

    public static final int icon_xf;

    public static final int icon_xs;

    public static final int icon_xzf;

    public static final int img_ask_1 = 2131624040;

    public static final int img_ask_2 = 2131624041;

    public static final int img_ask_3 = 2131624042;

    public static final int img_ask_4 = 2131624043;

    public static final int img_ask_4_1 = 2131624044;

    public static final int img_ask_5 = 2131624045;

    public static final int img_ask_6 = 2131624046;

    public static final int img_error;

    public static final int img_failed;

    public static final int img_fighting_waiting;

    public static final int img_learning = 2131624050;

    public static final int img_lock = 2131624051;

    public static final int img_masks_point;

    public static final int img_right;

    public static final int img_share = 2131624054;

    public static final int img_split_center;

    public static final int img_success;

    public static final int img_tick = 2131624057;

    public static final int img_waiting;

    public static final int img_web_7 = 2131624059;

    public static final int know_item_icon;

    public static final int log_empty_icon;

    public static final int login_close_eye;

    public static final int login_image_verification = 2131624063;

    public static final int login_open_eye;

    public static final int login_password = 2131624065;

    public static final int login_phone = 2131624066;

    public static final int login_wx = 2131624067;

    public static final int media_entre_15 = 2131624068;

    public static final int media_full_screen = 2131624069;

    public static final int media_k_ic_play = 2131624070;

    public static final int media_list_download_icon = 2131624071;

    public static final int media_list_tag = 2131624072;

    public static final int media_materail_clock = 2131624073;

    public static final int media_player_play;

    public static final int media_question_true_false_icon = 2131624075;

    public static final int media_retreat_15 = 2131624076;

    public static final int media_test_clock = 2131624077;

    public static final int mind_map_icon;

    public static final int mine_bind_wx = 2131624079;

    public static final int mine_collect = 2131624080;

    public static final int mine_error = 2131624081;

    public static final int mine_exit_icon = 2131624082;

    public static final int mine_export_close = 2131624083;

    public static final int mine_export_select;

    public static final int mine_export_success = 2131624085;

    public static final int mine_export_un_select;

    public static final int mine_home_top_bg = 2131624087;

    public static final int mine_icon = 2131624088;

    public static final int mine_icon_activation = 2131624089;

    public static final int mine_icon_question_no_answer_small = 2131624090;

    public static final int mine_image_cancel_account = 2131624091;

    public static final int mine_nickname = 2131624092;

    public static final int mine_notice_icon;

    public static final int mine_phone = 2131624094;

    public static final int mine_pw_icon = 2131624095;

    public static final int mine_record = 2131624096;

    public static final int mine_right_arrows = 2131624097;

    public static final int mine_setting = 2131624098;

    public static final int my_seekbar_thumb = 2131624099;

    public static final int put_to = 2131624100;

    public static final int question_collect;

    public static final int question_delete = 2131624102;

    public static final int question_uncollect;

    public static final int recommend_count_down;

    public static final int recommend_count_down_blue;

    public static final int recommend_new = 2131624106;

    public static final int remember_item_icon;

    public static final int selected = 2131624108;

    public static final int selected_blue = 2131624109;

    public static final int sousuo_white = 2131624110;

    public static final int splash = 2131624111;

    public static final int tab_contact_normal = 2131624112;
    public static final int tab_contact_pressed = 2131624113;
    public static final int tab_my_normal = 2131624114;
    public static final int tab_my_pressed = 2131624115;
    public static final int tab_shoppe_normal = 2131624116;
    public static final int tab_shoppe_presses = 2131624117;
    public static final int tab_tk_normal = 2131624118;
    public static final int tab_tk_pressed = 2131624119;
    public static final int tab_zhengtu_normal = 2131624120;
    public static final int tab_zhengtu_pressed = 2131624121;
    public static final int tk_ai_icon_time = 2131624122;
    public static final int tk_history_time_icon = 2131624123;

    public static final int tk_home_back_icon_pink = 2131624124;

    public static final int tk_icon_comment_all = 2131624125;

    public static final int tk_icon_comment_single = 2131624126;

    public static final int tk_icon_dialog_close = 2131624127;

    public static final int tk_icon_draft;

    public static final int tk_icon_objective_card;

    public static final int tk_icon_question_black;

    public static final int tk_icon_question_collect;

    public static final int tk_icon_question_delete;

    public static final int tk_icon_question_pen = 2131624133;

    public static final int tk_icon_question_query_big = 2131624134;

    public static final int tk_icon_question_setting;

    public static final int tk_icon_question_time = 2131624136;

    public static final int tk_icon_question_un_collect;

    public static final int tk_icon_question_un_mark = 2131624138;

    public static final int tk_icon_question_voice = 2131624139;

    public static final int tk_icon_remind = 2131624140;

    public static final int tk_icon_score_all = 2131624141;

    public static final int tk_icon_score_line = 2131624142;

    public static final int tk_icon_score_single = 2131624143;

    public static final int tk_icon_share;

    public static final int tk_icon_show_bottom;

    public static final int tk_icon_show_second = 2131624146;

    public static final int tk_icon_show_top;

    public static final int tk_icon_sub_analysis_tip = 2131624148;

    public static final int tk_icon_time_icon = 2131624149;

    public static final int tk_icon_video_pause = 2131624150;

    public static final int tk_icon_voice_icon = 2131624151;

    public static final int tk_icon_voice_pause = 2131624152;

    public static final int tk_icon_voice_start = 2131624153;

    public static final int tk_img_split_center = 2131624154;

    public static final int tk_media_vidio_default_picture = 2131624155;

    public static final int tk_my_seekbar_thumb = 2131624156;

    public static final int topic_add = 2131624157;

    public static final int topic_delete = 2131624158;

    public static final int triangle_icon = 2131624159;

    public static final int unselected = 2131624160;

    public static final int user_agreement_checked = 2131624161;

    public static final int user_agreement_unchecked = 2131624162;

    public static final int usu_question = 2131624163;

    public static final int wuwuwu = 2131624164;

    public static final int xb_note_icon;

    public static final int xixixi_result;

    public static final int xixixi_right;

    public static final int xixixi_wrong;

    public static final int year_select;

    private mipmap() {
    }


    static {
        tk_icon_draft = 2131624128;
        icon_question_un_collect = 2131624024;
        icon_question_collect = 2131624019;
        question_uncollect = 2131624103;
        question_collect = 2131624101;
        recommend_count_down_blue = 2131624105;
        recommend_count_down = 2131624104;
        tk_icon_show_top = 2131624147;
        tk_icon_show_bottom = 2131624145;
        tk_icon_question_setting = 2131624135;
        img_split_center = 2131624055;
        mine_export_un_select = 2131624086;
        add_img = 2131623937;
        tk_icon_question_delete = 2131624132;
        mine_export_select = 2131624084;
        tk_icon_question_black = 2131624130;
        tk_icon_share = 2131624144;
        tk_icon_objective_card = 2131624129;
        tk_icon_question_un_collect = 2131624137;
        tk_icon_question_collect = 2131624131;
        icon_sgf = 2131624026;
        icon_sjf = 2131624028;
        icon_xzf = 2131624039;
        icon_xf = 2131624037;
        icon_mf = 2131624002;
        icon_llf = 2131624000;
        icon_xs = 2131624038;
        icon_should = 2131624027;
        icon_top_arrow = 2131624035;
        icon_new = 2131624012;
        icon_lost = 2131624001;
        icon_understand = 2131624036;
        icon_must = 2131624011;
        icon_ms = 2131624010;
        icon_exam_success = 2131623996;
        icon_exam_failed = 2131623995;
        icon_down_arrow = 2131623994;
        login_open_eye = 2131624064;
        login_close_eye = 2131624062;
        fighting_winner = 2131623974;
        fighting_failer = 2131623966;
        media_player_play = 2131624074;
        img_right = 2131624053;
        img_waiting = 2131624058;
        mind_map_icon = 2131624078;
        img_error = 2131624047;
        xixixi_wrong = 2131624168;

        custom_loading = 2131623954;
        img_success = 2131624056;
        xixixi_right = 2131624167;
        xb_note_icon = 2131624165;
        img_masks_point = 2131624052;
        img_failed = 2131624048;
        mine_notice_icon = 2131624093;

        img_fighting_waiting = 2131624049;
        xixixi_result = 2131624166;
        ic_icon = 2131623985;
        remember_item_icon = 2131624107;
        know_item_icon = 2131624060;
        head_replace = 2131623982;
        group_icon = 2131623980;
        choose_item_icon = 2131623946;
        cls_item_icon = 2131623947;
        dianzan_no_big = 2131623955;
        dianzan_topic_no = 2131623957;
        dianzan_topic_yes = 2131623958;
        dianzan_yes_big = 2131623959;
        handout_item_icon = 2131623981;
        log_empty_icon = 2131624061;
        year_select = 2131624169;
    }
  }

  public static final class string {
    public static final int ai_instruction = 2131820571;

    public static final int ai_notice;

    public static final int app_agreement_text;

    public static final int atm_interpretation_text = 2131820577;

    public static final int cancel = 2131820584;

    public static final int common_click_again_msg = 2131820591;

    public static final int common_empty_msg;

    public static final int common_error_friendly_msg;

    public static final int common_error_msg;

    public static final int common_load_more_end = 2131820595;

    public static final int common_loading_message = 2131820596;

    public static final int common_no_network_msg;

    public static final int common_no_network_msg_submit = 2131820599;

    public static final int companion_introduce = 2131820603;

    public static final int confirm = 2131820604;

    public static final int cpb_default_rotation_speed;

    public static final int cpb_default_sweep_speed;

    public static final int create_template_tips_1;

    public static final int create_template_tips_2;

    public static final int current_internet_invalid;

    public static final int enhance_memory;

    public static final int hint_accounts_phone = 2131820694;

    public static final int icon = 2131820695;

    public static final int icp_number = 2131820697;

    public static final int insert_card;

    public static final int internet_base_url_null = 2131820699;

    public static final int loading = 2131820730;

    public static final int loading_message = 2131820731;

    public static final int login_4009_900_600 = 2131820732;

    public static final int login_accounts_text = 2131820733;

    public static final int login_bt_text = 2131820734;

    public static final int login_password_format;

    public static final int login_phone_format;

    public static final int login_pw;

    public static final int login_sms_code;

    public static final int login_sms_code_format;

    public static final int login_sms_code_text = 2131820740;

    public static final int login_sms_code_text_again;

    public static final int login_sms_login_text = 2131820742;

    public static final int login_tips_private;

    public static final int login_verification_code_format = 2131820744;

    public static final int mine_activation_code_text1 = 2131820765;

    public static final int mine_activation_code_text2 = 2131820766;

    public static final int mine_activation_code_text3 = 2131820767;

    public static final int mine_activation_code_text4 = 2131820768;

    public static final int mine_activation_code_text5 = 2131820769;

    public static final int mine_activation_code_text6 = 2131820770;

    public static final int mine_exchange_coupon_text = 2131820771;

    public static final int net_error = 2131820807;

    public static final int no_network_connection = 2131820810;

    public static final int rationale_camera;

    public static final int rationale_photo;

    public static final int study_tips_default;

    public static final int study_tips_free;

    public static final int test_cache_notice;

    public static final int test_introduce;

    public static final int verify_net_failure = 2131820962;

    private string() {
    }

    static {
        common_error_msg = 2131820594;
        common_empty_msg = 2131820592;
        common_no_network_msg = 2131820598;
        ai_notice = 2131820572;
        app_agreement_text = 2131820574;
        common_error_friendly_msg = 2131820593;
        cpb_default_rotation_speed = 2131820672;
        cpb_default_sweep_speed = 2131820673;
        create_template_tips_1 = 2131820674;
        create_template_tips_2 = 2131820675;
        current_internet_invalid = 2131820676;
        enhance_memory = 2131820677;
        insert_card = 2131820698;
        login_password_format = 2131820735;
        login_phone_format = 2131820736;
        login_pw = 2131820737;
        login_sms_code = 2131820738;
        login_sms_code_format = 2131820739;
        login_sms_code_text_again = 2131820741;
        login_tips_private = 2131820743;
        rationale_camera = 2131820857;
        rationale_photo = 2131820858;
        study_tips_default = 2131820882;
        study_tips_free = 2131820883;
        test_cache_notice = 2131820884;
        test_introduce = 2131820885;
    }
  }

  public static final class style {
    public static final int AlphaAnim = 2131886083;

    public static final int DialogStyle;

    public static final int MySplashAppTheme = 2131886378;

    public static final int TransparentBackground;

    public static final int circleCornerStyle = 2131886871;

    public static final int circleImageStyle = 2131886872;

    public static final int dialogAnim;

    public static final int dialogTranslateAnimateStyle;

    public static final int dialog_media_speed_btv = 2131886875;

    public static final int divider_horizontal = 2131886876;

    public static final int divider_vertical = 2131886877;

    public static final int fighting_head_img = 2131886878;

    public static final int fighting_head_text = 2131886879;

    public static final int fighting_score = 2131886880;

    public static final int fighting_time = 2131886881;

    public static final int loadingDialogStyle;

    public static final int mine_style_question_text = 2131886883;

    public static final int picture_Sina_style;

    public static final int style_question_text_2023 = 2131886887;

    private style() {
    }

    static {
        TransparentBackground = 2131886663;
        dialogAnim = 2131886873;
        DialogStyle = 2131886345;
        dialogTranslateAnimateStyle = 2131886874;
        loadingDialogStyle = 2131886882;
        picture_Sina_style = 2131886884;
    }
  }

  public static final class styleable {
    public static final int CircularProgressBar_cpbStyle = 0;

    public static final int CircularProgressBar_cpb_color;

    public static final int CircularProgressBar_cpb_colors;

    public static final int CircularProgressBar_cpb_max_sweep_angle;

    public static final int CircularProgressBar_cpb_min_sweep_angle;

    public static final int CircularProgressBar_cpb_rotation_speed;

    public static final int CircularProgressBar_cpb_stroke_width;

    public static final int CircularProgressBar_cpb_sweep_speed;

    public static final int FontTextView_fontType;

    public static final int RatioImageView_ratio;

    public static final int RatioImageView_ratio_h;

    public static final int RatioImageView_ratio_w;

    public static final int SplitView_minSplitBottom;

    public static final int SplitView_minSplitTop;

    public static final int SplitView_splitRatio;

    public static final int[] CircularProgressBar;

    public static final int[] FontTextView;

    public static final int[] RatioImageView;

    public static final int[] SplitView;

    private styleable() {
    }

    static {
        CircularProgressBar_cpb_color = 1;
        CircularProgressBar_cpb_colors = 2;
        CircularProgressBar_cpb_max_sweep_angle = 3;
        CircularProgressBar_cpb_min_sweep_angle = 4;
        CircularProgressBar_cpb_rotation_speed = 5;
        CircularProgressBar_cpb_stroke_width = 6;
        CircularProgressBar_cpb_sweep_speed = 7;
        FontTextView_fontType = 0;
        RatioImageView_ratio = 0;
        RatioImageView_ratio_h = 1;
        RatioImageView_ratio_w = 2;
        SplitView_minSplitBottom = 0;
        SplitView_minSplitTop = 1;
        SplitView_splitRatio = 2;
        FontTextView = new int[] { 2130969255 };
        RatioImageView = new int[] { 2130969629, 2130969630, 2130969631 };
        SplitView = new int[] { 2130969486, 2130969487, 2130969696 };
        CircularProgressBar = new int[] { 2130969112, 2130969113, 2130969114, 2130969115, 2130969116, 2130969117, 2130969118, 2130969119 };
    }
  }

  public static final class xml {
    public static final int file_path = 2132017154;

    private xml() {
    }
  }
}
