package unnamed;

public interface StandingsListener {
	public void onTeam(String[] names);
	public void onGroup(int pc);
	public void onComplete();
}
