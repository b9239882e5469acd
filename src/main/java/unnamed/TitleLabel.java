/*
 * White title text over a non-horizontal GradientPainter background from 0x890000 to 0xC00100.
 */
package unnamed;

public final class TitleLabel extends ImageItem {

    public TitleLabel(final String title) {
	setText(title);

	setAlignment(4);

	getStyle().setFgColor(0xFFFFFF);

	getStyle().setBgPainter(
		new GradientPainter(0x890000,
			0xC00100, false));
    }

}
