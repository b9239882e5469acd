// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * Items in a grid of equal cells, the given number of columns wide, row by row.
 */
public class GridLayout extends Layout {
	int columns;

	public GridLayout(int rows, int columns) {
		this.columns = Math.max(1, columns);
	}

	int rows(Form f) {
		return Math.max(1, (f.items.size() + columns - 1) / columns);
	}

	int prefW(Form f) {
		int r = 0;
		for (int i = 0; i < f.items.size(); i++) {
			r = Math.max(r, f.item(i).prefW());
		}
		return r * columns;
	}

	int prefH(Form f, int width) {
		int r = 0;
		for (int i = 0; i < f.items.size(); i++) {
			r = Math.max(r, f.item(i).prefH(width / columns));
		}
		return r * rows(f);
	}

	void place(Form f, int x, int y, int w, int h) {
		int cw = w / columns, ch = h / rows(f);
		for (int i = 0; i < f.items.size(); i++) {
			f.item(i).setBounds(x + i % columns * cw, y + i / columns * ch, cw, ch);
		}
	}
}
