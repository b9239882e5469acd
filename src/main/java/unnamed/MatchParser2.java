/*
 * Parses a match scorecard XML document under a Matchdetail root. Batting rows from up to four
 * innings are gathered into shared lists, and bowling rows go into one set of lists per innings,
 * along with the first-innings team names, the first two innings totals and their fall-of-wickets
 * values. fetchMatch parses on a MatchFetcher thread, where IOExceptions are dropped, and
 * parseMatch can also be called directly. Each parse rebuilds the lists, fills them while scanning
 * start tags, and hands them to MatchListener.onMatchDetail once the Matchdetail end tag is read.
 * setListener must be called before a parse reaches that end tag.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Vector;

public final class MatchParser2 {
	
	protected MatchListener listener;
	/**
	 * These counters are incremented per row but never reset by parseMatch, so they keep growing
	 * across repeated parses; third- and fourth-innings rows also count into batsmanCount and
	 * bowlerCount.
	 */
	private int batsmanCount=0;
	private int bowlerCount=0;
	private int secondInningsBatsmanCount=0;
	private int secondInningsBowlerCount=0;
	/**
	 * Set only from the FirstInnings start tag's Battingteam and Bowlingteam attributes, and kept
	 * between parses.
	 */
	private String battingTeam = "";
	private String bowlingTeam = "";
	/**
	 * Totals come from the Total attribute of FIEquation and SIEquation; the third and fourth
	 * innings have no total field.
	 */
	private String firstInningsTotal="";
	private String secondInningsTotal="";

	//***************************BATSMAN DETAILS********************************************************
	
	private Vector		batNumbers;						//list of batting positions
	private Vector		howOuts;						//list of 'how out' strings
	private Vector		runs;							//list of 'runs'
	private Vector		fours;							//list of 'fours'
	private Vector		sixes;							//list of 'sixes'
	private Vector		batsmanNames;					//list of batsman names
	/**
	 * ballsFaced is parallel to the other batsman lists: index i of each belongs to the same row,
	 * in document order across all innings.
	 */
	private Vector 		ballsFaced;

	
	//***************************FIRST INNINGS BOWLER DETAILS********************************************************
	
	private Vector 		firstBowlerNames;
	/**
	 * Ten slots; indices 0 to 9 are filled from the First to Tenth attributes of FIFallofWickets,
	 * and SIFallofWickets fills secondFallOfWickets the same way.
	 */
	private String []	firstFallOfWickets;
	private String[]	secondFallOfWickets;

	/**
	 * Parallel per-innings bowler lists: index i in firstOvers, firstRunsGiven, firstWickets and
	 * firstBowlerNames describes the same FIBowler row; the second, third and fourth groups follow
	 * the same rule for SI, TI and FOI rows.
	 */
	private Vector		firstWickets;
	private Vector		firstRunsGiven;
	private Vector		firstOvers;
	
	private Vector	 secondBowlerNames;

	private Vector	 secondWickets;
	private Vector	 secondRunsGiven;
	private Vector	 secondOvers;

	private Vector 	thirdBowlerNames;
	
	private Vector		thirdWickets;
	private Vector		thirdRunsGiven;
	private Vector		thirdOvers;

	
	private Vector 	fourthBowlerNames;
	
	private Vector		fourthWickets;
	private Vector		fourthRunsGiven;
	private Vector		fourthOvers;

	
	public MatchParser2(int param) {
	}

	public final void setListener(MatchListener listener) {
		
		System.out.println("\n********INSIDE LISTENER*******\n");
		 this.listener = listener;
	}

	/**
	   * Asynchronously retrieves a match.
	   */
	  public final void fetchMatch(String url) {
	    (new MatchFetcher(this, url)).start();
	  }


	  /**
	   * Synchronously parses a match.
	   */
	  public final void parseMatch(InputStream in) throws IOException {

		  System.out.println("\n********INSIDE PARSER1*******\n");
	    // The stream is decoded as UTF-8 and must start, after any whitespace, text or comments,
	    // with a Matchdetail start tag, otherwise expect throws XmlParseException.
	    TagReader reader = new TagReader(new InputStreamReader(in, "UTF-8"));
	    Tag tag = null;
	    reader.skipWhitespace();
	    // tag types: 64 = start tag, 16 = end tag
	    reader.expect(64, null,"Matchdetail");
		System.out.println("2");

		System.out.println("3");

	    // All lists are rebuilt here rather than in the constructor, so each parse starts with
	    // empty data while lists handed to a listener by an earlier parse keep their contents.
	    batNumbers = new Vector();			// list of batting positions
	    howOuts = new Vector();				// list of 'how out' strings
		runs = new Vector();				// list of 'runs'
		fours = new Vector();				// list of 'fours'
	    sixes = new Vector();				// list of 'sixes'
	    batsmanNames = new Vector();		// list of batsman names
	    ballsFaced = new Vector();
	    
	    
	    firstBowlerNames = new Vector();
	    
		firstWickets = new Vector();
		firstRunsGiven = new Vector();
		firstOvers = new Vector();
		
	    secondBowlerNames = new Vector();

		secondWickets = new Vector();
		secondRunsGiven = new Vector();
		secondOvers = new Vector();
		
	    thirdBowlerNames = new Vector();

		thirdWickets = new Vector();
		thirdRunsGiven = new Vector();
		thirdOvers = new Vector();
		
	    fourthBowlerNames = new Vector();

		fourthWickets = new Vector();
		fourthRunsGiven = new Vector();
		fourthOvers = new Vector();
		
		// The fall-of-wicket arrays are also recreated, so slots not filled by this parse are
		// null.
		firstFallOfWickets=new String[10];
		secondFallOfWickets=new String[10];
		
		
		boolean searchForTags=true;

		while (searchForTags) {
			
			
	    tag = reader.next();
	    
	    // Only start tags are examined here; text and end tags fall through to the Matchdetail end
	    // check below.
	    if (tag.getType()==64) {
	    	
	    	if(tag.getType()==64 && tag.getName().equals("FirstInnings"))
	    	{
	    		// Both team attributes are read from FirstInnings only; a later innings start tag
	    		// does not change them.
	    		battingTeam =  tag.getAttribute("Battingteam").getValue();
	    		bowlingTeam =  tag.getAttribute("Bowlingteam").getValue();
	    	}
		    	System.out.println("Im in the first innings!!!"+tag.getName());
	    	   // Each FIBatsman row reads its attributes in a fixed order and appends one value to
	    	   // each shared batsman list, then takes the next token's text as the name; a second
	    	   // next consumes the token after the name, so the loop resumes past the row.
	    	   if(tag.getName().equals("FIBatsman"))
		    	{
		    		XmlAttribute att = tag.getAttribute("Number");
			    	String battingPos = att.getValue();
			    	batNumbers.addElement(battingPos);	    	
			    	
			    	
			    	// If reading the "Howout" attribute throws NullPointerException, the "HowOut"
			    	// spelling is tried; when that succeeds one value is still appended, keeping
			    	// howOuts aligned with the other lists.
			    	try{
				     att = tag.getAttribute("Howout");
				     String howOut = att.getValue();
				     howOuts.addElement(howOut);
			    	}
			    	 catch(NullPointerException n)
			    	 {
			    		 att = tag.getAttribute("HowOut");
			    		 String howOut = att.getValue();
			    		 howOuts.addElement(howOut);
			    	 }
			    	
			    	
			    	
			    	att = tag.getAttribute("Runs");
			    	String run = att.getValue();
			    	runs.addElement(run);	
			    	
			    	att = tag.getAttribute("BallsFaced");
			    	String ballFaced = att.getValue();
			    	ballsFaced.addElement(ballFaced);
			    	
			    	att = tag.getAttribute("Fours");
			     	String four = att.getValue();
			     	fours.addElement(four);	    	
			    	
			     	
			    	att = tag.getAttribute("Sixes");
			     	String six = att.getValue();
			     	sixes.addElement(six);
			    	 
			    	tag = reader.next();
			    	
				    String batsmanName = tag.getText();				    	 
			    	batsmanNames.addElement(batsmanName);
			    	
		    		batsmanCount++;

		    		tag = reader.next();

		    	}
	    		else if(tag.getName().equals("FIBowler"))
		    	{
		    		
		    		// Bowler rows append overs, runs given and wickets from attributes, then the
		    		// name from the following text token, to the first-innings lists.
		    		XmlAttribute att = tag.getAttribute( "Overs" );
		    		String overs = att.getValue();
		    		firstOvers.addElement(overs);

		    		
		    		
		    		att = tag.getAttribute("Runsgiven");
		    		String runsGiven = att.getValue();
		    		firstRunsGiven.addElement(runsGiven);
		    		
		    		att = tag.getAttribute("Wickets");
		    		String wickets = att.getValue();
		    		firstWickets.addElement(wickets);
		    		
		    		
		    		tag = reader.next();
		    		String bowlerName = tag.getText();
			    	
			    	
			    	firstBowlerNames.addElement(bowlerName);
			    	bowlerCount++;

		    		tag = reader.next();

		    	}
	    	else if(tag.getName().equals("FIEquation"))
	    	{
	    		// Only the Total attribute is kept; a later FIEquation overwrites it.
	    		XmlAttribute att = tag.getAttribute("Total");
	    		firstInningsTotal=att.getValue();
	    	}
	    	
	    		else if(tag.getName().equals("FIFallofWickets"))
	    	{
	    		// Attributes First through Tenth map to indices 0 through 9; for example, Third
	    		// goes to firstFallOfWickets[2].
	    		XmlAttribute att = tag.getAttribute("First");
	    		firstFallOfWickets[0]=att.getValue();
	    		att = tag.getAttribute("Second");
	    		firstFallOfWickets[1]=att.getValue();
	    		att = tag.getAttribute("Third");
	    		firstFallOfWickets[2]=att.getValue();
	    		att = tag.getAttribute("Fourth");
	    		firstFallOfWickets[3]=att.getValue();
	    		att = tag.getAttribute("Fifth");
	    		firstFallOfWickets[4]=att.getValue();
	    		att = tag.getAttribute("Sixth");
	    		firstFallOfWickets[5]=att.getValue();
	    		att = tag.getAttribute("Seventh");
	    		firstFallOfWickets[6]=att.getValue();
	    		att = tag.getAttribute("Eighth");
	    		firstFallOfWickets[7]=att.getValue();
	    		att = tag.getAttribute("Ninth");
	    		firstFallOfWickets[8]=att.getValue();
	    		att = tag.getAttribute("Tenth");
	    		firstFallOfWickets[9]=att.getValue();
	    	}
			
			    	
			    	/*******************SECOND INNINGS TAGGING*********************************************************************************/
	    		if(tag.getName().equals("SIBatsman"))
			    	{
			    		
			    		XmlAttribute att = tag.getAttribute("Number");
				    	String battingPos = att.getValue();
				    	// Second-innings batsmen go into the same shared lists after the
				    	// first-innings rows, so list position tells the innings apart;
				    	// secondInningsBatsmanCount counts these rows.
				    	batNumbers.addElement(battingPos);	    	
				    	
				    	
				    	try{
					     att = tag.getAttribute("Howout");
					     String howOut = att.getValue();
					     howOuts.addElement(howOut);
				    	}
				    	 catch(NullPointerException n)
				    	 {
				    		 att = tag.getAttribute("HowOut");
				    		 String howOut = att.getValue();
				    		 howOuts.addElement(howOut);
				    	 }
				    	
				    	
				    	
				    	att = tag.getAttribute("Runs");
				    	String run = att.getValue();
				    	runs.addElement(run);	
				    	
				    	att = tag.getAttribute("BallsFaced");
				    	String ballFaced = att.getValue();
				    	ballsFaced.addElement(ballFaced);
				    	
				    	att = tag.getAttribute("Fours");
				     	String four = att.getValue();
				     	fours.addElement(four);	    	
				    	
				     	
				    	att = tag.getAttribute("Sixes");
				     	String six = att.getValue();
				     	sixes.addElement(six);
				    	 
				     	
				    	tag = reader.next();

				    	
					    String batsmanName = tag.getText();				    	 
				    	batsmanNames.addElement(batsmanName);
				    	
			    		secondInningsBatsmanCount++;

			    		tag = reader.next();

			    	}
			    	else if(tag.getName().equals("SIBowler"))
			    	{
			    		
			    		// Second-innings bowlers fill the second group of bowler lists.
			    		XmlAttribute att = tag.getAttribute( "Overs" );
			    		String overs = att.getValue();
			    		secondOvers.addElement(overs);

			    		
			    		
			    		att = tag.getAttribute("Runsgiven");
			    		String runsGiven = att.getValue();
			    		secondRunsGiven.addElement(runsGiven);
			    		
			    		att = tag.getAttribute("Wickets");
			    		String wickets = att.getValue();
			    		secondWickets.addElement(wickets);
			    		
			    		
			    		
			    		tag = reader.next();
				    	
			    		String bowlerName = tag.getText();
				    	
				    	secondBowlerNames.addElement(bowlerName);
				    	secondInningsBowlerCount++;

			    		tag = reader.next();

			    	}
		    	else if(tag.getName().equals("SIEquation"))
		    	{
		    		// Only the Total attribute is kept, as secondInningsTotal.
		    		XmlAttribute att = tag.getAttribute("Total");
		    		secondInningsTotal=att.getValue();
		    	}
		    	
		    		else if(tag.getName().equals("SIFallofWickets"))
		    	{
		    		// Same First-to-Tenth mapping as the first innings, into secondFallOfWickets.
		    		XmlAttribute att = tag.getAttribute("First");
		    		secondFallOfWickets[0]=att.getValue();
		    		att = tag.getAttribute("Second");
		    		secondFallOfWickets[1]=att.getValue();
		    		att = tag.getAttribute("Third");
		    		secondFallOfWickets[2]=att.getValue();
		    		att = tag.getAttribute("Fourth");
		    		secondFallOfWickets[3]=att.getValue();
		    		att = tag.getAttribute("Fifth");
		    		secondFallOfWickets[4]=att.getValue();
		    		att = tag.getAttribute("Sixth");
		    		secondFallOfWickets[5]=att.getValue();
		    		att = tag.getAttribute("Seventh");
		    		secondFallOfWickets[6]=att.getValue();
		    		att = tag.getAttribute("Eighth");
		    		secondFallOfWickets[7]=att.getValue();
		    		att = tag.getAttribute("Ninth");
		    		secondFallOfWickets[8]=att.getValue();
		    		att = tag.getAttribute("Tenth");
		    		secondFallOfWickets[9]=att.getValue();
		    	}
	    			/**********************      THIRD INNINGS                             */
			    	if(tag.getName().equals("TIBatsman"))
			    	{
			    		
			    		System.out.println("Just before for,,,the value is:"+tag.getName());
				    		// Third-innings batsmen are appended to the shared lists and counted
				    		// in batsmanCount, the same counter as first-innings rows.
				    		XmlAttribute att = tag.getAttribute("Number");
				    	String battingPos = att.getValue();
				    	batNumbers.addElement(battingPos);	    	
				    	
				    	
				    	try{
					     att = tag.getAttribute("Howout");
					     String howOut = att.getValue();
					     howOuts.addElement(howOut);
				    	}
				    	 catch(NullPointerException n)
				    	 {
				    		 att = tag.getAttribute("HowOut");
				    		 String howOut = att.getValue();
				    		 howOuts.addElement(howOut);
				    	 }
				    	
				    	
				    	
				    	att = tag.getAttribute("Runs");
				    	String run = att.getValue();
				    	runs.addElement(run);	
				    	
				    	att = tag.getAttribute("BallsFaced");
				    	String ballFaced = att.getValue();
				    	ballsFaced.addElement(ballFaced);
				    	
				    	att = tag.getAttribute("Fours");
				     	String four = att.getValue();
				     	fours.addElement(four);	    	
				    	
				     	
				    	att = tag.getAttribute("Sixes");
				     	String six = att.getValue();
				     	sixes.addElement(six);
				    	 
				     		tag = reader.next();
				    	 
					    String batsmanName = tag.getText();	
					    System.out.println("......The current tag is pe is:"+tag.getName());

				    	batsmanNames.addElement(batsmanName);
				    	
			    		batsmanCount++;

			    		tag = reader.next();

			    	}
			    	else if(tag.getName().equals("TIBowler"))
			    	{
			    		
			    		// Third-innings bowlers fill the third group of lists and increment
			    		// bowlerCount.
			    		XmlAttribute att = tag.getAttribute( "Overs" );
			    		String overs = att.getValue();
			    		thirdOvers.addElement(overs);

			    		
			    		
			    		att = tag.getAttribute("Runsgiven");
			    		String runsGiven = att.getValue();
			    		thirdRunsGiven.addElement(runsGiven);
			    		
			    		att = tag.getAttribute("Wickets");
			    		String wickets = att.getValue();
			    		thirdWickets.addElement(wickets);
			    		
			    		
			    		
			    		tag = reader.next();
				    	
			    		String bowlerName = tag.getText();
				    	
				    	
				    	thirdBowlerNames.addElement(bowlerName);
			    		bowlerCount++;

			    		tag = reader.next();

			    	}
			    	
	    			/**********************      ENDOF THIRD INNINGS                             */
			    	
	    			
	    			/**********************      FOURTH INNINGS                             */
			    	if(tag.getName().equals("FOIBatsman"))
			    	{
			    		
			    		// Fourth-innings batsmen follow the same pattern, appended after all
			    		// earlier rows and counted in batsmanCount.
			    		XmlAttribute att = tag.getAttribute("Number");
				    	String battingPos = att.getValue();
				    	batNumbers.addElement(battingPos);	    	
				    	
				    	
				    	try{
					     att = tag.getAttribute("Howout");
					     String howOut = att.getValue();
					     howOuts.addElement(howOut);
				    	}
				    	 catch(NullPointerException n)
				    	 {
				    		 att = tag.getAttribute("HowOut");
				    		 String howOut = att.getValue();
				    		 howOuts.addElement(howOut);
				    	 }
				    	
				    	
				    	
				    	att = tag.getAttribute("Runs");
				    	String run = att.getValue();
				    	runs.addElement(run);	
				    	
				    	att = tag.getAttribute("BallsFaced");
				    	String ballFaced = att.getValue();
				    	ballsFaced.addElement(ballFaced);
				    	
				    	att = tag.getAttribute("Fours");
				     	String four = att.getValue();
				     	fours.addElement(four);	    	
				    	
				     	
				    	att = tag.getAttribute("Sixes");
				     	String six = att.getValue();
				     	sixes.addElement(six);
				    	 
				     		tag = reader.next();
				    	 
					    String batsmanName = tag.getText();	
					    
				    	batsmanNames.addElement(batsmanName);
				    	
			    		batsmanCount++;

			    		tag = reader.next();

			    	}
			    	else if(tag.getName().equals("FOIBowler"))
			    	{
			    		
			    		// Fourth-innings bowlers fill the fourth group; unlike the other bowler
			    		// branches, only the name token is read here, so the loop's next call
			    		// returns the token after the name.
			    		XmlAttribute att = tag.getAttribute( "Overs" );
			    		String overs = att.getValue();
			    		fourthOvers.addElement(overs);

			    		
			    		
			    		att = tag.getAttribute("Runsgiven");
			    		String runsGiven = att.getValue();
			    		fourthRunsGiven.addElement(runsGiven);
			    		
			    		att = tag.getAttribute("Wickets");
			    		String wickets = att.getValue();
			    		fourthWickets.addElement(wickets);
			    		
			    		
			    		
			    		tag = reader.next();
				    	
			    		String bowlerName = tag.getText();
				    	
				    	fourthBowlerNames.addElement(bowlerName);
				    	bowlerCount++;

			    	}
			    	
	    			/**********************      ENDOF FOURTH INNINGS                             */
	    			
	    		
		}

	    // Every token, including one left by a branch above, is checked here; only the Matchdetail
	    // end tag stops the loop.
	    if (tag.getType() == 16) {
	        if(tag.getName().equals("Matchdetail"))
	        {
				searchForTags=false;  
				
				// The listener receives the team names, the shared batsman lists except
				// batNumbers, fours and sixes, all four bowler groups, the two totals and both
				// fall-of-wickets arrays; it runs on the parsing thread.
				listener.onMatchDetail(battingTeam, bowlingTeam, batsmanNames, howOuts, runs, ballsFaced, firstOvers, firstRunsGiven, firstWickets, firstBowlerNames, secondOvers, secondRunsGiven, secondWickets, secondBowlerNames, thirdOvers, thirdRunsGiven, thirdWickets, thirdBowlerNames, fourthOvers, fourthRunsGiven, fourthWickets, fourthBowlerNames, firstInningsTotal, secondInningsTotal, firstFallOfWickets, secondFallOfWickets);

            }
	    	
	    }
		}

	    }
	    
	    

}
