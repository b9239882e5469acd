package unnamed;

import java.io.IOException;

public interface MessageListener {
	public void onMessage(String homeTeam, float overs, int innNo, String txt);
	public void onError(IOException e);
}
