/*
 * Shows a team's owner, captain and coach, plus a button to its player profiles, filled from an
 * XML document fetched for that team. The constructor builds the fields, an optional ad image and
 * four blank header labels, and shows the screen. It then asks the shared HttpFetcher for
 * teamProfilesUrl + team name without spaces + .xml + baseQuery, with this screen as the sink.
 * Player objects arrive through addPlayer into teamData, and parsingFinished copies the parsed
 * details into the fields and sets built. A watcher thread closes the "Downloading!" popup once
 * built and ready are both true.
 */
package in.ralnedex.main;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.BorderLayout;
import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.HttpFetcher;
import unnamed.Display;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.ResourceImages;
import unnamed.LayoutPanel;
import unnamed.PlayerSink;
import unnamed.Player;
import unnamed.ScreenLayout;
import unnamed.SystemFont;
import unnamed.TeamInfoParser;
import unnamed.TextField;
import unnamed.Borders;
import unnamed.Form;

public final class TeamProfileScreen extends BaseScreen implements ActionListener, PlayerSink, Runnable {

    /**
     * Holds the four blank HeaderLabels added in the constructor.
     */
    private Form detailsList = new Form(new ScreenLayout(1));
    /**
     * Collects the Player objects handed to addPlayer; the Player Profile button passes this same
     * object on.
     */
    private Player teamData = new Player();
    private in.ralnedex.main.SportsGuruIPL midlet;
    private LayoutPanel loadingForm;
    private String teamName;

    /** Creates the team profile screen. */
    public TeamProfileScreen(in.ralnedex.main.SportsGuruIPL midlet, BaseScreen previousScreen, String teamName) {
        in.ralnedex.main.SportsGuruIPL.currentPage = "profile";
        in.ralnedex.main.SportsGuruIPL.requestCount = 0;
        in.ralnedex.main.SportsGuruIPL.loadPage("TeamProfile");
        this.midlet = midlet;
        this.teamName = teamName;
        new NavigationHandler(midlet, this, previousScreen);
        setLayout(new ScreenLayout(2));
        {
            Label heading = new Label("Team Profile");
            heading.setAlignment(4);
            heading.getStyle().setBgPainter(new TileRenderer(0xffffff, 0x808080, true));
            addItem(heading);
        }
        // These three fields are made read-only, unfocusable, borderless and transparent below,
        // and stay empty until parsingFinished fills them.
        ownerLabel = new TextField();
        captainLabel = new TextField();
        coachLabel = new TextField();
        playersButton = new ImageItem("Player Profile");
        playersButton.setAlignment(4);
        playersButton.getLinkStyle().setFgColor(0xffffff);
        playersButton.getLinkStyle().setBgPainter(new TileRenderer(0x890000, 0xc00100, false));
        playersButton.addListener(this);
        ownerLabel.setEditable(false);
        captainLabel.setEditable(false);
        coachLabel.setEditable(false);
        ownerLabel.setFocusable(false);
        captainLabel.setFocusable(false);
        coachLabel.setFocusable(false);
        ownerLabel.getStyle().setBorder(Borders.empty());
        captainLabel.getStyle().setBorder(Borders.empty());
        coachLabel.getStyle().setBorder(Borders.empty());
        ownerLabel.getStyle().setBgTransparency(0);
        captainLabel.getStyle().setBgTransparency(0);
        coachLabel.getStyle().setBgTransparency(0);
        addItem(ownerLabel);
        addItem(captainLabel);
        addItem(coachLabel);
        addItem(playersButton);
        if(in.ralnedex.main.SportsGuruIPL.imageUrl != null && !"".equals(in.ralnedex.main.SportsGuruIPL.imageUrl)){
            adLink = new ImageItem();
            adLink.setAlignment(4);
            adLink.getStyle().setBgTransparency(0) ;
            adLink.getStyle().setBorder(Borders.empty());
            adLink.setImage(ImageLoader.loadImage(in.ralnedex.main.SportsGuruIPL.imageUrl));
            adLink.addListener(this);
            AdTracker.pingImageUrls();
            addItem(adLink);
        }
        {
            // Four blank placeholders appended before the first show.
            detailsList.append(new HeaderLabel(""));
            detailsList.append(new HeaderLabel(""));
            detailsList.append(new HeaderLabel(""));
            detailsList.append(new HeaderLabel(""));
            addItem(detailsList);
            show();
        }

        System.out.println("collection pt:"+this.teamName);
        // Only logged; the request URL below removes spaces with replaceAll rather than encoding
        // them.
        System.out.println("encode:"+in.ralnedex.main.SportsGuruIPL.urlEncode(this.teamName));
        System.out.println(new StringBuffer().append(in.ralnedex.main.SportsGuruIPL.teamProfilesUrl).append(replaceAll(this.teamName," ","")).append(".xml").append(in.ralnedex.main.SportsGuruIPL.baseQuery).toString());
        // For a team named Mumbai Indians the path part is MumbaiIndians.xml, placed between
        // teamProfilesUrl and baseQuery.
        String url = new StringBuffer().append(in.ralnedex.main.SportsGuruIPL.teamProfilesUrl).append(replaceAll(this.teamName," ","")).append(".xml").append(in.ralnedex.main.SportsGuruIPL.baseQuery).toString();
        HttpFetcher fetcher = in.ralnedex.main.SportsGuruIPL.getConnectToNet() ;
        // This screen is the sink, so the fetch reports back through addPlayer and
        // parsingFinished.
        fetcher.fetch(url,this);

        {
            // Same watcher pattern as the standings screen: ready is set only after the popup is
            // built, and the popup here gets setTimeout(2000L).
            Thread thread = new Thread(this);
            thread.start();
            loadingForm = new LayoutPanel();
            loadingForm.setLayout(new BorderLayout());
            loadingForm.getStyle().setBgColor(0xffffff);
            loadingForm.getStyle().setBorder(Borders.rounded(10, 10));
            loadingForm.setScrollable(false);
            {
                TextField message = new TextField("Downloading!");
                message.setFocusable(false);
                message.getStyle().setFgColor(0xffffff);
                message.getStyle().setBgColor(0x737573);
                message.getStyle().setFont(SystemFont.create(0, 1, 0));
                message.getStyle().setBorder(Borders.empty());
                message.setTextAlignment(4);
                loadingForm.add("Center", message);
            }
            {
                Label status = new Label(" ");
                status.setIcon(ResourceImages.loadImage("Loading"));
                status.setAlignment(4);
                loadingForm.add("South", status);
            }
            int top = (Display.getInstance().getHeight() - 90) / 2;
            int bottom = (Display.getInstance().getHeight() - 90) / 2;
            ready = true;
            loadingForm.setTimeout(2000L);
            loadingForm.showAt(top, bottom, 40, 40, false);
        }
    }

    /**
     * The parameter shadows the field, so this.teamData is needed to reach the collecting Player.
     */
    public final void addPlayer(Player teamData) {
        this.teamData.addItem(teamData);
    }
        
    private TextField ownerLabel;
    private TextField captainLabel;
    private TextField coachLabel;
            
    /**
     * Reads the static fields of TeamInfoParser, so it shows whatever the last parse stored. The
     * owner appears as given, while captain and coach get a prefix; a null value shows as
     * Captain:null or Coach:null.
     */
    public final void parsingFinished() {
        ownerLabel.setText(TeamInfoParser.owner);
        captainLabel.setText(new StringBuffer().append("Captain:").append(TeamInfoParser.captain).toString());
        coachLabel.setText(new StringBuffer().append("Coach:").append(TeamInfoParser.coach).toString());
        System.out.println(new StringBuffer().append("Owned by:").append(TeamInfoParser.owner).toString());
        System.out.println(new StringBuffer().append("Captain:").append(TeamInfoParser.captain).toString());
        System.out.println(new StringBuffer().append("Coach:").append(TeamInfoParser.coach).toString());
        System.out.println(new StringBuffer().append("Coach:").append(TeamInfoParser.coach).toString());
        // built is set after show, so the popup closes only once the details are on screen.
        show();
        built = true;
    }  
            
    private ImageItem playersButton;

    public final void onSelect(ActionEvent event) {
        if(event.getSource().equals(playersButton)) {
            // Passes teamData with whatever players have been added so far, and this screen as the
            // one Back returns to.
            new PlayerProfileScreen(midlet, this, teamData);
        }
        if(event.getSource().equals(adLink)){
            try {
                midlet.platformRequest(in.ralnedex.main.SportsGuruIPL.platformUrl);
                AdTracker.pingClickUrls();
            } catch (ConnectionNotFoundException e) {
                e.printStackTrace();
            } 
        }
    }

    private volatile boolean built = false;
    private volatile boolean ready = false;

    /** Busy-waits until the profile is shown and the loading popup is up, then closes the popup. */
    public final void run(){
        boolean running = true;
        // Busy loop; the volatile flags carry the writes from the constructor and from
        // parsingFinished to this thread.
        while(running){
            if(built && ready){
                loadingForm.close();
                running = false;
            }
        }
    }
    private ImageItem adLink;
    /**
     * Cuts the text at each occurrence of pattern from left to right and joins the pieces with
     * replace. For example, ("Royal Challengers", " ", "") gives "RoyalChallengers". pattern must
     * be non-empty, because indexOf of an empty string is always 0 and the loop would not end.
     */
    static private String replaceAll(String string, String pattern, String replace) {

        StringBuffer sb = new StringBuffer();
        int idx = 0;
        String workString = string;
        while ((idx = workString.indexOf(pattern)) != -1) {
            sb.append(workString.substring(0, idx)).append(replace);
            workString = workString.substring(idx + pattern.length());
        }
        sb.append(workString);
        return sb.toString();
    }

}
