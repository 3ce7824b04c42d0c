package simpleparser;

import java.awt.image.BufferedImage;
import java.util.Vector;

import javax.swing.ImageIcon;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYDataItem;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

// Icon holding a rendered XY line chart of audio samples
public class AudioSampImage extends ImageIcon
{
   /**
    * Plots the first numSamples entries of samples against their index; numSamples must not exceed
    * samples.length. With zero samples the chart is drawn empty.
    */
   public AudioSampImage( String titleString,
                          int[] samples,
                          int numSamples)
    {
	XYSeries series1;

	series1 = new XYSeries(titleString);

	for (int i = 0; i < numSamples; i++)
        {
		// The x value is the sample's position, so points are evenly spaced one unit apart.
		series1.add(i, samples[i]);
	}

	XYSeriesCollection dataset1;

	dataset1 = new XYSeriesCollection(series1);

	JFreeChart chart = ChartFactory.createXYLineChart(
		titleString,         // chart title
                "X",                  // x axis label
                "Y",                // y axis label
                dataset1,                  // data
                PlotOrientation.VERTICAL,
                true,                    // include legend
                true,                    // tooltips
                false                    // urls
            );

	// set up a BufferedImage of size 500w X  270h
	BufferedImage chartImage = chart.createBufferedImage(500,270);

	// The icon's image is the fixed 500x270 rendering; it does not track later changes to the
	// data.
	this.setImage(chartImage);

    }

   /**
    * Same chart built from a Vector whose first numSamples elements must be Integers; any other
    * element type makes the cast throw ClassCastException.
    */
   public AudioSampImage( String titleString,
                          Vector samples,
                          int numSamples)
    {
        XYSeries series1;

	series1 = new XYSeries(titleString);

        for (int i = 0; i < numSamples; i++)
        {
		// elementAt throws if numSamples exceeds the Vector's size.
		Integer theInt = (Integer) samples.elementAt(i);
		XYDataItem item = new XYDataItem(i,theInt.intValue());

		series1.add(item);
        }

        XYSeriesCollection dataset1;

        dataset1 = new XYSeriesCollection(series1);

        JFreeChart chart = ChartFactory.createXYLineChart(
		titleString,         // chart title
                "X",                  // x axis label
                "Y",                // y axis label
                dataset1,                  // data
                PlotOrientation.VERTICAL,
                true,                    // include legend
                true,                    // tooltips
                false                    // urls
            );

	// set up a BufferedImage of size 500w X  270h
	BufferedImage chartImage = chart.createBufferedImage(500,270);

        this.setImage(chartImage);

    }
}
