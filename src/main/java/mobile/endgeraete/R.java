package mobile.endgeraete;

public final class R {
    public static final class array {
        public static final int arrayDrittesFach=0x7f050002;
        public static final int arrayErstesFach=0x7f050000;
        public static final int arrayZweitesFach=0x7f050001;
    }
    public static final class attr {
    }
    public static final class drawable {
        public static final int badjob=0x7f020000;
        public static final int goodjob=0x7f020001;
        public static final int ic_launcher=0x7f020002;
        public static final int intro1=0x7f020003;
        public static final int intro2=0x7f020004;
        public static final int intro3=0x7f020005;
        public static final int intro4=0x7f020006;
        public static final int middlejob=0x7f020007;
        public static final int prof1=0x7f020008;
        public static final int prof2=0x7f020009;
        public static final int prof3=0x7f02000a;
        public static final int typo=0x7f02000b;
    }
    public static final class id {
        public static final int alert_note_note=0x7f060000;
        public static final int baButton=0x7f06000e;
        public static final int fachEinsButton=0x7f06000c;
        public static final int fachZweiButton=0x7f06000d;
        public static final int feedback_image=0x7f060002;
        public static final int gesamtnote=0x7f06000f;
        public static final int gewichtung=0x7f06000b;
        public static final int headline_note=0x7f060004;
        public static final int headline_title=0x7f060003;
        public static final int modulgewichtung=0x7f060007;
        public static final int modulkennung=0x7f060005;
        public static final int modulname=0x7f060008;
        public static final int modulnote=0x7f060006;
        public static final int name=0x7f060009;
        public static final int note=0x7f06000a;
        public static final int radioEinHauptfach=0x7f060011;
        public static final int radioZweiHauptfaecher=0x7f060010;
        public static final int saveButton=0x7f060015;
        public static final int spinnerFachDrei=0x7f060014;
        public static final int spinnerFachEins=0x7f060012;
        public static final int spinnerFachZwei=0x7f060013;
        public static final int splashScreen=0x7f060017;
        public static final int startScreenLinearLayout=0x7f060016;
        public static final int tut1LinearLayout=0x7f060001;
        public static final int tut2LinearLayout=0x7f060018;
        public static final int tut3LinearLayout=0x7f060019;
    }
    public static final class layout {
        public static final int alert_note=0x7f030000;
        public static final int fachlayout=0x7f030001;
        public static final int feedback_badjob=0x7f030002;
        public static final int feedback_goodjob=0x7f030003;
        public static final int feedback_middlejob=0x7f030004;
        public static final int feedback_typo=0x7f030005;
        public static final int row_headline=0x7f030006;
        public static final int row_modul=0x7f030007;
        public static final int row_veranstaltung=0x7f030008;
        public static final int selection=0x7f030009;
        public static final int settings=0x7f03000a;
        public static final int startscreen=0x7f03000b;
        public static final int tut1=0x7f03000c;
        public static final int tut2=0x7f03000d;
        public static final int tut3=0x7f03000e;
    }
    public static final class string {
        public static final int app_name=0x7f040000;
        public static final int promptDrittesFach=0x7f040003;
        public static final int promptErstesFach=0x7f040001;
        public static final int promptZweitesFach=0x7f040002;
    }
}
