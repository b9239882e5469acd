// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * A dialog over the current screen. showAt returns when it is closed, its time-out
 * passes or another screen is shown than the one it was shown over (or, shown
 * before any screen, than the first screen shown);
 * closing it before it is shown does nothing.
 */
public class LayoutPanel extends BaseScreen {
	int top, bottom, left, right;
	long timeout, deadline;
	boolean open;
	LayoutPanel below;
	/** The screen it was shown over (null until one is shown). */
	BaseScreen owner;

	public LayoutPanel() {
		style = new Style(0xFFFFFF, 0x2C3E50, 255);
		style.setBorder(Border.createLineBorder(1, 0xC0C0C0));
	}

	public void setTimeout(long timeout) {
		this.timeout = timeout;
	}

	public void setDelay(int timeout) {
		setTimeout(timeout);
	}

	/** Shows the dialog within these margins of the display and waits until it ends. */
	public void showAt(int top, int bottom, int left, int right, boolean includeTitle) {
		open(top, bottom, left, right);
		waitClosed();
	}

	public void showDialog(int top, int bottom, int left, int right, boolean includeTitle) {
		showAt(top, bottom, left, right, includeTitle);
	}

	public void close() {
		synchronized (Display.LOCK) {
			if (!open) {
				return;
			}
			open = false;
			LayoutPanel next = below;
			while (next != null && !next.open) {
				next = next.below;
			}
			if (Display.dialog == this) {
				Display.dialog = next;
			}
			Display.LOCK.notifyAll();
		}
		Display.repaint();
	}

	public void dismiss() {
		close();
	}

	public void dispose() {
		close();
	}

	/** Shows a message with two commands, either of which closes it, and waits until it ends. */
	public static void showAlert(String title, String text, String ok, String cancel) {
		final LayoutPanel alert = new LayoutPanel();
		alert.setTitle(title);
		alert.addComponent(new TextField(text));
		alert.addCommand(new Command(ok));
		alert.addCommand(new Command(cancel));
		alert.addCommandListener(new ActionListener() {
			public void onSelect(ActionEvent event) {
				alert.close();
			}
		});
		alert.openFitted(10, 10, false);
		alert.waitClosed();
	}

	void open(int top, int bottom, int left, int right) {
		synchronized (Display.LOCK) {
			this.top = Math.max(0, top);
			this.bottom = Math.max(0, bottom);
			this.left = Math.max(0, left);
			this.right = Math.max(0, right);
			open = true;
			deadline = timeout > 0 ? System.currentTimeMillis() + timeout : 0;
			below = Display.dialog;
			owner = Display.current;
			Display.dialog = this;
			layoutRoot();
			validFocus();
		}
		Display.repaint();
	}

	/** Opens the dialog as high as its content, centred or at the bottom. */
	void openFitted(int left, int right, boolean atBottom) {
		int width = Display.width(), height = Display.height() - Display.barHeight(), fi = frameInset();
		int h = Math.min(height, layout.prefH(this, width - left - right - 2 * fi) + 2 * fi + titleH());
		int top = atBottom ? height - h : (height - h) / 2;
		open(top, Display.height() - top - h, left, right);
	}

	void waitClosed() {
		if (Thread.currentThread() == Display.eventThread) {
			while (open) {
				Integer key = Display.nextKey(100);
				if (key != null) {
					Display.handle(key.intValue());
				}
			}
			return;
		}
		synchronized (Display.LOCK) {
			while (open) {
				try {
					Display.LOCK.wait(250);
				} catch (InterruptedException e) {
					return;
				}
			}
		}
	}

	int frameInset() {
		return style.inset() + 3;
	}

	void frame() {
		rx = left;
		ry = top;
		rw = Math.max(0, Display.width() - left - right);
		rh = Math.max(0, Display.height() - top - bottom);
		bar = 0;
	}
}
