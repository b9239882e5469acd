/*
 * Launches with the version feed from UpdateOfferTest.offer, but with mandate 1. It checks that
 * the offer dialog then lists only its message and the UpdateNow choice.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** The version feed's isMandate 1 leaves no Update Later. */
public class MandatoryUpdateTest extends JobTest {
	@BeforeClass
	public static void launch() throws Exception {
		start(UpdateOfferTest.VERSION, UpdateOfferTest.offer(1));
	}

	@Test
	public void mandatoryUpdateOffersOnlyUpdateNow() {
		see("CricketCalling 2.0 is out");
		assertEquals(asList("CricketCalling 2.0 is out. Update now?", "UpdateNow"), texts());
	}
}
