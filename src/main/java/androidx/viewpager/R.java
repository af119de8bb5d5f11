package androidx.viewpager;

public final class R {
    private R() { }

    public static final class attr {
        public static final int alpha = 2130968633;
        public static final int font = 2130969276;
        public static final int fontProviderAuthority = 2130969278;
        public static final int fontProviderCerts = 2130969279;
        public static final int fontProviderFetchStrategy = 2130969281;
        public static final int fontProviderFetchTimeout = 2130969282;
        public static final int fontProviderPackage = 2130969283;
        public static final int fontProviderQuery = 2130969284;
        public static final int fontStyle = 2130969286;
        public static final int fontVariationSettings = 2130969287;
        public static final int fontWeight = 2130969288;
        public static final int ttcIndex = 2130970339;

        private attr() { }

    }

    public static final class color {
        public static final int notification_action_color_filter = 2131101068;
        public static final int notification_icon_bg_color = 2131101069;
        public static final int ripple_material_light = 2131101146;
        public static final int secondary_text_default_material_light = 2131101263;

        private color() { }

    }

    public static final class dimen {
        public static final int compat_button_inset_horizontal_material = 2131165445;
        public static final int compat_button_inset_vertical_material = 2131165446;
        public static final int compat_button_padding_horizontal_material = 2131165447;
        public static final int compat_button_padding_vertical_material = 2131165448;
        public static final int compat_control_corner_material = 2131165449;
        public static final int compat_notification_large_icon_max_height = 2131165450;
        public static final int compat_notification_large_icon_max_width = 2131165451;
        public static final int notification_action_icon_size = 2131166555;
        public static final int notification_action_text_size = 2131166556;
        public static final int notification_big_circle_margin = 2131166557;
        public static final int notification_content_margin_start = 2131166558;
        public static final int notification_large_icon_height = 2131166559;
        public static final int notification_large_icon_width = 2131166560;
        public static final int notification_main_column_padding_top = 2131166561;
        public static final int notification_media_narrow_margin = 2131166562;
        public static final int notification_right_icon_size = 2131166563;
        public static final int notification_right_side_padding_top = 2131166564;
        public static final int notification_small_icon_background_padding = 2131166565;
        public static final int notification_small_icon_size_as_large = 2131166566;
        public static final int notification_subtext_size = 2131166567;
        public static final int notification_top_pad = 2131166568;
        public static final int notification_top_pad_large_text = 2131166569;

        private dimen() { }

    }

    public static final class drawable {
        public static final int notification_action_background = 2131232875;
        public static final int notification_bg = 2131232876;
        public static final int notification_bg_low = 2131232877;
        public static final int notification_bg_low_normal = 2131232878;
        public static final int notification_bg_low_pressed = 2131232879;
        public static final int notification_bg_normal = 2131232880;
        public static final int notification_bg_normal_pressed = 2131232881;
        public static final int notification_icon_background = 2131232882;
        public static final int notification_template_icon_bg = 2131232885;
        public static final int notification_template_icon_low_bg = 2131232886;
        public static final int notification_tile_bg = 2131232887;
        public static final int notify_panel_notification_icon_bg = 2131232888;

        private drawable() { }

    }

    public static final class id {
        public static final int action_container = 2131361911;
        public static final int action_divider = 2131361913;
        public static final int action_image = 2131361915;
        public static final int action_text = 2131361925;
        public static final int actions = 2131361929;
        public static final int async = 2131362086;
        public static final int blocking = 2131362193;
        public static final int chronometer = 2131362758;
        public static final int forever = 2131363483;
        public static final int icon = 2131363722;
        public static final int icon_group = 2131363728;
        public static final int info = 2131363821;
        public static final int italic = 2131363869;
        public static final int line1 = 2131364196;
        public static final int line3 = 2131364197;
        public static final int normal = 2131364521;
        public static final int notification_background = 2131364526;
        public static final int notification_main_column = 2131364528;
        public static final int notification_main_column_container = 2131364529;
        public static final int right_icon = 2131365018;
        public static final int right_side = 2131365020;
        public static final int tag_transition_group = 2131365547;
        public static final int tag_unhandled_key_event_manager = 2131365548;
        public static final int tag_unhandled_key_listeners = 2131365549;
        public static final int text = 2131365579;
        public static final int text2 = 2131365580;
        public static final int time = 2131365671;
        public static final int title = 2131365690;

        private id() { }

    }

    public static final class integer {
        public static final int status_bar_notification_info_maxnum = 2131427420;

        private integer() { }

    }

    public static final class layout {
        public static final int notification_action = 2131559914;
        public static final int notification_action_tombstone = 2131559915;
        public static final int notification_template_custom_big = 2131559916;
        public static final int notification_template_icon_group = 2131559917;
        public static final int notification_template_part_chronometer = 2131559918;
        public static final int notification_template_part_time = 2131559919;

        private layout() { }

    }

    public static final class string {
        public static final int status_bar_notification_info_overflow = 2132028452;

        private string() { }

    }

    public static final class style {
        public static final int TextAppearance_Compat_Notification = 2132083462;
        public static final int TextAppearance_Compat_Notification_Info = 2132083463;
        public static final int TextAppearance_Compat_Notification_Line2 = 2132083464;
        public static final int TextAppearance_Compat_Notification_Time = 2132083465;
        public static final int TextAppearance_Compat_Notification_Title = 2132083466;
        public static final int Widget_Compat_NotificationActionContainer = 2132083880;
        public static final int Widget_Compat_NotificationActionText = 2132083881;

        private style() { }

    }

    public static final class styleable {
        public static final int ColorStateListItem_alpha = 3;
        public static final int ColorStateListItem_android_alpha = 1;
        public static final int ColorStateListItem_android_color = 0;
        public static final int ColorStateListItem_android_lStar = 2;
        public static final int ColorStateListItem_lStar = 4;
        public static final int[] ColorStateListItem = {16843173, 16843551, 16844359, 2130968633, 2130969461};
        public static final int FontFamilyFont_android_font = 0;
        public static final int FontFamilyFont_android_fontStyle = 2;
        public static final int FontFamilyFont_android_fontVariationSettings = 4;
        public static final int FontFamilyFont_android_fontWeight = 1;
        public static final int FontFamilyFont_android_ttcIndex = 3;
        public static final int FontFamilyFont_font = 5;
        public static final int FontFamilyFont_fontStyle = 6;
        public static final int FontFamilyFont_fontVariationSettings = 7;
        public static final int FontFamilyFont_fontWeight = 8;
        public static final int FontFamilyFont_ttcIndex = 9;
        public static final int[] FontFamilyFont = {16844082, 16844083, 16844095, 16844143, 16844144, 2130969276, 2130969286, 2130969287, 2130969288, 2130970339};
        public static final int FontFamily_fontProviderAuthority = 0;
        public static final int FontFamily_fontProviderCerts = 1;
        public static final int FontFamily_fontProviderFallbackQuery = 2;
        public static final int FontFamily_fontProviderFetchStrategy = 3;
        public static final int FontFamily_fontProviderFetchTimeout = 4;
        public static final int FontFamily_fontProviderPackage = 5;
        public static final int FontFamily_fontProviderQuery = 6;
        public static final int FontFamily_fontProviderSystemFontFamily = 7;
        public static final int[] FontFamily = {2130969278, 2130969279, 2130969280, 2130969281, 2130969282, 2130969283, 2130969284, 2130969285};
        public static final int GradientColorItem_android_color = 0;
        public static final int GradientColorItem_android_offset = 1;
        public static final int[] GradientColorItem = {16843173, 16844052};
        public static final int GradientColor_android_centerColor = 7;
        public static final int GradientColor_android_centerX = 3;
        public static final int GradientColor_android_centerY = 4;
        public static final int GradientColor_android_endColor = 1;
        public static final int GradientColor_android_endX = 10;
        public static final int GradientColor_android_endY = 11;
        public static final int GradientColor_android_gradientRadius = 5;
        public static final int GradientColor_android_startColor = 0;
        public static final int GradientColor_android_startX = 8;
        public static final int GradientColor_android_startY = 9;
        public static final int GradientColor_android_tileMode = 6;
        public static final int GradientColor_android_type = 2;
        public static final int[] GradientColor = {16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265, 16843275, 16844048, 16844049, 16844050, 16844051};

        private styleable() { }

    }

}
