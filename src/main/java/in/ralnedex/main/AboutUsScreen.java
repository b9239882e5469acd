/*
 * Builds and shows the About Us screen from its constructor. It records one page view and hands
 * navigation to a shared handler that returns to the given screen. It also offers a blocking
 * helper that reads an HTTP body as UTF-8.
 */
package in.ralnedex.main;

import java.io.IOException;
import java.io.InputStreamReader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import unnamed.BaseScreen;
import unnamed.BoxLayout;
import unnamed.Label;

/**
 * The About Us screen: the app's name and version.
 */
public final class AboutUsScreen extends BaseScreen {

	public AboutUsScreen(SportsGuruIPL midlet, BaseScreen returnScreen) {
		// The session's current page is set before the page view is sent and before any item is
		// added.
		SportsGuruIPL.currentPage = "aboutUs";
		SportsGuruIPL.loadPage("AboutUs");

		// Common navigation
		new NavigationHandler(midlet, this, returnScreen);

		setLayout(new BoxLayout(2));

		Label header = new Label("About Us");
		header.setAlignment(4);
		header.getStyle().setBgPainter(new TileRenderer(0xFFFFFF, 0x808080, true));
		addItem(header);

		addItem(new HeaderLabel(AppConfig.appName));
		addItem(new HeaderLabel("Version " + AppConfig.appVersion));

		show();
	}

	/**
	 * Returns the body of an HTTP GET of the url, empty if it cannot be read.
	 */
	public static String fetchText(String url) {
		StringBuffer text = new StringBuffer();
		HttpConnection http = null;
		InputStreamReader in = null;
		try {
			http = (HttpConnection) Connector.open(url);
			in = new InputStreamReader(http.openInputStream(), "UTF-8");
			int c;
			while ((c = in.read()) != -1) {
				text.append((char) c);
			}
		} catch (IOException e) {
			// On a connect or read failure the text gathered so far is still returned, so a caller
			// may get a partial body, not only an empty one.
			System.out.println("Error in fetchText: " + e);
		} finally {
			// The reader is closed before the connection, and a failure while closing is ignored
			// so the text is still returned.
			try {
				if (in != null) {
					in.close();
				}
				if (http != null) {
					http.close();
				}
			} catch (IOException e) {
			}
		}
		return text.toString();
	}
}
