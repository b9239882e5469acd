/*
 * Builds the Live screen: it shows a title, starts an HTTP fetch of the live fixtures feed with
 * this screen as the parser sink, and pops up a loading panel while the data arrives. The parser
 * calls addPlayer once per match, which appends a LiveMatchCard and records the same Player in
 * items, then calls parsingFinished. parsingFinished adds a placeholder card if nothing arrived,
 * appends the ad image when an ad URL is set, and raises parsingDone. A background thread started
 * from the constructor polls parsingDone and loadingDone and dismisses the loading panel once both
 * are true, while selectMatch maps a card name back to its Player and opens MatchDetailsScreen.
 */
package in.ralnedex.main;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.BorderLayout;
import unnamed.Borders;
import unnamed.Color;
import unnamed.HttpFetcher;
import unnamed.Display;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Item;
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.LayoutPanel;
import unnamed.ListView;
import unnamed.MarketParser;
import unnamed.Player;
import unnamed.PlayerSink;
import unnamed.ResourceImages;
import unnamed.TextField;
import unnamed.LiveMatchCard;

/**
 *
 * This class is the Live Screen
 */
public final class LiveScreen extends BaseScreen implements ActionListener, PlayerSink,Runnable
{
    
    private SportsGuruIPL midlet;
    /**
     * Number of match cards appended so far; its value before the increment becomes the next
     * card's name, so it equals the index that card's Player gets in items.
     */
    private int cardCount;
    /**
     * Used as a list container: each parsed match Player is added here in arrival order, so the
     * card named "n" corresponds to getItems().elementAt(n).
     */
    private Player items = new Player();
    private boolean clickable = true;
    private ImageItem adLink;
    private LayoutPanel loadingForm;
    /**
     * Set at the end of parsingFinished and read by the polling thread in run; volatile so that
     * thread sees the write.
     */
    private volatile boolean parsingDone = false;
    /**
     * Set only after loadingForm has been assigned, so run can never call dismiss on a null panel.
     */
    private volatile boolean loadingDone = false;
    public LiveScreen (SportsGuruIPL m, BaseScreen parent)
    {

        System.out.println("--------------Livescreen");
        // Records the current page and resets the shared request counter before this screen issues
        // its request.
        SportsGuruIPL.currentPage = "homePage";
        SportsGuruIPL.loadPage("Live");
        SportsGuruIPL.requestCount = 0;
        midlet = m;
        new NavigationHandler(m,this,parent);
        setLayout(new BoxLayout(2));
        setScrollable(false);
        // Add title label
        Label titleLabel = new Label("Live");
        titleLabel.setAlignment(4);
        titleLabel.getStyle().setBgPainter(new TileRenderer(0xffffff,0x808080,true));
        append(titleLabel);

        // Shown before the fetch starts so the title is visible while the network call and the
        // loading panel are set up.
        show();
        System.out.println(SportsGuruIPL.liveFixturesUrl);
        HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
        // The parser's tag names are static and shared, and NewsScreen assigns different ones, so
        // they are set here immediately before this screen's fetch.
        MarketParser.rootTag = "content"; // These Sets of codes
        MarketParser.itemTag = "match";  //are setting the possible
        MarketParser.firstTag = "file";    //xml format tags for the parser
        MarketParser.secondTag = "type";
        MarketParser.thirdTag = "date";
        MarketParser.fifthTag = "teama";
        MarketParser.sixthTag = "teamb";
        MarketParser.fourthTag = "FI";
        MarketParser.seventhTag = "FITeam";
        MarketParser.eighthTag = "SI";
        MarketParser.ninthTag = "SITeam";
        // Passing this screen as the sink makes parsed matches come back through addPlayer and
        // parsingFinished.
        fetcher.fetch(SportsGuruIPL.liveFixturesUrl, this);

        // Initialize the loading form
        Thread t=new Thread(this);
        // The polling thread starts before the loading panel exists; run does nothing until
        // loadingDone is raised further down.
        t.start();
        loadingForm  = new LayoutPanel();
        loadingForm.setLayout(  new BorderLayout() );
        loadingForm.getStyle().setBgColor(0xffffff);
        loadingForm.getStyle().setBorder(Borders.rounded(10,10));
        loadingForm.setScrollable(false);
        TextField downloadingText = new TextField("Downloading!");
        downloadingText.setFocusable(false);
        downloadingText.getStyle().setFgColor(0xffffff);
        downloadingText.getStyle().setBgColor(0x737573);
        downloadingText.getStyle().setFont(Color.create(0x00,0x01,0x00));
        downloadingText.getStyle().setBorder(Borders.solid());
        downloadingText.setTextAlignment(4);
        Label loadingText = new Label(" ");
        loadingText.setIcon(ResourceImages.loadImage("Loading"));
        loadingText.setAlignment(4);

        loadingForm.add("Center",downloadingText);
        loadingForm.add("South", loadingText);

        // Top and bottom get the same value; on a 320-pixel-high display each is (320-90)/2 = 115.
        int top = (Display.getInstance().getHeight()-90)/2;
        int bottom = (Display.getInstance().getHeight()-90)/2;
        loadingDone=true;
        loadingForm.setDelay(4000);
        loadingForm.showAt(top,bottom,40,40,false);
    }


    /**
     * Names the card with the current cardCount, then bumps the counter and stores the Player,
     * keeping card names and items indexes aligned; the first match gets name "0" and items index
     * 0.
     */
    public final void addPlayer(Player s)
    {
        System.out.println("syso");
        Item card = new LiveMatchCard(this, "upcoming",s);
        card.setName(""+cardCount);
        card.setFocusable(true);
        card.getStyle().setBgTransparency(0);
        cardCount++;
        append(card);
        items.addItem(s);
    }
    
    /**
     * With zero matches, a single placeholder Player named "nolive" is shown but never added to
     * items. parsingDone is raised last, so the loading panel stays up until the list is shown.
     */
    public final void parsingFinished() 
    { 
        if(items.getItems().size()==0)
        {
            Player p=new Player();
            p.setFifth("No live matches");
            Item card = new LiveMatchCard(this, "upcoming",p);
            card.setName("nolive");
            card.setFocusable(true);
            card.getStyle().setBgTransparency(0);
            append(card);
            
        }
        System.out.println(items.getItems().size());
        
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
        
        show();
        parsingDone = true; 
        System.out.println("parser valeu" +parsingDone);
    }
    
    public final void onSelect(ActionEvent ae)
    {

        System.out.println("clicked-1"+this.clickable);

        if( ae.getSource().equals(null) )
        {
            System.out.println("clicked-"+this.clickable);
            if(this.clickable)
            {
                    ListView sList = null;
                    int selected = sList.getSelectedIndex();
                    Player s = (Player)items.getItems().elementAt(selected);

                    System.out.println(s.getFirst());

                    new MatchDetailsScreen(midlet,this,s.getFirst());

            }
        }//end of -
        // An ad tap asks the platform to open platformUrl; the click is recorded only if that
        // request does not throw ConnectionNotFoundException.
        if(ae.getSource().equals(adLink)){
        System.out.println("clicked-2"+this.clickable);
        try
        {
            midlet.platformRequest(SportsGuruIPL.platformUrl);
            AdTracker.pingClickUrls();
        }
        catch (ConnectionNotFoundException ex)
        {
            ex.printStackTrace();
        }
        }
        
    }
    
    // Opens the match whose index was set as the item's tag
    public final void selectMatch(String i)
    {
        // The placeholder has no entry in items, so its name is filtered out first; any other name
        // must be a decimal index, and "2" selects items.getItems().elementAt(2).
        if(!i.equals("nolive"))
        {
            int index=Integer.parseInt(i);
            Player s = (Player)items.getItems().elementAt(index);
            System.out.println(s.getFirst());
            new MatchDetailsScreen(midlet,this,s.getFirst());
        }   
    }

    // Waits until parsing has finished and the loading form is set up, then dismisses it
    public final void run()
    {
         // Spins without sleeping until both flags are true, then dismisses the panel once and
         // lets the thread end.
         boolean flag=true;
        while (flag == true)
        {
            if((parsingDone) && (loadingDone))
            {
                loadingForm.dismiss();
                flag=false;
            }
        }
    }
}
