/*
 * Reads a document rooted at content and turns each series element into a Player: the first field
 * is its id attribute and the second is the text after its start tag. Any other element is skipped
 * up to its end tag. parsingFinished is sent when the content end tag is read; an IOException goes
 * to the caller without it.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public final class SeriesParser {
    public static void parse(InputStream in, PlayerSink sink) throws IOException {
        InputStreamReader isri = new InputStreamReader(in, "UTF-8");
        TagReader tr = new TagReader(isri);

        Tag t = null;

        tr.skipWhitespace();
        // tag types: 64 = start tag, 16 = end tag
        tr.expect(64, null, "content");

        boolean running = true;

        while (running) {
            t = tr.next();
            if (t.getType() == 64) {
                String startTagName = t.getName();
                if (startTagName.equals("series")) {
                    String value = "";
                    Player p = new Player();

                    value = t.getAttribute("id").getValue();
                    // A null id or text is stored as an empty string.
                    if (value == null) {
                        value = "";
                    }
                    p.setFirst(value);
                    System.out.println("++++++++++++++" + value);

                    t = tr.next();
                    value = t.getText();
                    if (value == null) {
                        value = "";
                    }
                    p.setSecond(value);
                    System.out.println("++++++++++++++" + value);

                    sink.addPlayer(p);
                }
                else {
                    // Consumes tokens up to this element's end tag, so nothing inside a skipped
                    // element is parsed.
                    while (!(t.getType() == 16 && t.getName().equals(startTagName))) {
                        t = tr.next();
                    }
                }
            }

            if (t.getType() == 16 && t.getName().equals("content")) {
                break;
            }
        }

        // Marks the end of the file
        sink.parsingFinished();
    }
}
