package unnamed;

public final class GradientPainter implements Dispatcher {

    private int fillColor;
    private int borderColor;
    private boolean horizontal;
    private ImageLoader cachedImage;

    public GradientPainter(final int fillColor,
	    final int borderColor, final boolean horizontal) {
	this.fillColor = fillColor;
	this.borderColor = borderColor;
	this.horizontal = horizontal;
    }

    public final void dispatch(final Graphics g,
	    final Rectangle c) {

	final Dimension size = c.getSize();
	final int c1x = c.getX();
	final int c1y = c.getY();
	int c2x = size.getHeight();
	int c2y = size.getWidth();

	if (horizontal) {
	    // check cache
	    final int width = c2y;
	    if (cachedImage == null || !(width == cachedImage.getWidth())) {
		cachedImage = ImageLoader.create(width, 1, -1);
		cachedImage.getGraphics().fillGradient(fillColor, borderColor,
			0, 0, width, 1, horizontal);
	    }
	    for (int y = 0; y < c2x; y++) {
		g.drawImage(cachedImage, c1x, c1y + y);
	    }
	} else { // if (horizontal)
	    // check cache
	    final int height = c2x;
	    if ((cachedImage == null) || !(height == cachedImage.getHeight())) {
		cachedImage = ImageLoader.create(1, height, -1);
		cachedImage.getGraphics().fillGradient(fillColor, borderColor,
			0, 0, 1, height, horizontal);
	    }

	    for (int x = 0; x < c2y; x++) {
		g.drawImage(cachedImage, c1x + x, c1y);
	    }
	} // if (horizontal)
    }
}
