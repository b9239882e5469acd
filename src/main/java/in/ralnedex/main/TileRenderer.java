/*
 * Keeps two colors and an orientation, and on each dispatch fills the given bounds from a cached
 * strip image, rebuilding the strip only when the bounds size along the strip changes.
 */
package in.ralnedex.main;

import unnamed.Dimension;
import unnamed.Dispatcher;
import unnamed.Graphics;
import unnamed.ImageLoader;
import unnamed.Rectangle;

// Paints a gradient by repeatedly drawing a one-pixel-thick gradient tile.
final class TileRenderer implements Dispatcher {

    private int startColor;

    private int endColor;

    private boolean vertical;

    /**
     * Cached strip; only its length along the painted axis is checked for reuse.
     */
    private ImageLoader tile;
    
    public TileRenderer(int startColor, int endColor, boolean vertical) {

        this.startColor = startColor;
        this.endColor = endColor;
        this.vertical = vertical;
    }

    public final void dispatch(Graphics g, Rectangle bounds) {

        final Dimension size = bounds.getSize();

        int dx = bounds.getX();
        int dy = bounds.getY();
        int height = size.getHeight();
        int width = size.getWidth();
        
        int w, h;
        if (vertical) {
            h = 1;
            w = width;
            // For 100x20 bounds, this builds a 100x1 strip once and draws it 20 times, at dy
            // through dy+19.
            if (tile == null || width != tile.getWidth()) {
                tile = ImageLoader.createImage(w, h, -1);
                tile.getGraphics().fillGradient(startColor, endColor, 0, 0, w, h, vertical);
            }
            
            for (int yy=0; yy<height; ++yy) {
                g.drawImage(tile, dx, dy + yy);
            }

        } else {
            w = 1;
            h = height;
            // The 1-by-height column is rebuilt when the height changes and drawn once per pixel
            // of width.
            if (tile == null || height != tile.getHeight()) {
                tile = ImageLoader.createImage(w, h, -1);
                tile.getGraphics().fillGradient(startColor, endColor, 0, 0, w, h, vertical);
            }
            
            for (int xx=0; xx<width; ++xx) {
                g.drawImage(tile, dx + xx, dy);
            }
        }
    }
}
