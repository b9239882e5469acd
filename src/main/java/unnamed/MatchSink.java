package unnamed;

public interface MatchSink
{
	public void onData(Innings data);
	public void onDone();
}
