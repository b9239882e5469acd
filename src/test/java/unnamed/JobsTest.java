/*
 * Drives the real MIDlet end to end through JobTest: one launch serves the whole class, and the
 * tests run in name order. Each test starts from Home via home(), presses keys or picks visible
 * items, and asserts the screen texts, the soft commands, the request lines the content server
 * logged and the URLs handed to the phone. Order matters: job01 sorts first so it sees the splash
 * and the first Home, and lastJob20 sorts after every "job" name because it exits the app. Tests
 * that rewrite a feed file restore it in a finally block so later tests see the default content.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;

import in.ralnedex.main.CommentaryScreen;
import in.ralnedex.main.HomeScreen;
import in.ralnedex.main.QuickScorecardPage;
import in.ralnedex.main.SportsGuruIPL;

/** The jobs of JOBS.md on the default feeds, each driven from Home; the first sees the start, the last ends the app. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class JobsTest extends JobTest {
	/**
	 * PAGE and KEY bracket a page name in a logged page-view line; KEY ends with the status the
	 * server logs, so a match also proves a 200 response.
	 */
	static final String PAGE = "/analytics/pageview/nokiaj2me/getjar/free/", KEY = "?key=UA-XXXXXXXX-X 200";

	@BeforeClass
	public static void launch() throws Exception {
		// No edits are passed, so the default feeds are served, and JobTest's @AfterClass stops
		// the server after the last test.
		start();
	}

	@Test
	public void job01_startShowsSplashThenHomeWithTheLiveMatch() {
		see("Version 1.0");
		assertEquals(asList("Version 1.0"), texts());
		requested("GET http://cdn.example/analytics/xml/version/app_53.xml 200");
		requested("GET http://cdn.example/cricket/fixtures/live.xml 200");
		see("Standings");
		assertTrue(Display.current instanceof HomeScreen);
		// Home shows the title, the first live match's card with both innings scores, then the six
		// menu entries.
		assertEquals(asList("CricketCalling", "IND VS AUS", "287/6 (50.0)", "142/3 (28.4)", "Match", "Schedule", "News",
				"Teams", "Videos", "Standings"), texts());
		assertEquals(asList("Exit", "AboutUs"), commands());
	}

	@Test
	public void job01b_pauseStopsTheAdTimerAndResumeStartsOne() throws Exception {
		home();
		BaseScreen shown = Display.current;
		long timers = timers();
		MIDletBridge.getMIDletAccess().pauseApp();
		waitFor("the ad timer to stop", WAIT, () -> timers() == timers - 1);
		MIDletBridge.getMIDletAccess().startApp();
		requested("getAd.php");
		assertEquals(timers, timers());
		assertSame(shown, Display.current);
	}

	/**
	 * Counts live threads with java.util.Timer's default "Timer-" names; the app's refresh timers
	 * are included, so the test only compares counts with one another.
	 */
	static long timers() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
	}

	@Test
	public void job05_liveListsACardPerMatchAndOpensTheOneFired() {
		home();
		pick("Match");
		pick("Live");
		assertEquals(asList("CricketCalling", "Live", "IND VS AUS", "287/6 (50.0)", "142/3 (28.4)", "ENG VS PAK",
				"198/4 (36.2)"), texts());
		pick("ENG VS PAK");
		pick("Commentary");
		see("36.2 Afridi to Kieswetter, FOUR");
	}

	@Test
	public void job06_upcomingListsCodesVenueDateTime() {
		home();
		pick("Match");
		pick("Upcoming");
		assertEquals(asList("CricketCalling", "Upcoming", "IND VS AUS", "Feroz Shah Kotla, Delhi, 23 Oct 2011, 14:30 IST",
				"PAK VS ENG", "Sheikh Zayed Stadium, Abu Dhabi, 24 Oct 2011, 14:00 GST", "IND VS AUS",
				"MA Chidambaram Stadium, Chennai, 26 Oct 2011, 14:30 IST", "SL VS NZ",
				"R Premadasa Stadium, Colombo, 28 Oct 2011, 19:00 SLST"), texts());
	}

	@Test
	public void job07_recentListsResultsAndOpensDetailsWithoutQuickScorecard() {
		home();
		pick("Match");
		pick("Recent");
		assertEquals(asList("CricketCalling", "Recent", "AUS VS IND, 17 Oct 2011", "India won by 5 wickets",
				"PAK VS ENG, 15 Oct 2011", "Pakistan won by 26 runs"), texts());
		pick("PAK VS ENG, 15 Oct 2011");
		assertEquals(asList("CricketCalling", "Match Details", "Scorecard", "Commentary"), texts());
		pick("Scorecard");
		see("Pakistan 1st innings");
	}

	@Test
	public void job08_livePanelOpensTheFirstLiveMatch() {
		home();
		pick("IND VS AUS");
		assertEquals(asList("CricketCalling", "Match Details", "Quick Scorecard", "Scorecard", "Commentary"), texts());
		pick("Quick Scorecard");
		see("India 287/6 (50.0)");
	}

	@Test
	public void job09_quickScorecardShowsInningsBattingAndBowling() {
		home();
		pick("Match");
		pick("Live");
		pick("IND VS AUS");
		pick("Quick Scorecard");
		see("Quick Scorecard");
		shows("Quick Scorecard", "India 287/6 (50.0)", "Batting:", "Virender Sehwag", "Runs: 38 (31)     4s: 6 6s: 1");
		shows("Harbhajan Singh", "Runs: 6 (7)     4s: 0 6s: 0", "Bowling:", "Brett Lee", "10-0-52-2");
		shows("Steven Smith", "4-0-22-0", "Australia 142/3 (28.4)", "Batting:", "Shane Watson", "Runs: 27(31)     4s: 4 6s: 0");
		shows("Bowling:", "Zaheer Khan", "6-0-31-1");
		assertEquals("Yuvraj Singh", texts().get(texts().size() - 2));
	}

	@Test
	public void job10_scorecardShowsFirstInningsAndSwitchesToSecond() {
		home();
		pick("IND VS AUS");
		pick("Scorecard");
		see("India 1st innings");
		shows("ScoreCard", "India 1st innings", "Virender Sehwag", "38", "c Haddin b Lee", "(31)", "Sachin Tendulkar");
		shows("R Ashwin", "did not bat", "Munaf Patel", "did not bat", "Total Score", "287/6 (50.0 Ov)",
				"Bowling(Australia)", "Bowling O-R-W", "Brett Lee-10-52-2", "Mitchell Johnson-10-61-1");
		shows("Steven Smith-4-22-0", "FOW", "58/1  (8.3)   - Virender Sehwag");
		// The last text must be the final fall-of-wicket row, so nothing may follow the FOW
		// section.
		assertEquals("279/6  (49.1)   - Suresh Raina", texts().get(texts().size() - 1));
		assertEquals(asList("Back", "Home", "2nd Innings", "1st Innings"), commands());
		key(-7);
		pick("2nd Innings");
		see("Australia 2nd innings");
		shows("ScoreCard", "Australia 2nd innings", "Shane Watson", "27", "c Dhoni b Zaheer", "(31)");
		shows("Total Score", "142/3 (28.4 Ov)", "Bowling(India)");
		assertFalse(texts().contains("Virender Sehwag"));
		key(-7);
		pick("1st Innings");
		see("India 1st innings");
		shows("India 1st innings", "Virender Sehwag");
		assertFalse(texts().contains("c Dhoni b Zaheer"));
		key(-6);
		see("Match Details");
	}

	@Test
	public void job10b_scorecardOfAFourInningsMatchShowsEachInningsAlone() throws Exception {
		String feed = "cdn.example/cricket/scorecard/ind_aus_odi3.xml", two = read(feed);
		StringBuilder more = new StringBuilder();
		for (String line : two.split("\n")) {
			more.append(line.contains("<FIB") ? line.replace("FIB", "TIB") + "\n" : "");
			more.append(line.contains("<SIB") ? line.replace("SIB", "FOIB") + "\n" : "");
		}
		write(feed, two.replace("</Matchdetail>", more + "</Matchdetail>"));
		try {
			home();
			pick("IND VS AUS");
			pick("Scorecard");
			see("India 1st innings");
			key(-7);
			pick("2nd Innings");
			see("Australia 2nd innings");
			assertFalse(texts().contains("Virender Sehwag"));
			key(-7);
			pick("3rd Innings");
			see("India 3rd innings");
			assertEquals(1, Collections.frequency(texts(), "Virender Sehwag"));
			assertFalse(texts().contains("Shane Watson"));
			key(-7);
			pick("4th Innings");
			see("Australia 4th innings");
			assertEquals(1, Collections.frequency(texts(), "Shane Watson"));
			assertFalse(texts().contains("Virender Sehwag"));
		} finally {
			// Restores the original feed even if an assertion fails, so later tests read the
			// default scorecard.
			write(feed, two);
		}
	}

	@Test
	public void job10c_scorecardOfAMatchNotStartedOpensWithoutError() throws Exception {
		String feed = "cdn.example/cricket/scorecard/pak_eng_odi2.xml", full = read(feed);
		write(feed, "<Matchdetail>\n<FirstInnings Battingteam=\"England\" Bowlingteam=\"Pakistan\">\n</FirstInnings>\n</Matchdetail>\n");
		try {
			home();
			pick("Match");
			pick("Live");
			pick("ENG VS PAK");
			pick("Scorecard");
			requested("scorecard/pak_eng_odi2.xml");
			// The fetch runs on a MatchFetcher thread, so the checks wait until no such thread is
			// alive.
			waitFor("the scorecard's fetch", WAIT, () -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t instanceof MatchFetcher));
			noException("NullPointerException");
			assertEquals(asList("Back", "Home"), commands());
		} finally {
			write(feed, full);
		}
	}

	@Test
	public void job11_commentaryShowsTheFeedsMessages() {
		home();
		pick("IND VS AUS");
		pick("Commentary");
		see("Yuvraj");
		assertEquals(asList("CricketCalling", "Commentary"), texts().subList(0, 2));
		String text = texts().get(2);
		assertTrue(text, text.startsWith("28.4 Yuvraj to Ponting, 1 run, worked off the pads to deep square leg. "
				+ "Australia need 146 from 128 balls.\n\n28.3 Yuvraj to White, 1 run"));
		assertTrue(text, text.endsWith("\n\n21.5 Patel to Clarke, OUT, lbw! Munaf nips one back in and Clarke is trapped "
				+ "on the crease for 12.\n\n"));
	}

	@Test
	public void job12_scheduleByTeamListsTheTeamsFixturesBySection() {
		home();
		pick("Schedule");
		pick("List by team");
		see("Pakistan");
		assertEquals(asList("CricketCalling", "List By team", "India", "Australia", "England", "Pakistan"), texts());
		pick("India");
		see("List By Team");
		requested("GET http://cdn.example/cricket/fixtures/team/India.xml?app=cricketcalling 200");
		assertEquals(asList("CricketCalling", "List By Team", "AUS vs IND, 17 Oct 2011", "India won by 5 wickets",
				"IND vs AUS, 20 Oct 2011", "287/6 (50.0)", "142/3 (28.4)", "IND vs AUS",
				"Feroz Shah Kotla, Delhi, 23 Oct 2011,14:30 IST", "IND vs AUS",
				"MA Chidambaram Stadium, Chennai, 26 Oct 2011,14:30 IST"), texts());
	}

	@Test
	public void job13_scheduleBySeriesListsTheSeriesFixtures() {
		home();
		pick("Schedule");
		assertEquals(asList("CricketCalling", "Schedule", "List by team", "List by series", "List by date"), texts());
		pick("List by series");
		see("Indian Premier League 2011");
		assertEquals(asList("CricketCalling", "List by series", "Australia in India ODI Series 2011",
				"England v Pakistan ODI Series 2011", "Indian Premier League 2011"), texts());
		pick("England v Pakistan ODI Series 2011");
		see("List By series");
		assertEquals(asList("CricketCalling", "List By series", "PAK vs ENG, 15 Oct 2011", "Pakistan won by 26 runs",
				"ENG vs PAK, 20 Oct 2011", "198/4 (36.2)", "PAK vs ENG",
				"Sheikh Zayed Stadium, Abu Dhabi, 24 Oct 2011,14:00 GST"), texts());
	}

	@Test
	public void job14_scheduleByDateListsTheCurrentFixtures() {
		home();
		pick("Schedule");
		pick("List by date");
		see("List By date");
		requested("GET http://cdn.example/cricket/fixtures/current.xml 200");
		shows("List By date", "PAK vs ENG, 15 Oct 2011", "Pakistan won by 26 runs", "AUS vs IND, 17 Oct 2011");
		shows("ENG vs PAK, 20 Oct 2011", "198/4 (36.2)", "IND vs AUS", "Feroz Shah Kotla, Delhi, 23 Oct 2011,14:30 IST");
		assertEquals("R Premadasa Stadium, Colombo, 28 Oct 2011,19:00 SLST", texts().get(texts().size() - 1));
		assertEquals(19, texts().size());
	}

	@Test
	public void job15_newsListsHeadlinesAndOpensTheStory() {
		home();
		pick("News");
		see("Ajmal spins Pakistan");
		assertEquals(asList("CricketCalling", "News"), texts().subList(0, 2));
		assertEquals("Ponting keeps Australia in the hunt\n20 Oct 2011, 20:15 IST -CricketCalling Desk", texts().get(2));
		assertEquals(6, texts().size());
		pick("Tendulkar and Kohli set up big total in Mumbai");
		see("More");
		assertEquals(asList("CricketCalling", "News Details", "Tendulkar and Kohli set up big total in Mumbai",
				"20 Oct 2011, 18:05 IST", "Sachin Tendulkar made 74 and Virat Kohli 55 as India posted 287 for 6 in the "
						+ "third ODI against Australia at the Wankhede Stadium.",
				"Source: CricketCalling Desk", "More"), texts());
		pick("More");
		opens("http://cdn.example/cricket/news/stories/10481.html");
	}

	@Test
	public void job15b_newsWithoutItsFeedEndsItsLoading() throws Exception {
		String feed = "cdn.example/cricket/news/headlines.xml", full = read(feed);
		write(feed, null);
		try {
			home();
			pick("News");
			requested("news/headlines.xml 404");
			ends("NewsScreen.run");
		} finally {
			write(feed, full);
		}
	}

	@Test
	public void job16_teamProfileShowsOwnerCaptainCoachAndPlayers() {
		home();
		pick("Teams");
		see("Royal Challengers");
		assertEquals(asList("CricketCalling", "List By profile", "Chennai Super Kings", "Mumbai Indians",
				"Kolkata Knight Riders", "Royal Challengers"), texts());
		pick("Chennai Super Kings");
		see("Coach:");
		assertEquals(asList("CricketCalling", "Team Profile", "Owned by India Cements Ltd", "Captain:MS Dhoni",
				"Coach:Stephen Fleming", "Player Profile"), texts());
		pick("Player Profile");
		see("years");
		assertEquals(asList("CricketCalling", "Player Profile",
				"MS Dhoni (30 years)\nRight-hand bat\nRight-arm medium\nWicketkeeper"), texts().subList(0, 3));
		assertEquals("Doug Bollinger (30 years)\nRight-hand bat\nLeft-arm fast-medium\nBowler", texts().get(8));
		assertEquals("Wriddhiman Saha (26 years)\nRight-hand bat\nWicketkeeper", texts().get(9));
	}

	@Test
	public void job16b_profileOfACutFeedShowsWhatWasRead() throws Exception {
		String feed = "cdn.example/cricket/teams/profile/MumbaiIndians.xml", full = read(feed);
		write(feed, full.substring(0, full.indexOf("<Player>")));
		try {
			home();
			pick("Teams");
			pick("Mumbai Indians");
			see("Coach:");
			shows("Team Profile", "Owned by Reliance Industries Ltd", "Captain:Sachin Tendulkar", "Coach:Robin Singh");
		} finally {
			write(feed, full);
		}
	}

	@Test
	public void job16c_emptyRowsOfTheTeamListsOpenNothing() {
		home();
		pick("Teams");
		see("Royal Challengers");
		pick("");
		noException("OutOfBounds");
		assertEquals("List By profile", texts().get(1));
		home();
		pick("Schedule");
		pick("List by team");
		see("Pakistan");
		pick("");
		noException("OutOfBounds");
		assertEquals("List By team", texts().get(1));
	}

	@Test
	public void job17_videosOpensTheVideoLink() {
		home();
		pick("Videos");
		opens("http://cdn.example/videos/cricket");
	}

	@Test
	public void job18_standingsShowsTheGroupTablesOfTheConfiguredFile() {
		home();
		pick("Standings");
		see("Group B");
		requested("GET http://cdn.example/cricket/standings/ipl2011.xml?app=cricketcalling 200");
		assertEquals(asList("CricketCalling", "Standings", "Group A", "MUM 14 9 5 0 0 +0.040 18", "KOL 14 8 6 0 0 +0.433 16",
				"JAI 14 6 7 0 1 -0.691 13", "PUN 14 4 9 0 1 -0.134 9", "DEL 14 4 9 0 1 -0.448 9", "Group B",
				"BLR 14 9 4 0 1 +0.326 19", "CHE 14 9 5 0 0 +0.443 18", "MOH 14 7 7 0 0 -0.051 14",
				"HYD 14 6 8 0 0 +0.222 12", "KOC 14 6 8 0 0 -0.214 12"), texts());
	}

	@Test
	public void job19_aboutUsShowsNameAndVersion() {
		home();
		key(-7);
		see("About Us");
		assertEquals(asList("CricketCalling", "About Us", "cricketcalling", "Version 1.0"), texts());
		assertEquals(asList("Home", "Back"), commands());
	}

	@Test
	public void job20_backReturnsAndHomeGoesHomeStoppingTheTimers() {
		home();
		pick("IND VS AUS");
		pick("Commentary");
		see("Yuvraj");
		key(-7);
		see("Match Details");
		assertTrue(cancelled(CommentaryScreen.refreshTimer));
		pick("Quick Scorecard");
		see("India 287/6");
		assertFalse(cancelled(QuickScorecardPage.refreshTimer));
		key(-6);
		see("Standings");
		assertTrue(Display.current instanceof HomeScreen);
		assertTrue(cancelled(QuickScorecardPage.refreshTimer));
	}

	@Test
	public void job21_adIsShownWithImpressionsAndOpensItsClickUrl() {
		home();
		// This searches every request line instead of count(), because the ad tracker may have
		// polled before home() set the mark.
		waitFor("the ad feed", WAIT, () -> requests.toString().contains("GET http://203.0.113.10/cgi-bin/scripts/analytics/scripts/getAd.php?d=nokiaj2me"));
		pick("Match");
		requested("GET http://cdn.example/ads/banner.png 200");
		requested("GET http://203.0.113.10/track/impression.php?ad=cc_banner_01 200");
		requested("GET http://203.0.113.10/track/pixel.gif?ad=cc_banner_01 200");
		assertEquals(0, count("click.php"));
		pick("");
		opens("http://cdn.example/ads/landing/cricketcalling.html");
		requested("GET http://203.0.113.10/track/click.php?ad=cc_banner_01 200");
		requested("GET http://203.0.113.10/track/conversion.php?ad=cc_banner_01 200");
	}

	@Test
	public void job22_eachScreenRecordsOnePageView() {
		home();
		key(-7);
		see("About Us");
		key(-7);
		pick("Match");
		pick("Live");
		for (String page : new String[] { "AboutUs", "MatchScreen", "Live" }) {
			requested("GET http://cdn.example" + PAGE + page + KEY);
			assertEquals(page, 1, count(PAGE + page + "?"));
		}
	}

	@Test
	public void lastJob20_exitOnHomeEndsTheApp() {
		home();
		// Only a raw press is sent, without the release or the idle wait of key(), because the app
		// ends and its event thread goes away; on Home the -6 key exits.
		MIDletBridge.getMIDletAccess().getDisplayAccess().keyPressed(-6);
		waitFor("the MIDlet to end", WAIT, () -> !(MIDletBridge.getCurrentMIDlet() instanceof SportsGuruIPL));
	}
}
