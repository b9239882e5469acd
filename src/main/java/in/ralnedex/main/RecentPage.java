/*
 * Lists recent matches as tappable cells that show team codes, flags and a status line, behind a
 * "Downloading!" dialog. The constructor sets the static MarketParser tag names, starts the fetch
 * with this page as the PlayerSink, starts a watcher thread, then builds and shows the loading
 * dialog. addPlayer collects each parsed match and counts it; parsingFinished turns them into
 * UidEntryForm cells, adds the ad and footer, shows the page and sets loaded. The watcher thread
 * disposes the dialog once both loaded and ready are true. openMatch maps a cell's name back to
 * its match and opens MatchDetailsScreen.
 */
package in.ralnedex.main;

import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.AxisLayout;
import unnamed.Borders;
import unnamed.ResourceImages;
import unnamed.HttpFetcher;
import unnamed.MarketParser;
import unnamed.Player;
import unnamed.PlayerSink;
import unnamed.RegionLayout;

public final class RecentPage extends unnamed.BaseScreen implements unnamed.ActionListener,
		PlayerSink, Runnable {
	private SportsGuruIPL midlet;
	private unnamed.Form matchList;
	/**
	 * Used only as a container: addPlayer appends to it and parsingFinished and openMatch read its
	 * items by index.
	 */
	private Player matches;
	/**
	 * Counts addPlayer calls; parsingFinished sizes its cell array from this and reads that many
	 * items from matches.
	 */
	private int matchCount;
	private unnamed.ImageItem adLink;
	private unnamed.LayoutPanel loadingForm;
	/**
	 * Both flags are volatile because they are written on other threads and polled by run on its
	 * own thread; loaded means the list is built, ready means loadingForm exists.
	 */
	private volatile boolean loaded = false;
	private volatile boolean ready = false;
	/**
	 * Maps team, city and placeholder names to short codes; the same code is both the title text
	 * and the name of the flag image loaded in parsingFinished.
	 */
	private Hashtable flagCodes;
	private unnamed.Form footer = new unnamed.Form(new AxisLayout(1));

	public RecentPage(SportsGuruIPL midlet, unnamed.BaseScreen parent) {
		super();
		matches = new Player();
		flagCodes = new Hashtable();
		flagCodes.put("South Africa", "SA");
		flagCodes.put("India", "IND");
		flagCodes.put("Australia", "AUS");
		flagCodes.put("Pakistan", "PAK");
		flagCodes.put("West Indies", "WI");
		flagCodes.put("New Zealand", "NZ");
		flagCodes.put("Kenya", "KEN");
		flagCodes.put("Zimbabwe", "ZIM");
		flagCodes.put("Sri Lanka", "SL");
		flagCodes.put("Bangladesh", "BAN");
		flagCodes.put("Canada", "CAN");
		flagCodes.put("Netherlands", "NED");
		flagCodes.put("Ireland", "IRE");
		flagCodes.put("England", "ENG");
		flagCodes.put("Scotland", "SCO");
		flagCodes.put("Afghanistan", "AF");
		flagCodes.put("Jaipur", "JAI");
		flagCodes.put("Hyderabad", "HYD");
		flagCodes.put("Kochi", "KOC");
		flagCodes.put("Delhi", "DEL");
		flagCodes.put("Pune", "PUN");
		flagCodes.put("Mohali", "MOH");
		flagCodes.put("Chennai", "CHE");
		flagCodes.put("Bangalore", "BLR");
		flagCodes.put("Mumbai", "MUM");

		flagCodes.put("Cape Cobras", "CC");
		flagCodes.put("New South Wales Blues", "NSW");
		flagCodes.put("South Australian Redbacks", "SAR");
		flagCodes.put("Southern Redbacks", "SAR");
		flagCodes.put("Warriors", "WAR");
		flagCodes.put("Ruhunu Eleven", "RUH");
		flagCodes.put("Trinidad and Tobago", "TT");
		flagCodes.put("Kolkata", "KOL");
		flagCodes.put("Auckland Aces", "AA");
		flagCodes.put("Leicestershire Foxes", "LEI");
		flagCodes.put("Somerset", "SOM");
		flagCodes.put("Qualifier 1", "Q1");
		flagCodes.put("Qualifier 2", "Q2");
		flagCodes.put("Qualifier 3", "Q3");
		flagCodes.put("T.B.C", "T.B.C");
		flagCodes.put("A1", "A1");
		flagCodes.put("A2", "A2");
		flagCodes.put("B1", "B1");
		flagCodes.put("B2", "B2");
		flagCodes.put("SF1", "SF1");
		flagCodes.put("SF2", "SF2");

		flagCodes.put("Chennai Super Kings", "CHE");
		flagCodes.put("Kolkata Knight Riders", "KOL");
		flagCodes.put("Royal Challengers", "BLR");
		flagCodes.put("Mumbai Indians", "MUM");
		// The request counter and current page name are global SportsGuruIPL state reset for this
		// screen.
		SportsGuruIPL.requestCount = 0;
		matchList = new unnamed.Form(new AxisLayout(2));
		SportsGuruIPL.currentPage = "homePage";
		SportsGuruIPL.loadPage("Recent");
		this.midlet = midlet;
		new NavigationHandler(midlet, this, parent);
		setLayoutManager(new AxisLayout(2));

		unnamed.Label recentLabel = new unnamed.Label(
				"Recent");
		recentLabel.setAlignment(4);
		recentLabel.getStyle().setBgPainter(
				new TileRenderer(
						16777215, 8421504, true));
		recentLabel.setFocusable(false);
		addComponent(recentLabel);

		setCyclicFocus(true);
		System.out.println(SportsGuruIPL.recentFixturesUrl);

		adLink = new unnamed.ImageItem();
		adLink.setAlignment(4);
		adLink.addActionListener(this);
		adLink.setFocusable(false);

		HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
		// These tag names are static fields on MarketParser, so they are shared by every parse and
		// are set here before the fetch starts; "time" is assigned to both fourthTag and sixthTag.
		MarketParser.rootTag = "content";
		MarketParser.itemTag = "match";
		MarketParser.firstTag = "file";
		MarketParser.secondTag = "venue";
		MarketParser.thirdTag = "status";
		MarketParser.fourthTag = "time";
		MarketParser.fifthTag = "date";
		MarketParser.sixthTag = "time";
		MarketParser.seventhTag = "teama";
		MarketParser.eighthTag = "teamb";
		MarketParser.ninthTag = "FI";
		MarketParser.tenthTag = "FITeam";
		MarketParser.eleventhTag = "SI";
		MarketParser.twelfthTag = "SITeam";
		fetcher.fetch(SportsGuruIPL.recentFixturesUrl, this);
		// The watcher starts before loadingForm is assigned, and run only touches loadingForm
		// after ready is true.
		Thread te = new Thread(this);
		te.start();

				loadingForm = new unnamed.LayoutPanel();
				loadingForm.setLayoutManager(new RegionLayout());
				loadingForm.getStyle().setBgColor(16777215);
				loadingForm.getStyle().setBorder(Borders.rounded(10, 10));
				loadingForm.setScrollable(false);

				unnamed.TextField msg = new unnamed.TextField(
						"Downloading!");
				msg.setFocusable(false);
				msg.getStyle().setFgColor(16777215);
				msg.getStyle().setBgColor(7566707);
				msg.getStyle().setFont(unnamed.Color.create(0, 1, 0));
				msg.getStyle().setBorder(
						Borders.empty());
				msg.setTextAlignment(4);

				unnamed.Label waitLabel = new unnamed.Label(
						" ");
				waitLabel.setIcon(ResourceImages.loadImage("Loading"));
				waitLabel.setAlignment(4);

				loadingForm.addWithConstraint("Center", msg);
				loadingForm.addWithConstraint("South", waitLabel);
				// Top and bottom margins are equal, so the dialog is centred vertically; on a
				// 320-pixel-high display both are (320 - 90) / 2 = 115.
				int top = (unnamed.Display.getInstance().getHeight() - 90) / 2;
				int bottom = (unnamed.Display.getInstance().getHeight() - 90) / 2;

				// ready is set only after loadingForm is fully built, so the watcher never
				// disposes a null dialog.
				ready = true;
				loadingForm.setTimeout(4000L);
				loadingForm.showAt(top, bottom, 40, 40,
						false);
	}

	/**
	 * Each parsed match is counted and stored in arrival order; that order fixes the cell indexes
	 * used by openMatch.
	 */
	public final void addPlayer(Player match) {
		matchCount++;
		matches.addItem(match);
	}

	public final void parsingFinished() {
		// The array length comes from matchCount, which relies on addPlayer having been called
		// once per stored item.
		UidEntryForm tableCells[] = new UidEntryForm[matchCount];

		for (int i = 0; i < matchCount; i++) {

			Player match = (Player) matches
					.getItems().elementAt(i);
			tableCells[i] = new UidEntryForm(this);

			System.out.println("Counter = " + i);
			unnamed.Label matchTitle = new unnamed.Label();
			unnamed.Label leftFlag = new unnamed.Label();
			unnamed.Label rightFlag = new unnamed.Label();
			unnamed.Label spareLabel = new unnamed.Label();
			unnamed.ImageItem statusItem = new unnamed.ImageItem();

			matchTitle.setAlignment(4);
			leftFlag.setAlignment(4);
			rightFlag.setAlignment(4);
			spareLabel.setAlignment(4);
			statusItem.setAlignment(4);

			matchTitle.getStyle().setBgTransparency(0);
			leftFlag.getStyle().setBgTransparency(0);
			rightFlag.getStyle().setBgTransparency(0);
			spareLabel.getStyle().setBgTransparency(0);
			statusItem.getStyle().setBgTransparency(0);
			statusItem.getSelectedStyle().setBgTransparency(0);
			statusItem.getPressedStyle().setBgTransparency(0);
			statusItem
			.getStyle()
			.setBorder(
					Borders
							.empty());
			statusItem
			.getSelectedStyle()
			.setBorder(
					Borders
							.empty());
			statusItem
			.getPressedStyle()
			.setBorder(
					Borders
							.empty());
			System.out.println("Versus DAta = "
					+ match.getTenth());
			try {

				// When both tenth and twelfth team fields are present they name the two sides;
				// otherwise seventh and eighth are used. In both cases a title like "IND VS AUS, "
				// plus the fifth field is built from the flagCodes values.
				if (!(match.getTenth() == null || match.getTenth() == "")
						&& !(match.getTwelfth() == null || match
								.getTwelfth() == "")) {
					matchTitle.setText(flagCodes
							.get(match.getTenth())
							+ " VS "
							+ flagCodes.get(match
									.getTwelfth())
							+ ", "
							+ match.getFifth());
					// The flag image is looked up by the team code, so "India" loads the "IND"
					// image, scaled to 40 by 30 pixels.
					leftFlag.setIcon(ResourceImages
							.loadImage(
									(String) flagCodes
											.get(match
													.getTenth()))
							.scaled(40, 30));
					rightFlag
							.setIcon(ResourceImages
									.loadImage(
											(String) flagCodes
													.get(match
															.getTwelfth()))
									.scaled(40, 30));
				} else {
					matchTitle.setText(flagCodes
							.get(match.getSeventh())
							+ " VS "
							+ flagCodes.get(match
									.getEighth())
							+ ", "
							+ match.getFifth());
					leftFlag.setIcon(ResourceImages
							.loadImage(
									(String) flagCodes
											.get(match
													.getSeventh()))
							.scaled(40, 30));
					rightFlag
							.setIcon(ResourceImages
									.loadImage(
											(String) flagCodes
													.get(match
															.getEighth()))
									.scaled(40, 30));

				}

			}

			catch (Exception e) {

				// Any failure while building the title or flags is printed and skipped, so the
				// cell is still added without them.
				System.out
						.println("Error cought in RecentScreen in Flag's: "
								+ e);

			}

			// The status text is set only when the third field is present; otherwise the South
			// area of the cell stays blank.
			if (!(match.getThird() == null ||
					match.getThird() == "")) {

				statusItem.setText(match.getThird());

				// The ticker starts only if the item has focus while the list is being built.
				if (statusItem.hasFocus()) {
					System.out
							.println("=focus=");
					statusItem.startTicker(50L,
							true);
				}
				System.out
						.println("+++++++++++++++++++"
								+ match.getThird());
			}

			// The cell name is its index as text, such as "0" or "1"; openMatch parses it back to
			// find the match.
			tableCells[i].setName(String
					.valueOf(i));
			tableCells[i].setLayoutManager(new RegionLayout());
			tableCells[i].getSelectedStyle().setBgColor(
					16777215);
			tableCells[i].getSelectedStyle().setBgTransparency(30);
			tableCells[i].getStyle().setBgTransparency(20);

			tableCells[i].setSelectable(true);

			// Each cell asks for 95 pixels so the flag row and status line fit.
			tableCells[i].setPreferredHeight(95);

			tableCells[i].getSelectedStyle().setBorder(
					Borders.roundedColored(
							10, 5, 6710784));
			tableCells[i].setFocusable(true);

			tableCells[i].addWithConstraint("West", leftFlag);
			tableCells[i].addWithConstraint("Center", matchTitle);
			tableCells[i].addWithConstraint("East", rightFlag);
			tableCells[i].addWithConstraint("South", statusItem);

			matchList.addComponent(tableCells[i]);

		}

		// The ad goes at the end of the match list and is added only for a non-empty imageUrl;
		// impressions are pinged once here.
		if (!(SportsGuruIPL.imageUrl == null || SportsGuruIPL.imageUrl.length() == 0)) {
			adLink
					.setIcon(unnamed.ImageLoader
							.loadImage(SportsGuruIPL.imageUrl));
			AdTracker.pingImageUrls();
			matchList.addComponent(adLink);
		}

		addComponent(matchList);

		// Four empty HeaderLabels add blank space below the list.
		footer.addComponent(new HeaderLabel(""));
		footer.addComponent(new HeaderLabel(""));
		footer.addComponent(new HeaderLabel(""));
		footer.addComponent(new HeaderLabel(""));

		addComponent(footer);

		show();
		// loaded is set only after the list is shown, so the dialog is dismissed after the matches
		// are visible.
		loaded = true;
	}

	public final void onSelect(unnamed.ActionEvent event) {
		if (event.getSource().equals(null)) {
			Player match = (Player) matches
					.getItems().elementAt(((unnamed.ListView) null).getSelectedIndex());
			new MatchDetailsScreen(midlet, this,
					match.getFirst());

		}
		// Opens the ad's platformUrl; the click is reported only if platformRequest does not
		// throw.
		if (event.getSource().equals(adLink)) {
			try {
				midlet
						.platformRequest(SportsGuruIPL.platformUrl);
				AdTracker.pingClickUrls();
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * position must be a numeric cell name from parsingFinished; for example, "2" selects the
	 * third stored match, and its first field is passed to MatchDetailsScreen.
	 */
	public final void openMatch(String position) {

		int index= Integer.parseInt(position);

		Player match = (Player) matches
		.getItems().elementAt(index);
		System.out.println(match.getFirst());
		new MatchDetailsScreen(midlet, this,match.getFirst());

	}

	// Closes the loading dialog once the list is built and the dialog is up.
	public final void run() {
		boolean flag = true;
		// The loop keeps polling without a pause until both flags are true, then disposes the
		// dialog once and ends.
		while (flag == true) {
			if (loaded && ready == true) {
				loadingForm.dispose();
				flag = false;
			}
		}

	}

}
