/*
 * Builds a bordered card for one live match from a Player record. Team names from the seventh and
 * ninth fields become short codes through a fixed table, and teams with a code get a logo. Score
 * texts from the fourth and eighth fields fill a row below the logos. A fifth field of "No live
 * matches" shows only that message. The owner is kept so that key code -5 forwards the card's name
 * to a LiveScreen or RecentPage, or calls UpcomingScreen2.refresh().
 */
package unnamed;

import in.ralnedex.main.LiveScreen;
import in.ralnedex.main.RecentPage;
import in.ralnedex.main.SportsGuruIPL;
import in.ralnedex.main.UpcomingScreen2;

import java.util.Hashtable;

public final class LiveMatchCard extends Form {

    private Label centerLabel = new Label("");
    private Label westLogo = new Label(" ");
    private Label eastLogo = new Label(" ");
    private Label westDetail = new Label("");
    private Label eastDetail = new Label("");
    private Label spareLabelA = new Label("");
    private Label spareLabelB = new Label("");
    /**
     * Maps full team or placeholder names to short codes, and each code is also the image resource
     * name of that team's logo. Two names, "South Australian Redbacks" and "Southern Redbacks",
     * both map to SAR.
     */
    private Hashtable teamCodes;
    /**
     * Held as Object. The typed fields below are set only when the owner matches their class, so
     * onKeyPressed checks the type before using either one.
     */
    private Object owner;
    private LiveScreen liveScreen;
    private RecentPage recentPage;

    public LiveMatchCard(Object owner, String cardType, Player player) {

	this.owner = owner;
	if (owner instanceof LiveScreen) {
	    liveScreen = (LiveScreen) owner;
	}
	if (owner instanceof RecentPage) {
	    recentPage = (RecentPage) owner;
	}
	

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

	// Any card type other than "upcoming" applies the SportsGuruIPL.configUrl config. cardType
	// must not be null.
	if (!cardType.equals("upcoming")) {
	    applyConfig(SportsGuruIPL.configUrl);

	}

	centerLabel.setAlignment(4);

	westLogo.setAlignment(4);
	eastLogo.setAlignment(4);

	westDetail.setAlignment(4);
	eastDetail.setAlignment(4);

	spareLabelA.setAlignment(4);
	spareLabelB.setAlignment(4);

	centerLabel.getStyle().setBgTransparency(0);
	westLogo.getStyle().setBgTransparency(0);
	eastLogo.getStyle().setBgTransparency(0);

	westDetail.getStyle().setBgTransparency(0);
	eastDetail.getStyle().setBgTransparency(0);

	spareLabelA.getStyle().setBgTransparency(0);
	spareLabelB.getStyle().setBgTransparency(0);

	// scoresFrm takes the score texts at West and East. It is stacked with spareFrm under the logo
	// row through southFrm.
	Form scoresFrm = new Form(new CompassLayout());
	Form spareFrm = new Form(new CompassLayout());

	centerFrm.addAt("West", westLogo);
	centerFrm.addAt("Center", centerLabel);
	centerFrm.addAt("East", eastLogo);

	Form southFrm = new Form();
	southFrm.setLayout(new AxisLayout(2));
	southFrm.add(scoresFrm);
	southFrm.add(spareFrm);

	centerFrm.addAt("South", southFrm);

	centerFrm.getStyle().setBorder(Outline.line(1));

	if ((player.getFifth()).equals("No live matches")) {
	    centerLabel.setText(player.getFifth());
	}

	// This check is the exact opposite of the one above, so only one of the two branches runs.
	// getFifth() must not be null.
	if (!(player.getFifth()).equals("No live matches")) {

	    // Full names are used if either team has no code: India vs England gives "IND VS ENG", but
	    // India vs Nepal gives "India VS Nepal".
	    if (teamCodes.get(player.getSeventh()) == null
		    || teamCodes.get(player.getNinth()) == null) {
		centerLabel.setText((player.getSeventh()) + " VS "
			+ player.getNinth());
	    } else {
	    centerLabel
		    .setText(teamCodes.get(player.getSeventh()) + " VS "
			    + teamCodes.get(player.getNinth()));
	    }

	    System.out.println("Check---8-------->>" + player.getEighth()
		    + "---4----" + player.getFourth());

	    // A non-empty eighth field shows both scores, the fourth at West and the eighth at East.
	    // Otherwise only a non-empty fourth is shown at West. If both are empty, the score row
	    // stays empty.
	    if ((player.getEighth()).length() > 0) {
		System.out.println("control came-------------");
		westDetail.setText(player.getFourth());
		eastDetail.setText(player.getEighth());

		
		scoresFrm.addAt("West", westDetail);
		scoresFrm.addAt("East", eastDetail);

	    } else if ((player.getFourth()).length() > 0) {
		westDetail.setText(player.getFourth());

		scoresFrm.addAt("West", westDetail);
	    }

	    // Each logo is loaded by team code and scaled to 40 by 30. A team without a code keeps its
	    // blank label.
	    if (teamCodes.get(player.getSeventh()) != null) {
	    westLogo.setIcon(ResourceImages.loadImage(
		    (String) teamCodes.get(player.getSeventh())).scaled(40, 30));
	    }
	    if (teamCodes.get(player.getNinth()) != null) {
	    eastLogo.setIcon(ResourceImages.loadImage(
		    (String) teamCodes.get(player.getNinth())).scaled(40, 30));
	    }
	}

	add(centerFrm);
	getStyle().setBgColor(0xFF0000);

    }

    /**
     * Only key code -5 acts. Any exception thrown by the owner's callback is discarded, so a
     * failed action gives no signal.
     */
    public final void onKeyPressed(final int keyCode) {
	try {
	    switch (keyCode) {
	    case -5:
		// The card's component name is the value that identifies the match to the owner.
		String cardName = getName();
		if (owner instanceof LiveScreen) {
		    liveScreen.selectMatch(cardName);
		}
		if (owner instanceof RecentPage) {
		    recentPage.openMatch(cardName);
		}
		// UpcomingScreen2 receives no name; only its static refresh runs.
		if (owner instanceof UpcomingScreen2) {
		    UpcomingScreen2.refresh();

		}
	    }
	} catch (Exception e) {
	}
    }

}
