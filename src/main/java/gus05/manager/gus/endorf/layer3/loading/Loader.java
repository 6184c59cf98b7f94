/*
 * Base for loaders that fill shared application data: the constructor calls load, which runs
 * insideLoad over packaged resources under INSIDE_LOCATION, then outsideLoad over files located
 * through System1.getFile keys, and logs the count built with increase. Because this happens
 * inside the superclass constructor, a subclass's own field initialisers have not run yet when its
 * hooks execute. The helper methods log a debug message and return null instead of throwing when a
 * resource, file or directory is missing or of the wrong kind.
 */
package gus05.manager.gus.endorf.layer3.loading;

import gus05.manager.gus.endorf.layer3.system1.System1;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.NumberFormat;
import java.util.Properties;
import java.util.Set;

public abstract class Loader {
	public static final String INSIDE_LOCATION="/gus05/manager/gus/endorf/resources/";
	/**
	 * The path starts with "/", so it is resolved from the classpath root rather than this class's
	 * package. It returns null when no such resource exists.
	 */
	public static final URL insideURL(String pathInside) {
		return Loader.class.getResource(INSIDE_LOCATION+pathInside);
	}
	public static final InputStream insideStream(String pathInside) {
		return Loader.class.getResourceAsStream
							(INSIDE_LOCATION+pathInside);
	}
	
	private String name;
	
	/**
	 * Counts loaded items across both phases. It is changed only through increase and read by
	 * load's final message.
	 */
	private int number=0;
	
	public Loader(String name) {
		this.name=name;
		load();
	}

	private void load() {
		debug("load()", "LOADING "+name.toUpperCase());
		insideLoad();
		outsideLoad();
		debug("load()", number()+" "+name+" have been loaded");
	}
	
	protected abstract void insideLoad();
	protected abstract void outsideLoad();
	
	protected void debug(String method, String msg) {
		System1.printDebug(this, method, msg);
	}

	protected void warning(String method, String msg) {
		System1.printWarning(this, method, msg);
	}

	protected int number() {
		return number;
	}
	
	protected void increase() {
		number++;
	}

	protected void increase(int i) {
		number+=i;
	}

	protected Properties insideProp(String pathInside) throws IOException {
		InputStream is=insideStream(pathInside);
		if (is==null) {
			debug("insideProp(String)", "resource not found: "
					+INSIDE_LOCATION+pathInside);
			return null;
		}
		
		Properties prop=new Properties();
		prop.load(is);
		is.close();
		
		return prop;
	}
	
	protected String insideTxt(String pathInside) throws IOException {
		InputStream is=insideStream(pathInside);
		if (is==null) {
			debug("insideTxt(String)", "resource not found: "
					+INSIDE_LOCATION+pathInside);
			return null;
		}
		
		// Bytes are read one at a time and each is cast to one char, so only single-byte text
		// comes back unchanged. A two-byte character becomes two chars.
		StringBuffer sb=new StringBuffer();
		int d;
		while ((d=is.read())!=-1)
			sb.append((char)d);
		is.close();
		
		return sb.toString();
	}


	/**
	 * A packaged directory is described by a properties file named "listing" whose keys are its
	 * entry names. For example, insideDir("sound") reads "sound/listing" under INSIDE_LOCATION.
	 */
	protected Set insideDir(String pathInside) throws IOException {
		Properties prop=insideProp(pathInside+"/listing");
		
		if (prop==null) return null;
		
		return prop.keySet();
	}

	
	protected File outsideDir(String key) {
		return outsideDir(System1.getFile(key), key);
	}


	protected File outsideDir(File dirFile, String key) {
		if (dirFile==null) {
			debug("outsideDir(String)", name+" dir is not available: "+key);
			return null;
		}
		
		// initDir runs before the existence and directory checks, so those checks see whatever it
		// did to the path.
		System1.fileManager.initDir(dirFile);
		
		if (!dirFile.exists()) {
			debug("outsideDir(String)", name+" dir "+dirFile.getAbsolutePath() +
				" does not exist");
			return null;
		}
		if (!dirFile.isDirectory()) {
			debug("outsideDir(String)", name+" dir "+dirFile.getAbsolutePath() +
				" is not a directory");
			return null;
		}
		
		return dirFile;
	}

	protected File outsideFile(String key) {
		return outsideFile(System1.getFile(key), key);
	}

	
	protected File outsideFile(File fileFile, String key) {
		if (fileFile==null) {
			debug("outsideFile(String)", name+" file is not available: "+key);
			return null;
		}

		System1.fileManager.initFile(fileFile);
		
		if (!fileFile.exists()) {
			debug("outsideFile(String)", name+" file "+fileFile.getAbsolutePath() +
					" does not exist");
				return null;
		}
			if (!fileFile.isFile()) {
				debug("outsideFile(String)", name+" file "+fileFile.getAbsolutePath() +
					" is not a file");
				return null;
			}			

		
		return fileFile;
	}
	
	
	/**
	 * The formatter uses the default locale, so ns(1234567) gives "1,234,567 ns" under an English
	 * locale.
	 */
	public static NumberFormat numberFormat=NumberFormat.getInstance();
	public static String ns(long n) {
		return numberFormat.format(n)+" ns";
	}
	
}
