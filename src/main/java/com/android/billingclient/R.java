package com.android.billingclient;

public final class R {

    public static final class drawable {
        public static final int icon = 2130771968;
    }

    public static final class raw {
        public static final int com_android_billingclient_heterodyne_info = 2130837504;
        public static final int com_android_billingclient_registration_info = 2130837505;
    }

    public static final class style {
        public static final int LightTheme = 2130903040;
        public static final int LowerCaseMenu = 2130903041;
    }

    public static final class xml {
        public static final int com_android_billingclient_phenotype = 2130968576;
    }
}
