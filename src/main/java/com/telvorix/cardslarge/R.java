package com.telvorix.cardslarge;

public final class R {
    public static final class drawable {
        public static final int card10cl=0x7f020057;

        public static final int card10cl_hdpi=0x7f020058;

        public static final int card10cl_xl=0x7f020059;

        public static final int card10dl=0x7f02005d;

        public static final int card10dl_hdpi=0x7f02005e;

        public static final int card10dl_xl=0x7f02005f;

        public static final int card10hl=0x7f020063;

        public static final int card10hl_hdpi=0x7f020064;

        public static final int card10hl_xl=0x7f020065;

        public static final int card10sl=0x7f020069;

        public static final int card10sl_hdpi=0x7f02006a;

        public static final int card10sl_xl=0x7f02006b;

        public static final int card11cl=0x7f02006f;

        public static final int card11cl_hdpi=0x7f020070;

        public static final int card11cl_xl=0x7f020071;

        public static final int card11dl=0x7f020075;

        public static final int card11dl_hdpi=0x7f020076;

        public static final int card11dl_xl=0x7f020077;

        public static final int card11hl=0x7f02007b;

        public static final int card11hl_hdpi=0x7f02007c;

        public static final int card11hl_xl=0x7f02007d;

        public static final int card11sl=0x7f020081;

        public static final int card11sl_hdpi=0x7f020082;

        public static final int card11sl_xl=0x7f020083;

        public static final int card12cl=0x7f020087;

        public static final int card12cl_hdpi=0x7f020088;

        public static final int card12cl_xl=0x7f020089;

        public static final int card12dl=0x7f02008d;

        public static final int card12dl_hdpi=0x7f02008e;

        public static final int card12dl_xl=0x7f02008f;

        public static final int card12hl=0x7f020093;

        public static final int card12hl_hdpi=0x7f020094;

        public static final int card12hl_xl=0x7f020095;

        public static final int card12sl=0x7f020099;

        public static final int card12sl_hdpi=0x7f02009a;

        public static final int card12sl_xl=0x7f02009b;

        public static final int card13cl=0x7f02009f;

        public static final int card13cl_hdpi=0x7f0200a0;

        public static final int card13cl_xl=0x7f0200a1;

        public static final int card13dl=0x7f0200a5;

        public static final int card13dl_hdpi=0x7f0200a6;

        public static final int card13dl_xl=0x7f0200a7;

        public static final int card13hl=0x7f0200ab;

        public static final int card13hl_hdpi=0x7f0200ac;

        public static final int card13hl_xl=0x7f0200ad;

        public static final int card13sl=0x7f0200b1;

        public static final int card13sl_hdpi=0x7f0200b2;

        public static final int card13sl_xl=0x7f0200b3;

        public static final int card1cl=0x7f0200b7;

        public static final int card1cl_hdpi=0x7f0200b8;

        public static final int card1cl_xl=0x7f0200b9;

        public static final int card1dl=0x7f0200bd;

        public static final int card1dl_hdpi=0x7f0200be;

        public static final int card1dl_xl=0x7f0200bf;

        public static final int card1hl=0x7f0200c3;

        public static final int card1hl_hdpi=0x7f0200c4;

        public static final int card1hl_xl=0x7f0200c5;

        public static final int card1sl=0x7f0200c9;

        public static final int card1sl_hdpi=0x7f0200ca;

        public static final int card1sl_xl=0x7f0200cb;

        public static final int card2cl=0x7f0200cf;

        public static final int card2cl_hdpi=0x7f0200d0;

        public static final int card2cl_xl=0x7f0200d1;

        public static final int card2dl=0x7f0200d5;

        public static final int card2dl_hdpi=0x7f0200d6;

        public static final int card2dl_xl=0x7f0200d7;

        public static final int card2hl=0x7f0200db;

        public static final int card2hl_hdpi=0x7f0200dc;

        public static final int card2hl_xl=0x7f0200dd;

        public static final int card2sl=0x7f0200e1;

        public static final int card2sl_hdpi=0x7f0200e2;

        public static final int card2sl_xl=0x7f0200e3;

        public static final int card3cl=0x7f0200e7;

        public static final int card3cl_hdpi=0x7f0200e8;

        public static final int card3cl_xl=0x7f0200e9;

        public static final int card3dl=0x7f0200ed;

        public static final int card3dl_hdpi=0x7f0200ee;

        public static final int card3dl_xl=0x7f0200ef;

        public static final int card3hl=0x7f0200f3;

        public static final int card3hl_hdpi=0x7f0200f4;

        public static final int card3hl_xl=0x7f0200f5;

        public static final int card3sl=0x7f0200f9;

        public static final int card3sl_hdpi=0x7f0200fa;

        public static final int card3sl_xl=0x7f0200fb;

        public static final int card4cl=0x7f0200ff;

        public static final int card4cl_hdpi=0x7f020100;

        public static final int card4cl_xl=0x7f020101;

        public static final int card4dl=0x7f020105;

        public static final int card4dl_hdpi=0x7f020106;

        public static final int card4dl_xl=0x7f020107;

        public static final int card4hl=0x7f02010b;

        public static final int card4hl_hdpi=0x7f02010c;

        public static final int card4hl_xl=0x7f02010d;

        public static final int card4sl=0x7f020111;

        public static final int card4sl_hdpi=0x7f020112;

        public static final int card4sl_xl=0x7f020113;

        public static final int card5cl=0x7f020117;

        public static final int card5cl_hdpi=0x7f020118;

        public static final int card5cl_xl=0x7f020119;

        public static final int card5dl=0x7f02011d;

        public static final int card5dl_hdpi=0x7f02011e;

        public static final int card5dl_xl=0x7f02011f;

        public static final int card5hl=0x7f020123;

        public static final int card5hl_hdpi=0x7f020124;

        public static final int card5hl_xl=0x7f020125;

        public static final int card5sl=0x7f020129;

        public static final int card5sl_hdpi=0x7f02012a;

        public static final int card5sl_xl=0x7f02012b;

        public static final int card6cl=0x7f02012f;

        public static final int card6cl_hdpi=0x7f020130;

        public static final int card6cl_xl=0x7f020131;

        public static final int card6dl=0x7f020135;

        public static final int card6dl_hdpi=0x7f020136;

        public static final int card6dl_xl=0x7f020137;

        public static final int card6hl=0x7f02013b;

        public static final int card6hl_hdpi=0x7f02013c;

        public static final int card6hl_xl=0x7f02013d;

        public static final int card6sl=0x7f020141;

        public static final int card6sl_hdpi=0x7f020142;

        public static final int card6sl_xl=0x7f020143;

        public static final int card7cl=0x7f020147;

        public static final int card7cl_hdpi=0x7f020148;

        public static final int card7cl_xl=0x7f020149;

        public static final int card7dl=0x7f02014d;

        public static final int card7dl_hdpi=0x7f02014e;

        public static final int card7dl_xl=0x7f02014f;

        public static final int card7hl=0x7f020153;

        public static final int card7hl_hdpi=0x7f020154;

        public static final int card7hl_xl=0x7f020155;

        public static final int card7sl=0x7f020159;

        public static final int card7sl_hdpi=0x7f02015a;

        public static final int card7sl_xl=0x7f02015b;

        public static final int card8cl=0x7f02015f;

        public static final int card8cl_hdpi=0x7f020160;

        public static final int card8cl_xl=0x7f020161;

        public static final int card8dl=0x7f020165;

        public static final int card8dl_hdpi=0x7f020166;

        public static final int card8dl_xl=0x7f020167;

        public static final int card8hl=0x7f02016b;

        public static final int card8hl_hdpi=0x7f02016c;

        public static final int card8hl_xl=0x7f02016d;

        public static final int card8sl=0x7f020171;

        public static final int card8sl_hdpi=0x7f020172;

        public static final int card8sl_xl=0x7f020173;

        public static final int card9cl=0x7f020177;

        public static final int card9cl_hdpi=0x7f020178;

        public static final int card9cl_xl=0x7f020179;

        public static final int card9dl=0x7f02017d;

        public static final int card9dl_hdpi=0x7f02017e;

        public static final int card9dl_xl=0x7f02017f;

        public static final int card9hl=0x7f020183;

        public static final int card9hl_hdpi=0x7f020184;

        public static final int card9hl_xl=0x7f020185;

        public static final int card9sl=0x7f020189;

        public static final int card9sl_hdpi=0x7f02018a;

        public static final int card9sl_xl=0x7f02018b;
    }

    public static final class string {
        public static final int app_name=0x7f08007b;
    }
}
