/*
 * Builds the News screen: a title, an optional ad image, a fetch of the news headlines feed with
 * this screen as the parser sink, and a loading panel shown while the feed loads. Parsed stories
 * arrive through addPlayer and are only collected in items; parsingFinished then builds a ListView
 * over them through NewsListModel and raises listReady. A background thread polls listReady and
 * loadingDone and dismisses the loading panel when both hold. Selecting a list entry opens
 * NewsDetailScreen for the selected index.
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
import unnamed.Label;
import unnamed.BoxLayout;
import unnamed.LayoutPanel;
import unnamed.ListView;
import unnamed.MarketParser;
import unnamed.Player;
import unnamed.PlayerSink;
import unnamed.ResourceImages;
import unnamed.TextField;

public final class NewsScreen extends BaseScreen implements ActionListener, PlayerSink, Runnable
{
    private SportsGuruIPL midlet;
    private ListView newsList;
    /**
     * Package-visible because NewsListModel reads it directly; it is the growing list of parsed
     * stories.
     */
    Player items = new Player();
    private ImageItem adLink;
    private LayoutPanel loadingForm;
    /**
     * Written on the parser and constructor paths and read by the polling thread in run, hence
     * volatile.
     */
    private volatile boolean listReady = false,loadingDone=false;
    private HttpFetcher fetcher;
    
    public NewsScreen(SportsGuruIPL m, BaseScreen parent)
    {
        SportsGuruIPL.currentPage = "News";
        SportsGuruIPL.loadPage("News");
        midlet = m;
        SportsGuruIPL.requestCount = 0;

        new NavigationHandler(m,this,parent);
        setLayout(new BoxLayout(2));
        setScrollable(false);

        Label titleLabel = new Label("News");
        titleLabel.setAlignment(4);
        titleLabel.getStyle().setBgPainter(new TileRenderer(0xffffff,0x808080,true));

        append(titleLabel);

        if( (SportsGuruIPL.imageUrl!=null) && (SportsGuruIPL.imageUrl.length() != 0)){

        adLink = new ImageItem();
        adLink.setAlignment(4);
        adLink.getStyle().setBgTransparency(0);
        adLink.getStyle().setBorder(Borders.solid());
        // An image load failure is printed, but the ad is still appended and its impression
        // recorded.
        try{
            adLink.setImage(ImageLoader.load(SportsGuruIPL.imageUrl));
            }catch(Exception e){System.out.println("Error in News in ImageParsing:"+e);    }
        adLink.setListener(this);
        AdTracker.pingImageUrls();
        append(adLink);

        }//End of the adds part
        show();
        // Any exception while getting the fetcher or starting the fetch is printed and
        // construction continues.
        try{
            try{
            fetcher = SportsGuruIPL.getConnectToNet();
        
        // These static tags are shared with LiveScreen, which sets other values, so they are
        // reassigned right before this fetch.
        MarketParser.rootTag = "content"; // These Sets of codes
        MarketParser.itemTag = "item";  //are setting the possible
        MarketParser.firstTag = "title";    //xml format tags for the parser
        MarketParser.secondTag = "snippet";
        MarketParser.thirdTag = "url";
        MarketParser.fourthTag = "timestamp";
        MarketParser.fifthTag = "source";
        MarketParser.sixthTag = "image_small";
        MarketParser.seventhTag = "story_id";
            // Results come back through addPlayer and parsingFinished.
            fetcher.fetch(SportsGuruIPL.newsHeadlinesUrl,this);
            }catch(Exception e){System.out.println("Error in News in callParsingUnitConn:"+e);    } 
       }catch(Exception e){System.out.println("Error in News in callParsingUnit:"+e);    }
        // The polling thread starts here, but run acts only after loadingDone is raised, which
        // happens once loadingForm is built.
        Thread t=new Thread(this);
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

        // Top and bottom get equal values; a 320-pixel-high display gives (320-90)/2 = 115 for
        // each.
        int top = (Display.getInstance().getHeight()-90)/2;
        int bottom = (Display.getInstance().getHeight()-90)/2;
        loadingDone=true;
        loadingForm.setDelay(4000);
        loadingForm.showAt(top,bottom,40,40,false);
     }
    
    /**
     * Only stores the story; nothing is drawn until parsingFinished builds the list.
     */
    public final void addPlayer(Player item)
    {
        items.addItem(item);
    }
    
    /**
     * Creates the list after all items are in, reading them through NewsListModel; it wraps at
     * both ends and uses UpcomingItemRenderer, which shows each entry's title, timestamp and
     * source.
     */
    public final void parsingFinished()
    {
        System.out.println(items.getItems().size());
        
        newsList= new ListView(new NewsListModel(this));
        newsList.setRenderer(new UpcomingItemRenderer("upcoming"));
        newsList.setItemGap(0);
        newsList.setAlignment(0);
        newsList.setCircular(true);
        newsList.setListener(this);
        append(newsList);
        show();
        // Raised last so the loading panel stays until the list is appended and shown.
        listReady=true;
    }
    
    public final void onSelect(ActionEvent ae)
    {
        // newsList is null until parsingFinished runs; the selected index goes unchanged to
        // NewsDetailScreen, which reads that element of items.
        if(ae.getSource().equals(newsList)) {
            new NewsDetailScreen(midlet, this, items, newsList.getSelectedIndex());
        }
        
        if(ae.getSource().equals(adLink)) {
        try
        {
            midlet.platformRequest(SportsGuruIPL.platformUrl);
            AdTracker.pingClickUrls();
        }
        catch (ConnectionNotFoundException ex)
        {
            System.out.println("Error in News ConnectionNotFoundException:"+ex);
            ex.printStackTrace();
        }
        
        }// end of ads
        
    }

    // Waits until the list is built and the loading form is set up, then dismisses it
    public final void run()
    {
        // Spins without sleeping until both flags are true, dismisses the panel once, then ends
        // the thread.
        boolean flag=true;
        while (flag == true)
        {
            if((listReady) && (loadingDone  ))
            {
                loadingForm.dismiss();
                flag=false;
            }
        }
    }
}
