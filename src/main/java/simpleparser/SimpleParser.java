package simpleparser;

import org.jfree.ui.RefineryUtilities;

/**
 * Application class: builds the Simple Parser frame, centres it and shows it.
 */
public class SimpleParser
{
    //Construct the application
    public SimpleParser()
    {
        SimpleParserFrame frame = new SimpleParserFrame();
        // The frame is centred before it is shown, so it first appears in its final place.
        RefineryUtilities.centerFrameOnScreen(frame);
        frame.setVisible(true);
    }

    //Main method
    public static void main(String[] args)
    {
        new SimpleParser();
    }
}
