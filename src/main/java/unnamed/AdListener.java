package unnamed;

import java.util.Vector;

public interface AdListener {
	public void onLists(Vector sponLinks, Vector imgLinks);
	public void onPair(String left, String right);	
}
