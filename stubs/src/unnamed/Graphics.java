// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * The toolkit's drawing surface, over an lcdui Graphics.
 */
public class Graphics {
	javax.microedition.lcdui.Graphics g;

	Graphics(javax.microedition.lcdui.Graphics g) {
		this.g = g;
	}

	/** Fills the rectangle with colours going from start to end, left to right or top to bottom. */
	public void fillGradient(int start, int end, int x, int y, int width, int height, boolean horizontal) {
		int n = horizontal ? width : height;
		for (int i = 0; i < n; i++) {
			int c = 0;
			for (int shift = 0; shift < 24; shift += 8) {
				int a = (start >> shift) & 0xFF, b = (end >> shift) & 0xFF;
				c |= (a + (b - a) * i / Math.max(1, n - 1)) << shift;
			}
			g.setColor(c);
			if (horizontal) {
				g.drawLine(x + i, y, x + i, y + height - 1);
			} else {
				g.drawLine(x, y + i, x + width - 1, y + i);
			}
		}
	}

	public void drawImage(ImageLoader image, int x, int y) {
		if (image != null) {
			g.drawImage(image.image, x, y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
		}
	}
}
