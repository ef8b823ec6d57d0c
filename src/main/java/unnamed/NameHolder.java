package unnamed;

/**
 * 应用内的广告位：持有广告位 id（AdController / AdSession 的 "ad position" 参数）。
 */
public class NameHolder implements Payload {

    private final String text;

    public NameHolder(String adPositionId) {
        this.text = adPositionId;
    }

    /** 广告位 id */
    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return text;
    }
}
