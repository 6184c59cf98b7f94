/*
 * Copies the bytes of an HTTP resource into a local file and reports the outcome as events through
 * send. Callers first register a target file and a source URL, and optionally a progress object;
 * run then opens the connection and copies one byte per loop iteration. Another thread can end the
 * copy by registering "stop", which the loop checks on each byte. The download ends with exactly
 * one of downloadAborted, downloadCompleted or downloadFailed.
 */
package gus05.entity.gus.web.download.filedownloader;

import gus05.framework.core.Entity;
import gus05.framework.core.Outside;
import gus05.framework.features.Execute;
import gus05.framework.features.Register;
import gus05.framework.tools.DefaultSupport;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

@SuppressWarnings({"AssignmentToNull"})
public class FileDownloader extends DefaultSupport implements Entity, Register, Runnable{

    private File file;
    private URL url;
    // Declared volatile because register runs under the lock but run does not, so the copy loop
    // reads the flag without synchronization.
    private volatile boolean stop;
    private Register progress_reg;
    // Set together with progress_reg from the same object: one side receives the size, the other a
    // call per byte.
    private Execute progress_e;

    public String getName(){return "gus.web.download.filedownloader";}

    public String getCreationDate(){return "2006.08.01";}

    /**
     * @param key "file", "url", "progress" or "stop"
     * @param data type: "file", "url" -> String, File or URL (for url only); "progress" -> Execute and Register, "stop" -> not used.
     */
    public synchronized void register(String key, Object data) throws Exception{
        // Keys are matched exactly with equals. A null key throws NullPointerException, and any
        // other unknown key throws an Exception.
        if(key.equals("file")){
            initFile(data);
            return;
        }
        if(key.equals("url")){
            initURL(data);
            return;
        }
        if(key.equals("progress")){
            initProgress(data);
            return;
        }
        if(key.equals("stop")){
            stop = true;
            return;
        }
        throw new Exception("Unknown key: " + key);
    }

    // Null data fails with a NullPointerException when the error message calls getClass.
    private void initFile(Object data) throws Exception{
        if(data instanceof File){
            file = (File)data;
        }else
        if(data instanceof String){
            file = new File((String)data);
        }else
        throw new Exception("Invalid data type: " + data.getClass().getName());
    }

    private void initURL(Object data) throws Exception{
        if(data instanceof URL){
            url = (URL)data;
        }else
        if(data instanceof File){
            url = ((File) data).toURI().toURL();
        }else
        if(data instanceof String){
            url = new URL((String)data);
        }else
        throw new Exception("Invalid data type: " + data.getClass().getName());
    }

    private void initProgress(Object data){
        // The data must implement both Execute and Register; otherwise a ClassCastException
        // propagates out of register.
        progress_e = (Execute)data;
        progress_reg = (Register)data;
    }

    public void run(){
        // Progress reporting happens only if a progress object was registered before run.
        if(progress_e == null)download(); else
        download_p();
    }

    private void download(){
        try{
            // Cleared on entry, so a stop registered before run starts is discarded.
            stop = false;
            // The cast requires an http or https URL; a file URL from initURL fails here as a failed download.
            HttpURLConnection c = (HttpURLConnection)url.openConnection();
            c.connect();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = c.getInputStream();
            downloadStarted();
            int b;
            // When stop is seen, the byte just read is dropped and the file keeps only the bytes
            // written so far.
            while((b=is.read())!=-1 && !stop){
                fos.write(b);
                Thread.yield();
            }
            is.close();
            fos.close();
            c.disconnect();
            // On abort the partly written file is left in place.
            if(stop)downloadAborted();
            else downloadCompleted();
        } catch(Exception e){
            Outside.err(this, "download()", e);
            downloadFailed();
        }
    }

    private void download_p(){
        try{
            stop = false;
            HttpURLConnection c = (HttpURLConnection)url.openConnection();
            c.connect();
            FileOutputStream fos = new FileOutputStream(file);
            InputStream is = c.getInputStream();
            // The size is sent as a string before any bytes are copied. It is "-1" when the server
            // gives no content length.
            progress_reg.register("size", "" + c.getContentLength());
            downloadStarted();
            int b;
            while((b=is.read())!=-1 && !stop){
                fos.write(b);
                progress_e.execute();
                Thread.yield();
            }
            is.close();
            fos.close();
            c.disconnect();
            if(stop)downloadAborted();
            else downloadCompleted();
        } catch(Exception e){
            Outside.err(this, "download_p()", e);
            downloadFailed();
        }
    }

    private void downloadStarted(){send(this, "downloadStarted()");}

    private void downloadAborted(){send(this, "downloadAborted()");}

    private void downloadCompleted(){send(this, "downloadCompleted()");}

    private void downloadFailed(){send(this, "downloadFailed()");}
}
