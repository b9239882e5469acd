/*
 * Serves a non-mandatory 2.0 offer and checks both choices. UpdateNow opens the store link, and
 * UpdateLater reaches the home screen, whose page is requested exactly once.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import in.ralnedex.main.HomeScreen;

/** Job 3: the version feed offers 2.0. */
public class UpdateOfferTest extends JobTest {
	static final String VERSION = "cdn.example/analytics/xml/version/app_53.xml";
	static final String STORE = "http://store.ovi.com/content/29376?clickSource=publisher+channel";

	/**
	 * The ampersand in the link is escaped so the feed stays well-formed XML and the parsed link
	 * equals STORE, which is what opens() is given.
	 */
	static String offer(int mandate) {
		return "<?xml version=\"1.0\"?>\n<content><version>2.0</version><msg2User>CricketCalling 2.0 is out. Update now?"
				+ "</msg2User><store_link>" + STORE.replace("&", "&amp;") + "</store_link><isMandate>" + mandate
				+ "</isMandate></content>\n";
	}

	@BeforeClass
	public static void launch() throws Exception {
		start(VERSION, offer(0));
	}

	@Test
	public void job03_updateOfferOpensTheStoreOrHome() throws Exception {
		see("CricketCalling 2.0 is out");
		assertEquals(asList("CricketCalling 2.0 is out. Update now?", "UpdateLater", "UpdateNow"), texts());
		pick("UpdateNow");
		opens(STORE);
		pick("UpdateLater");
		see("Standings");
		assertTrue(Display.current instanceof HomeScreen);
		requested(JobsTest.PAGE + "Home?");
		ends("Splash.showMessage");
		// The half-second wait lets any second Home request arrive before the count must still be
		// one.
		Thread.sleep(500);
		assertEquals(1, count(JobsTest.PAGE + "Home?"));
	}
}
