package unnamed;

/**
 * Represents an XML attribute, consisting of an optional prefix,
 * an attribute name and an attribute value.
 */
public final class XmlAttribute {
  private String prefix;
  private String name;
  private String value;

  /**
   * Constructor for an attribute.
   * @param prefix Optional attribute prefix. May be <code>null</code>.
   * @param name Attribute name.
   * @param value Attribute value.
   */
  public XmlAttribute(String prefix,
                      String name,
                      String value) {
    // A null prefix is stored as "", so getPrefix never returns null and toString can call equals
    // on it.
    this.prefix = (prefix == null) ? "" : prefix;
    this.name = name;
    this.value = value;
  }

  /**
   * Returns the attribute value.
   */
  public final String getValue() {
    return value;
  }

  /**
   * Returns the attribute name.
   */
  public final String getName() {
    return name;
  }

  /**
   * Returns the attribute prefix, an empty string if there
   * is no prefix.
   */
  public final String getPrefix() {
    return prefix;
  }

  
  /**
   * Returns a formatted XML attribute.
   */
  public final String toString() {
    // With prefix "a", name "b" and value "c" this gives {a}b="c". With no prefix it gives b="c".
    // The value is not escaped.
    return (prefix.equals("") ? name : "{" + prefix + "}" + name) + "=\"" + value + "\"";
  }
}
