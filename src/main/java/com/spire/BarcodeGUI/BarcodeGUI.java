/*
 * A Swing form takes barcode data and options, renders a preview image through the barcode
 * library, prints the barcode, and can scan the saved image back into text. Every input listener
 * funnels into show(), which compares the form against the old_ snapshot, returns early when
 * nothing changed, builds BarcodeSettings, resolves the type constant by reflection, writes a
 * timestamped PNG to the working directory and displays it. The scan button decodes the file named
 * in name, so it needs show() to have saved an image first. print() rebuilds its settings from the
 * live fields without using the snapshot. When the window closes, clear() deletes the PNGs
 * recorded in savedNames.
 */
package com.spire.BarcodeGUI;

import com.intellij.uiDesigner.core.GridConstraints;
import com.intellij.uiDesigner.core.GridLayoutManager;
import com.spire.barcode.BarCodeGenerator;
import com.spire.barcode.BarCodeType;
import com.spire.barcode.BarcodeScanner;
import com.spire.barcode.BarcodeSettings;

import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import javax.imageio.ImageIO;
import javax.swing.DefaultComboBoxModel;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

/**
 * Holds the widgets created by $$$setupUI$$$ plus the state that show() shares with the scan
 * listener and clear(): the last file name, the saved-file set and the snapshot of the last
 * rendered inputs.
 */
public class BarcodeGUI {
    /**
     * Root panel of the form; main() installs it as the frame's content pane.
     */
    private JPanel panel1;

    private JTextField codeText;
    private JTextField topText;
    private JCheckBox hasBorder;
    private JTextField barHeight;
    private JCheckBox showTextOnBottom;
    private JComboBox symbology;
    private JTextField dpi;
    /**
     * Displays the generated PNG as an icon; a null icon means no preview has been rendered yet,
     * which the focusGained listener checks.
     */
    private JLabel showImage;

    private JButton print;
    /**
     * Read-only field that receives the first string decoded by the scan button.
     */
    private JTextField result;
    private JPanel showPanel;
    private JButton scan;


    /**
     * $$$setupUI$$$ must run first because every listener below is attached to the components it
     * creates; the initial setSelected calls therefore happen before any listener exists and
     * trigger no render.
     */
    public BarcodeGUI(){
        $$$setupUI$$$();
        // Leaving the data field asks for a re-render; show() itself decides whether any value
        // differs from the snapshot.
        codeText.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost( final FocusEvent pE )
            {
                if (!codeText.equals(old_codeText)) {
                    show();
                }
            }
        });
        // A combo change fires a deselect and a select event, so show() runs twice; with the other
        // inputs unchanged, only one of the two calls renders, because the other finds its values
        // equal to the snapshot.
        symbology.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                show();
            }
        });

        barHeight.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost( final FocusEvent pE )
            {
                if (!barHeight.equals(old_barHeight)) {
                    show();
                }
            }
        });
        topText.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost( final FocusEvent pE )
            {
                if (!topText.equals(old_topText)) {
                    show();
                }
            }
        });
        dpi.addFocusListener(new FocusAdapter() {
            @Override
            public void focusLost( final FocusEvent pE )
            {
                if (!dpi.equals(old_dpi)) {
                    show();
                }
            }
        });
        // A checkbox toggle fires one item event, and the changed boolean makes show() render.
        showTextOnBottom.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                show();
            }
        });
        hasBorder.addItemListener(new java.awt.event.ItemListener() {
            @Override
            public void itemStateChanged(java.awt.event.ItemEvent e) {
                show();
            }
        });
        // print() parses the height and DPI with new Float, so non-numeric text reaches this catch
        // as a NumberFormatException; other exceptions are not caught here.
        print.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                try {
                    print();
                } catch (NumberFormatException e1) {
                    JOptionPane.showMessageDialog(panel1, "Bar's Height and DPI must be numbers.");
                }
            }
        });
        // Pressing Enter delivers '\n' as the typed character, giving the same re-render as moving
        // focus away from the field.
        codeText.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyChar() == '\n' && !codeText.equals(old_codeText)) {
                    show();
                }
            }
        });
        barHeight.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyChar() == '\n'&& !barHeight.equals(old_barHeight)) {
                    show();
                }
            }
        });
        topText.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyChar() == '\n' && !topText.equals(old_topText)) {
                    show();
                }
            }
        });
        dpi.addKeyListener(new KeyAdapter() {
            @Override
            public void keyTyped(KeyEvent e) {
                if (e.getKeyChar() == '\n' && !dpi.equals(old_dpi)) {
                    show();
                }
            }
        });
        // When the data field gains focus and no preview exists yet, the default form values are
        // rendered for the first time.
        codeText.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                if(showImage.getIcon()==null) {
                    show();
                }
            }
        });
        // Decodes the PNG most recently written by show(); name stays empty until a render has
        // saved a file.
        scan.addMouseListener(new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent event) {
                // Clearing first means a failed scan or one with no results leaves no text from an
                // earlier scan.
                result.setText("");
                try {
                    String[] results = BarcodeScanner.scan(name);
                    // Only the first decoded string is shown, even if the scanner returns several.
                    if(results.length>0) {
                        result.setText(results[0]);
                    }
                } catch (Exception e1) {
                    e1.printStackTrace();
                    JOptionPane.showMessageDialog(panel1, "Scan failed: " + e1.getMessage());
                }
            }
        });
    }

    public static void main(String[] args) {
        JFrame frame = new JFrame("BarcodeGUI");
        // Closing runs the windowClosing listener, which deletes the saved images, and then
        // disposes the frame.
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.setContentPane(new BarcodeGUI().panel1);
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e)
            {
                clear();
            }
        });
        // The preferred size takes effect through pack(), and a null argument to
        // setLocationRelativeTo centers the frame on the screen.
        frame.setPreferredSize(new Dimension(520,500));
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);

    }

    /**
     * Relative file name of the latest saved image, so it resolves against the working directory
     * that clear() lists; the scan listener reads it.
     */
    String name = "";
    // The files that show() saved, the only ones that clear() deletes.
    static final Set<String> savedNames = new HashSet<>();
    /**
     * Snapshot of the inputs behind the current preview. The initial values differ from the form
     * defaults (old_codeText is "" while the field starts as "123456789"), so the first call to
     * show() always renders.
     */
    String old_codeText = "";
    String old_barHeight = "";
    String old_topText = "";
    String old_dpi = "";
    String old_symbology = "";
    boolean old_hasBorder = false;
    boolean old_showTextOnBottom = true;

    /**
     * Re-renders the preview only when an input differs from the snapshot, and enables or disables
     * scan and print to suit the chosen symbology.
     */
    private void show(){
        BarcodeSettings settings = new BarcodeSettings();
        String _symbology = symbology.getSelectedItem().toString();
        // QR_CODE overwrites the DPI text before it is read, so a typed 96 becomes 150 in both the
        // settings and the snapshot. setText does not fire the focus or key listeners, so this
        // causes no nested render.
        if(_symbology.equals("QR_CODE")){
            dpi.setText("150");
        }
        String _codeText = codeText.getText();
        String _barHeight = barHeight.getText();
        String _topText = topText.getText();
        String _dpi = dpi.getText();
        boolean _hasBorder = hasBorder.isSelected();
        boolean _showTextOnBottom = showTextOnBottom.isSelected();

        // All seven values equal the snapshot, so the current preview is already correct and
        // nothing is regenerated or saved.
        if(_codeText.equals(old_codeText) &&
                _barHeight.equals(old_barHeight) &&
                _topText.equals(old_topText) &&
                _dpi.equals(old_dpi) &&
                _symbology.equals(old_symbology) &&
                _hasBorder == old_hasBorder &&
                _showTextOnBottom == old_showTextOnBottom ){
            return;
        }

        // The snapshot is updated before the settings are built, so the next call compares against
        // these values.
        old_codeText = _codeText;
        old_barHeight = _barHeight;
        old_topText = _topText;
        old_dpi = _dpi;
        old_symbology = _symbology;
        old_hasBorder = _hasBorder;
        old_showTextOnBottom = _showTextOnBottom;

        settings.setData(_codeText);
        try {
            // An empty height leaves the settings object's own default in place; "12.5" becomes
            // 12.5f, and "abc" throws NumberFormatException into the catch below.
            if(_barHeight!=null && !"".equals(_barHeight))
            settings.setBarHeight(new Float(_barHeight));
            // Top text is turned on only when non-empty, so clearing the field removes the top
            // caption.
            if(_topText!=null && !"".equals(_topText))
            {
                settings.setShowTopText(true);
                settings.setTopText(_topText);
            }
            // The checkboxes only switch features on; an unchecked box calls nothing and leaves
            // the settings object's default.
            if(_hasBorder)
            {
                settings.hasBorder(true);
            }
            if(_showTextOnBottom)
            {
                settings.setShowTextOnBottom(true);
            }
            // The one DPI value is applied to both axes.
            if(!"".equals(_dpi))
            {
                settings.setDpiY(new Float(_dpi));
                settings.setDpiX(new Float(_dpi));
            }
        } catch (NumberFormatException e1) {
            // On bad numbers the method returns before generating an image, so the previous
            // preview and file name stay as they were.
            JOptionPane.showMessageDialog(panel1, "Bar's Height and DPI must be numbers.");
            return;
        }

            // Stays 1 if the reflection lookup below fails, and is then passed to setType
            // unchanged.
            int type=1;
            try {
                // Scanning is offered for these twelve linear symbologies only.
                if(_symbology.equals("CODABAR")||
                        _symbology.equals("CODE_11")||
                        _symbology.equals("CODE_39")||
                        _symbology.equals("CODE_39_EXTENDED")||
                        _symbology.equals("CODE_93")||
                        _symbology.equals("CODE_93_EXTENDED")||
                        _symbology.equals("CODE_128")||
                        _symbology.equals("EAN_8")||
                        _symbology.equals("EAN_13")||
                        _symbology.equals("EAN_14")||
                        _symbology.equals("EAN_128")||
                        _symbology.equals("SCC_14")){
                    scan.setEnabled(true);
                }else {
                    scan.setEnabled(false);
                }
                // Printing is offered for the same twelve plus POST_NET and QR_CODE, fourteen in
                // all.
                if(_symbology.equals("POST_NET")||
                        _symbology.equals("QR_CODE")||
                        _symbology.equals("CODABAR")||
                        _symbology.equals("CODE_11")||
                        _symbology.equals("CODE_39")||
                        _symbology.equals("CODE_39_EXTENDED")||
                        _symbology.equals("CODE_93")||
                        _symbology.equals("CODE_93_EXTENDED")||
                        _symbology.equals("CODE_128")||
                        _symbology.equals("EAN_8")||
                        _symbology.equals("EAN_13")||
                        _symbology.equals("EAN_14")||
                        _symbology.equals("EAN_128")||
                        _symbology.equals("SCC_14")){
                    print.setEnabled(true);
                }else {
                    print.setEnabled(false);
                }
                // Each combo entry must match the name of a public int constant in BarCodeType;
                // for example "CODE_128" reads BarCodeType.CODE_128. getInt(null) succeeds only
                // for a static field.
                Field field = BarCodeType.class.getField(_symbology);
                type = field.getInt(null);
            } catch (NoSuchFieldException e1) {
                e1.printStackTrace();
            } catch (IllegalAccessException e1) {
                e1.printStackTrace();
            }
            settings.setType(type);

            BarCodeGenerator barCodeGenerator = new BarCodeGenerator(settings);

            // The image is built from the settings assembled above, including the type chosen by
            // reflection.
            BufferedImage bufferedImage = barCodeGenerator.generateImage();

            // Each render gets a millisecond-stamped name, recorded in savedNames before writing
            // so clear() can delete it; two renders in the same millisecond would share one name.
            name = "Barcode_"+System.currentTimeMillis()+".png";
            savedNames.add(name);

            try {
                // The relative name places the PNG in the working directory.
                ImageIO.write(bufferedImage,"png",new File(name));
            } catch (IOException e1) {
                e1.printStackTrace();
                // The dialog shows the absolute path to make the failing location visible;
                // returning leaves the previous icon displayed.
                JOptionPane.showMessageDialog(panel1, "Could not save " + new File(name).getAbsolutePath());
                return;
            }

            // ImageIcon loads by file name, and an image may be shared for a name already loaded;
            // the new name per render keeps an earlier picture from being shown again.
            showImage.setIcon(new ImageIcon(name));
    }

    /**
     * Prints the barcode described by the live field values; it bypasses the snapshot, so it also
     * works before any preview exists. Parse failures propagate to the print button's listener.
     */
    private void print(){
        BarcodeSettings settings = new BarcodeSettings();

        settings.setData(codeText.getText());
        // The same rules as show(): an empty height keeps the default, and non-numeric text
        // throws.
        if(barHeight.getText()!=null && !"".equals(barHeight.getText()))
        {
            settings.setBarHeight(new Float(barHeight.getText()));
        }
        if(topText.getText()!=null && !"".equals(topText.getText()))
        {
            settings.setShowTopText(true);
            settings.setTopText(topText.getText());
        }
        if(hasBorder.isSelected())
        {
            settings.hasBorder(true);
        }
        if(showTextOnBottom.isSelected())
        {
            settings.setShowTextOnBottom(true);
        }
        // The DPI text may already hold 150 because show() rewrote it for QR_CODE.
        if(!"".equals(dpi.getText()) && dpi!=null)
        {
            settings.setDpiY(new Float(dpi.getText()));
            settings.setDpiX(new Float(dpi.getText()));
        }

        // As in show(), the type falls back to 1 when no BarCodeType constant matches the combo
        // entry.
        int type=1;
        try {
            Field field = BarCodeType.class.getField(symbology.getSelectedItem().toString());
            type = field.getInt(null);
        } catch (NoSuchFieldException e1) {
            e1.printStackTrace();
        } catch (IllegalAccessException e1) {
            e1.printStackTrace();
        }
        settings.setType(type);
        // DPI is applied again after the type, with the same value as above.
        if(!"".equals(dpi.getText()) && dpi!=null)
        {
            settings.setDpiY(new Float(dpi.getText()));
            settings.setDpiX(new Float(dpi.getText()));
        }

        // The generator receives the finished settings and handles output itself.
        BarCodeGenerator generator = new BarCodeGenerator(settings);
        generator.print();
    }

    /**
     * Static because main()'s window listener calls it without an instance; only files named in
     * savedNames are removed, so other files in the working directory are left alone.
     */
    private static void clear(){
        // Relative names written by show() resolve against this directory, so it holds every saved
        // preview.
        String path = System.getProperty("user.dir");

        File file = new File(path);
        File[] files  = file.listFiles();
        for(File f:files){
            if(f.isFile() && savedNames.contains(f.getName())){
                f.delete();
            }
        }
    }

    // Builds the form's components and layout.
    private void $$$setupUI$$$() {
        final JPanel container = new JPanel();
        // Outer single-cell panel that wraps panel1.
        container.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), 1, 1));
        panel1 = new JPanel();
        // A 9-row, 6-column grid: labels span columns 0–2 and their inputs span columns 3–5.
        panel1.setLayout(new GridLayoutManager(9, 6, new Insets(0, 0, 0, 0), -1, -1));
        container.add(panel1, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK, GridConstraints.SIZEPOLICY_CAN_SHRINK, null, null, null));
        final JLabel label1 = new JLabel();
        label1.setHorizontalAlignment(SwingConstants.CENTER);
        label1.setText("Barcode Data:");
        label1.setVerticalTextPosition(SwingConstants.CENTER);
        label1.setVerticalAlignment(SwingConstants.CENTER);
        panel1.add(label1, new GridConstraints(0, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(151, 23), null));
        final JLabel label2 = new JLabel();
        label2.setText("Barcode Type:");
        panel1.add(label2, new GridConstraints(1, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(72, 23), null));
        codeText = new JTextField();
        // Default data; it differs from old_codeText, so the first show() call renders it.
        codeText.setText("123456789");
        codeText.setHorizontalAlignment(SwingConstants.LEFT);
        panel1.add(codeText, new GridConstraints(0, 3, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(239, 25), null));
        symbology = new JComboBox();
        symbology.setToolTipText("");
        // Entries must match BarCodeType constant names for the reflection lookup in show() and
        // print(); the first element added, CODABAR, becomes the initial selection.
        final DefaultComboBoxModel defaultComboBoxModel1 = new DefaultComboBoxModel();
        defaultComboBoxModel1.addElement("CODABAR");
        defaultComboBoxModel1.addElement("CODE_11");
        defaultComboBoxModel1.addElement("CODE_25");
        defaultComboBoxModel1.addElement("INTERLEAVED_25");
        defaultComboBoxModel1.addElement("CODE_39");
        defaultComboBoxModel1.addElement("CODE_39_EXTENDED");
        defaultComboBoxModel1.addElement("CODE_93");
        defaultComboBoxModel1.addElement("CODE_93_EXTENDED");
        defaultComboBoxModel1.addElement("CODE_128");
        defaultComboBoxModel1.addElement("EAN_8");
        defaultComboBoxModel1.addElement("EAN_13");
        defaultComboBoxModel1.addElement("EAN_128");
        defaultComboBoxModel1.addElement("EAN_14");
        defaultComboBoxModel1.addElement("SCC_14");
        defaultComboBoxModel1.addElement("SSCC_18");
        defaultComboBoxModel1.addElement("ITF_14");
        defaultComboBoxModel1.addElement("ITF_6");
        defaultComboBoxModel1.addElement("UPCA");
        defaultComboBoxModel1.addElement("UPCE");
        defaultComboBoxModel1.addElement("POST_NET");
        defaultComboBoxModel1.addElement("PLANET");
        defaultComboBoxModel1.addElement("MSI");
        defaultComboBoxModel1.addElement("DATA_MATRIX");
        defaultComboBoxModel1.addElement("QR_CODE");
        defaultComboBoxModel1.addElement("PDF_417");
        defaultComboBoxModel1.addElement("PDF_417_MACRO");
        defaultComboBoxModel1.addElement("RSS_14");
        defaultComboBoxModel1.addElement("RSS_14_TRUNCATED");
        defaultComboBoxModel1.addElement("RSS_LIMITED");
        defaultComboBoxModel1.addElement("RSS_EXPANDED");
        defaultComboBoxModel1.addElement("USPS");
        defaultComboBoxModel1.addElement("SWISS_POST_PARCEL");
        defaultComboBoxModel1.addElement("PZN");
        defaultComboBoxModel1.addElement("OPC");
        defaultComboBoxModel1.addElement("DEUTSCHE_POST_IDENTCODE");
        defaultComboBoxModel1.addElement("DEUTSCHE_POST_LEITCODE");
        defaultComboBoxModel1.addElement("ROYAL_MAIL_4_STATE");
        defaultComboBoxModel1.addElement("SINGAPORE_POST_4_STATE");
        symbology.setModel(defaultComboBoxModel1);
        panel1.add(symbology, new GridConstraints(1, 3, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label3 = new JLabel();
        label3.setText("Bar's Height:");
        panel1.add(label3, new GridConstraints(2, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        barHeight = new JTextField();
        // Defaults of 20 for the bar height and 96 for the DPI below are parsed with new Float
        // when rendering.
        barHeight.setText("20");
        panel1.add(barHeight, new GridConstraints(2, 3, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(239, 23), null));
        final JLabel label4 = new JLabel();
        label4.setText("Top text：");
        panel1.add(label4, new GridConstraints(3, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        topText = new JTextField();
        topText.setText("Barcode");
        panel1.add(topText, new GridConstraints(3, 3, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        final JPanel panel2 = new JPanel();
        panel2.setLayout(new GridLayoutManager(2, 1, new Insets(0, 0, 0, 0), -1, -1));
        // Row 7 spans all six columns and holds the preview label.
        panel1.add(panel2, new GridConstraints(7, 0, 1, 6, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        showImage = new JLabel();
        showImage.setText("");
        panel2.add(showImage, new GridConstraints(0, 0, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label5 = new JLabel();
        label5.setHorizontalAlignment(SwingConstants.CENTER);
        label5.setText("DPI:");
        panel1.add(label5, new GridConstraints(4, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        dpi = new JTextField();
        dpi.setText("96");
        panel1.add(dpi, new GridConstraints(4, 3, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        hasBorder = new JCheckBox();
        // Both checkboxes start selected, while old_hasBorder starts false, which is another
        // difference that makes the first render happen.
        hasBorder.setSelected(true);
        hasBorder.setText("HasBorder");
        panel1.add(hasBorder, new GridConstraints(5, 3, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(151, 24), null));
        showTextOnBottom = new JCheckBox();
        showTextOnBottom.setSelected(true);
        showTextOnBottom.setText("ShowTextOnBottom");
        panel1.add(showTextOnBottom, new GridConstraints(5, 5, 1, 1, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        print = new JButton();
        print.setText("Print");
        // Print sits in row 5 under the label column, beside the two checkboxes.
        panel1.add(print, new GridConstraints(5, 0, 1, 3, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        result = new JTextField();
        // Only the scan listener writes this field.
        result.setEditable(false);
        panel1.add(result, new GridConstraints(6, 3, 1, 3, GridConstraints.ANCHOR_WEST, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_GROW | GridConstraints.SIZEPOLICY_WANT_GROW, GridConstraints.SIZEPOLICY_FIXED, null, new Dimension(150, -1), null));
        showPanel = new JPanel();
        showPanel.setLayout(new GridLayoutManager(1, 1, new Insets(0, 0, 0, 0), -1, -1));
        panel1.add(showPanel, new GridConstraints(8, 3, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_BOTH, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, null, null, null));
        scan = new JButton();
        scan.setText("Scan");
        // Row 6 puts Scan in columns 0–1, its label in column 2 and the result field in columns
        // 3–5.
        panel1.add(scan, new GridConstraints(6, 0, 1, 2, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_HORIZONTAL, GridConstraints.SIZEPOLICY_CAN_SHRINK | GridConstraints.SIZEPOLICY_CAN_GROW, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
        final JLabel label6 = new JLabel();
        label6.setHorizontalAlignment(SwingConstants.CENTER);
        label6.setText("Scan Result:");
        panel1.add(label6, new GridConstraints(6, 2, 1, 1, GridConstraints.ANCHOR_CENTER, GridConstraints.FILL_NONE, GridConstraints.SIZEPOLICY_FIXED, GridConstraints.SIZEPOLICY_FIXED, null, null, null));
    }
}
