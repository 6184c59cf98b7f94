/*
 * Feature that maps one double to another and may throw on failure.
 */
package gus05.framework.features;

public interface Function {
	public double function(double d) throws Exception;
}
