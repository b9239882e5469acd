/*
 * Receives a server message with version info, or the I/O error.
 */
package unnamed;

import java.io.IOException;

public interface MessageListener {
	public void onMessage(String message, float version, int isMandate, String storeLink);
	public void onError(IOException e);
}
