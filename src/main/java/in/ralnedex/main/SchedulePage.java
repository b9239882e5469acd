/*
 * Shows the schedule menu with list-by options and an optional ad, and opens the matching listing
 * screen when one is selected. The constructor fetches the config text and reads the value between
 * <schedule> tags to decide whether the series or venue option appears. onSelect sends each option
 * to its screen, and the ad opens platformUrl.
 */
package in.ralnedex.main;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.AxisLayout;
import unnamed.Borders;
import unnamed.OptionButton;

public final class SchedulePage extends unnamed.BaseScreen implements
		unnamed.ActionListener {

	private SportsGuruIPL midlet;
	private OptionButton teamItem, venueItem, seriesItem, dateItem;
	private unnamed.ImageItem adLink;

	public SchedulePage(SportsGuruIPL midlet, unnamed.BaseScreen parent) {
		super();
		SportsGuruIPL.currentPage = "schedulePage";
		SportsGuruIPL.loadPage("Schedule");

		this.midlet = midlet;

		SportsGuruIPL.requestCount = 0;

		new NavigationHandler(midlet, this, parent);
		setLayoutManager(new AxisLayout(2));

		unnamed.Label scheduleTitle = new unnamed.Label(
				"Schedule");

		scheduleTitle.setAlignment(4);

		scheduleTitle.getStyle().setBgPainter(
				new TileRenderer(
						16777215, 8421504, true));
		addComponent(scheduleTitle);

		// The config text names which extra listing to offer between <schedule> tags
		String xml = AboutUsScreen.fetchText(SportsGuruIPL.configUrl);
		// 10 is the length of "<schedule>", so the substring starts just after the opening tag;
		// "<schedule>by venue</schedule>" yields "by venue".
		int startIndex = xml.indexOf("<schedule>") + 10;
		String listby = xml.substring(startIndex, xml
				.indexOf("</schedule>"));

		teamItem = new OptionButton("List by team");

		venueItem = new OptionButton("List by venue");

		seriesItem = new OptionButton("List by series");

		dateItem = new OptionButton("List by date");

		teamItem.addActionListener(this);

		venueItem.addActionListener(this);

		seriesItem.addActionListener(this);

		dateItem.addActionListener(this);

		// Team and date options always appear; series appears only for "by series" and venue only
		// for "by venue", so any other text shows neither.
		addComponent(teamItem);

		if (listby.equals("by series")) {

			addComponent(seriesItem);
		}

		if (listby.equals("by venue")) {

			addComponent(venueItem);
		}

		addComponent(dateItem);

		// adLink stays null without an ad image, so the adLink check in onSelect never matches.
		if (!(SportsGuruIPL.imageUrl == null || SportsGuruIPL.imageUrl.length() == 0)) {
			adLink = new unnamed.ImageItem();
			adLink.setAlignment(4);
			adLink
					.getStyle()
					.setBgTransparency(0);
			adLink
					.getStyle()
					.setBorder(Borders.empty());
			adLink
					.setIcon(unnamed.ImageLoader
							.loadImage(SportsGuruIPL.imageUrl));
			adLink.addActionListener(this);
			AdTracker.pingImageUrls();
			addComponent(adLink);
		}

		show();
	}

	public final void onSelect(unnamed.ActionEvent event) {

		// Team and venue both open ScheduleScreen2 with a mode string, series opens
		// SeriesListScreen, and date opens ScheduleScreen with the current series URL.
		if (event.getSource().equals(teamItem)) {
			new ScheduleScreen2(midlet, this, "team");
		}

		if (event.getSource().equals(venueItem)) {
			new ScheduleScreen2(midlet, this, "venue");
		}

		if (event.getSource().equals(
				seriesItem)) {

			new SeriesListScreen(midlet, this);

		}

		if (event.getSource().equals(dateItem)) {

			new ScheduleScreen(midlet, this, "date",
					SportsGuruIPL.seriesCurrentUrl);

		}
		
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

}
