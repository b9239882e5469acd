/*
 * Builds an ad request URL from app configuration and shared state in SportsGuruIPL, hands it to
 * an AdParser, and stores the parsed results back into SportsGuruIPL static fields. run is a
 * TimerTask body. AdParser calls back onAd with the image and click target, and onAds with the
 * tracking URL lists. The static ping methods later walk those stored arrays and open each URL to
 * register impressions or clicks, so onAds must have filled them first.
 */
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

		// The query sends the platform, device id, app and store names, current page, a running
		// request counter, app version, XML version and screen size; "ua" is sent with an empty
		// value.
		String adQuery = "?d=" + AppConfig.platform +
		"&uid=" + SportsGuruIPL.deviceId + "&t_a=" + AppConfig.appName +
		"&t_s=" + AppConfig.storeName + "&t_p=" + SportsGuruIPL.currentPage +
		"&t_r=" + SportsGuruIPL.requestCount + "&t_v=" + AppConfig.appVersion + "&ua=" + "&t_appid=" +
        AppConfig.xmlVersion + "&t_w=" + SportsGuruIPL.screenWidth +
        "&t_h=" + SportsGuruIPL.screenHeight;

		final String adRequestSrc = baseAdUrl + adQuery;

		// Update the ad request URL so it can be accessed from other parts of
		// the application.
		SportsGuruIPL.adRequestUrl = adRequestSrc;

		System.out.println("ad url: " + SportsGuruIPL.adRequestUrl);

		// Use the ad parser API to fetch the ad links
		final AdParser adParser = new AdParser();
		adParser.setListener(this);
		adParser.fetchAds(SportsGuruIPL.adRequestUrl);

		// Incremented after each fetch so the next request carries the next t_r value; screens
		// reset it to zero when they open.
		SportsGuruIPL.requestCount++;
	}

	/**
	 * AdParser callback that keeps the image to show and the URL opened on click in shared static
	 * fields, which the screens read.
	 */
	public final void onAd(String imageUrl, String platformUrl) {
		SportsGuruIPL.platformUrl = platformUrl;
		SportsGuruIPL.imageUrl = imageUrl;
	}

	public final void onAds(Vector clickNotifyUrls, Vector impressionUrls) {

		System.out.println("---" + clickNotifyUrls.size() + "---" + impressionUrls.size());

		// Fresh arrays sized to the vectors replace the old ones, so the last response's lists
		// overwrite earlier ones rather than adding to them.
		SportsGuruIPL.impressionUrls = new String[impressionUrls.size()];
		SportsGuruIPL.clickNotifyUrls = new String[clickNotifyUrls.size()];

		for (int i = 0; i < impressionUrls.size(); i++) {
			String impressionUrl = (String) impressionUrls.elementAt(i);

			System.out.println("---" + impressionUrl);

			SportsGuruIPL.impressionUrls[i] = impressionUrl;
		}

		for (int i = 0; i < clickNotifyUrls.size(); i++) {
			String clickNotifyUrl = (String) clickNotifyUrls.elementAt(i);

			System.out.println("---" + clickNotifyUrl);

			SportsGuruIPL.clickNotifyUrls[i] = clickNotifyUrl;
		}

		for (int i = 0; i < SportsGuruIPL.impressionUrls.length; i++) {
			System.out.println("()()()" + SportsGuruIPL.impressionUrls[i]);
		}
		for (int i = 0; i < SportsGuruIPL.clickNotifyUrls.length; i++) {
			System.out.println("()()()" + SportsGuruIPL.clickNotifyUrls[i]);
		}

		System.out.println(SportsGuruIPL.platformUrl);
		System.out.println(SportsGuruIPL.imageUrl);
	}

	/**
	 * Failures are only printed or ignored. Each close is null-checked because open can throw
	 * before either variable is assigned. The body is never read: opening the input stream is
	 * enough to make HttpConnection send the request.
	 */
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

	/**
	 * Requests each click-notify URL in turn on the calling thread; clickNotifyUrls is read
	 * without a null check, so onAds has to have run before this.
	 */
	public static void pingClickUrls() {
		System.out.println("CLICK--NOTIFY~~~~~~~~~~~~~~~~~~~~~~~~");

		for (int i = 0; i < SportsGuruIPL.clickNotifyUrls.length; i++) {

			pingUrl(SportsGuruIPL.clickNotifyUrls[i]);

		}
	}

	public static void pingImageUrls() {
		System.out.println("IMAGE--NOTIFY~~~~~~~~~~~~~~~~~~~~~~~~");

		for (int i = 0; i < SportsGuruIPL.impressionUrls.length; i++) {

			pingUrl(SportsGuruIPL.impressionUrls[i]);

		}
	}
}
