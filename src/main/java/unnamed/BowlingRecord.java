/*
 * Holds one bowler's name, overs, maidens, wickets and runs conceded as strings through paired
 * accessors; values are stored exactly as given and each stays null until set.
 */
package unnamed;

/** A bowler's line of a quick scorecard. */
public final class BowlingRecord {
	private String name;
	/**
	 * Kept as text, so a partial over such as 3.4 is stored unchanged rather than turned into a
	 * number.
	 */
	private String overs;
	private String maidens;
	private String wickets;
	private String runs;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getOvers() {
		return overs;
	}

	public final void setOvers(String overs) {
		this.overs = overs;
	}

	public final String getMaidens() {
		return maidens;
	}

	public final void setMaidens(String maidens) {
		this.maidens = maidens;
	}

	public final String getWickets() {
		return wickets;
	}

	public final void setWickets(String wickets) {
		this.wickets = wickets;
	}

	public final String getRuns() {
		return runs;
	}

	public final void setRuns(String runs) {
		this.runs = runs;
	}
}
