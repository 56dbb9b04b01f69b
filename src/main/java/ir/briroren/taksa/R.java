package ir.briroren.taksa;

public final class R {

    private R() {
    }

    public static final class color {
        public static int black = 2131034145;
        public static int black_60op = 2131034146;
        public static int black_80op = 2131034147;
        public static int ic_launcher_background = 2131034210;
        public static int purple_200 = 2131034875;
        public static int purple_500 = 2131034876;
        public static int purple_700 = 2131034877;
        public static int red = 2131034878;
        public static int teal_200 = 2131034891;
        public static int teal_700 = 2131034892;
        public static int white = 2131034897;

        private color() {
        }
    }

    public static final class dimen {
        public static int fab_margin = 2131099792;

        private dimen() {
        }
    }

    public static final class drawable {
        public static int ic_launcher_background = 2131165329;
        public static int ic_launcher_foreground = 2131165330;
        public static int logo48 = 2131165340;

        private drawable() {
        }
    }

    public static final class id {
        public static int FirstFragment = 2131230725;
        public static int SecondFragment = 2131230733;
        public static int action_FirstFragment_to_SecondFragment = 2131230773;
        public static int action_SecondFragment_to_FirstFragment = 2131230774;
        public static int alarmMyWebView = 2131230795;
        public static int alarm_app_open = 2131230796;
        public static int alarm_close = 2131230797;
        public static int alarm_sender = 2131230798;
        public static int alarm_title = 2131230799;
        public static int alarm_type = 2131230800;
        public static int myProgressBar = 2131231040;
        public static int myWebView = 2131231041;
        public static int nav_graph = 2131231043;
        public static int warning_dialog_button_confirm = 2131231239;
        public static int warning_dialog_message = 2131231240;

        private id() {
        }
    }

    public static final class layout {
        public static int alarm = 2131427356;
        public static int home = 2131427373;
        public static int warning_dialog = 2131427437;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131558400;
        public static int ic_launcher_background = 2131558401;
        public static int ic_launcher_foreground = 2131558402;
        public static int ic_launcher_round = 2131558403;

        private mipmap() {
        }
    }

    public static final class navigation {
        public static int nav_graph = 2131623936;

        private navigation() {
        }
    }

    public static final class raw {
        public static int alarm_01 = 2131755008;
        public static int barghcarmute = 2131755009;
        public static int carzarbeh = 2131755010;
        public static int helpme = 2131755011;
        public static int movecar = 2131755012;
        public static int opendoorcar = 2131755013;
        public static int speedgm = 2131755014;
        public static int supourtbatterylow = 2131755015;
        public static int truncar = 2131755016;

        private raw() {
        }
    }

    public static final class string {
        public static int app_name = 2131820572;
        public static int first_fragment_label = 2131820602;
        public static int lorem_ipsum = 2131820608;
        public static int next = 2131820768;
        public static int previous = 2131820777;
        public static int second_fragment_label = 2131820784;

        private string() {
        }
    }

    public static final class style {
        public static int Base_Theme_Taksa = 2131886200;
        public static int Theme_Taksa = 2131886712;

        private style() {
        }
    }

    public static final class xml {
        public static int backup_rules = 2132017152;
        public static int data_extraction_rules = 2132017153;
        public static int network_security_config = 2132017154;

        private xml() {
        }
    }
}
