package unnamed;

/**
 * How often the app was used: today's count, the total, and when it was last used (StatsStore).
 */
public class UsageRecord {

    public int count;

    public int totalCount;

    public long timestamp;
}
