/*
 * Shows fixtures downloaded from a given URL as one bordered row per match, laid out by the
 * category each match belongs to. The constructor builds the lookup tables and the header, sets
 * the shared MarketParser tag names, and starts the fetch with this screen as the sink. During
 * parsing, addPlayer stores each match together with MarketParser.matchCategory, keeping matchList
 * and sections index-aligned. parsingFinished then walks both in step to build the rows and sets
 * finished.
 */
package in.ralnedex.main;

import java.util.Hashtable;
import java.util.Vector;

import unnamed.BaseScreen;
import unnamed.Border;
import unnamed.BorderLayout;
import unnamed.BoxLayout;
import unnamed.HttpFetcher;
import unnamed.Form;
import unnamed.Item;
import unnamed.Label;
import unnamed.MarketParser;
import unnamed.Player;
import unnamed.PlayerSink;
import unnamed.ResourceImages;

public final class ScheduleScreen extends BaseScreen implements PlayerSink,Runnable {

    private Player matchList ;

    /**
     * Maps team or city names to short codes used as title text and as icon image names; a name
     * missing from it is shown in full with no icon.
     */
    private Hashtable teamAbbreviations;

    private Vector sections;
    
    private Form contentPanel;
    
    /**
     * Maps the five category names onto three groups: past and recent to recent, upcoming and
     * later to upcoming, live to live.
     */
    private Hashtable sectionTypes;
    
    /**
     * Set to true at the end of parsingFinished; run reads it.
     */
    private boolean finished = false;
    
    private boolean started = false;
	
    public ScheduleScreen(SportsGuruIPL m, BaseScreen parent, String listType, String fixturesUrl) {
    	 teamAbbreviations=new Hashtable();
    	 teamAbbreviations.put("South Africa", "SA");
    	   teamAbbreviations.put("India", "IND");
    	   teamAbbreviations.put("Australia", "AUS");
     	   teamAbbreviations.put("Pakistan", "PAK");
     	   
     	   teamAbbreviations.put("West Indies", "WI");
     	   teamAbbreviations.put("New Zealand", "NZ");
     	   teamAbbreviations.put("Kenya", "KEN");
     	   teamAbbreviations.put("Zimbabwe", "ZIM");
     	   teamAbbreviations.put("Sri Lanka", "SL");
     	   teamAbbreviations.put("Bangladesh", "BAN");
     	  
     	  teamAbbreviations.put("Canada", "CAN");
    	   teamAbbreviations.put("Netherlands", "NED");
    	   teamAbbreviations.put("Ireland", "IRE");
   
    	  teamAbbreviations.put("England", "ENG");
    	  teamAbbreviations.put("Scotland", "SCO");
    	
    	  teamAbbreviations.put("Afghanistan", "AF");
    	  
    	  teamAbbreviations.put("Jaipur", "JAI");
    	teamAbbreviations.put("Hyderabad", "HYD");
    	teamAbbreviations.put("Kochi", "KOC");
    	teamAbbreviations.put("Delhi", "DEL");
    	teamAbbreviations.put("Pune", "PUN");
    	teamAbbreviations.put("Mohali", "MOH");
    	teamAbbreviations.put("Chennai", "CHE");
    	teamAbbreviations.put("Bangalore", "BLR");
    	teamAbbreviations.put("Mumbai", "MUM");
    	teamAbbreviations.put("Cape Cobras", "CC");
    	
    	teamAbbreviations.put("New South Wales Blues", "NSW");
    	teamAbbreviations.put("South Australian Redbacks", "SAR");
    	teamAbbreviations.put("Southern Redbacks", "SAR");
    	teamAbbreviations.put("Warriors", "WAR");
    	teamAbbreviations.put("Ruhunu Eleven", "RUH");
    	teamAbbreviations.put("Trinidad and Tobago", "TT");
    	
    	teamAbbreviations.put("Kolkata", "KOL");
    	teamAbbreviations.put("Auckland Aces", "AA");
    	
    	teamAbbreviations.put("Leicestershire Foxes", "LEI");
    	teamAbbreviations.put("Somerset", "SOM");
    	
    	teamAbbreviations.put("Qualifier 1", "Q1");
    	teamAbbreviations.put("Qualifier 2", "Q2");
    	teamAbbreviations.put("Qualifier 3", "Q3");
    	teamAbbreviations.put("T.B.C", "T.B.C");
    	teamAbbreviations.put("A1","A1");
    	teamAbbreviations.put("A2","A2");
    	teamAbbreviations.put("B1","B1");
    	teamAbbreviations.put("B2","B2");
    	teamAbbreviations.put("SF1","SF1");
    	teamAbbreviations.put("SF2","SF2");
    	teamAbbreviations.put("Chennai Super Kings", "CHE");
    	teamAbbreviations.put("Kolkata Knight Riders", "KOL");
    	teamAbbreviations.put("Royal Challengers", "BLR");
    	teamAbbreviations.put("Mumbai Indians", "MUM");
    	
    	matchList = new Player();
    	contentPanel=new Form(new BoxLayout(1));
    	sectionTypes=new Hashtable();
    	sections = new Vector();
    	
    	sectionTypes.put("past","recent");
    	sectionTypes.put("recent","recent");
    	sectionTypes.put("upcoming","upcoming");
    	sectionTypes.put("later","upcoming");
    	sectionTypes.put("live","live");
      
        SportsGuruIPL.loadPage("ScheduleScreen/Date");
        SportsGuruIPL.requestCount = 0;
    	System.out.println("ListByDetailsReplacement---------------------");
    	
    	setLayout(new BoxLayout(2));
        new NavigationHandler(m, this,parent);
        contentPanel.addComponent(new HeaderLabel(""));
    	contentPanel.addComponent(new HeaderLabel(""));
    	contentPanel.addComponent(new HeaderLabel(""));
    	contentPanel.addComponent(new HeaderLabel(""));
        addComponent(contentPanel);
        // The header reads "List By " plus the listType argument, over a gradient background
        // painted by TileRenderer with the vertical flag set.
        Item item = new Label ("List By "+listType);
        item.setAlignment(4);
        item.getStyle().setBackgroundPainter(new TileRenderer(0xffffff, 0x808080 , true));
       
        addComponent(item);
        
         // Shown before the fetch starts, so the header appears before any rows are added.
         show();
        HttpFetcher fetcher = SportsGuruIPL.getConnectToNet();
         // The MarketParser tag names are static and shared, so they are set here before fetch.
         // They bind the match fields as: first=file, second=type, third=date, fourth=time,
         // fifth=teama, sixth=teamb, seventh=status, eighth=venue, ninth=FI, tenth=FITeam,
         // eleventh=SI and twelfth=SITeam, with match items read under content.
         MarketParser.rootTag="content";
		 MarketParser.itemTag="match";
		 MarketParser.firstTag="file";
		 MarketParser.eighthTag="venue";
		 MarketParser.seventhTag="status";
		 MarketParser.secondTag="type";
		 MarketParser.thirdTag="date";
		 MarketParser.fourthTag="time";
		 MarketParser.fifthTag="teama";
		 MarketParser.sixthTag="teamb";
		 MarketParser.ninthTag="FI";
		 MarketParser.tenthTag="FITeam";
		 MarketParser.eleventhTag="SI";
		 MarketParser.twelfthTag="SITeam";
        fetcher.fetch(fixturesUrl, this);
    }

	/**
	 * Called per parsed match. The category is read from the static MarketParser.matchCategory at
	 * that moment and appended alongside the match, so sections.elementAt(i) belongs to matchList
	 * item i.
	 */
	public final void addPlayer(Player match) {
		System.out.println("itemParsed------------");
		matchList.addItem(match);
		sections.addElement(MarketParser.matchCategory);
    }

    /**
     * Builds one row per stored match after parsing ends; each category string must be non-null,
     * since it is compared with equals.
     */
    public final void parsingFinished() {
    	System.out.println("parserDidFinish------------");
       
    	for( int i = 0 ; i < matchList.getItems().size() ; ++i ) {
            Player player = ( Player ) matchList.getItems().elementAt( i );
            UidInputListener row = new UidInputListener ( this );
            // Each row is named by its index, matching its match's position in matchList.
            row.setName(i+"");
            row.getStyle().setBorder(Border.createLineBorder(1));
            Form rowPanel=new Form();
            rowPanel.setLayout(new BorderLayout());
        	Label titleLabel=new Label("");
            Label iconLeft=new Label("");
            Label iconRight=new Label("");
            Label secondInningsLabel=new Label("");
            Label detailLabel=new Label("");

            titleLabel.setAlignment(4);
            iconLeft.setAlignment(4);
            iconRight.setAlignment(4);
            secondInningsLabel.setAlignment(4);
            detailLabel.setAlignment(4);
            titleLabel.getStyle().setBgTransparency(0);
            iconLeft.getStyle().setBgTransparency(0);
            iconRight.getStyle().setBgTransparency(0);
            secondInningsLabel.getStyle().setBgTransparency(0);
            detailLabel.getStyle().setBgTransparency(0);
            // An entry whose fifth field reads "No live matches" gets only that title, with no
            // icons or detail.
            if( player.getFifth().equals("No live matches") ){
            	titleLabel.setText( player.getFifth() );
            }
           
            if( ! player.getFifth().equals("No live matches") ) {
            	
            	// Past and recent matches take the title from the FITeam and SITeam fields plus
            	// the date, and show the status as detail; icons are set only when both names map.
            	if(sections.elementAt(i).equals("past")||sections.elementAt(i).equals("recent")){

            		if(teamAbbreviations.get(player.getTenth())==null||teamAbbreviations.get(player.getTwelfth())==null){
            			titleLabel.setText(player.getTenth()+" vs "+player.getTwelfth()+", "+player.getThird());
            		}
            		else{
            		titleLabel.setText(teamAbbreviations.get(player.getTenth())+" vs "+teamAbbreviations.get(player.getTwelfth())+", "+player.getThird());
            		iconLeft.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(player.getTenth())).scaled(40,30));
            		iconRight.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(player.getTwelfth())).scaled(40,30));
            		}
            		detailLabel.setText(player.getSeventh());
            	}
            	// Upcoming and later matches use teama and teamb: "Mumbai Indians" and "Delhi"
            	// give "MUM vs DEL" with MUM and DEL icons scaled to 40x30, and the detail reads
            	// venue, date and time.
            	if(sections.elementAt(i).equals("later")||sections.elementAt(i).equals("upcoming")){
            		if(teamAbbreviations.get(player.getFifth())==null||teamAbbreviations.get(player.getSixth())==null){
            			titleLabel.setText(player.getFifth()+" vs "+player.getSixth());
            			detailLabel.setText(player.getEighth()+", "+player.getThird()+","+player.getFourth());
            		}
            		else{
            		titleLabel.setText(teamAbbreviations.get(player.getFifth())+" vs "+teamAbbreviations.get(player.getSixth()));
            		iconLeft.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(player.getFifth())).scaled(40,30));
            		iconRight.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(player.getSixth())).scaled(40,30));
            		detailLabel.setText(player.getEighth()+", "+player.getThird()+","+player.getFourth());
            		}
            		
            	}
            	// Live matches are titled like past ones, but the detail area shows the FI text on
            	// the left and the SI text on the right.
            	if(sections.elementAt(i).equals("live")){

            		if(teamAbbreviations.get(player.getTenth())==null||teamAbbreviations.get(player.getTwelfth())==null){
            			titleLabel.setText(player.getTenth()+" vs "+player.getTwelfth()+", "+player.getThird());
            		}
            		else{
            		titleLabel.setText(teamAbbreviations.get(player.getTenth())+" vs "+teamAbbreviations.get(player.getTwelfth())+", "+player.getThird());
            		iconLeft.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(player.getTenth())).scaled(40,30));
            		iconRight.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(player.getTwelfth())).scaled(40,30));
            		}
            		detailLabel.setText(player.getNinth());
            		secondInningsLabel.setText(player.getEleventh());
            	}
            	
            }
         	
            rowPanel.addComponent( "West", iconLeft );
            rowPanel.addComponent( "Center", titleLabel );
            rowPanel.addComponent( "East", iconRight );
            // Only rows in one of the five known categories get a South area; any other category
            // string leaves just the icons and the title.
            if(sections.elementAt(i).equals("later")||sections.elementAt(i).equals("upcoming")||sections.elementAt(i).equals("past")||sections.elementAt(i).equals("recent")){
            	
            	rowPanel.addComponent( "South", detailLabel );
            }
            if(sections.elementAt(i).equals("live")){
            	Form livePanel=new Form(new BorderLayout());
            	livePanel.addComponent("West",detailLabel);
            	livePanel.addComponent("East", secondInningsLabel);
            	rowPanel.addComponent( "South", livePanel );
            }
            // The inner panel is 5 pixels narrower than the screen and one pixel shorter than the
            // 61-pixel row that holds it.
            rowPanel.setPreferredWidth(SportsGuruIPL.screenWidth - 5);
         	rowPanel.setPreferredHeight(60);
         	
         	row.addComponent(rowPanel);
         	row.setPreferredHeight(61);
         	row.setFocusable(false);
        	row.getStyle().setBgTransparency(0);
            addComponent( row );
          
            System.out.println("ListByDetailsReplacement----------------for-----");
        }
       
        System.out.println("ListByDetailsReplacement----------------end-----");
        
        show();
        // Set only after every row is added and show has run.
        finished = true;
    }

    public void run() {
    	// spins forever, only reading the finished flag
    	while(true)
    {
    		boolean done = finished;
    }
    	
    }
    
    public static void refresh(){
    	
    }
}
