package unnamed;

public interface StandingsListener {
	public void onNames(String[] names);
	public void onProgress(int pc);
	public void onFinished();
}
