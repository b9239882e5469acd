/*
 * Runs MessageParser.parseMessage on a background thread over an HTTP stream from the given URL.
 * Any IOException, including parse exceptions, is reported to the parser's listener through
 * onError.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

final class MessageFetcher extends Thread {

	private MessageParser parser;

	private final String url;

	MessageFetcher(MessageParser parser, String url) {
		this.parser = parser;
		this.url = url;
	}

	public final void run() {

		HttpConnection http = null;
		InputStream in = null;

		try {

			http = (HttpConnection) Connector.open(url);
			in = http.openInputStream();
			parser.parseMessage(in);

		} catch (IOException e) {
			parser.listener.onError(e);
		}

		finally {

			// Close failures are swallowed, so onError reports only open or parse failures.
			try {

				if (in != null) {
					in.close();
				}
				if (http != null) {

					http.close();
				}

			} catch (IOException e) {
			}
		}
	}
}
