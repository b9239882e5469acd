package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.BufferedReader;
import java.io.File;
import java.io.ByteArrayOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.AfterClass;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import in.ralnedex.main.CommentaryScreen;
import in.ralnedex.main.HomeScreen;
import in.ralnedex.main.NavigationHandler;
import in.ralnedex.main.QuickScorecardPage;

/**
 * Runs the MIDlet headless in this JVM behind the content stand-in (a fresh JVM per test class):
 * keys in; the screen's texts, the stand-in's request lines and the URLs the phone is asked to open out.
 */
public abstract class JobTest {
	static final long WAIT = 20000;
	static final List<String> requests = Collections.synchronizedList(new ArrayList<String>());
	static final ByteArrayOutputStream out = new ByteArrayOutputStream();
	static int mark;
	static Path content;
	static Process server;

	/** Copies the feeds, applies the edits (path under stubs/content, new text or null to delete), starts the stand-in and the MIDlet. */
	static void start(String... edits) throws Exception {
		Path from = Paths.get("stubs/content");
		content = Files.createTempDirectory("content");
		try (Stream<Path> all = Files.walk(from)) {
			for (Path p : all.collect(Collectors.toList())) {
				// Files.walk yields a directory before its contents, so the directory is created
				// before any copy into it.
				Path to = content.resolve(from.relativize(p).toString());
				if (Files.isDirectory(p)) {
					Files.createDirectories(to);
				} else {
					Files.copy(p, to);
				}
			}
		}
		// Edits come in pairs of path and text. An odd count fails with an index error.
		for (int i = 0; i < edits.length; i += 2) {
			write(edits[i], edits[i + 1]);
		}
		int port;
		// Port 0 asks the OS for a free port. The socket is closed so the server can bind the same
		// port.
		try (ServerSocket s = new ServerSocket(0)) {
			port = s.getLocalPort();
		}
		server = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(),
				"stubs/server/ContentServer.java", "" + port, content.toString()).redirectErrorStream(true).start();
		BufferedReader in = new BufferedReader(new InputStreamReader(server.getInputStream()));
		// Blocks until the server has printed that it listens, so the MIDlet never starts before
		// its feeds can be served. Every later line is one request line.
		assertEquals("ContentServer listening on " + port, in.readLine());
		Thread reader = new Thread(() -> {
			try {
				for (String line; (line = in.readLine()) != null;) {
					requests.add(line);
				}
			} catch (Exception e) {
			}
		});
		// Daemon, so the reader never keeps the JVM alive after the tests.
		reader.setDaemon(true);
		reader.start();
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", "" + port);
		// Teed before the emulator starts, so its reports of platform requests and any printed
		// exceptions reach out.
		System.setOut(tee(System.out));
		System.setErr(tee(System.err));
		org.microemu.app.Headless.main(new String[] { "--usesystemclassloader", "--device",
				"org/microemu/device/resizable/device.xml", "--resizableDevice", "240", "320",
				"in.ralnedex.main.SportsGuruIPL" });
	}

	/** A stream writing to sys and to out (what the app and the emulator print, exceptions included). */
	static PrintStream tee(PrintStream sys) {
		return new PrintStream(new OutputStream() {
			public void write(int b) {
				sys.write(b);
				out.write(b);
			}

			// The array form is overridden too, so block writes are not split into single bytes.
			public void write(byte[] b, int off, int len) {
				sys.write(b, off, len);
				out.write(b, off, len);
			}
		}, true);
	}

	static String read(String path) throws Exception {
		return new String(Files.readAllBytes(content.resolve(path)), "UTF-8");
	}

	/** Replaces (or, with null, deletes) a file of the stand-in's copy of the feeds. */
	static void write(String path, String text) throws Exception {
		Path f = content.resolve(path);
		if (text == null) {
			Files.delete(f);
		} else {
			Files.write(f, text.getBytes("UTF-8"));
		}
	}

	@AfterClass
	public static void stop() throws Exception {
		if (server != null) {
			server.destroy();
		}
		try (Stream<Path> all = Files.walk(content)) {
			// Reverse order deletes the files before the directories holding them.
			all.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
		}
	}

	/** Set-up: back to Home (stopping the refresh timers a test left running); logs count from here. */
	static void home() {
		waitFor("Home", WAIT, () -> NavigationHandler.mainScreen != null && NavigationHandler.mainScreen.items.size() > 2 && idle());
		// The refresh timers are stopped first, or their fetches would add requests after the
		// mark.
		for (Timer t : new Timer[] { CommentaryScreen.refreshTimer, QuickScorecardPage.refreshTimer }) {
			if (t != null) {
				t.cancel();
			}
		}
		NavigationHandler.mainScreen.show();
		waitFor("Home", WAIT, () -> Display.dialog == null && Display.current instanceof HomeScreen);
		// count() and noException() see only what happens from here on.
		mark = requests.size();
		out.reset();
	}

	/** Presses and releases the key as the emulator does, and waits until the toolkit has handled it. */
	static void key(int code) {
		DisplayAccess d = MIDletBridge.getMIDletAccess().getDisplayAccess();
		d.keyPressed(code);
		d.keyReleased(code);
		AtomicBoolean passed = new AtomicBoolean();
		// The serial call runs only after the toolkit has taken the key events. idle() then covers
		// the key queue of the toolkit itself.
		d.getDisplay().callSerially(() -> passed.set(true));
		waitFor("key " + code + " to be handled", WAIT, () -> passed.get() && idle());
	}

	/** True when the toolkit's event thread waits for a key, with none queued and none being handled. */
	static boolean idle() {
		Thread t = Display.eventThread;
		// Idle means the event thread sleeps with a timeout, has no queued keys, and is not inside
		// Display.handle anywhere on its stack.
		if (!Display.keys.isEmpty() || t.getState() != Thread.State.TIMED_WAITING) {
			return false;
		}
		for (StackTraceElement e : t.getStackTrace()) {
			if (e.getClassName().equals("unnamed.Display") && e.getMethodName().equals("handle")) {
				return false;
			}
		}
		return true;
	}

	static void waitFor(String what, long ms, BooleanSupplier done) {
		for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean();) {
			if (System.currentTimeMillis() > end) {
				// The failure message carries the top screen, its texts and every request, so a
				// timeout shows where the app stopped.
				fail("waited for " + what + "; " + top() + " shows " + texts() + "\nrequests " + requests);
			}
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	/** Waits until no thread runs the method ("NewsScreen.run": class simple name and method). */
	static void ends(String method) {
		// Only the simple class name is compared. A method of an inner class such as
		// "NewsScreen$1.run" does not match "NewsScreen.run".
		waitFor(method + " to end", WAIT, () -> Thread.getAllStackTraces().values().stream().noneMatch(s -> Arrays.stream(s)
				.anyMatch(e -> (e.getClassName().replaceAll(".*\\.", "") + "." + e.getMethodName()).equals(method))));
	}

	/** Asserts that nothing printed since home() names the exception. */
	static void noException(String name) {
		assertFalse(out.toString(), out.toString().contains(name));
	}

	/** Waits until the toolkit is idle and the top dialog or screen shows a text containing this one. */
	static void see(String text) {
		waitFor(text, WAIT, () -> idle() && screen().contains(text));
	}

	static BaseScreen top() {
		return Display.dialog != null ? Display.dialog : Display.current;
	}

	/** The texts of the top dialog, or else of the current screen: title, then items in tree order (list rows, table rows). */
	static List<String> texts() {
		// Held while walking so the toolkit cannot change the item tree mid-read.
		synchronized (Display.LOCK) {
			BaseScreen s = top();
			return s == null ? new ArrayList<String>() : texts(s, add(new ArrayList<String>(), s.title));
		}
	}

	static List<String> add(List<String> l, String text) {
		// Blank or null texts are dropped, so empty rows add nothing.
		if (text != null && text.trim().length() > 0) {
			l.add(text);
		}
		return l;
	}

	static List<String> texts(Item item, List<String> l) {
		if (item instanceof Label) {
			add(l, ((Label) item).text);
		} else if (item instanceof ListView) {
			ListView v = (ListView) item;
			for (int i = 0; i < v.count(); i++) {
				texts(v.renderer.getView(v.model.getItem(i), i, false), l);
			}
		} else if (item instanceof Table) {
			for (Object[] row : ((Table) item).model.data) {
				// Null cells are dropped and the rest are joined by spaces: {"MUM", 14, 9} gives
				// "MUM 14 9".
				add(l, Arrays.stream(row).filter(c -> c != null).map(Object::toString).collect(Collectors.joining(" ")));
			}
		} else if (item instanceof Form) {
			for (Object i : ((Form) item).items) {
				texts((Item) i, l);
			}
		}
		return l;
	}

	static String screen() {
		return String.join("\n", texts());
	}

	static void shows(String... seq) {
		List<String> t = texts();
		// The texts must appear consecutively and in order, not just somewhere.
		assertTrue(t + "\nshould show " + asList(seq), Collections.indexOfSubList(t, asList(seq)) >= 0);
	}

	static List<String> commands() {
		List<String> l = new ArrayList<String>();
		for (Object c : top().commands) {
			l.add(((Command) c).name);
		}
		return l;
	}

	/** Request lines of the stand-in since home() containing the text. */
	static int count(String part) {
		synchronized (requests) {
			return (int) requests.subList(mark, requests.size()).stream().filter(r -> r.contains(part)).count();
		}
	}

	static void requested(String part) {
		waitFor("a request of " + part, WAIT, () -> count(part) > 0);
	}

	/** Waits until the emulator reports the MIDlet's platformRequest of the URL. */
	static void opens(String url) {
		waitFor("the phone to open " + url, WAIT,
				() -> out.toString().contains("MIDlet requests that the device handle the following URL: " + url + "\n"));
	}

	static boolean cancelled(Timer t) {
		try {
			// Scheduling on a cancelled Timer throws IllegalStateException. Otherwise a no-op task
			// is left ten minutes out, past any wait here.
			t.schedule(new TimerTask() {
				public void run() {
				}
			}, 600000);
			return false;
		} catch (IllegalStateException e) {
			return true;
		}
	}

	/** Focus positions of the top dialog or screen (a list: one per row): {the focused one, the first showing the text}. */
	static int[] where(String text) {
		synchronized (Display.LOCK) {
			BaseScreen s = top();
			Item f = s.validFocus();
			Vector all = new Vector();
			s.collect(all);
			// p counts positions: one per item, one per row of a list. at stays -1 when the focus
			// is on none of them.
			int p = 0, at = -1, to = -1;
			for (Object o : all) {
				ListView v = o instanceof ListView ? (ListView) o : null;
				for (int r = 0; r < (v == null ? 1 : v.count()); r++, p++) {
					List<String> t = texts(v == null ? (Item) o : v.renderer.getView(v.model.getItem(r), r, false),
							new ArrayList<String>());
					if (o == f && (v == null || r == v.selected)) {
						at = p;
					}
					// A text matches if any of its lines equals it. "" matches the first position
					// that has no text at all.
					if (to < 0 && (text.isEmpty() ? t.isEmpty() : t.stream().anyMatch(x -> asList(x.split("\n")).contains(text)))) {
						to = p;
					}
				}
			}
			return new int[] { at, to };
		}
	}

	/** Moves the focus up or down to the item (or list row) with this text or line ("": the one without text, the ad), and fires it. */
	static void pick(String text) {
		see(text);
		for (int n = 0; n < 60; n++) {
			int[] w = where(text);
			assertTrue("nothing to pick shows " + text + " in " + texts(), w[1] >= 0);
			// Fires (-5) once the focus is on the target, and otherwise moves one step down (-2)
			// or up (-1) toward it. Each pass sends one key.
			key(w[0] == w[1] ? -5 : w[1] > w[0] ? -2 : -1);
			if (w[0] == w[1]) {
				return;
			}
		}
		fail("could not reach " + text);
	}
}
