package gus05.framework.features;

/**
 * Feature that stores an object under a string key, such as a downloader's file or url.
 */
public interface Register {
	public void register(String key, Object obj) throws Exception;
}
