/*
 * Reads an XML feed from a stream and turns its elements into Player objects, handing them one at
 * a time to a PlayerSink. The static tag names must be set before parse is called: parse first
 * requires a start tag named rootTag, then compares item and field tags against them, and because
 * they are static every instance shares them. Inside each itemTag element, the text that follows a
 * field start tag goes into the Player slot of the first of the twelve field names equal to that
 * tag. A msg element yields a Player with only its first field set, and a match element seen while
 * the sink is a ScheduleScreen stores its category attribute in matchCategory. The sink gets
 * parsingFinished once the rootTag end tag is read or an IOException is caught.
 */
package unnamed;

import in.ralnedex.main.ScheduleScreen;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Each instance keeps only the running flag; all configuration lives in static fields, so changing
 * a tag name for one parser changes it for every parser.
 */
public final class MarketParser {

    /**
     * Flag that stores whether the parsing is in process or ending.
     */
    private boolean running;
    /**
     * Names of the item field tags; they have to be set from outside
     * before parsing.
     */
    public static String firstTag = "";
    /**
     * These names are compared against start tags inside an item in order, first through twelfth,
     * and the first equal name decides which Player setter receives the text that follows.
     */
    public static String secondTag = "";
    public static String thirdTag = "";
    public static String fourthTag = "";
    public static String fifthTag = "";
    public static String sixthTag = "";
    public static String seventhTag = "";
    public static String eighthTag = "";
    public static String ninthTag = "";
    public static String tenthTag = "";
    public static String eleventhTag = "";
    public static String twelfthTag = "";
    /**
     * Root tag; parsing starts after its start tag and stops at its end tag.
     */
    public static String rootTag;
    /**
     * Tag that encloses the fields of one item.
     */
    public static String itemTag;
    /**
     * Stores the category read from the match tag of an XML document.
     */
    public static String matchCategory;

    /**
     * Players are passed to the sink as each element is completed rather than collected, so the
     * sink sees them in document order.
     */
    public final void parse(InputStream in, PlayerSink sink) {
        try {
            // The bytes are always decoded as UTF-8.
            InputStreamReader isri = new InputStreamReader(in, "UTF-8");
            TagReader tr = new TagReader(isri);

            Tag t = null;

            // Leading whitespace is dropped first, so the root start tag check that follows (type
            // 64, name rootTag) is made against the first real token.
            tr.skipWhitespace();

            // tag types: 64 = start tag, 16 = end tag
            tr.expect(64, null, rootTag);

            running = true;

            //Debug statements
            System.out.println("Required tags -----------> 1 --------->" + firstTag);
            System.out.println("Required tags -----------> 2 --------->" + secondTag);
            System.out.println("Required tags -----------> 3 --------->" + thirdTag);
            System.out.println("Required tags -----------> 4 --------->" + fourthTag);

            // A pass reads one token and may consume a whole element; the token left in t when a
            // branch ends is what the root end check at the bottom inspects.
            while (true) {
                if (!running) {
                    return;
                }
                t = tr.next();
                // Type 64 marks a start tag; end tags and text fall straight through to the root
                // end check.
                if (t.getType() == 64) {
                    String startTagName = t.getName();

                    System.out.println("In while --- " + t.getText());
                    // A msg element produces a Player at once: the token right after its start tag
                    // is taken as the text, so for <msg>Hello</msg> the first field becomes Hello.
                    // The msg end tag is read on a later pass and ignored.
                    if (startTagName.equals("msg")) {
                        String value = "";
                        Player p = new Player();

                        t = tr.next();
                        value = t.getText();
                        // Null text is replaced with an empty string, so the Player never receives
                        // null here.
                        if (value == null) {
                            value = "";
                        }

                        p.setFirst(value);

                        System.out.println("Basic Market Parser ----111111111111>>>>>" + value);

                        sink.addPlayer(p);
                    }

                     // Runs only when the sink is a ScheduleScreen. The attribute is read from t,
                     // which is still the match start tag because this branch has consumed no
                     // token.
                     if (startTagName.equals("match") && sink instanceof ScheduleScreen) {
                        String cat = "";

                        cat = (t.getAttribute("category").getValue());
                        if (cat == null) {
                            cat = "";
                        }

                        // The field is static, so each match tag overwrites the previous value and
                        // the last one in the document remains after parsing.
                        MarketParser.matchCategory = cat;
                        System.out.println("Basic Market Parser ----111111111111>>>>>" + MarketParser.matchCategory);
                        }
                        if (startTagName.equals(null)) {
                    String value = "";
                    Player p = new Player();

                    while (!(t.getType() == 16 && t.getName().equals(startTagName))) {
                        t = tr.next();
                        if (t.getType() == 64) {
                            String s = t.getName();
                            if (s.equals(firstTag)) {
                                t = tr.next();
                                value = t.getName();
                                if (value == null) {
                                    value = "";
                                }
                                p.setFirst(value);
                                System.out.println("Basic Market Parser ----1" + value);
                            }
                        }
                        sink.addPlayer(p);
                    }
                        }
                    // An item element is read through to its end tag, and one Player is built from
                    // the fields found inside it.
                    if (startTagName.equals(itemTag)) {
                        String value = "";

                        // A fresh Player for each item keeps one item's values out of the next;
                        // fields the item lacks stay as the Player starts.
                        Player p = new Player();

                        // Stops at the first end tag whose name equals the item tag; t then holds
                        // that end tag when the root end check below runs.
                        while (!(t.getType() == 16 && t.getName().equals(startTagName))) {
                            // Every token inside the item passes through here, including field end
                            // tags and text not claimed by a field branch, which are ignored.
                            t = tr.next();
                            if (t.getType() == 64) {
                                String s = t.getName();
                                // Field names are tried in order and the first equal one wins. For
                                // example, with firstTag "name" and secondTag "age",
                                // <name>X</name> sets the first field to X, while <age>30</age>
                                // fails the first comparison and sets the second field to 30.
                                if (s.equals(firstTag)) {
                                    // The token after a field start tag is taken as its text; the
                                    // field end tag is read on a later pass and ignored.
                                    t = tr.next();
                                    value = t.getText();
                                    if (value == null) {
                                        value = "";
                                    }
                                    p.setFirst(value);
                                    System.out.println("Basic Market Parser -1---" + value);
                                    // Returns to the loop condition; t now holds the text token,
                                    // which is not an end tag, so the loop goes on.
                                    continue;
                                }
                                if (t.getType() == 64) {
                                    String s1 = t.getName();
                                    // Reached only when the name was not firstTag, so a name equal
                                    // to both firstTag and secondTag fills only the first field.
                                    if (s1.equals(secondTag)) {
                                        t = tr.next();
                                        value = t.getText();
                                        if (value == null) {
                                            value = "";
                                        }
                                        p.setSecond(value);
                                        System.out.println("Basic Market Parser ----2" + value);
                                        continue;
                                    }
                                    if (t.getType() == 64) {
                                        String s2 = t.getName();
                                        if (s2.equals(thirdTag)) {
                                            t = tr.next();
                                            value = t.getText();
                                            if (value == null) {
                                                value = "";
                                            }
                                            p.setThird(value);
                                            System.out.println("Basic Market Parser ----3" + value);
                                            continue;
                                        }
                                        if (t.getType() == 64) {
                                            String s3 = t.getName();
                                            if (s3.equals(fourthTag)) {
                                                t = tr.next();
                                                value = t.getText();
                                                if (value == null) {
                                                    value = "";
                                                }
                                                p.setFourth(value);
                                                System.out.println("Basic Market Parser ----4" + value);
                                                continue;
                                            }
                                            if (t.getType() == 64) {
                                                String s4 = t.getName();
                                                if (s4.equals(fifthTag)) {
                                                    t = tr.next();
                                                    value = t.getText();
                                                    if (value == null) {
                                                        value = "";
                                                    }
                                                    p.setFifth(value);
                                                    System.out.println("Basic Market Parser ----4" + value);
                                                    continue;
                                                }
                                                if (t.getType() == 64) {
                                                    String s5 = t.getName();
                                                    if (s5.equals(sixthTag)) {
                                                        t = tr.next();
                                                        value = t.getText();
                                                        if (value == null) {
                                                            value = "";
                                                        }
                                                        p.setSixth(value);
                                                        System.out.println("Basic Market Parser ----4" + value);
                                                        continue;
                                                    }
                                                    if (t.getType() == 64) {
                                                        String s6 = t.getName();
                                                        if (s6.equals(seventhTag)) {
                                                            t = tr.next();
                                                            value = t.getText();
                                                            if (value == null) {
                                                                value = "";
                                                            }
                                                            p.setSeventh(value);
                                                            System.out.println("Basic Market Parser ----4" + value);
                                                            continue;
                                                        }
                                                        if (t.getType() == 64) {
                                                            String s7 = t.getName();
                                                            if (s7.equals(eighthTag)) {
                                                                t = tr.next();
                                                                value = t.getText();
                                                                if (value == null) {
                                                                    value = "";
                                                                }
                                                                p.setEighth(value);
                                                                System.out.println("Basic Market Parser ----4" + value);
                                                                continue;
                                                            }
                                                            if (t.getType() == 64) {
                                                                String s8 = t.getName();
                                                                if (s8.equals(ninthTag)) {
                                                                    t = tr.next();
                                                                    value = t.getText();
                                                                    if (value == null) {
                                                                        value = "";
                                                                    }
                                                                    p.setNinth(value);
                                                                    System.out.println("Basic Market Parser ----4" + value);
                                                                    continue;
                                                                }
                                                                if (t.getType() == 64) {
                                                                    String s9 = t.getName();
                                                                    if (s9.equals(tenthTag)) {
                                                                        t = tr.next();
                                                                        value = t.getText();
                                                                        if (value == null) {
                                                                            value = "";
                                                                        }
                                                                        p.setTenth(value);
                                                                        System.out.println("Basic Market Parser ----4" + value);
                                                                        continue;
                                                                    }
                                                                    if (t.getType() == 64) {
                                                                        String s10 = t.getName();
                                                                        if (s10.equals(eleventhTag)) {
                                                                            t = tr.next();
                                                                            value = t.getText();
                                                                            if (value == null) {
                                                                                value = "";
                                                                            }
                                                                            p.setEleventh(value);
                                                                            System.out.println("Basic Market Parser ----4" + value);
                                                                            continue;
                                                                        }
                                                                        if (t.getType() == 64) {
                                                                            String s11 = t.getName();
                                                                            // This is the last name tried; a start tag matching
                                                                            // none of the twelve is passed over, and its content
                                                                            // is read as ordinary tokens on later passes.
                                                                            if (s11.equals(twelfthTag)) {
                                                                                t = tr.next();
                                                                                value = t.getText();
                                                                                if (value == null) {
                                                                                    value = "";
                                                                                }
                                                                                p.setTwelfth(value);
                                                                                System.out.println("Basic Market Parser ----4" + value);
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Handed over after the item end tag, so each item element yields one
                        // Player even when none of its tags matched.
                        sink.addPlayer(p);
                    }
                }

                // Checked after every token or finished branch; the root end tag ends the loop and
                // leads to parsingFinished.
                if (t.getType() == 16 && t.getName().equals(rootTag)) {
                    break;
                }
            }
            //Marks the end of the file
            sink.parsingFinished();
            // Cleared so the flag shows that no parse is in progress.
            running = false;
        }
        catch (IOException e) {
            // On a read error the stack trace is printed and parsingFinished is still sent, so the
            // sink learns that parsing stopped even if it received only some Players.
            e.printStackTrace();
            sink.parsingFinished();
        }
    }
}
