package com.syvetor.basis.utils.date;

/**
 * Date formats known to DateUtils4: the pattern, and whether the format is only for display
 * (then DateUtils4.detectStyle does not try it when parsing).
 */
public enum DateStyle {

    YYYY_MM_DD("yyyy-MM-dd", false),
    YYYY_MM_DD_HH_MM("yyyy-MM-dd HH:mm", false),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss", false),
    HH_MM("HH:mm", false),
    HH_MM_SS("HH:mm:ss", false),
    HH_MM_SS_MERGE("HHmmss", true);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    public boolean isShowOnly() {
        return showOnly;
    }
}
