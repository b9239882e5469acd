package unnamed;

import java.io.IOException;

/**
 * Base class for shallow XML parser exceptions.
 */
public class XmlParseException extends IOException {
  private Exception cause;

  /**
   * Constructor for exceptions, where <code>cause</code> is an underlying
   * root exception.
   */
  public XmlParseException(String message,
                           Exception cause,
                           int line,
                           int column) {

    super((message == null ? "ParseException" : message) + " @" + line + ":" + column);
    this.cause = cause;
  }

  /**
   * Prints out the stack trace.
   */
  public void printStackTrace() {
    // The cause is kept in this class's own field. Its trace is printed after this exception's
    // trace.
    super.printStackTrace();
    if (cause != null) {
      cause.printStackTrace();
    }
  }
}
