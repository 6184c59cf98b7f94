/*
 * Hands out services by name. The first call reads the entity list, and each call builds a fresh
 * entity for the name and wraps it. A name listed with no class gets an empty wrap, and an
 * unlisted name throws. The method is synchronized, so the lazily made Source is built only once.
 */
package gus05.manager.gus.endorf.layer2;

import gus05.framework.core.Service;
import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer2.servicewrap.DefaultServiceWrap;
import gus05.manager.gus.endorf.layer2.servicewrap.EmptyServiceWrap;
import gus05.manager.gus.endorf.layer3.system1.System1;

public class EndorfSystem {
	private static Source source;

	/**
	 * Each call wraps a new entity, so two callers never share one.
	 */
	public static synchronized Service service(Object caller, String name) throws Exception {
		printDebug(caller, "service(Object,String)", "service: "+name);
		if (source==null) source=new Source();

		Object entity=source.newEntity(name);
		if (entity==null) return new EmptyServiceWrap(source, name);
		return new DefaultServiceWrap(source, name, entity);
	}

	public static void printDebug(Object caller, String method, String msg) {
		System1.printDebug(caller, method, msg);
	}
}
