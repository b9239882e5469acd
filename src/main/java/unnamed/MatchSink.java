/*
 * Receives parsed innings one at a time, then an end signal.
 */
package unnamed;

public interface MatchSink
{
	public void addInnings(Innings data);
	public void matchParsingFinished();
}
