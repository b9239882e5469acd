package unnamed;

import java.io.IOException;

public interface MessageListener {
	public void onScore(String homeTeam, float overs, int innNo, String txt);
	public void onException(IOException e);
}
