/*
 * Periodic task that clears the commentary screen's text and refetches the last-five-overs XML for
 * one match, with the parsed entries going straight back to that screen.
 */
package in.ralnedex.main;

import java.util.TimerTask;

import unnamed.HttpFetcher;
import unnamed.MarketParser;

public final class CommentaryRefreshTask extends TimerTask {

	private CommentaryScreen screen;
	private String url;

	public CommentaryRefreshTask(CommentaryScreen screen, String id) {
		this.screen = screen;
		url = SportsGuruIPL.commentaryUrl + id + "_CSLast5Overs.xml"
				+ SportsGuruIPL.baseQuery;
	}

	public final void run() {
		screen.commentaryText = "";

		HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
		MarketParser.rootTag = "content";
		MarketParser.itemTag = "none";
		fetcher.fetch(url, screen);
	}

}
