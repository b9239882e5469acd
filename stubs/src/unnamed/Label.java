// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * One line of text and/or an icon, aligned in its bounds; null text paints nothing.
 */
public class Label extends Item {
	String text;
	ImageLoader icon;
	int textPosition = 3;

	public Label() {
		this("");
	}

	public Label(String text) {
		this.text = text;
	}

	public void setText(String text) {
		this.text = text;
		Display.repaint();
	}

	public void setIcon(ImageLoader icon) {
		this.icon = icon;
		Display.repaint();
	}

	public void setImage(ImageLoader icon) {
		setIcon(icon);
	}

	public void setTextAlignment(int align) {
		setAlignment(align);
	}

	/** 1 puts the text left of the icon; otherwise it is on the right. */
	public void setTextPosition(int position) {
		textPosition = position;
	}

	int textW() {
		return text == null ? 0 : style.font().stringWidth(text);
	}

	int contentW() {
		int iw = icon == null ? 0 : icon.getWidth();
		return iw + textW() + (iw > 0 && text != null && text.length() > 0 ? 2 : 0);
	}

	int contentH(int width) {
		int ih = icon == null ? 0 : icon.getHeight();
		return Math.max(ih, text == null ? 0 : style.font().getHeight());
	}

	void paintContent(Graphics g, Style s, int cx, int cy, int cw, int ch) {
		int tw = textW(), cwd = contentW();
		int left = alignX(cx, cw, cwd);
		if (icon != null) {
			int ix = textPosition == 1 ? left + cwd - icon.getWidth() : left;
			g.drawImage(icon, ix, cy + (ch - icon.getHeight()) / 2);
			left = textPosition == 1 ? left : left + cwd - tw;
		}
		if (text != null && text.length() > 0) {
			text(g, s, text, left, cy + (ch - s.font().getHeight()) / 2, outline(s.fg));
		}
	}
}
