/*
 * Fetches a URL over HTTP and, on status 200, hands the response stream to the quick-score parser
 * when the sink is a QuickScorecardPage. A non-OK status or an IOException calls
 * sink.matchParsingFinished(). The connection and stream are closed in the finally block.
 */
package unnamed;

import in.ralnedex.main.QuickScorecardPage;
import in.ralnedex.main.SportsGuruIPL;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

public final class ProfileLoader implements Runnable {

    private MatchSink sink;

    private String url;

    /**
     * Reset to true on each run before the status check, so an earlier failure does not block a
     * later load.
     */
    private boolean succeeded = true;

    public final void load(final String url, final MatchSink sink) {
	this.url = url;
	this.sink = sink;

	Trace.trace();
	// run() is called directly rather than on a new thread, so the request blocks the caller. load
	// must set url and sink first.
	run();
    }

    public final void run() {
	HttpConnection conn = null;
	InputStream stream = null;

	try {
	    conn = (HttpConnection) Connector.open(url);

	    conn.setRequestProperty("user-agent",
		    "Profile/MIDP-2.0 Configuration/CLDC-1.0");

	    succeeded = true;
	    if (conn.getResponseCode() != HttpConnection.HTTP_OK) {
		new StringBuffer().append("Unable to connect to ")
			.append(url).append(" [Error code: ")
			.append(conn.getResponseCode()).append("]").toString();
		System.out.println(" [Error code: " + conn.getResponseCode()
			+ "]");
		succeeded = false;
		sink.matchParsingFinished();
	    }
	    System.out.println(succeeded);
	    if (succeeded) {
		stream = conn.openInputStream();

		new StringBuffer().append("Response data length: ")
			.append(stream.available()).toString();
		Trace.trace();

		// Other sink types get no parsing and no finished callback on success.
		if (sink instanceof QuickScorecardPage) {
		    SportsGuruIPL.getQuickScoreParser().parse(stream, sink);
		    System.out.println("TeamProfile");
		}
	    }

	} catch (final Exception e) {
	    System.out.println((new StringBuffer()).append(":( error after all this").toString());
	    System.out.println((new StringBuffer()).append("error :").append(e).toString());
	    // Only an IOException notifies the sink. Other exceptions are just printed.
	    if (e instanceof IOException) {
		sink.matchParsingFinished();
	    }

	} finally {
	    try {

		if (conn != null) {
		    conn.close();
		}
		if (stream != null) {
		    stream.close();
		}
		System.out.println((new StringBuffer()).append("everything over").toString());
	    } catch (final Exception e) {
		try {
		    new StringBuffer().append("Error while closing: ")

		    .append(stream.available()).toString();
		} catch (final IOException e1) {

		    e1.printStackTrace();
		}
	    }
	}
    }
}
