/*
 * Starts the application. It loads the properties file named by the first argument into the
 * manager's shared properties, loads the sounds, and then builds the window on the Swing event
 * thread. There the typing holder service is given the text area and started, so romaji typed into
 * the area turns into kana. Any failure goes to the error report instead of stopping the thread.
 */
package gus05.manager.gus.endorf;

import gus05.framework.core.Outside;
import gus05.framework.features.Execute;
import gus05.manager.gus.endorf.layer3.loading.Loader_sounds;
import gus05.manager.gus.endorf.layer3.system1.System1;

import java.io.FileInputStream;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The start: java gus05.manager.gus.endorf.Main app.properties
 */
public class Main implements Runnable {
	public static void main(String[] args) throws Exception {
		FileInputStream is=new FileInputStream(args[0]);
		System1.properties.load(is);
		is.close();

		new Loader_sounds();
		SwingUtilities.invokeLater(new Main());
	}

	// the host part for the entities: one window whose text area types kana
	public void run() {
		try {
			JTextArea area=new JTextArea(20, 60);
			Execute holder=(Execute)Outside.service(this, "gus.japanese.typingholder").transform(area);
			holder.execute();

			JFrame frame=new JFrame("gus05");
			frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
			frame.add(new JScrollPane(area));
			frame.pack();
			frame.setVisible(true);
		} catch (Exception ex) {
			Outside.err(this, "run()", ex);
		}
	}
}
