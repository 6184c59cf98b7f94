/*
 * Tests the gus.web.download.filedownloader service against a local HTTP server that serves 5000
 * fixed pseudo-random bytes at /data. Each test gets the service, registers the target file and
 * the url, records every action command in events, and then runs it. A success must copy the bytes
 * exactly and send downloadStarted() then downloadCompleted(). A failure must send
 * downloadFailed() alone.
 */
package gus05.entity;

import static org.junit.Assert.*;

import gus05.framework.core.Outside;
import gus05.framework.core.Service;
import gus05.framework.features.Execute;
import gus05.framework.features.Register;

import java.io.File;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sun.net.httpserver.HttpServer;

public class FileDownloaderTest {
	@Rule
	public TemporaryFolder folder=new TemporaryFolder();

	private byte[] data=new byte[5000];
	private HttpServer server;
	private List events=new ArrayList();

	@Before
	public void startServer() throws Exception {
		// Seed 5 gives the same bytes on every run, so any mismatch can be reproduced.
		new Random(5).nextBytes(data);
		// Port 0 lets the system pick a free port, which url() reads back.
		server=HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/data", exchange -> {
			// The declared length 5000 goes out as the response's Content-Length.
			exchange.sendResponseHeaders(200, data.length);
			OutputStream os=exchange.getResponseBody();
			os.write(data);
			os.close();
		});
		server.start();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void downloadsTheFile() throws Exception {
		File file=new File(folder.getRoot(), "data.bin");
		downloader(file, url()).run();

		assertArrayEquals(data, Files.readAllBytes(file.toPath()));
		assertEquals(Arrays.asList("downloadStarted()", "downloadCompleted()"), events);
	}

	@Test
	public void progressGetsTheSizeThenEachByte() throws Exception {
		File file=new File(folder.getRoot(), "data.bin");
		Progress progress=new Progress();
		Service downloader=downloader(file, url());
		downloader.register("progress", progress);
		downloader.run();

		assertArrayEquals(data, Files.readAllBytes(file.toPath()));
		assertEquals(Arrays.asList("downloadStarted()", "downloadCompleted()"), events);
		// The size arrives through register as a string, and execute runs once per byte, so 5000
		// bytes give 5000 calls.
		assertEquals("5000", progress.size);
		assertEquals(5000, progress.bytes);
	}

	@Test
	public void closedPortFails() throws Exception {
		// Binding a free port and then closing it leaves nothing listening there, so the
		// connection is refused.
		ServerSocket socket=new ServerSocket(0);
		int port=socket.getLocalPort();
		socket.close();
		downloader(new File(folder.getRoot(), "none"), "http://127.0.0.1:"+port+"/data").run();
		assertEquals(Arrays.asList("downloadFailed()"), events);
	}

	@Test
	public void fileUrlFails() throws Exception {
		File source=folder.newFile("source");
		Service downloader=downloader(new File(folder.getRoot(), "none"), url());
		// A File is registered under url after the http string, and the run must end in
		// downloadFailed() alone.
		downloader.register("url", source);
		downloader.run();
		assertEquals(Arrays.asList("downloadFailed()"), events);
	}

	private String url() {
		return "http://127.0.0.1:"+server.getAddress().getPort()+"/data";
	}

	private Service downloader(File file, String url) throws Exception {
		Service downloader=Outside.service(this, "gus.web.download.filedownloader");
		downloader.register("file", file);
		downloader.register("url", url);
		// Records each command in the order it arrives, which the assertions compare to the
		// expected list.
		downloader.addActionListener(e -> events.add(e.getActionCommand()));
		return downloader;
	}

	/**
	 * Counts what the downloader reports: register keeps the size, and each execute adds one byte.
	 */
	private static class Progress implements Execute, Register {
		String size;
		int bytes;

		public void register(String key, Object value) {
			// Keys other than size are ignored.
			if (key.equals("size")) size=(String)value;
		}

		public void execute() {
			bytes++;
		}
	}
}
