package unnamed;

public interface PlayerSink
{
	public void onResult(Player data);
	public void onComplete();
}
