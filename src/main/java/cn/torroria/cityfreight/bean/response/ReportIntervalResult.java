/*
 * Carries the server's location report interval as a single int named upTime.
 */
package cn.torroria.cityfreight.bean.response;

/**
 * How often the location is reported; upTime is stored as an int preference.
 */
public class ReportIntervalResult {
    private int upTime;

    public int getUpTime() {
        return upTime;
    }
}
