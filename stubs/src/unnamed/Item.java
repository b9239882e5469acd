// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * A component: bounds, styles (the selected style when focused), focus, name,
 * preferred size and alignment (1 left, 3 right, 4 center).
 */
public class Item {
	Style style = new Style(0xFFFFFF, 0x2A3A50, 0);
	Style selectedStyle = new Style(0xFFFFFF, 0x3A6EA5, 255);
	Style pressedStyle = new Style(0xFFFFFF, 0x3A6EA5, 255);
	boolean focusable, enabled = true, focus, scrollVisible = true;
	String name;
	int align = 1, prefW = -1, prefH = -1, pad = 2;
	int x, y, w, h;
	Item parent;

	public Style getStyle() {
		return style;
	}

	public Style getSelectedStyle() {
		return selectedStyle;
	}

	public Style getPressedStyle() {
		return pressedStyle;
	}

	public void setFocusable(boolean focusable) {
		this.focusable = focusable;
	}

	/** A disabled item takes no focus. */
	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}

	public void setSelectable(boolean selectable) {
		setEnabled(selectable);
	}

	public boolean hasFocus() {
		return focus;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setAlignment(int align) {
		this.align = align;
	}

	public void setPreferredWidth(int width) {
		prefW = width;
	}

	public void setPreferredHeight(int height) {
		prefH = height;
	}

	public void setHeight(int height) {
		setPreferredHeight(height);
	}

	public void setScrollVisible(boolean visible) {
		scrollVisible = visible;
	}

	int inset() {
		return pad + style.inset();
	}

	int prefW() {
		return prefW >= 0 ? prefW : contentW() + 2 * inset();
	}

	/** The preferred height when the item is the width given. */
	int prefH(int width) {
		return prefH >= 0 ? prefH : contentH(width - 2 * inset()) + 2 * inset();
	}

	int contentW() {
		return 0;
	}

	int contentH(int width) {
		return 0;
	}

	void setBounds(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	void doLayout() {
	}

	Style current() {
		return focus ? selectedStyle : style;
	}

	/** Paints the item within its bounds (clipped to them). */
	void paint(Graphics g) {
		javax.microedition.lcdui.Graphics lg = g.g;
		int cx = lg.getClipX(), cy = lg.getClipY(), cw = lg.getClipWidth(), ch = lg.getClipHeight();
		if (w <= 0 || h <= 0 || x >= cx + cw || y >= cy + ch || x + w <= cx || y + h <= cy) {
			return;
		}
		lg.clipRect(x, y, w, h);
		Style s = current();
		s.paintBg(g, x, y, w, h);
		int i = inset();
		paintContent(g, s, x + i, y + i, w - 2 * i, h - 2 * i);
		s.border.paint(lg, x, y, w, h);
		lg.setClip(cx, cy, cw, ch);
	}

	void paintContent(Graphics g, Style s, int cx, int cy, int cw, int ch) {
	}

	/** Left edge of content of the width, aligned in the space (to the left when it does not fit). */
	int alignX(int cx, int cw, int width) {
		return width > cw ? cx : align == 4 ? cx + (cw - width) / 2 : align == 3 ? cx + cw - width : cx;
	}

	/**
	 * True when text of the colour needs an outline here: on a picture (a gradient,
	 * an image), or on a solid background of about the same lightness.
	 */
	boolean outline(int fg) {
		for (Item i = this; i != null; i = i.parent) {
			Style is = i.current();
			if (is.painter != null || is.image != null) {
				return true;
			}
			if (is.solid()) {
				return Math.abs(light(fg) - light(is.bg)) < 300;
			}
		}
		return false;
	}

	static int light(int c) {
		return ((c >> 16) & 0xFF) + ((c >> 8) & 0xFF) + (c & 0xFF);
	}

	/** Draws text, with a one-pixel outline of the opposite lightness when asked. */
	static void text(Graphics g, Style s, String text, int x, int y, boolean outline) {
		javax.microedition.lcdui.Graphics lg = g.g;
		lg.setFont(s.font());
		if (outline) {
			lg.setColor(light(s.fg) > 382 ? 0 : 0xFFFFFF);
			for (int d = 0; d < 4; d++) {
				lg.drawString(text, x + (d == 0 ? -1 : d == 1 ? 1 : 0), y + (d == 2 ? -1 : d == 3 ? 1 : 0), 20);
			}
		}
		lg.setColor(s.fg);
		lg.drawString(text, x, y, 20);
	}
}
