/*
 * Drives BarcodeGUI from the test thread by reaching its private fields through reflection. Each
 * test sets text fields, the type combo box or the border check box directly. It then sends Enter
 * or a click straight to the registered listeners. Finally it decodes the PNG that gui.name points
 * to with ZXing, or reads the state of the fields. Only start() goes through main and finds the
 * shown window by its title. The print test needs cups-pdf as the default printer, writing into
 * ~/PDF, and pdftoppm on the PATH.
 */
package com.spire.BarcodeGUI;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;

class BarcodeGUITest {
    /**
     * JUnit Jupiter makes a new test instance for each test method by default, so each test works
     * on its own BarcodeGUI; the static savedNames list is shared across all of them.
     */
    private final BarcodeGUI gui = new BarcodeGUI();

    @Test
    void startShowsTheFormAndDrawsTheFirstBarcode() throws Exception {
        JFrame frame = start();
        assertEquals(520, frame.getWidth());
        assertEquals(500, frame.getHeight());
        assertTrue(frame.isShowing());
        // The data field takes the focus, and the first barcode is drawn.
        long end = System.currentTimeMillis() + 10_000;
        while (!showsABarcode(frame.getContentPane()) && System.currentTimeMillis() < end) {
            Thread.sleep(100);
        }
        assertTrue(showsABarcode(frame.getContentPane()));
        frame.dispose();
    }

    @Test
    void typingDataOrChoosingATypeDrawsAndShowsTheBarcode() throws Exception {
        choose("CODE_128");
        // The data field is expected to hold "123456789" before anything is typed.
        assertEquals("123456789", read(ImageIO.read(new File(gui.name))));
        text("codeText").setText("Hello 128");
        // The new text is checked only after Enter reaches the field's key listeners, not after
        // setText alone.
        enter("codeText");
        assertEquals("Hello 128", read(ImageIO.read(new File(gui.name))));
        assertNotNull(((JLabel) field(gui, "showImage")).getIcon());
    }

    @Test
    void printPrintsTheBarcodeOnTheDefaultPrinter() throws Exception {
        // Starting one second early lets a PDF still count when the file system rounds its
        // modification time down to whole seconds.
        long start = System.currentTimeMillis() - 1000;
        text("codeText").setText("Printed 128");
        choose("CODE_128");
        click("print");
        // cups-pdf writes it into ~/PDF; the wait after it is found lets it finish writing.
        File[] pdfs = null;
        // If no PDF shows up within 60 s, pdfs stays null or empty and pdfs[0] fails the test.
        for (long end = start + 60_000; (pdfs == null || pdfs.length == 0) && System.currentTimeMillis() < end; Thread.sleep(1000)) {
            pdfs = new File(System.getProperty("user.home"), "PDF").listFiles(f -> f.lastModified() > start);
        }
        File page = File.createTempFile("page", "");
        // With -singlefile, pdftoppm writes the page to the given base path plus ".png", which is
        // why the read below appends it; 300 DPI keeps the bars wide enough to decode.
        Process pdftoppm = new ProcessBuilder("pdftoppm", "-r", "300", "-png", "-singlefile", pdfs[0].getPath(), page.getPath()).start();
        assertEquals(0, pdftoppm.waitFor());
        assertEquals("Printed 128", read(ImageIO.read(new File(page.getPath() + ".png"))));
    }

    @Test
    void scanPutsTheLastBarcodesTextInScanResult() throws Exception {
        // Codabar through ZXing's readers, Code 39 in its full ASCII form, Code 11 through its own reader.
        String[][] cases = {{"CODABAR", "123456789"}, {"CODE_39_EXTENDED", "Code39 ext"}, {"CODE_11", "123-45"}};
        for (String[] data : cases) {
            text("codeText").setText(data[1]);
            choose(data[0]);
            enter("codeText");
            click("scan");
            // The last argument names the type in the failure message.
            assertEquals(data[1], text("result").getText(), data[0]);
        }
    }

    @Test
    void closingDeletesTheBarcodesAndEndsTheWindow() throws Exception {
        // A PNG of the user's own with a name like the program's stays.
        File users = new File("Barcode_users.png");
        // The file sits in the working directory with a name like the program's files; the test
        // expects it to survive the close, so cleanup may only remove names the program recorded.
        users.createNewFile();
        JFrame frame = start();
        choose("CODE_128");
        assertTrue(new File(gui.name).exists());
        // dispatchEvent runs the window listeners on this thread, so the frame is expected to be
        // disposed when it returns.
        frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
        assertFalse(frame.isDisplayable());
        assertFalse(new File(gui.name).exists());
        assertTrue(BarcodeGUI.savedNames.stream().noneMatch(name -> new File(name).exists()));
        // delete gives true only if the file was still there.
        assertTrue(users.delete());
    }

    @Test
    void nothingIsRedrawnWhenNoFieldChanged() throws Exception {
        enter("codeText");
        String drawn = gui.name;
        // After the 5 ms pause, any redraw is expected to leave a different value in gui.name, so
        // an unchanged name shows that nothing was drawn.
        Thread.sleep(5);
        enter("codeText");
        enter("dpi");
        assertEquals(drawn, gui.name);
        ((JCheckBox) field(gui, "hasBorder")).setSelected(false);
        // setSelected fires the check box's listeners at once when the state changes, and the test
        // expects that change to redraw.
        assertNotEquals(drawn, gui.name);
    }

    @Test
    void qrCodeSetsDpiTo150() throws Exception {
        choose("QR_CODE");
        // Choosing QR_CODE is expected to rewrite the dpi field to 150.
        assertEquals("150", text("dpi").getText());
        assertEquals("123456789", read(ImageIO.read(new File(gui.name))));
    }

    @Test
    void printAndScanAreEnabledOnlyForTheirTypes() throws Exception {
        // Each row lists the type, whether print is expected to be enabled, and whether scan is;
        // the 11 digits are shared by all three.
        String[][] cases = {{"POST_NET", "true", "false"}, {"EAN_13", "true", "true"}, {"UPCA", "false", "false"}};
        for (String[] type : cases) {
            text("codeText").setText("12345678901");
            choose(type[0]);
            assertEquals(Boolean.parseBoolean(type[1]), ((JButton) field(gui, "print")).isEnabled(), type[0]);
            assertEquals(Boolean.parseBoolean(type[2]), ((JButton) field(gui, "scan")).isEnabled(), type[0]);
        }
    }

    @Test
    void emptyHeightTopTextAndDpiStillDraw() throws Exception {
        // Blank height, top text and dpi fields must not stop the drawing.
        text("barHeight").setText("");
        text("topText").setText("");
        text("dpi").setText("");
        choose("CODE_39");
        assertEquals("123456789", read(ImageIO.read(new File(gui.name))));
    }

    /**
     * Any displayable frame titled BarcodeGUI matches, including ones that other tests did not
     * dispose; the last one in getFrames wins, and the result is null if none matches.
     */
    private static JFrame start() throws Exception {
        BarcodeGUI.main(new String[0]);
        JFrame started = null;
        for (Frame frame : Frame.getFrames()) {
            if (frame.isDisplayable() && "BarcodeGUI".equals(frame.getTitle())) {
                started = (JFrame) frame;
            }
        }
        return started;
    }

    private static boolean showsABarcode(Container container) {
        for (Component component : container.getComponents()) {
            // && binds tighter than ||, so a label with an icon matches, and any other container
            // is searched recursively.
            if (component instanceof JLabel && ((JLabel) component).getIcon() != null
                    || component instanceof Container && showsABarcode((Container) component)) {
                return true;
            }
        }
        return false;
    }

    private static Object field(Object gui, String name) throws Exception {
        // getDeclaredField finds only fields declared in BarcodeGUI itself and throws
        // NoSuchFieldException for any other name.
        java.lang.reflect.Field field = BarcodeGUI.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(gui);
    }

    private JTextField text(String name) throws Exception {
        return (JTextField) field(gui, name);
    }

    private void choose(String type) throws Exception {
        ((JComboBox<?>) field(gui, "symbology")).setSelectedItem(type);
    }

    private void enter(String name) throws Exception {
        JTextField field = text(name);
        // keyTyped is called directly with '\n' and bypasses the event queue, so the handler
        // finishes before enter returns; no press or release events are sent.
        for (KeyListener listener : field.getKeyListeners()) {
            listener.keyTyped(new KeyEvent(field, KeyEvent.KEY_TYPED, 0, 0, KeyEvent.VK_UNDEFINED, '\n'));
        }
    }

    private void click(String name) throws Exception {
        JButton button = (JButton) field(gui, name);
        // Only MouseListeners are called, with one click at (5, 5); the button's action listeners
        // are not fired.
        for (MouseListener listener : button.getMouseListeners()) {
            listener.mouseClicked(new MouseEvent(button, MouseEvent.MOUSE_CLICKED, 0, 0, 5, 5, 1, false));
        }
    }

    private static String read(BufferedImage image) throws Exception {
        // TRY_HARDER lets ZXing spend more effort on the image; if nothing decodes, it throws
        // NotFoundException and the test fails.
        return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image))),
                Map.of(DecodeHintType.TRY_HARDER, true)).getText();
    }
}
