package com.evrobex.billing.sdk;

public final class R {

    public static final class string {
        public static final int app_wallet_install = 2131165309;
        public static final int app_wallet_install_wallet_from_ads = 2131165310;
        public static final int app_wallet_install_wallet_from_iab = 2131165311;
        public static final int app_wallet_skip = 2131165312;
        public static final int app_wallet_wallet_missing = 2131165313;
        private string() {
        }
    }

    public static final class layout {
        public static final int install_dialog_activity = 2130903096;
        public static final int loading_dialog_install = 2130903097;
        public static final int wallet_install_dialog = 2130903098;
        private layout() {
        }
    }

    public static final class id {
        public static final int dialog_wallet_install_button_cancel = 2131493007;
        public static final int dialog_wallet_install_button_download = 2131493008;
        public static final int dialog_wallet_install_image_graphic = 2131493009;
        public static final int dialog_wallet_install_image_icon = 2131493010;
        public static final int dialog_wallet_install_text_message = 2131493011;
        public static final int loading_dialog_install = 2130903097;
        public static final int progressBar = 2131493013;
        private id() {
        }
    }

    public static final class drawable {
        public static final int background_card = 2130837664;
        public static final int dialog_wallet_install_download_button_background = 2130837665;
        public static final int dialog_wallet_install_empty_image = 2130837666;
        public static final int dialog_wallet_install_graphic = 2130837667;
        public static final int dialog_wallet_install_icon = 2130837668;
        public static final int dialog_wallet_install_parent_background = 2130837669;
        public static final int dialog_wallet_install_shape_color_normal = 2130837670;
        public static final int dialog_wallet_install_shape_color_pressed = 2130837671;
        public static final int gradient_progress = 2130837672;
        private drawable() {
        }
    }

    public static final class color {
        public static final int btn_end_gradient_color = 2131427445;
        public static final int btn_start_gradient_color = 2131427446;
        public static final int dialog_wallet_install_download_button_text_color = 2131427447;
        public static final int transparent = 2131427448;
        public static final int white = 2131427449;
        private color() {
        }
    }

    public static final class bool {
        public static final int dialog_wallet_install_has_image = 2131361797;
        private bool() {
        }
    }

    private R() {
    }
}
