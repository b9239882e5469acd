package in.ralnedex.main;

import java.util.Hashtable;
import java.util.Vector;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.ActionEvent;
import unnamed.ActionListener;
import unnamed.BaseScreen;
import unnamed.Border;
import unnamed.BorderLayout;
import unnamed.BoxLayout;
import unnamed.Color;
import unnamed.Command;
import unnamed.Display;
import unnamed.Form;
import unnamed.GridLayout;
import unnamed.ImageItem;
import unnamed.ImageLoader;
import unnamed.Item;
import unnamed.Label;
import unnamed.MatchListener;
import unnamed.MatchParser2;
import unnamed.TextField;

public final class Scorecard extends BaseScreen implements ActionListener,
		MatchListener {

	private BaseScreen parentScreen;
	private Command innings1Item;
	private Command innings2Item;
	private Command innings3Item;
	private Command innings4Item;
	private Command backItem;
	private Command homeItem;
	private String battingTeam;
	private String bowlingTeam;
	private ImageItem linkItem;
	@SuppressWarnings("unused")
	private int counter = 0;
	private Label titleBar;
	private Label header;
	private Label batsmanHeader;
	private Form scrollContainer;
	private Form[] inningsTables;
	private int inningsCount = 0;
	private SportsGuruIPL midlet;

	/**
	 * @param midlet
	 * @param parentScreen
	 * @param uid
	 */
	public Scorecard(SportsGuruIPL midlet, BaseScreen parentScreen, String uid) {
		SportsGuruIPL.currentPage = "scorecard";
		SportsGuruIPL.requestCount = 0;
		SportsGuruIPL.loadPage("Scorecard");
		this.parentScreen = parentScreen;

		this.midlet = midlet;
		setLayout(new BoxLayout(2));

		inningsTables = new Form[4];
		innings1Item = new Command("1st Innings");
		innings2Item = new Command("2nd Innings");
		innings3Item = new Command("3rd Innings");
		innings4Item = new Command("4th Innings");
		homeItem = new Command("Home");
		backItem = new Command("Back");
		addCommandListener(this);
		addCommand(backItem);
		addCommand(homeItem);
		addCommand(innings4Item);
		addCommand(innings3Item);
		addCommand(innings2Item);
		addCommand(innings1Item);
		scrollContainer = new Form(new BoxLayout(2));

		header = new Label("CricketCalling");
		header.getStyle().setBgPainter(
				new TileRenderer(8388608, 13178368, false));
		header.setText("ScoreCard");
		titleBar = new Label();
		titleBar.getStyle().setBorder(Border.createEmpty());
		titleBar.getStyle().setBgTransparency(100);
		titleBar.getStyle().setBgPainter(
				new TileRenderer(16777215, 8421504, true));

		scrollContainer.setFocusable(false);
		scrollContainer.addComponent(header);
		scrollContainer.addComponent(titleBar);
		batsmanHeader = new Label();
		batsmanHeader.setText("BatsMan/Status  Runs(Balls)");
		batsmanHeader.setPreferredHeight(20);
		batsmanHeader.getStyle().setBgPainter(
				new TileRenderer(13421772, 16777215, true));
		batsmanHeader.getStyle().setFgColor(0);
		getStyle().setBgPainter(
				new TileRenderer(3158064, 16777215, false));
		getTitleStyle().setBgPainter(
				new TileRenderer(11382189, 12583168, false));

		addComponent(scrollContainer);

		if (SportsGuruIPL.imageUrl != null && SportsGuruIPL.imageUrl.length() != 0) {
			linkItem = new ImageItem();
			linkItem.setAlignment(4);
			linkItem.getStyle().setBgTransparency(0);
			linkItem.getStyle().setBorder(Border.createEmpty());
			linkItem.setIcon(ImageLoader.loadImage(SportsGuruIPL.imageUrl));
			linkItem.addActionListener(this);
			AdTracker.pingImageUrls();
			addComponent(linkItem);
		}
		show();
		MatchParser2 parser = new MatchParser2(1);
		String url = new StringBuffer(String.valueOf(SportsGuruIPL.scorecardUrl))
				.append(uid).append(".xml").append(SportsGuruIPL.baseQuery)
				.toString();
		System.out.println(new StringBuffer("URL============").append(url)
				.toString());
		parser.fetchMatch(url);
		parser.setListener(this);

	}

	/**
	 * @param battingTeam
	 * @param bowlingTeam
	 * @param batsmanNames
	 * @param dismissals
	 * @param runs
	 * @param balls
	 * @param maidens0
	 * @param batsmen0
	 * @param wickets0
	 * @param overs0
	 * @param maidens1
	 * @param batsmen1
	 * @param wickets1
	 * @param overs1
	 * @param maidens2
	 * @param batsmen2
	 * @param wickets2
	 * @param overs2
	 * @param maidens3
	 * @param batsmen3
	 * @param wickets3
	 * @param overs3
	 * @param teamA
	 * @param teamB
	 * @param fallOfWickets1
	 * @param fallOfWickets2
	 */
	public final void onMatchDetail(String battingTeam, String bowlingTeam,
			Vector batsmanNames, Vector dismissals, Vector runs, Vector balls,
			Vector maidens0, Vector batsmen0, Vector wickets0, Vector overs0,
			Vector maidens1, Vector batsmen1, Vector wickets1, Vector overs1,
			Vector maidens2, Vector batsmen2, Vector wickets2, Vector overs2,
			Vector maidens3, Vector batsmen3, Vector wickets3, Vector overs3,
			String teamA, String teamB, String[] fallOfWickets1,
			String[] fallOfWickets2) {
		this.battingTeam = battingTeam;
		this.bowlingTeam = bowlingTeam;
		System.out.println(new StringBuffer("BowlingTeam = ").append(bowlingTeam)
				.toString());
		System.out.println(new StringBuffer("BatttingTeam = ").append(battingTeam)
				.toString());
		Hashtable hStringBatsmen = new Hashtable();
		hStringBatsmen.put("0", batsmen0);
		hStringBatsmen.put("1", batsmen1);
		hStringBatsmen.put("2", batsmen2);
		hStringBatsmen.put("3", batsmen3);
		Hashtable hStringOvers = new Hashtable();
		hStringOvers.put("0", overs0);
		hStringOvers.put("1", overs1);
		hStringOvers.put("2", overs2);
		hStringOvers.put("3", overs3);
		Hashtable hStringMaidens = new Hashtable();
		hStringMaidens.put("0", maidens0);
		hStringMaidens.put("1", maidens1);
		hStringMaidens.put("2", maidens2);
		hStringMaidens.put("3", maidens3);
		Hashtable hWicketsby = new Hashtable();
		hWicketsby.put("0", wickets0);
		hWicketsby.put("1", wickets1);
		hWicketsby.put("2", wickets2);
		hWicketsby.put("3", wickets3);
		Hashtable hFallofWicket = new Hashtable();
		hFallofWicket.put("0", fallOfWickets1);
		hFallofWicket.put("1", fallOfWickets2);
		for (int k = 0; k < fallOfWickets2.length; k++) {
			System.out.println(new StringBuffer("Fow2 = ").append(
					fallOfWickets2[k]).toString());
		}
		for (int i = 0; i < 4; i++) {
			addInnings((Vector) hStringBatsmen.get(Integer.toString(i)),
					batsmanNames, dismissals, runs, balls, teamA, teamB,
					(Vector) hWicketsby.get(Integer.toString(i)),
					(Vector) hStringOvers.get(Integer.toString(i)),
					(Vector) hStringMaidens.get(Integer.toString(i)),
					(String[]) hFallofWicket.get(Integer.toString(i)), i);
		}
		if (inningsTables[0] != null) {
			scrollContainer.addComponent(inningsTables[0]);
		}
		show();

	}

	/**
	 * @param battingNames
	 * @param battingNames2
	 * @param dismissals
	 * @param runs
	 * @param balls
	 * @param teamA
	 * @param teamB
	 * @param wicketsby
	 * @param overs
	 * @param maidens
	 * @param fowStrings
	 * @param noofinn
	 */
	private void addInnings(Vector battingNames, Vector battingNames2,
			Vector dismissals, Vector runs, Vector balls, String teamA,
			String teamB, Vector wicketsby, Vector overs, Vector maidens,
			String[] fowStrings, int noofinn) {
		System.out.println(new StringBuffer("********************** Inside i loop = ").append(noofinn).append(
								" size = ").append(battingNames.size())
				.toString());
		if (battingNames.size() == 0) {
			if (noofinn == 0) {
				removeCommand(innings1Item);
			} else if (noofinn == 1) {
				removeCommand(innings2Item);
			} else if (noofinn == 2) {
				removeCommand(innings3Item);
			} else if (noofinn == 3) {
				removeCommand(innings4Item);
			}
			inningsCount = noofinn;
			System.out.println(new StringBuffer("noofinn----->").append(
					inningsCount).toString());

			return;
		}
		BlankTextField labelA = new BlankTextField();
		BlankTextField labelB = new BlankTextField();
		BlankTextField labelC = new BlankTextField();
		labelA.setText("Total Score");
		labelC.setText("");

		// Each innings occupies eleven consecutive batting rows
		int i = noofinn * 11;
		int len = i + 11;

		inningsTables[noofinn] = new Form(new BoxLayout(2));
		for (int j = i; j < len; j++) {
			UidTextListener item1 = new UidTextListener(this);
			item1.setLayout(new BoxLayout(2));
			BlankTextField l1 = new BlankTextField();
			BlankTextField l2 = new BlankTextField();
			TextField l3 = new BlankTextField();
			BlankTextField l4 = new BlankTextField();
			l1.getStyle().setFont(Color.createFont(32, 1, 8));
			l1.setScrollVisible(true);
			if (Display.getInstance().getDisplayWidth() == 240) {
				l1.setPreferredWidth(180);
				l1.setPreferredHeight(20);
			} else if (Display.getInstance().getDisplayWidth() == 240) {
				l1.setPreferredWidth(180);
				l1.setPreferredHeight(20);
			}
			System.out.println(new StringBuffer("st---").append(j).append("----->")
					.append(battingNames2.elementAt(j)).toString());
			l1.setText((String) battingNames2.elementAt(j));
			if (runs.elementAt(j).toString().length() == 0) {
				l4.setText("");
			} else {
				l4.setText((String) runs.elementAt(j));
			}
			l4.setTextAlignment(3);
			l4.setPreferredHeight(20);
			Form f1 = new Form(new BorderLayout());
			f1.addComponent("West", l1);
			f1.addComponent("East", l4);
			l2.setScrollVisible(true);
			if (Display.getInstance().getDisplayWidth() == 240) {
				if (dismissals.elementAt(j).toString().length() >= 23) {
					String r = dismissals.elementAt(j).toString().substring(0,
							23);
					l2.setText(new StringBuffer(String.valueOf(r)).append("...")
							.toString());
				} else {
					l2.setText((String) dismissals.elementAt(j));
				}
			} else if (Display.getInstance().getDisplayWidth() == 320) {
				if (dismissals.elementAt(j).toString().length() >= 30) {
					String r = dismissals.elementAt(j).toString().substring(0,
							30);
					l2.setText(new StringBuffer(String.valueOf(r)).append("...")
							.toString());
				} else {
					l2.setText((String) dismissals.elementAt(j));
				}
			}
			l2.getStyle().setFont(Color.createFont(32, 0, 8));
			System.out.println(new StringBuffer("Runs = ").append(runs.elementAt(j).toString()).append(
									"j = ").append(j).toString());
			l3.setScrollVisible(true);
			if (runs.elementAt(j).toString().length() == 0) {
				l3.setText("");
			} else {
				l3.setText(new StringBuffer("(").append(balls.elementAt(j))
						.append(")").toString());
			}
			l3.setTextAlignment(3);
			Form f2 = new Form(new BorderLayout());
			f2.addComponent("West", l2);
			f2.addComponent("East", l3);

			item1.setName(new StringBuffer().append(j).toString());
			item1.getSelectedStyle().setBgTransparency(30);
			item1.getStyle().setBgTransparency(20);
			item1.setFocusable(true);
			item1.setEnabled(true);
			item1.getSelectedStyle().setBgColor(10079487);
			item1.addComponent(0, f1);
			item1.addComponent(1, f2);
			item1.getStyle().setBgColor(6737151);

			inningsTables[noofinn].addComponent(item1);

		}
		labelA.setText("Total Score");
		labelC.setText("");
		labelA.getSelectedStyle().setBgColor(10066431);
		if (noofinn % 2 == 0) {
			labelB.setText(teamA);
		} else {
			labelB.setText(teamB);
		}
		labelB.getSelectedStyle().setBgColor(10066431);
		labelC.getSelectedStyle().setBgColor(10066431);
		labelB.setTextAlignment(3);
		Form f3 = new Form(new GridLayout(1, 3));
		f3.getSelectedStyle().setBorder(
				Border.createLineBorder(2, 10066332));
		f3.getStyle().setBgColor(10066329);
		f3.setFocusable(true);
		f3.setEnabled(true);
		f3.addComponent(0, labelA);
		f3.addComponent(1, labelC);
		f3.addComponent(2, labelB);
		inningsTables[noofinn].addComponent(f3);
		titleBar.setText(new StringBuffer(String.valueOf(battingTeam)).append(" 1st innings").toString());
		show();
		addBowling(overs, maidens, battingNames, wicketsby, noofinn);
		if (noofinn <= 1) {
			addFallOfWickets(fowStrings, noofinn);
		}
		show();

	}

	/**
	 * @param overs
	 * @param maidens
	 * @param battingNames
	 * @param wicketsby
	 * @param noofinn
	 */
	private void addBowling(Vector overs, Vector maidens, Vector battingNames,
			Vector wicketsby, int noofinn) {
		if (overs.size() == 0) {
			return;
		}
		Form bowlingForm = new Form(new BoxLayout(2));
		Label bowlingStats = new Label();
		if (noofinn % 2 == 0) {
			bowlingStats.setText(new StringBuffer("Bowling(").append(bowlingTeam).append(
											")").toString());
		} else {
			bowlingStats.setText(new StringBuffer("Bowling(").append(battingTeam).append(
											")").toString());
		}
		bowlingStats.getStyle().setBgPainter(
				new TileRenderer(16777215, 8421504, true));
		bowlingStats.setFocusable(false);
		Item statsLabel = new Label("Bowling O-R-W");
		statsLabel.getStyle().setBgColor(10066329);
		statsLabel.getStyle().setBorder(Border.createEmpty());
		statsLabel.setFocusable(false);
		statsLabel.setPreferredHeight(18);
		bowlingForm.addComponent(bowlingStats);
		bowlingForm.addComponent(statsLabel);
		for (int i = 0; i < overs.size(); i++) {
			BlankTextField inningsSummary = new BlankTextField();
			inningsSummary.setFocusable(true);
			inningsSummary.setEnabled(false);
			inningsSummary.setEditable(false);
			inningsSummary.getStyle().setBorder(Border.createEmpty());
			inningsSummary.getSelectedStyle().setBgColor(10066431);
			inningsSummary.getSelectedStyle().setBorder(
					Border.createRoundBorder(10, 5, 6710784));
			inningsSummary.getSelectedStyle().setBgTransparency(30);
			inningsSummary.getStyle().setBgTransparency(20);
			inningsSummary.getStyle()
					.setBgColor(6737151);
			inningsSummary.setText(new StringBuffer(String.valueOf(
									overs
											.elementAt(i)))
					.append("-").append(maidens.elementAt(i))
					.append("-").append(battingNames.elementAt(i))
					.append("-").append(wicketsby.elementAt(i))
					.toString());

			bowlingForm.addComponent(inningsSummary);
			bowlingForm.getSelectedStyle().setBorder(
					Border.createLineBorder(2, 10066332));
			bowlingForm.getSelectedStyle().setBgTransparency(30);
			bowlingForm.getSelectedStyle().setBgColor(10066431);
		}
		inningsTables[noofinn].addComponent(bowlingForm);
		show();
	}

	/**
	 * @param fowStrings
	 * @param noofinn
	 */
	private void addFallOfWickets(String[] fowStrings, int noofinn) {
		Form fow = new Form(new BoxLayout(2));
		Item fowItem = new Label("FOW");
		fowItem.getStyle().setBgPainter(new TileRenderer(16777215, 8421504,
				true));
		fowItem.setFocusable(false);
		fow.addComponent(fowItem);
		for (int i = 0; i < fowStrings.length; i++) {
			if (fowStrings[i].length() == 0 || fowStrings[i].equals(null))
				break;

			BlankTextField fowText = new BlankTextField();
			fowText.setFocusable(true);
			fowText.setEnabled(false);
			fowText.setEditable(false);
			fowText.getSelectedStyle().setBgColor(10066431);
			fowText.getSelectedStyle().setBorder(
					Border.createRoundBorder(10, 5, 6710784));
			fowText.getSelectedStyle().setBgTransparency(30);
			fowText.getStyle().setBgTransparency(20);
			fowText.getStyle().setBgColor(6737151);
			String delimiter = "|";
			
			// Split the entry on the delimiter
			String source = fowStrings[i];
			Vector v = new Vector();
	        int loc = source.indexOf(delimiter);
	        while(loc >= 0) {
	            v.addElement(source.substring(0,loc));
	            source = source.substring(loc + delimiter.length());
	            loc = source.indexOf(delimiter);
	        }
	        v.addElement(source);
			
			String[] fowString = new String[v.size()];
	        if (v.size() > 0) {
	            for(int k=0;k<v.size(); k++) {
	                fowString[ k ] = (String)v.elementAt(k);
	            }
	        }
	        
			String fowled = new StringBuffer(String.valueOf(
			fowString[2]))
			.append("/").append(i + 1).append("  (")
			.append(fowString[3]).append(")  ").append(" - ")
			.append(fowString[1]).toString();
			System.out
			.println(new StringBuffer("FOW! = ").append(fowled)
			.toString());
			fowText.setText(fowled);
			fow.addComponent(fowText);

			fow.getSelectedStyle().setBorder(
					Border.createLineBorder(2, 10066332));
			fow.getSelectedStyle().setBgTransparency(30);

		}
		inningsTables[noofinn].addComponent(fow);
	}

	/* Handles the menu commands and the link button */
	public final void onSelect(ActionEvent event) {
		if (event.getSource().equals(linkItem)) {
			try {
				midlet.platformRequest(SportsGuruIPL.platformUrl);
				AdTracker.pingClickUrls();
			} catch (ConnectionNotFoundException connectionnotfoundexception) {
				connectionnotfoundexception.printStackTrace();
			}
		}
		if (event.getSource().equals(innings2Item)) {
			titleBar.setText(new StringBuffer(String.valueOf(bowlingTeam)).append(" 2nd innings").toString());
			for (int i = 0; i < inningsTables.length; i++) {
				try {
					scrollContainer.removeComponent(inningsTables[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			scrollContainer.addComponent(inningsTables[1]);
			setScrollY(0);
			show();
		} else if (event.getSource().equals(backItem)) {
			parentScreen.show();
		} else if (event.getSource().equals(innings1Item)) {
			titleBar.setText(new StringBuffer(String.valueOf(battingTeam)).append(" 1st innings").toString());
			for (int i = 0; i < inningsTables.length; i++) {
				try {
					scrollContainer.removeComponent(inningsTables[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			scrollContainer.addComponent(inningsTables[0]);
			setScrollY(0);
			show();

		} else if (event.getSource().equals(innings3Item)) {
			titleBar.setText(new StringBuffer(String.valueOf(battingTeam)).append(" 3rd innings").toString());
			for (int i = 0; i < inningsTables.length; i++) {
				try {
					scrollContainer.removeComponent(inningsTables[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			scrollContainer.addComponent(inningsTables[2]);
			setScrollY(0);
			show();
		} else if (event.getSource().equals(innings4Item)) {
			titleBar.setText(new StringBuffer(String.valueOf(bowlingTeam)).append(" 4th innings").toString());
			for (int i = 0; i < inningsTables.length; i++) {
				try {
					scrollContainer.removeComponent(inningsTables[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			scrollContainer.addComponent(inningsTables[3]);
			setScrollY(0);
			show();
		} else if (event.getSource().equals(homeItem)) {
			NavigationHandler.mainScreen.show();
		}

	}

	public static void clearStatics() {
		/* No static values */
	}

}
