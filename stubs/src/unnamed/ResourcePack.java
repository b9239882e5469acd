// Part of the stand-in for the app's lost widget toolkit.
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Hashtable;

/**
 * The app's image bundle. The art is lost: the bundle is a text list, one line
 * "name width height" per image ('#' starts a comment), and each image is blank.
 */
public class ResourcePack {
	Hashtable sizes = new Hashtable();

	public static ResourcePack open(String path) throws IOException {
		InputStream in = ResourcePack.class.getResourceAsStream(path);
		if (in == null) {
			throw new IOException("no resource " + path);
		}
		StringBuffer text = new StringBuffer();
		for (int c; (c = in.read()) != -1;) {
			text.append((char) c);
		}
		in.close();
		ResourcePack pack = new ResourcePack();
		String rest = text.toString();
		while (rest.length() > 0) {
			int end = rest.indexOf('\n');
			String line = (end < 0 ? rest : rest.substring(0, end)).trim();
			rest = end < 0 ? "" : rest.substring(end + 1);
			int a = line.indexOf(' '), b = line.lastIndexOf(' ');
			if (line.startsWith("#") || a < 0 || a == b) {
				continue;
			}
			pack.sizes.put(line.substring(0, a), new int[] { Integer.parseInt(line.substring(a + 1, b).trim()),
					Integer.parseInt(line.substring(b + 1)) });
		}
		return pack;
	}

	/** A blank image of the named size, or null for an unknown name. */
	public ImageLoader getImage(String name) {
		int[] size = name == null ? null : (int[]) sizes.get(name);
		return size == null ? null : ImageLoader.blank(size[0], size[1]);
	}
}
