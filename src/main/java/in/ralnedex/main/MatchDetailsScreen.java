/*
 * Menu screen for one match, with links to the quick scorecard, scorecard and commentary screens
 * for the stored match id, plus an optional ad image. Selecting a link constructs the matching
 * screen with this screen as its return target. Selecting the ad opens the ad URL through the
 * MIDlet and then reports the click. The ad request counter is reset here so a fresh page starts
 * counting from zero.
 */
package in.ralnedex.main;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.LinkButton;
import unnamed.Spacing;

public final class MatchDetailsScreen extends BaseScreen implements ActionListener{
	private SportsGuruIPL midlet;
	
	// Match Details navigation links
	private LinkButton quickScorecardLink;
	private LinkButton scorecardLink;
	private LinkButton commentaryLink;
    private ImageItem adLink;
	
	private String matchId;

	public MatchDetailsScreen(SportsGuruIPL midlet, BaseScreen returnScreen, String id) {
		this.midlet = midlet;
		this.matchId = id;
		
		SportsGuruIPL.loadPage("MatchDetails");
		
		// Reset the request count as we're starting anew
		SportsGuruIPL.requestCount = 0;

		// Common navigation
		new NavigationHandler(midlet, this, returnScreen);
		
		// Create a new layout for this screen
		setLayout(new BoxLayout(2));
		
		// Configure header
		Label header = new Label("Match Details");
		header.setAlignment(4);
		header.getStyle().setPainter(new TileRenderer(0xFFFFFF, 0x808080, true));
		addItem(header);
		
		quickScorecardLink = new LinkButton("Quick Scorecard");
		scorecardLink = new LinkButton("Scorecard");
		commentaryLink = new LinkButton("Commentary");
		
		quickScorecardLink.addActionListener(this);
		scorecardLink.addActionListener(this);
		commentaryLink.addActionListener(this);
		
		// The quick scorecard link is left off the screen when arriving from RecentPage, although
		// its listener is still registered.
		if(!(returnScreen instanceof RecentPage)) addItem(quickScorecardLink);
		
		addItem(scorecardLink);
		addItem(commentaryLink);
		// The ad appears only if an image URL is already stored, and its impression URLs are
		// pinged each time this screen is built.
		if (SportsGuruIPL.imageUrl != null && SportsGuruIPL.imageUrl.length() != 0) {
			adLink = new ImageItem();
			adLink.setAlignment(4);
			adLink.getStyle().setBgTransparency(0);
			adLink.getStyle().setBorder( Spacing.createEmpty());
			adLink.setIcon(ImageLoader.loadImage(SportsGuruIPL.imageUrl));
			
			adLink.addActionListener(this);
			AdTracker.pingImageUrls();
			addItem(adLink);
		}


		show();	
	}	

	public final void onSelect(final ActionEvent event) {
		if(event.getSource().equals(quickScorecardLink)) {
			new QuickScorecardPage(midlet, this, matchId);
		}
		if(event.getSource().equals(scorecardLink)) {
			new Scorecard(midlet, this, matchId);
		}	
		if(event.getSource().equals(commentaryLink)) {
			new CommentaryScreen(midlet, this, matchId);
		}
		
		if (event.getSource().equals(adLink)) {

			try {
				// If the platform cannot open the ad URL, the exception skips the click ping.
				midlet.platformRequest(SportsGuruIPL.platformUrl);
				AdTracker.pingClickUrls();
			} catch (ConnectionNotFoundException e1) {
				e1.printStackTrace();
			}
		}

	}
	
}
