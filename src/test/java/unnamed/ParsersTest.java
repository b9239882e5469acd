/*
 * Feeds small XML documents to each feed parser and checks what comes back. The test itself is the
 * sink for the Player and Innings parsers: it keeps every item it is handed in one Vector and
 * counts the finish calls. The other parsers report through listeners built inside each test. The
 * Market and Name parsers take their tag names from static fields, which each test sets before it
 * parses.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import org.junit.Test;

/** The feed parsing rules the jobs rest on. */
public class ParsersTest implements PlayerSink, MatchSink {

	/**
	 * JUnit creates a new instance for each test method, so items starts empty and finished starts
	 * at zero in every test.
	 */
	private Vector items = new Vector();
	private int finished;

	public void addPlayer(Player p) {
		items.addElement(p);
	}

	public void parsingFinished() {
		finished++;
	}

	public void addInnings(Innings in) {
		items.addElement(in);
	}

	public void matchParsingFinished() {
		finished++;
	}

	private static InputStream xml(String s) {
		return new ByteArrayInputStream(("<?xml version=\"1.0\"?>\n" + s).getBytes());
	}

	private Player item(int i) {
		return (Player) items.elementAt(i);
	}

	@Test
	public void marketParserFillsTheSlotsOfItsTagsInOrderAndStopsAtTheRootEnd() {
		MarketParser.rootTag = "content";
		MarketParser.itemTag = "match";
		MarketParser.firstTag = "file";
		MarketParser.secondTag = "venue";
		MarketParser.fifthTag = "teama";
		MarketParser.sixthTag = "teamb";
		// Expect three items. The first match fills its slots by tag name. The msg element outside
		// any match becomes an item of its own, with its text in the first slot. The second match
		// has its tags out of order and a self-closing venue, yet it still fills teamb and file
		// and leaves venue and teama as empty strings.
		new MarketParser().parse(xml("<content>\n <match><file>m1</file><venue></venue><teama>India</teama>"
				+ "<teamb>Australia</teamb></match>\n <msg>Four!</msg>\n <match><teamb>Pakistan</teamb>"
				+ "<file>m2</file><venue/></match>\n</content>"), this);
		assertEquals(3, items.size());
		assertEquals(1, finished);
		assertEquals("m1", item(0).getFirst());
		assertEquals("", item(0).getSecond());
		assertEquals("India", item(0).getFifth());
		assertEquals("Australia", item(0).getSixth());
		assertEquals("Four!", item(1).getFirst());
		assertEquals("m2", item(2).getFirst());
		assertEquals("Pakistan", item(2).getSixth());
		assertEquals("", item(2).getSecond());
		assertEquals("", item(2).getFifth());
	}

	@Test
	public void nameParserReadsTheNamesOfItsListOnly() {
		NameParser.rootTag = "content";
		NameParser.listTag = "teams";
		NameParser.itemTag = "team";
		// The venue element sits in another list, so only the two team names become items.
		NameParser.parse(xml("<content><venues><venue name=\"Kotla\"/></venues>\n<teams>\n<team name=\"India\"/>"
				+ "<team name=\"England\"/></teams></content>"), this);
		assertEquals(2, items.size());
		assertEquals("India", item(0).getFirst());
		assertEquals("England", item(1).getFirst());
		assertEquals(1, finished);
	}

	@Test
	public void nameParserOnAWrongRootFinishesWithNoNames() {
		NameParser.rootTag = "content";
		// The root does not match, so no name is read, yet the sink still gets its one finish
		// call.
		NameParser.parse(xml("<feed><teams><team name=\"India\"/></teams></feed>"), this);
		assertEquals(0, items.size());
		assertEquals(1, finished);
	}

	@Test
	public void marketParserOnACutDocumentFinishesWithTheItemsRead() {
		MarketParser.rootTag = "content";
		MarketParser.itemTag = "item";
		MarketParser.firstTag = "title";
		// The second item is cut inside its title. Only the complete first item is handed on, and
		// the finish call still comes without an exception reaching the test.
		new MarketParser().parse(xml("<content><item><title>One</title></item><item><title>Tw"), this);
		assertEquals(1, items.size());
		assertEquals(1, finished);
	}

	@Test
	public void seriesParserReadsIdAndName() throws IOException {
		// Each series element gives its id attribute as the first slot and its text as the second;
		// the other element between them is skipped.
		SeriesParser.parse(xml("<content><series id=\"ipl2011\">Indian Premier League</series>"
				+ "<other>x</other><series id=\"a\">Ashes</series></content>"), this);
		assertEquals(2, items.size());
		assertEquals("ipl2011", item(0).getFirst());
		assertEquals("Indian Premier League", item(0).getSecond());
		assertEquals("a", item(1).getFirst());
	}

	@Test
	public void teamInfoParserStoresTheTeamAndItsPlayers() throws IOException {
		// The Team's owner, captain and coach land in TeamInfoParser's static fields. Each
		// Player's Name, Age, bat, bowl and attr1 fill slots one to five in that order, and the
		// empty bowl element reads as an empty string.
		TeamInfoParser.parse(xml("<TeamInfo><Team><team_attribute1>Owned by A</team_attribute1><captain>MS Dhoni"
				+ "</captain><coach>S Fleming</coach>\n<Player><Name>M Hussey</Name><Age>36</Age><bat>LHB</bat>"
				+ "<bowl></bowl><attr1>Batsman</attr1></Player><Player><Name>R Ashwin</Name></Player></Team>"
				+ "</TeamInfo>"), this);
		assertEquals("Owned by A", TeamInfoParser.owner);
		assertEquals("MS Dhoni", TeamInfoParser.captain);
		assertEquals("S Fleming", TeamInfoParser.coach);
		assertEquals(2, items.size());
		assertEquals("M Hussey", item(0).getFirst());
		assertEquals("36", item(0).getSecond());
		assertEquals("LHB", item(0).getThird());
		assertEquals("", item(0).getFourth());
		assertEquals("Batsman", item(0).getFifth());
		assertEquals("R Ashwin", item(1).getFirst());
		assertEquals(1, finished);
	}

	@Test
	public void matchParserReadsEachInningsWithItsRecords() {
		// Each Inn element becomes one Innings from its id, t, r, w and o attributes. The p
		// elements under bat become batting records from r, b, f and s, and those under bowl
		// become bowling records from o, m, w and r; each takes the element text as its name. The
		// second Inn has no children and still counts.
		new MatchParser().parse(xml("<Match><Inn id=\"1\" t=\"India\" r=\"287\" w=\"6\" o=\"50.0\"><bat>"
				+ "<p r=\"102\" b=\"98\" f=\"9\" s=\"2\">G Gambhir</p><p r=\"5\" b=\"7\" f=\"1\" s=\"0\">V Kohli</p>"
				+ "</bat><bowl><p o=\"10\" m=\"1\" w=\"2\" r=\"48\">B Lee</p></bowl></Inn>"
				+ "<Inn id=\"2\" t=\"Australia\" r=\"1\" w=\"0\" o=\"0.1\"></Inn></Match>"), this);
		assertEquals(2, items.size());
		assertEquals(1, finished);
		Innings first = (Innings) items.elementAt(0);
		assertEquals("1", first.getId());
		assertEquals("India", first.getTeam());
		assertEquals("287", first.getRuns());
		assertEquals("6", first.getWickets());
		assertEquals("50.0", first.getOvers());
		assertEquals(2, first.getBatting().size());
		BattingRecord bat = (BattingRecord) first.getBatting().elementAt(1);
		assertEquals("V Kohli", bat.getName());
		assertEquals("5", bat.getRuns());
		assertEquals("7", bat.getBalls());
		assertEquals("1", bat.getFours());
		assertEquals("0", bat.getSixes());
		BowlingRecord bowl = (BowlingRecord) first.getBowling().elementAt(0);
		assertEquals("B Lee", bowl.getName());
		assertEquals("10", bowl.getOvers());
		assertEquals("1", bowl.getMaidens());
		assertEquals("2", bowl.getWickets());
		assertEquals("48", bowl.getRuns());
		assertEquals("Australia", ((Innings) items.elementAt(1)).getTeam());
	}

	@Test
	public void matchParserOnACutDocumentFinishesWithTheInningsRead() {
		// The document ends inside the second Inn start tag, so only the first innings is handed
		// on, followed by the one finish call.
		new MatchParser().parse(xml("<Match><Inn id=\"1\" t=\"India\" r=\"287\" w=\"6\" o=\"50.0\"></Inn><Inn id=\"2\""), this);
		assertEquals(1, items.size());
		assertEquals(1, finished);
	}

	@Test
	public void matchParser2FallsBackToHowOutAndHandsOnBothInnings() throws IOException {
		// Twenty-six slots, one for each listener argument, in the order the callback declares
		// them.
		final Object[] got = new Object[26];
		MatchParser2 parser = new MatchParser2(1);
		parser.setListener(new MatchListener() {
			public void onMatchDetail(String t1, String t2, Vector names, Vector howOuts, Vector runs,
					Vector balls, Vector o1, Vector r1, Vector w1, Vector b1, Vector o2, Vector r2, Vector w2,
					Vector b2, Vector o3, Vector r3, Vector w3, Vector b3, Vector o4, Vector r4, Vector w4,
					Vector b4, String total1, String total2, String[] fow1, String[] fow2) {
				Object[] args = { t1, t2, names, howOuts, runs, balls, o1, r1, w1, b1, o2, r2, w2, b2, o3, r3,
						w3, b3, o4, r4, w4, b4, total1, total2, fow1, fow2 };
				System.arraycopy(args, 0, got, 0, 26);
			}
		});
		// The same ten fall-of-wicket attributes serve both innings, and only First carries a
		// value.
		String fow = " First=\"1|G Gambhir|12|2.3\" Second=\"\" Third=\"\" Fourth=\"\" Fifth=\"\" Sixth=\"\""
				+ " Seventh=\"\" Eighth=\"\" Ninth=\"\" Tenth=\"\"";
		// The first innings spells the dismissal attribute Howout and the second spells it HowOut;
		// both land in the same howOuts vector. Batsmen from both innings go into one set of
		// vectors in innings order, while the single bowler fills only the first group of four
		// bowler vectors.
		parser.parseMatch(xml("<Matchdetail><FirstInnings Battingteam=\"India\" Bowlingteam=\"Australia\">"
				+ "<FIBatsman Number=\"1\" Howout=\"c Haddin b Lee\" Runs=\"12\" BallsFaced=\"10\" Fours=\"2\""
				+ " Sixes=\"0\">G Gambhir</FIBatsman>\n<FIBowler Overs=\"10\" Runsgiven=\"48\" Wickets=\"2\">B Lee"
				+ "</FIBowler><FIEquation Total=\"287/6\"/><FIFallofWickets" + fow + "/></FirstInnings>"
				+ "<SecondInnings><SIBatsman Number=\"1\" HowOut=\"not out\" Runs=\"40\" BallsFaced=\"33\""
				+ " Fours=\"5\" Sixes=\"1\">S Watson</SIBatsman><SIEquation Total=\"142/3\"/>"
				+ "<SIFallofWickets" + fow + "/></SecondInnings></Matchdetail>"));
		assertEquals("India", got[0]);
		assertEquals("Australia", got[1]);
		assertEquals("[G Gambhir, S Watson]", got[2].toString());
		assertEquals("[c Haddin b Lee, not out]", got[3].toString());
		assertEquals("[12, 40]", got[4].toString());
		assertEquals("[10, 33]", got[5].toString());
		assertEquals("[10]", got[6].toString());
		assertEquals("[48]", got[7].toString());
		assertEquals("[2]", got[8].toString());
		assertEquals("[B Lee]", got[9].toString());
		assertEquals("287/6", got[22]);
		assertEquals("142/3", got[23]);
		// Slot 0 holds First's value unsplit and slot 1 holds Second's empty value.
		assertEquals("1|G Gambhir|12|2.3", ((String[]) got[24])[0]);
		assertEquals("", ((String[]) got[24])[1]);
	}

	@Test
	public void standingsParserCountsGroupsAndReadsTeamRows() throws IOException {
		final Vector calls = new Vector();
		StandingsParser parser = new StandingsParser();
		parser.setListener(new StandingsListener() {
			// Each row arrives as nine strings: position, name, p, w, l, t, nr, nrr and pts, in
			// that order.
			public void onTeam(String[] row) {
				calls.addElement(row[0] + " " + row[1] + " " + row[2] + " " + row[3] + " " + row[4] + " " + row[5]
						+ " " + row[6] + " " + row[7] + " " + row[8]);
			}

			public void onGroup(int group) {
				calls.addElement("group " + group);
			}

			public void onComplete() {
				calls.addElement("complete");
			}
		});
		// Trace: the stage0 team gives neither a row nor a group call. The first groups of stage1
		// is announced as group 0 before its row, and its empty second groups as group 1. Then
		// onComplete runs once at the end.
		parser.parseStandings(xml("<standings><stage0><groups><team position=\"9\"/></groups></stage0><stage1>"
				+ "<groups><team position=\"1\" name=\"Chennai\" p=\"14\" w=\"9\" l=\"5\" t=\"0\" nr=\"0\""
				+ " nrr=\"+0.44\" pts=\"18\"/></groups><groups></groups></stage1></standings>"));
		assertEquals("[group 0, 1 Chennai 14 9 5 0 0 +0.44 18, group 1, complete]", calls.toString());
	}

	@Test
	public void standingsParserExpectsItsRoot() throws IOException {
		try {
			// The standings element sits under another root, so the parser throws
			// XmlParseException; the empty catch is the passing path.
			new StandingsParser().parseStandings(xml("<content><standings/></content>"));
			fail("a wrong root was accepted");
		} catch (XmlParseException e) {
		}
	}

	@Test
	public void messageParserReadsTheVersionOffer() throws IOException {
		final Vector got = new Vector();
		MessageParser parser = new MessageParser();
		parser.setListener(new MessageListener() {
			public void onMessage(String message, float version, int mandate, String link) {
				got.addElement(message + "|" + version + "|" + mandate + "|" + link);
			}

			public void onError(IOException e) {
				got.addElement(e);
			}
		});
		// The version text arrives as the float 1.5 and isMandate as the int 1; msg2User and
		// store_link pass through as strings.
		parser.parseMessage(xml("<content><version>1.5</version><msg2User>Update!</msg2User>"
				+ "<store_link>http://s/1</store_link><isMandate>1</isMandate></content>"));
		assertEquals("[Update!|1.5|1|http://s/1]", got.toString());
		try {
			parser.parseMessage(xml("<content><version>1.5</version>"));
			fail("a truncated document was accepted");
		} catch (XmlParseException e) {
		}
	}

	@Test
	public void adParserReadsTheAdAndItsNotifyLists() throws IOException {
		final Vector got = new Vector();
		AdParser parser = new AdParser();
		parser.setListener(new AdListener() {
			public void onAds(Vector click, Vector impression) {
				got.addElement(click + "|" + impression);
			}

			public void onAd(String image, String url) {
				got.addElement(image + "|" + url);
			}
		});
		// The ad's image and click_url go to onAd first. onAds follows with the click notify urls
		// and then the impression urls, even though the impressions come first in the document.
		// The msg element is not handed on.
		parser.parseAds(xml("<root><impr_notify_urls><impr_url>http://i/1</impr_url><impr_url>http://i/2"
				+ "</impr_url></impr_notify_urls><ad><image>http://a/b.png</image><msg>Hi</msg><click_url>"
				+ "http://c</click_url><click_notify_urls><notify_url>http://n/1</notify_url>"
				+ "</click_notify_urls></ad></root>"));
		assertEquals("[http://a/b.png|http://c, [http://n/1]|[http://i/1, http://i/2]]", got.toString());
	}

	@Test
	public void tagReaderGivesNullForAnAbsentAttributeAndThrowsPastTheEnd() throws IOException {
		// Reads one small document tag by tag, and the three reads give the type codes asserted in
		// turn. peek returns the next tag without consuming it, since the next call to next
		// returns the same type.
		TagReader reader = new TagReader(new java.io.StringReader("<a x=\"1\"> </a>"));
		Tag tag = reader.next();
		assertEquals(64, tag.getType());
		assertEquals("1", tag.getAttribute("x").getValue());
		assertNull(tag.getAttribute("y"));
		assertNull(tag.getText());
		assertEquals(256, reader.peek().getType());
		assertEquals(256, reader.next().getType());
		assertEquals(16, reader.next().getType());
		try {
			// Once the document is exhausted, next throws instead of returning null.
			reader.next();
			fail("read past the end");
		} catch (XmlParseException e) {
		}
	}
}
