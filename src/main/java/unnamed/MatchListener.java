/*
 * Receives one match's scorecard as parallel Vectors, with bowling figures in four sets of overs,
 * runs given, wickets and bowlers.
 */
package unnamed;

import java.util.Vector;

public interface MatchListener {
	/**
	 * Each group of Vectors is indexed together, so entry i of runs and balls belongs to batsman
	 * i.
	 */
	public void onMatchDetail(String battingTeam, String bowlingTeam,
			Vector batsmanNames, Vector dismissals,
			Vector runs, Vector balls,
			Vector overs0, Vector runsGiven0,
			Vector wickets0, Vector bowlers0,
			Vector overs1, Vector runsGiven1,
			Vector wickets1, Vector bowlers1,
			Vector overs2, Vector runsGiven2,
			Vector wickets2, Vector bowlers2,
			Vector overs3, Vector runsGiven3,
			Vector wickets3, Vector bowlers3,
			String firstInningsTotal, String secondInningsTotal,
			String[] fallOfWickets1, String[] fallOfWickets2);
}
