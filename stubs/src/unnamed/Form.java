// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.util.Vector;

/**
 * A container: its items in order, placed by its Layout. A focusable Form takes
 * the focus itself and gets the keys pressed on it (onKeyPressed).
 */
public class Form extends Item {
	Vector items = new Vector();
	Vector constraints = new Vector();
	Layout layout = new BoxLayout(BoxLayout.Y);
	boolean scrollable = true, cyclic = true;

	public Form() {
		pad = 0;
	}

	public Form(Layout layout) {
		this();
		setLayout(layout);
	}

	public void setLayout(Layout layout) {
		this.layout = layout;
	}

	public void setLayoutManager(Layout layout) {
		setLayout(layout);
	}

	/** Adds the item at the end, or at the index, with a constraint (BorderLayout's "North" ...). */
	void insert(int index, Object constraint, Item item) {
		synchronized (Display.LOCK) {
			if (item.parent instanceof Form) {
				((Form) item.parent).remove(item);
			}
			if (index < 0 || index > items.size()) {
				index = items.size();
			}
			items.insertElementAt(item, index);
			constraints.insertElementAt(constraint == null ? "" : constraint, index);
			item.parent = this;
		}
		Display.repaint();
	}

	public void addComponent(Item item) {
		insert(-1, null, item);
	}

	public void addComponent(Object constraint, Item item) {
		insert(-1, constraint, item);
	}

	public void addComponent(int index, Item item) {
		insert(index, null, item);
	}

	public void add(Item item) {
		addComponent(item);
	}

	public void add(Object constraint, Item item) {
		addComponent(constraint, item);
	}

	public void append(Item item) {
		addComponent(item);
	}

	public void addItem(Item item) {
		addComponent(item);
	}

	public void addAt(Object constraint, Item item) {
		addComponent(constraint, item);
	}

	public void addWithConstraint(Object constraint, Item item) {
		addComponent(constraint, item);
	}

	public void removeComponent(Item item) {
		synchronized (Display.LOCK) {
			remove(item);
		}
		Display.repaint();
	}

	void remove(Item item) {
		int i = items.indexOf(item);
		if (i >= 0) {
			items.removeElementAt(i);
			constraints.removeElementAt(i);
			item.parent = null;
		}
	}

	public void removeAll() {
		synchronized (Display.LOCK) {
			for (int i = 0; i < items.size(); i++) {
				((Item) items.elementAt(i)).parent = null;
			}
			items.removeAllElements();
			constraints.removeAllElements();
		}
		Display.repaint();
	}

	public void setScrollable(boolean scrollable) {
		this.scrollable = scrollable;
	}

	public void setScrollableY(boolean scrollable) {
		setScrollable(scrollable);
	}

	public void setCyclicFocus(boolean cyclic) {
		this.cyclic = cyclic;
	}

	/** Called with each key pressed while this Form has the focus. */
	public void onKeyPressed(int keyCode) {
	}

	/** Reached only on a dead branch of the app (LiveMatchCard, MatchSummaryCard): does nothing. */
	public void applyConfig(String url) {
	}

	Item item(int i) {
		return (Item) items.elementAt(i);
	}

	int contentW() {
		return layout.prefW(this);
	}

	int contentH(int width) {
		return layout.prefH(this, width);
	}

	void doLayout() {
		int i = inset();
		layout.place(this, x + i, y + i, w - 2 * i, h - 2 * i);
		for (int n = 0; n < items.size(); n++) {
			item(n).doLayout();
		}
	}

	void paintContent(Graphics g, Style s, int cx, int cy, int cw, int ch) {
		for (int n = 0; n < items.size(); n++) {
			item(n).paint(g);
		}
	}

	/** Adds the items that can take the focus, in tree order. */
	void collect(Vector out) {
		for (int n = 0; n < items.size(); n++) {
			Item it = item(n);
			if (it.focusable && it.enabled) {
				out.addElement(it);
			} else if (it instanceof Form) {
				((Form) it).collect(out);
			}
		}
	}
}
