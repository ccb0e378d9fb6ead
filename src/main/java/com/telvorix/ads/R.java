package com.telvorix.ads;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class attr {
        public static final int adSize = 0x7f010037;
        public static final int adSizes = 0x7f010038;
        public static final int adUnitId = 0x7f010039;
        public static final int buttonSize = 0x7f01013a;
        public static final int circleCrop = 0x7f010100;
        public static final int colorScheme = 0x7f01013b;
        public static final int imageAspectRatio = 0x7f0100ff;
        public static final int imageAspectRatioAdjust = 0x7f0100fe;
        public static final int layoutManager = 0x7f010121;
        public static final int reverseLayout = 0x7f010123;
        public static final int scopeUris = 0x7f01013c;
        public static final int spanCount = 0x7f010122;
        public static final int stackFromEnd = 0x7f010124;
    }
    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f0e0091;
        public static final int common_google_signin_btn_text_dark_default = 0x7f0e0038;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f0e0039;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0e003a;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f0e003b;
        public static final int common_google_signin_btn_text_light = 0x7f0e0092;
        public static final int common_google_signin_btn_text_light_default = 0x7f0e003c;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f0e003d;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0e003e;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f0e003f;
        public static final int common_google_signin_btn_tint = 0x7f0e0093;
    }
    public static final class dimen {
        public static final int adCloseButtonHeight = 0x7f0a0019;
        public static final int adCloseButtonWidth = 0x7f0a001a;
        public static final int adFrameHeight = 0x7f0a001b;
        public static final int adFrameWidth = 0x7f0a001c;
        public static final int adHeight = 0x7f0a001d;
        public static final int adWidth = 0x7f0a001e;
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0a009d;
    }
    public static final class drawable {
        public static final int common_full_open_on_phone = 0x7f0201de;
        public static final int common_google_signin_btn_icon_dark = 0x7f0201df;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f0201e0;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f0201e1;
        public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0201e2;
        public static final int common_google_signin_btn_icon_disabled = 0x7f0201e3;
        public static final int common_google_signin_btn_icon_light = 0x7f0201e4;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f0201e5;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f0201e6;
        public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0201e7;
        public static final int common_google_signin_btn_text_dark = 0x7f0201e8;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f0201e9;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f0201ea;
        public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0201eb;
        public static final int common_google_signin_btn_text_disabled = 0x7f0201ec;
        public static final int common_google_signin_btn_text_light = 0x7f0201ed;
        public static final int common_google_signin_btn_text_light_focused = 0x7f0201ee;
        public static final int common_google_signin_btn_text_light_normal = 0x7f0201ef;
        public static final int common_google_signin_btn_text_light_normal_background = 0x7f0201f0;
        public static final int googleg_disabled_color_18 = 0x7f0201f5;
        public static final int googleg_standard_color_18 = 0x7f0201f6;
        public static final int ic_ad_close_btn = 0x7f0201fa;
    }
    public static final class id {
        public static final int adFrame = 0x7f0f00b0;
        public static final int adLayout = 0x7f0f00af;
        public static final int adjust_height = 0x7f0f003c;
        public static final int adjust_width = 0x7f0f003d;
        public static final int adview = 0x7f0f00b1;
        public static final int auto = 0x7f0f0054;
        public static final int btnCloseAd = 0x7f0f00b2;
        public static final int dark = 0x7f0f002a;
        public static final int icon_only = 0x7f0f0051;
        public static final int item_touch_helper_previous_elevation = 0x7f0f0013;
        public static final int light = 0x7f0f002b;
        public static final int none = 0x7f0f001d;
        public static final int standard = 0x7f0f0052;
        public static final int wide = 0x7f0f0053;
    }
    public static final class integer {
        public static final int google_play_services_version = 0x7f100004;
    }
    public static final class layout {
        public static final int ad_layout = 0x7f03001a;
    }
    public static final class string {
        public static final int Ad_ID_Amazon = 0x7f0800d7;
        public static final int Ad_ID_InMobi = 0x7f0800d8;
        public static final int Ad_ID_InMobi_Interstitial = 0x7f0800d9;
        public static final int accept = 0x7f080013;
        public static final int common_google_play_services_enable_button = 0x7f08004b;
        public static final int common_google_play_services_enable_text = 0x7f08004c;
        public static final int common_google_play_services_enable_title = 0x7f08004d;
        public static final int common_google_play_services_install_button = 0x7f08004e;
        public static final int common_google_play_services_install_text = 0x7f08004f;
        public static final int common_google_play_services_install_title = 0x7f080050;
        public static final int common_google_play_services_notification_ticker = 0x7f080051;
        public static final int common_google_play_services_unknown_issue = 0x7f080052;
        public static final int common_google_play_services_unsupported_text = 0x7f080053;
        public static final int common_google_play_services_update_button = 0x7f080054;
        public static final int common_google_play_services_update_text = 0x7f080055;
        public static final int common_google_play_services_update_title = 0x7f080056;
        public static final int common_google_play_services_updating_text = 0x7f080057;
        public static final int common_google_play_services_wear_update_text = 0x7f080058;
        public static final int common_open_on_phone = 0x7f080059;
        public static final int common_signin_button_text = 0x7f08005a;
        public static final int common_signin_button_text_long = 0x7f08005b;
        public static final int create_calendar_message = 0x7f08005c;
        public static final int create_calendar_title = 0x7f08005d;
        public static final int debug_menu_ad_information = 0x7f08005e;
        public static final int debug_menu_creative_preview = 0x7f08005f;
        public static final int debug_menu_title = 0x7f080060;
        public static final int debug_menu_troubleshooting = 0x7f080061;
        public static final int decline = 0x7f080062;
        public static final int store_picture_message = 0x7f080077;
        public static final int store_picture_title = 0x7f080078;
    }
    public static final class style {
        public static final int Theme_IAPTheme = 0x7f0b013b;
    }
    public static final class styleable {
        public static final int[] AdsAttrs = {
            0x7f010037, 0x7f010038, 0x7f010039
        };
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {
            0x7f0100fe, 0x7f0100ff, 0x7f010100
        };
        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] RecyclerView = {
            0x010100c4, 0x7f010121, 0x7f010122, 0x7f010123, 0x7f010124
        };
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_layoutManager = 1;
        public static final int RecyclerView_reverseLayout = 3;
        public static final int RecyclerView_spanCount = 2;
        public static final int RecyclerView_stackFromEnd = 4;
        public static final int[] SignInButton = {
            0x7f01013a, 0x7f01013b, 0x7f01013c
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }
}
