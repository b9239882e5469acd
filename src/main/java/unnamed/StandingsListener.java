/*
 * Receives standings rows, group boundaries and a final completion call.
 */
package unnamed;

public interface StandingsListener {
	public void onTeam(String[] row);
	public void onGroup(int group);
	public void onComplete();
}
