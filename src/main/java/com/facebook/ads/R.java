package com.facebook.ads;

public final class R {

    public static final class attr {
        public static final int adSize = 2130772051;
        public static final int adSizes = 2130772052;
        public static final int adUnitId = 2130772053;
        public static final int buttonSize = 2130772326;
        public static final int circleCrop = 2130772270;
        public static final int colorScheme = 2130772327;
        public static final int imageAspectRatio = 2130772269;
        public static final int imageAspectRatioAdjust = 2130772268;
        public static final int layoutManager = 2130772293;
        public static final int reverseLayout = 2130772295;
        public static final int scopeUris = 2130772328;
        public static final int spanCount = 2130772294;
        public static final int stackFromEnd = 2130772296;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131558537;
        public static final int common_google_signin_btn_text_dark_default = 2131558447;
        public static final int common_google_signin_btn_text_dark_disabled = 2131558448;
        public static final int common_google_signin_btn_text_dark_focused = 2131558449;
        public static final int common_google_signin_btn_text_dark_pressed = 2131558450;
        public static final int common_google_signin_btn_text_light = 2131558538;
        public static final int common_google_signin_btn_text_light_default = 2131558451;
        public static final int common_google_signin_btn_text_light_disabled = 2131558452;
        public static final int common_google_signin_btn_text_light_focused = 2131558453;
        public static final int common_google_signin_btn_text_light_pressed = 2131558454;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 2131296526;
        public static final int item_touch_helper_swipe_escape_max_velocity = 2131296527;
        public static final int item_touch_helper_swipe_escape_velocity = 2131296528;
        public static final int place_autocomplete_button_padding = 2131296553;
        public static final int place_autocomplete_powered_by_google_height = 2131296554;
        public static final int place_autocomplete_powered_by_google_start = 2131296555;
        public static final int place_autocomplete_prediction_height = 2131296556;
        public static final int place_autocomplete_prediction_horizontal_margin = 2131296557;
        public static final int place_autocomplete_prediction_primary_text = 2131296558;
        public static final int place_autocomplete_prediction_secondary_text = 2131296559;
        public static final int place_autocomplete_progress_horizontal_margin = 2131296560;
        public static final int place_autocomplete_progress_size = 2131296561;
        public static final int place_autocomplete_separator_start = 2131296562;
    }

    public static final class drawable {
        public static final int common_full_open_on_phone = 2130837650;
        public static final int common_google_signin_btn_icon_dark = 2130837651;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837652;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837653;
        public static final int common_google_signin_btn_icon_light = 2130837656;
        public static final int common_google_signin_btn_icon_light_focused = 2130837657;
        public static final int common_google_signin_btn_icon_light_normal = 2130837658;
        public static final int common_google_signin_btn_text_dark = 2130837660;
        public static final int common_google_signin_btn_text_dark_focused = 2130837661;
        public static final int common_google_signin_btn_text_dark_normal = 2130837662;
        public static final int common_google_signin_btn_text_light = 2130837665;
        public static final int common_google_signin_btn_text_light_focused = 2130837666;
        public static final int common_google_signin_btn_text_light_normal = 2130837667;
    }

    public static final class id {
        public static final int adjust_height = 2131624025;
        public static final int adjust_width = 2131624026;
        public static final int auto = 2131624013;
        public static final int button = 2131624057;
        public static final int center = 2131623965;
        public static final int dark = 2131624041;
        public static final int icon_only = 2131624038;
        public static final int item_touch_helper_previous_elevation = 2131623942;
        public static final int light = 2131624042;
        public static final int none = 2131623984;
        public static final int normal = 2131623992;
        public static final int radio = 2131624099;
        public static final int standard = 2131624039;
        public static final int text = 2131623952;
        public static final int text2 = 2131623953;
        public static final int toolbar = 2131624138;
        public static final int wide = 2131624040;
        public static final int wrap_content = 2131624012;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131492871;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 2131230762;
        public static final int common_google_play_services_enable_text = 2131230763;
        public static final int common_google_play_services_enable_title = 2131230764;
        public static final int common_google_play_services_install_button = 2131230765;
        public static final int common_google_play_services_install_text = 2131230766;
        public static final int common_google_play_services_install_title = 2131230767;
        public static final int common_google_play_services_notification_ticker = 2131230769;
        public static final int common_google_play_services_unknown_issue = 2131230770;
        public static final int common_google_play_services_unsupported_text = 2131230771;
        public static final int common_google_play_services_update_button = 2131230772;
        public static final int common_google_play_services_update_text = 2131230773;
        public static final int common_google_play_services_update_title = 2131230774;
        public static final int common_google_play_services_updating_text = 2131230775;
        public static final int common_google_play_services_wear_update_text = 2131230776;
        public static final int common_open_on_phone = 2131230777;
        public static final int common_signin_button_text = 2131230778;
        public static final int common_signin_button_text_long = 2131230779;
        public static final int create_calendar_message = 2131230816;
        public static final int create_calendar_title = 2131230817;
        public static final int decline = 2131230820;
        public static final int store_picture_message = 2131230854;
        public static final int store_picture_title = 2131230855;
        public static final int tagmanager_preview_dialog_button = 2131230857;
        public static final int tagmanager_preview_dialog_message = 2131230858;
        public static final int tagmanager_preview_dialog_title = 2131230859;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 2131362116;
    }

    public static final class styleable {
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 2;
        public static final int RecyclerView_reverseLayout = 4;
        public static final int RecyclerView_spanCount = 3;
        public static final int RecyclerView_stackFromEnd = 5;
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int[] AdsAttrs = {2130772051, 2130772052, 2130772053};
        public static final int[] LoadingImageView = {2130772268, 2130772269, 2130772270};
        public static final int[] RecyclerView = {16842948, 16842993, 2130772293, 2130772294, 2130772295, 2130772296,
                2130772297, 2130772298, 2130772299, 2130772300, 2130772301};
        public static final int[] SignInButton = {2130772326, 2130772327, 2130772328};
    }
}
