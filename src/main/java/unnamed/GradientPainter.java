/*
 * Paints a rectangle by repeating a cached gradient strip. When horizontal it draws a
 * one-pixel-high strip once per row, and otherwise a one-pixel-wide strip once per column. The
 * strip is rebuilt only when the width, or the height, differs from the cached one.
 */
package unnamed;

public final class GradientPainter implements Dispatcher {

    private int startColor;
    private int endColor;
    private boolean horizontal;
    /**
     * The last strip built. Its width (horizontal) or height (vertical) is compared with the
     * bounds to decide whether it can be reused.
     */
    private ImageLoader cachedImage;

    public GradientPainter(final int startColor,
	    final int endColor, final boolean horizontal) {
	this.startColor = startColor;
	this.endColor = endColor;
	this.horizontal = horizontal;
    }

    public final void dispatch(final Graphics g,
	    final Rectangle bounds) {

	final Dimension size = bounds.getSize();
	final int left = bounds.getX();
	final int top = bounds.getY();
	int height = size.getHeight();
	int width = size.getWidth();

	if (horizontal) {
	    // check cache
	    if (cachedImage == null || !(width == cachedImage.getWidth())) {
		cachedImage = ImageLoader.create(width, 1, -1);
		cachedImage.getGraphics().fillGradient(startColor, endColor,
			0, 0, width, 1, horizontal);
	    }
	    // Every row gets the same strip, so a 100x20 area draws the 100x1 strip 20 times.
	    for (int y = 0; y < height; y++) {
		g.drawImage(cachedImage, left, top + y);
	    }
	} else { // if (horizontal)
	    // check cache
	    if ((cachedImage == null) || !(height == cachedImage.getHeight())) {
		cachedImage = ImageLoader.create(1, height, -1);
		cachedImage.getGraphics().fillGradient(startColor, endColor,
			0, 0, 1, height, horizontal);
	    }

	    // Every column gets the same 1xheight strip, one pixel to the right each time.
	    for (int x = 0; x < width; x++) {
		g.drawImage(cachedImage, left + x, top);
	    }
	} // if (horizontal)
    }
}
