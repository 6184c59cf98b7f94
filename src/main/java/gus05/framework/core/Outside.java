package gus05.framework.core;

import gus05.manager.gus.endorf.layer2.EndorfSystem;
import gus05.manager.gus.endorf.layer3.system1.System1;

/**
 * The only way out of an entity: services by name, and error reports, both from the manager.
 */
public class Outside {
	/**
	 * Each call gives a newly wrapped entity. Unknown names throw.
	 */
	public static Service service(Object caller, String name) throws Exception {
		return EndorfSystem.service(caller, name);
	}

	/**
	 * The error is only printed, never rethrown to the caller.
	 */
	public static void err(Object caller, String method, Exception e) {
		System1.handleError(caller, method, e);
	}
}
