/*
 * Stores twelve text fields and a list of child Player objects, so one instance can act as a team
 * whose items are players, or nest deeper. Each field has its own getter and setter with no
 * checks, and children are appended through addItem. PlayerProfileScreen reads the children
 * through getItems to fill its list.
 */
package unnamed;

import java.util.Vector;

/**
 * One item read from a feed: up to twelve text fields, filled by the
 * parsers in the order of their tags, and a list of further items.
 */
public final class Player {

	/**
	 * Every field starts as an empty string, so a getter returns a string rather than null for any
	 * field never set; only a setter given null can make it null.
	 */
	private String first = "";
	private String second = "";
	private String third = "";
	private String fourth = "";
	private String fifth = "";
	private String sixth = "";
	private String seventh = "";
	private String eighth = "";
	private String ninth = "";
	private String tenth = "";
	private String eleventh = "";
	private String twelfth = "";
	/**
	 * Created with the object and never replaced; it changes only through addItem or through the
	 * Vector returned by getItems.
	 */
	private Vector items = new Vector();

	public final String getFirst() {
		return first;
	}

	public final void setFirst(String first) {
		this.first = first;
	}

	public final String getSecond() {
		return second;
	}

	public final void setSecond(String second) {
		this.second = second;
	}

	public final String getThird() {
		return third;
	}

	public final void setThird(String third) {
		this.third = third;
	}

	public final String getFourth() {
		return fourth;
	}

	public final void setFourth(String fourth) {
		this.fourth = fourth;
	}

	public final String getFifth() {
		return fifth;
	}

	public final void setFifth(String fifth) {
		this.fifth = fifth;
	}

	public final String getSixth() {
		return sixth;
	}

	public final void setSixth(String sixth) {
		this.sixth = sixth;
	}

	public final String getSeventh() {
		return seventh;
	}

	public final void setSeventh(String seventh) {
		this.seventh = seventh;
	}

	public final String getEighth() {
		return eighth;
	}

	public final void setEighth(String eighth) {
		this.eighth = eighth;
	}

	public final String getNinth() {
		return ninth;
	}

	public final void setNinth(String ninth) {
		this.ninth = ninth;
	}

	public final String getTenth() {
		return tenth;
	}

	public final void setTenth(String tenth) {
		this.tenth = tenth;
	}

	public final String getEleventh() {
		return eleventh;
	}

	public final void setEleventh(String eleventh) {
		this.eleventh = eleventh;
	}

	public final String getTwelfth() {
		return twelfth;
	}

	public final void setTwelfth(String twelfth) {
		this.twelfth = twelfth;
	}

	/**
	 * Returns the Vector itself, so PlayerProfileScreen's getCount and getItem reflect items added
	 * after the screen was built.
	 */
	public final Vector getItems() {
		return items;
	}

	public final void addItem(Player item) {
		// Appends at the end, so items keep their insertion order and a Player added twice appears
		// twice.
		items.addElement(item);
	}
}
