package com.garnoria;

public final class R {
    private R() {}
    public static final class drawable {
        private drawable() {}
        public static int ic_launcher = 2130968582;
    }
    public static final class mipmap {
        private mipmap() {}
        public static int ic_launcher = 2131230720;
    }
    public static final class string {
        private string() {}
        public static int app_name = 2131296257;
        public static int budget = 2131296262;
        public static int buy = 2131296263;
        public static int challenge = 2131296271;
        public static int country = 2131296275;
        public static int economy = 2131296311;
        public static int email = 2131296312;
        public static int formation = 2131296314;
        public static int league = 2131296317;
        public static int login = 2131296318;
        public static int logout = 2131296319;
        public static int market = 2131296321;
        public static int match = 2131296322;
        public static int next_match = 2131296324;
        public static int nickname = 2131296325;
        public static int online_players = 2131296329;
        public static int password = 2131296330;
        public static int register = 2131296333;
        public static int sell = 2131296336;
        public static int settings = 2131296337;
        public static int simulate = 2131296338;
        public static int squad = 2131296340;
        public static int standings = 2131296341;
        public static int tactics = 2131296346;
        public static int team_name = 2131296347;
    }
    public static final class style {
        private style() {}
        public static int Theme_GarnoRia = 2131361800;
    }
    public static final class xml {
        private xml() {}
        public static int network_security_config = 2131492864;
    }
}
