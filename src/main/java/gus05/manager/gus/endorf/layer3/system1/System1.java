/*
 * Static state shared by the whole manager: the application properties that Main loads, the sound
 * map that Loader_sounds fills, and helpers to report to the console and to create files and
 * folders. Debug and warning lines go to standard output, prefixed with the caller's class and
 * method. Errors go to standard error, followed by the stack trace.
 */
package gus05.manager.gus.endorf.layer3.system1;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * The manager's state: the application properties, the loaded sounds, and the console it reports
 * on.
 */
public class System1 {
	public static Properties properties=new Properties();
	// sound id -> AudioClip
	public static Map soundMap=new HashMap();
	public static FileManager fileManager=new FileManager();

	public static void printDebug(Object caller, String method, String msg) {
		System.out.println("DEBUG "+caller.getClass().getName()+"."+method+": "+msg);
	}

	public static void printWarning(Object caller, String method, String msg) {
		System.out.println("WARNING "+caller.getClass().getName()+"."+method+": "+msg);
	}

	public static void handleError(Object caller, String method, Exception e) {
		System.err.print("ERROR "+caller.getClass().getName()+"."+method+": ");
		e.printStackTrace();
	}

	/**
	 * @return the file that the application property key names, or null
	 */
	public static File getFile(String key) {
		String path=properties.getProperty(key);
		// A key absent from the properties gives null, not a file for an empty path.
		if (path==null) return null;
		return new File(path);
	}

	public static boolean booleanProperty_true(String key) {
		// Only the exact string true counts, so a missing key or the text True gives false.
		return "true".equals(properties.getProperty(key));
	}

	public static class FileManager {
		public void initDir(File dir) {
			if (!dir.exists()) dir.mkdirs();
		}

		public void initFile(File file) {
			if (file.exists()) return;
			try {
				initDir(file.getAbsoluteFile().getParentFile());
				file.createNewFile();
			} catch (IOException ex) {
				handleError(this, "initFile(File)", ex);
			}
		}
	}
}
