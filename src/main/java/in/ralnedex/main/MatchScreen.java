/*
 * Shows the Match menu with Live, Upcoming and Recent buttons plus an optional ad image, and
 * routes each button press to a new screen built with this one as its parent. The ad item is
 * always created and listened to, but it is appended and its impression recorded only when
 * imageUrl is non-null and non-empty. onSelect compares the event source with each stored control
 * in turn.
 */
package in.ralnedex.main;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Borders;
import unnamed.Button;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.BoxLayout;

/**
 *
 * This class is the Match Screen wherein the user can select the 
 * kind of match information he seeks
 */
public final class MatchScreen extends BaseScreen implements ActionListener {
    
    private SportsGuruIPL midlet;
    private ImageItem adLink;
    /**
     * Kept as fields so onSelect can tell which control fired by comparing it with the event
     * source.
     */
    private Button liveButton, upcomingButton, recentButton;
    
    public MatchScreen(SportsGuruIPL m, BaseScreen parent) {
        SportsGuruIPL.currentPage = "homePage";
        SportsGuruIPL.loadPage("MatchScreen");
        midlet = m;
        SportsGuruIPL.requestCount = 0;
        new NavigationHandler(m, this, parent);
        
        setLayout(new BoxLayout(2));
        
        // Add title label
        Label titleLabel = new Label("Match");
        titleLabel.setAlignment(4);
        titleLabel.getStyle().setBgPainter(new TileRenderer(0xffffff,0x808080,true));
        append(titleLabel);
        
        //Ad view part
        adLink = new ImageItem();
        adLink.setAlignment(4);
        adLink.getStyle().setBgTransparency(0);
        adLink.getStyle().setBorder(Borders.solid());
        adLink.setListener(this);
        
        liveButton = new Button("Live");
        upcomingButton = new Button("Upcoming");
        recentButton = new Button("Recent");
        liveButton.setListener(this);
        upcomingButton.setListener(this);
        recentButton.setListener(this);
        
        append(liveButton);
        append(upcomingButton);
        append(recentButton);
        
        if( (SportsGuruIPL.imageUrl!=null) && (SportsGuruIPL.imageUrl.length() != 0)){
            adLink.setImage(ImageLoader.load(SportsGuruIPL.imageUrl));
            AdTracker.pingImageUrls();
            append(adLink);
        }//End of the adds partr
        show();
    }
    
    /**
     * The checks are separate ifs, so a source that matches none of the four controls is ignored.
     */
    public final void onSelect(ActionEvent ae) {
        if(ae.getSource().equals(liveButton)) {
            new LiveScreen(midlet,this);
        }
        if(ae.getSource().equals(upcomingButton)) {
            new UpcomingScreen(midlet,this);
        }
        if(ae.getSource().equals(recentButton)) {
            new RecentPage(midlet,this);
        }
        // Opens platformUrl through the midlet; the click is recorded only when no
        // ConnectionNotFoundException is thrown, and that exception is only printed.
        if(ae.getSource().equals(adLink)) {
            try {
                midlet.platformRequest(SportsGuruIPL.platformUrl);
                AdTracker.pingClickUrls();
            }
            catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
            }
            
        }
    }
}
