// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

/**
 * A width and a height.
 */
public class Dimension {
	int width, height;

	Dimension(int width, int height) {
		this.width = width;
		this.height = height;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
