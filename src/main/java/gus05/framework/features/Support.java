/*
 * Feature that keeps action listeners, and through listeners() returns them as a list.
 */
package gus05.framework.features;

import java.awt.event.ActionListener;
import java.util.List;

public interface Support {
	public void addActionListener(ActionListener l);
	public void removeActionListener(ActionListener l);
	public List listeners();
}
