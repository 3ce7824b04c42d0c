/*
 * Builds the main window, where hex text typed into the upper text area is turned into 16-bit
 * samples and charted below it. Run calls processString, which cuts the text into four-digit
 * chunks, echoes each chunk to the lower text area, converts it to a signed value and appends it
 * to sampleVector, then redraws the chart from the whole vector. sampleVector is the shared state:
 * Clear empties it along with both text areas, and Plot passes it to a separate chart window. The
 * Exit and About menu items reach this frame through small adapter classes, and closing the window
 * also exits.
 */
package simpleparser;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.JToolBar;

import org.jfree.ui.RefineryUtilities;

/**
 * Acts as its own listener for Run and Clear, telling them apart by the action command strings set
 * in jbInit.
 */
public class SimpleParserFrame extends JFrame implements ActionListener
{
    JPanel contentPane;
    JMenuBar jMenuBar1 = new JMenuBar();
    JMenu jMenuFile = new JMenu();
    JMenuItem jMenuFileExit = new JMenuItem();
    JMenu jMenuHelp = new JMenu();
    JMenuItem jMenuHelpAbout = new JMenuItem();
    JToolBar jToolBar = new JToolBar();
    JButton runButton = new JButton("Run");
    JButton clearButton = new JButton("Clear");
    JButton jButtonPlot = new JButton("Plot");
    ImageIcon image1;
    ImageIcon image2;
    ImageIcon image3;
    ImageIcon image4;
    JTextArea rawTextArea;
    JTextArea formattedTextArea;
    JLabel statusBar = new JLabel();
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Holds Integer samples across runs; processString appends, clearTextAreas empties, and the
     * chart and Plot window read it.
     */
    Vector sampleVector = new Vector(160);

    // mainCanvas holds the splitpane on the top
    // and the chart area on the bottom
    JPanel jPanel1 = new JPanel();
    JPanel mainCanvas = new JPanel();

    JLabel chartArea = new JLabel();


    //Construct the frame
    public SimpleParserFrame() {
        // Window events must be enabled so processWindowEvent below receives the closing event
        // even though no WindowListener is registered.
        enableEvents(AWTEvent.WINDOW_EVENT_MASK);
        try {
            jbInit();
        }
        catch(Exception e) {
            // Setup failures are only printed, so the frame may still be shown partly built.
            e.printStackTrace();
        }
    }

    //Component initialization
    private void jbInit() throws Exception  {
        // Resources are looked up relative to the simpleparser package on the classpath.
        image1 = new ImageIcon(SimpleParserFrame.class.getResource("openFile.png"));
        image2 = new ImageIcon(SimpleParserFrame.class.getResource("closeFile.png"));
        image3 = new ImageIcon(SimpleParserFrame.class.getResource("help.png"));
	// empty chart shown before any data is run
	image4 = new AudioSampImage("Aud Sample",sampleVector,0);
        contentPane = (JPanel) this.getContentPane();
        contentPane.setLayout(borderLayout1);
        this.setSize(new Dimension(600, 700));
        this.setTitle("Simple Parser");
        statusBar.setText(" ");
        jMenuFile.setText("File");
        jMenuFileExit.setText("Exit");
        jMenuFileExit.addActionListener(new SimpleParserFrame_jMenuFileExit_ActionAdapter(this));
        jMenuHelp.setText("Help");
        jMenuHelpAbout.setText("About");
        jMenuHelpAbout.addActionListener(new SimpleParserFrame_jMenuHelpAbout_ActionAdapter(this));
        runButton.setToolTipText("Run");
        clearButton.setToolTipText("Clear input and output");
        jButtonPlot.setToolTipText("Plot samples in a new window");
        jButtonPlot.addActionListener(new SimpleParserFrame_jButtonPlot_ActionAdapter(this));
        jToolBar.add(runButton);
        jToolBar.add(clearButton);
        jToolBar.add(jButtonPlot);
        jMenuFile.add(jMenuFileExit);
        jMenuHelp.add(jMenuHelpAbout);
        jMenuBar1.add(jMenuFile);
        jMenuBar1.add(jMenuHelp);

        this.setJMenuBar(jMenuBar1);




        // set up the form
        rawTextArea = new JTextArea();
        formattedTextArea = new JTextArea();

	// set up the initial chart image
        chartArea.setIcon(image4);

        // set up the two scrollpanes
        JScrollPane rawDataScrollPane = new JScrollPane(rawTextArea);
        JScrollPane formattedDataScrollPane = new JScrollPane(formattedTextArea);

        // set up the split pane
        JSplitPane splitPane = new JSplitPane(JSplitPane.VERTICAL_SPLIT, rawDataScrollPane, formattedDataScrollPane);
        splitPane.setOneTouchExpandable(true);
        splitPane.setDividerLocation(0.5);
        Dimension minimumSize = new Dimension(100, 50);
        rawDataScrollPane.setMinimumSize(minimumSize);
        formattedDataScrollPane.setMinimumSize(minimumSize);

	// Two equal rows: the split pane of text areas on top and the chart label below, each taking
	// half the center height.
	mainCanvas.setLayout(new GridLayout(2,1));

        mainCanvas.add(splitPane);
        mainCanvas.add(chartArea);

        contentPane.add(jToolBar, BorderLayout.NORTH);
        contentPane.add(statusBar, BorderLayout.SOUTH);
        contentPane.add(mainCanvas, BorderLayout.CENTER);


	runButton.addActionListener(this);
	// These command strings must match the ones actionPerformed tests for.
	runButton.setActionCommand("Run");

	clearButton.addActionListener(this);
	clearButton.setActionCommand("Clear");


    }

    public void actionPerformed(ActionEvent e)
    {
        // Any command other than "Run" or "Clear" is ignored.
        if (e.getActionCommand() == "Run")
        {
            processString();
        }
        else if (e.getActionCommand() == "Clear")
        {
            clearTextAreas();
        }
    }

    // processString takes the string in rawTextArea
    // and appends it to formattedTextArea split into
    // chunks of 4 hex digits, each representing a 2's complement 16-bit number,
    // and adds each chunk to the Vector sampleVector
    // converted into a signed Integer value
    public void processString()
    {
        int chunkSize = 4;
        int i = 0;
        int yCoord = 0;
        int numChunks = 0;
        int remainder = 0;
        int signedvalue = 0;

        String rawString = rawTextArea.getText();
        // Empty input skips parsing but still redraws the chart from whatever sampleVector already
        // holds.
        if (rawString.length() > 0)
        {
            // length of a trailing partial chunk
            remainder = rawString.length() % chunkSize;
            // Example: 10 characters give numChunks 2 and remainder 2, so the chunks are
            // characters 0-3, 4-7 and then 8-9.
            numChunks = rawString.length() / chunkSize;
            // retrieve full chunks
            while (numChunks > 0)
            {
                formattedTextArea.append(rawString.substring(i,i+chunkSize) + "\n");
                // Any non-hex character in a chunk, such as a space or newline, makes
                // Integer.valueOf throw NumberFormatException out of the Run handler.
                Integer value = Integer.valueOf(rawString.substring(i,i+chunkSize),16);

		// Two's complement: "FFFE" parses to 65534, which is at least 32768, so it becomes 65534 -
		// 65536 = -2; "7FFF" is 32767 and stays.
		if (value.intValue() >= 32768)
                {
                    signedvalue = (value.intValue()) - 65536;
                }
                else
                {
                    signedvalue = value;
                }


                // New samples follow those from earlier runs, since only Clear empties the vector.
                sampleVector.add(new Integer(signedvalue));
                numChunks--;
                yCoord++;
                i = i + chunkSize;
            }
            // retrieve remainder chunk
            if (remainder > 0)
            {
                formattedTextArea.append(rawString.substring(i,i+remainder) + "\n");
                // A trailing chunk has at most three hex digits, so its value is below 4096 and
                // stays positive; "FF" gives 255.
                Integer value = Integer.valueOf(rawString.substring(i,i+remainder),16);

		if (value.intValue() >= 32768)
                {
                    signedvalue = (value.intValue()) - 65536;
                }
                else
                {
                    signedvalue = value;
                }

                sampleVector.add(new Integer(signedvalue));

            }

        } // end if

        // update chart area
        AudioSampImage icon1 = new AudioSampImage("Aud Sample", sampleVector, sampleVector.size());
        // A new chart image is built from every sample so far and replaces the label's icon.
        chartArea.setIcon(icon1);

    }

    // clearTextAreas resets the raw and formatted text
    // data to a blank string and drops the parsed samples
    public void clearTextAreas()
    {
        // The chart label keeps its current icon until the next Run redraws it.
        rawTextArea.setText("");
        formattedTextArea.setText("");
        sampleVector.clear();
    }

    //File | Exit action performed

    public void jMenuFileExit_actionPerformed(ActionEvent e)
    {
        // Ends the JVM with status 0; the window-closing path also lands here.
        System.exit(0);
    }


    //Help | About action performed

    public void jMenuHelpAbout_actionPerformed(ActionEvent e)
    {
        JOptionPane.showMessageDialog(this,
            "Simple Parser\nCuts hex text into 16-bit two's complement samples and charts them.",
            "About", JOptionPane.INFORMATION_MESSAGE);
    }

    public void jButtonPlot_actionPerformed(ActionEvent e)
    {
	// The new window receives the same sampleVector object and its current size.
	AudioSampleChart mytestchart = new AudioSampleChart("Test", sampleVector, sampleVector.size());
        mytestchart.setSize(new Dimension(600, 300));
        mytestchart.pack();
        // pack runs first so centering uses the window's final size.
        RefineryUtilities.centerFrameOnScreen(mytestchart);    
        mytestchart.setVisible(true);
    }
    

    //Overridden so we can exit when window is closed
    protected void processWindowEvent(WindowEvent e)
    {
        // The superclass runs first so any registered window listeners still get the event before
        // the JVM exits.
        super.processWindowEvent(e);
        if (e.getID() == WindowEvent.WINDOW_CLOSING) {
            jMenuFileExit_actionPerformed(null);
        }
    }


}
