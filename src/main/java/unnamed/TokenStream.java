package unnamed;

import java.io.IOException;

/**
 * Represents a stream of tokens that can be
 * removed (or looked at).
 */
public abstract class TokenStream {
  protected boolean atStart = true;

  /**
   * Returns the next Tag on the stream, removing it
   * from the stream..
   */
  public abstract Tag next() throws IOException;

  /**
   * Returns the next Tag on the stream but does NOT
   * remove it.
   */
  public abstract Tag peek() throws IOException;

  /**
   * Returns the next token in the stream if it is a start tag (type 64)
   * with the specified name. Pass in <code>null</code> if the name does not
   * need to be matched. The type and prefix arguments are not checked.
   * Throws an XmlParseException otherwise.
   */
  public final Tag expect(int   type,
                          String prefix,
                          String name) throws IOException {
    // Uses peek, so on a mismatch the token stays on the stream. The exception's text and line
    // come from that token.
    Tag tag = peek();
    if (tag.getType() == 64 &&
        (name   == null || name.equals(tag.getName()))) {
      return next();
    }
    else {
      // The column is always reported as -1 here.
      throw new XmlParseException("unexpected: " + peek(), null, peek().getLine(), -1);
    }
  }

  /**
   * Swallow up any whitespace, text or comments until we
   * get to a Tag.
   */
  public final void skipWhitespace() throws IOException {
    // Token types 1, 2, 32 and 256 are consumed. Any other type stops the loop and is left unread.
    while (true) {
      switch (peek().getType()) {
        case 1:
        case 2:
        case 32:
        case 256:
          next();
          continue;
      }
      return;
    }
  }
}
