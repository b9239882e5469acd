/*
 * Holds one batsman's name, runs, balls, fours and sixes as strings, set and read through paired
 * accessors; nothing is parsed or checked, and each field stays null until its setter runs.
 */
package unnamed;

/** A batsman's line of a quick scorecard. */
public final class BattingRecord {
	private String name;
	/**
	 * Counts are kept as text, so any sum or strike rate needs the caller to parse them first.
	 */
	private String runs;
	private String balls;
	private String fours;
	private String sixes;

	public final String getName() {
		return name;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final String getRuns() {
		return runs;
	}

	public final void setRuns(String runs) {
		this.runs = runs;
	}

	public final String getBalls() {
		return balls;
	}

	public final void setBalls(String balls) {
		this.balls = balls;
	}

	public final String getFours() {
		return fours;
	}

	public final void setFours(String fours) {
		this.fours = fours;
	}

	public final String getSixes() {
		return sixes;
	}

	public final void setSixes(String sixes) {
		this.sixes = sixes;
	}
}
