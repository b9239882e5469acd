// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Canvas;

/**
 * A screen: title bar, content laid out by its Layout and scrolled to the focused
 * item, and the soft-key bar of its Commands (with more than two, the right key
 * opens a menu of all but the first).
 */
public class BaseScreen extends Form {
	String title;
	boolean titleVisible = true;
	Style titleStyle = new Style(0xFFFFFF, 0x800000, 255);
	Style menuStyle = new Style(0xFFFFFF, 0x303030, 255);
	Vector commands = new Vector();
	Vector commandListeners = new Vector();
	Item focused;
	/** The frame on the display, the visible part of the content, the soft-key bar's height. */
	int rx, ry, rw, rh, vx, vy, vw, vh, bar, scrollY, contentHeight;

	public BaseScreen() {
		style = new Style(0xFFFFFF, 0x1C2833, 255);
		titleStyle.setFont(Color.create(0, 1, 0));
	}

	public void setTitle(String title) {
		this.title = title;
		Display.repaint();
	}

	public void setTitleVisible(boolean visible) {
		titleVisible = visible;
	}

	public Style getTitleStyle() {
		return titleStyle;
	}

	public Style getMenuStyle() {
		return menuStyle;
	}

	public void addCommand(Command command) {
		synchronized (Display.LOCK) {
			commands.addElement(command);
		}
		Display.repaint();
	}

	public void removeCommand(Command command) {
		synchronized (Display.LOCK) {
			commands.removeElement(command);
		}
		Display.repaint();
	}

	public void addCommandListener(ActionListener listener) {
		commandListeners.addElement(listener);
	}

	public void setListener(ActionListener listener) {
		addCommandListener(listener);
	}

	public void setScrollY(int scrollY) {
		this.scrollY = scrollY;
		Display.repaint();
	}

	/** Makes this the current screen (closing the dialogs shown over another) and repaints it. */
	public void show() {
		synchronized (Display.LOCK) {
			if (Display.current != this) {
				Display.closeDialogs(this);
				Display.current = this;
			}
			layoutRoot();
			validFocus();
		}
		Display.repaint();
	}

	int inset() {
		return 0;
	}

	int frameInset() {
		return 0;
	}

	void frame() {
		rx = 0;
		ry = 0;
		rw = Display.width();
		rh = Display.height();
		bar = commands.isEmpty() ? 0 : Display.barHeight();
	}

	int titleH() {
		return titleVisible && title != null && title.length() > 0 ? titleStyle.font().getHeight() + 4 : 0;
	}

	/** Lays out the content at the frame's visible width (content coordinates start at 0, 0). */
	void layoutRoot() {
		frame();
		int fi = frameInset(), th = titleH();
		vx = rx + fi;
		vy = ry + fi + th;
		vw = Math.max(0, rw - 2 * fi);
		vh = Math.max(0, rh - 2 * fi - th - bar);
		contentHeight = layout.prefH(this, vw);
		setBounds(0, 0, vw, Math.max(contentHeight, vh));
		doLayout();
		scrollY = Math.max(0, Math.min(scrollY, contentHeight - vh));
	}

	void paintRoot(javax.microedition.lcdui.Graphics lg) {
		Graphics g = new Graphics(lg);
		int fi = frameInset(), th = titleH();
		lg.setClip(rx, ry, rw, rh);
		style.paintBg(g, rx, ry, rw, rh);
		style.border.paint(lg, rx, ry, rw, rh);
		if (th > 0) {
			titleStyle.paintBg(g, rx + fi, ry + fi, rw - 2 * fi, th);
			int tw = titleStyle.font().stringWidth(title);
			text(g, titleStyle, title, rx + Math.max(fi, (rw - tw) / 2), ry + fi + 2, !titleStyle.solid());
		}
		lg.setClip(vx, vy, vw, vh);
		lg.translate(vx, vy - scrollY);
		paintContent(g, style, 0, 0, vw, vh);
		lg.translate(-vx, scrollY - vy);
		if (scrollVisible && contentHeight > vh && vh > 0) {
			lg.setColor(0xA0A0A0);
			lg.fillRect(vx + vw - 2, vy + scrollY * vh / contentHeight, 2, Math.max(4, vh * vh / contentHeight));
		}
	}

	void setFocus(Item item) {
		if (focused == item) {
			return;
		}
		if (focused != null) {
			focused.focus = false;
			if (focused instanceof ListView) {
				((ListView) focused).model.onFocusLost(((ListView) focused).relay);
			}
		}
		focused = item;
		if (item != null) {
			item.focus = true;
			if (item instanceof ListView) {
				((ListView) item).model.onFocusGained(((ListView) item).relay);
			}
		}
	}

	/** The focused item; when it is gone, the first item that can take the focus. */
	Item validFocus() {
		Vector all = new Vector();
		collect(all);
		if (focused == null || !all.contains(focused)) {
			setFocus(all.isEmpty() ? null : (Item) all.elementAt(0));
		}
		return focused;
	}

	void scrollTo(Item item) {
		int y = item.y, h = item.h;
		if (item instanceof ListView) {
			int[] row = ((ListView) item).focusRow();
			y = row[0];
			h = row[1];
		}
		if (y < scrollY) {
			scrollY = y;
		} else if (y + h > scrollY + vh) {
			scrollY = Math.min(y, y + h - vh);
		}
		scrollY = Math.max(0, Math.min(scrollY, contentHeight - vh));
	}

	/**
	 * Up (-1) or down (1): a focused list moves its selection; else the focus goes to
	 * the next item, or the content scrolls half a view when that item is not in view.
	 */
	void moveFocus(int step) {
		synchronized (Display.LOCK) {
			layoutRoot();
			Item now = validFocus();
			if (now instanceof ListView && ((ListView) now).move(step)) {
				layoutRoot();
				scrollTo(now);
			} else {
				Vector all = new Vector();
				collect(all);
				int i = all.indexOf(now) + step;
				Item next = now == null || i < 0 || i >= all.size() ? null : (Item) all.elementAt(i);
				int top = scrollY, bottom = scrollY + vh, max = Math.max(0, contentHeight - vh);
				boolean away = next == null || (step > 0 ? next.y >= bottom : next.y + next.h <= top);
				boolean cut = now != null && (step > 0 ? now.y + now.h > bottom : now.y < top);
				if ((away || cut) && (step > 0 ? scrollY < max : scrollY > 0)) {
					scrollY = Math.max(0, Math.min(max, scrollY + step * Math.max(1, vh / 2)));
				} else if (next != null) {
					setFocus(next);
					scrollTo(next);
				}
			}
		}
		Display.repaint();
	}

	/** A key for this screen (or dialog): soft keys, up/down, and the rest to the focused item. */
	void key(int code, int action) {
		if (code == -6 || code == -7) {
			softKey(code == -6);
		} else if (code == -1 || code == -2 || action == Canvas.UP || action == Canvas.DOWN) {
			moveFocus(code == -1 || code != -2 && action == Canvas.UP ? -1 : 1);
		} else {
			Item item;
			synchronized (Display.LOCK) {
				layoutRoot();
				item = validFocus();
			}
			boolean fire = code == -5 || action == Canvas.FIRE;
			if (fire && item instanceof ImageItem) {
				((ImageItem) item).fire();
			} else if (fire && item instanceof ListView) {
				((ListView) item).fire();
			} else if (item instanceof Form) {
				((Form) item).onKeyPressed(fire ? -5 : code);
			}
		}
	}

	void softKey(boolean left) {
		Command command = null;
		boolean menu = false;
		synchronized (Display.LOCK) {
			int n = commands.size();
			if (left && n > 0) {
				command = (Command) commands.elementAt(0);
			} else if (!left && n == 2) {
				command = (Command) commands.elementAt(1);
			} else if (!left && n > 2) {
				menu = true;
			}
		}
		if (menu) {
			openMenu();
		} else if (command != null) {
			fireCommand(command);
		}
	}

	void fireCommand(Command command) {
		ImageItem.fire(commandListeners, command);
	}

	/** The menu of the commands but the first: a dialog with Select and Cancel. */
	void openMenu() {
		final Vector rest = new Vector();
		synchronized (Display.LOCK) {
			for (int i = 1; i < commands.size(); i++) {
				rest.addElement(commands.elementAt(i));
			}
		}
		final LayoutPanel menu = new LayoutPanel();
		ActionListener choose = new ActionListener() {
			public void onSelect(ActionEvent event) {
				Object chosen = event.getSource();
				if (chosen == menu.commands.elementAt(0)) {
					chosen = menu.focused;
				}
				menu.close();
				int i = menu.items.indexOf(chosen);
				if (i >= 0) {
					fireCommand((Command) rest.elementAt(i));
				}
			}
		};
		for (int i = 0; i < rest.size(); i++) {
			ImageItem entry = new ImageItem(((Command) rest.elementAt(i)).name);
			entry.addActionListener(choose);
			menu.addComponent(entry);
		}
		menu.addCommand(new Command("Select"));
		menu.addCommand(new Command("Cancel"));
		menu.addCommandListener(choose);
		menu.openFitted(Display.width() / 3, 0, true);
	}
}
