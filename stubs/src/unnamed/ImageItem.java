// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.util.Vector;

/**
 * A button: a Label that takes the focus and, on fire, calls its ActionListeners
 * with itself as the source.
 */
public class ImageItem extends Label {
	Vector listeners = new Vector();

	public ImageItem() {
		this("");
	}

	public ImageItem(String text) {
		super(text);
		focusable = true;
		style = new Style(0xFFFFFF, 0x34495E, 255);
		style.setBorder(Border.createLineBorder(1, 0x8899AA));
		selectedStyle = new Style(0xFFFFFF, 0xB22222, 255);
		selectedStyle.setBorder(Border.createLineBorder(1, 0xFFFFFF));
		pressedStyle = new Style(0xFFFFFF, 0xB22222, 255);
	}

	public void addActionListener(ActionListener listener) {
		listeners.addElement(listener);
	}

	public void setListener(ActionListener listener) {
		addActionListener(listener);
	}

	public void addListener(ActionListener listener) {
		addActionListener(listener);
	}

	/** The style of the button as a link: its own style. */
	public Style getLinkStyle() {
		return getStyle();
	}

	/** Scrolling text is not done: the text stands still. */
	public void startTicker(long delay, boolean rightToLeft) {
	}

	void fire() {
		fire(listeners, this);
	}

	/** Calls each listener with an event from the source. */
	static void fire(Vector listeners, Object source) {
		Vector copy;
		synchronized (Display.LOCK) {
			copy = (Vector) listeners.clone();
		}
		for (int i = 0; i < copy.size(); i++) {
			((ActionListener) copy.elementAt(i)).onSelect(new ActionEvent(source));
		}
	}
}
