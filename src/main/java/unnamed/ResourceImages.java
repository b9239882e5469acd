/*
 * Loads a named image from the /CricketCalling.res resource pack. It reopens the pack on every
 * call and keeps the last image returned.
 */
package unnamed;

import java.io.IOException;

public final class ResourceImages {

    private static ImageLoader lastImage = null;
    
    public static ImageLoader loadImage(final String path) {
        
	/* Get the container */
	ResourcePack reader = null;
	
	try {
	    reader = ResourcePack.open("/CricketCalling.res");
	}catch(IOException e) {
		System.out.println("unable to find image");
		e.printStackTrace();
	    }
	  return lastImage = reader.getImage(path);
	
	
    }
}
