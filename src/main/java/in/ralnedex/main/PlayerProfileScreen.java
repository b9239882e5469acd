/*
 * Shows the items held by the given Player as a list under a "Player Profile" header, with this
 * screen acting as the list's own model. The constructor first writes page state into static
 * fields of SportsGuruIPL, attaches navigation back to the parent, then adds the header and list
 * and calls show. getItem and getCount read the Player's Vector on every call, so the list follows
 * any later change to it. The scroll and focus callbacks do nothing.
 */
package in.ralnedex.main;

import unnamed.BaseScreen;
import unnamed.BoxLayout;
import unnamed.FocusEvent;
import unnamed.Label;
import unnamed.ListModel;
import unnamed.ListView;
import unnamed.Player;
import unnamed.ScrollEvent;

/**
 * The players of a team, one list row each; the screen is the list's model.
 */
public final class PlayerProfileScreen extends BaseScreen implements ListModel {

	private Player team;
	/**
	 * The selected position, 0 until setIndex is called; it is never checked against getCount.
	 */
	private int index;

	public PlayerProfileScreen(SportsGuruIPL midlet, BaseScreen parent, Player team) {
		SportsGuruIPL.currentPage = "profile";
		SportsGuruIPL.loadPage("PlayerProfile");
		SportsGuruIPL.requestCount = 0;
		// Assigned before the list is created with this screen as its model, so the model methods
		// have data from that point on.
		this.team = team;

		// Common navigation
		new NavigationHandler(midlet, this, parent);

		setLayout(new BoxLayout(2));

		Label header = new Label("Player Profile");
		header.setAlignment(4);
		header.getStyle().setBgPainter(new TileRenderer(0xFFFFFF, 0x808080, true));
		addItem(header);

		ListView players = new ListView(this);
		players.setRenderer(new PlayerItemRenderer());
		addItem(players);

		show();
	}

	public final Object getItem(int index) {
		// Vector.elementAt throws ArrayIndexOutOfBoundsException unless 0 <= index < getCount().
		return team.getItems().elementAt(index);
	}

	public final int getCount() {
		return team.getItems().size();
	}

	public final int getIndex() {
		return index;
	}

	public final void setIndex(int index) {
		this.index = index;
	}

	public final void onStart(ScrollEvent se) {
	}

	public final void onEnd(ScrollEvent se) {
	}

	public final void onFocusGained(FocusEvent fe) {
	}

	public final void onFocusLost(FocusEvent fe) {
	}
}
