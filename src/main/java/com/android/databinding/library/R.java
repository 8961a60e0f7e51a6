package com.android.databinding.library;

public final class R {
    private R() {
        // no public constructor
    }

    public static final class attr {
        private attr() {
            // no public constructor
        }

        public static final int font = 0x7f0400e2;
        public static final int fontProviderAuthority = 0x7f0400e4;
        public static final int fontProviderCerts = 0x7f0400e5;
        public static final int fontProviderFetchStrategy = 0x7f0400e6;
        public static final int fontProviderFetchTimeout = 0x7f0400e7;
        public static final int fontProviderPackage = 0x7f0400e8;
        public static final int fontProviderQuery = 0x7f0400e9;
        public static final int fontStyle = 0x7f0400ea;
        public static final int fontWeight = 0x7f0400ec;
    }

    public static final class bool {
        private bool() {
            // no public constructor
        }

        public static final int abc_action_bar_embed_tabs = 0x7f050000;
    }

    public static final class color {
        private color() {
            // no public constructor
        }

        public static final int notification_action_color_filter = 0x7f0600a9;
        public static final int notification_icon_bg_color = 0x7f0600aa;

        public static final int ripple_material_light = 0x7f0600b9;
        public static final int secondary_text_default_material_light = 0x7f0600bb;
    }

    public static final class dimen {
        private dimen() {
            // no public constructor
        }

        public static final int compat_button_inset_horizontal_material = 0x7f07034b;
        public static final int compat_button_inset_vertical_material = 0x7f07034c;
        public static final int compat_button_padding_horizontal_material = 0x7f07034d;
        public static final int compat_button_padding_vertical_material = 0x7f07034e;
        public static final int compat_control_corner_material = 0x7f07034f;
        public static final int notification_action_icon_size = 0x7f0703c9;
        public static final int notification_action_text_size = 0x7f0703ca;
        public static final int notification_big_circle_margin = 0x7f0703cb;

        public static final int notification_content_margin_start = 0x7f0703cc;
        public static final int notification_large_icon_height = 0x7f0703cd;
        public static final int notification_large_icon_width = 0x7f0703ce;
        public static final int notification_main_column_padding_top = 0x7f0703cf;
        public static final int notification_media_narrow_margin = 0x7f0703d0;
        public static final int notification_right_icon_size = 0x7f0703d1;
        public static final int notification_right_side_padding_top = 0x7f0703d2;
        public static final int notification_small_icon_background_padding = 0x7f0703d3;
        public static final int notification_small_icon_size_as_large = 0x7f0703d4;
        public static final int notification_subtext_size = 0x7f0703d5;
        public static final int notification_top_pad = 0x7f0703d6;
        public static final int notification_top_pad_large_text = 0x7f0703d7;
    }

    public static final class drawable {
        private drawable() {
            // no public constructor
        }

        public static final int notification_action_background = 0x7f0800b1;
        public static final int notification_bg = 0x7f0800b2;
        public static final int notification_bg_low = 0x7f0800b3;
        public static final int notification_bg_low_normal = 0x7f0800b4;
        public static final int notification_bg_low_pressed = 0x7f0800b5;
        public static final int notification_bg_normal = 0x7f0800b6;
        public static final int notification_bg_normal_pressed = 0x7f0800b7;
        public static final int notification_icon_background = 0x7f0800b8;
        public static final int notification_template_icon_bg = 0x7f0800b9;
        public static final int notification_template_icon_low_bg = 0x7f0800ba;
        public static final int notification_tile_bg = 0x7f0800bb;
        public static final int notify_panel_notification_icon_bg = 0x7f0800bc;
    }

    public static final class id {
        private id() {
            // no public constructor
        }

        // Assigned in a static block, so it is not a compile-time constant
        public static final int dataBinding;

        static {
            dataBinding = 0x7f0a0080;
        }

        public static final int action_container = 0x7f0a000e;
        public static final int action_divider = 0x7f0a0010;
        public static final int action_image = 0x7f0a0011;
        public static final int action_text = 0x7f0a0017;
        public static final int actions = 0x7f0a0018;
        public static final int async = 0x7f0a0045;
        public static final int blocking = 0x7f0a0049;
        public static final int chronometer = 0x7f0a0062;
        public static final int forever = 0x7f0a00b6;
        public static final int icon = 0x7f0a00c4;
        public static final int icon_group = 0x7f0a00c5;
        public static final int info = 0x7f0a00d9;
        public static final int italic = 0x7f0a00db;
        public static final int line1 = 0x7f0a00e5;
        public static final int line3 = 0x7f0a00e6;
        public static final int normal = 0x7f0a00ff;
        public static final int notification_background = 0x7f0a0100;
        public static final int notification_main_column = 0x7f0a0101;
        public static final int notification_main_column_container = 0x7f0a0102;
        public static final int right_icon = 0x7f0a011d;
        public static final int right_side = 0x7f0a011e;
        public static final int text = 0x7f0a0159;
        public static final int text2 = 0x7f0a015a;
        public static final int time = 0x7f0a0164;
        public static final int title = 0x7f0a0165;
    }

    public static final class integer {
        private integer() {
            // no public constructor
        }

        public static final int status_bar_notification_info_maxnum = 0x7f0b000f;
    }

    public static final class layout {
        private layout() {
            // no public constructor
        }

        public static final int notification_action = 0x7f0d0053;
        public static final int notification_action_tombstone = 0x7f0d0054;
        public static final int notification_template_custom_big = 0x7f0d005b;
        public static final int notification_template_icon_group = 0x7f0d005c;

        public static final int notification_template_part_chronometer = 0x7f0d0060;
        public static final int notification_template_part_time = 0x7f0d0061;
    }

    public static final class string {
        private string() {
            // no public constructor
        }

        public static final int status_bar_notification_info_overflow = 0x7f100082;
    }

    public static final class style {
        private style() {
            // no public constructor
        }

        public static final int TextAppearance_Compat_Notification = 0x7f11011c;
        public static final int TextAppearance_Compat_Notification_Info = 0x7f11011d;

        public static final int TextAppearance_Compat_Notification_Line2 = 0x7f11011f;

        public static final int TextAppearance_Compat_Notification_Time = 0x7f110122;

        public static final int TextAppearance_Compat_Notification_Title = 0x7f110124;

        public static final int Widget_Compat_NotificationActionContainer = 0x7f1101cb;
        public static final int Widget_Compat_NotificationActionText = 0x7f1101cc;
    }

    public static final class styleable {
        private styleable() {
            // no public constructor
        }

        public static final int[] FontFamily = { 0x7f0400e4, 0x7f0400e5, 0x7f0400e6, 0x7f0400e7, 0x7f0400e8, 0x7f0400e9 };
        public static final int[] FontFamilyFont = { 0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0400e2, 0x7f0400ea,
                0x7f0400eb, 0x7f0400ec, 0x7f040237 };

        public static final int FontFamily_fontProviderAuthority = 0;

        public static final int FontFamily_fontProviderCerts = 1;

        public static final int FontFamily_fontProviderFetchStrategy = 2;

        public static final int FontFamily_fontProviderFetchTimeout = 3;

        public static final int FontFamily_fontProviderPackage = 4;

        public static final int FontFamily_fontProviderQuery = 5;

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
    }
}
