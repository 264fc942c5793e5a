/*
 * SimpleDateFormat patterns as constants. Each constant carries its pattern string, read through
 * getValue when DateUtil formats or parses.
 */
package cn.torroria.cityfreight.util.time;

/**
 * Date patterns of the app, for {@link DateUtil}.
 */
public enum DateStyle {
    YYYY("yyyy"),
    MM("MM"),
    DD("dd"),
    HH("HH"),
    YYYY_MM_DD_HH_MM_SS("yyyy-MM-dd HH:mm:ss");

    private final String value;

    DateStyle(String value) {
        this.value = value;
    }

    /**
     * The SimpleDateFormat pattern.
     */
    public String getValue() {
        return value;
    }
}
