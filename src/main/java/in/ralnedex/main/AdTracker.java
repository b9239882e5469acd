package in.ralnedex.main;

import java.io.IOException;
import java.io.InputStream;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

import unnamed.AdListener;
import unnamed.AdParser;

public final class AdTracker extends TimerTask implements AdListener {

	public final void run() {
		String baseAdUrl = "http://203.0.113.10/cgi-bin/scripts/analytics/scripts/getAd.php";

		String fetchFlairangUrl = "?d=" + AppConfig.platform +
		"&uid=" + SportsGuruIPL.deviceId + "&t_a=" + AppConfig.appName +
		"&t_s=" + AppConfig.storeName + "&t_p=" + SportsGuruIPL.currentPage +
		"&t_r=" + SportsGuruIPL.requestCount + "&t_v=" + AppConfig.appVersion + "&ua=" + "&t_appid=" +
        AppConfig.xmlVersion + "&t_w=" + SportsGuruIPL.screenWidth +
        "&t_h=" + SportsGuruIPL.screenHeight;

		final String adRequestSrc = baseAdUrl + fetchFlairangUrl;

		// Update the ad request URL so it can be accessed from other parts of
		// the application.
		SportsGuruIPL.adRequestUrl = adRequestSrc;

		System.out.println("ad url: " + SportsGuruIPL.adRequestUrl);

		// Use the ad parser API to fetch the ad links
		final AdParser adParser = new AdParser();
		adParser.setListener(this);
		adParser.fetchAds(SportsGuruIPL.adRequestUrl);

		SportsGuruIPL.requestCount++;
	}

	public final void onAd(String imageUrl, String platformUrl) {
		SportsGuruIPL.platformUrl = platformUrl;
		SportsGuruIPL.imageUrl = imageUrl;
	}

	public final void onAds(Vector itemLinks, Vector imgLinks) {

		System.out.println("---" + itemLinks.size() + "---" + imgLinks.size());

		SportsGuruIPL.teamIds = new String[imgLinks.size()];
		SportsGuruIPL.teamNames = new String[itemLinks.size()];

		for (int i = 0; i < imgLinks.size(); i++) {
			String icon = (String) imgLinks.elementAt(i);

			System.out.println("---" + icon);

			SportsGuruIPL.teamIds[i] = icon;
		}

		for (int i = 0; i < itemLinks.size(); i++) {
			String name = (String) itemLinks.elementAt(i);

			System.out.println("---" + name);

			SportsGuruIPL.teamNames[i] = name;
		}

		for (int i = 0; i < SportsGuruIPL.teamIds.length; i++) {
			System.out.println("()()()" + SportsGuruIPL.teamIds[i]);
		}
		for (int i = 0; i < SportsGuruIPL.teamNames.length; i++) {
			System.out.println("()()()" + SportsGuruIPL.teamNames[i]);
		}

		System.out.println(SportsGuruIPL.platformUrl);
		System.out.println(SportsGuruIPL.imageUrl);
	}

	private static void pingUrl(final String url) {
		// Open a connection to the provided URL and just close it again.

		HttpConnection hc = null;
		InputStream is = null;

		try {
			hc = (HttpConnection) Connector.open(url);
			is = hc.openInputStream();
		} catch (IOException ioex) {
			ioex.printStackTrace();
		} catch (Exception ex) {

		} finally {
			try {
				if (is != null) {
					is.close();
				}
				if (hc != null) {
					hc.close();
				}
			} catch (IOException ioex) {
			}
		}
	}

	public static void pingClickUrls() {
		System.out.println("CLICK--NOTIFY~~~~~~~~~~~~~~~~~~~~~~~~");

		for (int i = 0; i < SportsGuruIPL.teamNames.length; i++) {

			pingUrl(SportsGuruIPL.teamNames[i]);

		}
	}

	public static void pingImageUrls() {
		System.out.println("IMAGE--NOTIFY~~~~~~~~~~~~~~~~~~~~~~~~");

		for (int i = 0; i < SportsGuruIPL.teamIds.length; i++) {

			pingUrl(SportsGuruIPL.teamIds[i]);

		}
	}
}
