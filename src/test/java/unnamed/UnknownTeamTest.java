/*
 * The same match is served in the live and upcoming feeds and twice in the one team's feed. Each
 * test walks to one screen and compares the texts it shows for that match.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** A team missing from the screens' code tables (Namibia) is shown by its name, without a logo. */
public class UnknownTeamTest extends JobTest {
	@BeforeClass
	public static void launch() throws Exception {
		start("cdn.example/cricket/fixtures/live.xml", feed("live"), "cdn.example/cricket/fixtures/upcoming.xml",
				feed("upcoming"), "cdn.example/cricket/fixtures/team/Australia.xml", feed("recent", "live"));
	}

	/**
	 * Builds a content document with one identical match element for each category given. So
	 * feed("recent", "live") yields the match twice, differing only in its category attribute.
	 */
	static String feed(String... categories) {
		String feed = "<?xml version=\"1.0\"?>\n<content>\n";
		for (String category : categories) {
			feed += "<match category=\"" + category + "\"><file>nam_aus_odi1</file><type>ODI</type><venue>Wanderers, Windhoek"
					+ "</venue><date>30 Oct 2011</date><time>10:00 WAT</time><teama>Namibia</teama><teamb>Australia</teamb>"
					+ "<status>Australia won by 9 wickets</status><FITeam>Namibia</FITeam><FI>132 (38.2)</FI>"
					+ "<SITeam>Australia</SITeam><SI>133/1 (19.5)</SI></match>\n";
		}
		return feed + "</content>\n";
	}

	@Test
	public void job01_homeShowsTheLiveMatchByName() {
		home();
		// Only the first five texts are compared: the match panel's three lines plus the title and
		// the first menu entry.
		assertEquals(asList("CricketCalling", "Namibia VS Australia", "132 (38.2)", "133/1 (19.5)", "Match"), texts().subList(0, 5));
	}

	@Test
	public void job05_liveShowsTheMatchByName() {
		home();
		pick("Match");
		pick("Live");
		assertEquals(asList("CricketCalling", "Live", "Namibia VS Australia", "132 (38.2)", "133/1 (19.5)"), texts());
	}

	@Test
	public void job06_upcomingShowsTheMatchByName() {
		home();
		pick("Match");
		pick("Upcoming");
		assertEquals(asList("CricketCalling", "Upcoming", "Namibia VS Australia", "Wanderers, Windhoek, 30 Oct 2011, 10:00 WAT"),
				texts());
	}

	@Test
	public void job12_scheduleByTeamShowsRecentAndLiveMatchesByName() {
		home();
		pick("Schedule");
		pick("List by team");
		pick("Australia");
		see("List By Team");
		requested("fixtures/team/Australia.xml");
		see("133/1");
		// The recent copy shows its status line and the live copy shows the two innings scores, in
		// feed order.
		assertEquals(asList("CricketCalling", "List By Team", "Namibia vs Australia, 30 Oct 2011", "Australia won by 9 wickets",
				"Namibia vs Australia, 30 Oct 2011", "132 (38.2)", "133/1 (19.5)"), texts());
	}
}
