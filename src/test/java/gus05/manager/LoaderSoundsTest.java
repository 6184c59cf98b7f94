/*
 * Checks that loading sounds fills the shared sound map from the inside listing and from the
 * folder named by path.sounddir, including its subfolders. Only .wav files count, each keyed by
 * its name without the extension, and a file in a subfolder is keyed as folder@name.
 */
package gus05.manager;

import static org.junit.Assert.*;

import gus05.manager.gus.endorf.layer3.loading.Loader_sounds;
import gus05.manager.gus.endorf.layer3.system1.System1;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class LoaderSoundsTest {
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	@Test
	public void loadsTheInsideListingThenTheSoundFolderAndItsSubFolders() throws Exception {
		File dir=folder.newFolder("sounds");
		new File(dir, "a.wav").createNewFile();
		new File(dir, "b.txt").createNewFile();
		new File(dir, "sub").mkdir();
		new File(dir, "sub/c.wav").createNewFile();
		// The property is set before loading. The map is static and shared, so it is cleared first
		// to make the key check exact.
		System1.properties.setProperty("path.sounddir", dir.getPath());
		System1.soundMap.clear();

		new Loader_sounds();

		// beep from the inside listing, whose notes.txt is rejected
		assertEquals(new HashSet(Arrays.asList("beep", "a", "sub@c")), System1.soundMap.keySet());
	}
}
