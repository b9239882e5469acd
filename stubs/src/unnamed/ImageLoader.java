// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.io.InputStream;

import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Image;

/**
 * An image: made blank, filled with a colour, scaled, or read over HTTP.
 */
public class ImageLoader {
	Image image;

	ImageLoader(Image image) {
		this.image = image;
	}

	/** A mutable image filled with the colour (-1 is white). */
	public static ImageLoader createImage(int width, int height, int colour) {
		Image image = Image.createImage(width, height);
		javax.microedition.lcdui.Graphics g = image.getGraphics();
		g.setColor(colour & 0xFFFFFF);
		g.fillRect(0, 0, width, height);
		return new ImageLoader(image);
	}

	public static ImageLoader create(int width, int height, int colour) {
		return createImage(width, height, colour);
	}

	/** A fully transparent image. */
	static ImageLoader blank(int width, int height) {
		return new ImageLoader(Image.createRGBImage(new int[width * height], width, height, true));
	}

	public Graphics getGraphics() {
		return new Graphics(image.getGraphics());
	}

	public int getWidth() {
		return image.getWidth();
	}

	public int getHeight() {
		return image.getHeight();
	}

	/** A copy of this image scaled to the size (nearest pixel). */
	public ImageLoader scaled(int width, int height) {
		int w = getWidth(), h = getHeight();
		int[] from = new int[w * h], to = new int[width * height];
		image.getRGB(from, 0, w, 0, 0, w, h);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				to[y * width + x] = from[(y * h / height) * w + x * w / width];
			}
		}
		return new ImageLoader(Image.createRGBImage(to, width, height, true));
	}

	/** The image at the URL (HTTP GET), or null when it cannot be read. */
	public static ImageLoader loadImage(String url) {
		HttpConnection http = null;
		InputStream in = null;
		try {
			http = (HttpConnection) javax.microedition.io.Connector.open(url);
			in = http.openInputStream();
			return new ImageLoader(Image.createImage(in));
		} catch (Exception e) {
			System.out.println("Image " + url + " not loaded: " + e);
			return null;
		} finally {
			try {
				if (in != null) in.close();
				if (http != null) http.close();
			} catch (Exception e) {
			}
		}
	}

	public static ImageLoader load(String url) {
		return loadImage(url);
	}

	public static ImageLoader fromUrl(String url) {
		return loadImage(url);
	}
}
