/*
 * Groups one innings' team, id and run, wicket and over totals, all as strings, with two ordered
 * lists of records. Batting and bowling records are appended one at a time through the add
 * methods, and the getters hand back the stored Vectors themselves.
 */
package unnamed;

import java.util.Vector;

/** One innings of a quick scorecard: its totals and its batting and bowling records. */
public final class Innings {
	private String id;
	private String team;
	private String runs;
	private String wickets;
	private String overs;
	/**
	 * Both Vectors are created with the object and never replaced, so the getters never return
	 * null and records keep the order they were added in.
	 */
	private Vector batting = new Vector();
	private Vector bowling = new Vector();

	public final String getId() {
		return id;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final String getTeam() {
		return team;
	}

	public final void setTeam(String team) {
		this.team = team;
	}

	public final String getRuns() {
		return runs;
	}

	public final void setRuns(String runs) {
		this.runs = runs;
	}

	public final String getWickets() {
		return wickets;
	}

	public final void setWickets(String wickets) {
		this.wickets = wickets;
	}

	public final String getOvers() {
		return overs;
	}

	public final void setOvers(String overs) {
		this.overs = overs;
	}

	/**
	 * Returns the live Vector rather than a copy, so a caller that adds or removes elements
	 * changes this innings directly.
	 */
	public final Vector getBatting() {
		return batting;
	}

	public final void addBatting(BattingRecord record) {
		batting.addElement(record);
	}

	public final Vector getBowling() {
		return bowling;
	}

	public final void addBowling(BowlingRecord record) {
		bowling.addElement(record);
	}
}
