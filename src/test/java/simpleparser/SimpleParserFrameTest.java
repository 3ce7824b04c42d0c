/*
 * Tests the parser window by setting its raw text, clicking its buttons and menu items, and
 * checking the text areas, the sample list and the windows that open. setUp builds a fresh visible
 * frame for each test and tearDown disposes it, so no state carries between tests. Each raw hex
 * string is split into four-digit chunks, one per output line, and each chunk becomes one 16-bit
 * signed sample, so FFFF gives -1 and 8000 gives -32768.
 */
package simpleparser;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Window;
import java.awt.image.BufferedImage;
import java.util.Arrays;
import java.util.List;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.jfree.chart.ChartPanel;
import org.jfree.data.xy.XYDataset;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Drives the frame that SimpleParser.main builds, pressing its buttons and menu items.
 */
public class SimpleParserFrameTest
{
    SimpleParserFrame frame;

    @Before
    public void setUp()
    {
        frame = new SimpleParserFrame();
        frame.setVisible(true);
    }

    @After
    public void tearDown()
    {
        frame.dispose();
    }

    /**
     * Setting the text and then clicking Run is the same order a user follows, and every parse
     * test goes through this helper.
     */
    void run(String raw)
    {
        frame.rawTextArea.setText(raw);
        frame.runButton.doClick();
    }

    @Test
    public void runListsChunksAndChartsSignedSamples()
    {
        Icon before = frame.chartArea.getIcon();
        run("0001FFFF8000");
        assertEquals("0001\nFFFF\n8000\n", frame.formattedTextArea.getText());
        assertEquals(Arrays.asList(1, -1, -32768), frame.sampleVector);
        Icon after = frame.chartArea.getIcon();
        assertNotSame(before, after);
        assertEquals(500, after.getIconWidth());
        assertEquals(270, after.getIconHeight());
    }

    /**
     * A short tail such as FF is read as the plain value 255, with no sign extension.
     */
    @Test
    public void runReadsTrailingPartialChunkAsWholeValue()
    {
        run("0001FF");
        assertEquals("0001\nFF\n", frame.formattedTextArea.getText());
        assertEquals(Arrays.asList(1, 255), frame.sampleVector);
        // The second run's icon must match, pixel for pixel, a fresh image drawn from the first
        // four entries of sampleVector.
        run("0002FF");
        assertArrayEquals(pixels(new AudioSampImage("Aud Sample", frame.sampleVector, 4)),
            pixels(frame.chartArea.getIcon()));
    }

    /**
     * Assumes the icon is an ImageIcon backed by a BufferedImage, and reads its 500 by 270 pixels
     * row by row with a scan width of 500.
     */
    static int[] pixels(Icon icon)
    {
        return ((BufferedImage) ((ImageIcon) icon).getImage()).getRGB(0, 0, 500, 270, null, 0, 500);
    }

    @Test
    public void runOnEmptyTextAddsNoSample()
    {
        run("");
        assertTrue(frame.sampleVector.isEmpty());
        assertEquals("", frame.formattedTextArea.getText());
    }

    @Test
    public void runOnNonHexChunkThrowsAndKeepsEarlierSamples()
    {
        // The exception escapes doClick, so the failure shows up here rather than in the frame.
        // Only the chunk parsed before ZZZZ, the value 1, is kept.
        try
        {
            run("0001ZZZZ0002");
            fail("expected NumberFormatException");
        }
        catch (NumberFormatException e)
        {
            assertEquals(Arrays.asList(1), frame.sampleVector);
        }
    }

    @Test
    public void clearEmptiesTextAreasAndSamples()
    {
        run("0001FFFF");
        frame.clearButton.doClick();
        assertEquals("", frame.rawTextArea.getText());
        assertEquals("", frame.formattedTextArea.getText());
        assertTrue(frame.sampleVector.isEmpty());
    }

    @Test
    public void plotOpensChartOfParsedSamples()
    {
        run("0001FFFF8000");
        frame.jButtonPlot.doClick();
        AudioSampleChart chart = null;
        // If more than one chart window is visible, the last one found wins.
        for (Window w : Window.getWindows())
        {
            if (w instanceof AudioSampleChart && w.isVisible())
            {
                chart = (AudioSampleChart) w;
            }
        }
        assertTrue(chart != null);
        // The dataset is read before dispose, so it stays usable for the asserts that follow.
        XYDataset data = ((ChartPanel) chart.getContentPane()).getChart().getXYPlot().getDataset();
        chart.dispose();
        assertEquals(3, data.getItemCount(0));
        assertEquals(-1, data.getYValue(0, 1), 0);
        assertEquals(-32768, data.getYValue(0, 2), 0);
    }

    @Test
    public void helpAboutShowsAboutDialog() throws Exception
    {
        // The click runs on the event thread through invokeLater, so the test thread stays free to
        // poll for the dialog.
        SwingUtilities.invokeLater(() -> frame.jMenuHelpAbout.doClick());
        JDialog about = null;
        // Polls up to 100 times at 50 ms each, giving the dialog about five seconds to appear.
        for (int i = 0; i < 100 && about == null; i++)
        {
            Thread.sleep(50);
            for (Window w : Window.getWindows())
            {
                if (w instanceof JDialog && w.isVisible() && "About".equals(((JDialog) w).getTitle()))
                {
                    about = (JDialog) w;
                }
            }
        }
        assertTrue(about != null);
        about.dispose();
    }

    /**
     * Checks only the icon size: both classes draw a 500 by 270 image even when given fewer
     * samples than the array holds.
     */
    @Test
    public void chartIconAndLabelDrawFirstSamples()
    {
        int[] samples = {3, -7, 12, 99};
        Icon icon = new AudioSampImage("Aud Sample", samples, 3);
        Icon label = new AudioSampleChartLabel("Aud Sample", samples, 3).getIcon();
        assertEquals(500, icon.getIconWidth());
        assertEquals(270, icon.getIconHeight());
        assertEquals(500, label.getIconWidth());
        assertEquals(270, label.getIconHeight());
    }
}
