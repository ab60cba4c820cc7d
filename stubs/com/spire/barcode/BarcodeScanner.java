// Stand-in for Spire.Barcode for Java's BarcodeScanner (the maker's commercial library, not served here):
// reads the barcode in an image file with ZXing, and Code 11, which ZXing lacks, with its own reader.
package com.spire.barcode;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import javax.imageio.ImageIO;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.BitArray;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.oned.Code39Reader;
import com.google.zxing.oned.OneDReader;

public class BarcodeScanner {
    public static String[] scan(String fileName) throws IOException {
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(
                new BufferedImageLuminanceSource(ImageIO.read(new File(fileName)))));
        Map<DecodeHintType, Object> hints = Map.of(DecodeHintType.TRY_HARDER, true);
        // Code 39 first, in its full ASCII form, so that Code 39 Extended reads back as typed.
        for (Reader reader : new Reader[] {new Code39Reader(false, true), new MultiFormatReader(), new Code11Reader()}) {
            try {
                return new String[] {reader.decode(bitmap, hints).getText()};
            } catch (ReaderException e) {
                // not this symbology
            }
        }
        return new String[0];
    }

    // Code 11: each character is five bars and spaces, narrow (0) or wide (1), then a narrow space;
    // the last two characters are the C and K check characters.
    static class Code11Reader extends OneDReader {
        private static final String CHARACTERS = "0123456789-*";
        private static final int[] PATTERNS = {
            0b00001, 0b10001, 0b01001, 0b11000, 0b00101, 0b10100, 0b01100, 0b00011, 0b10010, 0b10000, 0b00100, 0b00110
        };

        @Override
        public Result decodeRow(int rowNumber, BitArray row, Map<DecodeHintType, ?> hints) throws NotFoundException {
            int[] counters = new int[5];
            for (int start = row.getNextSet(0); start < row.getSize(); start = row.getNextSet(row.getNextUnset(start))) {
                StringBuilder text = new StringBuilder();
                int position = start;
                try {
                    char c;
                    do {
                        recordPattern(row, position, counters);
                        c = character(counters);
                        text.append(c);
                        for (int counter : counters) {
                            position += counter;
                        }
                        position = row.getNextSet(position);
                    } while (c != '*' || text.length() == 1);
                } catch (NotFoundException e) {
                    continue;
                }
                String data = text.substring(1, text.length() - 1);
                if (text.charAt(0) == '*' && data.length() > 2 && checked(data, 1) && checked(data, 0)) {
                    return new Result(data.substring(0, data.length() - 2), null, null, null);
                }
            }
            throw NotFoundException.getNotFoundInstance();
        }

        private static char character(int[] counters) throws NotFoundException {
            int min = Integer.MAX_VALUE;
            int max = 0;
            for (int counter : counters) {
                min = Math.min(min, counter);
                max = Math.max(max, counter);
            }
            int pattern = 0;
            for (int counter : counters) {
                pattern = pattern << 1 | (counter * 2 > min + max ? 1 : 0);
            }
            for (int i = 0; i < PATTERNS.length; i++) {
                if (PATTERNS[i] == pattern) {
                    return CHARACTERS.charAt(i);
                }
            }
            throw NotFoundException.getNotFoundInstance();
        }

        // Whether the check character that stands `after` characters before the end is right:
        // C (after 1) weighs the data 1 to 10 from the right, K (after 0) weighs data and C 1 to 9.
        private static boolean checked(String data, int after) {
            int end = data.length() - 1 - after;
            int sum = 0;
            for (int i = 0; i < end; i++) {
                sum += CHARACTERS.indexOf(data.charAt(end - 1 - i)) * (i % (after == 1 ? 10 : 9) + 1);
            }
            return CHARACTERS.indexOf(data.charAt(end)) == sum % 11;
        }
    }
}
