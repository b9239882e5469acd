/*
 * Focusable image item showing the given text, with no border in its normal, selected and pressed
 * styles.
 */
package unnamed;

public final class WrappingLabel extends ImageItem {

    public WrappingLabel(final String label) {
	setText(label);
	setFocusable(true);

	setTextPosition(1);

	getStyle().setBorder(Outline.none());
	getSelectedStyle().setBorder(Outline.none());
	getPressedStyle().setBorder(Outline.none());
    }

} // End WrappingLabel
