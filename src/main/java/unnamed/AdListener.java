/*
 * Callback for ad results: either URL lists or one image/click pair.
 */
package unnamed;

import java.util.Vector;

public interface AdListener {
	public void onAds(Vector clickNotifyUrls, Vector impressionUrls);
	public void onAd(String imageUrl, String clickUrl);	
}
