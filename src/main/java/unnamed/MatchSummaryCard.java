/*
 * Builds a bordered card summarising one match from a Player record. The team names in the fifth
 * and sixth fields become short codes through a fixed table, followed by the third field, and a
 * logo is shown for each coded team. The second field appears in a label under the names. Key code
 * -5 passes the card's name to a LiveScreen or RecentPage owner, or calls
 * UpcomingScreen2.refresh().
 */
package unnamed;

import in.ralnedex.main.LiveScreen;
import in.ralnedex.main.RecentPage;
import in.ralnedex.main.SportsGuruIPL;
import in.ralnedex.main.UpcomingScreen2;

import java.util.Hashtable;

public final class MatchSummaryCard extends Form {

    private Label centerLabel = new Label("");

    private Label westLogo = new Label(" ");

    private Label eastLogo = new Label(" ");

    private Label southLabel = new Label("");

    /**
     * The same full-name-to-code table as the live card, where codes double as logo resource
     * names.
     */
    private Hashtable teamCodes;

    private Object owner;

    public MatchSummaryCard(final Object owner, final String cardType,
	    final Player player) {
	this.owner = owner;

	teamCodes = new Hashtable();
	teamCodes.put("South Africa", "SA");
	teamCodes.put("India", "IND");
	teamCodes.put("Australia", "AUS");
	teamCodes.put("Pakistan", "PAK");
	teamCodes.put("West Indies", "WI");
	teamCodes.put("New Zealand", "NZ");
	teamCodes.put("Kenya", "KEN");
	teamCodes.put("Zimbabwe", "ZIM");
	teamCodes.put("Sri Lanka", "SL");
	teamCodes.put("Bangladesh", "BAN");
	teamCodes.put("Canada", "CAN");
	teamCodes.put("Netherlands", "NED");
	teamCodes.put("Ireland", "IRE");
	teamCodes.put("England", "ENG");
	teamCodes.put("Scotland", "SCO");
	teamCodes.put("Afghanistan", "AFG");
	// IPL TEAMS
	teamCodes.put("Jaipur", "JAI");
	teamCodes.put("Hyderabad", "HYD");
	teamCodes.put("Kochi", "KOC");
	teamCodes.put("Delhi", "DEL");
	teamCodes.put("Pune", "PUN");
	teamCodes.put("Mohali", "MOH");
	teamCodes.put("Chennai", "CHE");
	teamCodes.put("Bangalore", "BLR");	
	teamCodes.put("Mumbai", "MUM");
	teamCodes.put("Cape Cobras", "CC");

	teamCodes.put("New South Wales Blues", "NSW");
	teamCodes.put("South Australian Redbacks", "SAR");
	teamCodes.put("Southern Redbacks", "SAR");
	teamCodes.put("Warriors", "WAR");
	teamCodes.put("Ruhunu Eleven", "RUH");
	teamCodes.put("Trinidad and Tobago", "TT");
	teamCodes.put("Kolkata", "KOL");
	teamCodes.put("Auckland Aces", "AA");
	teamCodes.put("Leicestershire Foxes", "LEI");
	teamCodes.put("Somerset", "SOM");
	teamCodes.put("Qualifier 1", "Q1");
	teamCodes.put("Qualifier 2", "Q2");
	teamCodes.put("Qualifier 3", "Q3");
	teamCodes.put("T.B.C", "T.B.C");

	// GROUP CONSTANTS
	teamCodes.put("A1", "A1");
	teamCodes.put("A2", "A2");
	teamCodes.put("B1", "B1");
	teamCodes.put("B2", "B2");
	teamCodes.put("SF1", "SF1");
	teamCodes.put("SF2", "SF2");

	setLayout(new AxisLayout(2));
	setScrollableY(true);

	Form centerFrm = new Form();
	centerFrm.setLayout(new CompassLayout());

	// Every card type except "upcoming" applies the SportsGuruIPL.configUrl config. cardType must
	// not be null.
	if (!cardType.equals("upcoming")) {
	    applyConfig(SportsGuruIPL.configUrl);

	}

	centerLabel.setAlignment(4);

	westLogo.setAlignment(4);
	eastLogo.setAlignment(4);

	southLabel.setAlignment(4);
	centerLabel.getStyle().setBgTransparency(0);
	westLogo.getStyle().setBgTransparency(0);
	eastLogo.getStyle().setBgTransparency(0);

	southLabel.getStyle().setBgTransparency(0);

	centerFrm.addAt("West", westLogo);
	centerFrm.addAt("Center", centerLabel);
	centerFrm.addAt("East", eastLogo);
	centerFrm.addAt("South", southLabel);

	centerFrm.getStyle().setBorder(Outline.line(1));

	// A fifth field reading "No live matches" leaves only that message on the card. Any other
	// value is read as the first team's name.
	if ((player.getFifth()).equals("No live matches")) {
	    centerLabel.setText(player.getFifth());
	}

	// The condition groups as (fifth has no code and is non-empty) or (sixth has no code and is
	// non-empty). India vs Nepal shows "India VS Nepal". India vs England shows "IND VS ENG, "
	// followed by the third field.
	if (!(player.getFifth()).equals("No live matches")) {

	    // Full names are shown when a team has no short code
	    if (teamCodes.get(player.getFifth()) == null
		    && (player.getFifth()).length() > 0
		    || teamCodes.get(player.getSixth()) == null
		    && (player.getSixth()).length() > 0) {
		centerLabel.setText((player.getFifth()) + " VS "
			+ player.getSixth());
	    } else {
		centerLabel.setText(teamCodes.get(player.getFifth()) + " VS "
			+ teamCodes.get(player.getSixth()) + ", "
			+ player.getThird());
	    }

	    // The second field is shown under the names whenever the card is not the no-matches
	    // message.
	    southLabel.setText(player.getSecond());

	    // A logo is loaded by team code and scaled to 40 by 30 only when that team has a code.
	    if (teamCodes.get(player.getFifth()) != null) {
		westLogo.setIcon(ResourceImages.loadImage(
			(String) teamCodes.get(player.getFifth())).scaled(
				40, 30));
	    }

	    if (teamCodes.get(player.getSixth()) != null) {
		eastLogo.setIcon(ResourceImages.loadImage(
			(String) teamCodes.get(player.getSixth())).scaled(
				40, 30));
	    }

	}

	add(centerFrm);
	getStyle().setBgColor(0xFF0000);

    }

    /**
     * Only key code -5 acts, and the owner's type picks the callback. Exceptions from the callback
     * are discarded.
     */
    public final void onKeyPressed(final int keyCode) {
	try {
	    switch (keyCode) {
	    case -5:
		String cardName = getName();
		if (owner instanceof LiveScreen) {
		    ((LiveScreen) owner).selectMatch(cardName);
		}
		if (owner instanceof RecentPage) {
		    ((RecentPage) owner).openMatch(cardName);
		}
		if (owner instanceof UpcomingScreen2) {
		    UpcomingScreen2.refresh();
		}
	    }
	} catch (Exception e) {
	}
    }

}
