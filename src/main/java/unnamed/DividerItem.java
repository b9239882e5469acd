/*
 * Shows the given text as a non-focusable field with transparent background and foreground color
 * 0.
 */
package unnamed;

public final class DividerItem extends TextField {

    
    public DividerItem(
	final String str, 
	final boolean ia, final int c, int n) {
	setText(str);
	setFocusable(false);
	getStyle().setBgTransparency(0);
	getStyle().setFgColor(0);
	getStyle().setFont(Color.create(0, 0, 8));
    }

}
