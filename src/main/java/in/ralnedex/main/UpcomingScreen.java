/*
 * Lists upcoming matches as panels showing short team codes, team icons, and venue, date and time,
 * followed by an optional ad image. The constructor fills a name-to-code table, shows the title,
 * starts the fixtures fetch with this screen as parse sink, starts a thread running run, and then
 * shows a loading panel. addPlayer builds one panel per parsed match, and parsingFinished adds the
 * ad and spacer rows and sets loaded. run waits until both loaded and ready are true, then closes
 * the loading panel. Both flags are volatile because they are written and read on different
 * threads.
 */
package in.ralnedex.main;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.BorderLayout;
import unnamed.Color;
import unnamed.HttpFetcher;
import unnamed.Display;
import unnamed.Form;
import unnamed.ResourceImages;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.LayoutPanel;
import unnamed.MarketParser;
import unnamed.Player;
import unnamed.PlayerSink;
import unnamed.Spacing;
import unnamed.TextField;

public final class UpcomingScreen extends BaseScreen implements ActionListener,
PlayerSink, Runnable {
private SportsGuruIPL midlet;
private Form matchList;
/**
 * Maps team or city names as they appear in the feed to short codes; each code is also the
 * resource name passed to ResourceImages.loadImage for that team's icon.
 */
private Hashtable teamCodes;
private ImageItem adLink;
private LayoutPanel loadingForm;
private volatile boolean loaded;
/**
 * Set only after loadingForm has been assigned, so run never reaches close while the panel is
 * still null.
 */
private volatile boolean ready;

public UpcomingScreen(SportsGuruIPL midlet, BaseScreen returnScreen) {
	loaded = false;
	ready = false;
	matchList = new Form(new BoxLayout(1));
	// Register this screen as a new page for stats collection
	SportsGuruIPL.currentPage = "homePage";
	SportsGuruIPL.loadPage("UpcomingScreen");
	SportsGuruIPL.requestCount = 0;

	this.midlet = midlet;

	/*
	 * Set up country codes table
	 */
	teamCodes = new Hashtable();
	// International cricketing nations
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
	teamCodes.put("Afghanistan", "AF");

	// IPL Cities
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

	// Australian state teams
	teamCodes.put("New South Wales Blues", "NSW");
	teamCodes.put("South Australian Redbacks", "SAR");
	teamCodes.put("Southern Redbacks", "SAR");
	teamCodes.put("Warriors", "WAR");

	// Sri Lankan domestic teams

	teamCodes.put("Ruhunu Eleven", "RUH");

	// Trinidad domestic T20 team
	teamCodes.put("Trinidad and Tobago", "TT");

	// Various teams from other leagues
	teamCodes.put("Kolkata", "KOL");
	teamCodes.put("Auckland Aces", "AA");
	teamCodes.put("Leicestershire Foxes", "LEI");
	teamCodes.put("Somerset", "SOM");
	
	// Placeholder sides map to themselves, so fixtures with undecided teams still pass the lookup
	// and load an icon named after the placeholder.
	teamCodes.put("Qualifier 1", "Q1");
	teamCodes.put("Qualifier 2", "Q2");
	teamCodes.put("Qualifier 3", "Q3");
	teamCodes.put("T.B.C", "T.B.C");
	
	
	
	teamCodes.put("A1", "A1");
	teamCodes.put("A2", "A2");
	teamCodes.put("B1", "B1");
	teamCodes.put("B2", "B2");
	teamCodes.put("SF1", "SF1");
	teamCodes.put("SF2", "SF2");
	
	// Full franchise names reuse the city codes, so either spelling in the feed shows the same
	// abbreviation and icon.
	teamCodes.put("Chennai Super Kings", "CHE");
	teamCodes.put("Kolkata Knight Riders", "KOL");
	teamCodes.put("Royal Challengers", "BLR");
	teamCodes.put("Mumbai Indians", "MUM");
	/*
	 * Back and exit handling
	 */
	new NavigationHandler(midlet, this, returnScreen);

	/*
	 * Lay out form
	 */
	setLayout(new BoxLayout(2));

	// Enable scrolling functionality
	setScrollable(true);

	Label title = new Label("Upcoming");

	title.setAlignment(4);
	title.getStyle().setPainter(new TileRenderer(0xFFFFFF, 0x808080, true));

	addItem(title);

	show();

	/*
	 * Load data from server and parse entries into model objects.
	 */

	HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
	// Each match element is parsed into six fields: file, venue, date, time, teama and teamb.
	// addPlayer reads the fifth and sixth as the teams and the second to fourth as the details
	// line.
	MarketParser.rootTag = "content";
	MarketParser.itemTag = "match";

	MarketParser.firstTag = "file";
	MarketParser.secondTag = "venue";
	MarketParser.thirdTag = "date";
	MarketParser.fourthTag = "time";
	MarketParser.fifthTag = "teama";
	MarketParser.sixthTag = "teamb";

	fetcher.fetch(SportsGuruIPL.upcomingFixturesUrl, this);
	// The thread starts before loadingForm exists; run's loop only reaches it once ready is true.
	Thread t = new Thread(this);
	t.start();

	loadingForm = new LayoutPanel();
	loadingForm.setLayout(new BorderLayout());

	loadingForm.getStyle().setBgColor(0xFFFFFF);
	loadingForm.getStyle().setBorder(Spacing.createRounded(10, 10));
	loadingForm.setScrollable(false);

	TextField message = new TextField("Downloading!");
	message.setFocusable(false);
	message.getStyle().setFgColor(0xFFFFFF);
	message.getStyle().setBgColor(0x737573);
	message.getStyle().setFont(Color.create(0, 1, 0));
	message.getStyle().setBorder(Spacing.createEmpty());
	message.setTextAlignment(4);

	Label status = new Label(" ");
	status.setIcon(ResourceImages.loadImage("Loading"));
	status.setAlignment(4);

	loadingForm.add("Center", message);
	loadingForm.add("South", status);

	// Equal top and bottom margins centre the panel vertically; on a 320-pixel display each is
	// (320 - 90) / 2 = 115, leaving 90 pixels for the panel.
	int top = (Display.getInstance().getDisplayHeight() - 90) / 2;
	int bottom = (Display.getInstance().getDisplayHeight() - 90) / 2;

	ready = true;
	// The panel times out after 4000 ms on its own, and run may close it sooner once loading
	// finishes.
	loadingForm.setTimeout(4000L);
	loadingForm.showAt(top, bottom, 40, 40, false);

}

/**
 * Creates a panel for each match and formats its data.
 */
public final void addPlayer(final Player matchDetails) {
	Form matchPanel = new Form();
	matchPanel.setLayout(new BorderLayout());
	matchPanel.setFocusable(true);

	Label matchName = new Label("");
	Label firstIcon = new Label(" ");
	Label lastIcon = new Label(" ");
	Label extraLabel = new Label("");

	matchName.setAlignment(4);
	firstIcon.setAlignment(4);
	lastIcon.setAlignment(4);
	extraLabel.setAlignment(4);

	matchName.getStyle().setBgTransparency(0);
	firstIcon.getStyle().setBgTransparency(0);
	lastIcon.getStyle().setBgTransparency(0);
	extraLabel.getStyle().setBgTransparency(0);

	// Names, icons and the details line are filled only when both team names are present and
	// non-empty; otherwise the panel is added with blank labels.
	if (matchDetails.getFifth() != null && matchDetails.getFifth().length() != 0
			&& matchDetails.getSixth() != null && matchDetails.getSixth().length() != 0) {
		// If either name has no code, both full names are shown and both icons stay blank; codes,
		// as in "IND VS AUS", are used only when both sides are known.
		if (teamCodes.get(matchDetails.getFifth()) == null || teamCodes.get(matchDetails.getSixth()) == null) {
			matchName.setText(matchDetails.getFifth() + " VS " + matchDetails.getSixth());
		} else {
		matchName.setText(""
				+ teamCodes.get(matchDetails.getFifth()) + " VS "
				+ teamCodes.get(matchDetails.getSixth()));

		// Icons are scaled to 40 by 30 pixels.
		firstIcon
				.setIcon(ResourceImages.loadImage((String) teamCodes.get(matchDetails.getFifth()))
						.scaled(40, 30));
		lastIcon
				.setIcon(ResourceImages.loadImage((String) teamCodes.get(matchDetails.getSixth()))
						.scaled(40, 30));
		}
		extraLabel.setText("" + matchDetails.getSecond() + ", "
				+ matchDetails.getThird() + ", " + matchDetails.getFourth()
				+ "");
	}

	

	matchPanel.add("West", firstIcon);
	matchPanel.add("Center", matchName);
	matchPanel.add("East", lastIcon);
	matchPanel.add("South", extraLabel);

	addItem(matchPanel);
}

/**
 * Finish assembling the form and show it
 */
public final void parsingFinished() {
	// The ad is added after every match panel, so it sits below the list; its impressions are
	// pinged once per completed load.
	if (SportsGuruIPL.imageUrl != null && SportsGuruIPL.imageUrl.length() != 0) {
		adLink = new ImageItem();
		adLink.setAlignment(4);
		adLink.getStyle().setBgTransparency(0);
		adLink.getStyle().setBorder(Spacing.createEmpty());
		adLink.setIcon(ImageLoader.loadImage(SportsGuruIPL.imageUrl));
		adLink.addActionListener(this);
		AdTracker.pingImageUrls();
		addItem(adLink);
	}

	// matchList holds only these four blank labels and is added after the ad.
	matchList.addItem(new HeaderLabel(""));
	matchList.addItem(new HeaderLabel(""));

	matchList.addItem(new HeaderLabel(""));
	matchList.addItem(new HeaderLabel(""));

	addItem(matchList);

	show();
    // Set after show, so run closes the loading panel only once the list has been displayed.
    loaded = true;

}

/**
 * Handle select action
 */
public final void onSelect(ActionEvent e) {
	if (e.getSource().equals(adLink)) {

		try {
			midlet.platformRequest(SportsGuruIPL.platformUrl);
			AdTracker.pingClickUrls();
		} catch (ConnectionNotFoundException e1) {
			e1.printStackTrace();
		}
	}
}

/**
 * Waits until the data has been parsed and the loading dialog is up, then
 * closes the dialog.
 */
public final void run() {
	// Polls both flags in a loop until they are true, then closes the panel once and lets the
	// thread end.
	boolean flag = true;
	
    while(flag)
    {
    	if(loaded&&ready){
              	
    		loadingForm.close();
    		
    		flag = false;
    	}	
    }
}
}
