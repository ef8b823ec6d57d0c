/*
 * Holds one drama entry mapped from JSON through field annotations whose names match the Java
 * fields. copyOf builds a fresh entry that keeps the other fields but resets current to 1.
 * toString joins all fields into a readable summary.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class DramaInfo {
    /**
     * Values for status; a new instance starts disabled.
     */
    public static final int FLAG_ENABLED = 1;
    public static final int FLAG_DISABLED = 0;
    @JSONField(name = "scriptName")
    public String scriptName;
    @JSONField(name = "total")
    public int total;
    @JSONField(name = "type")
    public String type;
    @JSONField(name = "title")
    public String title;
    @JSONField(name = "scriptAuthor")
    public String scriptAuthor;
    @JSONField(name = "id")
    public String id;
    @JSONField(name = "coverImage")
    public String coverImage;
    @JSONField(name = "csjDPDrama")
    public Object csjDPDrama;
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "status")
    public int status = FLAG_DISABLED;

    /**
     * Defaults to 1, the same value copyOf forces on copies.
     */
    @JSONField(name = "current")
    public int current = 1;

    /**
     * Shallow copy: strings and csjDPDrama are shared by reference with the source, and current is
     * reset to 1 instead of copied. A null source throws NullPointerException.
     */
    public static DramaInfo copyOf(DramaInfo source) {
        DramaInfo copy = new DramaInfo();
        copy.id = source.id;
        copy.title = source.title;
        copy.coverImage = source.coverImage;
        copy.status = source.status;
        copy.total = source.total;
        copy.current = 1;
        copy.type = source.type;
        copy.desc = source.desc;
        copy.scriptName = source.scriptName;
        copy.scriptAuthor = source.scriptAuthor;
        copy.csjDPDrama = source.csjDPDrama;
        return copy;
    }

    @Override
    public String toString() {
        // Fields are concatenated directly, so null strings appear as the text null rather than
        // failing.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + id + StringDecoder.decode(new byte[]{}, new byte[]{}) + title + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverImage + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}) + total + StringDecoder.decode(new byte[]{}, new byte[]{}) + current + StringDecoder.decode(new byte[]{}, new byte[]{}) + type + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + desc + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptName + "'" + StringDecoder.decode(new byte[]{}, new byte[]{}) + scriptAuthor + "'}";
    }
}
