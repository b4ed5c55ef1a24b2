package com.velromex.mergecars.nearme.gamecenter.resources;

/**
 * Wrapper class for the resources.
 */
public final class R {

    /**
     * Inner class for xml
     */
    public final static class xml {
        public static final int gdt_file_path = 0x7F050000;
    }

    /**
     * Inner class for style
     */
    public final static class style {
        public static final int AppBaseTheme = 0x7F080003;
        public static final int AppTheme = 0x7F080001;
        public static final int AppTheme1 = 0x7F080000;
        public static final int BaseUnityTheme = 0x7F080005;
        public static final int Theme_Dialog_Custom = 0x7F080002;
        public static final int UnityThemeSelector = 0x7F080004;
        public static final int UnityThemeSelector_Translucent = 0x7F080006;
    }

    /**
     * Inner class for string
     */
    public final static class string {
        public static final int action_settings = 0x7F070002;
        public static final int app_name = 0x7F070000;
        public static final int hello_world = 0x7F070001;
    }

    /**
     * Inner class for mipmap
     */
    public final static class mipmap {
        public static final int app_icon = 0x7F030000;
    }

    /**
     * Inner class for menu
     */
    public final static class menu {
        public static final int main = 0x7F090000;
    }

    /**
     * Inner class for layout
     */
    public final static class layout {
        public static final int activity_main = 0x7F040000;
        public static final int activity_native_ad = 0x7F040001;
        public static final int activity_splash = 0x7F040002;
        public static final int custom_splash = 0x7F040003;
    }

    /**
     * Inner class for id
     */
    public final static class id {
        public static final int action_settings = 0x7F0A0009;
        public static final int app_ad_logo = 0x7F0A0003;
        public static final int app_desc_view = 0x7F0A0006;
        public static final int app_icon_view = 0x7F0A0004;
        public static final int app_layout = 0x7F0A0000;
        public static final int app_title_view = 0x7F0A0005;
        public static final int close = 0x7F0A0002;
        public static final int install_btn = 0x7F0A0001;
        public static final int rl_splash = 0x7F0A0008;
        public static final int website_ad_layout = 0x7F0A0007;
    }

    /**
     * Inner class for drawable
     */
    public final static class drawable {
        public static final int app_banner = 0x7F020000;
        public static final int ic_launcher = 0x7F020001;
        public static final int oppo_module_biz_ui_banner_download_bn_normal_img = 0x7F020002;
        public static final int oppo_native_512_512_bg_img = 0x7F020003;
        public static final int oppo_native_bg_img = 0x7F020004;
    public static final int oppo_native_click_bn_normal_bg_img = 0x7f020005;
    public static final int oppo_native_click_bn_pressed_bg_img = 0x7f020006;
    public static final int oppo_native_click_bn_selector = 0x7f020007;
        public static final int oppo_native_close_bn_bg_img = 0x7F020008;
        public static final int oppo_native_logo_img = 0x7F020009;
        public static final int sp = 0x7F02000A;
    }

    /**
     * Inner class for dimen
     */
    public final static class dimen {
        public static final int activity_horizontal_margin = 0x7F060000;
        public static final int activity_vertical_margin = 0x7F060001;
    }

    /**
     * Inner class for attr
     */
    public final static class attr {
    }
}
