// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * The one full-screen canvas: paints the toolkit's display and queues the keys.
 */
public class AutoRefresher extends Canvas {
	protected void paint(javax.microedition.lcdui.Graphics g) {
		Display.paint(g);
	}

	protected void keyPressed(int keyCode) {
		Display.post(keyCode);
	}

	/** Ends the dialogs whose time-out has passed, and repaints. */
	static void refresh(AutoRefresher canvas) {
		long now = System.currentTimeMillis();
		Vector due = new Vector();
		synchronized (Display.LOCK) {
			for (LayoutPanel d = Display.dialog; d != null; d = d.below) {
				if (d.open && d.deadline > 0 && now >= d.deadline) {
					due.addElement(d);
				}
			}
		}
		for (int i = 0; i < due.size(); i++) {
			((LayoutPanel) due.elementAt(i)).close();
		}
		Display.repaint();
	}
}
