package com.dorlaria.widget;

public final class R {
    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2131755308;
        public static final int TextAppearance_Compat_Notification_Info = 2131755309;
        public static final int TextAppearance_Compat_Notification_Info_Media = 2131755310;
        public static final int TextAppearance_Compat_Notification_Line2 = 2131755311;
        public static final int TextAppearance_Compat_Notification_Line2_Media = 2131755312;
        public static final int TextAppearance_Compat_Notification_Media = 2131755313;
        public static final int TextAppearance_Compat_Notification_Time = 2131755314;
        public static final int TextAppearance_Compat_Notification_Time_Media = 2131755315;
        public static final int TextAppearance_Compat_Notification_Title = 2131755316;
        public static final int TextAppearance_Compat_Notification_Title_Media = 2131755317;
        public static final int Widget_Compat_NotificationActionContainer = 2131755443;
        public static final int Widget_Compat_NotificationActionText = 2131755444;
        public static final int Widget_Support_CoordinatorLayout = 2131755464;
    }
    public static final class string {
        public static final int status_bar_notification_info_overflow = 2131690025;
    }
    public static final class layout {
        public static final int notification_action = 2131427630;
        public static final int notification_action_tombstone = 2131427631;
        public static final int notification_media_action = 2131427632;
        public static final int notification_media_cancel_action = 2131427633;
        public static final int notification_template_big_media = 2131427634;
        public static final int notification_template_big_media_custom = 2131427635;
        public static final int notification_template_big_media_narrow = 2131427636;
        public static final int notification_template_big_media_narrow_custom = 2131427637;
        public static final int notification_template_custom_big = 2131427638;
        public static final int notification_template_icon_group = 2131427639;
        public static final int notification_template_lines_media = 2131427640;
        public static final int notification_template_media = 2131427641;
        public static final int notification_template_media_custom = 2131427642;
        public static final int notification_template_part_chronometer = 2131427643;
        public static final int notification_template_part_time = 2131427644;
    }
    public static final class integer {
        public static final int cancel_button_image_alpha = 2131361796;
        public static final int status_bar_notification_info_maxnum = 2131361805;
    }
    public static final class id {
        public static final int action0 = 2131296296;
        public static final int action_container = 2131296304;
        public static final int action_divider = 2131296306;
        public static final int action_image = 2131296308;
        public static final int action_text = 2131296315;
        public static final int actions = 2131296317;
        public static final int async = 2131296344;
        public static final int blocking = 2131296367;
        public static final int bottom = 2131296371;
        public static final int cancel_action = 2131296457;
        public static final int chronometer = 2131296494;
        public static final int end = 2131296620;
        public static final int end_padder = 2131296622;
        public static final int forever = 2131296656;
        public static final int icon = 2131296689;
        public static final int icon_group = 2131296690;
        public static final int info = 2131296709;
        public static final int italic = 2131296718;
        public static final int left = 2131296789;
        public static final int line1 = 2131296795;
        public static final int line3 = 2131296797;
        public static final int media_actions = 2131296841;
        public static final int none = 2131296897;
        public static final int normal = 2131296898;
        public static final int notification_background = 2131296899;
        public static final int notification_main_column = 2131296900;
        public static final int notification_main_column_container = 2131296901;
        public static final int right = 2131297026;
        public static final int right_icon = 2131297027;
        public static final int right_side = 2131297028;
        public static final int start = 2131297111;
        public static final int status_bar_latest_event_content = 2131297115;
        public static final int tag_transition_group = 2131297140;
        public static final int text = 2131297154;
        public static final int text2 = 2131297155;
        public static final int time = 2131297167;
        public static final int title = 2131297174;
        public static final int top = 2131297192;
    }
    public static final class drawable {
        public static final int notification_action_background = 2131231440;
        public static final int notification_bg = 2131231442;
        public static final int notification_bg_low = 2131231443;
        public static final int notification_bg_low_normal = 2131231444;
        public static final int notification_bg_low_pressed = 2131231445;
        public static final int notification_bg_normal = 2131231446;
        public static final int notification_bg_normal_pressed = 2131231447;
        public static final int notification_icon_background = 2131231448;
        public static final int notification_template_icon_bg = 2131231449;
        public static final int notification_template_icon_low_bg = 2131231450;
        public static final int notification_tile_bg = 2131231451;
        public static final int notify_panel_notification_icon_bg = 2131231452;
    }
    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165348;
        public static final int compat_button_inset_vertical_material = 2131165349;
        public static final int compat_button_padding_horizontal_material = 2131165350;
        public static final int compat_button_padding_vertical_material = 2131165351;
        public static final int compat_control_corner_material = 2131165352;
        public static final int notification_action_icon_size = 2131165457;
        public static final int notification_action_text_size = 2131165458;
        public static final int notification_big_circle_margin = 2131165459;
        public static final int notification_content_margin_start = 2131165460;
        public static final int notification_large_icon_height = 2131165461;
        public static final int notification_large_icon_width = 2131165462;
        public static final int notification_main_column_padding_top = 2131165463;
        public static final int notification_media_narrow_margin = 2131165464;
        public static final int notification_right_icon_size = 2131165465;
        public static final int notification_right_side_padding_top = 2131165466;
        public static final int notification_small_icon_background_padding = 2131165467;
        public static final int notification_small_icon_size_as_large = 2131165468;
        public static final int notification_subtext_size = 2131165469;
        public static final int notification_top_pad = 2131165470;
        public static final int notification_top_pad_large_text = 2131165471;
    }
    public static final class color {
        public static final int notification_action_color_filter = 2131099876;
        public static final int notification_icon_bg_color = 2131099877;
        public static final int notification_material_background_media_default_color = 2131099878;
        public static final int primary_text_default_material_dark = 2131099884;
        public static final int ripple_material_light = 2131099890;
        public static final int secondary_text_default_material_dark = 2131099891;
        public static final int secondary_text_default_material_light = 2131099892;
    }
    public static final class attr {
        public static final int coordinatorLayoutStyle = 2130968733;
        public static final int font = 2130968785;
        public static final int fontProviderAuthority = 2130968787;
        public static final int fontProviderCerts = 2130968788;
        public static final int fontProviderFetchStrategy = 2130968789;
        public static final int fontProviderFetchTimeout = 2130968790;
        public static final int fontProviderPackage = 2130968791;
        public static final int fontProviderQuery = 2130968792;
        public static final int fontStyle = 2130968793;
        public static final int fontWeight = 2130968794;
        public static final int indicator_icon = 2130968819;
        public static final int indicator_margin = 2130968820;
        public static final int indicator_smooth = 2130968821;
        public static final int keylines = 2130968830;
        public static final int layout_anchor = 2130968837;
        public static final int layout_anchorGravity = 2130968838;
        public static final int layout_behavior = 2130968839;
        public static final int layout_dodgeInsetEdges = 2130968883;
        public static final int layout_insetEdge = 2130968892;
        public static final int layout_keyline = 2130968893;
        public static final int statusBarBackground = 2130969059;
    }
    public static final class bool {
        public static final int abc_action_bar_embed_tabs = 2131034112;
    }
    public static final class styleable {
        public static final int[] CoordinatorLayout = { 2130968830, 2130969059 };
        public static final int CoordinatorLayout_keylines = 0;
        public static final int CoordinatorLayout_statusBarBackground = 1;
        public static final int[] CoordinatorLayout_Layout = { 16842931, 2130968837, 2130968838, 2130968839, 2130968883, 2130968892, 2130968893 };
        public static final int CoordinatorLayout_Layout_android_layout_gravity = 0;
        public static final int CoordinatorLayout_Layout_layout_anchor = 1;
        public static final int CoordinatorLayout_Layout_layout_anchorGravity = 2;
        public static final int CoordinatorLayout_Layout_layout_behavior = 3;
        public static final int CoordinatorLayout_Layout_layout_dodgeInsetEdges = 4;
        public static final int CoordinatorLayout_Layout_layout_insetEdge = 5;
        public static final int CoordinatorLayout_Layout_layout_keyline = 6;
        public static final int[] FontFamily = { 2130968787, 2130968788, 2130968789, 2130968790, 2130968791, 2130968792 };
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFetchStrategy = 2;
        public static final int FontFamily_fontProviderFetchTimeout = 3;
        public static final int FontFamily_fontProviderPackage = 4;
        public static final int FontFamily_fontProviderQuery = 5;
        public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130968785, 2130968793, 2130968794 };
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_font = 3;
        public static final int FontFamilyFont_fontStyle = 4;
        public static final int FontFamilyFont_fontWeight = 5;
        public static final int IndicatorView_indicator_icon = 0;
        public static final int[] IndicatorView = { 2130968819, 2130968820, 2130968821 };
        public static final int IndicatorView_indicator_margin = 1;
        public static final int IndicatorView_indicator_smooth = 2;
    }
}
