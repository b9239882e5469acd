// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.util.Timer;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.midlet.MIDlet;

/**
 * The toolkit's display: one full-screen canvas showing the current screen and
 * its dialogs. Keys are handled one by one on the toolkit's event thread; a
 * timer repaints and ends dialogs whose time-out has passed.
 */
public class Display {
	/** Held while the item trees change, are laid out or painted. */
	static final Object LOCK = new Object();
	static Display instance;
	static AutoRefresher canvas;
	static javax.microedition.lcdui.Display midp;
	static BaseScreen current;
	static LayoutPanel dialog;
	static Thread eventThread;
	static Vector keys = new Vector();

	public static void init(MIDlet midlet) {
		instance = new Display();
		canvas = new AutoRefresher();
		canvas.setFullScreenMode(true);
		midp = javax.microedition.lcdui.Display.getDisplay(midlet);
		midp.setCurrent(canvas);
		eventThread = new Thread() {
			public void run() {
				while (true) {
					Integer key = nextKey(1000);
					if (key != null) {
						handle(key.intValue());
					}
				}
			}
		};
		eventThread.start();
		new Timer().schedule(new RefreshTask(canvas), 200, 200);
	}

	public static Display getInstance() {
		return instance;
	}

	public int getWidth() {
		return width();
	}

	public int getHeight() {
		return height();
	}

	public int getDisplayWidth() {
		return width();
	}

	public int getDisplayHeight() {
		return height();
	}

	public String getName() {
		String platform = System.getProperty("microedition.platform");
		return platform == null ? "MicroEmulator" : platform;
	}

	static int width() {
		return canvas.getWidth();
	}

	static int height() {
		return canvas.getHeight();
	}

	static int barHeight() {
		return Font.getDefaultFont().getHeight() + 4;
	}

	/** Asks for the repaint on the device's event thread: MicroEmulator's repaint() is not safe from other threads. */
	static void repaint() {
		if (midp != null) {
			midp.callSerially(new Runnable() {
				public void run() {
					canvas.repaint();
				}
			});
		}
	}

	/** Queues a key for the event thread. */
	static void post(int code) {
		synchronized (keys) {
			keys.addElement(new Integer(code));
			keys.notifyAll();
		}
	}

	static Integer nextKey(long wait) {
		synchronized (keys) {
			if (keys.isEmpty()) {
				try {
					keys.wait(wait);
				} catch (InterruptedException e) {
				}
			}
			if (keys.isEmpty()) {
				return null;
			}
			Integer key = (Integer) keys.elementAt(0);
			keys.removeElementAt(0);
			return key;
		}
	}

	/** Hands a key to the top dialog, or else to the current screen. */
	static void handle(int code) {
		try {
			int action = 0;
			try {
				action = canvas.getGameAction(code);
			} catch (Exception e) {
			}
			BaseScreen root;
			synchronized (LOCK) {
				root = dialog != null ? (BaseScreen) dialog : current;
			}
			if (root != null) {
				root.key(code, action);
			}
		} catch (Throwable t) {
			t.printStackTrace();
		}
	}

	/** Closes the dialogs shown over a screen other than this one; those shown before any screen now belong to it. */
	static void closeDialogs(BaseScreen shown) {
		synchronized (LOCK) {
			for (LayoutPanel d = dialog; d != null; d = d.below) {
				if (d.owner == null) {
					d.owner = shown;
				} else if (d.owner != shown) {
					d.close();
				}
			}
		}
	}

	static void paint(javax.microedition.lcdui.Graphics g) {
		synchronized (LOCK) {
			int w = width(), h = height();
			g.setClip(0, 0, w, h);
			if (current == null) {
				g.setColor(0);
				g.fillRect(0, 0, w, h);
				return;
			}
			current.layoutRoot();
			current.paintRoot(g);
			paintDialogs(g, dialog);
			BaseScreen top = dialog != null ? (BaseScreen) dialog : current;
			g.setClip(0, 0, w, h);
			if (current.bar > 0 || !top.commands.isEmpty()) {
				paintBar(g, top);
			}
		}
	}

	static void paintDialogs(javax.microedition.lcdui.Graphics g, LayoutPanel d) {
		if (d != null) {
			paintDialogs(g, d.below);
			if (d.open) {
				d.layoutRoot();
				d.paintRoot(g);
			}
		}
	}

	/** The soft-key bar: the first command on the left, the second (or "Menu") on the right. */
	static void paintBar(javax.microedition.lcdui.Graphics lg, BaseScreen top) {
		int w = width(), bh = barHeight(), y = height() - bh, n = top.commands.size();
		Style s = current.menuStyle;
		Graphics g = new Graphics(lg);
		lg.setClip(0, y, w, bh);
		s.paintBg(g, 0, y, w, bh);
		String left = n > 0 ? ((Command) top.commands.elementAt(0)).name : null;
		String right = n == 2 ? ((Command) top.commands.elementAt(1)).name : n > 2 ? "Menu" : null;
		if (left != null) {
			Item.text(g, s, left, 3, y + 2, !s.solid());
		}
		if (right != null) {
			Item.text(g, s, right, w - 3 - s.font().stringWidth(right), y + 2, !s.solid());
		}
	}
}
