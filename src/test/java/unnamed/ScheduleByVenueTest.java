/*
 * Serves a config whose schedule element reads "by venue", then walks through Schedule, List by
 * venue and one venue. It checks the venue list, the fixture feed fetched for that venue and the
 * fixtures shown.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 13, venue branch: the config names the schedule by venue. */
public class ScheduleByVenueTest extends JobTest {
	@BeforeClass
	public static void launch() throws Exception {
		start("cdn.example/cricket/config.xml",
				"<config>\n<showStandings>ipl2011.xml</showStandings>\n<schedule>by venue</schedule>\n</config>\n");
	}

	@Test
	public void job13_scheduleByVenueListsTheVenuesFixtures() {
		home();
		pick("Schedule");
		assertEquals(asList("CricketCalling", "Schedule", "List by team", "List by venue", "List by date"), texts());
		pick("List by venue");
		see("Chepauk");
		assertEquals(asList("CricketCalling", "List By venue", "Wankhede", "Chinnaswamy", "Kotla", "Chepauk"), texts());
		pick("Wankhede");
		// The fixtures screen titles itself "List By Venue", unlike the venue list's "List By
		// venue", so waiting for this title marks the change of screen.
		see("List By Venue");
		requested("GET http://cdn.example/cricket/fixtures/venue/Wankhede.xml?app=cricketcalling 200");
		assertEquals(asList("CricketCalling", "List By Venue", "JAI vs MUM, 17 Apr 2011", "Mumbai won by 7 wickets",
				"MUM vs CHE, 22 Apr 2011", "Mumbai won by 8 runs", "IND vs AUS, 20 Oct 2011", "287/6 (50.0)", "142/3 (28.4)"),
				texts());
	}
}
