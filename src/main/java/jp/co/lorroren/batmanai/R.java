package jp.co.lorroren.batmanai;

public final class R {
    private R() {
    }

    public static final class color {
        private color() {
        }

        public static int battery_fragment_background = 2131034145;
        public static int battery_fragment_text = 2131034146;
        public static int black = 2131034147;
        public static int card_background = 2131034158;
        public static int charging_background = 2131034163;
        public static int checkbox = 2131034164;
        public static int colorAccent = 2131034165;
        public static int colorPrimary = 2131034166;
        public static int colorPrimaryDark = 2131034167;
        public static int discharge_background = 2131034210;
        public static int indicator_background = 2131034217;
        public static int purple_200 = 2131034883;
        public static int purple_500 = 2131034884;
        public static int purple_700 = 2131034885;
        public static int search_fragment_clear_button_text = 2131034888;
        public static int selected_item_text = 2131034893;
        public static int settings_fragment_24v_text = 2131034894;
        public static int teal_200 = 2131034901;
        public static int teal_700 = 2131034902;
        public static int warning_text = 2131034905;
        public static int white = 2131034906;
    }

    public static final class dimen {
        private dimen() {
        }

        public static int activity_horizontal_margin = 2131099729;
        public static int activity_toolbar_icon_size = 2131099730;
        public static int activity_toolbar_size = 2131099731;
        public static int activity_toolbar_text_size = 2131099732;
        public static int activity_vertical_margin = 2131099733;
        public static int battery_fragment_charge_and_discharge_image_size = 2131099735;
        public static int battery_fragment_charge_and_discharge_image_size2 = 2131099736;
        public static int battery_fragment_charge_and_discharge_image_size2_width = 2131099737;
        public static int battery_fragment_device_id_text_size = 2131099738;
        public static int battery_fragment_energy_level_image_size = 2131099739;
        public static int battery_fragment_image_layout_size = 2131099740;
        public static int battery_fragment_name_text_size = 2131099741;
        public static int battery_fragment_table_text_size = 2131099742;
        public static int battery_fragment_table_text_size2 = 2131099743;
        public static int battery_fragment_temperature_image_size = 2131099744;
        public static int battery_fragment_temperature_left_padding_image_size = 2131099745;
        public static int battery_fragment_temperature_text_size = 2131099746;
        public static int battery_fragment_type_text_size = 2131099747;
        public static int battery_fragment_view_indicator_size = 2131099748;
        public static int search_fragment_button_text_size = 2131100462;
        public static int search_fragment_checkbox_text_size = 2131100463;
        public static int selected_item_view_card_height_padding = 2131100464;
        public static int selected_item_view_card_width_padding = 2131100465;
        public static int selected_item_view_indicator_size = 2131100466;
        public static int selected_item_view_item_name_text_size = 2131100467;
        public static int selected_item_view_name_text_size = 2131100468;
        public static int selected_item_view_name_text_size2 = 2131100469;
        public static int selected_item_view_name_text_size_notOverLoad = 2131100470;
        public static int selected_item_view_name_text_size_overLoad = 2131100471;
        public static int selected_item_view_overload_text_size = 2131100472;
        public static int selected_item_view_type_text_size = 2131100473;
        public static int selected_item_view_value_text_size = 2131100474;
        public static int settings_fragment_button_text_size = 2131100475;
        public static int settings_fragment_picker_text_size = 2131100476;
        public static int settings_fragment_text_size = 2131100477;
    }

    public static final class bool {
        private bool() {
        }

        public static int default_alert_sound = 2130968578;
        public static int default_alert_vibration = 2130968579;
        public static int default_show_settings = 2130968580;
    }

    public static final class drawable {
        private drawable() {
        }

        public static int arrow_charge_0 = 2131165304;
        public static int arrow_charge_1 = 2131165305;
        public static int arrow_charge_2 = 2131165306;
        public static int arrow_charge_3 = 2131165307;
        public static int arrow_charge_4 = 2131165308;
        public static int arrow_charge_5 = 2131165309;
        public static int arrow_discharge_0 = 2131165310;
        public static int arrow_discharge_1 = 2131165311;
        public static int arrow_discharge_2 = 2131165312;
        public static int arrow_discharge_3 = 2131165313;
        public static int arrow_discharge_4 = 2131165314;
        public static int arrow_discharge_5 = 2131165315;
        public static int bat_man_lv1 = 2131165318;
        public static int bat_man_lv2 = 2131165319;
        public static int bat_man_lv3 = 2131165320;
        public static int bat_man_lv4 = 2131165321;
        public static int bat_man_lv5 = 2131165322;
        public static int batb = 2131165323;
        public static int battery_fragment_warning_outline = 2131165324;
        public static int car = 2131165333;
        public static int charge_animation = 2131165334;
        public static int default_item_background = 2131165335;
        public static int denkyu = 2131165336;
        public static int denkyu1 = 2131165337;
        public static int denkyu2 = 2131165338;
        public static int discharge_animation = 2131165344;
        public static int ic_launcher_background = 2131165355;
        public static int ic_launcher_foreground = 2131165356;
        public static int li = 2131165366;
        public static int orta = 2131165439;
        public static int redled = 2131165440;
        public static int selected_battery_item_warning_outline = 2131165441;
        public static int sun = 2131165442;
        public static int sun2 = 2131165443;
        public static int swipe = 2131165444;
        public static int swipe3 = 2131165445;
        public static int swipe_2 = 2131165446;
        public static int temperature = 2131165447;
    }

    public static final class id {
        private id() {
        }

        public static int InCurrent = 2131230725;
        public static int OutCurrent = 2131230728;
        public static int batman_checkbox = 2131230806;
        public static int battery_list = 2131230807;
        public static int battery_name = 2131230808;
        public static int battery_temperature = 2131230809;
        public static int battery_type = 2131230810;
        public static int cancel = 2131230817;
        public static int charge_and_discharge_image = 2131230827;
        public static int charge_and_discharge_image2 = 2131230828;
        public static int charge_and_discharge_image_in = 2131230829;
        public static int charge_and_discharge_image_out = 2131230830;
        public static int clear = 2131230835;
        public static int cur_text = 2131230851;
        public static int cur_value = 2131230852;
        public static int dummy1_text = 2131230882;
        public static int dummy2_text = 2131230883;
        public static int dummy3_text = 2131230884;
        public static int dummy4_text = 2131230885;
        public static int energy_level_image = 2131230897;
        public static int id = 2131230935;
        public static int imageView = 2131230940;
        public static int imageView2 = 2131230941;
        public static int imageView3 = 2131230942;
        public static int imageView4 = 2131230943;
        public static int imageView5 = 2131230944;
        public static int imageView6 = 2131230945;
        public static int imageView7 = 2131230946;
        public static int imageView8 = 2131230947;
        public static int imageView9 = 2131230948;
        public static int inCurrent = 2131230949;
        public static int indicator = 2131230951;
        public static int lev_text = 2131230965;
        public static int lev_value = 2131230966;
        public static int low_voltage_picker = 2131230972;
        public static int low_voltage_warning_setting = 2131230973;
        public static int main_layout = 2131230975;
        public static int main_view_pager = 2131230976;
        public static int name_layout = 2131231036;
        public static int outCurrent = 2131231069;
        public static int pwr_text = 2131231090;
        public static int pwr_value = 2131231091;
        public static int relativeLayout4 = 2131231095;
        public static int rssi_text = 2131231104;
        public static int rssi_value = 2131231105;
        public static int select_text = 2131231127;
        public static int selected_battery_list = 2131231129;
        public static int set = 2131231131;
        public static int sound_alert_switch = 2131231143;
        public static int table_layout = 2131231167;
        public static int temperature_background_image = 2131231181;
        public static int textView = 2131231189;
        public static int textView2 = 2131231190;
        public static int textView20 = 2131231191;
        public static int textView3 = 2131231192;
        public static int textView4 = 2131231193;
        public static int tmp_rssi = 2131231208;
        public static int tmp_text = 2131231209;
        public static int tmp_value = 2131231210;
        public static int toolbar = 2131231212;
        public static int toolbar_icon = 2131231213;
        public static int toolbar_name = 2131231214;
        public static int toolbar_setting_icon = 2131231215;
        public static int top_layout = 2131231218;
        public static int vibration_alert_switch = 2131231236;
        public static int vol_text = 2131231244;
        public static int vol_value = 2131231245;
        public static int warning_generated_voltage = 2131231246;
        public static int warning_generated_voltage_24_text = 2131231247;
        public static int warning_generated_voltage_table = 2131231248;
    }

    public static final class integer {
        private integer() {
        }

        public static int battery_level_image_height = 2131296259;
        public static int battery_level_image_width = 2131296260;
        public static int charge_animation_time = 2131296263;
        public static int discharge_animation_time = 2131296267;
        public static int indicator_show_time = 2131296269;
        public static int indicator_update_time = 2131296270;
        public static int max_battery_name_length = 2131296307;
        public static int max_select_battery = 2131296308;
        public static int page_index_search = 2131296330;
        public static int page_index_selected_battery_fragment = 2131296331;
        public static int page_index_start_battery_fragment = 2131296332;
        public static int scan_time = 2131296333;
    }

    public static final class layout {
        private layout() {
        }

        public static int activity_main = 2131427356;
        public static int fragment_battery = 2131427373;
        public static int fragment_main = 2131427374;
        public static int fragment_search_battery = 2131427375;
        public static int fragment_selected_battery = 2131427376;
        public static int fragment_settings = 2131427377;
        public static int view_batman_checkbox = 2131427450;
        public static int view_batman_item = 2131427451;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static int a_ic_launcher = 2131558400;
        public static int a_ic_launcher_round = 2131558401;
        public static int ic_launcher = 2131558402;
        public static int ic_menu_black_24dp = 2131558403;
        public static int ic_mode_edit_white_24dp = 2131558404;
    }

    public static final class raw {
        private raw() {
        }

        public static int battery_type = 2131689472;
        public static int beep01 = 2131689473;
    }

    public static final class string {
        private string() {
        }

        public static int app_name = 2131755036;
        public static int battery_fragment_current = 2131755038;
        public static int battery_fragment_energy_level = 2131755039;
        public static int battery_fragment_format_id_ai = 2131755040;
        public static int battery_fragment_format_id_ai2 = 2131755041;
        public static int battery_fragment_format_id_ai3 = 2131755042;
        public static int battery_fragment_format_id_ai4 = 2131755043;
        public static int battery_fragment_power = 2131755044;
        public static int battery_fragment_voltage = 2131755045;
        public static int blackout = 2131755046;
        public static int blackout_decimal = 2131755047;
        public static int bundle_key_battery = 2131755054;
        public static int bundle_key_battery_manager = 2131755055;
        public static int bundle_key_preferences = 2131755056;
        public static int dialog_battery_name = 2131755068;
        public static int dialog_battery_style = 2131755069;
        public static int dialog_battery_type = 2131755070;
        public static int dialog_cancel = 2131755071;
        public static int dialog_manner_mode_message = 2131755072;
        public static int dialog_manner_mode_title = 2131755073;
        public static int dialog_ok = 2131755074;
        public static int dialog_select_battery_type_tag = 2131755075;
        public static int dialog_set_name_tag = 2131755076;
        public static int error_log_create_battery_json = 2131755079;
        public static int error_log_double_format = 2131755080;
        public static int error_log_number_picker_field = 2131755081;
        public static int error_log_parse_battery_json = 2131755082;
        public static int error_log_read_battery_type_file = 2131755083;
        public static int error_log_read_json = 2131755084;
        public static int error_log_read_sound = 2131755085;
        public static int error_log_version_name_not_found = 2131755086;
        public static int format_battery_name = 2131755090;
        public static int format_battery_name_detail = 2131755091;
        public static int format_current_value = 2131755092;
        public static int format_current_value_100_and_over = 2131755093;
        public static int format_energy_level_value = 2131755094;
        public static int format_power_value = 2131755095;
        public static int format_power_value_100_and_over = 2131755096;
        public static int format_rssi_value = 2131755097;
        public static int format_temperature_value = 2131755098;
        public static int format_version = 2131755099;
        public static int format_voltage_value = 2131755100;
        public static int format_voltage_value2 = 2131755101;
        public static int image_Li = 2131755104;
        public static int image_Pb = 2131755105;
        public static int image_description = 2131755106;
        public static int json_battery_type = 2131755108;
        public static int json_battery_type_capacity = 2131755109;
        public static int json_battery_type_name = 2131755110;
        public static int json_battery_type_voltage = 2131755111;
        public static int over = 2131755212;
        public static int over_load = 2131755213;
        public static int preferences_json_battery = 2131755219;
        public static int preferences_json_battery_energy_level = 2131755220;
        public static int preferences_json_battery_id = 2131755221;
        public static int preferences_json_battery_name = 2131755222;
        public static int preferences_json_battery_type_index = 2131755223;
        public static int preferences_key = 2131755224;
        public static int preferences_key_alert_sound = 2131755225;
        public static int preferences_key_alert_value = 2131755226;
        public static int preferences_key_alert_vibration = 2131755227;
        public static int preferences_key_battery_format = 2131755228;
        public static int preferences_key_battery_id_set = 2131755229;
        public static int preferences_key_battery_search_set = 2131755230;
        public static int preferences_key_battery_selected_set = 2131755231;
        public static int preferences_key_page_index = 2131755232;
        public static int preferences_key_show_settings = 2131755233;
        public static int search_fragment_clear = 2131755234;
        public static int search_fragment_title = 2131755235;
        public static int selected_fragment_cur = 2131755240;
        public static int selected_fragment_lev = 2131755241;
        public static int selected_fragment_pwr = 2131755242;
        public static int selected_fragment_rssi = 2131755243;
        public static int selected_fragment_tmp = 2131755244;
        public static int selected_fragment_vol = 2131755245;
        public static int settings_activity_cancel = 2131755246;
        public static int settings_activity_low_voltage_warning_setting = 2131755247;
        public static int settings_activity_notification_alert = 2131755248;
        public static int settings_activity_notification_vibration = 2131755249;
        public static int settings_activity_set = 2131755250;
        public static int settings_activity_v = 2131755251;
        public static int settings_activity_voltage_12 = 2131755252;
        public static int settings_activity_voltage_24 = 2131755253;
        public static int settings_activity_warning_generated_voltage = 2131755254;
        public static int unit_current = 2131755258;
        public static int unit_energy_level = 2131755259;
        public static int unit_power = 2131755260;
        public static int unit_rssi = 2131755261;
        public static int unit_temperature = 2131755262;
        public static int unit_voltage = 2131755263;
    }

    public static final class style {
        private style() {
        }

        public static int AppTheme = 2131820555;
        public static int BatteryFragmentTextAppearanceDeviceId = 2131820832;
        public static int BatteryFragmentTextAppearanceName = 2131820833;
        public static int BatteryFragmentTextAppearanceTable = 2131820834;
        public static int BatteryFragmentTextAppearanceTable2 = 2131820835;
        public static int BatteryFragmentTextAppearanceTemperature = 2131820836;
        public static int BatteryFragmentTextAppearanceType = 2131820837;
        public static int CustomCheckbox = 2131820841;
        public static int SelectedItemViewTextAppearanceItemName = 2131820893;
        public static int SelectedItemViewTextAppearanceItemType = 2131820894;
        public static int SelectedItemViewTextAppearanceName = 2131820895;
        public static int SelectedItemViewTextAppearanceValue = 2131820896;
        public static int SettingsFragmentTextAppearance = 2131820897;
        public static int Theme_BATMANAndroid = 2131821107;
    }
}
