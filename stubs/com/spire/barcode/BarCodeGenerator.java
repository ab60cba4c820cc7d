// Stand-in for Spire.Barcode for Java's BarCodeGenerator (the maker's commercial library, not served here):
// draws the symbol with Okapi Barcode and prints it through java.awt.print.
package com.spire.barcode;

import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.awt.print.PrinterJob;

import uk.org.okapibarcode.backend.Codabar;
import uk.org.okapibarcode.backend.Code11;
import uk.org.okapibarcode.backend.Code128;
import uk.org.okapibarcode.backend.Code2Of5;
import uk.org.okapibarcode.backend.Code3Of9;
import uk.org.okapibarcode.backend.Code3Of9Extended;
import uk.org.okapibarcode.backend.Code93;
import uk.org.okapibarcode.backend.DataBar14;
import uk.org.okapibarcode.backend.DataBarExpanded;
import uk.org.okapibarcode.backend.DataBarLimited;
import uk.org.okapibarcode.backend.DataMatrix;
import uk.org.okapibarcode.backend.Ean;
import uk.org.okapibarcode.backend.HumanReadableLocation;
import uk.org.okapibarcode.backend.MsiPlessey;
import uk.org.okapibarcode.backend.Nve18;
import uk.org.okapibarcode.backend.Pdf417;
import uk.org.okapibarcode.backend.Pharmazentralnummer;
import uk.org.okapibarcode.backend.Postnet;
import uk.org.okapibarcode.backend.QrCode;
import uk.org.okapibarcode.backend.RoyalMail4State;
import uk.org.okapibarcode.backend.Symbol;
import uk.org.okapibarcode.backend.Upc;
import uk.org.okapibarcode.backend.UspsOneCode;
import uk.org.okapibarcode.graphics.Color;
import uk.org.okapibarcode.output.Java2DRenderer;

public class BarCodeGenerator {
    // The narrowest bar, in millimetres.
    private static final double MODULE_MM = 0.33;

    private final BarcodeSettings settings;

    public BarCodeGenerator(BarcodeSettings settings) {
        this.settings = settings;
    }

    public BufferedImage generateImage() {
        int module = (int) Math.max(1, Math.round(MODULE_MM / 25.4 * settings.dpiX));
        double pixelsPerMm = settings.dpiY / 25.4;
        String data = settings.data;
        Symbol symbol = symbol(settings.type);
        if (symbol instanceof Codabar && !data.matches("[A-Da-d].*[A-Da-d]")) {
            data = "A" + data + "A";
        }
        if (settings.type == BarCodeType.EAN_14 || settings.type == BarCodeType.SCC_14) {
            symbol.setDataType(Symbol.DataType.GS1);
            data = "[01]" + data + (data.length() == 13 ? checkDigit(data) : "");
        }
        // The matrix symbols keep their own height: their modules grow to the bar height instead.
        boolean matrix = symbol instanceof QrCode || symbol instanceof DataMatrix;
        if (!matrix) {
            symbol.setBarHeight((int) Math.max(1, Math.round(settings.barHeight * pixelsPerMm / module)));
        }
        symbol.setQuietZoneHorizontal(12);
        symbol.setQuietZoneVertical(4);
        symbol.setFontSize((int) Math.max(1, Math.round(3 * pixelsPerMm / module)));
        symbol.setHumanReadableLocation(settings.showTextOnBottom ? HumanReadableLocation.BOTTOM : HumanReadableLocation.NONE);
        symbol.setContent(data);
        if (symbol instanceof Pdf417) {
            // PDF417's bar height is that of each row: the rows share the bar height.
            int rows = (symbol.getHeight() - 2 * symbol.getQuietZoneVertical()) / symbol.getBarHeight();
            symbol.setBarHeight(Math.max(3, symbol.getBarHeight() / rows));
            symbol.setContent(data);
        }
        if (matrix) {
            module = (int) Math.max(module, Math.round(settings.barHeight * pixelsPerMm / symbol.getHeight()));
        }

        Font font = new Font(Font.SANS_SERIF, Font.PLAIN, (int) Math.round(3 * pixelsPerMm));
        int top = settings.showTopText ? font.getSize() * 3 / 2 : 0;
        BufferedImage image = new BufferedImage(symbol.getWidth() * module, symbol.getHeight() * module + top, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.BLACK);
        if (settings.showTopText) {
            g.setFont(font);
            g.drawString(settings.topText, (image.getWidth() - g.getFontMetrics().stringWidth(settings.topText)) / 2, font.getSize() * 5 / 4);
        }
        g.translate(0, top);
        new Java2DRenderer(g, module, Color.WHITE, Color.BLACK).render(symbol);
        g.translate(0, -top);
        if (settings.hasBorder) {
            g.drawRect(0, 0, image.getWidth() - 1, image.getHeight() - 1);
        }
        g.dispose();
        return image;
    }

    private static Symbol symbol(int type) {
        switch (type) {
            case BarCodeType.CODABAR: return new Codabar();
            case BarCodeType.CODE_11: return new Code11();
            case BarCodeType.CODE_25: return new Code2Of5(Code2Of5.ToFMode.INDUSTRIAL);
            case BarCodeType.INTERLEAVED_25: return new Code2Of5(Code2Of5.ToFMode.INTERLEAVED);
            case BarCodeType.CODE_39: return new Code3Of9();
            case BarCodeType.CODE_39_EXTENDED: return new Code3Of9Extended();
            case BarCodeType.CODE_93:
            case BarCodeType.CODE_93_EXTENDED: return new Code93();
            case BarCodeType.EAN_8: return new Ean(Ean.Mode.EAN8);
            case BarCodeType.EAN_13: return new Ean(Ean.Mode.EAN13);
            case BarCodeType.EAN_128: {
                Code128 gs1 = new Code128();
                gs1.setDataType(Symbol.DataType.GS1);
                return gs1;
            }
            case BarCodeType.SSCC_18: return new Nve18();
            case BarCodeType.ITF_14: return new Code2Of5(Code2Of5.ToFMode.ITF14);
            case BarCodeType.ITF_6:
            case BarCodeType.OPC: return new Code2Of5(Code2Of5.ToFMode.INTERLEAVED_WITH_CHECK_DIGIT);
            case BarCodeType.UPCA: return new Upc(Upc.Mode.UPCA);
            case BarCodeType.UPCE: return new Upc(Upc.Mode.UPCE);
            case BarCodeType.POST_NET: return new Postnet(Postnet.Mode.POSTNET);
            case BarCodeType.PLANET: return new Postnet(Postnet.Mode.PLANET);
            case BarCodeType.MSI: return new MsiPlessey();
            case BarCodeType.DATA_MATRIX: return new DataMatrix();
            case BarCodeType.QR_CODE: return new QrCode();
            case BarCodeType.PDF_417: return new Pdf417();
            case BarCodeType.PDF_417_MACRO: {
                Pdf417 macro = new Pdf417();
                macro.setStructuredAppendTotal(1);
                macro.setStructuredAppendPosition(1);
                return macro;
            }
            case BarCodeType.RSS_14:
            case BarCodeType.RSS_14_TRUNCATED: return new DataBar14();
            case BarCodeType.RSS_LIMITED: return new DataBarLimited();
            case BarCodeType.RSS_EXPANDED: {
                DataBarExpanded expanded = new DataBarExpanded();
                expanded.setStacked(false);
                return expanded;
            }
            case BarCodeType.USPS: return new UspsOneCode();
            case BarCodeType.PZN: return new Pharmazentralnummer();
            case BarCodeType.DEUTSCHE_POST_IDENTCODE: return new Code2Of5(Code2Of5.ToFMode.DP_IDENTCODE);
            case BarCodeType.DEUTSCHE_POST_LEITCODE: return new Code2Of5(Code2Of5.ToFMode.DP_LEITCODE);
            case BarCodeType.ROYAL_MAIL_4_STATE:
            case BarCodeType.SINGAPORE_POST_4_STATE: return new RoyalMail4State();
            default: return new Code128(); // CODE_128, EAN_14, SCC_14, SWISS_POST_PARCEL
        }
    }

    // The GS1 mod-10 check digit.
    private static int checkDigit(String digits) {
        int sum = 0;
        for (int i = 0; i < digits.length(); i++) {
            sum += (digits.charAt(digits.length() - 1 - i) - '0') * (i % 2 == 0 ? 3 : 1);
        }
        return (10 - sum % 10) % 10;
    }

    // Prints the image on one page of the default printer, at the size its DPI gives.
    public void print() {
        BufferedImage image = generateImage();
        PrinterJob job = PrinterJob.getPrinterJob();
        job.setPrintable((graphics, pageFormat, pageIndex) -> {
            if (pageIndex > 0) {
                return Printable.NO_SUCH_PAGE;
            }
            Graphics2D g = (Graphics2D) graphics;
            g.translate(pageFormat.getImageableX(), pageFormat.getImageableY());
            g.scale(72 / settings.dpiX, 72 / settings.dpiY);
            g.drawImage(image, 0, 0, null);
            return Printable.PAGE_EXISTS;
        });
        try {
            job.print();
        } catch (PrinterException e) {
            throw new IllegalStateException("Printing failed", e);
        }
    }
}
