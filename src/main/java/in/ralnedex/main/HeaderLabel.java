/*
 * Label showing the given text with alignment 1, no border and a fully transparent background in
 * both normal and selected styles.
 */
package in.ralnedex.main;

import unnamed.Label;
import unnamed.Spacing;

final class HeaderLabel extends Label {

	public HeaderLabel(final String text) {
		super();

		setText(text);

	setAlignment(1);

		getStyle().setBorder(Spacing.createEmpty());
		getSelectedStyle().setBorder(Spacing.createEmpty());
		getSelectedStyle().setBgTransparency(0);
		getStyle().setBgTransparency(0);
	}
}
