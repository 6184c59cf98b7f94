/*
 * Keeps the action listeners of an entity and lets a subclass send each of them a command. The
 * three list methods all lock on this object, and send works on a copy, so a listener may add or
 * remove listeners while an event is being delivered.
 */
package gus05.framework.tools;

import gus05.framework.features.Support;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

public class DefaultSupport implements Support {
	private List listeners=new ArrayList();

	public synchronized void addActionListener(ActionListener l) {
		listeners.add(l);
	}

	public synchronized void removeActionListener(ActionListener l) {
		listeners.remove(l);
	}

	public synchronized List listeners() {
		return new ArrayList(listeners);
	}

	// gives each listener an ActionEvent whose command is the given one
	protected void send(Object source, String command) {
		ActionEvent e=new ActionEvent(source, ActionEvent.ACTION_PERFORMED, command);
		// This is a copy, so a listener removed during the loop still gets this event.
		List l=listeners();
		for (int i=0; i<l.size(); i++)
			((ActionListener)l.get(i)).actionPerformed(e);
	}
}
