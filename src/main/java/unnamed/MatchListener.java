package unnamed;

import java.util.Vector;

public interface MatchListener {
	public void onMatchDetail(String team1, String team2,
			Vector team1Batsmen, Vector team2Batsmen,
			Vector team1Fall, Vector team2Fall,
			Vector team1Bowl, Vector team2Bowl,
			Vector team1BowlLink, Vector team2BowlLink,
			Vector team1Squad, Vector team2Squad,
			Vector team1SquadLink, Vector team2SquadLink,
			Vector team1Extras, Vector team2Extras,
			Vector team1Probable, Vector team2Probable,
			Vector team1Did, Vector team2Did,
			Vector team1Yet, Vector team2Yet,
			String score1, String score2,
			String[] recentStats1, String[] recentStats2);
}
