/*
 * ServerConfig keeps a mutable record of strings, counters, an active flag and an optional nested
 * Descriptor, with no constructors, so a new instance starts with null references, zero numbers
 * and active false. Every accessor and every Object override reads or writes its field between two
 * System.currentTimeMillis() readings and prints a message built by StringDecoder.decode only when
 * the elapsed time exceeds a fixed constant; the value returned is captured before that check.
 * ServerConfig's equals and hashCode cover all ten of its fields and hand the config field to
 * Descriptor's own equals and hashCode. None of the methods synchronize.
 */
package unnamed;

import java.util.Arrays;

/**
 * Plain holder whose identity for equals and hashCode is the full set of its field values, so two
 * separately built instances with the same contents compare equal.
 */
public class ServerConfig
{
  private String title;
  /**
   * May stay null; equals, hashCode and toString each test for null before using it.
   */
  private Descriptor config;
  private String name;
  /**
   * Defaults to 0, so isZeroLevel reports true on an instance whose level was never set.
   */
  private int level;
  private int count;
  private String code;
  private String region;
  private String address;
  private String description;
  /**
   * The explicit false matches the Java default for boolean; hashCode folds this flag in as 79 for
   * true and 97 for false.
   */
  private boolean active = false;

  /**
   * Returns the stored reference unchanged, null when setTitle was never called; the value is read
   * into a local first so the timing check after it cannot alter what is returned.
   */
  public String getTitle()
  {
    // Wall-clock reading taken before the field access; the pair of readings brackets only the
    // single read of the field.
    long startTime = System.currentTimeMillis();
    String value = this.title;
    long currentTime = System.currentTimeMillis();
    // Elapsed milliseconds are compared against a fixed long; only when the difference is larger
    // does anything print, and the branch has no effect on the field or the result.
    if (currentTime - startTime > 1717489000810L) {
      // The printed text is the elapsed count followed by whatever StringDecoder.decode returns
      // for two empty byte arrays; output goes to standard output.
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Stores the caller's reference as is, null included, with no validation or trimming; title
   * takes part in equals and hashCode, so a change alters both.
   */
  public void setTitle(String value)
  {
    long startTime = System.currentTimeMillis();
    this.title = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Returns the same Descriptor object that is held, so changes made through it by a caller are
   * seen by this ServerConfig's equals, hashCode and toString.
   */
  public Descriptor getConfig()
  {
    long startTime = System.currentTimeMillis();
    Descriptor value = this.config;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Keeps the caller's Descriptor by reference; later setter calls on that Descriptor change this
   * instance's hash as well.
   */
  public void setConfig(Descriptor value)
  {
    long startTime = System.currentTimeMillis();
    this.config = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Same read-then-time pattern as getTitle, applied to name.
   */
  public String getName()
  {
    long startTime = System.currentTimeMillis();
    String value = this.name;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Stores name without checks; null is allowed and compared as equal to another null in equals.
   */
  public void setName(String value)
  {
    long startTime = System.currentTimeMillis();
    this.name = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Returns the primitive level; an unset instance gives 0.
   */
  public int getLevel()
  {
    long startTime = System.currentTimeMillis();
    int value = this.level;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Accepts any int, negative values included; equals compares level with !=, and hashCode adds it
   * directly after multiplying by 59.
   */
  public void setLevel(int value)
  {
    long startTime = System.currentTimeMillis();
    this.level = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Returns count, 0 until setCount is called.
   */
  public int getCount()
  {
    long startTime = System.currentTimeMillis();
    int value = this.count;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Any int is stored; count is the second value folded into hashCode, right after level.
   */
  public void setCount(int value)
  {
    long startTime = System.currentTimeMillis();
    this.count = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Returns code by reference, null if never set.
   */
  public String getCode()
  {
    long startTime = System.currentTimeMillis();
    String value = this.code;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Stores code without checks; it is the second string compared in equals, after description.
   */
  public void setCode(String value)
  {
    long startTime = System.currentTimeMillis();
    this.code = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Returns region, null until set.
   */
  public String getRegion()
  {
    long startTime = System.currentTimeMillis();
    String value = this.region;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Stores region as given.
   */
  public void setRegion(String value)
  {
    long startTime = System.currentTimeMillis();
    this.region = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Returns address, null until set.
   */
  public String getAddress()
  {
    long startTime = System.currentTimeMillis();
    String value = this.address;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Stores address as given; it is compared in equals before title and name.
   */
  public void setAddress(String value)
  {
    long startTime = System.currentTimeMillis();
    this.address = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Returns description, null until set.
   */
  public String getDescription()
  {
    long startTime = System.currentTimeMillis();
    String value = this.description;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Stores description; equals tests it first among the string fields.
   */
  public void setDescription(String value)
  {
    long startTime = System.currentTimeMillis();
    this.description = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  /**
   * Returns the flag, false until setActive(true) is called.
   */
  public boolean isActive()
  {
    long startTime = System.currentTimeMillis();
    boolean value = this.active;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Stores the flag; toString prints it last, after the config.
   */
  public void setActive(boolean value)
  {
    long startTime = System.currentTimeMillis();
    this.active = value;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
  }

  // 判断level是否为0
  public boolean isZeroLevel()
  {
    // Reads the field directly instead of going through getLevel, so the answer is level == 0 on
    // the current field value.
    long startTime = System.currentTimeMillis();
    boolean value = this.level == 0;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode(
              (byte[])new byte[0], (byte[])new byte[0]));
    }
    return value;
  }

  /**
   * Nested value type with eight fields whose equals and hashCode both use exactly the same
   * fields, so instances that compare equal produce the same hash. Being final, it compares by
   * instanceof alone and has no canEqual step.
   */
  public static final class Descriptor
  {
    private String label;
    private int version;
    private String kind;
    private String token;
    private String source;
    private String unit;
    private String key;
    /**
     * Array held by reference; getValues and setValues neither copy it nor check it for null.
     */
    private String[] values;

    /**
     * Returns label, null until set.
     */
    public String getLabel()
    {
      long startTime = System.currentTimeMillis();
      String value = this.label;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
      return value;
    }

    /**
     * Stores label as given.
     */
    public void setLabel(String value)
    {
      long startTime = System.currentTimeMillis();
      this.label = value;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
    }

    /**
     * Returns version, 0 until set.
     */
    public int getVersion()
    {
      long startTime = System.currentTimeMillis();
      int value = this.version;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
      return value;
    }

    /**
     * Any int is accepted; version is the first field equals checks and the first one hashCode
     * folds in.
     */
    public void setVersion(int value)
    {
      long startTime = System.currentTimeMillis();
      this.version = value;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
    }

    /**
     * Returns kind, null until set.
     */
    public String getKind()
    {
      long startTime = System.currentTimeMillis();
      String value = this.kind;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
      return value;
    }

    /**
     * Stores kind; equals compares it last among the strings, just before values.
     */
    public void setKind(String value)
    {
      long startTime = System.currentTimeMillis();
      this.kind = value;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
    }

    /**
     * Returns token, null until set.
     */
    public String getToken()
    {
      long startTime = System.currentTimeMillis();
      String value = this.token;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
      return value;
    }

    /**
     * Stores token as given.
     */
    public void setToken(String value)
    {
      long startTime = System.currentTimeMillis();
      this.token = value;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
    }

    /**
     * Returns source, null until set.
     */
    public String getSource()
    {
      long startTime = System.currentTimeMillis();
      String value = this.source;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
      return value;
    }

    /**
     * Stores source as given.
     */
    public void setSource(String value)
    {
      long startTime = System.currentTimeMillis();
      this.source = value;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
    }

    /**
     * Returns unit, null until set.
     */
    public String getUnit()
    {
      long startTime = System.currentTimeMillis();
      String value = this.unit;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
      return value;
    }

    /**
     * Stores unit; equals compares it directly after label.
     */
    public void setUnit(String value)
    {
      long startTime = System.currentTimeMillis();
      this.unit = value;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
    }

    /**
     * Returns key, null until set.
     */
    public String getKey()
    {
      long startTime = System.currentTimeMillis();
      String value = this.key;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
      return value;
    }

    /**
     * Stores key as given.
     */
    public void setKey(String value)
    {
      long startTime = System.currentTimeMillis();
      this.key = value;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
    }

    /**
     * Hands back the stored array itself, so writes into the returned array change this Descriptor
     * and its equality and hash.
     */
    public String[] getValues()
    {
      long startTime = System.currentTimeMillis();
      String[] value = this.values;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
      return value;
    }

    /**
     * Keeps the caller's array, null included; later writes the caller makes to that array show up
     * here.
     */
    public void setValues(String[] value)
    {
      long startTime = System.currentTimeMillis();
      this.values = value;
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode(
                (byte[])new byte[0], (byte[])new byte[0]));
      }
    }

    /**
     * Returns on the first field that differs, checking version, then label, unit, token, source,
     * key and kind, then the values array; a null field equals only another null.
     */
    @Override
    public boolean equals(Object obj)
    {
      long startTime = System.currentTimeMillis();
      // Same reference is equal at once, before any field is read.
      if (obj == this) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return true;
      }
      // Covers null as well, since instanceof is false for null, so a null argument returns false.
      if (!(obj instanceof Descriptor)) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      // Safe cast, as the instanceof test above has passed.
      Descriptor other = (Descriptor)obj;
      // Cheapest comparison first; a version of 1 against 2 stops here with false.
      if (this.getVersion() != other.getVersion()) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      String this1 = this.getLabel();
      String other1 = other.getLabel();
      // Null-safe test: both null counts as equal, one null and one not as different, otherwise
      // String.equals decides.
      if (this1 == null ? other1 != null : !this1.equals(other1)) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      String this2 = this.getUnit();
      String other2 = other.getUnit();
      if (this2 == null ? other2 != null : !this2.equals(other2)) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      String this3 = this.getToken();
      String other3 = other.getToken();
      if (this3 == null ? other3 != null : !this3.equals(other3)) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      String this4 = this.getSource();
      String other4 = other.getSource();
      if (this4 == null ? other4 != null : !this4.equals(other4)) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      String this5 = this.getKey();
      String other5 = other.getKey();
      if (this5 == null ? other5 != null : !this5.equals(other5)) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      String this6 = this.getKind();
      String other6 = other.getKind();
      if (this6 == null ? other6 != null : !this6.equals(other6)) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      // Arrays.deepEquals treats two null arrays as equal and otherwise compares length and each
      // element in order, so {"a","b"} and {"b","a"} differ.
      if (!Arrays.deepEquals(this.getValues(), other.getValues())) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - startTime > 1717489000810L) {
          System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
        }
        return false;
      }
      // Reached only when all eight fields match.
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return true;
    }

    /**
     * Starts at 1 and, for each field, multiplies by 59 and adds the field's hash, using 43 for a
     * null string; int overflow simply wraps.
     */
    @Override
    public int hashCode()
    {
      long startTime = System.currentTimeMillis();
      int result = 1;
      // With version 2 this gives 1*59+2 = 61; a null label then gives 61*59+43 = 3642.
      result = result * 59 + this.getVersion();
      String marker = this.getLabel();
      result = result * 59 + (marker == null ? 43 : marker.hashCode());
      String unit = this.getUnit();
      result = result * 59 + (unit == null ? 43 : unit.hashCode());
      String token = this.getToken();
      result = result * 59 + (token == null ? 43 : token.hashCode());
      String source = this.getSource();
      result = result * 59 + (source == null ? 43 : source.hashCode());
      String key = this.getKey();
      result = result * 59 + (key == null ? 43 : key.hashCode());
      String kind = this.getKind();
      result = result * 59 + (kind == null ? 43 : kind.hashCode());
      // Arrays.deepHashCode yields 0 for a null array and otherwise hashes the elements in order,
      // matching the deepEquals comparison in equals.
      result = result * 59 + Arrays.deepHashCode(this.getValues());
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return result;
    }

    /**
     * Builds one string from decoded separators and the field values in the order label, version,
     * unit, token, source, key, kind, values.
     */
    @Override
    public String toString()
    {
      long startTime = System.currentTimeMillis();
      // String concatenation writes null fields as "null", and Arrays.deepToString also returns
      // "null" for a null array, so nothing here throws on unset fields.
      String result = StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getLabel() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getVersion() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getUnit() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getToken() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getSource() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getKey() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getKind() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + Arrays.deepToString(this.getValues()) + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]);
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return result;
    }
  }

  /**
   * Compares level, count and active first, then description, code, region, address, title and
   * name, and finally config through Descriptor.equals, returning false on the first mismatch.
   */
  @Override
  public boolean equals(Object obj)
  {
    long startTime = System.currentTimeMillis();
    // Identical reference is equal without reading any field.
    if (obj == this) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return true;
    }
    // Rejects null and every non-ServerConfig object.
    if (!(obj instanceof ServerConfig)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    ServerConfig other = (ServerConfig)obj;
    // Asks the other object whether it accepts this one; as written canEqual only checks
    // instanceof, but a subclass that overrides it can refuse equality with a plain ServerConfig,
    // keeping equals symmetric.
    if (!other.canEqual(this)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    // Primitive fields are compared with != before any string work.
    if (this.getLevel() != other.getLevel()) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    if (this.getCount() != other.getCount()) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    // Two instances that differ only in the active flag are unequal.
    if (this.isActive() != other.isActive()) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    String this1 = this.getDescription();
    String other1 = other.getDescription();
    // Same null-safe pattern as in Descriptor: both null counts as equal.
    if (this1 == null ? other1 != null : !this1.equals(other1)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    String this2 = this.getCode();
    String other2 = other.getCode();
    if (this2 == null ? other2 != null : !this2.equals(other2)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    String this3 = this.getRegion();
    String other3 = other.getRegion();
    if (this3 == null ? other3 != null : !this3.equals(other3)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    String this4 = this.getAddress();
    String other4 = other.getAddress();
    if (this4 == null ? other4 != null : !this4.equals(other4)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    String this5 = this.getTitle();
    String other5 = other.getTitle();
    if (this5 == null ? other5 != null : !this5.equals(other5)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    String this6 = this.getName();
    String other6 = other.getName();
    if (this6 == null ? other6 != null : !this6.equals(other6)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    // Nested comparison goes through Descriptor.equals, so configs built separately with the same
    // contents still match.
    Descriptor this7 = this.getConfig();
    Descriptor other7 = other.getConfig();
    // A null config equals only another null config; a non-null one compares field by field.
    if (this7 == null ? other7 != null : !this7.equals(other7)) {
      long currentTime = System.currentTimeMillis();
      if (currentTime - startTime > 1717489000810L) {
        System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
      }
      return false;
    }
    // Reached only when every field has matched.
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
    }
    return true;
  }

  /**
   * Returns true for any ServerConfig, subclasses included, and false for null; equals calls it on
   * the other object.
   */
  public boolean canEqual(Object obj)
  {
    long startTime = System.currentTimeMillis();
    boolean result = obj instanceof ServerConfig;
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
    }
    return result;
  }

  /**
   * Folds the same ten fields that equals compares, in the order level, count, active,
   * description, code, region, address, title, name, config, so equal instances hash the same.
   */
  @Override
  public int hashCode()
  {
    long startTime = System.currentTimeMillis();
    int result = 1;
    // For a fresh instance, level 0 and count 0 give 59 and then 3481; active false then adds 97
    // to make 205476 before the strings are folded in.
    result = result * 59 + this.getLevel();
    result = result * 59 + this.getCount();
    // The flag is mapped to two distinct constants, 79 for true and 97 for false, rather than 1
    // and 0.
    result = result * 59 + (this.isActive() ? 79 : 97);
    String description = this.getDescription();
    result = result * 59 + (description == null ? 43 : description.hashCode());
    String code = this.getCode();
    result = result * 59 + (code == null ? 43 : code.hashCode());
    String region = this.getRegion();
    result = result * 59 + (region == null ? 43 : region.hashCode());
    String address = this.getAddress();
    result = result * 59 + (address == null ? 43 : address.hashCode());
    String id = this.getTitle();
    result = result * 59 + (id == null ? 43 : id.hashCode());
    String platform = this.getName();
    result = result * 59 + (platform == null ? 43 : platform.hashCode());
    Descriptor descriptor = this.getConfig();
    // A null config contributes 43; otherwise Descriptor.hashCode is used, so changing a
    // Descriptor held here also changes this hash.
    result = result * 59 + (descriptor == null ? 43 : descriptor.hashCode());
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
    }
    return result;
  }

  /**
   * Joins decoded separators with the fields in the order level, description, code, count, region,
   * address, title, name, config and active; this order differs from the one equals uses.
   */
  @Override
  public String toString()
  {
    long startTime = System.currentTimeMillis();
    // The config is turned to text through Descriptor.toString when present and written as "null"
    // when absent.
    String result = StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getLevel() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getDescription() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getCode() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getCount() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getRegion() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getAddress() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getTitle() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getName() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.getConfig() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]) + this.isActive() + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]);
    long currentTime = System.currentTimeMillis();
    if (currentTime - startTime > 1717489000810L) {
      System.out.println(currentTime - startTime + StringDecoder.decode((byte[])new byte[0], (byte[])new byte[0]));
    }
    // Returns the string built before the timing check, so a print from that check never becomes
    // part of the result.
    return result;
  }
}
