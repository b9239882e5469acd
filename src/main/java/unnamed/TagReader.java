/*
 * Turns kXML pull events into Tag objects, with one token of lookahead: peek reads a token and
 * caches it, and next returns that cached token and clears it. Start tags become type 64 with
 * their attributes, end tags 16, text 128 and whitespace-only text 256. Any parser error, and
 * reaching the end of the document, is rethrown as XmlParseException carrying the parser's line
 * and column.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

import org.kxml2.io.KXmlParser;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * A TokenStream over a Reader; the tokenizing is done by kXML 2.
 */
public final class TagReader extends TokenStream {
  private KXmlParser parser = new KXmlParser();
  /**
   * The token read ahead by peek and not yet taken; null means nothing is cached.
   */
  private Tag next;

  public TagReader(Reader reader) throws IOException {
    try {
      parser.setInput(reader);
    }
    catch (XmlPullParserException e) {
      throw new XmlParseException(e.getMessage(), e, e.getLineNumber(), e.getColumnNumber());
    }
  }

  /**
   * Example: peek, peek, next all return the same Tag; only the call after next advances the
   * parser.
   */
  public final Tag next() throws IOException {
    Tag tag = peek();
    next = null;
    return tag;
  }

  public final Tag peek() throws IOException {
    if (next == null) {
      next = read();
    }
    return next;
  }

  private Tag read() throws IOException {
    try {
      switch (parser.next()) {
        case XmlPullParser.START_TAG:
          // Sized from the attribute count, so a tag without attributes gets a zero-length array
          // that Tag.getAttribute can loop over.
          XmlAttribute[] attributes = new XmlAttribute[parser.getAttributeCount()];
          for (int i = 0; i < attributes.length; i++) {
            attributes[i] = new XmlAttribute(parser.getAttributePrefix(i),
                parser.getAttributeName(i), parser.getAttributeValue(i));
          }
          return new Tag(64, parser.getName(), null, attributes, parser.getLineNumber());
        case XmlPullParser.END_TAG:
          return new Tag(16, parser.getName(), null, null, parser.getLineNumber());
        case XmlPullParser.TEXT:
          return new Tag(parser.isWhitespace() ? 256 : 128, null, parser.getText(), null,
              parser.getLineNumber());
        default:
          // XmlPullParser.next skips comments and processing instructions, so this branch is
          // reached at END_DOCUMENT, which callers see as an exception.
          throw new XmlParseException("end of document", null, parser.getLineNumber(),
              parser.getColumnNumber());
      }
    }
    catch (XmlPullParserException e) {
      throw new XmlParseException(e.getMessage(), e, e.getLineNumber(), e.getColumnNumber());
    }
  }
}
