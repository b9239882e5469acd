// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * Items in a row (X = 1, each its preferred width) or a column (Y = 2, each the full width).
 */
public class BoxLayout extends Layout {
	static final int X = 1, Y = 2;
	int axis;

	public BoxLayout(int axis) {
		this.axis = axis;
	}

	int prefW(Form f) {
		int r = 0;
		for (int i = 0; i < f.items.size(); i++) {
			int w = f.item(i).prefW();
			r = axis == X ? r + w : Math.max(r, w);
		}
		return r;
	}

	int prefH(Form f, int width) {
		int r = 0;
		for (int i = 0; i < f.items.size(); i++) {
			Item it = f.item(i);
			int h = axis == X ? it.prefH(it.prefW()) : it.prefH(width);
			r = axis == X ? Math.max(r, h) : r + h;
		}
		return r;
	}

	void place(Form f, int x, int y, int w, int h) {
		for (int i = 0; i < f.items.size(); i++) {
			Item it = f.item(i);
			if (axis == X) {
				int iw = it.prefW();
				it.setBounds(x, y, iw, h);
				x += iw;
			} else {
				int ih = it.prefH(w);
				it.setBounds(x, y, w, ih);
				y += ih;
			}
		}
	}
}
