/*
 * Forwards the Exit menu item's ActionEvent to the frame's jMenuFileExit_actionPerformed, which
 * ends the program.
 */
package simpleparser;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class SimpleParserFrame_jMenuFileExit_ActionAdapter implements ActionListener
{
    SimpleParserFrame adaptee;

    SimpleParserFrame_jMenuFileExit_ActionAdapter(SimpleParserFrame adaptee)
    {
        this.adaptee = adaptee;
    }

    public void actionPerformed(ActionEvent e)
    {
        adaptee.jMenuFileExit_actionPerformed(e);
    }
}
