package unnamed;

import java.util.Vector;

public interface AdListener {
	public void onAds(Vector sponLinks, Vector imgLinks);
	public void onAd(String left, String right);	
}
