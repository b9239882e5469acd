// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.util.Vector;

/**
 * A list: one row per item of its model, each painted by the item the renderer
 * returns for it; up/down move the selection, fire calls the ActionListeners.
 */
public class ListView extends Item {
	ListModel model;
	ListRenderer renderer;
	int selected, gap;
	boolean circular;
	Vector listeners = new Vector();
	Relay relay = new Relay(this);
	int[] rowTop = new int[0];

	public ListView(ListModel model) {
		this.model = model;
		focusable = true;
		pad = 0;
		model.onStart(relay);
	}

	public void setRenderer(ListRenderer renderer) {
		this.renderer = renderer;
	}

	public void setItemGap(int gap) {
		this.gap = gap;
	}

	public void setCircular(boolean circular) {
		this.circular = circular;
	}

	public void setListener(ActionListener listener) {
		listeners.addElement(listener);
	}

	public int getSelectedIndex() {
		return selected;
	}

	void onForward(int from, int to) {
		Display.repaint();
	}

	void onRefresh() {
		Display.repaint();
	}

	/** The list keeps its style when focused; its selected row shows the selected style. */
	Style current() {
		return style;
	}

	int count() {
		return renderer == null ? 0 : model.getCount();
	}

	Item view(int i) {
		Item v = renderer.getView(model.getItem(i), i, focus && i == selected);
		v.parent = this;
		return v;
	}

	int contentW() {
		int r = 0;
		for (int i = 0; i < count(); i++) {
			r = Math.max(r, view(i).prefW());
		}
		return r;
	}

	int contentH(int width) {
		int r = 0;
		for (int i = 0; i < count(); i++) {
			r += view(i).prefH(width) + (i > 0 ? gap : 0);
		}
		return r;
	}

	void doLayout() {
		int n = count(), top = y + inset();
		rowTop = new int[n + 1];
		for (int i = 0; i < n; i++) {
			rowTop[i] = top;
			top += view(i).prefH(w - 2 * inset()) + gap;
		}
		rowTop[n] = top;
	}

	void paintContent(Graphics g, Style s, int cx, int cy, int cw, int ch) {
		for (int i = 0; i < count() && i < rowTop.length - 1; i++) {
			int rh = rowTop[i + 1] - rowTop[i] - gap;
			if (focus && i == selected) {
				selectedStyle.paintBg(g, cx, rowTop[i], cw, rh);
			}
			Item v = view(i);
			v.setBounds(cx, rowTop[i], cw, rh);
			v.doLayout();
			v.paint(g);
		}
	}

	/** The bounds of the selected row, [y, height]. */
	int[] focusRow() {
		int i = Math.min(selected, rowTop.length - 2);
		return i < 0 ? new int[] { y, h } : new int[] { rowTop[i], rowTop[i + 1] - rowTop[i] };
	}

	/** Moves the selection; false when it cannot move that way. */
	boolean move(int step) {
		int n = count(), to = selected + step;
		if (n == 0 || !circular && (to < 0 || to >= n)) {
			return false;
		}
		selected = (to + n) % n;
		model.setIndex(selected);
		return true;
	}

	void fire() {
		ImageItem.fire(listeners, this);
	}
}
