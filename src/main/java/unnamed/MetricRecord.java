package unnamed;

/**
 * What a preloaded ad brought when a position was filled from the pool (AdPreloader sets it on the copied controller):
 * source id, source type, eCPM, category and load time, copied into the load report.
 */
public class MetricRecord {
    private String code;
    private String label;
    private Double score;
    private String category;
    private long timestamp;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public Double getScore() {
        return score;
    }

    public void setScore(Double score) {
        this.score = score;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
