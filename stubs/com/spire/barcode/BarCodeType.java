// Stand-in for Spire.Barcode for Java's BarCodeType (the maker's commercial library, not served here):
// one code for each symbology that BarcodeGUI's type list names.
package com.spire.barcode;

public class BarCodeType {
    public static final int CODABAR = 0;
    public static final int CODE_11 = 1;
    public static final int CODE_25 = 2;
    public static final int INTERLEAVED_25 = 3;
    public static final int CODE_39 = 4;
    public static final int CODE_39_EXTENDED = 5;
    public static final int CODE_93 = 6;
    public static final int CODE_93_EXTENDED = 7;
    public static final int CODE_128 = 8;
    public static final int EAN_8 = 9;
    public static final int EAN_13 = 10;
    public static final int EAN_128 = 11;
    public static final int EAN_14 = 12;
    public static final int SCC_14 = 13;
    public static final int SSCC_18 = 14;
    public static final int ITF_14 = 15;
    public static final int ITF_6 = 16;
    public static final int UPCA = 17;
    public static final int UPCE = 18;
    public static final int POST_NET = 19;
    public static final int PLANET = 20;
    public static final int MSI = 21;
    public static final int DATA_MATRIX = 22;
    public static final int QR_CODE = 23;
    public static final int PDF_417 = 24;
    public static final int PDF_417_MACRO = 25;
    public static final int RSS_14 = 26;
    public static final int RSS_14_TRUNCATED = 27;
    public static final int RSS_LIMITED = 28;
    public static final int RSS_EXPANDED = 29;
    public static final int USPS = 30;
    public static final int SWISS_POST_PARCEL = 31;
    public static final int PZN = 32;
    public static final int OPC = 33;
    public static final int DEUTSCHE_POST_IDENTCODE = 34;
    public static final int DEUTSCHE_POST_LEITCODE = 35;
    public static final int ROYAL_MAIL_4_STATE = 36;
    public static final int SINGAPORE_POST_4_STATE = 37;
}
