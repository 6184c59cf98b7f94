/*
 * Loads WAV clips into System1.soundMap, keyed by file name without ".wav". It first loads the
 * entries named in the packaged sound/listing. It then loads .wav files found directly in the
 * directory given by path.sounddir and in each of its immediate subdirectories. Each clip is
 * wrapped so that play and loop check the app.sound.enabled property at call time. Failures go to
 * System1.handleError, so one bad file does not stop the others from loading.
 */
package gus05.manager.gus.endorf.layer3.loading;

import gus05.manager.gus.endorf.layer3.system1.System1;
import gus05.manager.gus.endorf.layer3.tools.Tools_fileFilter;

import java.applet.Applet;
import java.applet.AudioClip;
import java.io.File;
import java.net.URL;
import java.util.Iterator;
import java.util.Set;

public class Loader_sounds extends Loader{
	public Loader_sounds() {
		super("sounds");
	}
	
	@Override
	protected void insideLoad() {
		try {
			Set sounds=insideDir("sound");
			// A missing listing makes insideDir return null, and the inside phase then loads
			// nothing.
			if (sounds==null) return;
			
			Iterator iter=sounds.iterator();
			while (iter.hasNext()) {
				String s=(String)iter.next();
				
				URL url=insideURL("sound/"+s);
				putSound(s, url);

			}
			
 			debug("insideLoad()", "load "+sounds.size()+" sounds from inside");
		} catch (Exception ex) {
			System1.handleError(this, "insideLoad()", ex);
		}
	}

	@Override
	protected void outsideLoad() {
		try {
			File dir=outsideDir("path.sounddir");
			if (dir==null) return;
			
			// outsideDir has already confirmed that this is an existing directory, which listFiles
			// needs in order to return an array.
			File[] wavFiles=dir.listFiles(Tools_fileFilter.wavFileFilter);
			debug("outsideLoad()", "load "+wavFiles.length+" sounds from: "+dir.getAbsolutePath());
			for (int i=0; i<wavFiles.length; i++) 
				loadFromFile(wavFiles[i]);

			// each sub directory name becomes a prefix of its sound ids
			File[] subDirs=dir.listFiles(Tools_fileFilter.dirFileFilter);
			for (int i=0; i<subDirs.length; i++) {
				String folder=subDirs[i].getName();

				File[] sounds=subDirs[i].listFiles(Tools_fileFilter.wavFileFilter);
				debug("outsideLoad()", "load "+sounds.length+" sounds from: "+subDirs[i].getAbsolutePath());
				for (int j=0; j<sounds.length; j++)
					loadFromFile(folder, sounds[j]);
			}
		} catch (Exception ex) {
			System1.handleError(this, "outsideLoad()", ex);
		}
	}	

	
	private void loadFromFile(File f) {
		try {
			URL url=f.toURL();
			
			String name=f.getName();
			putSound(name, url);
		} catch (Exception ex) {
			System1.handleError(this, "loadFromFile(File)", ex);
		}
	}	
	
	private void loadFromFile(String folder, File f) {
		try {
			URL url=f.toURL();
			
			String name=f.getName();
			// The folder name becomes a prefix, e.g. "ui/click.wav" is stored under the id
			// "ui@click".
			putSound(folder+"@"+name, url);
		} catch (Exception ex) {
			System1.handleError(this, "loadFromFile(String,File)", ex);
		}
	}	
	
	
	private void putSound(String name, URL url) {
		// The suffix check is case-sensitive, so a file named "BEEP.WAV" is logged and skipped.
		if (!name.endsWith(".wav")) {
  			debug("putSound(String,URL)", "wrong wav name: "+name);
			return;
		}
		
		String id=name.substring(0, name.length()-4);
		// A repeated id is only warned about; the put below then replaces the earlier clip. An
		// outside file therefore overrides a packaged one with the same name.
		if (System1.soundMap.containsKey(id))
  			warning("putSound(String,URL)", "soundID: "+id+" is loaded many times");
		
		AudioClip clip=new SwitchableAudioClip(url);
		System1.soundMap.put(id, clip);
		
		// Every stored clip is counted, including one that replaced an earlier clip under the same
		// id.
		increase();
	}

	/**
	 * The property is read on every call, so changing it takes effect without reloading any clip.
	 */
	private boolean isSoundEnabled() {
		return System1.booleanProperty_true("app.sound.enabled");
	}
	
	// plays only while sound is enabled in the application properties
	private class SwitchableAudioClip implements AudioClip
	{
	     private AudioClip clip;

	     public SwitchableAudioClip(URL url) {
	    	 clip=Applet.newAudioClip(url);
	     }
	     public void loop() {
	    	 if (isSoundEnabled()) clip.loop();
	     }
	     public void play() {
	    	 if (isSoundEnabled()) clip.play();    
	     }
	     /**
	      * stop is not gated on the property, so a clip looped while sound was enabled can still
	      * be stopped after it is disabled.
	      */
	     public void stop() {
	    	 clip.stop();
	     }
	 }	
}
