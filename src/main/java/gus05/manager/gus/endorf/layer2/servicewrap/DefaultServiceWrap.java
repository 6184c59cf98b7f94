/*
 * Reports on a wrap around one named entity. The start and end of a feature, with its subject or
 * result, become debug lines tagged with the service name. A feature that the entity lacks either
 * throws an exception that names the feature and the service, or is only reported as a debug line.
 */
package gus05.manager.gus.endorf.layer2.servicewrap;

import gus05.manager.gus.endorf.layer1.Source;
import gus05.manager.gus.endorf.layer2.EndorfSystem;

/**
 * Wraps the entity made for one service name and reports each call as debug lines.
 */
public class DefaultServiceWrap extends AbstractServiceWrap {
	protected Source source;
	protected String key;

	public DefaultServiceWrap(Source source, String key, Object target) {
		super(target);
		this.source=source;
		this.key=key;
	}

	protected void featureStart(String featureKey, Object subject) {
		debug("featureStart(String,Object)", featureKey+" start: "+subject);
	}

	protected void featureEnd(String featureKey, Object result) {
		debug("featureEnd(String,Object)", featureKey+" end: "+result);
	}

	protected void throwNotAvailable(String featureKey) throws Exception {
		throw new Exception(notAvailable(featureKey));
	}

	protected void reportNotAvailable(String featureKey) {
		debug("reportNotAvailable(String)", notAvailable(featureKey));
	}

	private String notAvailable(String featureKey) {
		// ServiceTest checks this text, so it must keep both the feature key and the service name.
		return "feature "+featureKey+" not available in service "+key;
	}

	private void debug(String method, String msg) {
		EndorfSystem.printDebug(this, method, "["+key+"] "+msg);
	}
}
