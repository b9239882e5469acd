// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * A border: empty, a line (thickness, colour) or a round rectangle (arcs, colour).
 */
public class Border {
	static final int GREY = 0x4F7FAF;
	int thickness, colour, arcW, arcH;
	boolean round;

	Border(int thickness, int colour, boolean round, int arcW, int arcH) {
		this.thickness = thickness;
		this.colour = colour;
		this.round = round;
		this.arcW = arcW;
		this.arcH = arcH;
	}

	public static Border createEmpty() {
		return new Border(0, 0, false, 0, 0);
	}

	public static Border createLineBorder(int thickness) {
		return createLineBorder(thickness, GREY);
	}

	public static Border createLineBorder(int thickness, int colour) {
		return new Border(thickness, colour, false, 0, 0);
	}

	public static Border createRoundBorder(int arcW, int arcH, int colour) {
		return new Border(2, colour, true, arcW, arcH);
	}

	void paint(javax.microedition.lcdui.Graphics g, int x, int y, int w, int h) {
		g.setColor(colour);
		if (round) {
			g.drawRoundRect(x, y, w - 1, h - 1, arcW, arcH);
		}
		for (int i = 0; !round && i < thickness; i++) {
			g.drawRect(x + i, y + i, w - 1 - 2 * i, h - 1 - 2 * i);
		}
	}
}
