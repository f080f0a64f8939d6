package com.example.pktest;

/**
 * <p>
 * 不要修改。通过构建自动生成，包含已与你包中的资源对应的 {@code R} 常量。
 * </p>
 *
 * <p>
 * 资源引用的一般格式为:
 * </p>
 *
 * <pre class="prettyprint">{@code <RESOURCE_TYPE>.<RESOURCE_NAME>}</pre>
 *
 * <p>
 * 使用 android 资源时，请改为使用 {@code android.R}。用户资源必须使用 {@code <uses-sdk>} 才能访问 android
 * 资源。
 * </p>
 */
public final class  R {
  private R() {
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f060024;

    /**
     * 紫色200
     */
    public static final int purple_200 = 0x7f0600e7;

    /**
     * 紫色500
     */
    public static final int purple_500 = 0x7f0600e8;

    /**
     * 紫色700
     */
    public static final int purple_700 = 0x7f0600e9;

    /**
     * 青色200
     */
    public static final int teal_200 = 0x7f0600ff;

    /**
     * 青色700
     */
    public static final int teal_700 = 0x7f060100;

    public static final int white = 0x7f060153;
  }

  public static final class drawable {
    private drawable() {}

    public static final int bg_splash_detail = 0x7f0800af;

    public static final int ic_launcher_background = 0x7f0800fe;

    public static final int ic_launcher_foreground = 0x7f0800ff;

    public static final int timer_bg = 0x7f0801a8;
  }

  public static final class id {
    private id() {}

    public static final int fight = 0x7f090239;

    public static final int iv_back_15_ver = 0x7f0903b4;

    public static final int iv_close = 0x7f0903b7;

    public static final int iv_fast_15_ver = 0x7f0903be;

    public static final int k_ctrl_layer_part_middle = 0x7f0903f5;

    public static final int k_progress_bar = 0x7f090406;

    public static final int linkOther = 0x7f09041f;

    public static final int local_socket = 0x7f090446;

    public static final int login = 0x7f090447;

    public static final int message = 0x7f09049e;

    public static final int mine_port = 0x7f0904b9;

    public static final int other_host = 0x7f090501;

    public static final int other_port = 0x7f090502;

    public static final int part_tips_tv = 0x7f090515;

    public static final int player_parent = 0x7f09052e;

    public static final int splash_image = 0x7f0905d6;

    public static final int startLink = 0x7f0905ea;

    public static final int startOwn = 0x7f0905eb;

    public static final int tk_part_title = 0x7f09063a;

    public static final int tv_detail = 0x7f09067f;

    public static final int tv_skip = 0x7f0906cf;

    public static final int userInfo = 0x7f09070d;

    public static final int userName = 0x7f09070f;

    public static final int zhuye = 0x7f090739;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_main = 0x7f0c004c;

    public static final int activity_socket = 0x7f0c0067;

    public static final int activity_splash = 0x7f0c0068;

    public static final int activity_wxentry_new = 0x7f0c0073;

    public static final int tk_media_control = 0x7f0c0195;

    public static final int tk_zx_popupwindow_video = 0x7f0c019f;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_icon = 0x7f0e0031;

    public static final int ic_launcher = 0x7f0e0032;

    public static final int ic_launcher_round = 0x7f0e0033;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f11001f;
  }

  public static final class style {
    private style() {}

    public static final int Theme_PkTest = 0x7f120212;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int network_security_config = 0x7f140004;
  }
}
