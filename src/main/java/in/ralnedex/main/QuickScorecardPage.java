/*
 * Shows a live quick scorecard for one match: a title, a scoreList form that holds the innings,
 * and an optional ad image. The constructor builds the screen, shows it, then asks the loader for
 * quickScorecardUrl + matchId + ".xml" + baseQuery and passes this page as the MatchSink. Innings
 * reach addInnings, and matchParsingFinished refreshes the ad and shows the page again. A static
 * Timer runs ScorecardRefreshTask, which clears scoreList and repeats the same request, so the
 * list is rebuilt each minute. Selecting the ad opens platformUrl and reports the click.
 */
package in.ralnedex.main;

import java.util.Hashtable;
import java.util.Timer;

import javax.microedition.io.ConnectionNotFoundException;

import unnamed.AxisLayout;
import unnamed.BattingRecord;
import unnamed.Borders;
import unnamed.BowlingRecord;
import unnamed.Innings;
import unnamed.MatchSink;
import unnamed.RegionLayout;
import unnamed.ProfileLoader;

public final class QuickScorecardPage extends unnamed.BaseScreen implements unnamed.ActionListener, MatchSink {
	private SportsGuruIPL midlet;
	private Hashtable teamCodes;
	private unnamed.ImageItem adLink;
	/**
	 * Public and static, so every instance shares one reference, and each new page assigns its own
	 * timer to it.
	 */
	public static Timer refreshTimer;
	/**
	 * Public because ScorecardRefreshTask empties it directly before each reload; only the innings
	 * rows live here, so the title and ad survive a refresh.
	 */
	public unnamed.Form scoreList;

	public QuickScorecardPage(SportsGuruIPL midlet, unnamed.BaseScreen parent,
			String matchId) {
		// These are global SportsGuruIPL fields; requestCount starts at zero here and
		// matchParsingFinished adds one per finished load.
		SportsGuruIPL.currentPage = "quickscorePage";
		SportsGuruIPL.loadPage("QuickScoreCardPage");
		SportsGuruIPL.requestCount = 0;

		this.midlet = midlet;
		new NavigationHandler(midlet, this, parent);
		setLayoutManager(new AxisLayout(2));
		setCyclicFocus(false);

		unnamed.Label title = new unnamed.Label("Quick Scorecard");
		title.setAlignment(4);
		title.getStyle().setBgPainter(
				new TileRenderer(16777215, 8421504, true));
		addComponent(title);

		scoreList = new unnamed.Form();
		scoreList.setLayoutManager(new AxisLayout(2));
		addComponent(scoreList);

		// The ad is built only for a non-empty imageUrl, so adLink stays null otherwise;
		// matchParsingFinished repeats the same check before touching it.
		if (SportsGuruIPL.imageUrl != null
				&& SportsGuruIPL.imageUrl.length() != 0) {
			adLink = new unnamed.ImageItem();
			adLink.setAlignment(4);
			adLink.getStyle().setBgTransparency(0);
			adLink.getStyle().setBorder(Borders.empty());
			adLink.setIcon(unnamed.ImageLoader.loadImage(SportsGuruIPL.imageUrl));
			adLink.addActionListener(this);
			// Image impressions are pinged once here, not again on each refresh.
			AdTracker.pingImageUrls();
			addComponent(adLink);
		}

		// The page is shown before any data arrives, so the title appears while the scorecard
		// loads.
		show();

		// Team, city and placeholder names mapped to their short codes
		teamCodes = new Hashtable();
		teamCodes.put("South Africa", "SA");
		teamCodes.put("India", "IND");
		teamCodes.put("Australia", "AUS");
		teamCodes.put("Pakistan", "PAK");
		teamCodes.put("West Indies", "WI");
		teamCodes.put("New Zealand", "NZ");
		teamCodes.put("Kenya", "KEN");
		teamCodes.put("Zimbabwe", "ZIM");
		teamCodes.put("Sri Lanka", "SL");
		teamCodes.put("Bangladesh", "BAN");
		teamCodes.put("Canada", "CAN");
		teamCodes.put("Netherlands", "NED");
		teamCodes.put("Ireland", "IRE");
		teamCodes.put("England", "ENG");
		teamCodes.put("Scotland", "SCO");
		teamCodes.put("Afghanistan", "AF");
		teamCodes.put("Jaipur", "JAI");
		teamCodes.put("Hyderabad", "HYD");
		teamCodes.put("Kochi", "KOC");
		teamCodes.put("Delhi", "DEL");
		teamCodes.put("Pune", "PUN");
		teamCodes.put("Mohali", "MOH");
		teamCodes.put("Chennai", "CHE");
		teamCodes.put("Bangalore", "BLR");
		teamCodes.put("Mumbai", "MUM");
		teamCodes.put("Cape Cobras", "CC");
		teamCodes.put("New South Wales Blues", "NSW");
		teamCodes.put("South Australian Redbacks", "SAR");
		teamCodes.put("Southern Redbacks", "SAR");
		teamCodes.put("Warriors", "WAR");
		teamCodes.put("Ruhunu Eleven", "RUH");
		teamCodes.put("Trinidad and Tobago", "TT");
		teamCodes.put("Kolkata", "KOL");
		teamCodes.put("Auckland Aces", "AA");
		teamCodes.put("Leicestershire Foxes", "LEI");
		teamCodes.put("Somerset", "SOM");
		teamCodes.put("Qualifier 1", "Q1");
		teamCodes.put("Qualifier 2", "Q2");
		teamCodes.put("Qualifier 3", "Q3");
		teamCodes.put("T.B.C", "T.B.C");
		teamCodes.put("A1", "A1");
		teamCodes.put("A2", "A2");
		teamCodes.put("B1", "B1");
		teamCodes.put("B2", "B2");
		teamCodes.put("SF1", "SF1");
		teamCodes.put("SF2", "SF2");

		teamCodes.put("Chennai Super Kings", "CHE");
		teamCodes.put("Kolkata Knight Riders", "KOL");
		teamCodes.put("Royal Challengers", "BLR");
		teamCodes.put("Mumbai Indians", "MUM");

		ProfileLoader loader = SportsGuruIPL.getConnectToNet2();

		System.out.println(SportsGuruIPL.quickScorecardUrl + matchId
				+ ".xml" + SportsGuruIPL.baseQuery);

		// For matchId "123" this requests quickScorecardUrl + "123.xml" + baseQuery, the same URL
		// ScorecardRefreshTask builds later.
		loader.load(SportsGuruIPL.quickScorecardUrl + matchId
				+ ".xml" + SportsGuruIPL.baseQuery, this);

		ScorecardRefreshTask scorecardRefresh = new ScorecardRefreshTask(
				this, matchId);

		// Reload the scorecard every minute, starting after 30 seconds
		refreshTimer = new Timer();
		// The first refresh runs 30000 ms after this call and then every 60000 ms, on the Timer's
		// own thread rather than the UI thread.
		refreshTimer.schedule(scorecardRefresh, 30000L, 60000L);

	}

	/**
	 * Only innings with id "1" or "2" are drawn; any other id adds nothing. Both branches build a
	 * heading such as "India 150/3 (20.0)" from team, runs, wickets and overs. The first innings
	 * stacks name and detail labels one under the other, while the second puts each pair into its
	 * own RegionLayout row.
	 */
	public final void addInnings(Innings innings) {
		if (innings.getId().equals("1")) {

			HeaderLabel scoreHeading = new HeaderLabel(innings.getTeam() + " "
					+ innings.getRuns() + "/" + innings.getWickets() + " ("
					+ innings.getOvers() + ")");
			scoreList.addComponent(scoreHeading);

			// The "Batting:" header is added only when there is at least one batting record, so an
			// empty list leaves no stray header.
			if (innings.getBatting().size() > 0) {
				unnamed.Item battingDiv = new unnamed.Label("Batting:");
				battingDiv.getStyle().setBgTransparency(0);
				battingDiv.getStyle().setFont(unnamed.Color.create(64, 4, 16));
				scoreList.addComponent(battingDiv);
			}

			for (int i = 0; i < innings.getBatting().size(); i++) {
				BattingRecord bt = (BattingRecord) innings.getBatting()
						.elementAt(i);

				HeaderLabel batsman = new HeaderLabel(bt.getName());
				// For 45 runs off 30 balls with 4 fours and 2 sixes this reads "Runs: 45 (30)
				// 4s: 4 6s: 2".
				HeaderLabel batsmanDetails = new HeaderLabel("Runs: "
						+ bt.getRuns() + " (" + bt.getBalls() + ")     4s: "
						+ bt.getFours() + " 6s: " + bt.getSixes());

				scoreList.addComponent(batsman);
				scoreList.addComponent(batsmanDetails);
			}

			if (innings.getBowling().size() > 0) {
				unnamed.Item bowlingDiv = new unnamed.Label("Bowling:");
				bowlingDiv.getStyle().setBgTransparency(0);
				bowlingDiv.getStyle().setFont(unnamed.Color.create(64, 4, 16));
				scoreList.addComponent(bowlingDiv);
			}

			for (int i = 0; i < innings.getBowling().size(); i++) {
				BowlingRecord bowl = (BowlingRecord) innings.getBowling()
						.elementAt(i);

				HeaderLabel bowler = new HeaderLabel(bowl.getName());
				// Figures read overs-maidens-runs-wickets, so 4 overs, 0 maidens, 28 runs and 2
				// wickets give "4-0-28-2".
				HeaderLabel bowlerDetails = new HeaderLabel(bowl.getOvers() + "-"
						+ bowl.getMaidens() + "-" + bowl.getRuns() + "-"
						+ bowl.getWickets());

				scoreList.addComponent(bowler);
				scoreList.addComponent(bowlerDetails);
			}

		}

		if (innings.getId().equals("2")) {

			HeaderLabel scoreHeading = new HeaderLabel(innings.getTeam() + " "
					+ innings.getRuns() + "/" + innings.getWickets() + " ("
					+ innings.getOvers() + ")");
			scoreList.addComponent(scoreHeading);

			if (innings.getBatting().size() > 0) {
				unnamed.Item battingDiv = new unnamed.Label("Batting:");
				battingDiv.getStyle().setBgTransparency(0);
				battingDiv.getStyle().setFont(unnamed.Color.create(64, 4, 16));
				scoreList.addComponent(battingDiv);
			}

			for (int i = 0; i < innings.getBatting().size(); i++) {
				BattingRecord bt = (BattingRecord) innings.getBatting()
						.elementAt(i);

				// Each batsman gets a separate row form so the name sits in the Center region with
				// the detail line below it in South.
				unnamed.Form battingRow = new unnamed.Form();
				battingRow.setLayoutManager(new RegionLayout());

				HeaderLabel batsman = new HeaderLabel(bt.getName());
				// Unlike the first innings, there is no space before "(", so this gives "Runs:
				// 45(30)     4s: 4 6s: 2".
				HeaderLabel batsmanDetails = new HeaderLabel("Runs: "
						+ bt.getRuns() + "(" + bt.getBalls() + ")     4s: "
						+ bt.getFours() + " 6s: " + bt.getSixes());

				battingRow.addWithConstraint("Center", batsman);
				battingRow.addWithConstraint("South", batsmanDetails);
				scoreList.addComponent(battingRow);
			}

			if (innings.getBowling().size() > 0) {
				unnamed.Item bowlingDiv = new unnamed.Label("Bowling:");
				bowlingDiv.getStyle().setBgTransparency(0);
				bowlingDiv.getStyle().setFont(unnamed.Color.create(64, 4, 16));
				scoreList.addComponent(bowlingDiv);
			}

			for (int i = 0; i < innings.getBowling().size(); i++) {
				BowlingRecord bowl = (BowlingRecord) innings.getBowling()
						.elementAt(i);

				unnamed.Form bowlingRow = new unnamed.Form();
				bowlingRow.setLayoutManager(new RegionLayout());

				HeaderLabel bowler = new HeaderLabel(bowl.getName());
				HeaderLabel bowlerDetails = new HeaderLabel(bowl.getOvers() + "-"
						+ bowl.getMaidens() + "-" + bowl.getRuns() + "-"
						+ bowl.getWickets());

				// Bowler rows place the name West and the figures East, side by side instead of
				// stacked.
				bowlingRow.addWithConstraint("West", bowler);
				bowlingRow.addWithConstraint("East", bowlerDetails);
				scoreList.addComponent(bowlingRow);
			}

		}

	}

	/**
	 * The ad icon is loaded again from the current imageUrl after each load, so a changed URL
	 * shows up on refresh; show is then called once more whether or not an ad exists.
	 */
	public final void matchParsingFinished() {
		System.out.println("scorecard" + SportsGuruIPL.imageUrl);

		if (SportsGuruIPL.imageUrl != null
				&& SportsGuruIPL.imageUrl.length() != 0) {
			adLink.setIcon(unnamed.ImageLoader.loadImage(SportsGuruIPL.imageUrl));
			show();
		}
		SportsGuruIPL.requestCount++;
		show();
	}

	/**
	 * Only the ad is a listener source here; the click ping is sent only if platformRequest
	 * returns without throwing ConnectionNotFoundException.
	 */
	public final void onSelect(unnamed.ActionEvent event) {
		if (event.getSource().equals(adLink)) {
			try {
				midlet.platformRequest(SportsGuruIPL.platformUrl);
				AdTracker.pingClickUrls();
			} catch (ConnectionNotFoundException e) {
				e.printStackTrace();
			}
		}

	}
}
