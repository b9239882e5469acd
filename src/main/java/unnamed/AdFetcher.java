/*
 * Fetches a URL over an HTTP connection on its own thread and hands the response stream to an
 * AdParser, which parses it and notifies its listener on this same thread.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Internal service class for fetching and parsing streams on a background
 * thread.
 */
final class AdFetcher extends Thread {
	private AdParser parser;
	private final String url;

	AdFetcher(AdParser parser, String url) {
		this.parser = parser;
		this.url = url;
	}

	public final void run() {
		HttpConnection http = null;
		InputStream in = null;
		try {
			http = (HttpConnection) Connector.open(url);
			in = http.openInputStream();
			parser.parseAds(in);
		} catch (IOException e) {
			System.out.println("Exception 1");
			e.printStackTrace();
		} finally {
			// Closes the stream before the connection; a close failure is only printed, so run
			// ends without propagating any IOException.
			try {
				if (in != null) {
					in.close();
				}
				if (http != null) {
					http.close();
				}
			} catch (IOException e) {
				System.out.println("Exception 2");
				e.printStackTrace();
			}
		}
	}
}
