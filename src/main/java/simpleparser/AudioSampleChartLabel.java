package simpleparser;

import java.awt.image.BufferedImage;

import javax.swing.ImageIcon;
import javax.swing.JLabel;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

/**
 * Label that displays a 500x270 XY line chart of samples, indexed from zero.
 */
public class AudioSampleChartLabel extends JLabel
{
   /**
    * Only the first numSamples entries are plotted, so numSamples must not exceed samples.length.
    */
   public AudioSampleChartLabel( String titleString,
                          int[] samples,
                          int numSamples)
    {
        XYSeries series;

	series = new XYSeries(titleString);

        for (int i = 0; i < numSamples; i++)
        {
		series.add(i, samples[i]);
        }

        XYSeriesCollection dataset;

        dataset = new XYSeriesCollection(series);
        JFreeChart chart = ChartFactory.createXYLineChart(
		titleString,         // chart title
                "X",                  // x axis label
                "Y",                // y axis label
                dataset,                  // data
                PlotOrientation.VERTICAL,
                true,                    // include legend
                true,                    // tooltips
                false                    // urls
            );

	// set up a BufferedImage of size 500w X  270h
	BufferedImage chartImage = chart.createBufferedImage(500,270);

	// set the image associated with the 
	//    instantiated JLabel
	setIcon(new ImageIcon(chartImage));

    }
}
