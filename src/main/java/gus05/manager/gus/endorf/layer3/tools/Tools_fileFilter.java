/*
 * File filters for regular files ending in .wav, checked case-sensitively, and for directories.
 */
package gus05.manager.gus.endorf.layer3.tools;

import java.io.File;
import java.io.FileFilter;

public class Tools_fileFilter {
	public static final FileFilter wavFileFilter=f -> f.isFile() && f.getName().endsWith(".wav");
	public static final FileFilter dirFileFilter=f -> f.isDirectory();
}
