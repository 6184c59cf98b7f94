package gus05.manager.gus.endorf.layer2.servicewrap;

import gus05.manager.gus.endorf.layer1.Source;

/**
 * A null target leaves every feature field empty; these overrides report the missing feature
 * through reportNotAvailable so nothing is thrown, then return null or false.
 */
public class EmptyServiceWrap extends DefaultServiceWrap {	
	public EmptyServiceWrap(Source source, String key) {
		super(source, key, null);
	}

	public void execute() throws Exception {
		reportNotAvailable("execute");
	}


	public void give(Object item) throws Exception {
		reportNotAvailable("give");
	}


	public void register(String key, Object item) throws Exception {
		reportNotAvailable("register");
	}


	public Object retrieve(String key) throws Exception {
		reportNotAvailable("retrieve");
		return null;
	}


	public Object transform(Object input) throws Exception {
		reportNotAvailable("transform");
		return null;
	}


	public Object provide() throws Exception {
		reportNotAvailable("provide");
		return null;
	}


	public boolean filter(Object obj) throws Exception {
		reportNotAvailable("filter");
		return false;
	}
}
