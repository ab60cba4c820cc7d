// Stand-in for Spire.Barcode for Java's BarcodeSettings (the maker's commercial library, not served here):
// holds what BarcodeGUI sets, for BarCodeGenerator to draw.
package com.spire.barcode;

public class BarcodeSettings {
    String data = "";
    int type = BarCodeType.CODE_128;
    float barHeight = 15;
    boolean showTopText;
    String topText = "";
    boolean hasBorder;
    boolean showTextOnBottom;
    float dpiX = 96;
    float dpiY = 96;

    public void setData(String data) {
        this.data = data;
    }

    public void setType(int type) {
        this.type = type;
    }

    // In millimetres.
    public void setBarHeight(float barHeight) {
        this.barHeight = barHeight;
    }

    public void setShowTopText(boolean showTopText) {
        this.showTopText = showTopText;
    }

    public void setTopText(String topText) {
        this.topText = topText;
    }

    public void hasBorder(boolean hasBorder) {
        this.hasBorder = hasBorder;
    }

    public void setShowTextOnBottom(boolean showTextOnBottom) {
        this.showTextOnBottom = showTextOnBottom;
    }

    public void setDpiX(float dpiX) {
        this.dpiX = dpiX;
    }

    public void setDpiY(float dpiY) {
        this.dpiY = dpiY;
    }
}
