// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * A table of cells made from a TableModel by the getView hook: a header row
 * (row -1, unless hidden) and one row per data row, in columns as wide as their cells.
 */
public class Table extends Form {
	TableModel model;
	boolean gridVisible, headerVisible = true, built;

	public Table(TableModel model) {
		this.model = model;
	}

	/** Makes the item of a cell; row -1 is the header row. */
	protected Item getView(Object data, int row, int column, boolean selected) {
		return new Label(data == null ? null : data.toString());
	}

	public void setGridVisible(boolean visible) {
		gridVisible = visible;
	}

	public void setHeaderVisible(boolean visible) {
		headerVisible = visible;
	}

	int columns() {
		if (!built) {
			built = true;
			int n = model.columns.length;
			for (int r = headerVisible ? -1 : 0; r < model.data.length; r++) {
				for (int c = 0; c < n; c++) {
					Object[] row = r < 0 ? model.columns : model.data[r];
					addComponent(getView(row != null && c < row.length ? row[c] : null, r, c, false));
				}
			}
		}
		return Math.max(1, model.columns.length);
	}

	/** Column widths: each its widest cell; at a given width, sharing out the rest or shrinking. */
	int[] widths(int width) {
		int n = columns(), sum = 0;
		int[] cw = new int[n];
		for (int i = 0; i < items.size(); i++) {
			cw[i % n] = Math.max(cw[i % n], item(i).prefW());
		}
		for (int c = 0; c < n; c++) {
			sum += cw[c];
		}
		for (int c = 0; width >= 0 && c < n; c++) {
			cw[c] = sum > width ? cw[c] * width / sum : cw[c] + (width - sum) / n;
		}
		return cw;
	}

	int contentW() {
		int r = 0;
		int[] cw = widths(-1);
		for (int c = 0; c < cw.length; c++) {
			r += cw[c];
		}
		return r;
	}

	int contentH(int width) {
		return place(width, false);
	}

	void doLayout() {
		place(w - 2 * inset(), true);
	}

	/** Sets the cells' bounds (when asked) and returns the height of the rows. */
	int place(int width, boolean set) {
		int n = columns(), top = 0;
		int[] cw = widths(width);
		for (int r = 0; r * n < items.size(); r++) {
			int rh = 0, left = 0;
			for (int c = 0; c < n && r * n + c < items.size(); c++) {
				rh = Math.max(rh, item(r * n + c).prefH(cw[c]));
			}
			for (int c = 0; set && c < n && r * n + c < items.size(); c++) {
				item(r * n + c).setBounds(x + inset() + left, y + inset() + top, cw[c], rh);
				item(r * n + c).doLayout();
				left += cw[c];
			}
			top += rh;
		}
		return top;
	}
}
