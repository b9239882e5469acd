package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Collects names from a list. Each itemTag element inside the listTag element gives a Player whose
 * first field is its "name" attribute.
 */
public final class NameParser {
    /**
     * These variables stores the values of the tags that needs to be parsed.
     * They should be initialized from outside the File.
     */
    public static String itemTag = "";
    public static String rootTag;
    public static String listTag;
    /**
     * Parses the given input stream and notifies the sink as new parameters
     * are found.
     *
     * @param in  input stream of xml
     */

    public static void parse(InputStream in, PlayerSink sink) {
        try {
            InputStreamReader isr = new InputStreamReader(in, "UTF-8");
            Tag t = null;
            TagReader tr = new TagReader(isr);
            tr.skipWhitespace();
            //first get the starting tag (64 = start tag, 16 = end tag)
            tr.expect(64, null, rootTag);
            boolean running = true;   //to check whether end of file is reached
            while (running) {
                t = tr.next();

                if (t.getType() == 64) {

                    String startTagName = t.getName();

                    if (startTagName.equals(listTag)) {

                        //parse each item tag inside the list tag
                        while (!(t.getType() == 16 && t.getName().equals(startTagName))) {
                            t = tr.next();
                            // A Player is made for each token, but only those built for an item
                            // start tag reach the sink.
                            Player p = new Player();
                            if (t.getType() == 64 && t.getName().equals (itemTag)) {
                                XmlAttribute attr = t.getAttribute("name");
                                System.out.println(attr.getValue());
                                p.setFirst(attr.getValue());
                                sink.addPlayer(p);
                            }
                        }
                    } else {
                        // Any other top-level element is skipped up to the first end tag with its
                        // name, so a nested element of the same name ends the skip early.
                        while (!(t.getType() == 16 && t.getName().equals(startTagName))) {
                            t = tr.next(); //skip all the tags
                        }
                    }
                }
                //check whether end of the parent tag is found
                if (t.getType() == 16 && t.getName().equals("content")) {
                    break;
                }
            }
            // Marks the end of the file
            sink.parsingFinished();
        }catch (IOException e) {
            e.printStackTrace();
            sink.parsingFinished();
        }
    }
}
