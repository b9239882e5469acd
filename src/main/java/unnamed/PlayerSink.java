/*
 * Receives parsed players one at a time, then an end signal.
 */
package unnamed;

public interface PlayerSink
{
	public void addPlayer(Player data);
	public void parsingFinished();
}
