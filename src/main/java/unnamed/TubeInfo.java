/*
 * Holds one tube's author, id, name, episode counts, play count, cover URL and finished flag,
 * mapped to JSON keys through fastjson @JSONField names. copy builds a new instance field by
 * field. toString joins every field, tubeDetailParam included, between fixed label strings.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;

public class TubeInfo {
    @JSONField(name = "authorId")
    public String authorId;
    @JSONField(name = "authorName")
    public String authorName;
    @JSONField(name = "tubeId")
    public long tubeId;
    @JSONField(name = "tubeName")
    public String tubeName;
    @JSONField(name = "totalEpisodeCount")
    public int totalEpisodeCount;
    @JSONField(name = "playCount")
    public long playCount;
    @JSONField(name = "coverUrl")
    public String coverUrl;
    /**
     * The JSON key isFinished maps to the field finished, so renaming the field leaves the wire
     * name unchanged.
     */
    @JSONField(name = "isFinished")
    public boolean finished;
    @JSONField(name = "freeEpisodeCount")
    public int freeEpisodeCount;
    @JSONField(name = "unlockEpisodeCount")
    public int unlockEpisodeCount;
    /**
     * Typed as Object, so no structure is fixed for this value.
     */
    @JSONField(name = "kSTubeDetailParam")
    public Object tubeDetailParam;

    // tubeDetailParam is not carried over to the copy
    public static TubeInfo copy(TubeInfo other) {
        // other must be non-null because its fields are read directly. The String fields end up
        // sharing references with other.
        TubeInfo copy = new TubeInfo();
        copy.authorId = other.authorId;
        copy.authorName = other.authorName;
        copy.tubeId = other.tubeId;
        copy.tubeName = other.tubeName;
        copy.totalEpisodeCount = other.totalEpisodeCount;
        copy.playCount = other.playCount;
        copy.coverUrl = other.coverUrl;
        copy.finished = other.finished;
        copy.freeEpisodeCount = other.freeEpisodeCount;
        copy.unlockEpisodeCount = other.unlockEpisodeCount;
        return copy;
    }

    /**
     * Each quoted field is closed by a single-quote char after its value, and a null value prints
     * as null, so a null authorName shows as null' in the output; tubeDetailParam is rendered by
     * its own toString.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{})
                + authorId + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + authorName + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeName + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + totalEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + playCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + '\''
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + finished
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + freeEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + unlockEpisodeCount
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + tubeDetailParam
                + '}';
    }
}
