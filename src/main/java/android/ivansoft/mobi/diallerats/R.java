package android.ivansoft.mobi.diallerats;

public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static final int scale = 0x7f010028;

    public static final int slide_in_left = 0x7f010029;

    public static final int slide_in_right = 0x7f01002a;
  }

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int purple_200 = 0x7f05025a;

    public static final int purple_500 = 0x7f05025b;

    public static final int purple_700 = 0x7f05025c;

    public static final int teal_200 = 0x7f050269;

    public static final int teal_700 = 0x7f05026a;

    public static final int txt_color = 0x7f05026d;

    public static final int txt_disable = 0x7f05026e;

    public static final int white = 0x7f05026f;
  }

  public static final class dimen {
    private dimen() {}

    public static final int margin_button_phone = 0x7f06016c;

    public static final int size_button_phone = 0x7f060264;
  }

  public static final class drawable {
    private drawable() {}

    public static final int baseline_arrow_in = 0x7f070073;

    public static final int baseline_arrow_out = 0x7f070074;

    public static final int baseline_call_missed_outgoing_24 = 0x7f070075;

    public static final int baseline_phone_callback_24 = 0x7f070076;

    public static final int baseline_phone_disabled_24 = 0x7f070077;

    public static final int baseline_phone_forwarded_24 = 0x7f070078;

    public static final int baseline_phone_missed_24 = 0x7f070079;

    public static final int button_cancel = 0x7f070082;

    public static final int button_ok = 0x7f070083;

    public static final int circle = 0x7f070084;

    public static final int circle_green = 0x7f070085;

    public static final int ic_baseline_apps_24 = 0x7f0700a0;

    public static final int ic_baseline_arrow_back_24 = 0x7f0700a1;

    public static final int ic_baseline_article_24 = 0x7f0700a2;

    public static final int ic_baseline_blur_on_24 = 0x7f0700a3;

    public static final int ic_baseline_call_24 = 0x7f0700a4;

    public static final int ic_baseline_close_24 = 0x7f0700a5;

    public static final int ic_baseline_connect_without_contact_24 = 0x7f0700a6;

    public static final int ic_baseline_error_24 = 0x7f0700a7;

    public static final int ic_baseline_keyboard_backspace_24 = 0x7f0700a8;

    public static final int ic_baseline_phone_24 = 0x7f0700a9;

    public static final int ic_baseline_phone_callback_24 = 0x7f0700aa;

    public static final int ic_baseline_settings_24 = 0x7f0700ab;

    public static final int ic_baseline_warning_24 = 0x7f0700ac;

    public static final int ic_launcher_background = 0x7f0700af;

    public static final int ic_launcher_foreground = 0x7f0700b0;

    public static final int zruchna_logo_color_horizontal = 0x7f0700ff;

    public static final int zruchna_short_logo = 0x7f070100;
  }

  public static final class id {
    private id() {}

    public static final int action_dialerFragment_to_historyFragment = 0x7f08003d;

    public static final int action_historyFragment_to_dialerFragment = 0x7f08003f;

    public static final int action_incomingFragment_to_menuContainerFragment = 0x7f080041;

    public static final int action_menuContainerFragment_to_incomingFragment = 0x7f080042;

    public static final int action_menuContainerFragment_to_settingFragment = 0x7f080043;

    public static final int action_settingFragment_to_incomingFragment = 0x7f080049;

    public static final int action_settingFragment_to_menuContainerFragment = 0x7f08004a;

    public static final int buttonClearLog = 0x7f08006d;

    public static final int buttonOpenLog = 0x7f08006e;

    public static final int buttonOpenPermission = 0x7f08006f;

    public static final int buttonSave = 0x7f080071;

    public static final int button_refresh_phone_number = 0x7f080072;

    public static final int button_xiaomi = 0x7f080073;

    public static final int checkBoxDebugMode = 0x7f080081;

    public static final int checkBoxTwoSimMode = 0x7f080082;

    public static final int constraintLayout = 0x7f080090;

    public static final int constraintLayoutHistory = 0x7f080091;

    public static final int constraintLayoutSettings = 0x7f080092;

    public static final int dialerFragment = 0x7f0800ad;

    public static final int editTextID = 0x7f0800c3;

    public static final int gridLayout = 0x7f0800e5;

    public static final int groupDebug = 0x7f0800e6;

    public static final int groupNotHistory = 0x7f0800e7;

    public static final int historyFragment = 0x7f0800ee;

    public static final int imageView2 = 0x7f0800fa;

    public static final int imageViewBack = 0x7f0800fb;

    public static final int imageViewCall = 0x7f0800fc;

    public static final int imageViewCancel = 0x7f0800fd;

    public static final int imageViewDirection = 0x7f0800fe;

    public static final int imageViewErrorWorkMode = 0x7f0800ff;

    public static final int imageViewHistory = 0x7f080100;

    public static final int imageViewOK = 0x7f080101;

    public static final int imageViewSettings = 0x7f080102;

    public static final int incomingFragment = 0x7f080105;

    public static final int ivNotificationImage = 0x7f08010c;

    public static final int menuContainerFragment = 0x7f080134;

    public static final int nav_graph = 0x7f080158;

    public static final int nav_host = 0x7f080159;

    public static final int nav_host_from_menu = 0x7f08015b;

    public static final int progressBar = 0x7f080183;

    public static final int progressBarDial = 0x7f080184;

    public static final int progressBarIncomingCall = 0x7f080185;

    public static final int progressBarLoadWorkMode = 0x7f080186;

    public static final int progressBarSettings = 0x7f080187;

    public static final int recyclerViewHistory = 0x7f08018d;

    public static final int recyclerViewLog = 0x7f08018e;

    public static final int settingFragment = 0x7f0801ae;

    public static final int showIncomingCall = 0x7f0801b4;

    public static final int spinnerFilter = 0x7f0801c3;

    public static final int textView = 0x7f0801ef;

    public static final int textView0 = 0x7f0801f0;

    public static final int textView1 = 0x7f0801f1;

    public static final int textView2 = 0x7f0801f2;

    public static final int textView3 = 0x7f0801f3;

    public static final int textView4 = 0x7f0801f4;

    public static final int textView5 = 0x7f0801f5;

    public static final int textView6 = 0x7f0801f6;

    public static final int textView7 = 0x7f0801f7;

    public static final int textView8 = 0x7f0801f8;

    public static final int textView9 = 0x7f0801f9;

    public static final int textViewCall = 0x7f0801fa;

    public static final int textViewContacts = 0x7f0801fb;

    public static final int textViewData = 0x7f0801fc;

    public static final int textViewDate = 0x7f0801fd;

    public static final int textViewDel = 0x7f0801fe;

    public static final int textViewDial = 0x7f0801ff;

    public static final int textViewError = 0x7f080200;

    public static final int textViewErrorLoadHistory = 0x7f080201;

    public static final int textViewGrid = 0x7f080202;

    public static final int textViewHistory = 0x7f080203;

    public static final int textViewInfo = 0x7f080204;

    public static final int textViewName = 0x7f080205;

    public static final int textViewNotHistory = 0x7f080206;

    public static final int textViewPhone = 0x7f080207;

    public static final int textViewPhoneNumber = 0x7f080208;

    public static final int textViewPlus = 0x7f080209;

    public static final int textViewStar = 0x7f08020a;

    public static final int textViewStatus = 0x7f08020b;

    public static final int textViewTime = 0x7f08020c;

    public static final int textViewTitle = 0x7f08020d;

    public static final int textViewType = 0x7f08020e;

    public static final int textViewVersion = 0x7f08020f;

    public static final int textViewWorkMode = 0x7f080210;

    public static final int tvNotificationBody = 0x7f08022a;

    public static final int tvNotificationTitle = 0x7f08022b;

    public static final int view = 0x7f080232;

    public static final int view2 = 0x7f080233;

    public static final int viewAlfaCircle = 0x7f080234;

    public static final int viewDialer = 0x7f080235;

    public static final int viewHistory = 0x7f080236;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_debug_log = 0x7f0b001c;

    public static final int activity_incoming = 0x7f0b001d;

    public static final int activity_main = 0x7f0b001e;

    public static final int activity_main_incoming = 0x7f0b001f;

    public static final int fragment_dialer = 0x7f0b0030;

    public static final int fragment_history = 0x7f0b0031;

    public static final int fragment_incoming = 0x7f0b0032;

    public static final int fragment_menu_container = 0x7f0b0033;

    public static final int fragment_setting = 0x7f0b0034;

    public static final int item_debug_log = 0x7f0b0035;

    public static final int item_history = 0x7f0b0036;

    public static final int notification_custom = 0x7f0b0069;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0d0000;

    public static final int ic_launcher_adaptive_back = 0x7f0d0001;

    public static final int ic_launcher_adaptive_fore = 0x7f0d0002;

    public static final int ic_launcher_circle = 0x7f0d0003;

    public static final int ic_launcher_circle_adaptive_back = 0x7f0d0004;

    public static final int ic_launcher_circle_adaptive_fore = 0x7f0d0005;

    public static final int ic_launcher_round = 0x7f0d0006;

    public static final int ic_launcher_round_adaptive_back = 0x7f0d0007;

    public static final int ic_launcher_round_adaptive_fore = 0x7f0d0008;
  }

  public static final class navigation {
    private navigation() {}

    public static final int main_graph = 0x7f0e0000;

    public static final int tab_graph = 0x7f0e0001;
  }

  public static final class raw {
    private raw() {}

    public static final int alarm_01 = 0x7f100000;
  }

  public static final class string {
    private string() {}

    public static final int CONTACTS = 0x7f110000;

    public static final int SERVER_ERROR = 0x7f110001;

    public static final int app_name = 0x7f11001e;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f11002a;

    public static final int default_web_client_id = 0x7f11003d;

    public static final int errorLoadHistory = 0x7f11003e;

    public static final int gcm_defaultSenderId = 0x7f110045;

    public static final int google_api_key = 0x7f110046;

    public static final int google_app_id = 0x7f110047;

    public static final int google_crash_reporting_api_key = 0x7f110048;

    public static final int google_storage_bucket = 0x7f110049;

    public static final int project_id = 0x7f1100ab;
  }

  public static final class style {
    private style() {}

    public static final int Theme_DiallerATS = 0x7f120206;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;
  }
}
