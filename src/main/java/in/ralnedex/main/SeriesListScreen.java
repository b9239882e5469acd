package in.ralnedex.main;

import java.util.Vector;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.HttpFetcher;
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.LinkButton;
import unnamed.Player;
import unnamed.PlayerSink;

/**
 * Lists series from the server. Picking one opens its schedule.
 */
public final class SeriesListScreen extends BaseScreen implements
	ActionListener, PlayerSink {

private SportsGuruIPL midlet;

// IDs of all the series on the list
private Vector seriesIds;

// Names of all the series on the list
private Vector seriesNames;

private LinkButton seriesLinks[];

public SeriesListScreen(SportsGuruIPL midlet, BaseScreen returnScreen) {
	// These vectors stay parallel: index i in seriesIds belongs to the name at index i.
	seriesIds = new Vector();
	seriesNames = new Vector();
	this.midlet = midlet;

	// Record page load
	SportsGuruIPL.loadPage("ScheduleScreen/Series");

	// Register this screen as a new page for stats collection
	SportsGuruIPL.currentPage = "schedulePage";

	/*
	 * Back and exit handling
	 */
	new NavigationHandler(midlet, this, returnScreen);

	/*
	 * Create form
	 */
	setLayout(new BoxLayout(2));

	// Configure header
	Label header = new Label("List by series");
	header.setAlignment(4);
	header.getStyle().setPainter(new TileRenderer(0xFFFFFF, 0x808080, true));
	addItem(header);

	/*
	 * Fetch the series listing from server.
	 */
	HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
	// No MarketParser tags are set here, so the parse uses whichever tags were last set.
	fetcher.fetch(SportsGuruIPL.seriesListUrl, this);

	show();
}

/**
 * Store the ID and name of each series as it is received from server.
 */
public final void addPlayer(Player player) {
	// Extract the ID and name of each series and save for later use.
	seriesIds.addElement(player.getFirst());
	seriesNames.addElement(player.getSecond());
}

/**
 * Populate form with series names and then link event handlers to
 * those names.
 */
public final void parsingFinished() {
	// Buttons are built in the same order as the names, so button i also matches seriesIds index
	// i.
	seriesLinks = new LinkButton[seriesNames.size()];
	for (int count = 0; count < seriesNames.size(); count++) {
		seriesLinks[count] = new LinkButton(seriesNames.elementAt(count).toString());		
		seriesLinks[count].addActionListener(this);
		addItem(seriesLinks[count]);
	}

	show();
	
}

/**
 * Handle select action
 */
public final void onSelect(final ActionEvent event) {
	// Open schedules page of the selected series
	for (int i = 0; i < seriesNames.size(); i++) {
		// The schedule URL is prefix + id + ".xml", so id 12 gives the prefix followed by
		// "12.xml".
		if (event.getSource().equals(seriesLinks[i])) {
			System.out.println(SportsGuruIPL.seriesUrlPrefix
					+ seriesIds.elementAt(i).toString() + ".xml");
			new ScheduleScreen(midlet, this, "series",
					SportsGuruIPL.seriesUrlPrefix
							+ seriesIds.elementAt(i).toString() + ".xml");
		}
	}

}
}
