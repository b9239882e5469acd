// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * Items at "North", "South", "West", "East" and "Center" (the rest of the space).
 */
public class BorderLayout extends Layout {
	public BorderLayout() {
	}

	static Item at(Form f, String where) {
		for (int i = f.items.size() - 1; i >= 0; i--) {
			Object c = f.constraints.elementAt(i);
			if (c.equals(where) || where.equals("Center") && "".equals(c)) {
				return f.item(i);
			}
		}
		return null;
	}

	static int w(Item it) {
		return it == null ? 0 : it.prefW();
	}

	static int h(Item it, int width) {
		return it == null ? 0 : it.prefH(width);
	}

	int prefW(Form f) {
		int middle = w(at(f, "West")) + w(at(f, "Center")) + w(at(f, "East"));
		return Math.max(middle, Math.max(w(at(f, "North")), w(at(f, "South"))));
	}

	int prefH(Form f, int width) {
		Item west = at(f, "West"), east = at(f, "East");
		int middle = Math.max(h(west, w(west)), h(east, w(east)));
		middle = Math.max(middle, h(at(f, "Center"), width - w(west) - w(east)));
		return h(at(f, "North"), width) + middle + h(at(f, "South"), width);
	}

	void place(Form f, int x, int y, int w, int h) {
		Item north = at(f, "North"), south = at(f, "South"), west = at(f, "West"), east = at(f, "East");
		Item center = at(f, "Center");
		int top = y, bottom = y + h, left = x, right = x + w;
		if (north != null) {
			north.setBounds(x, top, w, h(north, w));
			top += north.h;
		}
		if (south != null) {
			int sh = h(south, w);
			south.setBounds(x, bottom - sh, w, sh);
			bottom -= sh;
		}
		if (west != null) {
			west.setBounds(left, top, Math.min(w(west), w), bottom - top);
			left += west.w;
		}
		if (east != null) {
			int ew = Math.min(w(east), right - left);
			east.setBounds(right - ew, top, ew, bottom - top);
			right -= ew;
		}
		if (center != null) {
			center.setBounds(left, top, right - left, bottom - top);
		}
	}
}
