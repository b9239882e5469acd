package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Parses and stores contents of a team information file, which contain xml formatted text that
 * contains information about a team and the member player list of the team.
 */
public final class TeamInfoParser {
    /**
 * Stores the owner line read from the team_attribute1 tag
 */
    public static String owner = "";

    /**
     * Stores the captain name read from the XMl string.
     */
    public static String captain = "";

    /**
     * Stores the coaches name
     */
    public static String coach = "";

    /**
     * Parses and stores contents of a team information file, which contain xml formatted text that
     * contains information about a team and the member player list of the team.
     * @param in InputStream to get the data
     * @param sink class that implements PlayerSink interface to notify to
     * @throws IOException if I/O problems occured.
     */
    public static void parse(InputStream in, PlayerSink sink) throws IOException {
        // Reset on every call so values from an earlier team do not remain when this document
        // lacks those tags.
        owner = "";
        captain = "";
        coach = "";
        InputStreamReader isri = new InputStreamReader(in, "UTF-8");
        TagReader tr = new TagReader(isri);

        Tag t = null;

        tr.skipWhitespace();
        // tag types: 64 = start tag, 16 = end tag
        tr.expect(64, null, "TeamInfo");
        tr.skipWhitespace();
        tr.expect(64, null, "Team");

        boolean running = true;

        while (running) {
            t = tr.next();
            if (t.getType() == 64) {
                String startTagName = t.getName();
                // owner, captain and coach are set to the following token's text as it is, with no
                // empty-string replacement.
                if (startTagName.equals("team_attribute1")) {
                    t = tr.next();
                    owner = t.getText();
                }
                if(startTagName.equals("captain")) {
                    t = tr.next();
                    captain = t.getText();
                }
                if(startTagName.equals("coach")) {
                    t = tr.next();
                    coach = t.getText();
                }
                // Player children Name, Age, bat, bowl and attr1 go to the first to fifth fields,
                // and other children are passed over. <Player><Name>A</Name><Age>30</Age></Player>
                // gives first "A" and second "30", leaving the other three unset.
                if (startTagName.equals("Player")) {
                    String value = "";
                    Player p = new Player();

                    while (!(t.getType() == 16 && t.getName().equals(startTagName))) {
                        t = tr.next();
                        if (t.getType() == 64) {
                            String s = t.getName();
                            if (s.equals("Name")) {
                                t = tr.next();
                                value = t.getText();
                                if (value == null) {
                                    value = "";
                                }
                                p.setFirst(value);
                                continue;
                            }
                            // t is still the same start tag here, so each nested check only tries
                            // the next child name.
                            if (t.getType() == 64) {
                                String s1 = t.getName();
                                if (s1.equals("Age")) {
                                    t = tr.next();
                                    value = t.getText();
                                    if (value == null) {
                                        value = "";
                                    }
                                    p.setSecond(value);
                                    continue;
                                }
                                if (t.getType() == 64) {
                                    String s2 = t.getName();
                                    if (s2.equals("bat")) {
                                        t = tr.next();
                                        value = t.getText();
                                        if (value == null) {
                                            value = "";
                                        }
                                        p.setThird(value);
                                        continue;
                                    }
                                    if (t.getType() == 64) {
                                        String s3 = t.getName();
                                        if (s3.equals("bowl")) {
                                            t = tr.next();
                                            value = t.getText();
                                            if (value == null) {
                                                value = "";
                                            }
                                            p.setFourth(value);
                                            continue;
                                        }
                                        if (t.getType() == 64) {
                                            String s4 = t.getName();
                                            if (s4.equals("attr1")) {
                                                t = tr.next();
                                                value = t.getText();
                                                if (value == null) {
                                                    value = "";
                                                }
                                                p.setFifth(value);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // One Player is added per Player element, even when none of its children
                    // matched.
                    sink.addPlayer(p);
                } else {
                    // Runs for every start tag other than Player, so team_attribute1, captain and
                    // coach are consumed up to their end tags after their text was read. A Player
                    // inside any other element is skipped with it.
                    while (!(t.getType() == 16 && t.getName().equals(startTagName))) {
                        t = tr.next();
                    }
                }
            }

            // Only the end tag of TeamInfo stops the loop; the end tag of Team is passed over.
            if (t.getType() == 16 && t.getName().equals("TeamInfo")) {
                break;
            }
        }
        // Marks the end of the file
        sink.parsingFinished();
    }
}
