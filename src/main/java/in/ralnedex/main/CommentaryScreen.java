/*
 * Shows the latest commentary for one match, plus an optional ad image. The constructor builds the
 * screen, fetches the last-five-overs XML with itself as the parse sink, and starts a timer that
 * repeats that fetch through CommentaryRefreshTask. addPlayer appends each entry's first field to
 * commentaryText, and parsingFinished pushes the text into the view. The timer is held in a static
 * field.
 */
package in.ralnedex.main;

import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.HttpFetcher;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.MarketParser;
import unnamed.Player;
import unnamed.PlayerSink;
import unnamed.Spacing;
import unnamed.TextField;

public final class CommentaryScreen extends BaseScreen implements
		ActionListener, PlayerSink {

	private SportsGuruIPL midlet;
	private TextField commentaryView;
	String commentaryText = "";
	private ImageItem adLink;

	public static Timer refreshTimer;

	public CommentaryScreen(SportsGuruIPL midlet, BaseScreen returnScreen,
			String id) {
		SportsGuruIPL.currentPage = "commentary";
		SportsGuruIPL.loadPage("Commentary");

		// Starts the ad request counter for this page from zero; parsingFinished then counts each
		// completed load.
		SportsGuruIPL.requestCount = 0;

		this.midlet = midlet;

		// Common navigation
		new NavigationHandler(midlet, this, returnScreen);

		// Create a new layout for this screen
		setLayout(new BoxLayout(2));

		// Configure header
		Label header = new Label("Commentary");
		header.setAlignment(4);
		header.getStyle().setPainter(new TileRenderer(0xFFFFFF, 0x808080, true));
		addItem(header);

		commentaryView = new TextField();
		commentaryView.setEditable(false);
		commentaryView.setFocusable(false);
		commentaryView.getStyle().setBgTransparency(20);
		commentaryView.getSelectedStyle().setBgTransparency(20);
		addItem(commentaryView);

		if (SportsGuruIPL.imageUrl != null && SportsGuruIPL.imageUrl.length() != 0) {
			adLink = new ImageItem();
			adLink.setAlignment(4);
			adLink.getStyle().setBgTransparency(0);
			adLink.getStyle().setBorder(Spacing.createEmpty());
			if (SportsGuruIPL.imageUrl.length() > 0
					&& SportsGuruIPL.imageUrl != "") {
				adLink.setIcon(ImageLoader.loadImage(SportsGuruIPL.imageUrl));
			}
			// The impression ping happens once, when the ad is placed, and not on each refresh.
			AdTracker.pingImageUrls();
			adLink.addActionListener(this);
			addItem(adLink);
		}
		show();
		System.out.println(SportsGuruIPL.commentaryUrl + id
				+ "_CSLast5Overs.xml" + SportsGuruIPL.baseQuery);

		String url = SportsGuruIPL.commentaryUrl + id + "_CSLast5Overs.xml"
				+ SportsGuruIPL.baseQuery;

		HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
		// MarketParser tags are static and shared with the other screens, which set them
		// differently, so they are set right before each fetch; the refresh task sets them again
		// on every run.
		MarketParser.rootTag = "content";

		MarketParser.itemTag = "none";

		fetcher.fetch(url, this);

		CommentaryRefreshTask task = new CommentaryRefreshTask(this, id);
		refreshTimer = new Timer();
		// First refresh after 30 seconds, then every 60 seconds, until the timer is cancelled.
		refreshTimer.schedule(task, 30000, 60000);

	}

	public final void addPlayer(Player player) {
		// Entries are separated by a blank line; the text keeps growing until the refresh task
		// clears it.
		commentaryText += player.getFirst() + "\n\n";

	}

	public final void parsingFinished() {

		commentaryView.setText(commentaryText);

		if (adLink != null && SportsGuruIPL.imageUrl != null
				&& SportsGuruIPL.imageUrl.length() > 0 && SportsGuruIPL.imageUrl != "") {
			adLink.setIcon(ImageLoader.loadImage(SportsGuruIPL.imageUrl));
		}
		SportsGuruIPL.requestCount++;

		show();

	}

	public final void onSelect(final ActionEvent event) {
		if (event.getSource().equals(adLink)) {

			try {
				// Opens the ad target through the MIDlet; if the platform cannot handle the URL,
				// the exception skips the click ping.
				midlet.platformRequest(SportsGuruIPL.platformUrl);
				AdTracker.pingClickUrls();
			} catch (ConnectionNotFoundException e1) {
				e1.printStackTrace();
			}
		}
	}

}
