/*
 * Opens the quick scorecard, rewrites its feed file while the screen is open, and waits for the
 * new score to appear.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** The quick scorecard reloads its feed (first after 30 s). */
public class RefreshTest extends JobTest {
	@BeforeClass
	public static void launch() throws Exception {
		start();
	}

	@Test
	public void quickScorecardShowsTheReloadedFeed() throws Exception {
		home();
		pick("IND VS AUS");
		pick("Quick Scorecard");
		see("Australia 142/3 (28.4)");
		String feed = "cdn.example/cricket/quickscore/ind_aus_odi3.xml";
		write(feed, read(feed).replace("r=\"142\" w=\"3\" o=\"28.4\"",
				"r=\"150\" w=\"4\" o=\"29.4\""));
		waitFor("the reload", 40000, () -> screen().contains("Australia 150/4 (29.4)"));
		// Dropping the first 11 characters, "cdn.example", leaves the path plus query and status
		// as logged. Two requests means one load plus one reload.
		assertEquals(2, count(feed.substring(11) + "?app=cricketcalling 200"));
		assertEquals(1, texts().stream().filter(t -> t.equals("India 287/6 (50.0)")).count());
	}
}
