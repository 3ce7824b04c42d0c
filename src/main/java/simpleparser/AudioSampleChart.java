package simpleparser;

import java.util.Vector;

import javax.swing.JFrame;

import org.jfree.chart.ChartFactory;
import org.jfree.chart.ChartPanel;
import org.jfree.chart.JFreeChart;
import org.jfree.chart.plot.PlotOrientation;
import org.jfree.data.xy.XYSeries;
import org.jfree.data.xy.XYSeriesCollection;

// Window showing an XY line chart of audio samples; closing it leaves the main frame open
public class AudioSampleChart extends JFrame
{
   /**
    * Plots the first numSamples elements of samples, which must be Integers, against their index.
    */
   public AudioSampleChart( String titleString,
                            Vector samples,
                            int numSamples)
    {
        super(titleString);

        XYSeries series1;

	series1 = new XYSeries(titleString);

        // A numSamples of zero or less gives an empty series, and more than samples.size() makes
        // elementAt throw.
        for (int i = 0; i < numSamples; i++)
        {
		// Each x is the sample's index, so x runs from 0 to numSamples-1. An element that is not
		// an Integer throws ClassCastException.
		series1.add(i, (Integer) samples.elementAt(i));
        }

        JFreeChart chart = ChartFactory.createXYLineChart(
		titleString,         // chart title
                "X",                  // x axis label
                "Y",                // y axis label
                new XYSeriesCollection(series1),                  // data
                PlotOrientation.VERTICAL,
                true,                    // include legend
                true,                    // tooltips
                false                    // urls
            );

        this.setContentPane(new ChartPanel(chart));
        this.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    }
}
