package unnamed;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Internal service class for fetching and parsing
 * streams on a background thread.
 */
final class StandingsFetcher extends Thread {
	  private StandingsParser parser;
	  private final String url;

	  StandingsFetcher(StandingsParser parser, String url) {
	    this.parser = parser;
	    this.url = url;
	  }

	  /**
	   * The listener gets onComplete whether parsing finishes or fails with an IOException.
	   * Failures while closing are ignored.
	   */
	  public final void run() {
	    HttpConnection http = null;
	    InputStream in = null;
	    try {
	      http = (HttpConnection)Connector.open(url);
	      in = http.openInputStream();
	      parser.parseStandings(in);
	    }
	    catch (IOException e) {
	      // a connection or parse failure completes the standings read so far
	      parser.listener.onComplete();
	    }
	    finally {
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
