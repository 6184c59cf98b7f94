/*
 * Gives the entity's name and creation date, each as a string.
 */
package gus05.framework.core;

public interface Entity {
	public String getName();
	public String getCreationDate();
}
