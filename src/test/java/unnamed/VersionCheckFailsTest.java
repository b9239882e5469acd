/*
 * Launches with the version feed given no body. The test expects its GET to come back 404 and the
 * app to show an exception dialog naming the feed's URL, with OK and Cancel.
 */
package unnamed;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** Job 4: the version feed is missing (404). */
public class VersionCheckFailsTest extends JobTest {
	@BeforeClass
	public static void launch() throws Exception {
		start(UpdateOfferTest.VERSION, null);
	}

	@Test
	public void job04_failedVersionCheckShowsTheException() {
		see("Exception:");
		assertEquals(asList("Exception:", "java.io.FileNotFoundException: http://cdn.example/analytics/xml/version/app_53.xml"),
				texts());
		assertEquals(asList("OK", "Cancel"), commands());
		requested("GET http://cdn.example/analytics/xml/version/app_53.xml 404");
	}
}
