package gus05.manager.gus.endorf.layer2.servicewrap;

import gus05.manager.gus.endorf.layer1.Source;

/**
 * A null target leaves every feature field empty; these overrides report the missing feature
 * through notAvailable2 so nothing is thrown, then return null or false.
 */
public class EmptyServiceWrap extends DefaultServiceWrap {	
	public EmptyServiceWrap(Source source, String key) {
		super(source, key, null);
	}

	public void execute() throws Exception {
		notAvailable2("execute");
	}


	public void give(Object item) throws Exception {
		notAvailable2("give");
	}


	public void register(String key, Object item) throws Exception {
		notAvailable2("register");
	}


	public Object retrieve(String key) throws Exception {
		notAvailable2("retrieve");
		return null;
	}


	public Object transform(Object listItem) throws Exception {
		notAvailable2("transform");
		return null;
	}


	public Object provide() throws Exception {
		notAvailable2("provide");
		return null;
	}


	public boolean filter(Object filterObj) throws Exception {
		notAvailable2("filter");
		return false;
	}
}
