package com.lorranix.omegatvb2c;

public final class R {
    public static final class bool {
    }

    public static final class string {
        public static int res_7f140064 = 2132017252;
        public static int res_7f1401ea = 2132017642;
        public static int res_7f1401eb = 2132017643;
        public static int res_7f140203 = 2132017667;
        public static int res_7f140239 = 2132017721;
        public static int res_7f1402de = 2132017886;
        public static int res_7f140348 = 2132017992;
        public static int res_7f140349 = 2132017993;
        public static int kinozal_count_videos = 0;
        public static int kinozal_count_videos_name = 0;
        public static int kinozal_name = 0;
        public static int tariff_additional_info_maximum = 0;
        public static int tariff_additional_info_premium = 0;
        public static int tariff_desc_base = 0;
        public static int tariff_desc_default = 0;
        public static int tariff_desc_premium = 0;
    }
}
