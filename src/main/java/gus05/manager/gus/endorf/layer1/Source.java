package gus05.manager.gus.endorf.layer1;

import gus05.manager.gus.endorf.layer3.loading.Loader;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Where services come from: the entity list, one name=class line per entity, read from each
 * "entities" file among the manager's inside resources on the class path.
 */
public class Source {
	private Properties entities=new Properties();

	public Source() throws IOException {
		// Every matching file on the class path is read. A name listed twice keeps the value
		// loaded last.
		Enumeration lists=Source.class.getClassLoader()
				.getResources(Loader.INSIDE_LOCATION.substring(1)+"entities");
		while (lists.hasMoreElements()) {
			InputStream is=((URL)lists.nextElement()).openStream();
			entities.load(is);
			is.close();
		}
	}

	/**
	 * @return a new entity of the class listed for name, or null when name is listed with no class
	 */
	public Object newEntity(String name) throws Exception {
		// An unlisted name throws. A name listed with an empty class gives null.
		String className=entities.getProperty(name);
		if (className==null) throw new Exception("unknown service: "+name);
		if (className.equals("")) return null;
		// Needs a no-argument constructor, and every call makes a new instance.
		return Class.forName(className).getDeclaredConstructor().newInstance();
	}
}
