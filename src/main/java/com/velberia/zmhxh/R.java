package com.velberia.zmhxh;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int unity_static_splash = 0x7f0700b0;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 0x7f10001f;

        public static final int game_view_content_description = 0x7f100036;

        private string() {}
    }

    public static final class style {
        public static final int BaseUnityTheme = 0x7f11010d;

        public static final int UnityThemeSelector = 0x7f1102ca;

        public static final int UnityThemeSelector_Translucent = 0x7f1102cb;

        private style() {}
    }
}
