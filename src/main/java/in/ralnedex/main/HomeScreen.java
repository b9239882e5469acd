/*
 * Builds the home screen: a live-match panel at the top, a grid of navigation buttons, an optional
 * advertisement image and a ticker panel, then routes button and ad selections to other screens.
 * The constructor reads the standings file name from the remote config and fills a
 * team-name-to-code table. It then renders the first entry of the match list passed in, or a
 * placeholder entry when that list is empty. The match list and the hasMatches flag set there are
 * what showCurrentMatch later reads to open match details.
 */
package in.ralnedex.main;

import java.util.Date;
import java.util.Hashtable;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Border;
import unnamed.BorderLayout;
import unnamed.BoxLayout;
import unnamed.Button;
import unnamed.Form;
import unnamed.GridLayout;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Label;
import unnamed.ListView;
import unnamed.Player;
import unnamed.ResourceImages;

public final class HomeScreen extends BaseScreen implements ActionListener{
	private SportsGuruIPL midlet;
	private Player matchData;
	private Form bottomMenu;

	private Button matchButton;
	private Button scheduleButton;
	private Button newsButton;
	private Button teamsButton;
	private Button videosButton;
	private Button forumButton;
	private Button standingsButton;
	private Button aboutButton;
	private Button exitButton;

	/**
	 * Maps a team or city name, as it appears in match data, to a short code that serves both as
	 * label text and as the image resource name for the team icon; several names share one code,
	 * e.g. "Chennai" and "Chennai Super Kings" both give "CHE" and load the same icon.
	 */
	private Hashtable teamAbbreviations;
	private Date createdDate;
	private String standingsFile;

	private ImageItem adLink ;
	private Form tickerPanel;

	/**
	 * Stays true unless the constructor finds the incoming match list empty; showCurrentMatch
	 * checks it before reading element 0.
	 */
	private boolean hasMatches;

	/**
	 * Static, so every instance shares it; it is rebuilt each time the exit button is selected,
	 * just before the ad manager is created with it.
	 */
	static Hashtable configHashTable;

	public HomeScreen(SportsGuruIPL midlet, Player matchData) {
		createdDate=new Date();
		// Marks the home page as current and resets the request counter on the midlet class before
		// any loading starts.
		SportsGuruIPL.currentPage ="homePage";
		SportsGuruIPL.requestCount = 0;
		tickerPanel = new Form( new BoxLayout(1));
		hasMatches = true ;
		this.matchData = new Player();
		this.midlet = midlet;
		teamAbbreviations=new Hashtable();

		teamAbbreviations.put("South Africa", "SA");teamAbbreviations.put("India", "IND");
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
		teamAbbreviations.put("A1", "A1");
		teamAbbreviations.put("A2", "A2");
		teamAbbreviations.put("B1", "B1");
		teamAbbreviations.put("B2", "B2");
		teamAbbreviations.put("SF1", "SF1");
		teamAbbreviations.put("SF2", "SF2");
		teamAbbreviations.put("Chennai Super Kings", "CHE");
		teamAbbreviations.put("Kolkata Knight Riders", "KOL");
		teamAbbreviations.put("Royal Challengers", "BLR");
		teamAbbreviations.put("Mumbai Indians", "MUM");

		// From here on the field refers to the caller's list, so the placeholder added below for
		// an empty list goes into that same object.
		this.matchData=matchData;

		new NavigationHandler(midlet, this);
		SportsGuruIPL.loadPage("Home");
		NavigationHandler.mainScreen=this;
		System.out.println("Date------------"+createdDate);
		setLayout(new BoxLayout(2));
		setScrollable(true);
		String configHtml = AboutUsScreen.fetchText(SportsGuruIPL.configUrl);

		// the config names the standings file between <showStandings> tags
		int startIndex = configHtml.indexOf("<showStandings>")+15;
		// The +15 on the line above skips the 15 characters of "<showStandings>", so
		// "<showStandings>standings.xml</showStandings>" yields "standings.xml". If either tag is
		// missing, indexOf returns -1, substring throws and the constructor does not complete.
		int endIndex = configHtml.indexOf("</showStandings>");
		standingsFile=configHtml.substring(startIndex, endIndex);

		System.out.println("showStandings=="+standingsFile);

		bottomMenu=new Form();
		// Cells of the 4 by 2 grid fill in the order of the addComponent calls below.
		bottomMenu.setLayout(new GridLayout(4, 2));

		matchButton=new Button("Match");
		scheduleButton=new Button("Schedule");
		newsButton=new Button("News");
		teamsButton=new Button("Teams");
		videosButton=new Button("Videos");
		forumButton=new Button("Forum");
		standingsButton=new Button("Standings");
		aboutButton=new Button("About Us");
		exitButton=new Button("Exit");

		// Every button reports to this screen, and onSelect tells them apart by comparing the
		// event source.
		matchButton.addActionListener(this);
		scheduleButton.addActionListener(this);
		newsButton.addActionListener(this);
		teamsButton.addActionListener(this);
		videosButton.addActionListener(this);
		forumButton.addActionListener(this);
		standingsButton.addActionListener(this);
		aboutButton.addActionListener(this);
		exitButton.addActionListener(this);

		bottomMenu.addComponent(matchButton);
		bottomMenu.addComponent(scheduleButton);
		bottomMenu.addComponent(newsButton);
		bottomMenu.addComponent(teamsButton);
		bottomMenu.addComponent(videosButton);
		bottomMenu.addComponent(standingsButton);

		// Bordered, focusable panel: team icons West and East, the match title Center, and the
		// score area South.
		final UidPromptListener livePanel=new UidPromptListener(this);
		livePanel.setName("1");
		livePanel.getStyle().setBorder(Border.createLineBorder(1));
		livePanel.setFocusable(true);
		livePanel.getStyle().setBgTransparency(0);
		livePanel.setLayout(new BorderLayout());

		Label matchLabel=new Label("");
		Label iconLeft=new Label(" ");
		Label iconRight=new Label(" ");
		Label firstTeamInfo=new Label("");
		Label secondTeamInfo=new Label("");

		matchLabel.setAlignment(4);
		iconLeft.setAlignment(4);
		iconRight.setAlignment(4);
		firstTeamInfo.setAlignment(4);
		secondTeamInfo.setAlignment(4);

		matchLabel.getStyle().setBgTransparency(0);
		iconLeft.getStyle().setBgTransparency(0);
		iconRight.getStyle().setBgTransparency(0);
		firstTeamInfo.getStyle().setBgTransparency(0);
		secondTeamInfo.getStyle().setBgTransparency(0);

		Form scorePanel=new Form( new BorderLayout());
		livePanel.addComponent("West", iconLeft);
		livePanel.addComponent("Center", matchLabel);
		livePanel.addComponent("East", iconRight);

		Form mainForm=new Form();

		mainForm.setLayout(new BoxLayout(2));
		mainForm.addComponent(scorePanel);
		livePanel.addComponent("South",mainForm);
		Player match;

		// Only element 0 is shown. An entry whose fifth field reads "No live matches" shows just
		// that text; otherwise the title uses the seventh and ninth fields as team names, and the
		// fourth and eighth fields supply the per-team text.
		if(matchData.getItems().size()!=0){
			match=(Player)matchData.getItems().elementAt(0);
			if(match.getFifth().equals("No live matches"))
				matchLabel.setText(match.getFifth());
			if(!match.getFifth().equals("No live matches")) {

				// Codes are used only when both names are in the table: "India" and "Australia"
				// give "IND VS AUS", while a single unknown name falls back to both full names.
				if(teamAbbreviations.get(match.getSeventh())==null||teamAbbreviations.get(match.getNinth())==null)
					matchLabel.setText(match.getSeventh()+" VS "+match.getNinth());
				else
					matchLabel.setText(teamAbbreviations.get(match.getSeventh())+" VS "+teamAbbreviations.get(match.getNinth()));
				// With second-team text both sides are filled; with only first-team text it goes
				// West alone; with neither, the score area stays empty.
				if(match.getEighth().length()>0){
					firstTeamInfo.setText(match.getFourth());
					secondTeamInfo.setText(match.getEighth());
					scorePanel.addComponent( "West", firstTeamInfo );
					scorePanel.addComponent( "East", secondTeamInfo );
				}else if(match.getFourth().length()>0){
					firstTeamInfo.setText(match.getFourth());
					scorePanel.addComponent( "West", firstTeamInfo );
				}
				System.out.println("--------7------------------->>>>>>"+match.getSeventh());
				System.out.println("--------9------------------->>>>>>"+match.getNinth());
				// Icons load only when both names map, using the code as the image name and
				// scaling to 30x30 pixels.
				if(teamAbbreviations.get(match.getSeventh())!=null&&teamAbbreviations.get(match.getNinth())!=null){
				iconLeft.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(match.getSeventh())).scaled(30,30));
				iconRight.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(match.getNinth())).scaled(30,30));
				}
			}
		}
		else {
			// An empty list gets a placeholder entry, so element 0 exists and the panel reads "No
			// live matches"; hasMatches is cleared so showCurrentMatch opens nothing for it.
			Player player=new Player();
			player.setFifth("No live matches");
			matchData.addItem(player);
			hasMatches = false ;
			match=(Player)matchData.getItems().elementAt(0);
			if(match.getFifth().equals("No live matches"))
				matchLabel.setText(match.getFifth());
			if(!match.getFifth().equals("No live matches")) {

				matchLabel.setText(teamAbbreviations.get(match.getSeventh())+" VS "+teamAbbreviations.get(match.getNinth())+" "+match.getThird());
				if(match.getEighth().length()>0){
					firstTeamInfo.setText(match.getFourth());
					secondTeamInfo.setText(match.getEighth());
					scorePanel.addComponent( "West", firstTeamInfo );
					scorePanel.addComponent( "East", secondTeamInfo );
				}else if(match.getFourth().length()>0){
					firstTeamInfo.setText(match.getFourth());
					scorePanel.addComponent( "East", firstTeamInfo );
				}
				iconLeft.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(match.getFifth())).scaled(30,30));
				iconRight.setIcon(ResourceImages.loadImage((String)teamAbbreviations.get(match.getSixth())).scaled(30,30));

			}

		}

		addComponent(livePanel);
		addComponent(bottomMenu);

		System.out.println("SportsGuruIPL.adImgLink-------------"+SportsGuruIPL.imageUrl);
		// The ad appears only for a non-null, non-empty image URL. Its impression URLs are pinged
		// when it is added, and clicks on it arrive in onSelect.
		if((SportsGuruIPL.imageUrl != null ) &&( SportsGuruIPL.imageUrl.length() != 0) ){
			System.out.println("AAAAAAAAAAAAAAAAAd:::::"+SportsGuruIPL.imageUrl);
			adLink = new ImageItem();
			adLink.setAlignment(4);
			adLink.getStyle().setBgTransparency(0);
			adLink.getStyle().setBorder(Border.createEmpty());
			adLink.setImage(ImageLoader.fromUrl(SportsGuruIPL.imageUrl));
			adLink.addActionListener(this);
			AdTracker.pingImageUrls();
			addComponent(adLink);
			show();
		}

		System.out.println(SportsGuruIPL.adRequestUrl);

		tickerPanel.addComponent(new HeaderLabel(""));
		tickerPanel.addComponent(new HeaderLabel(""));
		tickerPanel.addComponent(new HeaderLabel(""));
		tickerPanel.addComponent(new HeaderLabel(""));

		// Added last, so the ticker panel sits below the button grid and any ad.
		addComponent(tickerPanel);
		show();
	}

	//This function is called when any event in the homescreen occurs
	public final void onSelect(ActionEvent e) {
		// The source is checked against each control in separate if statements; a source matching
		// none of them does nothing.
		Object cmd=e.getSource();
		if(cmd.equals(null)&& hasMatches)
		{
			ListView list = null;
			Player match;

			match=(Player)matchData.getItems().elementAt(list.getSelectedIndex());
			new MatchDetailsScreen(midlet,this,match.getFirst());
		}
		if(cmd.equals(matchButton))
			new MatchScreen(midlet,this);
		if(cmd.equals(scheduleButton))
			new SchedulePage(midlet,this);
		if(cmd.equals(newsButton))
			new NewsScreen(midlet,this);
		if(cmd.equals(teamsButton))
			new ScheduleScreen2(midlet,this,"profile");

		if(cmd.equals(videosButton)){
			// Hands the video URL to the platform; if no handler exists, the
			// ConnectionNotFoundException is only printed.
			try {
				this.midlet.platformRequest(SportsGuruIPL.youtubeUrl);
			} catch (ConnectionNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		if(cmd.equals(forumButton)){
			// the forum button has no action
		}
		if(cmd.equals(standingsButton)){
			// The config value picks the competition label: exactly "standings.xml" opens
			// standings titled "CLT20", and any other file name opens "IPL". The file name itself
			// is passed on in both cases.
			if(standingsFile.equals("standings.xml")){
				System.out.println("standingsBut====standings");
				new StandingsScreen(midlet, this, "CLT20", standingsFile);
			}
			else
				new StandingsScreen(midlet, this, "IPL", standingsFile);
		}
		if(cmd.equals(aboutButton))
			new AboutUsScreen(midlet,this);
		if(cmd.equals(adLink)){
			try {
				// Click URLs are pinged only after platformRequest returns; when it throws, the
				// ping is skipped.
				this.midlet.platformRequest(SportsGuruIPL.platformUrl);
				AdTracker.pingClickUrls();
			} catch (ConnectionNotFoundException e1) {
				e1.printStackTrace();
			}
		}
		if(cmd.equals(exitButton)){
			configHashTable = new Hashtable();
			configHashTable.put("showAt", "both");
			configHashTable.put("appId_end", "YOUR_APP_ID");
			configHashTable.put("categoryId", "30");
			configHashTable.put("viewMandatory_end", "true");

			VservManager mgr = new VservManager( midlet, configHashTable );
			mgr.showAtEnd();
		}

	}

	/**
	 * Opens match details for the first list entry, keyed by its first field; it does nothing when
	 * the constructor had to insert the placeholder.
	 */
	public final void showCurrentMatch() {
		if ( hasMatches ) {
			Player match;

			match=(Player)matchData.getItems().elementAt(0);
			new MatchDetailsScreen(midlet,this,match.getFirst());
		}
	}

}
