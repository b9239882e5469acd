/*
 * Builds a cricket scorecard screen for one match and fills it when match data arrives from a
 * parser. The constructor lays out the header and an optional ad image, then starts the fetch with
 * this screen as listener. The parser's callback, onMatchDetail, groups the per-innings vectors by
 * index and calls addInnings once for each of four innings. addInnings creates that innings' table
 * in inningsTables and then appends bowling and fall-of-wickets sections to the same slot.
 * onSelect swaps which table sits in scrollContainer when an innings command is chosen, and
 * handles Back, Home and the ad link.
 */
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

	/**
	 * Screen shown again when the Back command is chosen.
	 */
	private BaseScreen parentScreen;
	private Command innings1Item;
	private Command innings2Item;
	private Command innings3Item;
	private Command innings4Item;
	private Command backItem;
	private Command homeItem;
	private String battingTeam;
	private String bowlingTeam;
	private ImageItem adLink;
	@SuppressWarnings("unused")
	private int counter = 0;
	private Label titleBar;
	private Label header;
	private Label batsmanHeader;
	/**
	 * Holds the fixed header labels plus whichever single innings table is currently displayed.
	 */
	private Form scrollContainer;
	/**
	 * One table per innings, indexed 0 to 3; a slot stays null when its innings has no bowling
	 * data, so its command is removed and it is never shown.
	 */
	private Form[] inningsTables;
	/**
	 * Set to the index of an innings found empty in addInnings; with several empty innings the
	 * last one checked wins.
	 */
	private int inningsCount = 0;
	private SportsGuruIPL midlet;

	/**
	 * @param midlet
	 * @param parentScreen
	 * @param matchId
	 */
	public Scorecard(SportsGuruIPL midlet, BaseScreen parentScreen, String matchId) {
		SportsGuruIPL.currentPage = "scorecard";
		SportsGuruIPL.requestCount = 0;
		SportsGuruIPL.loadPage("Scorecard");
		this.parentScreen = parentScreen;

		this.midlet = midlet;
		// The main screen holds scrollContainer and, when an ad is configured, the ad image below
		// it.
		setLayout(new BoxLayout(2));

		inningsTables = new Form[4];
		innings1Item = new Command("1st Innings");
		innings2Item = new Command("2nd Innings");
		innings3Item = new Command("3rd Innings");
		innings4Item = new Command("4th Innings");
		homeItem = new Command("Home");
		backItem = new Command("Back");
		// Every command below is routed to onSelect through this listener.
		addCommandListener(this);
		addCommand(backItem);
		addCommand(homeItem);
		addCommand(innings4Item);
		addCommand(innings3Item);
		addCommand(innings2Item);
		addCommand(innings1Item);
		// Not focusable itself, so focus moves to the rows inside the innings tables.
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

		// Added before the ad so the scorecard content sits above the ad image.
		addComponent(scrollContainer);

		// The ad item is created only for a non-empty image URL, so adLink can stay null;
		// onSelect's equals check then matches no event source.
		if (SportsGuruIPL.imageUrl != null && SportsGuruIPL.imageUrl.length() != 0) {
			adLink = new ImageItem();
			adLink.setAlignment(4);
			adLink.getStyle().setBgTransparency(0);
			adLink.getStyle().setBorder(Border.createEmpty());
			adLink.setIcon(ImageLoader.loadImage(SportsGuruIPL.imageUrl));
			adLink.addActionListener(this);
			AdTracker.pingImageUrls();
			addComponent(adLink);
		}
		// Shown before the fetch so the header is visible while the data loads.
		show();
		MatchParser2 parser = new MatchParser2(1);
		// Example: matchId "42" gives scorecardUrl followed by "42.xml" and then baseQuery.
		String url = new StringBuffer(String.valueOf(SportsGuruIPL.scorecardUrl))
				.append(matchId).append(".xml").append(SportsGuruIPL.baseQuery)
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
	 * @param overs0
	 * @param runsGiven0
	 * @param wickets0
	 * @param bowlers0
	 * @param overs1
	 * @param runsGiven1
	 * @param wickets1
	 * @param bowlers1
	 * @param overs2
	 * @param runsGiven2
	 * @param wickets2
	 * @param bowlers2
	 * @param overs3
	 * @param runsGiven3
	 * @param wickets3
	 * @param bowlers3
	 * @param firstInningsTotal
	 * @param secondInningsTotal
	 * @param fallOfWickets1
	 * @param fallOfWickets2
	 */
	public final void onMatchDetail(String battingTeam, String bowlingTeam,
			Vector batsmanNames, Vector dismissals, Vector runs, Vector balls,
			Vector overs0, Vector runsGiven0, Vector wickets0, Vector bowlers0,
			Vector overs1, Vector runsGiven1, Vector wickets1, Vector bowlers1,
			Vector overs2, Vector runsGiven2, Vector wickets2, Vector bowlers2,
			Vector overs3, Vector runsGiven3, Vector wickets3, Vector bowlers3,
			String firstInningsTotal, String secondInningsTotal, String[] fallOfWickets1,
			String[] fallOfWickets2) {
		this.battingTeam = battingTeam;
		this.bowlingTeam = bowlingTeam;
		System.out.println(new StringBuffer("BowlingTeam = ").append(bowlingTeam)
				.toString());
		System.out.println(new StringBuffer("BatttingTeam = ").append(battingTeam)
				.toString());
		// Keys "0" to "3" let the loop below look up each innings' vectors by Integer.toString of
		// its index.
		Hashtable runsGivenByInnings = new Hashtable();
		runsGivenByInnings.put("0", runsGiven0);
		runsGivenByInnings.put("1", runsGiven1);
		runsGivenByInnings.put("2", runsGiven2);
		runsGivenByInnings.put("3", runsGiven3);
		Hashtable bowlersByInnings = new Hashtable();
		bowlersByInnings.put("0", bowlers0);
		bowlersByInnings.put("1", bowlers1);
		bowlersByInnings.put("2", bowlers2);
		bowlersByInnings.put("3", bowlers3);
		Hashtable oversByInnings = new Hashtable();
		oversByInnings.put("0", overs0);
		oversByInnings.put("1", overs1);
		oversByInnings.put("2", overs2);
		oversByInnings.put("3", overs3);
		Hashtable wicketsByInnings = new Hashtable();
		wicketsByInnings.put("0", wickets0);
		wicketsByInnings.put("1", wickets1);
		wicketsByInnings.put("2", wickets2);
		wicketsByInnings.put("3", wickets3);
		// Only keys "0" and "1" exist, so lookups for innings 2 and 3 return null; addInnings uses
		// the fall-of-wickets array only for indexes 0 and 1.
		Hashtable fallOfWicketsByInnings = new Hashtable();
		fallOfWicketsByInnings.put("0", fallOfWickets1);
		fallOfWicketsByInnings.put("1", fallOfWickets2);
		for (int k = 0; k < fallOfWickets2.length; k++) {
			System.out.println(new StringBuffer("Fow2 = ").append(
					fallOfWickets2[k]).toString());
		}
		// Batting vectors are passed whole to every innings; addInnings picks its own block of
		// eleven rows by index.
		for (int i = 0; i < 4; i++) {
			addInnings((Vector) runsGivenByInnings.get(Integer.toString(i)),
					batsmanNames, dismissals, runs, balls, firstInningsTotal, secondInningsTotal,
					(Vector) wicketsByInnings.get(Integer.toString(i)),
					(Vector) bowlersByInnings.get(Integer.toString(i)),
					(Vector) oversByInnings.get(Integer.toString(i)),
					(String[]) fallOfWicketsByInnings.get(Integer.toString(i)), i);
		}
		// The first innings is displayed by default; the others are attached only when their
		// command is chosen.
		if (inningsTables[0] != null) {
			scrollContainer.addComponent(inningsTables[0]);
		}
		show();

	}

	/**
	 * @param runsGiven
	 * @param batsmanNames
	 * @param dismissals
	 * @param runs
	 * @param balls
	 * @param firstInningsTotal
	 * @param secondInningsTotal
	 * @param wickets
	 * @param bowlers
	 * @param overs
	 * @param fowStrings
	 * @param inningsIndex
	 */
	private void addInnings(Vector runsGiven, Vector batsmanNames,
			Vector dismissals, Vector runs, Vector balls, String firstInningsTotal,
			String secondInningsTotal, Vector wickets, Vector bowlers, Vector overs,
			String[] fowStrings, int inningsIndex) {
		System.out.println(new StringBuffer("********************** Inside i loop = ").append(inningsIndex).append(
								" size = ").append(runsGiven.size())
				.toString());
		// An empty runsGiven vector marks an innings that has no data: its menu command is removed
		// and its table slot is left null.
		if (runsGiven.size() == 0) {
			if (inningsIndex == 0) {
				removeCommand(innings1Item);
			} else if (inningsIndex == 1) {
				removeCommand(innings2Item);
			} else if (inningsIndex == 2) {
				removeCommand(innings3Item);
			} else if (inningsIndex == 3) {
				removeCommand(innings4Item);
			}
			inningsCount = inningsIndex;
			System.out.println(new StringBuffer("noofinn----->").append(
					inningsCount).toString());

			return;
		}
		BlankTextField totalLabel = new BlankTextField();
		BlankTextField totalValue = new BlankTextField();
		BlankTextField blankLabel = new BlankTextField();
		totalLabel.setText("Total Score");
		blankLabel.setText("");

		// Each innings occupies eleven consecutive batting rows
		int i = inningsIndex * 11;
		// Example: inningsIndex 2 reads rows 22 to 32, so each batting vector must hold at least
		// (inningsIndex + 1) * 11 elements or elementAt throws.
		int len = i + 11;

		inningsTables[inningsIndex] = new Form(new BoxLayout(2));
		for (int j = i; j < len; j++) {
			UidTextListener row = new UidTextListener(this);
			row.setLayout(new BoxLayout(2));
			BlankTextField nameField = new BlankTextField();
			BlankTextField dismissalField = new BlankTextField();
			TextField ballsField = new BlankTextField();
			BlankTextField runsField = new BlankTextField();
			nameField.getStyle().setFont(Color.createFont(32, 1, 8));
			nameField.setScrollVisible(true);
			// Only a 240-pixel-wide display gets a fixed size for the name field.
			if (Display.getInstance().getDisplayWidth() == 240) {
				nameField.setPreferredWidth(180);
				nameField.setPreferredHeight(20);
			} else if (Display.getInstance().getDisplayWidth() == 240) {
				nameField.setPreferredWidth(180);
				nameField.setPreferredHeight(20);
			}
			System.out.println(new StringBuffer("st---").append(j).append("----->")
					.append(batsmanNames.elementAt(j)).toString());
			nameField.setText((String) batsmanNames.elementAt(j));
			// An empty runs entry leaves both runs and balls blank, so a batting slot without an
			// innings shows only the name and dismissal.
			if (runs.elementAt(j).toString().length() == 0) {
				runsField.setText("");
			} else {
				runsField.setText((String) runs.elementAt(j));
			}
			runsField.setTextAlignment(3);
			runsField.setPreferredHeight(20);
			Form nameRow = new Form(new BorderLayout());
			nameRow.addComponent("West", nameField);
			nameRow.addComponent("East", runsField);
			dismissalField.setScrollVisible(true);
			// Dismissal text is cut to fit the screen: example, a 40-character dismissal on a
			// 240-wide screen shows its first 23 characters plus "...". The cut applies at exactly
			// 23 (or 30) characters too, since the test is >=. On other widths the field text is
			// not set.
			if (Display.getInstance().getDisplayWidth() == 240) {
				if (dismissals.elementAt(j).toString().length() >= 23) {
					String r = dismissals.elementAt(j).toString().substring(0,
							23);
					dismissalField.setText(new StringBuffer(String.valueOf(r)).append("...")
							.toString());
				} else {
					dismissalField.setText((String) dismissals.elementAt(j));
				}
			} else if (Display.getInstance().getDisplayWidth() == 320) {
				if (dismissals.elementAt(j).toString().length() >= 30) {
					String r = dismissals.elementAt(j).toString().substring(0,
							30);
					dismissalField.setText(new StringBuffer(String.valueOf(r)).append("...")
							.toString());
				} else {
					dismissalField.setText((String) dismissals.elementAt(j));
				}
			}
			dismissalField.getStyle().setFont(Color.createFont(32, 0, 8));
			System.out.println(new StringBuffer("Runs = ").append(runs.elementAt(j).toString()).append(
									"j = ").append(j).toString());
			ballsField.setScrollVisible(true);
			if (runs.elementAt(j).toString().length() == 0) {
				ballsField.setText("");
			} else {
				// Example: balls "12" is shown as "(12)".
				ballsField.setText(new StringBuffer("(").append(balls.elementAt(j))
						.append(")").toString());
			}
			ballsField.setTextAlignment(3);
			Form dismissalRow = new Form(new BorderLayout());
			dismissalRow.addComponent("West", dismissalField);
			dismissalRow.addComponent("East", ballsField);

			// The row's name holds its position in the whole batting vector, not its position
			// within the innings.
			row.setName(new StringBuffer().append(j).toString());
			row.getSelectedStyle().setBgTransparency(30);
			row.getStyle().setBgTransparency(20);
			row.setFocusable(true);
			row.setEnabled(true);
			row.getSelectedStyle().setBgColor(10079487);
			row.addComponent(0, nameRow);
			row.addComponent(1, dismissalRow);
			row.getStyle().setBgColor(6737151);

			inningsTables[inningsIndex].addComponent(row);

		}
		totalLabel.setText("Total Score");
		blankLabel.setText("");
		totalLabel.getSelectedStyle().setBgColor(10066431);
		// Even indexes (innings 1 and 3) show firstInningsTotal; odd indexes (innings 2 and 4)
		// show secondInningsTotal.
		if (inningsIndex % 2 == 0) {
			totalValue.setText(firstInningsTotal);
		} else {
			totalValue.setText(secondInningsTotal);
		}
		totalValue.getSelectedStyle().setBgColor(10066431);
		blankLabel.getSelectedStyle().setBgColor(10066431);
		totalValue.setTextAlignment(3);
		// One row with three cells: label, an empty spacer, then the right-aligned total.
		Form totalRow = new Form(new GridLayout(1, 3));
		totalRow.getSelectedStyle().setBorder(
				Border.createLineBorder(2, 10066332));
		totalRow.getStyle().setBgColor(10066329);
		totalRow.setFocusable(true);
		totalRow.setEnabled(true);
		totalRow.addComponent(0, totalLabel);
		totalRow.addComponent(1, blankLabel);
		totalRow.addComponent(2, totalValue);
		inningsTables[inningsIndex].addComponent(totalRow);
		// The title is set to the 1st innings label after each innings is built, matching the
		// table that onMatchDetail shows first.
		titleBar.setText(new StringBuffer(String.valueOf(battingTeam)).append(" 1st innings").toString());
		show();
		// Bowling and fall-of-wickets sections are appended after the batting rows and total, so
		// they must run after inningsTables[inningsIndex] is created above.
		addBowling(bowlers, overs, runsGiven, wickets, inningsIndex);
		// Only the first two innings get a fall-of-wickets section, since only two arrays are
		// supplied.
		if (inningsIndex <= 1) {
			addFallOfWickets(fowStrings, inningsIndex);
		}
		show();

	}

	/**
	 * @param bowlers
	 * @param overs
	 * @param runsGiven
	 * @param wickets
	 * @param inningsIndex
	 */
	private void addBowling(Vector bowlers, Vector overs, Vector runsGiven,
			Vector wickets, int inningsIndex) {
		// With no bowlers, no bowling section is added for this innings.
		if (bowlers.size() == 0) {
			return;
		}
		Form bowlingForm = new Form(new BoxLayout(2));
		Label bowlingStats = new Label();
		// The bowling side alternates with the innings: even indexes name bowlingTeam, odd indexes
		// name battingTeam.
		if (inningsIndex % 2 == 0) {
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
		// The four vectors are read in parallel up to bowlers.size(), so overs, runsGiven and
		// wickets must be at least as long as bowlers.
		for (int i = 0; i < bowlers.size(); i++) {
			BlankTextField bowlerFigures = new BlankTextField();
			bowlerFigures.setFocusable(true);
			bowlerFigures.setEnabled(false);
			bowlerFigures.setEditable(false);
			bowlerFigures.getStyle().setBorder(Border.createEmpty());
			bowlerFigures.getSelectedStyle().setBgColor(10066431);
			bowlerFigures.getSelectedStyle().setBorder(
					Border.createRoundBorder(10, 5, 6710784));
			bowlerFigures.getSelectedStyle().setBgTransparency(30);
			bowlerFigures.getStyle().setBgTransparency(20);
			bowlerFigures.getStyle()
					.setBgColor(6737151);
			// Each line is bowler-overs-runs-wickets, for example bowler X with 4, 30 and 2 gives
			// "X-4-30-2".
			bowlerFigures.setText(new StringBuffer(String.valueOf(
									bowlers
											.elementAt(i)))
					.append("-").append(overs.elementAt(i))
					.append("-").append(runsGiven.elementAt(i))
					.append("-").append(wickets.elementAt(i))
					.toString());

			bowlingForm.addComponent(bowlerFigures);
			bowlingForm.getSelectedStyle().setBorder(
					Border.createLineBorder(2, 10066332));
			bowlingForm.getSelectedStyle().setBgTransparency(30);
			bowlingForm.getSelectedStyle().setBgColor(10066431);
		}
		inningsTables[inningsIndex].addComponent(bowlingForm);
		show();
	}

	/**
	 * @param fowStrings
	 * @param inningsIndex
	 */
	private void addFallOfWickets(String[] fowStrings, int inningsIndex) {
		Form fow = new Form(new BoxLayout(2));
		Item fowItem = new Label("FOW");
		fowItem.getStyle().setBgPainter(new TileRenderer(16777215, 8421504,
				true));
		fowItem.setFocusable(false);
		fow.addComponent(fowItem);
		// Entries are read in order until the first empty string; everything after it is skipped.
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
			// Splits on "|" by hand with indexOf and substring; the trailing piece after the last
			// delimiter is always added, so an entry without "|" yields one field.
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
	        
			// Needs at least four fields, or index 3 throws. Field 0 is not shown. Example: entry
			// "a|b|c|d" at position 0 gives "c/1  (d)   - b", where 1 is the wicket number taken
			// from the entry's position in the array.
			String fowLine = new StringBuffer(String.valueOf(
			fowString[2]))
			.append("/").append(i + 1).append("  (")
			.append(fowString[3]).append(")  ").append(" - ")
			.append(fowString[1]).toString();
			System.out
			.println(new StringBuffer("FOW! = ").append(fowLine)
			.toString());
			fowText.setText(fowLine);
			fow.addComponent(fowText);

			fow.getSelectedStyle().setBorder(
					Border.createLineBorder(2, 10066332));
			fow.getSelectedStyle().setBgTransparency(30);

		}
		// Added even when the first entry is empty, in which case the section holds only the FOW
		// heading.
		inningsTables[inningsIndex].addComponent(fow);
	}

	/* Handles the menu commands and the link button */
	public final void onSelect(ActionEvent event) {
		// This check is separate from the chain below, so an ad event is tested against every
		// command too but matches none.
		if (event.getSource().equals(adLink)) {
			try {
				// If the platform request throws, the click ping is skipped because the exception
				// leaves the try block first.
				midlet.platformRequest(SportsGuruIPL.platformUrl);
				AdTracker.pingClickUrls();
			} catch (ConnectionNotFoundException connectionnotfoundexception) {
				connectionnotfoundexception.printStackTrace();
			}
		}
		if (event.getSource().equals(innings2Item)) {
			// Titles use battingTeam for innings 1 and 3 and bowlingTeam for innings 2 and 4.
			titleBar.setText(new StringBuffer(String.valueOf(bowlingTeam)).append(" 2nd innings").toString());
			// Every slot is removed before the chosen one is added, so only one table is attached
			// at a time; each removal is wrapped so that a failure on one slot doesn't stop the
			// others.
			for (int i = 0; i < inningsTables.length; i++) {
				try {
					scrollContainer.removeComponent(inningsTables[i]);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			scrollContainer.addComponent(inningsTables[1]);
			// Resets scrolling so the newly attached table starts at its top.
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
			// Home goes to the shared main screen rather than to parentScreen.
			NavigationHandler.mainScreen.show();
		}

	}

	public static void clearStatics() {
		/* No static values */
	}

}
