package unnamed;

/**
 * One token of an XML document: a start tag (type 64) with its attributes,
 * an end tag (16), text (128) or whitespace-only text (256).
 */
public final class Tag {
  private int type;
  private String name;
  private String text;
  private XmlAttribute[] attributes;
  private int line;

  Tag(int type, String name, String text, XmlAttribute[] attributes, int line) {
    this.type = type;
    this.name = name;
    this.text = text;
    this.attributes = attributes;
    this.line = line;
  }

  public final int getType() {
    return type;
  }

  /**
   * Returns the tag name, <code>null</code> for text.
   */
  public final String getName() {
    return name;
  }

  /**
   * Returns the text, <code>null</code> for tags.
   */
  public final String getText() {
    return text;
  }

  /**
   * Returns the attribute of that name, <code>null</code> if the tag has none.
   */
  public final XmlAttribute getAttribute(String name) {
    for (int i = 0; i < attributes.length; i++) {
      if (attributes[i].getName().equals(name)) {
        return attributes[i];
      }
    }
    return null;
  }

  public final int getLine() {
    return line;
  }

  public final String toString() {
    return name != null ? "<" + (type == 16 ? "/" : "") + name + ">" : "text \"" + text + "\"";
  }
}
