// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * The bounds a painter paints in.
 */
public class Rectangle {
	int x, y;
	Dimension size;

	Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		size = new Dimension(width, height);
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public Dimension getSize() {
		return size;
	}
}
