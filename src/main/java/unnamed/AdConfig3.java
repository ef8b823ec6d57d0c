/*
 * Plain bean for one server-delivered own-ad configuration, read and written only through getters
 * and setters. Nested beans hold the promoted app's detail, the promotion text and the target id,
 * and each of these may be null when the server leaves it out.
 */
package unnamed;

/**
 * 自有广告（meteor）的一条广告配置（服务端下发）：样式、点击动作、应用详情与推广文案。
 */
public class AdConfig3 {

    /** 展示样式（2 为带详情的样式） */
    private Integer style;

    /** 点击动作（5 为福袋类动作） */
    private Integer actionType;

    /** 小程序 / 落地页的广告位 id */
    private String placementId;

    private String token;

    private Detail detail;

    private Summary summary;

    private Info adInfo;

    /** 下载信息 */
    private FieldStore size;

    /**
     * Boxed, so null means the style was not set; unboxing it, as in getStyle() == 2, throws
     * NullPointerException on null.
     */
    public Integer getStyle() {
        return style;
    }

    public void setStyle(Integer style) {
        this.style = style;
    }

    /**
     * Also boxed: compare it with equals, or check for null before testing for 5.
     */
    public Integer getActionType() {
        return actionType;
    }

    public void setActionType(Integer actionType) {
        this.actionType = actionType;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Null when the server sent no detail, so callers must check it before reading the icon, name
     * or score.
     */
    public Detail getDetail() {
        return detail;
    }

    public void setDetail(Detail detail) {
        this.detail = detail;
    }

    public Summary getSummary() {
        return summary;
    }

    public void setSummary(Summary summary) {
        this.summary = summary;
    }

    public Info getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(Info adInfo) {
        this.adInfo = adInfo;
    }

    public FieldStore getSize() {
        return size;
    }

    public void setSize(FieldStore size) {
        this.size = size;
    }

    /** 推广应用的详情 */
    public static class Detail {
        private String iconUrl;
        private String appName;
        /**
         * The score is stored as text and not parsed, so any formatting the server gives is kept
         * as sent.
         */
        private String score;

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public String getAppName() {
            return appName;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public String getScore() {
            return score;
        }

        public void setScore(String score) {
            this.score = score;
        }
    }

    /** 推广文案 */
    public static class Summary {
        private String summaryText;

        public String getSummaryText() {
            return summaryText;
        }

        public void setSummaryText(String summaryText) {
            this.summaryText = summaryText;
        }
    }

    /** 推广目标（应用包名或小程序 id） */
    public static class Info {
        private String id;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
