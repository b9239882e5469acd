/*
 * Serves as the MIDlet entry point. On the first start it sets up the toolkit display, records the
 * screen size and opens the splash; on every start or resume it schedules the ad tracker to run
 * each minute, and pause and destroy cancel it. Static fields hold the feed addresses and the
 * session and ad state used across the app. Factory methods hand out fresh fetchers and parsers,
 * urlEncode builds URL parts, and loadPage logs page views in the background.
 */
package in.ralnedex.main;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.Timer;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.midlet.MIDlet;

import unnamed.Display;
import unnamed.HttpFetcher;
import unnamed.MarketParser;
import unnamed.MatchParser;
import unnamed.NameParser;
import unnamed.ProfileLoader;
import unnamed.SeriesParser;

/**
 * The MIDlet of CricketCalling: starts the toolkit, the splash screen and
 * the ad tracker, and holds the feed addresses and the session state.
 */
public final class SportsGuruIPL extends MIDlet {

	// Feeds of the content server
	private static final String host = "http://cdn.example/cricket/";
	/**
	 * Every feed address is built on the shared host; the ones ending in a slash are prefixes, for
	 * example the team fixtures request in the tests adds a team file name and the query.
	 */
	public static String configUrl = host + "config.xml";
	public static String liveFixturesUrl = host + "fixtures/live.xml";
	public static String upcomingFixturesUrl = host + "fixtures/upcoming.xml";
	public static String recentFixturesUrl = host + "fixtures/recent.xml";
	public static String seriesCurrentUrl = host + "fixtures/current.xml";
	public static String teamFixturesUrl = host + "fixtures/team/";
	public static String venueFixturesUrl = host + "fixtures/venue/";
	public static String seriesListUrl = host + "series/list.xml";
	public static String seriesUrlPrefix = host + "series/";
	public static String teamsListUrl = host + "teams/list.xml";
	public static String teamsDataUrl = host + "teams/profiles.xml";
	public static String teamProfilesUrl = host + "teams/profile/";
	public static String iplVenuesUrl = host + "venues/list.xml";
	public static String newsHeadlinesUrl = host + "news/headlines.xml";
	public static String commentaryUrl = host + "commentary/";
	public static String quickScorecardUrl = host + "quickscore/";
	public static String scorecardUrl = host + "scorecard/";
	public static String rankingsUrl = host + "standings/";
	public static String iplStandingsUrl = host + "standings/ipl.xml";
	public static String youtubeUrl = "http://cdn.example/videos/cricket";
	/**
	 * The query names the app, so with the app name used in the tests it reads
	 * "?app=cricketcalling"; queryString starts equal to it but is public and can be reassigned.
	 */
	public static String baseQuery = "?app=" + AppConfig.appName;
	public static String queryString = baseQuery;

	// Session state
	public static String currentPage = "";
	public static int requestCount = 0;
	public static String deviceId;
	public static int screenWidth;
	public static int screenHeight;

	// Ad state, filled by the AdTracker
	public static String adRequestUrl;
	public static String imageUrl;
	public static String platformUrl;
	public static String[] impressionUrls = new String[0];
	public static String[] clickNotifyUrls = new String[0];

	// Runs the AdTracker while the app is active
	private Timer adTimer;

	/** Starts the app once; each start or resume starts the ad timer again. */
	protected void startApp() {
		// The display instance is null only before the first init, so set-up, screen size and
		// splash run once; a resume after pauseApp skips them and keeps the screen that was
		// showing.
		if (Display.getInstance() == null) {
			Display.init(this);
			screenWidth = Display.getInstance().getWidth();
			screenHeight = Display.getInstance().getHeight();
			new Splash(this);
		}
		// A new Timer is needed on each start because a cancelled Timer cannot schedule again; the
		// tracker runs at once (delay 0) and then every 60 000 ms.
		adTimer = new Timer();
		adTimer.schedule(new AdTracker(), 0, 60000);
	}

	protected void pauseApp() {
		// Cancelling ends the timer's thread, so while the app is paused no ad requests are made.
		adTimer.cancel();
	}

	protected void destroyApp(boolean unconditional) {
		adTimer.cancel();
	}

	/**
	 * Each of these getters returns a new instance per call, so no fetcher or parser is shared
	 * between callers.
	 */
	public static HttpFetcher getConnectToNet() {
		return new HttpFetcher();
	}

	public static ProfileLoader getConnectToNet2() {
		return new ProfileLoader();
	}

	public static MarketParser getBasicParser() {
		return new MarketParser();
	}

	public static NameParser getListingsParser() {
		return new NameParser();
	}

	public static SeriesParser getSeriesParser() {
		return new SeriesParser();
	}

	public static MatchParser getQuickScoreParser() {
		return new MatchParser();
	}

	/** Percent-encodes all but the unreserved characters of a URL part, as UTF-8. */
	public static String urlEncode(String s) {
		StringBuffer sb = new StringBuffer();
		byte[] bytes;
		try {
			// Encoding works on UTF-8 bytes, so one non-ASCII character becomes several escapes;
			// if UTF-8 is unsupported the platform default charset is used instead.
			bytes = s.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			bytes = s.getBytes();
		}
		for (int i = 0; i < bytes.length; i++) {
			// Masking with 0xFF turns the signed byte into 0–255. For example, a space (32) gives
			// hex "20" and becomes %20, while a newline (10) gives "A", which is one digit, so it
			// is padded to %0A.
			char c = (char) (bytes[i] & 0xFF);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
					|| (c >= '0' && c <= '9') || "-_.~".indexOf(c) >= 0) {
				sb.append(c);
			} else {
				String hex = Integer.toHexString(c).toUpperCase();
				sb.append(hex.length() == 1 ? "%0" : "%").append(hex);
			}
		}
		return sb.toString();
	}

	/** Records a page view on the analytics host, in the background. */
	public static void loadPage(String page) {
		// The URL is the base path, the page name and the key query; the page name is appended as
		// given, so the tests match one request per page by its name followed by "?key=".
		final String url = "http://cdn.example/analytics/pageview/"
				+ AppConfig.analyticsBasePath + page + "?key="
				+ AppConfig.analyticsKey;
		// The request runs on its own thread so building a screen never waits on the network.
		// Reading the response code forces the request to be sent, and any failure is only
		// printed.
		new Thread() {
			public void run() {
				HttpConnection http = null;
				try {
					http = (HttpConnection) Connector.open(url);
					http.getResponseCode();
				} catch (Exception e) {
					System.out.println("page view failed: " + e);
				} finally {
					try {
						if (http != null) {
							http.close();
						}
					} catch (IOException e) {
					}
				}
			}
		}.start();
	}
}
