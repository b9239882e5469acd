/*
 * Reads a scorecard document rooted at Match and, for each Inn element, builds an Innings from its
 * id, t, r, w and o attributes. Inside an innings, each p element under a bat section becomes a
 * BattingRecord and each p under a bowl section becomes a BowlingRecord; the numbers come from
 * attributes and the name from the text after the p start tag. Each Innings goes to the sink after
 * its end tag, and matchParsingFinished follows the Match end tag or a caught IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class MatchParser {
    /**
     * Flag that stores whether the parsing is in process or finished.
     */
    private boolean running;

    /**
     * Parses the given input stream and notifies the sink as new values
     * are found.
     *
     * @param in  input stream of xml
     */
    public final void parse(InputStream in, MatchSink sink) {

        try {
            Tag t = null;
            InputStreamReader isri = new InputStreamReader(in, "UTF-8");
            TagReader tr = new TagReader(isri);

            tr.skipWhitespace();
            // tag types: 64 = start tag, 16 = end tag
            tr.expect(64, null, "Match");
            running = true;
            while (true) {
                if (!running) {
                    return;
                }
                t = tr.next();

                // Start Tag
                if (t.getType() == 64) {
                    String startTagName = t.getName();

                    System.out.println("In while --- " + t.getText());
                    if (startTagName.equals("Inn")) {
                        String value = "";
                        Innings inn = new Innings();

                        // All five attributes are read from the Inn start tag before any child
                        // token is consumed; for example, <Inn id="1" t="A" r="150" w="3" o="20">
                        // gives runs "150" and overs "20".
                        inn.setId(t.getAttribute("id").getValue());
                        inn.setTeam(t.getAttribute("t").getValue());
                        inn.setRuns(t.getAttribute("r").getValue());
                        inn.setWickets(t.getAttribute("w").getValue());
                        inn.setOvers(t.getAttribute("o").getValue());

                        while (!(t.getType() == 16 && t.getName().equals(startTagName))) {
                            t = tr.next();
                            String s = t.getName();
                            // Text tokens can have a null name, so the null test comes first; only
                            // bat and bowl sections are read, and other tokens in the innings are
                            // passed over.
                            if (s != null && s.equals("bat") || s != null && s.equals("bowl")) {
                                String s1 = s;
                                // Reads the section up to its matching end tag; s1 fixes which
                                // record type each p tag inside it becomes.
                                while (!(t.getType() == 16 && t.getName().equals(s1))) {
                                    t = tr.next();

                                    if (s1.equals("bat")) {
                                        BattingRecord bat = new BattingRecord();

                                        // For <p r="40" b="30" f="4" s="1">X</p> the record gets
                                        // runs 40, balls 30, fours 4, sixes 1 and name X; the p
                                        // end tag is skipped on the next pass.
                                        if (t.getType() == 64 && t.getName().equals("p")) {
                                            bat.setRuns(t.getAttribute("r").getValue());
                                            bat.setBalls(t.getAttribute("b").getValue());
                                            bat.setFours(t.getAttribute("f").getValue());
                                            bat.setSixes(t.getAttribute("s").getValue());

                                            t = tr.next();
                                            value = t.getText();

                                            bat.setName(value);

                                            inn.addBatting(bat);
                                        }
                                    }

                                    if (s1.equals("bowl")) {
                                        BowlingRecord bowl = new BowlingRecord();

                                        // Bowling p tags carry overs, maidens, wickets and runs in
                                        // o, m, w and r.
                                        if (t.getType() == 64 && t.getName().equals("p")) {
                                            bowl.setOvers(t.getAttribute("o").getValue());
                                            bowl.setMaidens(t.getAttribute("m").getValue());
                                            bowl.setWickets(t.getAttribute("w").getValue());
                                            bowl.setRuns(t.getAttribute("r").getValue());

                                            t = tr.next();
                                            value = t.getText();

                                            bowl.setName(value);

                                            inn.addBowling(bowl);
                                        }
                                    }
                                }
                            }
                        }

                        // Sent once the Inn end tag is reached, so the innings already holds all
                        // of its records.
                        sink.addInnings(inn);
                    }
                }
                if (t.getType() == 16 && t.getName().equals("Match")) {
                    break;
                }
            }

            // Marks the end of the file
            sink.matchParsingFinished();
            running = false;
        }
        catch (IOException e) {
            // A read error still sends matchParsingFinished, so the sink is told that parsing
            // stopped.
            e.printStackTrace();
            sink.matchParsingFinished();
        }
    }
}
