// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Font;

/**
 * Text wrapped into lines to the width (a new line at each \n); not edited.
 */
public class TextField extends Label {
	Vector cache;
	String cacheText;
	Font cacheFont;
	int cacheWidth;

	public TextField() {
		this("");
	}

	public TextField(String text) {
		super(text);
		style = new Style(0x000000, 0xFFFFFF, 255);
		selectedStyle = new Style(0x000000, 0xDDE8F5, 255);
	}

	public TextField(String text, int rows, int columns) {
		this(text);
	}

	public void setEditable(boolean editable) {
	}

	/** The text's lines at the width (the last ones are kept). */
	Vector lines(Font f, int width) {
		String all = text == null ? "" : text;
		if (all.equals(cacheText) && f == cacheFont && width == cacheWidth) {
			return cache;
		}
		Vector out = new Vector();
		String rest = all;
		while (true) {
			int nl = rest.indexOf('\n');
			String line = nl < 0 ? rest : rest.substring(0, nl);
			do {
				int end = 0, lineWidth = 0;
				while (end < line.length() && (end == 0 || lineWidth + f.charWidth(line.charAt(end)) <= width)) {
					lineWidth += f.charWidth(line.charAt(end++));
				}
				int space = line.lastIndexOf(' ', end);
				if (end < line.length() && space > 0) {
					end = space;
				}
				out.addElement(line.substring(0, end));
				line = line.substring(end).trim();
			} while (line.length() > 0);
			if (nl < 0) {
				break;
			}
			rest = rest.substring(nl + 1);
		}
		cacheText = all;
		cacheFont = f;
		cacheWidth = width;
		return cache = out;
	}

	int contentW() {
		int r = 0;
		Vector l = lines(style.font(), Integer.MAX_VALUE);
		for (int i = 0; i < l.size(); i++) {
			r = Math.max(r, style.font().stringWidth((String) l.elementAt(i)));
		}
		return r;
	}

	int contentH(int width) {
		return lines(style.font(), width).size() * style.font().getHeight();
	}

	void paintContent(Graphics g, Style s, int cx, int cy, int cw, int ch) {
		Font f = s.font();
		Vector l = lines(f, cw);
		boolean outline = outline(s.fg);
		for (int i = 0; i < l.size(); i++) {
			String line = (String) l.elementAt(i);
			text(g, s, line, alignX(cx, cw, f.stringWidth(line)), cy + i * f.getHeight(), outline);
		}
	}
}
