// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import javax.microedition.lcdui.Font;

/**
 * A font (the toolkit's name for it): create(face, style, size) as MIDP's Font.getFont.
 */
public class Color {
	Font font;

	Color(Font font) {
		this.font = font;
	}

	public static Color create(int face, int style, int size) {
		return new Color(Font.getFont(face, style, size));
	}

	public static Color createFont(int face, int style, int size) {
		return create(face, style, size);
	}
}
