/*
 * Shows a selection list for the given type: "team" and "profile" build nine blank buttons and
 * "venue" builds twelve, then a name feed is fetched with this screen as the parser sink. Each
 * parsed entry fills the next button's text through addPlayer and is stored in items at the same
 * index, so a pressed button maps to items by position. onSelect opens TeamProfileScreen for a
 * profile choice, a ScheduleScreen whose address is built from the chosen name for team and venue
 * choices, and platformUrl for an ad tap.
 */
package in.ralnedex.main;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Borders;
import unnamed.Button;
import unnamed.HttpFetcher;
import unnamed.Form;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.NameParser;
import unnamed.Player;
import unnamed.PlayerSink;

/*
 * This is the controlling class for a selection screen that lists teams or venues likely involved 
 * in a sport.
 */
public final class ScheduleScreen2 extends BaseScreen implements ActionListener, PlayerSink {
    
    private SportsGuruIPL midlet; 
    private Player items = new Player();
    /**
     * Row buttons in display order; the array has length 10 for team and profile and 12 for venue.
     */
    private Button[] rows;
    private String listType;
    /**
     * Counts every entry delivered to addPlayer, including those past the button limit, and picks
     * the next button to fill.
     */
    private int itemCount = 0;
    private ImageItem adLink;
    /**
     * Vertical form that receives four empty header labels and is appended below the buttons and
     * the ad.
     */
    private Form contentList = new Form(new BoxLayout(1));
    /**
     * Creates a new instance of ScheduleScreen2
     */
    public ScheduleScreen2(SportsGuruIPL m, BaseScreen parent, String type) {
        
        if (type.equals("team")) {
            SportsGuruIPL.loadPage("ScheduleScreen/Team");
            SportsGuruIPL.currentPage = "schedulePage";
        }
        if (type.equals("profile")) {
            SportsGuruIPL.loadPage("ScheduleScreen/profile");
            SportsGuruIPL.currentPage = "profile";
        }
        SportsGuruIPL.requestCount = 0;
        midlet = m;
        listType = type;
        new NavigationHandler(m, this, parent);
        
        setLayout(new BoxLayout(2));
        
        Label titleLabel = new Label("List By " + type);
        titleLabel.setAlignment(4);
        titleLabel.getStyle().setBgPainter(new TileRenderer(0xffffff,0x808080,true));
        append(titleLabel);
        
        
        // Types other than team, profile and venue leave rows unset.
        if (type.equals("team") || type.equals("profile")) {
                        
            rows = new Button[10];
            
            for (int i=0; i<9; i++)
            {
                rows[i] = new Button("");
                rows[i].setListener(this);
                append(rows[i]);
            }
        }
        if (type.equals("venue")) {
            SportsGuruIPL.loadPage("ScheduleScreen/venue");
            
            rows = new Button[12];
            
            for (int i=0; i<12; i++)
            {
                rows[i] = new Button("");
                rows[i].setListener(this);
                append(rows[i]);
            }
        }
        
        if( (SportsGuruIPL.imageUrl!=null) && (SportsGuruIPL.imageUrl.length() != 0)){
            adLink = new ImageItem();
            adLink.setAlignment(4);
            adLink.getStyle().setBgTransparency(0);
            adLink.getStyle().setBorder(Borders.solid());
            adLink.setImage(ImageLoader.load(SportsGuruIPL.imageUrl));
            adLink.setListener(this);
                 AdTracker.pingImageUrls();
                append(adLink);
        }//End of the adds part

        
        
        contentList.append(new HeaderLabel(""));
        contentList.append(new HeaderLabel(""));
        contentList.append(new HeaderLabel(""));
        contentList.append(new HeaderLabel(""));
        append(contentList);
        
        show();
        
        // Team and profile both go through fetchTeams with the same tags but different addresses;
        // venue sets its own tag names inline.
        if (type.equals("team"))
        {
            fetchTeams(SportsGuruIPL.teamsListUrl);
            System.out.println(SportsGuruIPL.teamsListUrl);
        }
        if (type.equals("venue"))
        {
            
             // NameParser's tags are static, so the venue tags are written immediately before this
             // fetch.
             HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
             NameParser.rootTag  = "content"; // These Sets of codes
             NameParser.listTag  = "venues";  //are setting the possible
             NameParser.itemTag  = "venue";    //xml format tags for the parser
            fetcher.fetch(SportsGuruIPL.iplVenuesUrl, this);
            
            System.out.println(SportsGuruIPL.iplVenuesUrl);
        }   
        if (type.equals("profile"))
        {
            fetchTeams(SportsGuruIPL.teamsDataUrl);
            System.out.println(SportsGuruIPL.teamsDataUrl);
        }
        
    }

    
    /**
     * Sets the shared NameParser tags for a team list and starts the fetch with this screen as
     * sink; rows must already exist, because results go straight into them through addPlayer.
     */
    private void fetchTeams(final String url)
    {        
        HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
        NameParser.rootTag  = "content"; // These Sets of codes
        NameParser.listTag  = "teams";  //are setting the possible
        NameParser.itemTag  = "team";    //xml format tags for the parser
        fetcher.fetch(url, this);
    }
    
    /**
     * Entries past the limit of nine for team and profile or twelve for venue are dropped but
     * still counted. Because items only grows while itemCount is below the limit, button i and
     * items index i always match; the tenth team arrives with itemCount 9 and is ignored.
     */
    public final void addPlayer(Player item) {
        if((listType.equals("team") || listType.equals("profile")) &&(itemCount < 9)) {
            rows[itemCount].setText(item.getFirst());
            items.addItem(item);
        }
        if(listType.equals("venue") &&(itemCount < 12)) {
            rows[itemCount].setText(item.getFirst());
            items.addItem(item);
        }
         itemCount++;
        
    }
    
    /// This method should be called after all the items have been added, and refreshes the list
    /// and makes it visible.
    public final void parsingFinished() { show(); }

    
    /**
     * A button counts only if its index is below the size of items, so buttons left blank by a
     * short feed do nothing.
     */
    public final void onSelect(ActionEvent ae) {
        
        if (listType.equals("profile")) {
            for (int i=0; i<rows.length; i++) {
                if (ae.getSource().equals(rows[i]) && i < items.getItems().size()) {                
                    Player destination = (Player)items.getItems().elementAt(i);
                    new TeamProfileScreen(midlet, this, destination.getFirst());
                }
            }
        }
        else {
            for (int i=0; i<rows.length; i++)
            {
                if (ae.getSource().equals(rows[i]) && i < items.getItems().size())
                {                
                    Player destination = (Player)items.getItems().elementAt(i);
                    
                    if (listType.equals("team")) {
                        // The address is the base fixtures address, the URL-encoded name, ".xml"
                        // and the shared query, in that order, so a name "X" gives teamFixturesUrl
                        // + urlEncode("X") + ".xml" + baseQuery.
                        new ScheduleScreen(midlet, this, "Team", (SportsGuruIPL.teamFixturesUrl + SportsGuruIPL.urlEncode(destination.getFirst()) + ".xml" + SportsGuruIPL.baseQuery));
                    }
                    if (listType.equals("venue")) {
                        new ScheduleScreen(midlet, this, "Venue", (SportsGuruIPL.venueFixturesUrl + SportsGuruIPL.urlEncode(destination.getFirst()) + ".xml" + SportsGuruIPL.baseQuery));
                    }
                }
            }
        }
        // Opens platformUrl; the click is recorded only if no ConnectionNotFoundException is
        // thrown.
        if(ae.getSource().equals(adLink)) {
        try {
                midlet.platformRequest(SportsGuruIPL.platformUrl);
                AdTracker.pingClickUrls();
                }
                catch (ConnectionNotFoundException ex) {
                ex.printStackTrace();
                }
        }//end of adlinks
        
        
    }
    
    
    
}
