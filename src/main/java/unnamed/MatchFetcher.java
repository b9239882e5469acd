package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Internal service class for fetching and parsing
 * streams on a background thread.
 */
final class MatchFetcher extends Thread {
	  private MatchParser2 parser;
	  private final String url;

	  MatchFetcher(MatchParser2 parser, String url) {
	    this.parser = parser;
	    this.url = url;
	  }

	  /**
	   * Fetches and parses a match on this thread. Any IOException, including a parse error, is
	   * dropped, so the listener then gets no callback.
	   */
	  public final void run() {
	    HttpConnection http = null;
	    InputStream in = null;
	    try {
	      http = (HttpConnection)Connector.open(url);
	      in = http.openInputStream();
	      parser.parseMatch(in);
	    }
	    catch (IOException e) {
	      // connection and parse failures are ignored
	    }
	    finally {
	      // The stream is closed before its connection. Failures while closing are ignored.
	      try {
	        if (in != null) {
	          in.close();
	        }
	        if (http != null) {
	          http.close();
	        }
	      }
	      catch (IOException e) {
	      }
	    }
	  }
	}
