package simpleparser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Plot button actions to the frame's handler for that button.
 */
class SimpleParserFrame_jButtonPlot_ActionAdapter implements ActionListener
{
    SimpleParserFrame adaptee;

    /**
     * adaptee is the frame that receives the forwarded event.
     */
    SimpleParserFrame_jButtonPlot_ActionAdapter(SimpleParserFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        // The event is passed on unchanged. A null adaptee would throw only here, on the first
        // click.
        adaptee.jButtonPlot_actionPerformed(e);
    }
}
