/*
 * Serves a live feed whose content element is empty. It checks that both the home screen and the
 * Live screen show a "No live matches" panel, and that firing that panel leaves the home screen
 * current.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import in.ralnedex.main.HomeScreen;

/** Job 2, and that the "No live matches" panel opens nothing: the live feed holds no match. */
public class NoLiveMatchTest extends JobTest {
	@BeforeClass
	public static void launch() throws Exception {
		start("cdn.example/cricket/fixtures/live.xml", "<?xml version=\"1.0\"?>\n<content>\n</content>\n");
	}

	@Test
	public void job02_homePanelAndLiveSayNoLiveMatches() {
		home();
		assertEquals(asList("CricketCalling", "No live matches", "Match", "Schedule", "News", "Teams", "Videos", "Standings"),
				texts());
		pick("Match");
		pick("Live");
		assertEquals(asList("CricketCalling", "Live", "No live matches"), texts());
	}

	@Test
	public void firingTheNoLiveMatchesPanelOpensNothing() {
		home();
		pick("No live matches");
		// The screen is still a HomeScreen after the pick, so the panel fired no navigation.
		assertTrue(Display.current instanceof HomeScreen);
	}
}
