package unnamed;

/**
 * One check-in rule, read from the saved JSON list: for devices whose id ends with {@code day}, the rule
 * pair ({@code first}, {@code second}) that CheckInStreak.meetsRewardRule evaluates.
 */
public class StreakRecord {
    public String day;
    public Integer first;
    public Integer second;
}
