// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * How an item is painted: colours, background (transparency 0 leaves it unfilled),
 * background painter or image, border and font.
 */
public class Style {
	int fg, bg, transparency;
	Dispatcher painter;
	ImageLoader image;
	Border border = Border.createEmpty();
	Color font;

	Style(int fg, int bg, int transparency) {
		this.fg = fg;
		this.bg = bg;
		this.transparency = transparency;
	}

	public void setFgColor(int colour) {
		fg = colour;
	}

	public void setBgColor(int colour) {
		bg = colour;
	}

	public void setBgTransparency(int transparency) {
		this.transparency = transparency;
	}

	public void setBgPainter(Dispatcher painter) {
		this.painter = painter;
	}

	public void setPainter(Dispatcher painter) {
		setBgPainter(painter);
	}

	public void setBackgroundPainter(Dispatcher painter) {
		setBgPainter(painter);
	}

	public void setBgImage(ImageLoader image) {
		this.image = image;
	}

	public void setBorder(Border border) {
		this.border = border == null ? Border.createEmpty() : border;
	}

	public void setFont(Color font) {
		this.font = font;
	}

	Font font() {
		return font == null || font.font == null ? Font.getDefaultFont() : font.font;
	}

	/** True when the background is one solid colour. */
	boolean solid() {
		return painter == null && image == null && transparency > 0;
	}

	int inset() {
		return border.round ? 3 : border.thickness;
	}

	/** Paints the background in the rectangle. */
	void paintBg(Graphics g, int x, int y, int w, int h) {
		if (painter != null) {
			painter.dispatch(g, new Rectangle(x, y, w, h));
			return;
		}
		if (transparency > 0) {
			g.g.setColor(bg);
			if (border.round) {
				g.g.fillRoundRect(x, y, w, h, border.arcW, border.arcH);
			} else {
				g.g.fillRect(x, y, w, h);
			}
		}
		g.drawImage(image, x, y);
	}
}
